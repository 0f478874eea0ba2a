/*
 * Runs AdLoader.requestPlacement for a loader and reports any exception under code 1016, so it
 * does not escape the thread running this.
 */
package com.facebook.ads.x.b;

class PlacementRequestRunnable implements Runnable {
    final AdLoader loader;

    PlacementRequestRunnable(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            AdLoader.requestPlacement(this.loader);
        } catch (Exception e) {
            com.facebook.ads.x.x.g.c_2.b(this.loader.context, "api", 1016, e);
        }
    }
}
