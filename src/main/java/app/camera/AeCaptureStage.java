/*
 * Runs the auto-exposure precapture step of a capture pipeline. process asks
 * ZslConstants.needsAeTrigger whether the capture result calls for a trigger. If it does, process
 * submits the trigger through CallbackDispatcher kind 1 and records that in triggered. cancel
 * reads that flag and undoes the trigger only when one was sent.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import app.mlkit.logging.LogUtils;

public final class AeCaptureStage implements ShowCaptureErrorCoroutine {

    /**
     * Set only by process when a trigger is sent, so cancel does nothing for a stage that never
     * triggered.
     */
    public boolean triggered = false;
    public final CameraControlHub camera;
    public final int requestTemplate;
    public final pipeline.CaptureState camera2Control;

    public AeCaptureStage(
            final CameraControlHub camera,
            int requestTemplate,
            pipeline.CaptureState camera2Control
    ) {
        this.camera = camera;
        this.requestTemplate = requestTemplate;
        this.camera2Control = camera2Control;
    }

    @Override
    public final boolean isImmediate() {
        // True only when requestTemplate is 0.
        return this.requestTemplate == 0;
    }

    @Override
    public final concurrent.PendingResult process(TotalCaptureResult totalCaptureResult) {
        if (ZslConstants.needsAeTrigger(requestTemplate, totalCaptureResult)) {
            LogUtils.debug("Camera2CapturePipeline");
            this.triggered = true;

            // CallbackDispatcher kind 1 submits a repeating request carrying the AE precapture
            // trigger and hands this future's completer to the request callback. If metering is
            // inactive, it fails the future with "Camera is not active.".
            futures.ChainedFuture aeState =
                    futures.ChainedFuture.from(androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new CallbackDispatcher(1, this)));
            SwitchFunction waitAeApply =
                    new SwitchFunction(0);
            // The direct executor runs the follow-up transform on whichever thread completes
            // aeState.
            return futures.FutureUtils.transformAsync(aeState, new futures.AsyncTransform(waitAeApply), executors.ExecutorHolder.direct());
        } else {
            // No trigger is needed, so the step finishes at once with false.
            return futures.FutureUtils.immediate(false);
        }
    }

    @Override
    public final void cancel() {
        if (triggered) {
            LogUtils.debug("Camera2CapturePipeline");
            camera.meteringControl.cancelTriggers(false, true);
            // Clears the shared flag that kind 1 set, so later pipeline steps no longer see an
            // active trigger.
            camera2Control.aeTriggered = false;
        }
    }

}
