/*
 * Holds one telemetry frame's decoded sections: a header, a source address, a track id and one
 * nullable reference per packet section, each a nested static class. The per-car sections expose
 * their arrays through a getCars accessor, so callers index any section by car the same way.
 * Lombok's @Data generates accessors, equals, hashCode and toString over all fields, and
 * @Accessors(chain = true) makes each setter return this, so setters can be chained. Every nested
 * class is Serializable too, so a whole message can be serialized.
 */
package f1.telemetry;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * The 2019 packet format, filled part by part by F12019PacketParser: each packet id overwrites only its
 * own section, so one message holds the latest of every section. Arrays hold 20 cars.
 */
@Data
@Accessors(chain = true)
public class F1Message implements Serializable {
    public String sourceIpAddress;
    /** 255 when the session has no length or duration yet. */
    public int trackId;
    public PacketHeader packetHeader;
    /**
     * Each section reference stays null until something assigns it, so readers must check for null
     * first, as getSpectatorCarIndex does for sessionData.
     */
    public PacketMotionData motionData;
    public PacketSessionData sessionData;
    public PacketLapData lapData;
    /**
     * A second lap section kept beside lapData. Nothing in this class copies between the two, so
     * whoever assigns it decides which snapshot it holds.
     */
    public PacketLapData previousLapData;
    public PacketEventData eventData;
    public PacketParticipantsData participantsData;
    public PacketCarSetupData carSetupData;
    public PacketCarTelemetryData carTelemetryData;
    public PacketCarStatusData carStatusData;

    /**
     * An alias of the Lombok getter getPacketHeader, so both names return the same header
     * reference.
     */
    public PacketHeader getHeader() {
        return packetHeader;
    }

    /** The spectated car from the session packet, 255 while there is none. */
    public int getSpectatorCarIndex() {
        // A missing session section gives the same 255 as "no spectated car", so callers cannot
        // tell the two apart. The field is read as stored, so it only reflects isSpectating once
        // PacketSessionData.update has run.
        return sessionData == null ? 255 : sessionData.spectatorCarIndex;
    }

    /**
     * Chains like the Lombok setters and writes the same field as setPacketHeader.
     */
    public F1Message setHeader(PacketHeader header) {
        packetHeader = header;
        return this;
    }

    /** Session types 1..4 (P1, P2, P3, short practice). */
    public static boolean isPracticeSession(int sessionType) {
        // Both ends are inclusive: 1 and 4 give true, 0 and 5 give false. The method is static, so
        // a raw sessionType can be tested without a message.
        return sessionType >= 1 && sessionType <= 4;
    }

    /** Session types 5..9 (Q1, Q2, Q3, short and one-shot qualifying). */
    public static boolean isQualifyingSession(int sessionType) {
        // Both ends are inclusive: 5 and 9 give true, 4 and 10 give false. Practice and qualifying
        // therefore never overlap.
        return sessionType >= 5 && sessionType <= 9;
    }

    /** 23 bytes on the wire. */
    @Data
    @Accessors(chain = true)
    public static class PacketHeader implements Serializable {
        public int packetFormat;
        public int gameMajorVersion;
        public int gameMinorVersion;
        public int packetVersion;
        public int packetId;
        public long sessionUid;
        public float sessionTime;
        public long frameIdentifier;
        /**
         * An index into the per-car arrays that the getCars accessors return.
         */
        public int playerCarIndex;
    }

    /** 60 bytes per car. */
    @Data
    @Accessors(chain = true)
    public static class CarMotionData implements Serializable {
        public float worldPositionX, worldPositionY, worldPositionZ;
        public float worldVelocityX, worldVelocityY, worldVelocityZ;
        public float worldForwardDirX, worldForwardDirY, worldForwardDirZ;
        public float worldRightDirX, worldRightDirY, worldRightDirZ;
        public float gForceLateral, gForceLongitudinal, gForceVertical;
        public float yaw, pitch, roll;
    }

    /** 20 cars, then the player's wheel arrays (rear left, rear right, front left, front right). */
    @Data
    @Accessors(chain = true)
    public static class PacketMotionData implements Serializable {
        /**
         * Indexed by car, in the same order as the other sections' per-car arrays.
         */
        public CarMotionData[] carMotionData;
        public float[] suspensionPosition, suspensionVelocity, suspensionAcceleration, wheelSpeed, wheelSlip;
        public float localVelocityX, localVelocityY, localVelocityZ;
        public float angularVelocityX, angularVelocityY, angularVelocityZ;
        public float angularAccelerationX, angularAccelerationY, angularAccelerationZ;
        public float frontWheelsAngle;

        /**
         * Returns the array itself, not a copy, so a caller's writes show up in this message.
         */
        public float[] getWheelSpeeds() {
            return wheelSpeed;
        }

