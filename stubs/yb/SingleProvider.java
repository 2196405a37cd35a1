// Stand-in for ML Kit's ExecutorSelector (ML Kit is not served here): picks the thread pool its
// provider gives, as app.registrar.SingleProviderFactory builds it.
package yb;

import com.google.firebase.inject.Provider;

public class SingleProvider {
    public final Provider poolProvider;

    public SingleProvider(Provider poolProvider) {
        this.poolProvider = poolProvider;
    }
}
