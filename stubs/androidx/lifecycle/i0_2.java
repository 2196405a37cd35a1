// Minified name for androidx.lifecycle.LiveData as the app's observers see it: e hands on to observe.
// It extends MutableLiveData so that a view model can hold one and set its value.
package androidx.lifecycle;

public class i0_2<T> extends MutableLiveData<T> {

    public i0_2() {
        super();
    }

    /* LiveData.observe */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
