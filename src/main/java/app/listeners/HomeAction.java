package app.listeners;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import app.adapter.FilesListAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import reflection.FunctionBase;

import java.util.ArrayList;

/**
 * Step 0 builds the files list adapter. Step 1 (the files' sort button) opens the sort dialog with
 * true, and any other step (the folders' sort button) with false.
 */
public final class HomeAction extends FunctionBase implements Function0 {
    public final int step;
    public final HomeActivity activity;

    /**
     * builds the files list adapter or opens the sort dialog
     *
     * @param activity {@link HomeActivity}
     * @param step {@link Integer}
     */
    public HomeAction(HomeActivity activity, int step) {
        super(0);
        this.step = step;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        HomeActivity activity = this.activity;
        FilesListAdapter listAdapter;
        switch (step) {
            case 0:
                // Clicks go to CallbackHandler kind 0, which asks for a PIN before opening a
                // password-protected file.
                CallbackHandler callbackHandler = new CallbackHandler(0, activity);
                FilesListAdapter adapter = new FilesListAdapter();
                listAdapter = adapter;
                listAdapter.listener = callbackHandler;
                // Both lists start empty and separate.
                listAdapter.files = new ArrayList<>();
                listAdapter.allFiles = new ArrayList<>();
                return listAdapter;
            case 1:
                HomeActivity.showSortDialog(activity, true);
                return Unit.INSTANCE;
            default:
                HomeActivity.showSortDialog(activity, false);
                return Unit.INSTANCE;
        }
    }
}
