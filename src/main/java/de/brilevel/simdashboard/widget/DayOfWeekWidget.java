/*
 * A widget view holding one display flag, read from the optional widgetpref_showday key of a JSON
 * preference string, while the base class handles the other preferences and its change result is
 * returned unchanged.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;


public class DayOfWeekWidget extends BaseWidgetView implements PreferenceReceiver {

    private boolean showDay = true;

    public DayOfWeekWidget(Context context) {
        super(context);
        init(14f, 2f);
    }

    @Override
    public boolean applyPreferences(String prefs) {
        boolean changed = super.applyPreferences(prefs);
        // Null preferences skip parsing and keep the previous flag.
        if(prefs == null) return changed;
        try {
            JSONObject obj = app.util.JsonUtils.parseJsonObject(prefs);
            if (obj.has("widgetpref_showday")) {
                this.showDay = obj.getBoolean("widgetpref_showday");
            }
        } catch (JSONException ignored) {
        }
        return changed;
    }

    public boolean getShowDay() {
        return showDay;
    }
}
