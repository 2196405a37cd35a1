// Stand-in for the platform's ImageReader and the buffer queue behind its Surface: a Robolectric shadow
// (named in robolectric.properties) of android.media.ImageReader. On a device a producer draws into the
// reader's Surface and the reader hands out what was posted; the native reader of Robolectric's host here
// hands out images when nothing was posted. CameraX reads its analysis frames, once converted to RGBA
// (jni.YuvToRgba, which draws them into this Surface), from such a reader. Here each canvas posted to the
// reader's Surface becomes one RGBA_8888 image, kept until it is acquired.
package cameradevice;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.Image;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Deque;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(android.media.ImageReader.class)
public class ShadowImageReader {

    private final Deque<Image> images = new ArrayDeque<>();
    private int width;
    private int height;

    @Implementation
    protected static void nativeClassInit() {
    }

    @Implementation
    protected void nativeInit(Object weakSelf, int w, int h, int maxImages, long usage, int format, int dataSpace) {
        width = w;
        height = h;
    }

    /* The reader's Surface: a canvas locked on it covers the reader's size, and posting it queues the image */
    @Implementation
    protected Surface nativeGetSurface() {
        return new Surface() {
            private Bitmap pixels;

            @Override
            public Canvas lockCanvas(Rect dirty) {
                pixels = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                return new Canvas(pixels);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                ByteBuffer rgba = ByteBuffer.allocateDirect(width * height * 4);
                pixels.copyPixelsToBuffer(rgba);
                rgba.rewind();
                pixels.recycle();
                synchronized (images) {
                    images.add(new FileCamera.Picture(PixelFormat.RGBA_8888, width, height, new ByteBuffer[] {rgba}, new int[] {width * 4}, 4));
                }
            }
        };
    }

    @Implementation
    protected void nativeClose() {
    }

    @Implementation
    protected Image acquireNextImage() {
        synchronized (images) {
            return images.pollFirst();
        }
    }

    @Implementation
    protected Image acquireLatestImage() {
        synchronized (images) {
            Image latest = images.pollLast();
            images.clear();
            return latest;
        }
    }
}
