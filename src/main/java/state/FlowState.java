package state;

/**
 * What AnnotationContinuation keeps of the page being rendered while collectPageBitmaps waits for
 * it; no member is read back.
 */
public final class FlowState {
}
