/*
 * Builds a centered, untitled dialog opened from HomeActivity, with a RenameDialogContentBinding
 * layout that has cancel and confirm buttons. onCreate inflates the binding, creates a
 * NetworkHelper from the stored context and attaches a FeedbackClickListener to each button, told
 * apart by 0 and 1. The lateinit binding and mNetworkHelper stay unset until the dialog's onCreate
 * runs, which happens when it is first shown. showSnackbar shows a short message with a fixed
 * background color, raised above the bottom edge.
 */
package gd

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.RenameDialogContentBinding
import app.listeners.HomeActivityHandler
import app.utils.NetworkHelper
import com.google.android.material.snackbar.Snackbar
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity
import je.l_2

class SupportDialog(context: HomeActivity, listener: HomeActivityHandler) : Dialog(context) {
    lateinit var binding: RenameDialogContentBinding
    lateinit var mNetworkHelper: NetworkHelper
    val mContext: Context
    val mListener: l_2

    init {
        this.mContext = context
        this.mListener = listener
    }

    fun showSnackbar(view: View, str: String) {
        // -1 is Snackbar.LENGTH_SHORT.
        val make = Snackbar.make(view, str, -1)
        val snackbarView = make.view
        val context: Context = this.mContext
        make.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        snackbarView.setBackgroundColor(Color.parseColor("#E41200"))
        // dimen_13dp converted to pixels for the current screen density.
        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.dimen_13dp)
        val layoutParams = snackbarView.layoutParams
        // Throws ClassCastException unless the snackbar view's layout params are
        // FrameLayout.LayoutParams.
        val layoutParams2 = layoutParams as FrameLayout.LayoutParams
        // Lift the snackbar above the bottom edge
        layoutParams2.setMargins(
            layoutParams2.leftMargin,
            layoutParams2.topMargin,
            layoutParams2.rightMargin,
            layoutParams2.bottomMargin + dimensionPixelSize
        )
        snackbarView.layoutParams = layoutParams2
        make.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView below.
        this.requestWindowFeature(1)
        val window = this.window
        if (window != null) {
            // 17 is Gravity.CENTER; ColorDrawable(0) makes the window background transparent, so
            // only the layout's own background shows.
            window.setGravity(17)
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        this.binding = RenameDialogContentBinding.inflate(this.layoutInflater)
        this.setContentView(this.binding.root)
        // Both a back press and a tap outside the dialog dismiss it.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        this.mNetworkHelper = NetworkHelper(this.mContext)
        this.binding.cancelButton
            .setOnClickListener(FeedbackClickListener(this, 0))
        this.binding.confirmButton
            .setOnClickListener(FeedbackClickListener(this, 1))
    }
}
