/*
 * Takes the placement from a response, stores it on the loader and starts loading the next
 * adapter.
 */
package com.facebook.ads.x.b;

class PlacementResponseRunnable implements Runnable {
    final AdLoader loader;
    final com.facebook.ads.x.v.l response;

    PlacementResponseRunnable(AdLoader loader, com.facebook.ads.x.v.l response) {
        this.loader = loader;
        this.response = response;
    }

    @Override
    public void run() {
        com.facebook.ads.x.m.c_2 placement = this.response.a();
        // A missing placement, or one whose a() is null, throws before the loader is changed, so
        // loadNextAdapter never runs on it.
        if (placement == null || placement.a() == null) {
            throw new IllegalStateException("invalid placement in response");
        }
        this.loader.placement = placement;
        this.loader.loadNextAdapter();
    }
}
