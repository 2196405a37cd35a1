// Stand-in for a Firebase Crashlytics session internal that R8 merged into app.exec.DataCallable's
// kinds 6 to 8: only the members those lines name.
package session;

import java.io.File;
import java.io.FilenameFilter;

public class FileNameFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
