/*
 * Holds one telemetry message as a mutable value object: an outer record with a sender address,
 * two integer header values and a nested TelemetryData block of readings. Callers create an
 * instance with the implicit no-argument constructor and fill it through setters that return the
 * same object, so fields can be set in any order in one chain; nothing is validated and unset
 * fields stay at zero or null. Equality, hashing and the text form are defined field by field,
 * with the outer class handing the readings to TelemetryData's own methods, so two separately
 * built messages with the same values compare equal and hash alike. Because the fields are mutable
 * and all feed hashCode, changing a message after it is used as a key in a hash-based collection
 * changes its hash.
 */
package telemetry2;

/**
 * Outer record of a message: two int header values, the sender address string and a reference to
 * the nested readings block. There is no explicit constructor, so a fresh instance has version and
 * dataType at 0 and both references null until the setters run, and every method below copes with
 * that all-default state.
 */
public class Forza7Message
{
    /**
     * Sender address kept as a plain string; no format is checked, and null is allowed and handled
     * without exceptions by equals, hashCode and toString.
     */
    private String sourceIpAddress;
    /**
     * Integer header value with no range check; it is 0 until setVersion is called and takes part
     * in equals and hashCode like the other fields.
     */
    private int version;
    /**
     * Second integer header value; because equals compares it, two messages with identical
     * readings but different dataType values are not equal.
     */
    private int dataType;

    /**
     * The message keeps exactly the reference it was given, so it shares state with any other
     * holder of that TelemetryData; edits made there show up here, including in equals and
     * hashCode.
     */
    private TelemetryData telemetryData;

    /**
     * Hook for equals: each side's equals asks the other side's canEqual, so a subclass that
     * overrides this to demand its own type will not compare equal to a plain Forza7Message in
     * either direction, which keeps equals symmetric across the hierarchy.
     */
    protected boolean canEqual(final Object other)
    {
        return other instanceof Forza7Message;
    }

    public int getDataType()
    {
        return this.dataType;
    }

    /**
     * Fluent setter: stores the int and returns this, so a message can be built in one expression
     * such as new Forza7Message().setVersion(2).setDataType(1); no range check is made, so
     * negative values are kept as given.
     */
    public Forza7Message setDataType(int dataType)
    {
        this.dataType = dataType;
        return this;
    }

    /**
     * Stores the string as given, null included, and returns this for chaining; no parsing or
     * trimming happens, so two addresses that differ only in spacing or case later compare as
     * different.
     */
    public Forza7Message setSourceIpAddress(String sourceIpAddress)
    {
        this.sourceIpAddress = sourceIpAddress;
        return this;
    }

    public String getSourceIpAddress()
    {
        return this.sourceIpAddress;
    }

    /**
     * Value equality over the four fields in a fixed order: identity, type, the canEqual hook,
     * then the two cheap int comparisons before the string and finally the nested readings, so a
     * mismatch in version or dataType returns before TelemetryData.equals walks its many fields.
     */
    @Override
    public boolean equals(final Object o)
    {
        // Same-reference shortcut, which also makes x.equals(x) true without comparing any
        // readings.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here rather than throwing,
        // and objects of unrelated types are rejected before the cast below.
        if (!(o instanceof Forza7Message)) return false;
        final Forza7Message other = (Forza7Message) o;
        // The check is made on the other object, not on this one, so when this is the base class a
        // subclass on the other side still gets to refuse the comparison.
        if (!other.canEqual((Object) this)) return false;
        if (this.getVersion() != other.getVersion()) return false;
        if (this.getDataType() != other.getDataType()) return false;
        final Object this$sourceIpAddress = this.getSourceIpAddress();
        final Object other$sourceIpAddress = other.getSourceIpAddress();
        // Null-safe comparison: two null addresses count as equal, a null and a non-null do not,
        // and otherwise String.equals decides, which is case sensitive and compares characters
        // exactly.
        if (this$sourceIpAddress == null ? other$sourceIpAddress != null : !this$sourceIpAddress
                .equals(other$sourceIpAddress)) return false;
        final Object this$telemetryData = this.getTelemetryData();
        final Object other$telemetryData = other.getTelemetryData();
        // Same null rule for the readings; when both are present TelemetryData.equals compares
        // them field by field, so two distinct readings objects holding the same values make the
        // messages equal.
        if (this$telemetryData == null ? other$telemetryData != null : !this$telemetryData.equals(other$telemetryData))
            return false;
        // Reached only when all four fields matched.
        return true;
    }

    /**
     * Returns the stored reference itself rather than a copy, so changes made through it alter
     * this message and its hashCode.
     */
    public TelemetryData getTelemetryData()
    {
        return this.telemetryData;
    }

    /**
     * Keeps the passed reference without copying and returns this; passing null clears the
     * readings, a state equals, hashCode and toString all accept.
     */
    public Forza7Message setTelemetryData(final TelemetryData telemetryData)
    {
        this.telemetryData = telemetryData;
        return this;
    }

    public int getVersion()
    {
        return this.version;
    }

    /**
     * Combines the same four fields that equals compares, in a fixed order, so equal messages give
     * equal hashes; int arithmetic wraps on overflow, which only scrambles the value further.
     * Worked example for a fresh message with both ints 0 and both references null: 1 becomes
     * 1*59+0 = 59, then 59*59+0 = 3481, then 3481*59+43 = 205422, then 205422*59+43 = 12119941.
     */
    @Override
    public int hashCode()
    {
        // Multiplier applied before each field is added, so the position of a field in this
        // sequence matters: swapping two lines changes the result for most inputs while equality
        // stays the same.
        final int PRIME = 59;
        int result = 1;
        // Starting from 1 rather than 0 keeps the leading fields from being multiplied away when
        // everything before them is zero.
        result = result * PRIME + this.getVersion();
        result = result * PRIME + this.getDataType();
        final Object $sourceIpAddress = this.getSourceIpAddress();
        // A null reference contributes the constant 43 instead of calling hashCode on it, which is
        // what keeps a message with no address from throwing here.
        result = result * PRIME + ($sourceIpAddress == null ? 43 : $sourceIpAddress.hashCode());
        final Object $telemetryData = this.getTelemetryData();
        // Delegates to TelemetryData.hashCode, which walks every reading, so the cost of hashing a
        // message grows with the size of the readings block.
        result = result * PRIME + ($telemetryData == null ? 43 : $telemetryData.hashCode());
        return result;
    }

    /**
     * Fluent setter like the others; changing the version after the message has been stored in a
     * HashSet or used as a HashMap key changes its hash and can make that entry unreachable by
     * lookup.
     */
    public Forza7Message setVersion(int version)
    {
        this.version = version;
        return this;
    }

    /**
     * Text form listing the four fields in order; the readings appear through
     * TelemetryData.toString, and a null address or null readings print as the word null because
     * string concatenation converts null that way rather than throwing.
     */
    @Override
    public String toString()
    {
        return "Forza7Message(sourceIpAddress=" + this.getSourceIpAddress() + ", version=" + this.getVersion() + ", dataType=" + this.getDataType() + ", telemetryData=" + this.getTelemetryData() + ")";
    }

    /** The data under the name that the Game*DataMapper classes and WheelTracker read. */
    public TelemetryData getData() {
        // Returns the same field as getTelemetryData, so both accessors agree at every moment and
        // both yield null until setTelemetryData has been called with a non-null value.
        return telemetryData;
    }

    /**
     * Flat, mutable block of readings made of int, long and float fields, each with a getter and a
     * setter that returns this. Nothing is derived or validated: every value is whatever the last
     * setter call stored, and a fresh object has all fields at zero. equals, hashCode and toString
     * each walk the fields in one shared order, so a new field has to be added to all three, or
     * two objects that differ only in that field will compare equal and hash alike.
     */
    public static class TelemetryData
    {
        /**
         * Stored as an int rather than a boolean, and equals compares the exact number, so 1 and 2
         * count as different even if callers read both as true.
         */
        private int isRaceOn;
        /**
         * The only long field; equals compares all 64 bits, while hashCode folds the two 32-bit
         * halves together, and the accessors for it are spelled getTimestampMS and setTimestampMS.
         */
        private long timestampMs;
        /**
         * Engine speed readings kept as separate floats; no relation between the maximum, idle and
         * current values is enforced, so the current value may exceed the maximum if a caller sets
         * it that way.
         */
        private float engineMaxRpm;
        private float engineIdleRpm;
        private float currentEngineRpm;

