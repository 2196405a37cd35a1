package photoeditor;

import android.graphics.Bitmap;

/**
 * How AnnotationDrawingState.saveAsBitmap renders a page.
 */
public class SaveSettings {
    /* keep transparent pixels instead of filling them with white */
    public boolean isTransparencyEnabled = true;
    /* clear the strokes and placed images from the page once it is rendered */
    public boolean isClearViewsEnabled = true;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public int compressQuality = 100;
}
