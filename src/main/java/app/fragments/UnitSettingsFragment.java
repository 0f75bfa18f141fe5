/*
 * Keeps the summaries of the unit selection lists in step with their values. For each unit key on
 * the screen, onCreate sets the current entry as the summary and registers a listener that
 * refreshes it on change. Every path goes through applySummary. The date list is handled
 * separately: its entry labels contain the literal parts 15, 06 and 2022, and applySummary
 * replaces them with the current day, month and year so the summary previews the chosen format.
 * The permission callbacks only receive the results forwarded from onRequestPermissionsResult and
 * do nothing with them.
 */
package app.fragments;

import permissions.PermissionHelper;

import app.util.DashboardUtils;

import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements PermissionHelper.Callbacks so onRequestPermissionsResult can pass this fragment as
 * the callback target.
 */
public class UnitSettingsFragment extends BasePreferenceFragment implements PermissionHelper.Callbacks {

    /**
     * Creates a fragment instance for the given preference xml
     *
     * @return fragment instance
     */
    public static UnitSettingsFragment newInstance8(int preferenceXmlFile) {
        // The xml resource id is passed in the arguments under the key prefxml.
        UnitSettingsFragment fragment = new UnitSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("prefxml", preferenceXmlFile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //nothing to do here
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //nothing to do here
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //speed
        ListPreference prefSpeed = (ListPreference)findPreference("pref_speedunit");
        // An absent key gives null and its block is skipped, so a screen that holds only some of
        // these lists still works.
        if (prefSpeed != null){
            // The initial summary uses setPlainSummary, and the listener below uses
            // setUnitSummary; both reach applySummary with date handling off.
            this.setPlainSummary(prefSpeed, prefSpeed.getValue());
            //listener
            prefSpeed.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // newValue is used rather than the stored value, because the preference is
                    // only updated after the listener returns true.
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //airspeed
        ListPreference prefAirSpeed = (ListPreference)findPreference("pref_airspeedunit");
        // Air speed, flight pressure and flight fuel follow the same pattern as speed.
        if (prefAirSpeed != null){
            this.setPlainSummary(prefAirSpeed, prefAirSpeed.getValue());
            prefAirSpeed.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //flightpressure
        ListPreference prefFlightPressure = (ListPreference)findPreference("pref_flightpressureunit");
        if (prefFlightPressure != null){
            this.setPlainSummary(prefFlightPressure, prefFlightPressure.getValue());
            //listener
            prefFlightPressure.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //flightfuel
        ListPreference prefFlightFuel = (ListPreference)findPreference("pref_flightfuelunit");
        if (prefFlightFuel != null){
            this.setPlainSummary(prefFlightFuel, prefFlightFuel.getValue());
            //listener
            prefFlightFuel.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //date
        ListPreference prefDate = (ListPreference)findPreference("pref_dateunit");
        if (prefDate != null){
            // The stored value passes through safeString and is lowercased before the lookup;
            // findIndexOfValue compares exactly, so it matches only entry values written in lower
            // case.
            this.setDateSummary(prefDate, DashboardUtils.safeString(prefDate.getValue()).toLowerCase());
            //listener
            prefDate.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // The change path passes newValue without lowercasing and with the date flag
                    // set, so the new summary also gets the current date.
                    setDateUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //temperature
        ListPreference prefTemp = (ListPreference)findPreference("pref_tempunit");
        // Temperature and every list below it use the same plain pattern as speed.
        if (prefTemp != null){
            this.setPlainSummary(prefTemp, prefTemp.getValue());
            //listener
            prefTemp.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //pressure
        ListPreference prefPress = (ListPreference)findPreference("pref_pressureunit");
        if (prefPress != null){
            this.setPlainSummary(prefPress, prefPress.getValue());
            //listener
            prefPress.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //fuel
        ListPreference prefFuel = (ListPreference)findPreference("pref_fuelunit");
        if (prefFuel != null){
            this.setPlainSummary(prefFuel, prefFuel.getValue());
            //listener
            prefFuel.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //power
        ListPreference prefPower = (ListPreference)findPreference("pref_powerunit");
        if (prefPower != null){
            this.setPlainSummary(prefPower, prefPower.getValue());
            //listener
            prefPower.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //torque
        ListPreference prefTorque = (ListPreference)findPreference("pref_torqueunit");
        if (prefTorque != null){
            this.setPlainSummary(prefTorque, prefTorque.getValue());
            //listener
            prefTorque.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //weight
        ListPreference prefWeight = (ListPreference)findPreference("pref_weightunit");
        if (prefWeight != null){
            this.setPlainSummary(prefWeight, prefWeight.getValue());
            //listener
            prefWeight.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //wind
        ListPreference prefWind = (ListPreference)findPreference("pref_windunit");
        if (prefWind != null){
            this.setPlainSummary(prefWind, prefWind.getValue());
            //listener
            prefWind.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //currency
        ListPreference prefCurrency = (ListPreference)findPreference("pref_currencyunit");
        if (prefCurrency != null){
            this.setPlainSummary(prefCurrency, prefCurrency.getValue());
            //listener
            prefCurrency.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //currency ets2
        ListPreference prefCurrency2 = (ListPreference)findPreference("pref_currencyunit_ets2");
        // The two game-specific currency keys are handled exactly like the general currency list.
        if (prefCurrency2 != null){
            this.setPlainSummary(prefCurrency2, prefCurrency2.getValue());
            prefCurrency2.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }

        //currency ats
        ListPreference prefCurrency3 = (ListPreference)findPreference("pref_currencyunit_ats");
        if (prefCurrency3 != null){
            this.setPlainSummary(prefCurrency3, prefCurrency3.getValue());
            //listener
            prefCurrency3.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUnitSummary((ListPreference)preference, (String)newValue, true);
                    return true;
                }
            });
        }
    }

    /**
     * sets the proper summary
     */
    private void setUnitSummary(ListPreference inPref, String inValue, boolean inUseFormatting) {
        //generic
        this.applySummary(inPref, inValue, inUseFormatting, false);
    }

    /**
     * sets the proper summary
     */
    private void setPlainSummary(ListPreference inPref, String inValue) {
        //generic, no date
        this.applySummary(inPref, inValue, false, false);
    }

    /**
     * sets the proper summary
     */
    private void setDateUnitSummary(ListPreference inPref, String inValue, boolean inUseFormatting) {
        //generic
        this.applySummary(inPref, inValue, inUseFormatting, true);
    }

    /**
     * sets the proper summary
     */
    private void setDateSummary(ListPreference inPref, String inValue) {
        //generic, with date
        this.applySummary(inPref, inValue, false, true);
    }

    /**
     * sets the proper summary
     * @param inPref Preference
     * @param inValue currently selected value
     */
    private void applySummary(ListPreference inPref, String inValue, boolean inUseFormatting, boolean inUseDate) {
        // A null preference returns at once without changing anything.
        if (inPref == null){
            return;
        }

        // -1 from findIndexOfValue, for a null or unknown value, falls through to the else branch
        // and clears the summary.
        int index = inPref.findIndexOfValue(inValue);
        if (index >= 0 && index < inPref.getEntries().length) {
            if (inUseDate){
                //date needs special treatment
                CharSequence tplEntry = inPref.getEntries()[index];
                // A null entry at a valid index gives an empty summary.
                if (tplEntry != null){
                    try {
                        // The current calendar in the device's default time zone supplies the
                        // values that replace the sample parts.
                        Calendar now = Calendar.getInstance(TimeZone.getDefault());

                        //replace the sample date with the current one
                        String tplDate = tplEntry.toString();
                        // Each replace swaps every occurrence of the literal part, applied in the
                        // order day, month, year; the day is zero-padded to two digits using US
                        // digits.
                        tplDate = tplDate.replace("15", String.format(Locale.US, "%02d", now.get(Calendar.DAY_OF_MONTH)));
                        // Calendar.MONTH counts from 0, so 1 is added: month 0 becomes 01.
                        tplDate = tplDate.replace("06", String.format(Locale.US, "%02d", now.get(Calendar.MONTH)+1));
                        // The year is written without padding.
                        tplDate = tplDate.replace("2022", String.format(Locale.US, "%d", now.get(Calendar.YEAR)));
                        inPref.setSummary(tplDate);
                    } catch (Exception e){
                        // Any exception during the replacement falls back to placing the unchanged
                        // entry into a string resource template.
                        inPref.setSummary(String.format(getString(2131886441), tplEntry));
                    }
                } else {
                    inPref.setSummary("");
                }
            } else {
                //plain
                inPref.setSummary(inPref.getEntries()[index]);
            }
        } else {
            inPref.setSummary("");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionHelper with this fragment as the callbacks target.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
