/*
 * Stand-in for com.google.firebase.encoders.FieldDescriptor where the code holds its Builder as the
 * two-field class R8 merged it into (com.google.android.gms.internal.auth.m_2): builder(name) hands on
 * to the real FieldDescriptor.builder and keeps the real Builder as p (the field name as q).
 */
package encoders;

import com.google.android.gms.internal.auth.m_2;

public final class FieldDescriptor {

    private FieldDescriptor() {
    }

    /* FieldDescriptor.builder(name) */
    public static m_2 builder(String name) {
        return new m_2(com.google.firebase.encoders.FieldDescriptor.builder(name), name);
    }
}
