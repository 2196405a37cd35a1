/*
 * Continuation that resumes ResultActivity.processBitmapAsync. invokeSuspend stores the incoming
 * result and sets the top bit of suspendFlags. It then calls processBitmapAsync again, passing
 * this object as the continuation and null, 0, 0 for the other arguments.
 */
package app.listeners;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public ResultActivity owner;
    public Object result;
    public int suspendFlags;
    public final ResultActivity this$0;

    public ResultContinuation(ResultActivity resultActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = resultActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return ResultActivity.processBitmapAsync(this.this$0, null, 0, 0, this);
    }
}
