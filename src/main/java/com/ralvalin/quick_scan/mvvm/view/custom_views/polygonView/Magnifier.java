/*
 * A round zoom lens that shows its image at twice the size around a chosen point, with a dot
 * marking the center. The constructor sets a matrix scale type, fully rounded corners, elevation,
 * a small offset and a white background. It also sets the scale to zero, so the lens starts
 * invisible. centerOn rebuilds the shared matrix for each new point, and onDraw draws the dot over
 * the zoomed image.
 */
package com.ralvalin.quick_scan.mvvm.view.custom_views.polygonView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralvalin.quick_scan.R;

import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import shape.ShapeAppearanceBuilder;

import shapeutil.ShapeFactory;

/**
 * Circular loupe that shows its image zoomed in around a point, with a dot marking the center.
 */
public class Magnifier extends ShapeableImageView {
    /**
     * Reused by every centerOn call. It is reset each time, so no transform accumulates.
     */
    public final Matrix matrix = new Matrix();
    public final Paint paint;

    public Magnifier(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the edge of the center dot.
        Paint centerPaint = new Paint(1);
        this.paint = centerPaint;
        centerPaint.setColor(getResources().getColor(R.color.colorNavyBlue));
        // MATRIX scaling lets centerOn place and zoom the image itself instead of fitting it.
        setScaleType(ScaleType.MATRIX);
        RoundedCornerTreatment topLeft = new RoundedCornerTreatment();
        RoundedCornerTreatment topRight = new RoundedCornerTreatment();
        RoundedCornerTreatment bottomRight = new RoundedCornerTreatment();
        RoundedCornerTreatment bottomLeft = new RoundedCornerTreatment();
        EdgeTreatment topEdge = ShapeFactory.createEdge();
        EdgeTreatment rightEdge = ShapeFactory.createEdge();
        EdgeTreatment bottomEdge = ShapeFactory.createEdge();
        EdgeTreatment leftEdge = ShapeFactory.createEdge();
        ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(0);
        shapeAppearanceBuilder.topLeftCorner = topLeft;
        shapeAppearanceBuilder.topRightCorner = topRight;
        shapeAppearanceBuilder.bottomRightCorner = bottomRight;
        shapeAppearanceBuilder.bottomLeftCorner = bottomLeft;
        // Every corner is sized at 0.5 relative to the bounds, which turns a square view into a
        // circle.
        RelativeCornerSize cornerSizeSpec = new RelativeCornerSize(0.5f);
        shapeAppearanceBuilder.topLeftCornerSize = cornerSizeSpec;
        shapeAppearanceBuilder.topRightCornerSize = cornerSizeSpec;
        shapeAppearanceBuilder.bottomRightCornerSize = cornerSizeSpec;
        shapeAppearanceBuilder.bottomLeftCornerSize = cornerSizeSpec;
        shapeAppearanceBuilder.topEdge = topEdge;
        shapeAppearanceBuilder.rightEdge = rightEdge;
        shapeAppearanceBuilder.bottomEdge = bottomEdge;
        shapeAppearanceBuilder.leftEdge = leftEdge;
        setShapeAppearanceModel(shapeAppearanceBuilder);
        setElevation(6.0f);
        setX(10.0f);
        setY(10.0f);
        // -1 is opaque white, which fills any part of the lens the image does not cover.
        setBackgroundColor(-1);
        // A zero scale keeps the lens laid out but invisible until something scales it up.
        setScaleX(0.0f);
        setScaleY(0.0f);
    }

    public final void centerOn(float x, float y) {
        Matrix imageMatrix = this.matrix;
        // The translate is followed by a postScale, so the point is shifted first and then doubled
        // about the origin. With width 200 and x = 300, the translate gives 50 - 300 = -250, and
        // (300 - 250) * 2 = 100 lands at the center. Because getWidth() / 2 is integer division,
        // an odd width such as 201 still targets 100 rather than 100.5. Before layout, the width
        // is 0, so the point lands at the left edge.
        imageMatrix.reset();
        // Shift so that (x, y) ends up at the view center once scaled by 2.
        imageMatrix.setTranslate((getWidth() / 2 / 2.0f) + (-x),
                (getHeight() / 2 / 2.0f) + (-y));
        imageMatrix.postScale(2.0f, 2.0f);
        setImageMatrix(imageMatrix);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot is drawn after the image so it stays on top, with a radius of 10 pixels at the
        // view's center.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, 10.0f, this.paint);
    }
}
