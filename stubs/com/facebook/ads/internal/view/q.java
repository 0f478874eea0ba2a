// Stand-in for the ad SDK's full-screen ad view type: only what the bundled ad code calls.
package com.facebook.ads.internal.view;

public interface q {
}
