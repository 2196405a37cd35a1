/*
 * Object encoder that describes, when the class loads, a record of detector options, an event type
 * and an error code, each given its own tag number, and exposes one shared instance.
 */
package app.inference;

import android.support.v4.media.session.a_2;
import com.google.android.gms.internal.auth.m_2;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.FieldTag;
import util.FieldEncoding;

public final class DetectorOptionsEncoder implements ObjectEncoder {
  public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

  static {
    // Field descriptors carry proto tags 1, 2, 3 in declaration order.
    m_2 detectorOptionsField = FieldDescriptor.builder("detectorOptions");
    FieldTag detectorOptionsTag = new FieldTag(6);
    detectorOptionsTag.number = 1;
    // Fields are chained in a fixed order: the numbered tag and builder of one field go into the
    // call that creates the next field's builder.
    m_2 eventTypeField = FieldEncoding.nextField(detectorOptionsTag, detectorOptionsField, "eventType");
    FieldTag eventTypeTag = new FieldTag(6);
    eventTypeTag.number = 2;
    m_2 errorCodeField = FieldEncoding.nextField(eventTypeTag, eventTypeField, "errorCode");
    FieldTag errorCodeTag = new FieldTag(6);
    errorCodeTag.number = 3;
    FieldEncoding.lastField(errorCodeTag, errorCodeField);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    a_2.J(obj);
    // The second argument is the encoder context, delivered as Object through the raw interface
    // type.
    ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
    throw null;
  }
}
