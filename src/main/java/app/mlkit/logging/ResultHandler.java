package app.mlkit.logging;

import p5.BillingResult;

/**
 * Receives the result of a completed purchase step.
 */
public abstract class ResultHandler {

    /**
     * Called once with the step's result.
     */
    public abstract void handle(BillingResult result);
}
