// Minified name for a one-field holder R8 merged from several library classes (a Context holder in
// app.bridge.ValueBridge's dead Gservices kind): callers read the held value as p.
package com.google.android.gms.internal.measurement;

public final class p4_2 {
    public final Object p;

    public p4_2(Object p) {
        this.p = p;
    }
}
