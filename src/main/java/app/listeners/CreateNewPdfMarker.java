package app.listeners;

/**
 * Hilt's generated injector of CreateNewPdfActivity: the activity component implements it, and the activity's
 * generated base casts the component to it before injecting.
 */
public interface CreateNewPdfMarker {
}
