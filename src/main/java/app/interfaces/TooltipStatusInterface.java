package app.interfaces;

/**
 * Told when a tooltip is done with (dismissed), so the next step can run.
 */
public interface TooltipStatusInterface {
    void onFinished();
}
