// Stand-in for Firebase Instance ID: one fixed id.
package com.google.firebase.iid;

import c.d.d.d_2;

public class FirebaseInstanceId {
    /** The id of this app instance; the same in every run. */
    public static final String ID = "standin0instance0id01";

    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance(d_2 app) {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** getId(). */
    public String e() {
        return ID;
    }
}
