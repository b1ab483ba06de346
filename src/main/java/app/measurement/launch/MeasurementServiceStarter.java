package app.measurement.launch;

import android.content.ComponentName;
import android.content.Context;

/**
 * This {@code Runnable} creates a {@link ComponentName} for
 * {@code com.google.android.gms.measurement.AppMeasurementService} and hands it to the host.
 */
public final class MeasurementServiceStarter implements Runnable {

  public final ServiceConnectionHolder holder;

  public MeasurementServiceStarter(ServiceConnectionHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    MeasurementServiceHost host = holder.host;
    Context context = host.runtime.context;
    MeasurementConfig config = holder.host.runtime.config;
    // The ComponentName takes its package from the runtime context, so it names the measurement
    // service inside this app's own package rather than another package.
    MeasurementServiceHost.onServiceComponent(
        host,
        new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
  }
}
