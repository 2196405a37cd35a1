/*
 * Builds the share dialog's name text, then switches to the main dispatcher to apply it:
 * invokeSuspend fills an ObjectHolder from fileModel or files and passes it with binding to
 * ApplyInputFilterContinuation inside withContext.
 */
package app.listeners;

import app.ui.binding.SaveFileBindingBase;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import java.io.File;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import reflection.ObjectHolder;

/**
 * Fills the share dialog's name field: the one document's name, or the names of the chosen
 * folders joined by ", ".
 */
public final class FileNamesJoinTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FileModel fileModel;
    public final ArrayList files;
    public final SaveFileBindingBase binding;

    public FileNamesJoinTask(FileModel fileModel, ArrayList files, SaveFileBindingBase binding, Continuation continuation) {
        super(2, continuation);
        this.fileModel = fileModel;
        this.files = files;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileNamesJoinTask(this.fileModel, this.files, this.binding, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileNamesJoinTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The text is set on the main thread by ApplyInputFilterContinuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A resumption after withContext lands here; a failure is rethrown, otherwise the task
        // ends.
        if (this.label != 0) {
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(obj);
        // If fileModel and files are both null, value is never assigned and the holder is passed
        // on as created.
        ObjectHolder text = new ObjectHolder();
        // fileModel takes precedence; files is read only when fileModel is null.
        if (this.fileModel != null) {
            text.value = this.fileModel.getFileName();
        } else if (this.files != null) {
            StringBuilder names = new StringBuilder();
            for (Object file : this.files) {
                // The separator goes only before the second and later names: a.pdf and b.pdf give
                // "a.pdf, b.pdf", and an empty list gives "".
                if (names.length() > 0) {
                    names.append(", ");
                }
                // Each element must be a File, or the cast throws ClassCastException.
                names.append(((File) file).getName());
            }
            text.value = names.toString();
        }
        // Set before withContext so that resuming ends the task instead of building the text
        // again.
        this.label = 1;
        if (BuildersKt.withContext(Dispatchers.getMain(), new ApplyInputFilterContinuation(this.binding, text, null), this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
