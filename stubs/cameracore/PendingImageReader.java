// Stand-in for a CameraX internal that R8 merged into ui.insets.InsetsListener's apply and
// onImageAvailable, which no caller reaches (every caller uses the listener for window insets):
// only the members those lines name.
package cameracore;

import androidx.camera.core.impl.ImageReaderProxy;

public class PendingImageReader {
    public final Object lock = new Object();
    public int pendingImageCount;

    public void onImageIncoming(ImageReaderProxy imageReader) {
    }
}
