/*
 * Singleton ObjectEncoder for options (tag 1) and errorCode (tag 2), the reverse of
 * ErrorOptionsEncoder's errorCode-then-options layout. Descriptors are chained once in the static
 * initializer.
 */
package app.mlkit.logging;

import app.listeners.ActionRunner;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.FieldEncoding;

public final class OptionsEncoder implements ObjectEncoder {
   /**
    * Exists before the descriptor chain runs, since static initializers follow textual order.
    */
   public static final OptionsEncoder INSTANCE = new OptionsEncoder();

   static {
      com.google.android.gms.internal.auth.m_2 optionsBuilder = FieldDescriptor.builder("options");
      ActionRunner optionsTag = new ActionRunner(5);
      optionsTag.tag = 1;
      com.google.android.gms.internal.auth.m_2 errorCodeBuilder = FieldEncoding.addPropertyAndNext(optionsTag, optionsBuilder, "errorCode");
      ActionRunner errorCodeTag = new ActionRunner(5);
      errorCodeTag.tag = 2;
      FieldEncoding.addPropertyAndBuild(errorCodeTag, errorCodeBuilder);
   }

   @Override
   public final void encode(Object value, Object context) {
      android.support.v4.media.session.a_2.J(value);
      // The cast precedes the throw, so a context of another type fails with ClassCastException.
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // Always throws a NullPointerException.
      throw null;
   }
}
