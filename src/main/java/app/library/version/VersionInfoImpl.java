/*
 * Builds a header of space-separated "name/version" tokens. Container libraries are joined once,
 * at construction; VersionStore libraries are appended on each getHeartBeatHeader call.
 * component() declares the set-of-Library dependency and plugs in LibraryVersionRegistrar as the
 * factory.
 */
package app.library.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/** Implementation of {@link VersionInfo} that joins library names and versions. */
public class VersionInfoImpl implements VersionInfo {
  private final String versionString;
  private final VersionStore store;

  VersionInfoImpl(Set<Library> libraries, VersionStore store) {
    this.versionString = joinVersions(libraries);
    this.store = store;
  }

  /**
   * Example: entries (a,1) and (b,2) give "a/1 b/2", and an empty set gives "". The token order
   * follows the set's iterator.
   */
  private static String joinVersions(Set<Library> libraries) {
    StringBuilder sb = new StringBuilder();
    for (Iterator<Library> i = libraries.iterator(); i.hasNext(); ) {
      Library l = i.next();
      sb.append(l.getLibraryName()).append('/').append(l.getVersion());
      // Separators go only between entries, so the result never ends with a space.
      if (i.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  /**
   * Creates a {@link Component} for {@link VersionInfo} that depends on the {@link Library}
   * components.
   */
  public static Component component() {
    Component.Builder builder = Component.builder(VersionInfo.class);
    builder.add(Dependency.setOf(Library.class));
    builder.factory(LibraryVersionRegistrar.getInstance());
    return builder.build();
  }

  public String getHeartBeatHeader() {
    // With an empty store the cached string is returned as is, with no trailing space.
    if (store.getLibraries().isEmpty()) {
      return versionString;
    }
    // If the container set was empty, the result starts with a space, as in " x/1".
    return versionString + ' ' + joinVersions(store.getLibraries());
  }
}
