package app.dialogs;

/**
 * Receives what the user does in the PIN, password and folder-name dialogs of
 * PasswordDialogController.
 */
public interface PinCallback {

    /**
     * The entered text (PIN, password or folder name), checked by the dialog's OK listener.
     */
    void onPinSubmit(String text);

    /**
     * The dialog was cancelled.
     */
    void onCancel();

    /**
     * An index change reported by the dialog; the callbacks ignore it.
     */
    void onIndexChanged(int index);
}
