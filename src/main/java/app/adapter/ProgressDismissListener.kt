/*
 * A Glide RequestListener that dismisses the owning activity's progress indicator when an image
 * load ends, in success or failure. kind decides how owner is cast: 0 means a PdfPagePagerAdapter,
 * and any other value means an ImageListPagerAdapter. In both cases the adapter's context must be
 * a BaseActivity, or the cast throws.
 */
package app.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import androidx.viewpager.widget.PagerAdapter as BasePagerAdapter
import com.bumptech.glide.request.RequestListener as LoadListener
import app.listeners.BaseActivity
import app.adapter.MultiModePagerAdapter as ImageListPagerAdapter
import com.bumptech.glide.request.target.Target as LoadTarget

class ProgressDismissListener : LoadListener<Drawable> {
    val owner: BasePagerAdapter
    val kind: Int

    constructor(owner: BasePagerAdapter, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: LoadTarget<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                val adapter = owner as PdfPagePagerAdapter
                (adapter.context as BaseActivity).dismissProgress()
                // Returning false leaves the result to Glide's default handling, so the image is
                // still set on the target.
                return false
            }
            else -> {
                val adapter = owner as ImageListPagerAdapter
                (adapter.context as BaseActivity).dismissProgress()
                return false
            }
        }
    }

    override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: LoadTarget<Drawable>, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                val adapter = owner as PdfPagePagerAdapter
                (adapter.context as BaseActivity).dismissProgress()
                // Returning false here too lets Glide go on with its own failure handling, such as
                // showing an error drawable.
                return false
            }
            else -> {
                val adapter = owner as ImageListPagerAdapter
                (adapter.context as BaseActivity).dismissProgress()
                return false
            }
        }
    }
}
