/*
 * Provides image-saving helpers for a scan session: two lazy folder paths, next-free JPEG naming,
 * a background save entry point and a direct image decoder. The save jobs in this package read
 * originalFolder and appDirFolder for their base paths. They call nextFreeJpg or nextFreeJpgCopy
 * to pick a file name that does not yet exist. saveBitmapAsync fills default arguments from a bit
 * mask and hands the work to SaveImageCoroutine on the background dispatcher.
 */
package app.scan;

import android.app.Application;
import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import core.LazyValue;
import logging.CompositeLogger;
import logging.Logger2;
import scopes.TaskDispatchers;
import utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;

public final class OriginalSessionUseCase {
    public final Application application;
    public final LazyValue appDirFolder;
    public final LazyValue originalFolder;
    public final String tag;

    public OriginalSessionUseCase(Application application) {
        this.application = application;
        Logger2 logger = CompositeLogger.logger;
        this.tag = Logger2.tagFor("OriginalSessionUseCase");
        // Index 1 backs originalFolder and index 0 backs appDirFolder.
        final CacheDirectories cacheDirs = new CacheDirectories(this, 1);
        this.originalFolder = new LazyValue(cacheDirs);
        final CacheDirectories appDirCacheDirs = new CacheDirectories(this, 0);
        this.appDirFolder = new LazyValue(appDirCacheDirs);
    }

    /**
     * Starts at name i+1 and recurses until it finds a free name. With 1.jpg and 2.jpg present and
     * i = 0, it checks 1.jpg, then 2.jpg, and returns 3.jpg. Each taken name adds one level of
     * recursion.
     */
    public static File nextFreeJpg(File file, int i) {
        File file2 = new File(file, (i + 1) + ".jpg");
        if (file2.exists()) {
            return nextFreeJpg(file, i + 1);
        }
        return file2;
    }

    /**
     * Same search as nextFreeJpg; SaveToOriginalFolderJob uses this one for the original-folder
     * copies.
     */
    public static File nextFreeJpgCopy(File file, int i) {
        File file2 = new File(file, (i + 1) + ".jpg");
        if (file2.exists()) {
            return nextFreeJpgCopy(file, i + 1);
        }
        return file2;
    }

    public static Object saveBitmapAsync(OriginalSessionUseCase originalSessionUseCase, Bitmap bitmap, ArrayList bitmaps, String str, Continuation continuation, int i) {
        // Bits of i mark arguments to default: bit 1 makes the bitmap null, bit 2 gives a new
        // empty list and bit 4 gives a null folder name. With i = 6 the bitmap is kept and the
        // other two are defaulted.
        Bitmap bitmap2 = (i & 1) != 0 ? null : bitmap;
        ArrayList bitmapList = (i & 2) != 0 ? new ArrayList() : bitmaps;
        String folderName = (i & 4) != 0 ? null : str;
        originalSessionUseCase.getClass();
        // The save runs inside a SaveImageCoroutine, handed to runOn together with the caller's
        // continuation and TaskDispatchers.background.
        return CollectionUtils.runOn(
                continuation,
                TaskDispatchers.background,
                (s, c) -> new SaveImageCoroutine(
                        folderName,
                        bitmap2,
                        originalSessionUseCase,
                        bitmapList).execute((Continuation) c));
    }

    /**
     * Decodes the image behind uri; null when it cannot be read.
     */
    public final Bitmap loadBitmap(android.net.Uri uri) {
        // try-with-resources closes the stream whether decoding succeeds or throws. A null stream
        // from the resolver gives null without any decoding.
        try (java.io.InputStream stream = this.application.getContentResolver().openInputStream(uri)) {
            return stream != null ? android.graphics.BitmapFactory.decodeStream(stream) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
