/*
 * Shows one of three states (off, on or intermediate), each with its own text, text color and
 * background color. applyPreferences reads the JSON configuration (combining mode, indicator ids,
 * and the colors, texts and active flags for each state) and then redraws the current state.
 * setData reads each configured indicator from the DataStore, combines the values into one state
 * and repaints only when that state changes. valueHelper, a FlagSet built from index, serves only
 * the parsing of ids and is set to null after each applyPreferences, then recreated on the next
 * parse.
 */
package de.brilevel.simdashboard.widget;

import app.util.DashboardUtils;
import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Color;

import app.util.FlagSet;
import app.util.JsonUtils;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.model.NamedId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusValueWidget extends BaseWidgetView
implements PreferenceReceiver  {
    // 0 = off, 1 = on, 2 = intermediate
    private int currentState = 0;

    private String onText;
    private String defaultOnText = "";
    private int onTextColor = Color.BLACK;
    private int onBackgroundColor = Color.GREEN;
    private boolean onActive = true;

    private String offText;
    private String defaultOffText = "";
    private int offTextColor = Color.RED;
    private int offBackgroundColor = Color.BLACK;
    private boolean offActive = true;

    private String intermediateText;
    private String defaultIntermediateText = "";
    private int intermediateTextColor = Color.YELLOW;
    private int intermediateBackgroundColor = Color.BLACK;
    private boolean intermediateActive = false;

    /**
     * Holds only the ids taken from the parsed NamedId entries; setData casts each one to int.
     */
    private List statusValues = new ArrayList();
    private FlagSet valueHelper;
    /**
     * Mode 1 requires every indicator to be on, and any other mode switches on when any indicator
     * is on.
     */
    private int statusMode = 0;

    private int index;

    /**
     * Writes the inherited color fields and paints, then sets the text. invalidate is called only
     * when setText reports no update, so a color change is still redrawn when the text stays the
     * same.
     */
    private void applyState(int state) {
        boolean isTextUpdated = false;

        switch (state) {
            case 1:
                backColor = onBackgroundColor;
                fillPaint.setColor(backColor);
                color = onTextColor;
                textPaint.setColor(color);
                isTextUpdated = setText(onText);
                break;
            case 2:
                backColor = intermediateBackgroundColor;
                fillPaint.setColor(backColor);
                color = intermediateTextColor;
                textPaint.setColor(color);
                isTextUpdated = setText(intermediateText);
                break;
            default:
                backColor = offBackgroundColor;
                fillPaint.setColor(backColor);
                color = offTextColor;
                textPaint.setColor(color);
                isTextUpdated = setText(offText);
                break;
        }

        if (!isTextUpdated) invalidate();
    }

    /**
     * The resource strings become both the fallback texts and the current texts until preferences
     * override them.
     */
    private void loadDefaultTexts(Context context){
        defaultIntermediateText = DashboardUtils.getStringOrEmpty(context, R.string.intermediate_caps);
        defaultOnText = DashboardUtils.getStringOrEmpty(context, R.string.on_caps);
        offText = defaultOffText = DashboardUtils.getStringOrEmpty(context, R.string.off_caps);
        onText = defaultOnText;
        offText = defaultOffText;
        intermediateText = defaultIntermediateText;
    }

    public StatusValueWidget(Context context, int index) {
        super(context);
        this.index = index;
        this.valueHelper = new FlagSet(index);
        loadDefaultTexts(context);
    }

    @Override
    public boolean applyPreferences(String data) {
        boolean isTextUpdated = super.applyPreferences(data);

        if (data != null) {
            try {
                JSONObject root = JsonUtils.parseJsonObject(data);

                if (root.has("widgetpref_statusvalues_mode")) {
                    int statusMode = 0;

                    try {
                        // An unparsable mode string leaves statusMode at 0.
                        statusMode = Integer.parseInt(root.getString("widgetpref_statusvalues_mode"));
                    } catch (NumberFormatException nfe) {
                    }

                    // A mode that WidgetValueHelper.isBinaryFlag rejects also falls back to 0.
                    if (WidgetValueHelper.isBinaryFlag(statusMode)) {
                        this.statusMode = statusMode;
                    } else {
                        this.statusMode = 0;
                    }
                }
                else {
                    this.statusMode = 0;
                }

                List statusValues = null;

                if (root.has("widgetpref_statusvalues")) {
                    // Init entries if not set
                    if (valueHelper == null) valueHelper = new FlagSet(index);

                    statusValues = NamedId.parseIds(root.getString("widgetpref_statusvalues"), new ArrayList());
                    // The parsed ids are filtered against valueHelper, and entries it cannot match
                    // are then removed, with a null result replaced by an empty list in between.
                    NamedId.applyFilter(statusValues, valueHelper, index);
                    statusValues = statusValues == null ? new ArrayList() : statusValues;
                    NamedId.removeUnmatched(statusValues, valueHelper, index);
                }
                else {
                    statusValues = new ArrayList();
                }

                // The previous ids are replaced in place, not merged.
                this.statusValues.clear();

                for (Iterator it = statusValues.iterator(); it.hasNext(); ) {
                    NamedId nid = (NamedId)it.next();
                    this.statusValues.add(nid.getId());
                }

                // When the flags are missing, on and off are active and intermediate is not.
                onActive = root.has("widgetpref_status_on_active") ? root.getBoolean("widgetpref_status_on_active") : true;
                offActive = root.has("widgetpref_status_off_active") ? root.getBoolean("widgetpref_status_off_active") : true;
                intermediateActive = root.has("widgetpref_status_intermediate_active") ? root.getBoolean("widgetpref_status_intermediate_active") : false;

                // An inactive state draws as transparent with empty text, so the widget shows
                // nothing while in that state.
                if (!onActive) {
                    onTextColor = onBackgroundColor = Color.TRANSPARENT;
                    onText = "";
                } else {
                    onTextColor = root.has("widgetpref_status_on_textcolor") ? root.getInt("widgetpref_status_on_textcolor") : Color.BLACK;
                    onBackgroundColor = root.has("widgetpref_status_on_backgroundcolor") ? root.getInt("widgetpref_status_on_backgroundcolor") : Color.GREEN;
                    onText = root.has("widgetpref_status_on_text") ? root.getString("widgetpref_status_on_text") : defaultOnText;
                }

                if (!offActive) {
                    offTextColor = offBackgroundColor = Color.TRANSPARENT;
                    offText = "";
                } else {
                    offTextColor = root.has("widgetpref_status_off_textcolor") ? root.getInt("widgetpref_status_off_textcolor") : Color.RED;
                    offBackgroundColor = root.has("widgetpref_status_off_backgroundcolor") ? root.getInt("widgetpref_status_off_backgroundcolor") : Color.BLACK;
                    offText = root.has("widgetpref_status_off_text") ? root.getString("widgetpref_status_off_text") : defaultOffText;
                }

                if (!intermediateActive) {
                    intermediateTextColor = intermediateBackgroundColor = Color.TRANSPARENT;
                    intermediateText = "";
                } else {
                    intermediateTextColor = root.has("widgetpref_status_intermediate_textcolor") ? root.getInt("widgetpref_status_intermediate_textcolor") : Color.YELLOW;
                    intermediateBackgroundColor = root.has("widgetpref_status_intermediate_backgroundcolor") ? root.getInt("widgetpref_status_intermediate_backgroundcolor") : Color.BLACK;
                    intermediateText = root.has("widgetpref_status_intermediate_text") ? root.getString("widgetpref_status_intermediate_text") : defaultIntermediateText;
                }

                // Repaints the current state right away so new colors and texts appear without
                // waiting for a state change.
                applyState(currentState);
            }
            catch (JSONException jsex) {
                // Ignore
            }
        }

        // Runs after the parse, including when a JSONException was caught, so the helper never
        // outlives one call.
        valueHelper = null;
        return isTextUpdated;
    }

    public void setData(DataStore store) {
        int value = 0;

        // With an empty list the result stays 0, and the first indicator that does not return 1
        // forces 0.
        if (statusMode == 1) {
            // Any flag not ON means total OFF
            value = statusValues.size() > 0 ? 1 : 0;
            for (Iterator it = statusValues.iterator(); it.hasNext(); ) {
                int flag = (int)it.next();

                if (WidgetValueHelper.getIndicatorValue(store, flag) != 1) {
                    value = 0;
                    break;
                }
            }
        }
        else {
            // A 1 ends the search at once, and a 2 is kept only if no 1 follows, e.g. [0, 2, 0]
            // gives 2 and [2, 0, 1] gives 1.
            for (Iterator it = statusValues.iterator(); it.hasNext(); ) {
                int flag = (int)it.next();

                int tmp = WidgetValueHelper.getIndicatorValue(store, flag);

                if (tmp == 1) {
                    value = 1;
                    break;
                }
                else if (tmp == 2) {
                    value = 2;
                }
            }
        }

        // Repaints only on a state change, so repeated equal samples cost nothing.
        if (currentState != value){
            currentState = value;
            applyState(currentState);
        }
    }
}
