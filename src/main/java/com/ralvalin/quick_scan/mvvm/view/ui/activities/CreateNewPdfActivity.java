/*
 * Drives the page editing screen for a multi-page scan before it is saved or shared: a pager shows
 * each page's crop points held by CreateNewPdfViewModel, and a bottom bar of tool cards switches
 * between filter, edit, OCR, share and add-page modes. changeMode is the hub. It records the
 * active tool in currentMode, clears the old tool's card tint and panel, and highlights the new
 * one, with boolean flags tracking which panels are open. The current page index is the view
 * model's pendingCount, which updatePageIndicator, updateFilterHighlight, applyFilter and the crop
 * action all read. Loading session files, text extraction and sharing OCR text run as view model
 * coroutines on the IO dispatcher, and their results come back through LiveData observers
 * registered in onCreate. binding and pagerAdapter are created in onCreate, and any method that
 * needs them before that throws at once.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import ui.insets.InsetsListener;
import androidx.lifecycle.MutableLiveData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import logging.Logger2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;

import app.listeners.SaveDialogRadioClickListener;
import app.listeners.CancelDialogListener;
import app.listeners.DialogClickListener;
import app.listeners.HiltActivityBase;
import app.listeners.DialogDismissListener;
import app.listeners.ImageFilter;
import app.listeners.ToolType;
import app.listeners.CreateNewPdfResultCallback;
import app.listeners.BaseActivity;
import app.listeners.ObserverHandler;
import app.listeners.CreatePdfStateCollector;
import app.listeners.ResultHandler;
import app.listeners.CreatePdfCallback;
import app.listeners.SaveFileNameAction;
import app.listeners.ViewModelStoreSupplier;
import app.listeners.ActionRunner;
import app.listeners.ImageQualityClickListener2;
import app.listeners.ObserverAdapter;
import app.listeners.ActivityActionListener;
import app.listeners.CreatePdfAction;
import app.listeners.RepositorySupplier;

import app.ui.binding.CreateNewPdfBindingBase;
import app.ui.binding.SaveFileBindingBase;
import app.ui.binding.FilterOptionsBindingBase;
import app.ui.binding.CreateNewPdfBinding;
import app.ui.binding.CameraGalleryBaseBinding;

import app.mlkit.logging.ScopeProvider;

import app.adapter.ImagePagerAdapter;

import app.viewmodel.tasks.ExtractTextCoroutine2;
import app.viewmodel.tasks.LoadSessionFilesCoroutine;
import app.viewmodel.tasks.ShareOcrText;

import helpers.CollectionUtils;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import buttons.DialogButtonListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.camera.Listener;
import app.camera.WindowInsetsHandler;

import app.alerts.AppDialog;

import kotlinx.coroutines.Dispatchers;

import app.utils.AppUtils;
import app.utils.PreferenceManager;

import bindings.BinderMapperHolder;
import bindings.HomeBinding;

import androidx.core.content.ContextCompat;
import strings.FieldEncoding;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import logging.CompositeLogger;
import viewutils.ViewInsets;
import viewutils.ViewRegistry;

/**
 * onCreate registers this activity as the click listener for the tool cards, filter chips, edit
 * actions and OCR buttons, so every tap on them ends up in onClick below.
 */
public final class CreateNewPdfActivity extends HiltActivityBase implements View.OnClickListener {
    public final String logTag;
    /**
     * Assigned in onCreate. Each method reads it behind a null check that throws an
     * uninitialized-property exception naming mBinding, so calling any of them before onCreate
     * fails immediately.
     */
    public CreateNewPdfBindingBase binding;
    /**
     * Created in onCreate. Its items list is replaced as a whole from the view model's cropPoints
     * whenever pages are loaded or reloaded.
     */
    public ImagePagerAdapter pagerAdapter;
    /**
     * Whether the filter chip strip (the navigator layout) is open. changeMode sets and toggles
     * it, and hideFilterPanel clears it.
     */
    public boolean isFilterPanelVisible;
    /**
     * Set by showOcrPanel and cleared by hideOcrPanel. The exit button acts only while it is true.
     */
    public boolean isOcrPanelVisible;
    /**
     * Whether the edit actions panel (the ocrState root) is visible. changeMode sets it and
     * hideEditPanel clears it.
     */
    public boolean isEditPanelVisible;
    /**
     * Lazy holder: the view model is obtained only on the first getViewModel call, using the
     * store, factory and extras the suppliers give.
     */
    public final ViewModelLazy viewModel;
    public PreferenceManager pdfController;
    /**
     * Starts false. changeMode sets it when it launches text extraction.
     */
    public boolean isOcrPending;
    /**
     * Created in onCreate with this activity.
     */
    public Listener permissionRequester;
    /**
     * Created in onCreate. confirmDelete throws if it runs before that.
     */
    public AppDialog appDialog;
    /**
     * Starts true here and is set back to true in every onResume. changeMode clears it when it
     * starts a recognition run.
     */
    public boolean shouldShowOcrHint;
    /**
     * The tool whose card is highlighted. highlightCard sets it, resetCardTint returns it to NONE,
     * and changeMode compares against it to ignore repeated taps on the active tool.
     */
    public ToolType currentMode;
    /**
     * Starts as an empty string so saveOcrResult never receives null. Its text is what gets
     * shared.
     */
    public String ocrResult;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Wires up only the lazy view model and the defaults; no view exists yet at this point.
     */
    public CreateNewPdfActivity() {
        super(3);
        Logger2 logger = CompositeLogger.logger;
        this.logTag = Logger2.withTag("CreateNewPdfActivity");

        ViewModelStoreSupplier factorySupplier = new ViewModelStoreSupplier(this, 4);

        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(this, 5);

        RepositorySupplier extrasSupplier = new RepositorySupplier(this, 2);

        // The suppliers are passed in the order ViewModelLazy takes them: store, factory, then
        // creation extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CreateNewPdfViewModel.class), storeSupplier, factorySupplier, extrasSupplier);
        this.shouldShowOcrHint = true;
        this.ocrResult = "";
        this.currentMode = ToolType.NONE;
    }

