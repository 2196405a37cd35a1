package p5;

/**
 * The outcome of a purchase step as the app records it: whether it went through.
 */
public final class BillingResult {
    public boolean successful;

    /**
     * Marks the step as gone through (true) or not.
     */
    public final void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public final boolean isSuccessful() {
        return this.successful;
    }
}
