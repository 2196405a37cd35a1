/*
 * Coroutine body that turns each UiEvent from the purchase screen into progress and snackbar calls
 * on InAppPurchaseActivity. create stores the incoming event in the new instance, so each invoke
 * handles exactly the event it was given, and invokeSuspend then branches on that event's type.
 * LoadingEvent toggles progress; SuccessMessageEvent and ErrorEvent dismiss progress before
 * showing their message. Any other event type is ignored.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ui.insets.ErrorEvent;
import ui.insets.LoadingEvent;
import ui.insets.SuccessMessageEvent;
import ui.insets.UiEvent;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class InAppPurchaseEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InAppPurchaseActivity activity;
    /**
     * Set only by create and left null on an instance built by the constructor, which is why
     * invoke always goes through create.
     */
    public Object event;

    public InAppPurchaseEventHandler(InAppPurchaseActivity inAppPurchaseActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = inAppPurchaseActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InAppPurchaseEventHandler inAppPurchaseEventHandler = new InAppPurchaseEventHandler(this.activity, continuation);
        inAppPurchaseEventHandler.event = obj;
        return inAppPurchaseEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InAppPurchaseEventHandler inAppPurchaseEventHandler = (InAppPurchaseEventHandler) create((UiEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        inAppPurchaseEventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UiEvent uiEvent = (UiEvent) this.event;
        boolean z = uiEvent instanceof LoadingEvent;
        BaseActivity baseActivity = this.activity;
        if (z) {
            // loading true shows the progress and false dismisses it.
            if (((LoadingEvent) uiEvent).loading) {
                baseActivity.showProgress();
            } else {
                baseActivity.dismissProgress();
            }
        } else if (uiEvent instanceof SuccessMessageEvent) {
            // Progress is dismissed before the snackbar so a message that ends an operation does
            // not leave the spinner showing.
            baseActivity.dismissProgress();
            baseActivity.showSuccessSnackbar(((SuccessMessageEvent) uiEvent).message);
        } else if (uiEvent instanceof ErrorEvent) {
            baseActivity.dismissProgress();
            baseActivity.showErrorSnackbar(((ErrorEvent) uiEvent).message);
        }
        return Unit.INSTANCE;
    }
}
