// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor as app.libversion.VersionInfoComponent
// (which no caller builds) names it.
package app.libversion;

public interface VersionExtractor {
}
