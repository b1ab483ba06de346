/*
 * Pairs a connection holder with the one measurement service host it reports to, fixed at
 * construction.
 */
package app.measurement.launch;

/**
 * Holds the measurement service host that MeasurementServiceStarter reports to.
 */
public final class ServiceConnectionHolder {

  public final MeasurementServiceHost host;

  public ServiceConnectionHolder(MeasurementServiceHost host) {
    this.host = host;
  }
}
