/*
 * Static forwarding helpers: each method passes its arguments unchanged to CommonExtensions,
 * util.CollectionUtils or a Kotlin library call and returns that result, keeping no state of its
 * own.
 */
package collections;

import android.content.Context;
import android.view.View;

import ext.CommonExtensions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The app's safe click and folder listing, which R8 merged with kotlinx.coroutines' launch and
 * asSharedFlow and kotlin.collections' arrayListOf.
 */
public final class CollectionUtils {

    /**
     * Private so the helper class is never instantiated.
     */
    private CollectionUtils() {
    }

    /**
     * The app's safe click: see CommonExtensions.setSafeClickListener.
     */
    public static void setClickListener(View view, Context context, Function0 action) {
        // view, context and action pass straight through; this method adds no click filtering of
        // its own.
        CommonExtensions.setSafeClickListener(view, context, action);
    }

    /**
     * The entries of folder in page order: see util.CollectionUtils.listFiles.
     */
    public static List<File> listFiles(File folder) {
        return util.CollectionUtils.listFiles(folder);
    }

    /**
     * util.CollectionUtils.launch.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        // start and defaults are passed on as ints exactly as received, so launch and
        // launch$default behave the same.
        return util.CollectionUtils.launch(scope, context, start, block, defaults);
    }

    /**
     * util.CollectionUtils.launch.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return util.CollectionUtils.launch(scope, context, start, block, defaults);
    }

    /**
     * CollectionsKt.arrayListOf.
     */
    public static <T> ArrayList<T> asList(T... elements) {
        // The varargs array is passed on as one argument, so asList(a, b) yields a two-element
        // ArrayList.
        return CollectionsKt.arrayListOf(elements);
    }

    /**
     * FlowKt.asSharedFlow.
     */
    public static <T> SharedFlow<T> asReadOnly(MutableSharedFlow<T> flow) {
        // Callers get a read-only view of the flow; emitting still goes through the original
        // MutableSharedFlow.
        return FlowKt.asSharedFlow(flow);
    }
}
