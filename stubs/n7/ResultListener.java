/*
 * Stand-in for the minified name of com.google.android.gms.tasks.OnSuccessListener as the app
 * implements it: the real listener, whose onSuccess(result) hands on to onResult(result).
 */
package n7;

import com.google.android.gms.tasks.OnSuccessListener;

public interface ResultListener extends OnSuccessListener<Object> {

    void onResult(Object result);

    @Override
    default void onSuccess(Object result) {
        onResult(result);
    }
}
