/*
 * Builds a Retrofit implementation of MapInfoAPIClient on a new OkHttp client on each call. Every
 * request gets a fixed User-Agent header, the builder is passed to SslUtils.enableTls12, and
 * responses are decoded with the Gson converter.
 */
package app.net2;

import converter.gson.GsonConverterFactory;

import de.brilevel.simdashboard.api.MapInfoAPIClient;

import okhttp3.OkHttpClient;

import app.util.SslUtils;

import retrofit2.Retrofit;

public abstract class MapInfoClientFactory {

    public static MapInfoAPIClient createMapInfoClient()
    {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        UserAgentInterceptor interceptor = new UserAgentInterceptor("simdbclient/2.0");
        httpClient.addInterceptor(interceptor);

        SslUtils.enableTls12(httpClient);

        // The base URL can be overridden through the system property read below, and Retrofit
        // rejects a base URL that does not end in a slash.
        Retrofit retrofit =
                new Retrofit.Builder()
                        .client(httpClient.build())
                        .baseUrl(System.getProperty("simdashboard.api.url", "https://www.service.example/dashboard/"))
                        .addConverterFactory(GsonConverterFactory.createDefault())
                        .build();

        return retrofit.create(MapInfoAPIClient.class);
    }
}
