/*
 * Fragment-level component that declares no bindings itself and only keeps the ViewModelComponent
 * it was built from.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import app.pdfview.AccountSelectCoroutine;
import app.pdfview.ActivityAnnotationBinding;


public final class FragmentComponent implements ActivityAnnotationBinding, AccountSelectCoroutine, dagger.hilt.android.components.FragmentComponent, GeneratedComponent, qd.ViewModelEntryPoint {
    public final ViewModelComponent viewModelComponent;

    public FragmentComponent(ViewModelComponent viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }
}
