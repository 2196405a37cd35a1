/*
 * Object encoder whose class initializer declares a two-field schema of options followed by an
 * error code, the same first two fields as OptionsEncoder, and exposes one shared instance.
 */
package app.inference;

import android.support.v4.media.session.a_2;
import com.google.android.gms.internal.auth.m_2;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.FieldTag;
import util.FieldEncoding;

public final class ErrorCodeEncoder implements ObjectEncoder {
  public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

  static {
    // Field descriptors carry proto tags 1, 2 in declaration order.
    m_2 optionsField = FieldDescriptor.builder("options");
    FieldTag optionsTag = new FieldTag(6);
    optionsTag.number = 1;
    // The options tag is numbered before it is passed along with the options builder to create the
    // error-code field.
    m_2 errorCodeField = FieldEncoding.nextField(optionsTag, optionsField, "errorCode");
    FieldTag errorCodeTag = new FieldTag(6);
    errorCodeTag.number = 2;
    FieldEncoding.lastField(errorCodeTag, errorCodeField);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    a_2.J(obj);
    ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
    throw null;
  }
}
