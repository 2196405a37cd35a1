package app.listeners

import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun inAppPurchaseLoadJob(activity: InAppPurchaseActivity) {
    // A newer billing event cancels a handler that is still running for the previous one.
    activity.billingHelper.eventFlow.collectLatest {
        when (it) {
            is BillingEvent.ResponseOk<*> -> {
                doOnPurchaseOrLatestPurchase(activity)
            }

            is BillingEvent.ResponseOtherError -> {
                doOnBillingError(activity, it.billingCode, it.message)
            }

            is BillingEvent.ResponseUserCancelled -> {
                // User cancellation goes through the error handler with the fixed code -1.
                doOnBillingError(activity, -1, "Response User Cancelled")
            }

            // Loading, success and error messages from the billing helper.
            is ui.insets.UiEvent -> InAppPurchaseEventHandler(activity, null).invoke(it, null)
        }
    }
}

/** A purchase went through: the screen closes with success, handing back the purchase reason. */
private fun doOnPurchaseOrLatestPurchase(activity: InAppPurchaseActivity) {
    activity.hideLoader()
    val viewModel = activity.viewModel.value as com.ralvalin.quick_scan.mvvm.viewModel.PricingViewModel
    activity.finishWithResult(viewModel.purchaseReason, true)
}

/** A purchase failed or was cancelled: the screen stays open and shows why. */
private fun doOnBillingError(activity: InAppPurchaseActivity, billingCode: Int, message: String) {
    logging.Logger2.log(activity.tag, "Billing error $billingCode: $message")
    activity.hideLoader()
    activity.showErrorSnackbar(message)
}
