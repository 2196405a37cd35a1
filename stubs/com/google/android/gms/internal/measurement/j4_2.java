// Stand-in for Play services' Gservices load exception that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package com.google.android.gms.internal.measurement;

public final class j4_2 extends RuntimeException {
}
