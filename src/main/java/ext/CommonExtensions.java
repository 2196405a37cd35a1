package ext;

import android.content.Context;
import android.view.View;

import app.utils.ThrottledClickListener;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * The app's view extensions, which R8 merged with kotlinx.coroutines' launch and CoroutineScope. The
 * other merged helper classes hand their safe-click members on to setSafeClickListener here.
 */
public final class CommonExtensions {

    /**
     * Least time between two clicks that both run the action, in milliseconds.
     */
    public static final long SAFE_CLICK_INTERVAL = 1000L;

    private CommonExtensions() {
    }

    /**
     * Runs action on a click, hiding the keyboard first; a click sooner than SAFE_CLICK_INTERVAL after
     * the last one that ran is ignored.
     */
    public static void setSafeClickListener(View view, Context context, Function0 action) {
        view.setOnClickListener(new ThrottledClickListener(context, SAFE_CLICK_INTERVAL, action::invoke));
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
