/*
 * Stand-in for the minified name of Hilt's ViewModelComponentBuilder (Hilt 2.50).
 */
package pd;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface ViewModelComponentFactory extends ViewModelComponentBuilder {
}
