/*
 * Callback for activity results returned to the home screen, where kind chooses which result it
 * handles. onActivityResult casts the incoming object to ActivityResult and passes it to onResult.
 * onResult then reacts to the result code and intent extras for restore, reload, purchase
 * messages, crop points or picked images. A result code of -1 is Activity.RESULT_OK, the success
 * check used in most branches.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;

import app.mlkit.logging.ScopeProvider;
import app.viewmodel.tasks.PickImagesTask;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;
import logging.Logger2;
import androidx.activity.result.ActivityResult;
import kotlinx.coroutines.Dispatchers;
import androidx.activity.result.ActivityResultCallback;
import util.CollectionUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class HomeActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onResult. 0 shows restore_completed and reloads, 1 stops loading and
     * reloads, 2 shows a purchase message, 3 reloads on any outcome, 4 applies crop points, and
     * any other value imports picked images.
     */
    public final int kind;
    public final HomeActivity activity;

    public HomeActivityResultHandler(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Every kind takes the same path here; the differences are all in onResult.
        switch (this.kind) {
            case 0:
                onResult((ActivityResult) obj);
                return;
            case 1:
                onResult((ActivityResult) obj);
                return;
            case 2:
                onResult((ActivityResult) obj);
                return;
            case 3:
                onResult((ActivityResult) obj);
                return;
            case 4:
                onResult((ActivityResult) obj);
                return;
            default:
                onResult((ActivityResult) obj);
                return;
        }
    }

    public final void onResult(ActivityResult result) {
        Intent intent = null;
        Object found = null;
        HomeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "result");
                // Only a successful result shows the message and reloads. A cancelled one is
                // ignored.
                if (result.getResultCode() == -1) {
                    activity.showSuccessSnackbar(activity.getString(R.string.restore_completed));
                    activity.refreshFiles(false);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(result, "result");
                // Loading is cleared on every outcome, before the result code is checked, so a
                // cancel does not leave the loader showing.
                activity.setLoading(false);
                if (result.getResultCode() == -1) {
                    activity.refreshFiles(false);
                }
                return;
            case 2: {
                Intrinsics.checkNotNullParameter(result, "result");
                Intent data = result.getData();
                if (data != null) {
                    // The reason text becomes a success or error snackbar depending on the result
                    // code. Without the extra, or with a null string, nothing is shown.
                    if (data.hasExtra("PURCHASE_REASON")) {
                        intent = data;
                        found = intent;
                    }
                    if (found != null) {
                        String reason = intent.getStringExtra("PURCHASE_REASON");
                        if (reason != null) {
                            if (result.getResultCode() == -1) {
                                activity.showSuccessSnackbar(reason);
                            } else {
                                activity.showErrorSnackbar(reason);
                            }
                        }
                    }
                }
                return;
            }
            case 3:
                Intrinsics.checkNotNullParameter(result, "result");
                // Reloads whatever the result code is, including a cancel.
                activity.refreshFiles(false);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null && data.hasExtra("CROP_POINTS")) {
                        Serializable serializable;
                        // From API 33 the typed lookup reads the extra; older releases fall
                        // back to the untyped getSerializableExtra.
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = data.getSerializableExtra("CROP_POINTS", ArrayList.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("CROP_POINTS");
                            // On older releases, an extra of another type resolves to found, which
                            // is still null in this branch. Such an extra is therefore treated as
                            // absent.
                            serializable = (ArrayList) (serializableExtra instanceof ArrayList ? serializableExtra : found);
                        }
                        ArrayList list = (ArrayList) serializable;
                        if (list != null) {
                            Logger2.log(activity.logTag, "SIZE: " + list.size());
                            // An empty list is logged but not applied.
                            if (!list.isEmpty()) {
                                HomeActivity.applyCropPoints(activity, list);
                            }
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        HomeViewModel model = activity.getViewModel();
                        // The view model and current directory are read now, when the result
                        // arrives, and captured by the task lambda.
                        File outputFile = activity.currentDirectory;
                        // PickImagesTask is launched on the IO dispatcher, off the main thread, in
                        // the scope that ScopeProvider.viewModelScope gives for the model.
                        CollectionUtils.launch(ScopeProvider.viewModelScope(model), Dispatchers.getIO(), 0, (s, c) -> new PickImagesTask(model, data, outputFile).run((Continuation) c), 2);
                    }
                }
                return;
        }
    }
}
