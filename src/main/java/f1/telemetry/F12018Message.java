package f1.telemetry;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Every nested type is Serializable as well, and any new field type must be too, or writing a
 * message throws NotSerializableException. No class here declares serialVersionUID, so the JVM
 * derives one from each class's shape, and adding or removing a field stops previously serialized
 * messages from reading back. Setters return this, so calls can be chained.
 */
@Data
@Accessors(chain = true, prefix = {"m_", "m", ""})
public class F12018Message implements Serializable {
    private String sourceIpAddress;
    private PacketHeader packetHeader;
    private PacketMotionData motionData;
    private PacketSessionData sessionData;
    private PacketLapData lapData;
    private PacketLapData prevLapData;
    private PacketEventData eventData;
    private PacketParticipantsData participantsData;
    private PacketCarSetupData carSetupData;
    private PacketCarTelemetryData carTelemetryData;
    private PacketCarStatusData carStatusData;

    /**
     * Ids 1 to 4 count as session data. 0, negative ids and anything above 4 return false. This
     * range does not overlap the 5 to 9 of isTelemetryDataId, so no id passes both checks.
     */
    public static boolean isSessionDataId( int id ) {
        return id == 1 || id == 2 || id == 3 || id == 4;
    }

    /**
     * Ids 5 to 9 fall through to true. Every other id, including 0 and 1 to 4, reaches the final
     * return false.
     */
    public static boolean isTelemetryDataId( int id ) {
        switch( id ) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
        }
        return false;
    }

    /**
     * There is no car index field. A car is identified only by its position in the enclosing
     * m_carMotionData array.
     */
    @Data
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class CarMotionData implements Serializable {
        private float m_worldPositionX; // World space X position
        private float m_worldPositionY; // World space Y position
        private float m_worldPositionZ; // World space Z position
        private float m_worldVelocityX; // Velocity in world space X
        private float m_worldVelocityY; // Velocity in world space Y
        private float m_worldVelocityZ; // Velocity in world space Z
        private float m_worldForwardDirX; // World space forward X direction (normalised)
        private float m_worldForwardDirY; // World space forward Y direction (normalised)
        private float m_worldForwardDirZ; // World space forward Z direction (normalised)
        private float m_worldRightDirX; // World space right X direction (normalised)
        private float m_worldRightDirY; // World space right Y direction (normalised)
        private float m_worldRightDirZ; // World space right Z direction (normalised)
        private float m_gForceLateral; // Lateral G-Force component
        private float m_gForceLongitudinal; // Longitudinal G-Force component
        private float m_gForceVertical; // Vertical G-Force component
        /**
         * Multiply by 180 / pi for degrees, e.g. 1.5708 rad is about 90 degrees.
         */
        private float m_yaw; // Yaw angle in radians
        private float m_pitch; // Pitch angle in radians
        private float m_roll; // Roll angle in radians
    }

    /**
     * Lombok's generated equals and hashCode compare array fields by content, so two packets
     * holding separate but equal arrays are equal.
     */
    @Data
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    @EqualsAndHashCode(callSuper = false)
    public static class PacketMotionData implements Serializable {
        PacketHeader m_header; // Header
        CarMotionData[] m_carMotionData; // Data for all cars on track

        private float[] m_suspensionPosition; // All wheel arrays have the following order: RL, RR, FL, FR
        private float[] m_suspensionVelocity;
        private float[] m_suspensionAcceleration;
        private float[] m_wheelSpeed; // Speed of each wheel
        private float[] m_WheelSlip; // Slip ratio for each wheel
        private float m_localVelocityX; // Velocity in local space
        private float m_localVelocityY; // Velocity in local space
        private float m_localVelocityZ; // Velocity in local space
        private float m_angularVelocityX; // Angular velocity x-component
        private float m_angularVelocityY; // Angular velocity y-component
        private float m_angularVelocityZ; // Angular velocity z-component
        private float m_angularAccelerationX; // Angular acceleration x-component
        private float m_angularAccelerationY; // Angular acceleration y-component
        private float m_angularAccelerationZ; // Angular acceleration z-component
        private float m_frontWheelsAngle; // Current front wheels angle in radians
    }

    @Data
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class MarshalZone implements Serializable {
        /**
         * To get metres, multiply by the session's m_trackLength. For example, 0.25 on a 5000 m
         * track starts the zone at 1250 m.
         */
        float m_zoneStart; // Fraction (0..1) of way through the lap the marshal zone starts
        int m_zoneFlag; // -1 = invalid/unknown, 0 = none, 1 = green, 2 = blue, 3 = yellow, 4 = red
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class PacketSessionData implements Serializable {
        PacketHeader m_header; // Header

        int m_weather; // Weather - 0 = clear, 1 = light cloud, 2 = overcast, 3 = light rain, 4 = heavy rain, 5 = storm
        int m_trackTemperature; // Track temp. in degrees celsius
        int m_airTemperature; // Air temp. in degrees celsius
        int m_totalLaps; // Total number of laps in this race
        int m_trackLength; // Track length in metres
        int m_sessionType; // 0 = unknown, 1 = P1, 2 = P2, 3 = P3, 4 = Short P
        int m_trackId; // -1 for unknown
        int m_era; // Era, 0 = modern, 1 = classic
        int m_sessionTimeLeft; // Time left in session in seconds
        int m_sessionDuration; // Session duration in seconds
        int m_pitSpeedLimit; // Pit speed limit in kilometres per hour
        int m_gamePaused; // Whether the game is paused
        int m_isSpectating; // Whether the player is spectating
        int m_spectatorCarIndex; // Index of the car being spectated
        int m_sliProNativeSupport; // SLI Pro support, 0 = inactive, 1 = active
        /**
         * The count is stored apart from m_marshalZones, and nothing in this class keeps the two
         * in step. Only the array's own length bounds a loop over the zones.
         */
        int m_numMarshalZones; // Number of marshal zones to follow
        private MarshalZone[] m_marshalZones; // List of marshal zones
        int m_safetyCarStatus; // 0 = no safety car, 1 = full safety car, 2 = virtual safety car
        int m_networkGame; // 0 = offline, 1 = online

        public MarshalZone[] getCars() {
            return m_marshalZones;
        }
    }

    @Data
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class CarSetupData implements Serializable {
        int m_frontWing; // Front wing aero
        int m_rearWing; // Rear wing aero
        int m_onThrottle; // Differential adjustment on throttle (percentage)
        int m_offThrottle; // Differential adjustment off throttle (percentage)
        float m_frontCamber; // Front camber angle (suspension geometry)
        float m_rearCamber; // Rear camber angle (suspension geometry)
        float m_frontToe; // Front toe angle (suspension geometry)
        float m_rearToe; // Rear toe angle (suspension geometry)
        int m_frontSuspension; // Front suspension
        int m_rearSuspension; // Rear suspension
        int m_frontAntiRollBar; // Front anti-roll bar
        int m_rearAntiRollBar; // Rear anti-roll bar
        int m_frontSuspensionHeight; // Front ride height
        int m_rearSuspensionHeight; // Rear ride height
        int m_brakePressure; // Brake pressure (percentage)
        int m_brakeBias; // Brake bias (percentage)
        float m_frontTyrePressure; // Front tyre pressure (PSI)
        float m_rearTyrePressure; // Rear tyre pressure (PSI)
        int m_ballast; // Ballast
        float m_fuelLoad; // Fuel load
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class PacketParticipantsData implements Serializable {
        PacketHeader m_header; // Header
        /**
         * As with marshal zones, m_numCars is set independently of m_participants, and nothing
         * here checks one against the other.
         */
        int m_numCars; // Number of cars in the session
        ParticipantData[] m_participants;

        public ParticipantData[] getCars() {
            return m_participants;
        }
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class PacketEventData implements Serializable {
        PacketHeader m_header; // Header
        int[] m_eventStringCode; // Event string code

        public int[] getCars() {
            return m_eventStringCode;
        }
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class PacketCarSetupData implements Serializable {
        PacketHeader m_header;
        CarSetupData[] m_carSetups;

        public CarSetupData[] getCars() {
            return m_carSetups;
        }
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class PacketCarStatusData implements Serializable {
        PacketHeader m_header;
        CarStatusData[] m_carStatusData;

        public CarStatusData[] getCars() {
            return m_carStatusData;
        }
    }

    @Data
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class CarStatusData implements Serializable {
        int m_tractionControl; // 0 (off) - 2 (high)
        int m_antiLockBrakes; // 0 (off) - 1 (on)
        int m_fuelMix; // Fuel mix - 0 = lean, 1 = standard, 2 = rich, 3 = max
        int m_frontBrakeBias; // Front brake bias (percentage)
        int m_pitLimiterStatus; // Pit limiter status - 0 = off, 1 = on
        float m_fuelInTank; // Current fuel mass
        float m_fuelCapacity; // Fuel capacity
        int m_maxRPM; // Cars max RPM, point of rev limiter
        int m_idleRPM; // Cars idle RPM
        int m_maxGears; // Maximum number of gears
        int m_drsAllowed; // 0 = not allowed, 1 = allowed, -1 = unknown
        int[] m_tyresWear; // Tyre wear percentage
        int m_tyreCompound;
        int[] m_tyresDamage; // Tyre damage (percentage)
        int m_frontLeftWingDamage; // Front left wing damage (percentage)
        int m_frontRightWingDamage; // Front right wing damage (percentage)
        int m_rearWingDamage; // Rear wing damage (percentage)
        int m_engineDamage; // Engine damage (percentage)
        int m_gearBoxDamage; // Gear box damage (percentage)
        int m_exhaustDamage; // Exhaust damage (percentage)
        int m_vehicleFiaFlags; // -1 = invalid/unknown, 0 = none, 1 = green, 2 = blue, 3 = yellow, 4 = red
        float m_ersStoreEnergy; // ERS energy store in Joules
        int m_ersDeployMode; // ERS deployment mode, 0 = none, 1 = low, 2 = medium
        // 3 = high, 4 = overtake, 5 = hotlap
        float m_ersHarvestedThisLapMGUK; // ERS energy harvested this lap by MGU-K
        float m_ersHarvestedThisLapMGUH; // ERS energy harvested this lap by MGU-H
        float m_ersDeployedThisLap; // ERS energy deployed this lap
    }

    @Data
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class ParticipantData implements Serializable {
        int m_aiControlled; // Whether the vehicle is AI (1) or Human (0) controlled
        int m_driverId; // Driver id
        int m_teamId; // Team id
        int m_raceNumber; // Race number of the car
        int m_nationality; // Nationality of the driver

        String m_name; // Name of participant
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class PacketCarTelemetryData implements Serializable {
        PacketHeader m_header;
        CarTelemetryData[] m_carTelemetryData;
        /**
         * Several bits can be set at once. Test a single button with a mask rather than comparing
         * the whole value.
         */
        int m_buttonStatus; // Bit flags specifying which buttons are being pressed

        public CarTelemetryData[] getCars() {
            return m_carTelemetryData;
        }
    }

    @Data
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class CarTelemetryData implements Serializable {
        int m_speed; // Speed of car in kilometres per hour
        int m_throttle; // Amount of throttle applied (0 to 100)
        int m_steer; // Steering (-100 (full lock left) to 100 (full lock right))
        int m_brake; // Amount of brake applied (0 to 100)
        int m_clutch; // Amount of clutch applied (0 to 100)
        int m_gear; // Gear selected (1-8, N=0, R=-1)
        int m_engineRPM; // Engine RPM
        int m_drs; // 0 = off, 1 = on
        int m_revLightsPercent; // Rev lights indicator (percentage)
        int[] m_brakesTemperature; // Brakes temperature (celsius)
        int[] m_tyresSurfaceTemperature; // Tyres surface temperature (celsius)
        int[] m_tyresInnerTemperature; // Tyres inner temperature (celsius)
        int m_engineTemperature; // Engine temperature (celsius)
        float[] m_tyresPressure; // Tyres pressure (PSI)
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class PacketLapData implements Serializable {
        PacketHeader m_header;
        LapData[] m_lapData;

        public LapData[] getCars() {
            return m_lapData;
        }
    }

    @Data
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class LapData implements Serializable {
        /**
         * A value of 83.456 is shown on a lap clock as 1:23.456.
         */
        float m_lastLapTime; // Last lap time in seconds
        float m_currentLapTime; // Current time around the lap in seconds
        float m_bestLapTime; // Best lap time of the session
        float m_sector1Time; // Sector 1 time
        float m_sector2Time; // Sector 2 time
        float m_lapDistance; // Distance vehicle is around current lap in metres
        float m_totalDistance; // Total distance travelled in session in metres
        float m_safetyCarDelta; // Delta in seconds for safety car

        int m_carPosition; // Car race position
        int m_currentLapNum; // Current lap number
        int m_pitStatus; // 0 = none, 1 = pitting, 2 = in pit area
        int m_sector; // 0 = sector1, 1 = sector2, 2 = sector3
        int m_currentLapInvalid; // Current lap invalid - 0 = valid, 1 = invalid
        int m_penalties; // Accumulated time penalties in seconds to be added
        int m_gridPosition; // Grid position the vehicle started the race in
        int m_driverStatus; // Status of driver - 0 = in garage, 1 = flying lap
        // 2 = in lap, 3 = out lap, 4 = on track
        int m_resultStatus; // Result status - 0 = invalid, 1 = inactive, 2 = active
        // 3 = finished, 4 = disqualified, 5 = not classified
        // 6 = retired
    }

    /**
     * Lombok builds accessor names from field names, so renaming any field here, such as
     * mPacketFormat, also renames its generated getter and setter.
     */
    @Data
    @Accessors(chain = true, prefix = {"m_", "m", ""})
    public static class PacketHeader implements Serializable {
        private int mPacketFormat; // Packet format
        private int m_packetVersion; // Version of this packet type
        private int m_packetId; // Identifier for the packet type
        private long m_sessionUID; // Unique identifier for the session
        private float m_sessionTime; // Session timestamp
        private long m_frameIdentifier; // Identifier for the frame the data was retrieved on
        private int m_playerCarIndex; // Index of player's car in the array
    }
}
