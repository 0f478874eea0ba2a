/*
 * Calls the tracker's onVolumeChanged for each volume event from the bus; the cast expects a
 * VolumeChangedEvent, and nothing from the event is read.
 */
package com.facebook.ads.internal.view.player;

import com.facebook.ads.common.events.Event;
import com.facebook.ads.internal.view.player.events.VolumeChangedEvent;
import com.facebook.ads.internal.view.player.events.VolumeChangedSubscriber;

class VolumeEventHandler extends VolumeChangedSubscriber {
  final PlayerTracker target;

  VolumeEventHandler(PlayerTracker target) {
    this.target = target;
  }

  @Override
  public void onEvent(Event event) {
    final VolumeChangedEvent volumeEvent = (VolumeChangedEvent) event;
    target.onVolumeChanged();
  }
}
