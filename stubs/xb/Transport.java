// Stand-in for ML Kit's RemoteModelManager.RemoteModelManagerRegistration (ML Kit is not served
// here), as app.registrar.TransportFactory builds it over a provider.
package xb;

import com.google.firebase.inject.Provider;

public class Transport {
    public final Provider provider;

    public Transport(Provider provider) {
        this.provider = provider;
    }
}