        /**
         * Three axis components kept independently; nothing in this class computes a magnitude or
         * checks that the axes belong to one coordinate frame.
         */
        private float accelerationX;
        private float accelerationY;
        private float accelerationZ;

        /**
         * Velocity per axis; the separate speed field further down is not derived from these
         * three, so the two can disagree if they are set independently.
         */
        private float velocityX;
        private float velocityY;
        private float velocityZ;

        /**
         * Angular velocity per axis, stored independently of the yaw, pitch and roll angles below;
         * nothing integrates one into the other.
         */
        private float angularVelocityX;
        private float angularVelocityY;
        private float angularVelocityZ;

        /**
         * Orientation angles stored exactly as passed in; no wrapping or range reduction is
         * applied, so two angles that differ by a full turn compare as different.
         */
        private float yaw;
        private float pitch;
        private float roll;

        /**
         * Each per-wheel group here and below lists front left, front right, rear left, rear
         * right, and equals, hashCode and toString keep that same wheel order inside every group.
         */
        private float normalizedSuspensionTravelFrontLeft;
        private float normalizedSuspensionTravelFrontRight;
        private float normalizedSuspensionTravelRearLeft;
        private float normalizedSuspensionTravelRearRight;

        private float tireSlipRatioFrontLeft;
        private float tireSlipRatioFrontRight;
        private float tireSlipRatioRearLeft;
        private float tireSlipRatioRearRight;

        private float wheelRotationSpeedFrontLeft;
        private float wheelRotationSpeedFrontRight;
        private float wheelRotationSpeedRearLeft;
        private float wheelRotationSpeedRearRight;

        /**
         * The rumble-strip group is the one per-wheel group held as ints, so equals compares it
         * with != while the neighbouring float groups go through Float.compare.
         */
        private int wheelOnRumbleStripFrontLeft;
        private int wheelOnRumbleStripFrontRight;
        private int wheelOnRumbleStripRearLeft;
        private int wheelOnRumbleStripRearRight;

        /**
         * Per-wheel floats stored unchanged; no lower bound is applied, so a negative value passed
         * in is kept and compared like any other.
         */
        private float wheelInPuddleDepthFrontLeft;
        private float wheelInPuddleDepthFrontRight;
        private float wheelInPuddleDepthRearLeft;
        private float wheelInPuddleDepthRearRight;

        private float surfaceRumbleFrontLeft;
        private float surfaceRumbleFrontRight;
        private float surfaceRumbleRearLeft;
        private float surfaceRumbleRearRight;

        /**
         * Slip angles and the combined slip values below are independent floats; nothing here
         * computes the combined value from the ratio and angle groups.
         */
        private float tireSlipAngleFrontLeft;
        private float tireSlipAngleFrontRight;
        private float tireSlipAngleRearLeft;
        private float tireSlipAngleRearRight;

        private float tireCombinedSlipFrontLeft;
        private float tireCombinedSlipFrontRight;
        private float tireCombinedSlipRearLeft;
        private float tireCombinedSlipRearRight;

        private float suspensionTravelMetersFrontLeft;
        private float suspensionTravelMetersFrontRight;
        private float suspensionTravelMetersRearLeft;
        private float suspensionTravelMetersRearRight;

        /**
         * Car identity values stored as plain ints; this class does no lookup on them, and equals
         * and hashCode treat them as ordinary numbers.
         */
        private int carOrdinal;

        private int carClass;

        private int carPerformanceIndex;

        private int drivetrainType;

        private int numCylinders;

        /**
         * Position per axis as floats; nothing derives distanceTraveled from successive positions,
         * so the two are kept only as set.
         */
        private float positionX;
        private float positionY;
        private float positionZ;

        /**
         * Speed is its own field and is not derived from the velocity components above.
         */
        private float speed;
        private float power;

        private float torque;

        private float tireTempFrontLeft;
        private float tireTempFrontRight;
        private float tireTempRearLeft;
        private float tireTempRearRight;

        /**
         * Single float with no sign restriction, so negative values are stored and compared like
         * positive ones.
         */
        private float boost;

        /**
         * Lap and race times are independent floats; nothing checks that bestLap is the smallest
         * of the lap times or that currentRaceTime grows over time.
         */
        private float fuel;
        private float distanceTraveled;
        private float bestLap;
        private float lastLap;
        private float currentLap;
        private float currentRaceTime;

        /**
         * Lap counter and race position as ints; both are zero until set, and no check prevents a
         * position of zero or below.
         */
        private int lapNumber;
        private int racePosition;

        /**
         * Driver input values are ints even where a fraction might be expected, so whatever scale
         * the caller uses is stored unchanged; gear in particular accepts any int, zero and
         * negative values included.
         */
        private int accel;
        private int brake;
        private int clutch;
        private int handBrake;
        private int gear;

        /**
         * Signed ints stored as given; a negative steer value, for example, is kept rather than
         * clamped.
         */
        private int steer;
        private int normalizedDrivingLine;
        private int normalizedAIBrakeDifference;

        /**
         * Per-wheel suspension values in a second form alongside the normalized and meters groups
         * above; this class does not convert between the groups, so each must be set on its own.
         */
        private float relativeSuspensionTravelFrontLeft;
        private float relativeSuspensionTravelFrontRight;
        private float relativeSuspensionTravelRearLeft;
        private float relativeSuspensionTravelRearRight;

        /**
         * Last per-wheel group; every other method walks the fields ending with this group, so a
         * field added after it has to be appended at the end of equals, hashCode and toString as
         * well.
         */
        private float absoluteSuspensionTravelMetersFrontLeft;
        private float absoluteSuspensionTravelMetersFrontRight;
        private float absoluteSuspensionTravelMetersRearLeft;
        private float absoluteSuspensionTravelMetersRearRight;

        public int getBrake()
        {
            return this.brake;
        }

        public float getPositionX()
        {
            return this.positionX;
        }

        public float getTireSlipAngleFrontRight()
        {
            return this.tireSlipAngleFrontRight;
        }

        public float getWheelRotationSpeedRearRight()
        {
            return this.wheelRotationSpeedRearRight;
        }

        /**
         * Setters in this class store the value and return this, so calls chain, as in
         * setBrake(0).setGear(3).setSteer(-10); no setter here checks ranges.
         */
        public TelemetryData setBrake(int brake)
        {
            this.brake = brake;
            return this;
        }

        public TelemetryData setPositionX(float positionX)
        {
            this.positionX = positionX;
            return this;
        }

        public TelemetryData setTireSlipAngleFrontRight(float tireSlipAngleFrontRight)
        {
            this.tireSlipAngleFrontRight = tireSlipAngleFrontRight;
            return this;
        }

        public TelemetryData setWheelRotationSpeedRearRight(float wheelRotationSpeedRearRight)
        {
            this.wheelRotationSpeedRearRight = wheelRotationSpeedRearRight;
            return this;
        }

        public int getCarClass()
        {
            return this.carClass;
        }

        public float getPositionY()
        {
            return this.positionY;
        }

        public float getTireSlipAngleRearLeft()
        {
            return this.tireSlipAngleRearLeft;
        }

        public float getYaw()
        {
            return this.yaw;
        }

        public TelemetryData setCarClass(int carClass)
        {
            this.carClass = carClass;
            return this;
        }

        public TelemetryData setPositionY(float positionY)
        {
            this.positionY = positionY;
            return this;
        }

        public TelemetryData setTireSlipAngleRearLeft(float tireSlipAngleRearLeft)
        {
            this.tireSlipAngleRearLeft = tireSlipAngleRearLeft;
            return this;
        }

        public TelemetryData setYaw(float yaw)
        {
            this.yaw = yaw;
            return this;
        }

        public int getCarOrdinal()
        {
            return this.carOrdinal;
        }

        public float getPositionZ()
        {
            return this.positionZ;
        }

