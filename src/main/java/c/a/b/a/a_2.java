/*
 * Static helpers that join strings or wrap one string in a Bundle; the private constructor
 * prevents instances.
 */
package c.a.b.a;

import android.os.Bundle;

/**
 * The app's own string helpers.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * Returns the two strings joined.
     */
    public static String g(String first, String second) {
        // Concatenation turns a null argument into the text "null".
        return first + second;
    }

    /**
     * Appends the two strings to the builder and returns its text.
     */
    public static String i(StringBuilder builder, String first, String second) {
        // The caller's builder keeps the appended text, so a reused builder returns its earlier
        // content too: a builder holding "a", given "b" and "c", returns "abc".
        return builder.append(first).append(second).toString();
    }

    /**
     * Appends the four strings to the builder and returns its text.
     */
    public static String k(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Returns a new bundle holding the one string.
     */
    public static Bundle v(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
