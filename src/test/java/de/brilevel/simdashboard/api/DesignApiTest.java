package de.brilevel.simdashboard.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import apiserver.ApiServer;
import app.net2.OpenApiClientFactory;
import app.util.MapIdParser;
import converter.gson.GsonConverterFactory;
import de.brilevel.simdashboard.api.objects.AccessToken;
import de.brilevel.simdashboard.api.objects.Design;
import de.brilevel.simdashboard.api.objects.Designs;
import de.brilevel.simdashboard.api.objects.QRData;
import de.brilevel.simdashboard.api.objects.UploadResult;
import de.brilevel.simdashboard.api.objects.WidgetObject;
import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

/**
 * The design API clients against the API stand-in (stubs/server) on a local port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DesignApiTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        File data = folder.newFolder();
        Files.write(new File(data, "accounts.properties").toPath(), "driver=secret\n".getBytes(StandardCharsets.UTF_8));
        server = new ApiServer(0, data);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.setProperty("simdashboard.api.url", "http://127.0.0.1:" + server.getListeningPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("simdashboard.api.url");
    }

    // The account client as SessionManager builds it: the token goes into the Authorization header.
    private static AuthenticatedAPIClient accountClient(String token) {
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        return new Retrofit.Builder().baseUrl(System.getProperty("simdashboard.api.url")).client(http)
                .addConverterFactory(GsonConverterFactory.createDefault()).build().create(AuthenticatedAPIClient.class);
    }

    private static String signIn() throws Exception {
        AccessToken token = accountClient("").authorize("", "", "driver", "secret", "password").execute().body();
        assertTrue(token.isValid());
        return token.getAccessToken();
    }

    private static UploadResult upload(String token) throws Exception {
        Design info = new Design();
        info.setName("Monza GT3");
        info.setDescription("Rev lights and lap times");
        WidgetObject widget = new WidgetObject();
        widget.setViewType(7);
        widget.setX(120);
        QRData layout = new QRData();
        layout.setQrversion(100);
        layout.setGameid(5);
        layout.setSize(1920, 1080);
        layout.setMap(new WidgetObject[]{widget});
        MultipartBody.Part preview = MultipartBody.Part.createFormData("preview", "layout_1.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        UploadResult uploaded = accountClient(token).uploadMultipleFilesDynamic(info, false, 238, 5,
                "dev", "en", layout, Collections.singletonList(preview)).execute().body();
        assertTrue(uploaded.isSuccess());
        return uploaded;
    }

    @Test
    public void uploadedDesignIsFoundBySearchAndDownloadsWithItsLayout() throws Exception {
        UploadResult uploaded = upload(signIn());

        OpenAPIClient client = OpenApiClientFactory.createOpenApiClient();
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
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                zip.transferTo(out);
                entries.put(entry.getName(), out.toByteArray());
            }
        }
        JSONObject downloaded = new JSONObject(new String(entries.get("design_data.json"), StandardCharsets.UTF_8));
        assertEquals("1920x1080", downloaded.getString("size"));
        assertEquals(7, downloaded.getJSONArray("map").getJSONObject(0).getInt("v"));
        assertEquals(3, entries.get("layout_1.png").length);
    }

    @Test
    public void myDesignsListTheUploadAndDeletingTheAccountRemovesThem() throws Exception {
        String token = signIn();
        UploadResult uploaded = upload(token);
        AuthenticatedAPIClient account = accountClient(token);
        Designs mine = account.getMyDesigns().execute().body();
        assertEquals(uploaded.getDesignid(), mine.getDesigns().get(0).getId());

        assertTrue(account.deleteMyAccount().execute().body().isSuccess());
        assertTrue(OpenApiClientFactory.createOpenApiClient().searchDesigns("monza").execute().body().getDesigns().isEmpty());
        assertEquals(400, accountClient("").authorize("", "", "driver", "secret", "password").execute().code());
    }

    @Test
    public void designImportedByIdOrLinkIsFound() throws Exception {
        UploadResult uploaded = upload(signIn());
        // The id a design is shared by is its id in base 36 (DesignViewActivity); MainActivity's ID dialog
        // parses the typed id or link with MapIdParser and asks OpenAPIClient.getCustomDesign for it.
        String shared = Long.toString(uploaded.getDesignid(), 36).toUpperCase();
        MapIdParser parser = new MapIdParser();
        assertTrue(parser.parseMapId(shared));
        Design typed = OpenApiClientFactory.createOpenApiClient().getCustomDesign(parser.getMapId()).execute().body();
        assertEquals("Monza GT3", typed.getName());

        assertTrue(parser.parseMapId("https://www.vendor.example/simdashboard/designs/view?id=" + shared + "&lang=en"));
        assertEquals(uploaded.getDesignid(), OpenApiClientFactory.createOpenApiClient().getCustomDesign(parser.getMapId()).execute().body().getId());
    }
}
