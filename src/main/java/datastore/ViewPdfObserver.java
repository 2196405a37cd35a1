package datastore;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reflection.FunctionBase;

/**
 * Observer of the viewer's fileUpdated state (kind 3): a PIN or name update sends a loading event
 * and then only this state, so the activity's progress dialog is dismissed here once the update is
 * stored. The fragment reloads the pages from the same state.
 */
public final class ViewPdfObserver extends FunctionBase implements Function1 {
    public final int kind;
    public final Object target;

    public ViewPdfObserver(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object updated) {
        ((ViewPdfActivity) this.target).dismissProgress();
        return Unit.INSTANCE;
    }
}
