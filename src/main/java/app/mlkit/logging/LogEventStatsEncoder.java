/*
 * Singleton ObjectEncoder for logEventKey, eventCount and inferenceDurationStats, tagged 1 to 3 in
 * chain order. Its static initializer passes each builder and tag holder to FieldEncoding, which
 * yields the builder for the next name until addPropertyAndBuild completes the chain.
 */
package app.mlkit.logging;

import app.listeners.ActionRunner;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.FieldEncoding;

public final class LogEventStatsEncoder implements ObjectEncoder {
   /**
    * Exists before the chain is built, since static initializers run in textual order.
    */
   public static final LogEventStatsEncoder INSTANCE = new LogEventStatsEncoder();

   static {
      com.google.android.gms.internal.auth.m_2 logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
      ActionRunner logEventKeyTag = new ActionRunner(5);
      logEventKeyTag.tag = 1;
      com.google.android.gms.internal.auth.m_2 eventCountBuilder = FieldEncoding.addPropertyAndNext(logEventKeyTag, logEventKeyBuilder, "eventCount");
      ActionRunner eventCountTag = new ActionRunner(5);
      eventCountTag.tag = 2;
      // eventCount gets tag 2 here, and inferenceDurationStats takes the last tag at the build
      // step.
      com.google.android.gms.internal.auth.m_2 inferenceDurationStatsBuilder = FieldEncoding.addPropertyAndNext(eventCountTag, eventCountBuilder, "inferenceDurationStats");
      ActionRunner inferenceDurationStatsTag = new ActionRunner(5);
      inferenceDurationStatsTag.tag = 3;
      FieldEncoding.addPropertyAndBuild(inferenceDurationStatsTag, inferenceDurationStatsBuilder);
   }

   @Override
   public final void encode(Object value, Object context) {
      android.support.v4.media.session.a_2.J(value);
      // The cast precedes the throw, so a wrong context type ends in ClassCastException.
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // Always throws a NullPointerException.
      throw null;
   }
}
