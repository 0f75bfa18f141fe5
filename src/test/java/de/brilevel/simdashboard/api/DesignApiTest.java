/*
 * Runs the design upload, search, download, account and import-by-id clients against an ApiServer
 * on a free local port whose data folder holds one account, driver with password secret. Each test
 * signs in through SessionManager, uploads a one-widget design of game 5 with DesignUploader, then
 * checks what the open and the authenticated clients return. startServer and stopServer bracket
 * every test: they clear the SimDataSource singleton, publish the server's base URL in the system
 * property simdashboard.api.url once the port is known, and clear it after the server stops.
 * signIn and upload wait by polling while idling the main looper.
 */
package de.brilevel.simdashboard.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.core.util.Pair;


import apiserver.ApiServer;
import app.input.UploadCallback;
import app.net2.OpenApiClientFactory;
import app.net2.SessionManager;
import app.util.DesignUploader;
import app.util.DisplayGrid;
import app.util.ImageCache;
import app.util.MapIdParser;
import de.brilevel.simdashboard.api.objects.Design;
import de.brilevel.simdashboard.api.objects.Designs;
import de.brilevel.simdashboard.api.objects.UploadResult;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.LayoutInfo;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The design API clients against the API stand-in (stubs/server) on a local port.
 */
@RunWith(RobolectricTestRunner.class)
public class DesignApiTest {
    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so no account file or
     * design data carries over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ApiServer server;

    /**
     * Clears the SimDataSource singleton through TestDatabase, so the next getInstance opens the
     * database of the current test's application.
     */
    private static void resetDatabase() throws Exception {
        TestDatabase.reset();
    }

