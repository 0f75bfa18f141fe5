/*
 * Gathers one decoded game telemetry snapshot into a single mutable, serializable message: a
 * header, one packet object of each kind (motion, session, lap and previous lap, participants,
 * setup, telemetry, status, final classification, lobby, damage, session history, tyre sets,
 * extended motion), a shared event queue and start-light bookkeeping. Every message setter returns
 * this, so a parser can fill a message in one chain. The nested packet classes wrap per-car
 * arrays, and most also expose that same array as getEntries and getCars, so all three names reach
 * one reference. The event subclasses take their inputs through chained setters and build their
 * display name and title only in load, reading driver details through DriverNamesGame75 and lap
 * times through LapTimeFormatter, so inputs must be set before load runs. Equality and text output
 * come either from Lombok or from methods written out in the class, and several toString labels
 * differ from the field names.
 */
package f1.telemetry;

import app.util.DriverNamesGame75;
import app.util.LapTimeFormatter;
import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.BlockingDeque;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode
public class F123Message implements Serializable {

    /**
     * Stored exactly as given; nothing here parses or validates the address, and a null reaches
     * toString as the text null.
     */
    private String sourceIpAddress;
    /**
     * The two update counters change only through their setters; this class never increments them,
     * so any counting is done by whoever sets them.
     */
    private int updateCountPlayerSessionHistory;
    private int updateCountWeatherForecast;
    /**
     * Distinct from PacketSessionData.spectatorCarIndex: setting one leaves the other unchanged,
     * so code that reads both must keep them in step itself.
     */
    private int spectatorCarIndex;

    /**
     * The packet fields from here down hold references handed to their setters and stay null until
     * then. A reader of a partly filled message must null-check each packet before walking its
     * per-car array, since toString alone shows such a field as the text null.
     */
    private PacketHeader packetBase;
    private PacketMotionData motionData;
    private PacketSessionData sessionData;
    private PacketLapData lapData;
    /**
     * setPrevLapData stores the reference without copying. If the same PacketLapData object is
     * handed to both setLapData and setPrevLapData, later writes through one show through the
     * other, so a snapshot of the previous state needs its own instance.
     */
    private PacketLapData prevLapData;
    private PacketParticipantsData participantsData;
    private PacketCarSetupData carSetupData;
    private PacketCarTelemetryData carTelemetryData;
    private PacketCarStatusData carStatusData;
    private PacketFinalClassificationData finalClassificationData;
    private PacketLobbyInfoData lobbyInfoData;
    private PacketCarDamageData carDamageData;
    private PlayersSessionHistoryData playersSessionHistoryData;
    private PlayersTyreSetData playersTyreSetData;
    private PacketMotionEx motionEx;
    /**
     * The session events, as F123Event entries. setEventsFifo stores
     * the given deque reference as is, so the producer and this message share one queue. Whatever
     * is queued is also printed by toString.
     */
    private BlockingDeque<F123Event> eventsFifo;
    /**
     * Held as a long, so a frame number above Integer.MAX_VALUE, such as 3,000,000,000, stays
     * positive; it is stored as given with no check that it grows.
     */
    private long latestEventFrameIdentifier;

    /**
     * The start-light values are plain stored numbers. No method here derives one from another, so
     * for example lightsOutEventTime is not filled in when numberOfStartLightsOn falls to zero,
     * and gotStartLightsInfoThisMessage is not raised by any of these setters; the caller sets
     * each value itself.
     */
    private int numberOfStartLightsOn;
    private long lastStartLightsEventTime;
    private long lightsOutEventTime;

    /**
     * Kept as a raw int; any bit tests happen in readers, and toString prints it in decimal, so a
     * value with bits 0 and 2 set shows as 5.
     */
    private int buttonStatus;
    /**
     * Lombok names this boolean's getter isGotStartLightsInfoThisMessage, the name toString calls.
     * Nothing resets it between messages, so a message object that is reused has to be cleared by
     * its caller.
     */
    private boolean gotStartLightsInfoThisMessage;

    // Session types 1..4
    public static boolean isPracticeSession(int sessionType) {
        // Static and stateless, so it works on a raw session type without needing a message.
        // Example: 3 gives true, while 0 and 10 fall through to default and give false.
        return switch (sessionType) {
            case 1, 2, 3, 4 -> true;
            default -> false;
        };
    }

    // Session types 5..9
    public static boolean isQualifyingSession(int sessionType) {
        // The case lists here and in isPracticeSession do not overlap, so no session type counts
        // as both. Example: 8 gives true here and false there, and 10 gives false from both.
        return switch (sessionType) {
            case 5, 6, 7, 8, 9 -> true;
            default -> false;
        };
    }

    /**
     * Each setter of the message returns this, so calls chain, e.g.
     * setNumberOfStartLightsOn(0).setLightsOutEventTime(t) fills two fields in one expression.
     */
    public F123Message setLightsOutEventTime(long value) { lightsOutEventTime = value; return this; }

    public F123Message setNumberOfStartLightsOn(int value) { numberOfStartLightsOn = value; return this; }

    public F123Message setButtonStatus(int value) { buttonStatus = value; return this; }

    /**
     * The packet setters keep the caller's object rather than a copy, so later changes the caller
     * makes to that packet appear in this message as well, and also change the message's hashCode.
     */
    public F123Message setMotionData(PacketMotionData value) { motionData = value; return this; }
    public F123Message setMotionEx(PacketMotionEx value) { motionEx = value; return this; }
    public F123Message setPacketBase(PacketHeader value) { packetBase = value; return this; }
    public F123Message setParticipantsData(PacketParticipantsData value) {
        participantsData = value;
        return this;
    }

    public F123Message setPlayersSessionHistoryData(PlayersSessionHistoryData value) {
        playersSessionHistoryData = value;
        return this;
    }

    public F123Message setPlayersTyreSetData(PlayersTyreSetData value) {
        playersTyreSetData = value;
        return this;
    }

    public F123Message setPrevLapData(PacketLapData value) { prevLapData = value; return this; }
    public F123Message setSessionData(PacketSessionData value) { sessionData = value; return this; }
    public F123Message setSourceIpAddress(String value) { sourceIpAddress = value; return this; }
    public F123Message setSpectatorCarIndex(int value) { spectatorCarIndex = value; return this; }
    /**
     * Setting a counter replaces its value outright; advancing it is the caller's job, e.g. 4
     * becomes 5 only if 5 is passed in.
     */
    public F123Message setUpdateCountPlayerSessionHistory(int value) {
        updateCountPlayerSessionHistory = value;
        return this;
    }

    public F123Message setCarDamageData(PacketCarDamageData value) { carDamageData = value; return this; }
    public F123Message setUpdateCountWeatherForecast(int value) {
        updateCountWeatherForecast = value;
        return this;
    }
    public F123Message setCarSetupData(PacketCarSetupData value) { carSetupData = value; return this; }
    public F123Message setCarStatusData(PacketCarStatusData value) { carStatusData = value; return this; }
    public F123Message setCarTelemetryData(PacketCarTelemetryData value) { carTelemetryData = value; return this; }
    public F123Message setEventsFifo(BlockingDeque<F123Event> value) { eventsFifo = value; return this; }
    public F123Message setFinalClassificationData(PacketFinalClassificationData value) {
        finalClassificationData = value;
        return this;
    }
    public F123Message setGotStartLightsInfoThisMessage(boolean value) {
        gotStartLightsInfoThisMessage = value;
        return this;
    }
    public F123Message setLapData(PacketLapData value) { lapData = value; return this; }
    public F123Message setLobbyInfoData(PacketLobbyInfoData value) { lobbyInfoData = value; return this; }
    public F123Message setLastStartLightsEventTime(long value) { lastStartLightsEventTime = value; return this; }
    /**
     * Accepts any value, older or newer; nothing compares it with the value already held, so a
     * frame number that goes backwards replaces a larger one.
     */
    public F123Message setLatestEventFrameIdentifier(long value) { latestEventFrameIdentifier = value; return this; }

    @Override
    public String toString() {
        // Written out by hand, so a field added to the class stays out of this text until it is
        // added to the chain. Several labels use m or m_ prefixes that differ from the field
        // names, which matters to anything searching the text, and every nested packet adds its
        // own full toString, so the result grows with each per-car array.
        return "F123Message(sourceIpAddress=" + getSourceIpAddress() + ", updateCountPlayerSessionHistory="
                + getUpdateCountPlayerSessionHistory() + ", updateCountWeatherForecast=" + getUpdateCountWeatherForecast()
                + ", spectatorCarIndex=" + getSpectatorCarIndex() + ", packetBase=" + getPacketBase()
                + ", motionData=" + getMotionData() + ", sessionData=" + getSessionData() + ", lapData=" + getLapData()
                + ", prevLapData=" + getPrevLapData() + ", participantsData=" + getParticipantsData()
                + ", carSetupData=" + getCarSetupData() + ", carTelemetryData=" + getCarTelemetryData()
                + ", carStatusData=" + getCarStatusData() + ", finalClassificationData=" + getFinalClassificationData()
                + ", lobbyInfoData=" + getLobbyInfoData() + ", carDamageData=" + getCarDamageData()
                + ", playersSessionHistoryData=" + getPlayersSessionHistoryData() + ", playersTyreSetData="
                + getPlayersTyreSetData() + ", motionEx=" + getMotionEx() + ", eventsFifo=" + getEventsFifo()
                + ", mLatestEventFrameIdentifier=" + getLatestEventFrameIdentifier() + ", mNumberOfStartLightsOn="
                + getNumberOfStartLightsOn() + ", mLastStartLightsEventTime=" + getLastStartLightsEventTime()
                + ", mLightsOutEventTime=" + getLightsOutEventTime() + ", m_buttonStatus=" + getButtonStatus()
                + ", gotStartLightsInfoThisMessage=" + isGotStartLightsInfoThisMessage() + ")";
    }

    @Setter
    @Getter
    @EqualsAndHashCode
    @Accessors(chain=true)
    public static class CarDamageData implements Serializable {
        /**
         * The generated setters store the given array itself; refilling that same array later
         * changes this record too. Wear is held as floats while tyre and brake damage are whole
         * ints.
         */
        float[] tyresWear;          // RL, RR, FL, FR (%)
        int[] tyresDamage;          // Tyre damage (percentage) [ 4 ] : RL, RR, FL, FR
        int[] brakesDamage;         // Brake damage (percentage) [ 4 ] : RL, RR, FL, FR
        int frontLeftWingDamage;    // Front left wing damage (percentage)
        int frontRightWingDamage;
        int rearWingDamage;         // Rear wing damage (percentage)
        int floorDamage;            // Floor damage (percentage)
        int diffuserDamage;         // Diffuser damage (percentage)
        int sidepodDamage;          // Sidepod damage (percentage)
        int drsFault;               // Indicator for DRS fault, 0 = OK, 1 = fault
        int ersFault;               // Indicator for ERS fault, 0 = OK, 1 = fault
        int gearboxDamage;
        int engineDamage;           // Engine damage (percentage)
        int engineMguhWear;
        int engineEsWear;
        int engineCeWear;
        int engineIceWear;
        int engineMgukWear;
        int engineTcWear;
        /**
         * engineBlown and engineSeized are ints like the fault indicators above, so readers
         * compare them with numbers rather than test them as booleans.
         */
        int engineBlown;
        int engineSeized;

        @Override
        public String toString() {
            // Arrays.toString prints an unset array as null and a filled one as, e.g., [12.5,
            // 13.0, 9.75, 10.0], so printing never throws on arrays that were not set.
            return "F123Message.CarDamageData(m_tyresWear=" + Arrays.toString(getTyresWear()) + ", m_tyresDamage="
                    + Arrays.toString(getTyresDamage()) + ", m_brakesDamage=" + Arrays.toString(getBrakesDamage())
                    + ", m_frontLeftWingDamage=" + getFrontLeftWingDamage() + ", m_frontRightWingDamage="
                    + getFrontRightWingDamage() + ", m_rearWingDamage=" + getRearWingDamage() + ", m_floorDamage="
                    + getFloorDamage() + ", m_diffuserDamage=" + getDiffuserDamage() + ", m_sidepodDamage="
                    + getSidepodDamage() + ", m_drsFault=" + getDrsFault() + ", m_ersFault=" + getErsFault()
                    + ", m_gearBoxDamage=" + getGearboxDamage() + ", m_engineDamage=" + getEngineDamage()
                    + ", m_engineMGUHWear=" + getEngineMguhWear() + ", m_engineESWear=" + getEngineEsWear()
                    + ", m_engineCEWear=" + getEngineCeWear() + ", m_engineICEWear=" + getEngineIceWear()
                    + ", m_engineMGUKWear=" + getEngineMgukWear() + ", m_engineTCWear=" + getEngineTcWear()
                    + ", m_engineBlown=" + getEngineBlown() + ", m_engineSeized=" + getEngineSeized() + ")";
        }
    }

