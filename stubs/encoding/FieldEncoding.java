// Minified name for R8's outlined string concatenation helpers (R8 moves repeated "text" + value
// code into one static method): each member is Java's own string concatenation.
package encoding;

public final class FieldEncoding {

    private FieldEncoding() {
    }

    /* first + second (util.FieldEncoding.concat) */
    public static String concat(String first, String second) {
        return util.FieldEncoding.concat(first, second);
    }

    /*
     * firebase-encoders' builder.withProperty(@Protobuf(tag)).build(), as ML Kit's logging encoders
     * (app.mlkit.logging) write it: tagHolder is the R8-merged AtProtobuf (its int field tag), builder
     * the merged FieldDescriptor.Builder (the real one in p). Returns the built descriptor.
     */
    public static com.google.firebase.encoders.FieldDescriptor addPropertyAndBuild(Object tagHolder, com.google.android.gms.internal.auth.m_2 builder) {
        int tag;
        try {
            tag = tagHolder.getClass().getField("tag").getInt(tagHolder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No protobuf tag on " + tagHolder, e);
        }
        return ((com.google.firebase.encoders.FieldDescriptor.Builder) builder.p)
            .withProperty(new com.google.firebase.encoders.proto.AtProtobuf().tag(tag).build())
            .build();
    }

    /* addPropertyAndBuild, then the builder of the next field, named nextName */
    public static com.google.android.gms.internal.auth.m_2 addPropertyAndNext(Object tagHolder, com.google.android.gms.internal.auth.m_2 builder, String nextName) {
        addPropertyAndBuild(tagHolder, builder);
        return encoders.FieldDescriptor.builder(nextName);
    }
}
