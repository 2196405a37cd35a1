/*
 * Stand-in for the minified holder that library executors post through: it holds the Handler
 * tasks are posted to.
 */
package handlers;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
