/*
 * Checks on a coroutine, for the home screen, whether a new folder name is unused. It makes sure
 * the QuickScan directory exists under external app storage, or under internal storage if external
 * is unavailable. It then clears and refills HomeViewModel.folders through collectFolderNames,
 * logs the count, and returns true when folderName is not in the list.
 */
package app.viewmodel.tasks;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import diagnostics.LogHelper;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;

public final class HomeFolderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final HomeViewModel viewModel;

  public final String folderName;

  public HomeFolderCoroutine(HomeViewModel homeViewModel, String string, Continuation completion) {
    super(2, completion);
    this.viewModel = homeViewModel;
    this.folderName = string;
  }

  @Override
  public final Continuation create(Object object, Continuation completion) {
    return new HomeFolderCoroutine(this.viewModel, this.folderName, completion);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    return ((HomeFolderCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    ResultKt.throwOnFailure(object);
    HomeViewModel homeViewModel = this.viewModel;
    Context context = homeViewModel.application;
    Intrinsics.checkNotNullParameter(context, "context");

    File file = context.getExternalFilesDir(null);
    if (file == null) {
      file = context.getFilesDir();
    }
    if (!file.exists()) {
      file.mkdirs();
    }
    // Subfolders of this directory are the folders compared against, and mkdirs creates both
    // levels on first use.
    File file_2 = new File(file, "QuickScan");
    if (!file_2.exists()) {
      file_2.mkdirs();
    }
    String absolutePath = file_2.getAbsolutePath();
    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
    ArrayList arrayList = homeViewModel.folders;
    // The list is cleared first so that it holds only the result of the scan below.
    arrayList.clear();
    homeViewModel.collectFolderNames(absolutePath);
    LogHelper.log("HomeViewModel", "Total Folders: " + arrayList.size());
    // XOR with true negates the check, so true means the name can be used.
    return Boolean.valueOf(arrayList.contains(this.folderName) ^ true);
  }
}