    /**
     * Same Lombok setup as CarDamageData but with scalar fields only, so the generated equals is a
     * plain field-by-field comparison; floats go through Float.compare, so NaN equals NaN and 0.0f
     * differs from -0.0f.
     */
    @Setter
    @Getter
    @EqualsAndHashCode
    @Accessors(chain=true)
    public static class CarSetupData implements Serializable {
        int frontWing;                      // Front wing aero
        int rearWing;                       // Rear wing aero
        int onThrottle;                     // Differential adjustment on throttle (percentage)
        int offThrottle;                    // Differential adjustment off throttle (percentage)
        float frontCamber;                  // Front camber angle (suspension geometry)
        float rearCamber;                   // Rear camber angle (suspension geometry)
        float frontToe;                     // Front toe angle (suspension geometry)
        float rearToe;                      // Rear toe angle (suspension geometry)
        int frontSuspension;                // Front suspension
        int rearSuspension;                 // Rear suspension
        int frontAntiRollBar;               // Front anti-roll bar
        int rearAntiRollBar;                // Rear anti-roll bar
        int frontSuspensionHeight;          // Front ride height
        int rearSuspensionHeight;           // Rear ride height
        int brakePressure;                  // Brake pressure (percentage)
        int brakeBias;                      // Brake bias (percentage)
        /**
         * The four pressure fields run in the RL, RR, FL, FR order that the four-slot arrays of
         * CarDamageData use, so copying them into an array as indices 0 to 3 keeps the positions
         * matching.
         */
        float rearLeftTyrePressure;         // Rear left tyre pressure (PSI)
        float rearRightTyrePressure;        // Rear right tyre pressure (PSI)
        float frontLeftTyrePressure;        // Front left tyre pressure (PSI)
        float frontRightTyrePressure;       // Front right tyre pressure (PSI)
        int ballast;                        // Ballast
        float fuelLoad;                     // Fuel load

