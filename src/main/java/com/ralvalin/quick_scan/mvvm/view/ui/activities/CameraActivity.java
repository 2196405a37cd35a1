/*
 * Runs the camera screen for taking document pictures: it binds the layout, wires the buttons,
 * requests camera permission and drives capture, torch and zoom. The camera fields such as
 * cameraController, imageCapture and cameraSession start null, and each method that uses them
 * checks for null first. Capturing goes through takeSimplePicture, which plays a sound, marks
 * isCapturing and hands ImageCapture a callback on a single-thread executor; on failure it falls
 * back to resetCaptureState. mBinding, soundPoolManager and permissionHelper throw when read
 * before onCreate sets them, so the lifecycle methods depend on onCreate having run first.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import config.AppConfigManager;

import ui.insets.InsetsListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ScaleGestureDetector;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;

import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInfoInternal;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralvalin.quick_scan.QuickScanApp;
import com.ralvalin.quick_scan.mvvm.view.custom_views.CropDetectionOverlay;
import com.ralvalin.quick_scan.mvvm.viewModel.CameraViewModel;

import app.listeners.HiltActivityBase;
import app.listeners.CameraClickListener;
import app.listeners.CameraRunnable;
import app.listeners.CameraTouchFocusListener;
import app.listeners.CameraAction;
import app.listeners.ObserverAdapter;
import app.listeners.CameraResultCallback;
import app.listeners.ViewModelStoreSupplier;
import app.listeners.RepositorySupplier;
import app.listeners.CameraObserveCoroutine;
import app.listeners.ActionRunner;
import app.listeners.ZoomScaleListener;
import app.listeners.CameraHolder;

import common.CollectionUtils;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Reflection;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import cameraview.CameraSession;

import logging.Logger2;

import logging.CompositeLogger;

import tooltip.TooltipOptions;

import app.ui.binding.CameraBinding;

import viewcompat.ViewInsets;
import viewcompat.ViewCompatRegistry;

import app.camera.Listener;

import app.utils.AppUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.camera.core.Preview;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ImageCapture;
import androidx.lifecycle.LifecycleOwnerKt;

import app.alerts.AppDialog;

public final class CameraActivity extends HiltActivityBase {
    public static final int $stable;
    public CameraBinding mBinding;
    public Listener permissionHelper;
    /**
     * True while automatic capture mode is on. setAutoCaptureMode is the only method here that
     * sets it, and it keeps the button states in step with the flag.
     */
    public boolean autoCapture;
    public ImageCapture imageCapture;
    public LifecycleCamera cameraController;
    public CameraSession cameraSession;
    public Preview hardwareCodecType;
    /**
     * Mirrors the torch state last requested by toggleTorch, so onPause knows whether to turn the
     * torch off.
     */
    public boolean torchEnabled;
    /**
     * Set when a picture request starts, and cleared by resetCaptureState and onResume.
     */
    public boolean isCapturing;
    public int zoomIndex;
    public ActionRunner soundPoolManager;
    public boolean flashPending;
    public final String logTag;
    public final ViewModelLazy viewModelLazy;
    /**
     * Empty until onCreate copies the view model's action into it.
     */
    public String action;
    /**
     * A single thread, so capture callbacks run off the main thread and in submission order;
     * onDestroy shuts it down.
     */
    public final ExecutorService cameraExecutor;
    /**
     * Posts to the main looper; onDestroy removes every pending callback so none runs after the
     * screen is gone.
     */
    public final Handler mainHandler;
    public final int maxCaptures;
    public boolean canDetect;

    /**
     * No extra flags: read by the listeners before they act on the activity.
     */
    public static final int NO_FLAGS = 0;

    /**
     * Whether the bound camera reported itself ready; the flash button needs it.
     */
    public boolean cameraReady;

    /**
     * The camera provider the use cases are bound with, once its future has completed.
     */
    public ProcessCameraProvider cameraBinder;

    static {
        $stable = 0;
    }

    public CameraActivity() {
        super(2);
        Logger2 logger = CompositeLogger.logger;
        this.logTag = Logger2.createTag("CameraActivity");
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, 2);
        // The view model is created on first getViewModel call, from the store, factory and extras
        // suppliers passed here in that order.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CameraViewModel.class), new ViewModelStoreSupplier(this, 3), factoryProducer, new RepositorySupplier(this, 1));
        this.action = "";
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
        this.cameraExecutor = newSingleThreadExecutor;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Fixed at 5. zoomIndex is set back to 0 on every resume.
        this.maxCaptures = 5;
        this.canDetect = true;
        // Loads the native code behind detectDocument. A link error is reported instead of thrown,
        // so the activity still gets built, but calling detectDocument after that failure raises
        // UnsatisfiedLinkError.
        try {
            System.loadLibrary("native-lib");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (UnsatisfiedLinkError e2) {
            Dialog dialog = AppUtils.dialog;
            QuickScanApp app = QuickScanApp.instance;
            AppUtils.reportError(AppConfigManager.getAppContext(), "CameraActivity", false);
        }
    }

    /**
     * Takes a picture now (the capture button, or auto capture after enough detected frames).
     */
    public static final void takeSimplePicture(CameraActivity cameraActivity) {
        access$takeSimplePicture(cameraActivity);
    }

    /**
     * Requests one picture. The UI runnable is posted first, then the sound plays and isCapturing
     * is set before takePicture, so the flag is already true when the callback arrives on
     * cameraExecutor.
     */
    public static final void access$takeSimplePicture(CameraActivity cameraActivity) {
        cameraActivity.runOnUiThread(new CameraRunnable(cameraActivity, 0));
        ActionRunner actionRunner = cameraActivity.soundPoolManager;
        if (actionRunner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundPoolManager");
            throw null;
        }
        int i = actionRunner.type;
        // A sound id of -1 means no sound was loaded. Otherwise it plays at full volume on both
        // channels, once, at normal rate.
        if (i != -1) {
            ((SoundPool) actionRunner.target).play(i, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        cameraActivity.isCapturing = true;
        CompositeLogger.logger.debug("takeSimplePicture: captured picture autoCapture: " + cameraActivity.autoCapture);
        try {
            ImageCapture imageCapture = cameraActivity.imageCapture;
            // While imageCapture is still null no picture is requested.
            if (imageCapture != null) {
                imageCapture.takePicture(cameraActivity.cameraExecutor, new CameraHolder(cameraActivity));
            }
        } catch (Exception ex) {
            cameraActivity.resetCaptureState();
            cameraActivity.showErrorSnackbar(cameraActivity.getString(com.ralvalin.quick_scan.R.string.message_capture_again));
            Logger2 logger = CompositeLogger.logger;
            String message = "takeSimplePicture: Failed: " + ex + " ";
            Logger2.error(cameraActivity.logTag, message);
        }
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    public final CameraViewModel getViewModel() {
        return (CameraViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Switches between the two capture modes. In auto mode the auto icon is fully opaque and the
     * capture button is dimmed to 0.3 and made unclickable; in manual mode it is the reverse. The
     * label text is picked after autoCapture is updated, so it always matches the new mode.
     */
    public final void setAutoCaptureMode(boolean z) {
        String str;
        if (z) {
            CameraBinding cameraBinding = this.mBinding;
            if (cameraBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            cameraBinding.ivAutoMode.setAlpha(1.0f);
            CameraBinding cameraBinding2 = this.mBinding;
            if (cameraBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            cameraBinding2.ivCaptureImage.setClickable(false);
            CameraBinding cameraBinding3 = this.mBinding;
            if (cameraBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            cameraBinding3.ivCaptureImage.setAlpha(0.3f);
            this.autoCapture = true;
        } else {
            CameraBinding cameraBinding4 = this.mBinding;
            if (cameraBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            cameraBinding4.ivCaptureImage.setAlpha(1.0f);
            CameraBinding cameraBinding5 = this.mBinding;
            if (cameraBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            cameraBinding5.ivAutoMode.setAlpha(0.3f);
            CameraBinding cameraBinding6 = this.mBinding;
            if (cameraBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            cameraBinding6.ivCaptureImage.setClickable(true);
            this.autoCapture = false;
        }
        CameraBinding cameraBinding7 = this.mBinding;
        if (cameraBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (this.autoCapture) {
            str = getResources().getString(com.ralvalin.quick_scan.R.string.automatic_capture_mode_enabled_text);
        } else {
            str = getResources().getString(com.ralvalin.quick_scan.R.string.automatic_capture_mode_disabled_text);
        }
        cameraBinding7.tvCurrentCaptureMode.setText(str);
    }

    /**
     * Installs one touch listener on the preview that gets the pinch-to-zoom detector, this
     * activity and the camera control. Any failure while building it is only printed, so the
     * preview stays without gestures.
     */
    public final void setupZoomGesture(CameraInfo cameraInfo, CameraControl cameraControl) {
        try {
            ZoomScaleListener zoomScaleListener = new ZoomScaleListener(cameraInfo, cameraControl);
            CameraBinding cameraBinding = this.mBinding;
            if (cameraBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Context app = cameraBinding.previewView.getContext();
            ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(app, zoomScaleListener);
            CameraBinding cameraBinding2 = this.mBinding;
            if (cameraBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            cameraBinding2.previewView.setOnTouchListener(new CameraTouchFocusListener(scaleGestureDetector, this, cameraControl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the torch. z starts true and becomes false only when the camera reports the torch is
     * on. With no camera or an unknown state, the next step therefore asks for the torch to be on.
     */
    public final void toggleTorch() {
        try {
            LifecycleCamera cameraController = this.cameraController;
            boolean z = true;
            if (cameraController != null) {
                CameraInfo cameraInfo = cameraController.getCameraInfo();
                if (cameraInfo != null) {
                    LiveData<Integer> torchState = cameraInfo.getTorchState();
                    if (torchState != null) {
                        // A torch state of 1 means the torch is currently on
                        Integer num = torchState.getValue();
                        if (num != null && num.intValue() == 1) {
                            z = false;
                        }
                    }
                }
            }
            LifecycleCamera cameraController2 = this.cameraController;
            if (cameraController2 != null) {
                CameraControl cameraControl = cameraController2.getCameraControl();
                if (cameraControl != null) {
                    cameraControl.enableTorch(z);
                }
            }
            // The flash icon shows the requested state: for example, with the torch on, z is
            // false, the torch is disabled and the icon drops to alpha 0.3. Any exception on the
            // way is printed, which leaves torchEnabled unchanged.
            CameraBinding cameraBinding = this.mBinding;
            if (cameraBinding != null) {
                cameraBinding.ivFlash.setAlpha(z ? 1.0f : 0.3f);
                this.torchEnabled = z;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the capture progress.
     */
    public final void hideLoader() {
        dismissProgress();
    }

    /**
     * Returns the screen to a ready state after a capture ends or fails: the loader is hidden, the
     * capture button is enabled and opaque, isCapturing is cleared and auto mode is switched off.
     */
    public final void resetCaptureState() {
        hideLoader();
        CameraBinding cameraBinding = this.mBinding;
        if (cameraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        cameraBinding.ivCaptureImage.setClickable(true);
        CameraBinding cameraBinding2 = this.mBinding;
        if (cameraBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        cameraBinding2.ivCaptureImage.setAlpha(1.0f);
        this.isCapturing = false;
        setAutoCaptureMode(false);
    }

    @Override
    public final void onBackPressed() {
        // When the view model holds crop points, back opens an exit confirmation instead of
        // leaving. With none, the default back handling runs.
        if (true ^ getViewModel().cropPoints.isEmpty()) {
            AppDialog confirmDialog = new AppDialog(this);
            ActionRunner callback = new ActionRunner(0, this);
            AppDialog.showExitDialog(confirmDialog, callback);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding cameraBinding = DataBindingUtil.setContentView(this, com.ralvalin.quick_scan.R.layout.activity_camera);
        Intrinsics.checkNotNullExpressionValue(cameraBinding, "setContentView(...)");
        this.mBinding = (CameraBinding) cameraBinding;
        this.action = getViewModel().action;
        this.soundPoolManager = new ActionRunner(this, 10, 0);
        this.permissionHelper = new Listener(this);
        // Starts a coroutine in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CameraObserveCoroutine(this, null));
        CameraViewModel viewModel = getViewModel();
        CameraResultCallback callback = new CameraResultCallback(this, 1);
        ObserverAdapter observer = new ObserverAdapter(1, callback);
        // Observes capture results for as long as this activity's lifecycle allows.
        viewModel.captureResultView.e(this, observer);
        Dialog dialog = AppUtils.dialog;
        // The tooltip on the capture button appears only while the stored flag for it is false.
        if (!(Boolean) AppUtils.readTooltipFlag(this, 0).value) {
            CameraBinding cameraBinding1 = this.mBinding;
            if (cameraBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ShapeableImageView captureView = cameraBinding1.ivCaptureImage;
            Intrinsics.checkNotNullExpressionValue(captureView, "ivCaptureImage");
            String title = getResources().getString(com.ralvalin.quick_scan.R.string.take_pic_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String content = getResources().getString(com.ralvalin.quick_scan.R.string.take_pic_full_content);
            Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
            AppUtils.showTooltip(this, captureView, title, content, "cameraToolTip", new TooltipOptions(), null);
        }
        CameraBinding cameraBinding2 = this.mBinding;
        if (cameraBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        cameraBinding2.ivFlash.setOnClickListener(new CameraClickListener(this, 0));
        CameraBinding cameraBinding3 = this.mBinding;
        if (cameraBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ShapeableImageView autoModeView = cameraBinding3.ivAutoMode;
        Intrinsics.checkNotNullExpressionValue(autoModeView, "ivAutoMode");
        // These taps go through setOnSafeClickListener, and each CameraAction gets its own number
        // (1 to 4) to pick the action.
        CollectionUtils.setOnSafeClickListener(autoModeView, this, new CameraAction(this, 1));
        CameraBinding cameraBinding4 = this.mBinding;
        if (cameraBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ShapeableImageView closeView = cameraBinding4.ivClose;
        Intrinsics.checkNotNullExpressionValue(closeView, "ivClose");
        CollectionUtils.setOnSafeClickListener(closeView, this, new CameraAction(this, 2));
        CameraBinding cameraBinding5 = this.mBinding;
        if (cameraBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ShapeableImageView captureImageView = cameraBinding5.ivCaptureImage;
        Intrinsics.checkNotNullExpressionValue(captureImageView, "ivCaptureImage");
        CollectionUtils.setOnSafeClickListener(captureImageView, this, new CameraAction(this, 3));
        CameraBinding cameraBinding6 = this.mBinding;
        if (cameraBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ConstraintLayout capturedCountLayout = cameraBinding6.clCapturedImageCount;
        Intrinsics.checkNotNullExpressionValue(capturedCountLayout, "clCapturedImageCount");
        CollectionUtils.setOnSafeClickListener(capturedCountLayout, this, new CameraAction(this, 4));
        CameraBinding cameraBinding7 = this.mBinding;
        if (cameraBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        cameraBinding7.tvCurrentCaptureMode.setOnClickListener(new CameraClickListener(this, 1));
        com.bumptech.glide.d_2.K(getWindow(), false);
        CameraBinding cameraBinding8 = this.mBinding;
        if (cameraBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InsetsListener insetsListener = new InsetsListener(2, this);
        WeakHashMap weakHashMap = ViewCompatRegistry.registry;
        ViewInsets.setOnApplyWindowInsetsListener(cameraBinding8.clCurrentCaptureModeContainer, insetsListener);
        AppUtils.applySystemBars(this);
        AppUtils.configureWindow(this);
        Listener listener = this.permissionHelper;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
            throw null;
        }
        String[] permissions = AppUtils.getCameraPermissions();
        String string = getString(com.ralvalin.quick_scan.R.string.allow_camera_permission);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The permission request is the last step, after every view and helper above is ready.
        // CameraResultCallback(this, 0) receives the result.
        listener.request(permissions, string, new CameraResultCallback(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mainHandler.removeCallbacksAndMessages(null);
        CameraSession cameraSession = this.cameraSession;
        if (cameraSession != null) {
            cameraSession.release();
        }
        ActionRunner actionRunner = this.soundPoolManager;
        if (actionRunner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundPoolManager");
            throw null;
        }
        try {
            int i = actionRunner.type;
            if (i != -1) {
                ((SoundPool) actionRunner.target).unload(i);
            }
            ((SoundPool) actionRunner.target).release();
        } catch (Exception e) {
        }
        try {
            // shutdown stops new work, but capture tasks already queued still run.
            this.cameraExecutor.shutdown();
        } catch (Exception e2) {
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Listener listener = this.permissionHelper;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
            throw null;
        }
        Dialog dialog = AppUtils.dialog;
        String[] permissions = AppUtils.getCameraPermissions();
        if (!listener.hasPermissions(permissions)) {
            return;
        }
        try {
            if (this.torchEnabled) {
                toggleTorch();
                // Set again here because toggleTorch leaves torchEnabled true when it fails with
                // an exception.
                this.torchEnabled = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Listener listener = this.permissionHelper;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
            throw null;
        }
        // The permission dialog only pauses the screen, so the missing-permission exit waits for a stop.
        if (!listener.hasPermissions(AppUtils.getCameraPermissions())) {
            showToast(getString(com.ralvalin.quick_scan.R.string.allow_camera_permission));
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        setAutoCaptureMode(false);
        this.isCapturing = false;
        this.zoomIndex = 0;
        CameraBinding cameraBinding = this.mBinding;
        if (cameraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CropDetectionOverlay cropDetectionOverlay = cameraBinding.detectionOverlay;
        cropDetectionOverlay.path.reset();
        cropDetectionOverlay.invalidate();
    }

    /**
     * Implemented in native-lib, which the constructor loads. It takes a frame address with its
     * width and height and returns a String.
     */
    public final native String detectDocument(long frameAddress, int width, int height);
}