        public float getTireSlipAngleRearRight()
        {
            return this.tireSlipAngleRearRight;
        }

        /**
         * Mirrors the outer hook: TelemetryData.equals calls it on the other object, so a subclass
         * that narrows it can refuse comparison with a plain TelemetryData in both directions.
         */
        protected boolean canEqual(final Object other)
        {
            return other instanceof TelemetryData;
        }

        public TelemetryData setCarOrdinal(int carOrdinal)
        {
            this.carOrdinal = carOrdinal;
            return this;
        }

        public TelemetryData setPositionZ(float positionZ)
        {
            this.positionZ = positionZ;
            return this;
        }

        public TelemetryData setTireSlipAngleRearRight(float tireSlipAngleRearRight)
        {
            this.tireSlipAngleRearRight = tireSlipAngleRearRight;
            return this;
        }

        public int getCarPerformanceIndex()
        {
            return this.carPerformanceIndex;
        }

        public float getPower()
        {
            return this.power;
        }

        public float getTireSlipRatioFrontLeft()
        {
            return this.tireSlipRatioFrontLeft;
        }

        public TelemetryData setCarPerformanceIndex(final int carPerformanceIndex)
        {
            this.carPerformanceIndex = carPerformanceIndex;
            return this;
        }

        public TelemetryData setPower(final float power)
        {
            this.power = power;
            return this;
        }

        public TelemetryData setTireSlipRatioFrontLeft(final float tireSlipRatioFrontLeft)
        {
            this.tireSlipRatioFrontLeft = tireSlipRatioFrontLeft;
            return this;
        }

        public int getClutch()
        {
            return this.clutch;
        }

        public int getRacePosition()
        {
            return this.racePosition;
        }

        public float getTireSlipRatioFrontRight()
        {
            return this.tireSlipRatioFrontRight;
        }

        public TelemetryData setClutch(final int clutch)
        {
            this.clutch = clutch;
            return this;
        }

        public TelemetryData setRacePosition(final int racePosition)
        {
            this.racePosition = racePosition;
            return this;
        }

        public TelemetryData setTireSlipRatioFrontRight(final float tireSlipRatioFrontRight)
        {
            this.tireSlipRatioFrontRight = tireSlipRatioFrontRight;
            return this;
        }

        /**
         * Returns the stored float unchanged, NaN included if one was set; callers doing
         * arithmetic with it get NaN results in that case.
         */
        public float getCurrentEngineRpm()
        {
            return this.currentEngineRpm;
        }

        public float getRelativeSuspensionTravelFrontLeft()
        {
            return this.relativeSuspensionTravelFrontLeft;
        }

        public float getTireSlipRatioRearLeft()
        {
            return this.tireSlipRatioRearLeft;
        }

        public TelemetryData setCurrentEngineRpm(final float currentEngineRpm)
        {
            this.currentEngineRpm = currentEngineRpm;
            return this;
        }

        public TelemetryData setRelativeSuspensionTravelFrontLeft(final float relativeSuspensionTravelFrontLeft)
        {
            this.relativeSuspensionTravelFrontLeft = relativeSuspensionTravelFrontLeft;
            return this;
        }

        public TelemetryData setTireSlipRatioRearLeft(final float tireSlipRatioRearLeft)
        {
            this.tireSlipRatioRearLeft = tireSlipRatioRearLeft;
            return this;
        }

        public float getCurrentLap()
        {
            return this.currentLap;
        }

        public float getRelativeSuspensionTravelFrontRight()
        {
            return this.relativeSuspensionTravelFrontRight;
        }

        public float getTireSlipRatioRearRight()
        {
            return this.tireSlipRatioRearRight;
        }

        public TelemetryData setCurrentLap(final float currentLap)
        {
            this.currentLap = currentLap;
            return this;
        }

        public TelemetryData setRelativeSuspensionTravelFrontRight(final float relativeSuspensionTravelFrontRight)
        {
            this.relativeSuspensionTravelFrontRight = relativeSuspensionTravelFrontRight;
            return this;
        }

        public TelemetryData setTireSlipRatioRearRight(final float tireSlipRatioRearRight)
        {
            this.tireSlipRatioRearRight = tireSlipRatioRearRight;
            return this;
        }

        public float getCurrentRaceTime()
        {
            return this.currentRaceTime;
        }

        public float getRelativeSuspensionTravelRearLeft()
        {
            return this.relativeSuspensionTravelRearLeft;
        }

        public float getTireTempFrontLeft()
        {
            return this.tireTempFrontLeft;
        }

        public TelemetryData setCurrentRaceTime(final float currentRaceTime)
        {
            this.currentRaceTime = currentRaceTime;
            return this;
        }

        public TelemetryData setRelativeSuspensionTravelRearLeft(final float relativeSuspensionTravelRearLeft)
        {
            this.relativeSuspensionTravelRearLeft = relativeSuspensionTravelRearLeft;
            return this;
        }

        public TelemetryData setTireTempFrontLeft(final float tireTempFrontLeft)
        {
            this.tireTempFrontLeft = tireTempFrontLeft;
            return this;
        }

        public float getDistanceTraveled()
        {
            return this.distanceTraveled;
        }

        public float getRelativeSuspensionTravelRearRight()
        {
            return this.relativeSuspensionTravelRearRight;
        }

        public float getTireTempFrontRight()
        {
            return this.tireTempFrontRight;
        }

        public TelemetryData setDistanceTraveled(final float distanceTraveled)
        {
            this.distanceTraveled = distanceTraveled;
            return this;
        }

        public TelemetryData setRelativeSuspensionTravelRearRight(final float relativeSuspensionTravelRearRight)
        {
            this.relativeSuspensionTravelRearRight = relativeSuspensionTravelRearRight;
            return this;
        }

        public TelemetryData setTireTempFrontRight(final float tireTempFrontRight)
        {
            this.tireTempFrontRight = tireTempFrontRight;
            return this;
        }

        public int getDrivetrainType()
        {
            return this.drivetrainType;
        }

        public float getRoll()
        {
            return this.roll;
        }

        public float getTireTempRearLeft()
        {
            return this.tireTempRearLeft;
        }

        public TelemetryData setDrivetrainType(final int drivetrainType)
        {
            this.drivetrainType = drivetrainType;
            return this;
        }

        public TelemetryData setRoll(final float roll)
        {
            this.roll = roll;
            return this;
        }

        public TelemetryData setTireTempRearLeft(final float tireTempRearLeft)
        {
            this.tireTempRearLeft = tireTempRearLeft;
            return this;
        }

        public float getEngineIdleRpm()
        {
            return this.engineIdleRpm;
        }

        public float getSpeed()
        {
            return this.speed;
        }

        public float getTireTempRearRight()
        {
            return this.tireTempRearRight;
        }

        public TelemetryData setEngineIdleRpm(final float engineIdleRpm)
        {
            this.engineIdleRpm = engineIdleRpm;
            return this;
        }

        /**
         * Stored independently of velocityX, velocityY and velocityZ; nothing in this class keeps
         * speed consistent with them.
         */
        public TelemetryData setSpeed(final float speed)
        {
            this.speed = speed;
            return this;
        }

        public TelemetryData setTireTempRearRight(final float tireTempRearRight)
        {
            this.tireTempRearRight = tireTempRearRight;
            return this;
        }

        public float getEngineMaxRpm()
        {
            return this.engineMaxRpm;
        }

        public int getSteer()
        {
            return this.steer;
        }

        public float getTorque()
        {
            return this.torque;
        }

        public TelemetryData setEngineMaxRpm(final float engineMaxRpm)
        {
            this.engineMaxRpm = engineMaxRpm;
            return this;
        }

        public TelemetryData setSteer(final int steer)
        {
            this.steer = steer;
            return this;
        }

        public TelemetryData setTorque(final float torque)
        {
            this.torque = torque;
            return this;
        }

        public float getFuel()
        {
            return this.fuel;
        }

        public float getSurfaceRumbleFrontLeft()
        {
            return this.surfaceRumbleFrontLeft;
        }

        public float getVelocityX()
        {
            return this.velocityX;
        }

