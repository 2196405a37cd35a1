package photoeditor;

/**
 * Marks the screen that edits a page (AnnotationActivity registers itself with the page's editor).
 */
public interface OnPhotoEditorListener {
}
