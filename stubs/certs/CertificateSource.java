// Stand-in for okhttp3.Handshake as the decompiled datastore.DataStoreFactory (kind 14) reads it:
// certificates() = Handshake.peerCertificates(). The real class is final, so this hands on to it.
package certs;

import java.security.cert.Certificate;
import java.util.List;

import okhttp3.Handshake;

public class CertificateSource {
    public final Handshake handshake;

    public CertificateSource(Handshake handshake) {
        this.handshake = handshake;
    }

    public List<Certificate> certificates() {
        return this.handshake.peerCertificates();
    }
}
