/*
 * Holds one telemetry sample as a mutable value object. The outer message carries the sender's IP
 * address string, two integer codes (f1Game and version) and a nested TelemetryData block of
 * vehicle, session, tyre and damage readings. That block ends in an array of CarTelemetryData.
 * Lombok generates the nested block's getters and chained setters, while equals, hashCode and
 * toString for both classes are written by hand, so Lombok skips those. Equality flows downward:
 * TelemetryMessage.equals compares its own fields, then calls TelemetryData.equals, which walks
 * every reading and finishes with a deep comparison of the car array, and in each class equals and
 * hashCode read the same fields.
 */
package f1.telemetry;

import lombok.Data;
import lombok.experimental.Accessors;

@SuppressWarnings("WeakerAccess")
@Data()
@Accessors(chain = true)
public class TelemetryMessage {

    /**
     * Stored as a plain string with no format check; equals and hashCode accept null here, and a
     * null address contributes 43 to the hash.
     */
    private String sourceIpAddress;

    /**
     * Compared with != in equals and added to the hash without conversion, so any int value,
     * negative included, is accepted.
     */
    private int f1Game;

    private int version;

    /**
     * May be null. When set, equals and hashCode delegate to TelemetryData's own methods, so two
     * messages match only if their data blocks match field by field, car array included.
     */
    private TelemetryData telemetryData;

    /**
     * Here Lombok does generate a getter and a chained setter for every field, since none are
     * written by hand. equals, hashCode and toString below are manual, so a field added to this
     * class gets accessors automatically but is ignored by equality, hashing and printing until
     * all three methods are extended to include it.
     */
    @Data
    @Accessors(chain = true)
    public static class TelemetryData {
        /**
         * Most readings are float, including ones named as counts or states such as gear, lap and
         * inPits. Equality on every float field goes through Float.compare rather than ==.
         */
        private float  time;
        private float  lapTime;
        private float  lapDistance;
        private float  totalDistance;
        private float  x;  // World space position
        private float  y;  // World space position
        private float  z;  // World space position
        private float  speed;  // Speed of car
        private float  xVelocity;  // Velocity in world space
        private float  yVelocity;  // Velocity in world space
        private float  zVelocity;  // Velocity in world space
        private float  xRotation;
        private float  yRotation;
        private float  zRotation;
        private float  xDisplacement;
        private float  yDisplacement;
        private float  zDisplacement;
        /**
         * Four-corner groups keep the Bl, Br, Fl, Fr suffix order here, and equals, hashCode and
         * toString list them in that same order.
         */
        private float  suspPosBl;
        private float  suspPosBr;
        private float  suspPosFl;
        private float  suspPosFr;
        private float  suspVelBl;
        private float  suspVelBr;
        private float  suspVelFl;
        private float  suspVelFr;
        private float  wheelSpeedBl;  // Speed of each wheel
        private float  wheelSpeedBr;  // Speed of each wheel
        private float  wheelSpeedFl;  // Speed of each wheel
        private float  wheelSpeedFr;  // Speed of each wheel
        private float  throttle;  // Amount of throttle applied
        private float  steer;  // Steering
        private float  brake;  // Amount of brake applied
        private float  clutch;  // Amount of clutch applied
        private float  gear;  // Gear selected
        private float  gforceLat;  // Lateral G-Force component
        private float  gforceLon;  // Longitudinal G-Force component
        private float  lap;  // Current lap number
        private float  engineRate;  // Rate of engine
        private float  sliProNativeSupport;  // SLI Pro support
        private float  carPosition;  // car race position
        private float  kersLevel;  // kers energy left
        private float  kersMaxLevel;  // kers maximum energy
        private float  drs;
        private float  tractionControl;
        private float  antiLockBrakes;
        private float  fuelInTank;  // Amount of fuel left
        private float  fuelCapacity;  // Amount of fuel capacity
        private float  inPits;
        private float  sector;
        private float  sector1Time;  // Time of sector1
        private float  sector2Time;  // Time of sector2
        private float  brakesTempRearLeft;  // rear left brakes temperature
        private float  brakesTempRearRight;  // rear right brakes temperature
        private float  brakesTempFrontLeft;  // front left brakes temperature
        private float  brakesTempFrontRight;  // front right brakes temperature
        private float  wheelsPressureRearLeft;  // rear left tyre pressure
        private float  wheelsPressureRearRight;  // rear right tyre pressure
        private float  wheelsPressureFrontLeft;  // front left tyre pressure
        private float  wheelsPressureFrontRight;  // front right tyre pressure
        private float  teamInfo;  // team ID
        private float  totalLaps;  // total number of laps in this race
        private float  trackLength;  // track length
        private float  lastLapTime;  // last lap time
        private float  maxRpm;  // cars max RPM
        private float  idleRpm;  // cars idle RPM
        private float  maxGears;  // maximum number of gears
        /**
         * Session, DRS, track, flag and era values are floats as well; nothing in this class maps
         * them to named values or checks their range.
         */
        private float  sessionType;
        private float  drsAllowed;
        private float  trackNumber;
        private float  vehicleFiaFlags;
        private float  era;
        private float  engineTemperature;  // engine temperature
        private float  gforceVert;  // Vertical G-Force component
        private float  angVelX;  // Angular velocity x-component
        private float  angVelY;  // Angular velocity y-component
        private float  angVelZ;  // Angular velocity z-component
        /**
         * From here the tyre, setup and damage readings switch to int. These are compared with !=
         * in equals and added to the hash as they are, without any bit conversion.
         */
        private int tyresTemperatureRearLeft;  // tyres rear left temperature
        private int tyresTemperatureRearRight;  // tyres rear right temperature
        private int tyresTemperatureFrontLeft;  // tyres front left temperature
        private int tyresTemperatureFrontRight;  // tyres front right temperature
        private int tyresWearRearLeft;  // tyre wear
        private int tyresWearRearRight;  // tyre wear
        private int tyresWearFrontLeft;  // tyre wear
        private int tyresWearFrontRight;  // tyre wear
        private int tyreCompound;  // compound of tyre
        private int frontBrakeBias;  // Front brake bias
        private int fuelMix;  // Fuel mix
        private int currentLapInvalid;  // Current lap invalid
        private int tyresDamageRearLeft;  // tyre damage
        private int tyresDamageRearRight;  // tyre damage
        private int tyresDamageFrontLeft;  // tyre damage
        private int tyresDamageFrontRight;  // tyre damage
        private int frontLeftWingDamage;  // front left wing damage
        private int frontRightWingDamage;  // front right wing damage
        private int rearWingDamage;  // rear wing damage
        private int engineDamage;  // engine damage
        private int gearBoxDamage;  // gear box damage
        private int exhaustDamage;  // exhaust damage
        private int pitLimiterStatus;  // pit limiter status
        private int pitSpeedLimit;  // pit speed limit
        /**
         * sessionTimeLeft is a float placed among the int fields, so its equality and hash lines
         * use Float.compare and floatToIntBits while its neighbours do not. Keep that pairing if
         * the field is moved or retyped.
         */
        private float  sessionTimeLeft;
        private int revLightsPercent;  // rev lights indicator (percentage)
        private int isSpectating;  // Whether the player is spectating or not
        private int spectatorCarIndex;  // Index of the car being spectated

