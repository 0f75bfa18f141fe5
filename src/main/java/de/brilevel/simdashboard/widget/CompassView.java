/*
 * Shows a compass-point label such as N or NE as the widget's text, taken either from a heading in
 * a DataStore or from a two-component vector passed to setPosition. The label array is filled from
 * string resources at construction, with literal fallbacks. applyPreferences picks the heading
 * source: drift heading only when the view was built with drift enabled and the flag is set,
 * otherwise the plain heading. Both update paths compare against the last value and skip setText
 * for tiny changes.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;

import app.input.JsonPreferenceReceiver;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import geometry.PointMath;
import app.util.FlagSet;
import app.util.JsonUtils;
import app.util.DashboardUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CompassView extends BaseWidgetView implements PreferenceReceiver  {
    /**
     * Starts far outside any real coordinate so the first setPosition call passes the 0.01 change
     * test and sets the text.
     */
    private float latitude = 99999f;
    private float longitude = 0f;

    /**
     * Negative start value makes a first heading of 0 or more pass the 0.001 change test in
     * setData; both heading modes share this value.
     */
    private float lastHeading = -1f;
    /**
     * Nine entries with north at both index 0 and 8; loadDirectionNames replaces them with
     * localized strings.
     */
    private String[] directionNames = {"N", "NE", "E", "SE", "S", "SW", "W", "NW", "N"};

    /**
     * 0 reads store.mHeading(); 1 reads mHeadingWithDrift() from a FlightDataStore.
     */
    private int headingMode = 0;
    /**
     * Becomes true only in the drift constructor when enableDrift is set and the flag is present;
     * it gates heading mode 1.
     */
    private boolean driftAvailable = false;
    private boolean driftEnabled;

    @Override
    public boolean applyPreferences(String preferences) {
        // The base class's result is what this method returns, even when a JSONException below
        // leaves headingMode unchanged.
        boolean ret = super.applyPreferences(preferences);

        try {
            JSONObject jsonData = JsonUtils.parseJsonObject(preferences);
            if (jsonData.has("widgetpref_headingsource")) {
                String source = jsonData.getString("widgetpref_headingsource");
                switch(source) {
                    case "0":
                    default:
                        headingMode = 0;
                        break;
                    case "1":
                        // A request for drift heading without the flag falls back to mode 0 rather
                        // than leaving the mode as it was.
                        if(driftAvailable)
                            headingMode = 1;
                        else
                            headingMode = 0;
                        break;
                }
            } else {
                // A missing key resets the mode, so each preference string fully decides the
                // heading source.
                headingMode = 0;
            }
        } catch (JSONException ignored) {}

        return ret;
    }

    /**
     * Load the text that represents the cardinal points on the compass and the quadrant names (NW, NE, ...).
     */
    private void loadDirectionNames(Context c) {
        // The same north label sits at both ends of the array.
        directionNames[0] = directionNames[8] = DashboardUtils.getStringSafe(c, R.string.direction_north_south, "N");
        directionNames[1] = DashboardUtils.getStringSafe(c, R.string.direction_northeast, "NE");
        directionNames[2] = DashboardUtils.getStringSafe(c, R.string.direction_east_west, "E");
        directionNames[3] = DashboardUtils.getStringSafe(c, R.string.direction_southeast, "SE");
        directionNames[4] = DashboardUtils.getStringSafe(c, R.string.direction_south_north, "S");
        directionNames[5] = DashboardUtils.getStringSafe(c, R.string.direction_southwest, "SW");
        directionNames[6] = DashboardUtils.getStringSafe(c, R.string.direction_west_east, "W");
        directionNames[7] = DashboardUtils.getStringSafe(c, R.string.direction_northwest, "NW");
    }

    public void setData(DataStore store) {
        // The one-argument constructor sets driftEnabled to false, so for such views setData
        // changes nothing and only setPosition sets text.
        if(driftEnabled) {
            float newHeading;
            if(headingMode == 1) {
                //Heading with drift
                if(store instanceof FlightDataStore) {
                    newHeading = ((FlightDataStore)store).mHeadingWithDrift();
                    if(Math.abs(lastHeading - newHeading) >= 0.001f) {
                        lastHeading = newHeading;
                        setText(PointMath.compassPoint(directionNames, newHeading));
                    }
                }
            } else {
                //Default
                newHeading = store.mHeading();
                if(Math.abs(lastHeading - newHeading) >= 0.001f) {
                    lastHeading = newHeading;
                    setText(PointMath.compassPoint(directionNames, newHeading));
                }
            }
        }
    }

    /**
     * Set the position of the compass.
     *
     * @param newLatitude  the vector component for the x-direction
     * @param newLongitude the vector component for the y-direction
     */
    public void setPosition(float newLatitude, float newLongitude) {
        // Only a move of 0.01 or more in either component triggers an update. lastHeading is not
        // touched here, so whichever of setData and setPosition writes last sets the text.
        if (Math.abs(latitude - newLatitude) >= 0.01f || Math.abs(longitude - newLongitude) >= 0.01f) {
            // Set new values
            latitude = newLatitude;
            longitude = newLongitude;
            // Compute angle
            float alpha = PointMath.toMathAngle(PointMath.vectorAngle(latitude, longitude));
            // Set text
            setText(PointMath.compassPoint(directionNames, alpha));
        }
    }

    public CompassView(Context context) {
        super(context);
        driftEnabled = false;
        loadDirectionNames(context);
    }

    public CompassView(Context context, boolean enableDrift, int driftFlags) {
        super(context);
        driftEnabled = enableDrift;
        // The flag set is read only when drift is enabled; otherwise driftAvailable stays false
        // and mode 1 is never chosen.
        if(enableDrift)
            driftAvailable = new FlagSet(driftFlags).isSet(339);
        loadDirectionNames(context);
    }
}
