package app.listeners;

/**
 * Hilt's generated injector of EditPdfPagesActivity: the activity component implements it, and the activity's
 * generated base casts the component to it before injecting.
 */
public interface EditPdfPagesMarker {
}
