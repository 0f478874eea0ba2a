// Stand-in for the ad SDK's ad loader base: only what the bundled ad code calls.
package com.facebook.ads.x.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

/** No ad network is here: each load, and each step to a next adapter, ends with a no-fill error. */
public abstract class AdLoader {
    protected final Context context;
    protected com.facebook.ads.internal.adapters.AdLoaderListener listener;
    /** The view of the adapter held in loadedAdapter. */
    protected View loadedView;
    /** The adapter being loaded. */
    protected com.facebook.ads.internal.adapters.m loadingAdapter;
    protected com.facebook.ads.internal.adapters.a_2 loadedAdapter;
    /** Set to deliver a loaded view at once instead of its adapter. */
    protected boolean deliverViewAtOnce;
    protected final com.facebook.ads.x.t.g eventSink = new com.facebook.ads.x.t.i();
    protected final AdRequestParams request;
    protected com.facebook.ads.x.m.c_2 placement;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected AdLoader(Context context, AdRequestParams request) {
        this.context = context;
        this.request = request;
    }

    /** Shows the loaded ad. */
    protected abstract void a();

    protected abstract void a(com.facebook.ads.internal.adapters.a_2 adapter, com.facebook.ads.x.m.c_2 placement,
            com.facebook.ads.x.m.a_2 definition, Map data);

    public void setListener(com.facebook.ads.internal.adapters.AdLoaderListener listener) {
        this.listener = listener;
    }

    public com.facebook.ads.x.m.c_2 getPlacement() {
        return placement;
    }

    public void load(String bid) {
        a(bid);
    }

    protected void a(String bid) {
        handler.post(new PlacementRequestRunnable(this));
    }

    /** Would ask the ad network for a placement; with none here it goes on without one. */
    static void requestPlacement(AdLoader loader) {
        loader.placement = null;
        loader.loadNextAdapter();
    }

    public void showAd() {
        a();
    }

    void release(com.facebook.ads.internal.adapters.a_2 adapter) {
        if (adapter != null) {
            adapter.a();
        }
    }

    /** Steps to the next adapter of the placement: no adapter is here. */
    void loadNextAdapter() {
        loadingAdapter = null;
        a(new com.facebook.ads.x.q.c_2(com.facebook.ads.x.q.a_2.NO_FILL, com.facebook.ads.x.q.a_2.NO_FILL.a()));
    }

    Handler handler() {
        return handler;
    }

    void a(com.facebook.ads.x.q.c_2 error) {
        handler.post(new ErrorDeliveryRunnable(this, error));
    }
}
