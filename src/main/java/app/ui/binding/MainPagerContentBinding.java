/*
 * Base holder for a pager screen's views. The constructor stores each view it is passed and copies
 * every one into a second field with another name. The two sets are the same objects, so a caller
 * may use either; the subclass supplies the root and the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import databinding.HomeBinding;

public abstract class MainPagerContentBinding extends HomeBinding {
  public MainPagerContentBinding(Object bindingComponent,
      View root, ConstraintLayout clImageContainer, ConstraintLayout clRoot,
      ViewPager quickScanViewPager, ShapeableImageView imageView,
      FloatingActionButton btnAction, FloatingActionButton btnAdd,
      MaterialTextView tvLoadingImagesText, LinearLayout clButtons) {
    // Zero, the root and the binding component go to the base class before any field is assigned.
    super(0, root, bindingComponent);
    this.clImageContainer = clImageContainer;
    this.clRoot = clRoot;
    this.quickScanViewPager = quickScanViewPager;
    this.imageView = imageView;
    this.btnAction = btnAction;
    this.btnAdd = btnAdd;
    this.tvLoadingImagesText = tvLoadingImagesText;
    this.clButtons = clButtons;
    // The mapping is one to one: clImageContainer becomes clBottom, clRoot becomes mainLayout,
    // quickScanViewPager becomes viewPager, and imageView becomes ivBack.
    this.clBottom = clImageContainer;
    this.mainLayout = clRoot;
    this.viewPager = quickScanViewPager;
    this.ivBack = imageView;
    // btnAction is stored as ivHome and btnAdd as ivNext, so those names hold FloatingActionButton
    // objects; tvLoadingImagesText becomes tvSkip and clButtons becomes layoutDots.
    this.ivHome = btnAction;
    this.ivNext = btnAdd;
    this.tvSkip = tvLoadingImagesText;
    this.layoutDots = clButtons;
  }

  /**
   * The same views under the intro screen's names: the bottom bar, the root, the slide pager,
   * the back, home and next buttons, the skip text and the row of dots.
   */
  public final ConstraintLayout clBottom;
  public final ConstraintLayout mainLayout;
  public final ViewPager viewPager;
  public final ShapeableImageView ivBack;
  public final FloatingActionButton ivHome;
  public final FloatingActionButton ivNext;
  public final MaterialTextView tvSkip;
  public final LinearLayout layoutDots;

  public final ConstraintLayout clImageContainer;
  public final ConstraintLayout clRoot;
  public final ViewPager quickScanViewPager;
  public final ShapeableImageView imageView;
  public final FloatingActionButton btnAction;
  public final FloatingActionButton btnAdd;
  public final MaterialTextView tvLoadingImagesText;
  public final LinearLayout clButtons;
}
