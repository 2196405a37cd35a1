/*
 * Object encoder that lays out, at class load, a three-field schema of options, an error code and
 * a duration, and exposes one shared instance.
 */
package app.inference;

import android.support.v4.media.session.a_2;
import com.google.android.gms.internal.auth.m_2;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.FieldTag;
import util.FieldEncoding;

public final class OptionsEncoder implements ObjectEncoder {
  public static final OptionsEncoder INSTANCE = new OptionsEncoder();

  static {
    // Field descriptors carry proto tags 1, 2, 3 in declaration order.
    m_2 optionsField = FieldDescriptor.builder("options");
    FieldTag optionsTag = new FieldTag(6);
    optionsTag.number = 1;
    m_2 errorCodeField = FieldEncoding.nextField(optionsTag, optionsField, "errorCode");
    FieldTag errorCodeTag = new FieldTag(6);
    errorCodeTag.number = 2;
    // The duration field is chained after the error code, using the error-code tag numbered 2.
    m_2 durationField = FieldEncoding.nextField(errorCodeTag, errorCodeField, "durationMs");
    FieldTag durationTag = new FieldTag(6);
    durationTag.number = 3;
    FieldEncoding.lastField(durationTag, durationField);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    a_2.J(obj);
    ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
    throw null;
  }
}
