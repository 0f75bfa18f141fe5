/*
 * Rebuilds a peer's certificate chain from its first certificate upward, using a trust root index
 * and the rest of the sent list as candidate signers. Each round takes the last certificate added
 * and either appends the trust root that issued it or pulls its signer out of the remaining list.
 * It ends at a self-signed trust root, or when climbing stops after some trust root was found;
 * otherwise it throws SSLPeerUnverifiedException. Certificates that are never used are dropped.
 */
package app.tls;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TrustedChainCleaner extends ChainCleaner {
    private final TrustRootIndex trustRootIndex;

    public TrustedChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    public List cleanChain(List chain, String hostname) throws SSLPeerUnverifiedException {
        Deque deque = new ArrayDeque(chain);
        List result = new ArrayList();
        // An empty chain makes removeFirst throw NoSuchElementException before any checks.
        result.add(deque.removeFirst());
        int foundTrustedCertificate = 0;
        // Nine rounds add at most nine certificates after the first; a chain that needs more
        // throws as too long.
        for (int i = 0; i < 9; i++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findTrustRoot(toVerify);
            if (trustedCert != null) {
                // Skips adding the trust root when the first certificate itself is that root, so
                // it is not listed twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A self-signed trust root ends the chain.
                if (isSignedBy(trustedCert, trustedCert)) {
                    return result;
                }
                foundTrustedCertificate = 1;
            } else {
                Iterator signers = deque.iterator();
                boolean foundSigner = false;
                while (signers.hasNext()) {
                    X509Certificate signingCert = (X509Certificate) signers.next();
                    if (isSignedBy(toVerify, signingCert)) {
                        // Removing the signer from the deque keeps one sent certificate from being
                        // used twice.
                        signers.remove();
                        result.add(signingCert);
                        foundSigner = true;
                        break;
                    }
                }
                if (foundSigner) {
                    continue;
                }
                if (foundTrustedCertificate != 0) {
                    return result;
                }
                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    private boolean isSignedBy(X509Certificate from, X509Certificate signedBy) {
        if (!from.getIssuerDN().equals(signedBy.getSubjectDN())) return false;
        try {
            from.verify(signedBy.getPublicKey());
            return true;
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TrustedChainCleaner)) {
            return false;
        }
        return ((TrustedChainCleaner) other).trustRootIndex.equals(this.trustRootIndex);
    }

    public int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
