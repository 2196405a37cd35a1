/*
 * Coroutine body that shows loaded folders and files on HomeActivity. It takes the same steps as
 * the files-only loader plus one: after hiding progress, stopping the refresh spinner and showing
 * the floating buttons, it passes the folder list to the folder adapter and then the file list to
 * the file adapter. create rebuilds the lambda with the same activity and both lists, and invoke
 * runs invokeSuspend once without suspending.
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

public final class HomeFolderListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    /**
     * Given to the folder adapter before the files are set. If fileAdapter turns out to be null,
     * the folders are already showing when the exception is thrown.
     */
    public final List folders;
    public final List files;

    public HomeFolderListLoader(HomeActivity homeActivity, List list, List list2, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
        this.folders = list;
        this.files = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.folders;
        List list2 = this.files;
        return new HomeFolderListLoader(this.activity, list, list2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeFolderListLoader homeFolderListLoader = (HomeFolderListLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeFolderListLoader.invokeSuspend(unit);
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
        // mBinding is checked first, so a null binding throws before either adapter is touched.
        if (homeFragmentBinding != null) {
            homeFragmentBinding.refreshLayout.setRefreshing(false);
            homeActivity.setFabsVisible(true);
            homeActivity.getFolderAdapter().setItems(this.folders);
            FileAdapter fileAdapter = homeActivity.fileAdapter;
            if (fileAdapter != null) {
                fileAdapter.setFiles(this.files);
                // isFirstLoad is set to the current value of isCalledFromFolder, the same rule the
                // files-only loader uses.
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
