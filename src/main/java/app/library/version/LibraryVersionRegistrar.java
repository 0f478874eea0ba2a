/*
 * Stateless singleton factory that builds a VersionInfoImpl from every Library the container
 * provides plus the process-wide VersionStore.
 */
package app.library.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

final class LibraryVersionRegistrar implements ComponentFactory {
  private static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

  @Override
  public Object create(ComponentContainer container) {
    Set<Library> libraries = container.setOf(Library.class);
    // The container's libraries are joined once, in the constructor; the store is kept and read
    // again on each header request.
    return new VersionInfoImpl(libraries, VersionStore.getInstance());
  }

  private LibraryVersionRegistrar() {}

  public static ComponentFactory getInstance() {
    return INSTANCE;
  }
}
