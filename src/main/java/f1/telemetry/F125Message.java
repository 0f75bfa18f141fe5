/*
 * Holds the latest decoded telemetry in the 2025 layout. There is one public field per packet
 * section, each a Lombok bean whose chained setters return the object. Beside them sit counters,
 * start-light fields, a button mask and a deque of events. Several nested types only extend their
 * 2024 counterparts, so code written for the older layout can read these too. Static helpers turn
 * car indexes into driver names, falling back to a numbered label while participants are unknown.
 * The event classes here extend F125Event: its constructor stamps header data and calls load, and
 * each subclass then sets its own name and, through load, its title.
 */
package f1.telemetry;

import java.io.Serializable;
import java.util.concurrent.BlockingDeque;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The 2025 packet format, filled part by part by F125PacketParser: each packet id overwrites only its
 * own section, so one message holds the latest of every section. Arrays hold 22 cars.
 */
@Data
@Accessors(chain = true)
public class F125Message implements Serializable {
    /**
     * Events built from this message's packets; as a BlockingDeque it can hand them from one
     * thread to another without extra locking.
     */
    public BlockingDeque<F125Event> events;
    public int lastEventType;
    public int sessionPacketCount;
    public int sessionHistoryPacketCount;
    public PacketPlayersSessionHistoryData sessionHistoryData;
    public PacketTyreSetsData tyreSetsData;
    public boolean startLightsUpdated;
    public long lightsOutTime;
    public long startLightsTime;
    public int numLights;
    /**
     * Every F125Event constructor reads session time, frame identifier and session UID from this
     * header through getPacketBase. It must therefore be set before any event is built from the
     * message, and a null header makes that constructor throw NullPointerException.
     */
    public PacketHeader header;
    public String ipAddress;
    public PacketTimeTrial timeTrialData;
    public PacketMotionEx motionExData;
    /**
     * Same type as lapData, so an earlier lap section can be kept beside the current one without
     * sharing an object.
     */
    public PacketLapData previousLapData;
    public int spectatorCarIndex;
    public PacketMotionData motionData;
    public PacketSessionData sessionData;
    public PacketLapData lapData;
    public PacketParticipantsData participantsData;
    public PacketCarSetupData carSetupData;
    public PacketCarTelemetryData carTelemetryData;
    public PacketCarStatusData carStatusData;
    public PacketFinalClassificationData finalClassificationData;
    public PacketLobbyInfoData lobbyInfoData;
    public PacketCarDamageData carDamageData;
    /**
     * Lombok generates no setter here, because a one-argument method named setButtonStatus already
     * exists; int arguments widen to that long overload.
     */
    public int buttonStatus;


    /**
     * With chain = true every Lombok setter returns the instance, so a reader can write new
     * CarDamageData().setGearBoxDamage(a).setDrsFault(b) in one expression. The generated equals
     * compares the array fields by content, not by reference.
     */
    @Data
    @Accessors(chain = true)
    public static class CarDamageData implements Serializable {
        public int engineTcWear;
        public int engineMgukWear;
        public int engineIceWear;
        public int engineCeWear;
        public int engineEsWear;
        public int engineMguhWear;
        public int[] tyreBlisters;
        public int gearBoxDamage;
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

    }

    /** Laid out as in the 2024 format. */
    public static class CarMotionData extends F124Message.CarMotionData {
    }

    @Data
    @Accessors(chain = true)
    public static class ParticipantData implements Serializable {
        public int numColours;
        public int techLevel;
        public int raceNumber;
        public int aiControlled;
        public int driverId;
        public int networkId;
        public int teamId;
        public int myTeam;
        public int carNumber;
        public int nationality;
        /**
         * Read by driverName; while this is null, or the slot itself is null, the car shows as
         * "Car n" instead.
         */
        public String name;
        public int yourTelemetry;
        public int showOnlineNames;
        public int platform;
        public boolean hasName;

    }

    /** Laid out as in the 2024 format, with the 2025 array types. */
    @Data
    @EqualsAndHashCode(callSuper = true)
    @ToString(callSuper = true)
    @Accessors(chain = true)
    public static class PacketSessionData extends F124Message.PacketSessionData {
        /**
         * Because of callSuper = true, equals, hashCode and toString cover these fields together
         * with the inherited 2024 ones.
         */
        public int affectsLicenceLevelMp;
        public MarshalZone[] marshalZones;
        public WeatherForecastSample[] weatherForecastSamples;
    }

