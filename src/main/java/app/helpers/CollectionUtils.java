package app.helpers;

import android.content.Context;
import android.widget.ImageView;

/**
 * The app's image loading under another merged-class name.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Loads model into imageView: see j7.CollectionUtils.loadImage.
     */
    public static void loadImage(Context context, Object model, ImageView imageView) {
        j7.CollectionUtils.loadImage(context, model, imageView, null, null);
    }
}
