/*
 * Base holder for a dialog with a cancel button, a confirm button and a text field. Each view is
 * stored under its own name and again under an alias, and a static inflate builds an instance from
 * a layout.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import databinding.HomeBinding;

public abstract class RenameDialogContentBinding extends HomeBinding {
  public RenameDialogContentBinding(Object bindingComponent,
      View root, MaterialButton btnCancel,
      MaterialButton btnRenameConfirm, TextInputEditText etFilename) {
    super(0, root, bindingComponent);
    this.btnCancel = btnCancel;
    this.btnRenameConfirm = btnRenameConfirm;
    this.etFilename = etFilename;
    // cancelButton, confirmButton and inputField are the same objects as btnCancel,
    // btnRenameConfirm and etFilename.
    this.cancelButton = btnCancel;
    this.confirmButton = btnRenameConfirm;
    this.inputField = etFilename;
  }

  /**
   * The same views under the names the support dialog reads.
   */
  public final MaterialButton cancelButton;
  public final MaterialButton confirmButton;
  public final TextInputEditText inputField;

  /**
   * Inflates the support dialog's layout (dialog_support) with no parent.
   */
  public static RenameDialogContentBinding inflate(android.view.LayoutInflater inflater) {
    // DataBindingUtil.inflate creates the binding class generated for the layout, so the cast
    // holds only if that class extends this one; otherwise it throws ClassCastException.
    return (RenameDialogContentBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.ralvalin.quick_scan.R.layout.dialog_support, null, false);
  }

  public final MaterialButton btnCancel;
  public final MaterialButton btnRenameConfirm;
  public final TextInputEditText etFilename;
  public static final int bindingFlag;
  static {
      bindingFlag = 0;
  }
}
