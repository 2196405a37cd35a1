/*
 * A custom View that draws one bitmap through a Matrix shared by drawing, hit-testing and
 * gestures. getImageBounds maps the bitmap's rectangle through that matrix. onDraw centres the
 * image the first time the view has a width, then draws the frame and delete mark while in edit
 * mode. Touch handling hit-tests against the same bounds: a down on the mark reports a delete, a
 * down on the image starts a drag. One-finger moves translate and two-finger moves scale about the
 * image's centre.
 */
package signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralvalin.quick_scan.R;

import config.SignatureConfig;

/**
 * A signature or stamp placed on a page: it can be dragged, pinched to another size, tinted and,
 * while in edit mode, deleted from the mark on its frame's top-left corner.
 */
public class EditableSignatureView extends View {

    /**
     * Told when the image is touched for editing or its delete mark is tapped.
     */
    public interface OperationListener {
        /**
         * Called on a down inside the image, after edit mode has been switched on.
         */
        void onEdit(EditableSignatureView view);

        /**
         * Called on a down over the mark; the view does not remove itself, so removal is up to the
         * listener.
         */
        void onDeleteClick(EditableSignatureView view);
    }

    /* the quick-action view inflated for this image (colour choice) */
    public final View quickActionView;
    /**
     * Supplies the frame width, the delete-mark radius and the minimum scale.
     */
    public final SignatureConfig config;
    private Bitmap bitmap;
    /**
     * Maps bitmap pixels to view coordinates; every move and pinch is post-concatenated onto it.
     */
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable deleteMark;
    private OperationListener operationListener;
    private boolean inEdit = true;
    /**
     * Stays false until onDraw can centre the image against a known width.
     */
    private boolean placed;
    private float lastX;
    private float lastY;
    /**
     * Finger distance at the last two-finger event; 0 means no baseline, so the next move only
     * records it.
     */
    private float lastSpan;
    /**
     * True only between a down that hit the image and the following up or cancel; moves are
     * ignored otherwise.
     */
    private boolean dragging;

    public EditableSignatureView(Context context, View quickActionView, SignatureConfig config) {
        super(context);
        this.quickActionView = quickActionView;
        this.config = config;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.GRAY);
        framePaint.setStrokeWidth(config.frameWidth);
        // The frame is dashed, with 12 pixels drawn and 8 skipped.
        framePaint.setPathEffect(new DashPathEffect(new float[]{12f, 8f}, 0f));
        deleteMark = ContextCompat.getDrawable(context, R.drawable.icon_delete);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A new bitmap is centred again on the next draw, dropping the earlier position and size.
        placed = false;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    /**
     * Shows or hides the frame and the delete mark.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Tints the image with the colour of the given colour resource.
     */
    public void setSignatureColor(int colorRes) {
        // SRC_IN keeps the bitmap's alpha and replaces its colour, so transparent background stays
        // clear while the ink takes the tint.
        bitmapPaint.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), colorRes), PorterDuff.Mode.SRC_IN));
        invalidate();
    }

    /**
     * Where the image lies on this view now.
     */
    public RectF getImageBounds() {
        // Needs a bitmap to be set; with none, getWidth throws.
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        if (!placed && getWidth() > 0) {
            // The image starts centred at no more than half the view's width.
            float scale = Math.min(1f, getWidth() / 2f / bitmap.getWidth());
            // Example: in a 1000x1600 view, an 800x400 bitmap gets scale min(1, 500/800) = 0.625.
            // That makes it 500x250, translated to (250, 675).
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
            placed = true;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            RectF bounds = getImageBounds();
            canvas.drawRect(bounds, framePaint);
            float r = config.deleteRadius;
            // The mark is 4r wide and 2r tall, centred on the frame's top-left corner. With r = 20
            // it spans left−40 to left+40 and top−20 to top+20.
            deleteMark.setBounds((int) (bounds.left - 2 * r), (int) (bounds.top - r), (int) (bounds.left + 2 * r), (int) (bounds.top + r));
            deleteMark.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        RectF bounds = getImageBounds();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                // Uses the same rectangle as the drawn mark and is checked before containment, so
                // a tap on the part of the mark outside the image still counts.
                if (inEdit && Math.abs(x - bounds.left) <= 2 * config.deleteRadius && Math.abs(y - bounds.top) <= config.deleteRadius) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick(this);
                    }
                    return true;
                }
                // Touches outside the image go on to the drawing layer below.
                if (!bounds.contains(x, y)) {
                    return false;
                }
                dragging = true;
                lastX = x;
                lastY = y;
                // Puts an image whose frame was hidden back into edit mode.
                setInEdit(true);
                if (operationListener != null) {
                    operationListener.onEdit(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Sets the pinch baseline when the second finger lands.
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                if (event.getPointerCount() > 1) {
                    float newSpan = span(event);
                    if (lastSpan > 0f) {
                        float factor = newSpan / lastSpan;
                        // Scaling applies only if the width stays at or above minScale times the
                        // bitmap's own width. For a 400-pixel-wide bitmap with minScale 0.5, the
                        // width must stay at or above 200. A span growing from 200 to 240 gives a
                        // factor of 1.2.
                        if (bounds.width() * factor >= bitmap.getWidth() * config.minScale) {
                            matrix.postScale(factor, factor, bounds.centerX(), bounds.centerY());
                        }
                    }
                    // The baseline advances even when a shrink is refused, so the next step is
                    // measured from here.
                    lastSpan = newSpan;
                } else {
                    // Moves by the distance since the last event, then re-anchors.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpan = 0f;
                // The finger left down goes on moving the image from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag, so moves are ignored until the image is touched again.
                dragging = false;
                return true;
            default:
                // Other actions are consumed only while a drag is in progress.
                return dragging;
        }
    }

    private static float span(MotionEvent event) {
        // Straight-line distance between the first two pointers; needs at least two, or getX(1)
        // throws.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
