package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase Analytics' FirebaseAnalytics (Firebase is not served here): the one
 * analytics instance of the app. Nothing is sent off the machine.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
