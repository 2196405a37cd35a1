/*
 * Abstract fragment base for PdfPagesFragment: it lazily builds a component, wraps the host
 * Context, and supplies a ViewModel factory. Either attach callback creates the single
 * rd.FragmentContextWrapper and runs the injection step once. getContext and onGetLayoutInflater
 * hand out wrapped contexts. getDefaultViewModelProviderFactory wraps the superclass factory in a
 * qd.PagingControl using values fetched through an entry point on this fragment.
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

public abstract class HiltComponentFragmentVariant extends uc.BaseFragment implements td.GeneratedComponentProvider {


    /**
     * volatile so that a manager created under componentLock is visible to the unlocked first
     * check in generatedComponent.
     */
    public volatile rd.ComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Shared by both attach callbacks so that only the first one injects.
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
            // These casts throw ClassCastException unless the component is an
            // AccountSelectCoroutine and this object a PdfPagesFragment.
            AccountSelectCoroutine injector = (AccountSelectCoroutine) this.generatedComponent();
            PdfPagesFragment fragment = (PdfPagesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttachActivity(final Activity activity) {
        mCalled = true;

        // Unwrap to the activity the existing wrapper was created for
        Context baseContext = contextWrapper;
        // Follows base contexts until an Activity or a non-wrapper is reached. A null wrapper
        // skips the loop.
        while (baseContext instanceof ContextWrapper && !(baseContext instanceof Activity)) {
            baseContext = ((ContextWrapper) baseContext).getBaseContext();
        }

        // The first attach always passes. After that, only the activity the wrapper was built
        // around is accepted, and any other activity throws.
        boolean validContext = contextWrapper == null || baseContext == activity;

        if(!validContext) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments"
                                                          + " should not be retained.", new Object[0]));
        }

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AccountSelectCoroutine injector = (AccountSelectCoroutine) this.generatedComponent();
            PdfPagesFragment fragment = (PdfPagesFragment) this;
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
        // A fresh rd.FragmentContextWrapper around the inflater is made on every call, so
        // inflation uses a context built from it and this fragment.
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

        // primary becomes the Set and secondary the pd.ViewModelComponentFactory. requireNonNull
        // throws if the superclass factory is null.
        app.bridge.ValueBridge componentValues = ((app.di.FragmentComponent) (qd.ViewModelEntryPoint) CollectionUtils.getEntryPoint(qd.ViewModelEntryPoint.class, this)).viewModelComponent.get();


        Set intentSet = (Set) componentValues.primary;

        qd.PagingControl pagingControl = new qd.PagingControl( intentSet, Objects.requireNonNull(factory)
                , (pd.ViewModelComponentFactory)componentValues.secondary);

        return pagingControl;

    }


    @Override
    public final Context getContext() {
        // null is returned only when the host context is gone and componentAttached is false. In
        // every other case the wrapper is created if needed and returned.
        if (super.getContext() == null &&  !componentAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

}
