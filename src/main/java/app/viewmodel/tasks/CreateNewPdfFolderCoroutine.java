/*
 * Checks on a coroutine whether a folder name is still free for a new PDF. It finds the app's
 * QuickScan directory and creates it if needed. It then has the view model refill its folderNames
 * list from that directory, and answers true only if folderName is not among them. folderNames is
 * shared view-model state that is cleared and rebuilt on each run.
 */
package app.viewmodel.tasks;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import diagnostics.LogHelper;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;

public final class CreateNewPdfFolderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final CreateNewPdfViewModel viewModel;

  public final String folderName;

  public CreateNewPdfFolderCoroutine(CreateNewPdfViewModel viewModel, String string, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.folderName = string;
  }

  @Override
  public final Continuation create(Object object, Continuation completion) {
    return new CreateNewPdfFolderCoroutine(this.viewModel, this.folderName, completion);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    return ((CreateNewPdfFolderCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    ResultKt.throwOnFailure(object);
    CreateNewPdfViewModel viewModel = this.viewModel;
    Context context = viewModel.application;
    Intrinsics.checkNotNullParameter(context, "context");

    // External app storage may be null, and internal files storage is used in that case.
    File file = context.getExternalFilesDir(null);
    if (file == null) {
      file = context.getFilesDir();
    }
    if (!file.exists()) {
      file.mkdirs();
    }
    File file_2 = new File(file, "QuickScan");
    if (!file_2.exists()) {
      file_2.mkdirs();
    }
    String absolutePath = file_2.getAbsolutePath();
    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
    ArrayList arrayList = viewModel.folderNames;
    // The list is cleared first, so it holds only the names gathered by the scan below.
    arrayList.clear();
    viewModel.collectFolderNames(absolutePath);
    LogHelper.log(viewModel.logTag, "Total Folders: " + arrayList.size());
    // XOR with true negates the contains check. For example, folderName "Bills" with folders
    // [Bills, Notes] gives false, which means the name is taken.
    return Boolean.valueOf(arrayList.contains(this.folderName) ^ true);
  }
}
