/*
 * Saves scanned pages as documents, using two lazily resolved folder paths. Single-page JPEG
 * writes go through SaveBitmapToDocumentsJob, and whole-document exports go through
 * SaveDocumentJob. access$saveBitmapToFolder runs the page write through runOn on the background
 * dispatcher, while saveBitmapToFolder runs it on the calling thread. exportDocument$default fills
 * defaults from a bit mask and then hands everything to SaveDocumentJob on the same background
 * dispatcher.
 */
package app.scan;

import android.app.Application;
import android.graphics.Bitmap;

import app.bridge.UriBitmapLoader;
import kotlin.coroutines.Continuation;
import core.LazyValue;
import logging.CompositeLogger;
import logging.Logger2;
import scopes.TaskDispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;

public final class SaveDocumentUseCase {

    public final Application application;

    public final UriBitmapLoader repository;

    public final String tag;

    public final kotlin.Lazy<String> originalFolder;

    public final kotlin.Lazy<String> appDirFolder;

    public SaveDocumentUseCase(Application application, UriBitmapLoader uriBitmapLoader) {
        this.application = application;
        this.repository = uriBitmapLoader;
        Logger2 logger = CompositeLogger.logger;
        this.tag = Logger2.tagFor("SaveDocumentUseCase");
        // Index 0 backs originalFolder and index 1 backs appDirFolder.
        final OriginalDirectories originalDirs = new OriginalDirectories(this, 0);
        this.originalFolder = new LazyValue(originalDirs);
        final OriginalDirectories cacheDirs = new OriginalDirectories(this, 1);
        this.appDirFolder = new LazyValue(cacheDirs);
    }

    public static final Object access$saveBitmapToFolder(
            int i,
            Bitmap bitmap,
            SaveDocumentUseCase saveDocumentUseCase,
            File file,
            SuspendLambda continuationImpl) {
        // getClass() here only forces a null check on the use case before the work is passed on.
        saveDocumentUseCase.getClass();
        // The job is built with a null continuation; the caller's continuationImpl goes to runOn
        // together with the background dispatcher.
        return CollectionUtils.runOn(
                continuationImpl,
                TaskDispatchers.background,
                new SaveBitmapToDocumentsJob(
                        i,
                        bitmap,
                        saveDocumentUseCase,
                        file,
                        null));
    }

    public static Object exportDocument$default(
            SaveDocumentUseCase saveDocumentUseCase,
            ArrayList arrayList,
            ArrayList arrayList2,
            ArrayList arrayList3,
            String str,
            int i,
            String str2,
            Continuation continuation,
            int i2) {
        // Mask bits 1, 2 and 4 replace the three lists with null, and bit 16 sets quality to 100;
        // str and the title pass through as given. With i2 = 17 the first list is null, quality is
        // 100 and the rest are kept.
        ArrayList arrayList4 = (i2 & 1) != 0 ? null : arrayList;
        ArrayList arrayList5 = (i2 & 2) != 0 ? null : arrayList2;
        ArrayList arrayList6 = (i2 & 4) != 0 ? null : arrayList3;
        int i3 = (i2 & 16) != 0 ? 100 : i;
        String documentTitle = str2;
        saveDocumentUseCase.getClass();
        return CollectionUtils.runOn(
                continuation,
                TaskDispatchers.background,
                (s, c) -> new SaveDocumentJob(
                        arrayList6,
                        saveDocumentUseCase,
                        arrayList4,
                        str,
                        i3,
                        arrayList5,
                        documentTitle).execute((Continuation) c));
    }

    /**
     * Writes bitmap as the next numbered page of folder (SaveBitmapToDocumentsJob, run in place on
     * the caller's dispatcher); the written File, or null.
     */
    public static File saveBitmapToFolder(int quality, Bitmap bitmap, SaveDocumentUseCase saveDocumentUseCase, File folder) {
        return (File) new SaveBitmapToDocumentsJob(quality, bitmap, saveDocumentUseCase, folder, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final File saveBitmapToFolder(int quality, Bitmap bitmap, File folder) {
        // Instance form of the static writer above, with this as the use case.
        return saveBitmapToFolder(quality, bitmap, this, folder);
    }
}
