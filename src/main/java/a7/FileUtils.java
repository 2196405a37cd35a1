package a7;

import java.io.File;

/**
 * File helpers of the document view models.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Total size of the given page files in megabytes, as stored in a document row (fSize).
     */
    public static double sizeOf(File[] files) {
        double totalSize = 0.0d;
        for (File file : files) {
            totalSize += (file.exists() ? file.length() : 0.0d) / 1024 / 1024;
        }
        return totalSize;
    }
}
