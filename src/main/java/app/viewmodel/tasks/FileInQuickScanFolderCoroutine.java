/*
 * Decides on a coroutine whether folderName may be used for the PDF being viewed. A name equal to
 * the current file's own name is accepted at once. Otherwise the QuickScan directory is found (and
 * created if missing), the view model's folders list is cleared and refilled from it, and the
 * result is true only when the name is absent. The folders list is shared view-model state that is
 * rewritten on each run.
 */
package app.viewmodel.tasks;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import diagnostics.LogHelper;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;

public final class FileInQuickScanFolderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final ViewPdfViewModel viewModel;

  public final String folderName;

  public FileInQuickScanFolderCoroutine(ViewPdfViewModel viewPdfViewModel, String string, Continuation completion) {
    super(2, completion);
    this.viewModel = viewPdfViewModel;
    this.folderName = string;
  }

  @Override
  public final Continuation create(Object object, Continuation completion) {
    return new FileInQuickScanFolderCoroutine(this.viewModel, this.folderName, completion);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    return ((FileInQuickScanFolderCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    ResultKt.throwOnFailure(object);
    ViewPdfViewModel viewPdfViewModel = this.viewModel;
    FileModel fileModel = viewPdfViewModel.file;
    String fileName = fileModel != null ? fileModel.getFileName() : null;
    String str = this.folderName;
    // Keeping the current name counts as allowed, so renaming a file to its own name is not
    // rejected as a duplicate. areEqual also treats two nulls as equal.
    if (Intrinsics.areEqual(fileName, str)) {
      return true;
    }
    Context context = viewPdfViewModel.application;
    Intrinsics.checkNotNullParameter(context, "context");

    // External app storage may be null, and internal files storage is used then.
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
    ArrayList folders = viewPdfViewModel.folders;
    // The list is cleared before the scan so that it reflects only this directory's folders.
    folders.clear();
    viewPdfViewModel.collectFolderNames(absolutePath);
    LogHelper.log(viewPdfViewModel.tag, "Total SoCalled Folder: " + folders.size());
    // Returns true when no folder carries the name. For example, "Notes" against folders [Bills]
    // gives true.
    return !folders.contains(str);
  }
}
