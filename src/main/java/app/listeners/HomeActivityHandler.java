/*
 * Runs one of many HomeActivity reactions to a single-argument result, chosen by $state. invoke
 * casts the argument and hands it to a helper grouped by argument type: onTextResult for strings,
 * onBooleanResult for booleans, onFileListResult for ArrayLists, onTrialStateResult for Triples
 * and showFileListDialog for lists. States 1, 8, 14 and 17 are handled inline. Each helper
 * switches on $state again, so a state without its own case there falls to that helper's default
 * branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;


import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.model.objects.Updates;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import app.adapter.FileListAdapter;
import androidx.databinding.DataBindingUtil;
import kotlinx.coroutines.Dispatchers;
import logging.Logger2;
import androidx.appcompat.app.AlertDialog;
import app.dialogs.PasswordDialogController;
import kotlin.jvm.functions.Function1;
import je.l_2;
import helpers.CollectionUtils;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.RecyclerHeaderBinding;
import logging.CompositeLogger;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import reflection.FunctionBase;
import app.mlkit.logging.ScopeProvider;
import app.viewmodel.tasks.CampaignDetailsTask;
import text.StringFormatter;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single-argument callback used by HomeActivity; the work done is selected by the state passed in.
 */
public final class HomeActivityHandler extends FunctionBase implements l_2 {
    /**
     * Read in invoke and again inside the helper it calls; any value above 19, or below 0, reaches
     * showFileListDialog's default branch.
     */
    public final int $state;
    public final HomeActivity this$0;

    public HomeActivityHandler(HomeActivity homeActivity, int state) {
        // Arity 1 for FunctionBase, matching the single Object argument of invoke.
        super(1);
        this.$state = state;
        this.this$0 = homeActivity;
    }

