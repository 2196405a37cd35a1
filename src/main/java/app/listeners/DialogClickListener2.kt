/*
 * Handles two click actions chosen by mode, and the three constructor values are cast to different
 * types in each mode. Mode 0 closes the custom-folder dialog on HomeActivity, hiding the keyboard
 * first; any other mode deletes a page from RearrangePageAdapter. Values of the wrong type throw
 * ClassCastException at the casts.
 */
package app.listeners

import android.app.Dialog
import android.net.Uri
import android.view.View
import app.adapter.PlanImageViewHolder
import app.adapter.RearrangePageAdapter
import app.ui.binding.CustomFolderDialogBinding
import app.utils.AppUtils
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity

class DialogClickListener2(
    private val mode: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val extra: Any?
) : View.OnClickListener {

    private fun onClick(dialogLayoutBinding: CustomFolderDialogBinding, activity: Any?, dialog: Dialog) {
        activity as HomeActivity
        HomeActivity.DEFAULT_MODE
        AppUtils.hideKeyboard(
            activity,
            dialogLayoutBinding.customFolderEt
        )
        dialog.dismiss()
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                onClick(primary as CustomFolderDialogBinding, secondary, extra as Dialog)
            }

            else -> {
                primary as RearrangePageAdapter
                secondary as PlanImageViewHolder
                extra as Uri?
                if (primary.cropPoints.size != 1) {
                    val position = secondary.adapterPosition
                    // adapterPosition is -1 when the holder is unbound, so the range check skips
                    // removal.
                    if (position >= 0 && position < primary.cropPoints.size) {
                        primary.cropPoints.removeAt(position)
                        primary.notifyItemRemoved(position)
                    }
                    // Runs even when nothing was removed, passing the clicked view and a name
                    // computed from extra.
                    primary.callback?.invoke(
                        v!!,
                        f7.wa_2.e(
                            extra!!
                        ).name
                    )
                } else {
                    (primary.context as RearrangePageActivity).showErrorSnackbar(
                        primary.context.getString(
                            R.string.only_one_page_can_not_delete
                        )
                    )
                }
            }
        }
    }
}
