package ui.insets;

/**
 * The name most tasks send a success message under. It is a SuccessEvent, so collectors that
 * test for either name show it in the success snackbar.
 */
public final class SuccessMessageEvent extends SuccessEvent {

    public SuccessMessageEvent() {
    }

    public SuccessMessageEvent(String message) {
        super(message);
    }
}