        @Override
        public String toString() {
            return "F123Message.CarSetupData(m_frontWing=" + getFrontWing() + ", m_rearWing=" + getRearWing()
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

    public static class CarMotionData implements Serializable {
        @Getter private float worldPositionX;           // World space X position
        @Getter private float worldPositionY;           // World space Y position
        @Getter private float worldPositionZ;           // World space Z position
        @Getter private float worldVelocityX;           // Velocity in world space X
        @Getter private float worldVelocityY;           // Velocity in world space Y
        @Getter private float worldVelocityZ;           // Velocity in world space Z
        @Getter private float worldForwardDirX;         // World space forward X direction (normalised)
        @Getter private float worldForwardDirY;         // World space forward Y direction (normalised)
        @Getter private float worldForwardDirZ;         // World space forward Z direction (normalised)
        @Getter private float worldRightDirX;           // World space right X direction (normalised)
        @Getter private float worldRightDirY;           // World space right Y direction (normalised)
        @Getter private float worldRightDirZ;           // World space right Z direction (normalised)
        @Getter private float gForceLateral;            // Lateral G-Force component
        @Getter private float gForceLongitudinal;       // Longitudinal G-Force component
        @Getter private float gForceVertical;           // Vertical G-Force component
        /**
         * Angles are radians, so display code converts through Math.toDegrees; e.g. a yaw of
         * 1.5708 is about 90 degrees.
         */
        @Getter private float yaw;                      // yaw angle in radians
        @Getter private float pitch;                    // pitch angle in radians
        @Getter private float roll;                     // roll angle in radians

        /**
         * equals calls this on the other object, so a subclass that overrides it can refuse to
         * equal a plain CarMotionData and keep equals symmetric.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof CarMotionData;
        }

        @Override
        public boolean equals(final Object obj) {
            // The same instance is equal at once, skipping all eighteen field checks.
            if (obj == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false here without a separate
            // null check.
            if (!(obj instanceof CarMotionData)) {
                return false;
            }
            final CarMotionData other = (CarMotionData) obj;
            // Lets the other side's canEqual veto the match even when this side would accept,
            // which keeps a.equals(b) and b.equals(a) in agreement across subclasses.
            if (!other.canEqual(this)) {
                return false;
            }
            // Each field goes through Float.compare rather than ==, so NaN matches NaN and 0.0f
            // differs from -0.0f. The check order only decides which difference ends the walk
            // first, never the result.
            if (Float.compare(worldPositionX, other.worldPositionX) != 0) {
                return false;
            }
            if (Float.compare(worldPositionZ, other.worldPositionZ) != 0) {
                return false;
            }
            if (Float.compare(worldPositionY, other.worldPositionY) != 0) {
                return false;
            }
            if (Float.compare(worldVelocityZ, other.worldVelocityZ) != 0) {
                return false;
            }
            if (Float.compare(worldVelocityY, other.worldVelocityY) != 0) {
                return false;
            }
            if (Float.compare(worldVelocityX, other.worldVelocityX) != 0) {
                return false;
            }
            if (Float.compare(worldForwardDirX, other.worldForwardDirX) != 0) {
                return false;
            }
            if (Float.compare(worldForwardDirY, other.worldForwardDirY) != 0) {
                return false;
            }
            if (Float.compare(worldForwardDirZ, other.worldForwardDirZ) != 0) {
                return false;
            }
            if (Float.compare(worldRightDirX, other.worldRightDirX) != 0) {
                return false;
            }
            if (Float.compare(worldRightDirY, other.worldRightDirY) != 0) {
                return false;
            }
            if (Float.compare(worldRightDirZ, other.worldRightDirZ) != 0) {
                return false;
            }
            if (Float.compare(gForceLateral, other.gForceLateral) != 0) {
                return false;
            }
            if (Float.compare(gForceLongitudinal, other.gForceLongitudinal) != 0) {
                return false;
            }
            if (Float.compare(gForceVertical, other.gForceVertical) != 0) {
                return false;
            }
            if (Float.compare(yaw, other.yaw) != 0) {
                return false;
            }
            if (Float.compare(pitch, other.pitch) != 0) {
                return false;
            }
            // Reaching this line means the other seventeen fields matched, so the result rests on
            // roll alone.
            return Float.compare(roll, other.roll) == 0;
        }

        /**
         * Each setter returns this, so a parser can fill all eighteen fields in one chain.
         */
        public CarMotionData setWorldPositionX(float value) { worldPositionX = value; return this;}
        public CarMotionData setWorldPositionY(float value) { worldPositionY = value; return this;}
        public CarMotionData setWorldPositionZ(float value) { worldPositionZ = value; return this;}
        public CarMotionData setWorldVelocityX(float value) { worldVelocityX = value; return this;}
        public CarMotionData setWorldVelocityY(float value) { worldVelocityY = value; return this;}
        public CarMotionData setWorldVelocityZ(float value) { worldVelocityZ = value; return this;}
        public CarMotionData setWorldForwardDirX(float value) { worldForwardDirX = value; return this;}
        public CarMotionData setWorldForwardDirY(float value) { worldForwardDirY = value; return this;}
        public CarMotionData setWorldForwardDirZ(float value) { worldForwardDirZ = value; return this;}
        public CarMotionData setWorldRightDirX(float value) { worldRightDirX = value; return this;}
        public CarMotionData setWorldRightDirY(float value) { worldRightDirY = value; return this;}
        public CarMotionData setWorldRightDirZ(float value) { worldRightDirZ = value; return this;}
        public CarMotionData setGForceLateral(float value) { gForceLateral = value; return this;}
        public CarMotionData setGForceLongitudinal(float value) { gForceLongitudinal = value; return this;}
        public CarMotionData setGForceVertical(float value) { gForceVertical = value; return this;}
        public CarMotionData setYaw(float value) { yaw = value; return this;}
        public CarMotionData setPitch(float value) { pitch = value; return this;}
        public CarMotionData setRoll(float value) { roll = value; return this;}

        /**
         * Must agree with equals: any field compared there has to be folded in here, or two equal
         * objects could land in different hash buckets.
         */
        @Override
        public int hashCode() {
            // Starts at 1 and folds each field in as result * 59 + floatToIntBits, letting int
            // overflow wrap. floatToIntBits gives all NaNs one value and separates 0.0f from
            // -0.0f, matching Float.compare in equals. Example: with every field 0.0f each step
            // adds 0, so the hash is 59 to the 18th power wrapped to 32 bits.
            int result = 1;
            result = result * 59 + Float.floatToIntBits(worldPositionX);
            result = result * 59 + Float.floatToIntBits(worldPositionY);
            result = result * 59 + Float.floatToIntBits(worldPositionZ);
            result = result * 59 + Float.floatToIntBits(worldVelocityX);
            result = result * 59 + Float.floatToIntBits(worldVelocityY);
            result = result * 59 + Float.floatToIntBits(worldVelocityZ);
            result = result * 59 + Float.floatToIntBits(worldForwardDirX);
            result = result * 59 + Float.floatToIntBits(worldForwardDirY);
            result = result * 59 + Float.floatToIntBits(worldForwardDirZ);
            result = result * 59 + Float.floatToIntBits(worldRightDirX);
            result = result * 59 + Float.floatToIntBits(worldRightDirY);
            result = result * 59 + Float.floatToIntBits(worldRightDirZ);
            result = result * 59 + Float.floatToIntBits(gForceLateral);
            result = result * 59 + Float.floatToIntBits(gForceLongitudinal);
            result = result * 59 + Float.floatToIntBits(gForceVertical);
            result = result * 59 + Float.floatToIntBits(yaw);
            result = result * 59 + Float.floatToIntBits(pitch);
            result = result * 59 + Float.floatToIntBits(roll);
            return result;
        }


        public String toString() {
            return "F123Message.CarMotionData(m_worldPositionX=" + this.getWorldPositionX() + ", m_worldPositionY="
                    + this.getWorldPositionY() + ", m_worldPositionZ=" + this.getWorldPositionZ() + ", m_worldVelocityX="
                    + this.getWorldVelocityX() + ", m_worldVelocityY=" + this.getWorldVelocityY() + ", m_worldVelocityZ="
                    + this.getWorldVelocityZ() + ", m_worldForwardDirX=" + this.getWorldForwardDirX()
                    + ", m_worldForwardDirY=" + this.getWorldForwardDirY() + ", m_worldForwardDirZ="
                    + this.getWorldForwardDirZ() + ", m_worldRightDirX=" + this.getWorldRightDirX()
                    + ", m_worldRightDirY=" + this.getWorldRightDirY() + ", m_worldRightDirZ="
                    + this.getWorldRightDirZ() + ", m_gForceLateral=" + this.getGForceLateral()
                    + ", m_gForceLongitudinal=" + this.getGForceLongitudinal() + ", m_gForceVertical="
                    + this.getGForceVertical() + ", m_yaw=" + this.getYaw() + ", m_pitch=" + this.getPitch()
                    + ", m_roll=" + this.getRoll() + ")";
        }
    }

    /**
     * Unlike the other events, the caller picks the kind and supplies the final name and title;
     * load changes neither, so the text never depends on message data.
     */
    public static class TextEvent extends F123Event implements Serializable {
        /**
         * The F123Event constructor runs first and name and title are assigned after it, so these
         * values win over anything that constructor may have set.
         */
        public TextEvent(final int kind, final F123Message message, final String name, final String title) {
            super(kind, message);
            this.name = name;
            this.title = title;
        }

        /**
         * Has no effect, so the constructor's text stays in place and load can be called on this
         * event the same way as on any other.
         */
        @Override
        public void load(final F123Message message) {

        }
    }

    @Setter
    @Accessors(chain=true)
    public static class StopGoPenaltyEvent extends F123Event implements Serializable {
        /**
         * Defaults to 0 when never set, so load would then label car 0 instead of failing; set it
         * before load.
         */
        private int carIndex;
        public StopGoPenaltyEvent(final F123Message message) {
            // Each event class hands F123Event a fixed kind: 15, 14, 10, 9, 7, 4 and 3 across
            // the classes in this file, all distinct. Reusing a number in a new subclass would
            // make two event types share a kind.
            super(15, message);
        }
        /**
         * The name is fixed text; only the title comes from the message, through
         * DriverNamesGame75.getDriverLabel with carIndex. Changing carIndex and calling load again
         * rewrites the title.
         */
        @Override
        public void load(F123Message message) {
            name = "Stop Go Penalty served";
            title = DriverNamesGame75.getDriverLabel(message, carIndex);
        }
    }

    /**
     * Mirrors StopGoPenaltyEvent with a different kind and name text, so a change to how one of
     * them builds its driver title has to be made in the other to keep them alike.
     */
    @Setter
    @Accessors(chain=true)
    public static class DriveThroughPenaltyEvent extends F123Event implements Serializable {
        private int carIndex;

        public DriveThroughPenaltyEvent(final F123Message message) {
            super(14, message);
        }

        @Override
        public void load(F123Message message) {
            // Fixed text like its stop-go counterpart; the title is rebuilt from carIndex on every
            // load call.
            name = "Drive Through Penalty served";
            title = DriverNamesGame75.getDriverLabel(message, carIndex);
        }
    }

    /**
     * A mutable holder for one int: code given the holder can change the index in place, which a
     * plain int argument cannot do for its caller.
     */
    @Setter
    @Getter
    @Accessors(chain=true)
    public static class IndexHolder implements Serializable {
        private int index;
    }

    /**
     * Keeps seven raw ints for one penalty, stored as given; load builds the name from three of
     * them and the title from two.
     */
    @Setter
    @Accessors(chain=true)
    public static class PenaltyEvent  extends F123Event implements Serializable {
        /**
         * The penalty and infringement codes go unread to DriverNamesGame75.getPenaltyLabel; this
         * class attaches no meaning to their values and checks no range.
         */
        private int penaltyType;
        private int infringementType;
        private int carIndex;
        private int otherCarIndex;
        private int time;
        private int lapNumber;
        private int placesGained;

        public PenaltyEvent(final F123Message message) {
            super(10, message);
        }

        @Override
        public void load(F123Message message) {
            // The name comes from the penalty type, infringement and lap, and the title from two car indices.
            // As with the other events, these setters must run before load.
            name = DriverNamesGame75.getPenaltyLabel(penaltyType, infringementType, lapNumber);
            title = DriverNamesGame75.getDriverPairLabel(message, carIndex, otherCarIndex);
        }
    }

    /**
     * Only name is built; load never assigns title, so title keeps whatever it held before load
     * was called.
     */
    @Setter
    @Accessors(chain=true)
    public static class RaceWinnerEvent extends F123Event implements Serializable {
        private int carIndex;

        public RaceWinnerEvent(final F123Message message) {
            super(9, message);
        }

        @Override
        public void load(final F123Message message) {
            // findDriver can return null, and then name is left as it was, so an unknown carIndex
            // gives an event without winner text instead of an exception.
            DriverNamesGame75.DriverResult entry = DriverNamesGame75.findDriver(message, carIndex);
            if (entry != null) {
                // Example: an entry whose getName() returns N and getCarNumber() returns 44 gives
                // the name Racewinner: N (Car 44).
                name = "Racewinner: " + entry.getName() + " (Car " + entry.getCarNumber() + ")";
            }
        }
    }

    /**
     * Built like StopGoPenaltyEvent: fixed name text and a title from the driver label of
     * carIndex, which must be set before load.
     */
    @Setter
    @Accessors(chain=true)
    public static class TeamMateInPitsEvent extends F123Event implements Serializable {
        private int carIndex;
        public TeamMateInPitsEvent(final F123Message message) {
            super(7, message);
        }

        @Override
        public void load(F123Message message) {
            // Fixed text; the title uses carIndex exactly as set, with no check here that the car
            // really belongs to the player's team.
            name = "Your Team Mate has entered the pits";
            title = DriverNamesGame75.getDriverLabel(message, carIndex);

        }
    }

    /**
     * Like RaceWinnerEvent it sets only name, and skips even that when the driver lookup returns
     * null.
     */
    @Setter
    @Accessors(chain=true)
    public static class CarRetiredEvent extends F123Event implements Serializable {
        private int carIndex;

        public CarRetiredEvent(final F123Message message) {
            super(4, message);
        }

        @Override
        public void load(final F123Message message) {
            DriverNamesGame75.DriverResult entry = DriverNamesGame75.findDriver(message, carIndex);
            if (entry != null) {
                // The number comes before the name here, the reverse of RaceWinnerEvent: an entry
                // N with car number 44 gives Car 44 (N) has retired.
                name = "Car " + entry.getCarNumber() + " (" + entry.getName() + ") has retired";
            }
        }
    }

    /**
     * Carries a lap time and a car index; load turns the time into the name through
     * LapTimeFormatter and the car into the title through DriverNamesGame75.
     */
    @Setter
    @Accessors(chain=true)
    public static class FastestLapEvent  extends F123Event implements Serializable {
        private int carIndex;
        /**
         * A float, whereas LapData and LapHistoryData keep lap times as long milliseconds, so
         * moving a value from here into those fields needs an explicit cast.
         */
        private float lapTime;

        public FastestLapEvent(final F123Message message) {
            super(3, message);
        }

        @Override
        public void load(final F123Message message) {
            // lapTime is passed to LapTimeFormatter exactly as received. Nothing here scales or
            // rounds it, so its unit must already match what format expects.
            int timeFormat = LapTimeFormatter.getFormatOption(75);
            // The format option is fetched on each load and passed last; the name depends on
            // lapTime alone and the title on carIndex, so both setters must run before load.
            name = "New Fastest Lap Time: " + LapTimeFormatter.formatTime(lapTime, 3, true, timeFormat);
            title = DriverNamesGame75.getDriverLabel(message, carIndex);
        }
    }

    @Getter
    @EqualsAndHashCode
    @Accessors(chain=true)
    public static class ParticipantData implements Serializable{
        int aiControlled;                      // Whether the vehicle is AI (1) or Human (0) controlled
        /**
         * driverId and networkId are stored unchecked and are read together by isRealPlayer below.
         */
        int driverId;
        int networkId;
        int teamId;                            // Team id - see appendix
        int myTeam;
        int carNumber;
        int nationality;                       // Nationality of the driver
        String name;                           // Name of participant in UTF-8 format – null terminated, will be truncated with … (U+2026) if too long
        int yourTelemetry;                     // The player's UDP setting, 0 = restricted, 1 = public
        int showOnlineNames;                   // 1 = On, 0 = off
        int platform;                          // 1 = Steam, 2 = PlayStation, 3 = Xbox, 4 = Origin, 5 = Unknown

        /**
         * Independent of name: setName leaves it alone, so a non-null name with hasName false can
         * occur unless the caller sets both.
         */
        boolean hasName;

        /**
         * Only exactly 1 counts: 0 gives false, and so does any other value such as 2.
         */
        public boolean isAiControlled() {
            return aiControlled == 1;
        }

        /**
         * All three tests must pass. Example: aiControlled 0, driverId 255, networkId 3 gives
         * true; the same with networkId 255 gives false, and aiControlled 1 gives false whatever
         * the ids are.
         */
        public boolean isRealPlayer() {
            return (aiControlled == 0) && (driverId == 255) && (networkId != 255);
        }
        /**
         * Consulted by the generated equals on the other object, so a subclass overriding it can
         * decline equality with a plain ParticipantData.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof ParticipantData;
        }

        public ParticipantData setAiControlled(int value) { aiControlled = value; return this;}
        public ParticipantData setDriverId(int value) { driverId = value; return this;}
        public ParticipantData setNetworkId(int value) { networkId = value; return this;}
        public ParticipantData setTeamId(int value) { teamId = value; return this;}
        public ParticipantData setMyTeam(int value) { myTeam = value; return this;}
        /**
         * Named for the race number but writes carNumber, the value getCarNumber returns and
         * toString prints under m_raceNumber; no other setter here writes carNumber.
         */
        public ParticipantData setRaceNumber(int value) { carNumber = value; return this;}
        public ParticipantData setNationality(int value) { nationality = value; return this;}
        public ParticipantData setName(String value) { name = value; return this;}
        public ParticipantData setYourTelemetry(int value) { yourTelemetry = value; return this;}
        public ParticipantData setShowOnlineNames(int value) { showOnlineNames = value; return this;}
        public ParticipantData setPlatform(int value) { platform = value; return this;}
        public ParticipantData setHasName(boolean value) { hasName = value; return this;}

        @Override
        public String toString() {
            return "F123Message.ParticipantData(m_aiControlled=" + getAiControlled() + ", m_driverId=" + getDriverId()
                    + ", m_networkId=" + getNetworkId() + ", m_teamId=" + getTeamId() + ", m_myTeam=" + getMyTeam()
                    + ", m_raceNumber=" + getCarNumber() + ", m_nationality=" + getNationality() + ", m_name="
                    + getName() + ", m_yourTelemetry=" + getYourTelemetry() + ", m_showOnlineNames="
                    + getShowOnlineNames() + ", m_platform=" + getPlatform() + ", hasName=" + isHasName() + ")";
        }
    }

    /**
     * Lombok adds only getters and equals/hashCode; the setters are written out and return this.
     * For the two object arrays the generated equals compares element by element, so
     * MarshalZone.equals and the generated WeatherForecastSample equals decide whether two
     * sessions match.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketSessionData implements Serializable {
        int weather;                // Weather - 0 = clear, 1 = light cloud, 2 = overcast, 3 = light rain, 4 = heavy rain, 5 = storm
        int trackTemperature;        // Track temp. in degrees celsius
        int airTemperature;         // Air temp. in degrees celsius
        int totalLaps;              // Total number of laps in this race
        int trackLength;            // Track length in metres
        int sessionType;            // 0=unknown, 1=P1, 2=P2, 3=P3, 4=Short P, 5=Q1, 6=Q2, 7=Q3, 8=Short Q, 9=OSQ, 10=R, 11=R2, 12=R3, 13=Time Trial
        int trackId;                // -1 for unknown, see appendix
        int formula;                 // Formula, 0 = F1 Modern, 1 = F1 Classic, 2 = F2, 3 = F1 Generic
        /**
         * Both times are whole seconds; example: sessionTimeLeft 1800 against sessionDuration 3600
         * means half of the session's time is left.
         */
        int sessionTimeLeft;        // Time left in session in seconds
        int sessionDuration;        // Session duration in seconds
        int pitSpeedLimit;          // Pit speed limit in kilometres per hour
        int gamePaused;             // Whether the game is paused
        int isSpectating;            // Whether the player is spectating
        int spectatorCarIndex;       // Index of the car being spectated
        int sliProNativeSupport;    // SLI Pro support, 0 = inactive, 1 = active
        /**
         * The count and the array below are set by separate setters and nothing ties them
         * together; bound loops by the smaller of numMarshalZones and marshalZones.length.
         */
        int numMarshalZones;         // Number of marshal zones to follow
        private MarshalZone[] marshalZones;
        // safetyCarStatus   0 = no safety car, 1 = full safety car, 2 = virtual safety car, 3 = formation lap
        int safetyCarStatus;
        int networkGame;             // 0 = offline, 1 = online
        /**
         * Same split as the marshal zones: numWeatherForecastSamples and
         * weatherForecastSamples.length can disagree, so bound loops by both.
         */
        int numWeatherForecastSamples;   // Number of weather samples to follow
        private WeatherForecastSample[] weatherForecastSamples;
        // forecastAccuracy 0  = Perfect, 1  = Approximate
        int forecastAccuracy;
        int aiDifficulty;            // 0-110
        long seasonLinkIdentifier;   // Identifier for season - persists across saves
        long weekendLinkIdentifier;  // Identifier for weekend - persists across saves
        long sessionLinkIdentifier;  // Identifier for session - persists across saves
        /**
         * Pit window laps and the rejoin position are stored as given; nothing checks that the
         * ideal lap comes before the latest lap.
         */
        int pitStopWindowIdealLap;   // Ideal lap to pit on for current strategy (player)
        int pitStopWindowLatestLap;  // Latest lap to pit on for current strategy (player)
        int pitStopRejoinPosition;   // Predicted position to rejoin at (player)
        int steeringAssist;           // 0 = off, 1 = on
        int brakingAssist;            // 0 = off, 1 = low, 2 = medium, 3 = high
        int gearboxAssist;            // 1 = manual, 2 = manual & suggested gear, 3 = auto
        int pitAssist;                // 0 = off, 1 = on
        int pitReleaseAssist;         // 0 = off, 1 = on
        int ersAssist;                // 0 = off, 1 = on
        int drsAssist;                // 0 = off, 1 = on
        int dynamicRacingLine;        // 0 = off, 1 = corners only, 2 = full
        int dynamicRacingLineType;    // 0 = 2D, 1 = 3D
        int gameMode;
        int ruleSet;
        long timeOfDay;
        int sessionLength;
        int speedUnitsLeadPlayer;    // Speed units for the lead player, 0 = MPH, 1 = KPH
        int temperatureUnitsLeadPlayer;   // Temperature units for the lead player, 0 = Celsius, 1 = Fahrenheit
        int speedUnitsSecondaryPlayer;
        int temperatureUnitsSecondaryPlayer;
        int numSafetyCarPeriods;     // Number of safety cars called during session
        int numVirtualSafetyCarPeriods;   // Number of virtual safety cars called
        int numRedFlagPeriods;            // Number of red flags called in session
        int equalCarPerformance;
        int recoveryMode;

        /**
         * Stores the array reference only; numMarshalZones stays as it was, so call
         * setNumMarshalZones too when the length changes.
         */
        public PacketSessionData setMarshalZones(MarshalZone[] value) { marshalZones = value; return this;}
        public PacketSessionData setNumMarshalZones(int value) { numMarshalZones = value; return this;}
        public PacketSessionData setNetworkGame(int value) { networkGame = value; return this;}
        public PacketSessionData setTemperatureUnitsLeadPlayer(int value) { temperatureUnitsLeadPlayer = value; return this;}
        public PacketSessionData setTemperatureUnitsSecondaryPlayer(int value) { temperatureUnitsSecondaryPlayer = value; return this;}
        public PacketSessionData setTimeOfDay(long value) { timeOfDay = value; return this;}
        public PacketSessionData setTrackTemperature(int value) { trackTemperature = value; return this;}
        public PacketSessionData setTotalLaps(int value) { totalLaps = value; return this;}
        public PacketSessionData setTrackLength(int value) { trackLength = value; return this;}
        public PacketSessionData setSessionType(int value) { sessionType = value; return this;}
        public PacketSessionData setTrackId(int value) { trackId = value; return this;}
        public PacketSessionData setFormula(int value) { formula = value; return this;}
        public PacketSessionData setSessionTimeLeft(int value) { sessionTimeLeft = value; return this;}
        public PacketSessionData setSessionDuration(int value) { sessionDuration = value; return this;}
        public PacketSessionData setPitSpeedLimit(int value) { pitSpeedLimit = value; return this;}
        public PacketSessionData setGamePaused(int value) { gamePaused = value; return this;}
        /**
         * Lombok names the getter for this int field getIsSpectating, the name toString uses; a
         * nonzero value is not turned into a boolean here.
         */
        public PacketSessionData setIsSpectating(int value) { isSpectating = value; return this;}
        public PacketSessionData setSpectatorCarIndex(int value) { spectatorCarIndex = value; return this;}
        public PacketSessionData setSliProNativeSupport(int value) { sliProNativeSupport = value; return this;}
        public PacketSessionData setSafetyCarStatus(int value) { safetyCarStatus = value; return this;}
        public PacketSessionData setNumWeatherForecastSamples(int value) { numWeatherForecastSamples = value; return this;}
        /**
         * As with the marshal zones, this does not update numWeatherForecastSamples.
         */
        public PacketSessionData setWeatherForecastSamples(WeatherForecastSample[] value) { weatherForecastSamples = value; return this;}
        public PacketSessionData setForecastAccuracy(int value) { forecastAccuracy = value; return this;}
        public PacketSessionData setAiDifficulty(int value) { aiDifficulty = value; return this;}
        public PacketSessionData setSeasonLinkIdentifier(long value) { seasonLinkIdentifier = value; return this;}
        public PacketSessionData setWeekendLinkIdentifier(long value) { weekendLinkIdentifier = value; return this;}
        public PacketSessionData setSessionLinkIdentifier(long value) { sessionLinkIdentifier = value; return this;}
        public PacketSessionData setPitStopWindowIdealLap(int value) { pitStopWindowIdealLap = value; return this;}
        public PacketSessionData setPitStopWindowLatestLap(int value) { pitStopWindowLatestLap = value; return this;}
        public PacketSessionData setPitStopRejoinPosition(int value) { pitStopRejoinPosition = value; return this;}
        public PacketSessionData setSteeringAssist(int value) { steeringAssist = value; return this;}
        public PacketSessionData setBrakingAssist(int value) { brakingAssist = value; return this;}
        public PacketSessionData setGearboxAssist(int value) { gearboxAssist = value; return this;}
        public PacketSessionData setPitAssist(int value) { pitAssist = value; return this;}
        public PacketSessionData setPitReleaseAssist(int value) { pitReleaseAssist = value; return this;}
        public PacketSessionData setErsAssist(int value) { ersAssist = value; return this;}
        public PacketSessionData setDrsAssist(int value) { drsAssist = value; return this;}
        public PacketSessionData setDynamicRacingLine(int value) { dynamicRacingLine = value; return this;}
        public PacketSessionData setDynamicRacingLineType(int value) { dynamicRacingLineType = value; return this;}
        public PacketSessionData setGameMode(int value) { gameMode = value; return this;}
        public PacketSessionData setRuleSet(int value) { ruleSet = value; return this;}
        public PacketSessionData setSessionLength(int value) { sessionLength = value; return this;}
        public PacketSessionData setSpeedUnitsLeadPlayer(int value) { speedUnitsLeadPlayer = value; return this;}
        public PacketSessionData setSpeedUnitsSecondaryPlayer(int value) { speedUnitsSecondaryPlayer = value; return this;}
        public PacketSessionData setNumSafetyCarPeriods(int value) { numSafetyCarPeriods = value; return this;}
        public PacketSessionData setNumVirtualSafetyCarPeriods(int value) { numVirtualSafetyCarPeriods = value; return this;}
        public PacketSessionData setNumRedFlagPeriods(int value) { numRedFlagPeriods = value; return this;}
        public PacketSessionData setEqualCarPerformance(int value) { equalCarPerformance = value; return this;}
        public PacketSessionData setRecoveryMode(int value) { recoveryMode = value; return this;}
        public PacketSessionData setWeather(int value) { weather = value; return this;}
        public PacketSessionData setAirTemperature(int value) { airTemperature = value; return this;}

        public String toString() {
            // Arrays.deepToString prints each MarshalZone and WeatherForecastSample through its
            // own toString and an unset array as null, so printing a half-filled session never
            // throws.
            return "F123Message.PacketSessionData(m_weather=" + this.getWeather() + ", m_trackTemperature=" + this.getTrackTemperature() + ", m_airTemperature=" + this.getAirTemperature() + ", m_totalLaps=" + this.getTotalLaps() + ", m_trackLength=" + this.getTrackLength() + ", m_sessionType=" + this.getSessionType() + ", m_trackId=" + this.getTrackId() + ", m_formula=" + this.getFormula() + ", m_sessionTimeLeft=" + this.getSessionTimeLeft() + ", m_sessionDuration=" + this.getSessionDuration() + ", m_pitSpeedLimit=" + this.getPitSpeedLimit() + ", m_gamePaused=" + this.getGamePaused() + ", m_isSpectating=" + this.getIsSpectating() + ", m_spectatorCarIndex=" + this.getSpectatorCarIndex() + ", m_sliProNativeSupport=" + this.getSliProNativeSupport() + ", m_numMarshalZones=" + this.getNumMarshalZones() + ", m_marshalZones=" + java.util.Arrays.deepToString(this.getMarshalZones()) + ", m_safetyCarStatus=" + this.getSafetyCarStatus() + ", m_networkGame=" + this.getNetworkGame() + ", m_numWeatherForecastSamples=" + this.getNumWeatherForecastSamples() + ", m_weatherForecastSamples=" + java.util.Arrays.deepToString(this.getWeatherForecastSamples()) + ", m_forecastAccuracy=" + this.getForecastAccuracy() + ", m_aiDifficulty=" + this.getAiDifficulty() + ", m_seasonLinkIdentifier=" + this.getSeasonLinkIdentifier() + ", m_weekendLinkIdentifier=" + this.getWeekendLinkIdentifier() + ", m_sessionLinkIdentifier=" + this.getSessionLinkIdentifier() + ", m_pitStopWindowIdealLap=" + this.getPitStopWindowIdealLap() + ", m_pitStopWindowLatestLap=" + this.getPitStopWindowLatestLap() + ", m_pitStopRejoinPosition=" + this.getPitStopRejoinPosition() + ", m_steeringAssist=" + this.getSteeringAssist() + ", m_brakingAssist=" + this.getBrakingAssist() + ", m_gearboxAssist=" + this.getGearboxAssist() + ", m_pitAssist=" + this.getPitAssist() + ", m_pitReleaseAssist=" + this.getPitReleaseAssist() + ", m_ERSAssist=" + this.getErsAssist() + ", m_DRSAssist=" + this.getDrsAssist() + ", m_dynamicRacingLine=" + this.getDynamicRacingLine() + ", m_dynamicRacingLineType=" + this.getDynamicRacingLineType() + ", m_gameMode=" + this.getGameMode() + ", m_ruleSet=" + this.getRuleSet() + ", m_timeOfDay=" + this.getTimeOfDay() + ", m_sessionLength=" + this.getSessionLength() + ", m_speedUnitsLeadPlayer=" + this.getSpeedUnitsLeadPlayer() + ", m_temperatureUnitsLeadPlayer=" + this.getTemperatureUnitsLeadPlayer() + ", m_speedUnitsSecondaryPlayer=" + this.getSpeedUnitsSecondaryPlayer() + ", m_temperatureUnitsSecondaryPlayer=" + this.getTemperatureUnitsSecondaryPlayer() + ", m_numSafetyCarPeriods=" + this.getNumSafetyCarPeriods() + ", m_numVirtualSafetyCarPeriods=" + this.getNumVirtualSafetyCarPeriods() + ", m_numRedFlagPeriods=" + this.getNumRedFlagPeriods() + ")";
        }
    }

