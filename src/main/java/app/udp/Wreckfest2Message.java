/*
 * Holds one telemetry message as plain mutable value objects: a source address string plus up to
 * eight optional sections, each a nested class. The per-participant classes (leaderboard, timing,
 * sectors, motion, info, damage) appear once inside PacketMain and as arrays in the separate
 * section classes. Nothing here fills, parses or checks any field, so every reference may be null
 * until a caller sets it. Lombok generates all accessors, equals, hashCode and toString.
 */
package app.udp;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return the same object, so a message can be built in one
 * expression, for example new
 * Wreckfest2Message().setSourceIpAddress(addr).setPacketHeader(header); equals and hashCode are
 * generated over every field declared below.
 */
@Data
@Accessors(chain = true)
public class Wreckfest2Message {
    /**
     * Kept as text; no parsing or format check happens here, so any string or null is accepted.
     */
    private String sourceIpAddress;
    /**
     * The section fields are independent references: a message can carry any subset of them, and
     * unset ones stay null.
     */
    private PacketHeader packetHeader;
    private PacketMain packetMain;
    private PacketParticipantsLeaderboard packetLeaderboard;
    private PacketParticipantsTiming packetTiming;
    private PacketParticipantsTimingSectors packetTimingSectors;
    private PacketParticipantsMotion packetMotion;
    private PacketParticipantsInfo packetInfo;
    private PacketParticipantsDamage packetDamage;


