// Stand-in for Firebase Auth: nobody is signed in until a test's or run's own call signs a user in.
package com.google.firebase.auth;

/**
 * The sign-in state of the app.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The signed-in user, or null. */
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs the user out. */
    public void signOut() {
        currentUser = null;
    }

    /** Signs in a user with this uid and display name (for tests and runs; the app never calls it). */
    public static FirebaseUser signInForTest(String uid, String displayName) {
        FirebaseUser user = new FirebaseUser(uid, displayName);
        getInstance().currentUser = user;
        return user;
    }
}
