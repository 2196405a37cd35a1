/*
 * Binds the signature-drawing screen. It finds its views in the inflated layout, wires five click
 * listeners onto them and routes each click to the screen's activity. The constructor maps the
 * views into a 16-slot array, clears their tags and registers itself on the root. It then calls
 * invalidateAll, which sets the dirty bit that makes the first executeBindings attach the
 * listeners. onClick reads the activity and its lateinit binding, then saves the drawn signature,
 * changes the pen colour and indicator, or clears the pad. Nothing is observed, so only
 * invalidateAll can make executeBindings do work again.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gcacace.signaturepad.views.SignaturePad;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.w_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AddSignatureActivity;

import listeners.ClickHandler;
import app.utils.PreferenceManager;

public final class AddSignatureBinding
extends AddSignatureBindingBase
implements ClickHandler {
    /**
     * Maps layout ids to slots 6 to 15 for views found by id. Slots 1 to 5 are filled from binding
     * tags in the layout rather than from this map, and slot 0 holds the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll narrows the value to 2.
     */
    public long dirtyFlags = -1L;
    public final ShapeableImageView btnClear;
    /**
     * Each listener field is passed to setOnClickListener in executeBindings, and its first
     * constructor number equals the onClick case it should trigger.
     */
    public final w_2 blackInkListener;
    public final w_2 blueInkListener;
    public final w_2 clearListener;
    public final w_2 redInkListener;
    public final w_2 saveListener;

    static {
        viewsWithIds.put(R.id.toolbar, 6);
        viewsWithIds.put(R.id.ivBack, 7);
        viewsWithIds.put(R.id.ivToolbarTitle, 8);
        viewsWithIds.put(R.id.ivSignatureBlackInkIndicator, 9);
        viewsWithIds.put(R.id.ivSignatureRedInkIndicator, 10);
        viewsWithIds.put(R.id.ivSignatureBlueInkIndicator, 11);
        viewsWithIds.put(R.id.relativeLayout, 12);
        viewsWithIds.put(R.id.signaturePad, 13);
        viewsWithIds.put(R.id.textViewAndSignatureViewSeparator, 14);
        viewsWithIds.put(R.id.tvSignHere, 15);
    }

    public AddSignatureBinding(View root) {
        // 16 is the slot count: slots 0 to 15, the highest id in viewsWithIds being 15.
        this(root, AddSignatureBinding.mapBindings(root, 16, null, viewsWithIds));
    }

    private AddSignatureBinding(View root, Object[] objects) {
        // Passes slots 2, 4, 3, 7, 9, 11, 10, 13, 6 and 1 in the base's parameter order. The
        // base's assignments decide which slot becomes backgroundImage, penImage, colorImage,
        // titleText, signaturePad and the ink indicators used below.
        super(null, root, (ShapeableImageView)objects[2], (ShapeableImageView)objects[4], (ShapeableImageView)objects[3], (ShapeableImageView)objects[7], (ShapeableImageView)objects[9], (ShapeableImageView)objects[11], (ShapeableImageView)objects[10], (SignaturePad)objects[13], (MaterialToolbar)objects[6], (MaterialTextView)objects[1]);
        MaterialTextView ivToolbarTitle = (MaterialTextView)objects[8];
        RelativeLayout relativeLayout = (RelativeLayout)objects[12];
        View separator = (View)objects[14];
        MaterialTextView tvSignHere = (MaterialTextView)objects[15];
        // mapBindings used these tags to place the views; clearing them afterwards leaves the
        // views' tags free.
        this.backgroundImage.setTag(null);
        this.penImage.setTag(null);
        this.colorImage.setTag(null);
        ((ConstraintLayout)objects[0]).setTag(null);
        // btnClear is the one tag-placed view kept in this class rather than in the base.
        this.btnClear = (ShapeableImageView)objects[5];
        this.btnClear.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root, so a lookup by R.id.dataBinding on the root view
        // returns it.
        root.setTag(R.id.dataBinding, this);
        // The listener numbers match onClick: 4 blue ink, 5 clear, 2 black ink, 3 red ink, 1 save.
        this.blueInkListener = new w_2(4, 1, this);
        this.clearListener = new w_2(5, 1, this);
        this.blackInkListener = new w_2(2, 1, this);
        this.redInkListener = new w_2(3, 1, this);
        this.saveListener = new w_2(1, 1, this);
        // Sets dirty bit 2 and requests a rebind, so the listeners built above get attached on the
        // next executeBindings.
        this.invalidateAll();
    }

    // Source ids: 1 saves the signature, 2 to 4 pick an ink colour, 5 clears the pad.
    @Override
    public final void onClick(View view, int sourceId) {
        // Ids other than 1 to 5 fall through every branch and do nothing.
        if (sourceId == 1) {
            // While the activity field is still null the click is ignored; every case checks this
            // first.
            AddSignatureActivity addSignatureActivity = this.activity;
            if (addSignatureActivity != null) {
                AddSignatureBindingBase addSignatureBindingBase = addSignatureActivity.binding;
                if (addSignatureBindingBase == null) {
                    // If binding is null, Intrinsics.throwUninitializedPropertyAccessException gets the field name. If it returns, throw null
                    // raises a NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SignaturePad signaturePad = addSignatureBindingBase.signaturePad;
                // The pad is saved only when it is not empty. Otherwise an error snackbar is shown and
                // the screen stays open.
                if (!signaturePad.isEmpty()) {
                    // The transparent bitmap is stored in the static cachedBitmap first and then
                    // persisted through the preference manager.
                    Bitmap bitmap = AddSignatureActivity.cachedBitmap = signaturePad.getTransparentSignatureBitmap();
                    PreferenceManager preferenceManager = addSignatureActivity.preferenceManager;
                    if (preferenceManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                        throw null;
                    }
                    preferenceManager.saveSignature(bitmap);
                    // -1 is Activity.RESULT_OK, so the caller receives a success result as the
                    // screen closes.
                    addSignatureActivity.setResult(-1);
                    addSignatureActivity.finish();
                } else {
                    addSignatureActivity.showErrorSnackbar(addSignatureActivity.getString(R.string.label_signature_not_empty));
                }
            }
        } else if (sourceId == 2) {
            // Cases 2, 3 and 4 differ only in the colour resource and the indicator. Each sets the
            // pen colour, then reads binding again, with the same null check, before marking the
            // matching indicator as selected.
            AddSignatureActivity addSignatureActivity = this.activity;
            if (addSignatureActivity != null) {
                AddSignatureBindingBase addSignatureBindingBase = addSignatureActivity.binding;
                if (addSignatureBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addSignatureBindingBase.signaturePad.setPenColorRes(R.color.colorBlack);
                AddSignatureBindingBase currentBinding = addSignatureActivity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addSignatureActivity.selectInkIndicator(currentBinding.ivSignatureBlackInkIndicator);
            }
        } else if (sourceId == 3) {
            AddSignatureActivity addSignatureActivity = this.activity;
            if (addSignatureActivity != null) {
                AddSignatureBindingBase addSignatureBindingBase = addSignatureActivity.binding;
                if (addSignatureBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addSignatureBindingBase.signaturePad.setPenColorRes(R.color.signature_red_ink);
                AddSignatureBindingBase currentBinding = addSignatureActivity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addSignatureActivity.selectInkIndicator(currentBinding.ivSignatureRedInkIndicator);
            }
        } else if (sourceId == 4) {
            AddSignatureActivity addSignatureActivity = this.activity;
            if (addSignatureActivity != null) {
                AddSignatureBindingBase addSignatureBindingBase = addSignatureActivity.binding;
                if (addSignatureBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addSignatureBindingBase.signaturePad.setPenColorRes(R.color.signature_blue_ink);
                AddSignatureBindingBase currentBinding = addSignatureActivity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addSignatureActivity.selectInkIndicator(currentBinding.ivSignatureBlueInkIndicator);
            }
        } else if (sourceId == 5) {
            // Case 5 empties the pad without touching the saved signature, the cached bitmap or
            // the activity result.
            AddSignatureActivity addSignatureActivity = this.activity;
            if (addSignatureActivity != null) {
                AddSignatureBindingBase addSignatureBindingBase = addSignatureActivity.binding;
                if (addSignatureBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SignaturePad signaturePad = addSignatureBindingBase.signaturePad;
                signaturePad.clear();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a concurrent invalidateAll is
            // either seen in this pass or leaves its bit for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes from invalidateAll or the initial -1. When it is clear, the listeners are
        // not set again.
        if ((flags & 2L) != 0L) {
            // Pairing follows the fields, not the names: backgroundImage gets black ink, penImage
            // blue, colorImage red, btnClear clear, and titleText the save action.
            this.backgroundImage.setOnClickListener(this.blackInkListener);
            this.penImage.setOnClickListener(this.blueInkListener);
            this.colorImage.setOnClickListener(this.redInkListener);
            this.btnClear.setOnClickListener(this.clearListener);
            this.titleText.setOnClickListener(this.saveListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings clears the flags, and again after each
            // invalidateAll.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them; bit 2 is the only bit this class reads.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }
}
