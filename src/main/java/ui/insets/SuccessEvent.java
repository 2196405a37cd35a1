package ui.insets;

/**
 * A success message for the screen's success snackbar. The message may be set after the event
 * is made.
 */
public class SuccessEvent extends UiEvent {
    public String message;

    public SuccessEvent() {
    }

    public SuccessEvent(String message) {
        this.message = message;
    }
}
