package com.ralvalin.quick_scan.pdfAnnotations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

import photoeditor.BrushDrawingView;

/**
 * One annotated page: the page image at the bottom, the drawing layer over it and, on top, the
 * layout that holds the placed signatures and stamps.
 */
public class PhotoEditorView extends RelativeLayout {
    public final ImageView source;
    public final BrushDrawingView brushDrawingView;
    public final RelativeLayout overlayLayout;
    /* the layout searched by tag for placed images (the overlay itself) */
    public final RelativeLayout editorLayout;
    /* how many images were placed; each new one is tagged with the next count */
    public int signatureCount = 0;
    /* tag of the image placed last, -1 while none is */
    public int lastSignatureTag = -1;
    public AnnotationActivity activity;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams fill = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        source = new ImageView(context);
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(source, fill);
        brushDrawingView = new BrushDrawingView(context);
        addView(brushDrawingView, new LayoutParams(fill));
        overlayLayout = new RelativeLayout(context);
        addView(overlayLayout, new LayoutParams(fill));
        editorLayout = overlayLayout;
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    /**
     * The tag of the image placed last, -1 while none is; tags run from 1 to this.
     */
    public int getLastViewTag() {
        return lastSignatureTag;
    }
}
