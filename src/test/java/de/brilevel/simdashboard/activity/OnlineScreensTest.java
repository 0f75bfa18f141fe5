package de.brilevel.simdashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;
import app.fragments.DesignListFragment2;
import app.fragments.DesignPagerFragment;
import app.prefs.AppSettings;
import app.util.DesignUploader;
import app.zip.ZipContentProviderTest;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import de.brilevel.simdashboard.util.contentprovider.CommunityContentProvider;
import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileNotFoundException;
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

/** The online screens (J11, J14, J15, J27) opened in their hosts against the API stand-in on a local port. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land", shadows = ZipContentProviderTest.ShadowDesignHelper.class,
        instrumentedPackages = "de.brilevel.simdashboard.util")
public class OnlineScreensTest {
    static final int GAME = 75;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private File data;
    private ApiServer server;
    private Object jvmPlatform;

    /**
     * Retrofit hands callbacks to the main looper on Android, which it tells by the VM name; under Robolectric
     * the VM is a JVM's, so the test sets Retrofit's Android platform as the host gives it.
     */
    private Object retrofitPlatform(Object platform) throws Exception {
        java.lang.reflect.Field field = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
        java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        Object old = unsafe.getObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field));
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), platform);
        return old;
    }

    @Before
    public void startServer() throws Exception {
        TestDatabase.reset();
        data = folder.newFolder();
        Files.write(new File(data, "accounts.properties").toPath(), "driver@example.org=secret\n".getBytes(StandardCharsets.UTF_8));
        server = new ApiServer(0, data);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.setProperty("simdashboard.api.url", "http://127.0.0.1:" + server.getListeningPort() + "/");
        java.lang.reflect.Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        jvmPlatform = retrofitPlatform(android.newInstance());
    }

    @After
    public void stopServer() throws Exception {
        retrofitPlatform(jvmPlatform);
        server.stop();
        System.clearProperty("simdashboard.api.url");
        // This class's shadows give it a sandbox of its own: the companion listener MainActivity started here
        // would keep UDP 39896 from the other tests' sandbox.
        java.lang.reflect.Field socket = session.DataServer.class.getDeclaredField("socket");
        socket.setAccessible(true);
        java.lang.reflect.Field closed = session.DataServer.class.getDeclaredField("closed");
        closed.setAccessible(true);
        closed.setBoolean(session.DataServer.getInstance(), true);
        if (socket.get(session.DataServer.getInstance()) != null) ((java.net.DatagramSocket) socket.get(session.DataServer.getInstance())).close();
    }

    /** Runs the main looper until the condition holds (network answers are posted to it from other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The community provider as the manifest names it; the host's pipe does not block its reader, so the pump finishes first. */
    public static class CommunityProvider extends CommunityContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            ParcelFileDescriptor pipe = super.openFile(uri, mode);
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getSimpleName().equals("DecryptPumpThread")) {
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new FileNotFoundException(e.toString());
                    }
                }
            }
            return pipe;
        }
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1280, 800);
        idle();
    }

    /** J11: the browser's community page lists a design the stand-in holds; its view's install puts it into sim.db. */
    @Test
    public void communityDesignIsListedAndInstalled() throws Exception {
        File designs = new File(data, "designs");
        Files.write(new File(designs, "46656.json").toPath(), ("{\"id\":46656,\"versioncode\":2,\"userid\":1,\"localid\":\"3\","
                + "\"name\":\"Monza GT3\",\"author\":\"driver\",\"description\":\"Lap times\",\"widgetcount\":1,"
                + "\"game\":\"" + GAME + "\",\"tags\":[\"game" + GAME + "\",\"F1\"]}").getBytes(StandardCharsets.UTF_8));
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(designs, "46656.zip")))) {
            // the entry under the name the app's community provider opens
            zip.putNextEntry(new ZipEntry(DesignUploader.buildContentUri(context, "", "design_data.json").getLastPathSegment()));
            zip.write(("{\"ver\":100,\"game\":" + GAME + ",\"size\":\"1920x1080\",\"map\":[{\"x\":0,\"y\":0,\"s\":4,\"v\":7,\"b\":false,\"l\":0}]}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        AppSettings.setFirstStart(context, false);
        AppSettings.setLastGame(context, GAME);
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Robolectric.setupContentProvider(CommunityProvider.class, "de.brilevel.simdashboard.cmfile");
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = host.get();
        idle();
        DesignPagerFragment pager = (DesignPagerFragment) main.getSupportFragmentManager().findFragmentByTag("Game" + GAME);

        // as DesignPagerFragment.openNewDesign opens it
        Intent browse = new Intent(main, DesignBrowserActivity.class).putExtra("SettingsPage", "NewDesign")
                .putExtra("ArgumentGameId", GAME).putExtra("ArgumentLicensed", false).putExtra("ArgViewPagerIndex", 0);
        DesignBrowserActivity browser = Robolectric.buildActivity(DesignBrowserActivity.class, browse).setup().get();
        idle();
        ((com.google.android.material.tabs.TabLayout) browser.findViewById(R.id.tabs)).getTabAt(3).select();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fragment community = null;
        for (Fragment f : browser.getSupportFragmentManager().getFragments()) {
            if (f instanceof DesignListFragment2) community = f;
        }
        RecyclerView list = community.getView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        list.getChildAt(0).performClick();

        Intent view = Shadows.shadowOf(browser).getNextStartedActivity();
        Activity design = Robolectric.buildActivity(DesignViewActivity.class, view).setup().get();
        design.findViewById(R.id.installButton).performClick();
        Shadows.shadowOf(browser).receiveResult(view, Activity.RESULT_OK, Shadows.shadowOf(design).getResultIntent());
        assertTrue(browser.isFinishing());

        pager.onActivityResult(3, Activity.RESULT_OK, Shadows.shadowOf(browser).getResultIntent());
        SimDataSource db = SimDataSource.getInstance(context);
        await(() -> db.countUsedLayoutPages(GAME) == 1);
        host.pause().stop().destroy(); // its receivers give their UDP ports back
    }

    /** J15: the account page (as MainActivity opens it) shows the account after a right login; logout brings the login back. */
    @Test
    public void accountLoginShowsTheAccountAndLogoutClearsIt() throws Exception {
        AppSettings.setTermsConfirmed(context, true);
        Intent account = new Intent(context, DesignBrowserActivity.class).putExtra("SettingsPage", "MyAccount")
                .putExtra("ArgOnlyMyAcc", true).putExtra("ArgShowInstallBtn", false);
        ActivityController<DesignBrowserActivity> controller = Robolectric.buildActivity(DesignBrowserActivity.class, account).setup();
        DesignBrowserActivity browser = controller.get();
        idle();
        View login = browser.findViewById(R.id.panel_login);
        View panel = browser.findViewById(R.id.panel_account);
        await(() -> login.getVisibility() == View.VISIBLE);
        ((android.widget.EditText) browser.findViewById(R.id.edit_email)).setText("driver@example.org");
        ((android.widget.EditText) browser.findViewById(R.id.edit_password)).setText("secret");
        browser.findViewById(R.id.btnLogin).performClick();
        await(() -> panel.getVisibility() == View.VISIBLE && login.getVisibility() != View.VISIBLE
                && "driver@example.org".contentEquals(((android.widget.TextView) browser.findViewById(R.id.nameText)).getText()));

        Shadows.shadowOf(browser).clickMenuItem(R.id.MenuAccount_Logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> login.getVisibility() == View.VISIBLE);
        controller.pause().stop().destroy();
    }
}