        /**
         * Stored unchanged; nothing clamps it to any range, so values below zero or above any
         * expected maximum are kept.
         */
        public TelemetryData setFuel(final float fuel)
        {
            this.fuel = fuel;
            return this;
        }

        public TelemetryData setSurfaceRumbleFrontLeft(final float surfaceRumbleFrontLeft)
        {
            this.surfaceRumbleFrontLeft = surfaceRumbleFrontLeft;
            return this;
        }

        public TelemetryData setVelocityX(final float velocityX)
        {
            this.velocityX = velocityX;
            return this;
        }

        public float getAbsoluteSuspensionTravelMetersFrontLeft()
        {
            return this.absoluteSuspensionTravelMetersFrontLeft;
        }

        public int getGear()
        {
            return this.gear;
        }

        public float getSurfaceRumbleFrontRight()
        {
            return this.surfaceRumbleFrontRight;
        }

        public float getVelocityY()
        {
            return this.velocityY;
        }

        public TelemetryData setAbsoluteSuspensionTravelMetersFrontLeft(final float absoluteSuspensionTravelMetersFrontLeft)
        {
            this.absoluteSuspensionTravelMetersFrontLeft = absoluteSuspensionTravelMetersFrontLeft;
            return this;
        }

        /**
         * Any int is accepted; equals and hashCode treat the gear as a plain number, so 0 and -1
         * are distinct values.
         */
        public TelemetryData setGear(final int gear)
        {
            this.gear = gear;
            return this;
        }

        public TelemetryData setSurfaceRumbleFrontRight(final float surfaceRumbleFrontRight)
        {
            this.surfaceRumbleFrontRight = surfaceRumbleFrontRight;
            return this;
        }

        public TelemetryData setVelocityY(final float velocityY)
        {
            this.velocityY = velocityY;
            return this;
        }

        public float getAbsoluteSuspensionTravelMetersFrontRight()
        {
            return this.absoluteSuspensionTravelMetersFrontRight;
        }

        public int getHandBrake()
        {
            return this.handBrake;
        }

        public float getSurfaceRumbleRearLeft()
        {
            return this.surfaceRumbleRearLeft;
        }

        public float getVelocityZ()
        {
            return this.velocityZ;
        }

        public TelemetryData setAbsoluteSuspensionTravelMetersFrontRight(final float absoluteSuspensionTravelMetersFrontRight)
        {
            this.absoluteSuspensionTravelMetersFrontRight = absoluteSuspensionTravelMetersFrontRight;
            return this;
        }

        public TelemetryData setHandBrake(final int handBrake)
        {
            this.handBrake = handBrake;
            return this;
        }

        public TelemetryData setSurfaceRumbleRearLeft(final float surfaceRumbleRearLeft)
        {
            this.surfaceRumbleRearLeft = surfaceRumbleRearLeft;
            return this;
        }

        public TelemetryData setVelocityZ(final float velocityZ)
        {
            this.velocityZ = velocityZ;
            return this;
        }

        public float getAbsoluteSuspensionTravelMetersRearLeft()
        {
            return this.absoluteSuspensionTravelMetersRearLeft;
        }

        public int getIsRaceOn()
        {
            return this.isRaceOn;
        }

        public float getSurfaceRumbleRearRight()
        {
            return this.surfaceRumbleRearRight;
        }

        public float getWheelInPuddleDepthFrontLeft()
        {
            return this.wheelInPuddleDepthFrontLeft;
        }

        public TelemetryData setAbsoluteSuspensionTravelMetersRearLeft(final float absoluteSuspensionTravelMetersRearLeft)
        {
            this.absoluteSuspensionTravelMetersRearLeft = absoluteSuspensionTravelMetersRearLeft;
            return this;
        }

        /**
         * Takes an int, not a boolean; whatever number the caller stores here is what equals and
         * hashCode later compare.
         */
        public TelemetryData setIsRaceOn(final int isRaceOn)
        {
            this.isRaceOn = isRaceOn;
            return this;
        }

        public TelemetryData setSurfaceRumbleRearRight(final float surfaceRumbleRearRight)
        {
            this.surfaceRumbleRearRight = surfaceRumbleRearRight;
            return this;
        }

        public TelemetryData setWheelInPuddleDepthFrontLeft(final float wheelInPuddleDepthFrontLeft)
        {
            this.wheelInPuddleDepthFrontLeft = wheelInPuddleDepthFrontLeft;
            return this;
        }

        public float getAbsoluteSuspensionTravelMetersRearRight()
        {
            return this.absoluteSuspensionTravelMetersRearRight;
        }

        public int getLapNumber()
        {
            return this.lapNumber;
        }

        public float getSuspensionTravelMetersFrontLeft()
        {
            return this.suspensionTravelMetersFrontLeft;
        }

        public float getWheelInPuddleDepthFrontRight()
        {
            return this.wheelInPuddleDepthFrontRight;
        }

        public TelemetryData setAbsoluteSuspensionTravelMetersRearRight(final float absoluteSuspensionTravelMetersRearRight)
        {
            this.absoluteSuspensionTravelMetersRearRight = absoluteSuspensionTravelMetersRearRight;
            return this;
        }

        /**
         * Plain int with no check, so a caller may set the lap number backwards and equals will
         * simply see a different value.
         */
        public TelemetryData setLapNumber(final int lapNumber)
        {
            this.lapNumber = lapNumber;
            return this;
        }

        public TelemetryData setSuspensionTravelMetersFrontLeft(final float suspensionTravelMetersFrontLeft)
        {
            this.suspensionTravelMetersFrontLeft = suspensionTravelMetersFrontLeft;
            return this;
        }

        public TelemetryData setWheelInPuddleDepthFrontRight(final float wheelInPuddleDepthFrontRight)
        {
            this.wheelInPuddleDepthFrontRight = wheelInPuddleDepthFrontRight;
            return this;
        }

        public int getAccel()
        {
            return this.accel;
        }

        public float getLastLap()
        {
            return this.lastLap;
        }

        public float getSuspensionTravelMetersFrontRight()
        {
            return this.suspensionTravelMetersFrontRight;
        }

        public float getWheelInPuddleDepthRearLeft()
        {
            return this.wheelInPuddleDepthRearLeft;
        }

        public TelemetryData setAccel(final int accel)
        {
            this.accel = accel;
            return this;
        }

        public TelemetryData setLastLap(final float lastLap)
        {
            this.lastLap = lastLap;
            return this;
        }

        public TelemetryData setSuspensionTravelMetersFrontRight(final float suspensionTravelMetersFrontRight)
        {
            this.suspensionTravelMetersFrontRight = suspensionTravelMetersFrontRight;
            return this;
        }

        public TelemetryData setWheelInPuddleDepthRearLeft(final float wheelInPuddleDepthRearLeft)
        {
            this.wheelInPuddleDepthRearLeft = wheelInPuddleDepthRearLeft;
            return this;
        }

        public float getAccelerationX()
        {
            return this.accelerationX;
        }

        public int getNormalizedAIBrakeDifference()
        {
            return this.normalizedAIBrakeDifference;
        }

        public float getSuspensionTravelMetersRearLeft()
        {
            return this.suspensionTravelMetersRearLeft;
        }

        public float getWheelInPuddleDepthRearRight()
        {
            return this.wheelInPuddleDepthRearRight;
        }

        public TelemetryData setAccelerationX(final float accelerationX)
        {
            this.accelerationX = accelerationX;
            return this;
        }

        public TelemetryData setNormalizedAIBrakeDifference(final int normalizedAIBrakeDifference)
        {
            this.normalizedAIBrakeDifference = normalizedAIBrakeDifference;
            return this;
        }

        public TelemetryData setSuspensionTravelMetersRearLeft(final float suspensionTravelMetersRearLeft)
        {
            this.suspensionTravelMetersRearLeft = suspensionTravelMetersRearLeft;
            return this;
        }

        public TelemetryData setWheelInPuddleDepthRearRight(final float wheelInPuddleDepthRearRight)
        {
            this.wheelInPuddleDepthRearRight = wheelInPuddleDepthRearRight;
            return this;
        }

        public float getAccelerationY()
        {
            return this.accelerationY;
        }

        public int getNormalizedDrivingLine()
        {
            return this.normalizedDrivingLine;
        }

