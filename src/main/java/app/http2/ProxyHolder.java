/*
 * Holds one java.net.Proxy in a final field, as given.
 */
package app.http2;

import java.net.Proxy;

public final class ProxyHolder {
    public final Proxy proxy;

    public ProxyHolder(Proxy proxy) {
        this.proxy = proxy;
    }
}
