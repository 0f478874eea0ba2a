package app.event;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executor;

/** Mechanism for an {@link EventListener} to listen for events. */
@KeepForSdk
public interface EventBus {
  /**
   * Registers the {@link EventListener} to receive events of the specified type, notified with the
   * given executor.
   *
   * @param type A class representing the type of event that should be received.
   * @param executor The executor with which the {@link EventListener} should be notified.
   * @param listener A listener to receive events.
   */
  @KeepForSdk
  void subscribe(Class<?> type, Executor executor, EventListener listener);

  /**
   * Registers the {@link EventListener} to receive events of the specified type.
   *
   * @param type A class representing the type of event that should be received.
   * @param listener A subscriber to receive events.
   */
  @KeepForSdk
  void subscribe(Class<?> type, EventListener listener);
}
