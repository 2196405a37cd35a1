/*
 * Immutable value pairing a library name with a version string; the constructor refuses null for
 * either field, and equality, hashing and toString all use both fields, so equal pairs collapse to
 * one entry in a set.
 */
package app.libversion;

/**
 * A pair of library name and version.
 */
public final class LibraryVersion {
  public final String libraryName;

  public final String version;

  public LibraryVersion(String libraryName, String version) {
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
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return libraryName.equals(that.libraryName) && version.equals(that.version);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes both field hashes, so two instances equal by both strings always give the same hash
    // code.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return android.support.v4.media.session.a_2.A(new StringBuilder("LibraryVersion{libraryName=").append(libraryName)
        .append(", version="), version, "}");
  }
}
