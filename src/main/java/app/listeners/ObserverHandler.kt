package app.listeners

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialogs.PasswordDialogController
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The new-document editor's LiveData observers, one kind per view-model holder (see
 * CreateNewPdfActivity.onCreate): 0 OCR text file to share, 1 import error, 2 PDF to share,
 * 3 page removed or session discarded, 4 recognised text, 5 document saved, 6 pages changed,
 * 7 error message, 8 pages imported (true) or an encrypted PDF that needs its password (Uri).
 */
class ObserverHandler(private val activity: CreateNewPdfActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as? String)?.let { path ->
                activity.dismissProgress()
                activity.lifecycleScope.launch(Dispatchers.IO) { shareFile(activity, path) }
            }
            1, 7 -> (value as? String)?.let { message ->
                activity.dismissProgress()
                activity.showErrorSnackbar(message)
            }
            2 -> (value as? String)?.let { path ->
                activity.lifecycleScope.launch(Dispatchers.IO) { sharePdf(activity, path) }
            }
            3 -> (value as? Pair<*, *>)?.let { (removed, discarded) ->
                activity.dismissProgress()
                // The last page went with the session: nothing is left to edit.
                if (discarded == true) {
                    activity.finish()
                } else if (removed == true) {
                    CreateNewPdfActivity.reloadPages(activity)
                } else {
                    activity.showErrorSnackbar(activity.getString(R.string.not_able_to_delete_file))
                }
            }
            4 -> (value as? Pair<*, *>)?.let { (found, text) ->
                activity.isOcrPending = false
                activity.binding.pbOcrLoading.visibility = View.GONE
                activity.binding.tvOcrTitle.text = text as? CharSequence
                activity.ocrResult = if (found == true) text.toString() else ""
            }
            5 -> if (value == true) {
                // Home reloads its list on this result.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            6 -> if (value == true) {
                activity.dismissProgress()
                CreateNewPdfActivity.reloadPages(activity)
            }
            8 -> when (value) {
                true -> {
                    activity.dismissProgress()
                    // A filter rewrites the shown page in place (the page count is unchanged):
                    // it is redrawn where it is; added pages move the pager to the last one.
                    if (activity.pagerAdapter.items.size == activity.getViewModel().cropPoints.size) {
                        activity.pagerAdapter.notifyDataSetChanged()
                    } else {
                        CreateNewPdfActivity.reloadPages(activity)
                    }
                }
                is Uri -> {
                    activity.dismissProgress()
                    val passwordDialog = PasswordDialogController(activity)
                    passwordDialog.showPasswordDialog(PdfPasswordCallback(passwordDialog, activity, value))
                }
            }
        }
    }
}