    /**
     * Nothing in this class links packetType to which section of the enclosing message is
     * populated; keeping that pairing consistent is up to the code that fills the message.
     */
    @Data
    @Accessors(chain = true)
    public static class PacketHeader implements Serializable {
        private int packetType;
        private int statusFlags;
        private int sessionTimeMs;
        private int raceTimeMs;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketMain implements Serializable {
        private int marshalFlagsPlayer;
        /**
         * The single-participant classes are reused here as lone objects rather than arrays, so
         * one participant's data has the same shape as an entry in the array-based sections below.
         */
        private ParticipantLeaderboard participantLeaderboard;
        private ParticipantTiming participantTiming;
        private ParticipantTimingSectors participantTimingSectors;
        private ParticipantInfo participantInfo;
        private ParticipantDamage participantDamage;
        private CarFull carFull;
        private Session session;
        private int playerStatusFlags;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketParticipantsLeaderboard implements Serializable {
        /**
         * Each array section pairs an int with an array, but nothing ties the int to the array's
         * length or contents, and a null or empty array is accepted. Lombok's equals compares
         * arrays element by element, and the getter and setter hand over the same array reference.
         */
        private int participantVisibility;
        private ParticipantLeaderboard[] participantLeaderboard;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketParticipantsTiming implements Serializable {
        private int participantVisibility;
        private ParticipantTiming[] participantTiming;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketParticipantsTimingSectors implements Serializable {
        private int participantVisibility;
        private ParticipantTimingSectors[] participantTimingSectors;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketParticipantsMotion implements Serializable {
        private int participantVisibility;
        private ParticipantMotion[] participantMotions;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketParticipantsInfo implements Serializable {
        private int participantVisibility;
        private ParticipantInfo[] participantInfos;
    }

    @Data
    @Accessors(chain = true)
    public static class PacketParticipantsDamage implements Serializable {
        private int participantVisibility;
        private ParticipantDamage[] participantsDamage;
    }

    @Data
    @Accessors(chain = true)
    public static class Session implements Serializable {
        private String trackId;
        private String trackName;
        private float trackLength;
        private int laps;
        private int eventLength;
        private int gridSize;
        private int gridSizeRemaining;
        private int sectorCount;
        /**
         * Only two fraction fields exist whatever sectorCount holds; nothing here checks
         * sectorCount against them.
         */
        private float sectorFract1;
        private float sectorFract2;
        private int gameMode;
        private int damageMode;
        private int status;
    }


    @Data
    @Accessors(chain = true)
    public static class Tire implements Serializable {
        private float rps;
        private float camber;
        private float slipRatio;
        private float slipAngle;
        private float radiusUnloaded;
        private float loadVertical;
        private float forceLat;
        private float forceLong;
        private float temperatureInner;
        private float temperatureTread;
        private float suspensionVelocity;
        private float suspensionDisplacement;
        private float suspensionDispNorm;
        private float positionVertical;
        private int surfaceType;
    }

    @Data
    @Accessors(chain = true)
    public static class CarFull implements Serializable {

        private int assistFlags;
        private int assistGearbox;
        private int assistLevelAbs;
        private int assistLevelTcs;
        private int assistLevelEsc;

        /**
         * Unlike the scalar wheelBase, trackWidth and cornerWeights are arrays with no enforced
         * length, so readers must check bounds before indexing.
         */
        private float[] trackWidth;
        private float wheelBase;
        private int steeringWheelLockToLock;
        private float steeringLock;
        private float[] cornerWeights;

        private int drivelineType;
        private int gear;
        private int gearMax;
        private float speedMs;
        private int engineFlags;
        private int rpm;
        private int rpmMax;
        private int rpmRedline;
        private int rpmIdle;
        private float torque;
        private float power;
        private float tempBlock;
        private float tempWater;
        private float pressureManifold;
        private float pressureOil;

        private float throttle;
        private float brake;
        private float clutch;
        private float handbrake;
        private float steering;

        /**
         * These position, quaternion and extents fields repeat ParticipantMotion's fields with the
         * same names and types (floats for position and orientation, ints for extents).
         */
        private float positionX;
        private float positionY;
        private float positionZ;
        private float orientationQuaternionX;
        private float orientationQuaternionY;
        private float orientationQuaternionZ;
        private float orientationQuaternionW;
        private int extentsX;
        private int extentsY;
        private int extentsZ;
        private float velocityLocalX;
        private float velocityLocalY;
        private float velocityLocalZ;
        private float angularVelocityX;
        private float angularVelocityY;
        private float angularVelocityZ;
        private float accelerationLocalX;
        private float accelerationLocalY;
        private float accelerationLocalZ;
        private Tire[] tires;
    }

    @Data
    @Accessors
    public static class ParticipantDamage implements Serializable {
    }

    @Data
    @Accessors(chain = true)
    public static class ParticipantMotion implements Serializable {
        private float positionX;
        private float positionY;
        private float positionZ;
        private float orientationQuaternionX;
        private float orientationQuaternionY;
        private float orientationQuaternionZ;
        private float orientationQuaternionW;
        private int extentsX;
        private int extentsY;
        private int extentsZ;
        private float velocityMagnitude;
    }

    @Data
    @Accessors(chain = true)
    public static class ParticipantInfo implements Serializable {
        private String carId;
        private String carName;
        private String playerName;
        private int participantIndex;
        private int lastNormalTrackStatusTime;
        private int lastCollisionTime;
        private int lastResetTime;
    }

    @Data
    @Accessors(chain = true)
    public static class ParticipantTimingSectors implements Serializable {
        /**
         * Holds two sectors each for the current, last and best lap, but three best-sector values;
         * no field is derived from another here.
         */
        private long sectorTimeCurrentLap1;
        private long sectorTimeCurrentLap2;
        private long sectorTimeLastLap1;
        private long sectorTimeLastLap2;
        private long sectorTimeBestLap1;
        private long sectorTimeBestLap2;
        private long sectorTimeBest1;
        private long sectorTimeBest2;
        private long sectorTimeBest3;
    }

    @Data
    @Accessors(chain = true)
    public static class ParticipantTiming implements Serializable {
        /**
         * Lap times are longs while lapBest and the deltas are ints; no conversion or range check
         * happens here, and lapProgress is an unbounded float.
         */
        private long lapTimeCurrent;
        private long lapTimePenaltyCurrent;
        private long lapTimeLast;
        private long lapTimeBest;
        private int lapBest;
        private int deltaAhead;
        private int deltaBehind;
        private float lapProgress;
    }

    @Data
    @Accessors(chain = true)
    public static class ParticipantLeaderboard implements Serializable {
        /**
         * Plain counters with no bounds: nothing here keeps position within the grid size or
         * health within any range.
         */
        private int status;
        private int trackStatus;
        private int lapCurrent;
        private int position;
        private int health;
        private int wrecks;
        private int frags;
        private int assists;
        private int score;
        private int points;
        private int deltaLeaderMs;
    }
}