    /**
     * Rebuilds the pager after the page set changes. It clears the original URIs, starts reloading
     * session files in the background, moves to the last page, and refreshes the indicator, the
     * pager items and the filter highlight.
     */
    public static final void reloadPages(CreateNewPdfActivity activity) {
        CreateNewPdfViewModel vm = activity.getViewModel();
        // Cleared first so the background load refills the list from scratch.
        vm.originalUris.clear();
        // launch returns at once and the coroutine finishes later, so the steps below work on the
        // lists as they stand at this moment.
        CollectionUtils.launch(ScopeProvider.getViewModelScope(vm), Dispatchers.getIO(), 0, new LoadSessionFilesCoroutine(vm, null), 2);

        // Points at the last page. With 4 crop points, pendingCount becomes 3 and the indicator
        // reads 4 of 4. With no crop points it becomes -1.
        activity.getViewModel().pendingCount = activity.getViewModel().cropPoints.size() - 1;
        activity.updatePageIndicator();

        ImagePagerAdapter adapter = activity.pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
            throw null;
        }
        // The entries are copied into the adapter's own list, so later changes to the view model
        // list reach the pager only through another copy like this one. notifyDataSetChanged then
        // redraws every page.
        ArrayList list = activity.getViewModel().cropPoints;
        if (list != null) {
            ArrayList items = adapter.items;
            items.clear();
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();

        CreateNewPdfBindingBase binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Runs after the adapter refresh so the pager already holds the page it scrolls to.
        binding.docPager.setCurrentItem(activity.getViewModel().pendingCount);
        // Colours the chip matching the filter of the page just selected.
        activity.updateFilterHighlight();
    }

    /**
     * Shares the latest recognized text under the given file name by launching ShareOcrText in the
     * view model scope on the IO dispatcher. The text is read from ocrResult when this method
     * runs, so later changes to the field do not affect this run.
     */
    public static final void saveOcrResult(CreateNewPdfActivity activity, String filename) {
        CreateNewPdfViewModel vm = activity.getViewModel();
        String text = activity.ocrResult;
        // Both checks throw at once on null, before any coroutine starts.
        Intrinsics.checkNotNullParameter(text, "ocrResult");
        Intrinsics.checkNotNullParameter(filename, "fileName");
        CollectionUtils.launch(ScopeProvider.getViewModelScope(vm), Dispatchers.getIO(), 0, (s, c) -> new ShareOcrText(vm, text, filename).invoke((kotlin.coroutines.Continuation) c), 2);
    }

    /**
     * Clears every quality choice in the save or share sheet, both the radio check and the label
     * selection, so the sheet starts with no quality chosen until a default is clicked.
     */
    public static void resetShareOptions(SaveFileBindingBase saveFileBindingBase) {
        SaveFileBindingBase it = saveFileBindingBase;
        it.mediumQualityRadio.setChecked(false);
        it.regularQualityRadio.setChecked(false);
        it.maxQualityRadio.setChecked(false);
        it.mediumQualityLabel.setSelected(false);
        it.regularQualityLabel.setSelected(false);
        it.maxQualityLabel.setSelected(false);
    }

