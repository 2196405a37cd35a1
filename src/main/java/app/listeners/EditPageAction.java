/*
 * Zero-argument actions for the PDF page editor, picked by step. Step 0 builds the page pager
 * adapter and returns it, while every other step runs runAction and returns Unit. runAction goes
 * back, applies one of four filters, toggles selection mode, opens the selected page in the result
 * screen for re-cropping, or saves the current pages.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel;

import app.adapter.PdfPagePagerAdapter;
import app.common.CollectionUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import app.mlkit.logging.ScopeProvider;
import kotlin.Unit;
import app.viewmodel.tasks.UpdateFileCoroutine;
import reflection.FunctionBase;

import java.util.ArrayList;

public final class EditPageAction extends FunctionBase implements Function0 {
    /**
     * Fixed at construction, so one instance always performs the same action.
     */
    public final int step;
    public final EditPdfPagesActivity activity;

    /**
     * actions of the pdf page editor screen
     *
     * @param activity {@link EditPdfPagesActivity}
     * @param step {@link Integer}
     */
    public EditPageAction(EditPdfPagesActivity activity, int step) {
        super(0);
        this.step = step;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (step) {
            case 0:
                return new PdfPagePagerAdapter(activity);
            default:
                // invoke never reaches here with step 0, so through invoke runAction's default
                // branch runs only for steps 8 and above.
                runAction();
                return Unit.INSTANCE;
        }
    }

    public void runAction() {
        EditPdfPagesActivity activity = this.activity;
        switch (step) {
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                // Steps 2 to 5 map in order to Original, Gray, BlackAndWhite and Magic, which
                // differs from the declaration order of FilterMode.
                EditPdfPagesActivity.applyFilter(activity, FilterMode.Original);
                return;
            case 3:
                EditPdfPagesActivity.applyFilter(activity, FilterMode.Gray);
                return;
            case 4:
                EditPdfPagesActivity.applyFilter(activity, FilterMode.BlackAndWhite);
                return;
            case 5:
                EditPdfPagesActivity.applyFilter(activity, FilterMode.Magic);
                return;
            case 6:
                activity.setSelectionMode(!activity.selectionMode);
                return;
            case 7:
                // Multi-select is switched off before a single page is sent out for editing.
                if (activity.selectionMode) {
                    activity.setSelectionMode(false);
                }
                // Both lists must hold an entry at selectedPosIndex; with 3 uris, 2 crop point
                // sets and index 2, the check fails and an error snackbar shows instead.
                if (activity.getViewModel().originalUris.size() > activity.getViewModel().selectedPosIndex
                        && activity.getViewModel().cropPoints.size() > activity.getViewModel().selectedPosIndex) {
                    Object pageUri = activity.getViewModel().originalUris.get(activity.getViewModel().selectedPosIndex);
                    Intrinsics.checkNotNullExpressionValue(pageUri, "get(...)");
                    Uri pageUriValue = (Uri) pageUri;
                    Object cropPointsObject = activity.getViewModel().cropPoints.get(activity.getViewModel().selectedPosIndex);
                    Intrinsics.checkNotNullExpressionValue(cropPointsObject, "get(...)");
                    CropPoints cropPoints = (CropPoints) cropPointsObject;
                    Intent intent = new Intent(activity, ResultActivity.class);
                    intent.putExtra("ORIGINAL_URIS", pageUriValue);
                    intent.putExtra("CROP_POINTS", cropPoints);
                    intent.putExtra("Action", "EDIT_PAGE");
                    // The launched screen's result goes to a ResultHandler of kind 2, built with
                    // this activity and the crop points that were sent out.
                    activity.getActivityLauncher().launch(intent, new ResultHandler(activity, cropPoints, 2));
                } else {
                    activity.showErrorSnackbar(activity.getString(R.string.message_something_went_wrong_try_again_later));
                }
                return;
            default:
                // Steps 0 and 8 or higher save the adapter's current pages on
                // Dispatchers.IO without waiting.
                EditPdfPagesActivity activity1 = this.activity;
                ArrayList bitmapList = activity1.getPageAdapter().pages;
                EditPdfViewModel editPdfViewModel = activity1.getViewModel();
                Intrinsics.checkNotNullParameter(bitmapList, "bitmapList");
                CollectionUtils.launch(ScopeProvider.of(editPdfViewModel), Dispatchers.getIO(), 0, new UpdateFileCoroutine(editPdfViewModel, bitmapList, null), 2);
                return;
        }
    }
}
