/*
 * Records a leave time for a placement and later reports it with a back time and an outcome.
 * a(String) stores the placement id, stamps the leave time and registers the lifecycle callbacks
 * on the application. a() reports leave time, current time and any outcome set through a(a_2),
 * then unregisters. Once a() has run, the application and callback fields are null, so a later
 * a(String) reports at once with times of -1 and CANNOT_TRACK.
 */
package com.facebook.ads.x.a;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class LeaveAndBackTracker {
    private final com.facebook.ads.x.t.g a;
    private m c;
    private Application b;
    private long d = 0;
    private String e = null;
    private a_2 f = null;

    private LeaveAndBackTracker(com.facebook.ads.x.t.g eventHandler, Activity activity) {
        this.a = eventHandler;
        this.b = activity.getApplication();
        this.c = new m(activity, this);
    }

    /**
     * Returns null rather than a tracker when no activity is given, since the constructor needs
     * the activity's application.
     */
    public static LeaveAndBackTracker a(com.facebook.ads.x.t.g eventHandler, Activity activity) {
        return activity != null ? new LeaveAndBackTracker(eventHandler, activity) : null;
    }

    /**
     * Times go out as decimal strings, so -1 becomes "-1"; the outcome key is left out entirely
     * when no outcome was set.
     */
    private void a(String placementId, long leaveTime, long backTime, a_2 outcome) {
        Map<String, String> data = new HashMap();
        data.put("leave_time", Long.toString(leaveTime));
        data.put("back_time", Long.toString(backTime));
        if (outcome != null) {
            data.put("outcome", outcome.name());
        }
        ((com.facebook.ads.x.t.i) this.a).l(placementId, data);
    }

    @TargetApi(14)
    public void a() {
        // If a(String) was never called, this reports a null placement id and a leave time of 0.
        a(this.e, this.d, System.currentTimeMillis(), this.f);
        // Nulling both fields after unregistering keeps a second call from unregistering again,
        // though that call still sends a report.
        if (!(this.b == null || this.c == null)) {
            this.b.unregisterActivityLifecycleCallbacks(this.c);
            this.c = null;
            this.b = null;
        }
    }

    public void a(a_2 outcome) {
        this.f = outcome;
    }

    @TargetApi(14)
    public void a(String placementId) {
        this.e = placementId;
        if (this.c == null || this.b == null) {
            a(placementId, -1, -1, a_2.CANNOT_TRACK);
            return;
        }
        this.d = System.currentTimeMillis();
        this.b.registerActivityLifecycleCallbacks(this.c);
    }
}
