// Stand-in for the ad SDK's ad definition: only what the bundled ad code calls.
package com.facebook.ads.x.m;

public class a_2 {
    private final int a;

    public a_2(int timeoutMs) {
        this.a = timeoutMs;
    }

    /** How long an adapter may take to load, in ms. */
    public int h() {
        return a;
    }
}
