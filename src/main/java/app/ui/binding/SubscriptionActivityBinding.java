/*
 * Concrete binding for the subscription screen. A static table maps the ids of its twenty-nine
 * views to slots 1 through 29, and the constructor passes the views it is given on to the base
 * class in the same order. A single dirtyFlags word tracks whether a rebind is pending:
 * invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings reports whether it is
 * non-zero, and executeBindings clears it, each under the object's lock. Nothing is bound from
 * data, so field changes are ignored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class SubscriptionActivityBinding extends SubscriptionContentBinding {
  /**
   * Keys are view ids and values are their slot numbers; for example, tvBack maps to 2 and
   * btnRestore to 29.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /* the same ids under the name the mapper reads */
    public static final SparseIntArray viewIdMap = sViewsWithIds;

  /**
   * Starts at zero, so until invalidateAll runs, hasPendingBindings reports nothing pending.
   */
  public long dirtyFlags;

  static {
    sViewsWithIds.put(R.id.clStaticHeading, 1);
    sViewsWithIds.put(R.id.tvBack, 2);
    sViewsWithIds.put(R.id.scrollview, 3);
    sViewsWithIds.put(R.id.guideStart, 4);
    sViewsWithIds.put(R.id.guideEnd, 5);
    sViewsWithIds.put(R.id.tvFeatureInfoHeading, 6);
    sViewsWithIds.put(R.id.tvFeatureOne, 7);
    sViewsWithIds.put(R.id.ivCheckFeatureOne, 8);
    sViewsWithIds.put(R.id.tvFeatureTwo, 9);
    sViewsWithIds.put(R.id.ivCheckFeatureTwo, 10);
    sViewsWithIds.put(R.id.tvFeatureThree, 11);
    sViewsWithIds.put(R.id.ivCheckFeatureThree, 12);
    sViewsWithIds.put(R.id.tvFeatureFour, 13);
    sViewsWithIds.put(R.id.ivCheckFeatureFour, 14);
    sViewsWithIds.put(R.id.headingBeforePurchaseCards, 15);
    sViewsWithIds.put(R.id.recyclerView, 16);
    sViewsWithIds.put(R.id.ivSubscriptionInfo, 17);
    sViewsWithIds.put(R.id.cvSubscriptionInfo, 18);
    sViewsWithIds.put(R.id.tvSubscriptionLength, 19);
    sViewsWithIds.put(R.id.tvSubscriptionPrice, 20);
    sViewsWithIds.put(R.id.tvSubscriptionDetails, 21);
    sViewsWithIds.put(R.id.tvSubscriptionDescription, 22);
    sViewsWithIds.put(R.id.tvTermsOfUse, 23);
    sViewsWithIds.put(R.id.termsOfUseAndPrivacyPolicySeparator, 24);
    sViewsWithIds.put(R.id.tvPrivacyPolicy, 25);
    sViewsWithIds.put(R.id.tvSelectedPlanString, 26);
    sViewsWithIds.put(R.id.btnContinuePurchaseButton, 27);
    sViewsWithIds.put(R.id.tvAlreadyBoughtLiteral, 28);
    sViewsWithIds.put(R.id.btnRestore, 29);
  }

  public SubscriptionActivityBinding(Object bindingComponent,
      View root, MaterialButton btnContinuePurchaseButton,
      MaterialButton btnRestore, ConstraintLayout clStaticHeading,
      ConstraintLayout clSubscriptionInfo,
      ConstraintLayout headingBeforePurchaseCards,
      ShapeableImageView ivSubscriptionInfo, RecyclerView recyclerView,
      ScrollView scrollview, MaterialTextView tvAlreadyBoughtLiteral,
      MaterialTextView tvSubscriptionDescription,
      MaterialTextView tvSubscriptionDetails,
      MaterialTextView tvSubscriptionLength,
      MaterialTextView tvSubscriptionPrice, MaterialTextView tvSelectedPlanString,
      MaterialTextView tv_privacy_policy, MaterialTextView tv_terms_of_use) {
    // Every argument is forwarded unchanged and in order; apart from the flag word and the root
    // reference, this subclass adds no view fields of its own.
    super(bindingComponent, root, btnContinuePurchaseButton, btnRestore, clStaticHeading, clSubscriptionInfo, headingBeforePurchaseCards, ivSubscriptionInfo, recyclerView, scrollview, tvAlreadyBoughtLiteral, tvSubscriptionDescription, tvSubscriptionDetails, tvSubscriptionLength, tvSubscriptionPrice, tvSelectedPlanString, tv_privacy_policy, tv_terms_of_use);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // The rebind request is made after leaving the synchronized block.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // With no observed fields, every change report returns false and causes no rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the only work, since no view takes a bound value.
      this.dirtyFlags = 0;
    }
  }

    /* the root view, whose layout tag the mapper clears */
    public final android.view.View rootLayout = getRoot();
}
