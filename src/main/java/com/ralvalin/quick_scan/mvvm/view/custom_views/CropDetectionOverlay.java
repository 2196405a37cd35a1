/*
 * Draws the outline of a detected document over a view. updatePolygon takes the first detected
 * document's four corners and scales each one from image pixels to the view's size. It rebuilds
 * the shared path through the corners in the order 0, 1, 2, 3 and back to 0, then requests a
 * redraw. onDraw paints that same path with the stroke paint and then the fill paint. Until
 * updatePolygon succeeds, the path is empty and nothing is drawn.
 */
package com.ralvalin.quick_scan.mvvm.view.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.model.objects.DocumentCoordinates;

import java.util.List;

import lazy.Lazy;

import app.dialogs.PaintFactory;

/**
 * Draws a quadrilateral outlining the detected document region.
 * Call [updatePolygon] with the detected coordinates to show the polygon.
 */
public final class CropDetectionOverlay extends View {

    /**
     * The fill paint, fetched through getValue each time getPaint is called, so each draw reads it
     * from here.
     */
    public final Lazy fillPaint$delegate = new Lazy(PaintFactory.FILL);
    public final Lazy strokePaint$delegate = new Lazy(PaintFactory.STROKE);
    /**
     * Holds the current polygon. updatePolygon rewrites it and onDraw reads it, so it lives across
     * draws.
     */
    public final Path path;

    public CropDetectionOverlay(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.path = new Path();
    }

    private Paint getPaint() {
        return (Paint) fillPaint$delegate.getValue();
    }

    private Paint getStrokePaint() {
        return (Paint) strokePaint$delegate.getValue();
    }

    /**
     * Set polygon from DocumentCoordinates.
     * [imageWidth, imageHeight]     = image dimensions the coordinates refer to
     * [overlayViewW, overlayViewH]  = view dimensions on screen
     */
    public final void updatePolygon(DocumentCoordinates response, int imageWidth, int imageHeight,
                                    int overlayViewW, int overlayViewH) {
        List<DocumentCoordinates.Response> doclist = response.getResponse();
        // A null list or an empty list returns early without touching the path, so the polygon
        // drawn last stays on screen.
        if (doclist == null) return;
        // Only the first detected document is outlined; any later entries are ignored.
        DocumentCoordinates.Response firstDocument = (DocumentCoordinates.Response) CollectionsKt.getOrNull(doclist, 0);
        if (firstDocument == null) return;

        // imageWidth and imageHeight must be nonzero, since float division by zero gives an
        // infinite or NaN scale instead of an exception. For example, a 1000x2000 image in a
        // 500x1000 view gives scales of 0.5, so x0 = 200 maps to 100.
        float scaleX = overlayViewW / (float) imageWidth;
        float scaleY = overlayViewH / (float) imageHeight;

        Integer x0 = firstDocument.getX0();
        // Any missing coordinate throws here, before the path is reset, so a partial document
        // leaves the old polygon intact.
        Intrinsics.checkNotNull(x0);
        float px0 = x0.intValue() * scaleX;
        Integer x1 = firstDocument.getX1();
        Intrinsics.checkNotNull(x1);
        float px1 = x1.intValue() * scaleX;
        Integer x2 = firstDocument.getX2();
        Intrinsics.checkNotNull(x2);
        float px2 = x2.intValue() * scaleX;
        Integer x3 = firstDocument.getX3();
        Intrinsics.checkNotNull(x3);
        float px3 = x3.intValue() * scaleX;
        Integer y0 = firstDocument.getY0();
        Intrinsics.checkNotNull(y0);
        float py0 = y0.intValue() * scaleY;
        Integer y1 = firstDocument.getY1();
        Intrinsics.checkNotNull(y1);
        float py1 = y1.intValue() * scaleY;
        Integer y2 = firstDocument.getY2();
        Intrinsics.checkNotNull(y2);
        float py2 = y2.intValue() * scaleY;
        Integer y3 = firstDocument.getY3();
        Intrinsics.checkNotNull(y3);
        float py3 = y3.intValue() * scaleY;

        Path p = this.path;
        // Clears the previous polygon so that the new corners don't append to it.
        p.reset();
        p.moveTo(px0, py0);
        p.lineTo(px1, py1);
        p.lineTo(px2, py2);
        p.lineTo(px3, py3);
        // The last segment returns to corner 0, which closes the outline explicitly.
        p.lineTo(px0, py0);
        // Schedules onDraw so the new path appears.
        invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.drawPath(this.path, getStrokePaint());
        // The fill is painted after the stroke, so it lies on top of it.
        canvas.drawPath(this.path, getPaint());
    }
}
