// Stand-in for the ad SDK's event bus: only what the bundled ad code calls.
package com.facebook.ads.common.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hands each posted event to the subscribers registered for its class, in order. */
public class EventBus {
  private final Map<Class, List<EventSubscriber>> subscribers = new HashMap<>();

  public void register(EventSubscriber subscriber) {
    subscribers.computeIfAbsent(subscriber.getEventClass(), k -> new ArrayList<>()).add(subscriber);
  }

  public void post(Event event) {
    List<EventSubscriber> list = subscribers.get(event.getClass());
    if (list != null) {
      for (EventSubscriber subscriber : new ArrayList<>(list)) {
        subscriber.onEvent(event);
      }
    }
  }
}
