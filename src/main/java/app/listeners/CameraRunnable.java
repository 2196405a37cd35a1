/*
 * Tasks run against CameraActivity, chosen by kind. Kind 0 shows progress and disables and dims
 * the auto-mode button. Kinds 1 and 2 close the screen through onBackPressed, and only while the
 * activity is still alive. Any other kind launches BindCameraUseCasesContinuation in the
 * activity's lifecycle scope.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

import app.ui.binding.CameraBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import launcher.CoroutineLauncher;

public final class CameraRunnable implements Runnable {
    // selects which task this instance runs
    public final int kind;
    public final CameraActivity activity;

    public CameraRunnable(CameraActivity cameraActivity, int i) {
        this.kind = i;
        this.activity = cameraActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        CameraActivity cameraActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = CameraActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.showProgress();
                CameraBinding cameraBinding = cameraActivity.mBinding;
                if (cameraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Making the auto-mode button unclickable and setting its alpha to 0.3 shows it as
                // disabled while progress is up. The binding is read again for the second step,
                // and each read throws if mBinding was never set.
                cameraBinding.ivAutoMode.setClickable(false);
                CameraBinding cameraBinding2 = cameraActivity.mBinding;
                if (cameraBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                cameraBinding2.ivAutoMode.setAlpha(0.3f);
                return;
            case 1:
                int i3 = CameraActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // The runnable may run after the activity has begun finishing or has been
                // destroyed. This check skips onBackPressed in those states.
                if (cameraActivity.isDestroyed() || cameraActivity.isFinishing()) {
                    return;
                }
                cameraActivity.onBackPressed();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                if (cameraActivity.isDestroyed() || cameraActivity.isFinishing()) {
                    return;
                }
                cameraActivity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // lifecycleScope is cancelled when the activity is destroyed, so the
                // camera-binding coroutine does not outlive the screen.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(cameraActivity), null, 0, new BindCameraUseCasesContinuation(cameraActivity, null), 3);
                return;
        }
    }
}
