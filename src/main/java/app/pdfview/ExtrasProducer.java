package app.pdfview;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import reflection.FunctionBase;

/**
 * The creation-extras producer of a fragment's activity-scoped view model: the host activity's
 * default extras (which carry the activity's intent extras to the SavedStateHandle). kind is kept,
 * every kind gives the same extras.
 */
public final class ExtrasProducer extends FunctionBase implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public ExtrasProducer(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
