// Stand-in for a CameraX internal that R8 merged into ui.insets.InsetsListener's apply and
// onImageAvailable, which no caller reaches (every caller uses the listener for window insets):
// only the members those lines name.
package app.camera;

import androidx.camera.core.ImageProxy;

public class ZslControl {
    public final RingBuffer imageRingBuffer = new RingBuffer();

    public static class RingBuffer {
        public void enqueue(ImageProxy image) {
            image.close();
        }
    }
}
