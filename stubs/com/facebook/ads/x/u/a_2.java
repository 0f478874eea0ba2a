// Stand-in for the ad SDK's ad settings store: only what the bundled ad code calls.
package com.facebook.ads.x.u;

import android.content.Context;
import android.os.Bundle;

public final class a_2 {
    public static final Bundle a = new Bundle();

    /** Whether test ads are asked for. */
    public static boolean a(Context context) {
        return a.getBoolean("BOOL_TEST_MODE_KEY", false);
    }
}
