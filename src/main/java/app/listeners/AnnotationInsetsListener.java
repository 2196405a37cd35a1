/*
 * Pads the annotation screen's bottom container and toolbar so their content clears the system
 * bars, reading both views through the activity's binding each time insets are dispatched. Insets
 * become absolute padding values instead of being added to the old ones, so repeated dispatches do
 * not accumulate.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

import app.common.CollectionUtils;
import androidx.core.graphics.Insets;
import app.ui.binding.AbstractAnnotationBinding;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Keeps only the activity whose binding it reads and holds no state of its own between calls.
 */
public final class AnnotationInsetsListener implements OnApplyWindowInsetsListener {
  public final AnnotationActivity activity;

  public AnnotationInsetsListener(AnnotationActivity annotationActivity) {
    this.activity = annotationActivity;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
    int i = AnnotationActivity.INITIAL_INDEX;
    AnnotationActivity annotationActivity = this.activity;
    Intrinsics.checkNotNullParameter(annotationActivity, "this$0");
    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
    // system bar insets
    Insets insets = windowInsets.getInsets(7);
    Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
    AbstractAnnotationBinding m = annotationActivity.mBinding;
    // Each read of mBinding throws UninitializedPropertyAccessException while the binding is
    // unset, so this listener must not run before the activity assigns it.
    if (m == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }
    View container = m.llBottomAnnotationContainer;
    Intrinsics.checkNotNullExpressionValue(container, "llBottomAnnotationContainer");
    AbstractAnnotationBinding m2 = annotationActivity.mBinding;
    if (m2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }
    int paddingLeft = m2.llBottomAnnotationContainer.getPaddingLeft();
    AbstractAnnotationBinding m3 = annotationActivity.mBinding;
    if (m3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }
    int paddingTop = m3.llBottomAnnotationContainer.getPaddingTop();
    AbstractAnnotationBinding m4 = annotationActivity.mBinding;
    if (m4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }
    // Only the bottom padding changes. The current left, top and right padding are read back and
    // kept, and the bottom takes the system bar inset, so a 48 px bottom inset gives 48 px of
    // padding.
    container.setPadding(paddingLeft, paddingTop, m4.llBottomAnnotationContainer.getPaddingRight(), insets.bottom);
    AbstractAnnotationBinding m5 = annotationActivity.mBinding;
    if (m5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }
    View toolbar = m5.toolbar;
    Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
    // The toolbar's bottom padding is a dimension resource in pixels, rounded to an int. Its sides
    // are reset to zero and its top takes the top system bar inset.
    int bottomPadding = CollectionUtils.roundToInt(annotationActivity.getResources().getDimension(R.dimen.dimen_6dp));
    toolbar.setPadding(0, insets.top, 0, bottomPadding);
    // Returning CONSUMED keeps these insets from reaching child views, so nothing below applies
    // them a second time.
    return WindowInsetsCompat.CONSUMED;
  }
}
