package de.brilevel.simdashboard.network.webserver;

import static org.junit.Assert.assertEquals;

import app.bytes.LoginSession;
import app.web.SessionUtils;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Studio server on a free local port, driven over HTTP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StudioServerTest {

    /** A route that, like the editor's JSON and preview routes, needs a login session. */
    public static class SessionRoute extends RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
        @Override
        public String getText() {
            return "ok";
        }

        @Override
        public String getMimeType() {
            return "text/plain";
        }

        @Override
        public NanoHTTPD.Response.IStatus getStatus() {
            return NanoHTTPD.Response.Status.OK;
        }
    }

    private LoginSession server;

    @Before
    public void startServer() throws IOException {
        server = new LoginSession(0, "secret");
        server.addRoute("/editor/widgettypes/:design_id", SessionRoute.class);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private int get(String path, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getListeningPort() + path).openConnection();
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void sessionRoutesAnswerOnlyALoggedInBrowserWhileAPasswordIsSet() throws IOException {
        assertEquals(403, get("/editor/widgettypes/1", null));
        assertEquals(403, get("/editor/widgettypes/1", SessionUtils.SESSION_COOKIE + "=guessed"));

        String id = SessionUtils.createSession(server.new CookieHandler(new HashMap<String, String>()));
        assertEquals(200, get("/editor/widgettypes/1", SessionUtils.SESSION_COOKIE + "=" + id));

        server.setPassword("");
        assertEquals(200, get("/editor/widgettypes/1", null));
    }
}
