/*
 * Models one aggregated telemetry message: a header, one slot per decoded packet kind, a deque of
 * events, and start-light and button state, all as Lombok value types with chained setters. Most
 * wrapper classes expose their main array both through a named getter and through getCars(), and
 * both return the very same array reference. Each data class except IntHolder writes its own
 * toString, which Lombok then leaves alone; object arrays print through Arrays.deepToString and
 * primitive arrays through Arrays.toString. The event subclasses at the end hand a type code to
 * F12021Event and fill its name and title in load, so their setters must run before load is
 * called. Two static helpers sort session type codes into a practice range and a qualifying range.
 */
package f1.telemetry;

import app.util.DriverNamesGame68;
import app.util.LapTimeFormatter;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.BlockingDeque;

@Data
@Accessors(chain = true)
public class F12021Message implements Serializable {

    private String sourceIpAddress;
    private int updateCountPlayerSessionHistory;
    private int updateCountWeatherForecast;
    /**
     * A field separate from PacketSessionData.spectatorCarIndex; setting either one leaves the
     * other unchanged.
     */
    private int spectatorCarIndex;
    private PacketHeader packetBase;
    private PacketMotionData motionData;
    private PacketSessionData sessionData;
    /**
     * lapData and prevLapData have the same type but are separate references. If one PacketLapData
     * object is assigned to both, a change made through one getter is visible through the other.
     */
    private PacketLapData lapData;
    private PacketLapData prevLapData;
    private PacketParticipantsData participantsData;
    private PacketCarSetupData carSetupData;
    private PacketCarTelemetryData carTelemetryData;
    private PacketCarStatusData carStatusData;
    private PacketFinalClassificationData finalClassificationData;
    private PacketLobbyInfoData lobbyInfoData;
    private PacketCarDamageData carDamageData;
    /**
     * Has the same name as the array field inside PlayersSessionHistoryData but sits one level up:
     * this holds the wrapper object, and the wrapper's getCars() returns the array.
     */
    private PlayersSessionHistoryData playersSessionHistoryData;
    /**
     * The events of the session, as F12021Event entries. The
     * generated equals, hashCode and the toString below all include this deque.
     */
    private BlockingDeque<F12021Event> eventsFifo;
    private long latestEventFrameIdentifier;
    private int numberOfStartLightsOn;
    /**
     * One declaration holds two longs. Lombok generates a getter and setter only for
     * lastStartLightsEventTime here, because lightsOutEventTime's pair is written by hand further
     * down and Lombok does not generate a method that already exists.
     */
    private long lastStartLightsEventTime, lightsOutEventTime;
    private int buttonStatus;
    /**
     * Because this is a boolean, Lombok names its getter isGotStartLightsInfoThisMessage rather
     * than get..., and toString calls it under that name.
     */
    private boolean gotStartLightsInfoThisMessage;

    /**
     * True only for the codes 1 to 4. Zero, negative values and anything above 4 give false. For
     * example, 4 is true here and false in isQualifyingSession, while 5 gives the reverse.
     */
    public static boolean isPracticeSession(int sessionType) {
        return sessionType == 1 || sessionType == 2 || sessionType == 3 || sessionType == 4;
    }

