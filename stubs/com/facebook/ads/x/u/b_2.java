// Stand-in for the ad SDK's full-screen ad kinds: only what the bundled ad code calls.
package com.facebook.ads.x.u;

public enum b_2 {
    FULL_SCREEN_VIDEO,
    REWARDED_VIDEO,
    REWARDED_PLAYABLE,
    REWARDED_VIDEO_CHOOSE_YOUR_OWN_AD,
    INTERSTITIAL_WEB_VIEW,
    BROWSER,
    INTERSTITIAL_OLD_NATIVE_VIDEO,
    INTERSTITIAL_NATIVE_VIDEO,
    INTERSTITIAL_NATIVE_IMAGE,
    INTERSTITIAL_NATIVE_CAROUSEL,
    INTERSTITIAL_NATIVE_PLAYABLE;

    public static b_2[] a() {
        return values().clone();
    }
}
