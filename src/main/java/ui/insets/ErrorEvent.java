package ui.insets;

/**
 * An error message for the screen's error snackbar.
 */
public final class ErrorEvent extends UiEvent {
    public final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }
}
