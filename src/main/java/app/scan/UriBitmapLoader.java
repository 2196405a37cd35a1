/*
 * Decodes an image from a content Uri into a Bitmap and turns it upright using its EXIF
 * orientation, as a coroutine body. Pixels come from one input stream while orientation is read
 * through a separate file descriptor on the same Uri, so reading the metadata does not consume the
 * stream being decoded. Any Exception is logged with the holder's tag and gives null, and both
 * handles are closed on every path.
 */
package app.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.exifinterface.media.ExifInterface;
import kotlin.jvm.functions.Function2;
import imaging.BitmapRotator;
import logging.CompositeLogger;
import logging.Logger2;
import kotlinx.coroutines.CoroutineScope;
import java.io.FileDescriptor;
import java.io.InputStream;

public final class UriBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OriginalSessionUseCase resolverHolder;
    public final Uri sourceUri;

    public UriBitmapLoader(OriginalSessionUseCase originalSessionUseCase, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.resolverHolder = originalSessionUseCase;
        this.sourceUri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UriBitmapLoader(this.resolverHolder, this.sourceUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Uri uri = this.sourceUri;
            OriginalSessionUseCase originalSessionUseCase = this.resolverHolder;
            ResultKt.throwOnFailure(result);
            InputStream openInputStream = null;
            ParcelFileDescriptor openFileDescriptor = null;
            try {
                // A null stream makes the method return null without opening the descriptor.
                openInputStream = originalSessionUseCase.application.getContentResolver().openInputStream(uri);
                Bitmap bitmap = null;
                if (openInputStream != null) {
                    openFileDescriptor = originalSessionUseCase.application.getContentResolver().openFileDescriptor(uri, "r");
                    FileDescriptor fileDescriptor = openFileDescriptor != null ? openFileDescriptor.getFileDescriptor() : null;
                    // With no descriptor there is no EXIF reader, bitmap stays null, and the
                    // result is null even though the stream was opened.
                    ExifInterface exifReader = fileDescriptor != null ? new ExifInterface(new java.io.FileInputStream(fileDescriptor)) : null;
                    if (exifReader != null) {
                        // decodeStream returns null for data it cannot decode, which also makes
                        // the result null.
                        Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                        // A missing Orientation tag reads as the default 0.
                        int attributeInt = exifReader.getAttributeInt("Orientation", 0);
                        if (decodeStream != null) {
                            // apply the EXIF orientation to the decoded image
                            switch (attributeInt) {
                                // EXIF values 3, 6 and 8 correspond to rotations of 180, 90 and
                                // 270 degrees; any other value, including 1 and the default 0,
                                // leaves the bitmap as decoded.
                                case 3:
                                    decodeStream = BitmapRotator.rotate(decodeStream, 180);
                                    break;
                                case 6:
                                    decodeStream = BitmapRotator.rotate(decodeStream, 90);
                                    break;
                                case 8:
                                    decodeStream = BitmapRotator.rotate(decodeStream, 270);
                                    break;
                            }
                            bitmap = decodeStream;
                        } else {
                            bitmap = null;
                        }
                    }
                }
                return openInputStream != null ? bitmap : null;
            } catch (Exception e) {
                Logger2 logger = CompositeLogger.logger;
                // Only the exception message is logged, prefixed with the operation name.
                Logger2.log(originalSessionUseCase.tag, "generateBitmapFromUri: " + e.getMessage());
                return null;
            } finally {
                // The nested finally closes the descriptor even if closing the stream throws.
                try {
                    if (openInputStream != null) {
                        openInputStream.close();
                    }
                } finally {
                    if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
