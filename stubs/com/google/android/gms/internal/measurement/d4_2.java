// Stand-in for Play services' Gservices delegate holder that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package com.google.android.gms.internal.measurement;

public final class d4_2 {
    public static Object a = new h4_2();
}
