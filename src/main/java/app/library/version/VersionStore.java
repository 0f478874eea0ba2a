/*
 * Lazily created process-wide singleton that holds a set of Library entries. getInstance uses
 * double-checked locking on a volatile field, so every thread gets the same instance. getLibraries
 * returns a read-only view of the live set.
 */
package app.library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class VersionStore {
  private static volatile VersionStore instance;
  private final Set<Library> libraries;

  VersionStore() {
    this.libraries = new HashSet<>();
  }

  public static VersionStore getInstance() {
    // Copying the volatile into a local means the fast path reads it only once.
    VersionStore v = instance;
    if (v == null) {
      synchronized (VersionStore.class) {
        // Checked again under the lock, because another thread may have created the instance
        // between the first check and taking the lock.
        v = instance;
        if (v == null) {
          v = new VersionStore();
          instance = v;
        }
      }
    }
    return v;
  }

  Set<Library> getLibraries() {
    synchronized (libraries) {
      // An unmodifiable view, not a copy, so later changes to the set show through it; the lock
      // covers only creating the view.
      return Collections.unmodifiableSet(libraries);
    }
  }
}
