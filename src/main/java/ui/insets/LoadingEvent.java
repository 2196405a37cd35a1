package ui.insets;

/**
 * Tells the screen that work started (true) or stopped (false). The collectors read the flag as
 * loading or as isLoading; both hold the same value.
 */
public final class LoadingEvent extends UiEvent {
    public final boolean loading;
    public final boolean isLoading;

    public LoadingEvent(boolean loading) {
        this.loading = loading;
        this.isLoading = loading;
    }
}
