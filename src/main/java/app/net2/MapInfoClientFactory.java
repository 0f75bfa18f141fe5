package app.net2;

import A3.a_2;

import de.brilevel.simdashboard.api.MapInfoAPIClient;

import i3.x_2;

import app.util.SslUtils;

import z3.s_2;

public abstract class MapInfoClientFactory {

    public static MapInfoAPIClient createMapInfoClient()
    {
        x_2.b_2 httpClient = new x_2.b_2();

        UserAgentInterceptor interceptor = new UserAgentInterceptor("simdbclient/2.0");
        httpClient.a(interceptor);

        SslUtils.enableTls12(httpClient);

        s_2 retrofit =
                new s_2.b_2()
                        .f(httpClient.c())
                        .c("https://www.service.example/dashboard/")
                        .a(a_2.d())
                        .d();

        return (MapInfoAPIClient) retrofit.d(MapInfoAPIClient.class);
    }
}
