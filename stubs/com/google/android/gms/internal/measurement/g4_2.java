// Stand-in for Play services' Gservices URI holder that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class g4_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
}
