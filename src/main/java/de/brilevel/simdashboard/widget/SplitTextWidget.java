/*
 * Text widget that joins two strings with a configurable divider. applyPreferences sets the
 * divider from JSON, using " / " when the key is missing. setDualText then concatenates left text,
 * divider and right text and passes the result to setText.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class SplitTextWidget extends BaseWidgetView {
    private String divider;

    public SplitTextWidget(Context context) {
        super(context);
        this.divider = " / ";
    }

    @Override
    public boolean applyPreferences(String settings) {
        boolean parsed = super.applyPreferences(settings);
        try {
            JSONObject obj = app.util.JsonUtils.parseJsonObject(settings);
            if (obj.has("widgetpref_divider")) {
                this.divider = obj.getString("widgetpref_divider");
            } else {
                this.divider = " / ";
            }
        } catch (JSONException ignored) {
        }
        return parsed;
    }

    public void setDualText(String leftText, String rightText) {
        // For example, "3" and "12" become "3 / 12" with the default divider.
        setText(leftText + divider + rightText);
    }
}
