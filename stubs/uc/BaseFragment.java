/*
 * Stand-in for the minified name of androidx.fragment.app.Fragment as the Hilt fragment bases
 * (app.pdfview.HiltComponentFragment, HiltComponentFragmentVariant) extend it: onAttachContext /
 * onAttachActivity are Fragment.onAttach(Context) / onAttach(Activity), and the view-model factory
 * is handed out under the minified androidx.lifecycle.p1_2.
 */
package uc;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.p1_2;

public abstract class BaseFragment extends Fragment {

    /* set where the minified code inlines Fragment.onAttach(Activity), which sets the same flag */
    protected boolean mCalled;

    @Override
    public void onAttach(@NonNull Context context) {
        onAttachContext(context);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        onAttachActivity(activity);
    }

    public void onAttachContext(Context context) {
        super.onAttach(context);
    }

    public void onAttachActivity(Activity activity) {
        super.onAttach(activity);
    }

    @NonNull
    @Override
    public p1_2 getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return factory instanceof p1_2 ? (p1_2) factory : p1_2.of(factory);
    }
}
