package app.event;

import com.google.android.gms.common.annotation.KeepForSdk;

/** Listens to events. */
@KeepForSdk
public interface EventListener {
  /**
   * Handles an event.
   *
   * @param event The event that occurred.
   */
  @KeepForSdk
  void onEvent(Event event);
}
