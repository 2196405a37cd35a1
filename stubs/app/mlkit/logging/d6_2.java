// Minified name for androidx.lifecycle.ViewModelKt: hands on to the real function.
package app.mlkit.logging;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class d6_2 {

    private d6_2() {
    }

    /* ViewModelKt.getViewModelScope */
    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
