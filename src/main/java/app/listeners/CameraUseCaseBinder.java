package app.listeners;

import android.view.Display;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

import java.util.ArrayList;
import java.util.List;

import config.AppConfigManager;
import logging.CompositeLogger;
import reflection.BooleanHolder;

/**
 * Binds CameraActivity's use cases once the camera provider future has completed: a preview shown
 * in previewView, a capture use case and, when object detection is supported, an analysis use case
 * that feeds CameraImageAnalyzer. They are bound to the activity's lifecycle with the back camera
 * (the front one when there is no back camera), then the flash availability and the zoom / focus
 * gestures are set up. A failure is logged, shown, and the activity closes after 1500 ms.
 */
public final class CameraUseCaseBinder implements Runnable {

    public final CameraActivity activity;
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    public CameraUseCaseBinder(CameraActivity activity, ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        this.activity = activity;
        this.cameraProviderFuture = cameraProviderFuture;
    }

    @Override
    public final void run() {
        CameraActivity activity = this.activity;
        Display display = activity.mBinding.previewView.getDisplay();
        // The rotation is 0 while previewView is not attached to a window.
        int rotation = display != null ? display.getRotation() : 0;
        // A failed get leaves cameraBinder as it was; the steps below test it for null.
        try {
            activity.cameraBinder = cameraProviderFuture.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Preview preview = new Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3).setTargetRotation(rotation).build();
        activity.hardwareCodecType = preview;
        preview.setSurfaceProvider(activity.mBinding.previewView.getSurfaceProvider());
        activity.imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetAspectRatio(AspectRatio.RATIO_4_3).setTargetRotation(rotation).build();
        ProcessCameraProvider provider = activity.cameraBinder;
        // All earlier use cases are unbound before the new set is bound.
        if (provider != null) {
            provider.unbindAll();
        }
        try {
            // The back camera is used when the provider has one, otherwise the front camera.
            CameraSelector selector = provider != null && provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
                    ? CameraSelector.DEFAULT_BACK_CAMERA : CameraSelector.DEFAULT_FRONT_CAMERA;
            List<UseCase> useCases = new ArrayList<>();
            useCases.add(preview);
            useCases.add(activity.imageCapture);
            // Analysis frames (RGBA, only the latest kept) are added only when object detection
            // is supported; otherwise preview and capture are bound alone.
            if (AppConfigManager.getInstance().objectDetectionSupported) {
                CompositeLogger.logger.info("bindCameraUseCases: imageAnalysis.Builder for edge detection");
                ImageAnalysis analysis = new ImageAnalysis.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3)
                        .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).setTargetRotation(rotation).build();
                CameraImageAnalyzer analyzer = new CameraImageAnalyzer(activity, new BooleanHolder());
                analysis.setAnalyzer(activity.cameraExecutor, analyzer::j);
                useCases.add(analysis);
            } else {
                CompositeLogger.logger.info("Object detection not supported. Continuing preview");
            }
            CompositeLogger.logger.info("Binding to lifecycle");
            Camera camera = provider != null ? provider.bindToLifecycle(activity, selector, useCases.toArray(new UseCase[0])) : null;
            activity.cameraController = (LifecycleCamera) camera;
            CompositeLogger.logger.info("Camera bind successful");
            // The torch button needs a flash unit; a failure here does not stop the zoom setup.
            try {
                activity.cameraReady = camera.getCameraInfo().hasFlashUnit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            activity.setupZoomGesture(camera.getCameraInfo(), camera.getCameraControl());
        } catch (Exception ex) {
            CompositeLogger.logger.exception(activity.logTag, "bindCamera", ex);
            activity.showErrorSnackbar(activity.getString(R.string.something_went_wrong_try_again));
            activity.mainHandler.postDelayed(new CameraRunnable(activity, 1), 1500L);
        }
    }
}
