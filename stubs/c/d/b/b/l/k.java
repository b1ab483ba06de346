// Stand-in for Google Play services' TaskExecutors (shortened name); a is MAIN_THREAD.
package c.d.b.b.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k {
    /** Runs each command later on the main looper. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private k() {
    }
}
