/*
 * Handles the results of activities started from AnnotationActivity, and kind picks one of three
 * handlers. Kind 0 takes a successful signature result and passes the bitmap held statically in
 * AddSignatureActivity to the annotation page now shown in the pager. Kind 1 reads a
 * PURCHASE_REASON string from the result intent and shows it in a success or error snackbar. Any
 * other kind decodes an image from the returned content URI and places it on the current page in
 * the same way. onActivityResult only casts its argument and forwards it to handleResult, which
 * checks kind again and does the work.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AddSignatureActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

import app.adapter.AnnotationPagerAdapter;
import app.pdfview.AnnotationFragment;
import app.ui.binding.AbstractAnnotationBinding;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Each instance is bound to one activity and one kind for its whole life, since both fields are
 * final.
 */
public final class AnnotationResultCallback implements ActivityResultCallback {
    // selects which activity result this instance handles
    public final int kind;
    public final AnnotationActivity activity;

    public AnnotationResultCallback(AnnotationActivity annotationActivity, int i) {
        this.kind = i;
        this.activity = annotationActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        // All three branches do the same cast and forward, so the choice of handler is made only
        // in handleResult.
        switch (i) {
            case 0:
                handleResult((ActivityResult) obj);
                return;
            case 1:
                handleResult((ActivityResult) obj);
                return;
            default:
                handleResult((ActivityResult) obj);
                return;
        }
    }

    public final void handleResult(ActivityResult activityResult) {
        int i = this.kind;
        AnnotationActivity annotationActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK. A cancelled result, or a missing cached bitmap, leaves
                // the page unchanged.
                if (activityResult.getResultCode() == -1 && AddSignatureActivity.cachedBitmap != null) {
                    int i2 = AnnotationActivity.INITIAL_INDEX;
                    AnnotationPagerAdapter pagerAdapter = annotationActivity.getPagerAdapter();
                    AbstractAnnotationBinding abstractAnnotationBinding = annotationActivity.binding;
                    // If the activity has not set binding yet, this throws the Kotlin
                    // uninitialized-property exception naming mBinding instead of a
                    // NullPointerException.
                    if (abstractAnnotationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ViewPager viewPager = abstractAnnotationBinding.annotationDocPager;
                    // Asks the adapter for the fragment at the pager's current index. Only an
                    // AnnotationFragment can take the signature, and any other page type is
                    // ignored.
                    Fragment pageFragment = (Fragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                    if (pageFragment instanceof AnnotationFragment) {
                        AnnotationFragment annotationFragment = (AnnotationFragment) pageFragment;
                        Bitmap cachedBitmap = AddSignatureActivity.cachedBitmap;
                        Intrinsics.checkNotNull(cachedBitmap);
                        annotationFragment.addSignature(cachedBitmap);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Intent intent = activityResult.getData();
                if (intent != null) {
                    // An intent without the PURCHASE_REASON extra is treated as no intent, so
                    // nothing is shown.
                    if (!intent.hasExtra("PURCHASE_REASON")) {
                        intent = null;
                    }
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("PURCHASE_REASON");
                        if (stringExtra != null) {
                            // The same reason text goes to the success snackbar on RESULT_OK and
                            // to the error snackbar on any other code, cancel included.
                            if (activityResult.getResultCode() == -1) {
                                annotationActivity.showSuccessSnackbar(stringExtra);
                                return;
                            } else {
                                annotationActivity.showErrorSnackbar(stringExtra);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    Intent intent2 = activityResult.getData();
                    if (intent2 != null) {
                        Uri data = intent2.getData();
                        annotationActivity.getClass();
                        try {
                            ContentResolver contentResolver = annotationActivity.getContentResolver();
                            // A null URI makes checkNotNull throw NullPointerException, which the
                            // FileNotFoundException catch below does not handle.
                            Intrinsics.checkNotNull(data);
                            InputStream openInputStream = contentResolver.openInputStream(data);
                            Intrinsics.checkNotNull(openInputStream);
                            Bitmap decodeStream;
                            // The stream is closed in finally whether decoding returns or throws,
                            // and any IOException from close is swallowed.
                            try {
                                decodeStream = BitmapFactory.decodeStream(openInputStream);
                            } finally {
                                try {
                                    openInputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                            // decodeStream returns null for data it cannot decode, and in that
                            // case nothing is added to the page.
                            if (decodeStream == null) {
                                return;
                            }
                            AnnotationPagerAdapter pagerAdapter2 = annotationActivity.getPagerAdapter();
                            AbstractAnnotationBinding abstractAnnotationBinding2 = annotationActivity.binding;
                            if (abstractAnnotationBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ViewPager viewPager2 = abstractAnnotationBinding2.annotationDocPager;
                            Fragment pageFragment2 = (Fragment) pagerAdapter2.instantiateItem(viewPager2, viewPager2.getCurrentItem());
                            if (pageFragment2 instanceof AnnotationFragment) {
                                AnnotationFragment annotationFragment2 = (AnnotationFragment) pageFragment2;
                                Intrinsics.checkNotNull(decodeStream);
                                // The picked image goes through the same addSignature call that
                                // kind 0 uses for a drawn signature.
                                annotationFragment2.addSignature(decodeStream);
                                return;
                            }
                            return;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
