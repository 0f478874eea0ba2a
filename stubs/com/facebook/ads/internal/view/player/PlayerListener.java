// Stand-in for the ad SDK's player volume listener: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player;

public interface PlayerListener {
  void onVolumeChanged();
}
