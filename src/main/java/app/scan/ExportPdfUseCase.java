package app.scan;

import android.app.Application;

import app.bridge.UriBitmapLoader;
import logging.CompositeLogger;
import logging.Logger2;

/**
 * Holds the application, the URI bitmap loader and a log tag for this use case. It declares no
 * methods of its own.
 */
public final class ExportPdfUseCase {
    public final Application application;
    public final Application context;
    public final UriBitmapLoader repository;
    public final String tag;

    public ExportPdfUseCase(Application application, UriBitmapLoader uriBitmapLoader) {
        this.application = application;
        this.context = application;
        this.repository = uriBitmapLoader;
        Logger2 logger = CompositeLogger.logger;
        this.tag = Logger2.tagFor("ExportPdfUseCase");
    }

    /**
     * The page image behind uri, turned upright by its EXIF orientation (app.scan.UriBitmapLoader,
     * run in place on the caller's dispatcher); null when it cannot be read.
     */
    public final android.graphics.Bitmap loadBitmap(android.net.Uri uri) {
        return (android.graphics.Bitmap) new app.scan.UriBitmapLoader(new OriginalSessionUseCase(this.application), uri, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Writes bitmap as a JPEG over file (a filtered page replaces the page file); the file's uri,
     * or null when writing fails.
     */
    public final android.net.Uri saveBitmapToFile(android.graphics.Bitmap bitmap, java.io.File file) {
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, stream);
            return android.net.Uri.fromFile(file);
        } catch (Exception e) {
            Logger2.log(this.tag, "saveBitmapToFile: " + e.getMessage());
            return null;
        }
    }
}
