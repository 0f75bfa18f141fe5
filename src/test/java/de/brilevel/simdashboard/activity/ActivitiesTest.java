/*
 * Robolectric tests that open each secondary screen of the app with the intent a real caller would
 * produce, then drive its views and check the visible result or stored data. Screens reached from
 * settings are opened through fromSettings. It taps a real preference and takes the intent that
 * the preference started, so a change to a settings key shows up here. The helpers layout,
 * findList and pageView give list views real children before a test clicks them. companionFrame
 * builds the datagrams a fake PC sends to the app's companion listener over loopback.
 */
package de.brilevel.simdashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.bytes.AppContext;
import app.prefs.AppSettings;
import app.track.TrackFiles;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.Bounds;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.PointSeries;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import de.brilevel.simdashboard.model.TrackData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The activities besides MainActivity, each opened with the intent its caller in the app uses. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /**
     * Robolectric builds a new application for each test, so preferences start empty for every
     * test method.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() throws Exception {
        // sim.db of this test's application, not one that an earlier test left behind the singleton.
        TestDatabase.reset();
    }

    /**
     * Clicks the positive button of the most recent dialog, then idles the main looper so the
     * click's posted work runs before the next assertion. The cast fails if the latest dialog is
     * not an appcompat AlertDialog.
     */
    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void layout(android.view.View view) {
        // Zero specs are UNSPECIFIED, so the view measures at its wanted size; the fixed 1080x1920
        // layout then lets ListView and RecyclerView create child rows. Without it, getChildAt(0)
        // returns null.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    /** The intent that an entry of a settings page starts after the given number of taps. */
    private Intent fromSettings(String page, String key, int taps, Class<? extends Activity> target) {
        Intent pageIntent = new Intent(context, SettingsActivity.class).putExtra("SettingsPage", page);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, pageIntent).setup().get();
        androidx.preference.Preference entry = ((androidx.preference.PreferenceFragmentCompat) settings
                .getSupportFragmentManager().findFragmentById(R.id.content_layout)).findPreference(key);
        // Checks that nothing has started before each tap, so the target opens on the last tap and
        // no earlier. With taps = 10, the first nine taps must start nothing.
        for (int i = 0; i < taps; i++) {
            assertEquals(null, Shadows.shadowOf(settings).peekNextStartedActivity());
            entry.performClick();
        }
        // getNextStartedActivity removes the intent from the queue, which is why the check above
        // uses peek.
        Intent started = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(target.getName(), started.getComponent().getClassName());
        return started;
    }

    private Intent fromGeneralSettings(String key, Class<? extends Activity> target) {
        return fromSettings("GeneralFragment", key, 1, target);
    }

    /**
     * Searches depth-first and returns the first ListView in child order, or null when the tree
     * has none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of the wizard page with the given key. */
    private static android.view.View pageView(PCWizardActivity wizard, String key) {
        // requireArguments throws for a fragment without arguments, so every fragment in the
        // wizard must carry a bundle. The result is null when no page has the key or its view is
        // not yet created.
        for (androidx.fragment.app.Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (key.equals(fragment.requireArguments().getString("key"))) return fragment.getView();
        }
        return null;
    }

    /** A companion's JSON message in the frame the companion listener reads: type byte 0, the text, its CRC32. */
    private static byte[] companionFrame(org.json.JSONObject json) {
        // The frame has one type byte, the UTF-8 text and a 4-byte little-endian CRC32 over the
        // type byte and the text. For a 2-byte text "{}", the buffer is 7 bytes and the CRC covers
        // the first 3.
        byte[] text = json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(text.length + 5).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        out.put((byte) 0).put(text);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(out.array(), 0, text.length + 1);
        return out.putInt((int) crc.getValue()).array();
    }

    @Test
    public void firstStartWizardPagesOnAndItsDoneButtonEndsTheFirstStart() {
        assertTrue(AppSettings.isFirstStart(context));
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, new Intent(context, WizardActivity.class)).setup().get();
        ViewPager pager = wizard.findViewById(R.id.viewPager);
        // The looper has to be idled after the click before the pager reports the new page.
        wizard.findViewById(R.id.nextButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());

        wizard.findViewById(R.id.nextButton).performClick();
        // Laying out creates the page views, which isShown on the done button needs.
        layout(pager);
        assertEquals(2, pager.getCurrentItem());
        Button done = wizard.findViewById(R.id.doneButton);
        // isShown is true only when the button and all of its ancestors are visible, so this
        // checks that the button stays hidden until a platform switch is on.
        assertFalse(done.isShown());
        ((ToggleButton) wizard.findViewById(R.id.rpcs3State)).setChecked(true);
        assertTrue(done.isShown());
        done.performClick();

        assertTrue(wizard.isFinishing());
        assertFalse(AppSettings.isFirstStart(context)); // what MainActivity reads at its start
        boolean[] platforms = app.prefs.DefaultPrefsSettings.getSelectedPlatformFlags(context);
        assertTrue(platforms[2]); // the PS4 switch, saved under "ps4"
        assertFalse(platforms[0]);
    }

    @Test
    public void pcWizardHoldsOnAnUnansweredPageAndMovesOnOnceDone() throws Exception {
        // Registers a connected Wi-Fi network with the shadow ConnectivityManager; the Wi-Fi page
        // checks for this connection.
        android.net.ConnectivityManager network = context.getSystemService(android.net.ConnectivityManager.class);
        Shadows.shadowOf(network).addNetwork(org.robolectric.shadows.ShadowNetwork.newInstance(7),
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        PCWizardActivity wizard = Robolectric.buildActivity(PCWizardActivity.class, fromGeneralSettings("pref_pc_setup_pref", PCWizardActivity.class)).setup().get();
        ViewPager pager = wizard.findViewById(R.id.pager);
        Button next = wizard.findViewById(R.id.next_button);
        next.performClick();
        layout(pager);
        assertEquals(1, pager.getCurrentItem());
        // The second page has no answer yet, so next is disabled.
        assertFalse(next.isEnabled()); // Wi-Fi or USB is required

        ListView choices = findList(pager); // the Wi-Fi or USB choice; the start page has none
        layout(choices);
        choices.performItemClick(choices.getChildAt(0), 0, 0); // Wi-Fi
        ShadowLooper.idleMainLooper();
        assertTrue(next.isEnabled());
        next.performClick();
        layout(pager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(next.isEnabled()); // the Wi-Fi page, shown to the user, found the connection
        next.performClick();
        layout(pager);
        assertEquals(3, pager.getCurrentItem());

        // Find the PC, pick it, and the connection test asks it for test data.
        session.DataServer listener = session.DataServer.getInstance(); // the companion listener the app's start runs
        // The listener is a singleton that an earlier test may already have started, so a second
        // thread is started only when it is not running. A daemon thread does not keep the test
        // JVM alive.
        if (!listener.isRunning()) {
            Thread thread = new Thread(listener);
            thread.setDaemon(true);
            thread.start();
        }
        // The fake PC binds port 39897 on loopback and sends its answer to port 39896.
        // try-with-resources frees the port even when an assertion fails.
        try (java.net.DatagramSocket pc = new java.net.DatagramSocket(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 39897))) {
            // A five-second timeout makes receive throw SocketTimeoutException instead of blocking
            // the test forever when no command arrives.
            pc.setSoTimeout(5000);
            choices = (ListView) pageView(wizard, "autoOrManual");
            layout(choices);
            choices.performItemClick(choices.getChildAt(0), 0, 0); // find the PC automatically
            ShadowLooper.idleMainLooper();
            next.performClick();
            layout(pager);
            assertEquals(4, pager.getCurrentItem());
            ListView servers = pager.findViewById(R.id.serverList);
            byte[] answer = companionFrame(new org.json.JSONObject().put("type", "discovery")
                    .put("result", new org.json.JSONObject().put("Hostname", "racing-pc").put("Port", 39897)));
            pc.send(new java.net.DatagramPacket(answer, answer.length, java.net.InetAddress.getLoopbackAddress(), 39896));
            // Polls for up to 100 × 20 ms = 2 s, idling the main looper each time so the server
            // list can show the answer that the listener thread received.
            for (int i = 0; i < 100 && servers.getCount() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            layout(servers);
            servers.performItemClick(servers.getChildAt(0), 0, 0);
            assertTrue(next.isEnabled());
            next.performClick();
            layout(pager);
            assertEquals(5, pager.getCurrentItem());
            java.net.DatagramPacket command = new java.net.DatagramPacket(new byte[1500], 1500);
            String type;
            // Other commands may come first; each one is read and skipped until a command of type
            // sendtestdata arrives. The JSON text is taken from after the type byte up to the last
            // four CRC bytes.
            do {
                pc.receive(command);
                type = new org.json.JSONObject(new String(command.getData(), 1, command.getLength() - 5, java.nio.charset.StandardCharsets.UTF_8)).getString("type");
            } while (!type.equals("sendtestdata"));
        }
    }

    @Test
    public void statisticsShowTheReceivedCountsAndReset() {
        // Clears counts that another test may have left in the singleton.
        AppContext.getInstance().reset();
        AppContext.getInstance().recordPacket(75, false, false, 1, 3);
        AppContext.getInstance().recordPacket(75, false, false, 2, 3);
        AppContext.getInstance().recordPacket(75, false, false, 5, 3);
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class,
                fromSettings("StatisticsFragment", "pref_showstatistics", 10, StatisticsActivity.class)).setup().get(); // unlocked by 10 taps
        ShadowLooper.idleMainLooper();
        assertEquals("3", ((TextView) stats.findViewById(R.id.statsCount)).getText().toString());
        // The expected figures mean 3 received and 2 lost packets: 2 of 3 + 2 = 5 is 40.0%.
        assertEquals("40.0% (2)", ((TextView) stats.findViewById(R.id.statsLostPercent)).getText().toString());

        stats.findViewById(R.id.statsResetButton).performClick();
        assertEquals("0", ((TextView) stats.findViewById(R.id.statsCount)).getText().toString());
    }

    @Test
    public void forwardingTargetIsAddedAndABroadcastAddressRefused() {
        ForwardingActivity list = Robolectric.buildActivity(ForwardingActivity.class, fromGeneralSettings("pref_forwarding", ForwardingActivity.class)).setup().get();
        list.findViewById(R.id.btn_add_entry).performClick();
        Intent addIntent = Shadows.shadowOf(list).getNextStartedActivity();
        AddForwardingActivity add = Robolectric.buildActivity(AddForwardingActivity.class, addIntent).setup().get();

        Spinner platform = add.findViewById(R.id.spinner_platform);
        platform.setSelection(1); // the first game after the empty choice
        EditText ip = add.findViewById(R.id.editText_ip);
        EditText port = add.findViewById(R.id.editText_port);
        Button save = add.findViewById(R.id.btn_save);
        port.setText("5300");
        // A broadcast address must set an error on the field and disable save. The click below
        // then stores nothing, as the zero count checks.
        ip.setText("192.168.1.255");
        assertFalse(save.isEnabled());
        assertNotNull(ip.getError());
        save.performClick();
        assertEquals(0, SimDataSource.getInstance(context).countForwardings(-1));

        ip.setText("192.168.1.50");
        assertTrue(save.isEnabled());
        save.performClick();
        // Idling lets the confirmation dialog appear before it is confirmed.
        ShadowLooper.idleMainLooper();
        confirmLatestDialog(); // the reminder that the address must stay the same
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());

        // Hands the result back to the list screen as the framework would, so the list shows the
        // new entry.
        Shadows.shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        layout(rows); // the row is shown as the user sees it
        assertEquals(1, rows.getChildCount());
        assertEquals("192.168.1.50", ((TextView) rows.getChildAt(0).findViewById(R.id.team_text)).getText().toString());
        assertEquals("5300", ((TextView) rows.getChildAt(0).findViewById(R.id.laps_text)).getText().toString());
    }

    @Test
    public void trackManagerListsAGamesTracksAndDeletesOne() throws Exception {
        List<TrackData> points = new ArrayList<>();
        points.add(new TrackData(10, 1.5f, -2.0f));
        points.add(new TrackData(20, 3.0f, 4.25f));
        // saveTrackAsync writes the file in the background. The loop below polls for up to 50 ×
        // 100 ms = 5 s until game 14 lists the track.
        String name = TrackFiles.buildFileName(14, 2, 4500.0f);
        TrackFiles.saveTrackAsync(context, new PointSeries(points, new Bounds(), 1.5f), name, false); // as TrackRecorder
        for (int i = 0; i < 50 && TrackFiles.listTrackEntries(context, 14).isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        TrackManagerActivity manager = Robolectric.buildActivity(TrackManagerActivity.class, fromGeneralSettings("pref_trackmanager", TrackManagerActivity.class)).setup().get();
        Spinner games = manager.findViewById(R.id.trackType);
        String game = ButtonCodes.getGameName(context, 14, app.prefs.DefaultPrefsSettings.allPlatforms);
        // Selects the spinner entry whose label equals the game's name. The loop does not stop at
        // a match, so the last match is the one selected.
        for (int i = 0; i < games.getCount(); i++) {
            if (game.equals(games.getItemAtPosition(i))) games.setSelection(i);
        }
        RecyclerView tracks = manager.findViewById(R.id.rv_category_name_list);
        layout(tracks);
        assertEquals(1, tracks.getAdapter().getItemCount());

        // The row's button asks for confirmation. After confirmation, both the adapter and the
        // stored files must be empty.
        tracks.getChildAt(0).findViewById(R.id.btn_select).performClick();
        confirmLatestDialog();
        assertEquals(0, tracks.getAdapter().getItemCount());
        assertEquals(0, TrackFiles.listTrackEntries(context, 14).size());
    }

    @Test
    public void qrCodeScreenShowsTheDesignCode() throws Exception {
        String code = "SIMDB-design-4711";
        Intent intent = new Intent(context, QRCodeActivity.class).putExtra("qrcode", code); // as DesignPagerFragment
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        // The QR image is read back from the ImageView's bitmap and decoded with ZXing's
        // QRCodeReader. The decoded text must equal the extra that the intent carried.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(code, new QRCodeReader().decode(scanned).getText());
    }
}
