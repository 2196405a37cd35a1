/*
 * Stand-in for the R8-merged class the ML Kit encoders use as the builder of a field's proto tag
 * (kind 6 of the merged class; firebase-encoders-proto's AtProtobuf): number is the tag, and build()
 * hands on to the real AtProtobuf builder (default int encoding).
 */
package proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class FieldTag {

    public final int kind;

    public int number;

    public FieldTag(int kind) {
        this.kind = kind;
    }

    /* the @Protobuf(tag = number) property */
    public Protobuf build() {
        return new AtProtobuf().tag(number).build();
    }
}
