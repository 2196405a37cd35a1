/*
 * Runnable that performs one deferred action on the result screen, chosen by action. Actions 0 to
 * 2 dismiss progress and 3 to 5 finish the activity. Action 6 posts a follow-up runnable with
 * action 7 to sourceFrame. Any other value launches ResultActivityCoroutine on the IO dispatcher.
 * Instances are handed to handlers and views, which run them later on their own queues.
 */
package app.listeners;

import app.ui.binding.CropBindingBase;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;
import kotlinx.coroutines.Dispatchers;
import util.CollectionUtils;

public final class ResultActionRunnable implements Runnable {
    public final int action;
    public final ResultActivity activity;

    public ResultActionRunnable(ResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ResultActivity activity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.dismissProgress();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.dismissProgress();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.dismissProgress();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 5:
                // Unlike the other cases, this one finishes the activity without the null check.
                activity.finish();
                return;
            case 6: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CropBindingBase binding = activity.getBinding();
                // Runs the background work once the view has been laid out
                ResultActionRunnable next = new ResultActionRunnable(activity, 7);
                // post queues the new runnable on the view's message queue instead of running it
                // now. Action 7 then starts the coroutine from there.
                binding.sourceFrame.post(next);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // ResultActivityCoroutine starts in a scope made for the IO dispatcher, off the
                // main thread.
                CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getIO()), null, 0, new ResultActivityCoroutine(activity, null), 3);
                return;
        }
    }
}
