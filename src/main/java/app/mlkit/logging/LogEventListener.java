/*
 * Callback taking one logged event; LogEventDispatcher implements it and fans events out.
 */
package app.mlkit.logging;

public interface LogEventListener {
   void onEvent(com.google.android.gms.internal.auth.m_2 event);
}
