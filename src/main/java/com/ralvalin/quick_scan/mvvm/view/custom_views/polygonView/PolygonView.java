package com.ralvalin.quick_scan.mvvm.view.custom_views.polygonView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ralvalin.quick_scan.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hooks.ResultHook;

/**
 * Crop overlay of the result screen: four draggable corners joined by lines. Corners are keyed
 * 0 top left, 1 top right, 2 bottom left and 3 bottom right, kept in bitmap pixels and drawn
 * inset by the scan padding (the view is the bitmap plus that padding on each side).
 */
public class PolygonView extends FrameLayout {
    private final Paint linePaint;
    private final Paint cornerPaint;
    private final float padding;
    private final float cornerRadius;
    private HashMap<Integer, PointF> points = new HashMap<>();
    private ResultHook listener;
    private int draggedCorner = -1;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        this.padding = getResources().getDimension(R.dimen.scanPadding);
        this.cornerRadius = this.padding * 0.75f;
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setColor(getResources().getColor(R.color.colorPrimary));
        this.linePaint.setStrokeWidth(this.padding / 4);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cornerPaint.setColor(Color.WHITE);
    }

    /**
     * Draws the outline in the given color resource.
     */
    public void setPaint(int colorRes) {
        this.linePaint.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    public void setPolygonChangeListener(ResultHook listener) {
        this.listener = listener;
    }

    /**
     * A copy of the four corners, so later drags do not change a map the caller holds.
     */
    public HashMap<Integer, PointF> getPoints() {
        HashMap<Integer, PointF> copy = new HashMap<>();
        for (Map.Entry<Integer, PointF> entry : this.points.entrySet()) {
            copy.put(entry.getKey(), new PointF(entry.getValue().x, entry.getValue().y));
        }
        return copy;
    }

    /**
     * Takes the four corners of a valid map; any other map is ignored.
     */
    public void setPoints(Map<Integer, PointF> newPoints) {
        if (newPoints == null || !isValidMap(newPoints)) {
            return;
        }
        this.points = new HashMap<>();
        for (Map.Entry<Integer, PointF> entry : newPoints.entrySet()) {
            this.points.put(entry.getKey(), new PointF(entry.getValue().x, entry.getValue().y));
        }
        invalidate();
    }

    /**
     * Keys points by their place around their center: left/right by x, top/bottom by y. Points
     * on the center line get no key of their own, so four equal points give a one-entry map that
     * isValidMap refuses.
     */
    public HashMap<Integer, PointF> fromPoints(List<PointF> list) {
        float centerX = 0f;
        float centerY = 0f;
        for (PointF point : list) {
            centerX += point.x / list.size();
            centerY += point.y / list.size();
        }
        HashMap<Integer, PointF> ordered = new HashMap<>();
        for (PointF point : list) {
            int key = -1;
            if (point.x < centerX && point.y < centerY) {
                key = 0;
            } else if (point.x > centerX && point.y < centerY) {
                key = 1;
            } else if (point.x < centerX && point.y > centerY) {
                key = 2;
            } else if (point.x > centerX && point.y > centerY) {
                key = 3;
            }
            ordered.put(key, point);
        }
        return ordered;
    }

    /**
     * A map is a usable polygon when it holds exactly the four corner keys.
     */
    public boolean isValidMap(Map<Integer, PointF> map) {
        return map != null && map.size() == 4 && map.containsKey(0) && map.containsKey(1)
                && map.containsKey(2) && map.containsKey(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isValidMap(this.points)) {
            return;
        }
        drawEdge(canvas, 0, 1);
        drawEdge(canvas, 1, 3);
        drawEdge(canvas, 3, 2);
        drawEdge(canvas, 2, 0);
        for (PointF point : this.points.values()) {
            canvas.drawCircle(point.x + this.padding, point.y + this.padding, this.cornerRadius, this.cornerPaint);
            canvas.drawCircle(point.x + this.padding, point.y + this.padding, this.cornerRadius, this.linePaint);
        }
    }

    private void drawEdge(Canvas canvas, int from, int to) {
        PointF a = this.points.get(from);
        PointF b = this.points.get(to);
        canvas.drawLine(a.x + this.padding, a.y + this.padding, b.x + this.padding, b.y + this.padding, this.linePaint);
    }

    /**
     * A touch near a corner drags it; the corner stays inside the bitmap area.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - this.padding;
        float y = event.getY() - this.padding;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.draggedCorner = nearestCorner(x, y);
                return this.draggedCorner != -1;
            case MotionEvent.ACTION_MOVE:
                if (this.draggedCorner == -1) {
                    return false;
                }
                float maxX = Math.max(0f, getWidth() - 2 * this.padding);
                float maxY = Math.max(0f, getHeight() - 2 * this.padding);
                this.points.get(this.draggedCorner).set(Math.min(Math.max(x, 0f), maxX), Math.min(Math.max(y, 0f), maxY));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.draggedCorner = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearestCorner(float x, float y) {
        int nearest = -1;
        float best = this.cornerRadius * 3;
        for (Map.Entry<Integer, PointF> entry : this.points.entrySet()) {
            float distance = (float) Math.hypot(entry.getValue().x - x, entry.getValue().y - y);
            if (distance <= best) {
                best = distance;
                nearest = entry.getKey();
            }
        }
        return nearest;
    }
}
