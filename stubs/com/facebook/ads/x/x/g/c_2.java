// Stand-in for the ad SDK's error reporter: only what the bundled ad code calls.
package com.facebook.ads.x.x.g;

import android.content.Context;
import android.util.Log;

/** No report server is here: errors go to the log. */
public final class c_2 {
    public static void a(Context context, String module, int code, Exception error) {
        Log.e(module, "error " + code, error);
    }

    public static void b(Context context, String module, int code, Exception error) {
        Log.w(module, "error " + code, error);
    }
}
