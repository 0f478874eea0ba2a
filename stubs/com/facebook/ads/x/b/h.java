// Stand-in for the ad SDK's ad loader base: only what the bundled ad code calls.
package com.facebook.ads.x.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

/** No ad network is here: each load, and each step to a next adapter, ends with a no-fill error. */
public abstract class h {
    protected final Context d;
    protected com.facebook.ads.internal.adapters.d_2 e;
    /** The view of the adapter held in h. */
    protected View f;
    /** The adapter being loaded. */
    protected com.facebook.ads.internal.adapters.m g;
    protected com.facebook.ads.internal.adapters.a_2 h;
    /** Set to deliver a loaded view at once instead of its adapter. */
    protected boolean c_3;
    protected final com.facebook.ads.x.t.g i_2 = new com.facebook.ads.x.t.i();
    protected final AdRequestParams j;
    protected com.facebook.ads.x.m.c_2 k;
    private final Handler l = new Handler(Looper.getMainLooper());

    protected h(Context context, AdRequestParams request) {
        this.d = context;
        this.j = request;
    }

    /** Shows the loaded ad. */
    protected abstract void a();

    protected abstract void a(com.facebook.ads.internal.adapters.a_2 adapter, com.facebook.ads.x.m.c_2 placement,
            com.facebook.ads.x.m.a_2 definition, Map data);

    public void a(com.facebook.ads.internal.adapters.d_2 listener) {
        this.e = listener;
    }

    public com.facebook.ads.x.m.c_2 b() {
        return k;
    }

    public void b(String bid) {
        a(bid);
    }

    protected void a(String bid) {
        l.post(new PlacementRequestRunnable(this));
    }

    /** Would ask the ad network for a placement; with none here it goes on without one. */
    static void requestPlacement(h loader) {
        loader.k = null;
        loader.g();
    }

    public void e() {
        a();
    }

    void a(com.facebook.ads.internal.adapters.a_2 adapter) {
        if (adapter != null) {
            adapter.a();
        }
    }

    /** Steps to the next adapter of the placement: no adapter is here. */
    void g() {
        g = null;
        a(new com.facebook.ads.x.q.c_2(com.facebook.ads.x.q.a_2.NO_FILL, com.facebook.ads.x.q.a_2.NO_FILL.a()));
    }

    Handler h() {
        return l;
    }

    void a(com.facebook.ads.x.q.c_2 error) {
        l.post(new ErrorDeliveryRunnable(this, error));
    }
}
