// Stand-in for the ad SDK's request templates: only what the bundled ad code calls.
package com.facebook.ads.x.q;

/** One template for each size of g. */
public enum h {
    BANNER_320_50,
    INTERSTITIAL,
    BANNER_HEIGHT_50,
    BANNER_HEIGHT_90,
    RECTANGLE_HEIGHT_250
}
