// Stand-in for Play services' Gservices content observer (auth copy) that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package com.google.android.gms.internal.auth;

import android.database.ContentObserver;

public final class e_2 extends ContentObserver {
    public e_2() {
        super(null);
    }
}
