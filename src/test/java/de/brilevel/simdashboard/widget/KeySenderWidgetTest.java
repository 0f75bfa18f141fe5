package de.brilevel.simdashboard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.prefs.AppSettings;

/** A dashboard key button sends its keystroke to the PC companion over UDP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeySenderWidgetTest {

    @Test
    public void pressSendsConfiguredKeyToLastServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (DatagramSocket pc = lastServer(context)) {

            // WidgetFactory type 239 builds this button.
            BaseWidget button = new BaseWidget(context, 1, false, 2131231022, 2131231023);
            // The setting "41" must come back as 0x41 (65) in the datagram, so the key setting is
            // read as a hexadecimal key code.
            button.applyPreferences(new JSONObject("{\"widgetpref_key\":\"41\",\"widgetpref_vibrate\":false}"));
            long now = SystemClock.uptimeMillis();
            // Only ACTION_DOWN is sent, so with the default send mode the press alone produces the
            // datagram; pc.receive blocks until it arrives or the five-second timeout throws.
            button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));

            DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
            pc.receive(packet);
            String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            // Cutting from the first '{' to the last '}' drops any bytes around the JSON body, so
            // parsing does not depend on a prefix or suffix in the datagram.
            JSONObject json = new JSONObject(text.substring(text.indexOf('{'), text.lastIndexOf('}') + 1));
            assertTrue(json.getString("type").startsWith("sendkey"));
            assertEquals(0x41, json.getJSONObject("result").getInt("key"));
            assertTrue(json.getJSONObject("result").getBoolean("press"));
        }
    }

    @Test
    public void toggleOnReleaseSendsAltKeystrokeOnlyWhenSwitchingOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (DatagramSocket pc = lastServer(context)) {

            BaseWidget button = new BaseWidget(context, 1, false, 2131231022, 2131231023);
            button.applyPreferences(new JSONObject("{\"widgetpref_key\":\"41\",\"widgetpref_key_alt\":\"42\",\"widgetpref_toggle\":true,"
                    + "\"widgetpref_altkeystrokeonoff\":true,\"widgetpref_sendmode\":\"onrelease\",\"widgetpref_vibrate\":false}"));

            // Switching on sends the key, switching off the alt keystroke; each tap sends "sendkey" and "sendkeyEnh".
            for (int expected : new int[]{0x41, 0x42}) {
                long now = SystemClock.uptimeMillis();
                button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
                button.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
                // Both datagrams of a tap must carry the expected key; a missing one makes receive
                // throw once the timeout runs out.
                for (int i = 0; i < 2; i++) {
                    assertEquals(expected, receivedKey(pc));
                }
            }
        }
    }

    /** The PC companion's port on this machine, stored as the last server. */
    private static DatagramSocket lastServer(Context context) throws Exception {
        AppSettings.setLastServerIp(context, "127.0.0.1");
        // The socket is created unbound so SO_REUSEADDR can be set before bind, letting
        // consecutive tests bind port 39897 again.
        DatagramSocket pc = new DatagramSocket(null);
        pc.setReuseAddress(true);
        pc.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 39897));
        // The 5000 ms timeout turns a datagram that never arrives into a SocketTimeoutException
        // instead of a hung test.
        pc.setSoTimeout(5000);
        return pc;
    }

    /**
     * Reads the next datagram and returns result.key from its JSON, using the same brace cut as
     * the first test.
     */
    private static int receivedKey(DatagramSocket pc) throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
        pc.receive(packet);
        String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
        return new JSONObject(text.substring(text.indexOf('{'), text.lastIndexOf('}') + 1)).getJSONObject("result").getInt("key");
    }
}
