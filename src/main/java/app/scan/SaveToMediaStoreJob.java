package app.scan;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.CompositeLogger;
import logging.Logger2;
import data.FileRepository;
import app.utils.ErrorResult;
import app.utils.SuccessResult;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import utils.CollectionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.List;

public final class SaveToMediaStoreJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileModel $item;
    public final FileRepository this$0;
    /**
     * Holds the scope given to create; invokeSuspend reads it back as a CoroutineScope.
     */
    public Object scope;

    public SaveToMediaStoreJob(
            FileRepository fileRepository,
            FileModel fileModel,
            Continuation continuation) {
        super(2, continuation);
        this.$item = fileModel;
        this.this$0 = fileRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveToMediaStoreJob saveToMediaStoreJob = new SaveToMediaStoreJob(
                this.this$0, this.$item, continuation);
        saveToMediaStoreJob.scope = obj;
        return saveToMediaStoreJob;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveToMediaStoreJob) create(coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        try {
            File file = new File(this.$item.getFilePath());
            // A null child list skips all inserts and yields success.
            List<File> listChildren = CollectionUtils.listChildren(file);
            boolean bl = false;
            if (listChildren != null) {
                for (File file2 : listChildren) {
                    String fileName = file2.getName();
                    String filePath = file2.getAbsolutePath();
                    FileInputStream fileInputStream = new FileInputStream(filePath);
                    // The MIME type comes from the path's extension: photo.jpg gives image/jpeg.
                    // An unknown or missing extension gives null, and the row is inserted without
                    // a type.
                    String fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", mimeType);
                    // Each copy lands in DCIM, then in a folder named by the app_name string, then
                    // in one named after the document; a document named scan_1 goes to DCIM/<app
                    // name>/scan_1.
                    contentValues.put("relative_path", Environment.DIRECTORY_DCIM + "/"
                            + ((Application) this.this$0.application).getString(R.string.app_name)
                            + "/" + this.$item.getFileName());

                    ContentResolver contentResolver =
                            ((Application) this.this$0.application).getContentResolver();
                    // A null resolver throws NullPointerException here, and the outer catch turns
                    // it into an ErrorResult.
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                    // When insert returns null, that file is skipped and the run is marked failed,
                    // but later files are still tried.
                    Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (uri == null) {
                        bl = true;
                        fileInputStream.close();
                        continue;
                    }
                    OutputStream outputStream;
                    try {
                        // If opening the stream throws, the input is closed and the exception
                        // leaves the loop for the outer catch.
                        outputStream = contentResolver.openOutputStream(uri);
                    } catch (Exception e) {
                        fileInputStream.close();
                        throw e;
                    }
                    // A null stream is handled like a null uri: the run is flagged, the input is
                    // closed and the loop goes on to the next file.
                    if (outputStream == null) {
                        bl = true;
                        com.bumptech.glide.d_2.r(outputStream, null);
                        fileInputStream.close();
                        continue;
                    }
                    try {
                        byte[] buffer = new byte[4096];
                        int bytesRead;
                        // Copies in 4096-byte chunks until read returns -1.
                        while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                        outputStream.flush();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            com.bumptech.glide.d_2.r(outputStream, th);
                            fileInputStream.close();
                            throw th2;
                        }
                    }
                    com.bumptech.glide.d_2.r(outputStream, null);
                    fileInputStream.close();
                }
                // Any skipped file makes the result an ErrorResult with the repository's
                // fallbackError, even if the other files were published.
                if (bl) {
                    return new ErrorResult(100, (String) this.this$0.fallbackError);
                }
            }
            return new SuccessResult(Boolean.TRUE);
        } catch (Exception e) {
            Logger2 logger = CompositeLogger.logger;
            Logger2.log(
                    (String) this.this$0.tag,
                    e.getMessage() != null ? e.getMessage() : "");
            // When the exception has no message, the fallbackError text is used.
            String error = e.getMessage() != null ? e.getMessage() : (String) this.this$0.fallbackError;
            return new ErrorResult(100, error);
        }
    }
}
