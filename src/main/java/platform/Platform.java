package platform;

import app.tls.ChainCleaner;
import app.tls.TrustRootIndex;
import app.tls.TrustedChainCleaner;

import javax.net.ssl.X509TrustManager;

/**
 * The TLS helpers of the platform the app runs on.
 */
public class Platform {
    private static final Platform PLATFORM = new Platform();

    public static Platform get() {
        return PLATFORM;
    }

    public ChainCleaner buildChainCleaner(X509TrustManager trustManager) {
        return new TrustedChainCleaner(new TrustRootIndex(trustManager.getAcceptedIssuers()));
    }
}
