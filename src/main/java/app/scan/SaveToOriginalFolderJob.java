/*
 * Saves a bitmap as a full-quality JPEG in a named subfolder of the original-images path. It is a
 * two-argument suspend lambda whose invoke runs the write at once. The subfolder is created if
 * missing, and OriginalSessionUseCase.nextFreeJpgCopy picks the first free number after the entry
 * count. The written File is returned, or null after any exception, which is logged with the
 * saveInToOriginalFolder prefix.
 */
package app.scan;

import android.graphics.Bitmap;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.CompositeLogger;
import logging.Logger2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveToOriginalFolderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $folderName;
    public final Bitmap $filter;
    public final OriginalSessionUseCase this$0;

    public SaveToOriginalFolderJob(
            Bitmap filter,
            OriginalSessionUseCase originalSessionUseCase,
            String str,
            Continuation continuation) {
        super(2, continuation);
        this.this$0 = originalSessionUseCase;
        this.$folderName = str;
        this.$filter = filter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveToOriginalFolderJob(
                this.$filter, this.this$0, this.$folderName, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveToOriginalFolderJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File file = null;
        try {
            // originalFolder is a lazy base path; reading it here resolves the value before
            // folderName is joined under it.
            File file2 = new File((String) this.this$0.originalFolder.getValue(), this.$folderName);
            if (!file2.exists()) {
                file2.mkdirs();
            }
            File[] listFiles = file2.listFiles();
            // A subfolder with 4 entries starts the search at 5.jpg and returns the first number
            // that is not taken.
            File nextFreeJpgCopy = OriginalSessionUseCase.nextFreeJpgCopy(file2, listFiles != null ? listFiles.length : 0);
            FileOutputStream fileOutputStream = new FileOutputStream(nextFreeJpgCopy);
            try {
                this.$filter.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                // Closing in finally releases the file even if compress or flush throws.
                fileOutputStream.close();
            }
            // file is assigned only after the stream is closed, so a failure anywhere above
            // returns null.
            file = nextFreeJpgCopy;
        } catch (Exception e) {
            Logger2 logger = CompositeLogger.logger;
            Logger2.log(
                    this.this$0.tag,
                    "saveInToOriginalFolder: " + e.getMessage());
        }
        return file;
    }
}
