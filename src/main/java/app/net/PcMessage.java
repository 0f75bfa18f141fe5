/*
 * Holds one telemetry message as plain mutable objects. A PcMessage carries a source IP address, a
 * build version number and a packet type, plus references to a TelemetryData and a
 * ParticipantInfoStrings, either of which stays null until set. TelemetryData in turn holds an
 * array of ParticipantInfo entries, one per participant. Lombok's @Data generates getters,
 * setters, equals, hashCode, toString and a no-argument constructor for each class, but skips any
 * method the class already declares by name. @Accessors(chain = true) makes every setter return
 * the same instance, so a caller can fill an object in one chained expression. The nested classes
 * also declare alias getters that return an existing field under a second name.
 */
package app.net;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates a getter for each of the five fields, chained setters for all of them except
 * setSourceIpAddress, and value-based equals, hashCode and toString. The generated equals compares
 * the two nested objects through their own equals, so for telemetryData it reaches the
 * hand-written TelemetryData.equals further down.
 */
@Data
@Accessors(chain = true)
public class PcMessage {
    /**
     * Stored exactly as given; nothing here checks its format, so null or any text is accepted and
     * compared as-is by equals.
     */
    private String sourceIpAddress;

    /**
     * Written by hand with the same chained shape Lombok would produce, so Lombok does not
     * generate a second setSourceIpAddress. Making it return void would break chains such as new
     * PcMessage().setSourceIpAddress(ip).setPacketType(t), because the next call would have no
     * object to act on.
     */
    public PcMessage setSourceIpAddress(String sourceIpAddress) {
        this.sourceIpAddress = sourceIpAddress;
        // Returns the same object rather than a copy, so every link of a chain mutates one
        // instance.
        return this;
    }

    /**
     * Both ints start at 0 and are stored without any range check. Nothing in this file reads
     * packetType to choose between the two payload references, so both payloads can be set at
     * once, or neither.
     */
    private int buildVersionNumber;
    private int packetType;
    /**
     * Null until set. Lombok's generated equals compares this reference null-safely, so two
     * messages that both lack telemetry compare equal on this field.
     */
    private TelemetryData telemetryData;
    /**
     * Independent of telemetryData; setting one never clears or fills the other.
     */
    private ParticipantInfoStrings participantInfoStrings;

    /**
     * Holds one participant's per-frame values. Lombok supplies a getter and a chained setter for
     * every field, and the hand-written methods below add second names for four of them. The
     * generated equals compares worldPosition by content through Arrays.equals.
     * TelemetryData.equals compares its participant array with Arrays.deepEquals, which calls this
     * element equals, so a change here changes how whole frames compare.
     */
    @Data
    @Accessors(chain = true)
    public static class ParticipantInfo {
        // Read under the names ProjectCarsDataStoreMapper uses.
        public float getLapDistance() {
            // Widens the int field to float, so a stored 1234 reads back as 1234.0f. The
            // conversion is exact up to 16,777,216 and rounds above it; for example 16,777,217
            // reads back as 16,777,216.0f. Lombok's getCurrentLapDistance still returns the raw
            // int.
            return currentLapDistance;
        }

        public int getCurrentSector() {
            // Returns the sector field, the same value Lombok's getSector returns. A call to
            // setSector is therefore seen through both names.
            return sector;
        }

        public boolean hasStatusFlag() {
            // Returns the lapInvalidated field and nothing else, so it is true exactly when that
            // field is true. Lombok's isLapInvalidated returns the same boolean.
            return lapInvalidated;
        }

        public float getSectorTime() {
            // Returns lastSectorTime unconverted, the same value as Lombok's getLastSectorTime.
            return lastSectorTime;
        }

        /**
         * Lombok's setter stores the array reference it is given. The length is not checked and
         * null is accepted. Later writes into the caller's array show up here and change equals
         * and hashCode results.
         */
        private float[] worldPosition;
        /**
         * An int, while the getLapDistance alias above returns it as a float.
         */
        private int currentLapDistance;
        private int racePosition;
        private int lapsCompleted;
        private int currentLap;
        private int sector;
        private float lastSectorTime;
        /**
         * Lombok treats a boolean field whose name starts with "is" specially. The getter is
         * isActive() and the chained setter is setActive(boolean); there is no isIsActive or
         * setIsActive.
         */
        private boolean isActive;
        /**
         * Readable as both isLapInvalidated and hasStatusFlag. It is a separate field from
         * TelemetryData's own lapInvalidated, and nothing here keeps the two in step.
         */
        private boolean lapInvalidated;
        private boolean classSameAsPlayer;
    }

    /**
     * Holds text values and a name array. Lombok supplies every getter, chained setter, equals,
     * hashCode and toString. The generated equals compares the name array by content.
     */
    @Data
    @Accessors(chain = true)
    public static class ParticipantInfoStrings {
        // Read under the names ProjectCarsDataStoreMapper uses.
        public String getTrackVariant() {
            // Returns trackVariation, the same string as Lombok's getTrackVariation.
            return trackVariation;
        }

        public String[] getDriverNames() {
            // Returns the stored name array itself, the same reference Lombok's getName returns. A
            // write into the returned array changes this object, and null comes back as null.
            return name;
        }

        private String carName;
        private String carClassName;
        private String trackLocation;
        private String trackVariation;
        /**
         * Nothing in this file ties the length or order of this array to TelemetryData's
         * participantInfo array or to numParticipants.
         */
        private String[] name;
    }

    @Data
    @Accessors(chain = true)
    public static class TelemetryData {
        // Read under the names ProjectCarsDataStoreMapper uses.
        public int getGearData() {
            // Returns gearNumGears as the stored int; no bits are separated or shifted here.
            return gearNumGears;
        }

        public int getKers() {
            // Returns boostAmount, so this alias and Lombok's getBoostAmount always agree.
            return boostAmount;
        }

        public boolean isIndicatorOn() {
            // Returns boostActive, the same boolean as Lombok's isBoostActive. After
            // setBoostActive(true), this method returns true.
            return boostActive;
        }

        public int getStatusBits() {
            // Returns the whole raceStateFlags int; any bit testing is done by the caller.
            return raceStateFlags;
        }

        public float[] getAcceleration() {
            // Returns the localAcceleration array, not worldAcceleration. It is the same reference
            // the setter stored, so writes through it change this frame.
            return localAcceleration;
        }

        public int[] getBrakeTemps() {
            // Returns the brakeTempCelsius array itself, uncopied.
            return brakeTempCelsius;
        }

        public int[] getTyreTemps() {
            // Returns only tyreTemp. The tread, layer, carcass, rim and internal-air arrays are
            // separate fields, reached through their own Lombok getters.
            return tyreTemp;
        }

        public float[] getWheelRotations() {
            // Returns the tyreRPS array under another name. The values are not converted, so they
            // stay in whatever unit the setter received.
            return tyreRPS;
        }

