/*
 * Holds one decoded telemetry update as a tree of mutable value objects. The outer message carries
 * the sender's address plus one field per data section, and each section is a static nested class.
 * Lombok generates the accessors, and with chain = true every generated setter returns this, so
 * calls can be chained. Code fills each section through setters or, where a class has no setter
 * for a field, by writing its package-private field directly. Readers use the getters, including a
 * few alias getters that return an existing field under another name. Every class implements
 * Serializable and supplies its own toString that prints array contents.
 */
package app.net;

import java.io.Serializable;
import java.util.Arrays;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Main message object to hold all displaceable items
 */

@Data
@Accessors(chain = true)
public class Pc2Message implements Serializable {
    /**
     * Kept exactly as set; nothing in this class parses or checks the address.
     */
    private String sourceIpAddress;
    /**
     * Each section below is independent, and one that is never set stays null, so a reader must
     * null-check any section before using it.
     */
    private PacketBase packetBase;
    private TelemetryData telemetryData;
    private RaceData raceData;
    private ParticipantsData participantsData;
    private TimingsData timingsData;
    private GameStateData gameStateData;
    private TimeStatsData timeStatsData;
    private ParticipantVehicleNamesData participantVehicleNamesData;

    /**
     * Header counters, all plain ints that default to 0 until set.
     */
    @Data
    @Accessors(chain = true)
    public static class PacketBase implements Serializable {
        private int packetNumber;
        private int categoryPacketNumber;
        private int partialPacketIndex;
        private int partialPacketNumber;
        private int packetType;
        private int packetVersion;

        /**
         * Replaces the toString that Lombok would generate. Its labels carry a prefix the field
         * names lack (packetNumber prints as mPacketNumber), so search logs by these labels.
         */
        public String toString() {
            return "Pc2Message.PacketBase(mPacketNumber=" + this.getPacketNumber() + ", mCategoryPacketNumber=" + this.getCategoryPacketNumber() + ", mPartialPacketIndex=" + this.getPartialPacketIndex() + ", mPartialPacketNumber=" + this.getPartialPacketNumber() + ", mPacketType=" + this.getPacketType() + ", mPacketVersion=" + this.getPacketVersion() + ")";
        }
    }

    /**
     * Lombok's equals and hashCode for this class include every array field, so two instances
     * holding different array objects with the same contents should still compare equal.
     */
    @Data
    @Accessors(chain = true)
    public static class TelemetryData implements Serializable {
        // Read under the names ProjectCars2TelemetryMapper uses.
        public int[] getTyrePressure() {
            // Returns the airPressure array itself, so getTyrePressure and getAirPressure hand out
            // one shared array, and a write through either one changes this object.
            return airPressure;
        }



        /**
         * Raw integer inputs are stored without any scaling or range check here.
         */
        private int viewedParticipantIndex;
        private int unfilteredThrottle;
        private int unfilteredBrake;
        private int unfilteredSteering;
        private int unfilteredClutch;

        private int carFlags;

        private int oilTempCelsius;

        private int oilPressureKpa;

        private int waterTempCelsius;

        private int waterPressureKpa;

        private int fuelPressureKpa;

        private int fuelCapacity;

        private int brake;

        private int throttle;

        private int clutch;

        /**
         * fuelLevel is a float while fuelCapacity is an int, so any arithmetic mixing them happens
         * in float.
         */
        private float fuelLevel;

        private float speed;

        private int rpm;

        private int maxRpm;

        private int steering;

        private int gearNumGears;

        private int boostAmount;

        private int crashState;

        private float odometerKm;

        /**
         * The generated setters for these vector arrays keep the caller's array reference, so
         * later changes to that array show through this object.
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

        private float[] tyreRps;

        private int[] tyreTemp;

        private float[] tyreHeightAboveGround;

        private int[] tyreWear;

        private int[] brakeDamage;

        private int[] suspensionDamage;

        private int[] brakeTempCelsius;

        private int[] tyreTreadTemp;

        private int[] tyreLayerTemp;

        private int[] tyreCarcassTemp;

        private int[] tyreRimTemp;

        private int[] tyreInternalAirTemp;

        private int[] tyreTempLeft;

        private int[] tyreTempCenter;

        private int[] tyreTempRight;

        private float[] wheelLocalPositionY;

        private float[] rideHeight;

        private float[] suspensionTravel;

        private float[] suspensionVelocity;

        private int[] suspensionRideHeight;

        /**
         * This field is also exposed through getTyrePressure, declared above.
         */
        private int[] airPressure;

