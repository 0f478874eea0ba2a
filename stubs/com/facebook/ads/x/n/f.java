// Stand-in for the ad SDK's device info: only what the bundled ad code calls.
package com.facebook.ads.x.n;

import android.content.Context;

public class f {
    public f(Context context, boolean flag) {
    }
}
