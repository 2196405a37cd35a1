/*
 * Stand-in for the minified name of Hilt's DefaultViewModelFactories.FragmentEntryPoint: the
 * entry point the Hilt fragment bases look up on their component to build the view-model factory.
 */
package qd;

public interface ViewModelEntryPoint {
}
