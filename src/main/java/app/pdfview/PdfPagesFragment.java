/*
 * Displays a PDF's pages in a pager and runs a bottom bar of actions on top of a shared
 * ViewPdfViewModel: adding pages by camera or gallery, OCR text extraction, page editing and
 * sharing. onCreateView inflates and stores the binding. onViewCreated attaches the click
 * listeners and the OCR tooltip. onActivityCreated builds the pager adapter, observes six
 * view-model states and calls initialize(). transitionMode switches between actions: it untints
 * the card of the action being left, then tints and starts the requested one, sharing state
 * through currentAction, ocrRunning, ocrPending and bottomBarVisible. reloadPages and refreshPages
 * refill the adapter from the view model's pages and send the pager back to page 0.
 */
package app.pdfview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.card.MaterialCardView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;

import app.listeners.BaseActivity;
import app.listeners.DialogDismissListener;
import app.listeners.ObserverAdapter;
import app.listeners.ActivityActionListener;

import app.adapter.MultiModePagerAdapter;

import app.viewmodel.tasks.ExtractTextCoroutine;
import app.viewmodel.tasks.LoadPdfFilesCoroutine;

import app.ui.binding.AbstractTextEntryBinding;
import app.ui.binding.CameraGalleryBaseBinding;
import app.ui.binding.HomeContentBinding;
import app.ui.binding.SaveFileBindingBase;

import app.camera.InsetsDispatcher;
import app.camera.Listener;

import app.utils.AppUtils;

import app.alerts.AppDialog;

import bindings.BinderMapperHolder;
import bindings.HomeBinding;

import common.CollectionUtils;

import androidx.core.content.ContextCompat;

import app.mlkit.logging.ScopeProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.coroutines.Dispatchers;

import androidx.fragment.app.FragmentActivity;
import fragments.ViewModelOwnerProducer;

import androidx.lifecycle.LifecycleOwnerKt;

import logging.CompositeLogger;

import logging.Logger2;

import paging.PageListener;

import kotlin.jvm.internal.Reflection;

import tooltips.TooltipOptions;

import ui.insets.ActivityLauncher;
import ui.insets.InsetsListener;

import viewcompat.ViewInsets;
import viewcompat.ViewRegistry;

import viewmodels.Resolvers;

