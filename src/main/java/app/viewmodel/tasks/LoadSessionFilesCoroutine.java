/*
 * Fills CreateNewPdfViewModel.originalUris with the session's original image files and puts them
 * in crop order. If no outputFile is set, it is built from cache/Session/Original plus the name
 * held in cropPointsHolder. Each file in that folder is appended as a Uri. When the count then
 * matches cropPointsList, the Uris are re-added in the order of each crop point's uri, matched by
 * file name. The list is not cleared at the start; SetUpPdfFromUriCoroutine clears it before
 * launching this.
 */
package app.viewmodel.tasks;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import app.mlkit.logging.Tasks;
import collections.CollectionSizes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;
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

public final class LoadSessionFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final CreateNewPdfViewModel viewModel;

  public LoadSessionFilesCoroutine(CreateNewPdfViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object object, Continuation completion) {
    return new LoadSessionFilesCoroutine(this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    LoadSessionFilesCoroutine coroutine = (LoadSessionFilesCoroutine) create((CoroutineScope) object, (Continuation) object2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    String string;
    ResultKt.throwOnFailure(object);
    CreateNewPdfViewModel viewModel = this.viewModel;
    if (viewModel.outputFile == null) {
      File file = new File(viewModel.application.getCacheDir(), "Session");
      // Both Session and Session/Original must exist, and the reassignment leaves file pointing at
      // Original.
      if (file.exists() && (file = new File(file, "Original")).exists()) {
        string = (String) viewModel.cropPointsHolder.get();
        if (string != null) {
          // outputFile is set only once a name exists. A null holder value leaves it null, and
          // then nothing is loaded.
          viewModel.outputFile = new File(file, string);
        }
      }
    }
    File file = viewModel.outputFile;
    if (file != null && file.exists()) {
      List list = CollectionUtils.listFiles(new File(file.getAbsolutePath()));
      if (list != null) {
        for (File child : (List<File>) list) {
          // A listed file that no longer exists empties the Uris collected so far, and files after
          // it are still added.
          if (child.exists()) {
            viewModel.originalUris.add(Uri.fromFile(child));
          } else {
            viewModel.originalUris.clear();
          }
        }
      }
    }

    // Reordering needs matching counts, for example 3 crop points and 3 files. Otherwise the
    // listing order stands.
    if (viewModel.cropPointsList.size() == viewModel.originalUris.size()) {
      Iterable iterable = viewModel.originalUris;
      int capacity = Tasks.mapCapacity(CollectionSizes.sizeOrDefault(iterable));
      // File name -> Uri, used to put the files back in crop order
      LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
      for (Object item : iterable) {
        String str_2 = ((Uri) item).toString();
        Intrinsics.checkNotNullExpressionValue(str_2, "toString(...)");
        // This uses the same key rule as the lookup below: the name after the last "/". A later
        // file with the same name replaces the earlier Uri.
        linkedHashMap.put(StringUtils.substringAfterLast(str_2, "/"), item);
      }

      viewModel.originalUris.clear();
      for (CropPoints cropPoints : (ArrayList<CropPoints>) viewModel.cropPointsList) {
        String uri = cropPoints.getUri();

        if (uri != null) {
          Uri match = (Uri) linkedHashMap.get(StringUtils.substringAfterLast(uri, "/"));
          if (match != null) {
            viewModel.originalUris.add(match);
          }
        }
      }
    }

    String str = "ORIGINAL Files: " + viewModel.originalUris.size();
    LogHelper.log(viewModel.logTag, str);
    return Unit.INSTANCE;
  }
}
