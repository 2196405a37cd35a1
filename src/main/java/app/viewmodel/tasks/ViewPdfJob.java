package app.viewmodel.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the page just cropped on the edit-pages screen: the cropped file at uri becomes the
 * preview bitmap and is posted to the page view.
 */
public final class ViewPdfJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditPdfViewModel viewModel;
    public final Uri uri;

    public ViewPdfJob(EditPdfViewModel viewModel, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewPdfJob(this.viewModel, this.uri, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewPdfJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A file that cannot be decoded leaves the page as it was.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = BitmapFactory.decodeFile(this.uri.getPath());
        if (bitmap != null) {
            this.viewModel.setPreviewBitmap(bitmap);
            this.viewModel.getError().postValue(bitmap);
        }
        return Unit.INSTANCE;
    }
}
