/*
 * Base for text widgets with an on state and an off state, each with its own colour. setStatusText
 * sets the text, the state and the matching colour, and applyPreferences lets JSON replace either
 * colour.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ToggleWidgetBase extends BaseWidgetView {
    private int offColor = 0xFF00FF00;
    private int onColor = 0xFFFF0000;
    private boolean isOn = false;

    public ToggleWidgetBase(Context context) {
        super(context);
    }

    @Override
    public boolean applyPreferences(String json){
        // The result comes from the superclass alone; reading the colours here never changes it,
        // even on a JSONException.
        boolean returnVal= super.applyPreferences(json);
        if(json == null){
            return returnVal;
        }

        try {
            JSONObject jsonObject = app.util.JsonUtils.parseJsonObject(json);
            if (jsonObject.has("widgetpref_oncolor")){
                int newColor = jsonObject.getInt("widgetpref_oncolor");
                if(onColor != newColor){
                    onColor = newColor;
                    // Only the colour currently shown is applied at once; the other one is used at
                    // the next state change.
                    if(isOn) {
                        setColor(onColor);
                        invalidate();
                    }
                }
            }
            if (jsonObject.has("widgetpref_offcolor")){
                int newColor = jsonObject.getInt("widgetpref_offcolor");
                if(offColor != newColor){
                    offColor = newColor;
                    if(!isOn) {
                        setColor(offColor);
                        invalidate();
                    }
                }
            }
        } catch (JSONException ignored) {
        }
        return returnVal;
    }


    public void setStatusText(String iText, boolean on){
        // iText must not be null; nothing is set or redrawn unless the text or the state differs.
        if(!iText.equals(getText()) || isOn!=on) {
            if(on){
                setColor(onColor);
            }
            else{
                setColor(offColor);
            }
            setText(iText);
            isOn = on;
            invalidate();
        }
    }
}
