/*
 * Copies the entries of a file model's source folder into a freshly emptied folder of the same
 * name under the copy target directory, as a coroutine body that returns a Boolean. create and
 * invoke rebuild the task from the captured directory holder and file model, then run
 * invokeSuspend with Unit. Any Exception while deleting, creating or copying ends the work and
 * yields false.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import kotlin.Lazy;
import kotlin.Unit;
import files.FileDeleter;
import kotlin.jvm.functions.Function2;
import state.AppContextHolder;
import kotlinx.coroutines.CoroutineScope;
import util.CollectionUtils;
import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class FileCopyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileModel fileModel;
    public final AppContextHolder dirs;

    public FileCopyTask(AppContextHolder appContextHolder, FileModel fileModel, Continuation continuation) {
        super(2, continuation);
        this.dirs = appContextHolder;
        this.fileModel = fileModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileCopyTask(this.dirs, this.fileModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileCopyTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = false;
        try {
            // The target is copyTargetDir joined with the model's file name; whatever already sits
            // there is deleted recursively so entries from an earlier copy do not survive.
            File file = new File((String) ((Lazy) this.dirs.copyTargetDir).getValue(), this.fileModel.getFileName());
            if (file.exists()) {
                FileDeleter.deleteRecursively(file);
            }
            // Same path as above, built again after the delete; mkdirs recreates it along with any
            // missing parents.
            File file2 = new File((String) ((Lazy) this.dirs.copyTargetDir).getValue(), this.fileModel.getFileName());
            if (!file2.exists()) {
                file2.mkdirs();
            }
            File src = new File(this.fileModel.getFilePath());
            List listFiles = CollectionUtils.listFiles(src);
            // A null listing skips the loop, and the task still returns true with an empty target
            // folder.
            if (listFiles != null) {
                Iterator it = listFiles.iterator();
                while (it.hasNext()) {
                    File src2 = (File) it.next();
                    // Each top-level child of the source is copied under its own name directly
                    // inside the target.
                    FileDeleter.copyRecursively(src2, new File(file2, src2.getName()), false, 6);
                }
            }
            z = true;
        } catch (Exception e) {
            // a failed copy is reported through the false result
        }
        return z;
    }
}
