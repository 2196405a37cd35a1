package photoeditor;

import android.content.Context;
import android.widget.ImageView;

import com.ralvalin.quick_scan.pdfAnnotations.PhotoEditorView;

/**
 * The parts an AnnotationDrawingState works on, filled in one by one before it is built.
 */
public class AnnotationDrawingStateBuilder {
    public Context context;
    public PhotoEditorView parentView;
    public ImageView imageView;
    public BrushDrawingView brushDrawingView;
}
