package app.measurement.launch;

/**
 * The measurement configuration a MeasurementServiceHost runs with.
 */
public final class MeasurementConfig {
}
