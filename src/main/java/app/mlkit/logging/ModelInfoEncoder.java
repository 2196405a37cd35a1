/*
 * Singleton ObjectEncoder for name, type, version and featureLevel, numbered 1 to 4 in chain
 * order. The static block creates the descriptors once, during class initialization, passing each
 * builder and tag holder to FieldEncoding to obtain the next builder.
 */
package app.mlkit.logging;

import app.listeners.ActionRunner;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.FieldEncoding;

public final class ModelInfoEncoder implements ObjectEncoder {
   public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

   static {
      com.google.android.gms.internal.auth.m_2 nameBuilder = FieldDescriptor.builder("name");
      ActionRunner nameTag = new ActionRunner(5);
      nameTag.tag = 1;
      // Each addPropertyAndNext result is the only handle on the next field, so every step depends
      // on the one before.
      com.google.android.gms.internal.auth.m_2 typeBuilder = FieldEncoding.addPropertyAndNext(nameTag, nameBuilder, "type");
      ActionRunner typeTag = new ActionRunner(5);
      typeTag.tag = 2;
      com.google.android.gms.internal.auth.m_2 versionBuilder = FieldEncoding.addPropertyAndNext(typeTag, typeBuilder, "version");
      ActionRunner versionTag = new ActionRunner(5);
      versionTag.tag = 3;
      com.google.android.gms.internal.auth.m_2 featureLevelBuilder = FieldEncoding.addPropertyAndNext(versionTag, versionBuilder, "featureLevel");
      ActionRunner featureLevelTag = new ActionRunner(5);
      featureLevelTag.tag = 4;
      FieldEncoding.addPropertyAndBuild(featureLevelTag, featureLevelBuilder);
   }

   @Override
   public final void encode(Object value, Object context) {
      android.support.v4.media.session.a_2.J(value);
      // A context of another type fails at this cast with ClassCastException.
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // Always throws a NullPointerException.
      throw null;
   }
}
