/*
 * Holds the settings of one ad request and turns them into the request object that is sent. The
 * constructors fix placement id, request source, view type, placement type, media flags and flag
 * set. Retry count, session id and the refresh flag are set later through the a(...) overloads.
 * a(Context, l) reads device info, global values and sampled settings each time it is called, so
 * two calls can build different requests.
 */
package com.facebook.ads.x.b;

import android.content.Context;

import com.facebook.ads.p;
import com.facebook.ads.x.x.b.o;

import java.util.EnumSet;
import java.util.Random;

import org.json.JSONArray;

public class AdRequestParams {
    private final com.facebook.ads.x.q.b_2 f;
    private final int g_2;
    final EnumSet d;
    boolean h;
    final com.facebook.ads.x.q.g c;
    final String a;
    String e;
    final com.facebook.ads.x.q.h b_3;
    /**
     * Starts at -1 from the constructor until a(int) sets it.
     */
    int i;

    com.facebook.ads.x.v.c_2 a(Context context, com.facebook.ads.x.q.l supportedApi) {
        com.facebook.ads.x.n.f deviceInfo = new com.facebook.ads.x.n.f(context, false);
        String placementId = this.a;
        o adSize = null;
        if (this.c != null) {
            // The size is built from c's b() and then a(); it stays null when no placement type
            // was given.
            adSize = new o(this.c.b(), this.c.a());
        }
        // A non-DEFAULT value is sent as its a() string; DEFAULT sends null.
        String settingName = b.b.a_2.c() != com.facebook.ads.e_2.DEFAULT ? b.b.a_2.c().a() : null;
        boolean contextFlag = com.facebook.ads.x.u.a_2.a(context);
        boolean childDirected = com.facebook.ads.x.u.a_2.a.getBoolean("BOOL_CHILD_DIRECTED_KEY", false);
        // A rate of 0, the default, never samples; a rate of 4 samples about one request in four,
        // since nextFloat() falls below 0.25 about a quarter of the time.
        int stackTraceSampleRate = com.facebook.ads.x.s.a_2.e(context).a("stack_trace_sample_rate", 0);
        String stackTraceJson = null;
        // only a sampled share of requests carries the caller's stack trace
        if (stackTraceSampleRate > 0 && new Random().nextFloat() < 1.0f / stackTraceSampleRate) {
            // Each frame's toString() becomes one element of a JSON array, in the order
            // getStackTrace returns them.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            JSONArray stackTraceArray = new JSONArray();
            int length = stackTrace.length;
            for (int i = 0; i < length; i++) {
                stackTraceArray.put(stackTrace[i].toString());
            }
            stackTraceJson = stackTraceArray.toString();
        }
        return new com.facebook.ads.x.v.c_2(context, deviceInfo, placementId, adSize, this.b_3, settingName, this.g_2, contextFlag, childDirected, supportedApi, stackTraceJson, this.e);
    }

    public AdRequestParams(String placementId, com.facebook.ads.x.q.h requestSource, com.facebook.ads.x.q.b_2 adViewType, com.facebook.ads.x.q.g placementType, int mediaFlags) {
        // Without an explicit flag set, the request carries only p.NONE.
        this(placementId, requestSource, adViewType, placementType, mediaFlags, EnumSet.of(p.NONE));
    }

    public AdRequestParams(String placementId, com.facebook.ads.x.q.h requestSource, com.facebook.ads.x.q.b_2 adViewType, com.facebook.ads.x.q.g placementType, int mediaFlags, EnumSet flags) {
        this.a = placementId;
        this.f = adViewType;
        this.c = placementType;
        this.g_2 = mediaFlags;
        this.d = flags;
        this.b_3 = requestSource;
        this.i = -1;
    }

    /**
     * An explicit view type wins; otherwise it is derived from the placement type: none gives
     * NATIVE, INTERSTITIAL gives INTERSTITIAL and any other gives BANNER.
     */
    com.facebook.ads.x.q.b_2 a() {
        if (this.f != null) {
            return this.f;
        }
        if (this.c == null) {
            return com.facebook.ads.x.q.b_2.NATIVE;
        }
        if (this.c == com.facebook.ads.x.q.g.INTERSTITIAL) {
            return com.facebook.ads.x.q.b_2.INTERSTITIAL;
        }
        return com.facebook.ads.x.q.b_2.BANNER;
    }

    public void a(int retryCount) {
        this.i = retryCount;
    }

    public void a(String sessionId) {
        this.e = sessionId;
    }

    public void a(boolean forceRefresh) {
        this.h = forceRefresh;
    }
}
