/*
 * Runs the page-annotation screen: the view model loads the pages, showPages puts them in
 * bitmapCache and the pager, and each tool (pen, eraser, note, signature, stamp, colour, undo and
 * redo) acts on the AnnotationFragment at the pager's current position, which it fetches through
 * instantiateItem. currentTool, selectedColor and signatureVisible are shared state that
 * setCurrentTool and setPenColor read and change, and they decide which icon is lit, which panels
 * show and where a new colour goes. Save runs collectPageBitmaps, which renders every page to a
 * bitmap one at a time and hands the list to the view model. The savedFiles observer then sets
 * RESULT_OK and closes the screen. mBinding must be set first in onCreate, because every other
 * method reads it.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities

import app.adapter.AnnotationPagerAdapter
import app.adapter.OnFirstItemLoadedListener as FirstItemLoadListener
import app.adapter.ImagePreviewAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ActivityProvider as ToolbarHost
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.ralvalin.quick_scan.R
import app.pdfview.AnnotationFragment
import app.pdfview.AnnotationToolbarFragment
import com.ralvalin.quick_scan.mvvm.viewModel.AnnotationViewModel
import common.ActivityObserver
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractAnnotationBinding as ActivityAnnotationBinding
import databinding.DialogAddDocBinding
import extensions.setSafeClickListener
import g.k0
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.PagingControl
import logging.Logger2 as Logger
import photoeditor.OnPhotoEditorListener
import photoeditor.OnSaveBitmap
import photoeditor.SaveSettings
import signature.EditableSignatureView
import app.listeners.AnnotationClickListener
import app.listeners.AnnotationTool
import app.listeners.HiltActivityBase
import app.listeners.BaseActivity.Companion.isNetworkAvailable
import app.utils.AppUtils
import app.utils.PreferenceManager
import app.listeners.annotationStateCollector
import com.ralvalin.quick_scan.mvvm.model.objects.Annotations
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Hilt fills preferenceManager during super.onCreate, so onCreate can read signatureList after
 * that call.
 */
