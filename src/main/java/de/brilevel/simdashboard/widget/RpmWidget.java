/*
 * Drives an RPM gauge whose scale follows the vehicle's maximum RPM and whose centre text shows
 * the gear. The game id picks one of four modes at construction. updateRpm reads the maximum for
 * that mode, rounds it to a step with a floor, and rebuilds the scale and warning ranges only when
 * that step changes. It then sets the centre text for every mode but flight and moves the needle
 * to the current RPM. In flight mode both the RPM and the maximum come from per-engine arrays,
 * choosing engine or propeller values by preference.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FarmingDataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.data.TruckDataStore;
import de.brilevel.simdashboard.model.ButtonCodes;
import app.util.FlagSet;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.DashboardUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RpmWidget extends BaseGaugeView {

    /**
     * Fixed at construction and checked in the order flight, farming, truck, so the first flag
     * that is set wins.
     */
    private boolean truckMode = false;
    private boolean farmingMode = false;
    private boolean flightMode = false;
    /**
     * The last maximum seen; updates skip the scale logic unless it moved by more than 0.001.
     */
    private float lastMaxRpm = 0;
    /**
     * The last rounded maximum the scale was checked against, so the same step never rebuilds the
     * scale twice.
     */
    private int lastRpmStep = 0;

    private boolean showTicks = true;
    private boolean useProp = false;
    private int engineIndex = 0;

    public RpmWidget(Context context, AttributeSet attrs, int defStyleAttr, int gameId) {
        super(context, attrs, defStyleAttr);

        truckMode = ButtonCodes.isPedalCode(gameId);
        farmingMode = ButtonCodes.isToggleCode(gameId);
        flightMode = ButtonCodes.isHoldCode(gameId);


        FlagSet gid = new FlagSet(gameId);
        // Ticks and markers stay on only when flag 6 or 81 is present.
        if (!gid.has(6) && !gid.has(81)) {
            showTicks = false;
            showMarkers = false;
        }
    }

    /**
     * Returns the start and end of the warning range: the start is 0.8125 of the maximum rounded
     * to 500, and the end is 1000 past the maximum. For 8000 that gives 6500, already a multiple
     * of 500, to 9000.
     */
    public static float[] buildRpmRange(float maxRpm) {
        return new float[]{ DashboardUtils.roundTo500((int) (0.8125f * maxRpm)), maxRpm + 1000 };
    }

    public void updateRpm(Context context, DataStore data) {
        float value = data.mRpm();

        if (flightMode) {
            int newMaxRpm;
            if (data instanceof FlightDataStore) {
                if (useProp) {
                    // engineIndex comes from applyPreferences through clampInt with bounds 0 and 3
                    // and indexes the per-engine arrays.
                    newMaxRpm = ((FlightDataStore) data).mPropMaxRpms()[engineIndex];
                    value = ((FlightDataStore) data).mPropRpms()[engineIndex];
                } else {
                    newMaxRpm = ((FlightDataStore) data).mEngineMaxRpms()[engineIndex];
                    value = ((FlightDataStore) data).mEngineRpms()[engineIndex];
                }

                // An empty store leaves the scale alone.
                if (!data.isEmpty() && Math.abs(lastMaxRpm - newMaxRpm) > 0.001f) {

                    // Check new max rpm against last used rpm scale
                    newMaxRpm = DashboardUtils.roundIntToMultiple(Math.max(newMaxRpm, 3000), 250);
                    if (lastRpmStep != newMaxRpm) {
                        // Skips the rebuild when the gauge already ends at this value.
                        if (getMaxValue() != newMaxRpm && newMaxRpm >= 3000) {

                            // divisionType records how far past the last whole thousand the
                            // maximum lies, in quarters: 6750 gives 3, 6500 gives 2 and 6000 gives
                            // 0. The major count newMaxRpm / 1000 truncates, so 6750 gives 6.
                            int remainder = newMaxRpm % 1000;
                            int divisionType;
                            if (remainder >= 750) {
                                divisionType = 3;
                            } else if (remainder >= 500) {
                                divisionType = 2;
                            } else if (remainder >= 250) {
                                divisionType = 1;
                            } else {
                                divisionType = 0;
                            }
                            setScale(0, newMaxRpm, newMaxRpm / 1000, 4, divisionType, false);
                            setRanges(buildRpmRange(newMaxRpm), context.getResources().getTextArray(R.array.rpm_warn_labels), true);
                        }
                        lastRpmStep = newMaxRpm;
                    }
                    lastMaxRpm = newMaxRpm;
                }
            }
        } else if (farmingMode) {
            if (!data.isEmpty() && Math.abs(lastMaxRpm - data.mMaxRpm()) > 0.001f) {
                // Check new max rpm against last used rpm scale
                int newMaxRpm = DashboardUtils.roundIntToMultiple(Math.max((int) data.mMaxRpm(), 3000), 250);
                if (lastRpmStep != newMaxRpm) {
                    if (getMaxValue() != newMaxRpm && newMaxRpm >= 3000) {
                        int remainder = newMaxRpm % 1000;
                        int divisionType;
                        if (remainder >= 750) {
                            divisionType = 3;
                        } else if (remainder >= 500) {
                            divisionType = 2;
                        } else if (remainder >= 250) {
                            divisionType = 1;
                        } else {
                            divisionType = 0;
                        }
                        setScale(0, newMaxRpm, newMaxRpm / 1000, 4, divisionType, false);
                        setRanges(buildRpmRange(newMaxRpm), context.getResources().getTextArray(R.array.rpm_warn_labels), true);
                    }
                    lastRpmStep = newMaxRpm;
                }
                lastMaxRpm = data.mMaxRpm();
            }
            if (data instanceof FarmingDataStore) {
                setText(((FarmingDataStore)data).mCurrentFarmingGearStr());
            }
        } else if (truckMode) {
            if (!data.isEmpty() && Math.abs(lastMaxRpm - data.mMaxRpm()) > 0.001f) {
                // Check new max rpm against last used rpm scale
                int newMaxRpm = DashboardUtils.roundIntToMultiple(Math.max((int) data.mMaxRpm(), 3500), 250);
                if (lastRpmStep != newMaxRpm) {
                    if (getMaxValue() != newMaxRpm && newMaxRpm >= 3500) {
                        int remainder = newMaxRpm % 1000;
                        int divisionType;
                        if (remainder >= 750) {
                            divisionType = 3;
                        } else if (remainder >= 500) {
                            divisionType = 2;
                        } else if (remainder >= 250) {
                            divisionType = 1;
                        } else {
                            divisionType = 0;
                        }
                        setScale(0, newMaxRpm, newMaxRpm / 1000, 4, divisionType, false);
                        setRanges(buildRpmRange(newMaxRpm), context.getResources().getTextArray(R.array.rpm_warn_labels), true);
                    }
                    lastRpmStep = newMaxRpm;
                }
                lastMaxRpm = data.mMaxRpm();
            }
            if (data instanceof TruckDataStore) {
                setText(DashboardUtils.formatSignedInt(((TruckDataStore)data).mTruckGear()));
            }
        } else {
            if (!data.isEmpty() && Math.abs(lastMaxRpm - data.mMaxRpm()) > 0.001f) {
                // Check new max rpm against last used rpm scale
                int newMaxRpm = DashboardUtils.roundIntToMultiple(Math.max((int) data.mMaxRpm(), 4000), 500);
                if (lastRpmStep != newMaxRpm) {
                    if (getMaxValue() != newMaxRpm && newMaxRpm >= 4000) {
                        setScale(0, newMaxRpm, newMaxRpm / 1000, 2, newMaxRpm % 1000 > 0 ? 1 : 0, false);
                        setRanges(buildRpmRange(newMaxRpm), context.getResources().getTextArray(R.array.rpm_warn_labels), true);
                    }
                    lastRpmStep = newMaxRpm;
                }
                lastMaxRpm = data.mMaxRpm();
            }
            setText(DashboardUtils.signString(data.mGear()));
        }

        // In flight mode with a FlightDataStore, value holds the selected engine or propeller RPM;
        // otherwise it is mRpm.
        setTargetValue(value);
    }

    @Override
    public boolean applyPreferences(String jsonPrefs) {
        boolean res = super.applyPreferences(jsonPrefs);
        try {
            JSONObject prefs = JsonUtils.parseJsonObject(jsonPrefs);
            // Missing keys reset to engine RPM and engine 0, while a JSON error keeps the previous
            // values.
            if (prefs.has("widgetpref_useproprpm")) {
                useProp = prefs.getBoolean("widgetpref_useproprpm");
            } else {
                useProp = false;
            }
            if (prefs.has("widgetpref_engineindex")) {
                engineIndex = GeometryUtils.clampInt(prefs.getInt("widgetpref_engineindex"), 0, 3);
            } else {
                engineIndex = 0;
            }
        } catch (JSONException ignored) {
        }
        return res;
    }
}
