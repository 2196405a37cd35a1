package config;

import android.app.Application;
import app.scan.OriginalSessionUseCase;
import state.AppContextHolder;
import java.util.Arrays;
import java.util.List;
import logging.Logger2;

/**
 * The PDF repository the view models are given: the application with the file helper and the
 * context holder it hands to the import use-cases.
 */
public final class ImportConfig {
    public final Application application;
    public final OriginalSessionUseCase fileHelper;
    public final AppContextHolder appHolder;

    /* Log tag of the import use-cases. */
    public final String tag = Logger2.tagFor("ImportConfig");

    /* The image types an import accepts as pages. */
    public final List<String> mimeTypes = Arrays.asList("image/jpeg", "image/jpg", "image/png");

    /* The document type whose pages an import extracts. */
    public final String mimeType = "application/pdf";

    public ImportConfig(Application application, OriginalSessionUseCase fileHelper, AppContextHolder appHolder) {
        this.application = application;
        this.fileHelper = fileHelper;
        this.appHolder = appHolder;
    }

    /*
     * The application the imports read content types and strings from.
     */
    public final Application getContext() {
        return this.application;
    }

    /*
     * The use-case that saves imported images as pages (and their originals).
     */
    public final OriginalSessionUseCase getOriginalUseCase() {
        return this.fileHelper;
    }
}
