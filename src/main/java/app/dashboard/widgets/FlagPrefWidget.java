/*
 * Configures a WidgetConfig that acts as a FlagProvider. It gives a fixed ordered option list,
 * takes description and hint text from FlagSupportText, and counts the entries described by a
 * stored JSON string. lookupCount reads the key "widgetpref_enableflag" from that JSON.
 * buildPreferenceKeys offers the same key, with three others, only when the sensor's FlagSet lacks
 * 67. No fields are added, so parceling is left to WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.display.FlagProvider;
import app.filter.ChartTypeOptionF;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.FlagSupportText;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LEDPoolingWidget;

public class FlagPrefWidget extends WidgetConfig implements FlagProvider {

    protected FlagPrefWidget(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FlagPrefWidget> CREATOR = new Parcelable.Creator<FlagPrefWidget>() {
        @Override
        public FlagPrefWidget createFromParcel(Parcel in) {
            return new FlagPrefWidget(in);
        }

        @Override
        public FlagPrefWidget[] newArray(int size) {
            return new FlagPrefWidget[size];
        }
    };

    public FlagPrefWidget() {
        // Five integers come before the boolean here, while the other configs in this document
        // pass four, so Java must resolve this call to a different superclass constructor.
        super(91, 40, 40, 40, 2, true, 2132148262, 2132148256, 2132148273);
    }

    @Override
    public int getSpacing() {
        return 2131891539;
    }

    @Override
    public List getOptions() {
        // Ids are returned in the order they are added, in a new list on each call.
        ArrayList<Integer> options = new ArrayList<Integer>();

        options.add(30);
        options.add(29);
        options.add(51);
        options.add(69);
        options.add(81);
        options.add(61);
        options.add(62);
        options.add(82);
        return options;
    }

    @Override
    public String getDescription(Context ctx,int sensor) {
        // The description text comes from FlagSupportText.getFlagNoteText for the sensor, and the
        // hint at getHint comes from getFlagSupportText.
        return FlagSupportText.getFlagNoteText(ctx,sensor);
    }

    @Override
    public String getHint(Context ctx,int sensor) {
        return FlagSupportText.getFlagSupportText(ctx,sensor);
    }

    @Override
    public int getGravity() {
        return 2131231041;
    }

    @Override
    public int getDrawable() {
        return 2131231038;
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131891915;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<Integer>();

        ids.add(2);
        ids.add(3);
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof ChartTypeOptionF;
    }

    /**
     * The count is the color count from LEDPoolingWidget.countColors plus one. It becomes plus two
     * only when the string parses as a JSON object whose "widgetpref_enableflag" is true. For
     * example, 3 colors give 4, or 5 with the flag enabled.
     */
    @Override
    public int lookupCount(String jsonString,int sensor) {
        int colors=LEDPoolingWidget.countColors(jsonString);
        int count=colors+1;

        if(jsonString!=null) {
            JSONObject json;

            try {
                // A null string skips parsing. Malformed JSON, or a flag value getBoolean cannot
                // read, throws a JSONException that is swallowed before count changes, so the
                // plus-one count is returned.
                json = new JSONObject(jsonString);

                // an enabled flag adds one more entry
                if(json.has("widgetpref_enableflag")&&json.getBoolean("widgetpref_enableflag")) {
                    count=colors+2;
                }
            } catch (JSONException e) {
            }
        }
        return count;
    }

    @Override
    public ArrayList buildPreferenceKeys(int sensor) {
        FlagSet flags = new FlagSet(sensor);
        // The superclass keys come first and the four flag keys are appended after them in this
        // order. This happens only when the FlagSet built from sensor does not contain 67.
        ArrayList<String> prefs = super.buildPreferenceKeys(sensor);

        if(!flags.contains(67)) {
            prefs.add("widgetpref_enableflag");
            prefs.add("widgetpref_simflagled");
            prefs.add("widgetpref_ledstyle");
            prefs.add("widgetpref_flarestyle");
        }
        return prefs;
    }
}
