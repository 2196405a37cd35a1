/*
 * Routes four two-argument callbacks, chosen by kind, through one Function2 whose target is cast
 * to a different type per kind. Kind 0 opens a home-screen folder, asking for its PIN first when
 * the model has a non-empty password. Kind 1 removes a page uri from the rearrange view model by
 * file name. Kind 2 turns a file error handler's TERMINATE answer into a thrown
 * FileSystemException. Any other kind folds a coroutine context element into a count while
 * checking that a flow collector emits from its own coroutine.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.internal.ScopeCoroutine;
import app.dialogs.PasswordDialogController;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlin.jvm.functions.Function2;
import kotlin.io.OnErrorAction;
import kotlin.io.FileSystemException;
import androidx.core.net.UriKt;
import kotlin.Unit;
import reflection.FunctionBase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class CallbackHandler extends FunctionBase implements Function2 {
    /**
     * Decides which branch of invoke runs and so which type target and both arguments must have; a
     * mismatched pair fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * two argument callback selected by kind
     * @param kind {@link Integer}
     * @param target object the callback works on
     */
    public CallbackHandler(int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Object p1Typed = p1;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) p1Typed, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter((FileModel) p2, "fileModel");
                HomeActivity activity = (HomeActivity) target;
                FileModel model = (FileModel) p2;
                String pin = model.getPassword();
                // An empty password means the folder is not protected and opens straight away.
                if (pin.length() > 0) {
                    PasswordDialogController dialogController = new PasswordDialogController(activity);
                    dialogController.show(new PinDialogCallback(pin, dialogController, activity, model, 0), true, false);
                } else {
                    activity.openFolder(model);
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) p1Typed, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter((String) p2, "fileName");
                RearrangePageActivity activity2 = (RearrangePageActivity) target;
                ArrayList<Uri> uriList = activity2.getViewModel().uris;
                // An empty list is treated like no list, so nothing is searched or removed.
                if (uriList.isEmpty()) {
                    uriList = null;
                }
                Uri foundUri = null;
                if (uriList != null) {
                    // only a single uri with that file name is removed
                    Uri match = null;
                    boolean found = false;
                    boolean duplicate = false;
                    Iterator<Uri> it = uriList.iterator();
                    while (it.hasNext()) {
                        Uri uri = it.next();
                        // Only the last path segment is compared, and UriKt.toFile throws for a
                        // uri whose scheme is not file.
                        if (!Intrinsics.areEqual(UriKt.toFile(uri).getName(), p2)) {
                            continue;
                        }
                        if (found) {
                            duplicate = true;
                            break;
                        }
                        match = uri;
                        found = true;
                    }
                    // A name that matches two or more uris is ambiguous and nothing is removed;
                    // with uris for a.jpg, b.jpg and a.jpg and fileName a.jpg, the second match
                    // sets duplicate and the loop stops.
                    if (found && !duplicate) {
                        foundUri = match;
                    }
                }
                if (foundUri != null) {
                    activity2.getViewModel().uris.remove(foundUri);
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((File) p1Typed, "f");
                Intrinsics.checkNotNullParameter((IOException) p2, "e");
                // A TERMINATE result from the handler aborts by throwing FileSystemException for
                // the file; any other result continues.
                if (((Function2) target).invoke((File) p1Typed, (IOException) p2) == OnErrorAction.TERMINATE) {
                    throw sneakyThrow(new FileSystemException((File) p1Typed, null, null));
                }
                return Unit.INSTANCE;
            default:
                // In this branch p1 is the running count and p2 is one element of the emitting
                // context.
                int count = ((Number) p1Typed).intValue();
                Element element = (Element) p2;
                Key key = element.getKey();
                // This is the element under the same key in the context the collector was created
                // with; it is null when that context has no such key.
                Element job = ((SafeCollector) target).collectContext.get(key);
                // For the Job key, identity is not required, because emission may run inside scope
                // coroutines nested under the collecting coroutine.
                if (key == Job.Key) {
                    Job coroutine = (Job) job;
                    Job child = (Job) element;
                    Job emissionParent = null;
                    // walk up through scope coroutines to the job that really emits
                    while (child != null) {
                        // The walk stops at the collecting job itself or at the first job that is
                        // not a ScopeCoroutine; a scope coroutine with no parent handle ends it
                        // with null.
                        if (child == coroutine || !(child instanceof ScopeCoroutine)) {
                            emissionParent = child;
                            break;
                        }
                        ChildHandle handle = ((JobSupport) child).getParentHandle$kotlinx_coroutines_core();
                        if (handle != null) {
                            child = handle.getParent();
                            continue;
                        }
                        child = null;
                    }
                    if (emissionParent != coroutine) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + coroutine + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A Job adds one to the count only when the collector's context has a job;
                    // with none there, the count passes through unchanged.
                    return coroutine != null ? count + 1 : count;
                }
                // Any other element must be the very same instance as in the collecting context;
                // for example, count 2 with the same dispatcher gives 3, and a different
                // dispatcher gives Integer.MIN_VALUE.
                return element != job ? Integer.MIN_VALUE : count + 1;
        }
    }

    // lets a checked exception pass through a method that does not declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
