package tasks;

import android.content.Intent;
import android.net.Uri;
import app.viewmodel.tasks.ExtractPdfImagesTask;
import app.viewmodel.tasks.LoadSelectedImagesTask;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Imports a file shared from another app into the new-document editor, through the same
 * reader as the editor's gallery pick (LoadSelectedImagesTask) with the uri as the intent data.
 */
public final class SharedUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Uri uri;
    public final CreateNewPdfViewModel viewModel;

    public SharedUriCoroutine(Uri uri, CreateNewPdfViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SharedUriCoroutine(this.uri, this.viewModel, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SharedUriCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // A PDF goes to page extraction, which asks for the password of a protected one.
            boolean isPdf = "application/pdf".equals(this.viewModel.application.getContentResolver().getType(this.uri));
            Object step = isPdf ? new ExtractPdfImagesTask(this.viewModel, this.uri).run(this)
                    : new LoadSelectedImagesTask(this.viewModel, new Intent().setData(this.uri)).run(this);
            if (step == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
