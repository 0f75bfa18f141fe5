/*
 * Shows the name of the driver ahead of or behind the player, taken from a DataStore on each
 * updateDriver call, and can replace it with a name stored in PlayerNameStore for that driver id.
 * The id and name last shown are kept so that a tap can open PlayerNameStore's rename dialog for
 * the same driver. applyPreferences switches the replacement on or off, and the flag set through
 * setActive turns tap handling off.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;

import app.util.JsonUtils;
import app.util.PlayerNameStore;
import app.util.TrackDataHelper;
import app.input.JsonPreferenceReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverNameWidget extends BaseWidgetView implements PreferenceReceiver  {
    private TrackDataHelper nameStore = new TrackDataHelper();
    /**
     * Defaults to true and goes back to true whenever the preferences omit the key.
     */
    private boolean overrideNames = true;

    /**
     * -1 means no driver is known, and taps do nothing until updateDriver stores a real id.
     */
    private int driverId = -1;
    private String driverName = "";
    private boolean locked;

    public DriverNameWidget(Context context) {
        super(context);
        touchEnabled = true;
        locked = false;
    }

    @Override
    public void setActive(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean applyPreferences(String preferences) {
        if (preferences == null) return false;
        boolean ret = super.applyPreferences(preferences);
        try {
            // A JSON error keeps the previous override setting, and the superclass result is
            // returned either way.
            JSONObject json = JsonUtils.parseJsonObject(preferences);

            if (json.has("widgetpref_overrideplayernames")) {
                overrideNames = json.getBoolean("widgetpref_overrideplayernames");
            } else {
                overrideNames = true;
            }
        } catch (JSONException ex) {
            //ignore
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!overrideNames || locked) return super.onTouchEvent(event);

        // Consuming ACTION_DOWN is needed for this view to receive the matching ACTION_UP.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //nothing to do
                return true;
            case MotionEvent.ACTION_UP:
                if (this.driverId != -1) {
                    //start rename dialog here...
                    String curDefault = driverName;
                    String curName = PlayerNameStore.getInstance().getName(this.driverId);
                    if (!TextUtils.isEmpty(curName)) {
                        curDefault = curName;
                    }

                    Context ctx = getContext();
                    if (ctx != null) {
                        PlayerNameStore.showRenameDialog(ctx, this.driverId, curDefault);
                    }
                }
                return true;
        }

        return super.onTouchEvent(event);
    }

    public void updateDriver(DataStore store, boolean isLeader) {
        if (store == null) return;
        // Both branches follow the same steps and differ only in which store accessors supply the
        // name and id.
        if (isLeader) {
            driverName = store.mDriverNameAhead();
            // An empty name from the store raises flag 2 on the TelemetryHub before any override
            // is tried.
            if (TextUtils.isEmpty(driverName)) {
                TelemetryHub.getInstance().addFlag(2);
            }
            driverId = store.mDriverIdAhead();
            // The stored name replaces the store's name only when override is on, names exist, the
            // id is known and the stored name is non-empty; otherwise the telemetry name is shown
            // unchanged.
            if (overrideNames && PlayerNameStore.getInstance().hasNames() && driverId != -1) {
                if (PlayerNameStore.getInstance().hasName(driverId)) {
                    String tmpName = PlayerNameStore.getInstance().getName(driverId);
                    if (!TextUtils.isEmpty(tmpName)) {
                        driverName = tmpName;
                    }
                }
            }
            setText(driverName);
        } else {
            driverName = store.mDriverNameBehind();
            if (TextUtils.isEmpty(driverName)) {
                TelemetryHub.getInstance().addFlag(2);
            }
            driverId = store.mDriverIdBehind();
            if (overrideNames && PlayerNameStore.getInstance().hasNames() && driverId != -1) {
                if (PlayerNameStore.getInstance().hasName(driverId)) {
                    String tmpName = PlayerNameStore.getInstance().getName(driverId);
                    if (!TextUtils.isEmpty(tmpName)) {
                        driverName = tmpName;
                    }
                }
            }
            setText(driverName);
        }
    }
}