    /**
     * getLapData, getEntries and getCars all return the same array reference, so writing an
     * element through one shows through the others and nothing is copied.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketLapData implements Serializable {
        LapData[] lapData;
        /**
         * Raw car indices stored unchecked; compare them with lapData.length before indexing.
         */
        int timeTrialPbCarIdx;
        int timeTrialRivalCarIdx;

        protected boolean canEqual(final Object other) {
            return other instanceof PacketLapData;
        }

        /**
         * setLapData and setEntries make the same assignment, so whichever runs last decides the
         * array.
         */
        public PacketLapData setLapData(LapData[] value) { this.lapData = value; return this;}
        public PacketLapData setTimeTrialPbCarIdx(int value) { timeTrialPbCarIdx = value; return this;}
        public PacketLapData setTimeTrialRivalCarIdx(int value) { timeTrialRivalCarIdx = value; return this;}

        @Override
        public String toString() {
            // Uses deepToString so each LapData is printed through its own toString rather than as
            // an object hash.
            return "F123Message.PacketLapData(m_lapData=" + Arrays.deepToString(getLapData()) + ", m_timeTrialPBCarIdx="
                    + getTimeTrialPbCarIdx() + ", m_timeTrialRivalCarIdx=" + getTimeTrialRivalCarIdx() + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public LapData[] getEntries() {
            return lapData;
        }

        public PacketLapData setEntries(LapData[] entries) {
            this.lapData = entries;
            return this;
        }

        public LapData[] getCars() {
            return lapData;
        }
    }

