/*
 * Collects page events with EditPdfStateContinuation, and each newer event cancels the unfinished
 * handling of the previous one.
 */
package app.listeners

import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity
import kotlinx.coroutines.flow.collectLatest

/**
 *  Load edit Pdf Pages Task
 */

suspend fun EditPdfPagesActivity.editPdfPagesLoadTask() {
    getViewModel().pageEvents.collectLatest(EditPdfStateContinuation(this))
}
