// Stand-in for the ad SDK's player event: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.events;

public class SizeChangedEvent extends com.facebook.ads.common.events.Event {
  private final int width;
  private final int height;

  public SizeChangedEvent(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
