package viewutil;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import ext.CommonExtensions;

import kotlin.jvm.functions.Function0;

/**
 * The app's safe click, which R8 merged with ContextCompat's getColor.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * ContextCompat.getColor.
     */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * The app's safe click: see CommonExtensions.setSafeClickListener.
     */
    public static void setClickListener(View view, Context context, Function0 action) {
        CommonExtensions.setSafeClickListener(view, context, action);
    }
}
