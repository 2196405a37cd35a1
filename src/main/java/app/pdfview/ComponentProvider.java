package app.pdfview;

import m2.PageFragment;

/**
 * Supplies the host activity's view-model extras. Both switch branches return the same value, so
 * index never changes the result.
 */
public final class ComponentProvider
    extends reflection.LambdaBase
    implements je.ThunkSupplier {

    public final PageFragment component;

    public final int index;

    public ComponentProvider(PageFragment fragment, int i) {
        super(0);
        this.index = i;
        this.component = fragment;
    }

    @Override
    public final Object get() {
        switch(index) {
            case 0: {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                return this.component.requireActivity().getViewModelExtras();
            }
            default: {
                return this.component.requireActivity().getViewModelExtras();
            }
        }
    }
}
