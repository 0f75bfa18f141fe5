/*
 * Starts StudioServer with preferences for a custom port and a password, then drives its login and
 * editor routes over HttpURLConnection. It checks both the HTTP responses and the rows in
 * SimDataSource. The port is found by binding port 0 and closing that socket, then stored as
 * pref_studio_customport along with pref_studio_usecustomport. Every test except the login test
 * logs in with "secret" and sends the session cookie it gets back. Teardown stops the server, then
 * closes and clears the SimDataSource singleton, so each test starts on its own database.
 */
package de.brilevel.simdashboard.network.webserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import app.web.SessionUtils;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import session.StudioServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Studio server as the app starts it (StudioServer, its routes and the studio settings) on a free local port, driven over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class StudioServerTest {

    private Context context;
    private int port;

    @Before
    public void startServer() throws Exception {
        // Cleared first, so the database the editor routes open belongs to this test's
        // application.
        TestDatabase.reset();
        context = RuntimeEnvironment.getApplication();
        // The socket only discovers a free port and is closed at the end of the try, leaving the
        // port for the server.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // commit writes synchronously, so the port and password are stored before
        // StudioServer.start runs.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_studio_usecustomport", true)
                .putString("pref_studio_customport", String.valueOf(port)).putString("pref_studio_password", "secret").commit();
        StudioServer.start(context, true);
    }

    @After
    public void stopServer() throws Exception {
        StudioServer.stop();
        // This teardown closes the open database before clearing the field, which
        // TestDatabase.reset does not do.
        Field instance = SimDataSource.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((SimDataSource) instance.get(null)).close();
        }
        instance.set(null, null);
    }

    private HttpURLConnection open(String path, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        // Without this, a redirect answer such as the one after login would be followed, and its
        // Set-Cookie header could no longer be read here.
        connection.setInstanceFollowRedirects(false);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        return connection;
    }

    private byte[] get(String path, String cookie) throws IOException {
        HttpURLConnection connection = open(path, cookie);
        // The path is passed as the failure message, so a failing route is named in the report.
        assertEquals(path, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Posts the login form; the session cookie the server sets, or null. */
    private String login(String password) throws IOException {
        HttpURLConnection connection = open("/login", null);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("inputPassword=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // Calling getResponseCode sends the form and waits for the reply, so the headers can be
        // read afterwards.
        connection.getResponseCode();
        String cookie = connection.getHeaderField("Set-Cookie");
        // Only the name=value part before the first ';' is kept; for example, "id=abc; Path=/"
        // becomes "id=abc", which is ready to send back as a Cookie header.
        return cookie == null ? null : cookie.split(";")[0];
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneGetsASession() throws IOException {
        // A wrong password gets no Set-Cookie header, so login returns null.
        assertNull(login("guess"));
        assertEquals(403, open("/editor/widgettypes/1", null).getResponseCode());
        // A cookie with the right name but an invented value is refused just like no cookie at
        // all.
        assertEquals(403, open("/editor/widgettypes/1", SessionUtils.SESSION_COOKIE + "=guessed").getResponseCode());

        String cookie = login("secret");
        assertTrue(cookie, cookie.startsWith(SessionUtils.SESSION_COOKIE + "="));
        get("/editor/widgettypes/1", cookie);
    }

    @Test
    public void widgetAddedThroughTheEditorStandsInSimDbAndPreviewsAsPng() throws Exception {
        String cookie = login("secret");
        long design = SimDataSource.getInstance(context).addLayoutPage(31, 0, 1.6f, false);

        // The path carries the design id and the widget type 143; the JSON reply holds success and
        // the new widget's id.
        JSONObject added = new JSONObject(new String(get("/editor/addwidget/" + design + "/143", cookie), StandardCharsets.UTF_8));
        assertTrue(added.toString(), added.getBoolean("success"));
        DashboardLayout.LayoutElement stored = SimDataSource.getInstance(context).getLayoutWidgetData(added.getLong("id"));
        assertNotNull(stored);
        assertEquals(143, stored.getViewType());
        // Confirms that the widget belongs to the page named in the path, not just that it exists.
        assertEquals(design, SimDataSource.getInstance(context).getWidgetLayoutId(added.getLong("id")));

        byte[] png = get("/editor/preview/" + design + "/" + added.getLong("id") + "/false", cookie);
        // The first four bytes are the standard PNG signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void widgetDeletedThroughTheEditorMarksItsPagePreviewDirty() throws Exception {
        String cookie = login("secret");
        SimDataSource db = SimDataSource.getInstance(context);
        long design = db.addLayoutPage(31, 0, 1.6f, false);
        long widget = db.addLayoutWidget(design, new DashboardLayout.LayoutElement(0, 143, 4, 10f, 20f, "{}", false), 0, false, 0L);

        get("/editor/widgetdelete/" + widget, cookie);
        assertNull(db.getLayoutWidgetData(widget));
        // Deleting a widget through the editor also flags its page's preview as dirty.
        assertTrue(db.isDirtPreview(design));
    }

    @Test
    public void unknownWidgetGetsTheDefaultRatioAndAPlaceholderImage() throws Exception {
        String cookie = login("secret");
        long design = SimDataSource.getInstance(context).addLayoutPage(31, 0, 1.6f, false);

        HttpURLConnection dimensions = open("/editor/widgetdimensions/4711", cookie);
        // An unknown type still returns a body, with aspect ratio 1; HttpURLConnection exposes it
        // through getErrorStream because the status is 404.
        assertEquals(404, dimensions.getResponseCode());
        try (InputStream in = dimensions.getErrorStream()) {
            assertEquals("{\"aspectratio\":1}", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        byte[] image = get("/editor/preview/" + design + "/4711/false", cookie);
        // For a widget id with no widget, the preview is a 200 reply whose body starts with the
        // GIF signature.
        assertArrayEquals(new byte[]{'G', 'I', 'F'}, Arrays.copyOf(image, 3));
    }
}
