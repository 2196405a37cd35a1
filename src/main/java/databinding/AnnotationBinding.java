/*
 * Wraps an inflated page layout so its root frame and the page editor inside it can be reached as
 * typed fields; bind is the only way to build one.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.pdfAnnotations.PhotoEditorView;

/**
 * View binding of fragment_annotation: one page of the annotation screen.
 */
public final class AnnotationBinding {
    public final FrameLayout root;
    public final PhotoEditorView pdfFragPageIv;

    private AnnotationBinding(FrameLayout root, PhotoEditorView pdfFragPageIv) {
        this.root = root;
        this.pdfFragPageIv = pdfFragPageIv;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The view passed must be the layout's root FrameLayout, or the cast throws
     * ClassCastException.
     */
    public static AnnotationBinding bind(View view) {
        return new AnnotationBinding((FrameLayout) view, (PhotoEditorView) view.findViewById(R.id.pdfFragPageIv));
    }
}