        private float engineSpeed;
        private float engineTorque;
        private int[] wings;
        private int handBrake;
        private int aeroDamage;
        private int engineDamage;
        private int joyPad0;
        private int dPad;

        /**
         * An array of Strings, any of which may be null; toString prints it element by element.
         */
        private String[] tyreCompound;

        private float turboBoostPressure;

        private float[] fullPosition;

        private int brakeBias;

        /**
         * Uses Arrays.toString so that arrays print their elements rather than an identity hash,
         * and a null array prints as "null" without throwing. Labels differ from field names, for
         * example oilPressureKpa prints as sOilPressureKPa.
         */
        public String toString() {
            return "Pc2Message.TelemetryData(sViewedParticipantIndex=" + this.getViewedParticipantIndex() + ", sUnfilteredThrottle=" + this.getUnfilteredThrottle()
                    + ", sUnfilteredBrake=" + this.getUnfilteredBrake() + ", sUnfilteredSteering=" + this.getUnfilteredSteering() + ", sUnfilteredClutch=" + this.getUnfilteredClutch()
                    + ", sCarFlags=" + this.getCarFlags() + ", sOilTempCelsius=" + this.getOilTempCelsius() + ", sOilPressureKPa=" + this.getOilPressureKpa()
                    + ", sWaterTempCelsius=" + this.getWaterTempCelsius() + ", sWaterPressureKpa=" + this.getWaterPressureKpa() + ", sFuelPressureKpa=" + this.getFuelPressureKpa()
                    + ", sFuelCapacity=" + this.getFuelCapacity() + ", sBrake=" + this.getBrake() + ", sThrottle=" + this.getThrottle() + ", sClutch=" + this.getClutch()
                    + ", sFuelLevel=" + this.getFuelLevel() + ", sSpeed=" + this.getSpeed() + ", sRpm=" + this.getRpm() + ", sMaxRpm=" + this.getMaxRpm()
                    + ", sSteering=" + this.getSteering() + ", sGearNumGears=" + this.getGearNumGears() + ", sBoostAmount=" + this.getBoostAmount() + ", sCrashState="
                    + this.getCrashState() + ", sOdometerKM=" + this.getOdometerKm() + ", sOrientation=" + Arrays.toString(this.getOrientation()) + ", sLocalVelocity="
                    + Arrays.toString(this.getLocalVelocity()) + ", sWorldVelocity=" + Arrays.toString(this.getWorldVelocity()) + ", sAngularVelocity="
                    + Arrays.toString(this.getAngularVelocity()) + ", sLocalAcceleration=" + Arrays.toString(this.getLocalAcceleration()) + ", sWorldAcceleration="
                    + Arrays.toString(this.getWorldAcceleration()) + ", sExtentsCentre=" + Arrays.toString(this.getExtentsCentre()) + ", sTyreFlags="
                    + Arrays.toString(this.getTyreFlags()) + ", sTerrain=" + Arrays.toString(this.getTerrain()) + ", sTyreY="
                    + Arrays.toString(this.getTyreY()) + ", sTyreRPS=" + Arrays.toString(this.getTyreRps()) + ", sTyreTemp="
                    + Arrays.toString(this.getTyreTemp()) + ", sTyreHeightAboveGround=" + Arrays.toString(this.getTyreHeightAboveGround()) + ", sTyreWear="
                    + Arrays.toString(this.getTyreWear()) + ", sBrakeDamage=" + Arrays.toString(this.getBrakeDamage()) + ", sSuspensionDamage="
                    + Arrays.toString(this.getSuspensionDamage()) + ", sBrakeTempCelsius=" + Arrays.toString(this.getBrakeTempCelsius()) + ", sTyreTreadTemp="
                    + Arrays.toString(this.getTyreTreadTemp()) + ", sTyreLayerTemp=" + Arrays.toString(this.getTyreLayerTemp()) + ", sTyreCarcassTemp="
                    + Arrays.toString(this.getTyreCarcassTemp()) + ", sTyreRimTemp=" + Arrays.toString(this.getTyreRimTemp()) + ", sTyreInternalAirTemp="
                    + Arrays.toString(this.getTyreInternalAirTemp()) + ", sTyreTempLeft=" + Arrays.toString(this.getTyreTempLeft()) + ", sTyreTempCenter="
                    + Arrays.toString(this.getTyreTempCenter()) + ", sTyreTempRight=" + Arrays.toString(this.getTyreTempRight()) + ", sWheelLocalPositionY="
                    + Arrays.toString(this.getWheelLocalPositionY()) + ", sRideHeight=" + Arrays.toString(this.getRideHeight()) + ", sSuspensionTravel="
                    + Arrays.toString(this.getSuspensionTravel()) + ", sSuspensionVelocity=" + Arrays.toString(this.getSuspensionVelocity())
                    + ", sSuspensionRideHeight=" + Arrays.toString(this.getSuspensionRideHeight()) + ", sAirPressure=" + Arrays.toString(this.getAirPressure())
                    + ", sEngineSpeed=" + this.getEngineSpeed() + ", sEngineTorque=" + this.getEngineTorque() + ", sWings=" + Arrays.toString(this.getWings())
                    + ", sHandBrake=" + this.getHandBrake() + ", sAeroDamage=" + this.getAeroDamage() + ", sEngineDamage=" + this.getEngineDamage() + ", sJoyPad0=" + this.getJoyPad0()
                    + ", sDPad=" + this.getDPad() + ", sTyreCompound=" + Arrays.deepToString(this.getTyreCompound()) + ", sTurboBoostPressure="
                    + this.getTurboBoostPressure() + ", sFullPosition=" + Arrays.toString(this.getFullPosition()) + ", sBrakeBias=" + this.getBrakeBias() + ")";
        }
    }

