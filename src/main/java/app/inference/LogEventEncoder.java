/*
 * Object encoder that, at class load, declares a three-field log record: an event key, an event
 * count and inference duration statistics, and exposes one shared instance.
 */
package app.inference;

import android.support.v4.media.session.a_2;
import com.google.android.gms.internal.auth.m_2;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.FieldTag;
import util.FieldEncoding;

public final class LogEventEncoder implements ObjectEncoder {
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();

  static {
    // Field descriptors carry proto tags 1, 2, 3 in declaration order.
    m_2 keyField = FieldDescriptor.builder("logEventKey");
    FieldTag keyTag = new FieldTag(6);
    keyTag.number = 1;
    m_2 countField = FieldEncoding.nextField(keyTag, keyField, "eventCount");
    FieldTag countTag = new FieldTag(6);
    countTag.number = 2;
    // The count tag numbered 2 and the count builder together produce the builder for the duration
    // statistics field.
    m_2 statsField = FieldEncoding.nextField(countTag, countField, "inferenceDurationStats");
    FieldTag statsTag = new FieldTag(6);
    statsTag.number = 3;
    FieldEncoding.lastField(statsTag, statsField);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    a_2.J(obj);
    ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
    throw null;
  }
}
