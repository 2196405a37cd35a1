// Minified name for androidx.databinding.adapters.TextViewBindingAdapter's class-initialisation
// marker, which the home binding reads before it installs its text watcher.
package bindingadapters;

public final class TextViewAdapters {
    public static int state;

    private TextViewAdapters() {
    }
}
