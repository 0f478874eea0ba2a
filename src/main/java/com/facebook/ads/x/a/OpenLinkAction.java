/*
 * Opens the URL carried in the action URI's link query parameter, then reports the result together
 * with the extras through the inherited a(Map, a_2).
 */
package com.facebook.ads.x.a;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class OpenLinkAction extends h {
    private final Map f;
    private final Uri e;

    OpenLinkAction(Context context, com.facebook.ads.x.t.g eventSink, String placementId, Uri linkUri, Map extras, LeaveAndBackTracker tracker) {
        super(context, eventSink, placementId, tracker);
        this.e = linkUri;
        this.f = extras;
    }

    // Returns null when the link was opened.
    @Override
    public a_2 b() {
        a_2 outcome = null;
        try {
            // Any exception while parsing or opening the link is turned into CANNOT_OPEN rather
            // than propagating.
            com.facebook.ads.x.x.d.g.a(new com.facebook.ads.x.x.d.g(), this.a, Uri.parse(this.e.getQueryParameter("link")), this.c_3);
        } catch (Exception e) {
            Log.d("com.facebook.ads.x.a.j", "Failed to open link url: " + this.e.toString(), e);
            outcome = a_2.CANNOT_OPEN;
        }
        return outcome;
    }

    @Override
    void c() {
        // The outcome passed on is null when the link opened and CANNOT_OPEN when it did not.
        a_2 outcome = b();
        a(this.f, outcome);
    }
}
