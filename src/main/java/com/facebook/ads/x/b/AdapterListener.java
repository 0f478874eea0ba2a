package com.facebook.ads.x.b;

import android.view.View;

class AdapterListener implements com.facebook.ads.internal.adapters.b_2 {
    final BannerLoader b;
    final Runnable a;

    AdapterListener(BannerLoader loader, Runnable timeoutTask) {
        this.b = loader;
        this.a = timeoutTask;
    }

    @Override
    public void a(com.facebook.ads.internal.adapters.m adapter, com.facebook.ads.b_2 error) {
        // Callbacks from an adapter that is no longer the loader's current one, such as after the
        // timeout ran, are ignored.
        if (adapter == this.b.g) {
            // Cancels the pending timeout so it cannot also act on this adapter.
            this.b.h().removeCallbacks(this.a);
            this.b.a(adapter);
            this.b.g();
        }
    }

    @Override
    public void a(com.facebook.ads.internal.adapters.m adapter, View view) {
        if (adapter == this.b.g) {
            this.b.h().removeCallbacks(this.a);
            com.facebook.ads.internal.adapters.a_2 previousAdapter = this.b.h;
            this.b.h = adapter;
            this.b.f = view;
            // With c_3 set, the view is delivered and the previously held adapter goes to a().
            // Otherwise the adapter itself is delivered.
            if (this.b.c_3) {
                this.b.e.a(view);
                this.b.a(previousAdapter);
                return;
            }
            this.b.e.a(adapter);
        }
    }

    @Override
    public void b(com.facebook.ads.internal.adapters.m adapter) {
        this.b.e.a();
    }

    @Override
    public void a(com.facebook.ads.internal.adapters.m adapter) {
        this.b.e.b();
    }
}
