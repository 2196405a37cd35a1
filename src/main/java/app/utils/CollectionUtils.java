package app.utils;

import android.content.Context;
import android.view.View;

import ext.CommonExtensions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's safe click, which R8 merged with kotlinx.coroutines' launch and kotlin.collections'
 * listOf.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * The app's safe click: see CommonExtensions.setSafeClickListener.
     */
    public static void setClickAction(View view, Context context, Function0 action) {
        CommonExtensions.setSafeClickListener(view, context, action);
    }

    /**
     * BuildersKt.launch; bit 1 of defaults leaves the context out, bit 2 the start (CoroutineStart
     * by ordinal).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    /**
     * CollectionsKt.listOf.
     */
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
