/*
 * Binds a filter chooser layout to typed fields. bind looks up each child view of a given root by
 * resource id, and the constructor stores the four filter cards and four labels. Each card and
 * label is then kept under several names, so the original, magic color, gray and black-and-white
 * views can be reached by whichever name a caller reads. If any required view is absent, bind
 * throws instead of returning a partial binding. The four filter images must be present, but no
 * field holds them.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import androidx.viewbinding.ViewBindings;

public final class FilterOptionsBinding {
  public final ConstraintLayout rootView;

  /**
   * getRoot(): the same view as rootView.
   */
  public final ConstraintLayout root;

  public final MaterialCardView blackAndWhiteCard;

  public final MaterialCardView grayCard;

  public final MaterialCardView magicColorCard;

  public final MaterialCardView originalCard;

  public final MaterialTextView blackAndWhiteLabel;

  public final MaterialTextView grayLabel;

  public final MaterialTextView magicColorLabel;

  public final MaterialTextView originalLabel;

  /**
   * The same views under their layout ids (cv*Filter, tvFilter*) and the other names the screens read.
   */
  public final MaterialCardView cvOriginalFilter;
  public final MaterialCardView cvMagicColorFilter;
  public final MaterialCardView cvGrayFilter;
  public final MaterialCardView cvBlackAndWhiteFilter;
  public final MaterialTextView tvFilterOriginal;
  public final MaterialTextView tvFilterMagic;
  public final MaterialTextView tvFilterGray;
  public final MaterialTextView tvFilterBW;
  public final MaterialTextView tvOriginalFilter;
  public final MaterialTextView tvMagicColorFilter;
  public final MaterialTextView tvGrayFilter;
  public final MaterialTextView tvBlackAndWhiteFilter;

  /**
   * Takes views that bind has already found; it does no lookup or null check of its own, so a null
   * passed here is stored as is.
   */
  public FilterOptionsBinding(ConstraintLayout rootView,
      MaterialCardView blackAndWhiteCard, MaterialCardView grayCard,
      MaterialCardView magicColorCard, MaterialCardView originalCard,
      MaterialTextView blackAndWhiteLabel, MaterialTextView grayLabel,
      MaterialTextView magicColorLabel, MaterialTextView originalLabel) {
    this.rootView = rootView;
    this.root = rootView;
    this.blackAndWhiteCard = blackAndWhiteCard;
    this.grayCard = grayCard;
    this.magicColorCard = magicColorCard;
    this.originalCard = originalCard;
    this.blackAndWhiteLabel = blackAndWhiteLabel;
    this.grayLabel = grayLabel;
    this.magicColorLabel = magicColorLabel;
    this.originalLabel = originalLabel;
    // The cv* aliases point at the same card objects as the plain card fields, so a change made
    // through either name shows on one view.
    this.cvOriginalFilter = originalCard;
    this.cvMagicColorFilter = magicColorCard;
    this.cvGrayFilter = grayCard;
    this.cvBlackAndWhiteFilter = blackAndWhiteCard;
    // Each label gets two more aliases, tvFilter* and tv*Filter; for example, tvFilterBW and
    // tvBlackAndWhiteFilter are both blackAndWhiteLabel.
    this.tvFilterOriginal = originalLabel;
    this.tvFilterMagic = magicColorLabel;
    this.tvFilterGray = grayLabel;
    this.tvFilterBW = blackAndWhiteLabel;
    this.tvOriginalFilter = originalLabel;
    this.tvMagicColorFilter = magicColorLabel;
    this.tvGrayFilter = grayLabel;
    this.tvBlackAndWhiteFilter = blackAndWhiteLabel;
  }

  /**
   * Looks up twelve children in a fixed order and returns a binding only when all of them are
   * found. rootView must itself be a ConstraintLayout, or the cast on return throws
   * ClassCastException.
   */
  public static FilterOptionsBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the error code,
    // with id still holding the id that failed. For example, if cvGrayFilter is missing, the break
    // comes after the second lookup and the message names that id.
    missingId: {
      id = R.id.cvBlackAndWhiteFilter;
      MaterialCardView blackAndWhiteCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (blackAndWhiteCard == null) {
        break missingId;
      }

      id = R.id.cvGrayFilter;
      MaterialCardView grayCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (grayCard == null) {
        break missingId;
      }

      id = R.id.cvMagicColorFilter;
      MaterialCardView magicColorCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (magicColorCard == null) {
        break missingId;
      }

      id = R.id.cvOriginalFilter;
      MaterialCardView originalCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (originalCard == null) {
        break missingId;
      }

      // These image views must be present for bind to succeed, but they are not passed to the
      // constructor, so no field refers to them.
      id = R.id.ivBlackAndWhiteFilter;
      ShapeableImageView ivBlackAndWhite = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlackAndWhite == null) {
        break missingId;
      }

      id = R.id.ivGrayFilter;
      ShapeableImageView ivGray = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGray == null) {
        break missingId;
      }

      id = R.id.ivMagicColorFilter;
      ShapeableImageView ivMagicColor = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMagicColor == null) {
        break missingId;
      }

      id = R.id.ivOriginalFilter;
      ShapeableImageView ivOriginal = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.tvFilterBW;
      MaterialTextView blackAndWhiteLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (blackAndWhiteLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterGray;
      MaterialTextView grayLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (grayLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterMagic;
      MaterialTextView magicColorLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (magicColorLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterOriginal;
      MaterialTextView originalLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (originalLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded.
      return new FilterOptionsBinding((ConstraintLayout) rootView, blackAndWhiteCard, grayCard,
          magicColorCard, originalCard, blackAndWhiteLabel, grayLabel, magicColorLabel,
          originalLabel);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
