/*
 * Object encoder that, at class load, lays out a five-field error statistics record: a duration,
 * counts of handled, partially handled and unhandled errors, and an HTTP response code. Fields are
 * chained one after another, and one shared instance is exposed.
 */
package app.inference;

import android.support.v4.media.session.a_2;
import com.google.android.gms.internal.auth.m_2;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.FieldTag;
import util.FieldEncoding;

public final class ErrorStatsEncoder implements ObjectEncoder {
  public static final ErrorStatsEncoder INSTANCE = new ErrorStatsEncoder();

  static {
    // Field descriptors carry proto tags 1 to 5 in declaration order.
    m_2 durationField = FieldDescriptor.builder("durationMs");
    // Every tag must carry its number before the following nextField call, since that call takes
    // this tag with the current builder to start the next field.
    FieldTag durationTag = new FieldTag(6);
    durationTag.number = 1;
    m_2 handledField = FieldEncoding.nextField(durationTag, durationField, "handledErrors");
    FieldTag handledTag = new FieldTag(6);
    handledTag.number = 2;
    m_2 partiallyHandledField =
        FieldEncoding.nextField(handledTag, handledField, "partiallyHandledErrors");
    FieldTag partiallyHandledTag = new FieldTag(6);
    partiallyHandledTag.number = 3;
    m_2 unhandledField =
        FieldEncoding.nextField(partiallyHandledTag, partiallyHandledField, "unhandledErrors");
    FieldTag unhandledTag = new FieldTag(6);
    unhandledTag.number = 4;
    m_2 responseCodeField =
        FieldEncoding.nextField(unhandledTag, unhandledField, "httpResponseCode");
    FieldTag responseCodeTag = new FieldTag(6);
    responseCodeTag.number = 5;
    // The chain ends here; the response-code tag numbered 5 is the last one attached.
    FieldEncoding.lastField(responseCodeTag, responseCodeField);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    a_2.J(obj);
    ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
    throw null;
  }
}
