// Minified name for kotlinx.coroutines.Dispatchers: hands on to the real dispatchers.
package te;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import ze.d_2;

public final class k0_2 {

    /* Dispatchers.Default */
    public static final d_2 a = new d_2(Dispatchers.getDefault());

    /* Dispatchers.IO */
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private k0_2() {
    }
}
