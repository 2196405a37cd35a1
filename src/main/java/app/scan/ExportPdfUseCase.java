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
}
