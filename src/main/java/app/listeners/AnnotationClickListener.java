/*
 * Routes taps on AnnotationActivity views to one of three actions, chosen by the variant given at
 * construction: 0 toggles the quick action panel, 1 starts adding a signature, and any other value
 * deletes the signature at the activity's selectedPage index. Each branch reads and changes state
 * the activity owns, such as its binding, signatureAdapter, signatureDialog and preference store,
 * so the listener relies on the activity having set these up before a tap arrives. Adding a
 * signature is gated by AppUtils.checkAccess, whose pair carries an allowed flag and a value that
 * is handed to startPurchase when access is refused.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AddSignatureActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.ImagePreviewAdapter;

import kotlin.Pair;

import app.ui.binding.AbstractAnnotationBinding;


import kotlin.text.Charsets;

import app.utils.AppUtils;

public final class AnnotationClickListener implements View.OnClickListener {
    public final AnnotationActivity activity;
    /**
     * Selects the branch in onClick: 0 toggles the panel, 1 adds a signature, and every other
     * value takes the delete branch.
     */
    public final int variant;

    public AnnotationClickListener(AnnotationActivity annotationActivity, int i) {
        this.variant = i;
        this.activity = annotationActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        AnnotationActivity annotationActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AnnotationActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(annotationActivity, "this$0");
                AbstractAnnotationBinding abstractAnnotationBinding = annotationActivity.binding;
                if (abstractAnnotationBinding != null) {
                    int visibility = abstractAnnotationBinding.quickActionPanel.getVisibility();
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a visible panel is
                    // hidden and a gone one is shown. View.INVISIBLE (4) matches neither case and
                    // leaves the panel unchanged.
                    if (visibility != 0) {
                        if (visibility == 8) {
                            annotationActivity.setBottomBarVisibility(0, 8);
                            return;
                        }
                        return;
                    }
                    annotationActivity.setBottomBarVisibility(8, 8);
                    return;
                }
                // A null binding means the tap came before the activity set its binding. The
                // Kotlin helper throws here, so the throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 1:
                int i3 = AnnotationActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(annotationActivity, "this$0");
                ImagePreviewAdapter imagePreviewAdapter = annotationActivity.signatureAdapter;
                Intrinsics.checkNotNull(imagePreviewAdapter);
                // Caps the signatures at three: with 3 images already in the adapter, the tap only
                // shows the error snackbar and launches nothing.
                if (imagePreviewAdapter.images.size() >= 3) {
                    annotationActivity.showErrorSnackbar("You can add maximum 3 signature");
                    return;
                }
                Dialog dialog = AppUtils.dialog;
                Pair checkAccess = AppUtils.checkAccess(annotationActivity, 0);
                // The first element of the pair picks the route. True opens AddSignatureActivity
                // through the activity's launcher, and AnnotationResultCallback variant 0 receives
                // its result. False passes the second element to startPurchase.
                if (((Boolean) checkAccess.getFirst()).booleanValue()) {
                    annotationActivity.getActivityLauncher().launch(new Intent(annotationActivity, AddSignatureActivity.class), new AnnotationResultCallback(annotationActivity, 0));
                    return;
                } else {
                    annotationActivity.startPurchase((String) checkAccess.getSecond());
                    return;
                }
            default:
                int i4 = AnnotationActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(annotationActivity, "this$0");
                int i5 = annotationActivity.selectedPage;
                ImagePreviewAdapter imagePreviewAdapter2 = annotationActivity.signatureAdapter;
                if (imagePreviewAdapter2 != null) {
                    ArrayList arrayList = imagePreviewAdapter2.images;
                    if (arrayList != null) {
                        // The int argument removes by index, so selectedPage must lie in 0..size-1
                        // or ArrayList throws IndexOutOfBoundsException. For example, [a, b, c]
                        // with selectedPage 1 becomes [a, c].
                        arrayList.remove(i5);
                    }
                    // Rewrite the stored signatures from the remaining list.
                    annotationActivity.getPreferenceManager().sharedPreferences.edit().remove("KEY_SIGNATURE_LIST").commit();
                    ImagePreviewAdapter imagePreviewAdapter3 = annotationActivity.signatureAdapter;
                    Intrinsics.checkNotNull(imagePreviewAdapter3);
                    // Each remaining Base64 string is decoded back to a Bitmap and saved again in
                    // list order, so the stored signatures match the adapter after the removal.
                    // The commit above is synchronous, so the old list is gone before these saves
                    // begin.
                    Iterator it = imagePreviewAdapter3.images.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        Intrinsics.checkNotNull(str);
                        byte[] bytes = str.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        // Flag 0 is Base64.DEFAULT. BitmapFactory returns null for bytes it cannot
                        // decode, and that null is passed to saveSignatureBitmap as it is.
                        byte[] decode = Base64.decode(bytes, 0);
                        Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        annotationActivity.getPreferenceManager().saveSignatureBitmap(decodeByteArray);
                    }
                    ImagePreviewAdapter adapter = annotationActivity.signatureAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    Dialog dialog2 = annotationActivity.signatureDialog;
                    if (dialog2 == null) {
                        return;
                    }
                    // Toggles the signature dialog once the list is updated: a showing dialog is
                    // hidden and a hidden one is shown. With no dialog the method simply returns.
                    if (dialog2.isShowing()) {
                        Dialog dialog3 = annotationActivity.signatureDialog;
                        if (dialog3 != null) {
                            dialog3.hide();
                            return;
                        }
                        return;
                    }
                    Dialog dialog4 = annotationActivity.signatureDialog;
                    if (dialog4 != null) {
                        dialog4.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
