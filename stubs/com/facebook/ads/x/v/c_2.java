// Stand-in for the ad SDK's ad request: only what the bundled ad code calls.
package com.facebook.ads.x.v;

import android.content.Context;

/** Nothing sends requests here, so it keeps nothing. */
public class c_2 {
    public c_2(Context context, com.facebook.ads.x.n.f device, String placementId, com.facebook.ads.x.x.b.o size,
            com.facebook.ads.x.q.h template, String setting, int mediaFlags, boolean testMode,
            boolean childDirected, com.facebook.ads.x.q.l supportedApi, String stackTrace, String sessionId) {
    }
}
