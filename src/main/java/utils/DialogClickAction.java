package utils;

import android.content.DialogInterface;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

/**
 * The Subscribe button of the home screen's free-trial reminder (kind 3): opens the purchase
 * screen, which asks for a network first.
 */
public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public DialogClickAction(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.openPurchase(null);
    }
}
