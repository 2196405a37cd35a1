/*
 * Coroutine body that opens the billing connection once per run. It does nothing when the client
 * is already ready, starts a connection through BillingSetupListener while retryCount is at most
 * 900, and ends the connection once the count is past that. With no network it only logs and, when
 * showErrors is false, posts the no-internet message. Exceptions and errors from the client are
 * caught and logged, so a failed start never reaches the launching scope.
 */
package app.billing;

import android.app.Application;

import androidx.lifecycle.k0_2;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.R;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import logging.Logger2;

import logging.CompositeLogger;

import app.utils.NetworkHelper;

public final class ConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingHelper helper;
    /**
     * True keeps this coroutine and its BillingSetupListener from posting any error message;
     * BillingHelper's constructor passes true.
     */
    public final boolean showErrors;

    public ConnectCoroutine(BillingHelper billingHelper, boolean z, Continuation continuation) {
        super(2, continuation);
        this.helper = billingHelper;
        this.showErrors = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectCoroutine(this.helper, this.showErrors, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectCoroutine connectCoroutine = (ConnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        connectCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BillingHelper billingHelper = this.helper;
        NetworkHelper networkHelper = billingHelper.connectivity;
        boolean z = this.showErrors;
        if (networkHelper.isConnected()) {
            if (!billingHelper.billingClient.isReady()) {
                try {
                    // Counting starts at 0, so the values 0 through 900 each start a connection:
                    // 901 attempts, after which the count is 901 and the else branch ends the
                    // connection. Only a successful setup resets it.
                    if (billingHelper.retryCount <= 900) {
                        billingHelper.retryCount++;
                        billingHelper.billingClient.startConnection(new BillingSetupListener(billingHelper, z));
                    } else {
                        billingHelper.billingClient.endConnection();
                        Logger2 logger2 = CompositeLogger.logger;
                        Logger2.log(billingHelper.tag, "There were too many attempts to start connection. Ending connection.");
                    }
                } catch (IllegalStateException e) {
                    Logger2 logger22 = CompositeLogger.logger;
                    Logger2.log(billingHelper.tag, "There was an IllegalStateException when connecting to BillingClient. This has been reported to occur on Samsung devices on unknown circumstances.\nException: " + e.getMessage());
                } catch (Exception e2) {
                    Logger2 logger23 = CompositeLogger.logger;
                    Logger2.log(billingHelper.tag, "Error occurred while connecting to the BillingClient.\nException: " + e2);
                } catch (Error e3) {
                    Logger2 logger24 = CompositeLogger.logger;
                    Logger2.log(billingHelper.tag, "Error occurred while connecting to the BillingClient.\nError: " + e3);
                }
            }
        } else {
            Logger2 logger25 = CompositeLogger.logger;
            Logger2.log(billingHelper.tag, "Internet not Connected");
            if (!z) {
                k0_2 errorLiveData = billingHelper.errorMessage;
                Application application = billingHelper.application;
                String string = application.getString(R.string.no_internet_message);
                errorLiveData.k(string);
            }
        }
        return Unit.INSTANCE;
    }
}
