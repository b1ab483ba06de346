// Stand-in for Firebase Auth's FirebaseUser; same class as c.d.d.p.r, by its public name.
package com.google.firebase.auth;

import c.d.d.p.r;

/**
 * A signed-in user: a uid and a display name.
 */
public class FirebaseUser extends r {
    private final String uid;
    private final String displayName;

    public FirebaseUser(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String T() {
        return getUid();
    }

    @Override
    public String J() {
        return getDisplayName();
    }
}
