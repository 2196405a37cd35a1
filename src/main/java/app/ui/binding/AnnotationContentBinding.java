/*
 * Holds the views of an annotation screen's layout in public final fields, set once by the
 * constructor, and leaves the setter for the screen's activity to subclasses. The content
 * ConstraintLayout is stored twice, as clContent and as rootLayout, so both names reach the same
 * view.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;
import databinding.HomeBinding;

public abstract class AnnotationContentBinding extends HomeBinding {
  public AnnotationContentBinding(Object bindingComponent,
      View root, ConstraintLayout clContent,
      ShapeableImageView toolButtonFive, ShapeableImageView toolButtonFour,
      ShapeableImageView toolButtonOne, ShapeableImageView toolButtonSix,
      ShapeableImageView toolButtonThree, ShapeableImageView toolButtonTwo,
      Slider strengthSlider) {
    // Passes zero, the root view and the binding component to the base class, in an order
    // different from this constructor's own parameters.
    super(0, root, bindingComponent);
    this.clContent = clContent;
    this.toolButtonFive = toolButtonFive;
    this.toolButtonFour = toolButtonFour;
    this.toolButtonOne = toolButtonOne;
    this.toolButtonSix = toolButtonSix;
    this.toolButtonThree = toolButtonThree;
    this.toolButtonTwo = toolButtonTwo;
    this.strengthSlider = strengthSlider;
    this.rootLayout = clContent;
  }

  public final ConstraintLayout clContent;
  public final ShapeableImageView toolButtonFive;
  public final ShapeableImageView toolButtonFour;
  public final ShapeableImageView toolButtonOne;
  public final ShapeableImageView toolButtonSix;
  public final ShapeableImageView toolButtonThree;
  public final ShapeableImageView toolButtonTwo;
  public final Slider strengthSlider;
  /**
   * The root layout (clContent) under the name the subclass clears tags on.
   */
  public final ConstraintLayout rootLayout;
  /**
   * Implementing this is left to the subclass. activity is public and not final, so it can be
   * reassigned from outside.
   */
  public abstract void setActivity(AnnotationActivity activity);
  /**
   * Nothing here assigns this field, so it stays null unless a subclass's setActivity or outside
   * code sets it.
   */
  public AnnotationActivity activity;
}
