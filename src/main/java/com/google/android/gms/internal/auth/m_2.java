package com.google.android.gms.internal.auth;

/**
 * A class R8 merged from several two-field classes: the app's PDF-import use case (the Application
 * as p, its AppContextHolder as q) and library holders of two values.
 */
public final class m_2 {
    public final Object p;
    public final Object q;

    public m_2(Object p, Object q) {
        this.p = p;
        this.q = q;
    }

    /**
     * The path the PDF-import use case writes a decrypted copy to: the path it is given.
     */
    public final Object u(Object path) {
        return path;
    }
}
