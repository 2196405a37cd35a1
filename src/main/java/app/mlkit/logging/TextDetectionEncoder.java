/*
 * Singleton ObjectEncoder describing errorCode as field 1 and textDetectionOptions as field 2,
 * with both descriptors chained once in the static initializer.
 */
package app.mlkit.logging;

import app.listeners.ActionRunner;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.FieldEncoding;

public final class TextDetectionEncoder implements ObjectEncoder {
   public static final TextDetectionEncoder INSTANCE = new TextDetectionEncoder();

   static {
      com.google.android.gms.internal.auth.m_2 errorCodeBuilder = FieldDescriptor.builder("errorCode");
      ActionRunner errorCodeTag = new ActionRunner(5);
      errorCodeTag.tag = 1;
      // Returns the builder for textDetectionOptions after attaching tag 1 to errorCode.
      com.google.android.gms.internal.auth.m_2 textDetectionOptionsBuilder = FieldEncoding.addPropertyAndNext(errorCodeTag, errorCodeBuilder, "textDetectionOptions");
      ActionRunner textDetectionOptionsTag = new ActionRunner(5);
      textDetectionOptionsTag.tag = 2;
      FieldEncoding.addPropertyAndBuild(textDetectionOptionsTag, textDetectionOptionsBuilder);
   }

   @Override
   public final void encode(Object value, Object context) {
      // The value goes to a_2.J before the context is cast, and both happen before the throw.
      android.support.v4.media.session.a_2.J(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // Always throws a NullPointerException.
      throw null;
   }
}
