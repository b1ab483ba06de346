// Stand-in for Firebase Auth's FirebaseUser.
package com.google.firebase.auth;

/**
 * A signed-in user: a uid and a display name.
 */
public class FirebaseUser {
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
}
