/*
 * Singleton ObjectEncoder whose static block chains descriptors for confidence (tag 1) and
 * languageCode (tag 2). Each FieldEncoding call takes the previous tag holder and builder and
 * returns the next builder, and addPropertyAndBuild ends the chain.
 */
package app.mlkit.logging;

import app.listeners.ActionRunner;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.FieldEncoding;

public final class ConfidenceEncoder implements ObjectEncoder {
   /**
    * Assigned before the static block runs, since Java runs static initializers in textual order.
    */
   public static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();

   static {
      com.google.android.gms.internal.auth.m_2 confidenceBuilder = FieldDescriptor.builder("confidence");
      ActionRunner confidenceTag = new ActionRunner(5);
      confidenceTag.tag = 1;
      com.google.android.gms.internal.auth.m_2 languageCodeBuilder = FieldEncoding.addPropertyAndNext(confidenceTag, confidenceBuilder, "languageCode");
      ActionRunner languageCodeTag = new ActionRunner(5);
      languageCodeTag.tag = 2;
      FieldEncoding.addPropertyAndBuild(languageCodeTag, languageCodeBuilder);
   }

   @Override
   public final void encode(Object value, Object context) {
      android.support.v4.media.session.a_2.J(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // Always throws a NullPointerException.
      throw null;
   }
}
