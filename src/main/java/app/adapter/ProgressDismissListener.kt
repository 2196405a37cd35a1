package app.adapter

import android.graphics.drawable.Drawable
import encode.DataSource
import androidx.viewpager.widget.PagerAdapter as BasePagerAdapter
import requests.LoadListener
import app.listeners.BaseActivity
import app.adapter.MultiModePagerAdapter as ImageListPagerAdapter
import targets.LoadTarget

/**
 * Kind 0 requires a PdfPagePagerAdapter owner, and any other kind requires an
 * ImageListPagerAdapter. A mismatch throws ClassCastException.
 */
class ProgressDismissListener : LoadListener {
    val owner: BasePagerAdapter
    val kind: Int

    constructor(owner: BasePagerAdapter, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    /**
     * Success and failure both dismiss the progress indicator, so it is cleared either way. The
     * owner's context must be a BaseActivity.
     */
    override fun onResourceReady(resource: Drawable?, model: Any, dataSource: DataSource) {
        when (kind) {
            0 -> {
                val adapter = owner as PdfPagePagerAdapter
                (adapter.context as BaseActivity).dismissProgress()
                return
            }
            else -> {
                val adapter = owner as ImageListPagerAdapter
                (adapter.context as BaseActivity).dismissProgress()
                return
            }
        }
    }

    override fun onLoadFailed(target: LoadTarget) {
        when (kind) {
            0 -> {
                val adapter = owner as PdfPagePagerAdapter
                (adapter.context as BaseActivity).dismissProgress()
                return
            }
            else -> {
                val adapter = owner as ImageListPagerAdapter
                (adapter.context as BaseActivity).dismissProgress()
                return
            }
        }
    }
}
