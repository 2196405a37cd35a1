/*
 * Base holder for the subscription screen's views. The constructor stores each view under the name
 * of its parameter and then under a second name that other screens read. The aliases do not follow
 * the parameter names one to one, so the view behind each alias is set by the parameter it copies.
 * Nothing here finds views or binds data; the subclass supplies them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import databinding.HomeBinding;

public abstract class SubscriptionContentBinding extends HomeBinding {
  public SubscriptionContentBinding(Object bindingComponent,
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
    // Zero, the root and the binding component go to the base class first.
    super(0, root, bindingComponent);
    this.btnContinuePurchaseButton = btnContinuePurchaseButton;
    this.btnRestore = btnRestore;
    this.clStaticHeading = clStaticHeading;
    this.clSubscriptionInfo = clSubscriptionInfo;
    this.headingBeforePurchaseCards = headingBeforePurchaseCards;
    this.ivSubscriptionInfo = ivSubscriptionInfo;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.tvAlreadyBoughtLiteral = tvAlreadyBoughtLiteral;
    this.tvSubscriptionDescription = tvSubscriptionDescription;
    this.tvSubscriptionDetails = tvSubscriptionDetails;
    this.tvSubscriptionLength = tvSubscriptionLength;
    this.tvSubscriptionPrice = tvSubscriptionPrice;
    this.tvSelectedPlanString = tvSelectedPlanString;
    this.tv_privacy_policy = tv_privacy_policy;
    this.tv_terms_of_use = tv_terms_of_use;
    // tvBack is the view passed as tvAlreadyBoughtLiteral, and plansList is the recyclerView.
    this.tvBack = tvAlreadyBoughtLiteral;
    this.plansList = recyclerView;
    // headingLayout is the view in the clSubscriptionInfo parameter, not the one in
    // clStaticHeading.
    this.headingLayout = clSubscriptionInfo;
    // tvPrivacyPolicy is the tvSubscriptionDescription parameter, while tvTermsOfUse is
    // tv_terms_of_use.
    this.tvPrivacyPolicy = tvSubscriptionDescription;
    this.tvTermsOfUse = tv_terms_of_use;
    // Each text alias copies one parameter: priceText takes tvSubscriptionDetails, privacyText
    // takes tvSelectedPlanString, termsText takes tv_privacy_policy, lengthText takes
    // tvSubscriptionLength and detailsText takes tvSubscriptionPrice.
    this.priceText = tvSubscriptionDetails;
    this.privacyText = tvSelectedPlanString;
    this.termsText = tv_privacy_policy;
    this.lengthText = tvSubscriptionLength;
    this.detailsText = tvSubscriptionPrice;
    // planDetailsLayout is the headingBeforePurchaseCards view, and expandArrow is the
    // ivSubscriptionInfo image.
    this.planDetailsLayout = headingBeforePurchaseCards;
    this.expandArrow = ivSubscriptionInfo;
  }

  /**
   * The back button (slot 2, id tvBack), which the mapper passes in the tvAlreadyBoughtLiteral
   * place; the insets listener pads it below the status bar.
   */
  public final MaterialTextView tvBack;
  /**
   * The purchase screen's names for the views the mapper passes, by their ids: the plan list
   * (recyclerView), the heading (clStaticHeading), the privacy and terms links, the selected-plan
   * text (tvSelectedPlanString) and the plan's length, price and description texts.
   */
  public final RecyclerView plansList;
  public final ConstraintLayout headingLayout;
  public final MaterialTextView tvPrivacyPolicy;
  public final MaterialTextView tvTermsOfUse;
  public final MaterialTextView priceText;
  public final MaterialTextView privacyText;
  public final MaterialTextView termsText;
  public final MaterialTextView lengthText;
  /* the plan details text (tvSubscriptionDetails), the details card (cvSubscriptionInfo) and its arrow */
  public final MaterialTextView detailsText;
  public final ConstraintLayout planDetailsLayout;
  public final ShapeableImageView expandArrow;

  /**
   * Only btnContinuePurchaseButton, btnRestore, clStaticHeading and scrollview have no second
   * name; each other field below shares its view with exactly one alias above.
   */
  public final MaterialButton btnContinuePurchaseButton;
  public final MaterialButton btnRestore;
  public final ConstraintLayout clStaticHeading;
  public final ConstraintLayout clSubscriptionInfo;
  public final ConstraintLayout headingBeforePurchaseCards;
  public final ShapeableImageView ivSubscriptionInfo;
  public final RecyclerView recyclerView;
  public final ScrollView scrollview;
  public final MaterialTextView tvAlreadyBoughtLiteral;
  public final MaterialTextView tvSubscriptionDescription;
  public final MaterialTextView tvSubscriptionDetails;
  public final MaterialTextView tvSubscriptionLength;
  public final MaterialTextView tvSubscriptionPrice;
  public final MaterialTextView tvSelectedPlanString;
  public final MaterialTextView tv_privacy_policy;
  public final MaterialTextView tv_terms_of_use;
}
