package focus;

import android.view.View;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import app.utils.AppUtils;

/**
 * Focus listener of the home search field (kind 2): the keyboard is put away when the field
 * loses focus.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final HomeActivity activity;

    public SearchFocusListener(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            AppUtils.hideKeyboard(activity, view);
        }
    }
}
