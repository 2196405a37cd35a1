package ui.insets;

/**
 * Sent by the billing helper once the Play purchase flow has been launched.
 */
public final class FirstItemLoadListener extends UiEvent {
}
