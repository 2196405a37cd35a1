/*
 * Adapts one class to five unrelated callback interfaces, choosing what each callback does from
 * the integer `kind` and casting `target` to the type that branch expects. Every callback switches
 * on `kind` by itself, so the same number means different work in different callbacks; for
 * example, 0 picks the capture pipeline in `apply` but falls to the dialog branch in
 * `onApplyWindowInsets`. The window-inset callback pads screen toolbars and bottom containers,
 * `apply` returns the future a chained capture step waits on, `onComplete` finishes intent, bind
 * or scheduled work, and `onImageAvailable` routes camera frames. The only state is the two
 * constructor values, so each instance serves one `kind`/`target` pairing for its whole life.
 */
package ui.insets

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import app.listeners.BaseActivity
import base.BaseDialog
import cameracore.CaptureFailedException
import cameracore.PendingImageReader
import cameracore.PendingOperation
import camerapipeline.CapturePipeline
import camerapipeline.FlashConvergenceTask
import camerapipeline.ResultChecker
import camerapipeline.ResultListener
import app.camera.ZslControl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AddSignatureActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CancelSubscriptionActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.IntroductionActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity
import databinding.BottomDialogBinding
import app.ui.binding.PageCountCardBinding as BottomSheetBinding
import app.pdfview.PdfPagesFragment
import imagecapture.CaptureImageNode
import java.math.RoundingMode
import java.util.concurrent.ScheduledFuture
import kotlin.math.roundToInt
import logging.CameraLogger
import messaging.ServiceBindRequest
import messaging.WakefulIntentHelper
import ui.insets.ActivityLauncher as ActivityResultHandler
import androidx.activity.result.ActivityResult
import app.ui.binding.CancelSubscriptionBinding

/**
 * Each instance must be built with a `target` whose type matches what its `kind` selects in the
 * callback it is registered for. The `as` casts run only when the callback fires, so a mismatched
 * pair, or a null `target`, fails then rather than at construction.
 */
