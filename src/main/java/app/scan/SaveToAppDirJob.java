/*
 * Saves a bitmap as a full-quality JPEG in a named subfolder of the app-directory path. It is a
 * two-argument suspend lambda that invoke runs at once. The subfolder is created if missing, and
 * OriginalSessionUseCase.nextFreeJpg picks a name that is not yet taken. The written File is
 * returned, or null after any exception, which is logged under the use case's tag.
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

public final class SaveToAppDirJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $folderName;
    public final Bitmap $bitmap;
    public final OriginalSessionUseCase this$0;

    public SaveToAppDirJob(
            Bitmap bitmap,
            OriginalSessionUseCase originalSessionUseCase,
            String str,
            Continuation continuation) {
        super(2, continuation);
        this.this$0 = originalSessionUseCase;
        this.$folderName = str;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveToAppDirJob(
                this.$bitmap, this.this$0, this.$folderName, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveToAppDirJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File file = null;
        try {
            // Reading appDirFolder resolves the lazy base path, and folderName is joined under it.
            File file2 = new File((String) this.this$0.appDirFolder.getValue(), this.$folderName);
            if (!file2.exists()) {
                file2.mkdirs();
            }
            File[] listFiles = file2.listFiles();
            // The search starts after the entry count: with 2 entries it tries 3.jpg, and moves on
            // to 4.jpg if 3.jpg already exists.
            File nextFreeJpg = OriginalSessionUseCase.nextFreeJpg(file2, listFiles != null ? listFiles.length : 0);
            try (FileOutputStream fileOutputStream = new FileOutputStream(nextFreeJpg)) {
                // Quality 100 is the highest JPEG quality compress accepts.
                this.$bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            // file is set only after compress and close finish, so any failure leaves it null.
            file = nextFreeJpg;
        } catch (Exception e) {
            Logger2 logger = CompositeLogger.logger;
            Logger2.log(
                    this.this$0.tag,
                    "saveInToAppDir: " + e.getMessage());
        }
        return file;
    }
}