    /**
     * Lombok's equals compares cars with Arrays.deepEquals, so two lap sections are equal only
     * when every LapData matches field by field.
     */
    @Data
    @Accessors(chain = true)
    public static class PacketLapData implements Serializable {
        public int timeTrialPbCarIdx;
        public LapData[] cars;
        public int timeTrialRivalCarIdx;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketParticipantsData implements Serializable {
        public ParticipantData[] cars;
        /**
         * driverName checks the array length, not this count, so a filled slot past the active
         * cars still yields its name.
         */
        public int numActiveCars;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketCarSetupData implements Serializable {
        public CarSetupData[] cars;
        public float nextFrontWingValue;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketLobbyInfoData implements Serializable {
        public LobbyInfoData[] cars;
        public int numPlayers;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketCarDamageData implements Serializable {
        public CarDamageData[] cars;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketCarStatusData implements Serializable {
        public CarStatusData[] cars;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketCarTelemetryData implements Serializable {
        public CarTelemetryData[] cars;
        public int mfdPanelIndex;
        public int mfdPanelIndexSecondaryPlayer;
        public int suggestedGear;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketFinalClassificationData implements Serializable {
        public FinalClassificationData[] cars;
        public int numCars;
    }



    @Data
    @Accessors(chain = true)
    public static class CarStatusData implements Serializable {
        public int actualTyreCompound;
        public float fuelRemainingLaps;
        public int visualTyreCompound;
        public int tractionControl;
        public int antiLockBrakes;
        public int fuelMix;
        public int frontBrakeBias;
        public int pitLimiterStatus;
        public float fuelInTank;
        public float fuelCapacity;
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

    }

    /** Laid out as in the 2024 format. */
    public static class CarTelemetryData extends F124Message.CarTelemetryData {
    }

    /** Laid out as in the 2024 format. */
    public static class TyreSetData extends F124Message.TyreSetData {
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
        public LapHistoryData[] lapHistoryData;
        public TyreStintsHistoryData[] tyreStintsHistoryData;
        public boolean received;
        public boolean isPlayer;
        public boolean hasBestLap;
        public long bestLapTime;
        public int bestLapSector1;
        public int bestLapSector2;
        public int bestLapSector3;
        public int bestSector1;
        public int bestSector2;
        public int bestSector3;
    }

    /** Laid out as in the 2024 format. */
    public static class TyreStintsHistoryData extends F124Message.TyreStintsHistoryData {
    }

    @Data
    @Accessors(chain = true)
    public static class LapHistoryData implements Serializable {
        public int sector3Time;
        public int sector2Time;
        public int sector1Time;
        public long lapTime;
        public int lapValidBitFlags;
    }

    @Data
    @Accessors(chain = true)
    public static class LapData implements Serializable {
        public int pitStopTimer;
        public int pitLaneTimeInLane;
        public int deltaToRaceLeader;
        public int deltaToCarInFront;
        public int sector2Time;
        public int sector1Time;
        public int speedTrapFastestLap;
        public float speedTrapFastestSpeed;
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

    }

    /** Laid out as in the 2024 format. */
    public static class MarshalZone extends F124Message.MarshalZone {
    }

    /** Laid out as in the 2024 format. */
    public static class WeatherForecastSample extends F124Message.WeatherForecastSample {
    }

    /** Laid out as in the 2024 format, with the reason of the result. */
    @Data
    @EqualsAndHashCode(callSuper = true)
    @ToString(callSuper = true)
    @Accessors(chain = true)
    public static class FinalClassificationData extends F124Message.FinalClassificationData {
        /**
         * Equality and toString include this field and the inherited 2024 fields, because
         * callSuper = true is set on the class.
         */
        public int resultReason;
    }

    /** Laid out as in the 2024 format. */
    public static class LobbyInfoData extends F124Message.LobbyInfoData {
    }

    @Data
    @Accessors(chain = true)
    public static class PacketMotionData implements Serializable {
        public CarMotionData[] cars;
    }

    /** Laid out as in the 2024 format. */
    public static class PacketHeader extends F124Message.PacketHeader {
    }

    @Data
    @Accessors(chain = true)
    public static class PacketMotionEx implements Serializable {
        public float[] wheelCamberGain;
        public float[] wheelCamber;
        public float chassisPitch;
        public float frontWheelsAngle;
        public float chassisYaw;
        public float rearRollAngle;
        public float frontRollAngle;
        public float rearAeroHeight;
        public float frontAeroHeight;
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
    }


    @Data
    @Accessors(chain = true)
    public static class PacketTimeTrialDataSet implements Serializable {
        public int sector3Time;
        public int sector2Time;
        public int sector1Time;
        public int lapTime;
        public int valid;
        public int customSetup;
        public int equalCarPerformance;
        public int antiLockBrakes;
        public int gearboxAssist;
        public int tractionControl;
        public int teamId;
        public int carIdx;
    }







    @Data
    @Accessors(chain = true)
    public static class PacketTimeTrial implements Serializable {
        public PacketTimeTrialDataSet rival;
        public PacketTimeTrialDataSet personalBest;
        public PacketTimeTrialDataSet playerSessionBest;
    }





    /** Laid out as in the 2024 format. */
    public static class IntValue extends F124Message.IntValue {
    }

    /** The header under the name the event base and the button tracker use. */
    public PacketHeader getPacketBase() {
        return header;
    }

    /** True when this packet carried start-light news, which the dispatcher passes on at once. */
    public boolean isGotStartLightsInfoThisMessage() {
        // Returns startLightsUpdated, the same value Lombok exposes as isStartLightsUpdated.
        return startLightsUpdated;
    }

    /** The wire value is an unsigned 32-bit mask; only the low bits carry buttons. */
    public F125Message setButtonStatus(long value) {
        // The narrowing cast keeps the low 32 bits. 0x5L stays 5, but 0xFFFFFFFFL becomes -1, so
        // bit tests with & still work while comparisons by size do not.
        buttonStatus = (int) value;
        // Returning this keeps the chained style of the Lombok setters, so the call can sit in a
        // setter chain.
        return this;
    }

    /** Session types 1..4 (practice). */
    public static boolean isPracticeSession(int sessionType) {
        // Inclusive on both ends: 1 and 4 are practice, while 0 and 5 are not; 5 is matched by
        // isQualifyingSession instead.
        return sessionType >= 1 && sessionType <= 4;
    }

    /** Session types 5..9 (qualifying). */
    public static boolean isQualifyingSession(int sessionType) {
        // This range does not overlap the practice range, so a type matches at most one of the two
        // checks; 10 and above match neither.
        return sessionType >= 5 && sessionType <= 9;
    }

    /** The participant's name, or "Car n" while the participants packet is missing. */
    static String driverName(F125Message message, int carIndex) {
        // A null message counts the same as a message without participants, so callers may ask for
        // names before any participants packet arrives.
        PacketParticipantsData data = message == null ? null : message.getParticipantsData();
        // The checks run in order, so a missing array, an index outside it, a null slot or a null
        // name all fall through to the label instead of throwing.
        if (data != null && data.getCars() != null && carIndex >= 0 && carIndex < data.getCars().length
                && data.getCars()[carIndex] != null && data.getCars()[carIndex].getName() != null) {
            return data.getCars()[carIndex].getName();
        }
        // The label is one-based: car index 0 gives "Car 1" and index 21 gives "Car 22".
        return "Car " + (carIndex + 1);
    }

    /** Both drivers of a pair event, or the first alone when the second is no car (255). */
    static String driverNames(F125Message message, int carIndex, int otherIndex) {
        String first = driverName(message, carIndex);
        // Any index below 22 counts as a car, so 255 leaves only the first name. Indexes 2 and 5
        // give both names joined by " / ", or "Car 3 / Car 6" while participants are missing.
        return otherIndex < 22 ? first + " / " + driverName(message, otherIndex) : first;
    }

    /** An event whose text the parser gives (session start and end, DRS, flags). */
    public static class BlankEvent extends F125Event {
        public BlankEvent(int kind, F125Message message, String name, String title) {
            super(kind, message);
            // The base constructor has already set name and title to empty strings and run the
            // empty load. These assignments come after it, so the getters return the strings
            // passed in.
            this.name = name;
            this.title = title;
        }

        @Override
        public void load(F125Message message) {
        }
    }

    /** An event about one car; load, called once the payload is read, names its driver. */
    @Setter
    public abstract static class CarEvent extends F125Event {
        /**
         * Starts at 0 and changes only through the Lombok setter, so it is still 0 when the base
         * constructor makes its call to load.
         */
        protected int vehicleIdx;

        protected CarEvent(int kind, F125Message message, String name) {
            super(kind, message);
            // Assigned after super returns, replacing the empty name the base constructor set.
            this.name = name;
        }

        @Override
        public void load(F125Message message) {
            // The base constructor already runs this once, while vehicleIdx is still 0, so the
            // title then names car 0. Calling load again after setVehicleIdx names the car the
            // payload gave.
            title = driverName(message, vehicleIdx);
        }
    }

    public static class DriveThroughPenaltyEvent extends CarEvent {
        public DriveThroughPenaltyEvent(F125Message message) {
            // Kind 14 is what getType returns; the title comes from CarEvent.load.
            super(14, message, "Drive Through Penalty served");
        }
    }

    @Setter
    public static class StopGoPenaltyEvent extends CarEvent {
        private float stopTime;

        public StopGoPenaltyEvent(F125Message message) {
            // Only the kind and name differ from the other car events; the title still comes from
            // CarEvent.load.
            super(15, message, "Stop Go Penalty served");
        }
    }

    public static class RaceWinnerEvent extends CarEvent {
        public RaceWinnerEvent(F125Message message) {
            super(9, message, "Racewinner");
        }
    }

    public static class TeamMateInPitsEvent extends CarEvent {
        public TeamMateInPitsEvent(F125Message message) {
            super(7, message, "Your Team Mate has entered the pits");
        }
    }

    @Setter
    public static class RetirementEvent extends CarEvent {
        private int reason;

        public RetirementEvent(F125Message message) {
            super(4, message, "Car retired");
        }
    }

    @Setter
    public static class FastestLapEvent extends CarEvent {
        private float lapTime;

        public FastestLapEvent(F125Message message) {
            super(3, message, "New Fastest Lap");
        }
    }

    /** Penalty, overtake and place details of one car against another. */
    @Setter
    public static class PenaltyEvent extends CarEvent {
        private int penaltyType, infringementType, otherVehicleIdx, time, lapNum, placesGained;

        public PenaltyEvent(F125Message message) {
            super(11, message, "Penalty");
        }

        @Override
        public void load(F125Message message) {
            // With otherVehicleIdx at 255 the title is the first driver alone. On the run from the
            // base constructor both indexes are still 0, so that first title is car 0's name
            // twice, joined by " / ".
            title = driverNames(message, vehicleIdx, otherVehicleIdx);
        }
    }

    @Setter
    public static class CollisionEvent extends F125Event {
        /**
         * Both start at 0, so the load run by the base constructor names car 0 twice until the
         * setters and a further load change them.
         */
        private int vehicle1Idx, vehicle2Idx;

        public CollisionEvent(F125Message message) {
            super(13, message);
            // Set after super returns; because this class extends F125Event directly, it has no
            // vehicleIdx and does not use CarEvent.load.
            name = "Collision";
        }

        @Override
        public void load(F125Message message) {
            title = driverNames(message, vehicle1Idx, vehicle2Idx);
        }
    }

    @Setter
    public static class SafetyCarEvent extends F125Event {
        private int safetyCarType, eventType;

        public SafetyCarEvent(F125Message message) {
            super(12, message);
            // load leaves title as the empty string from the base constructor, so only the name
            // describes this event.
            name = "Safety Car";
        }

        @Override
        public void load(F125Message message) {
        }
    }

    @Data
    @Accessors(chain = true)
    public static class CarTyreSets implements Serializable {
        /**
         * The tyre sets of one car; PacketTyreSetsData.cars holds one such holder for each car.
         */
        public TyreSetData[] tyreSets;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketTyreSetsData implements Serializable {
        public CarTyreSets[] cars;
    }

    @Data
    @Accessors(chain = true)
    public static class IntValueHolder implements Serializable {
        /**
         * A separate mutable holder for a light count, apart from the numLights field on the
         * message itself.
         */
        public int numLights;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketPlayersSessionHistoryData implements Serializable {
        public int carIdx;
        public int bestSector3;
        public int bestSector2;
        public int bestSector1;
        public int bestLapSector3;
        public int bestLapSector2;
        public int bestLapSector1;
        public long bestLapTime;
        /**
         * Per-car histories of the same shape as a single PacketSessionHistoryData, while the
         * fields above hold best values at the top level.
         */
        public PacketSessionHistoryData[] cars;
    }
}
