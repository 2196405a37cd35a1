// Stand-in for a Firebase Crashlytics session internal that R8 merged into app.exec.DataCallable's
// kinds 6 to 8: only the members those lines name.
package storage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImportConfig {
    public Object dirCache;
    public Object dirImages;
    public Object dirTemp;

    public static List listFiles(File[] files) {
        return files == null ? new ArrayList() : Arrays.asList(files);
    }
}
