/*
 * When run, reports an event for the placement: the event type and priority come from the action
 * URI's query parameters, and the extras map goes along unchanged.
 */
package com.facebook.ads.x.a;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

class LogEventAction extends b_2 {
    private final Map e;
    private final Uri d;

    LogEventAction(Context context, com.facebook.ads.x.t.g eventSink, String placementId, Uri uri, Map extras) {
        super(context, eventSink, placementId);
        this.d = uri;
        this.e = extras;
    }

    @Override
    public void a() {
        com.facebook.ads.x.t.j priority = com.facebook.ads.x.t.j.IMMEDIATE;
        String queryParam = this.d.getQueryParameter("priority");
        if (!TextUtils.isEmpty(queryParam)) {
            try {
                // The priority parameter indexes j.a(), so "0" picks its first entry; a non-number
                // or an out-of-range index throws, and priority stays IMMEDIATE.
                priority = com.facebook.ads.x.t.j.a()[Integer.valueOf(queryParam).intValue()];
            } catch (Exception e) {
                // an invalid priority keeps the default
            }
        }
        ((com.facebook.ads.x.t.i) this.b_3).a(this.c_3, this.e, this.d.getQueryParameter("type"), priority);
    }
}
