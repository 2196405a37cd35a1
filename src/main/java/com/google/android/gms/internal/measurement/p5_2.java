package com.google.android.gms.internal.measurement;

/**
 * A class R8 merged from several one-field classes: the app's image-store and analytics use cases
 * (holding the Application or the RemoteRepository) and library holders of one value. Only the
 * held value is left; callers read it as p.
 */
public final class p5_2 {
    public final Object p;

    public p5_2(Object p) {
        this.p = p;
    }
}
