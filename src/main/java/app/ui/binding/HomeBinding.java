/*
 * Connects the home screen layout to its view model and host activity. The constructor takes the
 * views by slot, hands them to HomeFragmentBinding, and builds one click listener per action.
 * bindViewModel, bindActivity, invalidateAll and onFieldChange each set a bit in dirtyFlags, and
 * executeBindings takes and clears those bits under the object lock. A full pass installs the
 * click listeners and a text watcher, and any pass that involves the view model or its
 * progressFlow copies that string into tvBindingText. Clicks come back through onClick with an
 * action number, and onClick reads the activity bound at that moment and forwards the action to
 * it.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.w_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import app.listeners.HomeActionCallback;
import app.listeners.HomeActivityHandler;
import app.listeners.HomeActivityResultHandler;

import app.mlkit.logging.ScopeProvider;

import helpers.CollectionUtils;
import common.TextChangedCallback;

import app.viewmodel.tasks.LoadFileModelsCoroutine;
import app.adapter.FileAdapter;
import app.camera.Listener;
import app.utils.AppUtils;
import bindingadapters.TextViewAdapters;
import bindingadapters.TextWatcherAdapter;
import kotlin.Pair;
import androidx.databinding.ObservableField;
import app.alerts.AppDialog;
import listeners.ClickHandler;
import kotlinx.coroutines.Dispatchers;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

public final class HomeBinding extends HomeFragmentBinding implements ClickHandler {
    /**
     * Maps view ids to slots 13–32 of the bindings array. Slots 0–12 are not in this map, and the
     * constructor casts every slot by its index.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Built once and given to every TextWatcherAdapter that a full pass installs on tvBindingText.
     */
    public final TextChangedCallback textChangedCallback;

    /**
     * Each listener is created once in the constructor and attached only on a full pass. A pass
     * caused by the view model or the progress text leaves them in place.
     */
    public final w_2 layoutToggleListener;
    public final w_2 moreMenuListener;
    public final w_2 backListener;
    public final w_2 moveListener;
    public final w_2 optionsListener;
    public final w_2 drawerListener;
    public final w_2 cameraPermissionListener;
    public final w_2 filePickerListener;
    public final w_2 deleteListener;
    public final w_2 shareListener;
    public final w_2 searchListener;

    /**
     * Bits: 0x1 means progressFlow changed, 0x2 means an activity was bound, 0x4 means a view
     * model was bound, and 0x8 means a full invalidation. The field is read and written only while
     * holding this object's lock.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.clToolbar, 14);
        sViewsWithIds.put(R.id.tvToolbarTitle, 15);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 16);
        sViewsWithIds.put(R.id.clNoDocument, 17);
        sViewsWithIds.put(R.id.ivPlaceHolder, 18);
        sViewsWithIds.put(R.id.tvNoDocTitle, 19);
        sViewsWithIds.put(R.id.tvNoDocDescription, 20);
        sViewsWithIds.put(R.id.clContent, 21);
        sViewsWithIds.put(R.id.tvLabelFolder, 22);
        sViewsWithIds.put(R.id.ivSortFolder, 23);
        sViewsWithIds.put(R.id.barrierFolder, 24);
        sViewsWithIds.put(R.id.groupFolder, 25);
        sViewsWithIds.put(R.id.rvFolders, 26);
        sViewsWithIds.put(R.id.edSearch, 27);
        sViewsWithIds.put(R.id.ivSortFile, 28);
        sViewsWithIds.put(R.id.divider, 29);
        sViewsWithIds.put(R.id.rvFiles, 30);
        sViewsWithIds.put(R.id.homeProgressBar, 31);
        sViewsWithIds.put(R.id.cvOptions, 32);
    }

    public HomeBinding(View root) {
        this(root, mapBindings(root, 33, null, sViewsWithIds));
    }

    private HomeBinding(View root, Object[] bindings) {
        // The arguments follow HomeFragmentBinding's parameter order, not slot order. For example,
        // slot 11 comes first and slot 0, the root layout, comes near the end.
        super(null, root, (FloatingActionButton) bindings[11], (FloatingActionButton) bindings[12],
                (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[14],
                (MaterialCardView) bindings[32], (AppCompatEditText) bindings[27], (Group) bindings[25],
                (ProgressBar) bindings[31], (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[2],
                (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[1], (ShapeableImageView) bindings[28],
                (ShapeableImageView) bindings[23], (ShapeableImageView) bindings[7], (LinearLayout) bindings[9],
                (LinearLayout) bindings[10], (LinearLayout) bindings[8], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[30], (RecyclerView) bindings[26], (SwipeRefreshLayout) bindings[16],
                (MaterialToolbar) bindings[13], (MaterialTextView) bindings[6], (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[15]);

        this.textChangedCallback = new TextChangedCallback(10, this);
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with 0x8,
        // so the first pass is a full one.
        this.dirtyFlags = -1L;

        fabGallery.setTag(null);
        fabCamera.setTag(null);
        ivPdfSearch.setTag(null);
        ivBackArrow.setTag(null);
        ivMoreOption.setTag(null);
        ivSettings.setTag(null);
        ivListDetailedType.setTag(null);
        deleteContainer.setTag(null);
        moveContainer.setTag(null);
        shareContainer.setTag(null);
        rootLayout.setTag(null);
        tvBindingText.setTag(null);
        tvSelect.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, after the tags of the bound
        // views have been cleared.
        root.setTag(R.id.dataBinding, this);

        // The first numbers match the onClick cases for the same actions, for example drawer
        // is 1 and camera is 11. Keep the two in step when adding an action.
        this.cameraPermissionListener = new w_2(11, 1, this);
        this.shareListener = new w_2(7, 1, this);
        this.backListener = new w_2(2, 1, this);
        this.deleteListener = new w_2(8, 1, this);
        this.moreMenuListener = new w_2(4, 1, this);
        this.optionsListener = new w_2(3, 1, this);
        this.moveListener = new w_2(9, 1, this);
        this.searchListener = new w_2(5, 1, this);
        this.drawerListener = new w_2(1, 1, this);
        this.filePickerListener = new w_2(10, 1, this);
        this.layoutToggleListener = new w_2(6, 1, this);
        // Runs after every listener field has been assigned, so no pass that installs the
        // listeners can find one still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 instead of OR-ing it in drops any pending 0x1, 0x2 or 0x4 bits. This
            // loses nothing, because 0x8 alone passes both the 0xd test and the 0x8 test in
            // executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading the flags under the lock means a bit set on another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void bindViewModel(HomeViewModel viewModel) {
        // The model is stored before 0x4 is raised, so the next pass reads the new one. 0x4 & 0xd
        // = 0x4, so progressFlow is read again, while 0x4 & 0x8 = 0, so the listeners are not
        // reinstalled.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void bindActivity(HomeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Nothing in executeBindings reads the activity. onClick reads this.activity at
            // click time, so a later bind takes effect without reinstalling listeners.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local field 0, cast below to the ObservableField it holds, is handled. Any other
        // local field returns false and sets no bit.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField progressFlow = (ObservableField) object;
        // Field id 0 sets 0x1. 0x1 & 0xd is non-zero, so the next pass reloads the progress text
        // without touching the listeners.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ObservableField progressFlowGet = null;
        String progressFlowGetP = null;
        TextWatcherAdapter textWatcher = null;

        // The flags are copied and cleared under the lock. A bit set while the pass runs, such as
        // a progressFlow change, lands in the cleared field and triggers another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;

        // 0xd = 0x1 | 0x4 | 0x8, meaning a progress change, a new view model or a full pass.
        // bindActivity alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                progressFlowGet = viewModel.progressFlow;
            }
            updateRegistration(progressFlowGet);

            if (progressFlowGet != null) {
                // With no view model the string stays null and is still passed to setText below.
                progressFlowGetP = (String) progressFlowGet.get();
            }
        }
        // Only a full pass (0x8) attaches the click listeners and the watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            fabGallery.setOnClickListener(this.filePickerListener);
            fabCamera.setOnClickListener(this.cameraPermissionListener);
            ivPdfSearch.setOnClickListener(this.searchListener);
            ivBackArrow.setOnClickListener(this.backListener);
            ivMoreOption.setOnClickListener(this.moreMenuListener);
            ivSettings.setOnClickListener(this.drawerListener);
            ivListDetailedType.setOnClickListener(this.layoutToggleListener);
            deleteContainer.setOnClickListener(this.deleteListener);
            moveContainer.setOnClickListener(this.moveListener);
            shareContainer.setOnClickListener(this.shareListener);

            // replace the previously installed text watcher
            MaterialTextView textView = tvBindingText;
            TextChangedCallback callback = this.textChangedCallback;
            if (callback != null) {
                textWatcher = new TextWatcherAdapter(callback);
            }
            int adapterState = TextViewAdapters.state;
            // The view's R.id.textWatcher tag holds the watcher in use. The new watcher is stored,
            // the old one is removed, and then the new one is added, so repeated full passes leave
            // a single watcher instead of stacking them.
            Object previous = textView.getTag(R.id.textWatcher);
            textView.setTag(R.id.textWatcher, textWatcher);
            TextWatcher oldWatcher = (TextWatcher) previous;
            if (oldWatcher != null) {
                textView.removeTextChangedListener(oldWatcher);
            }
            if (textWatcher != null) {
                textView.addTextChangedListener(textWatcher);
            }
            tvSelect.setOnClickListener(this.optionsListener);
        }
        // The text is set after the watcher is installed, so on a full pass the new watcher also
        // sees this change.
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText returns early when the contents are unchanged, so a
            // repeated value does not fire the watcher.
            TextViewBindingAdapter.setText(tvBindingText, progressFlowGetP);
        }
    }

    @Override
    public final void onClick(View view, int viewId) {
        // Every case checks this activity for null, so a click before bindActivity does nothing.
        HomeActivity activity = this.activity;

        switch (viewId) {
            case 1: {
                if (activity != null) {
                    // Check if the drawer is currently open
                    NavDrawerBinding navDrawerBinding = activity.mSettingsHomeBinding;
                    DrawerLayout navigationDrawer;

                    if (navDrawerBinding != null) {
                        navigationDrawer = navDrawerBinding.drawerLayout;

                        // 8388611 is the value of Gravity.START. An open drawer causes all drawers
                        // to close, and a closed one causes the start drawer to open.
                        if (navigationDrawer.isDrawerOpen(8388611)) {

                            // Close the drawer
                            if (activity.mSettingsHomeBinding != null) {
                                NavDrawerBinding close = activity.mSettingsHomeBinding;
                                close.drawerLayout.closeDrawers();
                            } else {
                                // Kotlin's throwUninitializedPropertyAccessException always
                                // throws, so a missing mSettingsHomeBinding ends the click with an
                                // UninitializedPropertyAccessException.
                                Intrinsics.throwUninitializedPropertyAccessException("mSettingsHomeBinding");
                            }

                        } else {

                            // Open the drawer
                            NavDrawerBinding openSettingsDrawer = activity.mSettingsHomeBinding;
                            if (openSettingsDrawer != null) {
                                DrawerLayout openDrawer = openSettingsDrawer.drawerLayout;
                                openDrawer.openDrawer(8388611);

                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mSettingsHomeBinding");
                            }

                        }


                    } else {

                        Intrinsics.throwUninitializedPropertyAccessException("mSettingsHomeBinding");
                    }

                }
                break;
            }
            case 2: {
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    activity.toggleSelectionMode();
                }
                break;
            }
            case 4: {
                if (activity != null) {
                    activity.showMoreMenuOptions(view);
                }
                break;
            }
            case 5: {
                if (activity != null) {
                    activity.showConfirmDialog();
                }
                break;
            }
            case 6: {
                if (activity != null) {
                    // checking ListType value
                    String type = activity.getPreferenceManager().prefs.getString("listLayoutType", "gridType");
                    if (Intrinsics.areEqual(type, "gridType")) {
                        FileAdapter currentAdapter = activity.fileAdapter;
                        if (currentAdapter != null) {
                            // viewMode is set before the adapter is attached again, so rebound
                            // items use the list mode.
                            currentAdapter.viewMode = 1;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
                        }

                        // set recycler view adapter
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
                        HomeFragmentBinding homeFragmentBinding = activity.mBinding;

                        if (homeFragmentBinding != null) {
                            RecyclerView rvFiles = homeFragmentBinding.recentList;
                            rvFiles.setLayoutManager(linearLayoutManager);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        }

                        HomeFragmentBinding homeFragmentBinding1 = activity.mBinding;
                        if (homeFragmentBinding1 != null) {
                            RecyclerView rvFiles = homeFragmentBinding1.recentList;
                            FileAdapter fileAdapter = activity.fileAdapter;
                            if (fileAdapter != null) {
                                // Setting the same adapter again makes RecyclerView discard the
                                // existing item views and bind them afresh with the new viewMode.
                                rvFiles.setAdapter(fileAdapter);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        }

                        HomeFragmentBinding homeFragmentBinding2 = activity.mBinding;
                        if (homeFragmentBinding2 != null) {
                            // The icon shows the layout the next tap will switch to. The new type
                            // is saved last, after the view has changed.
                            homeFragmentBinding2.ivListDetailedType.setImageResource(R.drawable.ic_grid_icon);
                            activity.getPreferenceManager().saveListLayoutType("listType");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        }

                    } else {

                        FileAdapter currentAdapter = activity.fileAdapter;
                        if (currentAdapter != null) {
                            currentAdapter.viewMode = 0;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
                        }

                        // set recycler view adapter
                        LinearLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                        gridLayoutManager.setOrientation(1);
                        HomeFragmentBinding homeFragmentBinding = activity.mBinding;

                        if (homeFragmentBinding != null) {
                            RecyclerView rvFiles = homeFragmentBinding.recentList;
                            rvFiles.setLayoutManager(gridLayoutManager);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        }

                        HomeFragmentBinding homeFragmentBinding1 = activity.mBinding;

                        if (homeFragmentBinding1 != null) {
                            RecyclerView rvFiles = homeFragmentBinding1.recentList;
                            FileAdapter fileAdapter = activity.fileAdapter;
                            if (fileAdapter != null) {
                                rvFiles.setAdapter(fileAdapter);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        }

                        HomeFragmentBinding homeFragmentBinding2 = activity.mBinding;

                        if (homeFragmentBinding2 != null) {
                            homeFragmentBinding2.ivListDetailedType.setImageResource(R.drawable.ic_list_view);
                            activity.getPreferenceManager().saveListLayoutType("gridType");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        }
                    }
                }
                break;
            }
            case 7: {
                if (activity != null) {
                    FileAdapter fileAdapter = activity.fileAdapter;

                    if (fileAdapter != null) {
                        ArrayList selectedFiles = fileAdapter.getSelectedFiles();

                        // An empty selection only shows a snackbar. Otherwise the selected files
                        // go to the share sheet.
                        if (selectedFiles.isEmpty()) {
                            activity.showErrorSnackbar(activity.getString(R.string.select_file_share));
                        } else {
                            HomeActivity.showShareBottomSheet$default(activity, null, selectedFiles, 1);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
                    }
                }
                break;
            }
            case 8: {
                if (activity != null) {
                    FileAdapter fileAdapter = activity.fileAdapter;
                    if (fileAdapter != null) {
                        ArrayList selectedFiles = fileAdapter.getSelectedFiles();
                        if (selectedFiles.isEmpty()) {
                            activity.showErrorSnackbar(activity.getString(R.string.select_file_to_delete));
                        } else {
                            // Nothing is deleted here. The selected files are handed to the
                            // confirmation callback, which acts only if the dialog calls it.
                            AppDialog appDialog = activity.appDialog;
                            if (appDialog != null) {
                                String string = activity.getResources().getString(R.string.delete_file_confirm_message);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                                HomeActionCallback callback = new HomeActionCallback(activity, selectedFiles, 0);
                                appDialog.showConfirmation(string, callback);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("appDialog");
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
                    }
                }
                break;
            }

            case 9: {
                if (activity != null) {
                    FileAdapter fileAdapter = activity.fileAdapter;
                    if (fileAdapter != null) {
                        // This case checks getSelectedModels, while share and delete check
                        // getSelectedFiles.
                        if (fileAdapter.getSelectedModels().isEmpty()) {
                            activity.showErrorSnackbar(activity.getString(R.string.select_file_move));
                        } else {
                            HomeViewModel viewModel = activity.getViewModel();
                            // LoadFileModelsCoroutine runs on Dispatchers.IO in the view model's
                            // scope, so the click returns immediately.
                            CollectionUtils.launch(ScopeProvider.getScope(viewModel), Dispatchers.getIO(), 0, new LoadFileModelsCoroutine(viewModel, null), 2);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
                    }

                }
                break;
            }
            case 10: {
                if (activity != null) {
                    Dialog dialog = AppUtils.dialog;
                    // check whether the feature is available
                    Pair access = AppUtils.checkFeatureAccess(activity, 0);

                    if ((Boolean) access.getFirst()) {
                        // open file picker
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent.setType("*/*");
                        intent.addCategory("android.intent.category.OPENABLE");
                        String[] mimeTypes = new String[]{"image/*", "application/pdf"};
                        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);

                        try {
                            // The picked document is delivered to HomeActivityResultHandler. If no
                            // app can handle the intent, the catch below shows a snackbar instead
                            // of crashing.
                            activity.getActivityLauncher().launch(intent, new HomeActivityResultHandler(activity, 5));
                        } catch (ActivityNotFoundException e) {
                            // Handle the case where no file picker app is available
                            activity.showErrorSnackbar("No file picker app found");
                        }

                    } else {
                        String aString = (String) access.getSecond();
                        // When access is denied, the purchase screen opens with the pair's second
                        // value.
                        activity.openPurchase(aString);
                    }
                }
                break;
            }
            case 11: {
                if (activity != null) {
                    Listener permissionHelper = activity.permissionHelper;

                    if (permissionHelper != null) {
                        Dialog dialog = AppUtils.dialog;
                        String[] arr = AppUtils.getCameraPermissions();
                        String string = activity.getString(R.string.allow_camera_permission);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        HomeActivityHandler permissionCallback = new HomeActivityHandler(activity, 1);
                        // The helper receives the camera permission list, a rationale text and the
                        // callback to run with the result.
                        permissionHelper.requestPermissions(arr, string, permissionCallback);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    }

                }
                break;
            }
            // Action numbers outside 1–11 are ignored.
            default:
                break;
        }
    }
}
