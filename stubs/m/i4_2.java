// Minified name for a Firebase components internal that R8 merged into app.libversion.VersionInfoComponent,
// which no caller builds (the Firebase components runtime is a stand-in here): only the members it names.
package m;

/* ComponentContainer */
public interface i4_2 {
    /* get */
    Object a(Class type);
}