        public ParticipantInfo[] getParticipants() {
            // Returns the participantInfo array itself. Its length is whatever was passed to
            // setParticipantInfo and is never checked against numParticipants. With a count of 12
            // and a 10-element array, indexing up to the count throws
            // ArrayIndexOutOfBoundsException at index 10, so bound loops by the array length.
            return participantInfo;
        }

        public float getSector1Time() {
            // Returns the current sector-1 time, not the fastest, personal or world value.
            return currentSector1Time;
        }

        public float getSector2Time() {
            // Returns the current sector-2 time. currentSector3Time has no alias and is read
            // through Lombok's getCurrentSector3Time.
            return currentSector2Time;
        }

        public int getParticipantCount() {
            // Returns the stored count only; it is not derived from the participant array.
            return numParticipants;
        }

        public int getFlag() {
            // Returns highestFlag. highestFlagReason is a separate field, reached through its
            // Lombok getter.
            return highestFlag;
        }

        public int getWeatherLevel() {
            // Returns rainDensity as the stored int, with no scaling.
            return rainDensity;
        }

        public int getMaxLaps() {
            // Returns lapsInEvent, which is 0 until set.
            return lapsInEvent;
        }

        public int getGameState() {
            // Returns gameSessionState, not sessionState. The two fields are set independently and
            // nothing here keeps them consistent.
            return gameSessionState;
        }

        public float getDeltaAhead() {
            // Returns splitTimeAhead as stored; no sign or unit change is applied.
            return splitTimeAhead;
        }

        public float getDeltaBehind() {
            // Returns splitTimeBehind as stored, the same way as the ahead value.
            return splitTimeBehind;
        }

        public float getEventTime() {
            // Returns eventTimeRemaining without any clamping, so negative values pass through.
            return eventTimeRemaining;
        }

        public int getAmbientTemp() {
            // Returns ambientTemperature as the stored int.
            return ambientTemperature;
        }

        public int getTrackTemp() {
            // Returns trackTemperature as the stored int.
            return trackTemperature;
        }

        public int getOilTemp() {
            // This alias and the four after it drop the unit suffix from the field names. They
            // return the same ints with no unit conversion.
            return oilTempCelsius;
        }

        public int getOilPressure() {
            return oilPressureKPa;
        }

        public int getWaterTemp() {
            return waterTempCelsius;
        }

        public int getWaterPressure() {
            return waterPressureKPa;
        }

        public int getFuelPressure() {
            return fuelPressureKPa;
        }

        /**
         * toString prints the fields in this declaration order. equals and hashCode list the
         * fields in their own orders, so adding a field means editing all three methods
         * separately.
         */
        private int gameSessionState;
        private int sessionState;
        private int viewedParticipantIndex;
        private int numParticipants;
        private int unfilteredThrottle;
        private int unfilteredBrake;
        private int unfilteredSteering;
        private int unfilteredClutch;
        private int raceStateFlags;
        /**
         * A frame-level flag, distinct from the lapInvalidated field each ParticipantInfo holds.
         */
        private boolean lapInvalidated;
        /**
         * Has no hand-written setter, so Lombok generates a chained setAntiLockActive. Its getter,
         * isAntiLockActive, is the one equals and hashCode call.
         */
        private boolean antiLockActive;
        private boolean boostActive;
        private int lapsInEvent;
        private float bestLapTime;
        private float lastLapTime;
        private float currentTime;
        private float splitTimeAhead;
        private float splitTimeBehind;
        private float splitTime;
        private float eventTimeRemaining;
        private float personalFastestLapTime;
        private float worldFastestLapTime;
        private float currentSector1Time;
        private float currentSector2Time;
        private float currentSector3Time;
        private float fastestSector1Time;
        private float fastestSector2Time;
        private float fastestSector3Time;
        private float personalFastestSector1Time;
        private float personalFastestSector2Time;
        private float personalFastestSector3Time;
        private float worldFastestSector1Time;
        private float worldFastestSector2Time;
        private float worldFastestSector3Time;
        private int joypad;
        private int highestFlag;
        private int highestFlagReason;
        private int pitModeSchedule;
        private int oilTempCelsius;
        private int oilPressureKPa;
        private int waterTempCelsius;
        private int waterPressureKPa;
        private int fuelPressureKPa;
        private int carFlags;
        private int fuelCapacity;
        private int brake;
        private int throttle;
        private int clutch;
        private int steering;
        private float fuelLevel;
        private float speed;
        private int rpm;
        private int maxRpm;
        private int gearNumGears;
        private int boostAmount;
        /**
         * Has no hand-written setter, so Lombok generates a chained setEnforcedPitStopLap. The
         * field is not part of hashCode, so two frames that differ only here still hash alike.
         */
        private int enforcedPitStopLap;
        private int crashState;
        private float odometerKM;
        /**
         * The array fields start null, and their setters store the given reference without
         * copying. A caller that refills one array across frames will therefore see earlier
         * TelemetryData objects change too.
         */
        private float[] orientation;
        private float[] localVelocity;
        private float[] worldVelocity;
        private float[] angularVelocity;
        private float[] localAcceleration;
        private float[] worldAcceleration;
        private float[] extentsCentre;
        private int[] tyreFlags;
        private int[] terrain;
        private float[] tyreY;
        private float[] tyreRPS;
        private float[] tyreSlipSpeed;
        private int[] tyreTemp;
        private int[] tyreGrip;
        private float[] tyreHeightAboveGround;
        private float[] tyreLateralStiffness;
        private int[] tyreWear;
        private int[] brakeDamage;
        private int[] suspensionDamage;
        private int[] brakeTempCelsius;
        private int[] tyreTreadTemp;
        private int[] tyreLayerTemp;
        private int[] tyreCarcassTemp;
        private int[] tyreRimTemp;
        private int[] tyreInternalAirTemp;
        private float[] wheelLocalPositionY;
        private float[] rideHeight;
        private float[] suspensionTravel;
        private float[] suspensionVelocity;
        private int[] airPressure;
        private float engineSpeed;
        private float engineTorque;
        private int aeroDamage;
        private int engineDamage;
        private int ambientTemperature;
        private int trackTemperature;
        private int rainDensity;
        private int windSpeed;
        private int windDirectionX;
        private int windDirectionY;
        /**
         * Compared with Arrays.deepEquals and hashed with deepHashCode, so each ParticipantInfo's
         * own Lombok equals and hashCode take part.
         */
        private ParticipantInfo[] participantInfo;
        private float trackLength;
        private int[] wings;
        /**
         * Lombok derives getDPad from this name, and equals, hashCode and toString call that
         * getter.
         */
        private int dPad;

