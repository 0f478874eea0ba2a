// Stand-in for the ad SDK's player event: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.events;

public class ProgressEvent extends com.facebook.ads.common.events.Event {
  private final int position;

  public ProgressEvent(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }
}
