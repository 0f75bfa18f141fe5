/*
 * Shows a vector icon whose icon, inactive color and scale type come from JSON settings. When a
 * key is missing they fall back to icon 0, black and scale type 1. setActive decides whether
 * touches reach the base class.
 */
package de.brilevel.simdashboard.widget;

import app.input.EditModeAware;

import app.input.JsonPreferenceReceiver;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class IconWidget extends LightIconWidget implements JsonPreferenceReceiver, EditModeAware  {

    private int vectorIcon;
    private boolean touchEnabled;

    public IconWidget(Context context) {
        super(context);
        vectorIcon = 0;
        touchEnabled = true;
    }

    @Override
    public void setActive(boolean b) {
        this.touchEnabled = !b;
    }

    @Override
    public boolean applyPreferences(String jsonSettings) {
        boolean needsLayoutChange = super.applyPreferences(jsonSettings);

        try {
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(jsonSettings);

            if (prefs.has("widgetpref_iconid"))
                vectorIcon = app.util.IconResources.getIconResource(prefs.getInt("widgetpref_iconid"));
            else
                vectorIcon = 0;

            if (!prefs.has("widgetpref_inactivecolor"))
                inactiveColor = Color.BLACK;

            // A changed size ratio from the sizer is reported as needing a new layout.
            if (this.sizer != null) {
                if (this.sizer.readRatioPreference(prefs))
                    needsLayoutChange = true;
            }

            if (!prefs.has("widgetpref_scaletype"))
                scaleType = 1;
        }
        catch (JSONException ignored) {
        }

        // This runs even after a JSON error, applying whatever vectorIcon holds at that point.
        setVectorDrawable(vectorIcon);

        return needsLayoutChange;
    }

    /**
     * While setActive(false) is in effect the event is declined with false. Only after
     * setActive(true) does the base class handle it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchEnabled)
            return false;

        return super.onTouchEvent(e);
    }
}