    /**
     * Reached from states 3, 5, 6, 7, 15, 16 and 18. State 18 has no case here and runs the
     * default, which hides progress, stops the refresh spinner and hides the FABs; only state 16
     * reads the value.
     */
    public final void onBooleanResult(Boolean bool) {
        HomeActivity homeActivity = this.this$0;
        switch (this.$state) {
            case 3:
                // State 3 ignores the boolean; it sets isFirstLoad before navigating back.
                homeActivity.isFirstLoad = true;
                homeActivity.onBackPressed();
                return;
            case 5: {
                int clinit = HomeActivity.$r8$clinit;
                // The boolean is ignored, so any result reloads the list with loadFiles(false).
                homeActivity.loadFiles(false);
                return;
            }
            case 6:
                homeActivity.showSuccessSnackbar(homeActivity.getString(R.string.message_folder_deleted_successfully));
                // Unlike state 7, which always toggles selection mode, this toggle runs only while
                // selection mode is on.
                if (homeActivity.isSelectionMode) {
                    homeActivity.toggleSelectionMode();
                }
                homeActivity.onBackPressed();
                return;
            case 7: {
                int clinit = HomeActivity.$r8$clinit;
                homeActivity.setProgressVisible(false);
                homeActivity.toggleSelectionMode();
                homeActivity.loadFiles(false);
                return;
            }
            case 15:
                // State 15 starts CampaignDetailsTask in the view model's scope on the IO
                // dispatcher, but only while Updates.getIS_FROM_FOLDER() is false.
                if (!Updates.INSTANCE.getIS_FROM_FOLDER()) {
                    int clinit = HomeActivity.$r8$clinit;
                    HomeViewModel viewModel = homeActivity.getViewModel();
                    CollectionUtils.launch(ScopeProvider.getScope(viewModel), Dispatchers.getIO(), 0, (s, c) -> new CampaignDetailsTask(viewModel).run((Continuation) c), 2);
                    return;
                }
                return;
            case 16:
                // True dismisses progress through dismissProgressOnUiThread, false through
                // dismissProgress; a null value fails the checkNotNull first.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    homeActivity.dismissProgressOnUiThread();
                    return;
                } else {
                    homeActivity.dismissProgress();
                    return;
                }
            default: {
                int clinit = HomeActivity.$r8$clinit;
                homeActivity.setProgressVisible(false);
                HomeFragmentBinding homeFragmentBinding = homeActivity.mBinding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                homeFragmentBinding.refreshLayout.setRefreshing(false);
                homeActivity.setFabsVisible(false);
                return;
            }
        }
    }

    /**
     * Reached from states 0, 4 and 9; state 9 has no case here and takes the default, which hides
     * progress and passes the text to openPurchase.
     */
    public final void onTextResult(String str) {
        HomeActivity homeActivity = this.this$0;
        switch (this.$state) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "textContent");
                // SENDTO with a bare mailto: URI matches only apps that handle mailto:, while the
                // recipient, subject and body travel as extras, with the text as the body.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"hello@docubox.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "DocuBox Support Request");
                intent.putExtra("android.intent.extra.TEXT", str);
                try {
                    homeActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    homeActivity.startActivity(Intent.createChooser(intent, "Support mail"));
                    return;
                }
            case 4:
                // State 4 shows the text in emptyText and sets isFirstLoad; a null mBinding throws
                // instead.
                homeActivity.isFirstLoad = true;
                HomeFragmentBinding homeFragmentBinding = homeActivity.mBinding;
                if (homeFragmentBinding != null) {
                    homeFragmentBinding.emptyText.setText(str);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default: {
                int clinit = HomeActivity.$r8$clinit;
                homeActivity.setProgressVisible(false);
                homeActivity.openPurchase(str);
                return;
            }
        }
    }

    /**
     * Reached from states 2, 10 and 11; state 11 has no case here and shares through SharePdfTask
     * in the default branch.
     */
    public final void onFileListResult(ArrayList arrayList) {
        HomeActivity homeActivity = this.this$0;
        switch (this.$state) {
            case 2: {
                int clinit = HomeActivity.$r8$clinit;
                homeActivity.setProgressVisible(false);
                Intrinsics.checkNotNull(arrayList);
                // State 2 hides progress and then passes the files to launchCreatePdf.
                HomeActivity.launchCreatePdf(homeActivity, arrayList);
                return;
            }
            case 10: {
                Logger2 logger = CompositeLogger.logger;
                // State 10 logs the count, then leaves progress visible and hides it only if
                // starting ShareFilesCoroutine throws.
                Logger2.log(homeActivity.logTag, "Total files to share: " + arrayList.size() + " ");
                try {
                    CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getIO()), null, 0, new ShareFilesCoroutine(homeActivity, arrayList, null), 3);
                    return;
                } catch (Exception unused) {
                    homeActivity.setProgressVisible(false);
                    homeActivity.showSuccessSnackbar("No any app found to share documents");
                    return;
                }
            }
            default: {
                Intrinsics.checkNotNull(arrayList);
                int clinit = HomeActivity.$r8$clinit;
                homeActivity.getClass();
                try {
                    // The default runs SharePdfTask on the IO dispatcher; if starting it throws,
                    // progress is dismissed, the message is logged and an error snackbar is shown.
                    CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getIO()), null, 0, new SharePdfTask(homeActivity, arrayList, null), 3);
                    return;
                } catch (Exception e) {
                    homeActivity.dismissProgress();
                    Logger2 logger = CompositeLogger.logger;
                    Logger2.log(homeActivity.logTag, StringFormatter.format("sharePdfFile: ", e.getMessage()));
                    homeActivity.showErrorSnackbar(homeActivity.getResources().getString(R.string.message_no_any_app_found_to_share_pdf));
                    return;
                }
            }
        }
    }

    /**
     * State 19 hands the list to ShowFilesCoroutine on the IO dispatcher, and every other state
     * that reaches here builds the file-list dialog below.
     */
    public final void showFileListDialog(List list) {
        HomeActivity homeActivity = this.this$0;
        switch (this.$state) {
            case 19: {
                Intrinsics.checkNotNull(list);
                int clinit = HomeActivity.$r8$clinit;
                homeActivity.getClass();
                CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getIO()), null, 0, new ShowFilesCoroutine(homeActivity, list, null), 3);
                return;
            }
            default: {
                int clinit = HomeActivity.$r8$clinit;
                homeActivity.setProgressVisible(false);
                Intrinsics.checkNotNull(list);
                // If selectedFileModel is set but isCalledFromFolder is false, the list holds the
                // folders without the synthetic Home entry.
                ArrayList arrayList = new ArrayList();
                FileModel fileModel = homeActivity.selectedFileModel;
                if (fileModel != null) {
                    String path = ((File) homeActivity.getViewModel().fileLoader.getValue()).getPath();
                    Intrinsics.checkNotNull(path);
                    // Synthetic Home entry with id "0" and the path held by the view model's
                    // fileLoader; it is added only when isCalledFromFolder is true.
                    FileModel fileModel2 = new FileModel("0", "Home", path, "0", false, false, false, "", 0, "0");
                    if (homeActivity.isCalledFromFolder) {
                        arrayList.add(fileModel2);
                        arrayList.addAll(list);
                        // Drop the folder the selected file already lives in.
                        Iterator it = list.iterator();
                        Object found;
                        while (true) {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            } else {
                                found = it.next();
                                // Example: list [A id "1", B id "2"] and a selected file with
                                // folderId "2" give [Home, A]; with no match the result stays
                                // [Home, A, B].
                                if (Intrinsics.areEqual(((FileModel) found).getId(), fileModel.getFolderId())) {
                                    break;
                                }
                            }
                        }
                        FileModel fileModel3 = (FileModel) found;
                        if (fileModel3 != null) {
                            // remove(Object) drops only the first element equal to the match.
                            arrayList.remove(fileModel3);
                        }
                    } else {
                        arrayList.addAll(list);
                    }
                } else {
                    arrayList.addAll(list);
                }
                LayoutInflater layoutInflater = homeActivity.getLayoutInflater();
                int layoutClinit = RecyclerHeaderBinding.$r8$clinit;
                RecyclerHeaderBinding recyclerHeaderBinding = (RecyclerHeaderBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_file_list_dialog, null, false);
                Intrinsics.checkNotNullExpressionValue(recyclerHeaderBinding, "inflate(...)");
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(homeActivity, 0);
                builder.setView(recyclerHeaderBinding.root);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                dialog.show();
                // An empty list shows titleText and sets no adapter, yet the dialog still opens
                // and can be cancelled.
                if (arrayList.isEmpty()) {
                    recyclerHeaderBinding.titleText.setVisibility(View.VISIBLE);
                    return;
                }
                recyclerHeaderBinding.titleText.setVisibility(View.GONE);
                // HomeState receives the dialog, the activity and the same list the adapter shows.
                FileListAdapter fileListAdapter = new FileListAdapter(homeActivity, arrayList, new HomeState(dialog, homeActivity, arrayList));
                recyclerHeaderBinding.list.setAdapter(fileListAdapter);
                return;
            }
        }
    }

    /**
     * Reached from states 12 and 13, which read the Triple with different types: in state 12 the
     * third part is a String, while the default reads all three parts as Booleans.
     */
    public final void onTrialStateResult(Triple tripleResult) {
        HomeActivity homeActivity = this.this$0;
        switch (this.$state) {
            case 12: {
                int clinit = HomeActivity.$r8$clinit;
                homeActivity.setProgressVisible(false);
                if (((Boolean) tripleResult.getFirst()).booleanValue()) {
                    homeActivity.showToast((String) tripleResult.getThird());
                }
                // openPurchase(null) runs whether or not the toast was shown.
                homeActivity.openPurchase(null);
                return;
            }
            default:
                // The parts are checked first, second, third, and the first true one picks the
                // dialog: (false, true, true) shows TrialDay6 alone, and all false shows nothing.
                if (((Boolean) tripleResult.getFirst()).booleanValue()) {
                    HomeActivity.showTrialDialog(TrialPeriod.TrialDay1, homeActivity);
                    return;
                } else if (((Boolean) tripleResult.getSecond()).booleanValue()) {
                    HomeActivity.showTrialDialog(TrialPeriod.TrialDay6, homeActivity);
                    return;
                } else {
                    if (((Boolean) tripleResult.getThird()).booleanValue()) {
                        HomeActivity.showTrialDialog(TrialPeriod.TrialDay8, homeActivity);
                        return;
                    }
                    return;
                }
        }
    }

    /* invoke under the name the support dialog's listener type calls */
    @Override
    public final Object j(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        PasswordDialogController passwordDialogController;
        // Every branch returns Unit.INSTANCE, so the return value only signals completion.
        Unit unit = Unit.INSTANCE;
        int state = this.$state;
        HomeActivity homeActivity = this.this$0;
        switch (state) {
            case 0:
                onTextResult((String) obj);
                return unit;
            case 1:
                // State 1: false only shows the allow-camera-permission snackbar; true asks
                // AppUtils.checkCameraPermission, whose Pair decides between opening
                // CameraActivity and calling openPurchase.
                if (((Boolean) obj).booleanValue()) {
                    Dialog dialog = AppUtils.dialog;
                    Pair permissionResult = AppUtils.checkCameraPermission(homeActivity, 0);
                    if (((Boolean) permissionResult.getFirst()).booleanValue()) {
                        int clinit = HomeActivity.$r8$clinit;
                        Intent intent = new Intent(homeActivity, (Class<?>) CameraActivity.class);
                        File file = homeActivity.currentDirectory;
                        // CURRENT_DIRECTORY is null when currentDirectory is unset; the Action
                        // extra GET_RESULT_BACK is sent with it.
                        intent.putExtra("CURRENT_DIRECTORY", file != null ? file.getAbsolutePath() : null);
                        intent.putExtra("Action", "GET_RESULT_BACK");
                        // The result comes back through HomeActivityResultHandler in state 4.
                        homeActivity.getActivityLauncher().launch(intent, new HomeActivityResultHandler(homeActivity, 4));
                    } else {
                        // When the Pair's first part is false, its second part, a String, goes to
                        // openPurchase.
                        String str = (String) permissionResult.getSecond();
                        int clinit = HomeActivity.$r8$clinit;
                        homeActivity.openPurchase(str);
                    }
                } else {
                    homeActivity.showErrorSnackbar(homeActivity.getString(R.string.allow_camera_permission));
                }
                return unit;
            case 2:
                onFileListResult((ArrayList) obj);
                return unit;
            case 3:
                onBooleanResult((Boolean) obj);
                return unit;
            case 4:
                onTextResult((String) obj);
                return unit;
            case 5:
                onBooleanResult((Boolean) obj);
                return unit;
            case 6:
                onBooleanResult((Boolean) obj);
                return unit;
            case 7:
                onBooleanResult((Boolean) obj);
                return unit;
            case 8: {
                Uri uri = (Uri) obj;
                int clinit = HomeActivity.$r8$clinit;
                // Progress is hidden before the uri is checked, so a null uri still clears the
                // indicator before the check throws.
                homeActivity.setProgressVisible(false);
                Intrinsics.checkNotNull(uri);
                Logger2 logger = CompositeLogger.logger;
                Logger2.log(homeActivity.logTag, "PDF URI: " + uri);
                // State 8 opens a password dialog. HomePasswordCallback receives the controller, the
                // activity and the uri.
                passwordDialogController = new PasswordDialogController(homeActivity);
                passwordDialogController.showPasswordDialog(new HomePasswordCallback(passwordDialogController, homeActivity, uri));
                return unit;
            }
            case 9:
                onTextResult((String) obj);
                return unit;
            case 10:
                onFileListResult((ArrayList) obj);
                return unit;
            case 11:
                onFileListResult((ArrayList) obj);
                return unit;
            case 12:
                onTrialStateResult((Triple) obj);
                return unit;
            case 13:
                onTrialStateResult((Triple) obj);
                return unit;
            case 14:
                Pair pair2 = (Pair) obj;
                // State 14 takes a Pair: the Boolean first part chooses a success or an error
                // snackbar, and both show the String second part.
                if (((Boolean) pair2.getFirst()).booleanValue()) {
                    homeActivity.showSuccessSnackbar((String) pair2.getSecond());
                } else {
                    homeActivity.showErrorSnackbar((String) pair2.getSecond());
                }
                return unit;
            case 15:
                onBooleanResult((Boolean) obj);
                return unit;
            case 16:
                onBooleanResult((Boolean) obj);
                return unit;
            case 17: {
                android.support.v4.media.session.a_2.J(obj);
                int clinit = HomeActivity.$r8$clinit;
                homeActivity.setProgressVisible(false);
                if (homeActivity.getPreferenceManager().prefs.getInt("CAMPAIGN_SHOW_COUNT", 0) < 3) {
                    Intrinsics.checkNotNull(null);
                    throw null;
                }
                return unit;
            }
            case 18:
                onBooleanResult((Boolean) obj);
                return unit;
            case 19:
                showFileListDialog((List) obj);
                return unit;
            default:
                showFileListDialog((List) obj);
                return unit;
        }
    }
}
