// Stand-in for a CameraX internal that R8 merged into ui.insets.InsetsListener's apply and
// onImageAvailable, which no caller reaches (every caller uses the listener for window insets):
// only the members those lines name.
package imagecapture;

import androidx.camera.core.ImageProxy;

import cameracore.CaptureFailedException;

public class CaptureImageNode {
    public void onImageProxyAvailable(ImageProxy image) {
        image.close();
    }

    public void sendCaptureError(CaptureFailedException failure) {
    }
}
