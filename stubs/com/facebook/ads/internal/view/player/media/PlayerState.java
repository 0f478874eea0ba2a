// Stand-in for the ad SDK's player states: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.media;

public enum PlayerState {
  IDLE,
  PREPARED,
  STARTED,
  PAUSED,
  PLAYBACK_COMPLETED,
  ERROR
}
