/*
 * Builds a Retrofit implementation of OpenAPIClient the same way the map-info factory does, except
 * that the User-Agent header carries the token decoded by XorDecoder.
 */
package app.net2;

import converter.gson.GsonConverterFactory;

import de.brilevel.simdashboard.api.OpenAPIClient;

import okhttp3.OkHttpClient;

import app.util.SslUtils;
import app.util.XorDecoder;

import retrofit2.Retrofit;

public abstract class OpenApiClientFactory {

    /**
     * Decoded once when the class is initialised and shared by every client the factory creates.
     */
    public static final String token = XorDecoder.decodeXor("", "");
    
    public static OpenAPIClient createOpenApiClient()
    {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        UserAgentInterceptor interceptor = new UserAgentInterceptor(token);
        httpClient.addInterceptor(interceptor);

        SslUtils.enableTls12(httpClient);

        // Reads the same system property as the map-info factory, so overriding it points both
        // clients at one server.
        Retrofit retrofit =
                new Retrofit.Builder()
                        .client(httpClient.build())
                        .baseUrl(System.getProperty("simdashboard.api.url", ""))
                        .addConverterFactory(GsonConverterFactory.createDefault())
                        .build();

        return retrofit.create(OpenAPIClient.class);
    }
}
