/*
 * Singleton ObjectEncoder with one field, optionsType tagged 1, so its static block skips
 * addPropertyAndNext and goes straight from FieldDescriptor.builder to addPropertyAndBuild.
 */
package app.mlkit.logging;

import app.listeners.ActionRunner;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.FieldEncoding;

public final class OptionsTypeEncoder implements ObjectEncoder {
   public static final OptionsTypeEncoder INSTANCE = new OptionsTypeEncoder();

   static {
      com.google.android.gms.internal.auth.m_2 optionsTypeBuilder = FieldDescriptor.builder("optionsType");
      ActionRunner optionsTypeTag = new ActionRunner(5);
      optionsTypeTag.tag = 1;
      FieldEncoding.addPropertyAndBuild(optionsTypeTag, optionsTypeBuilder);
   }

   @Override
   public final void encode(Object value, Object context) {
      android.support.v4.media.session.a_2.J(value);
      // The context is cast before the throw, so a context of another type fails there with
      // ClassCastException.
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // Always throws a NullPointerException.
      throw null;
   }
}
