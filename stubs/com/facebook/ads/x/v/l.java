// Stand-in for the ad SDK's ad response: only what the bundled ad code calls.
package com.facebook.ads.x.v;

public class l {
    private final com.facebook.ads.x.m.c_2 a;

    public l(com.facebook.ads.x.m.c_2 placement) {
        this.a = placement;
    }

    public com.facebook.ads.x.m.c_2 a() {
        return a;
    }
}
