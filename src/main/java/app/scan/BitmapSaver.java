/*
 * Writes a bitmap to a given file as a JPEG inside a coroutine and returns a file Uri for it, or
 * null when writing fails. create passes the captured bitmap and file to a fresh instance for each
 * start, and invoke runs that instance's body with Unit.
 */
package app.scan;

import android.graphics.Bitmap;
import android.net.Uri;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File outputFile;
    public final Bitmap bitmap;

    public BitmapSaver(Bitmap bitmap, File file, Continuation continuation) {
        super(2, continuation);
        this.outputFile = file;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapSaver(this.bitmap, this.outputFile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File file = this.outputFile;
        ResultKt.throwOnFailure(result);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Quality 100 is the top of the 0 to 100 JPEG scale, so the image is compressed as
                // little as the format allows.
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws; that
                // exception then reaches the catch below.
                fileOutputStream.close();
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
