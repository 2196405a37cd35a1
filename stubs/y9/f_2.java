// Minified name for a Firebase components internal that R8 merged into app.libversion.VersionInfoComponent,
// which no caller builds (the Firebase components runtime is a stand-in here): only the members it names.
package y9;

import m.i4_2;

/* ComponentFactory */
public interface f_2 {
    /* create */
    Object d(i4_2 container);
}
