/*
 * Stand-in for the minified name of Hilt's dagger.hilt.internal.GeneratedComponentManager as the
 * Hilt fragment bases implement it.
 */
package td;

import dagger.hilt.internal.GeneratedComponentManager;

public interface GeneratedComponentProvider extends GeneratedComponentManager<Object> {
}
