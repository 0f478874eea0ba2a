/*
 * Immutable value that holds a non-null library name and version. Equality and hashing use both
 * fields, so a Set of Library keeps one entry for each distinct pair.
 */
package app.library.version;

final class LibraryVersion extends Library {
  private final String libraryName;
  private final String version;

  /**
   * Rejecting nulls here lets equals, hashCode and toString dereference both fields without
   * checks.
   */
  LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Library subclass can be equal to this one, because the comparison goes through its
    // getters.
    if (o instanceof Library) {
      Library that = (Library) o;
      return (this.libraryName.equals(that.getLibraryName()))
          && (this.version.equals(that.getVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    // Start at 1, then multiply by 1000003 and XOR in each field's hash; int overflow wraps
    // silently, which is harmless for hashing.
    hash *= 1000003;
    hash ^= this.libraryName.hashCode();
    hash *= 1000003;
    hash ^= this.version.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }
}
