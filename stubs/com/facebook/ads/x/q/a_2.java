// Stand-in for the ad SDK's error types: only what the bundled ad code calls.
package com.facebook.ads.x.q;

public enum a_2 {
    NO_FILL("No fill"),
    MISSING_DEPENDENCIES_ERROR("Missing dependencies for %s");

    private final String a;

    a_2(String message) {
        this.a = message;
    }

    public String a() {
        return a;
    }
}
