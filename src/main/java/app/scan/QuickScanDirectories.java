/*
 * Returns, as a no-argument function, the absolute path of one of three app folders and creates it
 * if needed, with the kind given at construction choosing which. Kind 0 is a named subfolder of
 * cacheDir/Session, kind 1 is filesDir/Original, and every other kind is
 * cacheDir/Session/Original. The holder provides the Application through its application field.
 */
package app.scan;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import java.io.File;
import reflection.FunctionBase;
import state.AppContextHolder;

public final class QuickScanDirectories extends FunctionBase implements Function0 {
    public final int kind;
    public final AppContextHolder holder;

    public QuickScanDirectories(AppContextHolder appContextHolder, int i) {
        super(0);
        this.kind = i;
        this.holder = appContextHolder;
    }

    @Override
    public final Object invoke() {
        // All three cases call save, which switches on kind again, so the returned path depends
        // only on kind.
        switch (this.kind) {
            case 0:
                return save();
            case 1:
                return save();
            default:
                return save();
        }
    }

    public final String save() {
        String absolutePath;
        switch (this.kind) {
            case 0:
                Application application = (Application) this.holder.application;
                Intrinsics.checkNotNullParameter(application, "context");
                File file = new File(application.getCacheDir(), "Session");
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file2 = new File(file, "QuickScan");
                if (!file2.exists()) {
                    // The result of mkdirs is not checked; the path is returned whether or not
                    // creation succeeded.
                    file2.mkdirs();
                }
                absolutePath = file2.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return absolutePath;
            case 1:
                Application context = (Application) this.holder.application;
                Intrinsics.checkNotNullParameter(context, "context");
                // Unlike the other kinds this folder sits under filesDir, which the system does
                // not clear the way it can clear the cache directory, so its contents outlast
                // cache cleanup.
                File original = new File(context.getFilesDir(), "Original");
                if (!original.exists()) {
                    original.mkdirs();
                }
                absolutePath = original.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return absolutePath;
            default:
                // Example: kinds 2, 3 or -1 all reach this branch and give
                // cacheDir/Session/Original.
                Application application2 = (Application) this.holder.application;
                Intrinsics.checkNotNullParameter(application2, "context");
                File file3 = new File(application2.getCacheDir(), "Session");
                if (!file3.exists()) {
                    file3.mkdirs();
                }
                File file4 = new File(file3, "Original");
                if (!file4.exists()) {
                    file4.mkdirs();
                }
                absolutePath = file4.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return absolutePath;
        }
    }
}
