/*
 * Turns an ActivityResult into an update of the owner fragment, choosing one of six branches by
 * the index fixed at construction. accept is the callback entry point and passes every result to
 * handleResult. Each branch reads the returned Intent and then does one or more of these: updates
 * the owner's ViewPdfViewModel (selectedItems, pages, file list), shows a snackbar on the host
 * BaseActivity, or starts a coroutine on the IO dispatcher. Index 3 is the handler
 * PdfOptionClickListener registers when it launches RearrangePageActivity, so that branch reads
 * back the ORIGINAL_URIS and CROP_POINTS extras sent there.
 */
package app.pdfview;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;

import app.listeners.BaseActivity;

import app.mlkit.logging.ScopeProvider;

import app.viewmodel.tasks.PickImagesCoroutine;
import app.viewmodel.tasks.RenameFileCoroutine;

import j7.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;

public final class ActivityResultHandler implements ui.insets.ResultCallback  {

    /**
     * Branch selector: 0 purchase reason, 1 reload, 2 image updated, 3 rearranged pages, 4
     * captured pages, and any other value picks images from the result Intent.
     */
    public final int index;

    public final PdfPagesFragment owner;

    public ActivityResultHandler(PdfPagesFragment fragment, int i) {
        this.index = i;
        this.owner = fragment;
    }

    /**
     * Every index takes the same path here, so the index only matters inside handleResult.
     */
    @Override
    public final void accept(Object result) {
        // The cast throws ClassCastException if result is not a ActivityResult.
        switch(index) {
            case 0: {
                this.handleResult((ActivityResult) result);
                return;
            }
            case 1: {
                this.handleResult((ActivityResult) result);
                return;
            }
            case 2: {
                this.handleResult((ActivityResult) result);
                return;
            }
            case 3: {
                this.handleResult((ActivityResult) result);
                return;
            }
            case 4: {
                this.handleResult((ActivityResult) result);
                return;
            }
            default: {
                this.handleResult((ActivityResult) result);
                return;
            }
        }
    }

