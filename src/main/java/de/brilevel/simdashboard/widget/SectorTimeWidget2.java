/*
 * Shows one sector's time as text and colours it by how that time ranks. applyPreferences reads
 * the highlight colours, live-time mode, precision and zero hiding, then previews a zero time.
 * setData runs for each data update: it formats the time through SectorTimeCell and chooses a
 * colour from that cell's state code. currentState caches the applied code, so the colour and
 * redraw change only on transitions.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Color;

import de.brilevel.simdashboard.data.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

public class SectorTimeWidget2 extends BaseWidgetView {
    private app.util.SectorTimeCell timeFormatter;
    private int precision = 3;
    private boolean hideZeros = true;
    private boolean liveTime = true;
    /**
     * Codes as used in setData: 0 default, 1 personal best, 2 overall best, 3 invalidated.
     */
    private byte currentState = 0;
    private int bestOverallColor = Color.rgb(230, 0, 230);
    private int bestPersonalColor = Color.rgb(0, 255, 0);

    private static final int purpleColor = Color.rgb(230, 0, 230);
    private static final int greenColor = Color.rgb(0, 255, 0);
    private static final int redColor = Color.rgb(255, 0, 0);
    private int timeUnit = 0;

    private int invalidatedColor = redColor;
    private int sector = 0;


    public SectorTimeWidget2(final Context context, int sector, int index) {
        super(context);
        this.sector = sector;

        timeUnit = app.util.LapTimeFormatter.timeUnitFor(index);
        createFormatter();
    }

    private void createFormatter() {
        timeFormatter = new app.util.SectorTimeCell(sector, timeUnit);
    }

    @Override
    public boolean applyPreferences(String settings) {
        final boolean retv = super.applyPreferences(settings);
        // With no settings, only the superclass result is returned and no widget-specific value
        // changes.
        if (settings == null) return retv;

        try {
            final JSONObject json = app.util.JsonUtils.parseJsonObject(settings);
            if (json.has("widgetpref_colorbesto")) {
                bestOverallColor = json.getInt("widgetpref_colorbesto");
            } else {
                bestOverallColor = purpleColor;
            }
            if (json.has("widgetpref_colorbestp")) {
                bestPersonalColor = json.getInt("widgetpref_colorbestp");
            } else {
                bestPersonalColor = greenColor;
            }
            if (json.has("widgetpref_colorinvalidated")) {
                invalidatedColor = json.getInt("widgetpref_colorinvalidated");
            } else {
                invalidatedColor = redColor;
            }
            if (json.has("widgetpref_livetime")) {
                final boolean newLiveTime = json.getBoolean("widgetpref_livetime");
                if (liveTime != newLiveTime) {
                    liveTime = newLiveTime;
                }
            }
            if (json.has("widgetpref_precision")) {
                // Clamped to 0..9, so 12 becomes 9 and -1 becomes 0.
                precision = Math.max(0, Math.min(9, json.getInt("widgetpref_precision")));
            } else {
                precision = 3;
            }
            if (json.has("widgetpref_hidezeros")) {
                hideZeros = json.getBoolean("widgetpref_hidezeros");
            } else {
                hideZeros = true;
            }

            // Shows a zero time in the new format right away.
            timeFormatter.setText(app.util.LapTimeFormatter.formatTime(0.000f, precision, hideZeros, timeUnit));
        } catch (JSONException ex) {

        }

        return retv;
    }

    public void setData(DataStore data) {
        final String oldText = this.getText();
        final String newText = timeFormatter.getFormattedTime(data, liveTime, precision, hideZeros);
        final byte timeState = timeFormatter.getSectorTimeType(data);
        // Text is replaced only when it changes; empty data also resets the colour and the cached
        // state.
        if (!newText.equals(oldText)) {
            if (data.isEmpty()) {
                currentState = 0;
                setColor(getDefaultColor());
            }

            setText(newText);
        }

        if (!data.isEmpty()) {
            // Highlighting is held back while the current sector is at or before this one, except
            // for the last sector when the car is in sector 1 after lap 1. An invalidated state on
            // an invalid lap is also let through. Example: 3 sectors, widget sector 3, current
            // sector 1, lap 2 keeps the state.
            byte state = timeState;
            // Solange der Sektor noch nicht abgeschlossen ist, keine Hervorhebung (außer bei ungültiger Runde)
            if (data.mCurrentSector() <= sector
                    && (sector != data.mNumberOfSectors() || data.mCurrentSector() != 1 || data.mCurrentLap() <= 1)
                    && (timeState != 3 || !data.getIsCurrentLapTimeInvalid())) {
                state = 0;
            }
            // Comparing with the cached state avoids setting the colour and redrawing on every
            // identical update.
            if (state != currentState) {
                switch (state) {
                    case 1:
                        setColor(bestPersonalColor);
                        break;
                    case 2:
                        setColor(bestOverallColor);
                        break;
                    case 3:
                        setColor(invalidatedColor);
                        break;
                    default:
                        setColor(getDefaultColor());
                        break;
                }
                currentState = state;
                this.invalidate();
            }
        } else {
            // Resets to the default colour once when data becomes empty, not on every later
            // update.
            if (currentState != 0) {
                setColor(getDefaultColor());
                currentState = 0;
                this.invalidate();
            }
        }
    }
}
