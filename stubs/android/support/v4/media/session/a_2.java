/*
 * Stand-in for the R8-merged static helper class that sits under this minified name (bodies R8
 * lifted out of several libraries). J(value) is R8's outline of a cast to a type the app never
 * instantiates: only null passes, anything else fails as the cast would, except the stored
 * campaign (CampaignModel, cast where the purchase screen reads it), which the app does make from
 * the campaign server's answer. A(builder, a, b) appends two strings and returns the text.
 */
package android.support.v4.media.session;

public final class a_2 {

    private a_2() {
    }

    public static void J(Object value) {
        if (value != null && !(value instanceof app.model.CampaignModel)) {
            throw new ClassCastException(value.getClass().getName());
        }
    }

    public static String A(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /* R8's outlined hash step: (hash + text.hashCode()) * multiplier */
    public static int w(String text, int hash, int multiplier) {
        return (hash + text.hashCode()) * multiplier;
    }
}
