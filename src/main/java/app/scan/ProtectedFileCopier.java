/*
 * Copies the content behind a content Uri into a new file in a cache subfolder, as a coroutine
 * body that returns that File. The name joins a fixed prefix, the current time in milliseconds and
 * an extension derived from the Uri's MIME type. The copy streams 8 KB at a time; on failure the
 * partial file is removed and the error is rethrown unchecked, so the awaiting coroutine sees the
 * original exception.
 */
package app.scan;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.android.gms.internal.auth.ApplicationHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.utils.AppUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class ProtectedFileCopier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplicationHolder appHolder;
    public final Uri sourceUri;

    public ProtectedFileCopier(ApplicationHolder applicationHolder, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.appHolder = applicationHolder;
        this.sourceUri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProtectedFileCopier(this.appHolder, this.sourceUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProtectedFileCopier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Inside the outer try, so a failed incoming result is also rethrown unchanged through
            // sneakyThrow.
            ResultKt.throwOnFailure(result);
            File file = new File(((Application) this.appHolder.application).getCacheDir(), "QuickScanCache");
            // The cache subfolder is created on demand; the mkdirs result is not checked.
            if (!file.exists()) {
                file.mkdirs();
            }
            Dialog dialog = AppUtils.dialog;
            Context context = (Application) this.appHolder.application;
            Intrinsics.checkNotNullParameter(context, "context");
            Uri uri = this.sourceUri;
            Intrinsics.checkNotNullParameter(uri, "uri");
            String mimeType = context.getContentResolver().getType(uri);
            String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            // Example: a Uri of type image/jpeg gives the extension jpg and a name like
            // Protected_<millis>.jpg; when no extension is known the name gets no suffix at all.
            String str = "Protected_" + System.currentTimeMillis() + (extensionFromMimeType != null ? ".".concat(extensionFromMimeType) : "");
            File outputFile = new File(file, str);
            // The file is created before copying; a failed copy deletes it and rethrows the
            // error.
            outputFile.createNewFile();
            try (OutputStream fileOutputStream = new FileOutputStream(outputFile);
                 InputStream openInputStream = ((Application) this.appHolder.application).getContentResolver().openInputStream(uri)) {
                // A null input stream from the resolver leaves the created file empty, and it is
                // still returned.
                if (openInputStream != null) {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = openInputStream.read(buffer);
                        // read returns -1 at end of stream, which ends the loop.
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                }
                fileOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // By the time this catch runs, try-with-resources has already closed both streams,
                // so the file is deleted with no handle open on it.
                outputFile.delete();
                throw e;
            }
            return outputFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
