package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shares the page images of the given document folders from the home screen through a chooser
 * (shareImagesList).
 */
public final class ShareFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final HomeActivity activity;
    public final ArrayList files;

    public ShareFilesCoroutine(HomeActivity activity, ArrayList files, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.files = files;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareFilesCoroutine(this.activity, this.files, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareFilesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (ShareImagesListCoroutineKt.shareImagesList(this.activity, this.files, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
