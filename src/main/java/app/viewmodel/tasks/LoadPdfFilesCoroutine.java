/*
 * Rebuilds ViewPdfViewModel.selectedItems as file Uris for the open PDF's folder, then puts them
 * in page order. It lists the files in the folder named after the current file, under the
 * directory held by deleteHandler. If their count equals the page count, it maps each Uri by its
 * last path segment and re-adds them in the order of each page's uri, dropping any page whose name
 * has no match. When the counts differ, the listing order is kept as is.
 */
package app.viewmodel.tasks;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import app.mlkit.logging.Tasks;
import collections.CollectionSizes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import diagnostics.LogHelper;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import text.StringUtils;
import util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class LoadPdfFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final ViewPdfViewModel viewModel;

  public LoadPdfFilesCoroutine(ViewPdfViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object object, Continuation completion) {
    return new LoadPdfFilesCoroutine(this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    LoadPdfFilesCoroutine coroutine = (LoadPdfFilesCoroutine) create((CoroutineScope) object, (Continuation) object2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    ResultKt.throwOnFailure(object);
    ViewPdfViewModel viewPdfViewModel = this.viewModel;
    FileModel fileModel = viewPdfViewModel.file;
    if (fileModel != null) {
      // The list is cleared once a file is known, so a missing folder leaves it empty rather than
      // holding an earlier listing.
      viewPdfViewModel.selectedItems.clear();
      File file = new File((String) viewPdfViewModel.deleteHandler.getValue(), fileModel.getFileName());
      if (file.exists()) {
        List list = CollectionUtils.listFiles(file);
        if (list != null) {
          for (File child : (List<File>) list) {
            viewPdfViewModel.selectedItems.add(Uri.fromFile(child));
          }
        }
      }
    }

    String str = "ORIGINAL Files: " + viewPdfViewModel.selectedItems.size();
    String str1 = viewPdfViewModel.tag;
    LogHelper.log(str1, str);

    // Reordering runs only with exactly one file per page. For example, 4 pages and 4 files are
    // reordered, while 4 pages and 3 files are not.
    if (viewPdfViewModel.pages.size() == viewPdfViewModel.selectedItems.size()) {
      Iterable iterable = viewPdfViewModel.selectedItems;
      int capacity = Tasks.mapCapacity(CollectionSizes.sizeOrDefault(iterable));
      // File name -> Uri, used to put the files back in page order
      LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
      for (Object item : iterable) {
        String str_2 = ((Uri) item).toString();
        Intrinsics.checkNotNullExpressionValue(str_2, "toString(...)");
        linkedHashMap.put(StringUtils.substringAfterLast(str_2, "/"), item);
      }
      viewPdfViewModel.selectedItems.clear();
      for (CropPoints cropPoints : (ArrayList<CropPoints>) viewPdfViewModel.pages) {
        String uri = cropPoints.getUri();
        if (uri != null) {
          // Pages are matched by file name only, so a page whose uri points at another directory
          // still finds its Uri.
          Uri match = (Uri) linkedHashMap.get(StringUtils.substringAfterLast(uri, "/"));
          if (match != null) {
            viewPdfViewModel.selectedItems.add(match);
            LogHelper.log(str1, "URI " + match);
          }
        }
      }
    }
    return Unit.INSTANCE;
  }
}
