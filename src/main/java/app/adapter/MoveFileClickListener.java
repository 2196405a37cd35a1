/*
 * One click listener shared by two adapters, with the type deciding how the owner is cast. With
 * type 0, the owner is a folder list shown in a dialog. The dialog is dismissed first, then the
 * files selected in the home screen's file adapter are moved into the tapped folder by a
 * MoveFileTask launched on the IO dispatcher in the view model's scope. With no files selected, an
 * error snackbar is shown instead. With any other type, the owner is an image preview adapter, and
 * the tapped bitmap is handed to its callback.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.listeners.HomeState;

import app.mlkit.logging.ScopeProvider;

import app.viewmodel.tasks.MoveFileTask;

import app.utils.CollectionUtils;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class MoveFileClickListener implements View.OnClickListener {
    public final int type;
    public final Adapter owner;
    public final int position;

    public MoveFileClickListener(Adapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Adapter owner = this.owner;
        switch (type) {
            case 0: {
                // Move the selected files into the folder at this position
                FileListAdapter fileListAdapter = (FileListAdapter) owner;
                Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                HomeState state = fileListAdapter.listener;
                // The dialog closes before any check, so it is gone even when the move ends in the
                // error snackbar.
                state.pendingDialog.dismiss();
                HomeActivity activity = state.activity;
                FileAdapter fileAdapter = activity.fileAdapter;
                if (fileAdapter != null) {
                    if (!fileAdapter.getSelectedModels().isEmpty()) {
                        HomeViewModel viewModel = activity.getViewModel();
                        // The destination folder is read from the dialog state's files list at the
                        // position captured for this row.
                        Object item = state.files.get(position);
                        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        FileModel file = (FileModel) item;
                        FileAdapter fileAdapter2 = activity.fileAdapter;
                        if (fileAdapter2 != null) {
                            ArrayList files = fileAdapter2.getSelectedModels();
                            // The selected list is read once here and captured by the task, so
                            // later selection changes do not alter this move.
                            CollectionUtils.launch(ScopeProvider.scopeOf(viewModel), Dispatchers.getIO(), 0, (s, c) -> new MoveFileTask(viewModel, file, files).run((Continuation) c), 2);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
                        throw null;
                    }
                    activity.showErrorSnackbar(activity.getString(R.string.select_file_move));
                    return;
                }
                // A null fileAdapter is reported as an uninitialized Kotlin lateinit property and
                // thrown, rather than skipped.
                Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
                throw null;
            }
            default: {
                ImagePreviewAdapter imagePreviewAdapter = (ImagePreviewAdapter) owner;
                Intrinsics.checkNotNullParameter(imagePreviewAdapter, "this$0");
                // No selection or dialog state is involved on this path; the bitmap is looked up
                // by the stored position.
                imagePreviewAdapter.callback.onItemClick(imagePreviewAdapter.bitmapAt(position));
                return;
            }
        }
    }
}
