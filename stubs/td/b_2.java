/*
 * Stand-in for the minified name of dagger.hilt.internal.GeneratedComponentManagerHolder as a Hilt
 * activity implements it: c() is generatedComponent(), handed on to the real interface's member.
 */
package td;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {

    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
