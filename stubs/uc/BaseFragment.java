/*
 * Stand-in for the minified name of androidx.fragment.app.Fragment as the Hilt fragment bases
 * (app.pdfview.HiltComponentFragment, HiltComponentFragmentVariant) extend it: onAttachContext /
 * onAttachActivity are Fragment.onAttach(Context) / onAttach(Activity), and the view-model factory
 * is handed out under the minified androidx.lifecycle.p1_2.
 */
package uc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
        // The real onAttach(Activity) marks the callback as having reached Fragment; the Hilt
        // bases' onAttachActivity does not call up, so it is called here first.
        super.onAttach(activity);
        onAttachActivity(activity);
    }

    public void onAttachContext(Context context) {
        super.onAttach(context);
    }

    public void onAttachActivity(Activity activity) {
        super.onAttach(activity);
    }

    /* the activity the fragment is attached to (getActivity()) */
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /* onViewCreated without the saved state, which the minified fragments override */
    public void onViewCreated(View view) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreated();
    }

    /* onActivityCreated without the saved state, which the minified fragments override */
    public void onActivityCreated() {
    }

    @NonNull
    @Override
    public p1_2 getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return factory instanceof p1_2 ? (p1_2) factory : p1_2.of(factory);
    }
}
