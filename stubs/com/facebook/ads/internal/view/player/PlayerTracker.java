// Stand-in for the ad SDK's player tracker: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player;

/** What the player's event handlers report to. */
public interface PlayerTracker extends PlayerListener {
  void onAttach();

  void onDetach();

  void onSizeChanged(int width, int height);

  int getDefaultDimension();
}
