/*
 * Shows the along-track distance between the player and the car one race position ahead or behind,
 * converted into the length unit of the chosen unit system. applyPreferences sets two flags, and
 * each update method checks its flag before doing anything else. Each update call reads positions
 * and lap distances fresh from the DataStore and keeps nothing between calls.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import de.brilevel.simdashboard.data.SessionHandler;
import app.util.JsonUtils;
import app.util.UnitConverter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A widget that shows the gap to the car ahead or behind.
 */
public class GapWidget extends PrecisionValueWidget2 {
    private boolean hideIfLeader = false;
    private boolean hideIfLast = false;

    public GapWidget(Context context, int unitId, int precision) {
        super(context, unitId, precision, false);
    }

    @Override
    public boolean applyPreferences(String json) {
        boolean result = super.applyPreferences(json);

        try {
            JSONObject obj = JsonUtils.parseJsonObject(json);

            // A missing key resets the flag to false, so each preference string fully decides both
            // flags. If parsing throws, a flag set before the failure keeps its new value and the
            // other keeps its old one.
            if (obj.has("widgetpref_hideifleader")) {
                this.hideIfLeader = obj.getBoolean("widgetpref_hideifleader");
            }
            else {
                this.hideIfLeader = false;
            }

            if (obj.has("widgetpref_hideiflast")) {
                this.hideIfLast = obj.getBoolean("widgetpref_hideiflast");
            }
            else {
                this.hideIfLast = false;
            }
        } catch (JSONException e) {
        }

        return result;
    }

    public void updateGapAhead(DataStore store, int unitSystem, boolean receiveGap) {
        // The text is blanked only when both the flag and receiveGap are true. Otherwise a value
        // is always written, and it is 0 when no matching car is found.
        if (hideIfLeader && receiveGap) {
            setText("");
        }
        else {
            float driverGap = 0f;
            //Get gap to driver ahead
            if (store.mCurrentPos()  > 1)
            {
                //Use extended data if possible
                DriverInfo[] driverInfo = store.mDriverInfo();
                // Extended driver data is used only from protocol version 15 on. With older data
                // or no driver list, the gap stays 0.
                if (driverInfo != null && store.mProtocolVersion() >= 15) {
                    //Get driver
                    for(DriverInfo info : driverInfo) {
                        if (info.mRacePosition() == store.mCurrentPos()-1) {
                            // The car ahead's lap distance minus the player's, floored at 0. Ahead
                            // at 1200 m and player at 1150 m give 50. Ahead at 30 m after crossing
                            // the line, with the player at 4950 m, gives 0.
                            driverGap = Math.max(0f, SessionHandler.getDriverLapDistance(info, store.mTrackLength()) - SessionHandler.getLapDistance(store));
                            break;
                        }
                    }
                }
            }

            int lengthUnit = UnitConverter.getLengthUnitForSystem(unitSystem);
            setValueInSlot(UnitConverter.convert(14, lengthUnit, driverGap), lengthUnit);
        }
    }

    public void updateGapBehind(DataStore store, int unitSystem, boolean receiveGap) {
        if (hideIfLast && receiveGap) {
            setText("");
        }
        else {
            //Get gap to driver behind
            float driverGap = 0f;
            DriverInfo[] driverInfo = store.mDriverInfo();
            if (driverInfo != null && store.mProtocolVersion() >= 15) {
                //Get driver
                for (DriverInfo info : driverInfo) {
                    if (info.mRacePosition() == store.mCurrentPos() + 1) {
                        float driverLapDist = SessionHandler.getDriverLapDistance(info, store.mTrackLength());
                        // The subtraction is reversed here: player at 800 m and the car behind at
                        // 760 m give 40. If no car holds the player's position plus one, the gap
                        // stays 0.
                        driverGap = Math.max(0f, SessionHandler.getLapDistance(store) - driverLapDist);
                        break;
                    }
                }
            }
            int lengthUnit = UnitConverter.getLengthUnitForSystem(unitSystem);
            setValueInSlot(UnitConverter.convert(14, lengthUnit, driverGap), lengthUnit);
        }
    }

}
