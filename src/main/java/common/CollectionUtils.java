package common;

import android.content.Context;
import android.view.View;

import ext.CommonExtensions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The app's safe click and folder listing, which R8 merged with kotlinx.coroutines' launch and
 * kotlin.collections' listOf and arrayListOf.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * The app's safe click: see CommonExtensions.setSafeClickListener.
     */
    public static void setOnSafeClickListener(View view, Context context, Function0 action) {
        CommonExtensions.setSafeClickListener(view, context, action);
    }

    /**
     * The entries of folder in page order: see util.CollectionUtils.listFiles.
     */
    public static List<File> listFolder(File folder) {
        return util.CollectionUtils.listFiles(folder);
    }

    /**
     * util.CollectionUtils.launch.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return util.CollectionUtils.launch(scope, context, start, block, defaults);
    }

    /**
     * CollectionsKt.listOf.
     */
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * CollectionsKt.listOf for one element.
     */
    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    /**
     * CollectionsKt.arrayListOf.
     */
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
