/*
 * Base holder for a sort menu's four text views, cancel and sort by date, name and size, each
 * stored once by the constructor for a subclass that finds them.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import databinding.HomeBinding;

public abstract class OcrMenuContentBinding extends HomeBinding {
  public OcrMenuContentBinding(Object bindingComponent,
      View root, MaterialTextView tvCancel,
      MaterialTextView tvSortByDate, MaterialTextView tvSortByName,
      MaterialTextView tvSortBySize) {
    // Zero, the root and the binding component go to the base class first.
    super(0, root, bindingComponent);
    this.tvCancel = tvCancel;
    this.tvSortByDate = tvSortByDate;
    this.tvSortByName = tvSortByName;
    this.tvSortBySize = tvSortBySize;
  }

  public final MaterialTextView tvCancel;
  public final MaterialTextView tvSortByDate;
  public final MaterialTextView tvSortByName;
  public final MaterialTextView tvSortBySize;
  public static final int bindingFlag;
  static {
      bindingFlag = 0;
  }
}