        public float getSuspensionTravelMetersRearRight()
        {
            return this.suspensionTravelMetersRearRight;
        }

        public int getWheelOnRumbleStripFrontLeft()
        {
            return this.wheelOnRumbleStripFrontLeft;
        }

        public TelemetryData setAccelerationY(final float accelerationY)
        {
            this.accelerationY = accelerationY;
            return this;
        }

        public TelemetryData setNormalizedDrivingLine(final int normalizedDrivingLine)
        {
            this.normalizedDrivingLine = normalizedDrivingLine;
            return this;
        }

        public TelemetryData setSuspensionTravelMetersRearRight(final float suspensionTravelMetersRearRight)
        {
            this.suspensionTravelMetersRearRight = suspensionTravelMetersRearRight;
            return this;
        }

        public TelemetryData setWheelOnRumbleStripFrontLeft(final int wheelOnRumbleStripFrontLeft)
        {
            this.wheelOnRumbleStripFrontLeft = wheelOnRumbleStripFrontLeft;
            return this;
        }

        public float getAccelerationZ()
        {
            return this.accelerationZ;
        }

        public float getNormalizedSuspensionTravelFrontLeft()
        {
            return this.normalizedSuspensionTravelFrontLeft;
        }

        /**
         * The accessor pair is spelled with MS while the field is timestampMs; equals, hashCode
         * and toString all go through this getter.
         */
        public long getTimestampMS()
        {
            return this.timestampMs;
        }

        public int getWheelOnRumbleStripFrontRight()
        {
            return this.wheelOnRumbleStripFrontRight;
        }

        public TelemetryData setAccelerationZ(final float accelerationZ)
        {
            this.accelerationZ = accelerationZ;
            return this;
        }

        public TelemetryData setNormalizedSuspensionTravelFrontLeft(final float normalizedSuspensionTravelFrontLeft)
        {
            this.normalizedSuspensionTravelFrontLeft = normalizedSuspensionTravelFrontLeft;
            return this;
        }

        /**
         * Takes a long, so the full 64-bit value is kept; an int argument widens without loss.
         */
        public TelemetryData setTimestampMS(final long timestampMs)
        {
            this.timestampMs = timestampMs;
            return this;
        }

        public TelemetryData setWheelOnRumbleStripFrontRight(final int wheelOnRumbleStripFrontRight)
        {
            this.wheelOnRumbleStripFrontRight = wheelOnRumbleStripFrontRight;
            return this;
        }

        public float getAngularVelocityX()
        {
            return this.angularVelocityX;
        }

        public float getNormalizedSuspensionTravelFrontRight()
        {
            return this.normalizedSuspensionTravelFrontRight;
        }

        public float getTireCombinedSlipFrontLeft()
        {
            return this.tireCombinedSlipFrontLeft;
        }

        public int getWheelOnRumbleStripRearLeft()
        {
            return this.wheelOnRumbleStripRearLeft;
        }

        public TelemetryData setAngularVelocityX(final float angularVelocityX)
        {
            this.angularVelocityX = angularVelocityX;
            return this;
        }

        public TelemetryData setNormalizedSuspensionTravelFrontRight(final float normalizedSuspensionTravelFrontRight)
        {
            this.normalizedSuspensionTravelFrontRight = normalizedSuspensionTravelFrontRight;
            return this;
        }

        public TelemetryData setTireCombinedSlipFrontLeft(final float tireCombinedSlipFrontLeft)
        {
            this.tireCombinedSlipFrontLeft = tireCombinedSlipFrontLeft;
            return this;
        }

        public TelemetryData setWheelOnRumbleStripRearLeft(final int wheelOnRumbleStripRearLeft)
        {
            this.wheelOnRumbleStripRearLeft = wheelOnRumbleStripRearLeft;
            return this;
        }

        public float getAngularVelocityY()
        {
            return this.angularVelocityY;
        }

        public float getNormalizedSuspensionTravelRearLeft()
        {
            return this.normalizedSuspensionTravelRearLeft;
        }

        public float getTireCombinedSlipFrontRight()
        {
            return this.tireCombinedSlipFrontRight;
        }

        public int getWheelOnRumbleStripRearRight()
        {
            return this.wheelOnRumbleStripRearRight;
        }

        public TelemetryData setAngularVelocityY(final float angularVelocityY)
        {
            this.angularVelocityY = angularVelocityY;
            return this;
        }

        public TelemetryData setNormalizedSuspensionTravelRearLeft(final float normalizedSuspensionTravelRearLeft)
        {
            this.normalizedSuspensionTravelRearLeft = normalizedSuspensionTravelRearLeft;
            return this;
        }

        public TelemetryData setTireCombinedSlipFrontRight(final float tireCombinedSlipFrontRight)
        {
            this.tireCombinedSlipFrontRight = tireCombinedSlipFrontRight;
            return this;
        }

        public TelemetryData setWheelOnRumbleStripRearRight(final int wheelOnRumbleStripRearRight)
        {
            this.wheelOnRumbleStripRearRight = wheelOnRumbleStripRearRight;
            return this;
        }

        public float getAngularVelocityZ()
        {
            return this.angularVelocityZ;
        }

        public float getNormalizedSuspensionTravelRearRight()
        {
            return this.normalizedSuspensionTravelRearRight;
        }

        public float getTireCombinedSlipRearLeft()
        {
            return this.tireCombinedSlipRearLeft;
        }

        public float getWheelRotationSpeedFrontLeft()
        {
            return this.wheelRotationSpeedFrontLeft;
        }

        public TelemetryData setAngularVelocityZ(final float angularVelocityZ)
        {
            this.angularVelocityZ = angularVelocityZ;
            return this;
        }

        public TelemetryData setNormalizedSuspensionTravelRearRight(final float normalizedSuspensionTravelRearRight)
        {
            this.normalizedSuspensionTravelRearRight = normalizedSuspensionTravelRearRight;
            return this;
        }

        public TelemetryData setTireCombinedSlipRearLeft(final float tireCombinedSlipRearLeft)
        {
            this.tireCombinedSlipRearLeft = tireCombinedSlipRearLeft;
            return this;
        }

        public TelemetryData setWheelRotationSpeedFrontLeft(final float wheelRotationSpeedFrontLeft)
        {
            this.wheelRotationSpeedFrontLeft = wheelRotationSpeedFrontLeft;
            return this;
        }

        public float getBestLap()
        {
            return this.bestLap;
        }

        public int getNumCylinders()
        {
            return this.numCylinders;
        }

        public float getTireCombinedSlipRearRight()
        {
            return this.tireCombinedSlipRearRight;
        }

        public float getWheelRotationSpeedFrontRight()
        {
            return this.wheelRotationSpeedFrontRight;
        }

        public TelemetryData setBestLap(final float bestLap)
        {
            this.bestLap = bestLap;
            return this;
        }

        /**
         * Stored as any int, zero and negative included; nothing here checks it against other
         * engine values.
         */
        public TelemetryData setNumCylinders(final int numCylinders)
        {
            this.numCylinders = numCylinders;
            return this;
        }

        public TelemetryData setTireCombinedSlipRearRight(final float tireCombinedSlipRearRight)
        {
            this.tireCombinedSlipRearRight = tireCombinedSlipRearRight;
            return this;
        }

        public TelemetryData setWheelRotationSpeedFrontRight(final float wheelRotationSpeedFrontRight)
        {
            this.wheelRotationSpeedFrontRight = wheelRotationSpeedFrontRight;
            return this;
        }

        public float getBoost()
        {
            return this.boost;
        }

        public float getPitch()
        {
            return this.pitch;
        }

        public float getTireSlipAngleFrontLeft()
        {
            return this.tireSlipAngleFrontLeft;
        }

        public float getWheelRotationSpeedRearLeft()
        {
            return this.wheelRotationSpeedRearLeft;
        }

        public TelemetryData setBoost(final float boost)
        {
            this.boost = boost;
            return this;
        }

        public TelemetryData setPitch(final float pitch)
        {
            this.pitch = pitch;
            return this;
        }

