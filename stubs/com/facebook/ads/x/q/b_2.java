// Stand-in for the ad SDK's ad view types: only what the bundled ad code calls.
package com.facebook.ads.x.q;

public enum b_2 {
    NATIVE,
    BANNER,
    INTERSTITIAL
}
