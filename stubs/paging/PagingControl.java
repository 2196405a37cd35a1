// Another name for androidx.lifecycle.MutableLiveData (the billing helper's purchase and product
// lists): update hands on to postValue, e to observe.
package paging;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class PagingControl<T> extends MutableLiveData<T> {

    public PagingControl() {
        super();
    }

    /* MutableLiveData.postValue: callable from the billing client's threads */
    public void update(T value) {
        postValue(value);
    }

    /* LiveData.observe */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
