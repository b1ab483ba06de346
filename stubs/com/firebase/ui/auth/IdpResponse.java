// Stand-in for FirebaseUI's IdpResponse, with the calls a test or run uses to answer the sign-in intent.
package com.firebase.ui.auth;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

/**
 * The sign-in screen's answer.
 */
public class IdpResponse {
    private static final String EXTRA_RESPONSE = "stand-in.firebaseui.auth.RESPONSE";
    private static final String EXTRA_ERROR = "stand-in.firebaseui.auth.ERROR";

    private final Exception error;

    private IdpResponse(Exception error) {
        this.error = error;
    }

    /** The answer carried by a sign-in result, or null when there is none. */
    public static IdpResponse fromResultIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_RESPONSE)) {
            return null;
        }
        // Only the error is carried back here. Firebase UI's response also gives the provider
        // type, email, IdP token and whether the user is new.
        return new IdpResponse((Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    /** The error of a failed sign-in, or null. */
    public Exception getError() {
        return error;
    }

    /**
     * Answers the sign-in intent as the sign-in screen would. With a uid, signs that user in and
     * gives RESULT_OK; with a null uid the user backed out: RESULT_CANCELED and no data.
     */
    public static Instrumentation.ActivityResult answerSignInForTest(String uid, String displayName) {
        if (uid == null) {
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null);
        }
        FirebaseAuth.signInForTest(uid, displayName);
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RESPONSE, true));
    }

    /** Answers the sign-in intent with a failed sign-in: RESULT_CANCELED and a response carrying the error. */
    public static Instrumentation.ActivityResult failSignInForTest(String message) {
        Intent data = new Intent().putExtra(EXTRA_RESPONSE, true).putExtra(EXTRA_ERROR, new Exception(message));
        return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, data);
    }
}
