// Stand-in for the ad SDK's event subscriber: only what the bundled ad code calls.
package com.facebook.ads.common.events;

public abstract class EventSubscriber {
  public abstract void onEvent(Event event);

  /** The class of the events this subscriber is given. */
  public abstract Class getEventClass();
}
