package app.callbacks;

/**
 * The two buttons of an AppDialog confirmation: the primary one confirms the action, the
 * secondary one declines it.
 */
public interface PdfCallback {

    void onPrimaryAction();

    void onSecondaryAction();
}
