package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;

/**
 * Stand-in for Firebase Crashlytics' FirebaseCrashlytics (Firebase is not served here): it keeps
 * the last 64 log messages, as Crashlytics does, and writes each recorded exception with those
 * messages to the device log (tag "FirebaseCrashlytics") instead of sending a report.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final ArrayDeque<String> messages = new ArrayDeque<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        if (messages.size() == 64) {
            messages.removeFirst();
        }
        messages.addLast(message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        Log.e("FirebaseCrashlytics", "Non-fatal exception; recent log: " + messages, throwable);
    }
}
