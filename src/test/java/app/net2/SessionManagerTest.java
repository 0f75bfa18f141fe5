package app.net2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.core.util.Pair;
import apiserver.ApiServer;
import fi.iki.elonen.NanoHTTPD;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

        // the server expires the access token: parallel requests refresh it once (a refresh token serves once), and all succeed
        Field tokens = ApiServer.class.getDeclaredField("tokens");
        tokens.setAccessible(true);
        ((Map<?, ?>) tokens.get(server)).remove(ctx.getSharedPreferences("de.brilevel.simdashboard", 0).getString("oauth.accesstoken", ""));
        events.clear();
        List<Integer> codes = new ArrayList<>();
        Callback<Object> callback = new Callback<Object>() {
            public void onResponse(Call<Object> call, Response<Object> response) { codes.add(response.code()); }
            public void onFailure(Call<Object> call, Throwable error) { codes.add(-1); }
        };
        for (int i = 0; i < 3; i++) {
            sm.executeCall(client -> client.getMyDesigns(), callback);
        }
        for (int i = 0; i < 250 && codes.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(events.toString(), List.of(200, 200, 200), codes);
        assertFalse(events.contains("logout"));

        sm.logout(ctx);
        assertFalse(sm.hasValidToken());
        assertFalse(sm.isClientReady());
        assertFalse(ctx.getSharedPreferences("de.brilevel.simdashboard", 0).getBoolean("oauth.loggedin", true));
    }
}
