/*
 * Configures TLS on an OkHttpClient.Builder. Below API 22, enableTls12 installs a TLSv1.2 socket
 * factory with the platform's default trust managers and TLS 1.2 connection specs. If that setup
 * throws, it falls back to a generic SSL context. On API 22 and above the builder is left
 * unchanged. All failures are swallowed, so a builder whose setup failed keeps OkHttp's defaults.
 */
package app.util;

import android.os.Build;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public abstract class SslUtils {

    private static void setupTls(OkHttpClient.Builder builder, boolean tls12) {
        try {
            // Platform default trust managers
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore selects the platform's default trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            try {
                if (tls12) {
                    SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                    sslContext.init(null, trustManagers, new SecureRandom());
                    // The socket factory is wrapped in Tls12SocketFactory and paired with the
                    // first trust manager, which OkHttp uses for certificate checks.
                    builder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()), (X509TrustManager) trustManagers[0]);

                    ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                            .tlsVersions(TlsVersion.TLS_1_2)
                            .build();

                    // Specs are listed in this order: the TLS 1.2-only modern spec, then
                    // COMPATIBLE_TLS, then CLEARTEXT, which keeps plain http URLs usable.
                    List<ConnectionSpec> specs = new ArrayList<>();
                    specs.add(cs);
                    specs.add(ConnectionSpec.COMPATIBLE_TLS);
                    specs.add(ConnectionSpec.CLEARTEXT);

                    builder.connectionSpecs(specs);
                } else {
                    setupFallbackTls(builder, trustManagers);
                }
            } catch (Exception ex) {
                // If the TLSv1.2 context cannot be created or initialised, the generic context is
                // tried instead.
                setupFallbackTls(builder, trustManagers);
            }
        } catch (Exception ignored) {
        }
    }

    public static void enableTls12(OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT < 22) {
            setupTls(builder, true);
        }
    }

    private static void setupFallbackTls(OkHttpClient.Builder builder, final TrustManager[] trustManagers) {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
        } catch (Exception ignored) {
        }
    }
}
