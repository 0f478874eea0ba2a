/*
 * Relays attach notifications from the event bus to a PlayerTracker: onEvent casts the event to
 * AttachedEvent, the class getEventClass reports, and calls target.onAttach.
 */
package com.facebook.ads.internal.view.player;

import com.facebook.ads.common.events.Event;
import com.facebook.ads.common.events.EventSubscriber;
import com.facebook.ads.internal.view.player.events.AttachedEvent;

class AttachEventHandler extends EventSubscriber {
  final PlayerTracker target;

  AttachEventHandler(PlayerTracker target) {
    this.target = target;
  }

  @Override
  public void onEvent(Event event) {
    final AttachedEvent attachEvent = (AttachedEvent) event;
    target.onAttach();
  }

  @Override
  public Class getEventClass() {
    return AttachedEvent.class;
  }
}
