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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's safe click and folder listing, which R8 merged with kotlinx.coroutines' launch and
 * asSharedFlow and kotlin.collections' arrayListOf.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * The app's safe click: see CommonExtensions.setSafeClickListener.
     */
    public static void setClickListener(View view, Context context, Function0 action) {
        CommonExtensions.setSafeClickListener(view, context, action);
    }

    /**
     * The entries of folder in page order: see util.CollectionUtils.listFiles.
     */
    public static List<File> listFiles(File folder) {
        return util.CollectionUtils.listFiles(folder);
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
     * BuildersKt.launch; bit 1 of defaults leaves the context out, bit 2 the start (CoroutineStart
     * by ordinal).
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    /**
     * CollectionsKt.arrayListOf.
     */
    public static <T> ArrayList<T> asList(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /**
     * FlowKt.asSharedFlow.
     */
    public static <T> SharedFlow<T> asReadOnly(MutableSharedFlow<T> flow) {
        return FlowKt.asSharedFlow(flow);
    }
}
