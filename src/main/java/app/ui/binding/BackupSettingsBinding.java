/*
 * Concrete binding for the backup settings screen. It passes the settings views up to
 * AbstractSettingsBinding and fills the description text on a rebind. The flag protocol uses one
 * bit: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it and
 * writes the text. onFieldChange never reports a change, so the text is rewritten after
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BackupSettingsBinding extends AbstractSettingsBinding {
    /**
     * Slots run from 2 to 13 here. Slots 0 and 1 have no view id entry.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /* the same ids under the name the mapper reads */
    public static final SparseIntArray sViewsWithIds = sViewIds;
    /**
     * Starts at 0 and is set to 1 by invalidateAll.
     */
    public long dirtyFlags ;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Passes every view straight to the superclass in the order received; no view is read from a
     * slot array here.
     */
    public BackupSettingsBinding(Object _bindingComponent , @NonNull View _root , @NonNull MaterialButton btnCancel , @NonNull MaterialButton btnSave , @NonNull ConstraintLayout clTop , @NonNull ConstraintLayout clBottom , @NonNull ShapeableImageView ivLogo , @NonNull SwitchMaterial swAutoSave , @NonNull MaterialToolbar toolbar , @NonNull MaterialTextView tvTitle , @NonNull MaterialTextView tvDescription ) {
        super(_bindingComponent  , _root, btnCancel , btnSave , clTop , clBottom , ivLogo , swAutoSave , toolbar , tvTitle , tvDescription );
    }

    static {
         sViewIds.put(com.ralvalin.quick_scan.R.id.toolBar, 2);
         sViewIds.put(com.ralvalin.quick_scan.R.id.ivBack, 3);
         sViewIds.put(com.ralvalin.quick_scan.R.id.tvToolbarTitle, 4);
         sViewIds.put(com.ralvalin.quick_scan.R.id.clAccount, 5);
         sViewIds.put(com.ralvalin.quick_scan.R.id.tvLabelGoogleAccount, 6);
         sViewIds.put(com.ralvalin.quick_scan.R.id.tvEmail, 7);
         sViewIds.put(com.ralvalin.quick_scan.R.id.clSync, 8);
         sViewIds.put(com.ralvalin.quick_scan.R.id.tvLabelWeekTitle, 9);
         sViewIds.put(com.ralvalin.quick_scan.R.id.tvLabelWeekDes, 10);
         sViewIds.put(com.ralvalin.quick_scan.R.id.switchBackup, 11);
         sViewIds.put(com.ralvalin.quick_scan.R.id.btnRestore, 12);
         sViewIds.put(com.ralvalin.quick_scan.R.id.btnBackup, 13); }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Formats the label_last_backup resource with an empty argument and sets the result
        // through the data binding text adapter. The resources come from the description view
        // itself.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText( this.tvDescription , String.format(tvDescription.getResources().getString(com.ralvalin.quick_scan.R.string.label_last_backup),""));
        }
}

/**
 * Always returns false, because the switch has only a default branch.
 */
@Override
public final boolean onFieldChange(int _localFieldCount, int _field, Object _object) {
    switch (_localFieldCount) {
        default: return false;
    }
}

    /* the root view, whose layout tag the mapper clears */
    public final android.view.View rootLayout = getRoot();

    /* the description, the one view with a binding expression */
    public final android.view.View titleText = tvDescription;
}