    /**
     * True only for the five codes 5 through 9, the block right after the practice range. Codes of
     * 10 and above, and 0, fall to default and return false. Since the two ranges do not overlap,
     * a code can satisfy at most one of the two helpers, and some codes satisfy neither.
     */
    public static boolean isQualifyingSession(int sessionType) {
        switch (sessionType) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
            default:
                return false;
        }
    }

    /**
     * One element of PacketLapData's array. The two lap times are longs, the two sector times are
     * ints, and the distances and safety-car delta are floats. Every field is private, so the only
     * access is through the Lombok accessors.
     */
    @Accessors(chain = true)
    @Data
    public static class LapData implements Serializable {
        private long lastLapTime;
        private long currentLapTime;
        private int sector1TimeInMS;
        private int sector2TimeInMS;
        private float lapDistance;
        private float totalDistance;
        private float safetyCarDelta;
        private int carPosition;
        private int currentLapNum;
        private int pitStatus;
        private int numPitStops;
        private int sector;
        /**
         * An int rather than a boolean, so getCurrentLapInvalid returns int. Callers compare it to
         * a value instead of testing it directly as a condition.
         */
        private int currentLapInvalid;
        private int penalties;
        private int warnings;
        private int numUnservedDriveThroughPens;
        private int numUnservedStopGoPens;
        private int gridPosition;
        private int driverStatus;
        private int resultStatus;
        private int pitLaneTimerActive;
        private int pitLaneTimeInLaneInMS;
        private int pitStopTimerInMS;
        private int pitStopShouldServePen;

        /**
         * Reads each value through its getter rather than the field. Each label carries an m_
         * prefix that the field names lack, so text parsed from the log must use these labels.
         */
        @Override
        public String toString() {
            return "F12021Message.LapData(m_lastLapTime=" + getLastLapTime() + ", m_currentLapTime=" + getCurrentLapTime()
                    + ", m_sector1TimeInMS=" + getSector1TimeInMS() + ", m_sector2TimeInMS=" + getSector2TimeInMS()
                    + ", m_lapDistance=" + getLapDistance() + ", m_totalDistance=" + getTotalDistance()
                    + ", m_safetyCarDelta=" + getSafetyCarDelta() + ", m_carPosition=" + getCarPosition()
                    + ", m_currentLapNum=" + getCurrentLapNum() + ", m_pitStatus=" + getPitStatus()
                    + ", m_numPitStops=" + getNumPitStops() + ", m_sector=" + getSector() + ", m_currentLapInvalid="
                    + getCurrentLapInvalid() + ", m_penalties=" + getPenalties() + ", m_warnings=" + getWarnings()
                    + ", m_numUnservedDriveThroughPens=" + getNumUnservedDriveThroughPens()
                    + ", m_numUnservedStopGoPens=" + getNumUnservedStopGoPens() + ", m_gridPosition=" + getGridPosition()
                    + ", m_driverStatus=" + getDriverStatus() + ", m_resultStatus=" + getResultStatus()
                    + ", m_pitLaneTimerActive=" + getPitLaneTimerActive() + ", m_pitLaneTimeInLaneInMS="
                    + getPitLaneTimeInLaneInMS() + ", m_pitStopTimerInMS=" + getPitStopTimerInMS()
                    + ", m_pitStopShouldServePen=" + getPitStopShouldServePen() + ")";
        }
    }

    @Accessors(chain = true)
    @Data
    public static class ParticipantData implements Serializable {
        private int aiControlled;
        private int driverId,
        networkId,
        teamId,
        myTeam,
        raceNumber,
        nationality;
        String name;
        private int yourTelemetry;
        private boolean hasName;

        /**
         * Compares aiControlled with exactly 1. Any other value, such as 0 or 2, counts as not an
         * AI driver.
         */
        public boolean isAiDriver(){
            return aiControlled ==1;
        }

        /**
         * All three checks must hold at once: aiControlled is 1, driverId is exactly 255, and
         * networkId is anything other than 255. For example, the values (1, 255, 4) pass, while
         * (1, 255, 255) fails on networkId and (0, 255, 4) fails on aiControlled.
         */
        public boolean isValidParticipant() {

            return aiControlled ==1 && driverId == 255 && networkId != 255;
        }

        @Override
        public String toString() {
            return "F12021Message.ParticipantData(m_aiControlled=" + getAiControlled() + ", m_driverId=" + getDriverId()
                    + ", m_networkId=" + getNetworkId() + ", m_teamId=" + getTeamId() + ", m_myTeam=" + getMyTeam()
                    + ", m_raceNumber=" + getRaceNumber() + ", m_nationality=" + getNationality() + ", m_name="
                    + getName() + ", m_yourTelemetry=" + getYourTelemetry() + ", hasName=" + isHasName() + ")";
        }
    }

    /**
     * Holds an array of PacketSessionHistoryData plus session-wide best times. The best-time
     * fields are stored next to the array, and nothing in this class recomputes them from the
     * array's contents, so a caller must keep the two in step.
     */
    @Accessors(chain = true)
    @Data
    public static class PlayersSessionHistoryData implements Serializable {
        int lastReceivedCarIdx;


        PacketSessionHistoryData[] playersSessionHistoryData;
        private long sessionBestLapTime;
        private int sessionBestLapSector1Time;
        private int sessionBestLapSector2Time;
        private int sessionBestLapSector3Time;
        private int sessionBestSector1Time;
        private int sessionBestSector2Time;
        private int sessionBestSector3Time;

        /**
         * Prints the session-best values first and the array last. The array goes through
         * deepToString, so each PacketSessionHistoryData prints with its own toString, and a null
         * array prints as null instead of throwing.
         */
        @Override
        public String toString() {
            return "F12021Message.PlayersSessionHistoryData(m_lastReceivedCarIdx=" + getLastReceivedCarIdx()
                    + ", mSessionBestLapTime=" + getSessionBestLapTime() + ", mSessionBestLapSector1Time="
                    + getSessionBestLapSector1Time() + ", mSessionBestLapSector2Time=" + getSessionBestLapSector2Time()
                    + ", mSessionBestLapSector3Time=" + getSessionBestLapSector3Time() + ", mSessionBestSector1Time="
                    + getSessionBestSector1Time() + ", mSessionBestSector2Time=" + getSessionBestSector2Time()
                    + ", mSessionBestSector3Time=" + getSessionBestSector3Time() + ", m_playersSessionHistoryData="
                    + Arrays.deepToString(getPlayersSessionHistoryData()) + ")";
        }

        /**
         * Returns the same reference as getPlayersSessionHistoryData, not a copy, so writing an
         * element through it changes this object's state.
         */
        public PacketSessionHistoryData[] getCars() {
            return playersSessionHistoryData;
        }
    }

    @Accessors(chain = true)
    @Getter
    @Setter
    public static class IntHolder implements Serializable {
        private int value;
    }

    @Accessors(chain = true)
    @Data
    public static class CarMotionData implements Serializable {
        private float worldPositionX;
        private float worldPositionY;
        private float worldPositionZ;
        private float worldVelocityX;
        private float worldVelocityY;
        private float worldVelocityZ;
        private float worldForwardDirX;
        private float worldForwardDirY;
        private float worldForwardDirZ;
        private float worldRightDirX;
        private float worldRightDirY;
        private float worldRightDirZ;
        private float gForceLateral;
        private float gForceLongitudinal;
        private float gForceVertical;
        private float yaw;
        private float pitch;
        private float roll;

        @Override
        public String toString() {
            return "F12021Message.CarMotionData(m_worldPositionX=" + getWorldPositionX() + ", m_worldPositionY="
                    + getWorldPositionY() + ", m_worldPositionZ=" + getWorldPositionZ() + ", m_worldVelocityX="
                    + getWorldVelocityX() + ", m_worldVelocityY=" + getWorldVelocityY() + ", m_worldVelocityZ="
                    + getWorldVelocityZ() + ", m_worldForwardDirX=" + getWorldForwardDirX() + ", m_worldForwardDirY="
                    + getWorldForwardDirY() + ", m_worldForwardDirZ=" + getWorldForwardDirZ() + ", m_worldRightDirX="
                    + getWorldRightDirX() + ", m_worldRightDirY=" + getWorldRightDirY() + ", m_worldRightDirZ="
                    + getWorldRightDirZ() + ", m_gForceLateral=" + getGForceLateral() + ", m_gForceLongitudinal="
                    + getGForceLongitudinal() + ", m_gForceVertical=" + getGForceVertical() + ", m_yaw=" + getYaw()
                    + ", m_pitch=" + getPitch() + ", m_roll=" + getRoll() + ")";
        }
    }

    /**
     * numPlayers is stored apart from lobbyPlayers.length, and nothing here ties the two together.
     * toString prints every element of the array whatever numPlayers says.
     */
    @Accessors(chain = true)
    @Data
    public static class PacketLobbyInfoData implements Serializable {
        int numPlayers;
        LobbyInfoData[] lobbyPlayers;

        @Override
        public String toString() {
            return "F12021Message.PacketLobbyInfoData(m_numPlayers=" + getNumPlayers() + ", m_lobbyPlayers="
                    + Arrays.deepToString(getLobbyPlayers()) + ")";
        }

        /**
         * Returns the same array reference as getLobbyPlayers.
         */
        public LobbyInfoData[] getCars() {
            return lobbyPlayers;
        }
    }

    @Accessors(chain = true)
    @Data
    public static class PacketCarDamageData implements Serializable {
        CarDamageData[] carDamageData;

        @Override
        public String toString() {
            return "F12021Message.PacketCarDamageData(m_carDamageData=" + Arrays.deepToString(getCarDamageData()) + ")";
        }

        /**
         * Returns the same array reference as getCarDamageData, so changes made through it change
         * this packet.
         */
        public CarDamageData[] getCars() {
            return carDamageData;
        }
    }

    @Accessors(chain = true)
    @Data
    public static class LobbyInfoData implements Serializable {
        int aiControlled,
        teamId,
        nationality;

        String name;
        int carNumber;
        int readyStatus;
        private boolean hasName;

        @Override
        public String toString() {
            return "F12021Message.LobbyInfoData(m_aiControlled=" + getAiControlled() + ", m_teamId=" + getTeamId()
                    + ", m_nationality=" + getNationality() + ", m_name=" + getName() + ", m_carNumber="
                    + getCarNumber() + ", m_readyStatus=" + getReadyStatus() + ", hasName=" + isHasName() + ")";
        }
    }

    /**
     * numCars and classificationData.length are independent. A loop that runs up to numCars throws
     * ArrayIndexOutOfBoundsException if numCars is larger than the array.
     */
    @Accessors(chain = true)
    @Data
    public static class PacketFinalClassificationData implements Serializable {
        int numCars;
        FinalClassificationData[] classificationData;

        @Override
        public String toString() {
            return "F12021Message.PacketFinalClassificationData(m_numCars=" + getNumCars() + ", m_classificationData="
                    + Arrays.deepToString(getClassificationData()) + ")";
        }

        /**
         * Returns the same reference as getClassificationData.
         */
        public FinalClassificationData[] getCars() {
            return classificationData;
        }
    }

    /**
     * One result row. bestLapTime is a long and totalRaceTime a double, while the positions,
     * points and counts are ints. numTyreStints sits beside the two stint arrays but is never
     * checked against their lengths.
     */
    @Accessors(chain = true)
    @Data
    public static class FinalClassificationData implements Serializable {
        int position,
        numLaps,
        gridPosition,
        points,
        numPitStops,
        resultStatus;

        long bestLapTime;
        double totalRaceTime;
        int penaltiesTime,
        numPenalties,
        numTyreStints;

        private int[] tyreStintsActual;
        private int[] tyreStintsVisual;

        @Override
        public String toString() {
            return "F12021Message.FinalClassificationData(m_position=" + getPosition() + ", m_numLaps=" + getNumLaps()
                    + ", m_gridPosition=" + getGridPosition() + ", m_points=" + getPoints() + ", m_numPitStops="
                    + getNumPitStops() + ", m_resultStatus=" + getResultStatus() + ", m_bestLapTime=" + getBestLapTime()
                    + ", m_totalRaceTime=" + getTotalRaceTime() + ", m_penaltiesTime=" + getPenaltiesTime()
                    + ", m_numPenalties=" + getNumPenalties() + ", m_numTyreStints=" + getNumTyreStints()
                    + ", m_tyreStintsActual=" + Arrays.toString(getTyreStintsActual()) + ", m_tyreStintsVisual="
                    + Arrays.toString(getTyreStintsVisual()) + ")";
        }
    }

    @Accessors(chain = true)
    @Data
    public static class CarStatusData implements Serializable {
        int tractionControl,
        antiLockBrakes,
        fuelMix,
        frontBrakeBias,
        pitLimiterStatus;

        private float fuelInTank;
        private float fuelCapacity;
        private float fuelRemainingLap;
        private int maxRPM,
        idleRPM,
        maxGears,
        drsAllowed,
        drsActivationDistance,
        tyreCompound,
        tyreVisualCompound,
        tyresAgeLaps,
        vehicleFiaFlags;
        /**
         * The ERS values are package-private floats, with one int mode between them. Their getters
         * follow the field names, for example getErsStoreEnergy and getErsHarvestedThisLapMGUK.
         */
        float ersStoreEnergy;
        int ersDeployMode;
        float ersHarvestedThisLapMGUK;
        float ersHarvestedThisLapMGUH;
        float ersDeployedThisLap;
        private int networkPaused;

        @Override
        public String toString() {
            return "F12021Message.CarStatusData(m_tractionControl=" + getTractionControl() + ", m_antiLockBrakes="
                    + getAntiLockBrakes() + ", m_fuelMix=" + getFuelMix() + ", m_frontBrakeBias=" + getFrontBrakeBias()
                    + ", m_pitLimiterStatus=" + getPitLimiterStatus() + ", m_fuelInTank=" + getFuelInTank()
                    + ", m_fuelCapacity=" + getFuelCapacity() + ", m_fuelRemainingLap=" + getFuelRemainingLap()
                    + ", m_maxRPM=" + getMaxRPM() + ", m_idleRPM=" + getIdleRPM() + ", m_maxGears=" + getMaxGears()
                    + ", m_drsAllowed=" + getDrsAllowed() + ", m_drsActivationDistance=" + getDrsActivationDistance()
                    + ", m_tyreCompound=" + getTyreCompound() + ", m_tyreVisualCompound=" + getTyreVisualCompound()
                    + ", m_tyresAgeLaps=" + getTyresAgeLaps() + ", m_vehicleFiaFlags=" + getVehicleFiaFlags()
                    + ", m_ersStoreEnergy=" + getErsStoreEnergy() + ", m_ersDeployMode=" + getErsDeployMode()
                    + ", m_ersHarvestedThisLapMGUK=" + getErsHarvestedThisLapMGUK() + ", m_ersHarvestedThisLapMGUH="
                    + getErsHarvestedThisLapMGUH() + ", m_ersDeployedThisLap=" + getErsDeployedThisLap()
                    + ", m_networkPaused=" + getNetworkPaused() + ")";
        }
    }

    /**
     * The tyre and brake values are arrays: tyresWear holds floats and the two damage arrays hold
     * ints. Every other value is a single int, and nothing here fixes how long the arrays are.
     */
    @Accessors(chain = true)
    @Data
    public static class CarDamageData implements Serializable {
        private float[] tyresWear;
        private int[] tyresDamage;
        private int[] brakesDamage;
        private int frontLeftWingDamage;
        private int frontRightWingDamage;
        private int rearWingDamage;
        private int floorDamage;
        private int diffuserDamage;
        private int sidepodDamage;
        private int drsFault;
        private int gearBoxDamage;
        private int engineDamage;
        private int engineMGUHWear;
        private int engineESWear;
        private int engineCEWear;
        private int engineICEWear;
        private int engineMGUKWear;
        private int engineTCWear;

        /**
         * Uses Arrays.toString for the three primitive arrays, so a null array prints as null
         * instead of throwing NullPointerException.
         */
        @Override
        public String toString() {
            return "F12021Message.CarDamageData(m_tyresWear=" + Arrays.toString(getTyresWear()) + ", m_tyresDamage="
                    + Arrays.toString(getTyresDamage()) + ", m_brakesDamage=" + Arrays.toString(getBrakesDamage())
                    + ", m_frontLeftWingDamage=" + getFrontLeftWingDamage() + ", m_frontRightWingDamage="
                    + getFrontRightWingDamage() + ", m_rearWingDamage=" + getRearWingDamage() + ", m_floorDamage="
                    + getFloorDamage() + ", m_diffuserDamage=" + getDiffuserDamage() + ", m_sidepodDamage="
                    + getSidepodDamage() + ", m_drsFault=" + getDrsFault() + ", m_gearBoxDamage=" + getGearBoxDamage()
                    + ", m_engineDamage=" + getEngineDamage() + ", m_engineMGUHWear=" + getEngineMGUHWear()
                    + ", m_engineESWear=" + getEngineESWear() + ", m_engineCEWear=" + getEngineCEWear()
                    + ", m_engineICEWear=" + getEngineICEWear() + ", m_engineMGUKWear=" + getEngineMGUKWear()
                    + ", m_engineTCWear=" + getEngineTCWear() + ")";
        }
    }

    /**
     * Several fields share one declaration, and each still gets its own getter and chained setter.
     * The six arrays print through Arrays.toString, while throttle, steer and brake stay floats
     * and the other single values are ints.
     */
    @Accessors(chain = true)
    @Data
    public static class CarTelemetryData implements Serializable {
        private int speed;
        private float throttle, steer, brake;
        private int clutch, gear, engineRPM, drs, revLightsPercent, revLightsBitValue;
        private int[] brakesTemperature;
        private int[] tyresSurfaceTemperature, tyresInnerTemperature;
        private int engineTemperature;
        private float[] tyresPressure;
        private int[] surfaceType;

        @Override
        public String toString() {
            return "F12021Message.CarTelemetryData(m_speed=" + getSpeed() + ", m_throttle=" + getThrottle()
                    + ", m_steer=" + getSteer() + ", m_brake=" + getBrake() + ", m_clutch=" + getClutch() + ", m_gear="
                    + getGear() + ", m_engineRPM=" + getEngineRPM() + ", m_drs=" + getDrs() + ", m_revLightsPercent="
                    + getRevLightsPercent() + ", m_revLightsBitValue=" + getRevLightsBitValue()
                    + ", m_brakesTemperature=" + Arrays.toString(getBrakesTemperature())
                    + ", m_tyresSurfaceTemperature=" + Arrays.toString(getTyresSurfaceTemperature())
                    + ", m_tyresInnerTemperature=" + Arrays.toString(getTyresInnerTemperature())
                    + ", m_engineTemperature=" + getEngineTemperature() + ", m_tyresPressure="
                    + Arrays.toString(getTyresPressure()) + ", m_surfaceType=" + Arrays.toString(getSurfaceType()) + ")";
        }
    }

    @Accessors(chain = true)
    @Data
    public static class CarSetupData implements Serializable {
        private int frontWing, rearWing;
        private int onThrottle, offThrottle;
        private float frontCamber, rearCamber, frontToe, rearToe;
        private int frontSuspension, rearSuspension, frontAntiRollBar, rearAntiRollBar,
        frontSuspensionHeight, rearSuspensionHeight, brakePressure, brakeBias;
        private float rearLeftTyrePressure, rearRightTyrePressure, frontLeftTyrePressure,
        frontRightTyrePressure;
        int ballast;
        float fuelLoad;

        @Override
        public String toString() {
            return "F12021Message.CarSetupData(m_frontWing=" + getFrontWing() + ", m_rearWing=" + getRearWing()
                    + ", m_onThrottle=" + getOnThrottle() + ", m_offThrottle=" + getOffThrottle() + ", m_frontCamber="
                    + getFrontCamber() + ", m_rearCamber=" + getRearCamber() + ", m_frontToe=" + getFrontToe()
                    + ", m_rearToe=" + getRearToe() + ", m_frontSuspension=" + getFrontSuspension()
                    + ", m_rearSuspension=" + getRearSuspension() + ", m_frontAntiRollBar=" + getFrontAntiRollBar()
                    + ", m_rearAntiRollBar=" + getRearAntiRollBar() + ", m_frontSuspensionHeight="
                    + getFrontSuspensionHeight() + ", m_rearSuspensionHeight=" + getRearSuspensionHeight()
                    + ", m_brakePressure=" + getBrakePressure() + ", m_brakeBias=" + getBrakeBias()
                    + ", m_rearLeftTyrePressure=" + getRearLeftTyrePressure() + ", m_rearRightTyrePressure="
                    + getRearRightTyrePressure() + ", m_frontLeftTyrePressure=" + getFrontLeftTyrePressure()
                    + ", m_frontRightTyrePressure=" + getFrontRightTyrePressure() + ", m_ballast=" + getBallast()
                    + ", m_fuelLoad=" + getFuelLoad() + ")";
        }
    }

    /**
     * Besides the car array it carries three values that apply to the whole packet rather than to
     * one array element.
     */
    @Accessors(chain = true)
    @Data
    public static class PacketCarTelemetryData implements Serializable {
        CarTelemetryData[] carTelemetryData;
        private int mfdPanelIndex;
        private int mfdPanelIndexSecondaryPlayer;
        private int suggestedGear;

        @Override
        public String toString() {
            return "F12021Message.PacketCarTelemetryData(m_carTelemetryData=" + Arrays.deepToString(getCarTelemetryData())
                    + ", m_mfdPanelIndex=" + getMfdPanelIndex() + ", m_mfdPanelIndexSecondaryPlayer="
                    + getMfdPanelIndexSecondaryPlayer() + ", m_suggestedGear=" + getSuggestedGear() + ")";
        }

        /**
         * Returns the same reference as getCarTelemetryData.
         */
        public CarTelemetryData[] getCars() {
            return carTelemetryData;
        }
    }

    /**
     * A wrapper around a single status array.
     */
    @Accessors(chain = true)
    @Data
    public static class PacketCarStatusData implements Serializable {
        CarStatusData[] carStatusData;

        @Override
        public String toString() {
            return "F12021Message.PacketCarStatusData(m_carStatusData=" + Arrays.deepToString(getCarStatusData()) + ")";
        }

        /**
         * Returns the same reference as getCarStatusData, not a copy.
         */
        public CarStatusData[] getCars() {
            return carStatusData;
        }
    }

    /**
     * The array field is named carSetups, so its Lombok getter is getCarSetups, and getCars below
     * returns the same reference.
     */
    @Accessors(chain = true)
    @Data
    public static class PacketCarSetupData implements Serializable {
        CarSetupData[] carSetups;

        @Override
        public String toString() {
            return "F12021Message.PacketCarSetupData(m_carSetups=" + Arrays.deepToString(getCarSetups()) + ")";
        }

        public CarSetupData[] getCars() {
            return carSetups;
        }
    }

    /**
     * numActiveCars is a separate count. toString and getCars ignore it and work on the whole
     * participants array.
     */
    @Accessors(chain = true)
    @Data
    public static class PacketParticipantsData implements Serializable {
        int numActiveCars;
        ParticipantData[] participants;

        @Override
        public String toString() {
            return "F12021Message.PacketParticipantsData(m_numActiveCars=" + getNumActiveCars() + ", m_participants="
                    + Arrays.deepToString(getParticipants()) + ")";
        }

        /**
         * Returns the same reference as getParticipants.
         */
        public ParticipantData[] getCars() {
            return participants;
        }
    }


    /**
     * Holds values for the whole session. numMarshalZones and numWeatherForecastSamples are counts
     * stored next to their arrays, and toString prints the arrays in full whatever those counts
     * say. The three link identifiers are longs, and everything else is an int.
     */
    @Accessors(chain = true)
    @Data
    public static class PacketSessionData implements Serializable {
        int weather,
        trackTemperature,
        airTemperature,
        totalLaps,
        trackLength,
        sessionType,
        trackId,
        formula,
        sessionTimeLeft,
        sessionDuration,
        pitSpeedLimit,
        gamePaused,
        spectating,
        spectatorCarIndex,
        sliProNativeSupport,
        numMarshalZones;
        private MarshalZone[] marshalZones;
        int safetyCarStatus;
        int networkGame,
        numWeatherForecastSamples;
        private WeatherForecastSample[] weatherForecastSamples;
        private int forecastAccuracy,
        aiDifficulty;
        private long seasonLinkIdentifier,
        weekendLinkIdentifier,
        sessionLinkIdentifier;
        private int pitStopWindowIdealLap,
        pitStopWindowLatestLap,
        pitStopRejoinPosition,
        steeringAssist, brakingAssist, gearboxAssist, pitAssist,
        pitReleaseAssist,
        ersAssist,
        drsAssist,
        dynamicRacingLine,
        dynamicRacingLineType;

        /**
         * Some labels differ from the getter names: getSpectating prints as m_isSpectating,
         * getErsAssist as m_ERSAssist and getDrsAssist as m_DRSAssist. Anything that parses this
         * text must match the labels as written.
         */
        @Override
        public String toString() {
            return "F12021Message.PacketSessionData(m_weather=" + getWeather() + ", m_trackTemperature="
                    + getTrackTemperature() + ", m_airTemperature=" + getAirTemperature() + ", m_totalLaps="
                    + getTotalLaps() + ", m_trackLength=" + getTrackLength() + ", m_sessionType=" + getSessionType()
                    + ", m_trackId=" + getTrackId() + ", m_formula=" + getFormula() + ", m_sessionTimeLeft="
                    + getSessionTimeLeft() + ", m_sessionDuration=" + getSessionDuration() + ", m_pitSpeedLimit="
                    + getPitSpeedLimit() + ", m_gamePaused=" + getGamePaused() + ", m_isSpectating=" + getSpectating()
                    + ", m_spectatorCarIndex=" + getSpectatorCarIndex() + ", m_sliProNativeSupport="
                    + getSliProNativeSupport() + ", m_numMarshalZones=" + getNumMarshalZones() + ", m_marshalZones="
                    + Arrays.deepToString(getMarshalZones()) + ", m_safetyCarStatus=" + getSafetyCarStatus()
                    + ", m_networkGame=" + getNetworkGame() + ", m_numWeatherForecastSamples="
                    + getNumWeatherForecastSamples() + ", m_weatherForecastSamples="
                    + Arrays.deepToString(getWeatherForecastSamples()) + ", m_forecastAccuracy=" + getForecastAccuracy()
                    + ", m_aiDifficulty=" + getAiDifficulty() + ", m_seasonLinkIdentifier=" + getSeasonLinkIdentifier()
                    + ", m_weekendLinkIdentifier=" + getWeekendLinkIdentifier() + ", m_sessionLinkIdentifier="
                    + getSessionLinkIdentifier() + ", m_pitStopWindowIdealLap=" + getPitStopWindowIdealLap()
                    + ", m_pitStopWindowLatestLap=" + getPitStopWindowLatestLap() + ", m_pitStopRejoinPosition="
                    + getPitStopRejoinPosition() + ", m_steeringAssist=" + getSteeringAssist() + ", m_brakingAssist="
                    + getBrakingAssist() + ", m_gearboxAssist=" + getGearboxAssist() + ", m_pitAssist=" + getPitAssist()
                    + ", m_pitReleaseAssist=" + getPitReleaseAssist() + ", m_ERSAssist=" + getErsAssist()
                    + ", m_DRSAssist=" + getDrsAssist() + ", m_dynamicRacingLine=" + getDynamicRacingLine()
                    + ", m_dynamicRacingLineType=" + getDynamicRacingLineType() + ")";
        }
    }

    /**
     * One forecast entry. It carries its own sessionType, which can be passed to isPracticeSession
     * or isQualifyingSession just like the session's own code.
     */
    @Accessors(chain = true)
    @Data
    public static class WeatherForecastSample implements Serializable {
        int sessionType;
        int timeOffset;
        int weather;
        int trackTemperature;
        int trackTemperatureChange;
        int airTemperature;
        int airTemperatureChange;
        int rainPercentage;

        @Override
        public String toString() {
            return "F12021Message.WeatherForecastSample(m_sessionType=" + getSessionType() + ", m_timeOffset="
                    + getTimeOffset() + ", m_weather=" + getWeather() + ", m_trackTemperature=" + getTrackTemperature()
                    + ", m_trackTemperatureChange=" + getTrackTemperatureChange() + ", m_airTemperature="
                    + getAirTemperature() + ", m_airTemperatureChange=" + getAirTemperatureChange()
                    + ", m_rainPercentage=" + getRainPercentage() + ")";
        }
    }

    @Accessors(chain = true)
    @Data
    public static class MarshalZone implements Serializable {
        float zoneStart;

        int zoneFlag;

        @Override
        public String toString() {
            return "F12021Message.MarshalZone(m_zoneStart=" + getZoneStart() + ", m_zoneFlag=" + getZoneFlag() + ")";
        }
    }

    /**
     * Combines the carMotionData array with per-wheel float arrays and single float values. The
     * arrays are declared with brackets after each name, which Java treats the same as float[].
     */
    @Accessors(chain = true)
    @Data
    public static class PacketMotionData implements Serializable {
        CarMotionData[] carMotionData;
        private float
        suspensionPosition[],
        suspensionVelocity[],
        suspensionAcceleration[],
        wheelSpeed[],
        wheelSlip[];
        private float localVelocityX,
        localVelocityY,
        localVelocityZ,
        angularVelocityX,
        angularVelocityY,
        angularVelocityZ,
        angularAccelerationX,
        angularAccelerationY,
        angularAccelerationZ,
        frontWheelsAngle;

        /**
         * The wheel-slip label is printed as m_WheelSlip with a capital W, unlike its neighbours.
         * The five float arrays go through Arrays.toString and the motion array through
         * deepToString.
         */
        @Override
        public String toString() {
            return "F12021Message.PacketMotionData(m_carMotionData=" + Arrays.deepToString(getCarMotionData())
                    + ", m_suspensionPosition=" + Arrays.toString(getSuspensionPosition()) + ", m_suspensionVelocity="
                    + Arrays.toString(getSuspensionVelocity()) + ", m_suspensionAcceleration="
                    + Arrays.toString(getSuspensionAcceleration()) + ", m_wheelSpeed="
                    + Arrays.toString(getWheelSpeed()) + ", m_WheelSlip=" + Arrays.toString(getWheelSlip())
                    + ", m_localVelocityX=" + getLocalVelocityX() + ", m_localVelocityY=" + getLocalVelocityY()
                    + ", m_localVelocityZ=" + getLocalVelocityZ() + ", m_angularVelocityX=" + getAngularVelocityX()
                    + ", m_angularVelocityY=" + getAngularVelocityY() + ", m_angularVelocityZ=" + getAngularVelocityZ()
                    + ", m_angularAccelerationX=" + getAngularAccelerationX() + ", m_angularAccelerationY="
                    + getAngularAccelerationY() + ", m_angularAccelerationZ=" + getAngularAccelerationZ()
                    + ", m_frontWheelsAngle=" + getFrontWheelsAngle() + ")";
        }

        /**
         * Returns the same reference as getCarMotionData.
         */
        public CarMotionData[] getCars() {
            return carMotionData;
        }
    }

    /**
     * A wrapper around one LapData array. This is the type of both lapData and prevLapData in the
     * outer message.
     */
    @Accessors(chain = true)
    @Data
    public static class PacketLapData implements Serializable {
        LapData[] lapData;

        @Override
        public String toString() {
            return "F12021Message.PacketLapData(m_lapData=" + Arrays.deepToString(getLapData()) + ")";
        }

        /**
         * Returns the same reference as getLapData, so an edit through either getter is seen by
         * both.
         */
        public LapData[] getCars() {
            return lapData;
        }
    }

    /**
     * sessionUID and frameIdentifier are longs and sessionTime a float. The other header values
     * are ints.
     */
    @Accessors(chain = true)
    @Data
    public static class PacketHeader implements Serializable {
        private int packetFormat;
        private int gameMajorVersion;
        private int gameMinorVersion;
        private int packetVersion;
        private int packetId;
        private long sessionUID;
        private float sessionTime;
        private long frameIdentifier;
        private int playerCarIndex;
        private int secondaryPlayerCarIndex;

        /**
         * The first label is mPacketFormat, with no underscore, unlike the m_ labels that follow.
         */
        @Override
        public String toString() {
            return "F12021Message.PacketHeader(mPacketFormat=" + getPacketFormat() + ", m_gameMajorVersion="
                    + getGameMajorVersion() + ", m_gameMinorVersion=" + getGameMinorVersion() + ", m_packetVersion="
                    + getPacketVersion() + ", m_packetId=" + getPacketId() + ", m_sessionUID=" + getSessionUID()
                    + ", m_sessionTime=" + getSessionTime() + ", m_frameIdentifier=" + getFrameIdentifier()
                    + ", m_playerCarIndex=" + getPlayerCarIndex() + ", m_secondaryPlayerCarIndex="
                    + getSecondaryPlayerCarIndex() + ")";
        }
    }

    /**
     * Calls each slot's getter, so every nested toString runs and one message prints as its whole
     * tree; null slots print as null. The event deque prints through its own toString, and several
     * labels add an m prefix that the field names do not have.
     */
    @Override
    public String toString() {
        return "F12021Message(sourceIpAddress=" +
                getSourceIpAddress() + ", updateCountPlayerSessionHistory=" +
                getUpdateCountPlayerSessionHistory() + ", updateCountWeatherForecast=" +
                getUpdateCountWeatherForecast() + ", spectatorCarIndex=" +
                getSpectatorCarIndex() + ", packetBase=" +
                getPacketBase() + ", motionData=" +
                getMotionData() + ", sessionData=" +
                getSessionData() + ", lapData=" +
                getLapData() + ", prevLapData=" +
                getPrevLapData() + ", participantsData=" + getParticipantsData() + ", carSetupData="
                + getCarSetupData() + ", carTelemetryData=" + getCarTelemetryData() + ", carStatusData=" +
                getCarStatusData() + ", finalClassificationData=" + getFinalClassificationData() +
                ", lobbyInfoData=" + getLobbyInfoData() + ", carDamageData=" + getCarDamageData() + ", playersSessionHistoryData="
                + getPlayersSessionHistoryData() +
                ", eventsFifo=" + getEventsFifo() + ", mLatestEventFrameIdentifier=" +
                getLatestEventFrameIdentifier() + ", mNumberOfStartLightsOn=" + getNumberOfStartLightsOn() +
                ", mLastStartLightsEventTime=" +
                getLastStartLightsEventTime() + ", mLightsOutEventTime=" +
                getLightsOutEventTime() + ", m_buttonStatus=" +
                getButtonStatus()
                + ", gotStartLightsInfoThisMessage=" +
                isGotStartLightsInfoThisMessage() + ")";
    }

    /**
     * A hand-written chained setter, so Lombok generates none for this field. It returns this so
     * that it can be chained like the generated setters.
     */
    public F12021Message setLightsOutEventTime(long lightsOutEventTime) {
        this.lightsOutEventTime = lightsOutEventTime;
        return this;
    }

    public long getLightsOutEventTime() {
        return lightsOutEventTime;
    }


    /**
     * The only event whose type code comes from the caller. name and title are assigned after
     * super returns, so once construction ends they hold the constructor arguments.
     */
    public static class TextEvent extends F12021Event implements Serializable {
        public TextEvent(int type, F12021Message packet, String name, String title) {
            super(type, packet);
            this.name = name;
            this.title = title;
        }

        /**
         * Does nothing, so calling load keeps the name and title given to the constructor.
         */
        @Override
        public void load(F12021Message packet) {

        }
    }

    @Accessors(chain = true)
    @Setter
    public static class StopGoPenaltyEvent extends F12021Event implements Serializable {
        private int carIndex;

        public StopGoPenaltyEvent(F12021Message packet) {
            super(15, packet); // event type
        }

        /**
         * name always gets the same fixed text. title is resolved from carIndex, which is still 0
         * if setCarIndex was never called, so the label would then be built for index 0.
         */
        @Override
        public void load(F12021Message packet) {
            String prefix = "Stop Go Penalty served";
            name = prefix;
            title = DriverNamesGame68.getDriverLabel(packet, carIndex);
        }

    }

    /**
     * Works like StopGoPenaltyEvent with type 14 and a different fixed name. setCarIndex must run
     * before load.
     */
    @Accessors(chain = true)
    @Setter
    public static class DriveThroughPenaltyEvent extends F12021Event implements Serializable {
        private int carIndex;

        public DriveThroughPenaltyEvent(F12021Message packet) {
            super(14, packet); // event type
        }

        /**
         * Builds the title from carIndex against the message passed in, not against the message
         * given to the constructor, so both should normally be the same object.
         */
        @Override
        public void load(F12021Message packet) {
            String prefix = "Drive Through Penalty served";
            name = prefix;
            title = DriverNamesGame68.getDriverLabel(packet, carIndex);
        }
    }

    /**
     * Seven int fields, each with a chained setter and no getter. The three that load reads must
     * be set first.
     */
    @Accessors(chain = true)
    @Setter
    public static class PenaltyEvent extends F12021Event implements Serializable {
        private int penaltyType;
        private int infringementType;
        private int carIndex,
            otherCarIndex,
            duration,
        lapNumber,
        placesGained;

        /**
         * Type code 10 is fixed here, and all penalty details arrive later through the setters.
         */
        public PenaltyEvent(F12021Message packet) {
            super(10, packet); // event type
        }

        @Override
        public void load(F12021Message packet) {
            // The name comes from penaltyType, infringementType and lapNumber. The title comes
            // from the carIndex and otherCarIndex pair, so all five must be set before load.
            String prefix = DriverNamesGame68.getPenaltyLabel(penaltyType, infringementType, lapNumber);
            name = prefix;
            title = DriverNamesGame68.getDriverPairLabel(packet, carIndex, otherCarIndex);
        }
    }

    /**
     * Stores only carIndex. The text is built in load from what findDriver returns.
     */
    @Accessors(chain = true)
    @Setter
    public static class RaceWinnerEvent extends F12021Event implements Serializable {

        private int carIndex;

        public RaceWinnerEvent(F12021Message packet) {

            super(9, packet); // event type
        }

        /**
         * Only name is set, and only when findDriver returns a non-null result. When the result is
         * null, name keeps whatever value it had before, and load never assigns title.
         */
        @Override
        public void load(F12021Message packet) {

            DriverNamesGame68.DriverResult driverResult = DriverNamesGame68.findDriver(packet, carIndex);

            if (driverResult != null)
                name = "Racewinner: " + driverResult.getName() + " (Car " + driverResult.getCarNumber() + ")";

        }
    }

    /**
     * Fixed type code 7. load sets the same fixed name every time and a driver label for carIndex
     * as the title.
     */
    @Accessors(chain = true)
    @Setter
    public static class TeamMateInPitsEvent extends F12021Event implements Serializable {

        private int carIndex;

        public TeamMateInPitsEvent(F12021Message packet) {

            super(7, packet); // event type
        }

        /**
         * Unlike the winner and retirement events, this writes name and title unconditionally,
         * using the same label call as the penalty-served events.
         */
        @Override
        public void load(F12021Message packet) {

            String prefix = "Your Team Mate has entered the pits";
            name = prefix;
            title = DriverNamesGame68.getDriverLabel(packet, carIndex);
        }
    }

    /**
     * Fixed type code 4, with only carIndex settable through a chained setter.
     */
    @Accessors(chain = true)
    @Setter
    public static class CarRetiredEvent extends F12021Event implements Serializable {

        private int carIndex;

        public CarRetiredEvent(F12021Message packet) {
            super(4, packet); // event type
        }

        /**
         * Like RaceWinnerEvent, this writes name only when the lookup returns non-null and never
         * touches title. The text puts the car number first and the driver name in parentheses.
         */
        @Override
        public void load(F12021Message packet) {

            DriverNamesGame68.DriverResult driverResult = DriverNamesGame68.findDriver(packet, carIndex);

            if (driverResult != null) {

                name = "Car " + driverResult.getCarNumber() + " (" + driverResult.getName() + ") has retired";
            }
        }

    }

    /**
     * lapTime is a float and goes straight to LapTimeFormatter.
     */
    @Accessors(chain = true)
    @Setter
    public static class FastestLapEvent extends F12021Event implements Serializable {

        private float lapTime;

        private int carIndex;

        public FastestLapEvent(F12021Message packet) {
            super(3, packet); // event type
        }

        /**
         * The fixed arguments 3, true and getFormatOption(68) are the same for every instance, so
         * every fastest-lap name is formatted the same way. Only lapTime and carIndex vary between
         * events.
         */
        @Override
        public void load(F12021Message packet) {
            String prefix = "New Fastest Lap Time: " +
                    LapTimeFormatter.formatTime(lapTime, 3, true, LapTimeFormatter.getFormatOption(68));
            name = prefix;
            title = DriverNamesGame68.getDriverLabel(packet, carIndex);
        }

    }

    /**
     * One car's history: lap and tyre-stint arrays plus its best times. hasAnyData, complete and
     * hasBestTimeData are plain booleans set from outside; nothing in this class derives them from
     * the arrays. Because complete is a boolean, Lombok names its getter isComplete.
     */
    @Accessors(chain = true)
    @Data
    public static class PacketSessionHistoryData implements Serializable {
        int
                carIdx,
                numLaps,
        numTyreStints,
        bestLapTimeLapNum,
        bestSector1LapNum,
        bestSector2LapNum,
        bestSector3LapNum;
        LapHistoryData[] lapHistoryData;

        TyreStintsHistoryData [] tyreStintsHistoryData;
        boolean hasAnyData;
        boolean complete;
        boolean hasBestTimeData;
        long bestLapTime;
        int bestLapSector1Time;
        int bestLapSector2Time;
        int bestLapSector3Time;
        int bestSector1Time;
        int bestSector2Time;
        int bestSector3Time;

        /**
         * Prints the lap numbers, then both arrays through deepToString, then the flags and best
         * times. A null array prints as null.
         */
        @Override
        public String toString() {
            return "F12021Message.PacketSessionHistoryData(m_carIdx=" + getCarIdx() + ", m_numLaps=" + getNumLaps()
                    + ", m_numTyreStints=" + getNumTyreStints() + ", m_bestLapTimeLapNum=" + getBestLapTimeLapNum()
                    + ", m_bestSector1LapNum=" + getBestSector1LapNum() + ", m_bestSector2LapNum="
                    + getBestSector2LapNum() + ", m_bestSector3LapNum=" + getBestSector3LapNum() + ", m_lapHistoryData="
                    + Arrays.deepToString(getLapHistoryData()) + ", m_tyreStintsHistoryData="
                    + Arrays.deepToString(getTyreStintsHistoryData()) + ", hasAnyData=" + isHasAnyData()
                    + ", isComplete=" + isComplete() + ", hasBestTimeData=" + isHasBestTimeData() + ", mBestLapTime="
                    + getBestLapTime() + ", mBestLapSector1Time=" + getBestLapSector1Time() + ", mBestLapSector2Time="
                    + getBestLapSector2Time() + ", mBestLapSector3Time=" + getBestLapSector3Time()
                    + ", mBestSector1Time=" + getBestSector1Time() + ", mBestSector2Time=" + getBestSector2Time()
                    + ", mBestSector3Time=" + getBestSector3Time() + ")";
        }

        /**
         * Returns lapHistoryData, the same reference as getLapHistoryData, so for this type the
         * elements are LapHistoryData entries. tyreStintsHistoryData can be reached only through
         * its own getter.
         */
        public LapHistoryData[] getCars() {
            return lapHistoryData;
        }
    }


    @Accessors(chain = true)
    @Data
    public static class LapHistoryData implements Serializable {
        long lapTimeInMS;
        int sector1TimeInMS;
        int sector2TimeInMS;
        int sector3TimeInMS;
        int lapValidBitFlags;

        @Override
        public String toString() {
            return "F12021Message.LapHistoryData(m_lapTimeInMS=" + getLapTimeInMS() + ", m_sector1TimeInMS="
                    + getSector1TimeInMS() + ", m_sector2TimeInMS=" + getSector2TimeInMS() + ", m_sector3TimeInMS="
                    + getSector3TimeInMS() + ", m_lapValidBitFlags=" + getLapValidBitFlags() + ")";
        }
    }

    @Accessors(chain = true)
    @Data
    public static class TyreStintsHistoryData implements Serializable {
        int endLap;
        int tyreActualCompound;
        int tyreVisualCompound;

        @Override
        public String toString() {
            return "F12021Message.TyreStintsHistoryData(m_endLap=" + getEndLap() + ", m_tyreActualCompound="
                    + getTyreActualCompound() + ", m_tyreVisualCompound=" + getTyreVisualCompound() + ")";
        }
    }
}
