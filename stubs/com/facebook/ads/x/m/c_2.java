// Stand-in for the ad SDK's placement: only what the bundled ad code calls.
package com.facebook.ads.x.m;

public class c_2 {
    private final a_2 a;

    public c_2(a_2 definition) {
        this.a = definition;
    }

    public a_2 a() {
        return a;
    }
}
