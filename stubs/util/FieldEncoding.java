// Minified name for R8's outlined string concatenation helpers (R8 moves repeated "text" + value
// code into one static method): each member is Java's own string concatenation. It also holds the
// outlined field chaining of the ML Kit encoders: nextField / lastField hand on to the real
// FieldDescriptor.Builder (held as p of the merged m_2) and the AtProtobuf tag.
package util;

import com.google.android.gms.internal.auth.m_2;
import com.google.firebase.encoders.FieldDescriptor;

import proto.FieldTag;

public final class FieldEncoding {

    private FieldEncoding() {
    }

    /* prefix + number (concat) */
    public static String format(String prefix, int number) {
        return concat(prefix, number);
    }

    /* prefix + value */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /* builder.withProperty(tag.build()).build(), then FieldDescriptor.builder(name) for the next field */
    public static m_2 nextField(FieldTag tag, m_2 builder, String name) {
        lastField(tag, builder);
        return encoders.FieldDescriptor.builder(name);
    }

    /* builder.withProperty(tag.build()).build() */
    public static FieldDescriptor lastField(FieldTag tag, m_2 builder) {
        return ((FieldDescriptor.Builder) builder.p).withProperty(tag.build()).build();
    }
}
