/*
 * Defines the step that turns a peer's certificate list into a cleaned chain for a hostname;
 * forTrustManager lets the current Platform pick the implementation.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import platform.Platform;

public abstract class ChainCleaner {
    public abstract List cleanChain(List chain, String hostname) throws SSLPeerUnverifiedException;

    public static ChainCleaner forTrustManager(X509TrustManager trustManager) {
        return Platform.get().buildChainCleaner(trustManager);
    }
}
