/*
 * Base binding for a settings screen with an auto-save switch, holding its two buttons, two layout
 * sections, logo, switch, toolbar and two text views. The constructor stores each view and
 * observes no local fields. It also adds two aliases: toolBar for the same toolbar, and root for
 * the layout root passed in.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.HomeBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractSettingsBinding
extends HomeBinding {
    /**
     * Always 0; it is assigned in the static initializer below.
     */
    public static final int DEFAULT_FLAGS;
    public final MaterialButton btnCancel;
    public final MaterialButton btnSave;
    public final ConstraintLayout clBottom;
    public final ConstraintLayout clTop;
    public final ShapeableImageView ivLogo;
    public final MaterialTextView tvDescription;
    public final MaterialTextView tvTitle;
    public final SwitchMaterial swAutoSave;
    public final MaterialToolbar toolbar;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The toolbar and the root view under the names the backup screen reads.
     */
    public final MaterialToolbar toolBar;
    public final View root;

    /**
     * The MaterialButtons are btnCancel, then btnSave. The ConstraintLayouts are clTop, then
     * clBottom. The title text view comes before the description.
     */
    public AbstractSettingsBinding(Object object, View view, MaterialButton materialButton, MaterialButton materialButton2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ShapeableImageView shapeableImageView, SwitchMaterial switchMaterial, MaterialToolbar materialToolbar, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(0, view, object);
        this.btnCancel = materialButton;
        this.btnSave = materialButton2;
        this.clTop = constraintLayout;
        this.clBottom = constraintLayout2;
        this.ivLogo = shapeableImageView;
        this.swAutoSave = switchMaterial;
        this.toolbar = materialToolbar;
        this.tvTitle = materialTextView;
        this.tvDescription = materialTextView2;
        // toolBar and toolbar are one object, so anything set through either name lands on the
        // same toolbar.
        this.toolBar = materialToolbar;
        // root is the same View handed to the base constructor.
        this.root = view;
    }
}
