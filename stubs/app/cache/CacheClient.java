// Stand-in for a Firebase internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package app.cache;

import tasks.ResultTask;

public class CacheClient {
    public ResultTask load() {
        return new ResultTask();
    }
}
