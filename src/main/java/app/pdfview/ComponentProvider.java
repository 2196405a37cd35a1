/*
 * Supplies, as a no-argument function, the default ViewModel creation extras of the fragment's
 * host activity. Every index returns the same value, and requireActivity throws
 * IllegalStateException while the fragment is not attached.
 */
package app.pdfview;

import androidx.fragment.app.Fragment;

public final class ComponentProvider
    extends reflection.FunctionBase
    implements kotlin.jvm.functions.Function0 {

    public final Fragment component;

    public final int index;

    public ComponentProvider(Fragment fragment, int i) {
        super(0);
        this.index = i;
        this.component = fragment;
    }

    @Override
    public final Object invoke() {
        switch(index) {
            case 0: {
                return this.component.requireActivity().getDefaultViewModelCreationExtras();
            }
            default: {
                return this.component.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
    }
}
