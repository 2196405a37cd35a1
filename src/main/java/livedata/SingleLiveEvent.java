package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.k0_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-shot events (a message, a finished task): each value set reaches the observer
 * once, so it is not shown again when the screen is recreated and observes anew.
 */
public class SingleLiveEvent<T> extends k0_2<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * The observer gets a value only if it was set since the last delivery.
     */
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    /**
     * Marks the value as not yet delivered; postValue ends here on the main thread.
     */
    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
