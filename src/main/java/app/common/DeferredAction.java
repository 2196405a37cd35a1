package app.common;

import app.adapter.ImagePreviewAdapter;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

/**
 * The delayed action a press on a signature preview posts (kind 4, DelayedTouchListener): when the
 * press has lasted 250 ms without a release, the pressed signature becomes the selected one and the
 * annotation screen's delete-signature sheet opens.
 */
public final class DeferredAction implements Runnable {
    public final int position;
    public final int kind;
    public final ImagePreviewAdapter adapter;

    public DeferredAction(int position, int kind, ImagePreviewAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    /**
     * The previews post only kind 4; their adapter is built with the annotation screen as context.
     */
    @Override
    public final void run() {
        AnnotationActivity activity = (AnnotationActivity) adapter.getContext();
        activity.selectedPage = position;
        if (activity.signatureDialog != null) {
            activity.signatureDialog.show();
        }
    }
}
