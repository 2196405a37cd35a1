/*
 * Saves a bitmap as a full-quality JPEG in a named subfolder of the original-images path, picking
 * the next free number with its own loop. It is a two-argument suspend lambda: create binds a copy
 * to a continuation, and invoke runs invokeSuspend straight away. The result is the written File,
 * or null after any exception, which is logged under the holder's tag.
 */
package app.scan;

import android.graphics.Bitmap;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.CompositeLogger;
import logging.Logger2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveToOriginalSessionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OriginalSessionUseCase holder;
    public final String $folderName;
    public final Bitmap $bitmap;

    public SaveToOriginalSessionJob(
            Bitmap bitmap,
            OriginalSessionUseCase holder,
            String str,
            Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.$folderName = str;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveToOriginalSessionJob(
                this.$bitmap, this.holder, this.$folderName, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveToOriginalSessionJob) create(coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File file = null;
        try {
            // The holder's originalFolder is read as a Lazy for the base path; the named subfolder
            // is created with its parents when absent.
            File file2 = new File((String) ((Lazy) this.holder.originalFolder).getValue(), this.$folderName);
            if (!file2.exists()) {
                file2.mkdirs();
            }
            File[] listFiles = file2.listFiles();
            int count = 0;
            // listFiles gives null for a path that is not a readable directory, which leaves the
            // count at 0 so the search starts at 1.jpg.
            if (listFiles != null) {
                count = listFiles.length;
            }
            // The name is the entry count plus one, moved past any name that already exists, so
            // an existing image is never replaced.
            file = new File(file2, (count + 1) + ".jpg");
            // Example: with 1.jpg, 2.jpg and one other file the count is 3, so 4.jpg is tried and
            // used if it is free.
            while (file.exists()) {
                count++;
                file = new File(file2, (count + 1) + ".jpg");
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                this.$bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                // The stream is closed in finally, so a compress that throws still releases the
                // file.
                fileOutputStream.close();
            }
        } catch (Exception e) {
            Logger2 logger = CompositeLogger.logger;
            Logger2.log(
                    (String) this.holder.tag,
                    "saveInToOriginalFolder: " + e.getMessage());
            // file already points at the chosen name, so it is reset here to stop a failed write
            // from being reported as saved.
            file = null;
        }
        return file;
    }
}
