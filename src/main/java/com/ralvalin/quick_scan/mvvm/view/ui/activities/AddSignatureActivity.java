/*
 * Screen for drawing a signature. onCreate binds the layout to this activity and wires the eraser
 * click and the signature listener. It then sets red ink, marks the signature indicator as chosen,
 * attaches an insets listener to the root and applies the theme. selectView keeps exactly one
 * indicator visible through currentView. It hides the previous indicator, shows the new one and
 * plays a short scale pulse on it. The binding is assigned at the start of onCreate, and each
 * later step reads it back from the field.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;

import app.listeners.HiltActivityBase;

import app.ui.binding.AddSignatureBinding;
import app.ui.binding.AddSignatureBindingBase;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.d_2;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.datepicker.l_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralvalin.quick_scan.R;

import compat.ViewCompatHolder;
import androidx.core.view.ViewCompat;

import ui.insets.InsetsListener;

import java.util.WeakHashMap;

import signature.SignedListener;

import app.utils.AppUtils;
import app.utils.PreferenceManager;

/**
 * Screen for drawing a signature on a signature pad.
 */
public final class AddSignatureActivity extends HiltActivityBase {

    /**
     * Static, so it is shared by all instances and outlives any single activity.
     */
    public static Bitmap cachedBitmap;
    public PreferenceManager preferenceManager;
    /**
     * The indicator now shown. It is null until onCreate's first selectView, and selectView hides
     * it when another is chosen.
     */
    public View currentView;
    public AddSignatureBinding binding;

    public AddSignatureActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate runs.
        AddSignatureBinding contentBinding = (AddSignatureBinding) DataBindingUtil.setContentView(this, R.layout.activity_add_signature);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
        this.binding = contentBinding;
        AddSignatureBinding bindingImpl = contentBinding;
        // Gives the layout a reference to this activity. The dirty flag is set under the binding's
        // monitor, and the property change and rebind make the layout re-evaluate with it.
        bindingImpl.activity = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(2);
        bindingImpl.requestRebind();
        super.onCreate(savedInstanceState);
        AddSignatureBinding eraserBinding = this.binding;
        // The binding was assigned above, so this check only throws if it is null. The same guard
        // repeats before each later use.
        if (eraserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        eraserBinding.eraserImage.setOnClickListener(new l_2(6, this));

        AddSignatureBinding padBinding = this.binding;
        if (padBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A fresh SignedListener receives the signature pad's events.
        padBinding.signaturePad.setOnSignedListener(new SignedListener());

        AddSignatureBinding penBinding = this.binding;
        if (penBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Ink starts red, matching the initially selected indicator.
        penBinding.signaturePad.setPenColorRes(R.color.signature_red_ink);
        AddSignatureBinding itemBinding = this.binding;
        if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // currentView is still null here, so nothing is hidden. The signature indicator is shown
        // and animated.
        selectView(itemBinding.signatureItem);

        d_2.K(getWindow(), false);
        AddSignatureBinding insetsBinding = this.binding;
        if (insetsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        InsetsListener listener = new InsetsListener(1, this);
        WeakHashMap weakHashMap = ViewCompatHolder.tags;
        // Insets are handled on the root view of the layout.
        ViewCompat.setOnApplyWindowInsetsListener(insetsBinding.root, listener);

        AppUtils.applyTheme(this);
    }

    /**
     * Shows the indicator of the chosen ink colour (selectView, under the name the binding calls).
     */
    public final void selectInkIndicator(ShapeableImageView view) {
        selectView(view);
    }

    /**
     * Passing null hides the current indicator and leaves none shown, with no animation. Passing
     * the same view again hides it, shows it again and replays the pulse.
     */
    public final void selectView(ShapeableImageView view) {
        View previousView = this.currentView;
        if (previousView != null) {
            previousView.setVisibility(View.GONE);
        }
        this.currentView = view;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // The view grows from 0.9 to 1.05 around an absolute pivot 50 pixels from its top-left
        // corner. That pivot is the center only for a 100-pixel view.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, 50.0f, 50.0f);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // With fill-after off, the view returns to normal size once the 200 ms pulse ends.
        scaleAnimation.setFillAfter(false);
        View animatedView = this.currentView;
        if (animatedView != null) {
            animatedView.startAnimation(scaleAnimation);
        }
    }

    /**
     * Returns this activity to the base class.
     */
    @Override
    public final Activity getActivity() {
        return this;
    }
}
