// Minified name for androidx.core.content.ContextCompat: hands on to the real class.
package d1;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class c_2 {

    private c_2() {
    }

    /* ContextCompat.getDrawable */
    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
