package session;

import android.content.Context;
import android.os.Build;

import app.bytes.UdpSendTask;
import app.input.HelloListener;
import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;
import app.util.NetUtils;

import de.brilevel.simdashboard.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the PC companion told where this dashboard is. It registers the device, its IP, its Forza
 * ports and its unlocked games with the companion last seen (UDP 39897), and hears the companion's
 * "hello!" answer through DataServer (UDP 39896).
 */
public class CompanionLink implements HelloListener {
    private volatile boolean connected = false;
    private volatile boolean announced = false;
    private boolean[] owned = new boolean[0];

    /** Hears "hello!" from the first use on, also while no companion address is known yet. */
    private CompanionLink() {
        DataServer.getInstance().addHelloListener(this);
    }

    public static CompanionLink getInstance() {
        return Holder.instance;
    }

    /** True once a companion has answered; its address is kept as the last server IP. */
    public boolean isEnabled() {
        return NetUtils.isValidIpv4(AppSettings.getLastServerIp(App.getAppContext()));
    }

    /** True while the companion knows this device. */
    public boolean isConnected() {
        return connected;
    }

    /**
     * Follows the Wi-Fi state. Returns true when the device has to be announced again: Wi-Fi is up
     * and nothing was announced since it came up, or since the ports or purchases changed.
     */
    public synchronized boolean update(Context context, boolean wifiConnected) {
        if (!wifiConnected) {
            connected = false;
            announced = false;
            return false;
        }
        return !announced;
    }

    /** Registers this device with the companion under the given IP. */
    public synchronized void announce(Context context, String ip, boolean force) {
        if (announced && !force) return;
        String serverIp = AppSettings.getLastServerIp(context);
        if (!NetUtils.isValidIpv4(serverIp)) return;
        JSONObject payload = new JSONObject();
        try {
            payload.put("deviceid", AppSettings.getOrCreatePcId(context));
            payload.put("devicename", Build.MODEL);
            payload.put("ip", ip);
            payload.put("forza7port", DefaultPrefsSettings.getValidForza7Port(context));
            payload.put("forza4port", DefaultPrefsSettings.getValidForza4Port(context));
            JSONArray games = new JSONArray();
            for (boolean game : owned) {
                games.put(game);
            }
            payload.put("purchases", games);
        } catch (JSONException e) {
            return;
        }
        new Thread(new UdpSendTask(serverIp, 39897, "register", payload)).start();
        announced = true;
    }

    /** The ports changed: the next update announces them. */
    public synchronized void restart(Context context) {
        announced = false;
    }

    public synchronized void updatePurchases(Context context, boolean[] owned) {
        this.owned = owned != null ? owned.clone() : new boolean[0];
        announced = false;
    }

    @Override
    public void onHello(boolean knowsYou, boolean ipUpdated, String serverIp) {
        connected = knowsYou;
        AppSettings.setLastServerIp(App.getAppContext(), serverIp);
        if (!knowsYou) {
            announced = false;
        }
    }

    private static abstract class Holder {
        final static CompanionLink instance = new CompanionLink();
    }
}
