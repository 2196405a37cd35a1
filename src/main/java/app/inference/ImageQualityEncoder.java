/*
 * Object encoder whose class initializer lays out four fields: the event, options and image info
 * of the common event schema, plus image quality scores, and which exposes one shared instance.
 */
package app.inference;

import android.support.v4.media.session.a_2;
import com.google.android.gms.internal.auth.m_2;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.FieldTag;
import util.FieldEncoding;

public final class ImageQualityEncoder implements ObjectEncoder {
  public static final ImageQualityEncoder INSTANCE = new ImageQualityEncoder();

  static {
    // Field descriptors carry proto tags 1 to 4 in declaration order.
    m_2 eventField = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldTag eventTag = new FieldTag(6);
    eventTag.number = 1;
    m_2 optionsField = FieldEncoding.nextField(eventTag, eventField, "options");
    FieldTag optionsTag = new FieldTag(6);
    optionsTag.number = 2;
    m_2 imageInfoField = FieldEncoding.nextField(optionsTag, optionsField, "imageInfo");
    FieldTag imageInfoTag = new FieldTag(6);
    imageInfoTag.number = 3;
    // Adding the quality field extends the common three-field layout, so it takes the next number,
    // 4, after image info's 3.
    m_2 qualityField = FieldEncoding.nextField(imageInfoTag, imageInfoField, "imageQualityScores");
    FieldTag qualityTag = new FieldTag(6);
    qualityTag.number = 4;
    FieldEncoding.lastField(qualityTag, qualityField);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    a_2.J(obj);
    ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
    throw null;
  }
}
