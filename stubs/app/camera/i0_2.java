// Minified name for a Firebase components internal that R8 merged into app.libversion.VersionInfoComponent,
// which no caller builds (the Firebase components runtime is a stand-in here): only the members it names.
package app.camera;

import app.libversion.VersionExtractor;

/* the VersionExtractor lambdas of FirebaseCommonRegistrar, told apart by n */
public final class i0_2 implements VersionExtractor {
    public final int n;

    public i0_2(int n) {
        this.n = n;
    }
}
