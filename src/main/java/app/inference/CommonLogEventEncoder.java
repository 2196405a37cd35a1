/*
 * Object encoder whose class initializer declares the same three field names and tag numbers as
 * CommonLogEventAltEncoder (event, options, image info) and exposes one shared instance.
 */
package app.inference;

import android.support.v4.media.session.a_2;
import com.google.android.gms.internal.auth.m_2;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.FieldTag;
import util.FieldEncoding;

public final class CommonLogEventEncoder implements ObjectEncoder {
  public static final CommonLogEventEncoder INSTANCE = new CommonLogEventEncoder();

  static {
    // Field descriptors carry proto tags 1, 2, 3 in declaration order.
    m_2 eventField = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldTag eventTag = new FieldTag(6);
    eventTag.number = 1;
    m_2 optionsField = FieldEncoding.nextField(eventTag, eventField, "options");
    FieldTag optionsTag = new FieldTag(6);
    optionsTag.number = 2;
    m_2 imageInfoField = FieldEncoding.nextField(optionsTag, optionsField, "imageInfo");
    FieldTag imageInfoTag = new FieldTag(6);
    imageInfoTag.number = 3;
    // lastField receives the last numbered tag and the last builder, and no further field is
    // started after it.
    FieldEncoding.lastField(imageInfoTag, imageInfoField);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    a_2.J(obj);
    ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
    throw null;
  }
}
