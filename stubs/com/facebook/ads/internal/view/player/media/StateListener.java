// Stand-in for the ad SDK's player backend listener: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.media;

public interface StateListener {
  void postStateChange(PlayerState state);

  void postSizeChanged(int width, int height);
}
