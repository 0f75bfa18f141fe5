/*
 * Holds decoded game telemetry as one mutable, serializable object: a header, one nested section
 * per kind of data, and small Lombok beans whose setters return this so values can be chained.
 * Several sections add getter aliases that return an existing field under a second name, so
 * callers can read either name. Static helpers sort session type numbers into practice and
 * qualifying and turn a car index into a driver name from the participants section. The nested
 * events extend F124Event, whose constructor calls load with this message; CarEvent keeps that
 * message so a later setCarIndex can resolve the driver name.
 */
package f1.telemetry;

import java.io.Serializable;
import java.util.concurrent.BlockingDeque;

import lombok.Data;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * The 2024 packet format, filled part by part by F124PacketParser: each packet id overwrites only its
 * own section, so one message holds the latest of every section. Arrays hold 22 cars.
 */
@Data
@Accessors(chain = true)
public class F124Message implements Serializable {
    public PacketTimeTrial timeTrial;
    public int updateCountSessionHistory;
    public String sourceIpAddress;
    public int updateCountPlayerSessionHistory;
    public int updateCountWeatherForecast;
    public int spectatorCarIndex;
    /**
     * The F124Event constructor reads session time, frame identifier and session UID from here, so
     * this header must be set before any event is built from the message, or that constructor
     * fails with a null dereference.
     */
    public PacketHeader packetBase;
    public PacketMotionData motionData;
    public PacketSessionData sessionData;
    public PacketLapData lapData;
    public PacketLapData prevLapData;
    /**
     * driverName reads names from this section; while it is null, every car event title falls back
     * to the "Car n" form.
     */
    public PacketParticipantsData participantsData;
    public PacketCarSetupData carSetupData;
    public PacketCarTelemetryData carTelemetryData;
    public PacketCarStatusData carStatusData;
    public PacketFinalClassificationData finalClassificationData;
    public PacketLobbyInfoData lobbyInfoData;
    public PacketCarDamageData carDamageData;
    public PlayersSessionHistoryData playersSessionHistoryData;
    public PlayersTyreSetData playersTyreSetData;
    public PacketMotionEx motionEx;
    /**
     * Typed as a BlockingDeque, so events can be passed between threads; it has no initializer, so
     * it stays null until something assigns a deque.
     */
    public BlockingDeque<F124Event> eventsFifo;
    public long latestEventFrameIdentifier;
    public int numberOfStartLightsOn;
    public long lastStartLightsEventTime;
    public long lightsOutEventTime;
    public int buttonStatus;
    /**
     * A plain boolean with no initializer, so it starts false in each new message.
     */
    public boolean gotStartLightsInfoThisMessage;


    @Data
    @Accessors(chain = true)
    public static class CarDamageData implements Serializable {
        public int engineTCWear;
        public int engineMGUKWear;
        public int engineICEWear;
        public int engineCEWear;
        public int engineESWear;
        public int engineMGUHWear;
        public int gearBoxDamage;
        /**
         * The array fields here have no initializer and stay null until assigned; nothing in this
         * class sizes them.
         */
        public float[] tyresWear;
        public int[] tyresDamage;
        public int[] brakesDamage;
        public int frontLeftWingDamage;
        public int frontRightWingDamage;
        public int rearWingDamage;
        public int floorDamage;
        public int diffuserDamage;
        public int sidepodDamage;
        public int drsFault;
        public int ersFault;
        public int engineDamage;
        public int engineBlown;
        public int engineSeized;
    }

    @Data
    @Accessors(chain = true)
    public static class CarSetupData implements Serializable {
        public int ballast;
        public int engineBraking;
        public int frontWing;
        public int rearWing;
        public int onThrottle;
        public int offThrottle;
        public float frontCamber;
        public float rearCamber;
        public float frontToe;
        public float rearToe;
        public int frontSuspension;
        public int rearSuspension;
        public int frontAntiRollBar;
        public int rearAntiRollBar;
        public int frontSuspensionHeight;
        public int rearSuspensionHeight;
        public int brakePressure;
        public int brakeBias;
        public float rearLeftTyrePressure;
        public float rearRightTyrePressure;
        public float frontLeftTyrePressure;
        public float frontRightTyrePressure;
        public float fuelLoad;

