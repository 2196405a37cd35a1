/*
 * Prepares CreateNewPdfViewModel for a PDF built from an existing image Uri, then starts loading
 * its files. If the Uri's path names an existing file, its parent folder becomes tempFile and that
 * folder's last path segment becomes the document title in cropPointsHolder. In every case
 * originalUris is cleared and LoadSessionFilesCoroutine is launched on the IO dispatcher in the
 * view model's scope, without waiting for it to finish.
 */
package app.viewmodel.tasks;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import app.mlkit.logging.ScopeProvider;
import app.utils.AppUtils;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import text.StringUtils;
import util.CollectionUtils;

import java.io.File;
import java.util.List;

public final class SetUpPdfFromUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Uri uri;

  public final CreateNewPdfViewModel viewModel;

  public SetUpPdfFromUriCoroutine(Uri uri, CreateNewPdfViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.uri = uri;
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object object, Continuation completion) {
    return new SetUpPdfFromUriCoroutine(this.uri, this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    SetUpPdfFromUriCoroutine coroutine = (SetUpPdfFromUriCoroutine) create((CoroutineScope) object, (Continuation) object2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    ResultKt.throwOnFailure(object);
    Uri uri = this.uri;
    String parent = null;
    if (uri != null) {
      String path = uri.getPath();
      if (path != null) {
        File file = new File(path);
        // A path that does not exist gives no parent, so tempFile and the title stay unchanged.
        if (!file.exists()) {
          file = null;
        }
        if (file != null) {
          parent = file.getParent();
        }
      }
    }
    CreateNewPdfViewModel viewModel = this.viewModel;
    if (parent != null) {
      viewModel.tempFile = new File(parent);
      List docTitle = StringUtils.split(parent, new String[]{"/"});
      String title;
      // A parent such as /data/x/MyDoc splits into segments ending in MyDoc. A single segment
      // falls back to "Doc " plus a timestamp.
      if (!docTitle.isEmpty() && docTitle.size() > 1) {
        title = (String) docTitle.get(docTitle.size() - 1);
      } else {
        title = "Doc ".concat(AppUtils.currentTimestamp());
      }

      viewModel.cropPointsHolder.update(title);
    }
    // originalUris is cleared here because LoadSessionFilesCoroutine only appends to it.
    viewModel.originalUris.clear();
    CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel), Dispatchers.getIO(), 0, new LoadSessionFilesCoroutine(viewModel, null), 2);
    return Unit.INSTANCE;
  }
}
