package app.library.version;

import com.google.firebase.components.Component;

/** Holds a static method for creating a {@link Component} that provides a {@link Library}. */
public class LibraryVersionComponents {
  /**
   * Creates a {@link Component} that provides a {@link Library} from the provided name and version.
   */
  public static Component createComponent(String library, String version) {
    // A null library or version throws a NullPointerException while the LibraryVersion is being
    // built.
    return Component.intoSet(new LibraryVersion(library, version), Library.class);
  }
}
