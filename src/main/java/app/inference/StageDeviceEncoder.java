/*
 * Object encoder whose class initializer declares a two-field schema of a stage id followed by a
 * device, and exposes one shared instance.
 */
package app.inference;

import android.support.v4.media.session.a_2;
import com.google.android.gms.internal.auth.m_2;
import encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.FieldTag;
import util.FieldEncoding;

public final class StageDeviceEncoder implements ObjectEncoder {
  public static final StageDeviceEncoder INSTANCE = new StageDeviceEncoder();

  static {
    // Field descriptors carry proto tags 1, 2 in declaration order.
    m_2 stageIdField = FieldDescriptor.builder("stageId");
    FieldTag stageIdTag = new FieldTag(6);
    stageIdTag.number = 1;
    // The stage-id tag numbered 1 and its builder yield the builder for the device field.
    m_2 deviceField = FieldEncoding.nextField(stageIdTag, stageIdField, "device");
    FieldTag deviceTag = new FieldTag(6);
    deviceTag.number = 2;
    FieldEncoding.lastField(deviceTag, deviceField);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    a_2.J(obj);
    ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
    throw null;
  }
}