@AndroidEntryPoint
class AnnotationActivity : HiltActivityBase(), ToolbarHost, OnPhotoEditorListener,
    FirstItemLoadListener, PagingControl {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @JvmField val TAG = Logger.tag("AnnotationActivity")
    val viewModel: AnnotationViewModel by viewModels()
    /**
     * This is the tool whose bottom icon is shown as switched on. setCurrentTool compares against
     * it, and NONE means there is no icon to switch off.
     */
    private var currentTool = AnnotationTool.NONE

    /**
     * Holds the pages from the view model. showPages replaces its contents and then notifies the
     * pager adapter, and onDestroy empties it.
     */
    @JvmField val bitmapCache = ArrayList<Annotations>()
    /**
     * It is -1 until the add-signature button stores the current pager position in it.
     */
    @JvmField var selectedPage = -1
    /**
     * bottomButtons and bottomLabels are parallel lists. highlightBottomButton colours the label
     * at the same index as the matched button, so both need the same six entries in the same
     * order.
     */
    private var bottomButtons: ArrayList<ImageButton>? = null
    private var bottomLabels: ArrayList<TextView>? = null
    lateinit var mBinding: ActivityAnnotationBinding

    @JvmField var toolbarFragment: AnnotationToolbarFragment? = null
    /**
     * This is a resolved colour int, not a resource id. It is used for brush strokes, note text,
     * the preview text and the colour card. onCreate starts it at navy blue, and afterwards only
     * setPenColor changes it, for values 1 to 6.
     */
    private var selectedColor = 0
    /**
     * It is true while the signature strip is shown. setCurrentTool uses it to hide the strip and
     * bring back the colour card when any other tool is picked.
     */
    private var signatureVisible = false
    /**
     * It is null until onCreate loads the stored list. onResume reloads it only once it is
     * non-null.
     */
    private var signatures: ArrayList<String>? = null
    @JvmField var signatureAdapter: ImagePreviewAdapter? = null
    @JvmField var signatureDialog: BottomSheetDialog? = null
    /**
     * This is the last note view passed to showNoteEditor. setPenColor recolours its text while
     * the note tool is active.
     */
    private var noteView: View? = null
    var currentSignatureView: EditableSignatureView? = null

    /** The binding under the name the Java listeners and the bottom bar read. */
    @JvmField var binding: ActivityAnnotationBinding? = null

    /** The activity whose fragment manager shows the note editor. */
    @JvmField val fragmentController: AppCompatActivity = this

    /**
     * The pager adapter is built on first access. Every tool reaches the page fragment through it.
     */
    private val lazyAdapter = lazy { AnnotationPagerAdapter(this) }
    private val mAdapter by lazyAdapter


    /**
     * Turning paging back on also moves the pager to the view model's selectedPosIndex, so the
     * page shown matches the one the view model tracks. Turning it off leaves the pager on its
     * current page.
     */
    override fun setPagingEnabled(enabled: Boolean) {
        if (enabled) {
            mBinding.viewPager.pagingEnabled = true
            mBinding.viewPager.setCurrentItem(viewModel.selectedPosIndex)
        } else {
            mBinding.viewPager.pagingEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before anything below runs, because every listener and observer
        // reads mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_annotation)
        binding = mBinding
        mBinding.layoutBrush.setActivity(this)
        mBinding.bottomAnnotation.annotationActivity = this
        mBinding.layoutBrush.lifecycleOwner = this
        ActivityObserver(this)

        // The adapter is attached from a coroutine on the lifecycle scope, which is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch { mBinding.viewPager.adapter = mAdapter }

        viewModel.savedFiles.observe(this) { files ->
            hideProgress()
            // A null list is how a failed save is reported. The screen stays open with a toast, so
            // the user can press Save again.
            if (files == null) {
                showToast(getString(R.string.pdf_could_not_edit))
            } else {
                // RESULT_OK makes the viewer reload the rewritten pages.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        viewModel.isLoading.observe(this) { b ->
            if (b != true) {
                hideProgress()
            }
        }

        viewModel.isFinished.observe(this) { b ->
            if (b == true) {
                finish()
            }
        }

        // Loading, error and success events of the view model reach the user.
        lifecycleScope.launch { annotationStateCollector() }

        // The loaded pages fill bitmapCache and the pager.
        viewModel.status.observe(this) { pages ->
            showPages(pages as List<Annotations>)
        }

        // Loading starts after the observers are registered, and the pages arrive through status
        // into showPages.
        viewModel.loadDocument()

        // Cancel finishes without calling setResult, so the caller receives the default
        // RESULT_CANCELED and does not reload.
        mBinding.tvCancel.setSafeClickListener(this) {
            finish()
        }

        mBinding.saveTv.setSafeClickListener(this) {
            // collectPageBitmaps suspends while each page is rendered, so it runs in a
            // lifecycle-scoped coroutine. Leaving the screen cancels it part way through.
            lifecycleScope.launch {
                collectPageBitmaps()
            }
        }

        mBinding.cvUndo.setSafeClickListener(this) {
            // On a pager adapter, instantiateItem returns the fragment at the given position and
            // creates it if needed. This is how every tool action finds the page currently shown.
            val fragment = mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem) as Fragment
            if (fragment is AnnotationFragment) {
                fragment.photoEditor?.undo()
                // Refreshing after the undo greys out a card once no steps are left in that
                // direction.
                updateUndoRedoButtons(fragment)
            }
        }

        mBinding.cvRedo.setSafeClickListener(this) {
            val fragment = mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem) as Fragment
            if (fragment is AnnotationFragment) {
                fragment.releaseEditTouch()
                fragment.photoEditor?.redo()
                updateUndoRedoButtons(fragment)
            }
        }

        mBinding.cvColor.setOnClickListener {
            // Shows the colour bar and hides the undo and redo cards.
            setBottomBarVisibility(View.VISIBLE, View.GONE)
        }

        mBinding.cvAddSignature.setOnClickListener {
            showSignaturePanel()
            selectedPage = mBinding.viewPager.currentItem
            // Because the new tool is SIGNATURE, setCurrentTool leaves the strip that was just
            // shown visible.
            setCurrentTool(AnnotationTool.SIGNATURE)
            // The strip's add button opens the signature pad for a new signature.
            AnnotationClickListener(this, 1).onClick(it)
        }

        // The order is pen, marker, eraser, note, sign, stamp. Each index pairs with the same
        // index in bottomLabels.
        bottomButtons = arrayListOf(
            mBinding.bottomAnnotation.llBottomNavigationAnnotationPen,
            mBinding.bottomAnnotation.llBottomNavigationAnnotationMarker,
            mBinding.bottomAnnotation.llBottomNavigationAnnotationEraser,
            mBinding.bottomAnnotation.llBottomNavigationAnnotationNote,
            mBinding.bottomAnnotation.llBottomNavigationAnnotationSign,
            mBinding.bottomAnnotation.llBottomNavigationAnnotationStamp
        )

        // These are six TextViews created here, not taken from the layout. They exist so
        // highlightBottomButton has a label to colour at each button index.
        bottomLabels = arrayListOf(
            TextView(this), TextView(this),
            TextView(this), TextView(this),
            TextView(this), TextView(this)
        )

        val docView = findViewById<RelativeLayout>(R.id.rlDocView)
        selectedColor = ContextCompat.getColor(this, R.color.colorNavyBlue)
        // The slider starts at 10, matching the size set on the first page below. Later moves
        // change the brush only on the page shown at the moment of the move.
        mBinding.layoutBrush.sliderBrushSize.value = 10f
        mBinding.layoutBrush.sliderBrushSize.addOnChangeListener { _, value, _ ->
            val fragment = mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem)
            if (fragment is AnnotationFragment) {
                fragment.photoEditor?.brushDrawingView?.setBrushSize(value)
            }
        }

        // The starting size of 10 is applied only to the fragment at the current position when
        // onCreate runs.
        val fragment = mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem) as Fragment
        if (fragment is AnnotationFragment) {
            fragment.photoEditor?.brushDrawingView?.setBrushSize(10f)
        }

        // Loads the stored signatures once. From then on, onResume replaces the list.
        if (signatures == null) {
            signatures = preferenceManager.signatureList
        }

        // Tapping a preview adds its bitmap as an image on the page shown at the moment of the
        // tap. The safe cast turns any fragment that is not an AnnotationFragment into a no-op.
        val adapter = ImagePreviewAdapter(this, signatures!!) { bitmap: Bitmap ->
            (mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem) as? AnnotationFragment)
                ?.photoEditor?.addImage(bitmap)
        }
        signatureAdapter = adapter
        // The adapter calls onFirstAdapterItemLoaded, which sizes the card margins from the first
        // preview.
        adapter.firstItemLoadListener = this
        mBinding.rvSignatures.adapter = adapter
        mBinding.rvSignatures.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // The delete-signature sheet is built once here and reused each time it is shown.
        signatureDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.layout_delete_signature, null)
        signatureDialog?.setContentView(view)
        signatureDialog?.window?.attributes?.windowAnimations =
            R.style.OpenedDocumentBottomSheetDialogTheme
        if (signatureDialog?.window != null) {
            // Pads the sheet's content by the navigation bar height, so the delete row is not
            // drawn under the bar.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
                insets
            }
            signatureDialog?.findViewById<MaterialTextView>(R.id.tvDelete)
                ?.setOnClickListener {
                    // Delete removes the signature pressed (selectedPage) from the list and the stored ones.
                    AnnotationClickListener(this, 2).onClick(it)
                    signatureDialog?.dismiss()
                }
            signatureDialog?.setCancelable(true)
            signatureDialog?.setCanceledOnTouchOutside(true)
        }

        // The window draws behind the system bars, and the root is then padded by their insets to
        // keep the content clear of the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { root, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
        AppUtils.initDialog(this)
        AppUtils.hideDialog(this)

    }

    /**
     * A resource id of 0 means there is no icon, which setCurrentTool passes for NONE, so the
     * method returns early. The drawable replaces the button's background, not its image.
     */
    fun setToolIcon(view: ImageButton?, drawable: Int) {
        if (drawable == 0) return
        val drawableIcon =
            ContextCompat.getDrawable(this, drawable)
        view?.background = drawableIcon
    }

    /**
     * Moves the icon 50 px down over 300 ms with an overshoot. fillAfter keeps it drawn at the end
     * position, but a TranslateAnimation moves only the drawing, not the area that receives
     * touches.
     */
    fun slideDownButton(icon: ImageButton) {
        val animation = TranslateAnimation(0f, 0f, 0f, 50f).apply {
            duration = 300
            interpolator = OvershootInterpolator()
            fillAfter = true
        }
        icon.startAnimation(animation)
    }

    /**
     * Tints the drawable from hint grey at 0 to black at 1 over 300 ms. At an animated value of
     * 0.5, the two colours are blended half and half.
     */
    fun pulseBackground(icon: Drawable) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                icon.setTint(
                    ColorUtils.blendARGB(
                        ContextCompat.getColor(
                            this@AnnotationActivity,
                            R.color.colorHintGray
                        ),
                        ContextCompat.getColor(
                            this@AnnotationActivity,
                            R.color.colorBlack
                        ), value
                    )
                )
            }
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }

    /**
     * A null argument leaves the card unchanged. When the card is off, it is greyed, flattened to
     * elevation 0 and made unclickable.
     */
    fun updateUndoButton(isEnabled: Boolean?) {
        if (isEnabled == null) return
        if (isEnabled) {
            mBinding.cvUndo.setCardBackgroundColor(ContextCompat.getColor(this@AnnotationActivity, R.color.colorPrimary))
            mBinding.ivUndo.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@AnnotationActivity,
                        R.color.colorWhite
                    )
                )
            mBinding.cvUndo.isClickable = true
            mBinding.cvUndo.cardElevation = 5f
        } else {
            mBinding.cvUndo.setCardBackgroundColor(
                ContextCompat.getColor(
                    this@AnnotationActivity,
                    R.color.annotation_undo_redo_button_toggled_off_background
                )
            )
            mBinding.ivUndo.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@AnnotationActivity,
                        R.color.annotation_undo_redo_toggled_off_icon_color
                    )
                )
            mBinding.cvUndo.cardElevation = 0f
            mBinding.cvUndo.isClickable = false
        }
    }

    fun updateUndoRedoButtons(fragment: AnnotationFragment) {
        // If there is no photo editor, the first let yields null and both cards keep their
        // previous state. Otherwise a count of 0 greys a card and any positive count lights it.
        // For example, undosLeft 2 with redosLeft 0 lights undo and greys redo.
        fragment.photoEditor?.let { it.brushDrawingView.undosLeft }.let { left ->
            if (left != null) {
                updateUndoButton(left > 0)
            }
        }

        // The redo card is styled inline with the same colours and elevations that
        // updateUndoButton uses for undo.
        fragment.photoEditor?.let { it.brushDrawingView.redosLeft }.let { left ->
            if (left != null) {
                if (left > 0) {
                    mBinding.cvRedo.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this@AnnotationActivity,
                            R.color.colorPrimary
                        )
                    )
                    mBinding.ivRedo.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@AnnotationActivity,
                                R.color.colorWhite
                            )
                        )
                    mBinding.cvRedo.cardElevation = 5f
                    mBinding.cvRedo.isClickable = true
                } else {
                    mBinding.cvRedo.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this@AnnotationActivity,
                            R.color.annotation_undo_redo_button_toggled_off_background
                        )
                    )
                    mBinding.ivRedo.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@AnnotationActivity,
                                R.color.annotation_undo_redo_toggled_off_icon_color
                            )
                        )
                    mBinding.cvRedo.cardElevation = 0f
                    mBinding.cvRedo.isClickable = false
                }
            }
        }
    }


    /**
     * The switch happens in two passes. First the icon of the outgoing tool (currentTool) is set
     * to its off drawable. Then the incoming tool's icon is set on, pulsed, slid down and named.
     * Choosing the tool that is already active returns at once, so no animation replays.
     */
    fun setCurrentTool(annotationTool: AnnotationTool) {
        if (currentTool == annotationTool) return

        val bottomAnnotation = mBinding.bottomAnnotation

        // Both icon and iCon are keyed on the outgoing tool. For NONE they are null and 0, so
        // setToolIcon does nothing.
        val icon = when (currentTool) {
            AnnotationTool.PENCIL -> mBinding.bottomAnnotation.llBottomNavigationAnnotationPen
            AnnotationTool.HIGHLIGHTER -> mBinding.bottomAnnotation.llBottomNavigationAnnotationMarker
            AnnotationTool.ERASER -> mBinding.bottomAnnotation.llBottomNavigationAnnotationEraser
            AnnotationTool.NOTE -> mBinding.bottomAnnotation.llBottomNavigationAnnotationNote
            AnnotationTool.SIGNATURE -> mBinding.bottomAnnotation.llBottomNavigationAnnotationSign
            AnnotationTool.STAMP -> mBinding.bottomAnnotation.llBottomNavigationAnnotationStamp
            else -> null
        }

        val iCon = when (currentTool) {
            AnnotationTool.PENCIL -> R.drawable.pencil_toggled_off
            AnnotationTool.HIGHLIGHTER -> R.drawable.ic_highlighter_toggled_off
            AnnotationTool.ERASER -> R.drawable.ic_eraser_toggled_off
            AnnotationTool.NOTE -> R.drawable.ic_note_toggled_off
            AnnotationTool.SIGNATURE -> R.drawable.ic_sign_toggled_off
            AnnotationTool.STAMP -> R.drawable.ic_stamp_toggled_off
            else -> 0
        }

        setToolIcon(icon, iCon)

        // Leaving the signature tool hides the strip and brings the colour card back. INVISIBLE
        // keeps the strip's space in the layout.
        if (signatureVisible && annotationTool != AnnotationTool.SIGNATURE) {
            signatureVisible = false
            mBinding.llSignatures.visibility = View.INVISIBLE
            mBinding.cvColor.visibility = View.VISIBLE
        }

        when (annotationTool) {
            AnnotationTool.PENCIL -> {
                setToolIcon(bottomAnnotation.llBottomNavigationAnnotationPen, R.drawable.pencil_toggled_on)
                currentTool = AnnotationTool.PENCIL
                mBinding.tvToolName.text = getString(R.string.annot_pen)
                pulseBackground(mBinding.bottomAnnotation.llBottomNavigationAnnotationPen.background)
                slideDownButton(mBinding.bottomAnnotation.llBottomNavigationAnnotationPen)
            }

            AnnotationTool.HIGHLIGHTER -> {
                setToolIcon(bottomAnnotation.llBottomNavigationAnnotationMarker, R.drawable.ic_highlighter_toggled_on)
                currentTool = AnnotationTool.HIGHLIGHTER
                mBinding.tvToolName.text = getString(R.string.annot_marker)
                pulseBackground(mBinding.bottomAnnotation.llBottomNavigationAnnotationMarker.background)
                slideDownButton(mBinding.bottomAnnotation.llBottomNavigationAnnotationMarker)
            }

            AnnotationTool.NOTE -> {
                setToolIcon(bottomAnnotation.llBottomNavigationAnnotationNote, R.drawable.ic_note_toggled_on)
                currentTool = AnnotationTool.NOTE
                mBinding.tvToolName.text = getString(R.string.annot_note)
                pulseBackground(mBinding.bottomAnnotation.llBottomNavigationAnnotationNote.background)
                slideDownButton(mBinding.bottomAnnotation.llBottomNavigationAnnotationNote)
            }

            AnnotationTool.SIGNATURE -> {
                setToolIcon(bottomAnnotation.llBottomNavigationAnnotationSign, R.drawable.ic_sign_toggled_on)
                currentTool = AnnotationTool.SIGNATURE
                mBinding.tvToolName.text = getString(R.string.annot_sign)
                pulseBackground(mBinding.bottomAnnotation.llBottomNavigationAnnotationSign.background)
                slideDownButton(mBinding.bottomAnnotation.llBottomNavigationAnnotationSign)
            }

            AnnotationTool.STAMP -> {
                setToolIcon(bottomAnnotation.llBottomNavigationAnnotationStamp, R.drawable.ic_stamp_toggled_on)
                currentTool = AnnotationTool.STAMP
                mBinding.tvToolName.text = getString(R.string.annot_stamp)
                pulseBackground(mBinding.bottomAnnotation.llBottomNavigationAnnotationStamp.background)
                slideDownButton(mBinding.bottomAnnotation.llBottomNavigationAnnotationStamp)
            }

            AnnotationTool.ERASER -> {
                setToolIcon(bottomAnnotation.llBottomNavigationAnnotationEraser, R.drawable.ic_eraser_toggled_on)
                currentTool = AnnotationTool.ERASER
                mBinding.tvToolName.text = getString(R.string.annot_eraser)
                pulseBackground(mBinding.bottomAnnotation.llBottomNavigationAnnotationEraser.background)
                slideDownButton(mBinding.bottomAnnotation.llBottomNavigationAnnotationEraser)
            }

            else -> {
                // Any other value, NONE included, clears the label. The previous icon was already
                // switched off above.
                currentTool = AnnotationTool.NONE
                mBinding.tvToolName.text = ""
            }
        }
    }

    /**
     * Buttons are compared by reference. The matched button and its label get the black/white
     * colour, and all others get blue. Both lists must have been filled in onCreate before this is
     * called.
     */
    fun highlightBottomButton(button: ImageButton) {
        val size = bottomButtons!!.size
        for (i in 0 until size) {
            if (bottomButtons!![i] == button) {
                bottomButtons!![i].setColorFilter(
                    ContextCompat.getColor(this, R.color.colorBackgroundBlack_White),
                    PorterDuff.Mode.SRC_IN
                )
                bottomLabels!![i].setTextColor(ContextCompat.getColor(this, R.color.colorBackgroundBlack_White))
            } else {
                bottomButtons!![i].setColorFilter(
                    ContextCompat.getColor(this, R.color.colorBlue),
                    PorterDuff.Mode.SRC_IN
                )
                bottomLabels!![i].setTextColor(ContextCompat.getColor(this, R.color.colorBlue))
            }
        }
    }

    fun setPenColor(value: Int) {
        val fragment = mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem) as Fragment
        if (fragment is AnnotationFragment) {
            // value picks from a fixed palette: 1 black, 2 navy, 3 blue, 4 maroon, 5 purple, 6
            // green. Any other value maps to hint grey but leaves selectedColor unchanged, so for
            // example 0 re-applies the current colour in the steps below.
            val colorRes = when (value) {
                1 -> R.color.colorBlack
                2 -> R.color.colorNavyBlue
                3 -> R.color.colorBlue
                4 -> R.color.colorMaroon
                5 -> R.color.colorPurple
                6 -> R.color.colorGreen
                else -> R.color.colorHintGray
            }
            if (value > 0 && value <= 6) {
                selectedColor = ContextCompat.getColor(this, colorRes)
                mBinding.cvColor.setCardBackgroundColor(selectedColor)
            }
            toolbarFragment?.let { it.previewText.setTextColor(selectedColor) }
            // While the note tool is active with an open note, only that note's text is recoloured
            // and the brush is left alone.
            if (currentTool == AnnotationTool.NOTE) {
                val note = noteView
                if (note != null) {
                    note.findViewById<TextView>(R.id.tvPhotoEditorText)
                        ?.setTextColor(selectedColor)
                    return
                }
            }
            if (currentTool == AnnotationTool.SIGNATURE) {
                val signatureView = currentSignatureView
                if (signatureView != null) {
                    try {
                        // The signature view receives the resource id colorRes, not the resolved
                        // selectedColor that the brush and note text get.
                        signatureView.setSignatureColor(colorRes)
                        return
                    } catch (e: Exception) {
                        e.message!!
                        return
                    }
                }
            }
            // Reached for every other tool, so picking a colour while the eraser is active
            // switches back to the pen.
            fragment.photoEditor?.brushDrawingView?.setBrushColor(selectedColor)
            selectPen()
        }
    }

    /**
     * Hides the colour bar and shows the undo and redo cards. It then turns on brush drawing in
     * the chosen colour on the current page and registers this activity as that editor's listener.
     */
    fun selectPen() {
        highlightBottomButton(mBinding.bottomAnnotation.llBottomNavigationAnnotationPen)
        setBottomBarVisibility(View.GONE, View.VISIBLE)
        val fragment = mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem) as Fragment
        if (fragment is AnnotationFragment) {
            fragment.photoEditor?.brushDrawingView?.setBrushDrawingMode(true)
            fragment.photoEditor?.brushDrawingView?.setBrushColor(selectedColor)
            fragment.photoEditor?.onPhotoEditorListener = this@AnnotationActivity
            updateUndoRedoButtons(fragment)
        }
        setCurrentTool(AnnotationTool.PENCIL)
    }

    /**
     * brushEraser is applied only to the page shown. Unlike selectPen, this does not refresh the
     * undo and redo cards.
     */
    fun selectEraser() {
        highlightBottomButton(mBinding.bottomAnnotation.llBottomNavigationAnnotationEraser)
        setBottomBarVisibility(View.GONE, View.VISIBLE)
        val fragment = mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem) as Fragment
        if (fragment is AnnotationFragment) {
            fragment.photoEditor?.brushDrawingView?.brushEraser()
        }
        setCurrentTool(AnnotationTool.ERASER)
    }


    /** The bottom bar and the undo/redo cards, under the name the page listener calls. */
    fun setPanelsVisibility(barVisibility: Int, cardVisibility: Int) = setBottomBarVisibility(barVisibility, cardVisibility)

    /**
     * Both cards share one visibility value. For example, (VISIBLE, GONE) shows the colour bar and
     * hides undo and redo, and (GONE, VISIBLE) does the reverse.
     */
    fun setBottomBarVisibility(barVisibility: Int, cardVisibility: Int) {
        mBinding.llBottomBar.visibility = barVisibility
        mBinding.cvUndo.visibility = cardVisibility
        mBinding.cvRedo.visibility = cardVisibility
    }

    fun showAddStampDialog() {
        // Hides the bar and both cards before building a bottom sheet from the add-document
        // layout, with the PDF and scanner rows hidden and the camera and gallery rows relabelled
        // for stamps.
        setBottomBarVisibility(View.GONE, View.GONE)
        val stampDialog = k0(this)
        val context: Context = stampDialog.p as AppCompatActivity
        LayoutInflater.from(context)
        // The lambda reads currentItem when it runs, so the stamp goes on the page shown at that
        // moment, not necessarily the page shown when the dialog opened.
        stampDialog.x = { bitmap: Bitmap ->
            (mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem) as? AnnotationFragment)
                ?.photoEditor?.addImage(bitmap)
        }
        stampDialog.q = BottomSheetDialog(context)
        val dialogBinding = DialogAddDocBinding.inflate(LayoutInflater.from(context))
        stampDialog.y = dialogBinding
        dialogBinding.llPdf.visibility = View.GONE
        stampDialog.y.tvCamera.text = context.getText(R.string.use_default_stamp)
        stampDialog.y.llScanner.visibility = View.GONE
        stampDialog.y.tvGallery.text = context.getText(R.string.choose_from_gallery)
        // Both remaining rows send their clicks to the dialog object, which acts as their click
        // listener.
        stampDialog.y.llCamera.setOnClickListener(stampDialog)
        stampDialog.y.llGallery.setOnClickListener(stampDialog)
        // Pads the sheet's root by the navigation bar height, so the rows stay above the bar.
        ViewCompat.setOnApplyWindowInsetsListener(stampDialog.y.llDialogRoot) { root, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bars.bottom)
            insets
        }
        stampDialog.q!!.setContentView(stampDialog.y.root)
        stampDialog.q!!.setCancelable(true)
        stampDialog.q!!.setCanceledOnTouchOutside(true)
        stampDialog.q!!.show()
    }

    /**
     * Without a network connection, only a toast is shown. The extras carry the reason for the
     * purchase and ask for the result to come back. Whatever result arrives, the pager adapter is
     * refreshed.
     */
    fun startPurchase(source: String) {
        if (isNetworkAvailable(this)) {
            Intent(this, InAppPurchaseActivity::class.java).also { activityIntent ->
                activityIntent.putExtra("PURCHASE_REASON", source)

                activityIntent.putExtra("FROM", "GET_PURCHASE_RESULT_BACK")
                activityLauncher.launch(activityIntent) { _ ->
                    mAdapter.notifyDataSetChanged()
                }

            }

        } else {
            showToast(resources.getString(R.string.no_internet_message))
        }
    }

    /**
     * Waits for the next layout pass, so the first preview has a measured height. That height
     * minus the strip's vertical padding becomes the redo card's bottom margin and the right
     * margin of the undo card, colour card and Save. For example, an item 120 px tall with 10 px
     * of padding at top and bottom gives 100 px. The listener then removes itself, so it runs only
     * once.
     */
    override fun onFirstAdapterItemLoaded(firstItemView: View) {
        mBinding.rvSignatures
            .also { recyclerView ->
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                    object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            refreshUndoRedoState()
                            (firstItemView.height - recyclerView.paddingBottom - recyclerView.paddingTop).also {
                                val params = mBinding.cvRedo.layoutParams as RelativeLayout.LayoutParams
                                params.bottomMargin = it
                                mBinding.cvRedo.layoutParams = params

                                val paramsUndo = mBinding.cvUndo.layoutParams as RelativeLayout.LayoutParams
                                paramsUndo.rightMargin = it
                                mBinding.cvUndo.layoutParams = paramsUndo

                                val paramsSign = mBinding.cvColor.layoutParams as RelativeLayout.LayoutParams
                                paramsSign.rightMargin = it
                                mBinding.cvColor.layoutParams = paramsSign

                                val paramsSave = mBinding.saveTv.layoutParams as RelativeLayout.LayoutParams
                                paramsSave.rightMargin = it
                                mBinding.saveTv.layoutParams = paramsSave
                            }
                            mBinding.rvSignatures.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
            }
    }

    /**
     * Syncs the undo and redo cards with the history of the page currently shown.
     */
    fun refreshUndoRedoState() {
        val fragment = mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem) as Fragment
        if (fragment is AnnotationFragment) {
            updateUndoRedoButtons(fragment)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the cards' space in the layout while the strip is shown.
     */
    fun showSignaturePanel() {
        signatureVisible = true
        mBinding.llSignatures.visibility = View.VISIBLE
        mBinding.cvRedo.visibility = View.INVISIBLE
        mBinding.cvUndo.visibility = View.INVISIBLE
        mBinding.cvColor.visibility = View.INVISIBLE
    }

    /**
     * Reloads only after onCreate has loaded the list once, so signatures added on another screen
     * show up in the strip. signatureAdapter is always set by then, because onCreate runs before
     * onResume.
     */
    override fun onResume() {
        super.onResume()
        if (signatures != null) {
            signatures?.clear()
            signatures = preferenceManager.signatureList
            signatureAdapter?.items = signatures
            signatureAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Stores the note so setPenColor can recolour it, switches to the note tool, and releases the
     * page's edit touch.
     */
    fun showNoteEditor(view: View) {
        noteView = view
        setCurrentTool(AnnotationTool.NOTE)

        val fragment = mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem) as Fragment
        if (fragment is AnnotationFragment) {
            fragment.releaseEditTouch()
        }
    }

    /**
     * Renders every page in order, one at a time. Each page's signature views leave edit mode and
     * editing is finished, then the coroutine waits until onBitmapReady resumes it with the
     * bitmap. The first page that yields no bitmap stops the whole save with a toast, so either
     * all pages are saved or none are. With three pages, the view model receives three bitmaps in
     * page order.
     */
    suspend fun collectPageBitmaps() {
        val bitmapList = ArrayList<Bitmap>()
        val adapter = mBinding.viewPager.adapter
        if (adapter == null) {
            hideProgress()
            showToast(getString(R.string.pdf_could_not_edit))
            return
        }
        val count = adapter.count
        for (i in 0 until count) {
            // Every pager position must hold an AnnotationFragment, because this cast is
            // unchecked.
            val frag = adapter.instantiateItem(mBinding.viewPager, i) as AnnotationFragment
            frag.photoEditor?.parentView?.let { editorView ->
                if (editorView.lastViewTag != -1) {
                    for (index in 0 until editorView.lastViewTag + 1) {
                        (editorView.editorLayout.findViewWithTag<View?>(index) as EditableSignatureView?)?.setInEdit(false)
                    }
                }
            }
            frag.photoEditor?.finishEditing()
            val photoEditor = frag.photoEditor
            // Waits for the page to be rendered into a bitmap
            val bm = if (photoEditor != null) {
                suspendCancellableCoroutine<Bitmap?> { continuation ->
                    val saveSettings = SaveSettings().apply {
                        isTransparencyEnabled = true
                        isClearViewsEnabled = true
                        compressFormat = Bitmap.CompressFormat.PNG
                        compressQuality = 100
                    }
                    photoEditor.saveAsBitmap(saveSettings, object : OnSaveBitmap {
                        override fun onBitmapReady(saveBitmap: Bitmap?) {
                            continuation.resume(saveBitmap)
                        }
                    })
                }
            } else {
                null
            }
            if (bm == null) {
                bitmapList.clear()
                hideProgress()
                showToast(getString(R.string.pdf_could_not_edit))
                return
            }
            bitmapList.add(bm)
        }
        // An empty list here means the pager had no pages, which is also reported as a failure.
        if (bitmapList.isNotEmpty()) {
            viewModel.saveAnnotatedPages(bitmapList)
        } else {
            hideProgress()
            showToast(getString(R.string.pdf_could_not_edit))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the page list held by the activity once it is destroyed.
        bitmapCache.clear()
    }


    companion object {
        const val INITIAL_INDEX: Int = 0

        /**
         * collectPageBitmaps for a caller that holds its own continuation.
         */
        @JvmStatic
        fun collectPageBitmaps(activity: AnnotationActivity, continuation: Continuation<Unit>): Any? {
            // Wraps the suspend member in a block and starts it on the given continuation with no
            // dispatcher. It returns COROUTINE_SUSPENDED while a page render is awaited, or Unit
            // if the work finished without suspending.
            val block: suspend () -> Unit = { activity.collectPageBitmaps() }
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    /**
     * These members only forward, under the names other callers use.
     */
    fun getPagerAdapter(): AnnotationPagerAdapter = mAdapter

    val annotationViewModel: AnnotationViewModel get() = viewModel

    fun hideProgress() = dismissProgress()

    fun onPenClicked() = selectPen()

    fun onEraserClicked() = selectEraser()

    fun selectToolButton(button: ImageButton) = highlightBottomButton(button)

    /**
     * Puts the loaded pages in bitmapCache and shows them in the pager, all kept loaded, at the
     * page the screen was opened on.
     */
    fun showPages(pages: List<Annotations>) {
        hideProgress()
        bitmapCache.clear()
        bitmapCache.addAll(pages)
        mAdapter.notifyDataSetChanged()
        // The limit equals the page count, but is at least 1, so every page fragment stays alive
        // and collectPageBitmaps can render each one with its edits. For example, 5 pages give a
        // limit of 5.
        mBinding.viewPager.offscreenPageLimit = maxOf(1, bitmapCache.size)
        setPagingEnabled(true)
    }

    /**
     * Places a typed note on the page shown and makes it the note being edited.
     */
    fun addNote(text: String, color: Int) {
        val fragment = mAdapter.instantiateItem(mBinding.viewPager, mBinding.viewPager.currentItem)
        if (fragment is AnnotationFragment) {
            // Nothing happens when there is no editor or addText returns null. Only a view that
            // was actually created becomes the note being edited.
            fragment.photoEditor?.addText(text, color)?.let { showNoteEditor(it) }
        }
    }

    /**
     * Returns this activity for the toolbar host interface.
     */
    override fun getActivity(): Activity {
        return this
    }
}
