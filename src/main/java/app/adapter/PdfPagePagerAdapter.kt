/*
 * Pages through in-memory PDF page bitmaps in a ViewPager, each in a zoomable view. Oversized
 * pages are scaled down before Glide loads them. A ProgressDismissListener built with kind 0
 * dismisses the activity's progress indicator whether the load succeeds or fails.
 */
package app.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.jsibbold.zoomage.ZoomageView
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity
import app.utils.AppUtils
import androidx.viewpager.widget.PagerAdapter as BasePagerAdapter
import app.viewbinding.DetailScreenBinding as FileRepository
import com.bumptech.glide.request.RequestOptions as RequestConfig
import java.util.ArrayList

class PdfPagePagerAdapter(context: EditPdfPagesActivity) : BasePagerAdapter() {
    val context: Context = context
    @JvmField
    val pages: ArrayList<Bitmap> = ArrayList<Bitmap>()

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item
    }

    override fun getCount(): Int = pages.size

    /**
     * -2 is POSITION_NONE. After pages changes and notifyDataSetChanged runs, every page is
     * rebuilt from the list.
     */
    override fun getItemPosition(item: Any): Int = -2

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_display_pdf_page, null)
        val binding = FileRepository.bind(view)
        val dialog: Dialog? = AppUtils.dialog
        var resource: Bitmap = pages.get(position)
        // Pages larger than 2048 px on a side are scaled down, keeping the aspect ratio
        if (resource.height > 2048 || resource.width > 2048) {
            // ratio is height over width. A 3000x1500 page gives 0.5, so width becomes 2048 and
            // height 1024. A 1500x3000 page gives 2.0, so height becomes 2048 and width 2048 / 2.0
            // = 1024. Either way the longer side lands on 2048.
            val ratio: Double = resource.height.toDouble() / resource.width.toDouble()
            val width: Int
            val height: Int
            if (resource.width >= resource.height) {
                width = 2048
                height = (2048 * ratio).toInt()
            } else {
                height = 2048
                width = (2048 / ratio).toInt()
            }
            // Filtering is off, so scaling picks nearest pixels. The bitmap stored in pages keeps
            // its full size, because the scaled copy is only used for this load.
            resource = Bitmap.createScaledBitmap(resource, width, height, false)
        }
        if (resource != null) {
            // Caches on disk with DiskCacheStrategy.ALL and disables GIF animation. The listener
            // dismisses progress after either success or failure.
            Glide.with(context).load(resource)
                .apply(RequestConfig().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, java.lang.Boolean.TRUE)
                .listener(ProgressDismissListener(this, 0))
                .into(binding.zoomImage as ZoomageView)
        }
        container.addView(binding.root as ConstraintLayout)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

}
