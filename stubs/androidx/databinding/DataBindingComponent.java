// Stand-in for the interface the data-binding compiler generates into every app that uses data
// binding (the app has no binding adapters that need an instance, so it is empty). The real
// androidx.databinding classes name it in their signatures.
package androidx.databinding;

public interface DataBindingComponent {
}
