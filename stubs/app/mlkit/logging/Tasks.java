// Minified name for a class R8 merged from com.google.android.gms.tasks.Tasks, kotlin's MapsKt and an
// outlined File.length call: each member hands on to the real one.
package app.mlkit.logging;

import com.google.android.gms.tasks.Task;

import java.io.File;

import kotlin.collections.MapsKt;

public final class Tasks {

    private Tasks() {
    }

    /* com.google.android.gms.tasks.Tasks.forResult */
    public static <T> Task<T> forResult(T result) {
        return com.google.android.gms.tasks.Tasks.forResult(result);
    }

    /* com.google.android.gms.tasks.Tasks.forException */
    public static <T> Task<T> forException(Exception exception) {
        return com.google.android.gms.tasks.Tasks.forException(exception);
    }

    /* MapsKt.mapCapacity */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /* File.length */
    public static long fileLength(File file) {
        return file.length();
    }
}
