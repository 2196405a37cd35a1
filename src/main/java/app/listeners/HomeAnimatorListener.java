/*
 * Animator listener that hides a view in the home screen binding once its animation ends. Kind 0
 * hides animatedView and any other kind hides secondAnimatedView. The start, cancel and repeat
 * callbacks only check the animator for null. mBinding must be set on the activity before an
 * animation ends, or the end callback throws.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;

import app.ui.binding.HomeFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

public final class HomeAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeAnimatorListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // This callback does nothing beyond the null check on the non-null animation
                // parameter.
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                HomeFragmentBinding binding = this.activity.mBinding;
                // A null binding means the lateinit property was never set. The call throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // GONE removes the view from layout as well as hiding it, so it takes no space
                // once the animation has run.
                binding.animatedView.setVisibility(View.GONE);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                HomeFragmentBinding binding = this.activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding.secondAnimatedView.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }
}
