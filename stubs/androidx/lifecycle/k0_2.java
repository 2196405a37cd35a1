// Minified name for androidx.lifecycle.MutableLiveData: k hands on to postValue, j to setValue,
// e to observe.
package androidx.lifecycle;

public class k0_2<T> extends MutableLiveData<T> {

    public k0_2() {
        super();
    }

    public k0_2(T value) {
        super(value);
    }

    /* MutableLiveData.postValue */
    public void k(T value) {
        postValue(value);
    }

    /* MutableLiveData.setValue */
    public void j(T value) {
        setValue(value);
    }

    /* LiveData.observe */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
