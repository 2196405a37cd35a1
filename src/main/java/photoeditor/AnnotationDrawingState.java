package photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalin.quick_scan.R;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;
import com.ralvalin.quick_scan.pdfAnnotations.PhotoEditorView;

import app.bridge.ResultCallback;
import config.SignatureConfig;
import signature.EditableSignatureView;

/**
 * The editor of one page: draws through its drawing layer, places images on its overlay and
 * renders the page with everything on it.
 */
public class AnnotationDrawingState {
    public final Context context;
    public final PhotoEditorView parentView;
    public final ImageView imageView;
    public final BrushDrawingView brushDrawingView;
    /* the drawing layer's state, reset when the highlighter is chosen */
    public final BrushDrawingView drawingState;
    public OnPhotoEditorListener onPhotoEditorListener;
    /* blue-gray note paper, on which the note's white text (and the palette's darker colours) reads */
    public static final int NOTE_BACKGROUND = 0xFF546E7A;

    public AnnotationDrawingState(AnnotationDrawingStateBuilder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
        this.imageView = builder.imageView;
        this.brushDrawingView = builder.brushDrawingView;
        this.drawingState = builder.brushDrawingView;
        // The screen registered as listener updates its undo and redo buttons after each stroke.
        this.brushDrawingView.onStrokeFinished = () -> {
            if (onPhotoEditorListener instanceof AnnotationActivity) {
                ((AnnotationActivity) onPhotoEditorListener).refreshUndoRedoState();
            }
        };
    }

    public boolean undo() {
        return brushDrawingView.undo();
    }

    public boolean redo() {
        return brushDrawingView.redo();
    }

    /**
     * Places an image (a signature or a stamp) on the page, centred and ready to move.
     */
    public void addImage(Bitmap bitmap) {
        EditableSignatureView imageView = new EditableSignatureView(parentView.getContext(), null, new SignatureConfig());
        imageView.setTag(++parentView.signatureCount);
        parentView.lastSignatureTag = parentView.signatureCount;
        imageView.setBitmap(bitmap);
        imageView.setOperationListener(new ResultCallback(parentView, 24, imageView));
        parentView.overlayLayout.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Places a note on the page: the text in the given colour on a note-paper background, moved
     * by dragging. Returns the note's view.
     */
    public View addText(String text, int color) {
        TextView note = new TextView(parentView.getContext());
        note.setId(R.id.tvPhotoEditorText);
        note.setText(text);
        note.setTextColor(color);
        note.setTextSize(18f);
        note.setBackgroundColor(NOTE_BACKGROUND);
        int padding = Math.round(8 * parentView.getResources().getDisplayMetrics().density);
        note.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        note.setOnTouchListener(new View.OnTouchListener() {
            float lastX;
            float lastY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
        parentView.overlayLayout.addView(note, params);
        return note;
    }

    /**
     * Ends the editing in progress: no image keeps its frame and drawing stops.
     */
    public void finishEditing() {
        for (int i = 0; i < parentView.overlayLayout.getChildCount(); i++) {
            View child = parentView.overlayLayout.getChildAt(i);
            if (child instanceof EditableSignatureView) {
                ((EditableSignatureView) child).setInEdit(false);
            }
        }
        brushDrawingView.setDrawingEnabled(false);
    }

    /**
     * Renders the page at the page image's own size with the strokes and placed images over it.
     * A page never laid out (so never annotated) is its image as it is.
     */
    public void saveAsBitmap(SaveSettings saveSettings, OnSaveBitmap onSaveBitmap) {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            onSaveBitmap.onBitmapReady(null);
            return;
        }
        Bitmap page = ((BitmapDrawable) drawable).getBitmap();
        if (parentView.getWidth() == 0 || parentView.getHeight() == 0) {
            onSaveBitmap.onBitmapReady(page.copy(Bitmap.Config.ARGB_8888, false));
            return;
        }
        RectF shown = new RectF(0, 0, page.getWidth(), page.getHeight());
        imageView.getImageMatrix().mapRect(shown);
        shown.offset(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
        Bitmap result = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (!saveSettings.isTransparencyEnabled) {
            canvas.drawColor(Color.WHITE);
        }
        canvas.scale(page.getWidth() / shown.width(), page.getHeight() / shown.height());
        canvas.translate(-shown.left, -shown.top);
        parentView.draw(canvas);
        if (saveSettings.isClearViewsEnabled) {
            brushDrawingView.clearAll();
            parentView.overlayLayout.removeAllViews();
        }
        onSaveBitmap.onBitmapReady(result);
    }
}
