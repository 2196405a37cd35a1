package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Class to hold library name and version info.
 */
public final class LibraryVersionInfo {

  public final String versionString;

  public final VariantHolder source;

  public LibraryVersionInfo(Set<LibraryVersion> set, VariantHolder source) {
    this.versionString = joinVersions(set);
    this.source = source;
  }

  /**
   * Joins name/version pairs with single spaces in the set's iteration order, with no trailing
   * space; an empty set gives an empty string.
   */
  public static String joinVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder stringBuilder = new StringBuilder();
    for (Iterator<LibraryVersion> it = libraryVersions.iterator(); it.hasNext();) {
      LibraryVersion libraryVersion = it.next();
      stringBuilder.append(libraryVersion.libraryName);
      stringBuilder.append('/');
      stringBuilder.append(libraryVersion.version);
      if (it.hasNext()) {
        stringBuilder.append(' ');
      }
    }
    return stringBuilder.toString();
  }

  /**
   * A string containing library name and version separated by spaces.
   * The format of this string is: {@code library_name1/version1 library_name2/version2}.
   */
  public final String describe() {
    Set<LibraryVersion> injection;
    synchronized ((Set) source.target) {
      injection = Collections.unmodifiableSet((Set<LibraryVersion>) source.target);
    }
    // Appends the holder's current set after the string built at construction; an empty set adds
    // nothing, not even the space.
    return injection.isEmpty() ? this.versionString :
        this.versionString + " " + joinVersions(source.snapshotSet());
  }
}
