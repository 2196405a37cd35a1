package helpers;

import android.content.Context;
import android.view.View;

import com.google.api.client.util.Preconditions;

import ext.CommonExtensions;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The app's safe click, folder listing and pixel and name helpers, which R8 merged with
 * kotlinx.coroutines' launch, CoroutineScope, receiveAsFlow and undelivered-element call,
 * kotlin.collections' listOf and google-api-client's Preconditions.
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
     * The app's safe click: see CommonExtensions.setSafeClickListener.
     */
    public static void setClickWithLifecycle(View view, Context context, Function0 action) {
        CommonExtensions.setSafeClickListener(view, context, action);
    }

    /**
     * The entries of folder in page order: see util.CollectionUtils.listFiles.
     */
    public static List<File> listFiles(File folder) {
        return util.CollectionUtils.listFiles(folder);
    }

    /**
     * The entries of folder in page order: see util.CollectionUtils.listFiles.
     */
    public static List<File> childFiles(File folder) {
        return util.CollectionUtils.listFiles(folder);
    }

    /**
     * A dimension in pixels, rounded to whole pixels.
     */
    public static int toPixels(float dimension) {
        return MathKt.roundToInt(dimension);
    }

    /**
     * The file or folder name at the end of path: see j7.CollectionUtils.nameFromPath.
     */
    public static String nameFromPath(String path) {
        return j7.CollectionUtils.nameFromPath(path);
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

    /**
     * CoroutineScopeKt.CoroutineScope.
     */
    public static CoroutineScope coroutineScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * CoroutineScopeKt.CoroutineScope.
     */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * CollectionsKt.listOf.
     */
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * FlowKt.receiveAsFlow.
     */
    public static <T> Flow<T> receiveAsFlow(ReceiveChannel<T> channel) {
        return FlowKt.receiveAsFlow(channel);
    }

    /**
     * Preconditions.checkArgument with a message template.
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        Preconditions.checkArgument(expression, errorMessageTemplate, errorMessageArgs);
    }

    /**
     * OnUndeliveredElementKt.callUndeliveredElementCatchingException.
     */
    public static <E> UndeliveredElementException invokeCatching(Function1 onUndeliveredElement, E element, UndeliveredElementException undeliveredElementException) {
        return OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndeliveredElement, element, undeliveredElementException);
    }
}