class InsetsListener(val kind: Int, val target: Any?) :
    ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener,
    OnCompleteListener<Any?>,
    AsyncFunction<Any?, Any?>,
    ImageReaderProxy.OnImageAvailableListener {

    /**
     * Because the call uses `?.`, a null `callback` skips the call and its argument, so `result`
     * is cast to `ActivityResult` only when a callback exists.
     */
    override fun onActivityResult(result: Any?) {
        val handler = target as ActivityResultHandler
        handler.callback?.onActivityResult(result as ActivityResult)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // System-bar insets cover both the status bar (top) and the navigation bar (bottom). Most
        // branches set the toolbar's top padding to the status-bar height, add a fixed 6dp at its
        // bottom, and zero its sides.
        val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        return when (kind) {
            1 -> {
                val activity = target as AddSignatureActivity
                activity.binding.toolbar.setPadding(
                    0, barsInsets.top, 0,
                    activity.resources.getDimension(R.dimen.dimen_6dp).roundToInt()
                )
                // Returning CONSUMED keeps child views from receiving and applying the same insets
                // again.
                WindowInsetsCompat.CONSUMED
            }
            2 -> {
                val activity = target as CameraActivity
                val density = activity.resources.displayMetrics.density
                // Ten density-scaled pixels, rounded up, are taken off the bottom inset
                val offset = (density * 10.0f).toBigDecimal().setScale(0, RoundingMode.UP).toInt()
                activity.mBinding.toolbar.setPadding(
                    0, barsInsets.top, 0,
                    activity.resources.getDimension(R.dimen.dimen_6dp).roundToInt()
                )
                // With density 2.75, the offset is 27.5, rounded up to 28, so a 132 px bottom
                // inset leaves 104 px of padding under the bottom action bar.
                activity.mBinding.clBottomTakeAction.setPadding(0, 0, 0, barsInsets.bottom - offset)
                WindowInsetsCompat.CONSUMED
            }
            3 -> {
                val activity = target as CancelSubscriptionActivity
                // The scroll view's bottom is padded by the navigation bar alone, while the
                // toolbar's top still uses the wider system-bar insets.
                val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                activity.mBinding.toolBar.setPadding(
                    0, barsInsets.top, 0,
                    activity.resources.getDimension(R.dimen.dimen_6dp).roundToInt()
                )
                activity.mBinding.scrollView.setPadding(0, 0, 0, navigationInsets.bottom)
                WindowInsetsCompat.CONSUMED
            }
            4 -> {
                val activity = target as CreateNewPdfActivity
                activity.mBinding.toolbar2.setPadding(
                    0, barsInsets.top, 0,
                    activity.resources.getDimension(R.dimen.dimen_6dp).roundToInt()
                )
                activity.mBinding.toggleableFiltersLayout.updatePadding(bottom = barsInsets.bottom)
                WindowInsetsCompat.CONSUMED
            }
            5 -> {
                val activity = target as EditPdfPagesActivity
                activity.binding.toolbar.setPadding(
                    0, barsInsets.top, 0,
                    activity.resources.getDimension(R.dimen.dimen_6dp).roundToInt()
                )
                activity.binding.bottomContainer.updatePadding(bottom = barsInsets.bottom)
                WindowInsetsCompat.CONSUMED
            }
            6 -> {
                // Here `target` is a view binding rather than an activity, so the resources come
                // from its root layout. At density 2, 12dp is 24 px, so a 48 px inset gives 72 px
                // of bottom padding.
                val bottomSheetBinding = target as BottomSheetBinding
                val rootLayout = bottomSheetBinding.rootLayout
                rootLayout.updatePadding(
                    bottom = rootLayout.resources.getDimension(R.dimen.dimen_12dp).roundToInt() + barsInsets.bottom
                )
                WindowInsetsCompat.CONSUMED
            }
            7 -> {
                val activity = target as InAppPurchaseActivity
                val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // The heading gets 13dp plus the status-bar height on top, and all its other sides
                // are zeroed.
                activity.binding.clStaticHeading.setPadding(
                    0,
                    activity.resources.getDimension(R.dimen.dimen_13dp).roundToInt() + barsInsets.top,
                    0,
                    0
                )
                // This end margin is a fixed 13dp that does not depend on the insets. It is set
                // here on every inset pass alongside the inset-driven values.
                activity.binding.tvBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = activity.resources.getDimensionPixelSize(R.dimen.dimen_13dp)
                }
                activity.binding.scrollview.setPadding(0, 0, 0, navigationInsets.bottom)
                WindowInsetsCompat.CONSUMED
            }
            8 -> {
                val activity = target as IntroductionActivity
                val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // These two controls are moved with margins rather than padding. Each top margin
                // is 13dp plus the status-bar height, which keeps them below the status bar on
                // every inset change.
                activity.mBinding.tvSkip.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = activity.resources.getDimensionPixelSize(R.dimen.dimen_13dp) + barsInsets.top
                    marginEnd = activity.resources.getDimensionPixelSize(R.dimen.dimen_13dp)
                }
                activity.mBinding.ivBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = activity.resources.getDimensionPixelSize(R.dimen.dimen_13dp) + barsInsets.top
                    marginStart = activity.resources.getDimensionPixelSize(R.dimen.dimen_13dp)
                }
                activity.mBinding.clBottom.setPadding(0, 0, 0, navigationInsets.bottom)
                WindowInsetsCompat.CONSUMED
            }
            9 -> {
                val activity = target as RearrangePageActivity
                val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                activity.binding.toolbar.setPadding(
                    0, barsInsets.top, 0,
                    activity.resources.getDimension(R.dimen.dimen_6dp).roundToInt()
                )
                // The list's top padding stays a fixed 13dp, and only its bottom follows the
                // navigation bar.
                activity.binding.rvPages.setPadding(
                    0,
                    activity.resources.getDimension(R.dimen.dimen_13dp).roundToInt(),
                    0,
                    navigationInsets.bottom
                )
                WindowInsetsCompat.CONSUMED
            }
            10 -> {
                val activity = target as ResultActivity
                activity.binding.clToolBarMain.setPadding(
                    0, barsInsets.top, 0,
                    activity.resources.getDimension(R.dimen.dimen_6dp).roundToInt()
                )
                // The existing left and right padding is carried over, the top is reset to 3dp,
                // and the bottom takes the system-bar inset.
                activity.binding.bottomControls.setPadding(
                    activity.binding.bottomControls.paddingLeft,
                    activity.resources.getDimension(R.dimen.dimen_3dp).roundToInt(),
                    activity.binding.bottomControls.paddingRight,
                    barsInsets.bottom
                )
                WindowInsetsCompat.CONSUMED
            }
            11 -> {
                val activity = target as ViewPdfActivity
                activity.mBinding.toolBar.setPadding(
                    0, barsInsets.top, 0,
                    activity.resources.getDimension(R.dimen.dimen_6dp).roundToInt()
                )
                // Unlike the other branches, this one passes the insets on unchanged, so
                // descendants of the view still receive them.
                insets
            }
            12 -> {
                val fragment = target as PdfPagesFragment
                // Padding is applied to the view the listener is attached to. Its left, top and
                // right values are copied from the fragment's binding root, and only the bottom
                // takes the inset.
                view.setPadding(
                    fragment.mBinding.root.paddingLeft,
                    fragment.mBinding.root.paddingTop,
                    fragment.mBinding.root.paddingRight,
                    barsInsets.bottom
                )
                WindowInsetsCompat.CONSUMED
            }
            else -> {
                // Any `kind` outside 1–12, including 0, lands here, so such a `target` must be a
                // `BaseDialog` whose `activity` is a `BaseActivity`.
                val dialog = target as BaseDialog
                val binding = dialog.mBinding as BottomDialogBinding
                binding.dialogView.updatePadding(
                    bottom = (dialog.activity as BaseActivity).resources.getDimension(R.dimen.dimen_3dp).roundToInt() +
                        barsInsets.bottom
                )
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): ListenableFuture<Any?> {
        return when (kind) {
            0 -> {
                val pipeline = target as CapturePipeline
                // A null `input` counts the same as false.
                val convergeRequired = input as Boolean?
                if (convergeRequired == true) {
                    // When convergence is needed, a result listener is registered on the camera
                    // control with the pipeline's own timeout, and the chain then waits on that
                    // listener's future.
                    val listener = ResultListener(pipeline.timeout3A, ResultChecker(1))
                    pipeline.cameraControl.addCaptureResultListener(listener)
                    listener.future as ListenableFuture<Any?>
                } else {
                    // An already completed null future lets the chain continue at once without
                    // waiting for any capture result.
                    Futures.immediateFuture(null)
                }
            }
            1 -> {
                val task = target as FlashConvergenceTask
                // Unlike branch 0, this one ignores `input` and always registers a listener, using
                // the task's fixed timeout.
                val listener = ResultListener(FlashConvergenceTask.TIMEOUT, ResultChecker(4))
                task.cameraControl.addCaptureResultListener(listener)
                listener.future as ListenableFuture<Any?>
            }
            else -> {
                (target as PendingOperation).completionFuture as ListenableFuture<Any?>
            }
        }
    }

    /**
     * Runs once the task finishes, whether it succeeded or failed, because the task itself is
     * never read.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                WakefulIntentHelper.completeIntent(target as Intent)
            }
            1 -> {
                (target as ServiceBindRequest).resultSource.trySetResult(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            0 -> {
                val control = target as ZslControl
                try {
                    // `acquireLatestImage` can return null when no frame is ready, and then
                    // nothing is queued. An `IllegalStateException` is logged and the frame is
                    // dropped.
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        control.imageRingBuffer.enqueue(image)
                    }
                } catch (e: IllegalStateException) {
                    e.message
                    CameraLogger.error("ZslControlImpl")
                }
            }
            1 -> {
                val reader = target as PendingImageReader
                // Only the counter update is held under the reader's lock. `onImageIncoming` runs
                // after the lock is released, with the count already including this image.
                synchronized(reader.lock) {
                    reader.pendingImageCount++
                }
                reader.onImageIncoming(imageReader)
            }
            else -> {
                val node = target as CaptureImageNode
                try {
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        node.onImageProxyAvailable(image)
                    } else {
                        // A null image still ends the capture, as an error with no cause, so the
                        // node is not left waiting for a frame.
                        node.sendCaptureError(CaptureFailedException("Failed to acquire latest image", null))
                    }
                } catch (e: IllegalStateException) {
                    // The thrown exception is kept as the cause of the capture error.
                    node.sendCaptureError(CaptureFailedException("Failed to acquire latest image", e))
                }
            }
        }
    }
}

/*
 * The branches above read each screen's binding under one name; these hand on to the field the
 * screen declares.
 */
private val CancelSubscriptionActivity.mBinding: CancelSubscriptionBinding get() = binding
/**
 * This alias is declared on the binding type rather than on the activity, so `toolBar` works on
 * any `CancelSubscriptionBinding`.
 */
private val CancelSubscriptionBinding.toolBar get() = toolbar
private val CreateNewPdfActivity.mBinding get() = binding
private val IntroductionActivity.mBinding get() = binding
/**
 * For this screen the mapping runs the other way: `binding` reads the activity's `mBinding`.
 */
private val ResultActivity.binding get() = mBinding
private val ViewPdfActivity.mBinding get() = binding
private val PdfPagesFragment.mBinding get() = binding
