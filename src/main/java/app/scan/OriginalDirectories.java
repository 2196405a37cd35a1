/*
 * Gives, as a no-argument function, the absolute path of an Original folder and creates it when
 * missing. Kind 0 selects filesDir/Original in the app's persistent files area; any other kind
 * selects cacheDir/Session/Original, which the system may clear along with the cache. The holder
 * only supplies the application context.
 */
package app.scan;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import java.io.File;
import reflection.FunctionBase;

public final class OriginalDirectories extends FunctionBase implements Function0 {
    public final int kind;
    public final SaveDocumentUseCase holder;

    public OriginalDirectories(SaveDocumentUseCase saveDocumentUseCase, int i) {
        super(0);
        this.kind = i;
        this.holder = saveDocumentUseCase;
    }

    @Override
    public final Object invoke() {
        // Both cases delegate to save, which repeats the switch on kind and does the work.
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
                File file = new File(context.getFilesDir(), "Original");
                // The result of mkdirs is not checked, so the path is returned whether or not the
                // folder now exists.
                if (!file.exists()) {
                    file.mkdirs();
                }
                absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return absolutePath;
            default:
                Context context2 = this.holder.application;
                Intrinsics.checkNotNullParameter(context2, "context");
                File file2 = new File(context2.getCacheDir(), "Session");
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                File file3 = new File(file2, "Original");
                if (!file3.exists()) {
                    file3.mkdirs();
                }
                // Example: kind 2 behaves like kind 1, since every non-zero value takes this
                // branch.
                absolutePath = file3.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return absolutePath;
        }
    }
}
