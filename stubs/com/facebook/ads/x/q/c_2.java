// Stand-in for the ad SDK's internal ad error: only what the bundled ad code calls.
package com.facebook.ads.x.q;

public class c_2 {
    public final a_2 a;
    public final String b;

    public c_2(a_2 type, String message) {
        this.a = type;
        this.b = message;
    }
}
