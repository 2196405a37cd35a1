/*
 * Zero-argument actions for ResultActivity; invoke always delegates to handleAction and returns
 * Unit. Modes 0 to 2 switch the crop tool through onEditModeChanged with the current editMode.
 * Mode 3 goes back, and any other mode starts the crop task.
 */
package app.listeners;

import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;
import concurrency.CollectionUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import reflection.FunctionBase;
import kotlin.Unit;

/**
 * Actions of the result screen; {@code mode} selects which one runs.
 */
public final class ResultActionHandler extends FunctionBase implements Function0 {

    public final ResultActivity activity;
    public final int mode;

    public ResultActionHandler(ResultActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: handleAction(); return unit;
            case 1: handleAction(); return unit;
            case 2: handleAction(); return unit;
            case 3: handleAction(); return unit;
            default: handleAction(); return unit;
        }
    }


    public void handleAction() {
        switch (mode) {
            case 0:
                // The existing editMode is passed back together with the new CropTool: SELECT_ALL,
                // SELECT_BORDERS and ROTATE for modes 0, 1 and 2.
                ResultActivity.onEditModeChanged(activity, activity.editMode, CropTool.SELECT_ALL);
                break;
            case 1:
                ResultActivity.onEditModeChanged(activity, activity.editMode, CropTool.SELECT_BORDERS);
                break;
            case 2:
                ResultActivity.onEditModeChanged(activity, activity.editMode, CropTool.ROTATE);
                break;
            case 3:
                activity.onBackPressed();
                break;
            default:
                // While the static isFirstRun flag is false, only the error snackbar is shown.
                // When it is true, progress is dismissed on the UI thread and CropImageTask is
                // launched in a new IO scope.
                if (!ResultActivity.isFirstRun) {
                    activity.showErrorSnackbar(activity.getString(R.string.detection_fram_not_valid));
                    break;
                }
                activity.dismissProgressOnUiThread();
                CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getIO()), null, 0, new CropImageTask(activity, null), 3);

                break;
        }
    }


}
