/*
 * Chains the home screen's tooltips. Each tooltip is shown with a new UiActionRunnable as its
 * finish callback, so finishing kind 0 shows the gallery tooltip, kind 1 the menu tooltip, and
 * kind 2 refreshes billing. kind picks the step, and payload is the object that step acts on.
 */
package app.listeners

import app.adapter.RearrangePageAdapter
import app.interfaces.TooltipStatusInterface
import app.utils.AppUtils
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity

/**
 * payload is untyped and cast per kind. It must be a HomeActivity for kinds 0 to 2, or the cast in
 * onFinished throws ClassCastException.
 */
class UiActionRunnable(val kind: Int, val payload: Any) : TooltipStatusInterface {
    override fun onFinished() {
        when (kind) {
            // Points at the gallery button, and the id string keys this tooltip in
            // AppUtils.showToolTip.
            0 -> {
                val activity = payload as HomeActivity
                AppUtils.showToolTip(
                    activity,
                    activity.mBinding.btnAddImageFromGallery,
                    activity.resources.getString(R.string.select_pic),
                    activity.resources.getString(R.string.selct_pic_content),
                    "homeGalleryToolTipId",
                    UiActionRunnable(1, activity),
                    null
                )
            }

            // Queues kind 2, so refreshing billing waits until the menu tooltip has finished.
            1 -> {
                val activity = payload as HomeActivity
                AppUtils.showToolTip(
                    activity,
                    activity.mBinding.ivMenu,
                    activity.resources.getString(R.string.label_tooltip_menu_heading),
                    activity.resources.getString(R.string.label_tooltip_menu_body),
                    "homeMenuToolTipId",
                    UiActionRunnable(2, activity),
                    20
                )
            }

            // This is the end of the chain, and no further tooltip is queued.
            2 -> {
                val activity = payload as HomeActivity
                activity.refreshBilling()
            }

            else -> {
                val activity = (payload as RearrangePageAdapter).context as RearrangePageActivity
            }
        }
    }
}

/** The home screen's add-from-gallery button, which the first tooltip points at. */
private val app.ui.binding.HomeFragmentBinding.btnAddImageFromGallery: android.view.View
    get() = fabGallery

/** The home screen's drawer menu button (the toolbar's fourth icon), which the second tooltip points at. */
private val app.ui.binding.HomeFragmentBinding.ivMenu: android.view.View
    get() = iconFour
