// kotlinx.coroutines.Dispatchers under the name the save use cases read: background is the IO
// dispatcher the file writes run on.
package scopes;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class TaskDispatchers {

    /* Dispatchers.IO */
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private TaskDispatchers() {
    }
}
