package app.net2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.core.util.Pair;
import apiserver.ApiServer;
import fi.iki.elonen.NanoHTTPD;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account login and logout against the stand-in API server on localhost. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private ApiServer server;
    private final List<String> events = new ArrayList<>();
    // SessionManager holds its listeners weakly: the field keeps this one for the test's length
    private final SessionListener listener = new SessionListener() {
        public void onError(int code, String message) { events.add("error " + code); }
        public void onLoginChanged(boolean restored) { events.add("login"); }
        public void onLoginRequired() { events.add("required"); }
        public void onLogout() { events.add("logout"); }
    };

    @Before
    public void startServer() throws Exception {
        File data = Files.createTempDirectory("api").toFile();
        Files.write(new File(data, "accounts.properties").toPath(), "driver=secret\n".getBytes(StandardCharsets.UTF_8));
        server = new ApiServer(0, data);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.setProperty("simdashboard.api.url", "http://127.0.0.1:" + server.getListeningPort() + "/");
    }

    @After
    public void stopServer() {
        SessionManager.getInstance().removeListener(listener);
        server.stop();
        System.clearProperty("simdashboard.api.url");
    }

    /** Signs in as AccountFragment.submitLogin does and waits for the listener's first callback. */
    private SessionManager login(String password) throws InterruptedException {
        SessionManager sm = SessionManager.getInstance();
        sm.logout(null); // the singleton may keep an earlier test's session
        sm.addListener(listener);
        sm.setCredentials(new Pair<>("driver", password));
        sm.restoreSession();
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return sm;
    }

    // One test: the manager is a process-wide singleton that keeps the application of the first test that used it.
    @Test
    public void wrongPasswordIsRefusedTheRightOneLogsInThenLogout() throws Exception {
        SessionManager sm = login("wrong");
        assertEquals(List.of("logout"), events); // a refused login (401) ends as a logout
        assertFalse(sm.hasValidToken());

        events.clear();
        login("secret");
        assertTrue(events.toString(), events.contains("login"));
        assertTrue(sm.hasValidToken());
        Context ctx = RuntimeEnvironment.getApplication();

        sm.logout(ctx);
        assertFalse(sm.hasValidToken());
        assertFalse(sm.isClientReady());
        assertFalse(ctx.getSharedPreferences("de.brilevel.simdashboard", 0).getBoolean("oauth.loggedin", true));
    }
}
