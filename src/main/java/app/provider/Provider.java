package app.provider;

import com.google.android.gms.common.annotation.KeepForSdk;

/** Provides an instance of an object. */
@KeepForSdk
public interface Provider<T> {
  /**
   * Implementations decide whether repeated calls return the same instance.
   */
  @KeepForSdk
  T get();
}
