package g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.listeners.BaseActivity;

/**
 * Receivers chosen by kind: 6 shows a pushed message (the "title" and "body" extras of the
 * FIREBASE_NOTIFICATION_ACTION broadcast) in the resumed screen's message dialog.
 */
public final class d0_2 extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public d0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (kind == 6 && intent != null) {
            ((BaseActivity) owner).showMessageDialog(intent.getStringExtra("title"), intent.getStringExtra("body"));
        }
    }
}
