package fragments;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import reflection.FunctionBase;

/**
 * The producers a fragment's activity-scoped view model is built with, by kind: 3 the host
 * activity's ViewModelStore, 4 (and any other) the host activity's default factory. The fragment
 * thereby shares the view model of the activity it sits in.
 */
public final class ViewModelOwnerProducer extends FunctionBase implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public ViewModelOwnerProducer(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                return this.fragment.requireActivity().getViewModelStore();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
