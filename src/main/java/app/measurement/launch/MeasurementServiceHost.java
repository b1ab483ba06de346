/*
 * Holds the runtime, that is the context and configuration, that a measurement service host is
 * built with. It also holds the service component reported to it later through onServiceComponent.
 */
package app.measurement.launch;

import android.content.ComponentName;
import android.content.Context;

/**
 * Hosts the measurement service: its runtime and the service component it was handed.
 */
public final class MeasurementServiceHost {

  public final Runtime runtime;
  /**
   * Null until onServiceComponent runs; each later call replaces it.
   */
  public ComponentName serviceComponent;

  public MeasurementServiceHost(Runtime runtime) {
    this.runtime = runtime;
  }

  /**
   * Keeps the service component on the host.
   */
  public static void onServiceComponent(MeasurementServiceHost host, ComponentName component) {
    host.serviceComponent = component;
  }

  /**
   * The context and configuration the host runs with.
   */
  public static final class Runtime {

    public final Context context;
    public final MeasurementConfig config;

    public Runtime(Context context, MeasurementConfig config) {
      this.context = context;
      this.config = config;
    }
  }
}
