package com.facebook.ads.x.b;

class ErrorDeliveryRunnable implements Runnable {
    final h b;
    final com.facebook.ads.x.q.c_2 a;

    ErrorDeliveryRunnable(h loader, com.facebook.ads.x.q.c_2 error) {
        this.b = loader;
        this.a = error;
    }

    @Override
    public void run() {
        // Passes the error to the loader's e on whichever thread runs this.
        this.b.e.a(this.a);
    }
}