        /**
         * Returns true only if every compared field matches. Ints and booleans are compared with
         * !=, floats with Float.compare, primitive arrays with Arrays.equals and the participant
         * array with Arrays.deepEquals. It stops at the first mismatch.
         */
        public boolean equals(final Object o) {
            // The same reference always matches, so the long field walk is skipped.
            if (o == this) return true;
            // instanceof is false for null, so equals(null) returns false without a
            // NullPointerException.
            if (!(o instanceof TelemetryData)) return false;
            final TelemetryData other = (TelemetryData) o;
            // Asks the other object whether it accepts this one. A subclass that overrides
            // canEqual to reject plain TelemetryData then keeps a.equals(b) and b.equals(a) in
            // agreement.
            if (!other.canEqual((Object) this)) return false;
            // Goes through the getters rather than the fields, so a subclass that overrides a
            // getter changes what is compared.
            if (this.getGameSessionState() != other.getGameSessionState()) return false;
            if (this.getSessionState() != other.getSessionState()) return false;
            if (this.getViewedParticipantIndex() != other.getViewedParticipantIndex()) return false;
            if (this.getNumParticipants() != other.getNumParticipants()) return false;
            if (this.getUnfilteredThrottle() != other.getUnfilteredThrottle()) return false;
            if (this.getUnfilteredBrake() != other.getUnfilteredBrake()) return false;
            if (this.getUnfilteredSteering() != other.getUnfilteredSteering()) return false;
            if (this.getUnfilteredClutch() != other.getUnfilteredClutch()) return false;
            if (this.getRaceStateFlags() != other.getRaceStateFlags()) return false;
            if (this.isLapInvalidated() != other.isLapInvalidated()) return false;
            if (this.isAntiLockActive() != other.isAntiLockActive()) return false;
            if (this.isBoostActive() != other.isBoostActive()) return false;
            if (this.getLapsInEvent() != other.getLapsInEvent()) return false;
            // Float.compare differs from == in two cases. NaN matches NaN, where == would say
            // unequal, and 0.0f does not match -0.0f, where == would say equal. hashCode uses
            // floatToIntBits, which keeps both distinctions, so objects that compare equal also
            // hash equal.
            if (Float.compare(this.getBestLapTime(), other.getBestLapTime()) != 0) return false;
            if (Float.compare(this.getLastLapTime(), other.getLastLapTime()) != 0) return false;
            if (Float.compare(this.getCurrentTime(), other.getCurrentTime()) != 0) return false;
            if (Float.compare(this.getSplitTimeAhead(), other.getSplitTimeAhead()) != 0) return false;
            if (Float.compare(this.getSplitTimeBehind(), other.getSplitTimeBehind()) != 0) return false;
            if (Float.compare(this.getSplitTime(), other.getSplitTime()) != 0) return false;
            if (Float.compare(this.getEventTimeRemaining(), other.getEventTimeRemaining()) != 0) return false;
            if (Float.compare(this.getPersonalFastestLapTime(), other.getPersonalFastestLapTime()) != 0) return false;
            if (Float.compare(this.getWorldFastestLapTime(), other.getWorldFastestLapTime()) != 0) return false;
            if (Float.compare(this.getCurrentSector1Time(), other.getCurrentSector1Time()) != 0) return false;
            if (Float.compare(this.getCurrentSector2Time(), other.getCurrentSector2Time()) != 0) return false;
            if (Float.compare(this.getCurrentSector3Time(), other.getCurrentSector3Time()) != 0) return false;
            if (Float.compare(this.getFastestSector1Time(), other.getFastestSector1Time()) != 0) return false;
            if (Float.compare(this.getFastestSector2Time(), other.getFastestSector2Time()) != 0) return false;
            if (Float.compare(this.getFastestSector3Time(), other.getFastestSector3Time()) != 0) return false;
            if (Float.compare(this.getPersonalFastestSector1Time(), other.getPersonalFastestSector1Time()) != 0)
                return false;
            if (Float.compare(this.getPersonalFastestSector2Time(), other.getPersonalFastestSector2Time()) != 0)
                return false;
            if (Float.compare(this.getPersonalFastestSector3Time(), other.getPersonalFastestSector3Time()) != 0)
                return false;
            if (Float.compare(this.getWorldFastestSector1Time(), other.getWorldFastestSector1Time()) != 0) return false;
            if (Float.compare(this.getWorldFastestSector2Time(), other.getWorldFastestSector2Time()) != 0) return false;
            if (Float.compare(this.getWorldFastestSector3Time(), other.getWorldFastestSector3Time()) != 0) return false;
            if (this.getJoypad() != other.getJoypad()) return false;
            if (this.getHighestFlag() != other.getHighestFlag()) return false;
            if (this.getHighestFlagReason() != other.getHighestFlagReason()) return false;
            if (this.getPitModeSchedule() != other.getPitModeSchedule()) return false;
            if (this.getOilTempCelsius() != other.getOilTempCelsius()) return false;
            if (this.getOilPressureKPa() != other.getOilPressureKPa()) return false;
            if (this.getWaterTempCelsius() != other.getWaterTempCelsius()) return false;
            if (this.getWaterPressureKPa() != other.getWaterPressureKPa()) return false;
            if (this.getFuelPressureKPa() != other.getFuelPressureKPa()) return false;
            if (this.getCarFlags() != other.getCarFlags()) return false;
            if (this.getFuelCapacity() != other.getFuelCapacity()) return false;
            if (this.getBrake() != other.getBrake()) return false;
            if (this.getThrottle() != other.getThrottle()) return false;
            if (this.getClutch() != other.getClutch()) return false;
            if (this.getSteering() != other.getSteering()) return false;
            if (Float.compare(this.getFuelLevel(), other.getFuelLevel()) != 0) return false;
            if (Float.compare(this.getSpeed(), other.getSpeed()) != 0) return false;
            if (this.getRpm() != other.getRpm()) return false;
            if (this.getMaxRpm() != other.getMaxRpm()) return false;
            if (this.getGearNumGears() != other.getGearNumGears()) return false;
            if (this.getBoostAmount() != other.getBoostAmount()) return false;
            if (this.getEnforcedPitStopLap() != other.getEnforcedPitStopLap()) return false;
            if (this.getCrashState() != other.getCrashState()) return false;
            if (Float.compare(this.getOdometerKM(), other.getOdometerKM()) != 0) return false;
            // Arrays.equals is true when both arrays are null and false when only one is.
            // Otherwise it needs the same length and equal elements at each index, with float
            // elements matched by their bits. So {1f, NaN} equals {1f, NaN}, but a null array
            // never equals an empty one.
            if (!java.util.Arrays.equals(this.getOrientation(), other.getOrientation())) return false;
            if (!java.util.Arrays.equals(this.getLocalVelocity(), other.getLocalVelocity())) return false;
            if (!java.util.Arrays.equals(this.getWorldVelocity(), other.getWorldVelocity())) return false;
            if (!java.util.Arrays.equals(this.getAngularVelocity(), other.getAngularVelocity())) return false;
            if (!java.util.Arrays.equals(this.getLocalAcceleration(), other.getLocalAcceleration())) return false;
            if (!java.util.Arrays.equals(this.getWorldAcceleration(), other.getWorldAcceleration())) return false;
            if (!java.util.Arrays.equals(this.getExtentsCentre(), other.getExtentsCentre())) return false;
            if (!java.util.Arrays.equals(this.getTyreFlags(), other.getTyreFlags())) return false;
            if (!java.util.Arrays.equals(this.getTerrain(), other.getTerrain())) return false;
            if (!java.util.Arrays.equals(this.getTyreY(), other.getTyreY())) return false;
            if (!java.util.Arrays.equals(this.getTyreRPS(), other.getTyreRPS())) return false;
            if (!java.util.Arrays.equals(this.getTyreSlipSpeed(), other.getTyreSlipSpeed())) return false;
            if (!java.util.Arrays.equals(this.getTyreTemp(), other.getTyreTemp())) return false;
            if (!java.util.Arrays.equals(this.getTyreGrip(), other.getTyreGrip())) return false;
            if (!java.util.Arrays.equals(this.getTyreHeightAboveGround(), other.getTyreHeightAboveGround()))
                return false;
            if (!java.util.Arrays.equals(this.getTyreLateralStiffness(), other.getTyreLateralStiffness()))
                return false;
            if (!java.util.Arrays.equals(this.getTyreWear(), other.getTyreWear())) return false;
            if (!java.util.Arrays.equals(this.getBrakeDamage(), other.getBrakeDamage())) return false;
            if (!java.util.Arrays.equals(this.getSuspensionDamage(), other.getSuspensionDamage())) return false;
            if (!java.util.Arrays.equals(this.getBrakeTempCelsius(), other.getBrakeTempCelsius())) return false;
            if (!java.util.Arrays.equals(this.getTyreTreadTemp(), other.getTyreTreadTemp())) return false;
            if (!java.util.Arrays.equals(this.getTyreLayerTemp(), other.getTyreLayerTemp())) return false;
            if (!java.util.Arrays.equals(this.getTyreCarcassTemp(), other.getTyreCarcassTemp())) return false;
            if (!java.util.Arrays.equals(this.getTyreRimTemp(), other.getTyreRimTemp())) return false;
            if (!java.util.Arrays.equals(this.getTyreInternalAirTemp(), other.getTyreInternalAirTemp())) return false;
            if (!java.util.Arrays.equals(this.getWheelLocalPositionY(), other.getWheelLocalPositionY())) return false;
            if (!java.util.Arrays.equals(this.getRideHeight(), other.getRideHeight())) return false;
            if (!java.util.Arrays.equals(this.getSuspensionTravel(), other.getSuspensionTravel())) return false;
            if (!java.util.Arrays.equals(this.getSuspensionVelocity(), other.getSuspensionVelocity())) return false;
            if (!java.util.Arrays.equals(this.getAirPressure(), other.getAirPressure())) return false;
            if (Float.compare(this.getEngineSpeed(), other.getEngineSpeed()) != 0) return false;
            if (Float.compare(this.getEngineTorque(), other.getEngineTorque()) != 0) return false;
            if (this.getAeroDamage() != other.getAeroDamage()) return false;
            if (this.getEngineDamage() != other.getEngineDamage()) return false;
            if (this.getAmbientTemperature() != other.getAmbientTemperature()) return false;
            if (this.getTrackTemperature() != other.getTrackTemperature()) return false;
            if (this.getRainDensity() != other.getRainDensity()) return false;
            if (this.getWindSpeed() != other.getWindSpeed()) return false;
            if (this.getWindDirectionX() != other.getWindDirectionX()) return false;
            if (this.getWindDirectionY() != other.getWindDirectionY()) return false;
            if (Float.compare(this.getTrackLength(), other.getTrackLength()) != 0) return false;
            if (this.getDPad() != other.getDPad()) return false;
            // Calls each ParticipantInfo's Lombok equals in turn. Null elements in the same
            // position count as equal.
            if (!java.util.Arrays.deepEquals(this.getParticipantInfo(), other.getParticipantInfo())) return false;
            if (!java.util.Arrays.equals(this.getWings(), other.getWings())) return false;
            // Reached only after every field check above has passed.
            return true;
        }

