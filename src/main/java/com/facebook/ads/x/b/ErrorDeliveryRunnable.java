package com.facebook.ads.x.b;

class ErrorDeliveryRunnable implements Runnable {
    final AdLoader loader;
    final com.facebook.ads.x.q.c_2 error;

    ErrorDeliveryRunnable(AdLoader loader, com.facebook.ads.x.q.c_2 error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public void run() {
        // Passes the error to the loader's listener on whichever thread runs this.
        this.loader.listener.a(this.error);
    }
}
