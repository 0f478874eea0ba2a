/*
 * Receives callbacks from the adapter a BannerLoader is loading and moves the loader on. A failure
 * releases that adapter and tries the next one; a success records the adapter and view and
 * delivers one of them to the loader's listener. Both paths first remove the pending timeout task,
 * so it cannot also release the adapter and load another.
 */
package com.facebook.ads.x.b;

import android.view.View;

class AdapterListener implements com.facebook.ads.internal.adapters.b_2 {
    final BannerLoader loader;
    final Runnable timeoutTask;

    AdapterListener(BannerLoader loader, Runnable timeoutTask) {
        this.loader = loader;
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void a(com.facebook.ads.internal.adapters.m adapter, com.facebook.ads.b_2 error) {
        // Callbacks from an adapter that is no longer loadingAdapter are ignored.
        if (adapter == this.loader.loadingAdapter) {
            this.loader.handler().removeCallbacks(this.timeoutTask);
            this.loader.release(adapter);
            this.loader.loadNextAdapter();
        }
    }

    @Override
    public void a(com.facebook.ads.internal.adapters.m adapter, View view) {
        if (adapter == this.loader.loadingAdapter) {
            this.loader.handler().removeCallbacks(this.timeoutTask);
            // The old loaded adapter is kept here so it can be released once the new view has been
            // delivered in its place.
            com.facebook.ads.internal.adapters.a_2 previousAdapter = this.loader.loadedAdapter;
            this.loader.loadedAdapter = adapter;
            this.loader.loadedView = view;
            // With deliverViewAtOnce set, the view is delivered and the previous adapter released.
            // Otherwise the adapter itself is delivered.
            if (this.loader.deliverViewAtOnce) {
                this.loader.listener.a(view);
                this.loader.release(previousAdapter);
                return;
            }
            this.loader.listener.a(adapter);
        }
    }

    /**
     * Unlike the two load callbacks, this one and the next pass through without checking that the
     * adapter is the one being loaded.
     */
    @Override
    public void b(com.facebook.ads.internal.adapters.m adapter) {
        this.loader.listener.a();
    }

    @Override
    public void a(com.facebook.ads.internal.adapters.m adapter) {
        this.loader.listener.b();
    }
}