        private float  yaw;  // Yaw angle
        private float  pitch;  // Pitch angle
        private float  roll;  // Roll angle

        // General motion data
        private float  xLocalVelocity;  // Velocity in local space
        private float  yLocalVelocity;  // Velocity in local space
        private float  zLocalVelocity;  // Velocity in local space

        /**
         * Suffixes here are Rl, Rr, Fl, Fr rather than the Bl/Br naming used above; toString
         * prints them as m_susp_acceleration_rl and so on.
         */
        private float  suspAccelerationRl;
        private float  suspAccelerationRr;
        private float  suspAccelerationFl;
        private float  suspAccelerationFr;

        private float  angAccX;  // Angular acceleration in the x-component
        private float  angAccY;  // Angular acceleration in the y-component
        private float  angAccZ;  // Angular acceleration in the z-component

        /**
         * Compared and hashed as a plain int. Nothing in this class ties numCars to carData.length
         * or bounds playerCarIndex against either value.
         */
        private int    numCars;
        private int    playerCarIndex;
        /**
         * May be null or hold null slots. equals, hashCode and toString all use the Arrays deep
         * variants, which work element by element through CarTelemetryData's own methods. Two
         * distinct arrays with equal contents therefore count as equal, a null array hashes to 0,
         * and it prints as null.
         */
        private CarTelemetryData [] carData;



        /**
         * Hook for symmetric equality: equals asks the other object whether it accepts this one. A
         * subclass that overrides both this and equals to require its own type will then never
         * compare equal to a plain TelemetryData, in either direction.
         */
        protected boolean canEqual(Object other) {
            return other instanceof TelemetryData;
        }

