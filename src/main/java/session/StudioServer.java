package session;

import app.bytes.LoginSession;
import app.prefs.AppSettings2;

import android.content.Context;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

/**
 * Starts and stops the Studio web server (LoginSession) on the first free port of
 * AppSettings2.getCandidatePorts, with the password of the studio settings.
 */
public class StudioServer {
    private static StudioServer instance;

    private final LoginSession server;

    private StudioServer(LoginSession server) {
        this.server = server;
    }

    public static synchronized StudioServer getInstance() {
        return instance;
    }

    /** Starts the server unless it runs already; restart stops a running one first. */
    public static synchronized void start(Context context, boolean restart) {
        if (instance != null) {
            if (!restart) {
                return;
            }
            stop();
        }
        String password = AppSettings2.getStudioPassword(context);
        for (Integer port : AppSettings2.getCandidatePorts(context)) {
            LoginSession server = new LoginSession(port, password);
            try {
                server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
                instance = new StudioServer(server);
                return;
            } catch (IOException e) {
                // port in use: try the next one
            }
        }
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop();
            instance = null;
        }
    }

    public LoginSession getServer() {
        return server;
    }

    public void setPassword(String password) {
        server.setPassword(password);
    }
}
