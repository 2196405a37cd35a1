// Stand-in for an entry of ML Kit's Cleaner (ML Kit is not served here): a phantom reference to the
// watched object that leaves the registry's set once it is cleaned.
package yb;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public class CleanupReference extends PhantomReference {
    public final Set refs;

    public CleanupReference(Object referent, ReferenceQueue queue, Set refs) {
        super(referent, queue);
        this.refs = refs;
    }

    /* Drops this entry from the registry */
    public void clean() {
        this.refs.remove(this);
    }
}
