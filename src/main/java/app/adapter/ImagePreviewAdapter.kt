package app.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import androidx.databinding.DataBinderMapperImpl
import androidx.recyclerview.widget.RecyclerView
import bindings.BinderMapperHolder
import com.ralvalin.quick_scan.R
import app.ui.binding.ShapeableImageBindingBase
import app.adapter.OnFirstItemLoadedListener as FirstItemLoadListener
import androidx.recyclerview.widget.RecyclerView.Adapter as BaseAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import screens.ImageCallback
import java.util.ArrayList

class ImagePreviewAdapter(val context: Context, var images: ArrayList<String>, val callback: ImageCallback) : BaseAdapter<BaseViewHolder>() {
    var lastClickTime: Long = 0
    val thumbnailSize: Float = 200.0f
    var mainHandler: Handler? = null
    var firstLoadListener: FirstItemLoadListener? = null

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new main-thread Handler replaces the previous one each time a holder is created.
        mainHandler = Handler(Looper.getMainLooper())
        val mapper: DataBinderMapperImpl = BinderMapperHolder.mapper
        val view = inflater.inflate(R.layout.item_list_signature, parent, false)
        return BindingViewHolder(mapper.b(view, R.layout.item_list_signature) as ShapeableImageBindingBase)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val self: ImagePreviewAdapter = this
        val holderCnt: BindingViewHolder = holder as BindingViewHolder
        val img = self.images[position]
        // Each entry is Base64 text, and flag 0 is Base64.DEFAULT. Data that cannot be decoded as
        // an image gives a null bitmap and an empty view.
        val imageBytes = Base64.decode(img.toByteArray(Charsets.UTF_8), 0)
        val binding = holderCnt.binding as ShapeableImageBindingBase

        binding.imageView.setImageBitmap(
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size))
        // Kind 1 selects this adapter's click handling. The position is captured at bind time.
        binding.imageView.setOnClickListener(MoveFileClickListener(self, position, 1))
        // This fires on every bind of position 0, not only the first.
        if (position == 0) {
            firstLoadListener?.onFirstAdapterItemLoaded(binding.imageView)
        }
        binding.imageView.setOnTouchListener(DelayedTouchListener(self, position))
    }

    override fun getItemCount(): Int = images.size

    /** The image at [position], decoded from its Base64 text; null when it is not an image. */
    fun bitmapAt(position: Int): android.graphics.Bitmap? {
        val imageBytes = Base64.decode(images[position].toByteArray(Charsets.UTF_8), 0)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

}
