/*
 * Runs the app's online screens under Robolectric against an ApiServer that each test starts on a
 * free local port, with its base URL passed in a system property. Setup signs out the
 * SessionManager singleton, resets TestDatabase and writes an accounts file into a fresh data
 * folder. Each test then clicks through activities, dialogs and fragments, letting network answers
 * arrive by pumping the main looper with await and idle. Results are checked in SimDataSource,
 * preferences, Robolectric shadows of dialogs, toasts and the download manager, or the server's
 * data folder. Teardown restores the Retrofit platform, stops the server and closes the DataServer
 * socket.
 */
package de.brilevel.simdashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;

import apiserver.ApiServer;
import app.fragments.CommunityDesignListFragment;
import app.net2.OpenApiClientFactory;
import app.net2.SessionManager;
import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;
import app.zip.ZipContentProviderTest;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.StartApp;
import de.brilevel.simdashboard.api.DesignApiTest;
import de.brilevel.simdashboard.api.OpenAPIClient;
import de.brilevel.simdashboard.api.objects.Design;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import de.brilevel.simdashboard.util.contentprovider.CommunityContentProvider;
import de.brilevel.simdashboard.util.contentprovider.ServerMapFileContentProvider;
import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The online screens opened in their hosts against the API stand-in on a local port, on the host the start gives. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land", shadows = {ZipContentProviderTest.ShadowDesignHelper.class, StartApp.DevicePipe.class},
        instrumentedPackages = "de.brilevel.simdashboard.util")
public class OnlineScreensTest {
    // Game ids used for AppSettings.setLastGame, DesignApiTest.upload and the page counts; two
    // distinct ids let one test give two games a page each.
    static final int GAME = 75;
    static final int OTHER = 74;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    // The Robolectric application, shared by preference, database and resource lookups in every
    // test.
    private final Context context = RuntimeEnvironment.getApplication();
    // The server's data directory, new for each test; tests write mapinfo.json and design files
    // into it and check that the server removes files from it.
    private File data;
    private ApiServer server;
    // Kept so stopServer can hand the same object back to StartApp.retrofitPlatform after the
    // test.
    private Object jvmPlatform;

