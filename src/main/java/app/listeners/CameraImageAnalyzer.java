/*
 * Runs document detection on each camera frame and draws the result on the preview overlay. A
 * frame is dropped, and closed at once, while the activity is capturing or busyFlag shows another
 * frame is still being processed. A frame that is processed goes through these steps in order:
 * plane 0 is copied into an ARGB bitmap, the bitmap is rotated, it is turned into an OpenCV Mat,
 * and the Mat's native pointer goes to activity.detectDocument. The returned string is parsed into
 * DocumentCoordinates, which drive the overlay polygon and the activity's zoomIndex counter. Auto
 * mode takes a picture when that counter reaches maxCaptures.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.model.objects.DocumentCoordinates;
import com.ralvalin.quick_scan.mvvm.view.custom_views.CropDetectionOverlay;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

import app.ui.binding.CameraBinding;
import androidx.camera.core.ImageProxy;
import logging.CompositeLogger;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public final class CameraImageAnalyzer extends ke.j_2 implements je.l_2 {

    public final CameraActivity activity;
    /**
     * Set for the span of one frame's processing and cleared in the finally block; any frame that
     * arrives while it is true is dropped.
     */
    public final reflection.BooleanHolder busyFlag;

    public CameraImageAnalyzer(CameraActivity activity, reflection.BooleanHolder booleanHolder) {
        super(1);
        this.activity = activity;
        this.busyFlag = booleanHolder;
    }

    @Override
    public final Object j(Object image) {
        ImageProxy image_ = (ImageProxy) image;
        Intrinsics.checkNotNullParameter(image_, "image");
        CameraActivity activity = this.activity;
        // Skip frames while a capture is running or a previous frame is still being analyzed
        if (activity.isCapturing || busyFlag.value) {
            // The frame must be closed even when it is skipped, or CameraX stops delivering new
            // frames to the analyzer.
            image_.close();
            return xd.j_2.a;
        }
        try {
            // This is set before any work starts so that an overlapping call sees it and drops its
            // frame.
            busyFlag.value = true;
            int imageWidth = image_.getWidth();
            int imageHeight = image_.getHeight();
            int rotationDegrees = image_.getImageInfo().getRotationDegrees();
            // The bitmap is ARGB_8888, so the buffer of plane 0 must hold 4 bytes per pixel. A
            // shorter buffer throws, and the catch drops the frame.
            Bitmap bmp = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bmp, "createBitmap(...)");
            bmp.copyPixelsFromBuffer(image_.getPlanes()[0].getBuffer());
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            Bitmap rotatedBmp = Bitmap.createBitmap(bmp, 0, 0, imageWidth, imageHeight, matrix, false);
            Intrinsics.checkNotNullExpressionValue(rotatedBmp, "createBitmap(...)");
            // The rotated copy is a separate bitmap, so the source can be freed here; rotatedBmp
            // is freed in turn once the Mat holds its pixels.
            bmp.recycle();

            if (!activity.flashPending) {
                CompositeLogger.logger.log2("bindCameraUseCases: before 1st Utils.bitmapToMat isAutoModeOn: " + activity.autoCapture);
            }
            Mat mat = new Mat();
            Utils.bitmapToMat(rotatedBmp, mat);
            rotatedBmp.recycle();
            if (!activity.flashPending) {
                CompositeLogger.logger.log2("bindCameraUseCases: imageAnalysis.Builder got image...calling c++ detectDocument()");
            }


            String points = activity.detectDocument(mat.nativeObj, imageHeight, imageWidth);
            if (!activity.flashPending) {
                CompositeLogger.logger.log2("bindCameraUseCases: imageAnalysis.Builder got image...called c++ detectDocument() and got coordinates");
            }


            // now parse list points to DocumentCoordinates
            mb.n_2 mGson = new mb.n_2();
            // If the string does not parse, the exception is caught below and the frame is dropped
            // with no overlay update.
            DocumentCoordinates outp = (DocumentCoordinates) mGson.b(DocumentCoordinates.class, points);

            // The overlay needs the size after rotation. For example, a 640x480 frame at 90
            // degrees gives rotatedWidth 480 and rotatedHeight 640, while a frame at 0 or 180
            // degrees keeps 640x480.
            int rotatedWidth = (rotationDegrees != 90 && rotationDegrees != 270) ? imageWidth : imageHeight;
            int rotatedHeight = (rotationDegrees != 90 && rotationDegrees != 270) ? imageHeight : imageWidth;
            CameraBinding binding = activity.mBinding;
            // An unset mBinding throws here. The catch below swallows that exception, so the frame
            // is dropped and the finally block still runs.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            CropDetectionOverlay detectionOverlay = binding.detectionOverlay;

            detectionOverlay.updatePolygon(outp, rotatedWidth, rotatedHeight, binding.previewView.getWidth(),
                    activity.mBinding.previewView.getHeight());

            mat.release();
            if (!activity.flashPending) {
                CompositeLogger.logger.log2("bindCameraUseCases: imageAnalysis.Builder got image...and drawn detection points and released mat");
            }
            // zoomIndex counts frames with a detection: a miss lowers it by one, never below 0,
            // and clears the drawn path. With autoCapture on and maxCaptures 3, four detected
            // frames in a row raise it 0, 1, 2, 3; the fourth frame finds it equal to 3 and takes
            // the picture, then raises it to 4.
            if (outp.getResponse() == null || outp.getResponse().isEmpty()) {
                if (activity.zoomIndex > 0) {
                    int i = activity.zoomIndex - 1;
                    activity.zoomIndex = i;
                }
                CameraBinding cameraBinding = activity.mBinding;
                if (cameraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                CropDetectionOverlay cropDetectionOverlay = cameraBinding.detectionOverlay;
                cropDetectionOverlay.path.reset();
                cropDetectionOverlay.invalidate();
            } else {
                if (activity.autoCapture) {
                    if (activity.zoomIndex == activity.maxCaptures && !activity.isCapturing) {
                        CameraActivity.takeSimplePicture(activity);
                    }
                    activity.zoomIndex++;
                }
            }
            // The log2 calls above run only while flashPending is false. Setting it after a fully
            // processed frame silences them on later frames for as long as it stays true.
            activity.flashPending = true;
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
        } catch (Exception unused) {
        } finally {
            busyFlag.value = false;
            image_.close();
        }
        return xd.j_2.a;
    }
}
