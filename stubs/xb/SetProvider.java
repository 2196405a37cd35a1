// Stand-in for ML Kit's RemoteModelManager (ML Kit is not served here), as
// app.registrar.SetProviderFactory builds it over the set of registrations.
package xb;

import java.util.Set;

public class SetProvider {
    public final Set registrations;

    public SetProvider(Set registrations) {
        this.registrations = registrations;
    }
}
