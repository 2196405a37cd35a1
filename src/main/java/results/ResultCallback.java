package results;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

import java.util.ArrayList;

import app.ui.binding.CameraBinding;

/**
 * The camera's result from the crop screen (kind 1, the only kind made): a cropped page is added
 * to the captured pages and their count shown; either way the camera is ready for the next shot.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final CameraActivity activity;

    public ResultCallback(int kind, CameraActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            CropPoints points = (CropPoints) data.getSerializableExtra("CROP_POINTS");
            if (points != null) {
                ArrayList cropPoints = activity.getViewModel().cropPoints;
                cropPoints.add(points);
                CameraBinding binding = activity.mBinding;
                binding.tvCapturedImageCount.setText(String.valueOf(cropPoints.size()));
                binding.clCapturedImageCount.setVisibility(View.VISIBLE);
            }
        }
        activity.resetCaptureState();
    }
}
