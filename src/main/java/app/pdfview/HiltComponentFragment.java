/*
 * Base fragment that supplies a lazily built component, a wrapped Context and a ViewModel factory.
 * Both attach callbacks create a single rd.FragmentContextWrapper and run the injection step once.
 * getContext and onGetLayoutInflater then hand out wrapped contexts.
 * getDefaultViewModelProviderFactory wraps the superclass factory in a qd.PagingControl built from
 * values fetched through an entry point on this fragment.
 */
package app.pdfview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.p1_2;

import j7.CollectionUtils;

import java.util.Objects;
import java.util.Set;

public abstract class HiltComponentFragment extends uc.BaseFragment implements td.GeneratedComponentProvider {


    /**
     * volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile rd.ComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set by whichever attach callback runs first, so the injection step never runs twice.
     */
    public boolean injected = false;

    // Read from the host context; lets getContext() return the wrapper once the host context is gone.
    public boolean componentAttached;

    @Override
    public final void onAttachContext(final Context context) {
        super.onAttachContext(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException unless the component is an
            // ActivityAnnotationBinding and this object an AnnotationFragment.
            ActivityAnnotationBinding injector = (ActivityAnnotationBinding) this.generatedComponent();
            AnnotationFragment fragment = (AnnotationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttachActivity(final Activity activity) {
        mCalled = true;

        // Unwrap to the activity the existing wrapper was created for
        Context baseContext = contextWrapper;
        // Descends to the first Activity beneath the wrapper. With no wrapper yet, the loop does
        // not run.
        while (baseContext instanceof ContextWrapper && !(baseContext instanceof Activity)) {
            baseContext = ((ContextWrapper) baseContext).getBaseContext();
        }

        // A first attach always passes. A later one passes only if the wrapper was built around
        // this same activity, so reattaching to a new activity throws.
        boolean validContext = contextWrapper == null || baseContext == activity;

        if(!validContext) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments"
                                                          + " should not be retained.", new Object[0]));
        }

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ActivityAnnotationBinding injector = (ActivityAnnotationBinding) this.generatedComponent();
            AnnotationFragment fragment = (AnnotationFragment) this;
            injector.getClass();
        }
    }


    public final void ensureContextWrapper() {
        if(contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper =  new rd.FragmentContextWrapper(context, this);
            componentAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new rd.FragmentContextWrapper, so inflation goes
        // through a context built from the inflater and this fragment.
        return inflater.cloneInContext( new rd.FragmentContextWrapper(inflater, this));
    }

    public rd.FragmentContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new rd.ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }



    @Override
    public final p1_2 getDefaultViewModelProviderFactory() {
        p1_2 factory = super.getDefaultViewModelProviderFactory();

        // primary is taken as the Set and secondary as the pd.ViewModelComponentFactory.
        // Objects.requireNonNull throws if the superclass returned no factory.
        app.bridge.ValueBridge componentValues = ((app.di.FragmentComponent) (qd.ViewModelEntryPoint) CollectionUtils.getEntryPoint(qd.ViewModelEntryPoint.class, this)).viewModelComponent.get();


        Set intentSet = (Set) componentValues.primary;

        qd.PagingControl pagingControl = new qd.PagingControl( intentSet, Objects.requireNonNull(factory)
                , (pd.ViewModelComponentFactory)componentValues.secondary);

        return pagingControl;

    }


    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and componentAttached is false.
        // Otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null &&  !componentAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
