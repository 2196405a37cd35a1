package permissions;

import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import app.mlkit.logging.ScopeProvider;
import app.viewmodel.tasks.SaveToGalleryTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import collections.CollectionUtils;
import kotlin.coroutines.Continuation;

/**
 * The storage permission answer for saving a document to the gallery on Android 9 and lower
 * (kind 4): granted runs SaveToGalleryTask as the newer versions do at once; refused shows why
 * the permission is needed.
 */
public final class PermissionCallback implements Function1<Object, Unit> {
    public final HomeActivity activity;
    public final int kind;
    public final FileModel fileModel;

    public PermissionCallback(HomeActivity activity, int kind, FileModel fileModel) {
        this.activity = activity;
        this.kind = kind;
        this.fileModel = fileModel;
    }

    @Override
    public final Unit invoke(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            HomeViewModel model = activity.getViewModel();
            CollectionUtils.launch$default(ScopeProvider.scope(model), Dispatchers.getIO(), 0, (s, c) -> new SaveToGalleryTask(model, fileModel).run((Continuation) c), 2);
        } else {
            activity.showErrorSnackbar(activity.getString(R.string.allow_save_doc_permission));
        }
        return Unit.INSTANCE;
    }
}
