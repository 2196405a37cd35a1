// Stand-in for Play services' Gservices query helper that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;

import java.util.HashMap;

public final class o0_2 {
    /* getStringsByPrefix */
    public static HashMap c(ContentResolver resolver, String[] prefixes) {
        return new HashMap();
    }

    /* getString */
    public static String b(ContentResolver resolver, String key) {
        return null;
    }
}
