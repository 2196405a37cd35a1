/*
 * Holds a ResultActivity reference fixed at construction, usable wherever a ResultHook is
 * expected.
 */
package app.listeners;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;
import hooks.ResultHook;

public final class ResultHolder implements ResultHook {
    public final ResultActivity activity;
    public ResultHolder(ResultActivity activity) {
        this.activity = activity;
    }
}
