package hooks;

/**
 * Listener the crop screen hands to its polygon view (ResultHolder keeps the activity); the
 * view tells it nothing more than that it is attached.
 */
public interface ResultHook {
}
