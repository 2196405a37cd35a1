/*
 * Shows a captured page and lets the user adjust a four-corner crop polygon before cropping it.
 * When the screen opens, the ResultViewModel source bitmap is scaled on a background dispatcher to
 * a target size: the laid-out sourceFrame, or the bitmap's own size when editing or returning a
 * result. handleDetectedBitmap then shows it and seeds the polygon from native contour detection,
 * saved crop points or the full-image corners. The Select All, Select Borders and Rotate cards
 * switch tools through onEditModeChanged, which shares editMode, isSelectAllMode and the stored
 * point maps with detection. ViewModel LiveData drives the outcome: a CropPoints state returns the
 * result, and cropDone closes the screen.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.scan.warp.DocumentWarper
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.ralvalin.quick_scan.QuickScanApp
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.DocumentCoordinates
import com.ralvalin.quick_scan.mvvm.viewModel.ResultViewModel
import app.listeners.CropTool
import app.listeners.HiltActivityBase
import app.listeners.ResultHolder
import app.listeners.ResultCallbacks
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import android.os.SystemClock
import androidx.core.graphics.scale
import logging.CompositeLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import app.ui.binding.CropBinding as ActivityResultBinding
import t4.BackPressDispatcher
import app.utils.AppUtils

class ResultActivity : HiltActivityBase(10) {

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance of this screen in the
         * process.
         */
        @JvmField var isFirstRun = true

        /** Switches the crop tool from old to new (the screen's cards). */
        @JvmStatic
        fun onEditModeChanged(activity: ResultActivity, old: CropTool, new: CropTool) {
            activity.onEditModeChanged(old, new)
        }

        /** Fits bitmap into maxWidth x maxHeight and detects its corners; a null bitmap is skipped. */
        @JvmStatic
        suspend fun processBitmapAsync(activity: ResultActivity, bitmap: Bitmap?, maxWidth: Int, maxHeight: Int) {
            if (bitmap != null) {
                activity.processBitmapAsync(bitmap, maxWidth, maxHeight)
            }
        }
    }

    init {
        // Runs for each new instance before onCreate. UnsatisfiedLinkError is an Error, not an
        // Exception, so it reaches the second catch and is reported through AppUtils. A later
        // detectDocument call then throws UnsatisfiedLinkError, which getContourEdgePoints
        // catches.
        try {
            System.loadLibrary("native-lib")
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: UnsatisfiedLinkError) {
            AppUtils.onUnsatisfiedLinkError(QuickScanApp.instance, "ResultActivity", false)
        }
    }

    @JvmField val logTag = CompositeLogger.createTag("ResultActivity")
    val viewModel: ResultViewModel by viewModels()
    /**
     * True until Select Borders first runs detection; after that, the tool reuses currentPoints
     * instead of detecting again.
     */
    @JvmField var isFirstDetection = true

    lateinit var mBinding: ActivityResultBinding
    @JvmField val pendingTasks = DocumentWarper()
    /**
     * Main-thread handler for the delayed finish after a failed load; onDestroy clears its queue
     * so that finish cannot run on a destroyed screen.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Tool whose card is highlighted; highlightCard resets it to NONE before onEditModeChanged
     * sets the new one.
     */
    @JvmField var editMode = CropTool.NONE
    /**
     * While true, getContourEdgePoints hands detection an unfilled image and takes its points from
     * the saved crop points instead.
     */
    @JvmField var isSelectAllMode = false
    /**
     * Polygon layout sized by the last handleDetectedBitmap call and restored when switching
     * tools.
     */
    private var originalLayoutParams: FrameLayout.LayoutParams? = null
    /**
     * Full-image corner points of the last displayed bitmap, restored by Select All.
     */
    private var initialPoints: HashMap<Int, PointF>? = null
    /**
     * Points actually placed on the polygon by the last detection, after validation; Select
     * Borders restores them after its first run.
     */
    private var currentPoints: HashMap<Int, PointF>? = null
    /**
     * Its width and height are the reference that saved crop points are rotated and scaled against
     * in getContourEdgePoints, and it is the image Select Borders detects on the first time.
     */
    @JvmField var rotatedBitmap: Bitmap? = null
    /**
     * Read as 0, 90, 180 or 270; any other value leaves points unrotated in both rotation steps of
     * getContourEdgePoints.
     */
    @JvmField var rotationDegrees = 0
    /**
     * One-shot flag: getContourEdgePoints rotates viewModel.cropPoints once and then clears it,
     * but only when crop points exist.
     */
    @JvmField var needsRotationCorrection = false

    private var strokePaint: Paint? = null

    /** The crop mode the older crop path falls back to after a failure (1 capture, 2 edge). */
    var modeIndex = 0

    override fun getActivity(): Activity = this

    /** The crop screen's views, as the screen's listeners read them. */
    val binding: ActivityResultBinding
        get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before everything below, since the observers and listeners reach the views
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_result)
        dismissProgressOnUiThread()

        // For these two actions the bitmap is fitted to its own size, so getCroppedBitmap returns
        // it unchanged and it is shown at its stored resolution without waiting for layout.
        lifecycleScope.launchWhenCreated {
            if (viewModel.action == "GET_RESULT_BACK" || viewModel.action == "EDIT_PAGE") {
                viewModel.sourceBitmap?.let { bitmap ->
                    processBitmapAsync(bitmap, bitmap.width, bitmap.height)
                }
            }
        }

        // Any crop state, including the CropPoints one handled below, dismisses the progress
        // dialog.
        viewModel.cropState.observe(this, Observer {
            dismissProgressOnUiThread()
        })

        viewModel.message.observe(this, Observer {
            showToast(it)
        })

        // The loaded page, turned by its saved orientation, is shown in sourceFrame (ResultCallbacks variant 1).
        viewModel.mutableMessage.observe(this, Observer { bitmap ->
            bitmap?.let { ResultCallbacks(this, 1).invoke(it) }
        })

        // Saved crop points end the screen with them as its result (ResultCallbacks variant 0).
        viewModel.cropState.observe(this, Observer { state ->
            if (state is CropPoints) {
                ResultCallbacks(this, 0).invoke(state)
            }
        })

        viewModel.cropDone.observe(this, Observer { cropDone ->
            if (cropDone) {
                finish()
            }
        })

        // Red, 5 px, anti-aliased outline paint, built once per creation.
        strokePaint = Paint().apply {
            isAntiAlias      = true
            style            = Paint.Style.STROKE
            color            = Color.RED
            strokeWidth      = 5f
        }

        // Other actions fit the bitmap to sourceFrame, whose size is zero until the first layout.
        // The work therefore waits for the first global layout, and the listener unregisters
        // itself at once so it runs only one time.
        if (viewModel.action != "GET_RESULT_BACK" && viewModel.action != "EDIT_PAGE") {
            mBinding.sourceFrame.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mBinding.sourceFrame.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Without a source bitmap, nothing is shown and no detection runs.
                    val source = viewModel.sourceBitmap ?: return
                    lifecycleScope.launch {
                        processBitmapAsync(source, mBinding.sourceFrame.width, mBinding.sourceFrame.height)
                    }
                }
            })
        }

        // Initialize polygon view listener
        mBinding.polygonView.setPolygonChangeListener(ResultHolder(this))

        // Each tool tap passes the current editMode as the old tool, so the previous card is reset
        // before the new one is highlighted.
        mBinding.cvAll.setDebouncedClickListener(this) { onEditModeChanged(editMode, CropTool.SELECT_ALL) }
        mBinding.cvBorder.setDebouncedClickListener(this) { onEditModeChanged(editMode, CropTool.SELECT_BORDERS) }
        mBinding.cvRotate.setDebouncedClickListener(this) { onEditModeChanged(editMode, CropTool.ROTATE) }
        mBinding.toolbarBackIV.setDebouncedClickListener(this) { onBackPressed() }
        // Crops with the polygon's current points; the outcome arrives through cropState and
        // cropDone.
        mBinding.toolbarCorrectIV.setDebouncedClickListener(this) {
            viewModel.cropImageByWarper(this@ResultActivity, mBinding.polygonView.getPoints())
        }

        // Enable edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Pads the root by the system bar insets so content sits between the status and navigation
        // bars while drawing edge to edge; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        AppUtils.setupActionBar(this)
        AppUtils.setupWindow(this)
    }

    /**
     * Scaling runs on Dispatchers.Default to keep the main thread free. View updates are posted
     * with runOnUiThread, so this can also be called from the Default-dispatcher coroutine that
     * Select Borders launches. Any exception ends in an error snackbar, and the progress dialog is
     * dismissed after success or failure alike.
     */
    suspend fun processBitmapAsync(bmpSource: Bitmap, maxWidth: Int, maxHeight: Int) {
        try {
            val bmp = withContext(Dispatchers.Default) { bmpSource.getCroppedBitmap(maxWidth, maxHeight) }
            runOnUiThread { handleDetectedBitmap(bmp) }
        } catch (e: Exception) {
            runOnUiThread { showErrorSnackbar(e.localizedMessage ?: getString(R.string.message_unable_to_detect)) }
        }
        finally { runOnUiThread { dismissProgressOnUiThread() } }
    }

    /**
     * All points here are in the bitmap's own pixel space, and the polygon view is sized to the
     * bitmap plus scanPadding on each side. A null bitmap shows a message and closes the screen
     * after 2 seconds.
     */
    private fun handleDetectedBitmap(data: Bitmap?) {
        if (data != null) {
            mBinding.sourceImageView.setImageBitmap(data)

            // Create the corner points and store them as the initial points
            initialPoints = viewModel.createCornerPoints(data)

            CompositeLogger.log("going to get edge points supported: ${QuickScanApp.instance.isCvProcessingEnabled}")
            // Detection runs only when OpenCV processing is enabled in QuickScanApp; otherwise the
            // polygon starts on the image corners.
            val pointsToUse = when {
                QuickScanApp.instance.isCvProcessingEnabled -> {
                    CompositeLogger.log("getContourEdgePoints")
                    getContourEdgePoints(data)
                }
                else -> viewModel.createCornerPoints(data).values.toList()
            }

            // Fall back to the corner points when the detected points are not valid
            val points = mBinding.polygonView.fromPoints(pointsToUse).takeIf {
                mBinding.polygonView.isValidMap(it)
            } ?: viewModel.createCornerPoints(data)
            // Kept so that Select Borders can restore these points after the user moves to another
            // tool and back.
            currentPoints = points

            mBinding.polygonView.setPoints(points)
            mBinding.polygonView.visibility = View.VISIBLE

            val padding = resources.getDimension(R.dimen.scanPadding).toInt()

            // Example: an 800 x 600 bitmap with a scanPadding of 20 px gives an 840 x 640 polygon
            // view, centered in its parent.
            val layoutParams = FrameLayout.LayoutParams(
                data.width + 2 * padding,
                data.height + 2 * padding
            ).apply {
                gravity = Gravity.CENTER
            }

            // Store the original layout params
            originalLayoutParams = layoutParams
            mBinding.polygonView.layoutParams = layoutParams

            // The magnifier gets the same bitmap, translated by minus half its size, e.g. (-400,
            // -300) for 800 x 600.
            mBinding.magnifier.apply {
                scaleType = ImageView.ScaleType.MATRIX
                setImageBitmap(data)

                imageMatrix = matrix.apply {
                    setTranslate((-data.width / 2).toFloat(), (-data.height / 2).toFloat())
                }
            }
        } else {
            showErrorSnackbar(getString(R.string.take_picture_going_back))
            mainHandler.postDelayed({ finish() }, 2000)
        }
    }

    /** Detects the document contour natively and maps it onto the displayed bitmap. */
    private fun getContourEdgePoints(tempBitmap: Bitmap): List<PointF> {
        val pts = mutableListOf<PointF>()

        // Native detection reads a Mat. Each path below releases it, either before an early return
        // or in the finally block after detectDocument.
        var imageMatrix = Mat()
        CompositeLogger.log("Mat class created")
        try {
            // Select All skips the pixel copy: the native call gets an unfilled 4-channel Mat of
            // the same size, and the points come from the saved crop points further below.
            if (!isSelectAllMode) {
                // Regular image processing
                Utils.bitmapToMat(tempBitmap, imageMatrix)
            } else {
                // Select all mode - create mat with same size as bitmap
                imageMatrix.release()
                imageMatrix = Mat(tempBitmap.height, tempBitmap.width, CvType.CV_8UC4)
            }
            CompositeLogger.log("Mat class created with values")
        } catch (e: Exception) {
            e.printStackTrace()
            imageMatrix.release()
            // A conversion failure, caught as either Exception or Error, falls back to the
            // full-image corners.
            return viewModel.createCornerPoints(tempBitmap).values.toList()
        } catch (e: Error) {
            e.printStackTrace()
            imageMatrix.release()
            return viewModel.createCornerPoints(tempBitmap).values.toList()
        }

        CompositeLogger.log("getContourEdgePoints...calling c++ detectDocument()")

        val coords = try {
            // Passes the Mat by its native address; the returned string is JSON parsed into
            // DocumentCoordinates.
            val jsonResult = detectDocument(imageMatrix.nativeObj)
            Gson().fromJson(jsonResult, DocumentCoordinates::class.java)
        } catch (ex: UnsatisfiedLinkError) {
            CompositeLogger.logI(logTag, "detectDocument linking error")
            // A failed native call leaves coords null, so the points below stay at 0 unless saved
            // crop points replace them.
            showErrorSnackbar(getString(R.string.message_unable_to_detect))
            null
        } catch (ex: Exception) {
            CompositeLogger.logException(logTag, "detectDocument", ex)
            showErrorSnackbar(getString(R.string.document_corrupted_add_new))
            null
        } finally {
            imageMatrix.release()
        }

        CompositeLogger.log("getContourEdgePoints...called c++ detectDocument() and got coordinates")

        // All eight coordinates default to 0. If neither detection nor saved crop points supply
        // them, the result is four points at the origin, which handleDetectedBitmap passes to
        // isValidMap before use.
        var x0 = 0f
        var x1 = 0f
        var x2 = 0f
        var x3 = 0f
        var y0 = 0f
        var y1 = 0f
        var y2 = 0f
        var y3 = 0f

        // Only the first detected quadrilateral is used, with its corners read in order 0 to 3.
        if (coords != null && coords.response?.isNotEmpty() == true) {
            x0 = coords.response?.get(0)?.x0?.toFloat()!!
            x1 = coords.response?.get(0)?.x1?.toFloat()!!
            x2 = coords.response?.get(0)?.x2?.toFloat()!!
            x3 = coords.response?.get(0)?.x3?.toFloat()!!

            y0 = coords.response?.get(0)?.y0?.toFloat()!!
            y1 = coords.response?.get(0)?.y1?.toFloat()!!
            y2 = coords.response?.get(0)?.y2?.toFloat()!!
            y3 = coords.response?.get(0)?.y3?.toFloat()!!
        }

        // Handle rotation correction if enabled
        if (needsRotationCorrection) {
            // Rotates the saved points into the rotated bitmap's frame. Example at 90 degrees with
            // a 1000 px wide rotatedBitmap: (100, 200) becomes (200, 900). The new values are
            // written back into the same CropPoints object.
            viewModel.cropPoints?.let { cropPoints ->
                val points = listOf(
                    PointF(cropPoints.x1, cropPoints.y1), // top-left
                    PointF(cropPoints.x2, cropPoints.y2), // top-right
                    PointF(cropPoints.x3, cropPoints.y3), // bottom-right
                    PointF(cropPoints.x4, cropPoints.y4)  // bottom-left
                )

                val sourceBitmap = rotatedBitmap!!
                val degrees = rotationDegrees
                CompositeLogger.logI(viewModel.logTag, "DEGREE: $degrees")
                val rotatedPoints = points.map { point ->
                    var newX = point.x
                    var newY = point.y

                    when (degrees) {
                        90 -> {
                            newX = point.y
                            newY = sourceBitmap.width - point.x
                        }
                        180 -> {
                            newX = sourceBitmap.width - point.x
                            newY = sourceBitmap.height - point.y
                        }
                        270 -> {
                            newX = sourceBitmap.height - point.y
                            newY = point.x
                        }
                    }
                    PointF(newX, newY)
                }

                // Update cropPoints with rotated values
                cropPoints.apply {
                    this.x1 = rotatedPoints[0].x
                    this.x2 = rotatedPoints[1].x
                    this.x3 = rotatedPoints[2].x
                    this.x4 = rotatedPoints[3].x
                    this.y1 = rotatedPoints[0].y
                    this.y2 = rotatedPoints[1].y
                    this.y3 = rotatedPoints[2].y
                    this.y4 = rotatedPoints[3].y
                }

                viewModel.cropPoints = cropPoints
                needsRotationCorrection = false
            }
        }

        // EDIT_PAGE and Select All take their points from the saved crop points instead of
        // detection, mapping them from rotatedBitmap's size to the displayed bitmap.
        if (isSelectAllMode || viewModel.action == "EDIT_PAGE") {
            // Use saved viewModel.cropPoints with scaling
            viewModel.cropPoints?.let { cropPoints ->
                // Calculate the inverse scale factors
                val scaleX = if (rotationDegrees == 90 || rotationDegrees == 270) {
                    tempBitmap.width.toFloat() / rotatedBitmap?.width!!
                } else {
                    tempBitmap.height.toFloat() / rotatedBitmap?.height!!
                }

                // At 0 or 180 degrees, x gets the width ratio and y the height ratio, because
                // scaleY holds the width ratio there; at 90 or 270 degrees, x gets the height
                // ratio and y the width ratio. Example at 0 degrees: a 2000 x 1000 rotatedBitmap
                // displayed at 1000 x 500 gives 0.5 for both, so (400, 200) becomes (200, 100).
                val scaleY = if (rotationDegrees == 90 || rotationDegrees == 270) {
                    tempBitmap.height.toFloat() / rotatedBitmap?.height!!
                } else {
                    tempBitmap.width.toFloat() / rotatedBitmap?.width!!
                }

                // Scale points based on rotation
                val points = listOf(
                    PointF(cropPoints.x1 * scaleY, cropPoints.y1 * scaleX), // top-left
                    PointF(cropPoints.x2 * scaleY, cropPoints.y2 * scaleX), // top-right
                    PointF(cropPoints.x3 * scaleY, cropPoints.y3 * scaleX), // bottom-right
                    PointF(cropPoints.x4  * scaleY, cropPoints.y4 * scaleX)  // bottom-left
                )

                // Reverse the rotation transformation
                val degrees = rotationDegrees
                CompositeLogger.logI(viewModel.logTag, "DEGREE: $degrees")
                // Undoes the rotation in the displayed bitmap's space. At 90 degrees with a 1000
                // px wide bitmap, (200, 900) becomes (100, 200), the inverse of the earlier step.
                val unrotatedPoints = points.map { point ->
                    var newX = point.x
                    var newY = point.y

                    when (degrees) {
                        90 -> {
                            newX = tempBitmap.width - point.y
                            newY = point.x
                        }
                        180 -> {
                            newX = tempBitmap.width - point.x
                            newY = tempBitmap.height - point.y
                        }
                        270 -> {
                            newX = point.y
                            newY = tempBitmap.height - point.x
                        }
                    }
                    PointF(newX, newY)
                }

                // Update points with unrotated values
                x0 = unrotatedPoints[0].x
                x1 = unrotatedPoints[1].x
                x2 = unrotatedPoints[2].x
                x3 = unrotatedPoints[3].x
                y0 = unrotatedPoints[0].y
                y1 = unrotatedPoints[1].y
                y2 = unrotatedPoints[2].y
                y3 = unrotatedPoints[3].y
            }
        }

        // For saved crop points, this order is top-left, top-right, bottom-right, bottom-left;
        // detected points keep the native indices 0 to 3.
        pts.add(PointF(x0, y0))
        pts.add(PointF(x1, y1))
        pts.add(PointF(x2, y2))
        pts.add(PointF(x3, y3))

        return pts
    }

    /**
     * Nothing happens when the same tool is tapped again, except Rotate, which rotates once more
     * on every tap. The old card is reset first, then the new card gets the primary tint and sets
     * editMode; a NONE target only resets the old card.
     */
    private fun onEditModeChanged(old: CropTool, new: CropTool) {
        if(old != new || new == CropTool.ROTATE){
            when (old) {
                CropTool.SELECT_ALL -> highlightCard(mBinding.cvAll)
                CropTool.ROTATE -> highlightCard(mBinding.cvRotate)
                CropTool.SELECT_BORDERS -> highlightCard(mBinding.cvBorder)
                else -> {}
            }

            when(new){
                CropTool.SELECT_ALL -> {
                    // Select All
                    mBinding.cvAll.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
                    editMode = CropTool.SELECT_ALL
                    isSelectAllMode = true
                    // Clearing the saved points means a later getContourEdgePoints call in this
                    // mode does not map stale points.
                    viewModel.cropPoints = null
                    initialPoints?.let {mBinding.polygonView.setPoints(it)}
                    originalLayoutParams?.let {mBinding.polygonView.setLayoutParams(it)}
                }
                CropTool.SELECT_BORDERS -> {
                    // Select Borders
                    mBinding.cvBorder.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
                    editMode = CropTool.SELECT_BORDERS
                    isSelectAllMode = false
                    viewModel.cropPoints = null

                    // The flag is cleared right after launching, before detection finishes, so a
                    // quick second tap restores currentPoints as they are at that moment.
                    if (isFirstDetection) {
                        // First time - do the detection and store results as current points
                        CoroutineScope(Dispatchers.Default).launch {
                            // Detects on rotatedBitmap fitted to the image view's current size;
                            // nothing runs if the bitmap is null.
                            rotatedBitmap?.let {
                                processBitmapAsync(it, mBinding.sourceImageView.width, mBinding.sourceImageView.height)
                            }
                        }
                        isFirstDetection = false
                    } else {
                        // Subsequent times - use stored current points
                        currentPoints?.let { points ->
                            mBinding.polygonView.setPoints(points)
                        }
                        // Reset view layout if it was changed
                        originalLayoutParams?.let { params ->
                            mBinding.polygonView.layoutParams = params
                        }
                    }
                }
                CropTool.ROTATE -> {
                    // Rotate
                    mBinding.cvRotate.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
                    editMode = CropTool.ROTATE
                    dismissProgressOnUiThread()

                    // Rotation runs on the IO dispatcher; rotateImage receives this activity,
                    // which offers showLoading for its dialog.
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.rotateImage(this@ResultActivity)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Clears the card back to the bar background tint and resets editMode to NONE; a null card
     * only resets the mode.
     */
    private fun highlightCard(card: MaterialCardView?){
        card?.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorBackgroundBottomBar)
        editMode = CropTool.NONE
    }

    override fun onBackPressed() {
        // Finishing the screen is passed to BackPressDispatcher as the action to run.
        BackPressDispatcher(this).handle { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayed finish from handleDetectedBitmap, if there is one.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Implemented in native-lib, which is loaded in init; it takes a Mat's native address and
     * returns the detected corners as JSON.
     */
    private external fun detectDocument(matAddress: Long): String

    /** Shows the loading dialog while a page is rotated (RotateBitmapCoroutine). */
    fun showLoading() = showProgress()
}

/**
 * Click listener that ignores a click coming within 600 ms of the last handled one, so a double
 * tap does not run an action twice.
 */
fun View.setDebouncedClickListener(activity: Activity, action: () -> Unit) {
    // One timestamp per listener, captured by the lambda; starting at 0 lets the first click
    // through.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example: clicks at 1000 ms and 1400 ms run the action once, since 400 is less than 600;
        // a click at 1700 ms runs it again. Clicks while the activity is finishing are dropped
        // without updating the timestamp.
        if (!activity.isFinishing && now - lastClick >= 600) {
            lastClick = now
            action()
        }
    }
}

/**
 * This bitmap scaled to fit within maxWidth x maxHeight, keeping its aspect ratio; unchanged when
 * a bound is not positive or it already fits exactly.
 */
fun Bitmap.getCroppedBitmap(maxWidth: Int, maxHeight: Int): Bitmap {
    if (maxWidth <= 0 || maxHeight <= 0 || width <= 0 || height <= 0) return this
    // The smaller ratio keeps both sides inside the bounds, and it also enlarges small bitmaps.
    // Example: 4000 x 3000 into 1080 x 1920 gives min(0.27, 0.64) = 0.27, so the result is 1080 x
    // 810; 500 x 400 into 1000 x 1000 gives a ratio of 2, so 1000 x 800.
    val ratio = minOf(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
    // Truncation can shave a pixel; coerceAtLeast(1) keeps a very thin image from reaching a width
    // or height of 0.
    val newWidth = (width * ratio).toInt().coerceAtLeast(1)
    val newHeight = (height * ratio).toInt().coerceAtLeast(1)
    return if (newWidth == width && newHeight == height) this else scale(newWidth, newHeight)
}
