/*
 * Rebuilds a folder named after a file model under the move target directory and fills it with
 * copies of a source folder's entries, as a coroutine body returning a Boolean. The source is a
 * same-named folder under the alternate directory when one exists, otherwise the model's own file
 * path. Any Exception yields false; reaching the end yields true.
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

public final class FileMoveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileModel fileModel;
    public final AppContextHolder dirs;

    public FileMoveTask(AppContextHolder appContextHolder, FileModel fileModel, Continuation continuation) {
        super(2, continuation);
        this.dirs = appContextHolder;
        this.fileModel = fileModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileMoveTask(this.dirs, this.fileModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileMoveTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = false;
        try {
            // Clearing an existing target first keeps entries from an earlier run from mixing with
            // the new ones.
            File file = new File((String) ((Lazy) this.dirs.moveTargetDir).getValue(), this.fileModel.getFileName());
            if (file.exists()) {
                FileDeleter.deleteRecursively(file);
            }
            File file2 = new File((String) ((Lazy) this.dirs.moveTargetDir).getValue(), this.fileModel.getFileName());
            if (!file2.exists()) {
                file2.mkdirs();
            }
            // Lookup order matters: altDir joined with the file name wins, so when both exist the
            // model's own path is never read.
            File src = new File((String) ((Lazy) this.dirs.altDir).getValue(), this.fileModel.getFileName());
            if (!src.exists()) {
                src = new File(this.fileModel.getFilePath());
            }
            List listFiles = CollectionUtils.listFiles(src);
            // A null listing copies nothing but the task still returns true.
            if (listFiles != null) {
                Iterator it = listFiles.iterator();
                while (it.hasNext()) {
                    File src2 = (File) it.next();
                    // Each top-level child of the source becomes a same-named entry directly
                    // inside the target.
                    FileDeleter.copyRecursively(src2, new File(file2, src2.getName()), false, 6);
                }
            }
            z = true;
        } catch (Exception e) {
            // a failed move is reported through the false result
        }
        return z;
    }
}
