// Stand-in for the ad SDK's video start reasons: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.plugins;

public enum StartReason {
  USER_STARTED,
  AUTO_STARTED
}
