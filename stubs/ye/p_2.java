// Minified name for kotlinx.coroutines.internal.MainDispatcherLoader: hands on to Dispatchers.Main.
package ye;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class p_2 {

    /* MainDispatcherLoader.dispatcher */
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private p_2() {
    }
}
