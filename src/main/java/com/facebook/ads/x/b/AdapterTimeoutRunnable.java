package com.facebook.ads.x.b;

class AdapterTimeoutRunnable implements Runnable {
    final BannerLoader loader;
    final com.facebook.ads.internal.adapters.m adapter;

    /**
     * Posted with a delay as the timeout; AdapterListener removes it when the adapter answers.
     */
    AdapterTimeoutRunnable(BannerLoader loader, com.facebook.ads.internal.adapters.m adapter) {
        this.loader = loader;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.loader.release(this.adapter);
        this.loader.loadNextAdapter();
    }
}
