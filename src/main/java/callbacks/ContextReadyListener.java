package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.listeners.HiltActivityBase;

/**
 * Hilt's listener that injects an activity's fields as soon as it has a context, before
 * onCreate. kind tells the activity class apart (HiltActivityBase uses 1, 3 to 12 and 14; 2 is
 * ComponentActivityBase, whose activities have nothing to inject).
 */
public final class ContextReadyListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextReadyListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (kind != 2) {
            ((HiltActivityBase) activity).injectActivity();
        }
    }
}
