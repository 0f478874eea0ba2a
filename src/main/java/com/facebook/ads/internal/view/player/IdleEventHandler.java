/*
 * Handles IdleEvent by resetting the tracker's size, calling onSizeChanged with the tracker's
 * default dimension for both width and height; nothing from the event itself is read.
 */
package com.facebook.ads.internal.view.player;

import com.facebook.ads.common.events.Event;
import com.facebook.ads.common.events.EventSubscriber;
import com.facebook.ads.internal.view.player.events.IdleEvent;

class IdleEventHandler extends EventSubscriber {
  final PlayerTracker target;

  IdleEventHandler(PlayerTracker target) {
    this.target = target;
  }

  @Override
  public void onEvent(Event event) {
    final IdleEvent stateEvent = (IdleEvent) event;
    target.onSizeChanged(target.getDefaultDimension(), target.getDefaultDimension());
  }

  @Override
  public Class getEventClass() {
    return IdleEvent.class;
  }
}
