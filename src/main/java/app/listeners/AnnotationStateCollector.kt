/*
 * Hands annotation view-model events to AnnotationEventHandler, cancelling unfinished handling
 * whenever a newer event arrives.
 */
package app.listeners

import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun AnnotationActivity.annotationStateCollector() {
    AnnotationActivity.INITIAL_INDEX
    annotationViewModel.events.collectLatest(AnnotationEventHandler(this))
}
