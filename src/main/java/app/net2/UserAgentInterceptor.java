package app.net2;

import i3.C_2;
import i3.u_2;

import java.io.IOException;

public class UserAgentInterceptor implements u_2 {

    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public C_2 a(u_2.a_2 chain) throws IOException {
        return chain.a(chain.e().h()
                .d("User-Agent", userAgent)
                .b());
    }
}
