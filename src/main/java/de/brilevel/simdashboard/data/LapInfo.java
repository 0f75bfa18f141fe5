/*
 * Holds one car's telemetry snapshot (speed, fuel, throttle, gear, tyre temperatures and
 * pressures, validity bitmasks and sampled figures) and carries it between Android components as a
 * Parcelable. Setters apply the rules between fields: a speed change or entering the pits clears
 * the session and recording flags, and a tyre temperature change clears that tyre's valid bits.
 * Throttle, gear and clutch are kept only while the car is current, so updateCurrent must run
 * before those setters. updateFromStore feeds the PositionSpeedTracker, and addSample then reads
 * power, torque and maxRpm from it. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package de.brilevel.simdashboard.data;

import app.util.GeometryUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class LapInfo implements Parcelable {
    private int position;
    private float speed;
    private float fuel;
    private boolean inPits;
    private boolean sessionActive;
    private boolean recording;
    private int sectorValidMask;
    private int tyreValidMask;
    /**
     * Indexed from tyre 1 upward through the 1-based accessors. The setters can grow it to at most
     * 5 entries.
     */
    private float[] tyreTemps;
    private float[] tyrePressures;
    private boolean current;
    private float throttle;
    private float clutch;
    private int gear;
    private int maxRpm;
    private float power;
    private float torque;
    private float deltaRate;
    private int sampleCount;
    /**
     * Only the (tyres, position) constructor creates this. Copies and parcel-restored objects
     * leave it null, so their updateFromStore returns false and addSample leaves power, torque and
     * maxRpm unchanged.
     */
    private PositionSpeedTracker sampler;
    /**
     * While set, setSpeed and setTyreTemp refuse writes and return false. Other setters ignore it.
     */
    private boolean locked;

    public LapInfo(final int tyres, final int position) {
        this.position = position;
        // The array length is GeometryUtils.clampInt(tyres, 0, 5), the same bound that the 1..5
        // index checks elsewhere enforce.
        tyreTemps = new float[GeometryUtils.clampInt(tyres, 0, 5)];
        tyrePressures = new float[GeometryUtils.clampInt(tyres, 0, 5)];
        sampler = new PositionSpeedTracker();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Positions of zero or below are shown as 1.
     */
    public int getDisplayPosition() {
        return Math.max(1, position);
    }

    public void clearSessionFlags() {
        sessionActive = false;
        recording = false;
    }

    public float getTorque() {
        return torque;
    }

    public float getSpeed() {
        return speed;
    }

    public float getFuel() {
        return fuel;
    }

    public void setInPits(boolean isInPits) {
        inPits = isInPits;
        if(inPits){
            sessionActive = false;
            recording = false;
        }
    }

    public boolean isInPits() {
        return inPits;
    }

    public void activateSession(){
        sessionActive = true;
    }

    public boolean isSessionMoving() {
        return sessionActive && speed > 0;
    }

    public boolean isRecordingMoving(){
        return recording && speed > 0;
    }

    public void startRecording() {
        recording = true;
    }

    public void stopRecording() {
        recording = false;
    }

    /**
     * Takes a 1-based index. An index of 0, one past the array, or a null array yields 0.0f
     * instead of throwing.
     */
    public float getTyrePressure(int tick) {
        tick -= 1;
        if (tyrePressures == null || tick < 0 || tick >= tyrePressures.length) {
            return 0.0f;
        }
        return tyrePressures[tick];
    }

    public float getTyreTemp(int tick) {
        tick -= 1;
        if (tyreTemps == null || tick < 0 || tick >= tyreTemps.length) {
            return 0.0f;
        }
        return tyreTemps[tick];
    }

    public void markSectorValid(final int sectorTick) {
        if (sectorTick < 1 || sectorTick > 5) {
            return;
        }
        // Bits 1 to 5 carry sectors 1 to 5, and bit 0 is never used. For example, sector 3 sets
        // the value 8.
        sectorValidMask = sectorValidMask | (1 << sectorTick);
    }

    public void markTyreValid(final int tick) {
        if (tick < 1 || tick > 5) {
            return;
        }
        tyreValidMask = tyreValidMask | (1 << tick);
    }

    public float getThrottle() {
        return throttle;
    }

    public int getGear() {
        return gear;
    }

    public float getPower() {
        return power;
    }

    public boolean setSpeed(final float speed) {
        if (locked){
            return false;
        }
        // Differences below 0.001 count as unchanged, so float jitter does not reset the session
        // flags. The new value is still stored.
        final boolean changed = Math.abs(this.speed - speed) >= 0.001f;
        this.speed = speed;
        if (changed) {
            clearSessionFlags();
        }

        // Returns true whenever the write happened, changed or not. It returns false only when the
        // object is locked.
        return true;
    }

    public void setTyrePressure(final int tick, final float pressure) {
        if (tick < 1 || tick > 5 || tyrePressures == null) {
            return;
        }
        // Grows the array when the index passes its length. For example, with length 4 and tick 5,
        // the array becomes 5 long with the old four values kept.
        if (tick > tyrePressures.length) {
            tyrePressures = Arrays.copyOf(tyrePressures, tick);
        }
        tyrePressures[tick - 1] = pressure;
    }

    /**
     * Returns true if the array grew or the stored value moved by at least 0.001. In either case,
     * the valid bits for that index are cleared in both masks, so an old validity mark never
     * covers a new reading.
     */
    public boolean setTyreTemp(final int tick, final float temp) {
        if (tick < 1 || tick > 5 || tyreTemps == null || locked) {
            return false;
        }
        boolean changed = false;
        if (tick > tyreTemps.length) {
            tyreTemps = Arrays.copyOf(tyreTemps, tick);
            clearTyreValid(tick);
            clearSectorValid(tick);
            changed = true;
        }
        if (Math.abs(tyreTemps[tick - 1] - temp) >= 0.001f) {
            tyreTemps[tick - 1] = temp;
            clearTyreValid(tick);
            clearSectorValid(tick);

            changed = true;
        }
        return changed;
    }

    public void setThrottle(final float throttle) {
        // Inputs from a car that is not current are zeroed, so updateCurrent must be called with
        // the car's position before this.
        if (isCurrent()) {
            this.throttle = throttle;
        } else {
            this.throttle = 0;
        }
    }

    public void setGearAndClutch(final int gear, final float clutch) {
        if (isCurrent()) {
            this.gear = gear;
            this.clutch = clutch;
        } else {
            this.gear = 0;
            this.clutch = 0.0f;

        }
    }

    public void setFuel(final float fuel) {
        this.fuel = fuel;
    }

    public boolean isCurrent() {
        return current;
    }

    /**
     * The count follows tyreTemps only. tyrePressures can have a different length after
     * setTyrePressure grows it.
     */
    public int getTyreCount() {
        return tyreTemps != null ? tyreTemps.length : 0;
    }

    /**
     * Requires the car to be moving above 0.001 and every stored temperature to exceed 0.001.
     * Pressures and the valid masks are not checked.
     */
    public boolean isAllTyreValuesValid() {
        if (speed <= 0.001f) {
            return false;
        }
        if (tyreTemps == null || tyreTemps.length == 0) {
            return false;
        }
        for (int i = 0; i < tyreTemps.length; i++) {
            if (tyreTemps[i] <= 0.001f) {
                return false;
            }
        }
        return true;
    }

    public void zeroTyrePressures() {
        if (tyrePressures == null) {
            return;
        }
        // Loops over the temperature count. If pressures are shorter, setTyrePressure grows them
        // to match.
        final int count = getTyreCount();
        for (int tick = 1; tick <= count; tick++) {
            setTyrePressure(tick, 0.0f);
        }
    }

    public void clearAllMasks() {
        tyreValidMask = 0;
        sectorValidMask = 0;
    }

    public void clearTyreMask() {
        tyreValidMask = 0;
    }

    public void clearSectorValid(int sectorTick) {
        if (sectorTick < 1 || sectorTick > 5) {
            return;
        }
        sectorValidMask = sectorValidMask & ~(1 << sectorTick);
    }

    public void clearTyreValid(final int tick) {
        if (tick < 1 || tick > 5) {
            return;
        }
        tyreValidMask = tyreValidMask & ~(1 << tick);
    }

    public void clearCurrent() {
        current = false;
    }


    /**
     * Takes a sample: derives the delta rate from the given value and the current speed
     * and reads power, torque and max RPM from the sampler.
     *
     * @return {@code false} if a sample was already taken and this is not a new lap,
     *         {@code true} otherwise
     */
    public boolean addSample(final float position, final boolean update, final boolean newLap) {
        // Only the first call takes a sample. Later calls return false unless newLap is set.
        if (!newLap && sampleCount > 0) {
            return false;
        }
        deltaRate = 0.0f;
        if (update) {
            if (speed > 0) {
                // Scaled by 3.6, so position 50 and speed 100 give 0.5 × 3.6 = 1.8. Without
                // update, or when the speed is not positive, the rate stays 0.
                deltaRate = (position / speed) * 3.6f;
            } else {
                deltaRate = 0.0f;
            }
        }
        if (sampler != null) {
            power = sampler.getMinSpeed();
            if (sampler.hasMinSpeed()) {
                // Once the sampler reports a minimum, power is floored at 0.0001, so a recorded
                // minimum of zero still reads as positive.
                power = Math.max(power, 0.0001f);
            }
            torque = sampler.getMaxSpeed();
            // maxRpm is fixed by the first sample and is refreshed later only if it is still zero
            // or negative.
            if (sampleCount == 0 || maxRpm <= 0) {
                maxRpm = sampler.getPosition();
            }
        }
        sampleCount++;


        return true;
    }

    public float getDeltaRate() {
        return deltaRate;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    /**
     * Sets current only when the given position equals this car's position, which gates throttle,
     * gear and clutch writes.
     */
    public void updateCurrent(final int carPosition) {
        current = carPosition == position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean updateFromStore(final DataStore dataStore) {
        if (dataStore == null || sampler == null) {
            return false;
        }
        return sampler.update(dataStore);
    }
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(position);
        dest.writeFloat(speed);
        dest.writeFloat(fuel);
        dest.writeInt(inPits ? 1 : 0);
        dest.writeInt(sessionActive ? 1 : 0);
        dest.writeInt(recording ? 1 : 0);
        dest.writeInt(current ? 1 : 0);
        dest.writeInt(locked ? 1 : 0);
        dest.writeInt(sampleCount);
        dest.writeInt(sectorValidMask);
        dest.writeInt(tyreValidMask);
        dest.writeFloat(power);
        dest.writeFloat(torque);
        dest.writeFloat(deltaRate);
        dest.writeInt(maxRpm);
        // Both lengths are written before either array, and the Parcel constructor reads them in
        // exactly this order.
        dest.writeInt(tyreTemps != null ? tyreTemps.length : 0);
        dest.writeInt(tyrePressures != null ? tyrePressures.length : 0);
        for (int i = 0; i < tyreTemps.length; i++) {
            dest.writeFloat(tyreTemps[i]);
        }
        for (int i = 0; i < tyrePressures.length; i++) {
            dest.writeFloat(tyrePressures[i]);
        }
    }

    public void setLocked(boolean newLock) {
        this.locked = newLock;
    }

    /**
     * Copies values and the tyre arrays into new arrays, and turns null arrays into empty ones.
     * The sampler, throttle, gear and clutch are not carried over.
     */
    public LapInfo(final LapInfo other) {
        this.position = other.position;
        this.speed = other.speed;
        this.fuel = other.fuel;
        this.inPits = other.inPits;
        this.sessionActive = other.sessionActive;
        this.recording = other.recording;
        this.sectorValidMask = other.sectorValidMask;
        this.tyreValidMask = other.tyreValidMask;
        this.current = other.current;
        if(other.tyreTemps!=null) {
            this.tyreTemps = new float[other.tyreTemps.length];
            System.arraycopy(other.tyreTemps, 0, this.tyreTemps, 0, this.tyreTemps.length);
        } else {
            this.tyreTemps =new float[0];
        }
        if(other.tyrePressures!=null) {
            this.tyrePressures = new float[other.tyrePressures.length];
            System.arraycopy(other.tyrePressures, 0, this.tyrePressures, 0, this.tyrePressures.length);
        }else {
            this.tyrePressures =new float[0];
        }
        this.power = other.power;
        this.torque = other.torque;
        this.deltaRate = other.deltaRate;
        this.maxRpm = other.maxRpm;
        this.sampleCount = other.sampleCount;
        this.locked = other.locked;

    }

    protected LapInfo(final Parcel in) {
        position = in.readInt();
        speed = in.readFloat();
        fuel = in.readFloat();
        inPits = in.readInt()==1;
        sessionActive = in.readInt()==1;
        recording = in.readInt()==1;
        current = in.readInt()==1;
        locked = in.readInt()==1;
        sampleCount = in.readInt();
        sectorValidMask = in.readInt();
        tyreValidMask = in.readInt();
        power = in.readFloat();
        torque = in.readFloat();
        deltaRate = in.readFloat();
        maxRpm = in.readInt();
        // Negative lengths read from the parcel become 0 so that the array allocation does not
        // fail.
        final int tyreTempSize = Math.max(0,in.readInt());
        final int tyrePressuresSize = Math.max(0,in.readInt());
        tyreTemps= new float[tyreTempSize];
        for (int i = 0; i < tyreTemps.length; i++) {
            tyreTemps[i] = in.readFloat();
        }
        tyrePressures= new float[tyrePressuresSize];
        for (int i = 0; i < tyrePressures.length; i++) {
            tyrePressures[i] = in.readFloat();
        }
    }

    /**
     * Android uses this static field to rebuild instances through the Parcel constructor.
     */
    public static final Creator<LapInfo> CREATOR = new Creator<LapInfo>() {
        @Override
        public LapInfo createFromParcel(final Parcel in) {
            return new LapInfo(in);
        }

        @Override
        public LapInfo[] newArray(final int size) {
            return new LapInfo[size];
        }
    };

    public int getMaxRpm() {
        return maxRpm;
    }

    public boolean isSectorValid(final int sectorTick) {
        if (sectorTick < 1 || sectorTick > 5) {
            return false;
        }
        final int mask = 1 << sectorTick;
        // A sector counts as valid only when its bit is set and the temperature at the same
        // 1-based index is positive.
        return (sectorValidMask & mask) == mask && getTyreTemp(sectorTick)> 0;
    }

    public boolean isTyreValid(final int tick) {
        if (tick < 1 || tick > 5) {
            return false;
        }
        final int mask = 1 << tick;
        // Like isSectorValid, this needs both the tyre's bit and a positive temperature at that
        // index, so a zero or missing reading counts as invalid even when the bit is set.
        return (tyreValidMask & mask) == mask && getTyreTemp(tick)> 0;
    }

    public float getClutch() {
        return clutch;
    }
}
