package de.brilevel.simdashboard.widget;

import org.json.JSONException;

import java.util.Iterator;

/** The colour pool of an LED widget's settings: keys "widgetpref_color1", "widgetpref_color2", ... */
public final class LEDPoolingWidget {

    private LEDPoolingWidget() {
    }

    /** The number of pooled colours in the settings; 0 for null or unparseable settings. */
    public static int countColors(String jsonString) {
        if (jsonString == null) return 0;
        int count = 0;
        try {
            Iterator<String> keys = app.util.JsonUtils.parseJsonObject(jsonString).keys();
            while (keys.hasNext()) {
                if (keys.next().matches("widgetpref_color\\d+")) count++;
            }
        } catch (JSONException e) {
            return 0;
        }
        return count;
    }
}
