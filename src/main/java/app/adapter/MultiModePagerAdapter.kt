package app.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.IntroItemBinding
import app.listeners.BaseActivity
import app.viewbinding.DetailScreenBinding
import com.jsibbold.zoomage.ZoomageView
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.model.objects.Introducation

/**
 * Pager adapter with two modes: 0 shows introduction slides, 1 shows zoomable page previews.
 */
class MultiModePagerAdapter : PagerAdapter {
    /**
     * Fixed by the constructor used: 0 for intro slides, 1 for page previews. In mode 0 items must
     * hold Introducation and in mode 1 CropPoints, or the casts in instantiateItem throw
     * ClassCastException.
     */
    val mode: Int
    val context: Context
    val items: ArrayList<Any>

    constructor(context: Context, items: ArrayList<Any>) : super() {
        this.mode = 0
        this.context = context
        this.items = items
    }

    /**
     * Preview mode starts with an empty list, so getCount is 0 until entries are added to items.
     */
    constructor(context: BaseActivity) : super() {
        this.mode = 1
        this.context = context
        this.items = ArrayList<Any>()
    }

    /**
     * obj is the root view that instantiateItem returned. Mode 0 also requires the container to be
     * a ViewPager.
     */
    override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
        when (mode) {
            0 -> (container as ViewPager).removeView(obj as View)
            else -> container.removeView(obj as View)
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    // POSITION_NONE: pages are rebuilt whenever the data set changes
    override fun getItemPosition(obj: Any): Int {
        return -2
    }

    /**
     * Inflating with a null parent means the layout_* attributes of the layout root are ignored.
     * The view gets default params when it is added to the container.
     */
    override fun instantiateItem(container: ViewGroup, i: Int): Any {
        when (mode) {
            0 -> {
                val layoutInflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val inflate =
                    layoutInflater.inflate(R.layout.item_introduction_slider, null as ViewGroup?)
                val bind = IntroItemBinding.bind(inflate)
                bind.iconImage.setImageResource((items[i] as Introducation).drawable)
                bind.descriptionText.setText((items[i] as Introducation).content)
                bind.titleText.setText((items[i] as Introducation).subContent)
                container.addView(bind.root)
                // Returns the same view that was added, so the identity check in isViewFromObject
                // can match it.
                return inflate
            }
            else -> {
                val layoutInflater2 =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val inflate2 = layoutInflater2.inflate(
                    R.layout.item_display_pdf_page,
                    null as ViewGroup?
                )
                val bind2 = DetailScreenBinding.bind(inflate2)
                com.bumptech.glide.Glide.with(context).load(
                    Uri.parse(
                        (
                                items[i] as CropPoints
                                ).uri
                    )
                ).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, java.lang.Boolean.TRUE)
                    .listener(ProgressDismissListener(this, 1))
                    .into(bind2.zoomImage as ZoomageView)
                container.addView(bind2.root as ConstraintLayout)
                return inflate2
            }
        }
    }

    /**
     * Pages are keyed by their root view, so only reference identity links a view to its page.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
