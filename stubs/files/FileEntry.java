// Stand-in for a Firebase internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package files;

import java.io.File;

public class FileEntry {
    public String name;
    public File file;
}
