package app.listeners;

import android.content.Intent;

import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The camera permission answer of the new-document editor's add-page sheet (kind 9): granted
 * opens the camera for more pages, whose result CreateNewPdfResultCallback 1 adds; refused shows
 * why the camera is needed.
 */
public final class PermissionResultCallback implements Function1<Object, Unit> {
    public final CreateNewPdfActivity activity;
    public final int kind;

    public PermissionResultCallback(CreateNewPdfActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra("CURRENT_DIRECTORY", activity.getViewModel().currentDirectory);
            intent.putExtra("CROP_POINTS", activity.getViewModel().cropPoints);
            intent.putExtra("Action", "GET_RESULT_BACK");
            activity.getActivityLauncher().launch(intent, new CreateNewPdfResultCallback(activity, 1));
        } else {
            activity.showErrorSnackbar(activity.getString(R.string.allow_camera_permission));
        }
        return Unit.INSTANCE;
    }
}
