/*
 * Configures one gauge entry and also provides static helpers that read pit-stop timing values
 * from a JSON settings object. Each helper starts from a default, replaces it with the stored int
 * when the key exists and getInt can read it, and passes the result through GeometryUtils.clampInt
 * with fixed bounds. getPitWindowTicks builds on getPitWindowSeconds. On the instance side, the
 * constructor passes constants to WidgetConfig, FloatParser parses sizes, and two preference keys
 * depend on flags 149 and 180.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.filter.GaugeTypeOptionC;
import app.input.GaugeSpec;
import app.util.FlagSet;
import app.util.FloatParser;
import app.util.GeometryUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;

public class PitStopWidget extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<PitStopWidget> CREATOR = new Parcelable.Creator<PitStopWidget>() {
        @Override
        public PitStopWidget createFromParcel(Parcel in) {
            return new PitStopWidget(in);
        }

        @Override
        public PitStopWidget[] newArray(int size) {
            return new PitStopWidget[size];
        }
    };

    public PitStopWidget() {
        // This call passes WidgetConfig one more int ahead of the boolean than the other configs
        // in this package do.
        super(511, 10, 40, 20, 1, false, 2132148436);
    }

    protected PitStopWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        return FloatParser.parse(sizeString, 1f);
    }

    public static int getMinPitstopSeconds(JSONObject settings) {
        // Null settings or a missing key keep the default of 8. A stored value that getInt cannot
        // read as an int throws JSONException, and the catch also falls back to 8.
        int seconds = 8;
        if (settings != null && settings.has("widgetpref_min_seconds_pitstop")) {
            try {
                seconds = settings.getInt("widgetpref_min_seconds_pitstop");
            }catch (JSONException e) {
                seconds = 8;
            }
        }
        // The bounds given to clampInt are 5 and 30, and the default of 8 lies between them.
        return GeometryUtils.clampInt(seconds, 5, 30);
    }

    public static int getMaxPitstopSeconds(JSONObject settings) {
        // Null, missing and unreadable cases fall back to 32, which lies within the bounds of 15
        // and 40 given below.
        int seconds = 32;
        if (settings != null && settings.has("widgetpref_max_seconds_pitstop")) {
            try{
                seconds = settings.getInt("widgetpref_max_seconds_pitstop");
            }catch (JSONException e) {
                seconds = 32;
            }
        }
        return GeometryUtils.clampInt(seconds, 15, 40);
    }

    public static int getPitWindowSeconds(JSONObject settings) {
        // The pit window default is 30, and the same fallback rules apply before the value is
        // bounded between 5 and 50.
        int seconds = 30;
        if (settings != null && settings.has("widgetpref_pitwindow_s")) {
            try{
                seconds = settings.getInt("widgetpref_pitwindow_s");
            }catch (JSONException e) {
                seconds = 30;
            }
        }
        return GeometryUtils.clampInt(seconds, 5, 50);
    }

    // pit window length in steps of 10 ms
    public static int getPitWindowTicks(JSONObject settings) {
        // Multiplying before dividing keeps whole seconds exact: 30 seconds gives 30 * 1000 / 10 =
        // 3000 ticks.
        return getPitWindowSeconds(settings) * 1000 / 10;
    }

    @Override
    public ArrayList buildPreferenceKeys(int highestItem) {
        ArrayList<CharSequence> keys = super.buildPreferenceKeys(highestItem);
        FlagSet set = new FlagSet(highestItem);
        // The two keys are decided independently, so either, both or neither is appended after the
        // inherited keys.
        if(!set.contains(149)){//color options
            keys.add("widgetpref_oppcolor_pits");
        }
        if(!set.contains(180)){
            keys.add("widgetpref_driverscolorscheme");
        }
        return keys;
    }

    @Override
    public boolean matches(ItemCollection id) {
        return id != null && id instanceof GaugeTypeOptionC;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(36);
        list.add(37);
        list.add(151);
        return list;
    }

    @Override
    public List getChildren() {
        // Holds the single id 84, kept apart from the three ids of getAllowedIds and built fresh
        // on each call.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(84);
        return list;
    }

    @Override
    public int getGravity() {
        return 2131231431;
    }

    @Override
    public int getSpacing() {
        return 2131892156;
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131892155;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
