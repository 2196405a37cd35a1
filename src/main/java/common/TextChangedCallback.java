package common;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import app.ui.binding.HomeBinding;

/**
 * The home binding's two-way text listener: when tvBindingText's text changes, the new text is
 * written back to the view model's progressFlow (kind 10 is this binding's text attribute).
 */
public final class TextChangedCallback implements InverseBindingListener {
    public final int kind;
    public final HomeBinding binding;

    public TextChangedCallback(int kind, HomeBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    /**
     * Reads the text and sets it on progressFlow; with no view model bound, nothing is written.
     */
    @Override
    public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(this.binding.tvBindingText);
        HomeViewModel viewModel = this.binding.viewModel;
        if (viewModel != null) {
            ObservableField progressFlow = viewModel.progressFlow;
            if (progressFlow != null) {
                progressFlow.set(text);
            }
        }
    }
}
