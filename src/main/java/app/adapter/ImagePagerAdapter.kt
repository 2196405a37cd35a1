package app.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.jsibbold.zoomage.ZoomageView
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import holders.ViewPair
import androidx.viewpager.widget.PagerAdapter as BasePagerAdapter
import utils.CollectionUtils
import androidx.viewbinding.ViewBindings as ViewFinder
import java.util.ArrayList

class ImagePagerAdapter(val context: Context) : BasePagerAdapter() {
    val items: ArrayList<CropPoints> = ArrayList<CropPoints>()

    /**
     * instantiateItem returns the page view itself, so identity is the right test.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item
    }

    override fun getCount(): Int = items.size

    override fun getItemPosition(item: Any): Int = -2

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent and attached only through addView below.
        val view = inflater.inflate(R.layout.layout_photo_pager, null)
        // Without img_pager, this throws with the resource name of the missing id.
        val binding = ViewFinder.findChildViewById(view, R.id.img_pager) as ZoomageView?
        if (binding == null) {
            val resourceName = view.resources.getResourceName(R.id.img_pager)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val pair = ViewPair(view as ConstraintLayout, binding, 21)
        val res: Uri = Uri.parse(items[position].uri)!!
        CollectionUtils.loadImage(context, res, pair.child as ZoomageView)
        // The view must be in the container before it is returned, since isViewFromObject and
        // destroyItem rely on it.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

}
