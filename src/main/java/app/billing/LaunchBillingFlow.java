/*
 * Coroutine body that calls the suspend function launchBillingFlow once, using the helper, offer
 * token, product details and activity it was built with. invoke copies this lambda onto the given
 * continuation through create and runs invokeSuspend on the copy. label tells a first run from a
 * resume, so the billing flow is started only once.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProductDetails;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the Play purchase flow for the chosen plan offer (launchBillingFlow).
 */
public final class LaunchBillingFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before launchBillingFlow has been called, 1 after; a resume therefore takes the else
     * branch of invokeSuspend.
     */
    public int label;
    public final BillingHelper billingHelper;
    public final String offerToken;
    public final ProductDetails productDetails;
    public final AppCompatActivity activity;

    public LaunchBillingFlow(BillingHelper billingHelper, String offerToken, ProductDetails productDetails, AppCompatActivity activity, Continuation continuation) {
        super(2, continuation);
        this.billingHelper = billingHelper;
        this.offerToken = offerToken;
        this.productDetails = productDetails;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchBillingFlow(this.billingHelper, this.offerToken, this.productDetails, this.activity, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchBillingFlow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call, so that when the suspended call resumes this object,
            // invokeSuspend does not start the purchase flow a second time.
            this.label = 1;
            if (LaunchBillingFlowKt.launchBillingFlow(this.billingHelper, this.offerToken, this.productDetails, this.activity, this) == suspended) {
                return suspended;
            }
        } else {
            // On resume obj carries launchBillingFlow's outcome: a failure is rethrown here, and a
            // success is dropped in favour of Unit.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
