package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.widget.ImageView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * The app's image and folder helpers, which R8 merged with kotlinx.coroutines' withContext.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Loads model into imageView: see j7.CollectionUtils.loadImage.
     */
    public static void loadImage(Context context, Object model, ImageView imageView) {
        j7.CollectionUtils.loadImage(context, model, imageView, null, null);
    }

    /**
     * Decodes a captured JPEG image and turns it upright by rotationDegrees. Null when the image
     * does not decode.
     */
    public static Bitmap imageToBitmap(Image image, int rotationDegrees) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null || rotationDegrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The entries of folder in page order: see util.CollectionUtils.listFiles.
     */
    public static List<File> listFiles(File folder) {
        return util.CollectionUtils.listFiles(folder);
    }

    /**
     * The entries of folder in page order: see util.CollectionUtils.listFiles.
     */
    public static List<File> listChildren(File folder) {
        return util.CollectionUtils.listFiles(folder);
    }

    /**
     * BuildersKt.withContext: runs block on context and resumes continuation with its result.
     */
    public static Object runOn(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
