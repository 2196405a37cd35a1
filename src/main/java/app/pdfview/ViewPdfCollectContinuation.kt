/*
 * Handles the view model's UI events for this fragment until collection ends. collectLatest
 * cancels the handling of an event that is still suspended when a newer one arrives. Every branch
 * first dismisses progressDialog if it is showing. Branches that carry a path or uri show the
 * event's errorMessage when that string is empty, and otherwise open, annotate or share the file.
 */
package app.pdfview

import app.listeners.BaseActivity
import com.ralvalin.quick_scan.R
import java.io.File
import kotlinx.coroutines.flow.collectLatest

suspend fun PdfPagesFragment.viewPdfCollectContinuation() {
    viewModel.eventFlow.collectLatest { event ->
        when (event) {
            is UiEvent.ShowErrorDialog -> {
                // ShowErrorDialog shows a snackbar with a fixed message, not a dialog.
                if (progressDialog?.isShowing == true){
                    progressDialog?.dismiss()
                }
                (requireActivity() as BaseActivity).showSuccessSnackbar(getString(R.string.message_access_document_start_photos_settings))
            }
            is UiEvent.ShowErrorSnackbar -> {
                if (progressDialog?.isShowing == true){
                    progressDialog?.dismiss()
                }
                (requireActivity() as BaseActivity).showSuccessSnackbar(event.errMsg!!)
            }

            is UiEvent.OpenIntent -> {
                if (progressDialog?.isShowing == true){
                    progressDialog?.dismiss()
                }
                // An empty path signals failure, and errorMessage must then be non-null for the !!
                // to pass.
                if (event.path.isEmpty()){
                    hideLoading()
                    (requireActivity() as BaseActivity).showSuccessSnackbar(event.errorMessage!!)
                }else{
                    // progressDialog!! requires a dialog to exist here, even though it may have
                    // just been dismissed.
                    requireActivity().startIntent(openPDFFile81(requireContext(), File(event.path),progressDialog!!))
                }
            }
            is UiEvent.OpenAnnotationView -> {
                if (progressDialog?.isShowing == true){
                    progressDialog?.dismiss()
                }
                if (event.uriString.isEmpty()){
                    hideLoading()
                    (requireActivity() as BaseActivity).showSuccessSnackbar(event.errorMessage!!)
                }else{
                    // title must be non-null whenever uriString is not empty, or the !! throws.
                    requireActivity ().startAnnotationActivityForResult(this,event.uriString,event.title!!)
                }
            }

            is UiEvent.SharePDF -> {
                if (progressDialog?.isShowing == true){
                    progressDialog?.dismiss()
                }

                if (event.filePath.isEmpty()){
                    hideLoading()
                    (requireActivity() as BaseActivity).showSuccessSnackbar(event.errorMessage!!)
                }else{
                    sharePdf(event.filePath)
                }
            }

            is UiEvent.ShareImages -> {
                if (progressDialog?.isShowing == true){
                    progressDialog?.dismiss()
                }

                // An empty path takes precedence over noAppFound: its errorMessage is shown even
                // when no app was found.
                if (event.filePath.isEmpty()){
                    hideLoading()
                    (requireActivity() as BaseActivity).showSuccessSnackbar(event.errorMessage!!)
                }
                else if (event.noAppFound)
                {
                    hideLoading()
                    (requireActivity() as BaseActivity).showSuccessSnackbar(getString(R.string.message_no_any_app_found_to_share_documents))
                }
                else{
                    shareImage(event.filePath)
                }
            }
        }
    }
}
