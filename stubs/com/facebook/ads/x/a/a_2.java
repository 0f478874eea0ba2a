// Stand-in for the ad SDK's action outcomes: only what the bundled ad code calls.
package com.facebook.ads.x.a;

public enum a_2 {
    CANNOT_OPEN,
    CANNOT_TRACK
}
