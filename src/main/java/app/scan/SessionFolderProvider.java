/*
 * Computes one of two session folder paths under the app's cache directory, creating the folders
 * as needed, and returns the path as a string from a no-argument function. Kind 0 gives
 * <cache>/Session/QuickScan, and any other kind gives <cache>/Session/Original.
 */
package app.scan;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import reflection.FunctionBase;

import java.io.File;

public final class SessionFolderProvider extends FunctionBase implements Function0 {
    public final int kind;
    public final OriginalSessionUseCase holder;

    public SessionFolderProvider(OriginalSessionUseCase holder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Both branches call folderPath, which does its own switch on kind.
        switch (this.kind) {
            case 0:
                return this.folderPath();
            default:
                return this.folderPath();
        }
    }

    /**
     * Each call checks for the folders and creates them again, so a folder removed between calls
     * is recreated on the next call.
     */
    public final String folderPath() {
        switch (this.kind) {
            case 0:{
                Application app = (Application) this.holder.application;
                // Throws if the holder's application is null, before any folder is touched.
                Intrinsics.checkNotNullParameter(app, "context");
                File file = new File(app.getCacheDir(), "Session");
                if (!file.exists()) {
                    file.mkdirs();
                }
                File quickScan = new File(file, "QuickScan");
                if (!quickScan.exists()) {
                    quickScan.mkdirs();
                }
                String absolutePath = quickScan.getAbsolutePath();
                // Checks the path is non-null before it is returned as a non-null String.
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return absolutePath;
            }
            // Any kind other than 0, not just 1, takes this branch and yields the Original folder.
            default:{
                Application app = (Application) this.holder.application;
                Intrinsics.checkNotNullParameter(app, "context");
                File file = new File(app.getCacheDir(), "Session");
                if (!file.exists()) {
                    file.mkdirs();
                }
                File original = new File(file, "Original");
                if (!original.exists()) {
                    original.mkdirs();
                }
                String absolutePath = original.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return absolutePath;
            }
        }
    }
}