        public TelemetryData setTireSlipAngleFrontLeft(final float tireSlipAngleFrontLeft)
        {
            this.tireSlipAngleFrontLeft = tireSlipAngleFrontLeft;
            return this;
        }

        public TelemetryData setWheelRotationSpeedRearLeft(final float wheelRotationSpeedRearLeft)
        {
            this.wheelRotationSpeedRearLeft = wheelRotationSpeedRearLeft;
            return this;
        }

        /**
         * Compares every field with an early return on the first difference, in declaration order:
         * ints and the long with !=, floats with Float.compare. Float.compare differs from == in
         * two cases: two NaN readings count as equal, which == would deny, and 0.0f against -0.0f
         * counts as different, which == would accept. The chain runs to the end only for equal
         * objects, so a full comparison costs one check per field.
         */
        @Override
        public boolean equals(final Object o)
        {
            // Same-reference shortcut, which also avoids walking all fields when an object is
            // compared with itself.
            if (o == this) return true;
            // Rejects null and unrelated types before the cast, so the cast on the next line
            // cannot fail.
            if (!(o instanceof TelemetryData)) return false;

            final TelemetryData other = (TelemetryData) o;
            // Checked on the other object so a subclass on that side can veto the comparison even
            // when this is the base class.
            if (!other.canEqual((Object) this)) return false;
            if (this.getIsRaceOn() != other.getIsRaceOn()) return false;
            // The long is compared in full, so timestamps 0 and 4294967297 count as different here
            // even though both contribute 0 to hashCode; equal hashes do not imply equal objects.
            if (this.getTimestampMS() != other.getTimestampMS()) return false;
            // Float.compare returns 0 only for the same value, with NaN equal to NaN and 0.0f
            // unequal to -0.0f; this matches the bit-pattern hashing in hashCode, so objects that
            // equals accepts still hash alike.
            if (Float.compare(this.getEngineMaxRpm(), other.getEngineMaxRpm()) != 0) return false;
            if (Float.compare(this.getEngineIdleRpm(), other.getEngineIdleRpm()) != 0) return false;
            if (Float.compare(this.getCurrentEngineRpm(), other.getCurrentEngineRpm()) != 0) return false;
            if (Float.compare(this.getAccelerationX(), other.getAccelerationX()) != 0) return false;
            if (Float.compare(this.getAccelerationY(), other.getAccelerationY()) != 0) return false;
            if (Float.compare(this.getAccelerationZ(), other.getAccelerationZ()) != 0) return false;
            if (Float.compare(this.getVelocityX(), other.getVelocityX()) != 0) return false;
            if (Float.compare(this.getVelocityY(), other.getVelocityY()) != 0) return false;
            if (Float.compare(this.getVelocityZ(), other.getVelocityZ()) != 0) return false;
            if (Float.compare(this.getAngularVelocityX(), other.getAngularVelocityX()) != 0) return false;
            if (Float.compare(this.getAngularVelocityY(), other.getAngularVelocityY()) != 0) return false;
            if (Float.compare(this.getAngularVelocityZ(), other.getAngularVelocityZ()) != 0) return false;
            if (Float.compare(this.getYaw(), other.getYaw()) != 0) return false;
            if (Float.compare(this.getPitch(), other.getPitch()) != 0) return false;
            if (Float.compare(this.getRoll(), other.getRoll()) != 0) return false;
            if (Float.compare(this.getNormalizedSuspensionTravelFrontLeft(), other.getNormalizedSuspensionTravelFrontLeft()) != 0)
                return false;
            if (Float.compare(this.getNormalizedSuspensionTravelFrontRight(), other.getNormalizedSuspensionTravelFrontRight()) != 0)
                return false;
            if (Float.compare(this.getNormalizedSuspensionTravelRearLeft(), other.getNormalizedSuspensionTravelRearLeft()) != 0)
                return false;
            if (Float.compare(this.getNormalizedSuspensionTravelRearRight(), other.getNormalizedSuspensionTravelRearRight()) != 0)
                return false;
            if (Float.compare(this.getTireSlipRatioFrontLeft(), other.getTireSlipRatioFrontLeft()) != 0) return false;
            if (Float.compare(this.getTireSlipRatioFrontRight(), other.getTireSlipRatioFrontRight()) != 0)
                return false;
            if (Float.compare(this.getTireSlipRatioRearLeft(), other.getTireSlipRatioRearLeft()) != 0) return false;
            if (Float.compare(this.getTireSlipRatioRearRight(), other.getTireSlipRatioRearRight()) != 0) return false;
            if (Float.compare(this.getWheelRotationSpeedFrontLeft(), other.getWheelRotationSpeedFrontLeft()) != 0)
                return false;
            if (Float.compare(this.getWheelRotationSpeedFrontRight(), other.getWheelRotationSpeedFrontRight()) != 0)
                return false;
            if (Float.compare(this.getWheelRotationSpeedRearLeft(), other.getWheelRotationSpeedRearLeft()) != 0)
                return false;
            if (Float.compare(this.getWheelRotationSpeedRearRight(), other.getWheelRotationSpeedRearRight()) != 0)
                return false;
            // The rumble-strip group is int, so plain != is enough here, unlike the float groups
            // around it.
            if (this.getWheelOnRumbleStripFrontLeft() != other.getWheelOnRumbleStripFrontLeft()) return false;
            if (this.getWheelOnRumbleStripFrontRight() != other.getWheelOnRumbleStripFrontRight()) return false;
            if (this.getWheelOnRumbleStripRearLeft() != other.getWheelOnRumbleStripRearLeft()) return false;
            if (this.getWheelOnRumbleStripRearRight() != other.getWheelOnRumbleStripRearRight()) return false;
            if (Float.compare(this.getWheelInPuddleDepthFrontLeft(), other.getWheelInPuddleDepthFrontLeft()) != 0)
                return false;
            if (Float.compare(this.getWheelInPuddleDepthFrontRight(), other.getWheelInPuddleDepthFrontRight()) != 0)
                return false;
            if (Float.compare(this.getWheelInPuddleDepthRearLeft(), other.getWheelInPuddleDepthRearLeft()) != 0)
                return false;
            if (Float.compare(this.getWheelInPuddleDepthRearRight(), other.getWheelInPuddleDepthRearRight()) != 0)
                return false;
            if (Float.compare(this.getSurfaceRumbleFrontLeft(), other.getSurfaceRumbleFrontLeft()) != 0) return false;
            if (Float.compare(this.getSurfaceRumbleFrontRight(), other.getSurfaceRumbleFrontRight()) != 0)
                return false;
            if (Float.compare(this.getSurfaceRumbleRearLeft(), other.getSurfaceRumbleRearLeft()) != 0) return false;
            if (Float.compare(this.getSurfaceRumbleRearRight(), other.getSurfaceRumbleRearRight()) != 0) return false;
            if (Float.compare(this.getTireSlipAngleFrontLeft(), other.getTireSlipAngleFrontLeft()) != 0) return false;
            if (Float.compare(this.getTireSlipAngleFrontRight(), other.getTireSlipAngleFrontRight()) != 0)
                return false;
            if (Float.compare(this.getTireSlipAngleRearLeft(), other.getTireSlipAngleRearLeft()) != 0) return false;
            if (Float.compare(this.getTireSlipAngleRearRight(), other.getTireSlipAngleRearRight()) != 0) return false;
            if (Float.compare(this.getTireCombinedSlipFrontLeft(), other.getTireCombinedSlipFrontLeft()) != 0)
                return false;
            if (Float.compare(this.getTireCombinedSlipFrontRight(), other.getTireCombinedSlipFrontRight()) != 0)
                return false;
            if (Float.compare(this.getTireCombinedSlipRearLeft(), other.getTireCombinedSlipRearLeft()) != 0)
                return false;
            if (Float.compare(this.getTireCombinedSlipRearRight(), other.getTireCombinedSlipRearRight()) != 0)
                return false;
            if (Float.compare(this.getSuspensionTravelMetersFrontLeft(), other.getSuspensionTravelMetersFrontLeft()) != 0)
                return false;
            if (Float.compare(this.getSuspensionTravelMetersFrontRight(), other.getSuspensionTravelMetersFrontRight()) != 0)
                return false;
            if (Float.compare(this.getSuspensionTravelMetersRearLeft(), other.getSuspensionTravelMetersRearLeft()) != 0)
                return false;
            if (Float.compare(this.getSuspensionTravelMetersRearRight(), other.getSuspensionTravelMetersRearRight()) != 0)
                return false;
            // Car identity ints sit between float groups; the order of these checks only affects
            // how soon a mismatch returns, never the result.
            if (this.getCarOrdinal() != other.getCarOrdinal()) return false;
            if (this.getCarClass() != other.getCarClass()) return false;
            if (this.getCarPerformanceIndex() != other.getCarPerformanceIndex()) return false;
            if (this.getDrivetrainType() != other.getDrivetrainType()) return false;
            if (this.getNumCylinders() != other.getNumCylinders()) return false;
            if (Float.compare(this.getPositionX(), other.getPositionX()) != 0) return false;
            if (Float.compare(this.getPositionY(), other.getPositionY()) != 0) return false;
            if (Float.compare(this.getPositionZ(), other.getPositionZ()) != 0) return false;
            if (Float.compare(this.getSpeed(), other.getSpeed()) != 0) return false;
            if (Float.compare(this.getPower(), other.getPower()) != 0) return false;
            if (Float.compare(this.getTorque(), other.getTorque()) != 0) return false;
            if (Float.compare(this.getTireTempFrontLeft(), other.getTireTempFrontLeft()) != 0) return false;
            if (Float.compare(this.getTireTempFrontRight(), other.getTireTempFrontRight()) != 0) return false;
            if (Float.compare(this.getTireTempRearLeft(), other.getTireTempRearLeft()) != 0) return false;
            if (Float.compare(this.getTireTempRearRight(), other.getTireTempRearRight()) != 0) return false;
            if (Float.compare(this.getBoost(), other.getBoost()) != 0) return false;
            if (Float.compare(this.getFuel(), other.getFuel()) != 0) return false;
            if (Float.compare(this.getDistanceTraveled(), other.getDistanceTraveled()) != 0) return false;
            if (Float.compare(this.getBestLap(), other.getBestLap()) != 0) return false;
            if (Float.compare(this.getLastLap(), other.getLastLap()) != 0) return false;
            if (Float.compare(this.getCurrentLap(), other.getCurrentLap()) != 0) return false;
            if (Float.compare(this.getCurrentRaceTime(), other.getCurrentRaceTime()) != 0) return false;
            // From here the int groups for laps, position and driver inputs are compared with !=,
            // then the remaining float suspension groups with Float.compare.
            if (this.getLapNumber() != other.getLapNumber()) return false;
            if (this.getRacePosition() != other.getRacePosition()) return false;
            if (this.getAccel() != other.getAccel()) return false;
            if (this.getBrake() != other.getBrake()) return false;
            if (this.getClutch() != other.getClutch()) return false;
            if (this.getHandBrake() != other.getHandBrake()) return false;
            if (this.getGear() != other.getGear()) return false;
            if (this.getSteer() != other.getSteer()) return false;
            if (this.getNormalizedDrivingLine() != other.getNormalizedDrivingLine()) return false;
            if (this.getNormalizedAIBrakeDifference() != other.getNormalizedAIBrakeDifference()) return false;
            if (Float.compare(this.getRelativeSuspensionTravelFrontLeft(), other.getRelativeSuspensionTravelFrontLeft()) != 0)
                return false;
            if (Float.compare(this.getRelativeSuspensionTravelFrontRight(), other.getRelativeSuspensionTravelFrontRight()) != 0)
                return false;
            if (Float.compare(this.getRelativeSuspensionTravelRearLeft(), other.getRelativeSuspensionTravelRearLeft()) != 0)
                return false;
            if (Float.compare(this.getRelativeSuspensionTravelRearRight(), other.getRelativeSuspensionTravelRearRight()) != 0)
                return false;
            if (Float.compare(this.getAbsoluteSuspensionTravelMetersFrontLeft(), other.getAbsoluteSuspensionTravelMetersFrontLeft()) != 0)
                return false;
            if (Float.compare(this.getAbsoluteSuspensionTravelMetersFrontRight(), other.getAbsoluteSuspensionTravelMetersFrontRight()) != 0)
                return false;
            if (Float.compare(this.getAbsoluteSuspensionTravelMetersRearLeft(), other.getAbsoluteSuspensionTravelMetersRearLeft()) != 0)
                return false;
            if (Float.compare(this.getAbsoluteSuspensionTravelMetersRearRight(), other.getAbsoluteSuspensionTravelMetersRearRight()) != 0)
                return false;
            // Reached only when every field matched.
            return true;
        }

