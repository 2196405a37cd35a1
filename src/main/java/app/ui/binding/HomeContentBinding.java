/*
 * Base holder for the home screen's views. The constructor stores each view it is passed in a
 * public final field, and a second set of fields gives some of the same objects other names.
 * Nothing here looks up views or binds data; the subclass supplies the views and the rebinding
 * logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.framework.utils.QuickScanViewPager;
import databinding.HomeBinding;

public abstract class HomeContentBinding extends HomeBinding {
  public HomeContentBinding(Object bindingComponent, View root,
      ImageView indicatorImage, ConstraintLayout bottomLayout,
      ConstraintLayout ocrContainerLayout, ConstraintLayout ocrLayout,
      MaterialCardView cvAddDoc, MaterialCardView cvArrange,
      MaterialCardView cvEdit, MaterialCardView cvOcr,
      MaterialCardView cvOcrContainer, ShapeableImageView cvOcrTopDecoration,
      ShapeableImageView ivOcr, ProgressBar progressBar,
      MaterialTextView tvOcrMainText, QuickScanViewPager viewPager) {
    // Passes zero, the root view and the binding component to the base class before any field is
    // set.
    super(0, root, bindingComponent);
    this.indicatorImage = indicatorImage;
    this.bottomLayout = bottomLayout;
    this.ocrContainerLayout = ocrContainerLayout;
    this.ocrLayout = ocrLayout;
    this.cvAddDoc = cvAddDoc;
    this.cvArrange = cvArrange;
    this.cvEdit = cvEdit;
    this.cvOcr = cvOcr;
    this.cvOcrContainer = cvOcrContainer;
    this.cvOcrTopDecoration = cvOcrTopDecoration;
    this.ivOcr = ivOcr;
    this.progressBar = progressBar;
    this.tvOcrMainText = tvOcrMainText;
    this.viewPager = viewPager;
    // The alias fields hold the same objects as the slots they are copied from; addCard,
    // arrangeCard and editCard are the cards in those three slots.
    this.addCard = cvAddDoc;
    this.arrangeCard = cvArrange;
    this.editCard = cvEdit;
    this.shareCard = cvOcrContainer;
    // ocrIcon takes the indicatorImage slot, not ivOcr, so it is the same view as indicatorImage.
    this.ocrIcon = indicatorImage;
    this.ocrCardDecoration = cvOcrTopDecoration;
    // ocrLoadingBar and ocrProgress both name the one progress bar, so showing or hiding it
    // through either name affects the same view.
    this.ocrLoadingBar = progressBar;
    this.ocrProgress = progressBar;
    this.ocrMainText = tvOcrMainText;
  }

  /**
   * The views under the names the PDF pages screen reads, by the ids the mapper passes in each
   * slot: shareCard is cvShare (the cvOcrContainer slot), ocrIcon the OCR exit button
   * (btnExitOcrMenuAlt) and ocrCardDecoration the page indicator (ivIndicator).
   */
  public final MaterialCardView addCard;
  public final MaterialCardView arrangeCard;
  public final MaterialCardView editCard;
  public final MaterialCardView shareCard;
  public final ImageView ocrIcon;
  public final ShapeableImageView ocrCardDecoration;
  public final ProgressBar ocrLoadingBar;
  public final ProgressBar ocrProgress;
  public final MaterialTextView ocrMainText;

  public final ImageView indicatorImage;
  public final ConstraintLayout bottomLayout;
  public final ConstraintLayout ocrContainerLayout;
  public final ConstraintLayout ocrLayout;
  public final MaterialCardView cvAddDoc;
  public final MaterialCardView cvArrange;
  public final MaterialCardView cvEdit;
  public final MaterialCardView cvOcr;
  public final MaterialCardView cvOcrContainer;
  public final ShapeableImageView cvOcrTopDecoration;
  public final ShapeableImageView ivOcr;
  public final ProgressBar progressBar;
  public final MaterialTextView tvOcrMainText;
  public final QuickScanViewPager viewPager;
}
