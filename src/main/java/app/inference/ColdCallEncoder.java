/*
 * Object encoder whose class initializer lays out a three-field record schema (an error code, a
 * cold-call flag and image info) by chaining field builders with numbered tags, and which exposes
 * one shared instance.
 */
package app.inference;

import android.support.v4.media.session.a_2;
import com.google.android.gms.internal.auth.m_2;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.FieldTag;
import util.FieldEncoding;

public final class ColdCallEncoder implements ObjectEncoder {
  public static final ColdCallEncoder INSTANCE = new ColdCallEncoder();

  static {
    // Field descriptors carry proto tags 1, 2, 3 in declaration order.
    m_2 errorCodeField = FieldDescriptor.builder("errorCode");
    // Each tag is created and numbered before nextField receives it together with the builder of
    // the field just made, and nextField returns the builder for the next name.
    FieldTag errorCodeTag = new FieldTag(6);
    errorCodeTag.number = 1;
    m_2 coldCallField = FieldEncoding.nextField(errorCodeTag, errorCodeField, "isColdCall");
    FieldTag coldCallTag = new FieldTag(6);
    coldCallTag.number = 2;
    m_2 imageInfoField = FieldEncoding.nextField(coldCallTag, coldCallField, "imageInfo");
    FieldTag imageInfoTag = new FieldTag(6);
    imageInfoTag.number = 3;
    FieldEncoding.lastField(imageInfoTag, imageInfoField);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    a_2.J(obj);
    ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
    throw null;
  }
}
