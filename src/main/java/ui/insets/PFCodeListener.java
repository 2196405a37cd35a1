package ui.insets;

/**
 * Listener of PFCodeView, the row of PIN boxes on the lock screen.
 */
public interface PFCodeListener {

    /**
     * A digit was removed or the code was cleared.
     */
    void onCodeChanged();

    /**
     * All code boxes are filled; code holds the digits entered.
     */
    void onCodeComplete(String code);
}
