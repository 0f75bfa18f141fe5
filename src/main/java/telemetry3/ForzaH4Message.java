/*
 * Holds one telemetry sample together with a sender address, a version number and a data-type
 * number, as a mutable bean with chainable setters. Lombok writes most of the accessors, plus
 * equals, hashCode and the outer toString. The nested TelemetryData carries the per-sample values,
 * and many of its accessors are written by hand in the same store-and-return-this shape. A
 * producer fills a TelemetryData through its setter chain and attaches it with setTelemetryData.
 * Readers then reach it through getData or getTelemetryData, which return the same reference. No
 * field is validated, converted or synchronized, so every value comes out exactly as it was put
 * in.
 */
package telemetry3;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ForzaH4Message {

	/**
	 * Kept as the exact text it was given, and nothing parses or checks it. It stays null until
	 * set, takes part in equals and hashCode, and appears as null in toString when unset.
	 */
	private String sourceIpAddress;

	/**
	 * Both ints start at 0, so a message whose version or data type was never set cannot be told
	 * apart from one explicitly set to 0. No range is enforced on either.
	 */
	private int version;
	private int dataType;

	/**
	 * Starts null and is stored by reference. setTelemetryData keeps the caller's object, and both
	 * getters hand that same object back. Changes made through any holder are therefore seen by
	 * all of them, and by this message's equals and hashCode.
	 */
	private ForzaH4Message.TelemetryData telemetryData;

	/** The data under the name that the Game*DataMapper classes and WheelTracker read. */
	public TelemetryData getData() {
		// Reads the same field as the Lombok getTelemetryData, so the two never disagree. Before
		// setTelemetryData is called this returns null, and a chained call such as
		// getData().getGear() then throws NullPointerException.
		return telemetryData;
	}

	/**
	 * Fields marked AccessLevel.NONE get no Lombok accessors. Each has a hand-written pair below
	 * that either stores the argument and returns this, or returns the field, matching what Lombok
	 * produces for the unmarked fields. Lombok still builds equals and hashCode over every field,
	 * marked or not, and compares floats with Float.compare. Two samples holding NaN in the same
	 * slot are therefore equal, while 0.0f and -0.0f are not. Lombok skips toString here because
	 * the class declares its own.
	 */
	@Data
	@Accessors(chain = true)
	public static class TelemetryData {
		/**
		 * An int whose getIsRaceOn and setIsRaceOn come from Lombok. Any int is accepted and
		 * nothing here treats it as a boolean, so callers decide what each value means.
		 */
		private int isRaceOn;

		/**
		 * The only long field. A value passed to setTimestampMs is stored unchanged, and an int
		 * argument widens to long without loss. toString labels it TimestampMS, capitalized
		 * differently from the field name, which matters when searching logged output.
		 */
		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private long timestampMs;

		/**
		 * engineMaxRpm, engineIdleRpm and currentEngineRpm are independent floats. Nothing checks
		 * that idle is below max or that current lies between them, so a sample with idle 800.0
		 * and max 0.0 is stored as given.
		 */
		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float engineMaxRpm;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float engineIdleRpm;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float currentEngineRpm;

		/**
		 * All twelve floats from accelerationX through roll get Lombok getters. The three velocity
		 * setters are written by hand further down. Lombok finds methods with those names and
		 * generates no setters of its own for them, so only the hand versions exist.
		 */
		private float accelerationX;
		private float accelerationY;
		private float accelerationZ;
		private float velocityX;
		private float velocityY;
		private float velocityZ;
		private float angularVelocityX;
		private float angularVelocityY;
		private float angularVelocityZ;
		private float yaw;
		private float pitch;
		private float roll;

		/**
		 * From here on, each per-wheel quantity comes as four fields in the fixed order FrontLeft,
		 * FrontRight, RearLeft, RearRight. The hand accessors and toString follow that same order.
		 * Adding a quantity therefore means adding four fields, four setter and getter pairs, and
		 * four toString entries together.
		 */
		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float normalizedSuspensionTravelFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float normalizedSuspensionTravelFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float normalizedSuspensionTravelRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float normalizedSuspensionTravelRearRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireSlipRatioFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireSlipRatioFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireSlipRatioRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireSlipRatioRearRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float wheelRotationSpeedFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float wheelRotationSpeedFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float wheelRotationSpeedRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float wheelRotationSpeedRearRight;

		/**
		 * Unlike the float groups around them, the four rumble-strip fields are ints. Their
		 * setters take int, so a caller holding a float must convert it before it can be stored.
		 */
		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int wheelOnRumbleStripFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int wheelOnRumbleStripFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int wheelOnRumbleStripRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int wheelOnRumbleStripRearRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float wheelInPuddleDepthFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float wheelInPuddleDepthFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float wheelInPuddleDepthRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float wheelInPuddleDepthRearRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float surfaceRumbleFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float surfaceRumbleFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float surfaceRumbleRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float surfaceRumbleRearRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireSlipAngleFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireSlipAngleFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireSlipAngleRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireSlipAngleRearRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireCombinedSlipFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireCombinedSlipFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireCombinedSlipRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireCombinedSlipRearRight;

		/**
		 * The suspension groups are stored separately: normalized, meters, relative and absolute
		 * meters. None is computed from another, so setting one corner in one group leaves the
		 * matching corner in the other three untouched.
		 */
		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float suspensionTravelMetersFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float suspensionTravelMetersFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float suspensionTravelMetersRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float suspensionTravelMetersRearRight;

		/**
		 * carOrdinal through numCylinders are ints stored exactly as passed, and nothing maps them
		 * to a lookup or checks a range. A value of 0 is both the default and an accepted input.
		 */
		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int carOrdinal;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int carClass;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int carPerformanceIndex;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int drivetrainType;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int numCylinders;

		/**
		 * unknown1, crash1 and crash2 are floats with plain hand accessors. Within this class only
		 * toString and the generated equals and hashCode read them.
		 */
		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float unknown1;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float crash1;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float crash2;

		/**
		 * Position, speed, power and torque are independent floats. Nothing computes speed from
		 * velocityX through velocityZ, so the two can disagree if a producer sets them that way.
		 */
		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float positionX;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float positionY;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float positionZ;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float speed;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float power;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float torque;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireTempFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireTempFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireTempRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float tireTempRearRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float boost;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float fuel;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float distanceTraveled;

		/**
		 * The lap and race-time floats are not kept in any order. A bestLap larger than lastLap,
		 * or a currentLap larger than currentRaceTime, is stored without complaint.
		 */
		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float bestLap;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float lastLap;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float currentLap;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float currentRaceTime;

		/**
		 * lapNumber, racePosition and accel carry no NONE marker, yet each has hand-written
		 * accessors below. Lombok sees those names are already taken and generates nothing, so the
		 * hand methods are the only accessors for these fields.
		 */
		private int lapNumber;

		private int racePosition;

		private int accel;

		/**
		 * brake, clutch and handBrake are ints with hand accessors, printed by toString under the
		 * labels Brake, Clutch and HandBrake.
		 */
		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int brake;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int clutch;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int handBrake;

		/**
		 * gear and steer are unmarked ints whose accessors are also written by hand below. Any
		 * value, negative included, is stored unchanged.
		 */
		private int gear;

		private int steer;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private int normalizedDrivingLine;

		/**
		 * Its accessors are hand-written as well. toString prints it as
		 * NormalizedAIBrakeDifference, with a different capitalization than the field name.
		 */
		private int normalizedAiBrakeDifference;

		/**
		 * The relative and absolute suspension groups that follow are plain floats with the same
		 * hand-written accessor shape as the earlier per-wheel groups.
		 */
		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float relativeSuspensionTravelFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float relativeSuspensionTravelFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float relativeSuspensionTravelRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float relativeSuspensionTravelRearRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float absoluteSuspensionTravelMetersFrontLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float absoluteSuspensionTravelMetersFrontRight;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float absoluteSuspensionTravelMetersRearLeft;

		@Getter(AccessLevel.NONE)
		@Setter(AccessLevel.NONE)
		private float absoluteSuspensionTravelMetersRearRight;

		/**
		 * A hand setter with the same chained shape Lombok would write. Because it exists, Lombok
		 * emits no setVelocityX of its own, while getVelocityX still comes from Lombok.
		 */
		public TelemetryData setVelocityX(float velocityX) {
			this.velocityX = velocityX;
			return this;
		}
		public TelemetryData setVelocityY(float velocityY) {
			this.velocityY = velocityY;
			return this;
		}
		public TelemetryData setVelocityZ(float velocityZ) {
			this.velocityZ = velocityZ;
			return this;
		}

		/**
		 * Stores whatever int is passed, with no clamping. Values such as -5 or 1000 are both kept
		 * and later printed as they are.
		 */
		public TelemetryData setBrake(int brake) {
			this.brake = brake;
			return this;
		}

		public int getBrake() {
			return this.brake;
		}

		public TelemetryData setClutch(int clutch) {
			this.clutch = clutch;
			return this;
		}

		public int getClutch() {
			return this.clutch;
		}

		public TelemetryData setHandBrake(int handBrake) {
			this.handBrake = handBrake;
			return this;
		}

		public int getHandBrake() {
			return this.handBrake;
		}

		public TelemetryData setNormalizedDrivingLine(int normalizedDrivingLine) {
			this.normalizedDrivingLine = normalizedDrivingLine;
			return this;
		}

		public int getNormalizedDrivingLine() {
			return this.normalizedDrivingLine;
		}

		/**
		 * This and the other hand setters return this TelemetryData, so they chain with the Lombok
		 * ones, as in setEngineMaxRpm(8000f).setGear(3).
		 */
		public TelemetryData setEngineMaxRpm(float engineMaxRpm) {
			this.engineMaxRpm = engineMaxRpm;
			return this;
		}

		public float getEngineMaxRpm() {
			return this.engineMaxRpm;
		}

		public TelemetryData setEngineIdleRpm(float engineIdleRpm) {
			this.engineIdleRpm = engineIdleRpm;
			return this;
		}

		public float getEngineIdleRpm() {
			return this.engineIdleRpm;
		}

		public TelemetryData setCurrentEngineRpm(float currentEngineRpm) {
			this.currentEngineRpm = currentEngineRpm;
			return this;
		}

		public float getCurrentEngineRpm() {
			return this.currentEngineRpm;
		}

		/**
		 * The four normalized-travel setters accept any float, including values outside zero to
		 * one and NaN. No normalization happens here despite the name.
		 */
		public TelemetryData setNormalizedSuspensionTravelFrontLeft(float normalizedSuspensionTravelFrontLeft) {
			this.normalizedSuspensionTravelFrontLeft = normalizedSuspensionTravelFrontLeft;
			return this;
		}

		public float getNormalizedSuspensionTravelFrontLeft() {
			return this.normalizedSuspensionTravelFrontLeft;
		}

		public TelemetryData setNormalizedSuspensionTravelFrontRight(float normalizedSuspensionTravelFrontRight) {
			this.normalizedSuspensionTravelFrontRight = normalizedSuspensionTravelFrontRight;
			return this;
		}

		public float getNormalizedSuspensionTravelFrontRight() {
			return this.normalizedSuspensionTravelFrontRight;
		}

		public TelemetryData setNormalizedSuspensionTravelRearLeft(float normalizedSuspensionTravelRearLeft) {
			this.normalizedSuspensionTravelRearLeft = normalizedSuspensionTravelRearLeft;
			return this;
		}

		public float getNormalizedSuspensionTravelRearLeft() {
			return this.normalizedSuspensionTravelRearLeft;
		}

		public TelemetryData setNormalizedSuspensionTravelRearRight(float normalizedSuspensionTravelRearRight) {
			this.normalizedSuspensionTravelRearRight = normalizedSuspensionTravelRearRight;
			return this;
		}

		public float getNormalizedSuspensionTravelRearRight() {
			return this.normalizedSuspensionTravelRearRight;
		}

		public TelemetryData setTireSlipRatioFrontLeft(float tireSlipRatioFrontLeft) {
			this.tireSlipRatioFrontLeft = tireSlipRatioFrontLeft;
			return this;
		}

		public float getTireSlipRatioFrontLeft() {
			return this.tireSlipRatioFrontLeft;
		}

		public TelemetryData setTireSlipRatioFrontRight(float tireSlipRatioFrontRight) {
			this.tireSlipRatioFrontRight = tireSlipRatioFrontRight;
			return this;
		}

		public float getTireSlipRatioFrontRight() {
			return this.tireSlipRatioFrontRight;
		}

		public TelemetryData setTireSlipRatioRearLeft(float tireSlipRatioRearLeft) {
			this.tireSlipRatioRearLeft = tireSlipRatioRearLeft;
			return this;
		}

		public float getTireSlipRatioRearLeft() {
			return this.tireSlipRatioRearLeft;
		}

		public TelemetryData setTireSlipRatioRearRight(float tireSlipRatioRearRight) {
			this.tireSlipRatioRearRight = tireSlipRatioRearRight;
			return this;
		}

		public float getTireSlipRatioRearRight() {
			return this.tireSlipRatioRearRight;
		}

		public TelemetryData setWheelRotationSpeedFrontLeft(float wheelRotationSpeedFrontLeft) {
			this.wheelRotationSpeedFrontLeft = wheelRotationSpeedFrontLeft;
			return this;
		}

		public float getWheelRotationSpeedFrontLeft() {
			return this.wheelRotationSpeedFrontLeft;
		}

		public TelemetryData setWheelRotationSpeedFrontRight(float wheelRotationSpeedFrontRight) {
			this.wheelRotationSpeedFrontRight = wheelRotationSpeedFrontRight;
			return this;
		}

		public float getWheelRotationSpeedFrontRight() {
			return this.wheelRotationSpeedFrontRight;
		}

		public TelemetryData setWheelRotationSpeedRearLeft(float wheelRotationSpeedRearLeft) {
			this.wheelRotationSpeedRearLeft = wheelRotationSpeedRearLeft;
			return this;
		}

		public float getWheelRotationSpeedRearLeft() {
			return this.wheelRotationSpeedRearLeft;
		}

		public TelemetryData setWheelRotationSpeedRearRight(float wheelRotationSpeedRearRight) {
			this.wheelRotationSpeedRearRight = wheelRotationSpeedRearRight;
			return this;
		}

		public float getWheelRotationSpeedRearRight() {
			return this.wheelRotationSpeedRearRight;
		}

		/**
		 * Takes an int to match the field's type. Calling it with a float literal does not compile
		 * without a cast.
		 */
		public TelemetryData setWheelOnRumbleStripFrontLeft(int wheelOnRumbleStripFrontLeft) {
			this.wheelOnRumbleStripFrontLeft = wheelOnRumbleStripFrontLeft;
			return this;
		}

		public int getWheelOnRumbleStripFrontLeft() {
			return this.wheelOnRumbleStripFrontLeft;
		}

		public TelemetryData setWheelOnRumbleStripFrontRight(int wheelOnRumbleStripFrontRight) {
			this.wheelOnRumbleStripFrontRight = wheelOnRumbleStripFrontRight;
			return this;
		}

		public int getWheelOnRumbleStripFrontRight() {
			return this.wheelOnRumbleStripFrontRight;
		}

		public TelemetryData setWheelOnRumbleStripRearLeft(int wheelOnRumbleStripRearLeft) {
			this.wheelOnRumbleStripRearLeft = wheelOnRumbleStripRearLeft;
			return this;
		}

		public int getWheelOnRumbleStripRearLeft() {
			return this.wheelOnRumbleStripRearLeft;
		}

		public TelemetryData setWheelOnRumbleStripRearRight(int wheelOnRumbleStripRearRight) {
			this.wheelOnRumbleStripRearRight = wheelOnRumbleStripRearRight;
			return this;
		}

		public int getWheelOnRumbleStripRearRight() {
			return this.wheelOnRumbleStripRearRight;
		}

		public TelemetryData setWheelInPuddleDepthFrontLeft(float wheelInPuddleDepthFrontLeft) {
			this.wheelInPuddleDepthFrontLeft = wheelInPuddleDepthFrontLeft;
			return this;
		}

		public float getWheelInPuddleDepthFrontLeft() {
			return this.wheelInPuddleDepthFrontLeft;
		}

		public TelemetryData setWheelInPuddleDepthFrontRight(float wheelInPuddleDepthFrontRight) {
			this.wheelInPuddleDepthFrontRight = wheelInPuddleDepthFrontRight;
			return this;
		}

		public float getWheelInPuddleDepthFrontRight() {
			return this.wheelInPuddleDepthFrontRight;
		}

		public TelemetryData setWheelInPuddleDepthRearLeft(float wheelInPuddleDepthRearLeft) {
			this.wheelInPuddleDepthRearLeft = wheelInPuddleDepthRearLeft;
			return this;
		}

		public float getWheelInPuddleDepthRearLeft() {
			return this.wheelInPuddleDepthRearLeft;
		}

		public TelemetryData setWheelInPuddleDepthRearRight(float wheelInPuddleDepthRearRight) {
			this.wheelInPuddleDepthRearRight = wheelInPuddleDepthRearRight;
			return this;
		}

		public float getWheelInPuddleDepthRearRight() {
			return this.wheelInPuddleDepthRearRight;
		}

		public TelemetryData setSurfaceRumbleFrontLeft(float surfaceRumbleFrontLeft) {
			this.surfaceRumbleFrontLeft = surfaceRumbleFrontLeft;
			return this;
		}

		public float getSurfaceRumbleFrontLeft() {
			return this.surfaceRumbleFrontLeft;
		}

		public TelemetryData setSurfaceRumbleFrontRight(float surfaceRumbleFrontRight) {
			this.surfaceRumbleFrontRight = surfaceRumbleFrontRight;
			return this;
		}

		public float getSurfaceRumbleFrontRight() {
			return this.surfaceRumbleFrontRight;
		}

		public TelemetryData setSurfaceRumbleRearLeft(float surfaceRumbleRearLeft) {
			this.surfaceRumbleRearLeft = surfaceRumbleRearLeft;
			return this;
		}

		public float getSurfaceRumbleRearLeft() {
			return this.surfaceRumbleRearLeft;
		}

		public TelemetryData setSurfaceRumbleRearRight(float surfaceRumbleRearRight) {
			this.surfaceRumbleRearRight = surfaceRumbleRearRight;
			return this;
		}

		public float getSurfaceRumbleRearRight() {
			return this.surfaceRumbleRearRight;
		}

		public TelemetryData setTireSlipAngleFrontLeft(float tireSlipAngleFrontLeft) {
			this.tireSlipAngleFrontLeft = tireSlipAngleFrontLeft;
			return this;
		}

		public float getTireSlipAngleFrontLeft() {
			return this.tireSlipAngleFrontLeft;
		}

		public TelemetryData setTireSlipAngleFrontRight(float tireSlipAngleFrontRight) {
			this.tireSlipAngleFrontRight = tireSlipAngleFrontRight;
			return this;
		}

		public float getTireSlipAngleFrontRight() {
			return this.tireSlipAngleFrontRight;
		}

		public TelemetryData setTireSlipAngleRearLeft(float tireSlipAngleRearLeft) {
			this.tireSlipAngleRearLeft = tireSlipAngleRearLeft;
			return this;
		}

		public float getTireSlipAngleRearLeft() {
			return this.tireSlipAngleRearLeft;
		}

		public TelemetryData setTireSlipAngleRearRight(float tireSlipAngleRearRight) {
			this.tireSlipAngleRearRight = tireSlipAngleRearRight;
			return this;
		}

		public float getTireSlipAngleRearRight() {
			return this.tireSlipAngleRearRight;
		}

		public TelemetryData setTireCombinedSlipFrontLeft(float tireCombinedSlipFrontLeft) {
			this.tireCombinedSlipFrontLeft = tireCombinedSlipFrontLeft;
			return this;
		}

		public float getTireCombinedSlipFrontLeft() {
			return this.tireCombinedSlipFrontLeft;
		}

		public TelemetryData setTireCombinedSlipFrontRight(float tireCombinedSlipFrontRight) {
			this.tireCombinedSlipFrontRight = tireCombinedSlipFrontRight;
			return this;
		}

		public float getTireCombinedSlipFrontRight() {
			return this.tireCombinedSlipFrontRight;
		}

		public TelemetryData setTireCombinedSlipRearLeft(float tireCombinedSlipRearLeft) {
			this.tireCombinedSlipRearLeft = tireCombinedSlipRearLeft;
			return this;
		}

		public float getTireCombinedSlipRearLeft() {
			return this.tireCombinedSlipRearLeft;
		}

		public TelemetryData setTireCombinedSlipRearRight(float tireCombinedSlipRearRight) {
			this.tireCombinedSlipRearRight = tireCombinedSlipRearRight;
			return this;
		}

		public float getTireCombinedSlipRearRight() {
			return this.tireCombinedSlipRearRight;
		}

		public TelemetryData setSuspensionTravelMetersFrontLeft(float suspensionTravelMetersFrontLeft) {
			this.suspensionTravelMetersFrontLeft = suspensionTravelMetersFrontLeft;
			return this;
		}

		public float getSuspensionTravelMetersFrontLeft() {
			return this.suspensionTravelMetersFrontLeft;
		}

		public TelemetryData setSuspensionTravelMetersFrontRight(float suspensionTravelMetersFrontRight) {
			this.suspensionTravelMetersFrontRight = suspensionTravelMetersFrontRight;
			return this;
		}

		public float getSuspensionTravelMetersFrontRight() {
			return this.suspensionTravelMetersFrontRight;
		}

		public TelemetryData setSuspensionTravelMetersRearLeft(float suspensionTravelMetersRearLeft) {
			this.suspensionTravelMetersRearLeft = suspensionTravelMetersRearLeft;
			return this;
		}

		public float getSuspensionTravelMetersRearLeft() {
			return this.suspensionTravelMetersRearLeft;
		}

		public TelemetryData setSuspensionTravelMetersRearRight(float suspensionTravelMetersRearRight) {
			this.suspensionTravelMetersRearRight = suspensionTravelMetersRearRight;
			return this;
		}

		public float getSuspensionTravelMetersRearRight() {
			return this.suspensionTravelMetersRearRight;
		}

		/**
		 * Stores the ordinal as given. No table lookup happens, so an unknown ordinal is kept like
		 * any other.
		 */
		public TelemetryData setCarOrdinal(int carOrdinal) {
			this.carOrdinal = carOrdinal;
			return this;
		}

		public int getCarOrdinal() {
			return carOrdinal;
		}

		public TelemetryData setCarClass(int carClass) {
			this.carClass = carClass;
			return this;
		}

		public int getCarClass() {
			return this.carClass;
		}

		public TelemetryData setCarPerformanceIndex(int carPerformanceIndex) {
			this.carPerformanceIndex = carPerformanceIndex;
			return this;
		}

		public int getCarPerformanceIndex() {
			return this.carPerformanceIndex;
		}

		public TelemetryData setDrivetrainType(int drivetrainType) {
			this.drivetrainType = drivetrainType;
			return this;
		}

		public int getDrivetrainType() {
			return this.drivetrainType;
		}

		public TelemetryData setNumCylinders(int numCylinders) {
			this.numCylinders = numCylinders;
			return this;
		}

		public int getNumCylinders() {
			return this.numCylinders;
		}

		/**
		 * Stored and returned unchanged, like every other float. No code here gives it meaning.
		 */
		public TelemetryData setUnknown1(float unknown1) {
			this.unknown1 = unknown1;
			return this;
		}

		public float getUnknown1() {
			return this.unknown1;
		}

		public TelemetryData setCrash1(float crash1) {
			this.crash1 = crash1;
			return this;
		}

		public float getCrash1() {
			return crash1;
		}

		public TelemetryData setCrash2(float crash2) {
			this.crash2 = crash2;
			return this;
		}

		public float getCrash2() {
			return crash2;
		}

		public TelemetryData setPositionX(float positionX) {
			this.positionX = positionX;
			return this;
		}

		public float getPositionX() {
			return this.positionX;
		}

		public TelemetryData setPositionY(float positionY) {
			this.positionY = positionY;
			return this;
		}

		public float getPositionY() {
			return this.positionY;
		}

		public TelemetryData setPositionZ(float positionZ) {
			this.positionZ = positionZ;
			return this;
		}

		public float getPositionZ() {
			return this.positionZ;
		}

		/**
		 * Sets speed on its own. The velocity components are left as they were, so callers wanting
		 * both to match must set both.
		 */
		public TelemetryData setSpeed(float speed) {
			this.speed = speed;
			return this;
		}

		public float getSpeed() {
			return this.speed;
		}

		public TelemetryData setPower(float power) {
			this.power = power;
			return this;
		}

		public float getPower() {
			return this.power;
		}

		public TelemetryData setTorque(float torque) {
			this.torque = torque;
			return this;
		}

		public float getTorque() {
			return torque;
		}

		public TelemetryData setTireTempFrontLeft(float tireTempFrontLeft) {
			this.tireTempFrontLeft = tireTempFrontLeft;
			return this;
		}

		public float getTireTempFrontLeft() {
			return this.tireTempFrontLeft;
		}

		public TelemetryData setTireTempFrontRight(float tireTempFrontRight) {
			this.tireTempFrontRight = tireTempFrontRight;
			return this;
		}

		public float getTireTempFrontRight() {
			return this.tireTempFrontRight;
		}

		public TelemetryData setTireTempRearLeft(float tireTempRearLeft) {
			this.tireTempRearLeft = tireTempRearLeft;
			return this;
		}

		public float getTireTempRearLeft() {
			return this.tireTempRearLeft;
		}

		public TelemetryData setTireTempRearRight(float tireTempRearRight) {
			this.tireTempRearRight = tireTempRearRight;
			return this;
		}

		public float getTireTempRearRight() {
			return this.tireTempRearRight;
		}

		public TelemetryData setBoost(float boost) {
			this.boost = boost;
			return this;
		}

		public float getBoost() {
			return this.boost;
		}

		public TelemetryData setFuel(float fuel) {
			this.fuel = fuel;
			return this;
		}

		public float getFuel() {
			return this.fuel;
		}

		public TelemetryData setDistanceTraveled(float distanceTraveled) {
			this.distanceTraveled = distanceTraveled;
			return this;
		}

		public float getDistanceTraveled() {
			return this.distanceTraveled;
		}

		/**
		 * Accepts any float, including 0 or a negative value. Nothing compares it with lastLap or
		 * currentLap.
		 */
		public TelemetryData setBestLap(float bestLap) {
			this.bestLap = bestLap;
			return this;
		}

		public float getBestLap() {
			return this.bestLap;
		}

		public TelemetryData setLastLap(float lastLap) {
			this.lastLap = lastLap;
			return this;
		}

		public float getLastLap() {
			return this.lastLap;
		}

		public TelemetryData setCurrentLap(float currentLap) {
			this.currentLap = currentLap;
			return this;
		}

		public float getCurrentLap() {
			return this.currentLap;
		}

		public TelemetryData setCurrentRaceTime(float currentRaceTime) {
			this.currentRaceTime = currentRaceTime;
			return this;
		}

		public float getCurrentRaceTime() {
			return this.currentRaceTime;
		}

		/**
		 * The only setter for lapNumber, because Lombok generates none for a name that already
		 * exists. Changing its signature therefore changes the class's sole write path for this
		 * field.
		 */
		public TelemetryData setLapNumber(int lapNumber) {
			this.lapNumber = lapNumber;
			return this;
		}

		public int getLapNumber() {
			return this.lapNumber;
		}

		public TelemetryData setRacePosition(int racePosition) {
			this.racePosition = racePosition;
			return this;
		}

		public int getRacePosition() {
			return this.racePosition;
		}

		/**
		 * Hand-written for an unmarked field, with the same effect as for lapNumber: Lombok adds
		 * no setAccel or getAccel, so these are the only accessors.
		 */
		public TelemetryData setAccel(int accel) {
			this.accel = accel;
			return this;
		}

		public int getAccel() {
			return this.accel;
		}

		public TelemetryData setGear(int gear) {
			this.gear = gear;
			return this;
		}

		public int getGear() {
			return this.gear;
		}

		public TelemetryData setSteer(int steer) {
			this.steer = steer;
			return this;
		}

		public int getSteer() {
			return this.steer;
		}

		/**
		 * Chains like the others. The value shows up in toString under the
		 * NormalizedAIBrakeDifference label.
		 */
		public TelemetryData setNormalizedAiBrakeDifference(int normalizedAiBrakeDifference) {
			this.normalizedAiBrakeDifference = normalizedAiBrakeDifference;
			return this;
		}

		public int getNormalizedAiBrakeDifference() {
			return this.normalizedAiBrakeDifference;
		}

		/**
		 * The relative-travel setters store raw floats. Nothing relates them to the normalized or
		 * meters groups set earlier.
		 */
		public TelemetryData setRelativeSuspensionTravelFrontLeft(float relativeSuspensionTravelFrontLeft) {
			this.relativeSuspensionTravelFrontLeft = relativeSuspensionTravelFrontLeft;
			return this;
		}

		public float getRelativeSuspensionTravelFrontLeft() {
			return this.relativeSuspensionTravelFrontLeft;
		}

		public TelemetryData setRelativeSuspensionTravelFrontRight(float relativeSuspensionTravelFrontRight) {
			this.relativeSuspensionTravelFrontRight = relativeSuspensionTravelFrontRight;
			return this;
		}

		public float getRelativeSuspensionTravelFrontRight() {
			return this.relativeSuspensionTravelFrontRight;
		}

		public TelemetryData setRelativeSuspensionTravelRearLeft(float relativeSuspensionTravelRearLeft) {
			this.relativeSuspensionTravelRearLeft = relativeSuspensionTravelRearLeft;
			return this;
		}

		public float getRelativeSuspensionTravelRearLeft() {
			return this.relativeSuspensionTravelRearLeft;
		}

		public TelemetryData setRelativeSuspensionTravelRearRight(float relativeSuspensionTravelRearRight) {
			this.relativeSuspensionTravelRearRight = relativeSuspensionTravelRearRight;
			return this;
		}

		public float getRelativeSuspensionTravelRearRight() {
			return this.relativeSuspensionTravelRearRight;
		}

		/**
		 * The absolute-travel setters likewise store the given float unchanged, with no unit
		 * conversion from the plain meters group.
		 */
		public TelemetryData setAbsoluteSuspensionTravelMetersFrontLeft(float absoluteSuspensionTravelMetersFrontLeft) {
			this.absoluteSuspensionTravelMetersFrontLeft = absoluteSuspensionTravelMetersFrontLeft;
			return this;
		}

		public float getAbsoluteSuspensionTravelMetersFrontLeft() {
			return this.absoluteSuspensionTravelMetersFrontLeft;
		}

		public TelemetryData setAbsoluteSuspensionTravelMetersFrontRight(float absoluteSuspensionTravelMetersFrontRight) {
			this.absoluteSuspensionTravelMetersFrontRight = absoluteSuspensionTravelMetersFrontRight;
			return this;
		}

		public float getAbsoluteSuspensionTravelMetersFrontRight() {
			return this.absoluteSuspensionTravelMetersFrontRight;
		}

		public TelemetryData setAbsoluteSuspensionTravelMetersRearLeft(float absoluteSuspensionTravelMetersRearLeft) {
			this.absoluteSuspensionTravelMetersRearLeft = absoluteSuspensionTravelMetersRearLeft;
			return this;
		}

		public float getAbsoluteSuspensionTravelMetersRearLeft() {
			return this.absoluteSuspensionTravelMetersRearLeft;
		}

		public TelemetryData setAbsoluteSuspensionTravelMetersRearRight(float absoluteSuspensionTravelMetersRearRight) {
			this.absoluteSuspensionTravelMetersRearRight = absoluteSuspensionTravelMetersRearRight;
			return this;
		}

		public float getAbsoluteSuspensionTravelMetersRearRight() {
			return this.absoluteSuspensionTravelMetersRearRight;
		}

		/**
		 * Takes a long so the full millisecond range fits. An int argument widens automatically,
		 * for example setTimestampMs(1500) stores 1500L.
		 */
		public TelemetryData setTimestampMs(long timestampMs) {
			this.timestampMs = timestampMs;
			return this;
		}

		/**
		 * Returns the stored long. toString prints it as a plain integer with no time formatting.
		 */
		public long getTimestampMs() {
			return this.timestampMs;
		}

		// Labels use the capitalized telemetry field names
		@Override
		public String toString() {
			// Built by plain concatenation, in declaration order, through the getters rather than
			// the fields. Floats print through Float.toString, so 7000f appears as 7000.0 and
			// 1.0E7f as 1.0E7. A fresh instance starts ForzaH4Message.TelemetryData(IsRaceOn=0,
			// TimestampMS=0, EngineMaxRpm=0.0, and so on. A field added to the class is missing
			// from this output until a matching entry is appended here.
			return "ForzaH4Message.TelemetryData(IsRaceOn=" + this.getIsRaceOn() + ", TimestampMS=" + this.getTimestampMs()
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
					+ ", NumCylinders=" + this.getNumCylinders() + ", Unknown1=" + this.getUnknown1()
					+ ", Crash1=" + this.getCrash1() + ", Crash2=" + this.getCrash2()
					+ ", PositionX=" + this.getPositionX() + ", PositionY=" + this.getPositionY()
					+ ", PositionZ=" + this.getPositionZ() + ", Speed=" + this.getSpeed()
					+ ", Power=" + this.getPower() + ", Torque=" + this.getTorque()
					+ ", TireTempFrontLeft=" + this.getTireTempFrontLeft() + ", TireTempFrontRight=" + this.getTireTempFrontRight()
					+ ", TireTempRearLeft=" + this.getTireTempRearLeft() + ", TireTempRearRight=" + this.getTireTempRearRight()
					+ ", Boost=" + this.getBoost() + ", Fuel=" + this.getFuel()
					+ ", DistanceTraveled=" + this.getDistanceTraveled() + ", BestLap=" + this.getBestLap()
					+ ", LastLap=" + this.getLastLap() + ", CurrentLap=" + this.getCurrentLap()
					+ ", CurrentRaceTime=" + this.getCurrentRaceTime() + ", LapNumber=" + this.getLapNumber()
					+ ", RacePosition=" + this.getRacePosition() + ", Accel=" + this.getAccel()
					+ ", Brake=" + this.getBrake() + ", Clutch=" + this.getClutch()
					+ ", HandBrake=" + this.getHandBrake() + ", Gear=" + this.getGear() + ", Steer=" + this.getSteer()
					+ ", NormalizedDrivingLine=" + this.getNormalizedDrivingLine()
					+ ", NormalizedAIBrakeDifference=" + this.getNormalizedAiBrakeDifference()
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
