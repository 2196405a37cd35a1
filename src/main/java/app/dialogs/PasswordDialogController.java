/*
 * Drives the password and PIN entry dialogs over a single CustomFolderDialogBinding, plus a red
 * error snackbar anchored to that binding's input field. Each show method requests a title-less
 * window, installs the binding's root view, sets title, subtitle, hint and input rules, then wires
 * cancel and OK click listeners and the show and dismiss listeners that move keyboard focus,
 * passing an index that tells them which dialog they serve. Because both dialogs share one
 * binding, the field holds whatever the most recent show call set. dialog and innerDialog refer to
 * the same object as customFolderDialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import app.ui.binding.CustomFolderDialogBinding;

import app.dialogs.PinCallback;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;

import datastore.DataStoreFactory;

import lazy.LazyValue;

import com.google.android.material.snackbar.Snackbar;

import app.listeners.BaseActivity;

import app.utils.InputRestrictionFilter;

public final class PasswordDialogController {
    public final Context context;
    /**
     * Read only through getBinding, which casts the held value to CustomFolderDialogBinding; every
     * dialog and the snackbar reach the same view objects this way.
     */
    private final LazyValue binding;
    public final Dialog customFolderDialog;
    public final Dialog passwordDialog;
    public final Dialog pinDialog;
    /**
     * The folder-name dialog under the names the home screen uses for it.
     */
    public final Dialog dialog;
    public final Dialog innerDialog;
    public String password;
    /**
     * One filter instance reused by every PIN dialog, combined there with a four-character length
     * cap.
     */
    public final InputRestrictionFilter inputFilter;

    public PasswordDialogController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.customFolderDialog = new Dialog(context);
        this.dialog = this.customFolderDialog;
        this.innerDialog = this.customFolderDialog;
        this.binding = new LazyValue(new DataStoreFactory(8, this));
        this.passwordDialog = new Dialog(context);
        this.pinDialog = new Dialog(context);
        this.password = "";
        this.inputFilter = new InputRestrictionFilter(1);
        new Dialog(context);
    }

    public static final void showErrorSnackbar(PasswordDialogController passwordDialogController, BaseActivity activity, String message) {
        // getClass() throws NullPointerException on a null controller before any view is touched.
        passwordDialogController.getClass();
        Intrinsics.checkNotNullParameter(activity, "context");
        // Duration 0 is Snackbar.LENGTH_LONG; the input field is only the anchor from which
        // Snackbar looks up a parent layout.
        Snackbar messageBar = Snackbar.make(passwordDialogController.getBinding().customFolderInput, message, 0);
        View view = messageBar.getView();
        Intrinsics.checkNotNullExpressionValue(view, "getView(...)");
        messageBar.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        view.setBackgroundColor(Color.parseColor("#E41200"));
        messageBar.show();
    }

    /**
     * The same for a fragment's host activity (the PDF screen, a BaseActivity).
     */
    public static final void showErrorSnackbar(PasswordDialogController passwordDialogController, androidx.fragment.app.FragmentActivity activity, String message) {
        // Casts the host; a FragmentActivity that is not a BaseActivity throws ClassCastException
        // here.
        showErrorSnackbar(passwordDialogController, (BaseActivity) activity, message);
    }

    public final CustomFolderDialogBinding getBinding() {
        return (CustomFolderDialogBinding) this.binding.getValue();
    }

    public final void showPasswordDialog(final PinCallback pinCallback) {
        final Dialog dialog = this.passwordDialog;
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // Feature 1 is Window.FEATURE_NO_TITLE, which the platform accepts only before
        // setContentView; that is why it comes first.
        window.requestFeature(1);
        dialog.setContentView(getBinding().rootView);
        getBinding().subtitleLabel.setText(this.context.getString(R.string.label_enter_password));
        getBinding().titleLabel.setText(this.context.getString(R.string.label_password_protected_file));
        EditText editText = getBinding().customFolderInput;
        editText.setHint(this.context.getString(R.string.label_password));
        editText.requestFocus();
        // Input type 129 is the text class with the password variation, so typed characters are
        // masked.
        editText.setInputType(129);
        // Index 0 marks the password dialog for the listener classes; the PIN dialog passes 2
        // instead.
        getBinding().cancelLabel.setOnClickListener(new DialogButtonListener(this, pinCallback, 0));
        getBinding().okLabel.setOnClickListener(new PasswordConfirmListener(this, pinCallback));
        dialog.setOnShowListener(new FolderDialogShowListener(this, 0));
        dialog.setOnDismissListener(new FolderDialogDismissListener(this, 0));
        dialog.show();
        // Turning off outside-touch and back-key cancelling leaves the cancel and OK labels as the
        // only ways to close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Delegates unchanged to showPinDialog.
     */
    public final void show(PinCallback pinCallback, boolean isOpening, boolean isRemoving) {
        showPinDialog(pinCallback, isOpening, isRemoving);
    }

    public final void showPinDialog(final PinCallback pinCallback, final boolean isOpening, final boolean isRemoving) {
        final Dialog dialog = this.pinDialog;
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.requestFeature(1);
        dialog.setContentView(getBinding().rootView);
        // The create-PIN texts are the default; the flags then overwrite them in order, so with
        // isOpening and isRemoving both true the remove-PIN texts win.
        getBinding().subtitleLabel.setText(this.context.getString(R.string.create_pin_for_file));
        getBinding().titleLabel.setText(this.context.getString(R.string.create_pin));
        // Input type 2 is the number class, bringing up a numeric keyboard.
        getBinding().customFolderInput.setInputType(2);
        if (isOpening) {
            getBinding().subtitleLabel.setText(this.context.getString(R.string.enter_pin_to_open));
            getBinding().titleLabel.setText(this.context.getString(R.string.enter_pin));
        }
        if (isRemoving) {
            getBinding().subtitleLabel.setText(this.context.getString(R.string.confirm_pin));
            getBinding().titleLabel.setText(this.context.getString(R.string.remove_pin));
        }
        EditText editText = getBinding().customFolderInput;
        editText.setHint(this.context.getString(R.string.label_password));
        // setFilters replaces any earlier filters; the length filter caps entry at four
        // characters, so typing 12345 leaves 1234.
        editText.setFilters(new InputFilter[]{this.inputFilter, new InputFilter.LengthFilter(4)});
        editText.requestFocus();
        getBinding().cancelLabel.setOnClickListener(new DialogButtonListener(this, pinCallback, 2));
        getBinding().okLabel.setOnClickListener(new PinEntryListener(this, isOpening, pinCallback, isRemoving));
        dialog.setOnShowListener(new FolderDialogShowListener(this, 2));
        dialog.setOnDismissListener(new FolderDialogDismissListener(this, 2));
        // Unlike the password dialog, the cancel settings stay at the Dialog defaults here because
        // neither setter is called.
        dialog.show();
    }
}
