// Stand-in for the Mobile Ads SDK's MobileAds settings singleton (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.h.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import c.d.b.b.a.q;

/**
 * Process-wide ads state: the request configuration, the listeners waiting for initialization
 * and the settings manager. Fields are read and written by MainActivity under the lock {@code b}.
 */
public final class jo2 {
    private static jo2 instance;

    /** Listeners waiting for initialization to finish. */
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    /** Lock for the fields below. */
    public final Object b = new Object();
    /** The settings manager, made by {@link #d(Context)}. */
    public SettingManager c_4;
    /** True while initialization runs. */
    public boolean d;
    /** True once initialization has finished. */
    public boolean e;
    /** The app context the start-up runnable ran for. */
    public Context f;
    /** The request configuration. */
    public q g;
    /** The status given to listeners. */
    public InitializationStatus h;

    public static jo2 e() {
        synchronized (jo2.class) {
            if (instance == null) {
                instance = new jo2();
            }
            return instance;
        }
    }

    /**
     * Returns the current initialization status.
     */
    public InitializationStatus a() {
        synchronized (b) {
            if (h == null) {
                h = new ko2(this);
            }
            return h;
        }
    }

    /**
     * Returns the SDK version string.
     */
    public String b() {
        // A fixed string, unlike the Mobile Ads SDK, which reports its own version.
        return "stand-in-1";
    }

    /**
     * Makes the settings manager for the app, once.
     */
    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new SettingManager(context.getApplicationContext());
        }
    }

    /**
     * Receives the settings manager's "initialized" report: marks the SDK initialized and tells
     * every waiting listener on the main thread.
     */
    public final class a_2 {
        public a_2(Object unused) {
        }

        public void a() {
            synchronized (b) {
                d = false;
                e = true;
                h = new ko2(jo2.this);
                for (OnInitializationCompleteListener listener : a) {
                    hl.b.post(new lo2(jo2.this, listener));
                }
                a.clear();
            }
        }
    }

    /**
     * The settings manager service. In the stand-in it lives in the app process; its calls keep
     * the service's RemoteException signature.
     */
    public static final class SettingManager {
        public final Context context;
        private a_2 statusCallback;
        private db adapters;

        SettingManager(Context context) {
            this.context = context;
        }

        /** Registers the callback told when initialization has finished. */
        public void I1(a_2 callback) throws RemoteException {
            this.statusCallback = callback;
        }

        /** Registers the mediation adapter registry. */
        public void j3(db registry) throws RemoteException {
            this.adapters = registry;
        }

        /** Starts initialization; with no adapters to start it finishes on the main thread. */
        public void U() throws RemoteException {
            final a_2 callback = statusCallback;
            if (callback != null) {
                hl.b.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.a();
                    }
                });
            }
        }

        /** Runs the wrapped start-up runnable on the main thread. */
        public void w7(String appId, c.d.b.b.f.b_2<?> wrapped) throws RemoteException {
            if (wrapped != null && wrapped.a instanceof Runnable) {
                hl.b.post((Runnable) wrapped.a);
            }
        }
    }
}
