/*
 * Coroutine body that shows a loaded file list on HomeActivity. It hides the progress indicator,
 * stops the pull-to-refresh spinner, shows the floating buttons and hands the list to the file
 * adapter. create rebuilds the lambda with the same activity and list, and invoke runs
 * invokeSuspend once without suspending. The activity's mBinding and fileAdapter must already be
 * set; if either is null, the Kotlin helper throws and the list is not shown.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import java.util.List;

import app.adapter.FileAdapter;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.binding.HomeFragmentBinding;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class HomeFileListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final List files;

    public HomeFileListLoader(HomeActivity homeActivity, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
        this.files = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeFileListLoader(this.activity, this.files, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeFileListLoader homeFileListLoader = (HomeFileListLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeFileListLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = HomeActivity.DEFAULT_MODE;
        HomeActivity homeActivity = this.activity;
        boolean z = false;
        homeActivity.setProgressVisible(false);
        HomeFragmentBinding homeFragmentBinding = homeActivity.mBinding;
        if (homeFragmentBinding != null) {
            // Runs whatever the list's size, so an empty result still stops the refresh spinner
            // and shows the buttons.
            homeFragmentBinding.refreshLayout.setRefreshing(false);
            homeActivity.setFabsVisible(true);
            FileAdapter fileAdapter = homeActivity.fileAdapter;
            if (fileAdapter != null) {
                fileAdapter.setFiles(this.files);
                // isFirstLoad ends up equal to isCalledFromFolder: true when the activity was
                // opened from a folder, false otherwise.
                if (homeActivity.isCalledFromFolder) {
                    z = true;
                }
                homeActivity.isFirstLoad = z;
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