    @Before
    public void startServer() throws Exception {
        // Reset before as well as after, so a singleton left behind by another test class cannot
        // bring its database into this one.
        resetDatabase();
        File data = folder.newFolder();
        // One key=value line gives the server the single account that signIn uses.
        Files.write(new File(data, "accounts.properties").toPath(), "driver=secret\n".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which getListeningPort reads back once the
        // server has started.
        server = new ApiServer(0, data);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        // Built only after start, because the real port is not known before then.
        System.setProperty("simdashboard.api.url", "http://127.0.0.1:" + server.getListeningPort() + "/");
    }

    @After
    public void stopServer() throws Exception {
        resetDatabase();
        server.stop();
        // Cleared so that later tests cannot reach a server that is already stopped.
        System.clearProperty("simdashboard.api.url");
    }

    /** Signs in as AccountFragment does (account driver, password secret); the session's client then carries the token. */
    public static SessionManager signIn() throws Exception {
        SessionManager session = SessionManager.getInstance();
        // SessionManager is a singleton, so any token left by an earlier test is dropped before
        // signing in again.
        session.logout(null);
        session.setCredentials(new Pair<>("driver", "secret"));
        session.restoreSession();
        // Polls for up to 250 × 20 ms, about 5 s; idling the main looper on each round lets
        // callbacks posted to the main thread run, since a Robolectric test's looper does not run
        // them by itself.
        for (int i = 0; i < 250 && !session.hasValidToken(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(session.hasValidToken());
        return session;
    }

    /** A design of the game with one widget and its editor preview, uploaded as LayoutUploadDialog does for DesignPagerFragment's design. */
    public static UploadResult upload(SessionManager session, int game) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SimDataSource db = SimDataSource.getInstance(context);
        // The returned page id names the preview file and is the layout id handed to the uploader
        // below.
        long page = db.addLayoutPage(5, 100, 1.6f, false);
        // One widget with view type 7 and offset 120; the download test checks both values in the
        // stored layout.
        db.addLayoutWidget(page, new DashboardLayout.LayoutElement(1, 7, 40, 120f, 30f, "{}", false), 0, false, 0L);
        // A three-byte preview file; the download test finds an entry of exactly this length.
        Files.write(ImageCache.getDirFile(context, false, "layout_images", "layout_" + page + ".png").toPath(), new byte[]{1, 2, 3});
        LayoutInfo layout = new LayoutInfo();
        layout.setLayoutId(page);
        // setRow receives the column count of the 1920×1080 grid, the same grid the download test
        // uses to rebuild the widget's offset.
        layout.setRow(new DisplayGrid(1920, 1080).getColumns()); // the editor's grid, as DesignPagerFragment hands it on
        layout.setSize(new Pair<>(1920, 1080));
        // The game number given here is what the game5 tag search matches, while game6 finds
        // nothing.
        layout.setSpan(game);
        layout.setColumn(1);
        // A one-element array lets the anonymous callback hand its result back out of the inner
        // class.
        UploadResult[] result = new UploadResult[1];
        // The name "Monza GT3" is what the searches for "monza" find; the progress listener
        // ignores its updates.
        DesignUploader.uploadDesign(context, session, false, null, layout, true, "Monza GT3", "Rev lights and lap times", "",
                (done, size, percent, name, files) -> {}, new UploadCallback() {
                    public void onSuccess(UploadResult uploaded) { result[0] = uploaded; }
                    public void onError(Throwable t) { throw new AssertionError(t); }
                });
        // Same 5 s polling as signIn, this time until the upload callback has stored a result.
        for (int i = 0; i < 250 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(result[0].isSuccess());
        return result[0];
    }

    @Test
    public void uploadedDesignIsFoundBySearchAndDownloadsWithItsLayout() throws Exception {
        UploadResult uploaded = upload(signIn(), 5);

        // The open client needs no sign-in, so search and download are checked as any visitor
        // would see them.
        OpenAPIClient client = OpenApiClientFactory.createOpenApiClient();
        // "monza" finds "Monza GT3", so the search matches regardless of letter case.
        Designs found = client.searchDesigns("monza").execute().body();
        assertEquals(1, found.getDesigns().size());
        assertTrue(client.searchDesigns("nordschleife").execute().body().getDesigns().isEmpty());
        Designs tagged = client.getCustomDesigns(1, false, "game5", 238, 5, "dev", "en", 0).execute().body();
        assertEquals(1, tagged.getDesigns().size());
        assertTrue(client.getCustomDesigns(1, false, "game6", 238, 6, "dev", "en", 0).execute().body().getDesigns().isEmpty());

        Design design = found.getDesigns().get(0);
        assertEquals(uploaded.getDesignid(), design.getId());
        assertEquals("driver", design.getAuthor());
        ResponseBody body = client.downloadDesign((long) design.getId(), design.getVersioncode(), 238, 5, "dev", "en",
                new ArrayList<>(), new ArrayList<>()).execute().body();
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(body.byteStream())) {
            // getNextEntry advances to the next entry, and transferTo copies only that entry's
            // bytes before the loop moves on.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                zip.transferTo(out);
                entries.put(entry.getName(), out.toByteArray());
            }
        }
        // the entries under the names the app's community provider opens
        String layoutEntry = DesignUploader.buildContentUri(RuntimeEnvironment.getApplication(), "", "design_data.json").getLastPathSegment();
        // Removing the layout entry leaves only the preview in the map for the last assertion.
        JSONObject downloaded = new JSONObject(new String(entries.remove(layoutEntry), StandardCharsets.UTF_8));
        assertEquals("1920x1080", downloaded.getString("size"));
        JSONObject widget = downloaded.getJSONArray("map").getJSONObject(0);
        assertEquals(7, widget.getInt("v"));
        // LayoutCodec.parseLayout reads x whole cells plus p / columns of the stored size's grid
        assertEquals(120, widget.getInt("x") * new DisplayGrid(1920, 1080).getColumns() + widget.optInt("p"));
        // With the layout entry removed, the single remaining entry must be the three-byte preview
        // written by upload.
        assertEquals(3, entries.values().iterator().next().length); // the editor's preview
    }

    @Test
    public void myDesignsListTheUploadAndDeletingTheAccountRemovesThem() throws Exception {
        SessionManager session = signIn();
        UploadResult uploaded = upload(session, 5);
        AuthenticatedAPIClient account = session.getClient();
        Designs mine = account.getMyDesigns().execute().body();
        // The design just uploaded is the first entry in the signed-in account's list.
        assertEquals(uploaded.getDesignid(), mine.getDesigns().get(0).getId());

        assertTrue(account.deleteMyAccount().execute().body().isSuccess());
        // After the account is deleted, its design no longer appears in public search either.
        assertTrue(OpenApiClientFactory.createOpenApiClient().searchDesigns("monza").execute().body().getDesigns().isEmpty());
        // The deleted credentials are now refused with 401.
        assertEquals(401, account.authorize("", "", "driver", "secret", "password").execute().code());
    }

    @Test
    public void designImportedByIdOrLinkIsFound() throws Exception {
        UploadResult uploaded = upload(signIn(), 5);
        // The id a design is shared by is its id in base 36 (DesignViewActivity); MainActivity's ID dialog
        // parses the typed id or link with MapIdParser and asks OpenAPIClient.getCustomDesign for it.
        String shared = Long.toString(uploaded.getDesignid(), 36).toUpperCase();
        MapIdParser parser = new MapIdParser();
        assertTrue(parser.parseMapId(shared));
        Design typed = OpenApiClientFactory.createOpenApiClient().getCustomDesign(parser.getMapId()).execute().body();
        assertEquals("Monza GT3", typed.getName());

        // A link carrying the same value in its id query parameter parses to the same design id.
        assertTrue(parser.parseMapId("https://www.vendor.example/simdashboard/designs/view?id=" + shared + "&lang=en"));
        assertEquals(uploaded.getDesignid(), OpenApiClientFactory.createOpenApiClient().getCustomDesign(parser.getMapId()).execute().body().getId());
    }
}
