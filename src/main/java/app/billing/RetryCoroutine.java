package app.billing;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Re-syncs the purchase state. With a ready client the owned subscriptions are queried again and
 * handed to onPurchasesUpdated, so verifyPurchases checks them as it does a new purchase.
 * Otherwise the client connects again, and a successful setup comes back here.
 */
public final class RetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingHelper helper;
    public final boolean resetRetries;
    public final boolean showErrors;

    /**
     * @param resetRetries start the connect attempts from zero again (the home screen's refresh)
     * @param showErrors post the no-internet and setup errors (a restore the user asked for)
     */
    public RetryCoroutine(BillingHelper billingHelper, boolean resetRetries, boolean showErrors, Continuation continuation) {
        super(2, continuation);
        this.helper = billingHelper;
        this.resetRetries = resetRetries;
        this.showErrors = showErrors;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RetryCoroutine(this.helper, this.resetRetries, this.showErrors, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BillingHelper billingHelper = this.helper;
        if (billingHelper.billingClient.isReady()) {
            billingHelper.billingClient.queryPurchasesAsync("subs", (result, purchases) -> {
                billingHelper.onPurchasesUpdated(result, purchases);
                // The store has answered: the home screen refreshes its campaign, and a restore
                // the user asked for that finds no purchase says so.
                billingHelper.purchaseData.k(Boolean.TRUE);
                if (this.showErrors && result.responseCode == 0 && purchases.isEmpty()) {
                    billingHelper.purchaseEvent.k(new Pair(Boolean.FALSE, billingHelper.application.getString(R.string.error_sub_info)));
                }
            });
        } else {
            if (this.resetRetries) {
                billingHelper.retryCount = 0;
            }
            // ConnectCoroutine and BillingSetupListener take a silent flag, the opposite of
            // showErrors.
            new ConnectCoroutine(billingHelper, !this.showErrors, null).invokeSuspend(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
