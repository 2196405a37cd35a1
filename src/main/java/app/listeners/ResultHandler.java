/*
 * Handles activity results for the crop and rearrange screens, with mode choosing the branch and
 * deciding how host and arg are cast. Mode 0 merges one cropped page into CreateNewPdfActivity
 * using the CropPoints held in arg. Mode 1 applies a rearranged page order and URI list to
 * CreateNewPdfActivity and to the ImagePagerAdapter held in arg. Any other mode merges a cropped
 * page into EditPdfPagesActivity. Every branch acts only on result code -1 with non-null data that
 * has the needed extras. On API 33 and above the extras are read through IntentExtras, and on
 * older versions through the untyped getters with instanceof checks.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel;

import app.adapter.ImagePagerAdapter;
import app.ui.binding.CreateNewPdfBindingBase;
import app.viewmodel.tasks.ViewPdfJob;
import intents.IntentExtras;
import logging.Logger2;
import text.StringConcat;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.mlkit.logging.d6_2;

import java.io.Serializable;
import java.util.ArrayList;

public final class ResultHandler implements ActivityResultCallback {

    public final int mode;
    /**
     * Its type depends on mode: CropPoints for mode 0 and the default branch, and
     * ImagePagerAdapter for mode 1. A mismatch fails with ClassCastException only when a result
     * arrives.
     */
    public final Object arg;
    public final BaseActivity host;

    public ResultHandler(BaseActivity host, Object arg, int mode) {
        this.mode = mode;
        this.host = host;
        this.arg = arg;
    }

    /**
     * This constructor fixes mode 0, so arg is the page's crop points before editing and may be
     * null.
     */
    public ResultHandler(CropPoints cropPoints, CreateNewPdfActivity activity) {
        this.mode = 0; // CROP_RESULT
        this.arg = cropPoints;
        this.host = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // All cases forward to handleResult, which switches on mode again. A result that is not an
        // ActivityResult fails here with ClassCastException.
        switch (mode) {
            case 0:
                handleResult((ActivityResult) result);
                break;
            case 1:
                handleResult((ActivityResult) result);
                break;
            default:
                handleResult((ActivityResult) result);
                break;
        }
    }

    public final void handleResult(ActivityResult result) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        CropPoints preCrop = (CropPoints) arg;
                        CreateNewPdfActivity activity = (CreateNewPdfActivity) host;
                        if (data.hasExtra("CROP_POINTS")) {
                            CropPoints cropPoints;
                            if (Build.VERSION.SDK_INT >= 33) {
                                cropPoints = (CropPoints) IntentExtras.getCropPoints(data);
                            } else {
                                Serializable ser = data.getSerializableExtra("CROP_POINTS");
                                cropPoints = (CropPoints) (ser instanceof CropPoints ? ser : null);
                            }

                            if (cropPoints != null) {
                                // The returned crop takes its id, document id and filter index
                                // from the pre-crop value, so it replaces the same page. If
                                // preCrop is null, it gets null ids and filter 0.
                                cropPoints.setId(preCrop != null ? preCrop.getId() : null);
                                cropPoints.setDocId(preCrop != null ? preCrop.getDocId() : null);
                                cropPoints.setFilterIndex(preCrop != null ? preCrop.getFilterIndex() : 0);
                                cropPoints.setOrientation(cropPoints.getOrientation());

                                ArrayList cropPointList = activity.getViewModel().cropPointList;
                                // The replacement happens only when pendingCount is a valid index.
                                // For example, with 3 entries a pendingCount of 2 replaces the
                                // last one, and a pendingCount of 3 skips the replacement.
                                // deleteCropPoint below runs in both cases.
                                if (cropPointList.size() > activity.getViewModel().pendingCount) {
                                    activity.getViewModel().cropPointList.set(activity.getViewModel().pendingCount, cropPoints);
                                }
                                activity.getViewModel().deleteCropPoint(cropPoints.getFilterIndex());
                            }
                        }
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        CreateNewPdfActivity activity = (CreateNewPdfActivity) host;
                        ImagePagerAdapter pagerAdapter = (ImagePagerAdapter) arg;

                        // Both extras must be present. After that, URIs and crop points are
                        // applied independently, so one list can update while the other, if empty
                        // or missing, is left as it was.
                        if (data.hasExtra("ORIGINAL_URIS") && data.hasExtra("CROP_POINTS")) {
                            ArrayList<android.net.Uri> urisAfter;
                            if (Build.VERSION.SDK_INT >= 33) {
                                urisAfter = IntentExtras.getOriginalUris(data);
                            } else {
                                urisAfter = data.getParcelableArrayListExtra("ORIGINAL_URIS");
                            }

                            if (urisAfter != null) {
                                // An empty list is treated like a missing one, which keeps the
                                // previous originalUris.
                                java.util.ArrayList<android.net.Uri> filtered = urisAfter.isEmpty() ? null : urisAfter;
                                if (filtered != null) {
                                    activity.getViewModel().originalUris = filtered;
                                    Logger2.debug(activity.logTag, StringConcat.concat("After Rearrange Original Size: ", filtered.size()));
                                }
                            }

                            ArrayList<CropPoints> cropPointsAfter;
                            if (Build.VERSION.SDK_INT >= 33) {
                                cropPointsAfter = (ArrayList<CropPoints>) IntentExtras.getCropPointsList(data);
                            } else {
                                Serializable ser = data.getSerializableExtra("CROP_POINTS");
                                // Only the list type is checked; the element type is trusted from
                                // the sender.
                                cropPointsAfter = (ArrayList<CropPoints>) (ser instanceof ArrayList ? ser : null);
                            }

                            if (cropPointsAfter != null) {
                                java.util.ArrayList<CropPoints> filteredCrops = cropPointsAfter.isEmpty() ? null : cropPointsAfter;
                                if (filteredCrops != null) {
                                    Logger2.debug(activity.logTag, "After Rearrange: " + filteredCrops.size());
                                    activity.showSuccessSnackbar(activity.getString(R.string.image_rearranged_succes));
                                    CreateNewPdfViewModel vm = activity.getViewModel();
                                    // The view model list and the pager items are both rebuilt
                                    // from the same list, so they stay in the same order. The
                                    // pager then returns to page 0.
                                    vm.cropPointList.clear();
                                    vm.addCropPoints(filteredCrops);
                                    pagerAdapter.items.clear();
                                    pagerAdapter.items.addAll(filteredCrops);
                                    pagerAdapter.notifyDataSetChanged();
                                    CreateNewPdfBindingBase binding = activity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    binding.docPager.setCurrentItem(0);
                                    activity.updateFilterHighlight();
                                }
                            }
                        }
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        EditPdfPagesActivity activity = (EditPdfPagesActivity) host;
                        // Unlike mode 0, this branch calls getters on arg without a null check, so
                        // arg must be non-null.
                        CropPoints cropPoints = (CropPoints) arg;

                        if (data.hasExtra("CROP_POINTS")) {
                            CropPoints cropPointsResult;
                            if (Build.VERSION.SDK_INT >= 33) {
                                cropPointsResult = (CropPoints) IntentExtras.getCropPoints(data);
                            } else {
                                Serializable ser = data.getSerializableExtra("CROP_POINTS");
                                cropPointsResult = (CropPoints) (ser instanceof CropPoints ? ser : null);
                            }

                            if (cropPointsResult != null) {
                                android.net.Uri croppedUri = android.net.Uri.parse(cropPointsResult.getUri());
                                int filterType = EditPdfPagesActivity.DEFAULT_FILTER;
                                EditPdfViewModel vm = activity.getViewModel();
                                Intrinsics.checkNotNull(croppedUri);
                                // The view job starts from the cropped URI before the ids are
                                // copied onto the result object.
                                j7.l5_2.f0(d6_2.h(vm), te.k0_2.b, 0, new ViewPdfJob(vm, croppedUri, null), 2);

                                cropPointsResult.setId(cropPoints.getId());
                                cropPointsResult.setDocId(cropPoints.getDocId());
                                cropPointsResult.setFilterIndex(cropPoints.getFilterIndex());
                                cropPointsResult.setOrientation(cropPointsResult.getOrientation());

                                // The updated page replaces the entry at selectedPosIndex, so that
                                // index must still point at the page that was sent for cropping.
                                activity.getViewModel().cropPoints.set(activity.getViewModel().selectedPosIndex, cropPointsResult);
                                Logger2.debug(activity.TAG, "After Crop: " + cropPointsResult);
                            }
                        }
                    }
                }
                break;
        }
    }
}