        /**
         * Folds every field into one int in the same order equals uses, multiplying by 59 before
         * each addition and letting int overflow wrap. Floats enter as their bit patterns, the
         * long is folded to 32 bits, and ints are added directly, so negative ints simply
         * subtract. Reordering these lines changes every hash value but not correctness, as long
         * as the set of fields matches equals.
         */
        @Override
        public int hashCode()
        {
            // 59 is odd, so each multiply is invertible modulo 2^32 and overflow alone never wipes
            // out an earlier field's contribution.
            final int PRIME = 59;
            // Starting from 1, an all-zero object hashes to 59 raised to the number of fields,
            // wrapped to int, rather than to 0.
            int result = 1;
            // Int fields are added as they are; a larger int simply adds a larger amount before
            // the next multiply.
            result = result * PRIME + this.getIsRaceOn();
            final long $timestampMS = this.getTimestampMS();
            // Folds the 64-bit timestamp into 32 bits; >>> binds tighter than ^, so this is x ^ (x
            // >>> 32), and the cast then keeps the low half, which holds the low word XOR the high
            // word. Example: 4294967301 has high half 1 and low half 5, so it contributes 5 ^ 1 =
            // 4, while 0 and 4294967297 both contribute 0.
            result = result * PRIME + (int) ($timestampMS ^ $timestampMS >>> 32);
            // floatToIntBits gives the raw bit pattern with every NaN collapsed to one pattern, so
            // NaN readings hash alike, matching Float.compare in equals; 0.0f gives 0 and -0.0f
            // gives 0x80000000, matching equals treating them as different.
            result = result * PRIME + Float.floatToIntBits(this.getEngineMaxRpm());
            result = result * PRIME + Float.floatToIntBits(this.getEngineIdleRpm());
            result = result * PRIME + Float.floatToIntBits(this.getCurrentEngineRpm());
            result = result * PRIME + Float.floatToIntBits(this.getAccelerationX());
            result = result * PRIME + Float.floatToIntBits(this.getAccelerationY());
            result = result * PRIME + Float.floatToIntBits(this.getAccelerationZ());
            result = result * PRIME + Float.floatToIntBits(this.getVelocityX());
            result = result * PRIME + Float.floatToIntBits(this.getVelocityY());
            result = result * PRIME + Float.floatToIntBits(this.getVelocityZ());
            result = result * PRIME + Float.floatToIntBits(this.getAngularVelocityX());
            result = result * PRIME + Float.floatToIntBits(this.getAngularVelocityY());
            result = result * PRIME + Float.floatToIntBits(this.getAngularVelocityZ());
            result = result * PRIME + Float.floatToIntBits(this.getYaw());
            result = result * PRIME + Float.floatToIntBits(this.getPitch());
            result = result * PRIME + Float.floatToIntBits(this.getRoll());
            result = result * PRIME + Float.floatToIntBits(this.getNormalizedSuspensionTravelFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getNormalizedSuspensionTravelFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getNormalizedSuspensionTravelRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getNormalizedSuspensionTravelRearRight());
            result = result * PRIME + Float.floatToIntBits(this.getTireSlipRatioFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getTireSlipRatioFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getTireSlipRatioRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getTireSlipRatioRearRight());
            result = result * PRIME + Float.floatToIntBits(this.getWheelRotationSpeedFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getWheelRotationSpeedFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getWheelRotationSpeedRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getWheelRotationSpeedRearRight());
            // Rumble-strip ints are added directly, so a flag of 1 on one wheel shifts the final
            // hash by a power of 59 depending on the fields after it.
            result = result * PRIME + this.getWheelOnRumbleStripFrontLeft();
            result = result * PRIME + this.getWheelOnRumbleStripFrontRight();
            result = result * PRIME + this.getWheelOnRumbleStripRearLeft();
            result = result * PRIME + this.getWheelOnRumbleStripRearRight();
            result = result * PRIME + Float.floatToIntBits(this.getWheelInPuddleDepthFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getWheelInPuddleDepthFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getWheelInPuddleDepthRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getWheelInPuddleDepthRearRight());
            result = result * PRIME + Float.floatToIntBits(this.getSurfaceRumbleFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getSurfaceRumbleFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getSurfaceRumbleRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getSurfaceRumbleRearRight());
            result = result * PRIME + Float.floatToIntBits(this.getTireSlipAngleFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getTireSlipAngleFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getTireSlipAngleRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getTireSlipAngleRearRight());
            result = result * PRIME + Float.floatToIntBits(this.getTireCombinedSlipFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getTireCombinedSlipFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getTireCombinedSlipRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getTireCombinedSlipRearRight());
            result = result * PRIME + Float.floatToIntBits(this.getSuspensionTravelMetersFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getSuspensionTravelMetersFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getSuspensionTravelMetersRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getSuspensionTravelMetersRearRight());
            // The car identity ints follow the same direct-add rule as the other int fields.
            result = result * PRIME + this.getCarOrdinal();
            result = result * PRIME + this.getCarClass();
            result = result * PRIME + this.getCarPerformanceIndex();
            result = result * PRIME + this.getDrivetrainType();
            result = result * PRIME + this.getNumCylinders();
            result = result * PRIME + Float.floatToIntBits(this.getPositionX());
            result = result * PRIME + Float.floatToIntBits(this.getPositionY());
            result = result * PRIME + Float.floatToIntBits(this.getPositionZ());
            result = result * PRIME + Float.floatToIntBits(this.getSpeed());
            result = result * PRIME + Float.floatToIntBits(this.getPower());
            result = result * PRIME + Float.floatToIntBits(this.getTorque());
            result = result * PRIME + Float.floatToIntBits(this.getTireTempFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getTireTempFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getTireTempRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getTireTempRearRight());
            result = result * PRIME + Float.floatToIntBits(this.getBoost());
            result = result * PRIME + Float.floatToIntBits(this.getFuel());
            result = result * PRIME + Float.floatToIntBits(this.getDistanceTraveled());
            result = result * PRIME + Float.floatToIntBits(this.getBestLap());
            result = result * PRIME + Float.floatToIntBits(this.getLastLap());
            result = result * PRIME + Float.floatToIntBits(this.getCurrentLap());
            result = result * PRIME + Float.floatToIntBits(this.getCurrentRaceTime());
            result = result * PRIME + this.getLapNumber();
            result = result * PRIME + this.getRacePosition();
            result = result * PRIME + this.getAccel();
            result = result * PRIME + this.getBrake();
            result = result * PRIME + this.getClutch();
            result = result * PRIME + this.getHandBrake();
            result = result * PRIME + this.getGear();
            result = result * PRIME + this.getSteer();
            result = result * PRIME + this.getNormalizedDrivingLine();
            result = result * PRIME + this.getNormalizedAIBrakeDifference();
            result = result * PRIME + Float.floatToIntBits(this.getRelativeSuspensionTravelFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getRelativeSuspensionTravelFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getRelativeSuspensionTravelRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getRelativeSuspensionTravelRearRight());
            result = result * PRIME + Float.floatToIntBits(this.getAbsoluteSuspensionTravelMetersFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getAbsoluteSuspensionTravelMetersFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getAbsoluteSuspensionTravelMetersRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getAbsoluteSuspensionTravelMetersRearRight());
            // The wrapped result may be negative, which callers of hashCode in the standard
            // collections accept.
            return result;
        }

