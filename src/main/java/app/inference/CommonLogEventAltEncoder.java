/*
 * Object encoder that lays out, at class load, a three-field schema: a common inference log event,
 * its options and image info, and exposes a single shared instance.
 */
package app.inference;

import android.support.v4.media.session.a_2;
import com.google.android.gms.internal.auth.m_2;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.FieldTag;
import util.FieldEncoding;

public final class CommonLogEventAltEncoder implements ObjectEncoder {
  public static final CommonLogEventAltEncoder INSTANCE = new CommonLogEventAltEncoder();

  static {
    // Field descriptors carry proto tags 1, 2, 3 in declaration order.
    m_2 eventField = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldTag eventTag = new FieldTag(6);
    eventTag.number = 1;
    // The tag numbered 1 is handed in with the event field's builder, and the builder that comes
    // back stands for "options".
    m_2 optionsField = FieldEncoding.nextField(eventTag, eventField, "options");
    FieldTag optionsTag = new FieldTag(6);
    optionsTag.number = 2;
    m_2 imageInfoField = FieldEncoding.nextField(optionsTag, optionsField, "imageInfo");
    FieldTag imageInfoTag = new FieldTag(6);
    imageInfoTag.number = 3;
    FieldEncoding.lastField(imageInfoTag, imageInfoField);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    a_2.J(obj);
    // Through the raw ObjectEncoder signature the context arrives as Object and is cast back here.
    ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
    throw null;
  }
}
