// Stand-in for the ad SDK's size helper: only what the bundled ad code calls.
package com.facebook.ads.x.q;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public final class i {
    public static h a(g size) {
        return h.valueOf(size.name());
    }

    /** Lays the view out at the size in pixels; a side of 0 or less fills its parent. */
    public static void a(DisplayMetrics metrics, View view, g size) {
        int width = size.a() > 0 ? Math.round(size.a() * metrics.density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = size.b() > 0 ? Math.round(size.b() * metrics.density) : ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
