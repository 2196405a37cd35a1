/*
 * Fans each event out to a listener list fixed at construction, which holds a LogEventHandler only
 * when the options enable Firelog.
 */
package app.mlkit.logging;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class LogEventDispatcher implements LogEventListener {
   public final ArrayList listeners;

   public LogEventDispatcher(Context context, LoggingOptions options) {
      ArrayList list = new ArrayList();
      this.listeners = list;
      if (options.enableFirelog) {
         list.add(new LogEventHandler(context, options));
      }

   }

   @Override
   public final void onEvent(com.google.android.gms.internal.auth.m_2 event) {
      Iterator iterator = this.listeners.iterator();

      // Runs listeners in insertion order. An empty list makes this a no-op, and a listener that
      // throws stops the rest.
      while(iterator.hasNext()) {
         ((LogEventListener)iterator.next()).onEvent(event);
      }

   }
}