import java.io.File;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class PdfPagesFragment extends HiltComponentFragmentVariant implements PageListener {
    public static final int STABLE;
    /* the page the pager starts on; the page listeners read it under this name */
    public static final int DEFAULT_PAGE = 0;
    /**
     * Built in onActivityCreated from the host activity, and null until then.
     */
    public AppDialog appDialog;
    /* launches the camera, crop, rearrange, edit and annotation screens for their results */
    public final ActivityLauncher resultLauncher = new ActivityLauncher(this, new ActivityResultContracts.StartActivityForResult());
    /**
     * Set by onCreateView. Nearly every access is guarded by a null check that throws
     * UninitializedPropertyAccessException naming mBinding, so view work before onCreateView fails
     * at once instead of silently.
     */
    public HomeContentBinding binding;
    /**
     * Built from the view model's FileModel path in onActivityCreated. It stays null when the view
     * model has no file, and the OCR action then refuses to extract.
     */
    public File pdfFile;
    public Listener pdfHelper;
    /**
     * Receives page changes and page-count resets. Every use checks it for null first and skips it
     * when unset.
     */
    public PageListener pageListener;
    /**
     * Created in onActivityCreated. reloadPages and refreshPages throw, naming mAdapter, while it
     * is null, and refresh() checks it before calling refreshPages.
     */
    public MultiModePagerAdapter pagesAdapter;
    public final String logTag;
    public final Lazy viewModel = Resolvers.createViewModelLazy(this, Reflection.createKotlinClass(ViewPdfViewModel.class), new ViewModelOwnerProducer(3, this), new ExtrasProducer(this, 1), new ViewModelOwnerProducer(4, this));
    /**
     * Index of the page on screen. onPageChanged sets it, and reloadPages and refreshPages reset
     * it to 0. The edit action passes it to the edit screen as CURRENT_SELECTED_POS.
     */
    public int currentPage;
    public String sourceText;
    /**
     * Tracks whether the OCR panel is shown, whatever the name suggests: showOcrPanel sets it and
     * hideOcrPanel clears it. The OCR toggle in transitionMode reads it to choose which of the two
     * to call and whether to tint the OCR card.
     */
    public boolean bottomBarVisible;
    /**
     * True while text extraction is under way. transitionMode ignores the OCR toggle while it is
     * set. Within this class it is cleared only on the paths where no extraction is launched.
     */
    public boolean ocrRunning;
    /**
     * True when OCR text must be extracted again. It starts true and is set again by the add and
     * edit actions. It is cleared when an extraction is launched.
     */
    public boolean ocrPending;
    /**
     * Records whether showLoading has shown the host's progress dialog without a matching
     * hideLoading.
     */
    public boolean isLoading;
    /**
     * Action whose card is tinted. selectCard sets it and deselectCard resets it to NONE.
     * transitionMode compares it with the requested action to skip repeats.
     */
    public PdfAction currentAction;
    /**
     * Copied from FileModel.isEncrypted() in onActivityCreated, and only when the view model has a
     * file.
     */
    public boolean isEncrypted;

    static {
        STABLE = 0;
    }

    public PdfPagesFragment() {
        Logger2 logger2 = CompositeLogger.logger;
        logTag = Logger2.makeTag("PdfPagesFragment");
        sourceText = "";
        // Starts true so that the first OCR action that finds a file launches an extraction.
        ocrPending = true;
        currentAction = PdfAction.NONE;
    }

    /**
     * Starts a LoadPdfFilesCoroutine on the IO dispatcher in the view model's scope, then resets
     * the pager without waiting for it. The page goes to 0, the listener is told (0, page count),
     * the adapter items are replaced with the view model's pages and the pager moves to page 0.
     */
    public static final void reloadPages(PdfPagesFragment pdfPagesFragment) {
        ViewPdfViewModel viewModel = pdfPagesFragment.getViewModel();
        CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel), Dispatchers.getIO(), 0, new LoadPdfFilesCoroutine(viewModel, null), 2);
        pdfPagesFragment.currentPage = 0;
        // The count is read after the load has been started, from the list the view model holds at
        // that moment.
        int iSize = pdfPagesFragment.getViewModel().pages.size();
        PageListener listener = pdfPagesFragment.pageListener;
        if (listener != null) {
            listener.onPageChanged(pdfPagesFragment.currentPage, iSize);
        }
        MultiModePagerAdapter multiModePagerAdapter = pdfPagesFragment.pagesAdapter;
        if (multiModePagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        ArrayList pages = pdfPagesFragment.getViewModel().pages;
        Intrinsics.checkNotNullParameter(pages, "data");
        ArrayList items = multiModePagerAdapter.items;
        // The adapter's own list is cleared and refilled in place, then notifyDataSetChanged makes
        // the pager rebuild. Example: 3 old items and 5 pages leave items at size 5, not 8.
        items.clear();
        items.addAll(pages);
        multiModePagerAdapter.notifyDataSetChanged();
        HomeContentBinding homeContentBinding = pdfPagesFragment.binding;
        if (homeContentBinding != null) {
            // Moves back to page 0 after the refill, matching the (0, count) the listener was
            // given above.
            homeContentBinding.viewPager.setCurrentItem(pdfPagesFragment.currentPage);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    // Unchecks all three quality options and clears the selection state of their labels.
    public static void resetSelectionState(SaveFileBindingBase optionsBinding) {
        optionsBinding.mediumQualityRadio.setChecked(false);
        optionsBinding.regularQualityRadio.setChecked(false);
        optionsBinding.maxQualityRadio.setChecked(false);
        optionsBinding.mediumQualityLabel.setSelected(false);
        optionsBinding.regularQualityLabel.setSelected(false);
        optionsBinding.maxQualityLabel.setSelected(false);
    }

    @Override
    public final void onActivityCreated() {
        // Set directly in place of a super call; the fragment framework checks this flag after the
        // method returns.
        this.mCalled = true;
        FileModel file = getViewModel().file;
        // With no file, pdfFile stays null and the pager keeps the visibility from its layout. The
        // adapter, observers and dialog below are still set up.
        if (file != null) {
            String filePath = file.getFilePath();
            this.pdfFile = new File(filePath);
            this.isEncrypted = file.isEncrypted();
            HomeContentBinding homeContentBinding = this.binding;
            if (homeContentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            homeContentBinding.viewPager.setVisibility(View.VISIBLE);
        }
        // The host must be a BaseActivity. Both the adapter and the Listener helper are built from
        // it.
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        // Created before any observer or page listener is attached, because reloadPages and
        // refreshPages throw while pagesAdapter is null.
        MultiModePagerAdapter multiModePagerAdapter = new MultiModePagerAdapter(baseActivity);
        this.pagesAdapter = multiModePagerAdapter;
        HomeContentBinding homeContentBinding2 = this.binding;
        if (homeContentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        homeContentBinding2.viewPager.setAdapter(multiModePagerAdapter);
        BaseActivity baseActivity2 = (BaseActivity) requireActivity();
        this.pdfHelper = new Listener(baseActivity2);
        // Runs LifecycleTask in the fragment's lifecycleScope, so it is cancelled when the
        // fragment's lifecycle is destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleTask(this, null));
        ViewPdfViewModel viewModel = getViewModel();
        // Each of the six states is observed with the view lifecycle owner, so delivery stops when
        // the view is destroyed. Each gets its own PdfViewCallback, whose second argument runs
        // from 0 to 5.
        viewModel.pagesState.e(getViewLifecycleOwner(), new ObserverAdapter(8, new PdfViewCallback(this, 0)));
        getViewModel().textState.e(getViewLifecycleOwner(), new ObserverAdapter(8, new PdfViewCallback(this, 1)));
        getViewModel().progressState.e(getViewLifecycleOwner(), new ObserverAdapter(8, new PdfViewCallback(this, 2)));
        getViewModel().updateState.e(getViewLifecycleOwner(), new ObserverAdapter(8, new PdfViewCallback(this, 3)));
        getViewModel().messageState.e(getViewLifecycleOwner(), new ObserverAdapter(8, new PdfViewCallback(this, 4)));
        getViewModel().resultState.e(getViewLifecycleOwner(), new ObserverAdapter(8, new PdfViewCallback(this, 5)));
        HomeContentBinding homeContentBinding3 = this.binding;
        if (homeContentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Registers ActivityActionListener, given this fragment, for the pager's page changes.
        homeContentBinding3.viewPager.addOnPageChangeListener(new ActivityActionListener(4, this));
        // Called only once the adapter, the six observers and the page listener are in place.
        getViewModel().initialize();
        FragmentActivity hostActivity = getActivity();
        // getActivity() returns null once the fragment is detached. checkNotNull then throws
        // NullPointerException instead of building a dialog without a context.
        Intrinsics.checkNotNull(hostActivity);
        this.appDialog = new AppDialog(hostActivity);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DataBinderMapperImpl dataBinderMapperImpl = BinderMapperHolder.mapper;
        // Inflated without attaching to the container, because the framework adds the returned
        // root itself.
        View viewInflate = layoutInflater.inflate(R.layout.pdf_pages_fragment, viewGroup, false);
        DataBinderMapperImpl dataBinderMapperImpl2 = BinderMapperHolder.mapper;
        androidx.databinding.ViewDataBinding homeBindingB = dataBinderMapperImpl2.b(viewInflate, R.layout.pdf_pages_fragment);
        Intrinsics.checkNotNullExpressionValue(homeBindingB, "inflate(...)");
        HomeContentBinding homeContentBinding = (HomeContentBinding) homeBindingB;
        // Stored before the root is returned, so the later lifecycle methods can reach the views.
        this.binding = homeContentBinding;
        View view = homeContentBinding.root;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    public final ActivityLauncher getResultLauncher() {
        return resultLauncher;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only SHARE is cleared on resume. Any other selected action keeps its tinted card.
        PdfAction pdfAction = this.currentAction;
        // Example: with currentAction SHARE, transitionMode(SHARE, NONE) passes the equality check,
        // clears shareCard through ordinal 4, and deselectCard leaves currentAction at NONE.
        if (pdfAction == PdfAction.SHARE) {
            transitionMode(pdfAction, PdfAction.NONE);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        com.bumptech.glide.d_2.K(requireActivity().getWindow(), false);
        HomeContentBinding homeContentBinding = this.binding;
        if (homeContentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InsetsListener insetsListener = new InsetsListener(12, this);
        WeakHashMap viewMap = ViewRegistry.viewMap;
        ViewInsets.setOnApplyWindowInsetsListener(homeContentBinding.bottomLayout, insetsListener);
        HomeContentBinding homeContentBinding2 = this.binding;
        if (homeContentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // PdfOptionClickListener's second argument, 0 to 5, differs for each of the six views: the
        // indicator image and the arrange, add, OCR, edit and share cards.
        PdfOptionClickListener clickListener = new PdfOptionClickListener(this, 0);
        homeContentBinding2.indicatorImage.setOnClickListener(clickListener);
        HomeContentBinding homeContentBinding3 = this.binding;
        if (homeContentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PdfOptionClickListener clickListener2 = new PdfOptionClickListener(this, 1);
        homeContentBinding3.arrangeCard.setOnClickListener(clickListener2);
        HomeContentBinding homeContentBinding4 = this.binding;
        if (homeContentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PdfOptionClickListener clickListener3 = new PdfOptionClickListener(this, 2);
        MaterialCardView materialCardView2 = homeContentBinding4.addCard;
        materialCardView2.setOnClickListener(clickListener3);
        HomeContentBinding homeContentBinding5 = this.binding;
        if (homeContentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PdfOptionClickListener clickListener4 = new PdfOptionClickListener(this, 3);
        MaterialCardView materialCardView3 = homeContentBinding5.cvOcr;
        materialCardView3.setOnClickListener(clickListener4);
        HomeContentBinding homeContentBinding6 = this.binding;
        if (homeContentBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PdfOptionClickListener clickListener5 = new PdfOptionClickListener(this, 4);
        MaterialCardView materialCardView4 = homeContentBinding6.editCard;
        materialCardView4.setOnClickListener(clickListener5);
        HomeContentBinding homeContentBinding7 = this.binding;
        if (homeContentBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PdfOptionClickListener clickListener6 = new PdfOptionClickListener(this, 5);
        MaterialCardView materialCardView5 = homeContentBinding7.shareCard;
        materialCardView5.setOnClickListener(clickListener6);
        Dialog dialog = AppUtils.activeDialog;
        FragmentActivity hostActivity = requireActivity();
        HomeContentBinding homeContentBinding8 = this.binding;
        if (homeContentBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        MaterialCardView materialCardView6 = homeContentBinding8.cvOcr;
        Intrinsics.checkNotNullExpressionValue(materialCardView6, "cvOcr");
        String strT = getResources().getString(R.string.tooltip_title);
        Intrinsics.checkNotNullExpressionValue(strT, "getString(...)");
        String strT2 = getResources().getString(R.string.tooltip_content);
        Intrinsics.checkNotNullExpressionValue(strT2, "getString(...)");
        // Anchors a tooltip to the OCR card under the key ocrToolTipId, with its title and body
        // taken from string resources.
        AppUtils.showTooltip(hostActivity, materialCardView6, strT, strT2, "ocrToolTipId", new TooltipOptions(), null);
    }

    @Override
    public final Activity getHostActivity() {
        // Returns null when the fragment is not attached, unlike the requireActivity used
        // elsewhere in this class.
        return getActivity();
    }

    // Hides the OCR panel and brings back the bottom bar and the activity toolbar actions.
    public final void hideOcrPanel() {
        this.bottomBarVisible = false;
        HomeContentBinding homeContentBinding = this.binding;
        if (homeContentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // INVISIBLE keeps the panel's layout space, unlike the GONE used for the OCR icon and
        // indicator below.
        homeContentBinding.ocrContainerLayout.setVisibility(View.INVISIBLE);
        HomeContentBinding homeContentBinding2 = this.binding;
        if (homeContentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        homeContentBinding2.bottomLayout.setVisibility(View.VISIBLE);
        HomeContentBinding homeContentBinding3 = this.binding;
        if (homeContentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        homeContentBinding3.ocrIcon.setVisibility(View.GONE);
        HomeContentBinding homeContentBinding4 = this.binding;
        if (homeContentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        homeContentBinding4.indicatorImage.setVisibility(View.GONE);
        // The cast throws ClassCastException unless the host is ViewPdfActivity. Its four toolbar
        // views are set back to the state that showOcrPanel reverses.
        ViewPdfActivity viewPdfActivity = (ViewPdfActivity) requireActivity();
        AbstractTextEntryBinding abstractTextEntryBinding = viewPdfActivity.binding;
        if (abstractTextEntryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        abstractTextEntryBinding.ivSignatureClear.setVisibility(View.VISIBLE);
        AbstractTextEntryBinding abstractTextEntryBinding2 = viewPdfActivity.binding;
        if (abstractTextEntryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        abstractTextEntryBinding2.tvAction.setVisibility(View.VISIBLE);
        AbstractTextEntryBinding abstractTextEntryBinding3 = viewPdfActivity.binding;
        if (abstractTextEntryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        abstractTextEntryBinding3.ivToolbarIcon.setVisibility(View.INVISIBLE);
        AbstractTextEntryBinding abstractTextEntryBinding4 = viewPdfActivity.binding;
        if (abstractTextEntryBinding4 != null) {
            abstractTextEntryBinding4.ivBack.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Restores the bottom-bar tint when given a card. currentAction becomes NONE even for a null
     * card, so switching actions in transitionMode passes through NONE before the new card is
     * selected.
     */
    public final void deselectCard(MaterialCardView materialCardView) {
        if (materialCardView != null) {
            materialCardView.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorBackgroundBottomBar));
        }
        this.currentAction = PdfAction.NONE;
    }

    /**
     * The binding under the name the Kotlin insets listener reads it by (mBinding).
     */
    public final HomeContentBinding getMBinding() {
        return this.binding;
    }

    public final ViewPdfViewModel getViewModel() {
        // The first call resolves the view model through the Kotlin Lazy, and later calls return
        // the same instance.
        return (ViewPdfViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onPageChanged(int i, int i3) {
        // Recorded before forwarding, so the edit action and the page resets work from the latest
        // index.
        this.currentPage = i;
        PageListener listener = this.pageListener;
        if (listener != null) {
            listener.onPageChanged(i, i3);
        }
    }

    // Deselects the card of the previous action, then starts the new one; tapping OCR again toggles its panel.
    public final void transitionMode(PdfAction pdfAction, PdfAction pdfAction2) {
        // pdfAction is the action being left and pdfAction2 the one requested. onResume, for
        // example, passes SHARE and NONE.
        PdfAction pdfAction3 = PdfAction.OCR;
        // When both are OCR, the panel is toggled instead of extraction running again. Example:
        // panel shown and ocrRunning false, so hideOcrPanel clears bottomBarVisible and cvOcr is
        // deselected (currentAction NONE). The next such call shows the panel and selects cvOcr as
        // OCR.
        if (pdfAction2 == pdfAction && pdfAction2 == pdfAction3) {
            // The toggle is ignored while an extraction runs, so the panel stays as it is.
            if (this.ocrRunning) {
                return;
            }
            if (this.bottomBarVisible) {
                hideOcrPanel();
            } else {
                showOcrPanel();
            }
            if (this.bottomBarVisible) {
                HomeContentBinding homeContentBinding = this.binding;
                if (homeContentBinding != null) {
                    selectCard(homeContentBinding.cvOcr, pdfAction3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            HomeContentBinding homeContentBinding2 = this.binding;
            if (homeContentBinding2 != null) {
                deselectCard(homeContentBinding2.cvOcr);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        // Requesting the action already in effect does nothing. Example: SHARE while currentAction
        // is SHARE returns here with the share card still tinted.
        if (this.currentAction == pdfAction2) {
            return;
        }
        // Untints the card of the action being left, and leaving the OCR card also hides the OCR
        // panel. Ordinals outside 1 to 4 untint nothing and leave currentAction unchanged.
        int i = pdfAction.ordinal();
        if (i == 1) {
            HomeContentBinding homeContentBinding3 = this.binding;
            if (homeContentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            deselectCard(homeContentBinding3.addCard);
        } else if (i == 2) {
            HomeContentBinding homeContentBinding4 = this.binding;
            if (homeContentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            deselectCard(homeContentBinding4.cvOcr);
            hideOcrPanel();
        } else if (i == 3) {
            HomeContentBinding homeContentBinding5 = this.binding;
            if (homeContentBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            deselectCard(homeContentBinding5.editCard);
        } else if (i == 4) {
            HomeContentBinding homeContentBinding6 = this.binding;
            if (homeContentBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            deselectCard(homeContentBinding6.shareCard);
        }
        // Starts the requested action by ordinal: 1 to 4 go to the add, OCR, edit and share cards,
        // and any other ordinal starts nothing.
        int i3 = pdfAction2.ordinal();
        if (i3 == 1) {
            HomeContentBinding homeContentBinding7 = this.binding;
            if (homeContentBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            selectCard(homeContentBinding7.addCard, PdfAction.SCAN_NEW);
            // Marks OCR text for re-extraction the next time the OCR action starts.
            this.ocrPending = true;
            transitionMode(this.currentAction, PdfAction.SCAN_NEW);
            // A bottom sheet offers camera and gallery. Each option gets a PdfViewDialogAction
            // holding the sheet, and back or an outside tap closes it.
            BottomSheetDialog bottomDialog = new BottomSheetDialog(requireContext());
            LayoutInflater layoutInflater = getLayoutInflater();
            int initFlag = CameraGalleryBaseBinding.INIT_FLAG;
            DataBinderMapperImpl dataBinderMapperImpl = BinderMapperHolder.mapper;
            androidx.databinding.ViewDataBinding homeBindingInflate = HomeBinding.inflate(layoutInflater, R.layout.dialog_add_doc, null);
            CameraGalleryBaseBinding cameraGalleryBaseBinding = (CameraGalleryBaseBinding) homeBindingInflate;
            Intrinsics.checkNotNullExpressionValue(cameraGalleryBaseBinding, "inflate(...)");
            View view = cameraGalleryBaseBinding.root;
            bottomDialog.setContentView(view);
            bottomDialog.setCancelable(true);
            bottomDialog.setCanceledOnTouchOutside(true);
            ViewInsets.setOnApplyWindowInsetsListener(view, new InsetsDispatcher(cameraGalleryBaseBinding, 20, this));
            ConstraintLayout constraintLayout = cameraGalleryBaseBinding.clCamera;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clCamera");
            CollectionUtils.setOnSafeClickListener(constraintLayout, requireContext(), new PdfViewDialogAction(bottomDialog, this, 0));
            ConstraintLayout constraintLayout2 = cameraGalleryBaseBinding.clGallery;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clGallery");
            CollectionUtils.setOnSafeClickListener(constraintLayout2, requireContext(), new PdfViewDialogAction(bottomDialog, this, 1));
            // A dismiss listener runs however the sheet closes, whether by an option, back or an
            // outside tap.
            bottomDialog.setOnDismissListener(new DialogDismissListener(1, this));
            bottomDialog.show();
        } else if (i3 == 2) {
            HomeContentBinding homeContentBinding8 = this.binding;
            if (homeContentBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            selectCard(homeContentBinding8.cvOcr, pdfAction3);
            // Stays true on the path that launches extraction. This method clears it only when no
            // extraction starts.
            this.ocrRunning = true;
            // With no file, or a File built from an empty path, extraction is refused and
            // ocrRunning is cleared at once, so the OCR card still
            // responds.
            if (this.pdfFile == null || String.valueOf(this.pdfFile).length() == 0) {
                ((BaseActivity) requireActivity()).showErrorSnackbar(getString(R.string.message_failed_to_extract_text));
                this.ocrRunning = false;
            } else {
                showOcrPanel();
                // Example: the first OCR action finds ocrPending true from the constructor and
                // launches extraction. Leaving for share and coming back finds it false, so the
                // earlier text is kept and ocrRunning is cleared. After an add or edit action it
                // is true again and the text is extracted anew.
                if (this.ocrPending) {
                    HomeContentBinding homeContentBinding9 = this.binding;
                    if (homeContentBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The loading bar is shown and the old text cleared before the coroutine
                    // starts, so earlier text is not on screen during the run.
                    homeContentBinding9.ocrLoadingBar.setVisibility(View.VISIBLE);
                    HomeContentBinding homeContentBinding10 = this.binding;
                    if (homeContentBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    homeContentBinding10.ocrMainText.setText("");
                    this.ocrPending = false;
                    ViewPdfViewModel viewModel = getViewModel();
                    viewModel.getClass();
                    // Runs on the IO dispatcher in the view model's scope, not the fragment's, so
                    // it is not cancelled with this view.
                    CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel), Dispatchers.getIO(), 0, new ExtractTextCoroutine(viewModel, null), 2);
                } else {
                    this.ocrRunning = false;
                }
            }
        } else if (i3 == 3) {
            // The edit action tints no card; currentAction stays as the deselect above left it. It
            // only marks OCR text for re-extraction.
            this.ocrPending = true;
            Intent intent = new Intent(requireActivity(), (Class<?>) EditPdfPagesActivity.class);
            // The edit screen gets the file, current directory, selected items, pages and current
            // page index. If currentDirectory is unset, this throws
            // UninitializedPropertyAccessException before launching.
            intent.putExtra("fileModel", getViewModel().file);
            String str = getViewModel().currentDirectory;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentDirectory");
                throw null;
            }
            intent.putExtra("CURRENT_DIRECTORY", str);
            intent.putExtra("ORIGINAL_URIS", getViewModel().selectedItems);
            intent.putExtra("CROP_POINTS", getViewModel().pages);
            intent.putExtra("CURRENT_SELECTED_POS", this.currentPage);
            // The result comes back through resultLauncher to ActivityResultHandler(this, 2).
            getResultLauncher().launch(intent, new ActivityResultHandler(this, 2));
        } else if (i3 == 4) {
            HomeContentBinding homeContentBinding11 = this.binding;
            if (homeContentBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Share only tints its card and records SHARE here, and onResume clears it again.
            selectCard(homeContentBinding11.shareCard, PdfAction.SHARE);
        }
    }

    // Shows the OCR panel and swaps the bottom bar and toolbar actions for the OCR controls.
    public final void showOcrPanel() {
        // Set before the views change, so the next OCR toggle in transitionMode hides the panel
        // and untints the card.
        this.bottomBarVisible = true;
        HomeContentBinding homeContentBinding = this.binding;
        if (homeContentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        homeContentBinding.ocrContainerLayout.setVisibility(View.VISIBLE);
        HomeContentBinding homeContentBinding2 = this.binding;
        if (homeContentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        homeContentBinding2.ocrIcon.setVisibility(View.VISIBLE);
        HomeContentBinding homeContentBinding3 = this.binding;
        if (homeContentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        homeContentBinding3.ocrCardDecoration.setVisibility(View.INVISIBLE);
        HomeContentBinding homeContentBinding4 = this.binding;
        if (homeContentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        homeContentBinding4.indicatorImage.setVisibility(View.VISIBLE);
        // Requires ViewPdfActivity as host, or the cast throws. The back and toolbar icons appear
        // while the action views hide.
        ViewPdfActivity viewPdfActivity = (ViewPdfActivity) requireActivity();
        AbstractTextEntryBinding abstractTextEntryBinding = viewPdfActivity.binding;
        if (abstractTextEntryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        abstractTextEntryBinding.ivSignatureClear.setVisibility(View.INVISIBLE);
        AbstractTextEntryBinding abstractTextEntryBinding2 = viewPdfActivity.binding;
        if (abstractTextEntryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        abstractTextEntryBinding2.tvAction.setVisibility(View.INVISIBLE);
        AbstractTextEntryBinding abstractTextEntryBinding3 = viewPdfActivity.binding;
        if (abstractTextEntryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        abstractTextEntryBinding3.ivToolbarIcon.setVisibility(View.VISIBLE);
        AbstractTextEntryBinding abstractTextEntryBinding4 = viewPdfActivity.binding;
        if (abstractTextEntryBinding4 != null) {
            abstractTextEntryBinding4.ivBack.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Opens the purchase screen only when BaseActivity reports a network, and otherwise shows the
     * no-internet snackbar. The reason goes in PURCHASE_REASON, FROM is fixed, and the result goes
     * to ActivityResultHandler(this, 0).
     */
    public final void openPurchase(String str) {
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        if (BaseActivity.isNetworkAvailable(requireContext())) {
            Intent intent = new Intent(requireActivity(), (Class<?>) InAppPurchaseActivity.class);
            intent.putExtra("PURCHASE_REASON", str);
            intent.putExtra("FROM", "GET_PURCHASE_RESULT_BACK");
            getResultLauncher().launch(intent, new ActivityResultHandler(this, 0));
            return;
        }
        ((BaseActivity) requireActivity()).showErrorSnackbar(getResources().getString(R.string.no_internet_message));
    }

    /**
     * The name the purchase gates of the viewer's callbacks use for openPurchase.
     */
    public final void launchPurchase(String str) {
        openPurchase(str);
    }

    /**
     * Shows the host activity's progress dialog; isLoading records that it shows.
     */
    public final void showLoading() {
        this.isLoading = true;
        ((BaseActivity) requireActivity()).showProgress();
    }

    public final void showProgress() {
        showLoading();
    }

    /**
     * Dismisses the host activity's progress dialog.
     */
    public final void hideLoading() {
        this.isLoading = false;
        ((BaseActivity) requireActivity()).dismissProgress();
    }

    /**
     * Clears the tint of a card once its dialog closes, as deselectCard does.
     */
    public final void resetCardTint(MaterialCardView materialCardView) {
        deselectCard(materialCardView);
    }

    /**
     * Shows the view model's pages again without reloading them: the pager goes back to the first
     * page, the page listener is told the new count and the adapter is refilled.
     */
    public static final void refreshPages(PdfPagesFragment pdfPagesFragment) {
        pdfPagesFragment.currentPage = 0;
        ArrayList pages = pdfPagesFragment.getViewModel().pages;
        PageListener listener = pdfPagesFragment.pageListener;
        if (listener != null) {
            // Example: with 5 pages and the pager on page 3, the listener gets (0, 5) and the
            // pager returns to page 0.
            listener.onPageChanged(pdfPagesFragment.currentPage, pages.size());
        }
        MultiModePagerAdapter multiModePagerAdapter = pdfPagesFragment.pagesAdapter;
        if (multiModePagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        multiModePagerAdapter.items.clear();
        multiModePagerAdapter.items.addAll(pages);
        multiModePagerAdapter.notifyDataSetChanged();
        pdfPagesFragment.binding.viewPager.setCurrentItem(pdfPagesFragment.currentPage);
    }

    /**
     * Called by ViewPdfActivity on every return to the foreground: the pages the view model holds
     * are shown again once the pager has its adapter.
     */
    public final void refresh() {
        // Skips until onActivityCreated has created the adapter, because refreshPages throws
        // without it.
        if (this.pagesAdapter != null) {
            refreshPages(this);
        }
    }

    /**
     * Tints the card with the primary colour when given one, and records the action even for a
     * null card. transitionMode later reads currentAction to decide which card to untint.
     */
    public final void selectCard(MaterialCardView materialCardView, PdfAction pdfAction) {
        if (materialCardView != null) {
            materialCardView.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary));
        }
        this.currentAction = pdfAction;
    }

    /**
     * requireActivity(), under the name the save dialog's listener calls.
     */
    public final FragmentActivity S() {
        return requireActivity();
    }

    /**
     * requireContext(), under the name the save dialog's listener calls.
     */
    public final android.content.Context s() {
        return requireContext();
    }

    /**
     * getString(int), under the name the save dialog's listener calls.
     */
    public final String t(int resId) {
        return getString(resId);
    }
}
