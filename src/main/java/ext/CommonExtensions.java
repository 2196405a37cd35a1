package ext;

import android.content.Context;
import android.view.View;

import app.utils.ThrottledClickListener;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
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
     * BuildersKt.launch; bit 1 of defaults leaves the context out, bit 2 the start (CoroutineStart
     * by ordinal).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    /**
     * CoroutineScopeKt.CoroutineScope.
     */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
