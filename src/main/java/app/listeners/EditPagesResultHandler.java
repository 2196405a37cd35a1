/*
 * Result callback for EditPdfPagesActivity that reacts to finished page operations, with the
 * reaction chosen by variant. Variant 1 takes a Bitmap and replaces the page at the view model's
 * selectedPosIndex in the pager adapter. The other variants take a Boolean and hand off to
 * onResult, which reloads all pages from the view model (0), goes back (2) or finishes with
 * RESULT_OK (any other value). Every branch first dismisses the activity's progress indicator.
 */
package app.listeners;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity;

import java.util.ArrayList;

import app.adapter.PdfPagePagerAdapter;

import kotlin.Unit;

import app.ui.binding.PagerToolbarBaseBinding;

import kotlin.jvm.functions.Function1;

import reflection.FunctionBase;

public final class EditPagesResultHandler extends FunctionBase implements Function1 {
    public final EditPdfPagesActivity activity;
    public final int variant;

    public EditPagesResultHandler(EditPdfPagesActivity editPdfPagesActivity, int i) {
        super(1);
        this.variant = i;
        this.activity = editPdfPagesActivity;
    }

    /**
     * Variants 0, 2 and the default all cast obj to Boolean, so an argument of any other type
     * throws ClassCastException before onResult runs.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        EditPdfPagesActivity editPdfPagesActivity = this.activity;
        switch (i) {
            case 0:
                onResult((Boolean) obj);
                return unit;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                editPdfPagesActivity.dismissProgress();
                PdfPagePagerAdapter pageAdapter = editPdfPagesActivity.getPageAdapter();
                Intrinsics.checkNotNull(bitmap);
                int i2 = editPdfPagesActivity.getViewModel().selectedPosIndex;
                pageAdapter.getClass();
                ArrayList arrayList = pageAdapter.pages;
                // An index past the end leaves the pages unchanged and skips the refresh. For
                // example, with 3 pages index 2 replaces the last page, while index 3 does
                // nothing.
                if (i2 < arrayList.size()) {
                    arrayList.set(i2, bitmap);
                    pageAdapter.notifyDataSetChanged();
                }
                return unit;
            case 2:
                onResult((Boolean) obj);
                return unit;
            default:
                onResult((Boolean) obj);
                return unit;
        }
    }

    /**
     * The Boolean value itself is never read; only variant decides what happens.
     */
    public final void onResult(Boolean bool) {
        int i = this.variant;
        EditPdfPagesActivity editPdfPagesActivity = this.activity;
        switch (i) {
            case 0:
                editPdfPagesActivity.dismissProgress();
                PdfPagePagerAdapter pageAdapter = editPdfPagesActivity.getPageAdapter();
                ArrayList arrayList = editPdfPagesActivity.getViewModel().pages;
                pageAdapter.getClass();
                Intrinsics.checkNotNullParameter(arrayList, "data");
                ArrayList arrayList2 = pageAdapter.pages;
                // Clears and then refills the adapter's own list from the view model's pages. The
                // adapter keeps a separate list holding the same elements, not the view model's
                // list object.
                arrayList2.clear();
                arrayList2.addAll(arrayList);
                pageAdapter.notifyDataSetChanged();
                PagerToolbarBaseBinding pagerToolbarBaseBinding = editPdfPagesActivity.binding;
                if (pagerToolbarBaseBinding != null) {
                    // The pager is moved before selectPage so the visible page and the selection
                    // both follow the view model's selectedPosIndex.
                    pagerToolbarBaseBinding.docPager.setCurrentItem(editPdfPagesActivity.getViewModel().selectedPosIndex);
                    EditPdfPagesActivity.selectPage(editPdfPagesActivity, editPdfPagesActivity.getViewModel().selectedPosIndex);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // The default label is written before case 2, but Java matches labels by value, so
            // variant 2 still reaches the back-press branch.
            default:
                editPdfPagesActivity.dismissProgress();
                editPdfPagesActivity.setResult(-1);
                editPdfPagesActivity.finish();
                return;
            case 2:
                editPdfPagesActivity.dismissProgress();
                editPdfPagesActivity.onBackPressed();
                return;
        }
    }
}