        /**
         * Builds one single-line text form whose labels start in upper case, unlike the field
         * names, listing fields in the same order as equals and hashCode; the timestamp appears
         * under the label TimestampMS. Floats print through string concatenation, so NaN prints as
         * NaN and a whole value such as 3 prints as 3.0.
         */
        @Override
        public String toString()
        {
            // The result has one label and value per field, so building it for every message
            // allocates a long string each time; the outer toString embeds this text whole.
            return "Forza7Message.TelemetryData(IsRaceOn=" + this.getIsRaceOn() + ", TimestampMS=" + this.getTimestampMS()
                    + ", EngineMaxRpm=" + this.getEngineMaxRpm() + ", EngineIdleRpm=" + this.getEngineIdleRpm()
                    + ", CurrentEngineRpm=" + this.getCurrentEngineRpm() + ", AccelerationX=" + this.getAccelerationX()
                    + ", AccelerationY=" + this.getAccelerationY() + ", AccelerationZ=" + this.getAccelerationZ()
                    + ", VelocityX=" + this.getVelocityX() + ", VelocityY=" + this.getVelocityY()
                    + ", VelocityZ=" + this.getVelocityZ() + ", AngularVelocityX=" + this.getAngularVelocityX()
                    + ", AngularVelocityY=" + this.getAngularVelocityY() + ", AngularVelocityZ=" + this.getAngularVelocityZ()
                    + ", Yaw=" + this.getYaw() + ", Pitch=" + this.getPitch() + ", Roll=" + this.getRoll()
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
                    + ", CarOrdinal=" + this.getCarOrdinal() + ", CarClass=" + this.getCarClass()
                    + ", CarPerformanceIndex=" + this.getCarPerformanceIndex() + ", DrivetrainType=" + this.getDrivetrainType()
                    + ", NumCylinders=" + this.getNumCylinders() + ", PositionX=" + this.getPositionX()
                    + ", PositionY=" + this.getPositionY() + ", PositionZ=" + this.getPositionZ()
                    + ", Speed=" + this.getSpeed() + ", Power=" + this.getPower() + ", Torque=" + this.getTorque()
                    + ", TireTempFrontLeft=" + this.getTireTempFrontLeft() + ", TireTempFrontRight=" + this.getTireTempFrontRight()
                    + ", TireTempRearLeft=" + this.getTireTempRearLeft() + ", TireTempRearRight=" + this.getTireTempRearRight()
                    + ", Boost=" + this.getBoost() + ", Fuel=" + this.getFuel() + ", DistanceTraveled=" + this.getDistanceTraveled()
                    + ", BestLap=" + this.getBestLap() + ", LastLap=" + this.getLastLap() + ", CurrentLap=" + this.getCurrentLap()
                    + ", CurrentRaceTime=" + this.getCurrentRaceTime() + ", LapNumber=" + this.getLapNumber()
                    + ", RacePosition=" + this.getRacePosition() + ", Accel=" + this.getAccel() + ", Brake=" + this.getBrake()
                    + ", Clutch=" + this.getClutch() + ", HandBrake=" + this.getHandBrake() + ", Gear=" + this.getGear()
                    + ", Steer=" + this.getSteer() + ", NormalizedDrivingLine=" + this.getNormalizedDrivingLine()
                    + ", NormalizedAIBrakeDifference=" + this.getNormalizedAIBrakeDifference()
                    + ", RelativeSuspensionTravelFrontLeft=" + this.getRelativeSuspensionTravelFrontLeft()
                    + ", RelativeSuspensionTravelFrontRight=" + this.getRelativeSuspensionTravelFrontRight()
                    + ", RelativeSuspensionTravelRearLeft=" + this.getRelativeSuspensionTravelRearLeft()
                    + ", RelativeSuspensionTravelRearRight=" + this.getRelativeSuspensionTravelRearRight()
                    + ", AbsoluteSuspensionTravelMetersFrontLeft=" + this.getAbsoluteSuspensionTravelMetersFrontLeft()
                    + ", AbsoluteSuspensionTravelMetersFrontRight=" + this.getAbsoluteSuspensionTravelMetersFrontRight()
                    + ", AbsoluteSuspensionTravelMetersRearLeft=" + this.getAbsoluteSuspensionTravelMetersRearLeft()
                    + ", AbsoluteSuspensionTravelMetersRearRight=" + this.getAbsoluteSuspensionTravelMetersRearRight() + ")";
        }
    }
}