        /**
         * Gives the motion section the getCars name that the other per-car sections use.
         */
        public CarMotionData[] getCars() {
            return carMotionData;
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
    public static class PacketSessionData implements Serializable {
        public int weather, trackTemperature, airTemperature, totalLaps, trackLength;
        public int sessionType, trackId, formula, sessionTimeLeft, sessionDuration;
        public int pitSpeedLimit, gamePaused, isSpectating, spectatorCarIndex, sliProNativeSupport;
        public int numMarshalZones;
        public MarshalZone[] marshalZones;
        public int safetyCarStatus, networkGame;

        /** The formula (0 modern, 1 classic, 2 F2, 3 generic) selects the tyre compound table. */
        public int getEra() {
            // Returns formula unchanged; Lombok's getFormula still exists alongside it.
            return formula;
        }

        /**
         * Returns the marshal zone array under the shared getCars name, even though its entries
         * are zones rather than cars. Nothing here ties the array length to numMarshalZones.
         */
        public MarshalZone[] getCars() {
            return marshalZones;
        }

        /** A spectator index counts only while spectating; otherwise it becomes 255. */
        public void update() {
            // Call this once both isSpectating and spectatorCarIndex are filled in. For example,
            // isSpectating 0 with index 5 becomes 255, while any non-zero isSpectating leaves the
            // index unchanged. Calling it before the fields are filled leaves a stale index.
            if (isSpectating == 0) spectatorCarIndex = 255;
        }
    }

    /** 41 bytes per car. */
    @Data
    @Accessors(chain = true)
    public static class LapData implements Serializable {
        public float lastLapTime, currentLapTime, bestLapTime, sector1Time, sector2Time;
        public float lapDistance, totalDistance, safetyCarDelta;
        public int carPosition, currentLapNum, pitStatus, sector, currentLapInvalid, penalties;
        public int gridPosition, driverStatus, resultStatus;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketLapData implements Serializable {
        public LapData[] lapData;

        public LapData[] getCars() {
            return lapData;
        }
    }

    /** The 2019 parser keeps no event details. */
    @Data
    @Accessors(chain = true)
    public static class PacketEventData implements Serializable {
        public String eventStringCode;
    }

    @Data
    @Accessors(chain = true)
    public static class ParticipantData implements Serializable {
        public int aiControlled, driverId, teamId, raceNumber, nationality;
        public String name;
        public int yourTelemetry;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketParticipantsData implements Serializable {
        /**
         * Kept separately from participants, so the array length and the active count can differ.
         */
        public int numActiveCars;
        public ParticipantData[] participants;

        public ParticipantData[] getCars() {
            return participants;
        }
    }

    /** 41 bytes per car. */
    @Data
    @Accessors(chain = true)
    public static class CarSetupData implements Serializable {
        public int frontWing, rearWing, onThrottle, offThrottle;
        public float frontCamber, rearCamber, frontToe, rearToe;
        public int frontSuspension, rearSuspension, frontAntiRollBar, rearAntiRollBar;
        public int frontSuspensionHeight, rearSuspensionHeight, brakePressure, brakeBias;
        public float frontTyrePressure, rearTyrePressure;
        public int ballast;
        public float fuelLoad;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketCarSetupData implements Serializable {
        public CarSetupData[] carSetups;

        public CarSetupData[] getCars() {
            return carSetups;
        }
    }

    /** 66 bytes per car. */
    @Data
    @Accessors(chain = true)
    public static class CarTelemetryData implements Serializable {
        public int speed;
        public float throttle, steer, brake;
        public int clutch, gear, engineRPM, drs, revLightsPercent;
        public int[] brakesTemperature, tyresSurfaceTemperature, tyresInnerTemperature;
        public int engineTemperature;
        /**
         * Pressures are floats, while the temperature arrays above are ints.
         */
        public float[] tyresPressure;
        public int[] surfaceType;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketCarTelemetryData implements Serializable {
        public CarTelemetryData[] carTelemetry;
        public int buttonStatus;

        /** The wire value is an unsigned 32-bit mask; only the low bits carry buttons. */
        public PacketCarTelemetryData setButtonStatus(long value) {
            // The narrowing cast keeps the low 32 bits, so 0x80000000 becomes Integer.MIN_VALUE.
            // Because this one-argument setter exists, Lombok generates no int setter of the same
            // name, and int arguments widen to long.
            buttonStatus = (int) value;
            return this;
        }

        public CarTelemetryData[] getCars() {
            return carTelemetry;
        }
    }

    /** 56 bytes per car (2019), 58 with the 2020 additions. */
    @Data
    @Accessors(chain = true)
    public static class CarStatusData implements Serializable {
        public int tractionControl, antiLockBrakes, fuelMix, frontBrakeBias, pitLimiterStatus;
        public float fuelInTank, fuelCapacity, fuelRemainingLap;
        public int maxRPM, idleRPM, maxGears, drsAllowed;
        public int[] tyresWear;
        public int tyreCompound, tyreVisualCompound;
        public int[] tyresDamage;
        public int frontLeftWingDamage, frontRightWingDamage, rearWingDamage, engineDamage, gearBoxDamage;
        public int vehicleFiaFlags;
        public float ersStoreEnergy;
        public int ersDeployMode;
        public float ersHarvestedThisLapMGUK, ersHarvestedThisLapMGUH, ersDeployedThisLap;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketCarStatusData implements Serializable {
        public CarStatusData[] carStatuses;

        /**
         * Same getCars pattern as the other per-car sections. The compound fields here are read
         * against the table that sessionData's formula selects.
         */
        public CarStatusData[] getCars() {
            return carStatuses;
        }
    }
}
