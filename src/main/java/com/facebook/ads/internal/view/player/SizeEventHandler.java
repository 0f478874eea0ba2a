/*
 * Forwards each SizeChangedEvent from the bus to the tracker's onSizeChanged with the event's
 * width and height; the cast relies on only that class reaching onEvent.
 */
package com.facebook.ads.internal.view.player;

import com.facebook.ads.common.events.Event;
import com.facebook.ads.common.events.EventSubscriber;
import com.facebook.ads.internal.view.player.events.SizeChangedEvent;

class SizeEventHandler extends EventSubscriber {
  final PlayerTracker target;

  SizeEventHandler(PlayerTracker target) {
    this.target = target;
  }

  @Override
  public void onEvent(Event event) {
    final SizeChangedEvent sizeEvent = (SizeChangedEvent) event;
    target.onSizeChanged(sizeEvent.getWidth(), sizeEvent.getHeight());
  }

  @Override
  public Class getEventClass() {
    return SizeChangedEvent.class;
  }
}