    /**
     * Nothing here makes numActiveCars equal participants.length; loops that want only active cars
     * should bound by numActiveCars and still check the array length.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketParticipantsData implements Serializable {
        int numActiveCars;        // Number of active cars in the data – should match number of cars on HUD
        ParticipantData[] participants;
        /**
         * Takes the array as given; numActiveCars is not changed by this call.
         */
        public PacketParticipantsData setParticipants(ParticipantData[] value) {participants = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PacketParticipantsData(m_numActiveCars=" + getNumActiveCars() + ", m_participants="
                    + Arrays.deepToString(getParticipants()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public ParticipantData[] getEntries() {
            return participants;
        }

        public PacketParticipantsData setEntries(ParticipantData[] entries) {
            this.participants = entries;
            return this;
        }

        public ParticipantData[] getCars() {
            return participants;
        }
    }

    /**
     * Wraps the per-car setup array; setCarSetups and setEntries assign the same field, and all
     * three getters return that one reference.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketCarSetupData implements Serializable {
        CarSetupData[] carSetups;

        public PacketCarSetupData setCarSetups(CarSetupData[] value) {carSetups = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PacketCarSetupData(m_carSetups=" + Arrays.deepToString(getCarSetups()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public CarSetupData[] getEntries() {
            return carSetups;
        }

        public PacketCarSetupData setEntries(CarSetupData[] entries) {
            this.carSetups = entries;
            return this;
        }

        public CarSetupData[] getCars() {
            return carSetups;
        }
    }

    /**
     * numPlayers is separate from lobbyPlayers.length and is not changed by setLobbyPlayers, so
     * the two can differ.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketLobbyInfoData implements Serializable {
        int numPlayers;                   // Number of players in the active lobby
        LobbyInfoData[] lobbyPlayers;

        public PacketLobbyInfoData setLobbyPlayers(LobbyInfoData[] value) {lobbyPlayers = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PacketLobbyInfoData(m_numPlayers=" + getNumPlayers() + ", m_lobbyPlayers="
                    + Arrays.deepToString(getLobbyPlayers()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public LobbyInfoData[] getEntries() {
            return lobbyPlayers;
        }

        public PacketLobbyInfoData setEntries(LobbyInfoData[] entries) {
            this.lobbyPlayers = entries;
            return this;
        }

        public LobbyInfoData[] getCars() {
            return lobbyPlayers;
        }
    }

    /**
     * The generated equals compares carDamageData element by element, and each element compares
     * its own arrays with Arrays.equals, so equality goes two levels deep.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketCarDamageData implements Serializable {
        CarDamageData[] carDamageData;

        public PacketCarDamageData setCarDamageData(CarDamageData[] value) {carDamageData = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PacketCarDamageData(m_carDamageData=" + Arrays.deepToString(getCarDamageData()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public CarDamageData[] getEntries() {
            return carDamageData;
        }

        public PacketCarDamageData setEntries(CarDamageData[] entries) {
            this.carDamageData = entries;
            return this;
        }

        public CarDamageData[] getCars() {
            return carDamageData;
        }
    }

    /**
     * Per-car status array with the same three-name access as the other packets; setCarStatusData
     * and setEntries overwrite each other.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketCarStatusData implements Serializable {
        CarStatusData[] carStatusData;

        public PacketCarStatusData setCarStatusData(CarStatusData[] value) {carStatusData = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PacketCarStatusData(m_carStatusData=" + Arrays.deepToString(getCarStatusData()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public CarStatusData[] getEntries() {
            return carStatusData;
        }

        public PacketCarStatusData setEntries(CarStatusData[] entries) {
            this.carStatusData = entries;
            return this;
        }

        public CarStatusData[] getCars() {
            return carStatusData;
        }
    }

    /**
     * Besides the per-car array, three packet-wide ints ride along; replacing the array through
     * setEntries leaves them untouched.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketCarTelemetryData implements Serializable {
        CarTelemetryData[] carTelemetryData;
        int mfdPanelIndex;
        int mfdPanelIndexSecondaryPlayer;
        /**
         * suggestedGear is one value for the whole packet, not one per car, and is stored as
         * given.
         */
        int suggestedGear;
        public PacketCarTelemetryData setCarTelemetryData(CarTelemetryData[] value) {carTelemetryData = value; return this;}
        public PacketCarTelemetryData setMfdPanelIndex(int value) {mfdPanelIndex = value; return this;}
        public PacketCarTelemetryData setMfdPanelIndexSecondaryPlayer(int value) {mfdPanelIndexSecondaryPlayer = value; return this;}
        public PacketCarTelemetryData setSuggestedGear(int value) {suggestedGear = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PacketCarTelemetryData(m_carTelemetryData=" + Arrays.deepToString(getCarTelemetryData())
                    + ", m_mfdPanelIndex=" + getMfdPanelIndex() + ", m_mfdPanelIndexSecondaryPlayer="
                    + getMfdPanelIndexSecondaryPlayer() + ", m_suggestedGear=" + getSuggestedGear() + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public CarTelemetryData[] getEntries() {
            return carTelemetryData;
        }

        public PacketCarTelemetryData setEntries(CarTelemetryData[] entries) {
            this.carTelemetryData = entries;
            return this;
        }

        public CarTelemetryData[] getCars() {
            return carTelemetryData;
        }
    }

    /**
     * numCars and classificationData.length are set independently; setClassificationData does not
     * update numCars.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketFinalClassificationData implements Serializable {
        int numCars;
        FinalClassificationData[] classificationData;

        public PacketFinalClassificationData setClassificationData(FinalClassificationData[] value) {classificationData = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PacketFinalClassificationData(m_numCars=" + getNumCars() + ", m_classificationData="
                    + Arrays.deepToString(getClassificationData()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public FinalClassificationData[] getEntries() {
            return classificationData;
        }

        public PacketFinalClassificationData setEntries(FinalClassificationData[] entries) {
            this.classificationData = entries;
            return this;
        }

        public FinalClassificationData[] getCars() {
            return classificationData;
        }
    }

    /**
     * The session-wide best times here are separate from the per-car best times inside each
     * PacketSessionHistoryData, and no method copies one into the other.
     */
    @Getter
    @EqualsAndHashCode
    public static class PlayersSessionHistoryData implements Serializable {
        int lastReceivedCarIdx;              // Index of the last car received
        /**
         * A long of milliseconds while the sector bests are ints; example: 83456 is 1:23.456,
         * since 83456 / 60000 gives 1 minute with 23456 ms left over.
         */
        long sessionBestLapTime;             // Fastest lap time in milliseconds
        int sessionBestLapSector1Time;       // Sector 1 time of the fastest lap in milliseconds
        int sessionBestLapSector2Time;       // Sector 2 time of the fastest lap in milliseconds
        int sessionBestLapSector3Time;       // Sector 3 time of the fastest lap in milliseconds
        int sessionBestSector1Time;          // Fastest sector 1 time in milliseconds of any lap
        int sessionBestSector2Time;          // Fastest sector 2 time in milliseconds of any lap
        int sessionBestSector3Time;          // Fastest sector 3 time in milliseconds of any lap
        PacketSessionHistoryData[] playersSessionHistoryData;

        public PlayersSessionHistoryData setSessionBestLapTime(long value) {sessionBestLapTime = value; return this;}
        public PlayersSessionHistoryData setSessionBestLapSector1Time(int value) {sessionBestLapSector1Time = value; return this;}
        public PlayersSessionHistoryData setSessionBestLapSector2Time(int value) {sessionBestLapSector2Time = value; return this;}
        public PlayersSessionHistoryData setSessionBestLapSector3Time(int value) {sessionBestLapSector3Time = value; return this;}
        public PlayersSessionHistoryData setSessionBestSector1Time(int value) {sessionBestSector1Time = value; return this;}
        public PlayersSessionHistoryData setSessionBestSector2Time(int value) {sessionBestSector2Time = value; return this;}
        public PlayersSessionHistoryData setSessionBestSector3Time(int value) {sessionBestSector3Time = value; return this;}

        /**
         * Replaces the whole per-car history array; the session-best fields above stay as they
         * were.
         */
        public PlayersSessionHistoryData setPlayersSessionHistoryData(PacketSessionHistoryData[] value) {playersSessionHistoryData = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PlayersSessionHistoryData(m_lastReceivedCarIdx=" + getLastReceivedCarIdx()
                    + ", mSessionBestLapTime=" + getSessionBestLapTime() + ", mSessionBestLapSector1Time="
                    + getSessionBestLapSector1Time() + ", mSessionBestLapSector2Time=" + getSessionBestLapSector2Time()
                    + ", mSessionBestLapSector3Time=" + getSessionBestLapSector3Time() + ", mSessionBestSector1Time="
                    + getSessionBestSector1Time() + ", mSessionBestSector2Time=" + getSessionBestSector2Time()
                    + ", mSessionBestSector3Time=" + getSessionBestSector3Time() + ", m_playersSessionHistoryData="
                    + Arrays.deepToString(getPlayersSessionHistoryData()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public PacketSessionHistoryData[] getEntries() {
            return playersSessionHistoryData;
        }

        public PlayersSessionHistoryData setEntries(PacketSessionHistoryData[] entries) {
            this.playersSessionHistoryData = entries;
            return this;
        }

        public PacketSessionHistoryData[] getCars() {
            return playersSessionHistoryData;
        }
    }

    /**
     * Wraps per-player PacketTyreSets, each of which wraps its own TyreSetData array, so
     * deepToString and the generated equals go two levels deep.
     */
    @Getter
    @EqualsAndHashCode
    public static class PlayersTyreSetData implements Serializable {
        PacketTyreSets[] playersTyreSetData;

        public PlayersTyreSetData setPlayersTyreSetData(PacketTyreSets[] value) { playersTyreSetData = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PlayersTyreSetData(m_playersTyreSetData=" + Arrays.deepToString(getPlayersTyreSetData())
                    + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public PacketTyreSets[] getEntries() {
            return playersTyreSetData;
        }

        public PlayersTyreSetData setEntries(PacketTyreSets[] entries) {
            this.playersTyreSetData = entries;
            return this;
        }

        public PacketTyreSets[] getCars() {
            return playersTyreSetData;
        }
    }

    /**
     * Getters and equals/hashCode come from Lombok; with no arrays, equality compares each field
     * in turn, floats through Float.compare.
     */
    @Getter
    @EqualsAndHashCode
    public static class CarStatusData implements Serializable {
        /**
         * Stored unchecked, so a value outside the ranges named in these comments passes straight
         * through to readers.
         */
        int tractionControl;            // 0 (off) - 2 (high)
        int antiLockBrakes;             // 0 (off) - 1 (on)
        int fuelMix;                    // Fuel mix - 0 = lean, 1 = standard, 2 = rich, 3 = max
        int frontBrakeBias;             // Front brake bias (percentage)
        int pitLimiterStatus;           // Pit limiter status - 0 = off, 1 = on
        /**
         * fuelInTank and fuelCapacity are independent floats; nothing clamps the tank to the
         * capacity, and a ratio of the two needs a guard against a zero capacity, which would give
         * Infinity or NaN.
         */
        float fuelInTank;               // Current fuel mass
        float fuelCapacity;             // Fuel capacity
        float fuelRemainingLap;         // Fuel remaining in terms of laps (value on MFD)
        /**
         * maxRpm and idleRpm are stored without any check that idle is below max.
         */
        int maxRpm;                     // Cars max RPM, point of rev limiter
        int idleRpm;                    // Cars idle RPM
        int maxGears;                   // Maximum number of gears
        int drsAllowed;                 // 0 = not allowed, 1 = allowed
        int drsActivationDistance;      // 0 = DRS not available, non-zero - DRS will be available
                                        // in [X] metres
        int tyreCompound;               // F1 Modern - 16 = C5, 17 = C4, 18 = C3, 19 = C2, 20 = C1
                                        // 7 = inter, 8 = wet
                                        // F1 Classic - 9 = dry, 10 = wet
                                        // F2 – 11 = super soft, 12 = soft, 13 = medium, 14 = hard
                                        // 15 = wet

        int tyreVisualCompound;         // F1 visual (can be different from actual compound)
                                        // 16 = soft, 17 = medium, 18 = hard, 7 = inter, 8 = wet
                                        // F1 Classic – same as above
                                        // F2 – same as above

        int tyresAgeLaps;               // Age in laps of the current set of tyres
        int vehicleFiaFlags;            // -1 = invalid / unknown, 0 = none, 1 = green
                                        // 2 = blue, 3 = yellow, 4 = red
        float enginePowerIce;           // Engine power output of ICE (W)
        float enginePowerMguk;          // Engine power output of MGU-K (W)
        float ersStoreEnergy;           // ERS energy store in Joules
        int ersDeployMode;               // ERS deployment mode, 0 = none, 1 = medium
                                        // 2 = hotlap, 3 = overtake
        float ersHarvestedThisLapMguk;  // ERS energy harvested this lap by MGU-K
        float ersHarvestedThisLapMguh;  // ERS energy harvested this lap by MGU-H
        float ersDeployedThisLap;       // ERS energy deployed this lap
        int networkPaused;               // Whether the car is paused in a network game

        /**
         * The setters are written out of field order and each returns this, so a parser may chain
         * them in whatever order it reads the values.
         */
        public CarStatusData setFuelInTank(float value) { fuelInTank = value; return this;}
        public CarStatusData setFuelMix(int value) { fuelMix = value; return this;}
        public CarStatusData setFuelRemainingLap(float value) { fuelRemainingLap = value; return this;}
        public CarStatusData setIdleRpm(int value) { idleRpm = value; return this;}
        public CarStatusData setMaxGears(int value) { maxGears = value; return this;}
        public CarStatusData setMaxRpm(int value) { maxRpm = value; return this;}
        public CarStatusData setNetworkPaused(int value) { networkPaused = value; return this;}
        public CarStatusData setPitLimiterStatus(int value) { pitLimiterStatus = value; return this;}
        public CarStatusData setTractionControl(int value) { tractionControl = value; return this;}
        public CarStatusData setTyreCompound(int value) { tyreCompound = value; return this;}
        public CarStatusData setTyreVisualCompound(int value) { tyreVisualCompound = value; return this;}
        public CarStatusData setTyresAgeLaps(int value) { tyresAgeLaps = value; return this;}
        public CarStatusData setVehicleFiaFlags(int value) { vehicleFiaFlags = value; return this;}
        public CarStatusData setAntiLockBrakes(int value) { antiLockBrakes = value; return this;}
        public CarStatusData setDrsActivationDistance(int value) { drsActivationDistance = value; return this;}
        public CarStatusData setDrsAllowed(int value) { drsAllowed = value; return this;}
        public CarStatusData setEnginePowerIce(float value) { enginePowerIce = value; return this;}
        public CarStatusData setEnginePowerMguk(float value) { enginePowerMguk = value; return this;}
        public CarStatusData setErsDeployMode(int value) { ersDeployMode = value; return this;}
        public CarStatusData setErsDeployedThisLap(float value) { ersDeployedThisLap = value; return this;}
        public CarStatusData setErsHarvestedThisLapMguh(float value) { ersHarvestedThisLapMguh = value; return this;}
        public CarStatusData setErsHarvestedThisLapMguk(float value) { ersHarvestedThisLapMguk = value; return this;}
        public CarStatusData setErsStoreEnergy(float value) { ersStoreEnergy = value; return this;}
        public CarStatusData setFrontBrakeBias(int value) { frontBrakeBias = value; return this;}
        public CarStatusData setFuelCapacity(float value) { fuelCapacity = value; return this;}

        @Override
        public String toString() {
            return "F123Message.CarStatusData(m_tractionControl=" + getTractionControl() + ", m_antiLockBrakes="
                    + getAntiLockBrakes() + ", m_fuelMix=" + getFuelMix() + ", m_frontBrakeBias=" + getFrontBrakeBias()
                    + ", m_pitLimiterStatus=" + getPitLimiterStatus() + ", m_fuelInTank=" + getFuelInTank()
                    + ", m_fuelCapacity=" + getFuelCapacity() + ", m_fuelRemainingLap=" + getFuelRemainingLap()
                    + ", m_maxRPM=" + getMaxRpm() + ", m_idleRPM=" + getIdleRpm() + ", m_maxGears=" + getMaxGears()
                    + ", m_drsAllowed=" + getDrsAllowed() + ", m_drsActivationDistance=" + getDrsActivationDistance()
                    + ", m_tyreCompound=" + getTyreCompound() + ", m_tyreVisualCompound=" + getTyreVisualCompound()
                    + ", m_tyresAgeLaps=" + getTyresAgeLaps() + ", m_vehicleFiaFlags=" + getVehicleFiaFlags()
                    + ", m_enginePowerICE=" + getEnginePowerIce() + ", m_enginePowerMGUK=" + getEnginePowerMguk()
                    + ", m_ersStoreEnergy=" + getErsStoreEnergy() + ", m_ersDeployMode=" + getErsDeployMode()
                    + ", m_ersHarvestedThisLapMGUK=" + getErsHarvestedThisLapMguk() + ", m_ersHarvestedThisLapMGUH="
                    + getErsHarvestedThisLapMguh() + ", m_ersDeployedThisLap=" + getErsDeployedThisLap()
                    + ", m_networkPaused=" + getNetworkPaused() + ")";
        }
    }

    /**
     * Lombok's generated equals compares the five primitive arrays with Arrays.equals, element by
     * element; the setters below keep the caller's arrays rather than copies.
     */
    @Getter
    @EqualsAndHashCode
    public static class CarTelemetryData implements Serializable {
        int speed;                      // Speed of car in kilometres per hour
        float throttle;                 // Amount of throttle applied (0.0 to 1.0)
        float steer;                    // Steering (-1.0 (full lock left) to 1.0 (full lock right))
        float brake;                    // Amount of brake applied (0.0 to 1.0)
        /**
         * clutch is an int from 0 to 100 while throttle and brake are floats from 0.0 to 1.0, so
         * comparing pedals needs a scale, e.g. clutch 50 matches 0.5.
         */
        int clutch;                     // Amount of clutch applied (0 to 100)
        int gear;                       // Gear selected (1-8, N=0, R=-1)
        int engineRpm;                  // Engine RPM
        int drs;                        // 0 = off, 1 = on
        int revLightsPercent;           // Rev lights indicator (percentage)
        /**
         * Example: 7 sets bits 0 to 2, the three leftmost LEDs, and 0x4000 sets only bit 14, the
         * rightmost; one LED is tested with (revLightsBitValue >> n) & 1.
         */
        int revLightsBitValue;          // Rev lights (bit 0 = leftmost LED, bit 14 = rightmost LED)
        int[] brakesTemperature;        // Brakes temperature (celsius) [ 4 ] : RL, RR, FL, FR
        int[] tyresSurfaceTemperature;  // Tyres surface temperature (celsius) [ 4 ]
        int[] tyresInnerTemperature;    // Tyres inner temperature (celsius) [ 4 ]
        int engineTemperature;          // Engine temperature (celsius)
        float[] tyresPressure;          // Tyres pressure (PSI) [ 4 ]
        int[] surfaceType;              // Driving surface, see appendices [ 4 ]

        public CarTelemetryData setSpeed(int value) { speed = value; return this;}
        public CarTelemetryData setThrottle(float value) { throttle = value; return this;}
        public CarTelemetryData setSteer(float value) { steer = value; return this;}
        public CarTelemetryData setBrake(float value) { brake = value; return this;}
        public CarTelemetryData setClutch(int value) { clutch = value; return this;}
        public CarTelemetryData setGear(int value) { gear = value; return this;}
        public CarTelemetryData setEngineRpm(int value) { engineRpm = value; return this;}
        public CarTelemetryData setDrs(int value) { drs = value; return this;}
        public CarTelemetryData setRevLightsPercent(int value) { revLightsPercent = value; return this;}
        public CarTelemetryData setRevLightsBitValue(int value) { revLightsBitValue = value; return this;}
        /**
         * Stores the caller's array; refilling that array later changes this record and its
         * hashCode, so it must not be mutated while the record sits in a hash-based collection.
         */
        public CarTelemetryData setBrakesTemperature(int[] value) { brakesTemperature = value; return this;}
        public CarTelemetryData setTyresInnerTemperature(int[] value) { tyresInnerTemperature = value; return this;}
        public CarTelemetryData setTyresPressure(float[] value) { tyresPressure = value; return this;}
        public CarTelemetryData setTyresSurfaceTemperature(int[] value) { tyresSurfaceTemperature= value; return this;}
        public CarTelemetryData setEngineTemperature(int value) { engineTemperature = value; return this;}
        public CarTelemetryData setSurfaceType(int[] value) { surfaceType = value; return this;}

        @Override
        public String toString() {
            return "F123Message.CarTelemetryData(m_speed=" + getSpeed() + ", m_throttle=" + getThrottle() + ", m_steer="
                    + getSteer() + ", m_brake=" + getBrake() + ", m_clutch=" + getClutch() + ", m_gear=" + getGear()
                    + ", m_engineRPM=" + getEngineRpm() + ", m_drs=" + getDrs() + ", m_revLightsPercent="
                    + getRevLightsPercent() + ", m_revLightsBitValue=" + getRevLightsBitValue()
                    + ", m_brakesTemperature=" + Arrays.toString(getBrakesTemperature())
                    + ", m_tyresSurfaceTemperature=" + Arrays.toString(getTyresSurfaceTemperature())
                    + ", m_tyresInnerTemperature=" + Arrays.toString(getTyresInnerTemperature())
                    + ", m_engineTemperature=" + getEngineTemperature() + ", m_tyresPressure="
                    + Arrays.toString(getTyresPressure()) + ", m_surfaceType=" + Arrays.toString(getSurfaceType()) + ")";
        }
    }

    /**
     * Only getters and equals/hashCode are generated; the fields are package-private, so code in
     * f1.telemetry assigns them directly.
     */
    @Getter
    @EqualsAndHashCode
    public static class TyreSetData implements Serializable {
        int actualTyreCompound;     // Actual Tyre Compound
                                    // F1 Modern - 16 = C5, 17 = C4, 18 = C3, 19 = C2, 20 = C1
                                    // 7 = inter, 8 = wet
                                    // F1 Classic - 9 = dry, 10 = wet
                                    // F2 – 11 = super soft, 12 = soft, 13 = medium, 14 = hard
                                    // 15 = wet

        int visualTyreCompound;     // Visual Tyre Compound
                                    // F1 visual (can be different from actual compound)
                                    // 16 = soft, 17 = medium, 18 = hard, 7 = inter, 8 = wet
                                    // F1 Classic – same as above
        int wear;                   // Tyre wear (percentage)
        /**
         * available and fitted are ints; readers compare them with numbers, as nothing here turns
         * them into booleans.
         */
        int available;              // Whether this set is currently available
        int recommendedSession;     // Recommended session for tyre set
                                    // 0=unknown, 1=P1, 2=P2, 3=P3, 4=Short P, 5=Q1
                                    // 6=Q2, 7=Q3, 8=Short Q, 9=OSQ, 10=R, 11=R2
                                    // 12=R3, 13=Time Trial
        int lifeSpan;               // Laps left in this tyre set
        int usableLife;             // Max number of laps recommended for this compound
        int lapDeltaTime;           // Lap delta compared to the time of tyres initially used
                                    // If negative then faster than initial this set,
                                    // if positive then slower than initial this set
        int fitted;                 // Whether the tyre set is fitted or not

        @Override
        public String toString() {
            return "F123Message.TyreSetData(m_actualTyreCompound=" + getActualTyreCompound() + ", m_visualTyreCompound="
                    + getVisualTyreCompound() + ", m_wear=" + getWear() + ", m_available=" + getAvailable()
                    + ", m_recommendedSession=" + getRecommendedSession() + ", m_lifeSpan=" + getLifeSpan()
                    + ", m_usableLife=" + getUsableLife() + ", m_lapDeltaTime=" + getLapDeltaTime() + ", m_fitted="
                    + getFitted() + ")";
        }
    }

    /**
     * numLaps and numTyreStints are separate from the lengths of the two arrays, and setting an
     * array leaves its count as it was.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketSessionHistoryData implements Serializable {
        int carIdx;                         // Index of the car this lap data relates to
        int numLaps;                        // Num laps in the data (including current partial lap)
        int numTyreStints;                  // Number of tyre stints in the data

        int bestLapTimeLapNum;              // Lap the best lap time was achieved on
        int bestSector1LapNum;              // Lap the best Sector 1 time was achieved on
        int bestSector2LapNum;              // Lap the best Sector 2 time was achieved on
        int bestSector3LapNum;              // Lap the best Sector 3 time was achieved on
        LapHistoryData[] lapHistoryData;
        TyreStintsHistoryData[] tyreStintsHistoryData;
        /**
         * Lombok names these getters isHasAnyData, isComplete and isHasBestTimeData; for a boolean
         * field already starting with is it keeps the field name, which is why toString calls
         * isComplete().
         */
        boolean hasAnyData;
        boolean isComplete;
        boolean hasBestTimeData;
        long bestLapTime;
        int bestLapSector1Time;
        int bestLapSector2Time;
        int bestLapSector3Time;
        int bestSector1Time;
        int bestSector2Time;
        int bestSector3Time;

        public PacketSessionHistoryData setTyreStintsHistoryData(TyreStintsHistoryData[] value) { tyreStintsHistoryData = value; return this;}
        public PacketSessionHistoryData setNumTyreStints(int value) { numTyreStints = value; return this;}
        public PacketSessionHistoryData setBestLapTimeLapNum(int value) { bestLapTimeLapNum = value; return this;}
        public PacketSessionHistoryData setBestSector1LapNum(int value) { bestSector1LapNum = value; return this;}
        public PacketSessionHistoryData setBestSector2LapNum(int value) { bestSector2LapNum = value; return this;}
        public PacketSessionHistoryData setBestSector3LapNum(int value) { bestSector3LapNum = value; return this;}
        public PacketSessionHistoryData setCarIdx(int value) { carIdx = value; return this;}
        public PacketSessionHistoryData setLapHistoryData(LapHistoryData[] value) { lapHistoryData = value; return this;}
        public PacketSessionHistoryData setNumLaps(int value) { numLaps = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PacketSessionHistoryData(m_carIdx=" + getCarIdx() + ", m_numLaps=" + getNumLaps()
                    + ", m_numTyreStints=" + getNumTyreStints() + ", m_bestLapTimeLapNum=" + getBestLapTimeLapNum()
                    + ", m_bestSector1LapNum=" + getBestSector1LapNum() + ", m_bestSector2LapNum="
                    + getBestSector2LapNum() + ", m_bestSector3LapNum=" + getBestSector3LapNum()
                    + ", m_lapHistoryData=" + Arrays.deepToString(getLapHistoryData()) + ", m_tyreStintsHistoryData="
                    + Arrays.deepToString(getTyreStintsHistoryData()) + ", hasAnyData=" + isHasAnyData()
                    + ", isComplete=" + isComplete() + ", hasBestTimeData=" + isHasBestTimeData() + ", mBestLapTime="
                    + getBestLapTime() + ", mBestLapSector1Time=" + getBestLapSector1Time() + ", mBestLapSector2Time="
                    + getBestLapSector2Time() + ", mBestLapSector3Time=" + getBestLapSector3Time()
                    + ", mBestSector1Time=" + getBestSector1Time() + ", mBestSector2Time=" + getBestSector2Time()
                    + ", mBestSector3Time=" + getBestSector3Time() + ")";
        }
    }

    /**
     * A stint record of three ints with chained setters; PacketSessionHistoryData prints it
     * through the toString below via deepToString.
     */
    @Getter
    @EqualsAndHashCode
    public static class TyreStintsHistoryData implements Serializable {
        int endLap;                     // Lap the tyre usage ends on (255 of current tyre)
        int tyreActualCompound;         // Actual tyre compound used
        int tyreVisualCompound;         // Visual tyre compound used

        public TyreStintsHistoryData setEndLap(int value) { endLap = value; return this;}
        public TyreStintsHistoryData setTyreActualCompound(int value) { tyreActualCompound = value; return this;}
        public TyreStintsHistoryData setTyreVisualCompound(int value) { tyreVisualCompound = value; return this;}

        @Override
        public String toString() {
            return "F123Message.TyreStintsHistoryData(m_endLap=" + getEndLap() + ", m_tyreActualCompound="
                    + getTyreActualCompound() + ", m_tyreVisualCompound=" + getTyreVisualCompound() + ")";
        }
    }

    /**
     * lapValidBitFlags is a raw int; this class reads no bit from it, so bit tests are left to the
     * code that reads it.
     */
    @Getter
    @EqualsAndHashCode
    public static class LapHistoryData implements Serializable {
        /**
         * A long while the sector times below are ints, so sums mixing them widen to long and
         * cannot overflow an int.
         */
        long lapTimeInMs;           // Lap time in milliseconds
        int sector1TimeInMs;        // Sector 1 time in milliseconds
        int sector2TimeInMs;
        int sector3TimeInMs;
        int lapValidBitFlags;       // Lap validity bit flags

        public LapHistoryData setLapTimeInMs(long value) { lapTimeInMs = value; return this;}
        public LapHistoryData setLapValidBitFlags(int value) { lapValidBitFlags = value; return this;}
        public LapHistoryData setSector1TimeInMs(int value) { sector1TimeInMs = value; return this;}
        public LapHistoryData setSector2TimeInMs(int value) { sector2TimeInMs = value; return this;}
        public LapHistoryData setSector3TimeInMs(int value) { sector3TimeInMs = value; return this;}

        @Override
        public String toString() {
            return "F123Message.LapHistoryData(m_lapTimeInMS=" + getLapTimeInMs() + ", m_sector1TimeInMS="
                    + getSector1TimeInMs() + ", m_sector2TimeInMS=" + getSector2TimeInMs() + ", m_sector3TimeInMS="
                    + getSector3TimeInMs() + ", m_lapValidBitFlags=" + getLapValidBitFlags() + ")";
        }
    }

    /**
     * Per-car lap state; the generated equals compares every field, so two samples that differ
     * only in currentLapTime are unequal.
     */
    @Getter
    @EqualsAndHashCode
    public static class LapData implements Serializable {
        /**
         * Example: 83456 means 1:23.456, as 83456 / 60000 gives 1 minute and 23456 ms are left
         * over.
         */
        long lastLapTime;               // Last lap time in milliseconds
        long currentLapTime;            // Current time around the lap in milliseconds
        int sector1TimeInMs;            // Sector 1 time in milliseconds
        int sector2TimeInMs;            // Sector 2 time in milliseconds
        /**
         * The deltas are int milliseconds: 1500 is 1.5 seconds.
         */
        int deltaToCarInFrontInMs;      // Time delta to car in front in milliseconds
        int deltaToRaceLeaderInMs;      // Time delta to race leader in milliseconds
        float lapDistance;              // Distance vehicle is around current lap in metres – could be negative if line hasn’t been crossed yet
        float totalDistance;            // Total distance travelled in session in metres – could be negative if line hasn’t been crossed yet
        /**
         * Unlike the millisecond fields, this delta is float seconds, so a value of 1.5 matches a
         * deltaToCarInFrontInMs of 1500.
         */
        float safetyCarDelta;           // Delta in seconds for safety car
        int carPosition;                // Car race position
        int currentLapNum;              // Current lap number
        int pitStatus;                  // 0 = none, 1 = pitting, 2 = in pit area
        int numPitStops;                // Number of pit stops taken in this race
        int sector;                     // 0 = sector1, 1 = sector2, 2 = sector3
        int currentLapInvalid;          // Current lap invalid - 0 = valid, 1 = invalid
        /**
         * Whole seconds, unlike the millisecond times; adding them to currentLapTime needs a
         * factor of 1000, e.g. 5 becomes 5000.
         */
        int penalties;                  // Accumulated time penalties in seconds to be added
        int totalWarnings;              // Accumulated number of warnings issued
        int cornerCuttingWarnings;
        int numUnservedDriveThroughPens; // Num drive through penalties left to serve
        int numUnservedStopGoPens;      // Num stop go penalties left to serve
        int gridPosition;               // Grid position the vehicle started the race in
        int driverStatus;               // Status of driver - 0 = in garage, 1 = flying lap, 2 = in lap, 3 = out lap, 4 = on track
        int resultStatus;               // Result status - 0 = invalid, 1 = inactive, 2 = active
                                        // 3 = finished, 4 = didnotfinish, 5 = disqualified
                                        // 6 = not classified, 7 = retired
        int pitLaneTimerActive;         // Pit lane timing, 0 = inactive, 1 = active
        int pitLaneTimeInLaneInMs;      // If active, the current time spent in the pit lane in ms
        int pitStopTimerInMs;           // Time of the actual pit stop in ms
        int pitStopShouldServePen;      // Whether the car should serve a penalty at this stop

        /**
         * Setters are written out of field order and each returns this.
         */
        public LapData setCurrentLapInvalid(int value) { currentLapInvalid = value; return this;}
        public LapData setCurrentLapTime(long value) { currentLapTime = value; return this;}
        public LapData setDeltaToCarInFrontInMs(int value) { deltaToCarInFrontInMs = value; return this;}
        public LapData setDeltaToRaceLeaderInMs(int value) { deltaToRaceLeaderInMs = value; return this;}
        public LapData setDriverStatus(int value) { driverStatus = value; return this;}
        public LapData setGridPosition(int value) { gridPosition = value; return this;}
        public LapData setLapDistance(float value) { lapDistance = value; return this;}
        public LapData setLastLapTime(long value) { lastLapTime = value; return this;}
        public LapData setNumPitStops(int value) { numPitStops = value; return this;}
        public LapData setNumUnservedDriveThroughPens(int value) { numUnservedDriveThroughPens = value; return this;}
        public LapData setNumUnservedStopGoPens(int value) { numUnservedStopGoPens = value; return this;}
        public LapData setPenalties(int value) { penalties = value; return this;}
        public LapData setPitLaneTimeInLaneInMs(int value) { pitLaneTimeInLaneInMs = value; return this;}
        public LapData setPitLaneTimerActive(int value) { pitLaneTimerActive = value; return this;}
        public LapData setPitStopShouldServePen(int value) { pitStopShouldServePen = value; return this;}
        public LapData setPitStopTimerInMs(int value) { pitStopTimerInMs = value; return this;}
        public LapData setResultStatus(int value) { resultStatus = value; return this;}
        public LapData setSafetyCarDelta(float value) { safetyCarDelta = value; return this;}
        public LapData setSector1TimeInMs(int value) { sector1TimeInMs = value; return this;}
        public LapData setSector2TimeInMs(int value) { sector2TimeInMs = value; return this;}
        public LapData setTotalDistance(float value) { totalDistance = value; return this;}
        public LapData setTotalWarnings(int value) { totalWarnings = value; return this;}
        public LapData setCarPosition(int value) { carPosition = value; return this;}
        public LapData setCurrentLapNum(int value) { currentLapNum = value; return this;}
        public LapData setPitStatus(int value) { pitStatus = value; return this;}
        public LapData setSector(int value) { sector = value; return this;}
        public LapData setCornerCuttingWarnings(int value) { this.cornerCuttingWarnings = value; return this;}

        @Override
        public String toString() {
            // Labels use m_ prefixes and InMS spellings that differ from the getter names, which
            // matters to anything matching this text.
            return "F123Message.LapData(m_lastLapTime=" + getLastLapTime() + ", m_currentLapTime=" + getCurrentLapTime()
                    + ", m_sector1TimeInMS=" + getSector1TimeInMs() + ", m_sector2TimeInMS=" + getSector2TimeInMs()
                    + ", m_deltaToCarInFrontInMS=" + getDeltaToCarInFrontInMs() + ", m_deltaToRaceLeaderInMS="
                    + getDeltaToRaceLeaderInMs() + ", m_lapDistance=" + getLapDistance() + ", m_totalDistance="
                    + getTotalDistance() + ", m_safetyCarDelta=" + getSafetyCarDelta() + ", m_carPosition="
                    + getCarPosition() + ", m_currentLapNum=" + getCurrentLapNum() + ", m_pitStatus=" + getPitStatus()
                    + ", m_numPitStops=" + getNumPitStops() + ", m_sector=" + getSector() + ", m_currentLapInvalid="
                    + getCurrentLapInvalid() + ", m_penalties=" + getPenalties() + ", m_totalWarnings="
                    + getTotalWarnings() + ", m_cornerCuttingWarnings=" + getCornerCuttingWarnings()
                    + ", m_numUnservedDriveThroughPens=" + getNumUnservedDriveThroughPens()
                    + ", m_numUnservedStopGoPens=" + getNumUnservedStopGoPens() + ", m_gridPosition="
                    + getGridPosition() + ", m_driverStatus=" + getDriverStatus() + ", m_resultStatus="
                    + getResultStatus() + ", m_pitLaneTimerActive=" + getPitLaneTimerActive()
                    + ", m_pitLaneTimeInLaneInMS=" + getPitLaneTimeInLaneInMs() + ", m_pitStopTimerInMS="
                    + getPitStopTimerInMs() + ", m_pitStopShouldServePen=" + getPitStopShouldServePen() + ")";
        }
    }

    /**
     * Written entirely without Lombok: the getters, chained setters, equals, hashCode and toString
     * below must all change together when a field is added.
     */
    public static class MarshalZone implements Serializable {
        float zoneStart;   // Fraction (0..1) of way through the lap the marshal zone starts
        int zoneFlag;      // -1 = invalid/unknown, 0 = none, 1 = green, 2 = blue, 3 = yellow, 4 = red

        protected boolean canEqual(final Object other) {
            return other instanceof MarshalZone;
        }

        public int getZoneFlag() {
            return this.zoneFlag;
        }

        public MarshalZone setZoneFlag(int value) {
            zoneFlag = value;
            return this;
        }

        public float getZoneStart() {
            return this.zoneStart;
        }

        public MarshalZone setZoneStart(float value) {
            zoneStart = value;
            return this;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MarshalZone)) {
                return false;
            }
            final MarshalZone other = (MarshalZone) obj;
            if (!other.canEqual(this)) {
                return false;
            }
            // Float.compare makes NaN equal NaN and tells 0.0f from -0.0f, the same split
            // floatToIntBits makes in hashCode, so equal zones hash alike.
            if (Float.compare(zoneStart, other.zoneStart) != 0) {
                return false;
            }
            return zoneFlag == other.zoneFlag;
        }

        @Override
        public int hashCode() {
            // Example: zoneStart 0.0f gives bits 0, so result is 59; with zoneFlag 3 the hash is
            // 59 * 59 + 3 = 3484.
            final int result = 59 + Float.floatToIntBits(zoneStart);
            return result * 59 + zoneFlag;
        }

        @Override
        public String toString() {
            return "F123Message.MarshalZone(m_zoneStart=" + this.getZoneStart() + ", m_zoneFlag=" + this.getZoneFlag() + ")";
        }
    }

    /**
     * Lombok gives getters and equals/hashCode; the setters are written out and return this.
     */
    @Getter
    @EqualsAndHashCode
    public static class WeatherForecastSample implements Serializable {
        int sessionType;            // 0 = unknown, 1 = P1, 2 = P2, 3 = P3, 4 = Short P, 5 = Q1,
                                    // 6 = Q2, 7 = Q3, 8 = Short Q, 9 = OSQ, 10 = R, 11 = R2,
                                    // 12 = R3, 13 = Time Trial
        int timeOffset;             // Time in minutes the forecast is for
        int weather;                // Weather - 0 = clear, 1 = light cloud, 2 = overcast
                                    // 3 = light rain, 4 = heavy rain, 5 = storm
        int trackTemperature;       // Track temp. in degrees Celsius
        int trackTemperatureChange; // Track temp. change – 0 = up, 1 = down, 2 = no change
        int airTemperature;         // Air temp. in degrees celsius
        int airTemperatureChange;   // Air temp. change – 0 = up, 1 = down, 2 = no change
        /**
         * Stored as given; nothing clamps it to 0..100.
         */
        int rainPercentage;         // Rain percentage (0-100)

        public WeatherForecastSample setSessionType(int value) { sessionType = value; return this;}
        public WeatherForecastSample setTimeOffset(int value) { timeOffset = value; return this;}
        public WeatherForecastSample setWeather(int value) { weather = value; return this;}
        public WeatherForecastSample setRainPercentage(int value) { rainPercentage = value; return this;}
        public WeatherForecastSample setAirTemperature(int value) { airTemperature = value; return this;}
        public WeatherForecastSample setAirTemperatureChange(int value) { airTemperatureChange = value; return this;}
        public WeatherForecastSample setTrackTemperature(int value) { trackTemperature = value; return this;}
        public WeatherForecastSample setTrackTemperatureChange(int value) { trackTemperatureChange = value; return this;}

        @Override
        public String toString() {
            return "F123Message.WeatherForecastSample(m_sessionType=" + getSessionType() + ", m_timeOffset="
                    + getTimeOffset() + ", m_weather=" + getWeather() + ", m_trackTemperature=" + getTrackTemperature()
                    + ", m_trackTemperatureChange=" + getTrackTemperatureChange() + ", m_airTemperature="
                    + getAirTemperature() + ", m_airTemperatureChange=" + getAirTemperatureChange()
                    + ", m_rainPercentage=" + getRainPercentage() + ")";
        }
    }

    /**
     * Lombok's equals compares the three int arrays element by element; numTyreStints is a
     * separate count that is not derived from their lengths.
     */
    @Getter
    @EqualsAndHashCode
    public static class FinalClassificationData implements Serializable {
        int position;               // Finishing position
        int numLaps;                // Number of laps completed
        int gridPosition;           // Grid position of the car
        int points;                 // Number of points scored
        int numPitStops;            // Number of pit stops made
        int resultStatus;           // Result status - 0 = invalid, 1 = inactive, 2 = active
                                    // 3 = finished, 4 = didnotfinish, 5 = disqualified
                                    // 6 = not classified, 7 = retired
        long bestLapTime;            // Best lap time of the session in milliseconds
        double totalRaceTime;           // Total race time in seconds without penalties
        /**
         * Whole seconds, the same unit as totalRaceTime, so the total with penalties is
         * totalRaceTime + penaltiesTime, e.g. 5400.5 + 5 = 5405.5.
         */
        int penaltiesTime;          // Total penalties accumulated in seconds
        int numPenalties;           // Number of penalties applied to this driver
        int numTyreStints;          // Number of tyres stints up to maximum
        int[] tyreStintsActual;     // Actual tyres used by this driver
        int[] tyreStintsVisual;     // Visual tyres used by this driver
        int[] tyreStintsEndLaps;    // The lap number stints end on

        public FinalClassificationData setNumLaps(int value) { numLaps = value; return this;}
        public FinalClassificationData setBestLapTime(long value) { bestLapTime = value; return this;}
        public FinalClassificationData setNumPitStops(int value) { numPitStops = value; return this;}
        public FinalClassificationData setNumTyreStints(int value) { numTyreStints = value; return this;}
        public FinalClassificationData setPoints(int value) { points = value; return this;}
        public FinalClassificationData setPenaltiesTime(int value) { penaltiesTime = value; return this;}
        /**
         * Stores the caller's array; nothing checks its length against numTyreStints.
         */
        public FinalClassificationData setTyreStintsActual(int[] value) { tyreStintsActual = value; return this;}
        public FinalClassificationData setTyreStintsVisual(int[] value) { tyreStintsVisual = value; return this;}
        public FinalClassificationData setGridPosition(int value) { gridPosition = value; return this;}
        public FinalClassificationData setNumPenalties(int value) { numPenalties = value; return this;}
        public FinalClassificationData setPosition(int value) { position = value; return this;}
        public FinalClassificationData setResultStatus(int value) { resultStatus = value; return this;}
        public FinalClassificationData setTotalRaceTime(double value) { totalRaceTime = value; return this;}

        @Override
        public String toString() {
            return "F123Message.FinalClassificationData(m_position=" + getPosition() + ", m_numLaps=" + getNumLaps()
                    + ", m_gridPosition=" + getGridPosition() + ", m_points=" + getPoints() + ", m_numPitStops="
                    + getNumPitStops() + ", m_resultStatus=" + getResultStatus() + ", m_bestLapTime="
                    + getBestLapTime() + ", m_totalRaceTime=" + getTotalRaceTime() + ", m_penaltiesTime="
                    + getPenaltiesTime() + ", m_numPenalties=" + getNumPenalties() + ", m_numTyreStints="
                    + getNumTyreStints() + ", m_tyreStintsActual=" + Arrays.toString(getTyreStintsActual())
                    + ", m_tyreStintsVisual=" + Arrays.toString(getTyreStintsVisual()) + ", m_tyreStintsEndLaps="
                    + Arrays.toString(getTyreStintsEndLaps()) + ")";
        }
    }

    /**
     * Lobby entry with Lombok getters and equals; name and hasName are set independently, as in
     * ParticipantData, so a caller sets both.
     */
    @Getter
    @EqualsAndHashCode
    public static class LobbyInfoData implements Serializable {
        int aiControlled;   // Whether the vehicle is AI (1) or Human (0) controlled
        /**
         * Stored as given, the no-team value from its comment included; readers test for that case
         * themselves.
         */
        int teamId;         // Team id - see appendix (255 if no team currently selected)
        int nationality;    // Nationality of the driver
        int platform;       // 1 = Steam, 2 = PlayStation, 3 = Xbox, 4 = Origin, 5=Unknown
        String name;        // Name of participant in UTF-8 format – null terminated
                            // Will be truncated with … (U+2026) if too long
        int carNumber;      // Car number of the player
        int readyStatus;    // 0 = not ready, 1 = ready, 2 = spectating

        boolean hasName;

        public LobbyInfoData setHasName(boolean value) { this.hasName = value; return this; }

        public LobbyInfoData setAiControlled(int value) { aiControlled = value; return this;}
        public LobbyInfoData setCarNumber(int value) { carNumber = value; return this;}
        public LobbyInfoData setName(String value) { name = value; return this;}
        public LobbyInfoData setNationality(int value) { nationality = value; return this;}
        public LobbyInfoData setPlatform(int value) { platform = value; return this;}
        public LobbyInfoData setReadyStatus(int value) { readyStatus = value; return this;}
        public LobbyInfoData setTeamId(int value) { teamId = value; return this;}

        @Override
        public String toString() {
            return "F123Message.LobbyInfoData(m_aiControlled=" + getAiControlled() + ", m_teamId=" + getTeamId()
                    + ", m_nationality=" + getNationality() + ", m_platform=" + getPlatform() + ", m_name=" + getName()
                    + ", m_carNumber=" + getCarNumber() + ", m_readyStatus=" + getReadyStatus() + ", hasName="
                    + isHasName() + ")";
        }
    }

    /**
     * The generated equals compares carMotionData element by element through the written-out
     * CarMotionData.equals, so NaN fields in matching positions still compare equal.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketMotionData implements Serializable {
        CarMotionData[] carMotionData;
        public PacketMotionData setCarMotionData(CarMotionData[] value) { carMotionData = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PacketMotionData(m_carMotionData=" + Arrays.deepToString(getCarMotionData()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public CarMotionData[] getEntries() {
            return carMotionData;
        }

        public PacketMotionData setEntries(CarMotionData[] entries) {
            this.carMotionData = entries;
            return this;
        }

        public CarMotionData[] getCars() {
            return carMotionData;
        }
    }

    @Getter
    @Accessors(chain=true)
    @EqualsAndHashCode
    public static class PacketHeader implements Serializable {
        private int packetFormat;
        private int gameYear;                      // Game year - last two digits
        private int gameMajorVersion;              // Game major version - "X.00"
        private int gameMinorVersion;              // Game minor version - "1.XX"
        private int packetVersion;              // Version of this packet type, all start from 1
        private int packetId;                   // Identifier for the packet type
        private long sessionUid;                // Unique identifier for the session
        private float sessionTime;               // Session timestamp
        /**
         * frameIdentifier and overallFrameIdentifier have separate setters; setting one never
         * updates the other.
         */
        private long frameIdentifier;              // Identifier for the frame the data was retrieved on
        private long overallFrameIdentifier;  // Overall identifier for the frame the data was retrieved
                                                // on, doesn't go back after flashbacks
        private int playerCarIndex;             // Index of player's car in the array
        private int secondaryPlayerCarIndex;    // Index of secondary player's car in the array (splitscreen)
                                                // 255 if no second player

        public PacketHeader setFrameIdentifier(long value) { frameIdentifier = value; return this;}
        public PacketHeader setGameMajorVersion(int value) { gameMajorVersion = value; return this;}
        public PacketHeader setGameMinorVersion(int value) { gameMinorVersion = value; return this;}
        public PacketHeader setGameYear(int value) { gameYear = value; return this;}
        public PacketHeader setOverallFrameIdentifier(long value) { overallFrameIdentifier = value; return this;}
        public PacketHeader setPacketFormat(int value) { packetFormat = value; return this;}
        public PacketHeader setPacketId(int value) { packetId = value; return this;}
        public PacketHeader setPacketVersion(int value) { packetVersion = value; return this;}
        /**
         * Stored unchecked; use it as an index into the per-car arrays only after comparing it
         * with their length.
         */
        public PacketHeader setPlayerCarIndex(int value) { playerCarIndex = value; return this;}
        public PacketHeader setSecondaryPlayerCarIndex(int value) { secondaryPlayerCarIndex = value; return this;}
        public PacketHeader setSessionTime(float value) { sessionTime = value; return this;}
        public PacketHeader setSessionUid(long value) { sessionUid = value; return this;}

        @Override
        public String toString() {
            return "F123Message.PacketHeader(mPacketFormat=" + getPacketFormat() + ", m_gameYear=" + getGameYear()
                    + ", m_gameMajorVersion=" + getGameMajorVersion() + ", m_gameMinorVersion=" + getGameMinorVersion()
                    + ", m_packetVersion=" + getPacketVersion() + ", m_packetId=" + getPacketId() + ", m_sessionUID="
                    + getSessionUid() + ", m_sessionTime=" + getSessionTime() + ", m_frameIdentifier="
                    + getFrameIdentifier() + ", m_overallFrameIdentifier=" + getOverallFrameIdentifier()
                    + ", m_playerCarIndex=" + getPlayerCarIndex() + ", m_secondaryPlayerCarIndex="
                    + getSecondaryPlayerCarIndex() + ")";
        }
    }

    /**
     * equals, hashCode and the chained setters are written out and only getters come from Lombok,
     * so all three methods need updating when a field is added.
     */
    @Getter
    @Accessors(chain=true)
    public static class PacketMotionEx implements Serializable {
        /**
         * The eight four-slot arrays and wheelVertForce are stored by reference, so a caller
         * refilling one later changes this object and its hash.
         */
        private float[] suspensionPosition;      // [4]
        private float[] suspensionVelocity;      // [4]
        private float[] suspensionAcceleration;  // [4]
        private float[] wheelSpeed;              // [4]
        private float[] wheelSlipRatio;          // [4]
        private float[] wheelSlipAngle;          // [4]
        private float[] wheelLatForce;           // [4]
        private float[] wheelLongForce;          // [4]
        private float heightOfCogAboveGround;
        private float localVelocityX;
        private float localVelocityY;
        private float localVelocityZ;
        private float angularVelocityX;
        private float angularVelocityY;
        private float angularVelocityZ;
        private float angularAccelerationX;
        private float angularAccelerationY;
        private float angularAccelerationZ;
        private float frontWheelsAngle;
        private float[] wheelVertForce;          // [4]

        public PacketMotionEx setLocalVelocityX(float value) { localVelocityX = value; return this;}
        public PacketMotionEx setLocalVelocityY(float value) { localVelocityY = value; return this;}
        public PacketMotionEx setLocalVelocityZ(float value) { localVelocityZ = value; return this;}
        public PacketMotionEx setSuspensionAcceleration(float[] value) { suspensionAcceleration = value; return this;}
        public PacketMotionEx setSuspensionPosition(float[] value) { suspensionPosition = value; return this;}
        public PacketMotionEx setSuspensionVelocity(float[] value) { suspensionVelocity = value; return this;}
        public PacketMotionEx setWheelSpeed(float[] value) { wheelSpeed = value; return this;}
        public PacketMotionEx setWheelVertForce(float[] value) { wheelVertForce = value; return this;}
        public PacketMotionEx setWheelLatForce(float[] value) { this.wheelLatForce = value; return this;}
        public PacketMotionEx setWheelLongForce(float[] value) { wheelLongForce = value; return this;}
        public PacketMotionEx setWheelSlipAngle(float[] value) { wheelSlipAngle = value; return this;}
        public PacketMotionEx setWheelSlipRatio(float[] value) { wheelSlipRatio = value; return this;}
        public PacketMotionEx setAngularVelocityX(float value) { angularVelocityX = value; return this;}
        public PacketMotionEx setAngularVelocityY(float value) { angularVelocityY = value; return this;}
        public PacketMotionEx setAngularVelocityZ(float value) { angularVelocityZ = value; return this;}
        public PacketMotionEx setAngularAccelerationX(float value) {angularAccelerationX = value; return this;}
        public PacketMotionEx setAngularAccelerationY(float value) {angularAccelerationY = value; return this;}
        public PacketMotionEx setAngularAccelerationZ(float value) {angularAccelerationZ = value; return this;}
        public PacketMotionEx setFrontWheelsAngle(float value) {frontWheelsAngle = value; return this;}
        public PacketMotionEx setHeightOfCogAboveGround(float value) {heightOfCogAboveGround = value; return this;}

        protected boolean canEqual(final Object other) {
            return other instanceof PacketMotionEx;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PacketMotionEx)) {
                return false;
            }
            final PacketMotionEx other = (PacketMotionEx) obj;
            if (!other.canEqual(this)) {
                return false;
            }
            // Scalars are checked first and arrays last; the order affects only how soon a
            // mismatch returns, not the result.
            if (Float.compare(heightOfCogAboveGround, other.heightOfCogAboveGround) != 0) {
                return false;
            }
            if (Float.compare(localVelocityX, other.localVelocityX) != 0) {
                return false;
            }
            if (Float.compare(localVelocityY, other.localVelocityY) != 0) {
                return false;
            }
            if (Float.compare(localVelocityZ, other.localVelocityZ) != 0) {
                return false;
            }
            if (Float.compare(angularVelocityX, other.angularVelocityX) != 0) {
                return false;
            }
            if (Float.compare(angularVelocityY, other.angularVelocityY) != 0) {
                return false;
            }
            if (Float.compare(angularVelocityZ, other.angularVelocityZ) != 0) {
                return false;
            }
            if (Float.compare(angularAccelerationX, other.angularAccelerationX) != 0) {
                return false;
            }
            if (Float.compare(angularAccelerationY, other.angularAccelerationY) != 0) {
                return false;
            }
            if (Float.compare(angularAccelerationZ, other.angularAccelerationZ) != 0) {
                return false;
            }
            if (Float.compare(frontWheelsAngle, other.frontWheelsAngle) != 0) {
                return false;
            }
            // Arrays.equals on float arrays compares element by element with the same bit rule as
            // Float.compare, treats two null arrays as equal, and a null against a filled array as
            // unequal.
            if (!Arrays.equals(suspensionPosition, other.suspensionPosition)) {
                return false;
            }
            if (!Arrays.equals(suspensionVelocity, other.suspensionVelocity)) {
                return false;
            }
            if (!Arrays.equals(suspensionAcceleration, other.suspensionAcceleration)) {
                return false;
            }
            if (!Arrays.equals(wheelSpeed, other.wheelSpeed)) {
                return false;
            }
            if (!Arrays.equals(wheelSlipRatio, other.wheelSlipRatio)) {
                return false;
            }
            if (!Arrays.equals(wheelSlipAngle, other.wheelSlipAngle)) {
                return false;
            }
            if (!Arrays.equals(wheelLatForce, other.wheelLatForce)) {
                return false;
            }
            if (!Arrays.equals(wheelLongForce, other.wheelLongForce)) {
                return false;
            }
            return Arrays.equals(wheelVertForce, other.wheelVertForce);
        }

        @Override
        public int hashCode() {
            // Same fold as CarMotionData.hashCode, scalars first and then arrays; Arrays.hashCode
            // gives 0 for a null array, so unset arrays do not throw here.
            int result = 1;
            result = result * 59 + Float.floatToIntBits(heightOfCogAboveGround);
            result = result * 59 + Float.floatToIntBits(localVelocityX);
            result = result * 59 + Float.floatToIntBits(localVelocityY);
            result = result * 59 + Float.floatToIntBits(localVelocityZ);
            result = result * 59 + Float.floatToIntBits(angularVelocityX);
            result = result * 59 + Float.floatToIntBits(angularVelocityY);
            result = result * 59 + Float.floatToIntBits(angularVelocityZ);
            result = result * 59 + Float.floatToIntBits(angularAccelerationX);
            result = result * 59 + Float.floatToIntBits(angularAccelerationY);
            result = result * 59 + Float.floatToIntBits(angularAccelerationZ);
            result = result * 59 + Float.floatToIntBits(frontWheelsAngle);
            result = result * 59 + Arrays.hashCode(suspensionPosition);
            result = result * 59 + Arrays.hashCode(suspensionVelocity);
            result = result * 59 + Arrays.hashCode(suspensionAcceleration);
            result = result * 59 + Arrays.hashCode(wheelSpeed);
            result = result * 59 + Arrays.hashCode(wheelSlipRatio);
            result = result * 59 + Arrays.hashCode(wheelSlipAngle);
            result = result * 59 + Arrays.hashCode(wheelLatForce);
            result = result * 59 + Arrays.hashCode(wheelLongForce);
            result = result * 59 + Arrays.hashCode(wheelVertForce);
            return result;
        }

        @Override
        public String toString() {
            return "F123Message.PacketMotionEx(m_suspensionPosition=" + java.util.Arrays.toString(this.getSuspensionPosition()) + ", m_suspensionVelocity=" + java.util.Arrays.toString(this.getSuspensionVelocity()) + ", m_suspensionAcceleration=" + java.util.Arrays.toString(this.getSuspensionAcceleration()) + ", m_wheelSpeed=" + java.util.Arrays.toString(this.getWheelSpeed()) + ", m_WheelSlipRatio=" + java.util.Arrays.toString(this.getWheelSlipRatio()) + ", m_WheelSlipAngle=" + java.util.Arrays.toString(this.getWheelSlipAngle()) + ", m_WheelLatForce=" + java.util.Arrays.toString(this.getWheelLatForce()) + ", m_WheelLongForce=" + java.util.Arrays.toString(this.getWheelLongForce()) + ", m_heightOfCOGAboveGround=" + this.getHeightOfCogAboveGround() + ", m_localVelocityX=" + this.getLocalVelocityX() + ", m_localVelocityY=" + this.getLocalVelocityY() + ", m_localVelocityZ=" + this.getLocalVelocityZ() + ", m_angularVelocityX=" + this.getAngularVelocityX() + ", m_angularVelocityY=" + this.getAngularVelocityY() + ", m_angularVelocityZ=" + this.getAngularVelocityZ() + ", m_angularAccelerationX=" + this.getAngularAccelerationX() + ", m_angularAccelerationY=" + this.getAngularAccelerationY() + ", m_angularAccelerationZ=" + this.getAngularAccelerationZ() + ", m_frontWheelsAngle=" + this.getFrontWheelsAngle() + ", m_wheelVertForce=" + java.util.Arrays.toString(this.getWheelVertForce()) + ")";
        }
    }

    /**
     * Tyre sets for one car: carIdx names the car and fittedIdx sits next to the array; if
     * fittedIdx is used as an index into tyreSetData, check it against the array length first.
     */
    @Getter
    @EqualsAndHashCode
    public static class PacketTyreSets implements Serializable {
        int carIdx;
        TyreSetData[] tyreSetData;
        int fittedIdx;

        @Override
        public String toString() {
            return "F123Message.PacketTyreSets(m_carIdx=" + getCarIdx() + ", m_tyreSetData="
                    + Arrays.deepToString(getTyreSetData()) + ", m_fittedIdx=" + getFittedIdx() + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public TyreSetData[] getEntries() {
            return tyreSetData;
        }

        /**
         * The only setter in this class, so it is how the tyre set array gets replaced; carIdx and
         * fittedIdx are package-private and assigned directly.
         */
        public PacketTyreSets setEntries(TyreSetData[] entries) {
            this.tyreSetData = entries;
            return this;
        }

        public TyreSetData[] getCars() {
            return tyreSetData;
        }
    }
}
