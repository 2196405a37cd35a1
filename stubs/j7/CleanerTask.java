// Stand-in for the R8-merged Runnable of ML Kit's cleaner thread (kind 22; ML Kit is not served
// here): it takes each cleaned reference off the queue and drops it from the registry's set.
package j7;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public class CleanerTask implements Runnable {
    public final ReferenceQueue queue;
    public final Set refs;
    public final int kind;

    public CleanerTask(ReferenceQueue queue, Set refs, int kind) {
        this.queue = queue;
        this.refs = refs;
        this.kind = kind;
    }

    @Override
    public void run() {
        while (!this.refs.isEmpty()) {
            try {
                Reference reference = this.queue.remove();
                this.refs.remove(reference);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
