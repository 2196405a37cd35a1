// Stand-in for ML Kit's Cleaner (ML Kit is not served here): the reference queue its cleaner thread
// watches and the set that keeps the registered references alive, as
// app.registrar.CleanerFactory builds it.
package yb;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReferenceRegistry {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Set refs = Collections.synchronizedSet(new HashSet());
}
