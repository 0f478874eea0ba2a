// Stand-in for the ad SDK's ad sizes: only what the bundled ad code calls.
package com.facebook.ads.x.q;

/** Width and height in dp; -1 fills the width, 0 by 0 the screen. */
public enum g {
    BANNER_320_50(320, 50),
    INTERSTITIAL(0, 0),
    BANNER_HEIGHT_50(-1, 50),
    BANNER_HEIGHT_90(-1, 90),
    RECTANGLE_HEIGHT_250(-1, 250);

    private final int w;
    private final int h;

    g(int width, int height) {
        this.w = width;
        this.h = height;
    }

    public int a() {
        return w;
    }

    public int b() {
        return h;
    }

    public static g a(int width, int height) {
        for (g size : values()) {
            if (size.w == width && size.h == height) {
                return size;
            }
        }
        return null;
    }
}