    /**
     * These fields have no access modifier, so besides the Lombok accessors, any class in app.net
     * can read or write them directly without going through a setter.
     */
    @Data
    @Accessors(chain = true)
    public static class RaceData implements Serializable {
        float worldFastestLapTime;
        float personalFastestLapTime;
        float personalFastestSector1Time;
        float personalFastestSector2Time;
        float personalFastestSector3Time;
        float worldFastestSector1Time;
        float worldFastestSector2Time;
        float worldFastestSector3Time;
        float trackLength;
        /**
         * Track names may be null; toString prints them as "null".
         */
        String trackLocation;
        String trackVariation;
        String translatedTrackLocation;
        String translatedTrackVariation;
        int lapsTimeInEvent;
        int enforcedPitStopLap;

        /**
         * Labels this section sRaceData, not the class name RaceData.
         */
        public String toString() {
            return "Pc2Message.sRaceData(sWorldFastestLapTime=" + this.getWorldFastestLapTime() + ", sPersonalFastestLapTime=" + this.getPersonalFastestLapTime()
                    + ", sPersonalFastestSector1Time=" + this.getPersonalFastestSector1Time() + ", sPersonalFastestSector2Time=" + this.getPersonalFastestSector2Time()
                    + ", sPersonalFastestSector3Time=" + this.getPersonalFastestSector3Time() + ", sWorldFastestSector1Time=" + this.getWorldFastestSector1Time()
                    + ", sWorldFastestSector2Time=" + this.getWorldFastestSector2Time() + ", sWorldFastestSector3Time=" + this.getWorldFastestSector3Time() + ", sTrackLength="
                    + this.getTrackLength() + ", sTrackLocation=" + this.getTrackLocation() + ", sTrackVariation=" + this.getTrackVariation() + ", sTranslatedTrackLocation=" + this.getTranslatedTrackLocation()
                    + ", sTranslatedTrackVariation=" + this.getTranslatedTrackVariation() + ", sLapsTimeInEvent=" + this.getLapsTimeInEvent() + ", sEnforcedPitStopLap="
                    + this.getEnforcedPitStopLap() + ")";
        }
    }

    @Getter
    @EqualsAndHashCode
    @Accessors(chain = true)
    public static class ParticipantsData implements Serializable {
        // Read under the names ProjectCars2TelemetryMapper uses.
        public int[] getIndex() {
            // Returns the indices array itself under the alias getIndex, next to Lombok's
            // getIndices; both give the same reference.
            return indices;
        }

        public String[] getName() {
            // Returns the names array itself under the alias getName, next to Lombok's getNames.
            return names;
        }

        /**
         * Because of chain = true, this setter returns the ParticipantsData, so it can start a
         * chain.
         */
        @Setter
        long participantsChangedTimestamp;
        String[] names;
        int[] nationalities;
        int[] indices;

