/*
 * Function0 factory that builds a new anti-aliased Paint in one colour on each call: kind 0 gives
 * a translucent fill with rounded corners, any other kind a rounded stroke outline. The two shared
 * instances, also reachable as FILL and STROKE, serve as ready paint suppliers; because every
 * invoke creates a fresh Paint, changes to one returned paint never reach later ones.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import reflection.FunctionBase;

public final class PaintFactory extends FunctionBase implements Function0 {
    public static final PaintFactory fillPaint = new PaintFactory(0);
    public static final PaintFactory strokePaint = new PaintFactory(1);

    /**
     * The same two factories under the names the detection overlay reads.
     */
    public static final PaintFactory FILL = fillPaint;
    public static final PaintFactory STROKE = strokePaint;
    public final int kind;

    public PaintFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return createPaint();
    }

    public final Paint createPaint() {
        switch (this.kind) {
            case 0:
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                Paint paint = new Paint(1);
                paint.setColor(Color.parseColor("#0087E1"));
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                // Alpha 50 of 255, about 20% opacity, comes after setColor because setColor
                // replaces the alpha with the colour's own.
                paint.setAlpha(50);
                paint.setPathEffect(new CornerPathEffect(10.0f));
                return paint;
            default:
                Paint paint2 = new Paint(1);
                paint2.setColor(Color.parseColor("#0087E1"));
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setStrokeJoin(Paint.Join.ROUND);
                paint2.setStrokeCap(Paint.Cap.ROUND);
                // The outline is 10 pixels wide, with corners rounded at radius 15 against 10 for
                // the fill.
                paint2.setStrokeWidth(10.0f);
                paint2.setPathEffect(new CornerPathEffect(15.0f));
                return paint2;
        }
    }
}
