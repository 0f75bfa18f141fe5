/*
 * Keeps the highest speedometer speed seen and writes it to a value slot, starting over when the
 * route or session changes. In truck mode, chosen once from gpy, a change in any of the four
 * source or destination strings resets the peak. Otherwise a change in track length, track or
 * session type resets it. update runs per data frame, and applyPreferences re-writes the held peak
 * after the base class applies its settings.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TruckDataStore;
import de.brilevel.simdashboard.model.ButtonCodes;

public class TruckInfoWidget extends PrecisionValueWidget2 implements JsonPreferenceReceiver  {
    private float peakSpeed;
    private boolean truckMode;
    private String companyDestination;
    private String cityDestination;
    private String companySource;
    private String citySource;
    private int displayIndex;
    private float trackLength;
    private float track;
    private byte sessionType;
    private int sessionTypeRaw;

    /**
     * Cached strings start empty and the track values start at 0, so the first frame that differs
     * triggers a reset while the peak is still 0.
     */
    public TruckInfoWidget(Context context, int gpx, int gpy, int displayIndex) {
        super(context, gpx, gpy, false);
        this.peakSpeed = 0;
        this.truckMode = false;
        this.companyDestination = "";
        this.cityDestination = "";
        this.companySource = "";
        this.citySource = "";
        this.trackLength = 0;
        this.track = 0;
        this.sessionType = 0;
        this.sessionTypeRaw = 0;
        
        this.displayIndex = displayIndex;

        updateTruckMode(gpy);
    }

    private void updateTruckMode(int gpy) {
        this.truckMode = ButtonCodes.isPedalCode(gpy);
    }

    /**
     * Writes 0 to the slot; the same update call may then overwrite it with the current speed.
     */
    private void resetPeak(int index) {
        this.peakSpeed = 0;
        setValueInSlot(0, index);
    }

    @Override
    public boolean applyPreferences(String jPrefs) {
        boolean b = super.applyPreferences(jPrefs);
        setValueInSlot(peakSpeed, displayIndex);
        return b;
    }

    public void update(final DataStore data, int index) {
        if(data.isEmpty())
            return;
        
        // The slot follows the caller's index, so later writes go to the new slot.
        if(displayIndex != index)
            displayIndex = index;

        float speed = data.getSpeedometerSpeed();

        if (truckMode) {
            // Truck mode needs a TruckDataStore; any other data is skipped entirely, peak tracking
            // included.
            if (!(data instanceof TruckDataStore))
                return;

            TruckDataStore trkd = (TruckDataStore) data;
            String compDest = trkd.mCompanyDestination();
            String cityDest = trkd.mCityDestination();
            String compSrc = trkd.mCompanySource();
            String citySrc = trkd.mCitySource();

            // TextUtils.equals treats two nulls as equal, so null strings do not reset the peak on
            // every frame.
            if (!TextUtils.equals(compDest, this.companyDestination) ||
                    !TextUtils.equals(cityDest, this.cityDestination) ||
                    !TextUtils.equals(compSrc, this.companySource) ||
                    !TextUtils.equals(citySrc, this.citySource)) {

                resetPeak(index);

                this.companyDestination = compDest;
                this.cityDestination = cityDest;
                this.companySource = compSrc;
                this.citySource = citySrc;
            }

        } else {

            float tr = data.mTrackLength();
            float trck = data.mTrack();
            byte sestp = data.mSessionType();
            int sestpp = data.mSessionTypeRaw();

            if (Math.abs(tr - trackLength) > 0.01f ||
                    Math.abs(trck - track) > 0.01f ||
                    sessionType != sestp ||
                    sessionTypeRaw != sestpp) {

                resetPeak(index);

                this.trackLength = tr;
                this.track = trck;
                this.sessionType = sestp;
                this.sessionTypeRaw = sestpp;
            }
        }

        // Only a new maximum is written: speeds 80, 95, 90 write 80 and then 95.
        if (speed > peakSpeed) {
            peakSpeed = speed;

            setValueInSlot(speed, index);
        }
    }
}