    /**
     * Each branch first rejects a null result. Every branch except index 0 then acts only when the
     * result code is -1, the platform's RESULT_OK. pointsList stays null unless a CROP_POINTS list
     * with at least one element arrives, which is how empty lists are skipped.
     */
    public final void handleResult(ActivityResult result) {
        ArrayList pointsList = null;
        switch(this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(result, "result");
                Intent data = result.getData();
                if (data != null) {

                    // Only an Intent carrying PURCHASE_REASON is read, and the reason string
                    // itself becomes the snackbar text.
                    Intent validData = data.hasExtra( "PURCHASE_REASON") ? data : null;

                    if(validData != null) {

                        String purchase_reason = validData.getStringExtra( ("PURCHASE_REASON"));

                        if(purchase_reason != null) {

                            int defaultPage;

                            // Both outcomes show the same reason text. RESULT_OK chooses the
                            // success style, and any other code, including cancellation, chooses
                            // the error style.
                            if(result.getResultCode() == -1) {

                                defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                                BaseActivity baseActivity = ((BaseActivity) this.owner.requireActivity());
                                baseActivity.showSuccessSnackbar(purchase_reason);

                            } else {

                                defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                                BaseActivity baseActivity = ((BaseActivity) this.owner.requireActivity());
                                baseActivity.showErrorSnackbar(purchase_reason);
                            }


                        }
                    }
                }

                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(result, "result");
                // Non-OK results are dropped. On RESULT_OK the Intent is not read, and loadFiles
                // is the only action.
                ActivityResult okResult = result.getResultCode() == -1 ? result : null;
                if(okResult != null) {

                    int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                    owner.getViewModel().loadFiles();
                }

                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(result, "result");
                ActivityResult okResult = result.getResultCode() == -1 ? result : null;
                if(okResult != null) {

                    int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                    BaseActivity baseActivity = ((BaseActivity) this.owner.requireActivity());
                    baseActivity.showSuccessSnackbar(this.owner.getString(R.string.image_updated_success));

                    this.owner.getViewModel().loadFiles();
                }

                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(result, "result");
                if(result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // Both extras must be present; with only one of them, nothing in this branch
                    // runs.
                    if(data != null && data.hasExtra("ORIGINAL_URIS") && data.hasExtra("CROP_POINTS")) {
                        ArrayList images;

                        int sdkVersion = Build.VERSION.SDK_INT;


                        // On API 33 and above the typed getters in intents.IntentExtras are used. Older
                        // releases use the untyped Intent getters.
                        if (sdkVersion >= 33) {

                            images = intents.IntentExtras.getOriginalUris(data);

                        } else {
                            images = data.getParcelableArrayListExtra("ORIGINAL_URIS");
                        }

                        // A missing or empty URI list leaves selectedItems as it was, and a
                        // non-empty list replaces it. Example: 3 returned URIs become the new
                        // selectedItems even if the crop points turn out to be empty.
                        if (images != null) {

                            if (images.isEmpty()) {
                                images = null;
                            }

                            if (images != null) {

                                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                                this.owner.getViewModel().selectedItems = images;
                            }
                        }

                        Serializable serializable;

                        if (sdkVersion >= 33) {

                            serializable = intents.IntentExtras.getCropPointsList(data);

                        } else {

                            Serializable serializableExtra = data.getSerializableExtra("CROP_POINTS");

                            // A CROP_POINTS value of any type other than ArrayList is treated as
                            // absent.
                            serializable = (ArrayList)(serializableExtra instanceof ArrayList ? serializableExtra : null);
                        }

                        ArrayList cropPoints = (ArrayList) serializable;

                        if (cropPoints != null) {

                            if (!cropPoints.isEmpty()) {

                                pointsList = cropPoints;

                            }

                            // pages is cleared before addPages is given the returned list, so
                            // earlier pages are not kept next to it.
                            if (pointsList != null) {

                                logging.Logger2 loggerInstance = logging.CompositeLogger.logger;

                                logging.Logger2.log(this.owner.logTag, "After Rearrange: " + pointsList.size());

                                ViewPdfViewModel viewModel = this.owner.getViewModel();

                                ArrayList pagesList = viewModel.pages;

                                pagesList.clear();

                                viewModel.addPages((pointsList));

                                FileModel file = this.owner.getViewModel().file;

                                // RenameFileCoroutine is launched only when a file is loaded, on
                                // the IO dispatcher in the view model's scope, with the file's
                                // current name, the file and true. Without a file, the new pages
                                // are only held in the view model.
                                if (file != null) {

                                    ViewPdfViewModel renameModel = this.owner.getViewModel();

                                    String name = file.getFileName();

                                    // Throws if getFileName returned null, before any coroutine
                                    // starts.
                                    Intrinsics.checkNotNullParameter(name, "fileName");

                                    CollectionUtils.launch(ScopeProvider.scopeOf(renameModel), Dispatchers.getIO(), 0,
                                            new RenameFileCoroutine(renameModel, name, file, true, null), 2);
                                }
                            }
                        }
                    }
                }

                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(result, "result");
                if(result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // Only CROP_POINTS is needed here, and selectedItems is left untouched.
                    if(data != null && data.hasExtra("CROP_POINTS")) {
                        Serializable serializable;
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = intents.IntentExtras.getCropPointsList(data);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("CROP_POINTS");
                            serializable = (ArrayList)(serializableExtra instanceof ArrayList ? serializableExtra : null);
                        }

                        ArrayList cropPoints = (ArrayList)serializable;
                        if(cropPoints != null) {
                            if(!cropPoints.isEmpty()) {
                                pointsList = cropPoints;
                            }

                            if(pointsList != null) {
                                logging.Logger2 loggerInstance = logging.CompositeLogger.logger;
                                logging.Logger2.log(this.owner.logTag, "CAPTURED IMAGES: " + pointsList.size());
                                // Unlike index 3, pages is not cleared first, so the captured
                                // points are added to the existing ones before
                                // PdfPagesFragment.refreshPages is called on the owner.
                                this.owner.getViewModel().addPages((pointsList));

                                PdfPagesFragment.refreshPages(this.owner);
                            }
                        }
                    }
                }

                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(result, "result");
                if(result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // The whole result Intent is handed to PickImagesCoroutine, launched on the IO
                    // dispatcher in the view model's scope. A null Intent is ignored.
                    if(data != null) {

                        int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                        ViewPdfViewModel vm = owner.getViewModel();

                        CollectionUtils.launch(ScopeProvider.scopeOf(vm), Dispatchers.getIO(), 0,
                                new PickImagesCoroutine(vm, data, null), 2);

                    }
                }

                return;
            }
        }
    }
}
