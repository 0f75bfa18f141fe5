package app.net2;

import A3.a_2;

import de.brilevel.simdashboard.api.OpenAPIClient;

import i3.x_2;

import app.util.SslUtils;
import app.util.XorDecoder;

import z3.s_2;

public abstract class OpenApiClientFactory {

    public static final String token = XorDecoder.decodeXor("", "");
    
    public static OpenAPIClient createOpenApiClient()
    {
        x_2.b_2 httpClient = new x_2.b_2();

        UserAgentInterceptor interceptor = new UserAgentInterceptor(token);
        httpClient.a(interceptor);

        SslUtils.enableTls12(httpClient);

        s_2 retrofit =
                new s_2.b_2()
                        .f(httpClient.c())
                        .c("")
                        .a(a_2.d())
                        .d();

        return (OpenAPIClient) retrofit.d(OpenAPIClient.class);
    }
}
