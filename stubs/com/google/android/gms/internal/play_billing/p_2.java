/*
 * Stand-in for Play Billing's internal logging and bundle-reading helper, under the name R8
 * gave it (the registry does not serve the library): d, e, f log; a and c read the response
 * code and debug message of a store answer.
 */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class p_2 {
    private p_2() {
    }

    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "No answer from the store.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable thrown) {
        Log.w(tag, message, thrown);
    }
}
