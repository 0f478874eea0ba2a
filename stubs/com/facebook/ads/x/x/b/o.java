// Stand-in for the ad SDK's request size: only what the bundled ad code calls.
package com.facebook.ads.x.x.b;

public class o {
    public final int a;
    public final int b;

    public o(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
