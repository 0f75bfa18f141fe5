/*
 * Holds one game telemetry frame as plain Lombok beans. The outer message gathers one object per
 * packet kind, a second lap packet, the sender's IP address and a spectator car index. Every
 * packet kind carries its own PacketHeader beside per-car arrays or scalar fields. @Data generates
 * getters, setters, equals, hashCode and toString, and the m_ prefix is stripped from accessor
 * names, so m_trackId becomes getTrackId and setTrackId. Two static helpers sort integer session
 * type codes into practice and qualifying ranges, and every class here implements Serializable.
 */
package telemetry;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Setters return this, as in new F12019Message().setSourceIpAddress(ip).setSpectatorCarIndex(0);
 * any packet field never set stays null, so readers must check before dereferencing it.
 */
@Data
@Accessors(chain = true)
public class F12019Message implements Serializable {
    private String sourceIpAddress;
    private int spectatorCarIndex;
    /**
     * Message-level header whose values are not tied to the headers stored inside each packet
     * object.
     */
    private PacketHeader packetBase;
    private PacketMotionData motionData;
    private PacketSessionData sessionData;
    private PacketLapData lapData;
    /**
     * Same type as lapData but a separate slot, so an earlier lap packet can be held next to the
     * current one.
     */
    private PacketLapData prevLapData;
    private PacketEventData eventData;
    private PacketParticipantsData participantsData;
    private PacketCarSetupData carSetupData;
    private PacketCarTelemetryData carTelemetryData;
    private PacketCarStatusData carStatusData;