        /**
         * Any TelemetryData instance, including a subclass instance, is accepted unless a subclass
         * overrides this method.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof TelemetryData;
        }

        /**
         * Mixes every field that equals compares, so equal objects produce equal hashes. Each step
         * computes result * 59 + fieldHash in int arithmetic, and overflow wraps silently instead
         * of failing.
         */
        public int hashCode() {
            final int PRIME = 59;
            // Worked example: start at 1. With gameSessionState 2, the first step gives 1 * 59 + 2
            // = 61. With sessionState 3 next, 61 * 59 + 3 = 3602. With viewedParticipantIndex 0
            // after that, 3602 * 59 = 212518.
            int result = 1;
            result = result * PRIME + this.getGameSessionState();
            result = result * PRIME + this.getSessionState();
            result = result * PRIME + this.getViewedParticipantIndex();
            result = result * PRIME + this.getNumParticipants();
            result = result * PRIME + this.getUnfilteredThrottle();
            result = result * PRIME + this.getUnfilteredBrake();
            result = result * PRIME + this.getUnfilteredSteering();
            result = result * PRIME + this.getUnfilteredClutch();
            result = result * PRIME + this.getRaceStateFlags();
            // A true flag adds 79 and a false flag adds 97, so a false value still changes the
            // result instead of adding nothing.
            result = result * PRIME + (this.isLapInvalidated() ? 79 : 97);
            result = result * PRIME + (this.isAntiLockActive() ? 79 : 97);
            result = result * PRIME + (this.isBoostActive() ? 79 : 97);
            result = result * PRIME + this.getLapsInEvent();
            // floatToIntBits hashes the raw bits, and every NaN maps to one canonical value. For
            // example, 1.0f contributes 1065353216.
            result = result * PRIME + Float.floatToIntBits(this.getBestLapTime());
            result = result * PRIME + Float.floatToIntBits(this.getLastLapTime());
            result = result * PRIME + Float.floatToIntBits(this.getCurrentTime());
            result = result * PRIME + Float.floatToIntBits(this.getSplitTimeAhead());
            result = result * PRIME + Float.floatToIntBits(this.getSplitTimeBehind());
            result = result * PRIME + Float.floatToIntBits(this.getSplitTime());
            result = result * PRIME + Float.floatToIntBits(this.getEventTimeRemaining());
            result = result * PRIME + Float.floatToIntBits(this.getPersonalFastestLapTime());
            result = result * PRIME + Float.floatToIntBits(this.getWorldFastestLapTime());
            result = result * PRIME + Float.floatToIntBits(this.getCurrentSector1Time());
            result = result * PRIME + Float.floatToIntBits(this.getCurrentSector2Time());
            result = result * PRIME + Float.floatToIntBits(this.getCurrentSector3Time());
            result = result * PRIME + Float.floatToIntBits(this.getFastestSector1Time());
            result = result * PRIME + Float.floatToIntBits(this.getFastestSector2Time());
            result = result * PRIME + Float.floatToIntBits(this.getFastestSector3Time());
            result = result * PRIME + Float.floatToIntBits(this.getPersonalFastestSector1Time());
            result = result * PRIME + Float.floatToIntBits(this.getPersonalFastestSector2Time());
            result = result * PRIME + Float.floatToIntBits(this.getPersonalFastestSector3Time());
            result = result * PRIME + Float.floatToIntBits(this.getWorldFastestSector1Time());
            result = result * PRIME + Float.floatToIntBits(this.getWorldFastestSector2Time());
            result = result * PRIME + Float.floatToIntBits(this.getWorldFastestSector3Time());
            result = result * PRIME + this.getJoypad();
            result = result * PRIME + this.getHighestFlag();
            result = result * PRIME + this.getHighestFlagReason();
            result = result * PRIME + this.getPitModeSchedule();
            result = result * PRIME + this.getOilTempCelsius();
            result = result * PRIME + this.getOilPressureKPa();
            result = result * PRIME + this.getWaterTempCelsius();
            result = result * PRIME + this.getWaterPressureKPa();
            result = result * PRIME + this.getFuelPressureKPa();
            result = result * PRIME + this.getCarFlags();
            result = result * PRIME + this.getFuelCapacity();
            result = result * PRIME + this.getBrake();
            result = result * PRIME + this.getThrottle();
            result = result * PRIME + this.getClutch();
            result = result * PRIME + this.getSteering();
            result = result * PRIME + Float.floatToIntBits(this.getFuelLevel());
            result = result * PRIME + Float.floatToIntBits(this.getSpeed());
            result = result * PRIME + this.getRpm();
            result = result * PRIME + this.getMaxRpm();
            result = result * PRIME + this.getGearNumGears();
            result = result * PRIME + this.getBoostAmount();
            result = result * PRIME + this.getEnforcedPitStopLap();
            result = result * PRIME + this.getCrashState();
            result = result * PRIME + Float.floatToIntBits(this.getOdometerKM());
            result = result * PRIME + Float.floatToIntBits(this.getEngineSpeed());
            result = result * PRIME + Float.floatToIntBits(this.getEngineTorque());
            result = result * PRIME + this.getAeroDamage();
            result = result * PRIME + this.getEngineDamage();
            result = result * PRIME + this.getAmbientTemperature();
            result = result * PRIME + this.getTrackTemperature();
            result = result * PRIME + this.getRainDensity();
            result = result * PRIME + this.getWindSpeed();
            result = result * PRIME + this.getWindDirectionX();
            result = result * PRIME + this.getWindDirectionY();
            result = result * PRIME + Float.floatToIntBits(this.getTrackLength());
            result = result * PRIME + this.getDPad();
            // Arrays.hashCode gives 0 for a null array and 1 for an empty one, matching equals,
            // which treats null and empty arrays as different.
            result = result * PRIME + java.util.Arrays.hashCode(this.getOrientation());
            result = result * PRIME + java.util.Arrays.hashCode(this.getLocalVelocity());
            result = result * PRIME + java.util.Arrays.hashCode(this.getWorldVelocity());
            result = result * PRIME + java.util.Arrays.hashCode(this.getAngularVelocity());
            result = result * PRIME + java.util.Arrays.hashCode(this.getLocalAcceleration());
            result = result * PRIME + java.util.Arrays.hashCode(this.getWorldAcceleration());
            result = result * PRIME + java.util.Arrays.hashCode(this.getExtentsCentre());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreFlags());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTerrain());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreY());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreRPS());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreSlipSpeed());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreTemp());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreGrip());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreHeightAboveGround());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreLateralStiffness());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreWear());
            result = result * PRIME + java.util.Arrays.hashCode(this.getBrakeDamage());
            result = result * PRIME + java.util.Arrays.hashCode(this.getSuspensionDamage());
            result = result * PRIME + java.util.Arrays.hashCode(this.getBrakeTempCelsius());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreTreadTemp());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreLayerTemp());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreCarcassTemp());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreRimTemp());
            result = result * PRIME + java.util.Arrays.hashCode(this.getTyreInternalAirTemp());
            result = result * PRIME + java.util.Arrays.hashCode(this.getWheelLocalPositionY());
            result = result * PRIME + java.util.Arrays.hashCode(this.getRideHeight());
            result = result * PRIME + java.util.Arrays.hashCode(this.getSuspensionTravel());
            result = result * PRIME + java.util.Arrays.hashCode(this.getSuspensionVelocity());
            result = result * PRIME + java.util.Arrays.hashCode(this.getAirPressure());
            // Uses each participant's Lombok hashCode. Since arrays are held by reference,
            // changing an element after this object is used as a HashMap key or HashSet member
            // changes its hash, and later lookups can miss it.
            result = result * PRIME + java.util.Arrays.deepHashCode(this.getParticipantInfo());
            result = result * PRIME + java.util.Arrays.hashCode(this.getWings());
            // The result can be any int, including negative, because of the wrapping
            // multiplications above.
            return result;
        }

        public String toString() {
            // Uses Arrays.toString for the primitive arrays, so their contents print instead of an
            // identity hash, and a null array prints as "null". deepToString calls each
            // ParticipantInfo's Lombok toString.
            return "PcMessage.TelemetryData(gameSessionState=" + this.getGameSessionState() + ", sessionState=" + this.getSessionState() + ", viewedParticipantIndex=" + this.getViewedParticipantIndex() + ", numParticipants=" + this.getNumParticipants() + ", unfilteredThrottle=" + this.getUnfilteredThrottle() + ", unfilteredBrake=" + this.getUnfilteredBrake() + ", unfilteredSteering=" + this.getUnfilteredSteering() + ", unfilteredClutch=" + this.getUnfilteredClutch() + ", raceStateFlags=" + this.getRaceStateFlags() + ", lapInvalidated=" + this.isLapInvalidated() + ", antiLockActive=" + this.isAntiLockActive() + ", boostActive=" + this.isBoostActive() + ", lapsInEvent=" + this.getLapsInEvent() + ", bestLapTime=" + this.getBestLapTime() + ", lastLapTime=" + this.getLastLapTime() + ", currentTime=" + this.getCurrentTime() + ", splitTimeAhead=" + this.getSplitTimeAhead() + ", splitTimeBehind=" + this.getSplitTimeBehind() + ", splitTime=" + this.getSplitTime() + ", eventTimeRemaining=" + this.getEventTimeRemaining() + ", personalFastestLapTime=" + this.getPersonalFastestLapTime() + ", worldFastestLapTime=" + this.getWorldFastestLapTime() + ", currentSector1Time=" + this.getCurrentSector1Time() + ", currentSector2Time=" + this.getCurrentSector2Time() + ", currentSector3Time=" + this.getCurrentSector3Time() + ", fastestSector1Time=" + this.getFastestSector1Time() + ", fastestSector2Time=" + this.getFastestSector2Time() + ", fastestSector3Time=" + this.getFastestSector3Time() + ", personalFastestSector1Time=" + this.getPersonalFastestSector1Time() + ", personalFastestSector2Time=" + this.getPersonalFastestSector2Time() + ", personalFastestSector3Time=" + this.getPersonalFastestSector3Time() + ", worldFastestSector1Time=" + this.getWorldFastestSector1Time() + ", worldFastestSector2Time=" + this.getWorldFastestSector2Time() + ", worldFastestSector3Time=" + this.getWorldFastestSector3Time() + ", joypad=" + this.getJoypad() + ", highestFlag=" + this.getHighestFlag() + ", highestFlagReason=" + this.getHighestFlagReason() + ", pitModeSchedule=" + this.getPitModeSchedule() + ", oilTempCelsius=" + this.getOilTempCelsius() + ", oilPressureKPa=" + this.getOilPressureKPa() + ", waterTempCelsius=" + this.getWaterTempCelsius() + ", waterPressureKPa=" + this.getWaterPressureKPa() + ", fuelPressureKPa=" + this.getFuelPressureKPa() + ", carFlags=" + this.getCarFlags() + ", fuelCapacity=" + this.getFuelCapacity() + ", brake=" + this.getBrake() + ", throttle=" + this.getThrottle() + ", clutch=" + this.getClutch() + ", steering=" + this.getSteering() + ", fuelLevel=" + this.getFuelLevel() + ", speed=" + this.getSpeed() + ", rpm=" + this.getRpm() + ", maxRpm=" + this.getMaxRpm() + ", gearNumGears=" + this.getGearNumGears() + ", boostAmount=" + this.getBoostAmount() + ", enforcedPitStopLap=" + this.getEnforcedPitStopLap() + ", crashState=" + this.getCrashState() + ", odometerKM=" + this.getOdometerKM() + ", orientation=" + java.util.Arrays.toString(this.getOrientation()) + ", localVelocity=" + java.util.Arrays.toString(this.getLocalVelocity()) + ", worldVelocity=" + java.util.Arrays.toString(this.getWorldVelocity()) + ", angularVelocity=" + java.util.Arrays.toString(this.getAngularVelocity()) + ", localAcceleration=" + java.util.Arrays.toString(this.getLocalAcceleration()) + ", worldAcceleration=" + java.util.Arrays.toString(this.getWorldAcceleration()) + ", extentsCentre=" + java.util.Arrays.toString(this.getExtentsCentre()) + ", tyreFlags=" + java.util.Arrays.toString(this.getTyreFlags()) + ", terrain=" + java.util.Arrays.toString(this.getTerrain()) + ", tyreY=" + java.util.Arrays.toString(this.getTyreY()) + ", tyreRPS=" + java.util.Arrays.toString(this.getTyreRPS()) + ", tyreSlipSpeed=" + java.util.Arrays.toString(this.getTyreSlipSpeed()) + ", tyreTemp=" + java.util.Arrays.toString(this.getTyreTemp()) + ", tyreGrip=" + java.util.Arrays.toString(this.getTyreGrip()) + ", tyreHeightAboveGround=" + java.util.Arrays.toString(this.getTyreHeightAboveGround()) + ", tyreLateralStiffness=" + java.util.Arrays.toString(this.getTyreLateralStiffness()) + ", tyreWear=" + java.util.Arrays.toString(this.getTyreWear()) + ", brakeDamage=" + java.util.Arrays.toString(this.getBrakeDamage()) + ", suspensionDamage=" + java.util.Arrays.toString(this.getSuspensionDamage()) + ", brakeTempCelsius=" + java.util.Arrays.toString(this.getBrakeTempCelsius()) + ", tyreTreadTemp=" + java.util.Arrays.toString(this.getTyreTreadTemp()) + ", tyreLayerTemp=" + java.util.Arrays.toString(this.getTyreLayerTemp()) + ", tyreCarcassTemp=" + java.util.Arrays.toString(this.getTyreCarcassTemp()) + ", tyreRimTemp=" + java.util.Arrays.toString(this.getTyreRimTemp()) + ", tyreInternalAirTemp=" + java.util.Arrays.toString(this.getTyreInternalAirTemp()) + ", wheelLocalPositionY=" + java.util.Arrays.toString(this.getWheelLocalPositionY()) + ", rideHeight=" + java.util.Arrays.toString(this.getRideHeight()) + ", suspensionTravel=" + java.util.Arrays.toString(this.getSuspensionTravel()) + ", suspensionVelocity=" + java.util.Arrays.toString(this.getSuspensionVelocity()) + ", airPressure=" + java.util.Arrays.toString(this.getAirPressure()) + ", engineSpeed=" + this.getEngineSpeed() + ", engineTorque=" + this.getEngineTorque() + ", aeroDamage=" + this.getAeroDamage() + ", engineDamage=" + this.getEngineDamage() + ", ambientTemperature=" + this.getAmbientTemperature() + ", trackTemperature=" + this.getTrackTemperature() + ", rainDensity=" + this.getRainDensity() + ", windSpeed=" + this.getWindSpeed() + ", windDirectionX=" + this.getWindDirectionX() + ", windDirectionY=" + this.getWindDirectionY() + ", participantInfo=" + java.util.Arrays.deepToString(this.getParticipantInfo()) + ", trackLength=" + this.getTrackLength() + ", wings=" + java.util.Arrays.toString(this.getWings()) + ", dPad=" + this.getDPad() + ")";
        }

        /**
         * The hand-written setters below each assign one field and return this. None of them
         * validates, clamps or copies its argument. This one also changes what getGameState
         * returns.
         */
        public TelemetryData setGameSessionState(int gameSessionState) {
            this.gameSessionState = gameSessionState;
            return this;
        }

        public TelemetryData setSessionState(int sessionState) {
            this.sessionState = sessionState;
            return this;
        }

        public TelemetryData setViewedParticipantIndex(int viewedParticipantIndex) {
            this.viewedParticipantIndex = viewedParticipantIndex;
            return this;
        }

        /**
         * Changes only the count. The participantInfo array is not resized, so the two can
         * disagree.
         */
        public TelemetryData setNumParticipants(int numParticipants) {
            this.numParticipants = numParticipants;
            return this;
        }

        public TelemetryData setUnfilteredBrake(int unfilteredBrake) {
            this.unfilteredBrake = unfilteredBrake;
            return this;
        }

        public TelemetryData setUnfilteredSteering(int unfilteredSteering) {
            this.unfilteredSteering = unfilteredSteering;
            return this;
        }

        public TelemetryData setUnfilteredClutch(int unfilteredClutch) {
            this.unfilteredClutch = unfilteredClutch;
            return this;
        }

        public TelemetryData setRaceStateFlags(int raceStateFlags) {
            this.raceStateFlags = raceStateFlags;
            return this;
        }

        /**
         * Sets only this frame's flag; no ParticipantInfo entry is touched.
         */
        public TelemetryData setLapInvalidated(boolean lapInvalidated) {
            this.lapInvalidated = lapInvalidated;
            return this;
        }

        /**
         * Also changes what isIndicatorOn returns, since both read boostActive.
         */
        public TelemetryData setBoostActive(boolean boostActive) {
            this.boostActive = boostActive;
            return this;
        }

        public TelemetryData setLapsInEvent(int lapsInEvent) {
            this.lapsInEvent = lapsInEvent;
            return this;
        }

        public TelemetryData setBestLapTime(float bestLapTime) {
            this.bestLapTime = bestLapTime;
            return this;
        }

        public TelemetryData setLastLapTime(float lastLapTime) {
            this.lastLapTime = lastLapTime;
            return this;
        }

        public TelemetryData setCurrentTime(float currentTime) {
            this.currentTime = currentTime;
            return this;
        }

        public TelemetryData setSplitTimeAhead(float splitTimeAhead) {
            this.splitTimeAhead = splitTimeAhead;
            return this;
        }

        public TelemetryData setSplitTimeBehind(float splitTimeBehind) {
            this.splitTimeBehind = splitTimeBehind;
            return this;
        }

        public TelemetryData setSplitTime(float splitTime) {
            this.splitTime = splitTime;
            return this;
        }

        public TelemetryData setEventTimeRemaining(float eventTimeRemaining) {
            this.eventTimeRemaining = eventTimeRemaining;
            return this;
        }

        public TelemetryData setPersonalFastestLapTime(float personalFastestLapTime) {
            this.personalFastestLapTime = personalFastestLapTime;
            return this;
        }

        public TelemetryData setWorldFastestLapTime(float worldFastestLapTime) {
            this.worldFastestLapTime = worldFastestLapTime;
            return this;
        }

        /**
         * getSector1Time reads this same field, so it sees the new value at once.
         */
        public TelemetryData setCurrentSector1Time(float currentSector1Time) {
            this.currentSector1Time = currentSector1Time;
            return this;
        }

        public TelemetryData setCurrentSector2Time(float currentSector2Time) {
            this.currentSector2Time = currentSector2Time;
            return this;
        }

        public TelemetryData setCurrentSector3Time(float currentSector3Time) {
            this.currentSector3Time = currentSector3Time;
            return this;
        }

        public TelemetryData setFastestSector1Time(float fastestSector1Time) {
            this.fastestSector1Time = fastestSector1Time;
            return this;
        }

        public TelemetryData setFastestSector2Time(float fastestSector2Time) {
            this.fastestSector2Time = fastestSector2Time;
            return this;
        }

        public TelemetryData setFastestSector3Time(float fastestSector3Time) {
            this.fastestSector3Time = fastestSector3Time;
            return this;
        }

        public TelemetryData setPersonalFastestSector1Time(float personalFastestSector1Time) {
            this.personalFastestSector1Time = personalFastestSector1Time;
            return this;
        }

        public TelemetryData setPersonalFastestSector2Time(float personalFastestSector2Time) {
            this.personalFastestSector2Time = personalFastestSector2Time;
            return this;
        }

        public TelemetryData setPersonalFastestSector3Time(float personalFastestSector3Time) {
            this.personalFastestSector3Time = personalFastestSector3Time;
            return this;
        }

        public TelemetryData setWorldFastestSector1Time(float worldFastestSector1Time) {
            this.worldFastestSector1Time = worldFastestSector1Time;
            return this;
        }

        public TelemetryData setWorldFastestSector2Time(float worldFastestSector2Time) {
            this.worldFastestSector2Time = worldFastestSector2Time;
            return this;
        }

        public TelemetryData setWorldFastestSector3Time(float worldFastestSector3Time) {
            this.worldFastestSector3Time = worldFastestSector3Time;
            return this;
        }

        public TelemetryData setJoypad(int joypad) {
            this.joypad = joypad;
            return this;
        }

        /**
         * The value set here is what getFlag returns.
         */
        public TelemetryData setHighestFlag(int highestFlag) {
            this.highestFlag = highestFlag;
            return this;
        }

        public TelemetryData setHighestFlagReason(int highestFlagReason) {
            this.highestFlagReason = highestFlagReason;
            return this;
        }

        public TelemetryData setPitModeSchedule(int pitModeSchedule) {
            this.pitModeSchedule = pitModeSchedule;
            return this;
        }

        public TelemetryData setOilTempCelsius(int oilTempCelsius) {
            this.oilTempCelsius = oilTempCelsius;
            return this;
        }

        public TelemetryData setOilPressureKPa(int oilPressureKPa) {
            this.oilPressureKPa = oilPressureKPa;
            return this;
        }

        public TelemetryData setWaterTempCelsius(int waterTempCelsius) {
            this.waterTempCelsius = waterTempCelsius;
            return this;
        }

        public TelemetryData setWaterPressureKPa(int waterPressureKPa) {
            this.waterPressureKPa = waterPressureKPa;
            return this;
        }

        public TelemetryData setFuelPressureKPa(int fuelPressureKPa) {
            this.fuelPressureKPa = fuelPressureKPa;
            return this;
        }

        public TelemetryData setCarFlags(int carFlags) {
            this.carFlags = carFlags;
            return this;
        }

        public TelemetryData setFuelCapacity(int fuelCapacity) {
            this.fuelCapacity = fuelCapacity;
            return this;
        }

        public TelemetryData setBrake(int brake) {
            this.brake = brake;
            return this;
        }

        public TelemetryData setThrottle(int throttle) {
            this.throttle = throttle;
            return this;
        }

        public TelemetryData setClutch(int clutch) {
            this.clutch = clutch;
            return this;
        }

        public TelemetryData setSteering(int steering) {
            this.steering = steering;
            return this;
        }

        public TelemetryData setFuelLevel(float fuelLevel) {
            this.fuelLevel = fuelLevel;
            return this;
        }

        public TelemetryData setSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        public TelemetryData setRpm(int rpm) {
            this.rpm = rpm;
            return this;
        }

        public TelemetryData setMaxRpm(int maxRpm) {
            this.maxRpm = maxRpm;
            return this;
        }

        /**
         * The value set here is what getGearData returns, unchanged.
         */
        public TelemetryData setGearNumGears(int gearNumGears) {
            this.gearNumGears = gearNumGears;
            return this;
        }

        /**
         * The value set here is what getKers returns.
         */
        public TelemetryData setBoostAmount(int boostAmount) {
            this.boostAmount = boostAmount;
            return this;
        }

        public TelemetryData setCrashState(int crashState) {
            this.crashState = crashState;
            return this;
        }

        public TelemetryData setOdometerKM(float odometerKM) {
            this.odometerKM = odometerKM;
            return this;
        }

        /**
         * Keeps the caller's array reference. Values written into that array afterwards show up in
         * this frame, and in equals, hashCode and toString.
         */
        public TelemetryData setOrientation(float[] orientation) {
            this.orientation = orientation;
            return this;
        }

        public TelemetryData setLocalVelocity(float[] localVelocity) {
            this.localVelocity = localVelocity;
            return this;
        }

        public TelemetryData setWorldVelocity(float[] worldVelocity) {
            this.worldVelocity = worldVelocity;
            return this;
        }

        public TelemetryData setAngularVelocity(float[] angularVelocity) {
            this.angularVelocity = angularVelocity;
            return this;
        }

        /**
         * getAcceleration returns the array stored here.
         */
        public TelemetryData setLocalAcceleration(float[] localAcceleration) {
            this.localAcceleration = localAcceleration;
            return this;
        }

        public TelemetryData setWorldAcceleration(float[] worldAcceleration) {
            this.worldAcceleration = worldAcceleration;
            return this;
        }

        public TelemetryData setExtentsCentre(float[] extentsCentre) {
            this.extentsCentre = extentsCentre;
            return this;
        }

        public TelemetryData setTyreFlags(int[] tyreFlags) {
            this.tyreFlags = tyreFlags;
            return this;
        }

        public TelemetryData setTerrain(int[] terrain) {
            this.terrain = terrain;
            return this;
        }

        public TelemetryData setTyreY(float[] tyreY) {
            this.tyreY = tyreY;
            return this;
        }

        /**
         * getWheelRotations returns the array stored here.
         */
        public TelemetryData setTyreRPS(float[] tyreRPS) {
            this.tyreRPS = tyreRPS;
            return this;
        }

        public TelemetryData setTyreSlipSpeed(float[] tyreSlipSpeed) {
            this.tyreSlipSpeed = tyreSlipSpeed;
            return this;
        }

        /**
         * getTyreTemps returns the array stored here. The other tyre temperature arrays have their
         * own setters.
         */
        public TelemetryData setTyreTemp(int[] tyreTemp) {
            this.tyreTemp = tyreTemp;
            return this;
        }

        public TelemetryData setTyreGrip(int[] tyreGrip) {
            this.tyreGrip = tyreGrip;
            return this;
        }

        public TelemetryData setTyreHeightAboveGround(float[] tyreHeightAboveGround) {
            this.tyreHeightAboveGround = tyreHeightAboveGround;
            return this;
        }

        public TelemetryData setTyreLateralStiffness(float[] tyreLateralStiffness) {
            this.tyreLateralStiffness = tyreLateralStiffness;
            return this;
        }

        public TelemetryData setTyreWear(int[] tyreWear) {
            this.tyreWear = tyreWear;
            return this;
        }

        public TelemetryData setBrakeDamage(int[] brakeDamage) {
            this.brakeDamage = brakeDamage;
            return this;
        }

        public TelemetryData setSuspensionDamage(int[] suspensionDamage) {
            this.suspensionDamage = suspensionDamage;
            return this;
        }

        /**
         * getBrakeTemps returns the array stored here.
         */
        public TelemetryData setBrakeTempCelsius(int[] brakeTempCelsius) {
            this.brakeTempCelsius = brakeTempCelsius;
            return this;
        }

        public TelemetryData setTyreTreadTemp(int[] tyreTreadTemp) {
            this.tyreTreadTemp = tyreTreadTemp;
            return this;
        }

        public TelemetryData setTyreLayerTemp(int[] tyreLayerTemp) {
            this.tyreLayerTemp = tyreLayerTemp;
            return this;
        }

        public TelemetryData setTyreCarcassTemp(int[] tyreCarcassTemp) {
            this.tyreCarcassTemp = tyreCarcassTemp;
            return this;
        }

        public TelemetryData setTyreRimTemp(int[] tyreRimTemp) {
            this.tyreRimTemp = tyreRimTemp;
            return this;
        }

        public TelemetryData setTyreInternalAirTemp(int[] tyreInternalAirTemp) {
            this.tyreInternalAirTemp = tyreInternalAirTemp;
            return this;
        }

        public TelemetryData setWheelLocalPositionY(float[] wheelLocalPositionY) {
            this.wheelLocalPositionY = wheelLocalPositionY;
            return this;
        }

        public TelemetryData setRideHeight(float[] rideHeight) {
            this.rideHeight = rideHeight;
            return this;
        }

        public TelemetryData setSuspensionTravel(float[] suspensionTravel) {
            this.suspensionTravel = suspensionTravel;
            return this;
        }

        public TelemetryData setSuspensionVelocity(float[] suspensionVelocity) {
            this.suspensionVelocity = suspensionVelocity;
            return this;
        }

        public TelemetryData setAirPressure(int[] airPressure) {
            this.airPressure = airPressure;
            return this;
        }

        public TelemetryData setEngineSpeed(float engineSpeed) {
            this.engineSpeed = engineSpeed;
            return this;
        }

        public TelemetryData setEngineTorque(float engineTorque) {
            this.engineTorque = engineTorque;
            return this;
        }

        public TelemetryData setAeroDamage(int aeroDamage) {
            this.aeroDamage = aeroDamage;
            return this;
        }

        public TelemetryData setEngineDamage(int engineDamage) {
            this.engineDamage = engineDamage;
            return this;
        }

        public TelemetryData setAmbientTemperature(int ambientTemperature) {
            this.ambientTemperature = ambientTemperature;
            return this;
        }

        public TelemetryData setTrackTemperature(int trackTemperature) {
            this.trackTemperature = trackTemperature;
            return this;
        }

        /**
         * getWeatherLevel returns the value set here.
         */
        public TelemetryData setRainDensity(int rainDensity) {
            this.rainDensity = rainDensity;
            return this;
        }

        public TelemetryData setWindSpeed(int windSpeed) {
            this.windSpeed = windSpeed;
            return this;
        }

        public TelemetryData setWindDirectionX(int windDirectionX) {
            this.windDirectionX = windDirectionX;
            return this;
        }

        public TelemetryData setWindDirectionY(int windDirectionY) {
            this.windDirectionY = windDirectionY;
            return this;
        }

        /**
         * Stores the array as given, with its length unchecked and numParticipants left unchanged.
         * Null elements are allowed and compare equal to each other in equals.
         */
        public TelemetryData setParticipantInfo(ParticipantInfo[] participantInfo) {
            this.participantInfo = participantInfo;
            return this;
        }

        public TelemetryData setTrackLength(float trackLength) {
            this.trackLength = trackLength;
            return this;
        }

        /**
         * Assigns the field that Lombok's getDPad reads.
         */
        public TelemetryData setDPad(int dPad) {
            this.dPad = dPad;
            return this;
        }
    }
}