        /**
         * Arrays.deepToString on names prints each string, and null entries print as "null".
         */
        public String toString() {
            return "Pc2Message.sParticipantsData(sParticipantsChangedTimestamp=" + this.getParticipantsChangedTimestamp() + ", sName="
                    + Arrays.deepToString(this.getNames()) + ", sNationality=" + Arrays.toString(this.getNationalities()) + ", sIndex="
                    + Arrays.toString(this.getIndices()) + ")";
        }
    }

    @Data
    @Accessors(chain = true)
    public static class TimingsData implements Serializable {
        int numParticipants;
        long participantsChangedTimestamp;
        float eventTimeRemaining;
        float splitTimeAhead;
        float splitTimeBehind;
        float splitTime;
        /**
         * Each element is a ParticipantInfo, and toString prints them through Arrays.deepToString,
         * which calls each element's own toString. Null slots print as "null".
         */
        ParticipantInfo[] participants;
        int localParticipantIndex;

        public String toString() {
            return "Pc2Message.sTimingsData(sNumParticipants=" + this.getNumParticipants() + ", sParticipantsChangedTimestamp=" + this.getParticipantsChangedTimestamp()
                    + ", sEventTimeRemaining=" + this.getEventTimeRemaining() + ", sSplitTimeAhead=" + this.getSplitTimeAhead() + ", sSplitTimeBehind=" + this.getSplitTimeBehind()
                    + ", sSplitTime=" + this.getSplitTime() + ", sPartcipants=" + Arrays.deepToString(this.getParticipants()) + ", sLocalParticipantIndex="
                    + this.getLocalParticipantIndex() + ")";
        }
    }

    /**
     * Every field here is an int that defaults to 0, so a section that was created but never
     * filled cannot be told apart from one that really holds zeros.
     */
    @Data
    @Accessors(chain = true)
    public static class GameStateData implements Serializable {
        // Read under the names ProjectCars2TelemetryMapper uses.
        public int getGameState() {
            // Alias for gameSessionState. Lombok still generates getGameSessionState, so both
            // getters return the same value.
            return gameSessionState;
        }

        public int getCloudDensity() {
            // Returns rainDensity, the same value getRainDensity returns; snowDensity is not
            // involved.
            return rainDensity;
        }

        int buildVersionNumber;

        int gameSessionState;

        int sessionState;

        int ambientTemperature;

        int trackTemperature;

        int rainDensity;

        int snowDensity;

        int windSpeed;

        int windDirectionX;

        int windDirectionY;

        /**
         * Labels mix two prefixes (m for the first three fields, s for the rest), so log searches
         * must use the printed label.
         */
        public String toString() {
            return "Pc2Message.sGameStateData(mBuildVersionNumber=" + this.getBuildVersionNumber() + ", mGameSessionState=" + this.getGameSessionState()
                    + ", mSessionState=" + this.getSessionState() + ", sAmbientTemperature=" + this.getAmbientTemperature() + ", sTrackTemperature=" + this.getTrackTemperature()
                    + ", sRainDensity=" + this.getRainDensity() + ", sSnowDensity=" + this.getSnowDensity() + ", sWindSpeed=" + this.getWindSpeed() + ", sWindDirectionX="
                    + this.getWindDirectionX() + ", sWindDirectionY=" + this.getWindDirectionY() + ")";
        }
    }

    @Getter
    @EqualsAndHashCode
    @Accessors(chain = true)
    public static class TimeStatsData implements Serializable {
        // Read under the names ProjectCars2TelemetryMapper uses.
        public ParticipantStatsInfo[] getParticipantStats() {
            // Alias returning the stats array itself, the same reference as Lombok's getStats.
            return stats;
        }

        @Setter
        int participantsChangedTimestamp;

        @Setter
        ParticipantStatsInfo[] stats;

        /**
         * This field has no setter, and outside app.net it can only be read.
         */
        long receivedTimestamp;

        /**
         * Prints each ParticipantStatsInfo through its own toString via Arrays.deepToString.
         */
        public String toString() {
            return "Pc2Message.sTimeStatsData(sParticipantsChangedTimestamp=" + this.getParticipantsChangedTimestamp() + ", sStats="
                    + Arrays.deepToString(this.getStats()) + ", receivedTimestamp=" + this.getReceivedTimestamp() + ")";
        }
    }

