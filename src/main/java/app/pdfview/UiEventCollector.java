/*
 * Suspend lambda that applies one UiEvent to PdfPagesFragment. A LoadingEvent shows or hides
 * loading according to its isLoading flag. SuccessEvent and ErrorEvent hide loading, then show
 * their message in a success or error snackbar on the host BaseActivity. Any other event is
 * ignored.
 */
package app.pdfview;

import kotlin.ResultKt;

import app.listeners.BaseActivity;

public final class UiEventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object event;

    public final PdfPagesFragment owner;

    public UiEventCollector(PdfPagesFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Returns a fresh instance bound to the given value, so each emitted event is handled by
        // its own collector.
        UiEventCollector collector = new UiEventCollector(owner, continuation);
        collector.event = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        UiEventCollector collector = (UiEventCollector) this.create((ui.insets.UiEvent) value, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the event is fully handled before invoke
        // returns Unit.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        ui.insets.UiEvent uiEvent = (ui.insets.UiEvent)this.event;
        if(uiEvent instanceof ui.insets.LoadingEvent) {
            if(((ui.insets.LoadingEvent)uiEvent).isLoading) {
                this.owner.showLoading();
            } else {
                this.owner.hideLoading();
            }
        } else if(uiEvent instanceof ui.insets.SuccessEvent) {
            this.owner.hideLoading();
            ((BaseActivity) this.owner.requireActivity()).showSuccessSnackbar(((ui.insets.SuccessEvent) uiEvent).message);
        } else if(uiEvent instanceof ui.insets.ErrorEvent) {
            this.owner.hideLoading();
            ((BaseActivity) this.owner.requireActivity()).showErrorSnackbar(((ui.insets.ErrorEvent) uiEvent).message);
        }

        return kotlin.Unit.INSTANCE;
    }
}