    @Before
    public void startServer() throws Exception {
        TestDatabase.reset();
        // Passing null as the context is only done here, before any activity exists.
        SessionManager.getInstance().logout(null); // the singleton may keep an earlier test's session
        data = folder.newFolder();
        // Two accounts share one password, one keyed by email and one by a plain name; the login,
        // upload and delete flows use the email one, and the delete test checks that only the
        // email disappears from this file.
        Files.write(new File(data, "accounts.properties").toPath(), "driver@example.org=secret\ndriver=secret\n".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, so parallel or repeated runs do not collide;
        // the real port is read after start.
        server = new ApiServer(0, data);
        // NanoHTTPD's start(timeout, daemon): sockets use the library's default read timeout, and
        // false makes the server threads non-daemon.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.setProperty("simdashboard.api.url", "http://127.0.0.1:" + server.getListeningPort() + "/");
        jvmPlatform = StartApp.androidRetrofit(); // the platform a device gives Retrofit, as the start sets it
    }

    @After
    public void stopServer() throws Exception {
        // Restores the object saved in startServer before anything else, so a failing server stop
        // cannot leave the changed platform behind.
        StartApp.retrofitPlatform(jvmPlatform);
        server.stop();
        // Cleared so no later test in the same JVM points at the stopped port.
        System.clearProperty("simdashboard.api.url");
        // This class's shadows give it a sandbox of its own: the companion listener MainActivity started here
        // would keep UDP 39896 from the other tests' sandbox.
        java.lang.reflect.Field socket = session.DataServer.class.getDeclaredField("socket");
        socket.setAccessible(true);
        // Both fields are private to the DataServer singleton, so they are reached by reflection;
        // the closed flag is set before the socket is closed.
        java.lang.reflect.Field closed = session.DataServer.class.getDeclaredField("closed");
        closed.setAccessible(true);
        closed.setBoolean(session.DataServer.getInstance(), true);
        // The socket field is read and checked for null because the listener may never have opened
        // one in this test.
        if (socket.get(session.DataServer.getInstance()) != null) ((java.net.DatagramSocket) socket.get(session.DataServer.getInstance())).close();
    }

    /** Runs the main looper until the condition holds (network answers are posted to it from other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds, each advancing looper time by 100 ms and sleeping 50 ms of real time
        // so background threads can post their answers: about 5 s of wall time before giving up.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Checked once more after the loop, so a condition that never held fails here instead of
        // the test going on silently.
        assertTrue(condition.getAsBoolean());
    }

    static void idle() {
        // Advances the main looper clock by 500 ms, running every task posted or delayed within
        // that span.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void layout(View view) {
        // An exact 1280x800 measure and layout makes a RecyclerView create and bind its rows;
        // without it getChildCount stays 0 and row lookups find nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1280, 800);
        idle();
    }


    /** The view in the tree that shows the text. */
    static View withText(View view, String text) {
        // Depth-first, pre-order search: a parent TextView is matched before its children, the
        // first hit wins, and null comes back when no view matches; contentEquals compares text
        // content, so styled text also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The maps dialog of the Maps settings page with Euro Truck Simulator 2 picked: the row of the map named "Europe". */
    static View europeRow(PreferenceFragmentCompat page) {
        // The maps dialog sits in the page's child fragment manager, and its list fragment uses
        // the same tag inside the dialog's own child manager.
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("TAG_FRAGMENT_MAPS");
        View maps = dialog.getChildFragmentManager().findFragmentByTag("TAG_FRAGMENT_MAPS").getView();
        Spinner games = maps.findViewById(R.id.gameSelect);
        for (int i = 0; i < games.getCount(); i++) {
            // Selects the spinner entry whose label equals the label for game 29; if no entry
            // matches, the selection is left as it was.
            if (ButtonCodes.getLabel(page.getContext(), 29, DefaultPrefsSettings.allPlatforms).equals(games.getItemAtPosition(i))) games.setSelection(i);
        }
        // Laying out the dialog's window applies the spinner selection and binds the list rows
        // before they are read.
        layout(dialog.getDialog().getWindow().getDecorView());
        RecyclerView list = maps.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first row described as "Europe", the description given in both
            // mapinfo.json and version.json; null if no row has it.
            if ("Europe".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.textDescription)).getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Settings -> Maps: the update check stores the stand-in's outdated list and offers its maps, whose download goes to
     * the download manager; an .sdmap file picked in the manual download is imported, and the maps read it through the map provider.
     */
    @Test
    public void mapUpdateCheckDownloadAndSdmapImport() throws Exception {
        // One map for game 29 with version 3 and filename promods3; the later asserts expect the
        // download URI to end in "=promods3" and the file name 29_promods.obb, built from the game
        // id and mod name.
        Files.write(new File(data, "mapinfo.json").toPath(), ("[{\"gameid\":29,\"mapname\":\"Promods\",\"modname\":\"promods\","
                + "\"description\":\"Europe\",\"version\":3,\"size\":12,\"filename\":\"promods3\"}]").getBytes(StandardCharsets.UTF_8));
        // External storage is reported as mounted, as on a device, since both the download
        // destination and getExternalFilesDir are checked later.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device's storage
        // Registers the map file provider under its authority so the maps can read the imported
        // file through it.
        Robolectric.setupContentProvider(ServerMapFileContentProvider.class, "de.brilevel.simdashboard.mapfile");
        // This first SettingsActivity shows the list of headers; clicking the Maps header only
        // starts a new activity, which is then built from the captured intent.
        SettingsActivity headers = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((PreferenceFragmentCompat) headers.getSupportFragmentManager().findFragmentById(R.id.content_layout)).findPreference("header_maps").performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, Shadows.shadowOf(headers).getNextStartedActivity()).setup().get();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.content_layout);

        Preference check = page.findPreference("pref_lastmapupdatecheck");
        check.performClick();
        // The stored map info version turns non-zero once the check's answer has been handled on
        // the main looper.
        await(() -> DefaultPrefsSettings.getMapInfoVersion(context) != 0);
        assertNotEquals(context.getString(R.string.last_update_unknown), check.getSummary().toString());
        assertEquals("Promods", SimDataSource.getInstance(context).getMapInfos(29).get(0).getMapName());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // new maps: show them
        // Lets the dialog that lists the new maps open before its row is looked up.
        idle();
        europeRow(page).findViewById(R.id.btnDownload).performClick();
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // Index count-1 reads the newest request, here index 0 since exactly one was counted.
        ShadowDownloadManager.ShadowRequest request = Shadows.shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
        assertTrue(request.getUri().toString().endsWith("=promods3"));
        assertEquals("https", request.getUri().getScheme());
        assertEquals("29_promods.obb", request.getDestination().getLastPathSegment());
        ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("TAG_FRAGMENT_MAPS")).dismiss();

