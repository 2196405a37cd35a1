// Stand-in for firebase-common's FirebaseCommonRegistrar (not served here) as app.libversion.VersionInfoComponent
// reaches it: a(name) is its safeValue, which makes a package name fit a user-agent value.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /* safeValue */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
