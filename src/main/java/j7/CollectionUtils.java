package j7;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dagger.hilt.EntryPoints;

import java.io.File;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The app's image and file helpers, which R8 merged with kotlinx.coroutines' launch and Hilt's
 * EntryPoints. The other merged helper classes hand their image loading on to loadImage here.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Loads model (a path, Uri or resource) into imageView with Glide. The page files are rewritten
     * under the same names when edited, so nothing is cached. errorImage shows when loading fails and
     * placeholder while it runs; either may be null.
     */
    public static void loadImage(Context context, Object model, ImageView imageView, Integer errorImage, Integer placeholder) {
        RequestBuilder<Drawable> request = Glide.with(context).load(model)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        if (errorImage != null) {
            request = request.error(errorImage.intValue());
        }
        if (placeholder != null) {
            request = request.placeholder(placeholder.intValue());
        }
        request.into(imageView);
    }

    /**
     * The page files of a document folder, in page order; null when it cannot be listed.
     */
    public static List<File> listPageFiles(File folder) {
        return util.CollectionUtils.listFiles(folder);
    }

    /**
     * The last segment of path: the file or folder name.
     */
    public static String nameFromPath(String path) {
        return new File(path).getName();
    }

    /**
     * EntryPoints.get.
     */
    public static <T> T getEntryPoint(Class<T> entryPoint, Object component) {
        return EntryPoints.get(component, entryPoint);
    }

    /**
     * util.CollectionUtils.launch.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return util.CollectionUtils.launch(scope, context, start, block, defaults);
    }
}
