/*
 * Calls SaveRawTextCoroutineKt.saveRawText once with a ViewPdfViewModel, the text and a document
 * id, packaged as a suspend lambda over a scope and a continuation. invoke runs a fresh copy built
 * by create, and label in invokeSuspend ensures the save starts at most once per instance.
 */
package app.viewmodel.tasks;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Writes recognised text to a .txt file for sharing (saveRawText).
 */
public final class SaveRawTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ViewPdfViewModel viewModel;
    /**
     * Passed unchanged to saveRawText together with docId; create copies both strings into each
     * new instance.
     */
    public final String pdfText;
    public final String docId;

    public SaveRawTextCoroutine(ViewPdfViewModel viewModel, String pdfText, String docId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.pdfText = pdfText;
        this.docId = docId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveRawTextCoroutine(this.viewModel, this.pdfText, this.docId, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the given continuation and starts it at once with Unit as its
        // input.
        return ((SaveRawTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Recorded before the call because this instance is the callee's continuation, and a
            // resume arrives back in invokeSuspend, where label 1 skips the save.
            this.label = 1;
            if (SaveRawTextCoroutineKt.saveRawText(this.viewModel, this.pdfText, this.docId, this) == suspended) {
                return suspended;
            }
        } else {
            // On resume the save's result is only checked for failure and is not returned.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
