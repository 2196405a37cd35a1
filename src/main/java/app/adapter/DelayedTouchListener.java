/*
 * Turns a touch on an image preview item into a timed press. A press stamps the adapter's
 * lastClickTime and posts a deferred action to the adapter's main handler 250 ms later. A release
 * reports a click through the adapter's callback if it came quickly enough, then clears the stamp
 * and the handler's queue.
 */
package app.adapter;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.common.DeferredAction;

public final class DelayedTouchListener implements View.OnTouchListener {
    public final ImagePreviewAdapter owner;
    public final int position;

    public DelayedTouchListener(ImagePreviewAdapter imagePreviewAdapter, int position) {
        this.owner = imagePreviewAdapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Integer num;
        if (motionEvent != null) {
            num = Integer.valueOf(motionEvent.getAction());
        } else {
            num = null;
        }
        int position = this.position;
        ImagePreviewAdapter imagePreviewAdapter = this.owner;
        if (num != null && num.intValue() == 0) {
            // Press: remember the time and schedule the delayed action
            imagePreviewAdapter.lastClickTime = System.currentTimeMillis();
            DeferredAction delayedAction = new DeferredAction(position, 4, imagePreviewAdapter);
            Handler handler = imagePreviewAdapter.mainHandler;
            if (handler != null) {
                handler.postDelayed(delayedAction, 250);
            }
        } else if (num != null && num.intValue() == 1) {
            // Release: a short press counts as a click, then the pending action is cancelled
            if (System.currentTimeMillis() - imagePreviewAdapter.lastClickTime < imagePreviewAdapter.thumbnailSize) {
                imagePreviewAdapter.callback.onItemClick(imagePreviewAdapter.bitmapAt(position));
            }
            imagePreviewAdapter.lastClickTime = 0;
            Handler handler2 = imagePreviewAdapter.mainHandler;
            if (handler2 != null) {
                // Passing null removes every pending callback and message on that handler, not
                // only the action posted at press.
                handler2.removeCallbacksAndMessages((Object) null);
            }
        }
        return true;
    }
}
