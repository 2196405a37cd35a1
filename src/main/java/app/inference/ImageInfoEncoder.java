/*
 * Object encoder that declares, when its class loads, a two-field schema pairing a common
 * inference log event with image info, and exposes one shared instance.
 */
package app.inference;

import android.support.v4.media.session.a_2;
import com.google.android.gms.internal.auth.m_2;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.FieldTag;
import util.FieldEncoding;

public final class ImageInfoEncoder implements ObjectEncoder {
  public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

  static {
    // Field descriptors carry proto tags 1, 2 in declaration order.
    m_2 eventField = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldTag eventTag = new FieldTag(6);
    eventTag.number = 1;
    m_2 imageInfoField = FieldEncoding.nextField(eventTag, eventField, "imageInfo");
    FieldTag imageInfoTag = new FieldTag(6);
    // Image info takes tag 2 here, whereas the three-field common event schemas give it 3, because
    // here it follows the event directly with no options field in between.
    imageInfoTag.number = 2;
    FieldEncoding.lastField(imageInfoTag, imageInfoField);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    a_2.J(obj);
    ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
    throw null;
  }
}
