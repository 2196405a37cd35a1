package photoeditor;

import android.graphics.Bitmap;

/**
 * Receives the page rendered by AnnotationDrawingState.saveAsBitmap, or null when it failed.
 */
public interface OnSaveBitmap {
    void onBitmapReady(Bitmap saveBitmap);
}
