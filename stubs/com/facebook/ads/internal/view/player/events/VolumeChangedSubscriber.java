// Stand-in for the ad SDK's volume event subscriber: only what the bundled ad code calls.
package com.facebook.ads.internal.view.player.events;

public abstract class VolumeChangedSubscriber extends com.facebook.ads.common.events.EventSubscriber {
  @Override
  public Class getEventClass() {
    return VolumeChangedEvent.class;
  }
}