    /**
     * This section's only content is the vehicles array; a null array prints as "null".
     */
    @Data
    @Accessors(chain = true)
    public static class ParticipantVehicleNamesData implements Serializable {
        VehicleInfo[] vehicles;

        public String toString() {
            return "Pc2Message.sParticipantVehicleNamesData(sVehicles=" + Arrays.deepToString(this.getVehicles()) + ")";
        }
    }

    /**
     * Lombok's getVehicleClass and setVehicleClass back the sClass label printed below.
     */
    @Data
    @Accessors(chain = true)
    public static class VehicleInfo implements Serializable {
        int index;
        int vehicleClass;
        String name;

        public String toString() {
            return "Pc2Message.sVehicleInfo(sIndex=" + this.getIndex() + ", sClass=" + this.getVehicleClass() + ", sName=" + this.getName() + ")";
        }
    }

    /**
     * Per-participant lap and sector times as floats, stored as given with no unit conversion
     * here.
     */
    @Data
    @Accessors(chain = true)
    public static class ParticipantStatsInfo implements Serializable {
        float fastestLapTime;
        float lastLapTime;
        float lastSectorTime;
        float fastestSector1Time;
        float fastestSector2Time;
        float fastestSector3Time;
        int participantOnlineRep;
        int mpParticipantIndex;

        public String toString() {
            return "Pc2Message.sParticipantStatsInfo(sFastestLapTime=" + this.getFastestLapTime() + ", sLastLapTime=" + this.getLastLapTime()
                    + ", sLastSectorTime=" + this.getLastSectorTime() + ", sFastestSector1Time=" + this.getFastestSector1Time() + ", sFastestSector2Time=" + this.getFastestSector2Time()
                    + ", sFastestSector3Time=" + this.getFastestSector3Time() + ", sParticipantOnlineRep=" + this.getParticipantOnlineRep() + ", sMPParticipantIndex=" + this.getMpParticipantIndex()
                    + ")";
        }
    }

    @Getter
    @EqualsAndHashCode
    @Accessors(chain = true)
    public static class ParticipantInfo implements Serializable {
        @Setter
        int[] worldPosition;
        @Setter
        int[] orientation;
        @Setter
        int currentLapDistance;
        @Setter
        int racePosition;
        @Setter
        int sector;
        @Setter
        int highestFlag;
        @Setter
        int pitModeSchedule;
        @Setter
        int carIndex;
        @Setter
        int raceState;
        @Setter
        int currentLap;
        @Setter
        float currentTime;
        @Setter
        float currentSectorTime;
        @Setter
        int mpParticipantIndex;
        /**
         * Lombok names the getter for this boolean isSectorHasChanged, which is what toString
         * calls below.
         */
        boolean sectorHasChanged;
        long sectorChangedTimestamp;
        float sector1Time;
        float sector2Time;
        float sector3Time;

        /**
         * Arrays.toString prints the worldPosition and orientation contents, and a null array
         * prints as "null".
         */
        public String toString() {
            return "Pc2Message.sParticipantInfo(sWorldPosition=" + Arrays.toString(this.getWorldPosition()) + ", sOrientation="
                    + Arrays.toString(this.getOrientation()) + ", sCurrentLapDistance=" + this.getCurrentLapDistance() + ", sRacePosition=" + this.getRacePosition() + ", sSector="
                    + this.getSector() + ", sHighestFlag=" + this.getHighestFlag() + ", sPitModeSchedule=" + this.getPitModeSchedule() + ", sCarIndex=" + this.getCarIndex()
                    + ", sRaceState=" + this.getRaceState() + ", sCurrentLap=" + this.getCurrentLap() + ", sCurrentTime=" + this.getCurrentTime() + ", sCurrentSectorTime="
                    + this.getCurrentSectorTime() + ", sMPParticipantIndex=" + this.getMpParticipantIndex() + ", sectorHasChanged=" + this.isSectorHasChanged() + ", sectorChangedTimestamp="
                    + this.getSectorChangedTimestamp() + ", sSector1Time=" + this.getSector1Time() + ", sSector2Time=" + this.getSector2Time() + ", sSector3Time=" + this.getSector3Time() + ")";
        }
    }

    /**
     * The equals that Lombok generates calls canEqual on the other object, so only another
     * Pc2Message, including any subclass that does not override this method, can compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Pc2Message;
    }
}
