package com.google.android.gms.auth;

import android.content.Intent;

/**
 * Stand-in for play-services-auth's GooglePlayServicesAvailabilityException: Play services are
 * missing or out of date. GoogleAccountCredential checks for it; this stand-in never throws it.
 */
public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    private final int connectionStatusCode;

    GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
