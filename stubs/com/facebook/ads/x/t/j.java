// Stand-in for the ad SDK's event priorities: only what the bundled ad code calls.
package com.facebook.ads.x.t;

public enum j {
    IMMEDIATE,
    DEFERRED;

    public static j[] a() {
        return values().clone();
    }
}
