/*
 * Switches the home screen into or out of selection mode when run: type code 0 enters and any
 * other code leaves. Entering shows the subtitle as a cancel label, shrinks the camera and gallery
 * buttons to zero scale with a HomeAnimatorListener attached, and shows and grows the search card.
 * Leaving reverses each of these steps. Both paths pass the activity's isSelectionMode flag to the
 * file adapter, so the flag must already hold the new state before this runs.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import app.adapter.FileAdapter;
import app.ui.binding.HomeFragmentBinding;
import android.view.View;

public final class SelectionModeRunnable implements Runnable {
  /**
   * 0 selects the entering branch, and every other value selects the leaving branch.
   */
  public final int $type;
  public final HomeActivity this$0;

  public SelectionModeRunnable(HomeActivity homeActivity, int i) {
    this.$type = i;
    this.this$0 = homeActivity;
  }

  @Override
  public final void run() {
    int i = this.$type;
    HomeActivity homeActivity2 = this.this$0;
    switch (i) {
      case 0:
        int i2 = HomeActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(homeActivity2, "this$0");
        // Each read of mBinding or fileAdapter throws UninitializedPropertyAccessException if the
        // activity has not assigned it yet.
        HomeFragmentBinding binding = homeActivity2.mBinding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        binding.subtitleText.setVisibility(View.VISIBLE);
        HomeFragmentBinding binding2 = homeActivity2.mBinding;
        if (binding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        binding2.subtitleText.setText(homeActivity2.getResources().getString(R.string.label_cancel));
        FileAdapter fileAdapter = homeActivity2.fileAdapter;
        if (fileAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
          throw null;
        }
        // The adapter mode comes from the activity flag and not from the type code, so the two can
        // disagree if the flag was not updated first.
        fileAdapter.setSelectionMode(homeActivity2.isSelectionMode);
        HomeFragmentBinding binding3 = homeActivity2.mBinding;
        if (binding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        // The buttons shrink to zero scale here and are not hidden directly. The listeners
        // attached to them, built with codes 0 and 1, receive the animation callbacks.
        binding3.fabCamera.animate().scaleX(0.0f).scaleY(0.0f).setListener(new HomeAnimatorListener(homeActivity2, 0)).start();
        HomeFragmentBinding binding4 = homeActivity2.mBinding;
        if (binding4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        binding4.fabGallery.animate().scaleX(0.0f).scaleY(0.0f).setListener(new HomeAnimatorListener(homeActivity2, 1)).start();
        HomeFragmentBinding binding5 = homeActivity2.mBinding;
        if (binding5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        // The card is made visible before it grows, because a GONE view does not draw the
        // animation. It grows from the scale the leaving branch left it at, normally 0.
        binding5.searchCard.setVisibility(View.VISIBLE);
        HomeFragmentBinding binding6 = homeActivity2.mBinding;
        if (binding6 != null) {
          binding6.searchCard.animate().scaleX(1.0f).scaleY(1.0f).start();
          break;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
      default:
        int i3 = HomeActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(homeActivity2, "this$0");
        HomeFragmentBinding binding7 = homeActivity2.mBinding;
        if (binding7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        binding7.subtitleText.setVisibility(View.GONE);
        HomeFragmentBinding binding8 = homeActivity2.mBinding;
        if (binding8 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        binding8.subtitleText.setText(homeActivity2.getResources().getString(R.string.select));
        FileAdapter fileAdapter2 = homeActivity2.fileAdapter;
        if (fileAdapter2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
          throw null;
        }
        fileAdapter2.setSelectionMode(homeActivity2.isSelectionMode);
        HomeFragmentBinding binding9 = homeActivity2.mBinding;
        if (binding9 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        // The buttons are made visible again before they grow back to full scale.
        binding9.fabGallery.setVisibility(View.VISIBLE);
        HomeFragmentBinding binding10 = homeActivity2.mBinding;
        if (binding10 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        binding10.fabCamera.setVisibility(View.VISIBLE);
        HomeFragmentBinding binding11 = homeActivity2.mBinding;
        if (binding11 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        // A view's ViewPropertyAnimator keeps its listener between animations. Clearing it stops
        // the listener attached on entering from also running for this grow animation.
        binding11.fabGallery.animate().scaleX(1.0f).scaleY(1.0f).setListener(null).start();
        HomeFragmentBinding binding12 = homeActivity2.mBinding;
        if (binding12 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        binding12.fabCamera.animate().scaleX(1.0f).scaleY(1.0f).setListener(null).start();
        HomeFragmentBinding binding13 = homeActivity2.mBinding;
        if (binding13 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        // The card is hidden at once and then scaled to zero, so the next entering branch starts
        // its grow from 0.
        binding13.searchCard.setVisibility(View.GONE);
        HomeFragmentBinding binding14 = homeActivity2.mBinding;
        if (binding14 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        binding14.searchCard.animate().scaleX(0.0f).scaleY(0.0f).start();
        break;
    }
  }
}
