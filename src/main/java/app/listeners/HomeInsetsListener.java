package app.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

/**
 * Home screen listeners by kind: 0 pads the main layout by the system bars (the window draws
 * behind them), 1 reloads the list on pull-to-refresh (the list loaders stop the spinner), 2 pads
 * the sort sheet by the navigation bar so its options are not covered.
 */
public final class HomeInsetsListener implements OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    public final HomeActivity activity;
    public final int kind;

    public HomeInsetsListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (kind == 0) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        } else {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        }
        return insets;
    }

    @Override
    public final void onRefresh() {
        activity.loadFiles(false);
    }
}
