/*
 * Builds a share chooser for every page image of the new-document editor and starts it.
 * invokeSuspend walks the view model's cropPoints, turns each page's stored uri into a file and
 * then into a FileProvider content uri, and wraps them all in an ACTION_SEND_MULTIPLE intent. It
 * then switches to the main dispatcher through StartActivityContinuation to launch the chooser.
 * label marks whether that switch already happened, so a resumed body only checks for failure.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import androidx.core.content.FileProvider;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import java.io.File;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Shares the editor's page images (JPG share): a SEND_MULTIPLE chooser with FileProvider
 * uris, started on the main thread once progress is hidden.
 */
public final class ShowProgressSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CreateNewPdfActivity activity;

    public ShowProgressSuspend(CreateNewPdfActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProgressSuspend(this.activity, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowProgressSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Each page's uri names its JPG; CreateNewPdfActivity is left out of the chooser.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Resumed after the main-thread start finished: no page work is redone, and a failure is
        // rethrown.
        if (this.label != 0) {
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(obj);
        CreateNewPdfActivity activity = this.activity;
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object page : activity.getViewModel().cropPoints) {
            // Only the path part of each stored uri is used, so every page must be a local file.
            File file = new File(Uri.parse(((CropPoints) page).getUri()).getPath());
            // The authority is the package name plus .provider and must match the declared
            // FileProvider, or getUriForFile throws.
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
        }
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.file_from_quickscan));
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app read the content uris without a storage permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(share, activity.getString(R.string.label_share_images));
        // Keeps this app's editor out of the chooser's targets.
        chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, new ComponentName[]{new ComponentName(activity, CreateNewPdfActivity.class)});
        // Set before switching threads, so when withContext resumes this body the early return at
        // the top is taken.
        this.label = 1;
        if (BuildersKt.withContext(Dispatchers.getMain(), new StartActivityContinuation(activity, chooser, null), this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
