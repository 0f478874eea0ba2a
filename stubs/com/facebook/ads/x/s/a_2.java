// Stand-in for the ad SDK's remote settings: only what the bundled ad code calls.
package com.facebook.ads.x.s;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** No settings come from a server here, so each lookup gives its default. */
public class a_2 {
    public static a_2 e(Context context) {
        return new a_2();
    }

    public boolean a(String key, boolean byDefault) {
        return byDefault;
    }

    public int a(String key, int byDefault) {
        return byDefault;
    }

    /** Whether the debug overlay is shown: in debuggable apps. */
    public static boolean f(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