        // Read under the names the mappers use.
        public int getDifferential() {
            // Returns the on-throttle value, so getDifferential and the generated getOnThrottle
            // always give the same number.
            return onThrottle;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class CarMotionData implements Serializable {
        public float roll;
        public float pitch;
        public float yaw;
        public float gForceVertical;
        public float gForceLongitudinal;
        public float gForceLateral;
        public float worldRightDirZ;
        public float worldRightDirY;
        public float worldRightDirX;
        public float worldForwardDirZ;
        public float worldForwardDirY;
        public float worldForwardDirX;
        public float worldVelocityZ;
        public float worldVelocityY;
        public float worldVelocityX;
        public float worldPositionZ;
        public float worldPositionY;
        public float worldPositionX;
    }

    /**
     * Flag fields here are ints, as decoded, and the explicit boolean methods below turn them into
     * booleans.
     */
    @Data
    @Accessors(chain = true)
    public static class ParticipantData implements Serializable {
        public int techLevel;
        public int raceNumber;
        public int aiControlled;
        public int driverId;
        public int networkId;
        public int teamId;
        public int myTeam;
        public int carNumber;
        public int nationality;
        public String name;
        public int yourTelemetry;
        public int showOnlineNames;
        public int platform;
        public boolean hasName;

        // Read under the names the mappers use.
        public boolean isAiControlled() {
            // Only the exact value 1 counts as true; 0, 2 or any other number gives false. Lombok
            // still generates getAiControlled, which returns the raw int.
            return aiControlled == 1;
        }
        public boolean isNameVisible() {
            // Same rule as isAiControlled: showOnlineNames must be exactly 1 for the name to count
            // as visible.
            return showOnlineNames == 1;
        }
        public int getDisplayNumber() {
            // Returns raceNumber, not carNumber; the two are separate fields and may hold
            // different values.
            return raceNumber;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class PacketSessionData implements Serializable {
        public float sector3LapDistanceStart;
        public float sector2LapDistanceStart;
        /**
         * The array fields in this section have no initializer, so weekendStructure, marshalZones
         * and weatherForecastSamples stay null until assigned.
         */
        public int[] weekendStructure;
        public int numSessionsInWeekend;
        public int affectsLicenceLevelMP;
        public int affectsLicenceLevelSolo;
        public int redFlags;
        public int formationLapExperience;
        public int formationLap;
        public int safetyCarExperience;
        public int safetyCar;
        public int pitStopExperience;
        public int parcFermeRules;
        public int cornerCuttingStringency;
        public int mpOffForGriefing;
        public int mpUnsafePitRelease;
        public int collisionsOffForFirstLapOnly;
        public int collisions;
        public int carDamageRate;
        public int carDamage;
        public int pitLaneTyreSim;
        public int tyreTemperature;
        public int raceStarts;
        public int lowFuelMode;
        public int surfaceType;
        public int flashbackLimit;
        public int recoveryMode;
        public int equalCarPerformance;
        public int spectating;
        public int weather;
        public int trackTemperature;
        public int airTemperature;
        public int totalLaps;
        public int trackLength;
        public int sessionType;
        public int trackId;
        public int formula;
        public int sessionTimeLeft;
        public int sessionDuration;
        public int pitSpeedLimit;
        public int gamePaused;
        public int isSpectating;
        public int spectatorCarIndex;
        public int sliProNativeSupport;
        /**
         * numMarshalZones is kept beside the marshalZones array and is not checked against its
         * length here.
         */
        public int numMarshalZones;
        public MarshalZone[] marshalZones;
        public int safetyCarStatus;
        public int networkGame;
        public int numWeatherForecastSamples;
        public WeatherForecastSample[] weatherForecastSamples;
        public int forecastAccuracy;
        public int aiDifficulty;
        public long seasonLinkIdentifier;
        public long weekendLinkIdentifier;
        public long sessionLinkIdentifier;
        public int pitStopWindowIdealLap;
        public int pitStopWindowLatestLap;
        public int pitStopRejoinPosition;
        public int steeringAssist;
        public int brakingAssist;
        public int gearboxAssist;
        public int pitAssist;
        public int pitReleaseAssist;
        public int ersAssist;
        public int drsAssist;
        public int dynamicRacingLine;
        public int dynamicRacingLineType;
        public int gameMode;
        public int ruleSet;
        public long timeOfDay;
        public int sessionLength;
        public int speedUnitsLeadPlayer;
        public int temperatureUnitsLeadPlayer;
        public int speedUnitsSecondaryPlayer;
        public int temperatureUnitsSecondaryPlayer;
        public int numSafetyCarPeriods;
        public int numVirtualSafetyCarPeriods;
        public int numRedFlagPeriods;

        // Read under the names the mappers use.
        public float getSector1EndDistance() {
            // Sector 1 ends where sector 2 starts, so this alias returns sector2LapDistanceStart;
            // a sector-2 start of 1800.0 reads as a sector-1 end of 1800.0.
            return sector2LapDistanceStart;
        }
        public float getSector2EndDistance() {
            // Likewise sector 2 ends where sector 3 starts, so this returns
            // sector3LapDistanceStart unchanged.
            return sector3LapDistanceStart;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class PacketLapData implements Serializable {
        public int timeTrialPBCarIdx;
        public LapData[] lapData;
        public int timeTrialRivalCarIdx;

        /** The per-car array under the name the mappers use. */
        public LapData[] getCars() {
            // Returns the same array object held in lapData, so writes through getCars show up in
            // lapData and the reverse.
            return lapData;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class PacketParticipantsData implements Serializable {
        /**
         * driverName checks only the bounds of the participants array, not this count, so a car
         * beyond numActiveCars still resolves if its slot holds a name.
         */
        public int numActiveCars;
        public ParticipantData[] participants;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketCarSetupData implements Serializable {
        public float nextFrontWingValue;
        /**
         * Each getCars alias below returns the stored array reference itself, so changes through
         * either name are shared.
         */
        public CarSetupData[] carSetups;

        /** The per-car array under the name the mappers use. */
        public CarSetupData[] getCars() {
            return carSetups;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class PacketLobbyInfoData implements Serializable {
        public int hostIndex;
        public int numPlayers;
        public LobbyInfoData[] lobbyPlayers;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketCarDamageData implements Serializable {
        public CarDamageData[] carDamageData;

        /** The per-car array under the name the mappers use. */
        public CarDamageData[] getCars() {
            return carDamageData;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class PacketCarStatusData implements Serializable {
        public CarStatusData[] carStatusData;

        /** The per-car array under the name the mappers use. */
        public CarStatusData[] getCars() {
            return carStatusData;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class PacketCarTelemetryData implements Serializable {
        public CarTelemetryData[] carTelemetryData;
        public int mfdPanelIndex;
        public int mfdPanelIndexSecondaryPlayer;
        public int suggestedGear;

        /** The per-car array under the name the mappers use. */
        public CarTelemetryData[] getCars() {
            return carTelemetryData;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class PacketFinalClassificationData implements Serializable {
        public int numCars;
        public FinalClassificationData[] classificationData;
    }

    @Data
    @Accessors(chain = true)
    public static class PlayersSessionHistoryData implements Serializable {
        public int bestSector3TimeInMS;
        public int bestSector2TimeInMS;
        public int bestSector1TimeInMS;
        public int bestLapSector3TimeInMS;
        public int bestLapSector2TimeInMS;
        public int bestLapSector1TimeInMS;
        public long bestLapTimeInMS;
        public int lastCarIdx;
        /**
         * The per-car history array sits beside the best times kept at this level; bestLapTimeInMS
         * is a long here while the sector bests are ints.
         */
        public PacketSessionHistoryData[] playersSessionHistoryData;

        /** The per-car array under the name the mappers use. */
        public PacketSessionHistoryData[] getCarHistories() {
            return playersSessionHistoryData;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class PlayersTyreSetData implements Serializable {
        /**
         * A second nested field named like its enclosing class; Lombok gives it the getter
         * getPlayersTyreSetData on PlayersTyreSetData.
         */
        public PacketTyreSets[] playersTyreSetData;
    }

    @Data
    @Accessors(chain = true)
    public static class CarStatusData implements Serializable {
        public int revLightsStatus;
        public int tractionControl;
        public int antiLockBrakes;
        public int fuelMix;
        public int frontBrakeBias;
        public int pitLimiterStatus;
        public float fuelInTank;
        public float fuelCapacity;
        public float fuelRemainingLap;
        public int maxRpm;
        public int idleRpm;
        public int maxGears;
        public int drsAllowed;
        public int drsActivationDistance;
        public int tyreCompound;
        public int tyreVisualCompound;
        public int tyresAgeLaps;
        public int vehicleFiaFlags;
        public float enginePowerIce;
        public float enginePowerMguk;
        public float ersStoreEnergy;
        public int ersDeployMode;
        public float ersHarvestedThisLapMguk;
        public float ersHarvestedThisLapMguh;
        public float ersDeployedThisLap;
        public int networkPaused;

        // Read under the names the mappers use.
        public int getActualTyreCompound() {
            // The aliases in this class only rename: getActualTyreCompound and getTyreCompound
            // read the same field.
            return tyreCompound;
        }
        public int getVisualTyreCompound() {
            return tyreVisualCompound;
        }
        public float getErsHarvestedThisLapMGUK() {
            // The MGUK and MGUH aliases differ from the generated getters only in capitalisation;
            // both read the same float.
            return ersHarvestedThisLapMguk;
        }
        public float getErsHarvestedThisLapMGUH() {
            return ersHarvestedThisLapMguh;
        }
        public float getFuelRemainingLaps() {
            // Plural alias of fuelRemainingLap; the stored value is returned as is.
            return fuelRemainingLap;
        }
        public int getMaxRPM() {
            // Upper-case alias of maxRpm, so getMaxRPM and getMaxRpm give the same number.
            return maxRpm;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class CarTelemetryData implements Serializable {
        public int speed;
        public float throttle;
        public float steer;
        public float brake;
        public int clutch;
        public int gear;
        public int engineRpm;
        public int drs;
        public int revLightsPercent;
        public int revLightsBitValue;
        public int[] brakesTemperature;
        public int[] tyresSurfaceTemperature;
        public int[] tyresInnerTemperature;
        public int engineTemperature;
        public float[] tyresPressure;
        public int[] surfaceType;
    }

    @Data
    @Accessors(chain = true)
    public static class TyreSetData implements Serializable {
        public int actualTyreCompound;
        public int visualTyreCompound;
        public int available;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketSessionHistoryData implements Serializable {
        public int carIdx;
        public int numLaps;
        public int numTyreStints;
        public int bestLapTimeLapNum;
        public int bestSector1LapNum;
        public int bestSector2LapNum;
        public int bestSector3LapNum;
        /**
         * lapHistoryData and tyreStintsHistoryData are not sized against numLaps or numTyreStints
         * in this class.
         */
        public LapHistoryData[] lapHistoryData;
        public TyreStintsHistoryData[] tyreStintsHistoryData;
        public boolean hasData;
        public boolean tracked;
        public boolean hasBestLap;
        public long bestLapTimeInMS;
        public int bestLapSector1TimeInMS;
        public int bestLapSector2TimeInMS;
        public int bestLapSector3TimeInMS;
        public int bestSector1TimeInMS;
        public int bestSector2TimeInMS;
        public int bestSector3TimeInMS;
    }

    @Data
    @Accessors(chain = true)
    public static class TyreStintsHistoryData implements Serializable {
        public int endLap;
        public int tyreActualCompound;
        public int tyreVisualCompound;
    }

    @Data
    @Accessors(chain = true)
    public static class LapHistoryData implements Serializable {
        public int sector3TimeInMS;
        public int sector2TimeInMS;
        public int sector1TimeInMS;
        public int lapTimeInMS;
        public int lapValidBitFlags;
    }

    @Data
    @Accessors(chain = true)
    public static class LapData implements Serializable {
        public int speedTrapFastestLap;
        public float speedTrapFastestSpeed;
        public int pitStopTimerInMS;
        public int pitLaneTimeInLaneInMS;
        public int deltaToRaceLeaderInMS;
        public int deltaToCarInFrontInMS;
        public int sector2TimeInMS;
        public int sector1TimeInMS;
        /**
         * lastLapTime and currentLapTime are longs, while the sector times beside them are ints.
         */
        public long lastLapTime;
        public long currentLapTime;
        public float lapDistance;
        public float totalDistance;
        public float safetyCarDelta;
        public int carPosition;
        public int currentLapNum;
        public int pitStatus;
        public int numPitStops;
        public int sector;
        public int currentLapInvalid;
        public int penalties;
        public int totalWarnings;
        public int cornerCuttingWarnings;
        public int numUnservedDriveThroughPens;
        public int numUnservedStopGoPens;
        public int gridPosition;
        public int driverStatus;
        public int resultStatus;
        public int pitLaneTimerActive;
        public int pitStopShouldServePen;

        // Read under the names the mappers use.
        public long getLastLapTimeInMS() {
            // Adds the InMS suffix that the field name lacks; the same long is returned.
            return lastLapTime;
        }
        public long getCurrentLapTimeInMS() {
            return currentLapTime;
        }
        public int getDeltaToCarInFront() {
            // The delta aliases drop the InMS suffix but return the same int as the field.
            return deltaToCarInFrontInMS;
        }
        public int getDeltaToRaceLeader() {
            return deltaToRaceLeaderInMS;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class MarshalZone implements Serializable {
        public float zoneStart;
        public int zoneFlag;
    }

    @Data
    @Accessors(chain = true)
    public static class WeatherForecastSample implements Serializable {
        public int sessionType;
        public int timeOffset;
        public int weather;
        public int trackTemperature;
        public int trackTemperatureChange;
        public int airTemperature;
        public int airTemperatureChange;
        public int rainPercentage;
    }

    @Data
    @Accessors(chain = true)
    public static class FinalClassificationData implements Serializable {
        public int position;
        public int numLaps;
        public int gridPosition;
        public int points;
        public int numPitStops;
        public int resultStatus;
        public long bestLapTime;
        public double totalRaceTime;
        public int penaltiesTime;
        public int numPenalties;
        public int numTyreStints;
        public int[] tyreStintsActual;
        public int[] tyreStintsVisual;
    }

    @Data
    @Accessors(chain = true)
    public static class LobbyInfoData implements Serializable {
        public int techLevel;
        public int showOnlineNames;
        public int yourTelemetry;
        public int aiControlled;
        public int teamId;
        public int nationality;
        public int platform;
        public String name;
        public int carNumber;
        public int readyStatus;
        public boolean hasName;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketMotionData implements Serializable {
        public CarMotionData[] carMotionData;

        /** The per-car array under the name the mappers use. */
        public CarMotionData[] getCars() {
            return carMotionData;
        }
    }

    @Data
    @Accessors(chain = true)
    public static class PacketHeader implements Serializable {
        public int packetFormat;
        public int gameYear;
        public int gameMajorVersion;
        public int gameMinorVersion;
        public int packetVersion;
        public int packetId;
        /**
         * Copied into every event by the F124Event constructor, with sessionTime and
         * frameIdentifier below.
         */
        public long sessionUid;
        public float sessionTime;
        public long frameIdentifier;
        public long overallFrameIdentifier;
        /**
         * Indices into the per-car arrays; driverName turns any such index into a name or a "Car
         * n" label.
         */
        public int playerCarIndex;
        public int secondaryPlayerCarIndex;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketMotionEx implements Serializable {
        public float chassisYaw;
        public float rearRollAngle;
        public float frontRollAngle;
        public float rearAeroHeight;
        public float frontAeroHeight;
        public float frontWheelsAngle;
        public float[] suspensionPosition;
        public float[] suspensionVelocity;
        public float[] suspensionAcceleration;
        public float[] wheelSpeed;
        public float[] wheelSlipRatio;
        public float[] wheelSlipAngle;
        public float[] wheelLatForce;
        public float[] wheelLongForce;
        public float heightOfCogAboveGround;
        public float localVelocityX;
        public float localVelocityY;
        public float localVelocityZ;
        public float angularVelocityX;
        public float angularVelocityY;
        public float angularVelocityZ;
        public float angularAccelerationX;
        public float angularAccelerationY;
        public float angularAccelerationZ;
        public float[] wheelVertForce;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketTyreSets implements Serializable {
        public int carIdx;
        public TyreSetData[] tyreSetData;
    }


    @Data
    @Accessors(chain = true)
    public static class PacketTimeTrialDataSet implements Serializable {
        public int valid;
        public int customSetup;
        public int equalCarPerformance;
        public int antiLockBrakes;
        public int gearboxAssist;
        public int tractionControl;
        public long sector3TimeInMS;
        public long sector2TimeInMS;
        public long sector1TimeInMS;
        public long lapTimeInMS;
        public int teamId;
        public int carIdx;
    }







    @Data
    @Accessors(chain = true)
    public static class PacketTimeTrial implements Serializable {
        /**
         * Three data sets of one type, each set separately and each null until assigned.
         */
        public PacketTimeTrialDataSet rivalDataSet;
        public PacketTimeTrialDataSet personalBestDataSet;
        public PacketTimeTrialDataSet playerSessionBestDataSet;
    }





    @Data
    @Accessors(chain = true)
    public static class IntValue implements Serializable {
        /**
         * A mutable int holder that can be serialized and set through a chaining setter.
         */
        public int value;
    }

    /** Session types 1..4 (practice). */
    public static boolean isPracticeSession(int sessionType) {
        // Inclusive bounds: 1 and 4 return true, 0 and 5 return false.
        return sessionType >= 1 && sessionType <= 4;
    }

    /** Session types 5..9 (qualifying). */
    public static boolean isQualifyingSession(int sessionType) {
        // Inclusive bounds: 5 and 9 return true, 4 and 10 return false, so this range never
        // overlaps the practice range.
        return sessionType >= 5 && sessionType <= 9;
    }

    /** The participant's name, or "Car n" while the participants packet is missing. */
    static String driverName(F124Message message, int carIndex) {
        // A null message is treated like a missing participants section and leads to the fallback
        // rather than an exception.
        PacketParticipantsData data = message == null ? null : message.getParticipantsData();
        // Checks in order the array, the index bounds, the slot and its name, so no step can
        // dereference null or index out of range.
        if (data != null && data.getParticipants() != null && carIndex >= 0 && carIndex < data.getParticipants().length
                && data.getParticipants()[carIndex] != null && data.getParticipants()[carIndex].getName() != null) {
            // The stored name is returned as it is, so an empty string is passed through and does
            // not trigger the fallback.
            return data.getParticipants()[carIndex].getName();
        }
        // Falls back to a one-based label: index 0 gives "Car 1", index 21 gives "Car 22", and an
        // out-of-range index such as 25 gives "Car 26".
        return "Car " + (carIndex + 1);
    }

    /** An event whose text the parser gives (session start and end, DRS, flags). */
    public static class CustomEvent extends F124Event {
        /**
         * super runs load first, which does nothing here, then name and title replace the empty
         * strings F124Event set.
         */
        public CustomEvent(int kind, F124Message message, String name, String title) {
            super(kind, message);
            this.name = name;
            this.title = title;
        }

        /**
         * Empty because the text arrives through the constructor, not from the message.
         */
        @Override
        public void load(F124Message message) {
        }
    }

    /** An event about one car; its title is that car's driver. */
    public abstract static class CarEvent extends F124Event {
        /**
         * Holds 0 until setCarIndex is called, and the title stays as the empty string from
         * F124Event until then.
         */
        protected int carIndex;
        /**
         * Assigned inside the super constructor through load. It must keep having no initializer:
         * an initializer would run after super returns and overwrite the message with null.
         */
        private F124Message source;

        protected CarEvent(int kind, F124Message message, String name) {
            super(kind, message);
            // Set after super returns, so it replaces the empty name F124Event put in place.
            this.name = name;
        }

        /**
         * Each call resolves the title again from the kept message, so a second call with another
         * index replaces the driver name; with no participants, index 4 gives "Car 5".
         */
        public CarEvent setCarIndex(int carIndex) {
            this.carIndex = carIndex;
            title = driverName(source, carIndex);
            return this;
        }

        @Override
        public void load(F124Message message) {
            // Keeps the message so setCarIndex can resolve the driver name after construction
            // ends.
            source = message;
        }
    }

    /**
     * Each car event passes a fixed kind number: across this file they are 3, 4, 7, 9, 11, 14 and
     * 15 for car events, 12 and 13 for safety car and collision, while CustomEvent takes its kind
     * from the caller.
     */
    public static class StopGoPenaltyEvent extends CarEvent {
        public StopGoPenaltyEvent(F124Message message) {
            // The title is filled only once setCarIndex is called; until then it is empty.
            super(15, message, "Stop Go Penalty served");
        }
    }

    public static class DriveThroughPenaltyEvent extends CarEvent {
        public DriveThroughPenaltyEvent(F124Message message) {
            super(14, message, "Drive Through Penalty served");
        }
    }

    public static class RaceWinnerEvent extends CarEvent {
        public RaceWinnerEvent(F124Message message) {
            super(9, message, "Racewinner");
        }
    }

    public static class TeamMateInPitsEvent extends CarEvent {
        public TeamMateInPitsEvent(F124Message message) {
            super(7, message, "Your Team Mate has entered the pits");
        }
    }

    public static class RetirementEvent extends CarEvent {
        public RetirementEvent(F124Message message) {
            super(4, message, "Car retired");
        }
    }

    @Setter
    @Accessors(chain = true)
    public static class FastestLapEvent extends CarEvent {
        private float lapTime;

        public FastestLapEvent(F124Message message) {
            super(3, message, "New Fastest Lap");
        }

        @Override
        public FastestLapEvent setCarIndex(int carIndex) {
            // Keeps the title resolution in CarEvent and only narrows the return type.
            super.setCarIndex(carIndex);
            // The covariant return lets chains such as new
            // FastestLapEvent(m).setCarIndex(0).setLapTime(85.3f) compile; returning CarEvent
            // would hide setLapTime.
            return this;
        }
    }

    @Setter
    @Accessors(chain = true)
    public static class PenaltyEvent extends CarEvent {
        /**
         * Lombok generates one chaining setter per field here, each returning PenaltyEvent.
         */
        private int penaltyType, infringementType, otherCarIndex, penaltyTime, lapNumber, placesGained;

        public PenaltyEvent(F124Message message) {
            super(11, message, "Penalty");
        }

        @Override
        public PenaltyEvent setCarIndex(int carIndex) {
            super.setCarIndex(carIndex);
            return this;
        }
    }

    /**
     * Extends F124Event directly rather than CarEvent because it names two cars, so it builds its
     * own title.
     */
    @Setter
    @Accessors(chain = true)
    public static class CollisionEvent extends F124Event {
        private int carIndex1, carIndex2;

        public CollisionEvent(F124Message message) {
            super(13, message);
            // Set after super returns, replacing the empty name; load has already run by then.
            name = "Collision";
        }

        @Override
        public void load(F124Message message) {
            // Joins the two drivers' names with " / "; with no participants section, indices 0 and
            // 1 give "Car 1 / Car 2". It reads carIndex1 and carIndex2 as they stand when load
            // runs, which is inside the F124Event constructor.
            title = driverName(message, carIndex1) + " / " + driverName(message, carIndex2);
        }
    }

    @Setter
    @Accessors(chain = true)
    public static class SafetyCarEvent extends F124Event {
        /**
         * Set only through the generated chaining setters; neither value feeds name or title.
         */
        private int safetyCarType, eventType;

        public SafetyCarEvent(F124Message message) {
            super(12, message);
            // The title is never assigned in this class, so it stays the empty string from
            // F124Event.
            name = "Safety Car";
        }

        /**
         * Empty: the message carries nothing this event reads.
         */
        @Override
        public void load(F124Message message) {
        }
    }
}
