/*
 * Static forwarders to three unrelated helpers: a safe click listener, a coroutine launch in
 * util.CollectionUtils, and Kotlin's listOf; each passes its arguments on unchanged and adds no
 * logic of its own.
 */
package app.utils;

import android.content.Context;
import android.view.View;

import ext.CommonExtensions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The app's safe click, which R8 merged with kotlinx.coroutines' launch and kotlin.collections'
 * listOf.
 */
public final class CollectionUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private CollectionUtils() {
    }

    /**
     * The app's safe click: see CommonExtensions.setSafeClickListener.
     */
    public static void setClickAction(View view, Context context, Function0 action) {
        CommonExtensions.setSafeClickListener(view, context, action);
    }

    /**
     * util.CollectionUtils.launch.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        // Returns whatever Job util.CollectionUtils.launch gives back, with all five arguments
        // passed in the same order.
        return util.CollectionUtils.launch(scope, context, start, block, defaults);
    }

    /**
     * CollectionsKt.listOf.
     */
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