        // A zip with version.json and index.html; its version 3 equals the version the server
        // listed, and the row is later expected to show as up to date.
        File sdmap = folder.newFile("promods.sdmap");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(sdmap))) {
            zip.putNextEntry(new ZipEntry("version.json"));
            zip.write(("{\"version\":3,\"infoFormat\":2,\"mapName\":\"Promods\",\"modName\":\"promods\",\"description\":\"Europe\","
                    + "\"minAppVersion\":200,\"gameId\":29}").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<html>map</html>".getBytes(StandardCharsets.UTF_8));
        }
        // The manual download dialog's button is found by its text, because the test has no id for
        // it.
        page.findPreference("pref_manualmapdownload").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.select_downloaded_map_file_title)).performClick();
        // The picker intent is captured and answered with RESULT_OK and the file's URI, as a
        // document picker would answer.
        Intent picker = Shadows.shadowOf(settings).getNextStartedActivity();
        Shadows.shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sdmap)));
        // Waits for the import's toast, which comes after background work and a post to the main
        // looper.
        await(() -> "Map file successfully imported".equals(ShadowToast.getTextOfLatestToast()));
        // The imported file lands under the same name the download request used, 29_promods.obb.
        assertTrue(new File(context.getExternalFilesDir(null), "29_promods.obb").isFile());

        // Reopens the maps dialog, this time through the manage entry, to read the state after the
        // import.
        page.findPreference("pref_managemaps").performClick();
        idle();
        View installed = europeRow(page);
        assertEquals(View.VISIBLE, installed.findViewById(R.id.labelUpToDate).getVisibility());
        assertNotEquals(View.VISIBLE, installed.findViewById(R.id.btnDownload).getVisibility());
    }

    /** A design a user has uploaded for the game (the uploader's own page lies in another game's list); the id it is shared by. */
    private String uploaded() throws Exception {
        // Uploads as a signed-in user and then logs out, so the test itself starts signed out with
        // one design already on the server.
        SessionManager session = DesignApiTest.signIn();
        long id = DesignApiTest.upload(session, GAME).getDesignid();
        session.logout(context);
        // The shared id is the design id in base 36, upper case: for example id 46656 becomes
        // "1000", since 36 cubed is 46656.
        return Long.toString(id, 36).toUpperCase();
    }

    private ActivityController<MainActivity> startOn(int game) {
        // Stored before the activity is built, so MainActivity starts with these settings already
        // in place.
        AppSettings.setFirstStart(context, false);
        AppSettings.setLastGame(context, game);
        // Both providers are registered before setup, since the activity's images and community
        // files are read through them.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Robolectric.setupContentProvider(CommunityContentProvider.class, "de.brilevel.simdashboard.cmfile");
        // Returned as a controller so tests can pause, stop and destroy the activity at the end.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return host;
    }

    /** The edit menu's add button of the empty page opens the browser, whose community page lists a design a user uploaded; its view's install adds it as a page. */
    @Test
    public void communityDesignIsListedAndInstalled() throws Exception {
        uploaded();
        ActivityController<MainActivity> host = startOn(GAME);
        MainActivity main = host.get();
        Shadows.shadowOf(main).clickMenuItem(2131296365); // edit the page
        idle();
        FloatingActionMenu editMenu = main.findViewById(2131296398);
        // Clicks every FloatingActionButton child of that menu that has no id.
        for (int i = 0; i < editMenu.getChildCount(); i++) {
            if (editMenu.getChildAt(i) instanceof FloatingActionButton && editMenu.getChildAt(i).getId() == View.NO_ID) editMenu.getChildAt(i).performClick();
        }
        idle();
        main.findViewById(2131296404).performClick();
        // This intent is kept as browse, because the browser's result must later be delivered
        // against it.
        Intent browse = Shadows.shadowOf(main).getNextStartedActivity();
        DesignBrowserActivity browser = Robolectric.buildActivity(DesignBrowserActivity.class, browse).setup().get();
        idle();
        ((com.google.android.material.tabs.TabLayout) browser.findViewById(R.id.tabs)).getTabAt(3).select();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fragment community = null;
        // The community fragment is found by type; if several match, the last one wins.
        for (Fragment f : browser.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityDesignListFragment) community = f;
        }
        RecyclerView list = community.getView().findViewById(R.id.recyclerView);
        // The single design uploaded at the start is the only item the list is expected to show.
        await(() -> list.getAdapter().getItemCount() == 1);
        // Laid out so that row 0 exists as a child view to click.
        layout(list);
        list.getChildAt(0).performClick();

        Intent view = Shadows.shadowOf(browser).getNextStartedActivity();
        Activity design = Robolectric.buildActivity(DesignViewActivity.class, view).setup().get();
        design.findViewById(R.id.installButton).performClick();
        // Results are handed back step by step: the design view's result goes to the browser,
        // which finishes, then the browser's result goes to MainActivity.
        Shadows.shadowOf(browser).receiveResult(view, Activity.RESULT_OK, Shadows.shadowOf(design).getResultIntent());
        assertTrue(browser.isFinishing());
        Shadows.shadowOf(main).receiveResult(browse, Activity.RESULT_OK, Shadows.shadowOf(browser).getResultIntent());
        SimDataSource db = SimDataSource.getInstance(context);
        // The install shows up as exactly one used page in GAME.
        await(() -> db.countUsedLayoutPages(GAME) == 1);
        // Tearing the activity down releases its receivers' ports for the next test.
        host.pause().stop().destroy(); // its receivers give their UDP ports back
    }

    /** Types the id into MainActivity's import by ID (import menu, then "ID"). */
    private static AlertDialog importById(MainActivity main, String id) {
        // Clicks the import menu item, then the dialog entry, fills the first child of the custom
        // frame with the id and confirms.
        Shadows.shadowOf(main).clickMenuItem(2131296383);
        ShadowDialog.getLatestDialog().findViewById(2131296488).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(id);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The typed dialog is returned so the caller can wait for a newer dialog to replace it.
        return dialog;
    }

    /** An ID the server does not know is reported; the ID of a design a user uploaded shows it, its install puts it into sim.db, and a second install into the locked game offers the purchase. */
    @Test
    public void designImportedByIdIsInstalled() throws Exception {
        String shared = uploaded();
        AppSettings.setTermsConfirmed(context, true);
        ActivityController<MainActivity> host = startOn(GAME);
        MainActivity main = host.get();

        // An id the server does not know; the test waits until some other dialog has become the
        // latest one.
        AlertDialog typed = importById(main, "ZZZZ");
        await(() -> ShadowDialog.getLatestDialog() != typed);
        // The error text is shown in a WebView inside the dialog's custom frame, so the test
        // checks the data it loaded: two strings joined by a blank line.
        WebView message = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        assertTrue(Shadows.shadowOf(message).getLastLoadDataWithBaseURL().data.contains(context.getString(R.string.unable_to_fetch_design)
                + "\n\n" + context.getString(R.string.design_id_check)));

        SimDataSource db = SimDataSource.getInstance(context);
        // Two rounds: the first install brings the count to 1, and in the second round the same
        // await passes at once because the count stays 1.
        for (int pages = 1; pages <= 2; pages++) {
            importById(main, shared);
            await(() -> main.getSupportFragmentManager().findFragmentByTag("ImportDesignDialog") != null);
            main.getSupportFragmentManager().findFragmentByTag("ImportDesignDialog").getView().findViewById(R.id.confirmButton).performClick();
            await(() -> db.countUsedLayoutPages(GAME) == 1);
        }
        // The second confirm's answer is given time to arrive; the count must still be 1 and the
        // "Iaps" fragment must be present.
        idle(); // the locked game keeps its one page: the second confirm offers the purchase
        assertEquals(1, db.countUsedLayoutPages(GAME));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("Iaps") != null);
        host.pause().stop().destroy();
    }

    /** Uploads the page on screen as a user does: its share menu, upload, the account page (signed in), the upload dialog. */
    private void uploadPage(MainActivity main, String title, String tags) throws Exception {
        // Starts the account page from the intent MainActivity launched after the share menu and
        // upload entry are clicked.
        Shadows.shadowOf(main).clickMenuItem(2131296388);
        ShadowDialog.getLatestDialog().findViewById(2131296489).performClick();
        ActivityController<DesignBrowserActivity> account = Robolectric.buildActivity(DesignBrowserActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup();
        DesignBrowserActivity browser = account.get();
        idle();
        // Logs in only when the login panel shows, so a call made while already signed in skips
        // it.
        if (browser.findViewById(R.id.panel_login).getVisibility() == View.VISIBLE) {
            ((EditText) browser.findViewById(R.id.edit_email)).setText("driver@example.org");
            ((EditText) browser.findViewById(R.id.edit_password)).setText("secret");
            browser.findViewById(R.id.btnLogin).performClick();
        }
        // The upload dialog appears only after login and loading have finished, hence the wait.
        await(() -> browser.getSupportFragmentManager().findFragmentByTag("fragment_designdialog") != null);
        View dialog = browser.getSupportFragmentManager().findFragmentByTag("fragment_designdialog").getView();
        ((EditText) dialog.findViewById(R.id.edit_design_title)).setText(title);
        ((EditText) dialog.findViewById(R.id.edit_design_description)).setText("Lap times");
        ((EditText) dialog.findViewById(R.id.edit_design_tags)).setText(tags);
        dialog.findViewById(R.id.btn_upload_design).performClick();
        // The upload counts as done once the latest dialog's message equals the finished hint.
        await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) instanceof TextView
                && context.getString(R.string.upload_finished_retry_hint).contentEquals(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        // The account page is torn down so the next call builds a fresh one.
        account.pause().stop().destroy();
    }

    /** The designs a user uploads from two games' pages are two designs of the account, found by the tags typed in the upload dialog. */
    @Test
    public void uploadedDesignsOfTwoPagesAreTwoDesigns() throws Exception {
        AppSettings.setTermsConfirmed(context, true);
        SimDataSource db = SimDataSource.getInstance(context);
        for (int game : new int[]{GAME, OTHER}) {
            // Gives each of the two games one page holding one widget, so each game has a page on
            // screen to upload.
            db.addLayoutWidget(db.addLayoutPage(game, AppSettings.getGridSize(context), 1.6f, false),
                    new DashboardLayout.LayoutElement(1, 7, 40, 120f, 30f, "{}", false), 0, false, 0L);
        }
        ActivityController<MainActivity> host = startOn(GAME);
        MainActivity main = host.get();
        uploadPage(main, "Monza GT3", "Night");
        // Switches MainActivity to the other game through its navigation menu item.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(2131296967)).getMenu().findItem(ButtonCodes.getMenuId(OTHER)));
        idle();
        uploadPage(main, "Spa", "Rain");

        // The client talks to the server directly, without any screen; an empty search query is
        // expected to list both uploads.
        OpenAPIClient client = OpenApiClientFactory.createOpenApiClient();
        java.util.Set<String> names = new java.util.HashSet<>();
        for (Design design : client.searchDesigns("").execute().body().getDesigns()) {
            names.add(design.getName());
        }
        // Set equality ignores the order in which the server lists the designs.
        assertEquals(java.util.Set.of("Monza GT3", "Spa"), names);
        // the browser's tag filter, as the design list asks for a picked tag
        java.util.List<Design> rain = client.getCustomDesigns(1, false, "Rain", 238, 0, "", "", 0).execute().body().getDesigns();
        // Only the page uploaded with the tag "Rain" may match that tag.
        assertEquals("Spa", rain.get(0).getName());
        assertEquals(1, rain.size());
        host.pause().stop().destroy();
    }

    /** The account page (as MainActivity opens it) refuses a wrong password and shows the account after a right login; logout brings the login back; a second login shows it again and deletes the account. */
    @Test
    public void accountLoginShowsTheAccountAndLogoutClearsIt() throws Exception {
        AppSettings.setTermsConfirmed(context, true);
        // The same extras MainActivity gives when it opens the account page.
        Intent account = new Intent(context, DesignBrowserActivity.class).putExtra("SettingsPage", "MyAccount")
                .putExtra("ArgOnlyMyAcc", true).putExtra("ArgShowInstallBtn", false);
        ActivityController<DesignBrowserActivity> controller = Robolectric.buildActivity(DesignBrowserActivity.class, account).setup();
        DesignBrowserActivity browser = controller.get();
        idle();
        View login = browser.findViewById(R.id.panel_login);
        View panel = browser.findViewById(R.id.panel_account);
        // The login panel is shown once the account check has come back empty.
        await(() -> login.getVisibility() == View.VISIBLE);
        ((android.widget.EditText) browser.findViewById(R.id.edit_email)).setText("driver@example.org");
        ((android.widget.EditText) browser.findViewById(R.id.edit_password)).setText("wrong");
        browser.findViewById(R.id.btnLogin).performClick();
        // Waits for both the failure toast and the login button being enabled again, so the next
        // click is not ignored.
        await(() -> context.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast())
                && browser.findViewById(R.id.btnLogin).isEnabled());
        ((android.widget.EditText) browser.findViewById(R.id.edit_password)).setText("secret");
        browser.findViewById(R.id.btnLogin).performClick();
        // A successful login hides the login panel, shows the account panel and puts the account's
        // email in the name field.
        await(() -> panel.getVisibility() == View.VISIBLE && login.getVisibility() != View.VISIBLE
                && "driver@example.org".contentEquals(((android.widget.TextView) browser.findViewById(R.id.nameText)).getText()));

        // Logout asks for confirmation first; the positive button is clicked on the next line.
        Shadows.shadowOf(browser).clickMenuItem(R.id.MenuAccount_Logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> login.getVisibility() == View.VISIBLE);

        // login again: the name shows, and "delete account" asks, then the stand-in holds neither the account nor its design
        Files.write(new File(data, "designs/46656.json").toPath(), "{\"id\":46656,\"author\":\"driver@example.org\"}".getBytes(StandardCharsets.UTF_8));
        // The email and "secret" are still typed in the fields, so one click logs in again.
        browser.findViewById(R.id.btnLogin).performClick();
        await(() -> panel.getVisibility() == View.VISIBLE && login.getVisibility() != View.VISIBLE
                && "driver@example.org".contentEquals(((android.widget.TextView) browser.findViewById(R.id.nameText)).getText()));
        Shadows.shadowOf(browser).clickMenuItem(R.id.MenuAccount_Delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !new File(data, "designs/46656.json").exists());
        // indexOf returns -1 once the email appears nowhere in the file; the plain-name account
        // may still remain.
        assertEquals(-1, new String(Files.readAllBytes(new File(data, "accounts.properties").toPath()), StandardCharsets.UTF_8).indexOf("driver@example.org"));
        // The controller is torn down so the activity's receivers are released.
        controller.pause().stop().destroy();
    }
}
