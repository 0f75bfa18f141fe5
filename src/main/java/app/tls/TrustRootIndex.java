/*
 * Groups the given CA certificates by subject name so that findTrustRoot can fetch candidates by a
 * certificate's issuer name and then confirm one by its signature.
 */
package app.tls;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

/**
 * The trusted CA certificates, indexed by subject, that TrustedChainCleaner ends a chain with.
 */
public final class TrustRootIndex {
    /**
     * A list per subject, since several CAs can share a subject name with different keys; a
     * certificate passed twice is stored twice.
     */
    private final Map<X500Principal, List<X509Certificate>> caCertsBySubject = new HashMap<>();

    public TrustRootIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            List<X509Certificate> certs = caCertsBySubject.get(caCert.getSubjectX500Principal());
            if (certs == null) {
                certs = new ArrayList<>();
                caCertsBySubject.put(caCert.getSubjectX500Principal(), certs);
            }
            certs.add(caCert);
        }
    }

    /**
     * Returns the trusted CA certificate that signed the given certificate, or null.
     */
    public X509Certificate findTrustRoot(X509Certificate cert) {
        List<X509Certificate> candidates = caCertsBySubject.get(cert.getIssuerX500Principal());
        if (candidates == null) return null;
        for (X509Certificate candidate : candidates) {
            try {
                // A matching name alone proves nothing; a candidate whose key fails verification
                // is skipped, and the first one that verifies is returned.
                cert.verify(candidate.getPublicKey());
                return candidate;
            } catch (GeneralSecurityException ignored) {
            }
        }
        return null;
    }
}
