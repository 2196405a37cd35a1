package app.scan;

import android.app.Application;
import data.FileRepository;

/**
 * Holds the application, a FileRepository, and the fixed message text for a move that fails.
 */
public final class FileMoveHelper {
    public final FileRepository errorSink;
    public final Application application;
    public final String errorMessage;

    public FileMoveHelper(Application application, FileRepository resource) {
        this.application = application;
        this.errorSink = resource;
        this.errorMessage = "Something went wrong, file not moved";
    }

    /**
     * The local repository the move task inserts the moved file's row through.
     */
    public final FileRepository getLocalRepository() {
        return this.errorSink;
    }
}
