/*
 * Holds one received telemetry frame as a mutable value object: the outer class carries the sender
 * address, a version and a data type code, and the nested TelemetryData carries the per-frame
 * vehicle and race readings. Callers build instances by chaining setters, since every setter
 * returns the object it changed, and read them back through getters. Equality, hashing and text
 * output of the outer class call into the nested object, so two messages match only when their
 * header fields and every nested reading match. Both classes are mutable and unsynchronized, and
 * their hash codes move whenever a compared field is set.
 */
package telemetry2;

/**
 * Header plus payload for one frame. No constructor is declared, so a fresh instance has null
 * sourceIpAddress and telemetryData and zero version and dataType until the setters run; nothing
 * checks that a message is fully filled before it is compared, hashed or printed.
 */
public class TelemetryMessage {
    /**
     * Kept exactly as given, with no parsing or validation; equals compares it with String.equals,
     * so case and spacing matter, and two null addresses count as equal.
     */
    private String sourceIpAddress;
    /**
     * Plain int with no range check; equals compares it before any object field, so a version
     * difference is found without touching the address or the nested data.
     */
    private int version;
    /**
     * Plain int compared with != in equals and added raw into hashCode; zero until setDataType
     * runs.
     */
    private int dataType;
    /**
     * Null until setTelemetryData runs. getTelemetryData and getData both return this same
     * reference, so changes made through either one are seen by the message and change its hash
     * code.
     */
    private TelemetryData telemetryData;

    /**
     * Part of the canEqual pattern: equals asks the other object whether it accepts this one, so a
     * subclass that overrides canEqual to demand its own type can refuse a plain TelemetryMessage.
     * As written, any TelemetryMessage, subclasses included, is accepted.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TelemetryMessage;
    }

    /**
     * Returns the stored code unchanged; no meaning is attached to particular values inside this
     * class.
     */
    public int getDataType() {
        return this.dataType;
    }

    /**
     * Returns this so header fields can be filled in one expression, for example new
     * TelemetryMessage().setVersion(2).setDataType(1), which leaves address and data null.
     */
    public TelemetryMessage setDataType(final int dataType) {
        this.dataType = dataType;
        return this;
    }

    /**
     * Stores the string as given, null included; nothing here checks that it looks like an
     * address, and the later equality check is exact string comparison.
     */
    public TelemetryMessage setSourceIpAddress(final String sourceIpAddress) {
        this.sourceIpAddress = sourceIpAddress;
        return this;
    }

    public String getSourceIpAddress() {
        return this.sourceIpAddress;
    }

    /**
     * Checks from cheapest to most expensive: identity, then type, then the other side's canEqual,
     * then the two int header fields, then the address, then the nested data, returning false at
     * the first mismatch so later fields are never read.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TelemetryMessage)) {
            return false;
        } else {
            TelemetryMessage other = (TelemetryMessage) o;
            // Calling canEqual on other rather than this gives a subclass with a narrower canEqual
            // a veto, which keeps a.equals(b) and b.equals(a) giving the same answer across the
            // class hierarchy.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getVersion() != other.getVersion()) {
                return false;
            } else if (this.getDataType() != other.getDataType()) {
                return false;
            } else {
                // The labelled block is a null-safe address comparison: breaking out means the
                // addresses match, either both null or equal strings, and falling through to the
                // return below means one is null and the other is not, or the strings differ.
                label59:
                {
                    Object this$sourceIpAddress = this.getSourceIpAddress();
                    Object other$sourceIpAddress = other.getSourceIpAddress();
                    if (this$sourceIpAddress == null) {
                        if (other$sourceIpAddress == null) {
                            break label59;
                        }
                    } else if (this$sourceIpAddress.equals(other$sourceIpAddress)) {
                        break label59;
                    }

                    // Reached only when the address check did not break out of the block, so it is
                    // the single exit for an address mismatch.
                    return false;
                }

                // The nested data is compared last because its equals walks every reading, which
                // costs far more than the header checks above.
                Object this$telemetryData = this.getTelemetryData();
                Object other$telemetryData = other.getTelemetryData();
                // A null on this side matches only a null on the other side; a message with data
                // never equals one without.
                if (this$telemetryData == null) {
                    if (other$telemetryData != null) {
                        return false;
                    }
                } else if (!this$telemetryData.equals(other$telemetryData)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Returns the stored reference rather than a copy, so callers that edit the returned object
     * change this message, including its hash code.
     */
    public TelemetryData getTelemetryData() {
        return this.telemetryData;
    }

