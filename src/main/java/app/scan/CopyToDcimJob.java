/*
 * Copies every file directly inside a scanned document's folder into a public DCIM folder named
 * after the app, under a further folder named after the document. It is a two-argument suspend
 * lambda: create binds a fresh copy to a continuation and invoke runs invokeSuspend at once, so
 * the copy happens without suspending. A failure while copying one file is logged and flagged, and
 * the loop goes on. The result is a SuccessResult holding true, or an ErrorResult with code 100
 * carrying the exception message or the repository's fallback error.
 */
package app.scan;

import android.app.Application;
import android.os.Environment;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.CompositeLogger;
import logging.Logger2;
import data.FileRepository;
import app.utils.ErrorResult;
import app.utils.SuccessResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import utils.CollectionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public final class CopyToDcimJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileModel $item;
    public final FileRepository this$0;

    public CopyToDcimJob(
            FileRepository fileRepository,
            FileModel fileModel,
            Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.$item = fileModel;
        this.this$0 = fileRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyToDcimJob(this.this$0, this.$item, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CopyToDcimJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any file work starts.
        ResultKt.throwOnFailure(obj);

        try {
            File file = new File(this.$item.getFilePath());
            File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    ((Application) this.this$0.application).getString(R.string.app_name));
            if (!file2.exists()) {
                // The app-named DCIM folder is created with any missing parents before the
                // per-document folder is placed inside it.
                file2.mkdirs();
            }
            File file3 = new File(file2, this.$item.getFileName());
            if (!file3.exists()) {
                // file3 is made a directory named after the document, not a file; each child is
                // copied into it under its own name.
                file3.mkdirs();
            }
            boolean bl = false;
            // When listChildren gives null the loop is skipped and the result is still success.
            List<File> listChildren = CollectionUtils.listChildren(file);
            if (listChildren != null) {
                for (File file4 : listChildren) {
                    String fileName = file4.getName();
                    String filePath = file4.getAbsolutePath();
                    FileInputStream fileInputStream = new FileInputStream(filePath);
                    FileOutputStream fileOutputStream;
                    try {
                        // If the destination cannot be opened, the input stream is closed first
                        // and the exception goes to the outer catch, which ends the whole copy
                        // with that error.
                        fileOutputStream = new FileOutputStream(file3.getPath() + "/" + fileName);
                    } catch (Exception e) {
                        fileInputStream.close();
                        throw e;
                    }
                    try {
                        // Copies in 4096-byte chunks until read returns -1; a 10,000-byte file
                        // takes writes of 4096, 4096 and 1808 bytes.
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int bytesRead = fileInputStream.read(buffer);
                            if (bytesRead == -1) break;
                            fileOutputStream.write(buffer, 0, bytesRead);
                        }
                        fileOutputStream.flush();
                    } catch (Exception e) {
                        Logger2 logger = CompositeLogger.logger;
                        Logger2.log(
                                (String) this.this$0.tag,
                                e.getMessage() != null ? e.getMessage() : "");
                        // A failed copy only marks the run as failed; both streams are still
                        // closed and the remaining files are still copied.
                        bl = true;
                    }
                    fileInputStream.close();
                    fileOutputStream.close();
                }
                if (bl) {
                    // Any flagged file turns the whole run into an error, even if the other files
                    // were copied.
                    return new ErrorResult(100, (String) this.this$0.fallbackError);
                }
            }
            return new SuccessResult(Boolean.TRUE);
        } catch (Exception e) {
            Logger2 logger = CompositeLogger.logger;
            Logger2.log(
                    (String) this.this$0.tag,
                    e.getMessage() != null ? e.getMessage() : "");
            // A null exception message falls back to the repository's fallbackError text.
            String error = e.getMessage() != null ? e.getMessage() : (String) this.this$0.fallbackError;
            return new ErrorResult(100, error);
        }
    }
}
