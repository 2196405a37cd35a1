package com.google.android.gms.internal.auth;

/**
 * Holds the Application the protected-file copy reads the content resolver and cache folder from
 * (app.scan.ProtectedFileCopier).
 */
public final class ApplicationHolder {
    public final Object application;

    public ApplicationHolder(Object application) {
        this.application = application;
    }
}
