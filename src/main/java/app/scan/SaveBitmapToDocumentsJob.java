/*
 * Writes a bitmap as the next numbered JPEG in a given folder, at a chosen quality. It is a
 * two-argument suspend lambda whose invoke runs the write at once. The bitmap is recycled after a
 * successful write. The written File is returned, or null after any exception, which is logged
 * under SaveDocumentUseCase's tag.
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

public final class SaveBitmapToDocumentsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $quality;
    public final Bitmap $bmp;
    public final SaveDocumentUseCase this$0;
    public final File $folder;

    public SaveBitmapToDocumentsJob(
            int i,
            Bitmap bitmap,
            SaveDocumentUseCase saveDocumentUseCase,
            File file,
            Continuation continuation) {
        super(2, continuation);
        this.$folder = file;
        this.$bmp = bitmap;
        this.$quality = i;
        this.this$0 = saveDocumentUseCase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapToDocumentsJob(
                this.$quality, this.$bmp, this.this$0, this.$folder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveBitmapToDocumentsJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File file = null;
        try {
            File file2 = this.$folder;
            File[] listFiles = file2.listFiles();
            int count = 0;
            if (listFiles != null) {
                count = listFiles.length;
            }
            // The name is the folder's entry count plus one, counting every entry: a folder
            // holding 1.jpg, 2.jpg and one other file gives 4.jpg. A path that lists as null gives
            // 1.jpg.
            file = new File(file2, (count + 1) + ".jpg");
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // $quality goes straight to compress, which takes JPEG quality from 0 to 100.
                this.$bmp.compress(Bitmap.CompressFormat.JPEG, this.$quality, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            // Recycling frees the pixels, so the caller must not use the bitmap after a successful
            // save. If the write throws, this line is skipped and the bitmap stays usable.
            this.$bmp.recycle();
        } catch (Exception e) {
            Logger2 logger = CompositeLogger.logger;
            Logger2.log(
                    this.this$0.tag,
                    "saveInToOriginalFolder: " + e.getMessage());
            // Any failure returns null, even when a file with the chosen name was already opened.
            file = null;
        }
        return file;
    }
}