        /**
         * Returns at the first differing field, checking in declaration order. Because floats go
         * through Float.compare, NaN equals NaN while 0.0f and -0.0f count as different, which
         * matches the floatToIntBits hashing below. No tolerance is applied anywhere, so readings
         * that differ in the last bit are unequal.
         */
        public boolean equals(Object o) {
            // Identity short-cut; skips the full field walk when both references are the same
            // object.
            if (o == this) return true;
            // Rejects null and unrelated types, since instanceof is false for null; the cast below
            // therefore cannot fail.
            if (!(o instanceof TelemetryData)) return false;
            TelemetryData other = (TelemetryData) o;
            // Lets a subclass refuse the comparison; for two plain TelemetryData objects this
            // check passes.
            if (!other.canEqual(this)) return false;
            // Example: time 12.5f against 12.5f gives 0 and moves on, while 12.5f against 12.6f
            // returns false at once without reading any later field.
            if (Float.compare(this.getTime(), other.getTime()) != 0) return false;
            if (Float.compare(this.getLapTime(), other.getLapTime()) != 0) return false;
            if (Float.compare(this.getLapDistance(), other.getLapDistance()) != 0) return false;
            if (Float.compare(this.getTotalDistance(), other.getTotalDistance()) != 0) return false;
            if (Float.compare(this.getX(), other.getX()) != 0) return false;
            if (Float.compare(this.getY(), other.getY()) != 0) return false;
            if (Float.compare(this.getZ(), other.getZ()) != 0) return false;
            if (Float.compare(this.getSpeed(), other.getSpeed()) != 0) return false;
            if (Float.compare(this.getXVelocity(), other.getXVelocity()) != 0) return false;
            if (Float.compare(this.getYVelocity(), other.getYVelocity()) != 0) return false;
            if (Float.compare(this.getZVelocity(), other.getZVelocity()) != 0) return false;
            if (Float.compare(this.getXRotation(), other.getXRotation()) != 0) return false;
            if (Float.compare(this.getYRotation(), other.getYRotation()) != 0) return false;
            if (Float.compare(this.getZRotation(), other.getZRotation()) != 0) return false;
            if (Float.compare(this.getXDisplacement(), other.getXDisplacement()) != 0) return false;
            if (Float.compare(this.getYDisplacement(), other.getYDisplacement()) != 0) return false;
            if (Float.compare(this.getZDisplacement(), other.getZDisplacement()) != 0) return false;
            if (Float.compare(this.getSuspPosBl(), other.getSuspPosBl()) != 0) return false;
            if (Float.compare(this.getSuspPosBr(), other.getSuspPosBr()) != 0) return false;
            if (Float.compare(this.getSuspPosFl(), other.getSuspPosFl()) != 0) return false;
            if (Float.compare(this.getSuspPosFr(), other.getSuspPosFr()) != 0) return false;
            if (Float.compare(this.getSuspVelBl(), other.getSuspVelBl()) != 0) return false;
            if (Float.compare(this.getSuspVelBr(), other.getSuspVelBr()) != 0) return false;
            if (Float.compare(this.getSuspVelFl(), other.getSuspVelFl()) != 0) return false;
            if (Float.compare(this.getSuspVelFr(), other.getSuspVelFr()) != 0) return false;
            if (Float.compare(this.getWheelSpeedBl(), other.getWheelSpeedBl()) != 0) return false;
            if (Float.compare(this.getWheelSpeedBr(), other.getWheelSpeedBr()) != 0) return false;
            if (Float.compare(this.getWheelSpeedFl(), other.getWheelSpeedFl()) != 0) return false;
            if (Float.compare(this.getWheelSpeedFr(), other.getWheelSpeedFr()) != 0) return false;
            if (Float.compare(this.getThrottle(), other.getThrottle()) != 0) return false;
            if (Float.compare(this.getSteer(), other.getSteer()) != 0) return false;
            if (Float.compare(this.getBrake(), other.getBrake()) != 0) return false;
            if (Float.compare(this.getClutch(), other.getClutch()) != 0) return false;
            if (Float.compare(this.getGear(), other.getGear()) != 0) return false;
            if (Float.compare(this.getGforceLat(), other.getGforceLat()) != 0) return false;
            if (Float.compare(this.getGforceLon(), other.getGforceLon()) != 0) return false;
            if (Float.compare(this.getLap(), other.getLap()) != 0) return false;
            if (Float.compare(this.getEngineRate(), other.getEngineRate()) != 0) return false;
            if (Float.compare(this.getSliProNativeSupport(), other.getSliProNativeSupport()) != 0) return false;
            if (Float.compare(this.getCarPosition(), other.getCarPosition()) != 0) return false;
            if (Float.compare(this.getKersLevel(), other.getKersLevel()) != 0) return false;
            if (Float.compare(this.getKersMaxLevel(), other.getKersMaxLevel()) != 0) return false;
            if (Float.compare(this.getDrs(), other.getDrs()) != 0) return false;
            if (Float.compare(this.getTractionControl(), other.getTractionControl()) != 0) return false;
            if (Float.compare(this.getAntiLockBrakes(), other.getAntiLockBrakes()) != 0) return false;
            if (Float.compare(this.getFuelInTank(), other.getFuelInTank()) != 0) return false;
            if (Float.compare(this.getFuelCapacity(), other.getFuelCapacity()) != 0) return false;
            if (Float.compare(this.getInPits(), other.getInPits()) != 0) return false;
            if (Float.compare(this.getSector(), other.getSector()) != 0) return false;
            if (Float.compare(this.getSector1Time(), other.getSector1Time()) != 0) return false;
            if (Float.compare(this.getSector2Time(), other.getSector2Time()) != 0) return false;
            if (Float.compare(this.getBrakesTempRearLeft(), other.getBrakesTempRearLeft()) != 0) return false;
            if (Float.compare(this.getBrakesTempRearRight(), other.getBrakesTempRearRight()) != 0) return false;
            if (Float.compare(this.getBrakesTempFrontLeft(), other.getBrakesTempFrontLeft()) != 0) return false;
            if (Float.compare(this.getBrakesTempFrontRight(), other.getBrakesTempFrontRight()) != 0) return false;
            if (Float.compare(this.getWheelsPressureRearLeft(), other.getWheelsPressureRearLeft()) != 0) return false;
            if (Float.compare(this.getWheelsPressureRearRight(), other.getWheelsPressureRearRight()) != 0) return false;
            if (Float.compare(this.getWheelsPressureFrontLeft(), other.getWheelsPressureFrontLeft()) != 0) return false;
            if (Float.compare(this.getWheelsPressureFrontRight(), other.getWheelsPressureFrontRight()) != 0) return false;
            if (Float.compare(this.getTeamInfo(), other.getTeamInfo()) != 0) return false;
            if (Float.compare(this.getTotalLaps(), other.getTotalLaps()) != 0) return false;
            if (Float.compare(this.getTrackLength(), other.getTrackLength()) != 0) return false;
            if (Float.compare(this.getLastLapTime(), other.getLastLapTime()) != 0) return false;
            if (Float.compare(this.getMaxRpm(), other.getMaxRpm()) != 0) return false;
            if (Float.compare(this.getIdleRpm(), other.getIdleRpm()) != 0) return false;
            if (Float.compare(this.getMaxGears(), other.getMaxGears()) != 0) return false;
            if (Float.compare(this.getSessionType(), other.getSessionType()) != 0) return false;
            if (Float.compare(this.getDrsAllowed(), other.getDrsAllowed()) != 0) return false;
            if (Float.compare(this.getTrackNumber(), other.getTrackNumber()) != 0) return false;
            if (Float.compare(this.getVehicleFiaFlags(), other.getVehicleFiaFlags()) != 0) return false;
            if (Float.compare(this.getEra(), other.getEra()) != 0) return false;
            if (Float.compare(this.getEngineTemperature(), other.getEngineTemperature()) != 0) return false;
            if (Float.compare(this.getGforceVert(), other.getGforceVert()) != 0) return false;
            if (Float.compare(this.getAngVelX(), other.getAngVelX()) != 0) return false;
            if (Float.compare(this.getAngVelY(), other.getAngVelY()) != 0) return false;
            if (Float.compare(this.getAngVelZ(), other.getAngVelZ()) != 0) return false;
            // Int fields compare with != directly, so reordering these lines changes only how
            // early a mismatch is found, not the result.
            if (this.getTyresTemperatureRearLeft() != other.getTyresTemperatureRearLeft()) return false;
            if (this.getTyresTemperatureRearRight() != other.getTyresTemperatureRearRight()) return false;
            if (this.getTyresTemperatureFrontLeft() != other.getTyresTemperatureFrontLeft()) return false;
            if (this.getTyresTemperatureFrontRight() != other.getTyresTemperatureFrontRight()) return false;
            if (this.getTyresWearRearLeft() != other.getTyresWearRearLeft()) return false;
            if (this.getTyresWearRearRight() != other.getTyresWearRearRight()) return false;
            if (this.getTyresWearFrontLeft() != other.getTyresWearFrontLeft()) return false;
            if (this.getTyresWearFrontRight() != other.getTyresWearFrontRight()) return false;
            if (this.getTyreCompound() != other.getTyreCompound()) return false;
            if (this.getFrontBrakeBias() != other.getFrontBrakeBias()) return false;
            if (this.getFuelMix() != other.getFuelMix()) return false;
            if (this.getCurrentLapInvalid() != other.getCurrentLapInvalid()) return false;
            if (this.getTyresDamageRearLeft() != other.getTyresDamageRearLeft()) return false;
            if (this.getTyresDamageRearRight() != other.getTyresDamageRearRight()) return false;
            if (this.getTyresDamageFrontLeft() != other.getTyresDamageFrontLeft()) return false;
            if (this.getTyresDamageFrontRight() != other.getTyresDamageFrontRight()) return false;
            if (this.getFrontLeftWingDamage() != other.getFrontLeftWingDamage()) return false;
            if (this.getFrontRightWingDamage() != other.getFrontRightWingDamage()) return false;
            if (this.getRearWingDamage() != other.getRearWingDamage()) return false;
            if (this.getEngineDamage() != other.getEngineDamage()) return false;
            if (this.getGearBoxDamage() != other.getGearBoxDamage()) return false;
            if (this.getExhaustDamage() != other.getExhaustDamage()) return false;
            if (this.getPitLimiterStatus() != other.getPitLimiterStatus()) return false;
            if (this.getPitSpeedLimit() != other.getPitSpeedLimit()) return false;
            if (Float.compare(this.getSessionTimeLeft(), other.getSessionTimeLeft()) != 0) return false;
            if (this.getRevLightsPercent() != other.getRevLightsPercent()) return false;
            if (this.getIsSpectating() != other.getIsSpectating()) return false;
            if (this.getSpectatorCarIndex() != other.getSpectatorCarIndex()) return false;
            if (Float.compare(this.getYaw(), other.getYaw()) != 0) return false;
            if (Float.compare(this.getPitch(), other.getPitch()) != 0) return false;
            if (Float.compare(this.getRoll(), other.getRoll()) != 0) return false;
            if (Float.compare(this.getXLocalVelocity(), other.getXLocalVelocity()) != 0) return false;
            if (Float.compare(this.getYLocalVelocity(), other.getYLocalVelocity()) != 0) return false;
            if (Float.compare(this.getZLocalVelocity(), other.getZLocalVelocity()) != 0) return false;
            if (Float.compare(this.getSuspAccelerationRl(), other.getSuspAccelerationRl()) != 0) return false;
            if (Float.compare(this.getSuspAccelerationRr(), other.getSuspAccelerationRr()) != 0) return false;
            if (Float.compare(this.getSuspAccelerationFl(), other.getSuspAccelerationFl()) != 0) return false;
            if (Float.compare(this.getSuspAccelerationFr(), other.getSuspAccelerationFr()) != 0) return false;
            if (Float.compare(this.getAngAccX(), other.getAngAccX()) != 0) return false;
            if (Float.compare(this.getAngAccY(), other.getAngAccY()) != 0) return false;
            if (Float.compare(this.getAngAccZ(), other.getAngAccZ()) != 0) return false;
            // numCars and playerCarIndex are checked before the array, so a count mismatch is
            // caught without scanning carData.
            if (this.getNumCars() != other.getNumCars()) return false;
            if (this.getPlayerCarIndex() != other.getPlayerCarIndex()) return false;
            // deepEquals returns true for two null arrays and false when only one is null.
            // Otherwise it requires equal length and pairwise equal elements in the same order,
            // with null slots matching only null slots.
            if (!java.util.Arrays.deepEquals(this.getCarData(), other.getCarData())) return false;
            return true;
        }

