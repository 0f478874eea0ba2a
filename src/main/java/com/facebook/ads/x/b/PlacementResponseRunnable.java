package com.facebook.ads.x.b;

class PlacementResponseRunnable implements Runnable {
    final h b;
    final com.facebook.ads.x.v.l a;

    PlacementResponseRunnable(h loader, com.facebook.ads.x.v.l response) {
        this.b = loader;
        this.a = response;
    }

    @Override
    public void run() {
        com.facebook.ads.x.m.c_2 placement = this.a.a();
        // A response without a placement, or whose placement has a null a(), is rejected before
        // being stored.
        if (placement == null || placement.a() == null) {
            throw new IllegalStateException("invalid placement in response");
        }
        this.b.k = placement;
        this.b.g();
    }
}
