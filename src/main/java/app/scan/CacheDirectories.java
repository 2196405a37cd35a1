/*
 * Supplies, as a no-argument function, the absolute path of a session folder under the app cache
 * directory, creating it when missing. The kind given to the constructor picks the folder: 0 gives
 * one named subfolder of cacheDir/Session, and any other value gives cacheDir/Session/Original.
 * The holder only provides the application context.
 */
package app.scan;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import java.io.File;
import reflection.FunctionBase;

public final class CacheDirectories extends FunctionBase implements Function0 {
    public final int kind;
    public final OriginalSessionUseCase holder;

    public CacheDirectories(OriginalSessionUseCase originalSessionUseCase, int i) {
        super(0);
        this.kind = i;
        this.holder = originalSessionUseCase;
    }

    @Override
    public final Object invoke() {
        // Both cases call save, which does its own switch on kind, so invoke returns exactly what
        // save would.
        switch (this.kind) {
            case 0:
                return save();
            default:
                return save();
        }
    }

    public final String save() {
        String absolutePath;
        switch (this.kind) {
            case 0:
                Context context = this.holder.application;
                Intrinsics.checkNotNullParameter(context, "context");
                File file = new File(context.getCacheDir(), "Session");
                if (!file.exists()) {
                    // The result of mkdirs is not checked, so the path is returned whether or not
                    // the folder now exists.
                    file.mkdirs();
                }
                File file2 = new File(file, "QuickScan");
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                absolutePath = file2.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return absolutePath;
            default:
                Context context2 = this.holder.application;
                Intrinsics.checkNotNullParameter(context2, "context");
                File file3 = new File(context2.getCacheDir(), "Session");
                if (!file3.exists()) {
                    file3.mkdirs();
                }
                File file4 = new File(file3, "Original");
                if (!file4.exists()) {
                    file4.mkdirs();
                }
                // Example: kind 1, 2 or -1 all reach this branch and return the path ending in
                // cache/Session/Original.
                absolutePath = file4.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return absolutePath;
        }
    }
}
