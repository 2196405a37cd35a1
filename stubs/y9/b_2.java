// Minified name for a Firebase components internal that R8 merged into app.libversion.VersionInfoComponent,
// which no caller builds (the Firebase components runtime is a stand-in here): only the members it names.
package y9;

/* Component: f holds its factory */
public final class b_2 {
    public f_2 f;
}
