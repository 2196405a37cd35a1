/*
 * Handles activity results returned to CreateNewPdfActivity, one behaviour per mode. Mode 0 shows
 * a purchase-outcome snackbar. Mode 1 takes crop points back into the view model and reloads the
 * pages. Any other mode starts loading selected images on an IO coroutine. onActivityResult casts
 * every result to ActivityResult and passes it to handleResult, which switches on the same mode.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;

import app.viewmodel.tasks.LoadSelectedImagesTask;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;
import concurrency.CollectionUtils;
import logging.Logger2;
import kotlinx.coroutines.Dispatchers;
import intents.IntentCompat;
import logging.CompositeLogger;
import androidx.activity.result.ActivityResult;
import app.mlkit.logging.ScopeProvider;
import androidx.activity.result.ActivityResultCallback;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class CreateNewPdfResultCallback implements ActivityResultCallback {
    /**
     * Fixed at construction; it picks the branch in handleResult.
     */
    public final int mode;
    public final CreateNewPdfActivity activity;

    public CreateNewPdfResultCallback(CreateNewPdfActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (mode) {
            case 0: handleResult((ActivityResult) result); break;
            case 1: handleResult((ActivityResult) result); break;
            default: handleResult((ActivityResult) result); break;
        }
    }


    public void handleResult(ActivityResult result) {
        switch (mode) {
            case 0: {

                Intent resultData;

                Intrinsics.checkNotNullParameter(result, "result");
                Intent data = result.getData();
                if (data != null) {

                    // Only results carrying a PURCHASE_REASON extra are reported. Without data or
                    // without the extra, nothing happens.
                    if (!data.hasExtra("PURCHASE_REASON"))
                        resultData = null;
                    else
                        resultData = data;

                    if (resultData != null) {

                        String str = resultData.getStringExtra("PURCHASE_REASON");
                        if (str != null) {
                            // Result code -1 is Activity.RESULT_OK, so the reason string is shown
                            // as a success. Any other code shows the same string as an error.
                            if (result.getResultCode() == -1) {
                                activity.showSuccessSnackbar(str);
                                return;
                            } else
                                activity.showErrorSnackbar(str);


                        }

                    }
                }

                break;

            }
            case 1: {


                Intrinsics.checkNotNullParameter(result, "result");
                // Crop points are read only from an OK result whose data has a CROP_POINTS extra.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null && data.hasExtra("CROP_POINTS")) {

                        Serializable serializable;

                        // From API 33 the IntentCompat helper reads the extra. Older versions use
                        // getSerializableExtra and drop anything that isn't an ArrayList, so a
                        // wrong type becomes null instead of failing the cast.
                        if (Build.VERSION.SDK_INT >= 33)
                            serializable = IntentCompat.getCropPoints(data);
                        else {
                            Serializable serializableExtra = data.getSerializableExtra("CROP_POINTS");
                            final boolean b = serializableExtra instanceof ArrayList;

                            if (!b) {
                                serializableExtra = null;
                            }

                            serializable = (ArrayList) serializableExtra;
                        }

                        ArrayList arr = (ArrayList) serializable;

                        if (arr != null) {

                            ArrayList arrayList;
                            // A null or empty list is ignored, leaving the view model and pages
                            // untouched.
                            if (!arr.isEmpty())
                                arrayList = arr;
                            else
                                arrayList = null;

                            if (arrayList != null) {

                                // The list size is logged under the activity's tag, for example
                                // "SIZE: 4" for four points. After that the points are added to
                                // the view model and the pages are reloaded.
                                int size = arrayList.size();
                                Logger2 logger2 = CompositeLogger.logger;
                                String str = activity.logTag;
                                Logger2.log(str, "SIZE: " + size);

                                activity.getViewModel().addCropPoints(arrayList);
                                CreateNewPdfActivity.reloadPages(activity);
                            }

                        }

                        break;
                    }
                }


                break;
            }
            default: {

                CreateNewPdfActivity toExecute = activity;
                ActivityResult result1 = result;
                Intrinsics.checkNotNullParameter(result1, "result");
                // A non-OK result, or an OK result without data, starts nothing.
                if (result1.getResultCode() == -1) {
                    Intent data = result1.getData();
                    if (data != null) {
                        int defaultValue = CreateNewPdfActivity.DEFAULT_VALUE;
                        CreateNewPdfViewModel model = toExecute.getViewModel();
                        // LoadSelectedImagesTask runs through CollectionUtils.launch, on the scope
                        // taken from the view model with Dispatchers.getIO(), so the task runs off
                        // the main thread.
                        CollectionUtils.launch(ScopeProvider.viewModelScope(model), Dispatchers.getIO(), 0, (s, c) -> new LoadSelectedImagesTask(model, data).run((Continuation) c), 2);
                    }
                }

                break;
            }


        }
    }
}