        /**
         * Folds every field compared in equals into one int by repeating result * 59 + fieldHash,
         * starting from 1. Equal objects hash alike only while this list covers the same fields as
         * equals. With this many terms the int multiplications overflow and wrap, which Java
         * defines and which is harmless for hashing.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // floatToIntBits maps every NaN to one bit pattern and keeps 0.0f and -0.0f distinct,
            // mirroring Float.compare in equals. Example: time 0.0f gives bits 0, so the result
            // becomes 1 * 59 + 0 = 59.
            result = result * PRIME + Float.floatToIntBits(this.getTime());
            result = result * PRIME + Float.floatToIntBits(this.getLapTime());
            result = result * PRIME + Float.floatToIntBits(this.getLapDistance());
            result = result * PRIME + Float.floatToIntBits(this.getTotalDistance());
            result = result * PRIME + Float.floatToIntBits(this.getX());
            result = result * PRIME + Float.floatToIntBits(this.getY());
            result = result * PRIME + Float.floatToIntBits(this.getZ());
            result = result * PRIME + Float.floatToIntBits(this.getSpeed());
            result = result * PRIME + Float.floatToIntBits(this.getXVelocity());
            result = result * PRIME + Float.floatToIntBits(this.getYVelocity());
            result = result * PRIME + Float.floatToIntBits(this.getZVelocity());
            result = result * PRIME + Float.floatToIntBits(this.getXRotation());
            result = result * PRIME + Float.floatToIntBits(this.getYRotation());
            result = result * PRIME + Float.floatToIntBits(this.getZRotation());
            result = result * PRIME + Float.floatToIntBits(this.getXDisplacement());
            result = result * PRIME + Float.floatToIntBits(this.getYDisplacement());
            result = result * PRIME + Float.floatToIntBits(this.getZDisplacement());
            result = result * PRIME + Float.floatToIntBits(this.getSuspPosBl());
            result = result * PRIME + Float.floatToIntBits(this.getSuspPosBr());
            result = result * PRIME + Float.floatToIntBits(this.getSuspPosFl());
            result = result * PRIME + Float.floatToIntBits(this.getSuspPosFr());
            result = result * PRIME + Float.floatToIntBits(this.getSuspVelBl());
            result = result * PRIME + Float.floatToIntBits(this.getSuspVelBr());
            result = result * PRIME + Float.floatToIntBits(this.getSuspVelFl());
            result = result * PRIME + Float.floatToIntBits(this.getSuspVelFr());
            result = result * PRIME + Float.floatToIntBits(this.getWheelSpeedBl());
            result = result * PRIME + Float.floatToIntBits(this.getWheelSpeedBr());
            result = result * PRIME + Float.floatToIntBits(this.getWheelSpeedFl());
            result = result * PRIME + Float.floatToIntBits(this.getWheelSpeedFr());
            result = result * PRIME + Float.floatToIntBits(this.getThrottle());
            result = result * PRIME + Float.floatToIntBits(this.getSteer());
            result = result * PRIME + Float.floatToIntBits(this.getBrake());
            result = result * PRIME + Float.floatToIntBits(this.getClutch());
            result = result * PRIME + Float.floatToIntBits(this.getGear());
            result = result * PRIME + Float.floatToIntBits(this.getGforceLat());
            result = result * PRIME + Float.floatToIntBits(this.getGforceLon());
            result = result * PRIME + Float.floatToIntBits(this.getLap());
            result = result * PRIME + Float.floatToIntBits(this.getEngineRate());
            result = result * PRIME + Float.floatToIntBits(this.getSliProNativeSupport());
            result = result * PRIME + Float.floatToIntBits(this.getCarPosition());
            result = result * PRIME + Float.floatToIntBits(this.getKersLevel());
            result = result * PRIME + Float.floatToIntBits(this.getKersMaxLevel());
            result = result * PRIME + Float.floatToIntBits(this.getDrs());
            result = result * PRIME + Float.floatToIntBits(this.getTractionControl());
            result = result * PRIME + Float.floatToIntBits(this.getAntiLockBrakes());
            result = result * PRIME + Float.floatToIntBits(this.getFuelInTank());
            result = result * PRIME + Float.floatToIntBits(this.getFuelCapacity());
            result = result * PRIME + Float.floatToIntBits(this.getInPits());
            result = result * PRIME + Float.floatToIntBits(this.getSector());
            result = result * PRIME + Float.floatToIntBits(this.getSector1Time());
            result = result * PRIME + Float.floatToIntBits(this.getSector2Time());
            result = result * PRIME + Float.floatToIntBits(this.getBrakesTempRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getBrakesTempRearRight());
            result = result * PRIME + Float.floatToIntBits(this.getBrakesTempFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getBrakesTempFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getWheelsPressureRearLeft());
            result = result * PRIME + Float.floatToIntBits(this.getWheelsPressureRearRight());
            result = result * PRIME + Float.floatToIntBits(this.getWheelsPressureFrontLeft());
            result = result * PRIME + Float.floatToIntBits(this.getWheelsPressureFrontRight());
            result = result * PRIME + Float.floatToIntBits(this.getTeamInfo());
            result = result * PRIME + Float.floatToIntBits(this.getTotalLaps());
            result = result * PRIME + Float.floatToIntBits(this.getTrackLength());
            result = result * PRIME + Float.floatToIntBits(this.getLastLapTime());
            result = result * PRIME + Float.floatToIntBits(this.getMaxRpm());
            result = result * PRIME + Float.floatToIntBits(this.getIdleRpm());
            result = result * PRIME + Float.floatToIntBits(this.getMaxGears());
            result = result * PRIME + Float.floatToIntBits(this.getSessionType());
            result = result * PRIME + Float.floatToIntBits(this.getDrsAllowed());
            result = result * PRIME + Float.floatToIntBits(this.getTrackNumber());
            result = result * PRIME + Float.floatToIntBits(this.getVehicleFiaFlags());
            result = result * PRIME + Float.floatToIntBits(this.getEra());
            result = result * PRIME + Float.floatToIntBits(this.getEngineTemperature());
            result = result * PRIME + Float.floatToIntBits(this.getGforceVert());
            result = result * PRIME + Float.floatToIntBits(this.getAngVelX());
            result = result * PRIME + Float.floatToIntBits(this.getAngVelY());
            result = result * PRIME + Float.floatToIntBits(this.getAngVelZ());
            // Ints are added as they are, so a negative reading lowers the running result before
            // the next multiplication.
            result = result * PRIME + this.getTyresTemperatureRearLeft();
            result = result * PRIME + this.getTyresTemperatureRearRight();
            result = result * PRIME + this.getTyresTemperatureFrontLeft();
            result = result * PRIME + this.getTyresTemperatureFrontRight();
            result = result * PRIME + this.getTyresWearRearLeft();
            result = result * PRIME + this.getTyresWearRearRight();
            result = result * PRIME + this.getTyresWearFrontLeft();
            result = result * PRIME + this.getTyresWearFrontRight();
            result = result * PRIME + this.getTyreCompound();
            result = result * PRIME + this.getFrontBrakeBias();
            result = result * PRIME + this.getFuelMix();
            result = result * PRIME + this.getCurrentLapInvalid();
            result = result * PRIME + this.getTyresDamageRearLeft();
            result = result * PRIME + this.getTyresDamageRearRight();
            result = result * PRIME + this.getTyresDamageFrontLeft();
            result = result * PRIME + this.getTyresDamageFrontRight();
            result = result * PRIME + this.getFrontLeftWingDamage();
            result = result * PRIME + this.getFrontRightWingDamage();
            result = result * PRIME + this.getRearWingDamage();
            result = result * PRIME + this.getEngineDamage();
            result = result * PRIME + this.getGearBoxDamage();
            result = result * PRIME + this.getExhaustDamage();
            result = result * PRIME + this.getPitLimiterStatus();
            result = result * PRIME + this.getPitSpeedLimit();
            result = result * PRIME + Float.floatToIntBits(this.getSessionTimeLeft());
            result = result * PRIME + this.getRevLightsPercent();
            result = result * PRIME + this.getIsSpectating();
            result = result * PRIME + this.getSpectatorCarIndex();
            result = result * PRIME + Float.floatToIntBits(this.getYaw());
            result = result * PRIME + Float.floatToIntBits(this.getPitch());
            result = result * PRIME + Float.floatToIntBits(this.getRoll());
            result = result * PRIME + Float.floatToIntBits(this.getXLocalVelocity());
            result = result * PRIME + Float.floatToIntBits(this.getYLocalVelocity());
            result = result * PRIME + Float.floatToIntBits(this.getZLocalVelocity());
            result = result * PRIME + Float.floatToIntBits(this.getSuspAccelerationRl());
            result = result * PRIME + Float.floatToIntBits(this.getSuspAccelerationRr());
            result = result * PRIME + Float.floatToIntBits(this.getSuspAccelerationFl());
            result = result * PRIME + Float.floatToIntBits(this.getSuspAccelerationFr());
            result = result * PRIME + Float.floatToIntBits(this.getAngAccX());
            result = result * PRIME + Float.floatToIntBits(this.getAngAccY());
            result = result * PRIME + Float.floatToIntBits(this.getAngAccZ());
            result = result * PRIME + this.getNumCars();
            result = result * PRIME + this.getPlayerCarIndex();
            // deepHashCode gives 0 for a null array and otherwise combines each element's hashCode
            // in order, so it agrees with the deepEquals check in equals.
            result = result * PRIME + java.util.Arrays.deepHashCode(this.getCarData());
            return result;
        }

        /**
         * Builds one line listing every field in the same order as equals. Labels use a
         * CMMessage.TelemetryData prefix and m_-style keys rather than the Java field names, so
         * any reader of this text depends on those labels, not on the getter names.
         */
        public String toString() {
            // carData is expanded through deepToString, which calls each CarTelemetryData's
            // toString and prints null slots as null. With a full car array the string grows very
            // long.
            return "CMMessage.TelemetryData(m_time=" + this.getTime() + ", m_lapTime=" + this.getLapTime() + ", m_lapDistance=" + this.getLapDistance() + ", m_totalDistance=" + this.getTotalDistance() + ", m_x=" + this.getX() + ", m_y=" + this.getY() + ", m_z=" + this.getZ() + ", m_speed=" + this.getSpeed() + ", m_xv=" + this.getXVelocity() + ", m_yv=" + this.getYVelocity() + ", m_zv=" + this.getZVelocity() + ", m_xr=" + this.getXRotation() + ", m_yr=" + this.getYRotation() + ", m_zr=" + this.getZRotation() + ", m_xd=" + this.getXDisplacement() + ", m_yd=" + this.getYDisplacement() + ", m_zd=" + this.getZDisplacement() + ", m_susp_pos_bl=" + this.getSuspPosBl() + ", m_susp_pos_br=" + this.getSuspPosBr() + ", m_susp_pos_fl=" + this.getSuspPosFl() + ", m_susp_pos_fr=" + this.getSuspPosFr() + ", m_susp_vel_bl=" + this.getSuspVelBl() + ", m_susp_vel_br=" + this.getSuspVelBr() + ", m_susp_vel_fl=" + this.getSuspVelFl() + ", m_susp_vel_fr=" + this.getSuspVelFr() + ", m_wheel_speed_bl=" + this.getWheelSpeedBl() + ", m_wheel_speed_br=" + this.getWheelSpeedBr() + ", m_wheel_speed_fl=" + this.getWheelSpeedFl() + ", m_wheel_speed_fr=" + this.getWheelSpeedFr() + ", m_throttle=" + this.getThrottle() + ", m_steer=" + this.getSteer() + ", m_brake=" + this.getBrake() + ", m_clutch=" + this.getClutch() + ", m_gear=" + this.getGear() + ", m_gforce_lat=" + this.getGforceLat() + ", m_gforce_lon=" + this.getGforceLon() + ", m_lap=" + this.getLap() + ", m_engineRate=" + this.getEngineRate() + ", m_sli_pro_native_support=" + this.getSliProNativeSupport() + ", m_car_position=" + this.getCarPosition() + ", m_kers_level=" + this.getKersLevel() + ", m_kers_max_level=" + this.getKersMaxLevel() + ", m_drs=" + this.getDrs() + ", m_traction_control=" + this.getTractionControl() + ", m_anti_lock_brakes=" + this.getAntiLockBrakes() + ", m_fuel_in_tank=" + this.getFuelInTank() + ", m_fuel_capacity=" + this.getFuelCapacity() + ", m_in_pits=" + this.getInPits() + ", m_sector=" + this.getSector() + ", m_sector1_time=" + this.getSector1Time() + ", m_sector2_time=" + this.getSector2Time() + ", m_brakes_temp_rear_left=" + this.getBrakesTempRearLeft() + ", m_brakes_temp_rear_right=" + this.getBrakesTempRearRight() + ", m_brakes_temp_front_left=" + this.getBrakesTempFrontLeft() + ", m_brakes_temp_front_right=" + this.getBrakesTempFrontRight() + ", m_wheels_pressure_rear_left=" + this.getWheelsPressureRearLeft() + ", m_wheels_pressure_rear_right=" + this.getWheelsPressureRearRight() + ", m_wheels_pressure_front_left=" + this.getWheelsPressureFrontLeft() + ", m_wheels_pressure_front_right=" + this.getWheelsPressureFrontRight() + ", m_team_info=" + this.getTeamInfo() + ", m_total_laps=" + this.getTotalLaps() + ", m_track_length=" + this.getTrackLength() + ", m_last_lap_time=" + this.getLastLapTime() + ", m_max_rpm=" + this.getMaxRpm() + ", m_idle_rpm=" + this.getIdleRpm() + ", m_max_gears=" + this.getMaxGears() + ", m_sessionType=" + this.getSessionType() + ", m_drsAllowed=" + this.getDrsAllowed() + ", m_track_number=" + this.getTrackNumber() + ", m_vehicleFIAFlags=" + this.getVehicleFiaFlags() + ", m_era=" + this.getEra() + ", m_engine_temperature=" + this.getEngineTemperature() + ", m_gforce_vert=" + this.getGforceVert() + ", m_ang_vel_x=" + this.getAngVelX() + ", m_ang_vel_y=" + this.getAngVelY() + ", m_ang_vel_z=" + this.getAngVelZ() + ", m_tyres_temperature_rear_left=" + this.getTyresTemperatureRearLeft() + ", m_tyres_temperature_rear_right=" + this.getTyresTemperatureRearRight() + ", m_tyres_temperature_front_left=" + this.getTyresTemperatureFrontLeft() + ", m_tyres_temperature_front_right=" + this.getTyresTemperatureFrontRight() + ", m_tyres_wear_rear_left=" + this.getTyresWearRearLeft() + ", m_tyres_wear_rear_right=" + this.getTyresWearRearRight() + ", m_tyres_wear_front_left=" + this.getTyresWearFrontLeft() + ", m_tyres_wear_front_right=" + this.getTyresWearFrontRight() + ", m_tyre_compound=" + this.getTyreCompound() + ", m_front_brake_bias=" + this.getFrontBrakeBias() + ", m_fuel_mix=" + this.getFuelMix() + ", m_currentLapInvalid=" + this.getCurrentLapInvalid() + ", m_tyres_damage_rear_left=" + this.getTyresDamageRearLeft() + ", m_tyres_damage_rear_right=" + this.getTyresDamageRearRight() + ", m_tyres_damage_front_left=" + this.getTyresDamageFrontLeft() + ", m_tyres_damage_front_right=" + this.getTyresDamageFrontRight() + ", m_front_left_wing_damage=" + this.getFrontLeftWingDamage() + ", m_front_right_wing_damage=" + this.getFrontRightWingDamage() + ", m_rear_wing_damage=" + this.getRearWingDamage() + ", m_engine_damage=" + this.getEngineDamage() + ", m_gear_box_damage=" + this.getGearBoxDamage() + ", m_exhaust_damage=" + this.getExhaustDamage() + ", m_pit_limiter_status=" + this.getPitLimiterStatus() + ", m_pit_speed_limit=" + this.getPitSpeedLimit() + ", m_session_time_left=" + this.getSessionTimeLeft() + ", m_rev_lights_percent=" + this.getRevLightsPercent() + ", m_is_spectating=" + this.getIsSpectating() + ", m_spectator_car_index=" + this.getSpectatorCarIndex() + ", m_yaw=" + this.getYaw() + ", m_pitch=" + this.getPitch() + ", m_roll=" + this.getRoll() + ", m_x_local_velocity=" + this.getXLocalVelocity() + ", m_y_local_velocity=" + this.getYLocalVelocity() + ", m_z_local_velocity=" + this.getZLocalVelocity() + ", m_susp_acceleration_rl=" + this.getSuspAccelerationRl() + ", m_susp_acceleration_rr=" + this.getSuspAccelerationRr() + ", m_susp_acceleration_fl=" + this.getSuspAccelerationFl() + ", m_susp_acceleration_fr=" + this.getSuspAccelerationFr() + ", m_ang_acc_x=" + this.getAngAccX() + ", m_ang_acc_y=" + this.getAngAccY() + ", m_ang_acc_z=" + this.getAngAccZ() + ", m_num_cars=" + this.getNumCars() + ", m_player_car_index=" + this.getPlayerCarIndex() + ", m_car_data=" + java.util.Arrays.deepToString(this.getCarData()) + ")";
        }
    }



