package com.facebook.ads.x.b;

class PlacementRequestRunnable implements Runnable {
    final h a;

    PlacementRequestRunnable(h loader) {
        this.a = loader;
    }

    @Override
    public void run() {
        try {
            h.requestPlacement(this.a);
        } catch (Exception e) {
            // Exceptions are reported with code 1016 instead of escaping the thread.
            com.facebook.ads.x.x.g.c_2.b(this.a.d, "api", 1016, e);
        }
    }
}
