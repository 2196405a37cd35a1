package app.common;

import android.content.Context;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.io.File;
import java.util.List;

import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The app's image and page helpers, which R8 merged with kotlinx.coroutines' launch and
 * CoroutineScope, kotlin.math's roundToInt and Hilt's activity view-model factory.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Loads path into imageView: see j7.CollectionUtils.loadImage.
     */
    public static void loadImage(Context context, String path, ImageView imageView, int errorImage, int placeholder) {
        j7.CollectionUtils.loadImage(context, path, imageView, errorImage, placeholder);
    }

    /**
     * The page files of a document folder, in page order; null when it cannot be listed.
     */
    public static List<File> listPageFiles(File folder) {
        return util.CollectionUtils.listFiles(folder);
    }

    /**
     * MathKt.roundToInt.
     */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /**
     * DefaultViewModelFactories.getActivityFactory.
     */
    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    /**
     * util.CollectionUtils.launch.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return util.CollectionUtils.launch(scope, context, start, block, defaults);
    }

    /**
     * CoroutineScopeKt.CoroutineScope.
     */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
