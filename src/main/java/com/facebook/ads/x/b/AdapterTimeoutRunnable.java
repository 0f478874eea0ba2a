package com.facebook.ads.x.b;

class AdapterTimeoutRunnable implements Runnable {
    final BannerLoader b;
    final com.facebook.ads.internal.adapters.m a;

    /**
     * Posted with a delay as the timeout; AdapterListener removes it when the adapter answers.
     */
    AdapterTimeoutRunnable(BannerLoader loader, com.facebook.ads.internal.adapters.m adapter) {
        this.b = loader;
        this.a = adapter;
    }

    @Override
    public void run() {
        this.b.a(this.a);
        this.b.g();
    }
}
