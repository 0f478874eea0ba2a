/*
 * Relays detach notifications to a PlayerTracker: each event is cast to DetachedEvent, matching
 * getEventClass, and only target.onDetach is called.
 */
package com.facebook.ads.internal.view.player;

import com.facebook.ads.common.events.Event;
import com.facebook.ads.common.events.EventSubscriber;
import com.facebook.ads.internal.view.player.events.DetachedEvent;

class DetachEventHandler extends EventSubscriber {
  final PlayerTracker target;

  DetachEventHandler(PlayerTracker target) {
    this.target = target;
  }

  @Override
  public void onEvent(Event event) {
    final DetachedEvent detachEvent = (DetachedEvent) event;
    target.onDetach();
  }

  @Override
  public Class getEventClass() {
    return DetachedEvent.class;
  }
}