    /**
     * Shows the page counter card if it is gone, then writes the one-based position of the current
     * page over the page total.
     */
    public final void updatePageIndicator() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (this.binding.cvPageCount.getVisibility() == View.GONE) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            this.binding.cvPageCount.setVisibility(View.VISIBLE);
        }
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // pendingCount + 1 is evaluated as a number before the text is joined: pendingCount 1 with
        // 3 pages gives 2 of 3.
        String text = getViewModel().pendingCount + 1 + " of " + getViewModel().cropPoints.size();
        this.binding.tvOcrSubtitle.setText(text);
    }

    /**
     * Restores the bar colour when a card is given. It drops the active tool to NONE even when
     * card is null.
     */
    public final void resetCardTint(MaterialCardView materialCardView) {
        if (materialCardView != null) {
            materialCardView.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorBackgroundBottomBar));
        }
        this.currentMode = ToolType.NONE;
    }

    /**
     * Paints all four filter chips black, so a following highlightFilter call leaves only one chip
     * coloured.
     */
    public final void resetFilterBackgrounds() {
        int black = ContextCompat.getColor(this, R.color.colorBlack);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.navigator.tvOriginalFilter.setBackgroundColor(black);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.navigator.tvGrayFilter.setBackgroundColor(black);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.navigator.tvMagicColorFilter.setBackgroundColor(black);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.navigator.tvBlackAndWhiteFilter.setBackgroundColor(black);
    }

    /**
     * The first call creates the view model through the lazy holder. Later calls return that same
     * instance.
     */
    public final CreateNewPdfViewModel getViewModel() {
        return (CreateNewPdfViewModel) this.viewModel.getValue();
    }

    /**
     * Supplies this activity wherever the base type asks for one.
     */
    @Override
    public final Activity getActivity() {
        return this;
    }

    /**
     * Moves the toolbar from oldMode to newMode. A tap on the card of the tool already selected
     * toggles the filter, edit or OCR panel. Any other change clears the old tool's tint and
     * panel, then highlights the new tool's card and opens its panel or dialog, or starts text
     * recognition.
     */
    public final void changeMode(ToolType oldMode, ToolType newMode) {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View startIndicator = this.binding.ivStartIndicator;
        Intrinsics.checkNotNullExpressionValue(startIndicator, "ivStartIndicator");
        // Hidden when switching to filters or edit, and shown for every other mode.
        startIndicator.setVisibility(newMode == ToolType.FILTERS || newMode == ToolType.EDIT ? View.INVISIBLE : View.VISIBLE);

        ToolType none = ToolType.NONE;

        // Tapping the active tool again toggles its panel.
        if (newMode == oldMode && newMode == ToolType.FILTERS) {
            // The flag decides the direction of the toggle: an open strip is hidden, a closed one
            // is shown.
            if (this.isFilterPanelVisible) {
                this.isFilterPanelVisible = false;
                this.hideFilterPanel();
            } else {
                this.isFilterPanelVisible = true;
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                this.binding.navigator.root.setVisibility(View.VISIBLE);
            }
            // highlightCard receives NONE here, so currentMode becomes NONE even while the strip
            // is open. The next filter tap then skips this toggle, takes the general path below,
            // and highlights the card and shows the strip.
            if (this.isFilterPanelVisible) {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                highlightCard(this.binding.cvFilter, none);
            } else {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                resetCardTint(this.binding.cvFilter);
            }
            return;
        }

        // Toggles the edit panel in the same way. Here too the card is highlighted with NONE as
        // the mode.
        if (newMode == oldMode && newMode == ToolType.EDIT) {
            if (this.isEditPanelVisible) {
                this.isEditPanelVisible = false;
                hideEditPanel();
            } else {
                this.isEditPanelVisible = true;
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ConstraintLayout) this.binding.ocrState.root).setVisibility(View.VISIBLE);
            }

            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            View filterRoot = this.binding.navigator.root;
            Intrinsics.checkNotNullExpressionValue(filterRoot, "getRoot(...)");
            if (this.isEditPanelVisible) {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                highlightCard(this.binding.cvEdit, none);
            } else {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                resetCardTint(this.binding.cvEdit);
            }
            return;
        }

        // Ignored while a recognition run is pending. Otherwise the OCR panel flips according to
        // its real visibility, and currentMode stays OCR while the panel is open.
        if (newMode == oldMode && newMode == ToolType.OCR) {
            if (this.isOcrPending) {
                return;
            }
            // The container's visibility, not the flag, chooses between showing and hiding.
            if (this.isOcrPanelShown()) {
                this.hideOcrPanel();
            } else {
                this.showOcrPanel();
            }
            if (this.isOcrPanelVisible) {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                highlightCard(this.binding.cvOcr, ToolType.OCR);
            } else {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                resetCardTint(this.binding.cvOcr);
            }
            return;
        }

        // Any other repeat of the current tool does nothing. For example, a second share tap while
        // currentMode is still SHARE returns here and opens no second dialog.
        if (this.currentMode == newMode) return;

        // Tears down the previous tool. Every case resets that tool's card tint, and the filter,
        // OCR and edit cases also hide their panel. Example: going from filters to OCR resets
        // cvFilter and hides the chip strip, then the OCR case below highlights cvOcr.
        switch (oldMode.ordinal()) {
            case 1:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                resetCardTint(this.binding.cvAddDoc);
                break;
            case 2:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                resetCardTint(this.binding.cvFilter);
                hideFilterPanel();
                break;
            case 3:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                resetCardTint(this.binding.cvOcr);
                hideOcrPanel();
                break;
            case 4:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                resetCardTint(this.binding.cvEdit);
                hideEditPanel();
                break;
            case 5:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                resetCardTint(this.binding.cvShare);
                break;
        }

        // Sets up the new tool. Case 0 does nothing beyond the teardown above.
        switch (newMode.ordinal()) {
            case 0:
                break;
            case 1:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                highlightCard(this.binding.cvAddDoc, ToolType.SCAN_NEW);
                break;
            case 2:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Highlights the filter card, marks the strip as open and shows it.
                highlightCard(this.binding.cvFilter, ToolType.FILTERS);
                this.isFilterPanelVisible = true;
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                this.binding.navigator.root.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The OCR card is highlighted before the panel check, so currentMode becomes OCR
                // on both branches.
                highlightCard(this.binding.cvOcr, ToolType.OCR);

                // If the OCR container is already visible, this tap closes it instead of starting
                // recognition.
                if (this.isOcrPanelShown()) {
                    this.hideOcrPanel();
                } else {
                    this.showOcrPanel();

                    // Text recognition runs only once per resume.
                    if (this.shouldShowOcrHint) {
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The spinner shows and the title stays blank until the extracted text
                        // arrives.
                        this.binding.pbOcrLoading.setVisibility(View.VISIBLE);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        this.binding.tvOcrTitle.setText("");
                        this.shouldShowOcrHint = false;
                        // Set when the run starts. Until its text arrives (ObserverHandler), further
                        // OCR taps return early at the OCR toggle above.
                        this.isOcrPending = true;

                        CreateNewPdfViewModel vm = this.getViewModel();
                        // Extraction runs in the view model scope on the IO dispatcher, so its
                        // lifetime follows the view model, not this activity.
                        CollectionUtils.launch(ScopeProvider.getViewModelScope(vm), Dispatchers.getIO(), 0, new ExtractTextCoroutine2(vm, null), 2);
                    }
                }
                break;
            case 4:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Highlights the edit card, marks the panel as open and shows the ocrState root.
                highlightCard(this.binding.cvEdit, ToolType.EDIT);
                this.isEditPanelVisible = true;
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ConstraintLayout) this.binding.ocrState.root).setVisibility(View.VISIBLE);
                break;
            case 5:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Opens a centred share sheet built from the save-PDF layout and relabelled for
                // sharing. All of its quality listeners write into one shared value.
                this.highlightCard(this.binding.cvShare, ToolType.SHARE);

                // The IntRef box lets the three quality listeners and the save button listener
                // read and write the same number. It holds 50 until a default click changes it.
                final Ref.IntRef selectedQuality = new Ref.IntRef();
                selectedQuality.element = 50;

                Dialog shareDialog = new Dialog(this);
                // Feature 1 is Window.FEATURE_NO_TITLE, gravity 17 is Gravity.CENTER, and
                // ColorDrawable(0) is fully transparent, so only the inflated card is visible.
                shareDialog.requestWindowFeature(1);
                Window window = shareDialog.getWindow();
                if (window != null) {
                    window.setGravity(17);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                LayoutInflater layoutInflater = this.getLayoutInflater();
                int flags = SaveFileBindingBase.defaultFlags;
                DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
                // Inflated without a parent; setContentView on the dialog attaches it.
                SaveFileBindingBase saveFileBindingBase = (SaveFileBindingBase) HomeBinding.inflate(layoutInflater, R.layout.bottom_sheet_save_pdf, null);
                Intrinsics.checkNotNullExpressionValue(saveFileBindingBase, "inflate(...)");
                shareDialog.setContentView(saveFileBindingBase.root);
                shareDialog.setCancelable(true);
                shareDialog.setCanceledOnTouchOutside(true);

                // The save layout is reused for sharing by replacing the button and title text.
                final String btnLabelText = getString(R.string.label_share);
                MaterialButton saveButton = saveFileBindingBase.saveButton;
                saveButton.setText(btnLabelText);
                String titleText = getString(R.string.label_share_as);
                saveFileBindingBase.titleLabel.setText(titleText);

                // Listener variants 0, 1 and 2 go on the max, regular and medium quality radios,
                // and each receives the shared quality box.
                ImageQualityClickListener2 qualityMaxListener = new ImageQualityClickListener2(this, saveFileBindingBase, selectedQuality, 0);
                saveFileBindingBase.maxQualityRadio.setOnClickListener(qualityMaxListener);

                ImageQualityClickListener2 qualityRegularListener = new ImageQualityClickListener2(this, saveFileBindingBase, selectedQuality, 1);
                View regularQualityRadio = saveFileBindingBase.regularQualityRadio;
                regularQualityRadio.setOnClickListener(qualityRegularListener);

                ImageQualityClickListener2 qualityMediumListener = new ImageQualityClickListener2(this, saveFileBindingBase, selectedQuality, 2);
                saveFileBindingBase.mediumQualityRadio.setOnClickListener(qualityMediumListener);

                // Two SaveDialogRadioClickListener variants, 0 and 1, go on the binding's pdfRadio
                // and jpgRadio fields respectively.
                SaveDialogRadioClickListener fileTypeRadioListener = new SaveDialogRadioClickListener(this, saveFileBindingBase, 0);
                MaterialRadioButton jpgRadio = saveFileBindingBase.pdfRadio;
                jpgRadio.setOnClickListener(fileTypeRadioListener);

                SaveDialogRadioClickListener pngRadioListener = new SaveDialogRadioClickListener(this, saveFileBindingBase, 1);
                MaterialRadioButton pngRadio = saveFileBindingBase.jpgRadio;
                pngRadio.setOnClickListener(pngRadioListener);

                // Pre-fills the file name from the view model's cropPointsHolder value. The app's
                // shared name filter limits what can be typed.
                CharSequence docName = (CharSequence) getViewModel().cropPointsHolder.p;
                TextView fileNameInput = saveFileBindingBase.fileNameInput;
                fileNameInput.setText(docName);
                fileNameInput.setFilters(new InputFilter[]{AppUtils.nameFilter});

                // Back and outside taps cancel through CancelDialogListener variant 0. The cancel
                // button closes through DialogButtonListener, so both ways out are handled.
                shareDialog.setOnCancelListener(new CancelDialogListener(0, this));

                DialogButtonListener cancelListener = new DialogButtonListener(this, 1, shareDialog);
                saveFileBindingBase.cancelButton.setOnClickListener(cancelListener);

                // The save button is given the dialog and the quality box, so it reads the final
                // quality at tap time.
                saveButton.setOnClickListener(new DialogClickListener(this, saveFileBindingBase, shareDialog, selectedQuality, 0));

                // Every choice is cleared first. Once the dialog is showing, performClick on the
                // regular quality radio and the pdfRadio field runs their listeners as real taps
                // would, which makes those two the defaults.
                CreateNewPdfActivity.resetShareOptions(saveFileBindingBase);
                jpgRadio.setChecked(false);
                pngRadio.setChecked(false);

                shareDialog.show();

                regularQualityRadio.performClick();
                jpgRadio.performClick();
                break;
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the edit panel keeps its place in the layout while
     * hidden.
     */
    public final void hideEditPanel() {
        this.isEditPanelVisible = false;

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ConstraintLayout) this.binding.ocrState.root).setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the chip colours and removes the strip with GONE, so it takes no space while closed.
     * The next open colours the chip again through updateFilterHighlight.
     */
    public final void hideFilterPanel() {
        this.isFilterPanelVisible = false;
        this.resetFilterBackgrounds();

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.navigator.root.setVisibility(View.GONE);
    }

    /**
     * Reverses showOcrPanel: it hides the OCR text area and the share and exit buttons, and brings
     * back the save label, the more button and the start indicator.
     */
    public final void hideOcrPanel() {
        this.isOcrPanelVisible = false;

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.clOcrContainer.setVisibility(View.INVISIBLE);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.btnShareOcrData.setVisibility(View.INVISIBLE);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.btnExit.setVisibility(View.INVISIBLE);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.saveTv.setVisibility(View.VISIBLE);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.btnMore.setVisibility(View.VISIBLE);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.ivStartIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Goes by the container's actual visibility rather than by isOcrPanelVisible.
     */
    public final boolean isOcrPanelShown() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View view = this.binding.clOcrContainer;
        Intrinsics.checkNotNullExpressionValue(view, "clOcrContainer");
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * When a network is available, opens the in-app purchase screen with the reason text and sends
     * its result to CreateNewPdfResultCallback. Offline, it only shows a no-internet snackbar.
     */
    public final void launchPurchase(String purchaseReason) {
        if (BaseActivity.isNetworkAvailable(this)) {
            Intent intent = new Intent(this, InAppPurchaseActivity.class);
            intent.putExtra("PURCHASE_REASON", purchaseReason);
            intent.putExtra("FROM", "GET_PURCHASE_RESULT_BACK");

            this.getActivityLauncher().launch(intent, new CreateNewPdfResultCallback(this, 0));
        } else {
            this.showErrorSnackbar(this.getResources().getString(R.string.no_internet_message));
        }
    }

    /**
     * Shows the delete confirmation. CreatePdfCallback receives requiresDeleteAll and runs only
     * through that dialog. The delete card in onClick passes false.
     */
    public final void confirmDelete(boolean requiresDeleteAll) {
        AppDialog dialogHelper = this.appDialog;
        if (dialogHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appDialog");
            throw null;
        }
        String resourceString = this.getResources().getString(R.string.delete_file_confirm_message);
        Intrinsics.checkNotNullExpressionValue(resourceString, "getString(...)");
        dialogHelper.showConfirmation(resourceString, new CreatePdfCallback(this, requiresDeleteAll));
    }

    /**
     * Bottom sheet offering camera or gallery. CreatePdfAction variant 0 is the camera row and
     * variant 1 the gallery row, both given the dialog. DialogDismissListener variant 0 handles
     * any dismissal.
     */
    public final void showAddDocumentDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        LayoutInflater inflater = this.getLayoutInflater();
        int flags = CameraGalleryBaseBinding.DEFAULT_FLAGS;
        DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
        CameraGalleryBaseBinding binding = (CameraGalleryBaseBinding) HomeBinding.inflate(inflater, R.layout.dialog_add_doc, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        View root = binding.root;
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // WindowInsetsHandler variant 19 handles insets for the sheet's root view.
        ViewInsets.setListener(root, new WindowInsetsHandler(binding, 19, this));
        ConstraintLayout cameraContainer = binding.clCamera;
        Intrinsics.checkNotNullExpressionValue(cameraContainer, "clCamera");
        CollectionUtils.setClickWithLifecycle(cameraContainer, this, new CreatePdfAction(dialog, this, 0));

        ConstraintLayout galleryContainer = binding.clGallery;
        Intrinsics.checkNotNullExpressionValue(galleryContainer, "clGallery");
        CollectionUtils.setClickWithLifecycle(galleryContainer, this, new CreatePdfAction(dialog, this, 1));

        dialog.setOnDismissListener(new DialogDismissListener(0, this));
        dialog.show();
    }

    /**
     * Colours the card with the primary colour and records newMode as currentMode. The panel
     * toggles in changeMode pass NONE so that no mode is recorded.
     */
    public final void highlightCard(MaterialCardView card, ToolType newMode) {
        if (card != null) {
            card.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
        }
        this.currentMode = newMode;
    }

    /**
     * Colours one filter chip. It is meant to follow resetFilterBackgrounds so that only this chip
     * stands out.
     */
    public final void highlightFilter(MaterialTextView view) {
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * Shows which filter the current page uses. The guard skips everything when there are no pages
     * or pendingCount is past the end, and the chip colours stay as they were.
     */
    public final void updateFilterHighlight() {
        if (!getViewModel().cropPoints.isEmpty() &&
                getViewModel().cropPoints.size() > getViewModel().pendingCount) {
            resetFilterBackgrounds();

            ArrayList cropPoints = getViewModel().cropPoints;
            // getOrNull returns null for a negative index, and that case falls back to index 0.
            CropPoints element = (CropPoints) CollectionsKt.getOrNull(cropPoints, getViewModel().pendingCount);
            int filterIndex;

            if (element != null) {
                filterIndex = element.getFilterIndex();
            } else {
                filterIndex = 0;
            }

            // Maps the filter index to a chip: 0 is original, 1 black and white, 2 gray, 4 magic.
            // Any other index leaves every chip black.
            switch (filterIndex) {
                case 0:
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    highlightFilter(this.binding.navigator.tvOriginalFilter);
                    break;
                case 1:
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    highlightFilter(this.binding.navigator.tvBlackAndWhiteFilter);
                    break;
                case 2:
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    highlightFilter(this.binding.navigator.tvGrayFilter);
                    break;
                case 4:
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    highlightFilter(this.binding.navigator.tvMagicColorFilter);
                    break;
            }
        }
    }

    /**
     * Highlights the tapped chip. Then it either warns that the current page already has this
     * filter, or passes the filter's index to the view model's deleteCropPoint. A missing page
     * counts as index 0, so tapping Original on it only shows the warning.
     */
    public final void applyFilter(ImageFilter targetFilter) {
        this.resetFilterBackgrounds();

        ArrayList cropPoints = this.getViewModel().cropPoints;
        CropPoints element = (CropPoints) CollectionsKt.getOrNull(cropPoints, this.getViewModel().pendingCount);
        int filterIndex;

        if (element != null) {
            filterIndex = element.getFilterIndex();
        } else {
            filterIndex = 0;
        }

        // Case numbers and filter indices differ: case 1 handles the gray chip with index 2, and
        // case 3 the black and white chip with index 1, matching the table in
        // updateFilterHighlight.
        switch (targetFilter.ordinal()) {
            case 0:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                this.highlightFilter(this.binding.navigator.tvOriginalFilter);

                if (filterIndex == 0) {
                    this.showErrorSnackbar(this.getString(R.string.message_original_filter_already_applied));
                } else {
                    this.getViewModel().deleteCropPoint(0);
                }
                break;
            case 1:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                this.highlightFilter(this.binding.navigator.tvGrayFilter);

                if (filterIndex == 2) {
                    this.showErrorSnackbar(this.getString(R.string.message_gray_filter_already_applied));
                } else {
                    this.getViewModel().deleteCropPoint(2);
                }
                break;
            case 2:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                this.highlightFilter(this.binding.navigator.tvMagicColorFilter);

                if (filterIndex == 4) {
                    this.showErrorSnackbar(this.getString(R.string.message_magic_filter_already_applied));
                } else {
                    this.getViewModel().deleteCropPoint(4);
                }
                break;
            case 3:
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                this.highlightFilter(this.binding.navigator.tvBlackAndWhiteFilter);

                if (filterIndex == 1) {
                    this.showErrorSnackbar(this.getString(R.string.message_black_and_white_filter_already_applied));
                } else {
                    this.getViewModel().deleteCropPoint(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the OCR text area with its share and exit buttons, and hides the save label, the more
     * button and the start indicator, which hideOcrPanel restores.
     */
    public final void showOcrPanel() {
        this.isOcrPanelVisible = true;

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.clOcrContainer.setVisibility(View.VISIBLE);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.btnShareOcrData.setVisibility(View.VISIBLE);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.btnExit.setVisibility(View.VISIBLE);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.saveTv.setVisibility(View.INVISIBLE);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.btnMore.setVisibility(View.INVISIBLE);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.ivStartIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Back does not close the screen directly. It opens the exit dialog, which is handed
     * ActionRunner variant 1 as its action.
     */
    @Override
    public final void onBackPressed() {
        AppDialog.showExitDialog(new AppDialog(this), new ActionRunner(1, this));
    }

    /**
     * Dispatches on the view id. A null view gives a null id, which matches no branch.
     */
    @Override
    public void onClick(View view) {
        Integer id = view != null ? view.getId() : null;

        if (id != null && id == R.id.cvFilter) {
            this.changeMode(this.currentMode, ToolType.FILTERS);
            // Runs after changeMode has opened the strip, so the chip for the current page's
            // filter gets coloured.
            this.updateFilterHighlight();

        } else if (id != null && id == R.id.cvEdit) {
            this.changeMode(this.currentMode, ToolType.EDIT);

        } else if (id != null && id == R.id.cvOcr) {

            Dialog loadingDialog = AppUtils.loadingDialog;
            // checkLimit receives the crop count and returns a pair: whether the action is
            // allowed, and a message. When it is not allowed, the message becomes the purchase
            // reason.
            Pair limitCheck = AppUtils.checkLimit(this, getViewModel().cropCount);

            if ((Boolean) limitCheck.getFirst()) {
                this.changeMode(this.currentMode, ToolType.OCR);
            } else {
                String message = (String) limitCheck.getSecond();
                this.launchPurchase(message);
            }

        } else if (id != null && id == R.id.cvShare) {
            this.changeMode(this.currentMode, ToolType.SHARE);

        } else if (id != null && id == R.id.cvAddDoc) {
            this.changeMode(this.currentMode, ToolType.SCAN_NEW);
            this.showAddDocumentDialog();

        } else if (id != null && id == R.id.cvOriginalFilter) {
            this.applyFilter(ImageFilter.Original);

        } else if (id != null && id == R.id.cvBlackAndWhiteFilter) {
            this.applyFilter(ImageFilter.BlackAndWhite);

        } else if (id != null && id == R.id.cvGrayFilter) {
            this.applyFilter(ImageFilter.Gray);

        } else if (id != null && id == R.id.cvMagicColorFilter) {
            this.applyFilter(ImageFilter.Magic);

        } else if (id != null && id == R.id.cvCrop) {

            // Opens the single-page editor for the current page only when both originalUris and
            // cropPoints have an entry at pendingCount. Otherwise it shows a generic error
            // snackbar.
            if (pagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
                throw null;
            }

            // Example: with pendingCount 2, both lists need at least 3 entries.
            if (getViewModel().originalUris.size() > getViewModel().pendingCount
                    && getViewModel().cropPoints.size() > getViewModel().pendingCount) {
                ArrayList tempPoints = getViewModel().cropPoints;
                if (tempPoints.isEmpty() || tempPoints.size() <= getViewModel().pendingCount) {
                    tempPoints = null;
                }
                CropPoints point;
                String pointUri;
                Uri croppedUri;

                // croppedUri is parsed from the crop point's stored URI string. It is sent only
                // when there is no original URI for the page.
                if (tempPoints != null
                        && (point = (CropPoints) CollectionsKt.getOrNull(tempPoints, getViewModel().pendingCount)) != null
                        && (pointUri = point.getUri()) != null) {
                    croppedUri = Uri.parse(pointUri);
                } else {
                    croppedUri = null;
                }

                ArrayList originals = getViewModel().originalUris;
                if (originals.isEmpty() || originals.size() <= getViewModel().pendingCount) {
                    originals = null;
                }
                Uri originalUri = null;
                if (originals != null) {
                    originalUri = (Uri) CollectionsKt.getOrNull(originals, getViewModel().pendingCount);
                }

                CropPoints pointItem = (CropPoints) CollectionsKt.getOrNull(getViewModel().cropPoints, getViewModel().pendingCount);
                Intent intent = new Intent(this, ResultActivity.class);
                // Despite its plural name, this extra holds a single URI, and the original URI is
                // preferred.
                intent.putExtra("ORIGINAL_URIS", originalUri != null ? originalUri : croppedUri);
                intent.putExtra("CROP_POINTS", pointItem);
                intent.putExtra("Action", "EDIT_PAGE");

                // ResultHandler is built with this page's crop point and the activity.
                this.getActivityLauncher().launch(intent, new ResultHandler(pointItem, this));
            } else {
                this.showErrorSnackbar(this.getString(R.string.message_something_went_wrong_try_again_later));
            }
        } else if (id != null && id == R.id.cvDelete) {
            this.confirmDelete(false);

        } else if (id != null && id == R.id.btnMore) {
            // Reuses the opened-file bottom sheet with its edit rows hidden, leaving rename
            // (CreatePdfAction variant 2) and delete (CreatePdfAction variant 3).
            BottomSheetDialog moreDialog = new BottomSheetDialog(this);
            LayoutInflater layoutInflater = this.getLayoutInflater();
            int flags = FilterOptionsBindingBase.defaultFlags;
            DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
            FilterOptionsBindingBase detailsBinding = (FilterOptionsBindingBase) HomeBinding.inflate(layoutInflater, R.layout.layout_bottom_sheet_opened_file, null);
            Intrinsics.checkNotNullExpressionValue(detailsBinding, "inflate(...)");
            View dialogView = detailsBinding.root;
            moreDialog.setContentView(dialogView);
            moreDialog.setCancelable(true);
            moreDialog.setCanceledOnTouchOutside(true);

            // Nothing is wired and no sheet is shown if the dialog has no window.
            if (moreDialog.getWindow() != null) {
                ViewInsets.setListener(dialogView, new WindowInsetsHandler(detailsBinding, 18, this));

                detailsBinding.toggleableEditLayout.setVisibility(View.GONE);
                detailsBinding.tvEdit.setVisibility(View.GONE);

                MaterialTextView renameDoc = detailsBinding.tvRenameDoc;
                Intrinsics.checkNotNullExpressionValue(renameDoc, "tvRenameDoc");
                CollectionUtils.setClickWithLifecycle(renameDoc, this, new CreatePdfAction(moreDialog, this, 2));

                MaterialTextView deleteFile = detailsBinding.tvDeleteFile;
                Intrinsics.checkNotNullExpressionValue(deleteFile, "tvDeleteFile");
                CollectionUtils.setClickWithLifecycle(deleteFile, this, new CreatePdfAction(moreDialog, this, 3));

                moreDialog.show();
            }

        } else if (id != null && id == R.id.cvArrange) {

            Dialog loadingDialog = AppUtils.loadingDialog;
            Pair limitCheck = AppUtils.checkLimit(this, getViewModel().cropCount);

            // Passes through the same limit check as OCR before anything opens.
            if ((Boolean) limitCheck.getFirst()) {

                ImagePagerAdapter adapter = pagerAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
                    throw null;
                }

                // Sends both whole lists plus first_arrange set to true to the rearrange screen.
                // ResultHandler variant 1 receives the activity and the adapter.
                Intent intent = new Intent(this, RearrangePageActivity.class);
                intent.putExtra("ORIGINAL_URIS", getViewModel().originalUris);
                intent.putExtra("CROP_POINTS", getViewModel().cropPoints);
                intent.putExtra("first_arrange", true);

                this.getActivityLauncher().launch(intent, new ResultHandler(this, adapter, 1));
            } else {
                String message = (String) limitCheck.getSecond();
                this.launchPurchase(message);
            }
        } else if (id != null && id == R.id.btnExit) {
            // Acts only while the OCR panel is visible. currentMode is OCR whenever changeMode
            // opened that panel, so the call below resets the OCR card tint and runs hideOcrPanel
            // again.
            if (this.isOcrPanelVisible) {
                this.hideOcrPanel();
                this.changeMode(this.currentMode, ToolType.NONE);
            }
        } else if (id != null && id == R.id.cvAddDoc) {
            this.changeMode(this.currentMode, ToolType.SCAN_NEW);
            this.showAddDocumentDialog();

        } else if (id != null && id == R.id.cvFilter) {
            this.changeMode(this.currentMode, ToolType.FILTERS);
            this.updateFilterHighlight();
        }
    }

    /**
     * Sets the screen up in order: the binding and its link to the view model, the LiveData
     * observers, the helpers and the pager, the click handlers, then window insets and system
     * bars.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is assigned before anything else here, because every later step reads it.
        androidx.databinding.ViewDataBinding binder = BinderMapperHolder.setContentView(this, R.layout.activity_create_new_pdf);
        Intrinsics.checkNotNullExpressionValue(binder, "setContentView(...)");
        CreateNewPdfBindingBase bindingUtil = (CreateNewPdfBindingBase) binder;
        binding = bindingUtil;
        CreateNewPdfViewModel vm = this.getViewModel();

        CreateNewPdfBinding binderActivity = (CreateNewPdfBinding) bindingUtil;
        // Gives the view model to the layout, marks the binding dirty and asks for a rebind so its
        // expressions are evaluated.
        binderActivity.viewModel = vm;

        synchronized (binderActivity) {
            binderActivity.dirtyFlags |= 2L;
        }

        binderActivity.notifyPropertyChanged(4);
        binderActivity.requestRebind();

        // The collector starts once the lifecycle reaches CREATED. launchWhenCreated runs it only
        // while the activity is at least in that state.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new CreatePdfStateCollector(this, null));

        // Nine LiveData streams each get an ObserverHandler with its own index, 0 to 8, wrapped in
        // ObserverAdapter. With this activity as owner, updates arrive only while it is started,
        // and the observers are removed on destroy.
        LiveData cropLiveData = getViewModel().cropResult;
        ObserverHandler currentCropObserver = new ObserverHandler(this, 1);
        cropLiveData.observe(this, new ObserverAdapter(2, currentCropObserver));

        LiveData eventLiveData = getViewModel().events;
        ObserverHandler eventObserver = new ObserverHandler(this, 2);
        eventLiveData.observe(this, new ObserverAdapter(2, eventObserver));

        LiveData exportLiveData = getViewModel().exportState;
        ObserverHandler exportObserver = new ObserverHandler(this, 3);
        exportLiveData.observe(this, new ObserverAdapter(2, exportObserver));

        LiveData renameLiveData = getViewModel().renameState;
        ObserverHandler renameObserver = new ObserverHandler(this, 4);
        renameLiveData.observe(this, new ObserverAdapter(2, renameObserver));

        LiveData loadingLiveData = getViewModel().selection;
        ObserverHandler loadingObserver = new ObserverHandler(this, 5);
        loadingLiveData.observe(this, new ObserverAdapter(2, loadingObserver));

        LiveData errorLiveData = getViewModel().loading;
        ObserverHandler errorObserver = new ObserverHandler(this, 6);
        errorLiveData.observe(this, new ObserverAdapter(2, errorObserver));

        MutableLiveData msgLiveData = getViewModel().error;
        ObserverHandler msgObserver = new ObserverHandler(this, 7);
        msgLiveData.observe(this, new ObserverAdapter(2, msgObserver));

        LiveData saveLiveData = getViewModel().saveState;
        ObserverHandler saveObserver = new ObserverHandler(this, 8);
        saveLiveData.observe(this, new ObserverAdapter(2, saveObserver));

        LiveData preparingLiveData = getViewModel().progress;
        ObserverHandler preparingObserver = new ObserverHandler(this, 0);
        preparingLiveData.observe(this, new ObserverAdapter(2, preparingObserver));

        // Created after the observers are registered. LiveData delivers only once the activity is
        // started, so these objects exist before any observer runs.
        appDialog = new AppDialog(this);
        permissionRequester = new Listener(this);
        pagerAdapter = new ImagePagerAdapter(this);

        CreateNewPdfBindingBase activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // ActivityActionListener variant 1 receives page-change callbacks from the pager.
        activityBinding.docPager.setAdapter(pagerAdapter);
        ActivityActionListener pageChangeListener = new ActivityActionListener(1, this);
        activityBinding.docPager.registerOnPageChangeCallback(pageChangeListener);

        ImagePagerAdapter adapter = pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
            throw null;
        }
        // Fills the adapter from the current cropPoints, the same copy that reloadPages makes.
        ArrayList sourceList = this.getViewModel().cropPoints;
        if (sourceList != null) {
            ArrayList items = adapter.items;
            items.clear();
            items.addAll(sourceList);
        }
        adapter.notifyDataSetChanged();

        if (activityBinding.cvPageCount.getVisibility() == View.GONE) {
            activityBinding.cvPageCount.setVisibility(View.VISIBLE);
        }

        // The pager starts on the first page, so the label begins at 1 of the page count, for
        // example 1 of 5.
        String pageLabel = FieldEncoding.concat("1 of ", getViewModel().cropPoints.size());
        activityBinding.tvOcrSubtitle.setText(pageLabel);

        // Each of these views routes to onClick. The crop, delete and arrange cards sit inside the
        // edit panel (ocrState).
        activityBinding.cvAddDoc.setOnClickListener(this);
        activityBinding.cvFilter.setOnClickListener(this);
        activityBinding.cvOcr.setOnClickListener(this);
        activityBinding.cvEdit.setOnClickListener(this);
        activityBinding.cvShare.setOnClickListener(this);
        activityBinding.btnMore.setOnClickListener(this);
        activityBinding.btnExit.setOnClickListener(this);
        activityBinding.navigator.cvOriginalFilter.setOnClickListener(this);
        activityBinding.navigator.cvMagicColorFilter.setOnClickListener(this);
        activityBinding.navigator.cvBlackAndWhiteFilter.setOnClickListener(this);
        activityBinding.navigator.cvGrayFilter.setOnClickListener(this);
        ((MaterialCardView) activityBinding.ocrState.cvCrop).setOnClickListener(this);
        ((MaterialCardView) activityBinding.ocrState.cvDelete).setOnClickListener(this);
        ((MaterialCardView) activityBinding.ocrState.cvArrange).setOnClickListener(this);

        CreateNewPdfBindingBase cropBinding = this.binding;
        if (cropBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // saveTv and the OCR share button do not use onClick. They use SaveFileNameAction variants
        // 0 and 1 through setClickWithLifecycle.
        MaterialTextView saveTv = cropBinding.saveTv;
        Intrinsics.checkNotNullExpressionValue(saveTv, "saveTv");
        SaveFileNameAction saveNameAction = new SaveFileNameAction(this, 0);
        CollectionUtils.setClickWithLifecycle(saveTv, this, saveNameAction);

        CreateNewPdfBindingBase backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        com.google.android.material.datepicker.l_2 backListener = new com.google.android.material.datepicker.l_2(7, this);
        backBinding.btnBack.setOnClickListener(backListener);

        CreateNewPdfBindingBase bindBottom = this.binding;
        if (bindBottom == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        ShapeableImageView shareOcr = bindBottom.btnShareOcrData;
        Intrinsics.checkNotNullExpressionValue(shareOcr, "btnShareOcrData");
        SaveFileNameAction saveShareAction = new SaveFileNameAction(this, 1);
        CollectionUtils.setClickWithLifecycle(shareOcr, this, saveShareAction);

        CreateNewPdfBindingBase filterBinding = this.binding;
        if (filterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // Uses the same name filter as the file name input in the share dialog.
        InputFilter[] restrictedFilter = new InputFilter[1];
        restrictedFilter[0] = AppUtils.nameFilter;
        filterBinding.docNameInput.setFilters(restrictedFilter);

        com.bumptech.glide.d_2.K(this.getWindow(), false);

        CreateNewPdfBindingBase rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // InsetsListener variant 4 is attached to the root view for window insets.
        InsetsListener insetsListener = new InsetsListener(4, this);
        WeakHashMap insetsMap = ViewRegistry.views;
        ViewInsets.setListener(rootBinding.root, insetsListener);

        Dialog loadingDialog = AppUtils.loadingDialog;
        // Status bar and toolbar styling come last, after the content view exists.
        AppUtils.applyStatusBar(this);
        AppUtils.setupToolbar(this);
    }

    /**
     * Clears the OCR title text after the base teardown. binding must still be set at this point.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        this.binding.tvOcrTitle.setText("");
    }

    /**
     * Each resume allows one new recognition run. If the share tool is still marked active, it is
     * dropped to NONE so that the next share tap passes changeMode's same-mode guard and opens the
     * dialog again.
     */
    @Override
    public final void onResume() {
        super.onResume();

        this.shouldShowOcrHint = true;

        ToolType mode = this.currentMode;
        if (mode == ToolType.SHARE) {
            this.changeMode(mode, ToolType.NONE);
        }
    }

    /**
     * Shows the loading dialog that dismissProgress closes; a dialog already showing is kept.
     */
    public final void showLoading() {
        if (AppUtils.dialog != null && AppUtils.dialog.isShowing()) {
            return;
        }
        Dialog progress = new Dialog(this);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setContentView(new android.widget.ProgressBar(this));
        // Not cancelable, so neither back nor an outside tap closes it; only code can.
        progress.setCancelable(false);
        if (progress.getWindow() != null) {
            progress.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        progress.show();
        // Stored in the shared AppUtils.dialog field, which is the field the check at the top
        // reads.
        AppUtils.dialog = progress;
    }

    /**
     * The binding under the name the window-insets listener reads (mBinding).
     */
    public final CreateNewPdfBindingBase getMBinding() {
        return this.binding;
    }
}