    /**
     * Same symmetric-equality hook as in the nested class: equals calls it on the other object
     * before comparing fields.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TelemetryMessage;
    }

    /**
     * Written by hand, so Lombok generates no getter for this field; equals, hashCode and toString
     * all read the value through this method.
     */
    public int getF1Game() {
        return this.f1Game;
    }

    /**
     * Returns this so setters chain; no validation, so any int value is stored.
     */
    public TelemetryMessage setF1Game(int f1Game) {
        this.f1Game = f1Game;
        return this;
    }

    /**
     * Stores the string as given, null or empty included, and returns this for chaining.
     */
    public TelemetryMessage setSourceIpAddress(String sourceIpAddress) {
        this.sourceIpAddress = sourceIpAddress;
        return this;
    }

    public String getSourceIpAddress() {
        return this.sourceIpAddress;
    }


    /**
     * Checks the two int fields first, then the address and the data block with null-safe
     * comparisons. Two nulls match and a single null fails; otherwise the values' own equals
     * decides.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TelemetryMessage)) return false;
        TelemetryMessage other = (TelemetryMessage) o;
        if (!other.canEqual(this)) return false;
        // The cheap int comparisons come first as an early exit before the object comparisons.
        if (this.getF1Game() != other.getF1Game()) return false;
        if (this.getVersion() != other.getVersion()) return false;
        Object this$sourceIpAddress = this.getSourceIpAddress();
        Object other$sourceIpAddress = other.getSourceIpAddress();
        // A null address matches only a null address. A non-null address uses String.equals, so
        // the match is exact and case-sensitive.
        if (this$sourceIpAddress == null ? other$sourceIpAddress != null : !this$sourceIpAddress.equals(other$sourceIpAddress))
            return false;
        Object this$telemetryData = this.getTelemetryData();
        Object other$telemetryData = other.getTelemetryData();
        // Hands off to TelemetryData.equals, which walks every reading and the car array before a
        // match is confirmed.
        if (this$telemetryData == null ? other$telemetryData != null : !this$telemetryData.equals(other$telemetryData))
            return false;
        return true;
    }


    /**
     * Returns the held object itself, not a copy, so changing it through its setters changes this
     * message's equality and hash.
     */
    public TelemetryData getTelemetryData() {
        return this.telemetryData;
    }

