// Stand-in for the ad SDK's player event: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.events;

public class CompletedEvent extends com.facebook.ads.common.events.Event {
  private final int position;
  private final int duration;

  public CompletedEvent(int position, int duration) {
    this.position = position;
    this.duration = duration;
  }

  public int getPosition() {
    return position;
  }

  public int getDuration() {
    return duration;
  }
}
