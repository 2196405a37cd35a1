package app.scan;

import android.graphics.Bitmap;

import com.google.android.gms.internal.play_billing.u2_2;

import continuations.TaskContinuation;
import core.LazyProperty;
import core.NoValue;
import functions.TwoArgFunction;
import holders.AppContextHolder;
import logging.CompositeLogger;
import logs.Logger;
import tasks.SuspendTask;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the bitmap at JPEG quality 100 into the holder's original folder plus folderName. It
 * returns the File, or null if anything throws.
 */
public final class SaveToOriginalSessionJob extends SuspendTask implements TwoArgFunction {
    public final AppContextHolder holder;
    public final String $folderName;
    public final Bitmap $bitmap;

    public SaveToOriginalSessionJob(
            Bitmap bitmap,
            AppContextHolder holder,
            String str,
            TaskContinuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.$folderName = str;
        this.$bitmap = bitmap;
    }

    @Override
    public final TaskContinuation create(Object obj, TaskContinuation continuation) {
        return new SaveToOriginalSessionJob(
                this.$bitmap, this.holder, this.$folderName, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveToOriginalSessionJob) create(coroutineScope, (TaskContinuation) continuation))
                .invokeSuspend(NoValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u2_2.B(obj);
        File file = null;
        try {
            File file2 = new File((String) ((LazyProperty) this.holder.originalFolder).getValue(), this.$folderName);
            if (!file2.exists()) {
                file2.mkdirs();
            }
            File[] listFiles = file2.listFiles();
            int count = 0;
            if (listFiles != null) {
                count = listFiles.length;
            }
            // The name is the entry count plus one, with no existence probe. With 2.jpg and 3.jpg
            // present the count is 2, so 3.jpg is replaced.
            file = new File(file2, (count + 1) + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The bitmap is not recycled here, so the caller still owns it after the write.
            this.$bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            Logger logger = CompositeLogger.logger;
            Logger.log(
                    (String) this.holder.tag,
                    "saveInToOriginalFolder: " + e.getMessage());
            file = null;
        }
        return file;
    }
}
