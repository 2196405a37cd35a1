// Stand-in for androidx.concurrent's CallbackToFutureAdapter.getFuture as app.exec.DelayedHandlerFuture
// (which no caller builds) reaches it.
package futures;

import concurrent.CompleterFuture;

public class FutureAdapter {
    public static CompleterFuture create(Object resolver) {
        return new CompleterFuture();
    }
}
