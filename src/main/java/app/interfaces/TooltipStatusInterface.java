package app.interfaces;

/**
 * Told when a tooltip shown by AppUtils.showTooltip has been dismissed, so the next one in a
 * chain can follow.
 */
public interface TooltipStatusInterface {

    void onFinished();
}
