/*
 * Singleton ObjectEncoder with the single field useCases as tag 1. With only one field, the static
 * block goes directly from FieldDescriptor.builder to addPropertyAndBuild.
 */
package app.mlkit.logging;

import app.listeners.ActionRunner;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.FieldEncoding;

public final class UseCasesEncoder implements ObjectEncoder {
   /**
    * Assigned ahead of the static block, as initializers run in textual order.
    */
   public static final UseCasesEncoder INSTANCE = new UseCasesEncoder();

   static {
      com.google.android.gms.internal.auth.m_2 useCasesBuilder = FieldDescriptor.builder("useCases");
      ActionRunner useCasesTag = new ActionRunner(5);
      useCasesTag.tag = 1;
      FieldEncoding.addPropertyAndBuild(useCasesTag, useCasesBuilder);
   }

   @Override
   public final void encode(Object value, Object context) {
      android.support.v4.media.session.a_2.J(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // Always throws a NullPointerException.
      throw null;
   }
}
