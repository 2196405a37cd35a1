package ui.insets;

/**
 * Base of the one-shot events a view model sends to its screen: loading state, success and error
 * messages. The screens' collectors tell them apart with instanceof.
 */
public abstract class UiEvent {
}
