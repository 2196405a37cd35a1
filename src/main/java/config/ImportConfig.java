package config;

import android.app.Application;
import app.scan.OriginalSessionUseCase;
import state.AppContextHolder;

/**
 * The PDF repository the view models are given: the application with the file helper and the
 * context holder it hands to the import use-cases.
 */
public final class ImportConfig {
    public final Application application;
    public final OriginalSessionUseCase fileHelper;
    public final AppContextHolder contextHolder;

    public ImportConfig(Application application, OriginalSessionUseCase fileHelper, AppContextHolder contextHolder) {
        this.application = application;
        this.fileHelper = fileHelper;
        this.contextHolder = contextHolder;
    }
}
