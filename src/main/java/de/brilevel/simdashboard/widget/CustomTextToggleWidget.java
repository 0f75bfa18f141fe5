/*
 * Toggle widget that shows one of two texts and one of two background colours, depending on an
 * on/off state. applyPreferences first lets the base class apply the JSON settings. It then picks
 * either user-entered texts or the string resources passed to the constructor, and repaints in the
 * current state. setData switches state later, using the texts and colours the last
 * applyPreferences stored. onText and offText stay null until applyPreferences has run with
 * non-null settings.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomTextToggleWidget extends ToggleWidgetBase {
    private int offColor2;
    private int onColor2;
    private int offTextResId;
    private int onTextResId;
    private String offText;
    private String onText;
    private boolean isOn2;
    private boolean useCustomText;

    /**
     * Starts in the on state with both colours at 0. The two resource ids are kept as fallback
     * texts for when custom text is off or a custom text key is missing.
     */
    public CustomTextToggleWidget(Context context, int onTextResId, int offTextResId) {
        super(context);
        this.useCustomText = false;
        this.isOn2 = true;
        this.onColor2 = 0;
        this.offColor2 = 0;
        this.onTextResId = onTextResId;
        this.offTextResId = offTextResId;
    }

    @Override
    public boolean applyPreferences(String settings) {
        boolean parsed = super.applyPreferences(settings);
        if (settings == null) return parsed;

        // If parsing fails, the texts and colours stay as they were, and the base class result is
        // still returned.
        try {
            JSONObject obj = app.util.JsonUtils.parseJsonObject(settings);
            // Custom text is used only when the key exists and is true, so a missing key counts as
            // false.
            useCustomText = obj.has("widgetpref_usecustomtext") && obj.getBoolean("widgetpref_usecustomtext");
            if (useCustomText) {
                // With custom text on, each missing key falls back to its own resource string, so
                // one text can be custom while the other stays default.
                onText = obj.has("widgetpref_texton") ? obj.getString("widgetpref_texton") : app.util.DashboardUtils.getStringOrEmpty(getContext(), onTextResId);
                offText = obj.has("widgetpref_textoff") ? obj.getString("widgetpref_textoff") : app.util.DashboardUtils.getStringOrEmpty(getContext(), offTextResId);
            }
            else {
                onText = app.util.DashboardUtils.getStringOrEmpty(this.getContext(), onTextResId);
                offText = app.util.DashboardUtils.getStringOrEmpty(this.getContext(), offTextResId);
            }

            // A missing colour key resets the colour to 0 instead of keeping the previous value.
            this.onColor2 = obj.has("widgetpref_backcoloron") ? obj.getInt("widgetpref_backcoloron") : 0;
            this.offColor2 = obj.has("widgetpref_backcoloroff") ? obj.getInt("widgetpref_backcoloroff") : 0;

            // New texts and colours are applied to the current state here, because setData returns
            // early when the state does not change.
            backColor = this.isOn2 ? onColor2 : offColor2;
            setStatusText(this.isOn2 ? onText : offText, this.isOn2);
            invalidate();
        } catch (JSONException ignored) {
        }
        return parsed;
    }

    public void setData(boolean value) {
        // Setting the same state again does nothing, so the status text is only pushed on an
        // actual change.
        if (this.isOn2 == value) return;
        this.isOn2 = value;
        this.backColor = value ? this.onColor2 : this.offColor2;
        this.setStatusText(value ? this.onText : this.offText, value);
    }
}
