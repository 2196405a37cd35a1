/*
 * Shows each CropPoints entry as a thumbnail in a RecyclerView, with an ivDelete icon per row. The
 * caller fills the public cropPoints list and notifies the adapter, and getItemCount reads its
 * size. For each row, onBindViewHolder parses the entry's uri string into a Uri, loads it through
 * CollectionUtils and wires the icon click with that same Uri. The constructor only accepts a
 * RearrangePageActivity, which is why the Activity cast during binding holds.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.CollectionUtils
import app.listeners.CallbackHandler as ActivityLambda
import app.listeners.DialogClickListener2
import app.listeners.UiActionRunnable
import app.utils.AppUtils
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity
import je.p_2

class RearrangePageAdapter(
    mContext: RearrangePageActivity,
    callback: ActivityLambda
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = mContext
    val callback: ActivityLambda = callback
    @JvmField
    val cropPoints: ArrayList<CropPoints> = ArrayList()

    override fun getItemCount(): Int {
        return cropPoints.size
    }

    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, i: Int) {
        val planImageViewHolder = baseViewHolder as PlanImageViewHolder
        // The Uri parsed here is also captured by the click listener below, so each click refers
        // to the entry bound at this position.
        val parse = Uri.parse((cropPoints[i] as CropPoints).uri)
        CollectionUtils.loadImage(
            context,
            parse,
            planImageViewHolder.planIcon as ImageView
        )
        // The first page anchors the one-time tooltip
        if (i == 0) {
            val activity = context as Activity
            // Runs on every bind of position 0, including rebinds after scrolling; whether the
            // tooltip appears again is left to AppUtils.showToolTip and the string key passed to
            // it.
            AppUtils.showToolTip(
                activity,
                planImageViewHolder.planIcon as View,
                activity.resources.getString(R.string.arrange_pages),
                activity.resources.getString(R.string.arrange_pages_tt_content),
                "Re-ArrangeListToolTipss",
                UiActionRunnable(3, this),
                null
            )
        }
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        planImageViewHolder.checkIcon.setOnClickListener(
            DialogClickListener2(1, this, planImageViewHolder, parse)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        val inflate = (context.getSystemService("layout_inflater") as LayoutInflater)
            .inflate(R.layout.layout_rearrange_image, parent, false)
        val planImageViewHolder = PlanImageViewHolder(inflate)
        // The holder's views are assigned after construction and must be set here before
        // onBindViewHolder reads them.
        planImageViewHolder.planIcon = inflate.findViewById<View>(R.id.imgView) as ImageView
        planImageViewHolder.checkIcon = inflate.findViewById<View>(R.id.ivDelete) as ImageView
        return planImageViewHolder
    }
}
