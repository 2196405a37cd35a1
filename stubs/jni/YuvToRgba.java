// Stand-in for the conversion inside CameraX's native helper libimage_processing_util_jni.so:
// image_processing_util_jni.c beside this file hands ImageProcessingUtil's nativeConvertAndroid420ToABGR
// here. It turns a YUV_420_888 frame into RGBA pixels (BT.601, as the real helper's libyuv does) and
// posts them to the Surface of the RGBA ImageReader the analysis use case then reads.
package jni;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Surface;

import java.nio.ByteBuffer;

public final class YuvToRgba {

    private YuvToRgba() {
    }

    /* Converts the frame and posts it to surface; 0 on success. The analysis use case asks for no
       rotation (its output rotation stays off), so any other rotation is refused */
    public static int convert(ByteBuffer y, int yStride, ByteBuffer u, int uStride, ByteBuffer v, int vStride,
            int yPixelStride, int uvPixelStride, Surface surface, int width, int height,
            int yStartOffset, int uStartOffset, int vStartOffset, int rotationDegrees) {
        if (rotationDegrees != 0) {
            return -1;
        }
        int[] argb = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int luma = (y.get(yStartOffset + row * yStride + col * yPixelStride) & 0xff) - 16;
                // One chroma sample for each 2x2 block of pixels
                int cb = (u.get(uStartOffset + (row / 2) * uStride + (col / 2) * uvPixelStride) & 0xff) - 128;
                int cr = (v.get(vStartOffset + (row / 2) * vStride + (col / 2) * uvPixelStride) & 0xff) - 128;
                int r = clamp((298 * luma + 409 * cr + 128) >> 8);
                int g = clamp((298 * luma - 100 * cb - 208 * cr + 128) >> 8);
                int b = clamp((298 * luma + 516 * cb + 128) >> 8);
                argb[row * width + col] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        Bitmap frame = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawBitmap(frame, 0, 0, null);
            surface.unlockCanvasAndPost(canvas);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            frame.recycle();
        }
        return 0;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
