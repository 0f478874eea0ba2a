/*
 * Abstract pair of a library name and a version string, implemented by LibraryVersion.
 */
package app.library.version;

abstract class Library {
  public abstract String getLibraryName();

  public abstract String getVersion();
}