    /**
     * Stores the reference as given, so the caller and this message share the same TelemetryData
     * from then on.
     */
    public TelemetryMessage setTelemetryData(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
        return this;
    }

    public int getVersion() {
        return this.version;
    }


    /**
     * Uses the same 59-multiplier scheme as the nested class, with null object fields contributing
     * 43. Example with f1Game 0, version 0 and both object fields null: 1*59+0 = 59, 59*59+0 =
     * 3481, 3481*59+43 = 205422, 205422*59+43 = 12119941.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getF1Game();
        result = result * PRIME + this.getVersion();
        Object $sourceIpAddress = this.getSourceIpAddress();
        result = result * PRIME + ($sourceIpAddress == null ? 43 : $sourceIpAddress.hashCode());
        Object $telemetryData = this.getTelemetryData();
        // Delegates to TelemetryData.hashCode, so hashing a message walks every field of its data
        // block and the car array on each call. Nothing is cached, and mutating the data block
        // changes the hash of a message already placed in a hash-based collection.
        result = result * PRIME + ($telemetryData == null ? 43 : $telemetryData.hashCode());
        return result;
    }

    /**
     * Same chaining contract as the other setters: stores any int and returns this.
     */
    public TelemetryMessage setVersion(int version) {
        this.version = version;
        return this;
    }

    /**
     * Prints with a CMMessage prefix rather than the class name. The data block is appended
     * through string concatenation, which prints null as null and otherwise calls
     * TelemetryData.toString, so the output carries every reading and the whole car array.
     */
    public String toString() {
        return "CMMessage(sourceIpAddress=" + this.getSourceIpAddress() + ", f1Game=" + this.getF1Game() + ", version=" + this.getVersion() + ", telemetryData=" + this.getTelemetryData() + ")";
    }
}