    /**
     * The extra m prefix lets mPacketFormat, which lacks the underscore, still get getPacketFormat
     * and setPacketFormat, since the letter after m is uppercase.
     */
    @Data
    @Accessors(chain = true, prefix = {"m_", "m"})
    public static class PacketHeader implements Serializable{
       private int mPacketFormat;
       private int m_gameMajorVersion;
       private int m_gameMinorVersion;
       private int m_packetVersion;
       private int m_packetId;
       private long m_sessionUID;
       private float m_sessionTime;
       private long m_frameIdentifier;
       private int m_playerCarIndex;
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class CarMotionData implements Serializable{
        private float	m_worldPositionX;
        private float	m_worldPositionY;
        private float	m_worldPositionZ;
        private float	m_worldVelocityX;
        private float	m_worldVelocityY;
        private float	m_worldVelocityZ;
        private float	m_worldForwardDirX;
        private float	m_worldForwardDirY;
        private float	m_worldForwardDirZ;
        private float	m_worldRightDirX;
        private float	m_worldRightDirY;
        private float	m_worldRightDirZ;
        private float	m_gForceLateral;
        private float	m_gForceLongitudinal;
        private float	m_gForceVertical;
        private float	m_yaw;
        private float	m_pitch;
        private float	m_roll;
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class PacketMotionData implements Serializable{
        /**
         * Package-private fields still get public Lombok accessors; array lengths are whatever the
         * filling code stores, as nothing here fixes or checks them.
         */
        PacketHeader m_header;
        CarMotionData[] m_carMotionData;
        private float[] m_suspensionPosition,
                m_suspensionVelocity,
                m_suspensionAcceleration,
                m_wheelSpeed,
                m_WheelSlip;
        private float m_localVelocityX,
                m_localVelocityY,
                m_localVelocityZ,
                m_angularVelocityX,
                m_angularVelocityY,
                m_angularVelocityZ,
                m_angularAccelerationX,
                m_angularAccelerationY,
                m_angularAccelerationZ,
                m_frontWheelsAngle;
    }

    /**
     * True only for codes 1 through 4, so 4 gives true while 0 and 5 give false; the range does
     * not overlap isQualifyingSession, so no code passes both.
     */
    public static boolean isPracticeSession(int sessionType){
        return sessionType == 1 ||
                sessionType == 2 ||
                sessionType == 3 ||
                sessionType == 4;
    }
    /**
     * Codes 5 through 9 fall through to the shared return true; every other value, including 1 to
     * 4, 0 and negatives, returns false.
     */
    public static boolean isQualifyingSession(int sessionType){
        switch (sessionType){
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

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class PacketSessionData implements Serializable{
        PacketHeader m_header;
        int m_weather;
        int m_trackTemperature;
        int m_airTemperature;
        int m_totalLaps;
        int m_trackLength;
        int m_sessionType;
        int m_trackId;
        int m_formula;
        int m_sessionTimeLeft;
        int m_sessionDuration;
        int m_pitSpeedLimit;
        int m_gamePaused;
        int m_isSpectating;
        int m_spectatorCarIndex;
        int m_sliProNativeSupport;
        /**
         * Count held separately from m_marshalZones; the array's length is not checked against it,
         * so a loop must choose which one bounds it.
         */
        int m_numMarshalZones;
        private MarshalZone[] m_marshalZones;
        int m_safetyCarStatus;
        int m_networkGame;
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class MarshalZone implements Serializable{
        float m_zoneStart;
        int m_zoneFlag;
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class LapData implements Serializable{
        float m_lastLapTime;
        float m_currentLapTime;
        float m_bestLapTime;
        float m_sector1Time;
        float m_sector2Time;
        float m_lapDistance;
        float m_totalDistance;
        float m_safetyCarDelta;
        int m_carPosition;
        int m_currentLapNum;
        int m_pitStatus;
        int m_sector;
        int m_currentLapInvalid;
        int m_penalties;
        int m_gridPosition;
        int m_driverStatus;
        int m_resultStatus;
    }

    /**
     * The generated equals compares the m_lapData array element by element with Arrays.deepEquals,
     * so two packets with equal LapData contents compare equal even when the arrays are distinct
     * objects.
     */
    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class PacketLapData implements Serializable{
        PacketHeader m_header;
        LapData[] m_lapData;
    }

    /**
     * Unlike the other packets this one omits chain = true, so its setters return void and calls
     * such as setHeader(h).setEventDetails(d) do not compile.
     */
    @Data
    @Accessors(prefix = "m_")
    public static class PacketEventData implements Serializable{
        PacketHeader m_header;
        int[] m_eventStringCode;
        /**
         * Since EventDetails is abstract, this field holds either null or an instance of a
         * concrete subclass.
         */
        EventDetails m_eventDetails;
    }

    /**
     * Has no members; it serves only as a common Serializable supertype for the event payload
     * field.
     */
    public static abstract class EventDetails implements Serializable{
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class ParticipantData implements Serializable{
        int m_aiControlled,
                m_driverId,
                m_teamId,
                m_raceNumber,
                m_nationality;
        String m_name;
        int m_yourTelemetry;
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class PacketParticipantsData implements Serializable{
        PacketHeader m_header;
        /**
         * Count kept apart from the m_participants array, whose length is not checked against it.
         */
        int m_numActiveCars;
        ParticipantData[] m_participants;
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class CarSetupData implements Serializable{
        int m_frontWing,
                m_rearWing,
                m_onThrottle,
                m_offThrottle;
        float m_frontCamber,
        m_rearCamber,
        m_frontToe,
        m_rearToe;
        int m_frontSuspension,
                m_rearSuspension,
                m_frontAntiRollBar,
                m_rearAntiRollBar,
                m_frontSuspensionHeight,
                m_rearSuspensionHeight,
                m_brakePressure,
                m_brakeBias;
        float m_frontTyrePressure,
        m_rearTyrePressure;
        int m_ballast;
        float m_fuelLoad;
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class PacketCarSetupData implements Serializable{
        PacketHeader m_header;
        CarSetupData[] m_carSetups;
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class CarTelemetryData implements Serializable{
        int m_speed;
        float m_throttle,
        m_steer,
        m_brake;
        int m_clutch,
        m_gear,
        m_engineRPM,
        m_drs,
        m_revLightsPercent;
        int[] m_brakesTemperature,
        m_tyresSurfaceTemperature,
        m_tyresInnerTemperature;
        int m_engineTemperature;
        float[] m_tyresPressure;
        int[] m_surfaceType;
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class PacketCarTelemetryData implements Serializable{
        PacketHeader m_header;
        CarTelemetryData[] m_carTelemetryData;
        /**
         * A single int for the whole packet, stored beside the per-car telemetry array and not per
         * car.
         */
        int m_buttonStatus;
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class CarStatusData implements Serializable{
        int m_tractionControl,
        m_antiLockBrakes,
        m_fuelMix,
        m_frontBrakeBias,
        m_pitLimiterStatus;
        float  m_fuelInTank,
        m_fuelCapacity,
        m_fuelRemainingLap;
        int m_maxRPM,
        m_idleRPM,
        m_maxGears,
        m_drsAllowed;
        /**
         * Per-wheel values are held in int arrays whose lengths are set by whatever code fills
         * them.
         */
        int[] m_tyresWear;
        int m_tyreCompound,
        m_tyreVisualCompound;
        int[] m_tyresDamage;

        int m_frontLeftWingDamage,
        m_frontRightWingDamage,
        m_rearWingDamage,
        m_engineDamage,
        m_gearBoxDamage,
        m_vehicleFiaFlags;
        float m_ersStoreEnergy;
        int m_ersDeployMode;
        float m_ersHarvestedThisLapMGUK,
                m_ersHarvestedThisLapMGUH,
                m_ersDeployedThisLap;
    }

    @Data
    @Accessors(chain = true, prefix = "m_")
    public static class PacketCarStatusData implements Serializable{
        PacketHeader m_header;
        CarStatusData[] m_carStatusData;
    }
}
