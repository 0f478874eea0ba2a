// Stand-in for the ad SDK's leave/back lifecycle callbacks: only what the bundled ad code calls.
package com.facebook.ads.x.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tells the tracker when its activity is resumed, that is when the user is back. */
class m implements Application.ActivityLifecycleCallbacks {
    private final Activity a;
    private final LeaveAndBackTracker b;

    m(Activity activity, LeaveAndBackTracker tracker) {
        this.a = activity;
        this.b = tracker;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == a) {
            b.a();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
