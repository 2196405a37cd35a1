/*
 * Singleton ObjectEncoder describing errorCode, isColdCall, imageInfo and options as fields 1 to
 * 4. Its static initializer builds the descriptor chain once, on first use of the class, before
 * any encode call can run.
 */
package app.mlkit.logging;

import app.listeners.ActionRunner;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.FieldEncoding;

public final class ImageInfoEncoder implements ObjectEncoder {
   public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

   static {
      com.google.android.gms.internal.auth.m_2 errorCodeBuilder = FieldDescriptor.builder("errorCode");
      ActionRunner errorCodeTag = new ActionRunner(5);
      errorCodeTag.tag = 1;
      // The tag set just above belongs to errorCode, and the returned builder carries isColdCall
      // into the next step.
      com.google.android.gms.internal.auth.m_2 isColdCallBuilder = FieldEncoding.addPropertyAndNext(errorCodeTag, errorCodeBuilder, "isColdCall");
      ActionRunner isColdCallTag = new ActionRunner(5);
      isColdCallTag.tag = 2;
      com.google.android.gms.internal.auth.m_2 imageInfoBuilder = FieldEncoding.addPropertyAndNext(isColdCallTag, isColdCallBuilder, "imageInfo");
      ActionRunner imageInfoTag = new ActionRunner(5);
      imageInfoTag.tag = 3;
      com.google.android.gms.internal.auth.m_2 optionsBuilder = FieldEncoding.addPropertyAndNext(imageInfoTag, imageInfoBuilder, "options");
      ActionRunner optionsTag = new ActionRunner(5);
      // options is last, so its tag goes to addPropertyAndBuild rather than to another
      // addPropertyAndNext.
      optionsTag.tag = 4;
      FieldEncoding.addPropertyAndBuild(optionsTag, optionsBuilder);
   }

   @Override
   public final void encode(Object value, Object context) {
      android.support.v4.media.session.a_2.J(value);
      // A context that is not an ObjectEncoderContext fails at this cast.
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // Always throws a NullPointerException.
      throw null;
   }
}
