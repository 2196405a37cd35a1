/*
 * Runs the home screen that lists files and folders from HomeViewModel, switches between the root
 * view and one opened folder, and opens the sort, share, trial, passcode and popup menus. onCreate
 * inflates the drawer layout, wires the settings drawer and observes the view model's and billing
 * helper's LiveData. It then calls setupViews, which reads the launch intent through handleIntent
 * and starts the first load through loadFiles. The process-wide Updates flags decide whether a
 * load targets a folder or the root; handleIntent, openFolder and onBackPressed keep them in step
 * with isCalledFromFolder and currentDirectory. Most actions go to small listener and coroutine
 * classes that receive this activity and call back into its public fields and methods.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FileAdapter;
import app.adapter.FilesListAdapter;

import appstate.QuickScanAppProvider;

import appupdate.UpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManager;

import app.billing.BillingHelper;
import app.billing.RetryCoroutine;


import callbacks.SimpleCallback;

import androidx.core.view.WindowCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.DismissClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.model.objects.Updates;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import common.ViewAction;

import kotlinx.coroutines.JobKt;
import app.mlkit.logging.ScopeProvider;

import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

import app.ui.binding.OcrMenuContentBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.NavDrawerBinding;
import app.ui.binding.SaveFileBindingBase;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SettingsBindingBase;

import app.dialogs.DialogButtonListener;
import app.alerts.AppDialog;
import app.dialogs.FolderDialogDismissListener;
import app.dialogs.FolderDialogShowListener;
import app.dialogs.PasswordDialogController;

import ext.CommonExtensions;

import focus.SearchFocusListener;


import app.listeners.BaseActivity;
import app.listeners.UiActionRunnable;
import app.listeners.RepositorySupplier;
import home.FileFormatClickListener;
import app.listeners.FileModelComparator;
import app.listeners.FileNamesJoinTask;
import app.listeners.FileOptionsFunction;
import app.listeners.FolderNameCallback;
import app.listeners.HiltActivityBase;
import app.listeners.HomeAction;
import app.listeners.HomeActivityHandler;
import app.listeners.HomeActivityResultHandler;
import app.listeners.HomeCreatedCollector;
import app.listeners.HomeDialogClickListener;
import app.listeners.HomeDrawerController;
import app.listeners.HomeInsetsListener;
import app.listeners.HomePopupClickListener;
import app.listeners.HomeSortTask;
import app.listeners.HomeStartedCollector;
import app.listeners.HomeSwitchListener;
import app.listeners.IgnoreBooleanFunction;
import app.listeners.ImageQualityClickListener;
import app.listeners.ObserverAdapter;
import app.listeners.SaveDialogClickListener;
import app.listeners.SelectionModeRunnable;
import app.listeners.SortComparator;
import app.listeners.TrialPeriod;
import app.listeners.TrialDismissListener;
import app.listeners.ViewModelStoreSupplier;

import app.core.ActivityProvider;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Ref;
import reflection.IntHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import livedata.SingleLiveEvent;

import app.viewmodel.tasks.HomeFreeTrialCoroutine;
import app.viewmodel.tasks.HomeLoadCoroutine;
import app.viewmodel.tasks.LoadHomeFilesCoroutine;

import logging.Logger2;

import app.camera.Listener;

import androidx.lifecycle.LifecycleOwnerKt;

import shared.SearchTextWatcher;

import java.util.concurrent.Executor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import utils.AppUpdateInfoHandler;
import app.utils.AppUtils;
import utils.DialogClickAction;
import app.utils.InAppUpdateManager;
import app.utils.PreferenceManager;
import utils.SuccessListenerAdapter;

/**
 * Serves as the ActivityProvider and as a CoroutineScope whose context comes from the
 * coroutineScope field. Coroutines launched on the activity itself therefore run on the main
 * dispatcher under one Job.
 */
public final class HomeActivity extends HiltActivityBase implements ActivityProvider, CoroutineScope {
    public final static int DEFAULT_MODE = 0;
    public BillingHelper billingHelper;
    public PreferenceManager preferenceManager;
    /**
     * Root binding of the drawer layout. mBinding is its nested home content, and onBackPressed
     * checks the drawer through this binding.
     */
    public NavDrawerBinding mSettingsHomeBinding;
    /**
     * Drawer settings controller built in onCreate; onResume re-syncs its switches from
     * preferences.
     */
    public HomeDrawerController settingsManagementInstance;
    public HomeFragmentBinding mBinding;
    /**
     * Adapter for the file list rvFiles. It is a different object from the lazily built
     * FilesListAdapter that fills the folder strip rvFolders.
     */
    public FileAdapter fileAdapter;
    /**
     * Folder last opened through openFolder; onBackPressed clears it when leaving folder view.
     */
    public FileModel selectedFileModel;
    public String folderName;
    public Listener permissionHelper;
    /**
     * True while multi-select is on. Only toggleSelectionMode flips it, and a back press ends this
     * mode before any folder navigation.
     */
    public boolean isSelectionMode;
    public AppDialog appDialog;
    /**
     * Taken from the launch intent's files_count extra, 0 when that extra is absent. openFolder
     * passes it on plus one.
     */
    public int filesCount;
    public ArrayList folderList;
    /**
     * Copied from the opened folder in openFolder; showMoreMenuOptions shows a different unsecure
     * label when it is true.
     */
    public boolean isFolderEncrypted;
    /**
     * Set from the isCallFromFolder extra. It decides folder view versus root view in
     * handleIntent, in the back press and in the popup menu.
     */
    public boolean isCalledFromFolder;
    /**
     * Directory handed to the PDF screens as CURRENT_DIRECTORY. In folder view it is the opened
     * folder's path; otherwise it is the view model's root directory. It can be null, and then a
     * null path is sent.
     */
    public File currentDirectory;
    /**
     * Only while this is false does setupViews refresh billing and load files.
     */
    public boolean isFirstLoad;
    public InAppUpdateManager inAppUpdateManager;
    /**
     * Job plus main dispatcher, built in the constructor; getCoroutineContext hands out its
     * context.
     */
    public final ContextScope coroutineScope;
    public final String logTag;
    /**
     * Resolves HomeViewModel on the first getViewModel call and returns that same instance on
     * every later call.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Path of the opened folder. It starts as an empty string, and handleIntent keeps the old
     * value when an intent carries no folderUri.
     */
    public String folderPath;
    /**
     * Builds the folder-row FilesListAdapter once, on the first getFileAdapter call, through
     * HomeAction mode 0.
     */
    public final Lazy fileListAdapterLazy;

