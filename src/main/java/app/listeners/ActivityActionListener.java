/*
 * Routes ViewPager page-selection events to the screen that owns the pager. The mode fixed at
 * construction decides how the untyped target is cast and what gets updated. The choices are the
 * annotation view model's selection, the create-PDF page state, the edit-page selection, or the
 * introduction buttons and dots. Any other mode updates a PDF pages fragment and its page
 * listener. The listener keeps no state of its own, and everything it changes lives on the target.
 * If mode and target don't match, the first selection fails with ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.pdfview.PdfPagesFragment;
import app.ui.binding.MainPagerContentBinding;
import paging.PageListener;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.IntroductionActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener;
import kotlin.UninitializedPropertyAccessException;

/**
 * Page selection listener shared by several screens; {@code mode} tells which kind of
 * screen {@code target} is.
 */
public final class ActivityActionListener extends SimpleOnPageChangeListener {
    /**
     * Selects the branch in onPageSelected: 0 annotation, 1 create PDF, 2 edit pages, 3
     * introduction, and anything else the PDF pages fragment.
     */
    public final int mode;
    /**
     * Screen or fragment the events act on. It is stored untyped and cast per mode, so it must be
     * the class that mode expects.
     */
    public final Object target;

    public ActivityActionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        switch (mode) {
            case 0: {
                AnnotationActivity activity = (AnnotationActivity) target;
                int tabPosition = position;
                int initialIndex = AnnotationActivity.INITIAL_INDEX;
                // Both bottom bars are hidden on every page change, before the view model is given
                // the new index.
                activity.setBottomBarVisibility(View.GONE, View.GONE);
                // ViewModelProvider scoped to the activity returns that activity's existing
                // AnnotationViewModel, so the index is stored in the instance tied to that
                // activity rather than in a new one.
                new androidx.lifecycle.ViewModelProvider(activity).get(com.ralvalin.quick_scan.mvvm.viewModel.AnnotationViewModel.class).setSelectedPosIndex(tabPosition);
                return;
            }
            case 1: {
                CreateNewPdfActivity activity = (CreateNewPdfActivity) target;
                int tabPos = position;
                // Any active tool is dropped by switching to ToolType.NONE while keeping
                // currentMode. The new position is then stored in pendingCount before the
                // indicator and filter highlight are refreshed.
                activity.changeMode(activity.currentMode, ToolType.NONE);
                activity.getViewModel().pendingCount = tabPos;
                activity.updatePageIndicator();
                activity.updateFilterHighlight();
                return;
            }
            case 2: {
                EditPdfPagesActivity activity = (EditPdfPagesActivity) target;
                int page = position;
                // Selection mode is turned off before selectPage, so selectPage always runs with
                // selectionMode false.
                if (activity.selectionMode) activity.setSelectionMode(false);
                EditPdfPagesActivity.selectPage(activity, page);
                return;
            }
            case 3:
                // Failures while updating the intro views are caught and printed, so the screen
                // does not crash on an out-of-range dot index, an IllegalStateException, or an
                // uninitialised binding or dots array.
                try {
                    IntroductionActivity activity = (IntroductionActivity) target;
                    int pos = position;
                    // Page 4 gets its own button layout. If the intro is not completed, ivHome
                    // appears and ivNext is removed. If it is completed, ivNext is only made
                    // invisible and ivHome is left as it is.
                    if (pos == 4) {
                        if (!activity.getPreferenceManager().preferences.getBoolean("is_intro_done", false)) {
                            MainPagerContentBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            FloatingActionButton fab = binding.ivHome;
                            Intrinsics.checkNotNullExpressionValue(fab, "ivHome");
                            fab.setVisibility(View.VISIBLE);
                            MainPagerContentBinding nextBinding = activity.binding;
                            if (nextBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            FloatingActionButton ivNext = nextBinding.ivNext;
                            Intrinsics.checkNotNullExpressionValue(ivNext, "ivNext");
                            ivNext.setVisibility(View.GONE);
                        } else {
                            MainPagerContentBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            FloatingActionButton ivNext = binding.ivNext;
                            Intrinsics.checkNotNullExpressionValue(ivNext, "ivNext");
                            ivNext.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Every page other than 4 shows ivNext and removes ivHome.
                        MainPagerContentBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        FloatingActionButton ivNext = binding.ivNext;
                        Intrinsics.checkNotNullExpressionValue(ivNext, "ivNext");
                        ivNext.setVisibility(View.VISIBLE);
                        MainPagerContentBinding homeBinding = activity.binding;
                        if (homeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        FloatingActionButton fab = homeBinding.ivHome;
                        Intrinsics.checkNotNullExpressionValue(fab, "ivHome");
                        fab.setVisibility(View.GONE);
                    }
                    // All dotCount dots are reset to the inactive drawable, then only dots[pos]
                    // gets the active one. For example, pos 2 with dotCount 5 leaves dots 0, 1, 3
                    // and 4 inactive. A dotCount larger than the array, or a pos outside it,
                    // raises IndexOutOfBoundsException, which is caught below.
                    int count = activity.dotCount;
                    for (int i = 0; i < count; i++) {
                        ImageView[] dots = activity.dots;
                        if (dots == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dots");
                            throw null;
                        }
                        ImageView dot = dots[i];
                        Intrinsics.checkNotNull(dot);
                        IntroductionActivity activity2 = (IntroductionActivity) activity;
                        activity2.getClass();
                        dot.setImageDrawable(ContextCompat.getDrawable(activity2, R.drawable.non_active_dot));
                    }
                    ImageView[] dots = activity.dots;
                    if (dots == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dots");
                        throw null;
                    }
                    ImageView dot = dots[pos];
                    Intrinsics.checkNotNull(dot);
                    IntroductionActivity activity2 = (IntroductionActivity) activity;
                    Context applicationContext = activity2.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    dot.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.active_dot));
                    return;
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                } catch (UninitializedPropertyAccessException e) {
                    e.printStackTrace();
                    return;
                }
            default: {
                PdfPagesFragment fragment = (PdfPagesFragment) target;
                int index = position;
                // currentPage is updated before the listener is called, so the listener receives
                // the new index along with the current page count. For example, selecting index 2
                // of 5 pages calls onPageChanged(2, 5).
                fragment.currentPage = index;
                fragment.getViewModel().pages.size();
                PageListener listener = fragment.pageListener;
                // With no listener attached, only currentPage changes.
                if (listener != null) {
                    listener.onPageChanged(fragment.currentPage, fragment.getViewModel().pages.size());
                }
                return;
            }
        }
    }
}
