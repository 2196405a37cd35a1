package app.listeners;

import android.app.Dialog;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on one row of the sort dialog: kind 0, 1 and 2 save "byName", "byDate" and "bySize" as the
 * order of the documents (forFiles) or of the folders, then the list reloads and is sorted again.
 */
public final class HomeSortTask implements Function0<Object> {
    public final int kind;
    public final Dialog dialog;
    public final HomeActivity activity;
    public final boolean forFiles;

    public HomeSortTask(int kind, Dialog dialog, HomeActivity activity, boolean forFiles) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.forFiles = forFiles;
    }

    @Override
    public final Object invoke() {
        String order = this.kind == 0 ? "byName" : this.kind == 1 ? "byDate" : "bySize";
        this.dialog.dismiss();
        if (this.forFiles) {
            this.activity.getPreferenceManager().setSortTime(order);
        } else {
            this.activity.getPreferenceManager().setFolderSort(order);
        }
        this.activity.loadFiles(false);
        return Unit.INSTANCE;
    }
}
