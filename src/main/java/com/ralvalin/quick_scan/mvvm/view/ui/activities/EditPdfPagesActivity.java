/*
 * Shows the pages of a PDF being edited in a pager and lets the user change each page's image
 * filter, crop it or save it. The view model holds the per-page crop points, the selected index
 * and the preview bitmap. Selecting a page copies the adapter's bitmap for that position into the
 * view model and highlights the filter tile that matches the page's stored filter index. Choosing
 * a filter compares the requested index with the stored one and either reports that it is already
 * applied or starts a background task on the view model's scope. onCreate must set the binding
 * before anything else here touches the views, and back presses close the filter toolbar before
 * offering to exit.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import ui.insets.InsetsListener;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import logging.Logger2;

import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel;

import androidx.core.content.ContextCompat;

import app.listeners.ActionRunner;
import app.listeners.ActivityActionListener;
import app.listeners.EditPageAction;
import app.listeners.EditPagesResultHandler;
import app.listeners.EditPdfPagesLoadTask;
import app.listeners.FilterMode;
import app.listeners.HiltActivityBase;
import app.listeners.ObserverAdapter;
import app.listeners.RepositorySupplier;
import app.listeners.ViewModelStoreSupplier;

import app.mlkit.logging.ScopeProvider;

import app.adapter.PdfPagePagerAdapter;

import logging.CompositeLogger;

import app.viewmodel.tasks.EditPdfApplyFilterTask;

import helpers.CollectionUtils;

import java.util.WeakHashMap;

import reflection.Reflection;

import app.ui.binding.PagerToolbarBaseBinding;

import viewcompat.InsetsCompat;
import viewcompat.ViewRegistry;

import kotlinx.coroutines.Dispatchers;

import app.utils.AppUtils;

import text.FieldEncoding;

import lazy.LazyValue;

import androidx.databinding.DataBindingUtil;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.LifecycleOwnerKt;

import app.alerts.AppDialog;

public final class EditPdfPagesActivity extends HiltActivityBase {

    /**
     * Filter index assumed when the selected position has no crop point; 0 is the index that
     * selectPage and applyFilter treat as the original filter, so such a page shows the original
     * tile highlighted.
     */
    public static final int DEFAULT_FILTER = 0;
    public final String TAG;

    /**
     * Nothing is created until getViewModel first reads it; after that the same view model
     * instance is returned on every call.
     */
    public final ViewModelLazy viewModel;

    /**
     * Builds the pager adapter on the first getPageAdapter call; selectPage reads its pages list
     * to pick the preview bitmap.
     */
    public final LazyValue pageAdapterLazy;

    /**
     * True while the filter toolbar is open, and onBackPressed checks it so that a back press
     * first closes the toolbar; change it through setSelectionMode so the views stay in step.
     */
    public boolean selectionMode;

    /**
     * Set in onCreate; every method below reads its views through it, so none of them may run
     * before onCreate.
     */
    public PagerToolbarBaseBinding binding;

    public EditPdfPagesActivity() {
        super(4);
        // Reads the logger companion before the tag is built
        Logger2 logger = CompositeLogger.logger;
        TAG = Logger2.makeTag("EditPdfPagesActivity");
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, 6);
        viewModel = new ViewModelLazy(Reflection.getKotlinClass(EditPdfViewModel.class), new ViewModelStoreSupplier(this, 7), factoryProducer, new RepositorySupplier(this, 3));
        pageAdapterLazy = new LazyValue(new EditPageAction(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout first provides the binding that the observers, pager and click
        // handlers below depend on.
        binding = (PagerToolbarBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_edit_pdf_page);

        // Started through the lifecycle scope, so the load task waits until the activity reaches
        // the created state and is cancelled together with the activity.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new EditPdfPagesLoadTask(this, null));

        // The four view model streams are routed to EditPagesResultHandler cases 0 to 3, in the
        // order loading, error, saved, fileUpdated.
        getViewModel().loading.e(this, new ObserverAdapter(3, new EditPagesResultHandler(this, 0)));
        getViewModel().error.e(this, new ObserverAdapter(3, new EditPagesResultHandler(this, 1)));
        getViewModel().saved.e(this, new ObserverAdapter(3, new EditPagesResultHandler(this, 2)));
        getViewModel().fileUpdated.e(this, new ObserverAdapter(3, new EditPagesResultHandler(this, 3)));

        // Pager pages come from the lazily built adapter, whose pages list selectPage also indexes
        // by pager position.
        binding.docPager.setAdapter(getPageAdapter());
        binding.docPager.addOnPageChangeListener(new ActivityActionListener(2, this));

        // Each control here gets its own EditPageAction case number, 1 through 8, and the number
        // selects the behaviour, so keep each number paired with the same view.
        CollectionUtils.setClickAction(binding.ivBack, this, new EditPageAction(this, 1));

        CollectionUtils.setClickAction(binding.toggleFiltersBinding.cvOriginalFilter, this, new EditPageAction(this, 2));

        CollectionUtils.setClickAction(binding.toggleFiltersBinding.cvGrayFilter, this, new EditPageAction(this, 3));

        CollectionUtils.setClickAction(binding.toggleFiltersBinding.cvBlackAndWhiteFilter, this, new EditPageAction(this, 4));

        CollectionUtils.setClickAction(binding.toggleFiltersBinding.cvMagicColorFilter, this, new EditPageAction(this, 5));


        CollectionUtils.setClickAction(binding.cvFilter, this, new EditPageAction(this, 6));

        CollectionUtils.setClickAction(binding.cvCrop, this, new EditPageAction(this, 7));

        CollectionUtils.setClickAction(binding.tvSave, this, new EditPageAction(this, 8));

        com.bumptech.glide.d_2.K(getWindow(), false);

        InsetsListener insetsListener = new InsetsListener(5, this);
        WeakHashMap viewMap = ViewRegistry.viewMap;
        // Window insets for the whole screen are handled on the root view by InsetsListener case
        // 5.
        InsetsCompat.setOnApplyWindowInsetsListener(binding.rootView, insetsListener);
        Dialog dialog = AppUtils.currentDialog;
        AppUtils.applyWindowSettings(this);
        AppUtils.applyActivitySettings(this);
    }

    /**
     * Called with the pager position of the page now shown; it stores the position as the selected
     * index and refreshes the counter, the preview bitmap and the filter highlight. For position 2
     * with five crop points the counter reads 3 of 5, because the index is zero-based. The
     * counter's total comes from cropPoints, not from the adapter's pages.
     */
    public static final void selectPage(EditPdfPagesActivity activity, int position) {
        Logger2 logger = CompositeLogger.logger;
        Logger2.log(activity.TAG, FieldEncoding.concat("SELECTED POS: ", position));
        activity.getViewModel().selectedPosIndex = position;
        // The counter card is revealed on the first selection and is never hidden again here.
        if (activity.binding.pageCountCard.getVisibility() == View.GONE) {
            activity.binding.pageCountCard.setVisibility(View.VISIBLE);
        }
        activity.binding.pageCountText.setText((activity.getViewModel().selectedPosIndex + 1) + " of " + activity.getViewModel().cropPoints.size());
        // getOrNull leaves the preview null instead of throwing when the adapter holds fewer pages
        // than the position.
        activity.getViewModel().previewBitmap = (Bitmap) CollectionsKt.getOrNull(activity.getPageAdapter().pages, position);

        // Clearing all four tiles first leaves at most one highlighted tile after the branch
        // below.
        activity.resetFilterBackgrounds();
        CropPoints cropPoint = (CropPoints) CollectionsKt.getOrNull(activity.getViewModel().cropPoints, activity.getViewModel().selectedPosIndex);
        int filterIndex = cropPoint != null ? cropPoint.getFilterIndex() : DEFAULT_FILTER;

        // Stored filter indexes map to tiles as 0 original, 1 black and white, 2 gray and 4 magic;
        // any other value, such as 3, leaves every tile unhighlighted.
        if (filterIndex != 0) {
            if (filterIndex != 1) {
                if (filterIndex != 2) {
                    if (filterIndex == 4) {
                        MaterialTextView textView = activity.binding.toggleFiltersBinding.tvFilterMagic;
                        activity.highlightFilter(textView);
                    }
                } else {
                    MaterialTextView textView = activity.binding.toggleFiltersBinding.tvFilterGray;
                    activity.highlightFilter(textView);
                }
            } else {
                MaterialTextView textView = activity.binding.toggleFiltersBinding.tvFilterBW;
                activity.highlightFilter(textView);
            }
        } else {
            MaterialTextView textView = activity.binding.toggleFiltersBinding.tvFilterOriginal;
            activity.highlightFilter(textView);
        }
    }

    /**
     * Translates the FilterMode ordinal into a stored filter index: 0 becomes 0 (original), 1
     * becomes 2 (gray), 2 becomes 4 (magic) and 3 becomes 1 (black and white). The chosen tile is
     * highlighted even when that filter is already in place. For example, tapping gray on a page
     * whose crop point holds index 2 shows the gray already-applied message and starts no task;
     * with index 0 it launches EditPdfApplyFilterTask with 2.
     */
    public static final void applyFilter(EditPdfPagesActivity activity, FilterMode filterMode) {
        activity.resetFilterBackgrounds();
        CropPoints cropPoint = (CropPoints) CollectionsKt.getOrNull(activity.getViewModel().cropPoints, activity.getViewModel().selectedPosIndex);
        // A position without a crop point counts as DEFAULT_FILTER, so choosing original there
        // only shows the already-applied message.
        int filterIndex = cropPoint != null ? cropPoint.getFilterIndex() : DEFAULT_FILTER;
        switch (filterMode.ordinal()) {
            case 0:
                MaterialTextView textView = activity.binding.toggleFiltersBinding.tvFilterOriginal;
                activity.highlightFilter(textView);
                if (filterIndex == 0) {
                    activity.showErrorSnackbar(activity.getString(R.string.message_original_filter_already_applied));
                    break;
                } else {
                    EditPdfViewModel viewModel = activity.getViewModel();
                    // The filter work runs in the view model's scope on the IO dispatcher, which
                    // keeps it off the main thread and lets it survive configuration changes of
                    // this activity.
                    CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel), Dispatchers.getIO(), 0, new EditPdfApplyFilterTask(viewModel, 0, false, null), 2);
                    break;
                }
            case 1:
                MaterialTextView textView2 = activity.binding.toggleFiltersBinding.tvFilterGray;
                activity.highlightFilter(textView2);
                if (filterIndex == 2) {
                    activity.showErrorSnackbar(activity.getString(R.string.message_gray_filter_already_applied));
                    break;
                } else {
                    EditPdfViewModel viewModel2 = activity.getViewModel();
                    CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel2), Dispatchers.getIO(), 0, new EditPdfApplyFilterTask(viewModel2, 2, false, null), 2);
                    break;
                }
            case 2:
                MaterialTextView textView3 = activity.binding.toggleFiltersBinding.tvFilterMagic;
                activity.highlightFilter(textView3);
                if (filterIndex == 4) {
                    activity.showErrorSnackbar(activity.getString(R.string.message_magic_filter_already_applied));
                    break;
                } else {
                    EditPdfViewModel viewModel3 = activity.getViewModel();
                    CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel3), Dispatchers.getIO(), 0, new EditPdfApplyFilterTask(viewModel3, 4, false, null), 2);
                    break;
                }
            case 3:
                MaterialTextView textView4 = activity.binding.toggleFiltersBinding.tvFilterBW;
                activity.highlightFilter(textView4);
                if (filterIndex == 1) {
                    activity.showErrorSnackbar(activity.getString(R.string.message_black_and_white_filter_already_applied));
                    return;
                } else {
                    EditPdfViewModel viewModel4 = activity.getViewModel();
                    CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel4), Dispatchers.getIO(), 0, new EditPdfApplyFilterTask(viewModel4, 1, false, null), 2);
                    return;
                }
            // Ordinals above 3 do nothing, so every tile stays cleared by the reset above.
            default:
                return;
        }
    }

    /**
     * Paints all four filter tiles black; callers then highlight one of them with highlightFilter.
     */
    public final void resetFilterBackgrounds() {
        int colorBlack = ContextCompat.getColor(this, R.color.colorBlack);
        binding.toggleFiltersBinding.tvFilterOriginal.setBackgroundColor(colorBlack);
        binding.toggleFiltersBinding.tvFilterGray.setBackgroundColor(colorBlack);
        binding.toggleFiltersBinding.tvFilterMagic.setBackgroundColor(colorBlack);
        binding.toggleFiltersBinding.tvFilterBW.setBackgroundColor(colorBlack);
    }

    public final PdfPagePagerAdapter getPageAdapter() {
        return (PdfPagePagerAdapter) pageAdapterLazy.getValue();
    }

    public final EditPdfViewModel getViewModel() {
        return (EditPdfViewModel) viewModel.getValue();
    }

    /**
     * Opening selection mode shows the filter toolbar, makes the start indicator invisible while
     * keeping its space, and tints the filter button with the primary color; closing reverses all
     * three.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        binding.ivStartIndicator.setVisibility(selectionMode ? View.INVISIBLE : View.VISIBLE);
        binding.toggleFiltersBinding.root.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.cvFilter.setBackgroundTintList(this.selectionMode ? ContextCompat.getColorStateList(this, R.color.colorPrimary) : ContextCompat.getColorStateList(this, R.color.colorBackgroundBottomBar));
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    public final void highlightFilter(MaterialTextView textView) {
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public final void onBackPressed() {
        // While the filter toolbar is open, back only closes it; otherwise an exit dialog is shown
        // and handed ActionRunner case 2.
        if (selectionMode) {
            setSelectionMode(false);
        } else {
            AppDialog.showExitDialog(new AppDialog(this), new ActionRunner(2, this));
        }
    }
}
