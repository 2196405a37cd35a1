/*
 * Hands each pages state to CreatePdfStateHandler, cancelling unfinished handling whenever a newer
 * state arrives.
 */
package app.listeners

import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun CreateNewPdfActivity.createPdfStateCollector() {
    CreateNewPdfActivity.DEFAULT_VALUE
    getViewModel().pagesState.collectLatest(CreatePdfStateHandler(this))
}
