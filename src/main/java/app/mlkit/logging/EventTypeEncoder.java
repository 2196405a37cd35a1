/*
 * Singleton ObjectEncoder whose static block declares the same two fields and tags as
 * EventErrorEncoder: eventType as 1 and errorCode as 2.
 */
package app.mlkit.logging;

import app.listeners.ActionRunner;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.FieldEncoding;

public final class EventTypeEncoder implements ObjectEncoder {
   /**
    * Created before the descriptors, because static initializers run in textual order.
    */
   public static final EventTypeEncoder INSTANCE = new EventTypeEncoder();

   static {
      com.google.android.gms.internal.auth.m_2 eventTypeBuilder = FieldDescriptor.builder("eventType");
      ActionRunner eventTypeTag = new ActionRunner(5);
      eventTypeTag.tag = 1;
      // Each step returns the builder for the name it is given, which the following tag then
      // completes.
      com.google.android.gms.internal.auth.m_2 errorCodeBuilder = FieldEncoding.addPropertyAndNext(eventTypeTag, eventTypeBuilder, "errorCode");
      ActionRunner errorCodeTag = new ActionRunner(5);
      errorCodeTag.tag = 2;
      FieldEncoding.addPropertyAndBuild(errorCodeTag, errorCodeBuilder);
   }

   @Override
   public final void encode(Object value, Object context) {
      android.support.v4.media.session.a_2.J(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // Always throws a NullPointerException.
      throw null;
   }
}
