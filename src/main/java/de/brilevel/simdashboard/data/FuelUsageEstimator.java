/*
 * Estimates the fuel used per minute of session time from DataStore readings and turns it into
 * minutes of fuel left. update restarts sampling on the first fuel seen, on a refuel or on leaving
 * the pit lane. It then stores a fuel sample about once a minute outside the pit lane and
 * refreshes fuelRate, which estimateRemaining divides into the fuel on board.
 */
package de.brilevel.simdashboard.data;

import java.util.ArrayList;
import java.util.List;

public class FuelUsageEstimator {
    /**
     * Fuel amounts with the newest at index 0; it grows by one entry per sample and is replaced
     * only on a restart or a reset.
     */
    private List fuelSamples = new ArrayList();
    private float lastSampleTime = 0.0f;
    private float fuelRate = 0.0f;
    private boolean started = false;
    private float startTime = 0.0f;
    private float startFuel = 0.0f;
    private boolean wasInPitLane = false;

    public FuelUsageEstimator() {
        this.reset();
    }

    public float getFuelRate() {
        return fuelRate;
    }

    public float estimateRemaining(float fuelLevel, float fuelCapacity) {
        // Rates at or below 0.02 give 0, and that includes the 0.02 floor that update applies;
        // e.g. 30 fuel at 2 per minute gives 15 minutes.
        if(fuelRate <= 0.02f) {
            return 0.0f;
        } else {
            return (fuelLevel * fuelCapacity) / fuelRate;
        }
    }

    public void reset() {
        this.startFuel = 0.0f;
        this.startTime = 0.0f;
        this.started = false;
        fuelSamples = new ArrayList();
        lastSampleTime = 0.0f;
        fuelRate = 0.0f;
        wasInPitLane = false;
    }

    public void update(DataStore mLastData, boolean sessionStart) {
        if(sessionStart) this.reset();
        float currentFuel = mLastData.mFuelLevel * mLastData.mFuelCapacity;

        // Restarts when not yet started with fuel on board, when fuel has risen at least 1 above
        // the newest sample, or on leaving the pit lane in any session type other than 3.
        if(!this.started && currentFuel > 0.0f || (
                this.fuelSamples.size() > 0 && (float)this.fuelSamples.get(0) > 0.0f &&
                        currentFuel >= (float)this.fuelSamples.get(0) + 1.0f) || (
                mLastData.mSessionType != 3 && this.wasInPitLane && !mLastData.getIsInPitLane())) {
            fuelSamples = new ArrayList();
            fuelSamples.add(currentFuel);
            startFuel = currentFuel;
            startTime = mLastData.mSessionRunningTime;
            lastSampleTime = startTime;
            started = true;
        }

        if (this.started) {
            // one sample per minute, rate in fuel per minute
            if (!mLastData.getIsInPitLane() && mLastData.mSessionRunningTime > lastSampleTime + 60.0f) {
                // memorize sample
                lastSampleTime = mLastData.mSessionRunningTime;
                this.fuelSamples.add(0, currentFuel);
                // The six differences cancel to sample 6 minus sample 0; e.g. 30 down to 18 gives
                // 12 × 60 / 360, which is 2 per minute.
                if (this.fuelSamples.size() > 6) {
                    fuelRate = 0;
                    // average samples (avoids spikes)
                    for (int i = 0; i < 6; i++) {
                        fuelRate += (float) fuelSamples.get(i + 1) - (float) fuelSamples.get(i);
                    }
                    this.fuelRate = (this.fuelRate * 60.0f) / 360.0f;
                } else {
                    final float totalTime = lastSampleTime - startTime;
                    if (totalTime > 0.0f) {
                        this.fuelRate = ((startFuel - currentFuel) * 60.0f) / totalTime;
                    } else {
                        this.fuelRate = 0.0f;
                    }
                }

            } else if (!mLastData.getIsInPitLane()) {
                // Between samples the rate uses all the time since the start, but only once the
                // session has run 28 s; if less than 7 s have passed since the start, it is 0.
                if (mLastData.mSessionRunningTime >= 28.0f) {
                    float totalTime = mLastData.mSessionRunningTime - startTime;
                    if (totalTime >= 7.0f) {
                        fuelRate = (float)Math.max(0.02, ((startFuel - currentFuel) * 60.0f) / totalTime);
                    } else {
                        fuelRate = 0.0f;
                    }
                }
            }
        }
        // Recorded last, so the next call can detect a pit-lane exit.
        wasInPitLane = mLastData.getIsInPitLane();
    }

}
