// Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.ModelResource (ML Kit is not served
// here): a resource its detectors share, counted by refCount, whose jobs run in order on queue.
package app.wrapper;

import java.util.concurrent.atomic.AtomicInteger;

import com.bumptech.glide.k_2;

public abstract class SharedResource {
    public final Object refCount = new AtomicInteger(0);
    public final Object queue = new k_2();

    /* Frees what the resource holds once nobody pins it */
    public void release() {
    }
}
