package photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The drawing layer of a page: pen, highlighter and eraser strokes drawn on top of the page
 * image, with undo and redo of whole strokes.
 */
public class BrushDrawingView extends View {

    /* one finished or running stroke with the paint it was drawn with */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final ArrayList<Stroke> redoStrokes = new ArrayList<>();
    private Stroke currentStroke;
    private float brushSize = 10f;
    private int brushColor = Color.BLACK;
    private int opacity = 255;
    private boolean drawingEnabled;
    private boolean erasing;
    private boolean textEnabled;
    /* told when a stroke ends, so the screen can update its undo and redo buttons */
    public Runnable onStrokeFinished;

    public BrushDrawingView(Context context) {
        super(context);
        setVisibility(View.VISIBLE);
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    /**
     * Turns drawing on with the pen (full opacity) or off.
     */
    public void setBrushDrawingMode(boolean enabled) {
        drawingEnabled = enabled;
        erasing = false;
        opacity = 255;
    }

    /**
     * The eraser clears earlier strokes where it passes.
     */
    public void brushEraser() {
        drawingEnabled = true;
        erasing = true;
    }

    /**
     * Back to drawing with a fresh see-through stroke style, as the highlighter uses.
     */
    public void reset() {
        drawingEnabled = true;
        erasing = false;
        opacity = 100;
    }

    public boolean isDrawingEnabled() {
        return drawingEnabled;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    public void setErasing(boolean erasing) {
        this.erasing = erasing;
    }

    public void setTextEnabled(boolean enabled) {
        textEnabled = enabled;
    }

    public boolean isTextEnabled() {
        return textEnabled;
    }

    public int getUndosLeft() {
        return strokes.size();
    }

    public int getRedosLeft() {
        return redoStrokes.size();
    }

    public boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        redoStrokes.add(strokes.remove(strokes.size() - 1));
        invalidate();
        return true;
    }

    public boolean redo() {
        if (redoStrokes.isEmpty()) {
            return false;
        }
        strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
        invalidate();
        return true;
    }

    /**
     * Drops every stroke, as a saved page starts clean.
     */
    public void clearAll() {
        strokes.clear();
        redoStrokes.clear();
        invalidate();
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(erasing ? brushSize * 2 : brushSize);
        paint.setColor(brushColor);
        paint.setAlpha(opacity);
        if (erasing) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The strokes go to their own layer so the eraser clears strokes and not the page below.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentStroke = new Stroke(newPaint());
                currentStroke.path.moveTo(x, y);
                strokes.add(currentStroke);
                redoStrokes.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    currentStroke.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentStroke != null) {
                    currentStroke.path.lineTo(x, y);
                }
                currentStroke = null;
                if (onStrokeFinished != null) {
                    onStrokeFinished.run();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
