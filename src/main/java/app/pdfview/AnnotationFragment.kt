/*
 * Shows one rendered page of a document and sets up annotation on it. onCreate reads the page
 * position from the arguments, onCreateView binds the layout, and onViewCreated observes the
 * activity-scoped view model's status. Each status emission calls showPage, which takes that
 * page's bitmap from the host AnnotationActivity's bitmapCache, puts it into the PhotoEditorView
 * and builds photoEditor around that view. The other public methods act only through photoEditor,
 * so each does nothing until showPage has run with a non-empty cache.
 */
package app.pdfview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import app.bridge.ResultCallback
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity
import com.ralvalin.quick_scan.mvvm.viewModel.AnnotationViewModel
import com.ralvalin.quick_scan.pdfAnnotations.PhotoEditorView
import config.SignatureConfig
import databinding.AnnotationBinding
import logging.Logger2
import photoeditor.AnnotationDrawingState
import photoeditor.AnnotationDrawingStateBuilder
import signature.EditableSignatureView

class AnnotationFragment : HiltComponentFragment(){

    companion object{
        const val DEFAULT_INDEX = 0
    }
    private val tag = "AnnotationFragment"

    private lateinit var mBinding: AnnotationBinding
    private val annotationVM : AnnotationViewModel by activityViewModels()
    @JvmField
    var photoEditor: AnnotationDrawingState? = null


    /**
     * Stays -1 when the fragment has no arguments. If arguments exist but have no "POSITION" key,
     * getInt yields 0.
     */
    private var position : Int = -1;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt("POSITION")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_annotation, container, false)

        mBinding = AnnotationBinding.bind(view)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page is shown once the document's pages have arrived: the screen fills bitmapCache
        // from the same status before this observer runs.
        annotationVM.status.observe(viewLifecycleOwner) { showPage() }
    }

    /**
     * Runs on every status emission. The index is the fragment's position, so with three cached
     * pages and position 2 the third page's bitmap is shown.
     */
    private fun showPage() {
        val bList = (activity as AnnotationActivity).bitmapCache
        Logger2.log2(tag,"SIZE: ${bList.size} :: POS: $position" )
        if (bList.isNotEmpty()) {
            val bitmap = bList[position].page

            (mBinding.pdfFragPageIv as PhotoEditorView).source.setImageBitmap(bitmap)
            val builder = AnnotationDrawingStateBuilder()
            builder.context = activity;
            builder.parentView = (mBinding.pdfFragPageIv as PhotoEditorView)
            // parentView is set first because the image view and the brush drawing view are both
            // read from it.
            builder.imageView = builder.parentView.source
            builder.brushDrawingView = builder.parentView.getBrushDrawingView();
            photoEditor = AnnotationDrawingState(builder)
        }
    }

    fun addSignature(selectedSignatureBitmap: Bitmap) {
        photoEditor?.let { pd ->
            pd.parentView?.let { drawingView ->
                var sView = LayoutInflater.from(drawingView.context)
                    .inflate(R.layout.quick_action_sign_color, null, false)
                var signatureView = EditableSignatureView(
                    drawingView.context,
                    sView,
                    SignatureConfig()
                )
                // The pre-increment gives the first signature tag 1. With signatureCount at 2, the
                // new view gets tag 3 and lastSignatureTag records it as the newest.
                signatureView.tag = ++drawingView.signatureCount
                drawingView.lastSignatureTag = drawingView.signatureCount
                signatureView.setBitmap(selectedSignatureBitmap)

                signatureView.setOperationListener(ResultCallback(drawingView, 24, signatureView))
                val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // MATCH_PARENT makes the signature view's area cover the whole overlay.
                drawingView.overlayLayout.addView(signatureView, layoutParams)
            }
        }
    }

    /**
     * Lets go of the placed image being edited: no signature or stamp keeps its frame.
     */
    fun releaseEditTouch() {
        // The as? cast passes over overlay children that are not EditableSignatureView. With no
        // photoEditor, parent view or overlay, nothing happens.
        photoEditor?.parentView?.overlayLayout?.let { overlay ->
            for (i in 0 until overlay.childCount) {
                (overlay.getChildAt(i) as? EditableSignatureView)?.setInEdit(false)
            }
        }
    }

    /**
     * Without a built photoEditor and parent view the activity is not stored, so call this after
     * the page is shown.
     */
    fun setActivity(activity: AnnotationActivity) {
        photoEditor?.let { pd ->
            pd.parentView?.let { drawingView ->
                drawingView.activity = activity
            }
        }
    }

    fun disableEditing() {
        photoEditor?.let { pd ->
            pd?.brushDrawingView?.let { drawingView ->
                drawingView.isDrawingEnabled = false
                drawingView.setErasing(false)
                drawingView.setTextEnabled(false)
            }
        }
    }

}
