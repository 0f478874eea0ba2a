// Stand-in for the ad SDK's tracked link action base: only what the bundled ad code calls.
package com.facebook.ads.x.a;

import android.content.Context;

import java.util.Map;

public abstract class h extends b_2 {
    private final LeaveAndBackTracker d;

    h(Context context, com.facebook.ads.x.t.g eventSink, String placementId, LeaveAndBackTracker tracker) {
        super(context, eventSink, placementId);
        this.d = tracker;
    }

    @Override
    public void a() {
        c();
    }

    /** Opens the link; null when it was opened. */
    public abstract a_2 b();

    abstract void c();

    /** Reports the extras with the outcome's name as type, then tracks leaving and coming back. */
    void a(Map extras, a_2 outcome) {
        ((com.facebook.ads.x.t.i) b_3).a(c_3, extras, outcome == null ? null : outcome.name(),
                com.facebook.ads.x.t.j.IMMEDIATE);
        if (d != null) {
            d.a(outcome);
            d.a(c_3);
        }
    }
}
