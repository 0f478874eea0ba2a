// Stand-in for the ad SDK's ad action base: only what the bundled ad code calls.
package com.facebook.ads.x.a;

import android.content.Context;

public abstract class b_2 {
    protected final Context a;
    protected final com.facebook.ads.x.t.g b_3;
    protected final String c_3;

    b_2(Context context, com.facebook.ads.x.t.g eventSink, String placementId) {
        this.a = context;
        this.b_3 = eventSink;
        this.c_3 = placementId;
    }

    /** Runs the action. */
    public abstract void a();
}