    /* Read by the listeners before they use the activity's static members. */
    public static int $r8$clinit;

    /**
     * Sets up the scope, the lazy view model and the lazy adapter, then loads two native libraries
     * before any lifecycle callback runs. A missing native-lib is reported with false. A missing
     * image_processing_util_jni also marks the app provider not ready and is reported with true.
     * Any other Exception from loading is only printed, and construction goes on either way.
     */
    public HomeActivity() {
        super(5);
        CompletableJob job = JobKt.Job(null);
        CoroutineContext context = job.plus(MainDispatcherLoader.dispatcher);
        this.coroutineScope = new ContextScope(context);
        this.logTag = Logger2.createTag("HomeActivity");
        // ViewModelLazy takes the class, the store producer, the factory producer and the extras
        // producer in that order. Here supplier mode 9 feeds the store and mode 8 the factory, so
        // swapping the two arguments changes which producer plays which role.
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, 8);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        ViewModelStoreSupplier storeProducer = new ViewModelStoreSupplier(this, 9);
        RepositorySupplier extrasProducer = new RepositorySupplier(this, 4);
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.folderPath = "";
        HomeAction adapterInitializer = new HomeAction(this, 0);
        this.fileListAdapterLazy = LazyKt.lazy(adapterInitializer);
        try {
            System.loadLibrary("native-lib");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (UnsatisfiedLinkError unused) {
            AppUtils.onNativeLibraryLoadFailed(QuickScanAppProvider.getInstance(), "HomeActivity", false);
        }
        try {
            System.loadLibrary("image_processing_util_jni");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (UnsatisfiedLinkError unused) {
            // Only the image-processing library's failure clears the provider's ready flag, and it
            // does so before the failure is reported.
            QuickScanAppProvider.getInstance().isReady = false;
            AppUtils.onNativeLibraryLoadFailed(QuickScanAppProvider.getInstance(), "HomeActivity", true);
        }
    }

    /**
     * Starts CreateNewPdfActivity in CREATE_PAGE mode with the crop points and the current
     * directory's absolute path, or a null path when no directory is set yet. The result goes to
     * HomeActivityResultHandler mode 1.
     */
    public static final void launchCreatePdf(HomeActivity homeActivity, ArrayList arrayList) {
        Intent intent2 = new Intent(homeActivity, CreateNewPdfActivity.class);
        File directory = homeActivity.currentDirectory;
        intent2.putExtra("CURRENT_DIRECTORY", directory != null ? directory.getAbsolutePath() : null);
        intent2.putExtra("CROP_POINTS", arrayList);
        intent2.putExtra("Action", "CREATE_PAGE");
        homeActivity.getActivityLauncher().launch(intent2, new HomeActivityResultHandler(homeActivity, 1));
    }

    /**
     * Bottom sheet with name, date, size and cancel rows that closes on back or on an outside tap.
     * Each sort row gets a HomeSortTask with its own index 0, 1 or 2, together with the sheet,
     * this activity and the flag z. The cancel row gets only the sheet, through ViewAction mode 9.
     */
    public static final void showSortDialog(HomeActivity homeActivity, boolean z) {
        BottomSheetDialog sortDialog = new BottomSheetDialog(homeActivity);
        sortDialog.setCancelable(true);
        sortDialog.setCanceledOnTouchOutside(true);
        LayoutInflater layoutInflater = homeActivity.getLayoutInflater();
        OcrMenuContentBinding dialogSortFileBinding = (OcrMenuContentBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_sort_file, null, false);
        View root = dialogSortFileBinding.getRoot();
        sortDialog.setContentView(root);
        // The sheet's root receives window insets through HomeInsetsListener mode 2.
        ViewCompat.setOnApplyWindowInsetsListener(root, new HomeInsetsListener(homeActivity, 2));
        MaterialTextView tvSortByName = dialogSortFileBinding.tvSortByName;
        CommonExtensions.setSafeClickListener(tvSortByName, homeActivity, new HomeSortTask(0, sortDialog, homeActivity, z));
        MaterialTextView tvSortByDate = dialogSortFileBinding.tvSortByDate;
        CommonExtensions.setSafeClickListener(tvSortByDate, homeActivity, new HomeSortTask(1, sortDialog, homeActivity, z));
        MaterialTextView tvSortBySize = dialogSortFileBinding.tvSortBySize;
        CommonExtensions.setSafeClickListener(tvSortBySize, homeActivity, new HomeSortTask(2, sortDialog, homeActivity, z));
        MaterialTextView tvCancel = dialogSortFileBinding.tvCancel;
        CommonExtensions.setSafeClickListener(tvCancel, homeActivity, new ViewAction(9, sortDialog));
        sortDialog.show();
    }

    /**
     * Picks the title and message from the trial period's ordinal. Ordinal 0 gives the 1-day
     * strings, 1 the 6-day ones and 2 the 8-day ones; any other ordinal throws
     * NoWhenBranchMatchedException before a dialog is built. For example, ordinal 1 shows
     * label_trial_6_day above message_trial_6_day.
     */
    public static final void showTrialDialog(TrialPeriod trialDayType, HomeActivity homeActivity) {
        int ordinalInt = trialDayType.ordinal();
        Pair texts;
        if (ordinalInt != 0) {
            if (ordinalInt != 1) {
                if (ordinalInt != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                texts = new Pair(homeActivity.getString(R.string.label_trial_8_day), homeActivity.getString(R.string.message_trial_8_day));
            } else {
                texts = new Pair(homeActivity.getString(R.string.label_trial_6_day), homeActivity.getString(R.string.message_trial_6_day));
            }
        } else {
            texts = new Pair(homeActivity.getString(R.string.label_trial_1_day), homeActivity.getString(R.string.message_trial_1_day));
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(homeActivity, R.style.MaterialAlertDialog);
        builder.setTitle((CharSequence) texts.getFirst());
        builder.setIcon(R.drawable.app_logo);
        builder.setMessage((CharSequence) texts.getSecond());
        // The dialog cannot be cancelled, so back and outside taps do nothing. Only Subscribe or
        // Okay close it, and in both cases the dismiss listener set below receives the trial
        // period.
        builder.setCancelable(false);

        String subscribeText = homeActivity.getString(R.string.label_subscribe);
        DialogClickAction subscribeClickListener = new DialogClickAction(3, homeActivity);
        builder.setPositiveButton(subscribeText, subscribeClickListener);
        builder.setNegativeButton(builder.getContext().getString(R.string.label_okay), new HomeDialogClickListener());

        TrialDismissListener dismissListener = new TrialDismissListener(trialDayType, homeActivity);
        builder.setOnDismissListener(dismissListener);
        builder.create().show();
    }

    /* Sorts the list in place in the order the preference value names (byName, byDate, bySize). */
    public final void sortFiles(String str, ArrayList arrayList) {
        sortFiles(this, str, arrayList);
    }

    /**
     * The strings are compared exactly and case-sensitively, so "ByName", null or any unknown
     * value falls through to NAME_ASC_DEFAULT. Each branch wraps its comparator constant in a
     * SortComparator with its own index, 0 to 3. The homeActivity argument is never read.
     */
    public static final void sortFiles(HomeActivity homeActivity, String str, ArrayList arrayList) {
        if ("byName".equals(str)) {
            FileModelComparator comparator = FileModelComparator.NAME_ASC_ALT;
            CollectionsKt.sortWith(arrayList, new SortComparator(0, comparator));
        } else if ("byDate".equals(str)) {
            FileModelComparator comparator = FileModelComparator.DATE_DESC_ALT;
            CollectionsKt.sortWith(arrayList, new SortComparator(1, comparator));
        } else if ("bySize".equals(str)) {
            FileModelComparator comparator = FileModelComparator.SIZE_DESC_ALT;
            CollectionsKt.sortWith(arrayList, new SortComparator(2, comparator));
        } else {
            FileModelComparator comparator = FileModelComparator.NAME_ASC_DEFAULT;
            CollectionsKt.sortWith(arrayList, new SortComparator(3, comparator));
        }
    }

    /**
     * Builds a centered share dialog with a transparent background, reusing the save-PDF layout
     * with its button and heading relabelled. Bit 1 of i nulls fileModel and bit 2 nulls the list:
     * i = 3 clears both, i = 2 keeps only fileModel, and i = 0 keeps whatever was passed.
     */
    public static void showShareBottomSheet$default(HomeActivity homeActivity, FileModel fileModel, ArrayList arrayList, int i) {
        if ((i & 1) != 0) {
            fileModel = null;
        }
        if ((i & 2) != 0) {
            arrayList = null;
        }
        // One holder, starting at 70, is shared by the three quality listeners and the Save
        // listener. Save therefore reads whatever value the holder has when it is tapped, not a
        // copy taken here.
        IntHolder intHolder = new IntHolder();
        intHolder.value = 70;
        final Dialog dialog = new Dialog(homeActivity);
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(17);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        LayoutInflater layoutInflater = homeActivity.getLayoutInflater();
        final SaveFileBindingBase binding = (SaveFileBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_save_pdf, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        String string = homeActivity.getString(R.string.label_share);
        MaterialButton materialButton = binding.btnSave;
        materialButton.setText(string);
        String string2 = homeActivity.getString(R.string.label_share_as);
        binding.tvHeading.setText(string2);
        binding.rbQualityLow.setOnClickListener(new ImageQualityClickListener(homeActivity, binding, intHolder, 0));
        binding.rbQualityMedium.setOnClickListener(new ImageQualityClickListener(homeActivity, binding, intHolder, 1));
        binding.rbQualityHigh.setOnClickListener(new ImageQualityClickListener(homeActivity, binding, intHolder, 2));
        MaterialRadioButton pdfButton = binding.rbPdf;
        pdfButton.setOnClickListener(new FileFormatClickListener(homeActivity, binding, 0));
        MaterialRadioButton imageButton = binding.rbImage;
        imageButton.setOnClickListener(new FileFormatClickListener(homeActivity, binding, 1));
        // FileNamesJoinTask receives the file, the list and the binding, and runs on an
        // IO-dispatched scope, off the main thread, while the dialog is built and shown.
        FileNamesJoinTask joinTask = new FileNamesJoinTask(fileModel, arrayList, binding, null);
        CommonExtensions.launch(CommonExtensions.createScope(Dispatchers.getIO()), null, 0, joinTask, 3);
        DismissClickListener closeListener = new DismissClickListener(8, dialog);
        binding.ivClose.setOnClickListener(closeListener);
        materialButton.setOnClickListener(new SaveDialogClickListener(homeActivity, binding, dialog, fileModel, arrayList, intHolder));
        // The quality and format controls are cleared first. After show, the medium-quality and
        // PDF buttons are clicked in code, so the defaults go through the same listeners a user
        // tap would run, starting from a clean state.
        resetShareOptions(binding);
        pdfButton.setChecked(false);
        imageButton.setChecked(false);
        dialog.show();
        binding.rbQualityMedium.performClick();
        pdfButton.performClick();
    }

    /**
     * Unchecks all three quality radios and deselects their row layouts. It does not touch the PDF
     * and image buttons; the caller unchecks those itself.
     */
    public static void resetShareOptions(SaveFileBindingBase saveFileBottomSheetBinding) {
        saveFileBottomSheetBinding.rbQualityHigh.setChecked(false);
        saveFileBottomSheetBinding.rbQualityMedium.setChecked(false);
        saveFileBottomSheetBinding.rbQualityLow.setChecked(false);
        saveFileBottomSheetBinding.layoutQualityHigh.setSelected(false);
        saveFileBottomSheetBinding.layoutQualityMedium.setSelected(false);
        saveFileBottomSheetBinding.layoutQualityLow.setSelected(false);
    }

    /**
     * Shows the controller's dialog with cancel and confirm buttons. Back and outside taps cannot
     * cancel it, so one of the buttons has to close it. The confirm button gets a
     * FolderNameCallback that holds this activity and the controller.
     */
    public final void showConfirmDialog() {
        PasswordDialogController controller = new PasswordDialogController(this);
        FolderNameCallback callback = new FolderNameCallback(this, controller);
        Dialog dialog = controller.dialog;
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // requestFeature has to run before setContentView, because Android rejects feature
        // requests once content is set.
        window.requestFeature(1);
        dialog.setContentView(controller.getBinding().root);
        controller.getBinding().btnCancel.setOnClickListener(new DismissClickListener(5, controller));
        controller.getBinding().btnConfirm.setOnClickListener(new DialogButtonListener(controller, callback, 1));
        dialog.setOnShowListener(new FolderDialogShowListener(controller, 1));
        // The dismiss listener is attached to the controller's innerDialog, not to the dialog
        // shown here.
        controller.innerDialog.setOnDismissListener(new FolderDialogDismissListener(controller, 1));
        dialog.show();
    }

    /**
     * Folder mode needs both the global folder flag and a non-empty folder id. The id is parsed as
     * a long, so "42" gives 42L, and a non-numeric id throws NumberFormatException on the caller's
     * thread. Otherwise the root list loads, with z handed to HomeLoadCoroutine. Both loads launch
     * on the view model's scope with the IO dispatcher.
     */
    public final void loadFiles(boolean z) {
        Updates updates = Updates.INSTANCE;
        if (updates.getIS_FROM_FOLDER() && updates.getSELECTED_FOLDER_ID().length() > 0) {
            HomeViewModel viewModel = getViewModel();
            long parseLong = Long.parseLong(updates.getSELECTED_FOLDER_ID());
            CommonExtensions.launch(ScopeProvider.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new LoadHomeFilesCoroutine(viewModel, parseLong, null), 2);
        } else {
            HomeViewModel viewModel2 = getViewModel();
            CommonExtensions.launch(ScopeProvider.getViewModelScope(viewModel2), Dispatchers.getIO(), 0, new HomeLoadCoroutine(viewModel2, z, null), 2);
        }
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    public final BillingHelper getBillingHelper() {
        return this.billingHelper;
    }

    /* The folder rows' adapter, under the name the folder list loader uses. */
    public final FilesListAdapter getFolderAdapter() {
        return getFileAdapter();
    }

    /**
     * The first call creates the adapter through the lazy; every later call returns that same
     * instance.
     */
    public final FilesListAdapter getFileAdapter() {
        return (FilesListAdapter) this.fileListAdapterLazy.getValue();
    }

    /**
     * Reads extras only when the intent has any. With no extras the fields keep their earlier
     * values, and only the view switch below runs, driven by the current isCalledFromFolder. A
     * missing folderUri keeps folderPath, and a missing files_count gives 0. mBinding must already
     * be set, so this can run only after onCreate has bound the layout.
     */
    public final void handleIntent(Intent intent) {
        if (intent.getExtras() != null) {
            intent.getBooleanExtra("isFolderHome", false);
            this.isCalledFromFolder = intent.getBooleanExtra("isCallFromFolder", false);
            String stringExtra = intent.getStringExtra("folderUri");
            if (stringExtra == null) {
                stringExtra = this.folderPath;
            }
            this.folderPath = stringExtra;
            this.folderName = intent.getStringExtra("folderName");
            this.filesCount = intent.getIntExtra("files_count", 0);
            // The message dialog appears only when IS_FROM_FCM is true and both title and body are
            // non-empty. A missing title or body becomes an empty string, which suppresses the
            // dialog.
            Boolean valueOf = Boolean.valueOf(intent.getBooleanExtra("IS_FROM_FCM", false));
            if (!valueOf.booleanValue()) {
                valueOf = null;
            }
            if (valueOf != null) {
                valueOf.booleanValue();
                String stringExtra2 = intent.getStringExtra("title");
                if (stringExtra2 == null) {
                    stringExtra2 = "";
                }
                String stringExtra3 = intent.getStringExtra("body");
                if (stringExtra3 == null) {
                    stringExtra3 = "";
                }
                if (stringExtra2.length() > 0 && stringExtra3.length() > 0) {
                    String str = "getIntentData(): fcmTitle:" + stringExtra2 + " | fcmBody:" + stringExtra3;
                    Logger2.log2(this.logTag, str);
                    showMessageDialog(stringExtra2, stringExtra3);
                }
            }
        }
        // Folder view sets the global folder flag and points currentDirectory at folderPath. It
        // shows back instead of the drawer icon, turns the folder name into a clickable title and
        // hides the folder strip. Root view reverses each of these and takes currentDirectory from
        // the root directory LiveData, which is null until that holds a value.
        if (this.isCalledFromFolder) {
            Updates.INSTANCE.setIS_FROM_FOLDER(true);
            this.currentDirectory = new File(this.folderPath);
            HomeFragmentBinding fragmentHomeBinding = this.mBinding;
            fragmentHomeBinding.ivBack.setVisibility(View.VISIBLE);
            fragmentHomeBinding.ivDrawerMenu.setVisibility(View.GONE);
            MaterialTextView materialTextView = fragmentHomeBinding.tvTitle;
            materialTextView.setClickable(true);
            materialTextView.setText(this.folderName);
            fragmentHomeBinding.layoutFoldersHeader.setVisibility(View.GONE);
            fragmentHomeBinding.rvFolders.setVisibility(View.GONE);
        } else {
            Updates.INSTANCE.setIS_FROM_FOLDER(false);
            this.currentDirectory = (File) getViewModel().rootDirectory.getValue();
            HomeFragmentBinding fragmentHomeBinding = this.mBinding;
            fragmentHomeBinding.ivBack.setVisibility(View.GONE);
            fragmentHomeBinding.ivDrawerMenu.setVisibility(View.VISIBLE);
            MaterialTextView materialTextView = fragmentHomeBinding.tvTitle;
            materialTextView.setClickable(false);
            materialTextView.setText(getString(R.string.app_name));
            fragmentHomeBinding.layoutFoldersHeader.setVisibility(View.VISIBLE);
            fragmentHomeBinding.rvFolders.setVisibility(View.VISIBLE);
        }
    }

    public final PreferenceManager getPreferenceManager() {
        return this.preferenceManager;
    }

    /**
     * Stops the pull-to-refresh spinner started through the refresh listener that setupViews
     * installs.
     */
    public final void onTaskFinished() {
        this.mBinding.swipeRefreshLayout.setRefreshing(false);
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Runs once from onCreate, after every observer is attached. The intent is handled before the
     * file adapter exists and before the first load. As a result, currentDirectory and the global
     * folder flag are already set when loadFiles chooses between the folder and root branches.
     */
    public final void setupViews() {
        this.permissionHelper = new Listener(this);
        this.appDialog = new AppDialog(this);
        this.folderList = getPreferenceManager().getFolderList();
        HomeFragmentBinding fragmentHomeBinding = this.mBinding;
        fragmentHomeBinding.rvFolders.setAdapter(getFileAdapter());
        HomeViewModel viewModel = getViewModel();
        // Today's date in the default locale: full month name, unpadded day, a comma, then a
        // four-digit year.
        viewModel.currentDate.set(new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
        Intent intent = getIntent();
        handleIntent(intent);
        this.fileAdapter = new FileAdapter(this, new FileOptionsFunction(this));
        // The stored layout type defaults to grid. Grid uses two columns, viewMode 0 and a list
        // icon on the toggle. Any other stored value gives a linear list with viewMode 1 and
        // writes "listType" back, so an unknown value is replaced by listType.
        if ("gridType".equals(getPreferenceManager().prefs.getString("listLayoutType", "gridType"))) {
            this.fileAdapter.viewMode = 0;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setOrientation(1);
            this.mBinding.rvFiles.setLayoutManager(gridLayoutManager);
            this.mBinding.rvFiles.setAdapter(this.fileAdapter);
            this.mBinding.ivLayoutType.setImageResource(R.drawable.ic_list_view);
            getPreferenceManager().setListLayoutType("gridType");
        } else {
            this.fileAdapter.viewMode = 1;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            this.mBinding.rvFiles.setLayoutManager(linearLayoutManager);
            this.mBinding.rvFiles.setAdapter(this.fileAdapter);
            this.mBinding.ivLayoutType.setImageResource(R.drawable.ic_grid_icon);
            getPreferenceManager().setListLayoutType("listType");
        }
        // Search text changes and focus changes go to SearchTextWatcher and SearchFocusListener in
        // mode 2. The sort buttons for files and for folders run HomeAction modes 1 and 2.
        SearchTextWatcher textChangeListener = new SearchTextWatcher(this, 2);
        this.mBinding.etSearch.addTextChangedListener(textChangeListener);
        SearchFocusListener focusListener = new SearchFocusListener(2, this);
        this.mBinding.etSearch.setOnFocusChangeListener(focusListener);
        ShapeableImageView imageView = this.mBinding.ivSortFile;
        CommonExtensions.setSafeClickListener(imageView, this, new HomeAction(this, 1));
        ShapeableImageView imageView2 = this.mBinding.ivSortFolder;
        CommonExtensions.setSafeClickListener(imageView2, this, new HomeAction(this, 2));
        // Only whether an FCM token is stored gets logged, not the token itself.
        String fcmToken = getPreferenceManager().prefs.getString("FCM_TOKEN", null);
        Logger2.log2(this.logTag, "FCM token available: " + (fcmToken != null));

        // Wires InAppUpdateManager by hand: its activity, result launcher and app update manager
        // are set before the update info is requested. Success and failure callbacks run on the
        // main-thread executor. The listener registered here is unregistered in onDestroy.
        InAppUpdateManager updateManager = new InAppUpdateManager();
        updateManager.activity = this;
        StartIntentSenderForResult contract = new StartIntentSenderForResult();
        updateManager.launcher = registerForResult(new SimpleCallback(17), contract);
        UpdateManager appUpdateManager = new UpdateManager(getApplicationContext());
        updateManager.appUpdateManager = appUpdateManager;
        Task updateInfoTask = appUpdateManager.getAppUpdateInfo();
        AppUpdateInfoHandler infoHandler = new AppUpdateInfoHandler(updateManager, 0);
        SuccessListenerAdapter successListener = new SuccessListenerAdapter(1, infoHandler);
        Executor mainThread = TaskExecutors.MAIN_THREAD;
        updateInfoTask.addOnSuccessListener(mainThread, successListener);
        updateInfoTask.addOnFailureListener(mainThread, new SimpleCallback(18));
        Logger2.log2(InAppUpdateManager.TAG, "init(): registerListener");
        appUpdateManager.registerListener(updateManager);
        this.inAppUpdateManager = updateManager;

        // The runtime notification permission exists from API 33 on, so older devices skip the
        // request. The grant result goes to IgnoreBooleanFunction.
        if (Build.VERSION.SDK_INT >= 33) {
            Listener helper = this.permissionHelper;
            String[] strArr = {"android.permission.POST_NOTIFICATIONS"};
            String string = getString(R.string.allow_notification_permission);
            helper.requestPermissions(strArr, string, IgnoreBooleanFunction.INSTANCE);
        }
        // Billing is refreshed only once the homeMenuToolTipId flag is stored as true. Files load
        // with z = true in either case.
        if (!this.isFirstLoad) {
            PreferenceManager manager = getPreferenceManager();
            if (manager.prefs.getBoolean("homeMenuToolTipId", false)) {
                refreshBilling();
            }
            loadFiles(true);
        }
        // Pull-to-refresh runs HomeInsetsListener mode 1; onTaskFinished ends the spinner.
        this.mBinding.swipeRefreshLayout.setOnRefreshListener(new HomeInsetsListener(this, 1));
    }

    /**
     * Changes visibility only when needed. true makes a GONE or INVISIBLE view VISIBLE, and false
     * turns a VISIBLE view GONE. false on an INVISIBLE view leaves it INVISIBLE.
     */
    public final void setProgressVisible(boolean isProgressVisible) {
        View progressBarView = this.mBinding.progressLayout;
        if (isProgressVisible && progressBarView.getVisibility() != View.VISIBLE) {
            progressBarView.setVisibility(View.VISIBLE);
        } else if (!isProgressVisible && progressBarView.getVisibility() == View.VISIBLE) {
            progressBarView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the purchase screen only when a network is available. It passes str as
     * PURCHASE_REASON with a fixed FROM tag, and the result goes to handler mode 2. Offline, it
     * shows the no-internet snackbar and starts nothing.
     */
    public final void openPurchase(String str) {
        if (BaseActivity.isNetworkAvailable(this)) {
            Intent intent2 = new Intent(this, InAppPurchaseActivity.class);
            intent2.putExtra("PURCHASE_REASON", str);
            intent2.putExtra("FROM", "GET_PURCHASE_RESULT_BACK");
            getActivityLauncher().launch(intent2, new HomeActivityResultHandler(this, 2));
            return;
        }
        showErrorSnackbar(getResources().getString(R.string.no_internet_message));
    }

    /**
     * Opens the PDF viewer for fileModel with the current directory's path, or null. The result
     * goes to handler mode 3.
     */
    public final void openViewPdf(FileModel fileModel) {
        Intent intent2 = new Intent(this, ViewPdfActivity.class);
        File directory = this.currentDirectory;
        intent2.putExtra("CURRENT_DIRECTORY", directory != null ? directory.getAbsolutePath() : null);
        intent2.putExtra("fileModel", fileModel);
        getActivityLauncher().launch(intent2, new HomeActivityResultHandler(this, 3));
    }

    /**
     * Opens a folder by starting HomeActivity with the extras handleIntent reads:
     * isCallFromFolder, folderUri set to the file path, folderName, and files_count one above this
     * screen's count, so 0 becomes 1. The global SELECTED_FOLDER_ID is set first, so the folder
     * branch of loadFiles sees it.
     */
    public final void openFolder(FileModel fileModel) {
        this.selectedFileModel = fileModel;
        this.isFolderEncrypted = fileModel.isEncrypted();
        Updates.INSTANCE.setSELECTED_FOLDER_ID(fileModel.getFolderId());
        Intent intent2 = new Intent(this, HomeActivity.class);
        intent2.putExtra("isCallFromFolder", true);
        intent2.putExtra("isFolderHome", true);
        intent2.putExtra("folderUri", fileModel.getFilePath());
        intent2.putExtra("folderName", fileModel.getFileName());
        intent2.putExtra("files_count", this.filesCount + 1);
        startActivity(intent2);
    }

    /**
     * Makes two independent launches on the IO dispatcher: the billing retry on a newly created
     * scope, and the free-trial check on the view model's scope. Neither waits for the other.
     */
    public final void refreshBilling() {
        BillingHelper helper = getBillingHelper();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        CommonExtensions.launch(CommonExtensions.createScope(ioDispatcher), null, 0, new RetryCoroutine(helper, true, false, null), 3);
        HomeViewModel homeViewModel = getViewModel();
        CommonExtensions.launch(ScopeProvider.getViewModelScope(homeViewModel), ioDispatcher, 0, new HomeFreeTrialCoroutine(homeViewModel, null), 2);
    }

    /**
     * Flips the flag, then runs SelectionModeRunnable mode 0 on entering selection or mode 1 on
     * leaving it. runOnUiThread runs it at once when the caller is already on the UI thread.
     */
    public final void toggleSelectionMode() {
        this.isSelectionMode ^= true;
        if (this.isSelectionMode) {
            runOnUiThread(new SelectionModeRunnable(this, 0));
        } else {
            runOnUiThread(new SelectionModeRunnable(this, 1));
        }
    }

    /**
     * Back is handled in this order: an open drawer closes first, then selection mode ends, then
     * folder view returns to root in place. Only on the root screen, with nothing else open, does
     * the default back behaviour run.
     */
    @Override
    public final void onBackPressed() {
        NavDrawerBinding navDrawerBinding = this.mSettingsHomeBinding;
        if (navDrawerBinding.drawerLayout.isDrawerOpen(8388611)) {
            this.mSettingsHomeBinding.drawerLayout.closeDrawers();
            return;
        }
        if (this.isSelectionMode) {
            toggleSelectionMode();
            return;
        }
        // The return to root mirrors the root branch of handleIntent. It also clears the folder
        // fields and the global folder id, then reloads the root list with z = false. Keep both
        // places in step when changing either.
        if (this.isCalledFromFolder) {
            this.isCalledFromFolder = false;
            Updates updates = Updates.INSTANCE;
            updates.setIS_FROM_FOLDER(false);
            updates.setSELECTED_FOLDER_ID("");
            this.selectedFileModel = null;
            this.folderPath = "";
            this.folderName = null;
            this.filesCount = 0;
            this.currentDirectory = (File) getViewModel().rootDirectory.getValue();
            HomeFragmentBinding fragmentHomeBinding = this.mBinding;
            fragmentHomeBinding.ivBack.setVisibility(View.GONE);
            fragmentHomeBinding.ivDrawerMenu.setVisibility(View.VISIBLE);
            MaterialTextView materialTextView = fragmentHomeBinding.tvTitle;
            materialTextView.setClickable(false);
            materialTextView.setText(getString(R.string.app_name));
            fragmentHomeBinding.layoutFoldersHeader.setVisibility(View.VISIBLE);
            fragmentHomeBinding.rvFolders.setVisibility(View.VISIBLE);
            HomeViewModel viewModel = getViewModel();
            CommonExtensions.launch(ScopeProvider.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new HomeLoadCoroutine(viewModel, false, null), 2);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Order matters: the bindings come first, then the drawer controller, then the observers, and
     * last setupViews, which handles the intent and starts loading.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_layout_with_drawer_layout);
        this.mSettingsHomeBinding = (NavDrawerBinding) contentBinding;
        HomeFragmentBinding homeBinding = this.mSettingsHomeBinding.activityHome;
        this.mBinding = homeBinding;
        // The screen starts with the FAB row showing and the selection actions hidden.
        setFabsVisible(false);
        HomeDrawerController controller = new HomeDrawerController(this);
        this.settingsManagementInstance = controller;
        SettingsBindingBase layoutSettings = this.mSettingsHomeBinding.layoutSettings;
        // The handler is written into the settings binding and its dirty bit is set under the
        // binding's lock. A rebind is then requested, so the layout's expressions use this
        // controller on the next rebind.
        controller.binding = layoutSettings;
        if (layoutSettings != null) {
            SettingsBinding settingsBinding = (SettingsBinding) layoutSettings;
            settingsBinding.settingsHandler = controller;
            synchronized (settingsBinding) {
                settingsBinding.dirtyFlags |= 1L;
            }
            settingsBinding.notifyPropertyChanged(2);
            settingsBinding.requestRebind();
        }
        SettingsBindingBase settingsBindingBase = controller.binding;
        TextView textView;
        if (settingsBindingBase != null) {
            textView = settingsBindingBase.tvVersion;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText("v3.0");
        }
        SettingsBindingBase settingsBindingBase2 = controller.binding;
        // The passcode switch shows on when a non-empty passcode is stored or the enabled flag is
        // true. Its listener is only saved here; onResume attaches it after setting the state, so
        // this first setChecked cannot trigger it.
        String passcode = getPreferenceManager().prefs.getString("my_passcode", "");
        boolean passcodeEnabled = passcode.length() > 0 || getPreferenceManager().prefs.getBoolean("is_passcode_enabled", false);
        settingsBindingBase2.switchPasscode.setChecked(passcodeEnabled);
        controller.myPasscodeSwitchListener = new HomeSwitchListener(this, 1);
        SettingsBindingBase settingsBindingBase3 = controller.binding;
        settingsBindingBase3.switchWeeklyBackup.setChecked(getPreferenceManager().prefs.getBoolean("KEY_WEEKLY_BACKUP", false));
        SettingsBindingBase settingsBindingBase4 = controller.binding;
        // The weekly-backup listener is attached after its initial setChecked, so loading the
        // stored state does not fire it.
        settingsBindingBase4.switchWeeklyBackup.setOnCheckedChangeListener(new HomeSwitchListener(this, 0));

        // With a lifecycle owner set, the binding's LiveData expressions update along with this
        // activity's lifecycle.
        this.mBinding.setLifecycleOwner(this);
        this.mBinding.setViewModel(getViewModel());
        // The layout's click actions (HomeBinding.onClick) reach this activity through its bound
        // activity variable.
        this.mBinding.bindActivity(this);
        // Two collectors launch on the lifecycle scope, which cancels them when the activity is
        // destroyed.
        CommonExtensions.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new HomeCreatedCollector(this, null), 3);
        CommonExtensions.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new HomeStartedCollector(this, null), 3);

        // Each LiveData or SingleLiveEvent is observed with this activity as owner, so delivery
        // stops once it is destroyed. Each gets its own HomeActivityHandler mode: 14 and 15 for
        // billing, and 16 to 20 and 2 to 13 for the view model.
        SingleLiveEvent purchaseEvent = getBillingHelper().purchaseEvent;
        HomeActivityHandler handler14 = new HomeActivityHandler(this, 14);
        purchaseEvent.observe(this, new ObserverAdapter(4, handler14));
        LiveData purchaseData = getBillingHelper().purchaseData;
        HomeActivityHandler handler15 = new HomeActivityHandler(this, 15);
        purchaseData.observe(this, new ObserverAdapter(4, handler15));
        SingleLiveEvent errorEvent = getViewModel().errorEvent;
        HomeActivityHandler handler16 = new HomeActivityHandler(this, 16);
        errorEvent.observe(this, new ObserverAdapter(4, handler16));
        LiveData filesLiveData = getViewModel().filesLiveData;
        HomeActivityHandler handler17 = new HomeActivityHandler(this, 17);
        filesLiveData.observe(this, new ObserverAdapter(4, handler17));
        LiveData foldersLiveData = getViewModel().foldersLiveData;
        HomeActivityHandler handler18 = new HomeActivityHandler(this, 18);
        foldersLiveData.observe(this, new ObserverAdapter(4, handler18));
        LiveData loadingLiveData = getViewModel().loadingLiveData;
        HomeActivityHandler handler19 = new HomeActivityHandler(this, 19);
        loadingLiveData.observe(this, new ObserverAdapter(4, handler19));
        SingleLiveEvent folderCreatedEvent = getViewModel().folderCreatedEvent;
        HomeActivityHandler handler20 = new HomeActivityHandler(this, 20);
        folderCreatedEvent.observe(this, new ObserverAdapter(4, handler20));
        SingleLiveEvent folderRenamedEvent = getViewModel().folderRenamedEvent;
        HomeActivityHandler handler2 = new HomeActivityHandler(this, 2);
        folderRenamedEvent.observe(this, new ObserverAdapter(4, handler2));
        SingleLiveEvent folderDeletedEvent = getViewModel().folderDeletedEvent;
        HomeActivityHandler handler3 = new HomeActivityHandler(this, 3);
        folderDeletedEvent.observe(this, new ObserverAdapter(4, handler3));
        SingleLiveEvent folderSecuredEvent = getViewModel().folderSecuredEvent;
        HomeActivityHandler handler4 = new HomeActivityHandler(this, 4);
        folderSecuredEvent.observe(this, new ObserverAdapter(4, handler4));
        LiveData searchResultsLiveData = getViewModel().searchResultsLiveData;
        HomeActivityHandler handler5 = new HomeActivityHandler(this, 5);
        searchResultsLiveData.observe(this, new ObserverAdapter(4, handler5));
        LiveData selectedFilesLiveData = getViewModel().selectedFilesLiveData;
        HomeActivityHandler handler6 = new HomeActivityHandler(this, 6);
        selectedFilesLiveData.observe(this, new ObserverAdapter(4, handler6));
        SingleLiveEvent filesDeletedEvent = getViewModel().filesDeletedEvent;
        HomeActivityHandler handler7 = new HomeActivityHandler(this, 7);
        filesDeletedEvent.observe(this, new ObserverAdapter(4, handler7));
        SingleLiveEvent fileRenamedEvent = getViewModel().fileRenamedEvent;
        HomeActivityHandler handler8 = new HomeActivityHandler(this, 8);
        fileRenamedEvent.observe(this, new ObserverAdapter(4, handler8));
        SingleLiveEvent fileMovedEvent = getViewModel().fileMovedEvent;
        HomeActivityHandler handler9 = new HomeActivityHandler(this, 9);
        fileMovedEvent.observe(this, new ObserverAdapter(4, handler9));
        SingleLiveEvent shareEvent = getViewModel().shareEvent;
        HomeActivityHandler handler10 = new HomeActivityHandler(this, 10);
        shareEvent.observe(this, new ObserverAdapter(4, handler10));
        LiveData freeTrialLiveData = getViewModel().freeTrialLiveData;
        HomeActivityHandler handler11 = new HomeActivityHandler(this, 11);
        freeTrialLiveData.observe(this, new ObserverAdapter(4, handler11));
        SingleLiveEvent trialDialogEvent = getViewModel().trialDialogEvent;
        HomeActivityHandler handler12 = new HomeActivityHandler(this, 12);
        trialDialogEvent.observe(this, new ObserverAdapter(4, handler12));
        SingleLiveEvent messageEvent = getViewModel().messageEvent;
        HomeActivityHandler handler13 = new HomeActivityHandler(this, 13);
        messageEvent.observe(this, new ObserverAdapter(4, handler13));
        // setupViews comes after every observer is attached, so the observers are already in place
        // when the first load starts.
        setupViews();
        // Content draws behind the system bars; mainLayout's insets listener receives the bar
        // sizes to apply.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        HomeInsetsListener insetsListener = new HomeInsetsListener(this, 0);
        ViewCompat.setOnApplyWindowInsetsListener(this.mBinding.mainLayout, insetsListener);
        AppUtils.setupActivity(this);
    }

    /**
     * Unregisters the update listener registered in setupViews while holding the app update
     * manager's lock. inAppUpdateManager is assigned only in setupViews, so this relies on
     * onCreate having reached that call.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        InAppUpdateManager updateManager = this.inAppUpdateManager;
        Logger2.log2(InAppUpdateManager.TAG, "onDestroy(): unregisterListener");
        AppUpdateManager appUpdateManager = updateManager.appUpdateManager;
        synchronized (appUpdateManager) {
            appUpdateManager.unregisterListener(updateManager);
        }
    }

    /**
     * A new intent reuses this instance: the extras are read again and the list reloads with z =
     * false.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        loadFiles(false);
    }

    /**
     * Each resume requests the update info again with handler mode 1, with a success listener
     * only. The drawer switches are then re-synced from preferences.
     */
    @Override
    public final void onResume() {
        super.onResume();
        InAppUpdateManager updateManager = this.inAppUpdateManager;
        Task updateInfoTask = updateManager.appUpdateManager.getAppUpdateInfo();
        AppUpdateInfoHandler infoHandler = new AppUpdateInfoHandler(updateManager, 1);
        SuccessListenerAdapter successListener = new SuccessListenerAdapter(0, infoHandler);
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);

        HomeDrawerController controller = this.settingsManagementInstance;
        SettingsBindingBase settingsBindingBase = controller.binding;
        // The passcode listener is detached before setChecked and reattached afterwards.
        // setChecked on a compound button fires its listener, which would otherwise act as if the
        // user had toggled the switch.
        settingsBindingBase.switchPasscode.setOnCheckedChangeListener(null);
        SettingsBindingBase settingsBindingBase2 = controller.binding;
        HomeActivity activity = controller.activity;
        String passcode = activity.getPreferenceManager().prefs.getString("my_passcode", "");
        boolean passcodeEnabled = passcode.length() > 0 || activity.getPreferenceManager().prefs.getBoolean("is_passcode_enabled", false);
        settingsBindingBase2.switchPasscode.setChecked(passcodeEnabled);
        SettingsBindingBase settingsBindingBase3 = controller.binding;
        HomeSwitchListener passcodeListener = controller.myPasscodeSwitchListener;
        settingsBindingBase3.switchPasscode.setOnCheckedChangeListener(passcodeListener);
        SettingsBindingBase settingsBindingBase4 = controller.binding;
        boolean weeklyBackup = activity.getPreferenceManager().prefs.getBoolean("KEY_WEEKLY_BACKUP", false);
        settingsBindingBase4.switchWeeklyBackup.setChecked(weeklyBackup);
    }

    /**
     * Every start requests the camera-button tooltip, keyed homeCameraToolTipId, with
     * UiActionRunnable mode 0.
     */
    @Override
    public final void onStart() {
        super.onStart();
        FloatingActionButton homeBtnCamera = this.mBinding.btnCamera;
        String string = getResources().getString(R.string.capture_image);
        String string2 = getResources().getString(R.string.capture_image_content);
        AppUtils.showToolTip(this, homeBtnCamera, string, string2, "homeCameraToolTipId", new UiActionRunnable(0, this), null);
    }

    /**
     * true shows the selection actions and hides the FAB row; false does the reverse, so exactly
     * one of the two is visible after each call.
     */
    public final void setFabsVisible(boolean z) {
        if (z) {
            this.mBinding.layoutSelectedActions.setVisibility(View.VISIBLE);
            this.mBinding.layoutFabButtons.setVisibility(View.GONE);
        } else {
            this.mBinding.layoutSelectedActions.setVisibility(View.GONE);
            this.mBinding.layoutFabButtons.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScope.getCoroutineContext();
    }

    /**
     * Shows a 700 by 700 pixel popup below the tapped view; outside taps dismiss it, and it takes
     * focus. The import row is always hidden. On the root screen the rename, secure and delete
     * rows are hidden. In a folder the create row is hidden, and an encrypted folder gets the
     * unsecure-with-PIN label.
     */
    public final void showMoreMenuOptions(View view) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View homeMenuView = layoutInflater.inflate(R.layout.layout_home_menu, this.mBinding.rootLayout, false);
        PopupWindow popupWindow = new PopupWindow(homeMenuView);
        popupWindow.setHeight(700);
        popupWindow.setWidth(700);
        popupWindow.setElevation(12.0f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
        TextView renameTextView = (TextView) homeMenuView.findViewById(R.id.tvRenameFolder);
        TextView unsecureTextView = (TextView) homeMenuView.findViewById(R.id.tvSecureFolder);
        TextView createFolderTextView = (TextView) homeMenuView.findViewById(R.id.tvCreateNewFolder);
        TextView importFilesTextView = (TextView) homeMenuView.findViewById(R.id.tvImportFiles);
        TextView selectTextView = (TextView) homeMenuView.findViewById(R.id.tvSelect);
        TextView deleteTextView = (TextView) homeMenuView.findViewById(R.id.tvDelete);
        importFilesTextView.setVisibility(View.GONE);
        if (!this.isCalledFromFolder) {
            renameTextView.setVisibility(View.GONE);
            unsecureTextView.setVisibility(View.GONE);
            deleteTextView.setVisibility(View.GONE);
        } else {
            createFolderTextView.setVisibility(View.GONE);
            importFilesTextView.setVisibility(View.GONE);
            if (isFolderEncrypted) {
                unsecureTextView.setText(getString(R.string.message_unsecure_folder_with_pin));
            }
        }

        // The create, select, rename and secure rows use HomePopupClickListener modes 0 to 3, and
        // delete uses the two-argument form. Each one gets the popup and this activity.
        createFolderTextView.setOnClickListener(new HomePopupClickListener(popupWindow, this, 0));

        selectTextView.setOnClickListener(new HomePopupClickListener(popupWindow, this, 1));

        renameTextView.setOnClickListener(new HomePopupClickListener(popupWindow, this, 2));

        unsecureTextView.setOnClickListener(new HomePopupClickListener(popupWindow, this, 3));

        deleteTextView.setOnClickListener(new HomePopupClickListener(this, popupWindow));
    }

    /**
     * Opens the share chooser of several PDFs (ShareFallbackCoroutine); the chooser's result
     * changes nothing on this screen.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> createTemplatePdfResultLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> { });

    /**
     * Reloads the list, under the name the result handlers call.
     */
    public final void refreshFiles(boolean z) {
        loadFiles(z);
    }

    /**
     * Shows or hides the progress view, under the name the result handlers call.
     */
    public final void setLoading(boolean isLoading) {
        setProgressVisible(isLoading);
    }

    /**
     * Opens the new-document editor with the crop points the camera returned.
     */
    public static final void applyCropPoints(HomeActivity homeActivity, ArrayList cropPoints) {
        launchCreatePdf(homeActivity, cropPoints);
    }

    /**
     * The app's preferences, under the name the settings switches read.
     */
    public final PreferenceManager getAppPreferences() {
        return this.preferenceManager;
    }

    /**
     * Opens the share sheet; i's bits drop fileModel (1) or the list (2), as in the $default form.
     */
    public static final void showShareBottomSheet(HomeActivity homeActivity, FileModel fileModel, ArrayList arrayList, int i) {
        showShareBottomSheet$default(homeActivity, fileModel, arrayList, i);
    }
}