    /**
     * Stores the reference without copying; later edits made through the caller's own reference
     * show up in this message, and the same data object can end up shared by several messages.
     */
    public TelemetryMessage setTelemetryData(final TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
        return this;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Folds the same four fields equals compares into an accumulator with multiplier 59, adding 43
     * for a null reference, so equal messages give equal hashes. With version 2, dataType 1 and
     * both references null: 1*59+2 = 61, 61*59+1 = 3600, 3600*59+43 = 212443, 212443*59+43 =
     * 12534180.
     */
    public int hashCode() {
        int result = 1;
        // The int arithmetic wraps silently on overflow, which is harmless for a hash; the order
        // of these lines matters, since swapping version and dataType gives a different result for
        // most inputs.
        result = result * 59 + this.getVersion();
        result = result * 59 + this.getDataType();
        Object $sourceIpAddress = this.getSourceIpAddress();
        // Uses String.hashCode, which depends only on the characters, so two equal address strings
        // from different sources hash alike.
        result = result * 59 + ($sourceIpAddress == null ? 43 : $sourceIpAddress.hashCode());
        Object $telemetryData = this.getTelemetryData();
        // Calls TelemetryData.hashCode, which depends on every reading, so any setter called on
        // the nested object changes this value as well; a message used as a HashMap key or HashSet
        // element must not be changed while stored.
        result = result * 59 + ($telemetryData == null ? 43 : $telemetryData.hashCode());
        return result;
    }

    /**
     * Returns this for chaining like the other setters; the value is compared in equals before
     * dataType.
     */
    public TelemetryMessage setVersion(final int version) {
        this.version = version;
        return this;
    }

    /**
     * String concatenation turns a null address or null data into the text null instead of
     * throwing, and the nested data prints through its own toString, so the result is one long
     * line. The prefix is fixed text, not taken from getClass, so a subclass prints the same
     * prefix.
     */
    public String toString() {
        return "Forza2023Message(sourceIpAddress=" + this.getSourceIpAddress() + ", version=" + this.getVersion() + ", dataType=" + this.getDataType() + ", telemetryData=" + this.getTelemetryData() + ")";
    }

    /** The data under the name that the Game*DataMapper classes and WheelTracker read. */
    public TelemetryData getData() {
        // Returns the field itself, the same reference getTelemetryData gives, so the two
        // accessors can be used interchangeably and both see later changes.
        return telemetryData;
    }


    /**
     * Flat mutable record of one frame's readings: ints for counters, flags, car identifiers and
     * control inputs, floats for measured quantities, and one long for the timestamp. Declaration
     * order has no effect on behaviour, because equals, hashCode and toString each list the fields
     * explicitly in their own fixed order. Being a static nested class, it can be created without
     * an outer message, for example new TelemetryMessage.TelemetryData().
     */
    public static class TelemetryData {
        /**
         * The four wheel rotation speeds are floats compared with Float.compare in equals, so two
         * NaN readings count as equal while 0.0f and -0.0f do not.
         */
        private float wheelRotationSpeedFrontRight;
        /**
         * The control inputs brake, clutch, handBrake, accel, gear and steer are all ints, stored
         * as given, compared with != and added raw into the hash.
         */
        private int brake;
        private float wheelRotationSpeedRearLeft;
        private int clutch;
        private float wheelRotationSpeedRearRight;
        private int handBrake;
        /**
         * One int per wheel for the rumble strip reading; stored as given with no check that it is
         * a 0 or 1 flag.
         */
        private int wheelOnRumbleStripFrontLeft;
        private int gear;
        private int wheelOnRumbleStripFrontRight;
        private int steer;
        private int wheelOnRumbleStripRearLeft;
        private int normalizedDrivingLine;
        private int wheelOnRumbleStripRearRight;
        private int normalizedAiBrakeDifference;
        /**
         * Puddle depth is kept as a float per wheel with no range check; negative or NaN values
         * are stored and compared like any other.
         */
        private float wheelInPuddleDepthFrontLeft;
        private float tireWearFrontLeft;
        private float wheelInPuddleDepthFrontRight;
        private float tireWearFrontRight;
        private float wheelInPuddleDepthRearLeft;
        private float tireWearRearLeft;
        private float wheelInPuddleDepthRearRight;
        private float tireWearRearRight;
        private float surfaceRumbleFrontLeft;
        /**
         * Int identifier stored without lookup or validation; equals compares it next to unknown
         * near the end of its chain.
         */
        private int trackId;
        private float surfaceRumbleFrontRight;
        /**
         * Kept, compared, hashed and printed like any other int field; nothing in this class reads
         * it for any other purpose.
         */
        private int unknown;
        private float surfaceRumbleRearLeft;
        private float relativeSuspensionTravelFrontLeft;
        private float surfaceRumbleRearRight;
        private float relativeSuspensionTravelFrontRight;
        /**
         * Slip angle, combined slip, slip ratio and the three suspension travel groups each hold
         * one float per wheel, in the order front left, front right, rear left, rear right.
         */
        private float tireSlipAngleFrontLeft;
        private float relativeSuspensionTravelRearLeft;
        private float tireSlipAngleFrontRight;
        private float relativeSuspensionTravelRearRight;
        private float tireSlipAngleRearLeft;
        private float absoluteSuspensionTravelMetersFrontLeft;
        private float tireSlipAngleRearRight;
        private float absoluteSuspensionTravelMetersFrontRight;
        private float tireCombinedSlipFrontLeft;
        private float absoluteSuspensionTravelMetersRearLeft;
        private float tireCombinedSlipFrontRight;
        private float absoluteSuspensionTravelMetersRearRight;
        private float tireCombinedSlipRearLeft;
        private float tireCombinedSlipRearRight;
        private float suspensionTravelMetersFrontLeft;
        private float suspensionTravelMetersFrontRight;
        private float suspensionTravelMetersRearLeft;
        /**
         * An int rather than a boolean, so any value round-trips unchanged; it is the first field
         * both equals and hashCode check.
         */
        private int isRaceOn;
        private float suspensionTravelMetersRearRight;
        /**
         * The only long field; hashCode folds its two 32-bit halves together rather than
         * truncating, so timestamps that differ only in the high bits still usually hash
         * differently.
         */
        private long timestampMs;
        /**
         * carOrdinal, carClass, carPerformanceIndex, drivetrainType and numCylinders are ints that
         * equals compares as one consecutive group after the suspension travel readings.
         */
        private int carOrdinal;
        private float engineMaxRpm;
        private int carClass;
        private float engineIdleRpm;
        private int carPerformanceIndex;
        private float currentEngineRpm;
        private int drivetrainType;
        /**
         * Acceleration, velocity and angular velocity are float triples along X, Y and Z; equals
         * and toString visit them in that order right after the engine rpm values.
         */
        private float accelerationX;
        private int numCylinders;
        private float accelerationY;
        /**
         * Position floats are stored as given, with no check that they are finite.
         */
        private float positionX;
        private float accelerationZ;
        private float positionY;
        private float velocityX;
        private float positionZ;
        private float velocityY;
        /**
         * A single float with no unit conversion or clamping in this class; setSpeed stores
         * exactly what it is handed.
         */
        private float speed;
        private float velocityZ;
        private float power;
        private float angularVelocityX;
        private float torque;
        private float angularVelocityY;
        private float tireTempFrontLeft;
        private float angularVelocityZ;
        private float tireTempFrontRight;
        private float yaw;
        private float tireTempRearLeft;
        private float pitch;
        private float tireTempRearRight;
        private float roll;
        /**
         * Boost and fuel are plain floats compared and hashed bitwise through Float.compare and
         * Float.floatToIntBits.
         */
        private float boost;
        private float normalizedSuspensionTravelFrontLeft;
        private float fuel;
        private float normalizedSuspensionTravelFrontRight;
        private float distanceTraveled;
        private float normalizedSuspensionTravelRearLeft;
        /**
         * The lap time floats bestLap, lastLap, currentLap and currentRaceTime are compared as a
         * group right before the int lap number and race position.
         */
        private float bestLap;
        private float normalizedSuspensionTravelRearRight;
        private float lastLap;
        private float tireSlipRatioFrontLeft;
        private float currentLap;
        private float tireSlipRatioFrontRight;
        private float currentRaceTime;
        private float tireSlipRatioRearLeft;
        private int lapNumber;
        private float tireSlipRatioRearRight;
        private int racePosition;
        private float wheelRotationSpeedFrontLeft;
        /**
         * An int like the other control inputs, so fractional input values cannot be stored here.
         */
        private int accel;


        /**
         * Returns the stored int exactly as set, with no scaling or range check; zero until
         * setBrake runs.
         */
        public int getBrake() {
            return this.brake;
        }

        /**
         * Returns the stored float; equals compares it with Float.compare, so a NaN position still
         * matches another NaN position.
         */
        public float getPositionX() {
            return this.positionX;
        }

        public float getTireSlipAngleFrontRight() {
            return this.tireSlipAngleFrontRight;
        }

        /**
         * Like every setter here, returns this so a decoder can fill a whole frame in one chained
         * expression, such as new TelemetryData().setGear(3).setSpeed(12.5f).
         */
        public TelemetryData setWheelOnRumbleStripFrontRight(final int wheelOnRumbleStripFrontRight) {
            this.wheelOnRumbleStripFrontRight = wheelOnRumbleStripFrontRight;
            return this;
        }

        /**
         * No clamping: negative or very large ints are kept as given, and each distinct value
         * gives a distinct contribution to equals.
         */
        public TelemetryData setBrake(final int brake) {
            this.brake = brake;
            return this;
        }

        /**
         * Any float is accepted, including NaN and infinity; such values survive equals and
         * hashCode consistently because both work on the float's bit pattern.
         */
        public TelemetryData setPositionX(final float positionX) {
            this.positionX = positionX;
            return this;
        }

        public TelemetryData setTireSlipAngleFrontRight(final float tireSlipAngleFrontRight) {
            this.tireSlipAngleFrontRight = tireSlipAngleFrontRight;
            return this;
        }

        /**
         * One of four per-wheel rumble strip ints, each added raw into the hash in the order front
         * left, front right, rear left, rear right.
         */
        public int getWheelOnRumbleStripRearLeft() {
            return this.wheelOnRumbleStripRearLeft;
        }

        /**
         * Returns the raw int; no mapping from number to class label happens in this class.
         */
        public int getCarClass() {
            return this.carClass;
        }

        public float getPositionY() {
            return this.positionY;
        }

        public float getTireSlipAngleRearLeft() {
            return this.tireSlipAngleRearLeft;
        }

        public TelemetryData setWheelOnRumbleStripRearLeft(final int wheelOnRumbleStripRearLeft) {
            this.wheelOnRumbleStripRearLeft = wheelOnRumbleStripRearLeft;
            return this;
        }

        /**
         * Returns this for chaining; changing it after the object is stored in a hash-based
         * collection changes the hash and can make the entry unreachable.
         */
        public TelemetryData setCarClass(final int carClass) {
            this.carClass = carClass;
            return this;
        }

        public TelemetryData setPositionY(final float positionY) {
            this.positionY = positionY;
            return this;
        }

        public TelemetryData setTireSlipAngleRearLeft(final float tireSlipAngleRearLeft) {
            this.tireSlipAngleRearLeft = tireSlipAngleRearLeft;
            return this;
        }

        public int getWheelOnRumbleStripRearRight() {
            return this.wheelOnRumbleStripRearRight;
        }

        /**
         * Returns the raw int identifier exactly as set; it is the first of the car identity ints
         * that equals compares.
         */
        public int getCarOrdinal() {
            return this.carOrdinal;
        }

        public float getPositionZ() {
            return this.positionZ;
        }

        public float getTireSlipAngleRearRight() {
            return this.tireSlipAngleRearRight;
        }

        public TelemetryData setWheelOnRumbleStripRearRight(final int wheelOnRumbleStripRearRight) {
            this.wheelOnRumbleStripRearRight = wheelOnRumbleStripRearRight;
            return this;
        }

        /**
         * Stored without validation; any int, including zero or negative, is accepted.
         */
        public TelemetryData setCarOrdinal(final int carOrdinal) {
            this.carOrdinal = carOrdinal;
            return this;
        }

        public TelemetryData setPositionZ(final float positionZ) {
            this.positionZ = positionZ;
            return this;
        }

        public TelemetryData setTireSlipAngleRearRight(final float tireSlipAngleRearRight) {
            this.tireSlipAngleRearRight = tireSlipAngleRearRight;
            return this;
        }

        /**
         * The front-left wheel speed is the first of the four wheel speeds that equals, hashCode
         * and toString visit, each following the same wheel order.
         */
        public float getWheelRotationSpeedFrontLeft() {
            return this.wheelRotationSpeedFrontLeft;
        }

        public int getCarPerformanceIndex() {
            return this.carPerformanceIndex;
        }

        /**
         * Returns the stored float unchanged; no unit conversion happens between set and get.
         */
        public float getPower() {
            return this.power;
        }

        public float getTireSlipRatioFrontLeft() {
            return this.tireSlipRatioFrontLeft;
        }

        public TelemetryData setWheelRotationSpeedFrontLeft(final float wheelRotationSpeedFrontLeft) {
            this.wheelRotationSpeedFrontLeft = wheelRotationSpeedFrontLeft;
            return this;
        }

        public TelemetryData setCarPerformanceIndex(final int carPerformanceIndex) {
            this.carPerformanceIndex = carPerformanceIndex;
            return this;
        }

        /**
         * NaN or negative values are stored as given; nothing here enforces a sign.
         */
        public TelemetryData setPower(final float power) {
            this.power = power;
            return this;
        }

        public TelemetryData setTireSlipRatioFrontLeft(final float tireSlipRatioFrontLeft) {
            this.tireSlipRatioFrontLeft = tireSlipRatioFrontLeft;
            return this;
        }

        public float getWheelRotationSpeedFrontRight() {
            return this.wheelRotationSpeedFrontRight;
        }

        /**
         * Returns the raw int; like the other control inputs it is compared with != rather than
         * Float.compare.
         */
        public int getClutch() {
            return this.clutch;
        }

        /**
         * Returns the stored int; equals compares it right after lapNumber.
         */
        public int getRacePosition() {
            return this.racePosition;
        }

        public float getTireSlipRatioFrontRight() {
            return this.tireSlipRatioFrontRight;
        }

        public TelemetryData setWheelRotationSpeedFrontRight(final float wheelRotationSpeedFrontRight) {
            this.wheelRotationSpeedFrontRight = wheelRotationSpeedFrontRight;
            return this;
        }

        public TelemetryData setClutch(final int clutch) {
            this.clutch = clutch;
            return this;
        }

        /**
         * Accepts any int, zero included, with no check against the number of cars.
         */
        public TelemetryData setRacePosition(final int racePosition) {
            this.racePosition = racePosition;
            return this;
        }

        public TelemetryData setTireSlipRatioFrontRight(final float tireSlipRatioFrontRight) {
            this.tireSlipRatioFrontRight = tireSlipRatioFrontRight;
            return this;
        }

        public float getWheelRotationSpeedRearLeft() {
            return this.wheelRotationSpeedRearLeft;
        }

        /**
         * The current rpm is compared after the max and idle rpm values; nothing here checks that
         * it lies between them.
         */
        public float getCurrentEngineRpm() {
            return this.currentEngineRpm;
        }

        public float getRelativeSuspensionTravelFrontLeft() {
            return this.relativeSuspensionTravelFrontLeft;
        }

        public float getTireSlipRatioRearLeft() {
            return this.tireSlipRatioRearLeft;
        }

        public TelemetryData setWheelRotationSpeedRearLeft(final float wheelRotationSpeedRearLeft) {
            this.wheelRotationSpeedRearLeft = wheelRotationSpeedRearLeft;
            return this;
        }

        /**
         * Stores the float without comparing it to engineMaxRpm or engineIdleRpm, so out-of-range
         * readings are kept.
         */
        public TelemetryData setCurrentEngineRpm(final float currentEngineRpm) {
            this.currentEngineRpm = currentEngineRpm;
            return this;
        }

        public TelemetryData setRelativeSuspensionTravelFrontLeft(final float relativeSuspensionTravelFrontLeft) {
            this.relativeSuspensionTravelFrontLeft = relativeSuspensionTravelFrontLeft;
            return this;
        }

        public TelemetryData setTireSlipRatioRearLeft(final float tireSlipRatioRearLeft) {
            this.tireSlipRatioRearLeft = tireSlipRatioRearLeft;
            return this;
        }

        public float getWheelRotationSpeedRearRight() {
            return this.wheelRotationSpeedRearRight;
        }

        /**
         * Returns the stored float; its printed key in toString is CurrentLap.
         */
        public float getCurrentLap() {
            return this.currentLap;
        }

        public float getRelativeSuspensionTravelFrontRight() {
            return this.relativeSuspensionTravelFrontRight;
        }

        public float getTireSlipRatioRearRight() {
            return this.tireSlipRatioRearRight;
        }

        public TelemetryData setWheelRotationSpeedRearRight(final float wheelRotationSpeedRearRight) {
            this.wheelRotationSpeedRearRight = wheelRotationSpeedRearRight;
            return this;
        }

        /**
         * Returns this for chaining and stores the float as given, NaN included.
         */
        public TelemetryData setCurrentLap(final float currentLap) {
            this.currentLap = currentLap;
            return this;
        }

        public TelemetryData setRelativeSuspensionTravelFrontRight(final float relativeSuspensionTravelFrontRight) {
            this.relativeSuspensionTravelFrontRight = relativeSuspensionTravelFrontRight;
            return this;
        }

        public TelemetryData setTireSlipRatioRearRight(final float tireSlipRatioRearRight) {
            this.tireSlipRatioRearRight = tireSlipRatioRearRight;
            return this;
        }

        /**
         * Yaw, pitch and roll are compared in that order in equals, straight after angular
         * velocity.
         */
        public float getYaw() {
            return this.yaw;
        }

        public float getCurrentRaceTime() {
            return this.currentRaceTime;
        }

        public float getRelativeSuspensionTravelRearLeft() {
            return this.relativeSuspensionTravelRearLeft;
        }

        public float getTireTempFrontLeft() {
            return this.tireTempFrontLeft;
        }

        public TelemetryData setYaw(final float yaw) {
            this.yaw = yaw;
            return this;
        }

        /**
         * No check against the lap times; any float is stored.
         */
        public TelemetryData setCurrentRaceTime(final float currentRaceTime) {
            this.currentRaceTime = currentRaceTime;
            return this;
        }

        public TelemetryData setRelativeSuspensionTravelRearLeft(final float relativeSuspensionTravelRearLeft) {
            this.relativeSuspensionTravelRearLeft = relativeSuspensionTravelRearLeft;
            return this;
        }

        public TelemetryData setTireTempFrontLeft(final float tireTempFrontLeft) {
            this.tireTempFrontLeft = tireTempFrontLeft;
            return this;
        }

        /**
         * Same canEqual pattern as the outer class: equals calls other.canEqual(this), so a
         * subclass that narrows this check can veto equality with a plain TelemetryData.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof TelemetryData;
        }

        /**
         * Returns the stored float; equals compares it between fuel and bestLap.
         */
        public float getDistanceTraveled() {
            return this.distanceTraveled;
        }

        public float getRelativeSuspensionTravelRearRight() {
            return this.relativeSuspensionTravelRearRight;
        }

        public float getTireTempFrontRight() {
            return this.tireTempFrontRight;
        }

        public TelemetryData setDistanceTraveled(final float distanceTraveled) {
            this.distanceTraveled = distanceTraveled;
            return this;
        }

        public TelemetryData setRelativeSuspensionTravelRearRight(final float relativeSuspensionTravelRearRight) {
            this.relativeSuspensionTravelRearRight = relativeSuspensionTravelRearRight;
            return this;
        }

        public TelemetryData setTireTempFrontRight(final float tireTempFrontRight) {
            this.tireTempFrontRight = tireTempFrontRight;
            return this;
        }

        /**
         * Returns the raw int; no decoding of the value into a drivetrain name happens in this
         * class.
         */
        public int getDrivetrainType() {
            return this.drivetrainType;
        }

        public float getRoll() {
            return this.roll;
        }

        public float getTireTempRearLeft() {
            return this.tireTempRearLeft;
        }

        public TelemetryData setDrivetrainType(final int drivetrainType) {
            this.drivetrainType = drivetrainType;
            return this;
        }

        public TelemetryData setRoll(final float roll) {
            this.roll = roll;
            return this;
        }

        public TelemetryData setTireTempRearLeft(final float tireTempRearLeft) {
            this.tireTempRearLeft = tireTempRearLeft;
            return this;
        }

        public float getEngineIdleRpm() {
            return this.engineIdleRpm;
        }

        /**
         * Returns exactly what setSpeed stored; equals compares it with Float.compare right after
         * positionZ.
         */
        public float getSpeed() {
            return this.speed;
        }

        public float getTireTempRearRight() {
            return this.tireTempRearRight;
        }

        public TelemetryData setEngineIdleRpm(final float engineIdleRpm) {
            this.engineIdleRpm = engineIdleRpm;
            return this;
        }

        /**
         * Any float is accepted; a value of -0.0f is not equal to 0.0f under this class's equals.
         */
        public TelemetryData setSpeed(final float speed) {
            this.speed = speed;
            return this;
        }

        public TelemetryData setTireTempRearRight(final float tireTempRearRight) {
            this.tireTempRearRight = tireTempRearRight;
            return this;
        }

        public float getEngineMaxRpm() {
            return this.engineMaxRpm;
        }

        /**
         * Returns the stored int; steering is kept as an int like the other inputs, so its sign is
         * preserved as given.
         */
        public int getSteer() {
            return this.steer;
        }

        public float getTireWearFrontLeft() {
            return this.tireWearFrontLeft;
        }

        public TelemetryData setEngineMaxRpm(final float engineMaxRpm) {
            this.engineMaxRpm = engineMaxRpm;
            return this;
        }

        /**
         * Negative values are stored unchanged, so both steering directions round-trip through
         * this setter.
         */
        public TelemetryData setSteer(final int steer) {
            this.steer = steer;
            return this;
        }

        public TelemetryData setTireWearFrontLeft(final float tireWearFrontLeft) {
            this.tireWearFrontLeft = tireWearFrontLeft;
            return this;
        }

        /**
         * Returns the stored float; no range from empty to full is enforced here.
         */
        public float getFuel() {
            return this.fuel;
        }

        public float getSurfaceRumbleFrontLeft() {
            return this.surfaceRumbleFrontLeft;
        }

        public float getTireWearFrontRight() {
            return this.tireWearFrontRight;
        }

        public TelemetryData setFuel(final float fuel) {
            this.fuel = fuel;
            return this;
        }

        public TelemetryData setSurfaceRumbleFrontLeft(final float surfaceRumbleFrontLeft) {
            this.surfaceRumbleFrontLeft = surfaceRumbleFrontLeft;
            return this;
        }

        public TelemetryData setTireWearFrontRight(final float tireWearFrontRight) {
            this.tireWearFrontRight = tireWearFrontRight;
            return this;
        }

        public float getAbsoluteSuspensionTravelMetersFrontLeft() {
            return this.absoluteSuspensionTravelMetersFrontLeft;
        }

        /**
         * Returns the raw int; values such as zero or negative numbers are stored and compared
         * like any other.
         */
        public int getGear() {
            return this.gear;
        }

        public float getSurfaceRumbleFrontRight() {
            return this.surfaceRumbleFrontRight;
        }

        public float getTireWearRearLeft() {
            return this.tireWearRearLeft;
        }

        public TelemetryData setAbsoluteSuspensionTravelMetersFrontLeft(final float absoluteSuspensionTravelMetersFrontLeft) {
            this.absoluteSuspensionTravelMetersFrontLeft = absoluteSuspensionTravelMetersFrontLeft;
            return this;
        }

        /**
         * Returns this for chaining; no check limits the gear to a range.
         */
        public TelemetryData setGear(final int gear) {
            this.gear = gear;
            return this;
        }

        public TelemetryData setSurfaceRumbleFrontRight(final float surfaceRumbleFrontRight) {
            this.surfaceRumbleFrontRight = surfaceRumbleFrontRight;
            return this;
        }

        public TelemetryData setTireWearRearLeft(final float tireWearRearLeft) {
            this.tireWearRearLeft = tireWearRearLeft;
            return this;
        }

        public float getAbsoluteSuspensionTravelMetersFrontRight() {
            return this.absoluteSuspensionTravelMetersFrontRight;
        }

        /**
         * Returns the stored int; it is compared after clutch and before gear in equals.
         */
        public int getHandBrake() {
            return this.handBrake;
        }

        public float getSurfaceRumbleRearLeft() {
            return this.surfaceRumbleRearLeft;
        }

        public float getTireWearRearRight() {
            return this.tireWearRearRight;
        }

        public TelemetryData setAbsoluteSuspensionTravelMetersFrontRight(final float absoluteSuspensionTravelMetersFrontRight) {
            this.absoluteSuspensionTravelMetersFrontRight = absoluteSuspensionTravelMetersFrontRight;
            return this;
        }

        public TelemetryData setHandBrake(final int handBrake) {
            this.handBrake = handBrake;
            return this;
        }

        public TelemetryData setSurfaceRumbleRearLeft(final float surfaceRumbleRearLeft) {
            this.surfaceRumbleRearLeft = surfaceRumbleRearLeft;
            return this;
        }

        public TelemetryData setTireWearRearRight(final float tireWearRearRight) {
            this.tireWearRearRight = tireWearRearRight;
            return this;
        }

        public float getAbsoluteSuspensionTravelMetersRearLeft() {
            return this.absoluteSuspensionTravelMetersRearLeft;
        }

        /**
         * Returns the raw int rather than a boolean, so callers must decide themselves which
         * values mean on.
         */
        public int getIsRaceOn() {
            return this.isRaceOn;
        }

        public float getSurfaceRumbleRearRight() {
            return this.surfaceRumbleRearRight;
        }

        public float getTorque() {
            return this.torque;
        }

        public TelemetryData setAbsoluteSuspensionTravelMetersRearLeft(final float absoluteSuspensionTravelMetersRearLeft) {
            this.absoluteSuspensionTravelMetersRearLeft = absoluteSuspensionTravelMetersRearLeft;
            return this;
        }

        /**
         * Any int is stored; equals and hashCode then treat, say, 1 and 2 as different even if
         * both mean on to a caller.
         */
        public TelemetryData setIsRaceOn(final int isRaceOn) {
            this.isRaceOn = isRaceOn;
            return this;
        }

        public TelemetryData setSurfaceRumbleRearRight(final float surfaceRumbleRearRight) {
            this.surfaceRumbleRearRight = surfaceRumbleRearRight;
            return this;
        }

        public TelemetryData setTorque(final float torque) {
            this.torque = torque;
            return this;
        }

        public float getAbsoluteSuspensionTravelMetersRearRight() {
            return this.absoluteSuspensionTravelMetersRearRight;
        }

        public int getLapNumber() {
            return this.lapNumber;
        }

        public float getSuspensionTravelMetersFrontLeft() {
            return this.suspensionTravelMetersFrontLeft;
        }

        /**
         * Returns the raw int; its printed key in toString is TrackId.
         */
        public int getTrackId() {
            return this.trackId;
        }

        public TelemetryData setAbsoluteSuspensionTravelMetersRearRight(final float absoluteSuspensionTravelMetersRearRight) {
            this.absoluteSuspensionTravelMetersRearRight = absoluteSuspensionTravelMetersRearRight;
            return this;
        }

        public TelemetryData setLapNumber(final int lapNumber) {
            this.lapNumber = lapNumber;
            return this;
        }

        public TelemetryData setSuspensionTravelMetersFrontLeft(final float suspensionTravelMetersFrontLeft) {
            this.suspensionTravelMetersFrontLeft = suspensionTravelMetersFrontLeft;
            return this;
        }

        /**
         * Stores the identifier without checking it against any list of known values.
         */
        public TelemetryData setTrackId(final int trackId) {
            this.trackId = trackId;
            return this;
        }

        /**
         * Returns the raw int; it is the first control input compared after the race position.
         */
        public int getAccel() {
            return this.accel;
        }

        public float getLastLap() {
            return this.lastLap;
        }

        public float getSuspensionTravelMetersFrontRight() {
            return this.suspensionTravelMetersFrontRight;
        }

        /**
         * Returns the stored int; it is printed under the key Unknown.
         */
        public int getUnknown() {
            return this.unknown;
        }

        /**
         * Returns this for chaining; the value is kept as an int with no scaling.
         */
        public TelemetryData setAccel(final int accel) {
            this.accel = accel;
            return this;
        }

        public TelemetryData setLastLap(final float lastLap) {
            this.lastLap = lastLap;
            return this;
        }

        public TelemetryData setSuspensionTravelMetersFrontRight(final float suspensionTravelMetersFrontRight) {
            this.suspensionTravelMetersFrontRight = suspensionTravelMetersFrontRight;
            return this;
        }

        /**
         * Returns the stored X velocity; the three velocity components are independent floats, so
         * no combined magnitude is kept.
         */
        public float getVelocityX() {
            return this.velocityX;
        }

        public float getAccelerationX() {
            return this.accelerationX;
        }

        public int getNormalizedAiBrakeDifference() {
            return this.normalizedAiBrakeDifference;
        }

        public float getSuspensionTravelMetersRearLeft() {
            return this.suspensionTravelMetersRearLeft;
        }

        public TelemetryData setVelocityX(final float velocityX) {
            this.velocityX = velocityX;
            return this;
        }

        public TelemetryData setAccelerationX(final float accelerationX) {
            this.accelerationX = accelerationX;
            return this;
        }

        public TelemetryData setNormalizedAiBrakeDifference(final int normalizedAiBrakeDifference) {
            this.normalizedAiBrakeDifference = normalizedAiBrakeDifference;
            return this;
        }

        public TelemetryData setSuspensionTravelMetersRearLeft(final float suspensionTravelMetersRearLeft) {
            this.suspensionTravelMetersRearLeft = suspensionTravelMetersRearLeft;
            return this;
        }

        public float getVelocityY() {
            return this.velocityY;
        }

        public float getAccelerationY() {
            return this.accelerationY;
        }

        public int getNormalizedDrivingLine() {
            return this.normalizedDrivingLine;
        }

        public float getSuspensionTravelMetersRearRight() {
            return this.suspensionTravelMetersRearRight;
        }

        public TelemetryData setVelocityY(final float velocityY) {
            this.velocityY = velocityY;
            return this;
        }

        public TelemetryData setAccelerationY(final float accelerationY) {
            this.accelerationY = accelerationY;
            return this;
        }

        public TelemetryData setNormalizedDrivingLine(final int normalizedDrivingLine) {
            this.normalizedDrivingLine = normalizedDrivingLine;
            return this;
        }

        public TelemetryData setSuspensionTravelMetersRearRight(final float suspensionTravelMetersRearRight) {
            this.suspensionTravelMetersRearRight = suspensionTravelMetersRearRight;
            return this;
        }

        public float getVelocityZ() {
            return this.velocityZ;
        }

        public float getAccelerationZ() {
            return this.accelerationZ;
        }

        public float getNormalizedSuspensionTravelFrontLeft() {
            return this.normalizedSuspensionTravelFrontLeft;
        }

        /**
         * Returns the long as set; it is the only field compared with a long != check in equals.
         */
        public long getTimestampMs() {
            return this.timestampMs;
        }

        public TelemetryData setVelocityZ(final float velocityZ) {
            this.velocityZ = velocityZ;
            return this;
        }

        public TelemetryData setAccelerationZ(final float accelerationZ) {
            this.accelerationZ = accelerationZ;
            return this;
        }

        public TelemetryData setNormalizedSuspensionTravelFrontLeft(final float normalizedSuspensionTravelFrontLeft) {
            this.normalizedSuspensionTravelFrontLeft = normalizedSuspensionTravelFrontLeft;
            return this;
        }

        /**
         * Any long is accepted, including zero and negative values; no clock is consulted here.
         */
        public TelemetryData setTimestampMs(final long timestampMs) {
            this.timestampMs = timestampMs;
            return this;
        }

        /**
         * Returns the stored depth; the four puddle depths are compared and hashed in the order
         * front left, front right, rear left, rear right.
         */
        public float getWheelInPuddleDepthFrontLeft() {
            return this.wheelInPuddleDepthFrontLeft;
        }

        public float getAngularVelocityX() {
            return this.angularVelocityX;
        }

        public float getNormalizedSuspensionTravelFrontRight() {
            return this.normalizedSuspensionTravelFrontRight;
        }

        public float getTireCombinedSlipFrontLeft() {
            return this.tireCombinedSlipFrontLeft;
        }

        public TelemetryData setWheelInPuddleDepthFrontLeft(final float wheelInPuddleDepthFrontLeft) {
            this.wheelInPuddleDepthFrontLeft = wheelInPuddleDepthFrontLeft;
            return this;
        }

        public TelemetryData setAngularVelocityX(final float angularVelocityX) {
            this.angularVelocityX = angularVelocityX;
            return this;
        }

        public TelemetryData setNormalizedSuspensionTravelFrontRight(final float normalizedSuspensionTravelFrontRight) {
            this.normalizedSuspensionTravelFrontRight = normalizedSuspensionTravelFrontRight;
            return this;
        }

        public TelemetryData setTireCombinedSlipFrontLeft(final float tireCombinedSlipFrontLeft) {
            this.tireCombinedSlipFrontLeft = tireCombinedSlipFrontLeft;
            return this;
        }

        public float getWheelInPuddleDepthFrontRight() {
            return this.wheelInPuddleDepthFrontRight;
        }

        public float getAngularVelocityY() {
            return this.angularVelocityY;
        }

        public float getNormalizedSuspensionTravelRearLeft() {
            return this.normalizedSuspensionTravelRearLeft;
        }

        public float getTireCombinedSlipFrontRight() {
            return this.tireCombinedSlipFrontRight;
        }

        public TelemetryData setWheelInPuddleDepthFrontRight(final float wheelInPuddleDepthFrontRight) {
            this.wheelInPuddleDepthFrontRight = wheelInPuddleDepthFrontRight;
            return this;
        }

        public TelemetryData setAngularVelocityY(final float angularVelocityY) {
            this.angularVelocityY = angularVelocityY;
            return this;
        }

        public TelemetryData setNormalizedSuspensionTravelRearLeft(final float normalizedSuspensionTravelRearLeft) {
            this.normalizedSuspensionTravelRearLeft = normalizedSuspensionTravelRearLeft;
            return this;
        }

        public TelemetryData setTireCombinedSlipFrontRight(final float tireCombinedSlipFrontRight) {
            this.tireCombinedSlipFrontRight = tireCombinedSlipFrontRight;
            return this;
        }

        public float getWheelInPuddleDepthRearLeft() {
            return this.wheelInPuddleDepthRearLeft;
        }

        public float getAngularVelocityZ() {
            return this.angularVelocityZ;
        }

        public float getNormalizedSuspensionTravelRearRight() {
            return this.normalizedSuspensionTravelRearRight;
        }

        public float getTireCombinedSlipRearLeft() {
            return this.tireCombinedSlipRearLeft;
        }

        public TelemetryData setWheelInPuddleDepthRearLeft(final float wheelInPuddleDepthRearLeft) {
            this.wheelInPuddleDepthRearLeft = wheelInPuddleDepthRearLeft;
            return this;
        }

        public TelemetryData setAngularVelocityZ(final float angularVelocityZ) {
            this.angularVelocityZ = angularVelocityZ;
            return this;
        }

        public TelemetryData setNormalizedSuspensionTravelRearRight(final float normalizedSuspensionTravelRearRight) {
            this.normalizedSuspensionTravelRearRight = normalizedSuspensionTravelRearRight;
            return this;
        }

        public TelemetryData setTireCombinedSlipRearLeft(final float tireCombinedSlipRearLeft) {
            this.tireCombinedSlipRearLeft = tireCombinedSlipRearLeft;
            return this;
        }

        public float getWheelInPuddleDepthRearRight() {
            return this.wheelInPuddleDepthRearRight;
        }

        /**
         * Returns the stored float; it is printed under the key BestLap.
         */
        public float getBestLap() {
            return this.bestLap;
        }

        /**
         * Returns the raw int; it is the last of the car identity ints in equals.
         */
        public int getNumCylinders() {
            return this.numCylinders;
        }

        public float getTireCombinedSlipRearRight() {
            return this.tireCombinedSlipRearRight;
        }

        public TelemetryData setWheelInPuddleDepthRearRight(final float wheelInPuddleDepthRearRight) {
            this.wheelInPuddleDepthRearRight = wheelInPuddleDepthRearRight;
            return this;
        }

        public TelemetryData setBestLap(final float bestLap) {
            this.bestLap = bestLap;
            return this;
        }

        /**
         * Stores any int, zero included, with no check that it matches the other car fields.
         */
        public TelemetryData setNumCylinders(final int numCylinders) {
            this.numCylinders = numCylinders;
            return this;
        }

        public TelemetryData setTireCombinedSlipRearRight(final float tireCombinedSlipRearRight) {
            this.tireCombinedSlipRearRight = tireCombinedSlipRearRight;
            return this;
        }

        public int getWheelOnRumbleStripFrontLeft() {
            return this.wheelOnRumbleStripFrontLeft;
        }

        /**
         * Returns the stored float; it is compared right before fuel.
         */
        public float getBoost() {
            return this.boost;
        }

        public float getPitch() {
            return this.pitch;
        }

        public float getTireSlipAngleFrontLeft() {
            return this.tireSlipAngleFrontLeft;
        }

        public TelemetryData setWheelOnRumbleStripFrontLeft(final int wheelOnRumbleStripFrontLeft) {
            this.wheelOnRumbleStripFrontLeft = wheelOnRumbleStripFrontLeft;
            return this;
        }

        public TelemetryData setBoost(final float boost) {
            this.boost = boost;
            return this;
        }

        public TelemetryData setPitch(final float pitch) {
            this.pitch = pitch;
            return this;
        }

        public TelemetryData setTireSlipAngleFrontLeft(final float tireSlipAngleFrontLeft) {
            this.tireSlipAngleFrontLeft = tireSlipAngleFrontLeft;
            return this;
        }

        /**
         * Returns the stored int for the front-right rumble strip reading; it is the second of the
         * four rumble strip ints in equals and hashCode.
         */
        public int getWheelOnRumbleStripFrontRight() {
            return this.wheelOnRumbleStripFrontRight;
        }

        /**
         * Compares every field, using != for the ints and the long and Float.compare for the
         * floats, and returns false at the first difference. The checks follow the same order as
         * toString and hashCode, so a new field must be added to all three methods in step.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TelemetryData)) {
                return false;
            }
            TelemetryData other = (TelemetryData) o;
            // Calling canEqual on other lets a subclass with a narrower canEqual refuse equality,
            // keeping a.equals(b) and b.equals(a) in agreement.
            if (!other.canEqual(this)) {
                return false;
            }
            // Int fields go through != because plain integer comparison has no NaN or signed-zero
            // cases to handle.
            if (this.getIsRaceOn() != other.getIsRaceOn()) {
                return false;
            }
            // The long timestamp is compared in full, so frames whose times differ by even one
            // millisecond are unequal.
            if (this.getTimestampMs() != other.getTimestampMs()) {
                return false;
            }
            // Float.compare instead of == keeps equals in line with hashCode: for NaN against NaN
            // it returns 0, so they match where == would say false, and for 0.0f against -0.0f it
            // returns nonzero, so they differ where == would say true.
            if (Float.compare(this.getEngineMaxRpm(), other.getEngineMaxRpm()) != 0) {
                return false;
            }
            if (Float.compare(this.getEngineIdleRpm(), other.getEngineIdleRpm()) != 0) {
                return false;
            }
            if (Float.compare(this.getCurrentEngineRpm(), other.getCurrentEngineRpm()) != 0) {
                return false;
            }
            if (Float.compare(this.getAccelerationX(), other.getAccelerationX()) != 0) {
                return false;
            }
            if (Float.compare(this.getAccelerationY(), other.getAccelerationY()) != 0) {
                return false;
            }
            if (Float.compare(this.getAccelerationZ(), other.getAccelerationZ()) != 0) {
                return false;
            }
            if (Float.compare(this.getVelocityX(), other.getVelocityX()) != 0) {
                return false;
            }
            if (Float.compare(this.getVelocityY(), other.getVelocityY()) != 0) {
                return false;
            }
            if (Float.compare(this.getVelocityZ(), other.getVelocityZ()) != 0) {
                return false;
            }
            if (Float.compare(this.getAngularVelocityX(), other.getAngularVelocityX()) != 0) {
                return false;
            }
            if (Float.compare(this.getAngularVelocityY(), other.getAngularVelocityY()) != 0) {
                return false;
            }
            if (Float.compare(this.getAngularVelocityZ(), other.getAngularVelocityZ()) != 0) {
                return false;
            }
            if (Float.compare(this.getYaw(), other.getYaw()) != 0) {
                return false;
            }
            if (Float.compare(this.getPitch(), other.getPitch()) != 0) {
                return false;
            }
            if (Float.compare(this.getRoll(), other.getRoll()) != 0) {
                return false;
            }
            if (Float.compare(this.getNormalizedSuspensionTravelFrontLeft(), other.getNormalizedSuspensionTravelFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getNormalizedSuspensionTravelFrontRight(), other.getNormalizedSuspensionTravelFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getNormalizedSuspensionTravelRearLeft(), other.getNormalizedSuspensionTravelRearLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getNormalizedSuspensionTravelRearRight(), other.getNormalizedSuspensionTravelRearRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireSlipRatioFrontLeft(), other.getTireSlipRatioFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireSlipRatioFrontRight(), other.getTireSlipRatioFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireSlipRatioRearLeft(), other.getTireSlipRatioRearLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireSlipRatioRearRight(), other.getTireSlipRatioRearRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getWheelRotationSpeedFrontLeft(), other.getWheelRotationSpeedFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getWheelRotationSpeedFrontRight(), other.getWheelRotationSpeedFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getWheelRotationSpeedRearLeft(), other.getWheelRotationSpeedRearLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getWheelRotationSpeedRearRight(), other.getWheelRotationSpeedRearRight()) != 0) {
                return false;
            }
            // The rumble strip readings are ints, so they switch back to != between the float
            // wheel speeds and puddle depths.
            if (this.getWheelOnRumbleStripFrontLeft() != other.getWheelOnRumbleStripFrontLeft()) {
                return false;
            }
            if (this.getWheelOnRumbleStripFrontRight() != other.getWheelOnRumbleStripFrontRight()) {
                return false;
            }
            if (this.getWheelOnRumbleStripRearLeft() != other.getWheelOnRumbleStripRearLeft()) {
                return false;
            }
            if (this.getWheelOnRumbleStripRearRight() != other.getWheelOnRumbleStripRearRight()) {
                return false;
            }
            if (Float.compare(this.getWheelInPuddleDepthFrontLeft(), other.getWheelInPuddleDepthFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getWheelInPuddleDepthFrontRight(), other.getWheelInPuddleDepthFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getWheelInPuddleDepthRearLeft(), other.getWheelInPuddleDepthRearLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getWheelInPuddleDepthRearRight(), other.getWheelInPuddleDepthRearRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getSurfaceRumbleFrontLeft(), other.getSurfaceRumbleFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getSurfaceRumbleFrontRight(), other.getSurfaceRumbleFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getSurfaceRumbleRearLeft(), other.getSurfaceRumbleRearLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getSurfaceRumbleRearRight(), other.getSurfaceRumbleRearRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireSlipAngleFrontLeft(), other.getTireSlipAngleFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireSlipAngleFrontRight(), other.getTireSlipAngleFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireSlipAngleRearLeft(), other.getTireSlipAngleRearLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireSlipAngleRearRight(), other.getTireSlipAngleRearRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireCombinedSlipFrontLeft(), other.getTireCombinedSlipFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireCombinedSlipFrontRight(), other.getTireCombinedSlipFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireCombinedSlipRearLeft(), other.getTireCombinedSlipRearLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireCombinedSlipRearRight(), other.getTireCombinedSlipRearRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getSuspensionTravelMetersFrontLeft(), other.getSuspensionTravelMetersFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getSuspensionTravelMetersFrontRight(), other.getSuspensionTravelMetersFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getSuspensionTravelMetersRearLeft(), other.getSuspensionTravelMetersRearLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getSuspensionTravelMetersRearRight(), other.getSuspensionTravelMetersRearRight()) != 0) {
                return false;
            }
            // The car identity ints are checked as one group here, after all the per-wheel float
            // readings.
            if (this.getCarOrdinal() != other.getCarOrdinal()) {
                return false;
            }
            if (this.getCarClass() != other.getCarClass()) {
                return false;
            }
            if (this.getCarPerformanceIndex() != other.getCarPerformanceIndex()) {
                return false;
            }
            if (this.getDrivetrainType() != other.getDrivetrainType()) {
                return false;
            }
            if (this.getNumCylinders() != other.getNumCylinders()) {
                return false;
            }
            if (Float.compare(this.getPositionX(), other.getPositionX()) != 0) {
                return false;
            }
            if (Float.compare(this.getPositionY(), other.getPositionY()) != 0) {
                return false;
            }
            if (Float.compare(this.getPositionZ(), other.getPositionZ()) != 0) {
                return false;
            }
            if (Float.compare(this.getSpeed(), other.getSpeed()) != 0) {
                return false;
            }
            if (Float.compare(this.getPower(), other.getPower()) != 0) {
                return false;
            }
            if (Float.compare(this.getTorque(), other.getTorque()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireTempFrontLeft(), other.getTireTempFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireTempFrontRight(), other.getTireTempFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireTempRearLeft(), other.getTireTempRearLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireTempRearRight(), other.getTireTempRearRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getBoost(), other.getBoost()) != 0) {
                return false;
            }
            if (Float.compare(this.getFuel(), other.getFuel()) != 0) {
                return false;
            }
            if (Float.compare(this.getDistanceTraveled(), other.getDistanceTraveled()) != 0) {
                return false;
            }
            if (Float.compare(this.getBestLap(), other.getBestLap()) != 0) {
                return false;
            }
            if (Float.compare(this.getLastLap(), other.getLastLap()) != 0) {
                return false;
            }
            if (Float.compare(this.getCurrentLap(), other.getCurrentLap()) != 0) {
                return false;
            }
            if (Float.compare(this.getCurrentRaceTime(), other.getCurrentRaceTime()) != 0) {
                return false;
            }
            // lapNumber and racePosition are ints and use != even though the lap times just before
            // them are floats.
            if (this.getLapNumber() != other.getLapNumber()) {
                return false;
            }
            if (this.getRacePosition() != other.getRacePosition()) {
                return false;
            }
            if (this.getAccel() != other.getAccel()) {
                return false;
            }
            if (this.getBrake() != other.getBrake()) {
                return false;
            }
            if (this.getClutch() != other.getClutch()) {
                return false;
            }
            if (this.getHandBrake() != other.getHandBrake()) {
                return false;
            }
            if (this.getGear() != other.getGear()) {
                return false;
            }
            if (this.getSteer() != other.getSteer()) {
                return false;
            }
            if (this.getNormalizedDrivingLine() != other.getNormalizedDrivingLine()) {
                return false;
            }
            if (this.getNormalizedAiBrakeDifference() != other.getNormalizedAiBrakeDifference()) {
                return false;
            }
            if (Float.compare(this.getTireWearFrontLeft(), other.getTireWearFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireWearFrontRight(), other.getTireWearFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireWearRearLeft(), other.getTireWearRearLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getTireWearRearRight(), other.getTireWearRearRight()) != 0) {
                return false;
            }
            // trackId and unknown are the last int fields compared before the suspension travel
            // floats.
            if (this.getTrackId() != other.getTrackId()) {
                return false;
            }
            if (this.getUnknown() != other.getUnknown()) {
                return false;
            }
            if (Float.compare(this.getRelativeSuspensionTravelFrontLeft(), other.getRelativeSuspensionTravelFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getRelativeSuspensionTravelFrontRight(), other.getRelativeSuspensionTravelFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getRelativeSuspensionTravelRearLeft(), other.getRelativeSuspensionTravelRearLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getRelativeSuspensionTravelRearRight(), other.getRelativeSuspensionTravelRearRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getAbsoluteSuspensionTravelMetersFrontLeft(), other.getAbsoluteSuspensionTravelMetersFrontLeft()) != 0) {
                return false;
            }
            if (Float.compare(this.getAbsoluteSuspensionTravelMetersFrontRight(), other.getAbsoluteSuspensionTravelMetersFrontRight()) != 0) {
                return false;
            }
            if (Float.compare(this.getAbsoluteSuspensionTravelMetersRearLeft(), other.getAbsoluteSuspensionTravelMetersRearLeft()) != 0) {
                return false;
            }
            // The final check returns its boolean directly, so reaching this line means every
            // earlier field matched.
            return Float.compare(this.getAbsoluteSuspensionTravelMetersRearRight(), other.getAbsoluteSuspensionTravelMetersRearRight()) == 0;
        }

        /**
         * Same fold as the outer class, multiplier 59 and starting value 1, over every field
         * equals compares. Ints are added raw, floats go through Float.floatToIntBits, and the
         * long is folded to an int, so equal objects always give equal hashes. Because result
         * starts at 1, an all-zero object hashes to 59 raised to the field count modulo 2^32
         * rather than 0.
         */
        public int hashCode() {
            int result = 1;
            // The int is added as is; overflow across the many steps wraps silently, which only
            // affects the hash spread.
            result = result * 59 + this.getIsRaceOn();
            long $timestampMs = this.getTimestampMs();
            // XORs the high 32 bits into the low ones before the int cast, so no half is
            // discarded. Example: 4294967301, which is 0x100000005, shifted right by 32 gives 1,
            // and 1 XOR 0x100000005 is 0x100000004, whose int cast is 4.
            result = result * 59 + (int) ($timestampMs >>> 32 ^ $timestampMs);
            // floatToIntBits gives the float's IEEE bit pattern, for example 1.0f becomes
            // 1065353216. Every NaN maps to one canonical pattern and 0.0f and -0.0f map to
            // different ones, matching what Float.compare does in equals.
            result = result * 59 + Float.floatToIntBits(this.getEngineMaxRpm());
            result = result * 59 + Float.floatToIntBits(this.getEngineIdleRpm());
            result = result * 59 + Float.floatToIntBits(this.getCurrentEngineRpm());
            result = result * 59 + Float.floatToIntBits(this.getAccelerationX());
            result = result * 59 + Float.floatToIntBits(this.getAccelerationY());
            result = result * 59 + Float.floatToIntBits(this.getAccelerationZ());
            result = result * 59 + Float.floatToIntBits(this.getVelocityX());
            result = result * 59 + Float.floatToIntBits(this.getVelocityY());
            result = result * 59 + Float.floatToIntBits(this.getVelocityZ());
            result = result * 59 + Float.floatToIntBits(this.getAngularVelocityX());
            result = result * 59 + Float.floatToIntBits(this.getAngularVelocityY());
            result = result * 59 + Float.floatToIntBits(this.getAngularVelocityZ());
            result = result * 59 + Float.floatToIntBits(this.getYaw());
            result = result * 59 + Float.floatToIntBits(this.getPitch());
            result = result * 59 + Float.floatToIntBits(this.getRoll());
            result = result * 59 + Float.floatToIntBits(this.getNormalizedSuspensionTravelFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getNormalizedSuspensionTravelFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getNormalizedSuspensionTravelRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getNormalizedSuspensionTravelRearRight());
            result = result * 59 + Float.floatToIntBits(this.getTireSlipRatioFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getTireSlipRatioFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getTireSlipRatioRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getTireSlipRatioRearRight());
            result = result * 59 + Float.floatToIntBits(this.getWheelRotationSpeedFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getWheelRotationSpeedFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getWheelRotationSpeedRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getWheelRotationSpeedRearRight());
            // Rumble strip ints are added raw, in the same wheel order as the equals checks.
            result = result * 59 + this.getWheelOnRumbleStripFrontLeft();
            result = result * 59 + this.getWheelOnRumbleStripFrontRight();
            result = result * 59 + this.getWheelOnRumbleStripRearLeft();
            result = result * 59 + this.getWheelOnRumbleStripRearRight();
            result = result * 59 + Float.floatToIntBits(this.getWheelInPuddleDepthFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getWheelInPuddleDepthFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getWheelInPuddleDepthRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getWheelInPuddleDepthRearRight());
            result = result * 59 + Float.floatToIntBits(this.getSurfaceRumbleFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getSurfaceRumbleFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getSurfaceRumbleRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getSurfaceRumbleRearRight());
            result = result * 59 + Float.floatToIntBits(this.getTireSlipAngleFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getTireSlipAngleFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getTireSlipAngleRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getTireSlipAngleRearRight());
            result = result * 59 + Float.floatToIntBits(this.getTireCombinedSlipFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getTireCombinedSlipFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getTireCombinedSlipRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getTireCombinedSlipRearRight());
            result = result * 59 + Float.floatToIntBits(this.getSuspensionTravelMetersFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getSuspensionTravelMetersFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getSuspensionTravelMetersRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getSuspensionTravelMetersRearRight());
            // The car identity ints enter in the same order equals checks them; reordering these
            // lines changes every hash value even though equality is unaffected.
            result = result * 59 + this.getCarOrdinal();
            result = result * 59 + this.getCarClass();
            result = result * 59 + this.getCarPerformanceIndex();
            result = result * 59 + this.getDrivetrainType();
            result = result * 59 + this.getNumCylinders();
            result = result * 59 + Float.floatToIntBits(this.getPositionX());
            result = result * 59 + Float.floatToIntBits(this.getPositionY());
            result = result * 59 + Float.floatToIntBits(this.getPositionZ());
            result = result * 59 + Float.floatToIntBits(this.getSpeed());
            result = result * 59 + Float.floatToIntBits(this.getPower());
            result = result * 59 + Float.floatToIntBits(this.getTorque());
            result = result * 59 + Float.floatToIntBits(this.getTireTempFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getTireTempFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getTireTempRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getTireTempRearRight());
            result = result * 59 + Float.floatToIntBits(this.getBoost());
            result = result * 59 + Float.floatToIntBits(this.getFuel());
            result = result * 59 + Float.floatToIntBits(this.getDistanceTraveled());
            result = result * 59 + Float.floatToIntBits(this.getBestLap());
            result = result * 59 + Float.floatToIntBits(this.getLastLap());
            result = result * 59 + Float.floatToIntBits(this.getCurrentLap());
            result = result * 59 + Float.floatToIntBits(this.getCurrentRaceTime());
            // Lap number, race position and the control inputs are ints added without conversion.
            result = result * 59 + this.getLapNumber();
            result = result * 59 + this.getRacePosition();
            result = result * 59 + this.getAccel();
            result = result * 59 + this.getBrake();
            result = result * 59 + this.getClutch();
            result = result * 59 + this.getHandBrake();
            result = result * 59 + this.getGear();
            result = result * 59 + this.getSteer();
            result = result * 59 + this.getNormalizedDrivingLine();
            result = result * 59 + this.getNormalizedAiBrakeDifference();
            result = result * 59 + Float.floatToIntBits(this.getTireWearFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getTireWearFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getTireWearRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getTireWearRearRight());
            // trackId and unknown enter as plain ints before the suspension travel floats.
            result = result * 59 + this.getTrackId();
            result = result * 59 + this.getUnknown();
            result = result * 59 + Float.floatToIntBits(this.getRelativeSuspensionTravelFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getRelativeSuspensionTravelFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getRelativeSuspensionTravelRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getRelativeSuspensionTravelRearRight());
            result = result * 59 + Float.floatToIntBits(this.getAbsoluteSuspensionTravelMetersFrontLeft());
            result = result * 59 + Float.floatToIntBits(this.getAbsoluteSuspensionTravelMetersFrontRight());
            result = result * 59 + Float.floatToIntBits(this.getAbsoluteSuspensionTravelMetersRearLeft());
            result = result * 59 + Float.floatToIntBits(this.getAbsoluteSuspensionTravelMetersRearRight());
            // The accumulated value changes whenever any setter changes a field, so an object
            // stored in a HashSet or used as a HashMap key must not be modified while it is
            // stored.
            return result;
        }

        /**
         * Prints every field as Key=value in one line, in the same order as equals. Keys are
         * capitalized and a few are spelled differently from the getters, such as TimestampMS and
         * NormalizedAIBrakeDifference, so anything that matches log text must use the printed key.
         * Floats print through string conversion, so NaN and Infinity appear as words and -0.0
         * keeps its sign.
         */
        public String toString() {
            return "Forza2023Message.TelemetryData(IsRaceOn=" + this.getIsRaceOn()
                    + ", TimestampMS=" + this.getTimestampMs()
                    + ", EngineMaxRpm=" + this.getEngineMaxRpm()
                    + ", EngineIdleRpm=" + this.getEngineIdleRpm()
                    + ", CurrentEngineRpm=" + this.getCurrentEngineRpm()
                    + ", AccelerationX=" + this.getAccelerationX()
                    + ", AccelerationY=" + this.getAccelerationY()
                    + ", AccelerationZ=" + this.getAccelerationZ()
                    + ", VelocityX=" + this.getVelocityX()
                    + ", VelocityY=" + this.getVelocityY()
                    + ", VelocityZ=" + this.getVelocityZ()
                    + ", AngularVelocityX=" + this.getAngularVelocityX()
                    + ", AngularVelocityY=" + this.getAngularVelocityY()
                    + ", AngularVelocityZ=" + this.getAngularVelocityZ()
                    + ", Yaw=" + this.getYaw()
                    + ", Pitch=" + this.getPitch()
                    + ", Roll=" + this.getRoll()
                    + ", NormalizedSuspensionTravelFrontLeft=" + this.getNormalizedSuspensionTravelFrontLeft()
                    + ", NormalizedSuspensionTravelFrontRight=" + this.getNormalizedSuspensionTravelFrontRight()
                    + ", NormalizedSuspensionTravelRearLeft=" + this.getNormalizedSuspensionTravelRearLeft()
                    + ", NormalizedSuspensionTravelRearRight=" + this.getNormalizedSuspensionTravelRearRight()
                    + ", TireSlipRatioFrontLeft=" + this.getTireSlipRatioFrontLeft()
                    + ", TireSlipRatioFrontRight=" + this.getTireSlipRatioFrontRight()
                    + ", TireSlipRatioRearLeft=" + this.getTireSlipRatioRearLeft()
                    + ", TireSlipRatioRearRight=" + this.getTireSlipRatioRearRight()
                    + ", WheelRotationSpeedFrontLeft=" + this.getWheelRotationSpeedFrontLeft()
                    + ", WheelRotationSpeedFrontRight=" + this.getWheelRotationSpeedFrontRight()
                    + ", WheelRotationSpeedRearLeft=" + this.getWheelRotationSpeedRearLeft()
                    + ", WheelRotationSpeedRearRight=" + this.getWheelRotationSpeedRearRight()
                    + ", WheelOnRumbleStripFrontLeft=" + this.getWheelOnRumbleStripFrontLeft()
                    + ", WheelOnRumbleStripFrontRight=" + this.getWheelOnRumbleStripFrontRight()
                    + ", WheelOnRumbleStripRearLeft=" + this.getWheelOnRumbleStripRearLeft()
                    + ", WheelOnRumbleStripRearRight=" + this.getWheelOnRumbleStripRearRight()
                    + ", WheelInPuddleDepthFrontLeft=" + this.getWheelInPuddleDepthFrontLeft()
                    + ", WheelInPuddleDepthFrontRight=" + this.getWheelInPuddleDepthFrontRight()
                    + ", WheelInPuddleDepthRearLeft=" + this.getWheelInPuddleDepthRearLeft()
                    + ", WheelInPuddleDepthRearRight=" + this.getWheelInPuddleDepthRearRight()
                    + ", SurfaceRumbleFrontLeft=" + this.getSurfaceRumbleFrontLeft()
                    + ", SurfaceRumbleFrontRight=" + this.getSurfaceRumbleFrontRight()
                    + ", SurfaceRumbleRearLeft=" + this.getSurfaceRumbleRearLeft()
                    + ", SurfaceRumbleRearRight=" + this.getSurfaceRumbleRearRight()
                    + ", TireSlipAngleFrontLeft=" + this.getTireSlipAngleFrontLeft()
                    + ", TireSlipAngleFrontRight=" + this.getTireSlipAngleFrontRight()
                    + ", TireSlipAngleRearLeft=" + this.getTireSlipAngleRearLeft()
                    + ", TireSlipAngleRearRight=" + this.getTireSlipAngleRearRight()
                    + ", TireCombinedSlipFrontLeft=" + this.getTireCombinedSlipFrontLeft()
                    + ", TireCombinedSlipFrontRight=" + this.getTireCombinedSlipFrontRight()
                    + ", TireCombinedSlipRearLeft=" + this.getTireCombinedSlipRearLeft()
                    + ", TireCombinedSlipRearRight=" + this.getTireCombinedSlipRearRight()
                    + ", SuspensionTravelMetersFrontLeft=" + this.getSuspensionTravelMetersFrontLeft()
                    + ", SuspensionTravelMetersFrontRight=" + this.getSuspensionTravelMetersFrontRight()
                    + ", SuspensionTravelMetersRearLeft=" + this.getSuspensionTravelMetersRearLeft()
                    + ", SuspensionTravelMetersRearRight=" + this.getSuspensionTravelMetersRearRight()
                    + ", CarOrdinal=" + this.getCarOrdinal()
                    + ", CarClass=" + this.getCarClass()
                    + ", CarPerformanceIndex=" + this.getCarPerformanceIndex()
                    + ", DrivetrainType=" + this.getDrivetrainType()
                    + ", NumCylinders=" + this.getNumCylinders()
                    + ", PositionX=" + this.getPositionX()
                    + ", PositionY=" + this.getPositionY()
                    + ", PositionZ=" + this.getPositionZ()
                    + ", Speed=" + this.getSpeed()
                    + ", Power=" + this.getPower()
                    + ", Torque=" + this.getTorque()
                    + ", TireTempFrontLeft=" + this.getTireTempFrontLeft()
                    + ", TireTempFrontRight=" + this.getTireTempFrontRight()
                    + ", TireTempRearLeft=" + this.getTireTempRearLeft()
                    + ", TireTempRearRight=" + this.getTireTempRearRight()
                    + ", Boost=" + this.getBoost()
                    + ", Fuel=" + this.getFuel()
                    + ", DistanceTraveled=" + this.getDistanceTraveled()
                    + ", BestLap=" + this.getBestLap()
                    + ", LastLap=" + this.getLastLap()
                    + ", CurrentLap=" + this.getCurrentLap()
                    + ", CurrentRaceTime=" + this.getCurrentRaceTime()
                    + ", LapNumber=" + this.getLapNumber()
                    + ", RacePosition=" + this.getRacePosition()
                    + ", Accel=" + this.getAccel()
                    + ", Brake=" + this.getBrake()
                    + ", Clutch=" + this.getClutch()
                    + ", HandBrake=" + this.getHandBrake()
                    + ", Gear=" + this.getGear()
                    + ", Steer=" + this.getSteer()
                    + ", NormalizedDrivingLine=" + this.getNormalizedDrivingLine()
                    + ", NormalizedAIBrakeDifference=" + this.getNormalizedAiBrakeDifference()
                    + ", TireWearFrontLeft=" + this.getTireWearFrontLeft()
                    + ", TireWearFrontRight=" + this.getTireWearFrontRight()
                    + ", TireWearRearLeft=" + this.getTireWearRearLeft()
                    + ", TireWearRearRight=" + this.getTireWearRearRight()
                    + ", TrackId=" + this.getTrackId()
                    + ", Unknown=" + this.getUnknown()
                    + ", RelativeSuspensionTravelFrontLeft=" + this.getRelativeSuspensionTravelFrontLeft()
                    + ", RelativeSuspensionTravelFrontRight=" + this.getRelativeSuspensionTravelFrontRight()
                    + ", RelativeSuspensionTravelRearLeft=" + this.getRelativeSuspensionTravelRearLeft()
                    + ", RelativeSuspensionTravelRearRight=" + this.getRelativeSuspensionTravelRearRight()
                    + ", AbsoluteSuspensionTravelMetersFrontLeft=" + this.getAbsoluteSuspensionTravelMetersFrontLeft()
                    + ", AbsoluteSuspensionTravelMetersFrontRight=" + this.getAbsoluteSuspensionTravelMetersFrontRight()
                    + ", AbsoluteSuspensionTravelMetersRearLeft=" + this.getAbsoluteSuspensionTravelMetersRearLeft()
                    + ", AbsoluteSuspensionTravelMetersRearRight=" + this.getAbsoluteSuspensionTravelMetersRearRight()
                    + ")";
        }
    }
}
