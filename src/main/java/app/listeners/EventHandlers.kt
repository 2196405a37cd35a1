package app.listeners

import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import ui.insets.SuccessMessageEvent

/*
 * The handlers the screens' flow collectors pass to collectLatest. Each event runs through a
 * fresh copy of the coroutine body written for that screen: its create stores the event and
 * invokeSuspend applies it.
 */

private fun eventBody(body: Function2<Any?, Any?, Any?>): suspend (Any?) -> Unit = { event ->
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> body.invoke(event, continuation) }
}

/** Paging and UI events of the home list. */
internal fun HomeStateHandler(activity: HomeActivity): suspend (Any?) -> Unit =
    eventBody(HomeStateCollector(activity, null))

/** Billing events shown on the home screen. */
internal fun HomeFlowHandler(activity: HomeActivity): suspend (Any?) -> Unit =
    eventBody(ShowUiEventContinuation(activity, null))

/** UI events of the annotation screen. */
internal fun AnnotationEventHandler(activity: AnnotationActivity): suspend (Any?) -> Unit =
    eventBody(AnnotationUiEventContinuation(activity, null))

/** UI events of the edit-pages screen. */
internal fun EditPdfStateContinuation(activity: EditPdfPagesActivity): suspend (Any?) -> Unit =
    eventBody(EditPdfStateContinuation(activity, null))

/**
 * UI events of the new-document editor, applied as on the home screen: the loading flag shows or
 * hides the progress, and a message hides it and shows a success or an error snackbar.
 */
internal fun CreatePdfStateHandler(activity: CreateNewPdfActivity): suspend (Any?) -> Unit = { event ->
    when (event) {
        is LoadingEvent -> if (event.isLoading) activity.showLoading() else activity.dismissProgress()
        is SuccessMessageEvent -> {
            activity.dismissProgress()
            activity.showSuccessSnackbar(event.message)
        }
        is ErrorEvent -> {
            activity.dismissProgress()
            activity.showErrorSnackbar(event.message)
        }
    }
}
