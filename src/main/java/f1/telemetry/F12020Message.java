/*
 * Represents one decoded telemetry message as a mutable, serializable bean. F12020Message holds a
 * source IP string, two int counters, a top-level PacketHeader and one slot per packet kind. Each
 * packet class pairs its own PacketHeader with an array of per-car or per-player records. Every
 * setter stores its argument by reference and returns the receiver, so objects are built by
 * chained calls. equals, hashCode and toString in each concrete class work field by field and
 * descend into headers and arrays. Two static helpers test whether an int falls in 1..4 or in
 * 5..9.
 */
package f1.telemetry;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Top-level record for one message. Each packet slot starts as null and stays null until its
 * setter is called, so a reader must null-check the slot for the packet it expects before it
 * descends into it. The class is Serializable and declares no serialVersionUID, so the JVM derives
 * one from the class shape. Adding, removing or retyping members therefore makes instances
 * serialized earlier fail to deserialize. The nested classes are static, so serializing one of
 * them never pulls in an outer instance.
 */
public class F12020Message implements Serializable {

    /**
     * Sender address text, stored exactly as passed to setSourceIpAddress. It may be null. In that
     * case equals matches it only against another null, and hashCode folds in the fixed value 43
     * instead of a string hash.
     */
    private String sourceIpAddress;
    /**
     * Plain counter with no bounds check; it defaults to 0. equals compares it before any object
     * field, so two messages that differ here are rejected without walking any packet.
     */
    private int updateCountWeatherForecast;
    /**
     * Message-level spectator index. PacketSessionData has its own spectatorCarIndex, and no code
     * in this class copies one into the other, so the two can disagree unless the caller keeps
     * them in step.
     */
    private int spectatorCarIndex;

    /**
     * Header held at message level, separate from the header field inside each packet object.
     * Setting this one neither updates nor checks the nested headers, and equals compares it on
     * its own.
     */
    private PacketHeader packetBase;
    /**
     * One slot per packet kind. Each takes part in equals, hashCode and toString whether it is set
     * or not: a null slot hashes as 43 and prints as the text null.
     */
    private PacketMotionData motionData;
    private PacketSessionData sessionData;
    /**
     * lapData and prevLapData share one type. Nothing here moves the current lap packet into
     * prevLapData when a new one is set, so a caller that wants both kept must call setPrevLapData
     * with the old value before it calls setLapData.
     */
    private PacketLapData lapData;
    private PacketLapData prevLapData;
    private PacketEventData eventData;
    private PacketParticipantsData participantsData;
    private PacketCarSetupData carSetupData;
    private PacketCarTelemetryData carTelemetryData;
    private PacketCarStatusData carStatusData;
    private PacketFinalClassificationData finalClassificationData;
    private PacketLobbyInfoData lobbyInfoData;

    /**
     * Returns true only for 1, 2, 3 and 4, the same as code >= 1 && code <= 4. For example 0, 5
     * and -1 all give false. Every int is handled, so no range check is needed before the call.
     */
    public static boolean isCodeOneToFour(int code) {
        return (code == 1 || code == 2 || code == 3 || code == 4);
    }

    /**
     * Cases 5 to 8 have no body and fall through to the return in case 9, so exactly the five
     * values 5..9 give true. Any other int, such as 4 or 10, reaches default and gives false. With
     * isCodeOneToFour this splits 1..9 into two disjoint groups, and neither helper accepts 0.
     */
    public static boolean isCodeFiveToNine(int code) {
        switch (code) {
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

    /**
     * Stores the packet reference without copying and returns this for chaining. Later changes
     * made to the passed object therefore show up in this message, including in its equals and
     * hashCode results.
     */
    public F12020Message setSessionData(PacketSessionData sessionData) {
        this.sessionData = sessionData;
        return this;
    }

    /**
     * No parsing or validation happens here. Any string, empty or null, is stored and is later
     * compared with exact, case-sensitive String.equals.
     */
    public F12020Message setSourceIpAddress(String sourceIpAddress) {
        this.sourceIpAddress = sourceIpAddress;
        return this;
    }

    public String getSourceIpAddress() {
        return sourceIpAddress;
    }

    public int getSpectatorCarIndex() {
        return spectatorCarIndex;
    }

    /**
     * Any int is accepted, negatives included. The value is not checked against the length of any
     * per-car array held by the packets.
     */
    public F12020Message setSpectatorCarIndex(int spectatorCarIndex) {
        this.spectatorCarIndex = spectatorCarIndex;
        return this;
    }

    public int getUpdateCountWeatherForecast() {
        return updateCountWeatherForecast;
    }

    public F12020Message setUpdateCountWeatherForecast(int updateCountWeatherForecast) {
        this.updateCountWeatherForecast = updateCountWeatherForecast;
        return this;
    }

    /**
     * equals calls this as other.canEqual(this). A subclass that overrides it to demand its own
     * type can then refuse equality with a plain F12020Message from either side, which keeps
     * equals symmetric across the hierarchy.
     */
    protected boolean canEqual(Object other) {
        return other instanceof F12020Message;
    }

    public PacketCarSetupData getCarSetupData() {
        return carSetupData;
    }

    public F12020Message setCarSetupData(PacketCarSetupData carSetupData) {
        this.carSetupData = carSetupData;
        return this;
    }

    public PacketCarStatusData getCarStatusData() {
        return carStatusData;
    }

    public F12020Message setCarStatusData(PacketCarStatusData carStatusData) {
        this.carStatusData = carStatusData;
        return this;
    }

    /**
     * Deep field-by-field comparison. It checks the two int counters first, then the source
     * string, then each packet slot through that packet's own equals, which in turn compares
     * headers and per-car arrays. The first mismatch returns false, so the cost grows with how far
     * two messages agree.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference counts as equal at once, which skips every nested packet and array
        // comparison.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof F12020Message)) {
            return false;
        }
        F12020Message other = (F12020Message) o;
        // For two plain F12020Message instances this check always passes. It only rejects a pair
        // when a subclass has narrowed canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getUpdateCountWeatherForecast() != other.getUpdateCountWeatherForecast()) {
            return false;
        }
        if (getSpectatorCarIndex() != other.getSpectatorCarIndex()) {
            return false;
        }
        String thisSourceIpAddress = getSourceIpAddress();
        String otherSourceIpAddress = other.getSourceIpAddress();
        // Null-safe string test: two nulls match, a null and a non-null never match, and otherwise
        // String.equals decides. The same address with different case or extra whitespace
        // therefore counts as different.
        if (thisSourceIpAddress == null ? otherSourceIpAddress != null : !thisSourceIpAddress.equals(otherSourceIpAddress)) {
            return false;
        }
        // Each packet slot below follows the same null-safe pattern and delegates to the nested
        // class's equals. A slot that is set on one message and null on the other makes the two
        // messages unequal.
        PacketHeader thisPacketBase = getPacketBase();
        PacketHeader otherPacketBase = other.getPacketBase();
        if (thisPacketBase == null ? otherPacketBase != null : !thisPacketBase.equals(otherPacketBase)) {
            return false;
        }
        PacketMotionData thisMotionData = getMotionData();
        PacketMotionData otherMotionData = other.getMotionData();
        if (thisMotionData == null ? otherMotionData != null : !thisMotionData.equals(otherMotionData)) {
            return false;
        }
        PacketSessionData thisSessionData = getSessionData();
        PacketSessionData otherSessionData = other.getSessionData();
        if (thisSessionData == null ? otherSessionData != null : !thisSessionData.equals(otherSessionData)) {
            return false;
        }
        PacketLapData thisLapData = getLapData();
        PacketLapData otherLapData = other.getLapData();
        if (thisLapData == null ? otherLapData != null : !thisLapData.equals(otherLapData)) {
            return false;
        }
        // The previous-lap slot is compared as well. Two messages carrying identical current laps
        // but different previous laps are therefore not equal.
        PacketLapData thisPrevLapData = getPrevLapData();
        PacketLapData otherPrevLapData = other.getPrevLapData();
        if (thisPrevLapData == null ? otherPrevLapData != null : !thisPrevLapData.equals(otherPrevLapData)) {
            return false;
        }
        PacketEventData thisEventData = getEventData();
        PacketEventData otherEventData = other.getEventData();
        if (thisEventData == null ? otherEventData != null : !thisEventData.equals(otherEventData)) {
            return false;
        }
        PacketParticipantsData thisParticipantsData = getParticipantsData();
        PacketParticipantsData otherParticipantsData = other.getParticipantsData();
        if (thisParticipantsData == null ? otherParticipantsData != null : !thisParticipantsData.equals(otherParticipantsData)) {
            return false;
        }
        PacketCarSetupData thisCarSetupData = getCarSetupData();
        PacketCarSetupData otherCarSetupData = other.getCarSetupData();
        if (thisCarSetupData == null ? otherCarSetupData != null : !thisCarSetupData.equals(otherCarSetupData)) {
            return false;
        }
        PacketCarTelemetryData thisCarTelemetryData = getCarTelemetryData();
        PacketCarTelemetryData otherCarTelemetryData = other.getCarTelemetryData();
        if (thisCarTelemetryData == null ? otherCarTelemetryData != null : !thisCarTelemetryData.equals(otherCarTelemetryData)) {
            return false;
        }
        PacketCarStatusData thisCarStatusData = getCarStatusData();
        PacketCarStatusData otherCarStatusData = other.getCarStatusData();
        if (thisCarStatusData == null ? otherCarStatusData != null : !thisCarStatusData.equals(otherCarStatusData)) {
            return false;
        }
        PacketFinalClassificationData thisFinalClassificationData = getFinalClassificationData();
        PacketFinalClassificationData otherFinalClassificationData = other.getFinalClassificationData();
        if (thisFinalClassificationData == null ? otherFinalClassificationData != null : !thisFinalClassificationData.equals(otherFinalClassificationData)) {
            return false;
        }
        PacketLobbyInfoData thisLobbyInfoData = getLobbyInfoData();
        PacketLobbyInfoData otherLobbyInfoData = other.getLobbyInfoData();
        if (thisLobbyInfoData == null ? otherLobbyInfoData != null : !thisLobbyInfoData.equals(otherLobbyInfoData)) {
            return false;
        }
        // Reached only when both int fields, the source string and all twelve packet slots match.
        return true;
    }

    public PacketCarTelemetryData getCarTelemetryData() {
        return carTelemetryData;
    }

    public F12020Message setCarTelemetryData(PacketCarTelemetryData carTelemetryData) {
        this.carTelemetryData = carTelemetryData;
        return this;
    }

    public PacketEventData getEventData() {
        return eventData;
    }

    /**
     * Builds the hash by repeating result = result * 59 + fieldHash over the same fields that
     * equals reads, so equal messages always hash alike. Order matters: swapping the values of two
     * fields usually changes the result. Every field is settable, so mutating a message after it
     * has been placed in a HashSet, or used as a HashMap key, leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Worked start: with both ints at 0 and every object null, the first two steps give 1*59+0
        // = 59 and then 59*59+0 = 3481. Each of the thirteen null references then multiplies by 59
        // and adds 43.
        int result = 1;
        result = result * PRIME + getUpdateCountWeatherForecast();
        result = result * PRIME + getSpectatorCarIndex();
        String sourceIp = getSourceIpAddress();
        // A null reference contributes the fixed value 43 rather than 0, so a null slot still
        // moves the running hash.
        result = result * PRIME + (sourceIp == null ? 43 : sourceIp.hashCode());
        PacketHeader header = getPacketBase();
        result = result * PRIME + (header == null ? 43 : header.hashCode());
        PacketMotionData motion = getMotionData();
        result = result * PRIME + (motion == null ? 43 : motion.hashCode());
        PacketSessionData session = getSessionData();
        result = result * PRIME + (session == null ? 43 : session.hashCode());
        PacketLapData lap = getLapData();
        result = result * PRIME + (lap == null ? 43 : lap.hashCode());
        PacketLapData prevLap = getPrevLapData();
        result = result * PRIME + (prevLap == null ? 43 : prevLap.hashCode());
        PacketEventData event = getEventData();
        result = result * PRIME + (event == null ? 43 : event.hashCode());
        PacketParticipantsData participants = getParticipantsData();
        result = result * PRIME + (participants == null ? 43 : participants.hashCode());
        PacketCarSetupData carSetup = getCarSetupData();
        result = result * PRIME + (carSetup == null ? 43 : carSetup.hashCode());
        PacketCarTelemetryData carTelemetry = getCarTelemetryData();
        result = result * PRIME + (carTelemetry == null ? 43 : carTelemetry.hashCode());
        PacketCarStatusData carStatus = getCarStatusData();
        result = result * PRIME + (carStatus == null ? 43 : carStatus.hashCode());
        PacketFinalClassificationData finalClassification = getFinalClassificationData();
        result = result * PRIME + (finalClassification == null ? 43 : finalClassification.hashCode());
        PacketLobbyInfoData lobbyInfo = getLobbyInfoData();
        result = result * PRIME + (lobbyInfo == null ? 43 : lobbyInfo.hashCode());
        // int arithmetic wraps silently on overflow, so large or negative results are normal. The
        // only guarantee is that equal messages give equal hashes.
        return result;
    }

    public F12020Message setEventData(PacketEventData eventData) {
        this.eventData = eventData;
        return this;
    }

    public PacketFinalClassificationData getFinalClassificationData() {
        return finalClassificationData;
    }

    public F12020Message setFinalClassificationData(PacketFinalClassificationData finalClassificationData) {
        this.finalClassificationData = finalClassificationData;
        return this;
    }

    public PacketLapData getLapData() {
        return lapData;
    }

    public F12020Message setLapData(PacketLapData lapData) {
        this.lapData = lapData;
        return this;
    }

    public PacketLobbyInfoData getLobbyInfoData() {
        return lobbyInfoData;
    }

    public F12020Message setLobbyInfoData(PacketLobbyInfoData lobbyInfoData) {
        this.lobbyInfoData = lobbyInfoData;
        return this;
    }

    public PacketMotionData getMotionData() {
        return motionData;
    }

    public F12020Message setMotionData(PacketMotionData motionData) {
        this.motionData = motionData;
        return this;
    }

    public PacketHeader getPacketBase() {
        return packetBase;
    }

    /**
     * Prints every top-level field and delegates to each packet's own toString. One call can
     * therefore produce a very long line containing every nested header and per-car array, with
     * unset slots printed as null.
     */
    @Override
    public String toString() {
        return "F12020Message(sourceIpAddress=" + getSourceIpAddress() + ", updateCountWeatherForecast="
                + getUpdateCountWeatherForecast() + ", spectatorCarIndex=" + getSpectatorCarIndex()
                + ", packetBase=" + getPacketBase() + ", motionData=" + getMotionData() + ", sessionData="
                + getSessionData() + ", lapData=" + getLapData() + ", prevLapData=" + getPrevLapData()
                + ", eventData=" + getEventData() + ", participantsData=" + getParticipantsData()
                + ", carSetupData=" + getCarSetupData() + ", carTelemetryData=" + getCarTelemetryData()
                + ", carStatusData=" + getCarStatusData() + ", finalClassificationData="
                + getFinalClassificationData() + ", lobbyInfoData=" + getLobbyInfoData() + ")";
    }

    public F12020Message setPacketBase(PacketHeader packetBase) {
        this.packetBase = packetBase;
        return this;
    }

    public PacketParticipantsData getParticipantsData() {
        return participantsData;
    }

    public F12020Message setParticipantsData(PacketParticipantsData participantsData) {
        this.participantsData = participantsData;
        return this;
    }

    public PacketLapData getPrevLapData() {
        return prevLapData;
    }

    /**
     * Stores the reference as given. Passing the same object that setLapData received makes both
     * slots alias one PacketLapData, so a change made through either slot is seen by both.
     */
    public F12020Message setPrevLapData(PacketLapData prevLapData) {
        this.prevLapData = prevLapData;
        return this;
    }

    /**
     * Returns the stored packet itself, not a copy, so changes made through the returned object
     * alter this message and its hash.
     */
    public PacketSessionData getSessionData() {
        return sessionData;
    }

    /**
     * Common header carried both at message level and inside each packet object. It holds only
     * primitives, so its equals and hashCode compare values with no null handling. Setters return
     * the header for chaining, as in new PacketHeader().setPacketId(3).setSessionUID(42L).
     */
    public static class PacketHeader implements Serializable {
        private int packetFormat;
        private int gameYear;
        private int gameMajorVersion;
        private int gameMinorVersion;
        private int packetVersion;
        private int packetId;
        /**
         * 64-bit identifier. equals compares it exactly, and hashCode folds its upper and lower
         * halves into one int.
         */
        private long sessionUID;
        /**
         * The header's only float field. Float.compare in equals makes NaN equal to NaN and makes
         * 0.0f differ from -0.0f.
         */
        private float sessionTime;
        /**
         * The two frame counters are separate longs, compared and hashed independently. Equal
         * frameIdentifier values with different overallFrameIdentifier values still make two
         * headers unequal.
         */
        private long frameIdentifier;
        private long overallFrameIdentifier;
        private int playerCarIndex;
        private int secondaryPlayerCarIndex;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.PacketHeader;
        }

        public int getPacketFormat() {
            return packetFormat;
        }

        public PacketHeader setPacketFormat(int packetFormat) {
            this.packetFormat = packetFormat;
            return this;
        }

        public long getFrameIdentifier() {
            return frameIdentifier;
        }

        public PacketHeader setFrameIdentifier(long frameIdentifier) {
            this.frameIdentifier = frameIdentifier;
            return this;
        }

        /**
         * Compares the twelve header fields in declaration order and returns false at the first
         * difference.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PacketHeader)) {
                return false;
            }
            PacketHeader other = (PacketHeader) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getPacketFormat() != other.getPacketFormat()) {
                return false;
            }
            if (getGameYear() != other.getGameYear()) {
                return false;
            }
            if (getGameMajorVersion() != other.getGameMajorVersion()) {
                return false;
            }
            if (getGameMinorVersion() != other.getGameMinorVersion()) {
                return false;
            }
            if (getPacketVersion() != other.getPacketVersion()) {
                return false;
            }
            if (getPacketId() != other.getPacketId()) {
                return false;
            }
            if (getSessionUID() != other.getSessionUID()) {
                return false;
            }
            // Float.compare is used rather than !=, which keeps equals consistent with the
            // floatToIntBits step in hashCode. Both treat NaN as equal to itself and 0.0f as
            // different from -0.0f, whereas != would judge both cases the other way.
            if (Float.compare(getSessionTime(), other.getSessionTime()) != 0) {
                return false;
            }
            if (getFrameIdentifier() != other.getFrameIdentifier()) {
                return false;
            }
            if (getOverallFrameIdentifier() != other.getOverallFrameIdentifier()) {
                return false;
            }
            if (getPlayerCarIndex() != other.getPlayerCarIndex()) {
                return false;
            }
            // The last comparison is returned directly; reaching it means the other eleven fields
            // already matched.
            return getSecondaryPlayerCarIndex() == other.getSecondaryPlayerCarIndex();
        }

        public int getGameMajorVersion() {
            return gameMajorVersion;
        }

        public PacketHeader setGameMajorVersion(int gameMajorVersion) {
            this.gameMajorVersion = gameMajorVersion;
            return this;
        }

        public int getGameMinorVersion() {
            return gameMinorVersion;
        }

        /**
         * Uses the same 59-multiplier scheme as the outer class. The long fields are folded to int
         * and the float goes through its raw bit pattern, so hash equality follows equals exactly.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getPacketFormat();
            result = result * PRIME + getGameYear();
            result = result * PRIME + getGameMajorVersion();
            result = result * PRIME + getGameMinorVersion();
            result = result * PRIME + getPacketVersion();
            result = result * PRIME + getPacketId();
            long uid = getSessionUID();
            // Folds the long into an int by XORing its upper and lower 32 bits. For example,
            // 0x0000000100000002 gives 1 ^ 2 = 3, so values that differ only above bit 31 usually
            // still hash differently.
            result = result * PRIME + (int) (uid ^ (uid >>> 32));
            // floatToIntBits maps every NaN to one canonical pattern, which matches Float.compare
            // treating all NaNs as equal.
            result = result * PRIME + Float.floatToIntBits(getSessionTime());
            long frame = getFrameIdentifier();
            result = result * PRIME + (int) (frame ^ (frame >>> 32));
            long overallFrame = getOverallFrameIdentifier();
            result = result * PRIME + (int) (overallFrame ^ (overallFrame >>> 32));
            result = result * PRIME + getPlayerCarIndex();
            result = result * PRIME + getSecondaryPlayerCarIndex();
            return result;
        }

        public PacketHeader setGameMinorVersion(int gameMinorVersion) {
            this.gameMinorVersion = gameMinorVersion;
            return this;
        }

        public int getGameYear() {
            return gameYear;
        }

        public PacketHeader setGameYear(int gameYear) {
            this.gameYear = gameYear;
            return this;
        }

        public long getOverallFrameIdentifier() {
            return overallFrameIdentifier;
        }

        public PacketHeader setOverallFrameIdentifier(long overallFrameIdentifier) {
            this.overallFrameIdentifier = overallFrameIdentifier;
            return this;
        }

        public int getPacketId() {
            return packetId;
        }

        public PacketHeader setPacketId(int packetId) {
            this.packetId = packetId;
            return this;
        }

        public int getPacketVersion() {
            return packetVersion;
        }

        public PacketHeader setPacketVersion(int packetVersion) {
            this.packetVersion = packetVersion;
            return this;
        }

        public int getPlayerCarIndex() {
            return playerCarIndex;
        }

        public PacketHeader setPlayerCarIndex(int playerCarIndex) {
            this.playerCarIndex = playerCarIndex;
            return this;
        }

        public int getSecondaryPlayerCarIndex() {
            return secondaryPlayerCarIndex;
        }

        /**
         * The labels are fixed text, mostly with an m_ prefix, rather than the Java field names.
         * Renaming a field therefore does not change the printed output.
         */
        @Override
        public String toString() {
            return "F12020Message.PacketHeader(mPacketFormat=" + getPacketFormat() + ", m_gameYear=" + getGameYear()
                    + ", m_gameMajorVersion=" + getGameMajorVersion() + ", m_gameMinorVersion="
                    + getGameMinorVersion() + ", m_packetVersion=" + getPacketVersion() + ", m_packetId="
                    + getPacketId() + ", m_sessionUID=" + getSessionUID() + ", m_sessionTime=" + getSessionTime()
                    + ", m_frameIdentifier=" + getFrameIdentifier() + ", m_overallFrameIdentifier="
                    + getOverallFrameIdentifier() + ", m_playerCarIndex=" + getPlayerCarIndex()
                    + ", m_secondaryPlayerCarIndex=" + getSecondaryPlayerCarIndex() + ")";
        }

        public PacketHeader setSecondaryPlayerCarIndex(int secondaryPlayerCarIndex) {
            this.secondaryPlayerCarIndex = secondaryPlayerCarIndex;
            return this;
        }

        public float getSessionTime() {
            return sessionTime;
        }

        public PacketHeader setSessionTime(float sessionTime) {
            this.sessionTime = sessionTime;
            return this;
        }

        public long getSessionUID() {
            return sessionUID;
        }

        public PacketHeader setSessionUID(long sessionUID) {
            this.sessionUID = sessionUID;
            return this;
        }
    }

    /**
     * Motion packet: a header, an array of CarMotionData records, and a set of float arrays and
     * float scalars that belong to the packet as a whole rather than to any array element. The
     * record array is compared, hashed and printed element by element through Arrays.deepEquals,
     * deepHashCode and deepToString. The float arrays go through the flat Arrays helpers.
     */
    public static class PacketMotionData implements Serializable {
        /**
         * Package-private, with no setter in this class, so it can be assigned only by direct
         * field access from package f1.telemetry. It is null until then, and every method here
         * tolerates that.
         */
        PacketHeader header;
        CarMotionData[] carMotionData;
        /**
         * None of the five float arrays has a length rule here. Any length, or null, is accepted
         * and later compared as it is.
         */
        private float[] suspensionPosition;
        private float[] suspensionVelocity;
        private float[] suspensionAcceleration;
        private float[] wheelSpeed;
        private float[] wheelSlip;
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

        /**
         * Keeps the caller's array itself. Writing to that array afterwards changes this packet's
         * contents and its hash.
         */
        public F12020Message.PacketMotionData setSuspensionAcceleration(float[] suspensionAcceleration) {
            this.suspensionAcceleration = suspensionAcceleration;
            return this;
        }

        public float[] getSuspensionAcceleration() {
            return suspensionAcceleration;
        }

        public F12020Message.PacketMotionData setSuspensionPosition(float[] suspensionPosition) {
            this.suspensionPosition = suspensionPosition;
            return this;
        }

        public float[] getSuspensionPosition() {
            return suspensionPosition;
        }

        public F12020Message.PacketMotionData setSuspensionVelocity(float[] suspensionVelocity) {
            this.suspensionVelocity = suspensionVelocity;
            return this;
        }

        public float[] getSuspensionVelocity() {
            return suspensionVelocity;
        }

        public F12020Message.PacketMotionData setWheelSpeed(float[] wheelSpeed) {
            this.wheelSpeed = wheelSpeed;
            return this;
        }

        public float[] getWheelSpeed() {
            return wheelSpeed;
        }

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.PacketMotionData;
        }

        public F12020Message.PacketMotionData setWheelSlip(float[] wheelSlip) {
            this.wheelSlip = wheelSlip;
            return this;
        }

        public float[] getWheelSlip() {
            return wheelSlip;
        }

        public float getAngularAccelerationX() {
            return angularAccelerationX;
        }

        public F12020Message.PacketMotionData setAngularAccelerationX(float angularAccelerationX) {
            this.angularAccelerationX = angularAccelerationX;
            return this;
        }

        /**
         * Compares the ten float scalars first, then the header, then the per-car array, then the
         * five float arrays. Under both Arrays.equals and Arrays.deepEquals a null array equals
         * only another null array, and arrays of different length are never equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PacketMotionData)) {
                return false;
            }
            PacketMotionData other = (PacketMotionData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (Float.compare(getLocalVelocityX(), other.getLocalVelocityX()) != 0) {
                return false;
            }
            if (Float.compare(getLocalVelocityY(), other.getLocalVelocityY()) != 0) {
                return false;
            }
            if (Float.compare(getLocalVelocityZ(), other.getLocalVelocityZ()) != 0) {
                return false;
            }
            if (Float.compare(getAngularVelocityX(), other.getAngularVelocityX()) != 0) {
                return false;
            }
            if (Float.compare(getAngularVelocityY(), other.getAngularVelocityY()) != 0) {
                return false;
            }
            if (Float.compare(getAngularVelocityZ(), other.getAngularVelocityZ()) != 0) {
                return false;
            }
            if (Float.compare(getAngularAccelerationX(), other.getAngularAccelerationX()) != 0) {
                return false;
            }
            if (Float.compare(getAngularAccelerationY(), other.getAngularAccelerationY()) != 0) {
                return false;
            }
            if (Float.compare(getAngularAccelerationZ(), other.getAngularAccelerationZ()) != 0) {
                return false;
            }
            if (Float.compare(getFrontWheelsAngle(), other.getFrontWheelsAngle()) != 0) {
                return false;
            }
            PacketHeader thisHeader = getHeader();
            PacketHeader otherHeader = other.getHeader();
            if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
                return false;
            }
            // deepEquals calls CarMotionData.equals on each pair of elements at the same index.
            // Two distinct array objects with element-wise equal records therefore match, and a
            // null element matches only null.
            if (!Arrays.deepEquals(getCarMotionData(), other.getCarMotionData())) {
                return false;
            }
            // Arrays.equals on float[] treats two elements as equal when their floatToIntBits
            // values agree. That is the same rule as Float.compare, so NaN entries at the same
            // index match.
            if (!Arrays.equals(getSuspensionPosition(), other.getSuspensionPosition())) {
                return false;
            }
            if (!Arrays.equals(getSuspensionVelocity(), other.getSuspensionVelocity())) {
                return false;
            }
            if (!Arrays.equals(getSuspensionAcceleration(), other.getSuspensionAcceleration())) {
                return false;
            }
            if (!Arrays.equals(getWheelSpeed(), other.getWheelSpeed())) {
                return false;
            }
            if (!Arrays.equals(getWheelSlip(), other.getWheelSlip())) {
                return false;
            }
            return true;
        }

        public float getAngularAccelerationY() {
            return angularAccelerationY;
        }

        public F12020Message.PacketMotionData setAngularAccelerationY(float angularAccelerationY) {
            this.angularAccelerationY = angularAccelerationY;
            return this;
        }

        public float getAngularAccelerationZ() {
            return angularAccelerationZ;
        }

        /**
         * Mirrors equals field for field. The array terms come from Arrays.hashCode and
         * deepHashCode, which give 0 for a null array, while a null header still contributes 43.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + Float.floatToIntBits(getLocalVelocityX());
            result = result * PRIME + Float.floatToIntBits(getLocalVelocityY());
            result = result * PRIME + Float.floatToIntBits(getLocalVelocityZ());
            result = result * PRIME + Float.floatToIntBits(getAngularVelocityX());
            result = result * PRIME + Float.floatToIntBits(getAngularVelocityY());
            result = result * PRIME + Float.floatToIntBits(getAngularVelocityZ());
            result = result * PRIME + Float.floatToIntBits(getAngularAccelerationX());
            result = result * PRIME + Float.floatToIntBits(getAngularAccelerationY());
            result = result * PRIME + Float.floatToIntBits(getAngularAccelerationZ());
            result = result * PRIME + Float.floatToIntBits(getFrontWheelsAngle());
            PacketHeader thisHeader = getHeader();
            result = result * PRIME + (thisHeader == null ? 43 : thisHeader.hashCode());
            // deepHashCode hashes each CarMotionData through that record's own hashCode, so it
            // agrees with the deepEquals check in equals.
            result = result * PRIME + Arrays.deepHashCode(getCarMotionData());
            result = result * PRIME + Arrays.hashCode(getSuspensionPosition());
            result = result * PRIME + Arrays.hashCode(getSuspensionVelocity());
            result = result * PRIME + Arrays.hashCode(getSuspensionAcceleration());
            result = result * PRIME + Arrays.hashCode(getWheelSpeed());
            result = result * PRIME + Arrays.hashCode(getWheelSlip());
            return result;
        }

        public F12020Message.PacketMotionData setAngularAccelerationZ(float angularAccelerationZ) {
            this.angularAccelerationZ = angularAccelerationZ;
            return this;
        }

        public float getAngularVelocityX() {
            return angularVelocityX;
        }

        public F12020Message.PacketMotionData setAngularVelocityX(float angularVelocityX) {
            this.angularVelocityX = angularVelocityX;
            return this;
        }

        public float getAngularVelocityY() {
            return angularVelocityY;
        }

        public F12020Message.PacketMotionData setAngularVelocityY(float angularVelocityY) {
            this.angularVelocityY = angularVelocityY;
            return this;
        }

        public float getAngularVelocityZ() {
            return angularVelocityZ;
        }

        public F12020Message.PacketMotionData setAngularVelocityZ(float angularVelocityZ) {
            this.angularVelocityZ = angularVelocityZ;
            return this;
        }

        public F12020Message.PacketMotionData setCarMotionData(CarMotionData[] carMotionData) {
            this.carMotionData = carMotionData;
            return this;
        }

        /**
         * Returns the internal array, not a copy; writing into it changes this packet in place.
         */
        public CarMotionData[] getCarMotionData() {
            return carMotionData;
        }

        public float getFrontWheelsAngle() {
            return frontWheelsAngle;
        }

        public F12020Message.PacketMotionData setFrontWheelsAngle(float frontWheelsAngle) {
            this.frontWheelsAngle = frontWheelsAngle;
            return this;
        }

        public F12020Message.PacketHeader getHeader() {
            return header;
        }

        /**
         * deepToString and toString print a null array as the text null and expand every element,
         * so a full car array produces one long line.
         */
        @Override
        public String toString() {
            return "F12020Message.PacketMotionData(m_header=" + getHeader() + ", m_carMotionData="
                    + Arrays.deepToString(getCarMotionData()) + ", m_suspensionPosition="
                    + Arrays.toString(getSuspensionPosition()) + ", m_suspensionVelocity="
                    + Arrays.toString(getSuspensionVelocity()) + ", m_suspensionAcceleration="
                    + Arrays.toString(getSuspensionAcceleration()) + ", m_wheelSpeed="
                    + Arrays.toString(getWheelSpeed()) + ", m_WheelSlip=" + Arrays.toString(getWheelSlip())
                    + ", m_localVelocityX=" + getLocalVelocityX() + ", m_localVelocityY=" + getLocalVelocityY()
                    + ", m_localVelocityZ=" + getLocalVelocityZ() + ", m_angularVelocityX=" + getAngularVelocityX()
                    + ", m_angularVelocityY=" + getAngularVelocityY() + ", m_angularVelocityZ="
                    + getAngularVelocityZ() + ", m_angularAccelerationX=" + getAngularAccelerationX()
                    + ", m_angularAccelerationY=" + getAngularAccelerationY() + ", m_angularAccelerationZ="
                    + getAngularAccelerationZ() + ", m_frontWheelsAngle=" + getFrontWheelsAngle() + ")";
        }

        public float getLocalVelocityX() {
            return localVelocityX;
        }

        public F12020Message.PacketMotionData setLocalVelocityX(float localVelocityX) {
            this.localVelocityX = localVelocityX;
            return this;
        }

        public float getLocalVelocityY() {
            return localVelocityY;
        }

        public F12020Message.PacketMotionData setLocalVelocityY(float localVelocityY) {
            this.localVelocityY = localVelocityY;
            return this;
        }

        public float getLocalVelocityZ() {
            return localVelocityZ;
        }

        public F12020Message.PacketMotionData setLocalVelocityZ(float localVelocityZ) {
            this.localVelocityZ = localVelocityZ;
            return this;
        }
    }

    /**
     * Session packet: a header, a long run of int settings, and two arrays of small records
     * (MarshalZone and WeatherForecastSample), each paired with its own count field. Counts and
     * arrays are stored separately, and nothing here checks that a count equals its array's
     * length. Code that loops over an array should pick either the count or the array length as
     * its bound and be ready for the two to differ.
     */
    public static class PacketSessionData implements Serializable {
        /**
         * Like the motion packet's header, this field is package-private and has no setter in this
         * class.
         */
        PacketHeader header;
        int weather;
        int trackTemperature;
        int airTemperature;
        int totalLaps;
        int trackLength;
        int sessionType;
        int trackId;
        int formula;
        int sessionTimeLeft;
        int sessionDuration;
        int pitSpeedLimit;
        int gamePaused;
        int isSpectating;
        /**
         * Independent of F12020Message's own spectatorCarIndex. Setting one leaves the other
         * unchanged.
         */
        int spectatorCarIndex;
        int sliProNativeSupport;
        /**
         * Stored apart from marshalZones. equals and hashCode include both, so a packet whose
         * count and array disagree is compared as it stands and is not normalised.
         */
        int numMarshalZones;
        /**
         * Private, unlike most fields in this class. It is still exposed through the setter and
         * getter below, which store and return the array itself.
         */
        private MarshalZone[] marshalZones;
        int safetyCarStatus;
        int networkGame;
        int numWeatherForecastSamples;
        private WeatherForecastSample[] weatherForecastSamples;

        public int getSessionType() {
            return sessionType;
        }

        public F12020Message.PacketSessionData setSessionType(int sessionType) {
            this.sessionType = sessionType;
            return this;
        }

        public int getSliProNativeSupport() {
            return sliProNativeSupport;
        }

        public F12020Message.PacketSessionData setSliProNativeSupport(int sliProNativeSupport) {
            this.sliProNativeSupport = sliProNativeSupport;
            return this;
        }

        public int getSpectatorCarIndex() {
            return spectatorCarIndex;
        }

        public F12020Message.PacketSessionData setSpectatorCarIndex(int spectatorCarIndex) {
            this.spectatorCarIndex = spectatorCarIndex;
            return this;
        }

        public int getTotalLaps() {
            return totalLaps;
        }

        public F12020Message.PacketSessionData setTotalLaps(int totalLaps) {
            this.totalLaps = totalLaps;
            return this;
        }

        public int getTrackId() {
            return trackId;
        }

        public F12020Message.PacketSessionData setTrackId(int trackId) {
            this.trackId = trackId;
            return this;
        }

        public int getTrackLength() {
            return trackLength;
        }

        public F12020Message.PacketSessionData setTrackLength(int trackLength) {
            this.trackLength = trackLength;
            return this;
        }

        public int getTrackTemperature() {
            return trackTemperature;
        }

        public F12020Message.PacketSessionData setTrackTemperature(int trackTemperature) {
            this.trackTemperature = trackTemperature;
            return this;
        }

        public int getWeather() {
            return weather;
        }

        public F12020Message.PacketSessionData setWeather(int weather) {
            this.weather = weather;
            return this;
        }

        /**
         * Does not touch numWeatherForecastSamples. Call setNumWeatherForecastSamples separately
         * if the count must match the new array's length.
         */
        public F12020Message.PacketSessionData setWeatherForecastSamples(WeatherForecastSample[] weatherForecastSamples) {
            this.weatherForecastSamples = weatherForecastSamples;
            return this;
        }

        public WeatherForecastSample[] getWeatherForecastSamples() {
            return weatherForecastSamples;
        }

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.PacketSessionData;
        }

        public int getAirTemperature() {
            return airTemperature;
        }

        public F12020Message.PacketSessionData setAirTemperature(int airTemperature) {
            this.airTemperature = airTemperature;
            return this;
        }

        public int getFormula() {
            return formula;
        }

        public F12020Message.PacketSessionData setFormula(int formula) {
            this.formula = formula;
            return this;
        }

        /**
         * Compares all nineteen int fields first, then the header, then both record arrays with
         * deepEquals. Element matches are therefore decided by MarshalZone.equals and
         * WeatherForecastSample.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PacketSessionData)) {
                return false;
            }
            PacketSessionData other = (PacketSessionData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getWeather() != other.getWeather()) {
                return false;
            }
            if (getTrackTemperature() != other.getTrackTemperature()) {
                return false;
            }
            if (getAirTemperature() != other.getAirTemperature()) {
                return false;
            }
            if (getTotalLaps() != other.getTotalLaps()) {
                return false;
            }
            if (getTrackLength() != other.getTrackLength()) {
                return false;
            }
            if (getSessionType() != other.getSessionType()) {
                return false;
            }
            if (getTrackId() != other.getTrackId()) {
                return false;
            }
            if (getFormula() != other.getFormula()) {
                return false;
            }
            if (getSessionTimeLeft() != other.getSessionTimeLeft()) {
                return false;
            }
            if (getSessionDuration() != other.getSessionDuration()) {
                return false;
            }
            if (getPitSpeedLimit() != other.getPitSpeedLimit()) {
                return false;
            }
            if (getGamePaused() != other.getGamePaused()) {
                return false;
            }
            if (getIsSpectating() != other.getIsSpectating()) {
                return false;
            }
            if (getSpectatorCarIndex() != other.getSpectatorCarIndex()) {
                return false;
            }
            if (getSliProNativeSupport() != other.getSliProNativeSupport()) {
                return false;
            }
            // The count is compared as a plain int, independently of the array comparison further
            // down.
            if (getNumMarshalZones() != other.getNumMarshalZones()) {
                return false;
            }
            if (getSafetyCarStatus() != other.getSafetyCarStatus()) {
                return false;
            }
            if (getNetworkGame() != other.getNetworkGame()) {
                return false;
            }
            if (getNumWeatherForecastSamples() != other.getNumWeatherForecastSamples()) {
                return false;
            }
            PacketHeader thisHeader = getHeader();
            PacketHeader otherHeader = other.getHeader();
            if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
                return false;
            }
            // deepEquals compares index by index, so two arrays holding the same zones in a
            // different order are unequal.
            if (!Arrays.deepEquals(getMarshalZones(), other.getMarshalZones())) {
                return false;
            }
            if (!Arrays.deepEquals(getWeatherForecastSamples(), other.getWeatherForecastSamples())) {
                return false;
            }
            return true;
        }

        public int getGamePaused() {
            return gamePaused;
        }

        public F12020Message.PacketSessionData setGamePaused(int gamePaused) {
            this.gamePaused = gamePaused;
            return this;
        }

        public F12020Message.PacketHeader getHeader() {
            return header;
        }

        /**
         * Adds the nineteen int terms first, then 43 or the header's hash, then the deepHashCode
         * of each array (0 when null). This follows the same order as equals.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getWeather();
            result = result * PRIME + getTrackTemperature();
            result = result * PRIME + getAirTemperature();
            result = result * PRIME + getTotalLaps();
            result = result * PRIME + getTrackLength();
            result = result * PRIME + getSessionType();
            result = result * PRIME + getTrackId();
            result = result * PRIME + getFormula();
            result = result * PRIME + getSessionTimeLeft();
            result = result * PRIME + getSessionDuration();
            result = result * PRIME + getPitSpeedLimit();
            result = result * PRIME + getGamePaused();
            result = result * PRIME + getIsSpectating();
            result = result * PRIME + getSpectatorCarIndex();
            result = result * PRIME + getSliProNativeSupport();
            result = result * PRIME + getNumMarshalZones();
            result = result * PRIME + getSafetyCarStatus();
            result = result * PRIME + getNetworkGame();
            result = result * PRIME + getNumWeatherForecastSamples();
            PacketHeader thisHeader = getHeader();
            result = result * PRIME + (thisHeader == null ? 43 : thisHeader.hashCode());
            result = result * PRIME + Arrays.deepHashCode(getMarshalZones());
            result = result * PRIME + Arrays.deepHashCode(getWeatherForecastSamples());
            return result;
        }

        public int getIsSpectating() {
            return isSpectating;
        }

        public F12020Message.PacketSessionData setIsSpectating(int isSpectating) {
            this.isSpectating = isSpectating;
            return this;
        }

        /**
         * Does not update numMarshalZones. Call setNumMarshalZones separately if the count should
         * follow the new array.
         */
        public F12020Message.PacketSessionData setMarshalZones(MarshalZone[] marshalZones) {
            this.marshalZones = marshalZones;
            return this;
        }

        public MarshalZone[] getMarshalZones() {
            return marshalZones;
        }

        public int getNetworkGame() {
            return networkGame;
        }

        public F12020Message.PacketSessionData setNetworkGame(int networkGame) {
            this.networkGame = networkGame;
            return this;
        }

        public int getNumMarshalZones() {
            return numMarshalZones;
        }

        public F12020Message.PacketSessionData setNumMarshalZones(int numMarshalZones) {
            this.numMarshalZones = numMarshalZones;
            return this;
        }

        public int getNumWeatherForecastSamples() {
            return numWeatherForecastSamples;
        }

        public F12020Message.PacketSessionData setNumWeatherForecastSamples(int numWeatherForecastSamples) {
            this.numWeatherForecastSamples = numWeatherForecastSamples;
            return this;
        }

        public int getPitSpeedLimit() {
            return pitSpeedLimit;
        }

        public F12020Message.PacketSessionData setPitSpeedLimit(int pitSpeedLimit) {
            this.pitSpeedLimit = pitSpeedLimit;
            return this;
        }

        /**
         * Both record arrays are expanded through deepToString, so each MarshalZone and
         * WeatherForecastSample prints through its own toString.
         */
        @Override
        public String toString() {
            return "F12020Message.PacketSessionData(m_header=" + getHeader() + ", m_weather=" + getWeather()
                    + ", m_trackTemperature=" + getTrackTemperature() + ", m_airTemperature=" + getAirTemperature()
                    + ", m_totalLaps=" + getTotalLaps() + ", m_trackLength=" + getTrackLength()
                    + ", m_sessionType=" + getSessionType() + ", m_trackId=" + getTrackId() + ", m_formula="
                    + getFormula() + ", m_sessionTimeLeft=" + getSessionTimeLeft() + ", m_sessionDuration="
                    + getSessionDuration() + ", m_pitSpeedLimit=" + getPitSpeedLimit() + ", m_gamePaused="
                    + getGamePaused() + ", m_isSpectating=" + getIsSpectating() + ", m_spectatorCarIndex="
                    + getSpectatorCarIndex() + ", m_sliProNativeSupport=" + getSliProNativeSupport()
                    + ", m_numMarshalZones=" + getNumMarshalZones() + ", m_marshalZones="
                    + Arrays.deepToString(getMarshalZones()) + ", m_safetyCarStatus=" + getSafetyCarStatus()
                    + ", m_networkGame=" + getNetworkGame() + ", m_numWeatherForecastSamples="
                    + getNumWeatherForecastSamples() + ", m_weatherForecastSamples="
                    + Arrays.deepToString(getWeatherForecastSamples()) + ")";
        }

        public int getSafetyCarStatus() {
            return safetyCarStatus;
        }

        public F12020Message.PacketSessionData setSafetyCarStatus(int safetyCarStatus) {
            this.safetyCarStatus = safetyCarStatus;
            return this;
        }

        public int getSessionDuration() {
            return sessionDuration;
        }

        public F12020Message.PacketSessionData setSessionDuration(int sessionDuration) {
            this.sessionDuration = sessionDuration;
            return this;
        }

        public int getSessionTimeLeft() {
            return sessionTimeLeft;
        }

        public F12020Message.PacketSessionData setSessionTimeLeft(int sessionTimeLeft) {
            this.sessionTimeLeft = sessionTimeLeft;
            return this;
        }
    }

    /**
     * One car's lap record. Every field is a package-private primitive, so equals and hashCode
     * need no null handling. Time-like fields come in two types, float for the whole-lap values
     * and int for the sector entries, and each type is compared and hashed by its own rule.
     */
    public static class LapData implements Serializable {
        float lastLapTime;
        float currentLapTime;
        int sector1TimeInMS;
        int sector2TimeInMS;
        float bestLapTime;
        /**
         * bestLapNum and the three bestLapSector fields have getters but no setters in this class,
         * so they can be written only through direct field access from package f1.telemetry.
         */
        int bestLapNum;
        int bestLapSector1TimeInMS;
        int bestLapSector2TimeInMS;
        int bestLapSector3TimeInMS;
        int bestOverallSector1TimeInMS;
        int bestOverallSector1LapNum;
        int bestOverallSector2TimeInMS;
        int bestOverallSector2LapNum;
        int bestOverallSector3TimeInMS;
        int bestOverallSector3LapNum;
        float lapDistance;
        float totalDistance;
        float safetyCarDelta;
        int carPosition;
        int currentLapNum;
        int pitStatus;
        /**
         * Has a setter and a getter but no range check; any int is stored.
         */
        int sector;
        int currentLapInvalid;
        int penalties;
        int gridPosition;
        int driverStatus;
        int resultStatus;

        public F12020Message.LapData setCurrentLapTime(float currentLapTime) {
            this.currentLapTime = currentLapTime;
            return this;
        }

        public int getDriverStatus() {
            return driverStatus;
        }

        public F12020Message.LapData setDriverStatus(int driverStatus) {
            this.driverStatus = driverStatus;
            return this;
        }

        public int getGridPosition() {
            return gridPosition;
        }

        public F12020Message.LapData setGridPosition(int gridPosition) {
            this.gridPosition = gridPosition;
            return this;
        }

        public float getLapDistance() {
            return lapDistance;
        }

        public F12020Message.LapData setLapDistance(float lapDistance) {
            this.lapDistance = lapDistance;
            return this;
        }

        public float getLastLapTime() {
            return lastLapTime;
        }

        public F12020Message.LapData setLastLapTime(float lastLapTime) {
            this.lastLapTime = lastLapTime;
            return this;
        }

        public int getPenalties() {
            return penalties;
        }

        public F12020Message.LapData setPenalties(int penalties) {
            this.penalties = penalties;
            return this;
        }

        public int getPitStatus() {
            return pitStatus;
        }

        public F12020Message.LapData setPitStatus(int pitStatus) {
            this.pitStatus = pitStatus;
            return this;
        }

        public int getResultStatus() {
            return resultStatus;
        }

        public F12020Message.LapData setResultStatus(int resultStatus) {
            this.resultStatus = resultStatus;
            return this;
        }

        public float getSafetyCarDelta() {
            return safetyCarDelta;
        }

        public F12020Message.LapData setSafetyCarDelta(float safetyCarDelta) {
            this.safetyCarDelta = safetyCarDelta;
            return this;
        }

        /**
         * No validation is done: any int, including negatives or values outside the expected
         * sector count, is kept and returned as given.
         */
        public F12020Message.LapData setSector(int sector) {
            this.sector = sector;
            return this;
        }

        public int getSector1TimeInMS() {
            return sector1TimeInMS;
        }

        public F12020Message.LapData setSector1TimeInMS(int sector1TimeInMS) {
            this.sector1TimeInMS = sector1TimeInMS;
            return this;
        }

        public int getSector2TimeInMS() {
            return sector2TimeInMS;
        }

        public F12020Message.LapData setSector2TimeInMS(int sector2TimeInMS) {
            this.sector2TimeInMS = sector2TimeInMS;
            return this;
        }

        public float getTotalDistance() {
            return totalDistance;
        }

        public F12020Message.LapData setTotalDistance(float totalDistance) {
            this.totalDistance = totalDistance;
            return this;
        }

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.LapData;
        }

        public int getBestLapNum() {
            return bestLapNum;
        }

        public int getBestLapSector1TimeInMS() {
            return bestLapSector1TimeInMS;
        }

        public int getBestLapSector2TimeInMS() {
            return bestLapSector2TimeInMS;
        }

        public int getBestLapSector3TimeInMS() {
            return bestLapSector3TimeInMS;
        }

        /**
         * Compares all twenty-seven fields in declaration order: floats through Float.compare and
         * ints with !=. A lap record whose times are NaN still equals a copy of itself.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof LapData)) {
                return false;
            }
            LapData other = (LapData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (Float.compare(getLastLapTime(), other.getLastLapTime()) != 0) {
                return false;
            }
            if (Float.compare(getCurrentLapTime(), other.getCurrentLapTime()) != 0) {
                return false;
            }
            if (getSector1TimeInMS() != other.getSector1TimeInMS()) {
                return false;
            }
            if (getSector2TimeInMS() != other.getSector2TimeInMS()) {
                return false;
            }
            if (Float.compare(getBestLapTime(), other.getBestLapTime()) != 0) {
                return false;
            }
            if (getBestLapNum() != other.getBestLapNum()) {
                return false;
            }
            if (getBestLapSector1TimeInMS() != other.getBestLapSector1TimeInMS()) {
                return false;
            }
            if (getBestLapSector2TimeInMS() != other.getBestLapSector2TimeInMS()) {
                return false;
            }
            if (getBestLapSector3TimeInMS() != other.getBestLapSector3TimeInMS()) {
                return false;
            }
            if (getBestOverallSector1TimeInMS() != other.getBestOverallSector1TimeInMS()) {
                return false;
            }
            if (getBestOverallSector1LapNum() != other.getBestOverallSector1LapNum()) {
                return false;
            }
            if (getBestOverallSector2TimeInMS() != other.getBestOverallSector2TimeInMS()) {
                return false;
            }
            if (getBestOverallSector2LapNum() != other.getBestOverallSector2LapNum()) {
                return false;
            }
            if (getBestOverallSector3TimeInMS() != other.getBestOverallSector3TimeInMS()) {
                return false;
            }
            if (getBestOverallSector3LapNum() != other.getBestOverallSector3LapNum()) {
                return false;
            }
            if (Float.compare(getLapDistance(), other.getLapDistance()) != 0) {
                return false;
            }
            if (Float.compare(getTotalDistance(), other.getTotalDistance()) != 0) {
                return false;
            }
            if (Float.compare(getSafetyCarDelta(), other.getSafetyCarDelta()) != 0) {
                return false;
            }
            if (getCarPosition() != other.getCarPosition()) {
                return false;
            }
            if (getCurrentLapNum() != other.getCurrentLapNum()) {
                return false;
            }
            if (getPitStatus() != other.getPitStatus()) {
                return false;
            }
            if (getSector() != other.getSector()) {
                return false;
            }
            if (getCurrentLapInvalid() != other.getCurrentLapInvalid()) {
                return false;
            }
            if (getPenalties() != other.getPenalties()) {
                return false;
            }
            if (getGridPosition() != other.getGridPosition()) {
                return false;
            }
            if (getDriverStatus() != other.getDriverStatus()) {
                return false;
            }
            // The final comparison is returned directly; reaching it means the other twenty-six
            // fields matched.
            return getResultStatus() == other.getResultStatus();
        }

        public float getBestLapTime() {
            return bestLapTime;
        }

        public F12020Message.LapData setBestLapTime(float bestLapTime) {
            this.bestLapTime = bestLapTime;
            return this;
        }

        public int getBestOverallSector1LapNum() {
            return bestOverallSector1LapNum;
        }

        /**
         * Each step multiplies by 59 and adds one field, with floats entering as their bit
         * patterns. For example, with every field zero the result is 59 raised to the 27th power,
         * wrapped to int, because floatToIntBits(0.0f) is 0 and every step then only multiplies.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + Float.floatToIntBits(getLastLapTime());
            result = result * PRIME + Float.floatToIntBits(getCurrentLapTime());
            result = result * PRIME + getSector1TimeInMS();
            result = result * PRIME + getSector2TimeInMS();
            result = result * PRIME + Float.floatToIntBits(getBestLapTime());
            result = result * PRIME + getBestLapNum();
            result = result * PRIME + getBestLapSector1TimeInMS();
            result = result * PRIME + getBestLapSector2TimeInMS();
            result = result * PRIME + getBestLapSector3TimeInMS();
            result = result * PRIME + getBestOverallSector1TimeInMS();
            result = result * PRIME + getBestOverallSector1LapNum();
            result = result * PRIME + getBestOverallSector2TimeInMS();
            result = result * PRIME + getBestOverallSector2LapNum();
            result = result * PRIME + getBestOverallSector3TimeInMS();
            result = result * PRIME + getBestOverallSector3LapNum();
            result = result * PRIME + Float.floatToIntBits(getLapDistance());
            result = result * PRIME + Float.floatToIntBits(getTotalDistance());
            result = result * PRIME + Float.floatToIntBits(getSafetyCarDelta());
            result = result * PRIME + getCarPosition();
            result = result * PRIME + getCurrentLapNum();
            result = result * PRIME + getPitStatus();
            result = result * PRIME + getSector();
            result = result * PRIME + getCurrentLapInvalid();
            result = result * PRIME + getPenalties();
            result = result * PRIME + getGridPosition();
            result = result * PRIME + getDriverStatus();
            result = result * PRIME + getResultStatus();
            return result;
        }

        public F12020Message.LapData setBestOverallSector1LapNum(int bestOverallSector1LapNum) {
            this.bestOverallSector1LapNum = bestOverallSector1LapNum;
            return this;
        }

        public int getBestOverallSector1TimeInMS() {
            return bestOverallSector1TimeInMS;
        }

        public F12020Message.LapData setBestOverallSector1TimeInMS(int bestOverallSector1TimeInMS) {
            this.bestOverallSector1TimeInMS = bestOverallSector1TimeInMS;
            return this;
        }

        public int getBestOverallSector2LapNum() {
            return bestOverallSector2LapNum;
        }

        public F12020Message.LapData setBestOverallSector2LapNum(int bestOverallSector2LapNum) {
            this.bestOverallSector2LapNum = bestOverallSector2LapNum;
            return this;
        }

        public int getBestOverallSector2TimeInMS() {
            return bestOverallSector2TimeInMS;
        }

        public F12020Message.LapData setBestOverallSector2TimeInMS(int bestOverallSector2TimeInMS) {
            this.bestOverallSector2TimeInMS = bestOverallSector2TimeInMS;
            return this;
        }

        public int getBestOverallSector3LapNum() {
            return bestOverallSector3LapNum;
        }

        public F12020Message.LapData setBestOverallSector3LapNum(int bestOverallSector3LapNum) {
            this.bestOverallSector3LapNum = bestOverallSector3LapNum;
            return this;
        }

        public int getBestOverallSector3TimeInMS() {
            return bestOverallSector3TimeInMS;
        }

        public F12020Message.LapData setBestOverallSector3TimeInMS(int bestOverallSector3TimeInMS) {
            this.bestOverallSector3TimeInMS = bestOverallSector3TimeInMS;
            return this;
        }

        public int getCarPosition() {
            return carPosition;
        }

        /**
         * Lists every field in declaration order under fixed labels, with floats printed by Java's
         * default float formatting.
         */
        @Override
        public String toString() {
            return "F12020Message.LapData(m_lastLapTime=" + getLastLapTime() + ", m_currentLapTime="
                    + getCurrentLapTime() + ", m_sector1TimeInMS=" + getSector1TimeInMS() + ", m_sector2TimeInMS="
                    + getSector2TimeInMS() + ", m_bestLapTime=" + getBestLapTime() + ", m_bestLapNum="
                    + getBestLapNum() + ", m_bestLapSector1TimeInMS=" + getBestLapSector1TimeInMS()
                    + ", m_bestLapSector2TimeInMS=" + getBestLapSector2TimeInMS() + ", m_bestLapSector3TimeInMS="
                    + getBestLapSector3TimeInMS() + ", m_bestOverallSector1TimeInMS="
                    + getBestOverallSector1TimeInMS() + ", m_bestOverallSector1LapNum="
                    + getBestOverallSector1LapNum() + ", m_bestOverallSector2TimeInMS="
                    + getBestOverallSector2TimeInMS() + ", m_bestOverallSector2LapNum="
                    + getBestOverallSector2LapNum() + ", m_bestOverallSector3TimeInMS="
                    + getBestOverallSector3TimeInMS() + ", m_bestOverallSector3LapNum="
                    + getBestOverallSector3LapNum() + ", m_lapDistance=" + getLapDistance() + ", m_totalDistance="
                    + getTotalDistance() + ", m_safetyCarDelta=" + getSafetyCarDelta() + ", m_carPosition="
                    + getCarPosition() + ", m_currentLapNum=" + getCurrentLapNum() + ", m_pitStatus="
                    + getPitStatus() + ", m_sector=" + getSector() + ", m_currentLapInvalid="
                    + getCurrentLapInvalid() + ", m_penalties=" + getPenalties() + ", m_gridPosition="
                    + getGridPosition() + ", m_driverStatus=" + getDriverStatus() + ", m_resultStatus="
                    + getResultStatus() + ")";
        }

        public F12020Message.LapData setCarPosition(int carPosition) {
            this.carPosition = carPosition;
            return this;
        }

        public int getCurrentLapInvalid() {
            return currentLapInvalid;
        }

        public F12020Message.LapData setCurrentLapInvalid(int currentLapInvalid) {
            this.currentLapInvalid = currentLapInvalid;
            return this;
        }

        public int getCurrentLapNum() {
            return currentLapNum;
        }

        public F12020Message.LapData setCurrentLapNum(int currentLapNum) {
            this.currentLapNum = currentLapNum;
            return this;
        }

        public float getCurrentLapTime() {
            return currentLapTime;
        }

        public int getSector() {
            return sector;
        }
    }

    /**
     * Two-field record used as an element of PacketSessionData.marshalZones. Its equals and
     * hashCode are what Arrays.deepEquals and deepHashCode rely on when that packet is compared.
     */
    public static class MarshalZone implements Serializable {
        float zoneStart;
        int zoneFlag;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.MarshalZone;
        }

        public int getZoneFlag() {
            return zoneFlag;
        }

        public F12020Message.MarshalZone setZoneFlag(int zoneFlag) {
            this.zoneFlag = zoneFlag;
            return this;
        }

        public float getZoneStart() {
            return zoneStart;
        }

        public F12020Message.MarshalZone setZoneStart(float zoneStart) {
            this.zoneStart = zoneStart;
            return this;
        }

        /**
         * Float.compare on zoneStart means a zone at -0.0f differs from one at 0.0f, while two NaN
         * starts match.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MarshalZone)) {
                return false;
            }
            MarshalZone other = (MarshalZone) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (Float.compare(getZoneStart(), other.getZoneStart()) != 0) {
                return false;
            }
            return getZoneFlag() == other.getZoneFlag();
        }

        /**
         * Worked example: zoneStart 0.0f (bits 0) and zoneFlag 2 give 1*59+0 = 59, then 59*59+2 =
         * 3483.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + Float.floatToIntBits(getZoneStart());
            result = result * PRIME + getZoneFlag();
            return result;
        }

        /**
         * Prints both fields under fixed labels; deepToString in PacketSessionData calls this once
         * for each zone.
         */
        @Override
        public String toString() {
            return "F12020Message.MarshalZone(m_zoneStart=" + getZoneStart() + ", m_zoneFlag=" + getZoneFlag() + ")";
        }
    }

    /**
     * Record of five ints, used as an element of PacketSessionData.weatherForecastSamples. Two
     * session packets' forecast arrays match only when the samples at each index are equal here.
     */
    public static class WeatherForecastSample implements Serializable {
        int sessionType;
        int timeOffset;
        int weather;
        int trackTemperature;
        int airTemperature;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.WeatherForecastSample;
        }

        public int getAirTemperature() {
            return airTemperature;
        }

        public F12020Message.WeatherForecastSample setAirTemperature(int airTemperature) {
            this.airTemperature = airTemperature;
            return this;
        }

        public int getSessionType() {
            return sessionType;
        }

        public F12020Message.WeatherForecastSample setSessionType(int sessionType) {
            this.sessionType = sessionType;
            return this;
        }

        /**
         * Compares the five fields in declaration order and returns the last comparison directly.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof WeatherForecastSample)) {
                return false;
            }
            WeatherForecastSample other = (WeatherForecastSample) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getSessionType() != other.getSessionType()) {
                return false;
            }
            if (getTimeOffset() != other.getTimeOffset()) {
                return false;
            }
            if (getWeather() != other.getWeather()) {
                return false;
            }
            if (getTrackTemperature() != other.getTrackTemperature()) {
                return false;
            }
            return getAirTemperature() == other.getAirTemperature();
        }

        public int getTimeOffset() {
            return timeOffset;
        }

        public F12020Message.WeatherForecastSample setTimeOffset(int timeOffset) {
            this.timeOffset = timeOffset;
            return this;
        }

        public int getTrackTemperature() {
            return trackTemperature;
        }

        /**
         * Worked example: with all five fields equal to 1 the steps give 60, 3541, 208920,
         * 12326281 and finally 727250580, which still fits in an int without wrapping.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getSessionType();
            result = result * PRIME + getTimeOffset();
            result = result * PRIME + getWeather();
            result = result * PRIME + getTrackTemperature();
            result = result * PRIME + getAirTemperature();
            return result;
        }

        public F12020Message.WeatherForecastSample setTrackTemperature(int trackTemperature) {
            this.trackTemperature = trackTemperature;
            return this;
        }

        public int getWeather() {
            return weather;
        }

        public F12020Message.WeatherForecastSample setWeather(int weather) {
            this.weather = weather;
            return this;
        }

        /**
         * Prints all five ints under fixed labels, in the same order as equals compares them.
         */
        @Override
        public String toString() {
            return "F12020Message.WeatherForecastSample(m_sessionType=" + getSessionType() + ", m_timeOffset="
                    + getTimeOffset() + ", m_weather=" + getWeather() + ", m_trackTemperature="
                    + getTrackTemperature() + ", m_airTemperature=" + getAirTemperature() + ")";
        }
    }

    /**
     * Eighteen float values for one car, all private with chained setters. As the element type of
     * PacketMotionData.carMotionData, its equals and hashCode drive that packet's deep comparison.
     */
    public static class CarMotionData implements Serializable {
        private float worldPositionX;
        private float worldPositionY;
        private float worldPositionZ;
        private float worldVelocityX;
        private float worldVelocityY;
        private float worldVelocityZ;
        private float worldForwardDirX;
        private float worldForwardDirY;
        private float worldForwardDirZ;
        private float worldRightDirX;
        private float worldRightDirY;
        private float worldRightDirZ;
        private float gForceLateral;
        private float gForceLongitudinal;
        private float gForceVertical;
        private float yaw;
        private float pitch;
        private float roll;

        public F12020Message.CarMotionData setWorldRightDirY(float worldRightDirY) {
            this.worldRightDirY = worldRightDirY;
            return this;
        }

        public float getWorldRightDirZ() {
            return worldRightDirZ;
        }

        public F12020Message.CarMotionData setWorldRightDirZ(float worldRightDirZ) {
            this.worldRightDirZ = worldRightDirZ;
            return this;
        }

        public float getWorldVelocityX() {
            return worldVelocityX;
        }

        public F12020Message.CarMotionData setWorldVelocityX(float worldVelocityX) {
            this.worldVelocityX = worldVelocityX;
            return this;
        }

        public float getWorldVelocityY() {
            return worldVelocityY;
        }

        public F12020Message.CarMotionData setWorldVelocityY(float worldVelocityY) {
            this.worldVelocityY = worldVelocityY;
            return this;
        }

        public float getWorldVelocityZ() {
            return worldVelocityZ;
        }

        public F12020Message.CarMotionData setWorldVelocityZ(float worldVelocityZ) {
            this.worldVelocityZ = worldVelocityZ;
            return this;
        }

        public float getYaw() {
            return yaw;
        }

        public F12020Message.CarMotionData setYaw(float yaw) {
            this.yaw = yaw;
            return this;
        }

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.CarMotionData;
        }

        public float getGForceLateral() {
            return gForceLateral;
        }

        public F12020Message.CarMotionData setGForceLateral(float gForceLateral) {
            this.gForceLateral = gForceLateral;
            return this;
        }

        public float getGForceLongitudinal() {
            return gForceLongitudinal;
        }

        public F12020Message.CarMotionData setGForceLongitudinal(float gForceLongitudinal) {
            this.gForceLongitudinal = gForceLongitudinal;
            return this;
        }

        /**
         * Every float goes through Float.compare, so a record holding NaN still equals a copy of
         * itself, which == would deny. The eighteen checks run in declaration order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof CarMotionData)) {
                return false;
            }
            CarMotionData other = (CarMotionData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (Float.compare(getWorldPositionX(), other.getWorldPositionX()) != 0) {
                return false;
            }
            if (Float.compare(getWorldPositionY(), other.getWorldPositionY()) != 0) {
                return false;
            }
            if (Float.compare(getWorldPositionZ(), other.getWorldPositionZ()) != 0) {
                return false;
            }
            if (Float.compare(getWorldVelocityX(), other.getWorldVelocityX()) != 0) {
                return false;
            }
            if (Float.compare(getWorldVelocityY(), other.getWorldVelocityY()) != 0) {
                return false;
            }
            if (Float.compare(getWorldVelocityZ(), other.getWorldVelocityZ()) != 0) {
                return false;
            }
            if (Float.compare(getWorldForwardDirX(), other.getWorldForwardDirX()) != 0) {
                return false;
            }
            if (Float.compare(getWorldForwardDirY(), other.getWorldForwardDirY()) != 0) {
                return false;
            }
            if (Float.compare(getWorldForwardDirZ(), other.getWorldForwardDirZ()) != 0) {
                return false;
            }
            if (Float.compare(getWorldRightDirX(), other.getWorldRightDirX()) != 0) {
                return false;
            }
            if (Float.compare(getWorldRightDirY(), other.getWorldRightDirY()) != 0) {
                return false;
            }
            if (Float.compare(getWorldRightDirZ(), other.getWorldRightDirZ()) != 0) {
                return false;
            }
            if (Float.compare(getGForceLateral(), other.getGForceLateral()) != 0) {
                return false;
            }
            if (Float.compare(getGForceLongitudinal(), other.getGForceLongitudinal()) != 0) {
                return false;
            }
            if (Float.compare(getGForceVertical(), other.getGForceVertical()) != 0) {
                return false;
            }
            if (Float.compare(getYaw(), other.getYaw()) != 0) {
                return false;
            }
            if (Float.compare(getPitch(), other.getPitch()) != 0) {
                return false;
            }
            return Float.compare(getRoll(), other.getRoll()) == 0;
        }

        public float getGForceVertical() {
            return gForceVertical;
        }

        public F12020Message.CarMotionData setGForceVertical(float gForceVertical) {
            this.gForceVertical = gForceVertical;
            return this;
        }

        public float getPitch() {
            return pitch;
        }

        /**
         * Each float enters as its floatToIntBits pattern. For example, 1.0f contributes
         * 0x3F800000, so a small change in a float usually shifts the hash a long way.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + Float.floatToIntBits(getWorldPositionX());
            result = result * PRIME + Float.floatToIntBits(getWorldPositionY());
            result = result * PRIME + Float.floatToIntBits(getWorldPositionZ());
            result = result * PRIME + Float.floatToIntBits(getWorldVelocityX());
            result = result * PRIME + Float.floatToIntBits(getWorldVelocityY());
            result = result * PRIME + Float.floatToIntBits(getWorldVelocityZ());
            result = result * PRIME + Float.floatToIntBits(getWorldForwardDirX());
            result = result * PRIME + Float.floatToIntBits(getWorldForwardDirY());
            result = result * PRIME + Float.floatToIntBits(getWorldForwardDirZ());
            result = result * PRIME + Float.floatToIntBits(getWorldRightDirX());
            result = result * PRIME + Float.floatToIntBits(getWorldRightDirY());
            result = result * PRIME + Float.floatToIntBits(getWorldRightDirZ());
            result = result * PRIME + Float.floatToIntBits(getGForceLateral());
            result = result * PRIME + Float.floatToIntBits(getGForceLongitudinal());
            result = result * PRIME + Float.floatToIntBits(getGForceVertical());
            result = result * PRIME + Float.floatToIntBits(getYaw());
            result = result * PRIME + Float.floatToIntBits(getPitch());
            result = result * PRIME + Float.floatToIntBits(getRoll());
            return result;
        }

        public F12020Message.CarMotionData setPitch(float pitch) {
            this.pitch = pitch;
            return this;
        }

        public float getRoll() {
            return roll;
        }

        public F12020Message.CarMotionData setRoll(float roll) {
            this.roll = roll;
            return this;
        }

        public float getWorldForwardDirX() {
            return worldForwardDirX;
        }

        public F12020Message.CarMotionData setWorldForwardDirX(float worldForwardDirX) {
            this.worldForwardDirX = worldForwardDirX;
            return this;
        }

        public float getWorldForwardDirY() {
            return worldForwardDirY;
        }

        public F12020Message.CarMotionData setWorldForwardDirY(float worldForwardDirY) {
            this.worldForwardDirY = worldForwardDirY;
            return this;
        }

        public float getWorldForwardDirZ() {
            return worldForwardDirZ;
        }

        public F12020Message.CarMotionData setWorldForwardDirZ(float worldForwardDirZ) {
            this.worldForwardDirZ = worldForwardDirZ;
            return this;
        }

        public float getWorldPositionX() {
            return worldPositionX;
        }

        public F12020Message.CarMotionData setWorldPositionX(float worldPositionX) {
            this.worldPositionX = worldPositionX;
            return this;
        }

        public float getWorldPositionY() {
            return worldPositionY;
        }

        /**
         * Prints all eighteen floats under fixed labels; PacketMotionData's deepToString calls
         * this once for each array element.
         */
        @Override
        public String toString() {
            return "F12020Message.CarMotionData(m_worldPositionX=" + getWorldPositionX() + ", m_worldPositionY="
                    + getWorldPositionY() + ", m_worldPositionZ=" + getWorldPositionZ() + ", m_worldVelocityX="
                    + getWorldVelocityX() + ", m_worldVelocityY=" + getWorldVelocityY() + ", m_worldVelocityZ="
                    + getWorldVelocityZ() + ", m_worldForwardDirX=" + getWorldForwardDirX()
                    + ", m_worldForwardDirY=" + getWorldForwardDirY() + ", m_worldForwardDirZ="
                    + getWorldForwardDirZ() + ", m_worldRightDirX=" + getWorldRightDirX() + ", m_worldRightDirY="
                    + getWorldRightDirY() + ", m_worldRightDirZ=" + getWorldRightDirZ() + ", m_gForceLateral="
                    + getGForceLateral() + ", m_gForceLongitudinal=" + getGForceLongitudinal()
                    + ", m_gForceVertical=" + getGForceVertical() + ", m_yaw=" + getYaw() + ", m_pitch="
                    + getPitch() + ", m_roll=" + getRoll() + ")";
        }

        public F12020Message.CarMotionData setWorldPositionY(float worldPositionY) {
            this.worldPositionY = worldPositionY;
            return this;
        }

        public float getWorldPositionZ() {
            return worldPositionZ;
        }

        public F12020Message.CarMotionData setWorldPositionZ(float worldPositionZ) {
            this.worldPositionZ = worldPositionZ;
            return this;
        }

        public float getWorldRightDirX() {
            return worldRightDirX;
        }

        public F12020Message.CarMotionData setWorldRightDirX(float worldRightDirX) {
            this.worldRightDirX = worldRightDirX;
            return this;
        }

        public float getWorldRightDirY() {
            return worldRightDirY;
        }
    }

    /**
     * One car's setup values: a mix of int and float fields, all package-private with chained
     * setters. It is the element type of PacketCarSetupData.carSetups.
     */
    public static class CarSetupData implements Serializable {
        int frontWing;
        int rearWing;
        int onThrottle;
        int offThrottle;
        float frontCamber;
        float rearCamber;
        float frontToe;
        float rearToe;
        int frontSuspension;
        int rearSuspension;
        int frontAntiRollBar;
        int rearAntiRollBar;
        int frontSuspensionHeight;
        int rearSuspensionHeight;
        int brakePressure;
        int brakeBias;
        /**
         * The four tyre pressures are separate floats, declared rear-left, rear-right, front-left,
         * front-right. equals, hashCode and toString all use that order.
         */
        float rearLeftTyrePressure;
        float rearRightTyrePressure;
        float frontLeftTyrePressure;
        float frontRightTyrePressure;
        int ballast;
        float fuelLoad;

        public F12020Message.CarSetupData setOffThrottle(int offThrottle) {
            this.offThrottle = offThrottle;
            return this;
        }

        public int getOnThrottle() {
            return onThrottle;
        }

        public F12020Message.CarSetupData setOnThrottle(int onThrottle) {
            this.onThrottle = onThrottle;
            return this;
        }

        public int getRearAntiRollBar() {
            return rearAntiRollBar;
        }

        public F12020Message.CarSetupData setRearAntiRollBar(int rearAntiRollBar) {
            this.rearAntiRollBar = rearAntiRollBar;
            return this;
        }

        public float getRearCamber() {
            return rearCamber;
        }

        public F12020Message.CarSetupData setRearCamber(float rearCamber) {
            this.rearCamber = rearCamber;
            return this;
        }

        public float getRearLeftTyrePressure() {
            return rearLeftTyrePressure;
        }

        public F12020Message.CarSetupData setRearLeftTyrePressure(float rearLeftTyrePressure) {
            this.rearLeftTyrePressure = rearLeftTyrePressure;
            return this;
        }

        public float getRearRightTyrePressure() {
            return rearRightTyrePressure;
        }

        public F12020Message.CarSetupData setRearRightTyrePressure(float rearRightTyrePressure) {
            this.rearRightTyrePressure = rearRightTyrePressure;
            return this;
        }

        public int getRearSuspension() {
            return rearSuspension;
        }

        public F12020Message.CarSetupData setRearSuspension(int rearSuspension) {
            this.rearSuspension = rearSuspension;
            return this;
        }

        public int getRearSuspensionHeight() {
            return rearSuspensionHeight;
        }

        public F12020Message.CarSetupData setRearSuspensionHeight(int rearSuspensionHeight) {
            this.rearSuspensionHeight = rearSuspensionHeight;
            return this;
        }

        public float getRearToe() {
            return rearToe;
        }

        public F12020Message.CarSetupData setRearToe(float rearToe) {
            this.rearToe = rearToe;
            return this;
        }

        public int getRearWing() {
            return rearWing;
        }

        public F12020Message.CarSetupData setRearWing(int rearWing) {
            this.rearWing = rearWing;
            return this;
        }

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.CarSetupData;
        }

        public int getBallast() {
            return ballast;
        }

        public F12020Message.CarSetupData setBallast(int ballast) {
            this.ballast = ballast;
            return this;
        }

        public int getBrakeBias() {
            return brakeBias;
        }

        public F12020Message.CarSetupData setBrakeBias(int brakeBias) {
            this.brakeBias = brakeBias;
            return this;
        }

        /**
         * Compares twenty-two fields in declaration order, ints with != and floats with
         * Float.compare. The comparison on fuelLoad comes last and is the return value.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof CarSetupData)) {
                return false;
            }
            CarSetupData other = (CarSetupData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getFrontWing() != other.getFrontWing()) {
                return false;
            }
            if (getRearWing() != other.getRearWing()) {
                return false;
            }
            if (getOnThrottle() != other.getOnThrottle()) {
                return false;
            }
            if (getOffThrottle() != other.getOffThrottle()) {
                return false;
            }
            if (Float.compare(getFrontCamber(), other.getFrontCamber()) != 0) {
                return false;
            }
            if (Float.compare(getRearCamber(), other.getRearCamber()) != 0) {
                return false;
            }
            if (Float.compare(getFrontToe(), other.getFrontToe()) != 0) {
                return false;
            }
            if (Float.compare(getRearToe(), other.getRearToe()) != 0) {
                return false;
            }
            if (getFrontSuspension() != other.getFrontSuspension()) {
                return false;
            }
            if (getRearSuspension() != other.getRearSuspension()) {
                return false;
            }
            if (getFrontAntiRollBar() != other.getFrontAntiRollBar()) {
                return false;
            }
            if (getRearAntiRollBar() != other.getRearAntiRollBar()) {
                return false;
            }
            if (getFrontSuspensionHeight() != other.getFrontSuspensionHeight()) {
                return false;
            }
            if (getRearSuspensionHeight() != other.getRearSuspensionHeight()) {
                return false;
            }
            if (getBrakePressure() != other.getBrakePressure()) {
                return false;
            }
            if (getBrakeBias() != other.getBrakeBias()) {
                return false;
            }
            if (Float.compare(getRearLeftTyrePressure(), other.getRearLeftTyrePressure()) != 0) {
                return false;
            }
            if (Float.compare(getRearRightTyrePressure(), other.getRearRightTyrePressure()) != 0) {
                return false;
            }
            if (Float.compare(getFrontLeftTyrePressure(), other.getFrontLeftTyrePressure()) != 0) {
                return false;
            }
            if (Float.compare(getFrontRightTyrePressure(), other.getFrontRightTyrePressure()) != 0) {
                return false;
            }
            if (getBallast() != other.getBallast()) {
                return false;
            }
            return Float.compare(getFuelLoad(), other.getFuelLoad()) == 0;
        }

        public int getBrakePressure() {
            return brakePressure;
        }

        public F12020Message.CarSetupData setBrakePressure(int brakePressure) {
            this.brakePressure = brakePressure;
            return this;
        }

        public int getFrontAntiRollBar() {
            return frontAntiRollBar;
        }

        /**
         * Mixes int fields directly and float fields through floatToIntBits, matching equals field
         * for field so that equal setups hash alike.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getFrontWing();
            result = result * PRIME + getRearWing();
            result = result * PRIME + getOnThrottle();
            result = result * PRIME + getOffThrottle();
            result = result * PRIME + Float.floatToIntBits(getFrontCamber());
            result = result * PRIME + Float.floatToIntBits(getRearCamber());
            result = result * PRIME + Float.floatToIntBits(getFrontToe());
            result = result * PRIME + Float.floatToIntBits(getRearToe());
            result = result * PRIME + getFrontSuspension();
            result = result * PRIME + getRearSuspension();
            result = result * PRIME + getFrontAntiRollBar();
            result = result * PRIME + getRearAntiRollBar();
            result = result * PRIME + getFrontSuspensionHeight();
            result = result * PRIME + getRearSuspensionHeight();
            result = result * PRIME + getBrakePressure();
            result = result * PRIME + getBrakeBias();
            result = result * PRIME + Float.floatToIntBits(getRearLeftTyrePressure());
            result = result * PRIME + Float.floatToIntBits(getRearRightTyrePressure());
            result = result * PRIME + Float.floatToIntBits(getFrontLeftTyrePressure());
            result = result * PRIME + Float.floatToIntBits(getFrontRightTyrePressure());
            result = result * PRIME + getBallast();
            result = result * PRIME + Float.floatToIntBits(getFuelLoad());
            return result;
        }

        public F12020Message.CarSetupData setFrontAntiRollBar(int frontAntiRollBar) {
            this.frontAntiRollBar = frontAntiRollBar;
            return this;
        }

        public float getFrontCamber() {
            return frontCamber;
        }

        public F12020Message.CarSetupData setFrontCamber(float frontCamber) {
            this.frontCamber = frontCamber;
            return this;
        }

        public float getFrontLeftTyrePressure() {
            return frontLeftTyrePressure;
        }

        public F12020Message.CarSetupData setFrontLeftTyrePressure(float frontLeftTyrePressure) {
            this.frontLeftTyrePressure = frontLeftTyrePressure;
            return this;
        }

        public float getFrontRightTyrePressure() {
            return frontRightTyrePressure;
        }

        public F12020Message.CarSetupData setFrontRightTyrePressure(float frontRightTyrePressure) {
            this.frontRightTyrePressure = frontRightTyrePressure;
            return this;
        }

        public int getFrontSuspension() {
            return frontSuspension;
        }

        public F12020Message.CarSetupData setFrontSuspension(int frontSuspension) {
            this.frontSuspension = frontSuspension;
            return this;
        }

        public int getFrontSuspensionHeight() {
            return frontSuspensionHeight;
        }

        public F12020Message.CarSetupData setFrontSuspensionHeight(int frontSuspensionHeight) {
            this.frontSuspensionHeight = frontSuspensionHeight;
            return this;
        }

        public float getFrontToe() {
            return frontToe;
        }

        /**
         * Prints every setup field under fixed labels in declaration order.
         */
        @Override
        public String toString() {
            return "F12020Message.CarSetupData(m_frontWing=" + getFrontWing() + ", m_rearWing=" + getRearWing()
                    + ", m_onThrottle=" + getOnThrottle() + ", m_offThrottle=" + getOffThrottle()
                    + ", m_frontCamber=" + getFrontCamber() + ", m_rearCamber=" + getRearCamber() + ", m_frontToe="
                    + getFrontToe() + ", m_rearToe=" + getRearToe() + ", m_frontSuspension=" + getFrontSuspension()
                    + ", m_rearSuspension=" + getRearSuspension() + ", m_frontAntiRollBar=" + getFrontAntiRollBar()
                    + ", m_rearAntiRollBar=" + getRearAntiRollBar() + ", m_frontSuspensionHeight="
                    + getFrontSuspensionHeight() + ", m_rearSuspensionHeight=" + getRearSuspensionHeight()
                    + ", m_brakePressure=" + getBrakePressure() + ", m_brakeBias=" + getBrakeBias()
                    + ", m_rearLeftTyrePressure=" + getRearLeftTyrePressure() + ", m_rearRightTyrePressure="
                    + getRearRightTyrePressure() + ", m_frontLeftTyrePressure=" + getFrontLeftTyrePressure()
                    + ", m_frontRightTyrePressure=" + getFrontRightTyrePressure() + ", m_ballast=" + getBallast()
                    + ", m_fuelLoad=" + getFuelLoad() + ")";
        }

        public F12020Message.CarSetupData setFrontToe(float frontToe) {
            this.frontToe = frontToe;
            return this;
        }

        public int getFrontWing() {
            return frontWing;
        }

        public F12020Message.CarSetupData setFrontWing(int frontWing) {
            this.frontWing = frontWing;
            return this;
        }

        public float getFuelLoad() {
            return fuelLoad;
        }

        public F12020Message.CarSetupData setFuelLoad(float fuelLoad) {
            this.fuelLoad = fuelLoad;
            return this;
        }

        public int getOffThrottle() {
            return offThrottle;
        }
    }

    /**
     * One participant's ids and flags plus a name string. The name is the only reference field, so
     * it is the only one that equals and hashCode guard against null.
     */
    public static class ParticipantData implements Serializable {
        int aiControlled;
        int driverId;
        int teamId;
        int raceNumber;
        int nationality;
        /**
         * Held as given by setName; no trimming or length limit is applied.
         */
        String name;
        int yourTelemetry;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.ParticipantData;
        }

        public int getAiControlled() {
            return aiControlled;
        }

        public F12020Message.ParticipantData setAiControlled(int aiControlled) {
            this.aiControlled = aiControlled;
            return this;
        }

        public int getDriverId() {
            return driverId;
        }

        public F12020Message.ParticipantData setDriverId(int driverId) {
            this.driverId = driverId;
            return this;
        }

        /**
         * Checks the six int fields first and the name last, so two records that differ only in
         * name reach the final string test.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ParticipantData)) {
                return false;
            }
            ParticipantData other = (ParticipantData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getAiControlled() != other.getAiControlled()) {
                return false;
            }
            if (getDriverId() != other.getDriverId()) {
                return false;
            }
            if (getTeamId() != other.getTeamId()) {
                return false;
            }
            if (getRaceNumber() != other.getRaceNumber()) {
                return false;
            }
            if (getNationality() != other.getNationality()) {
                return false;
            }
            if (getYourTelemetry() != other.getYourTelemetry()) {
                return false;
            }
            String thisName = getName();
            String otherName = other.getName();
            // Exact String.equals match, so names that differ only in case or trailing spaces make
            // two participants unequal. Two null names match.
            if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
                return false;
            }
            return true;
        }

        public F12020Message.ParticipantData setName(String name) {
            this.name = name;
            return this;
        }

        public String getName() {
            return name;
        }

        public int getNationality() {
            return nationality;
        }

        /**
         * A null name adds 43 and a non-null name adds String.hashCode, keeping the hash in line
         * with the null-safe name test in equals.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getAiControlled();
            result = result * PRIME + getDriverId();
            result = result * PRIME + getTeamId();
            result = result * PRIME + getRaceNumber();
            result = result * PRIME + getNationality();
            result = result * PRIME + getYourTelemetry();
            String thisName = getName();
            result = result * PRIME + (thisName == null ? 43 : thisName.hashCode());
            return result;
        }

        public F12020Message.ParticipantData setNationality(int nationality) {
            this.nationality = nationality;
            return this;
        }

        public int getRaceNumber() {
            return raceNumber;
        }

        public F12020Message.ParticipantData setRaceNumber(int raceNumber) {
            this.raceNumber = raceNumber;
            return this;
        }

        public int getTeamId() {
            return teamId;
        }

        public F12020Message.ParticipantData setTeamId(int teamId) {
            this.teamId = teamId;
            return this;
        }

        public int getYourTelemetry() {
            return yourTelemetry;
        }

        public F12020Message.ParticipantData setYourTelemetry(int yourTelemetry) {
            this.yourTelemetry = yourTelemetry;
            return this;
        }

        /**
         * Prints the name between the int fields as it is stored, so a null name appears as the
         * text null.
         */
        @Override
        public String toString() {
            return "F12020Message.ParticipantData(m_aiControlled=" + getAiControlled() + ", m_driverId="
                    + getDriverId() + ", m_teamId=" + getTeamId() + ", m_raceNumber=" + getRaceNumber()
                    + ", m_nationality=" + getNationality() + ", m_name=" + getName() + ", m_yourTelemetry="
                    + getYourTelemetry() + ")";
        }
    }

    /**
     * One car's telemetry: scalar ints and floats plus five arrays, four of int and one of float.
     * The arrays are stored by reference and have no length rule here.
     */
    public static class CarTelemetryData implements Serializable {
        int speed;
        float throttle;
        float steer;
        float brake;
        int clutch;
        int gear;
        int engineRPM;
        int drs;
        int revLightsPercent;
        /**
         * The array fields are package-private and have setters that keep the caller's array.
         * Later writes to that array change this record and its hash.
         */
        int[] brakesTemperature;
        int[] tyresSurfaceTemperature;
        int[] tyresInnerTemperature;
        int engineTemperature;
        float[] tyresPressure;
        int[] surfaceType;

        public int[] getTyresInnerTemperature() {
            return tyresInnerTemperature;
        }

        /**
         * Keeps the given float array without copying. Arrays.equals later compares its elements
         * by floatToIntBits, so NaN entries match.
         */
        public F12020Message.CarTelemetryData setTyresPressure(float[] tyresPressure) {
            this.tyresPressure = tyresPressure;
            return this;
        }

        public float[] getTyresPressure() {
            return tyresPressure;
        }

        public F12020Message.CarTelemetryData setTyresSurfaceTemperature(int[] tyresSurfaceTemperature) {
            this.tyresSurfaceTemperature = tyresSurfaceTemperature;
            return this;
        }

        public int[] getTyresSurfaceTemperature() {
            return tyresSurfaceTemperature;
        }

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.CarTelemetryData;
        }

        public float getBrake() {
            return brake;
        }

        public F12020Message.CarTelemetryData setBrake(float brake) {
            this.brake = brake;
            return this;
        }

        public F12020Message.CarTelemetryData setBrakesTemperature(int[] brakesTemperature) {
            this.brakesTemperature = brakesTemperature;
            return this;
        }

        public int[] getBrakesTemperature() {
            return brakesTemperature;
        }

        /**
         * Compares the ten scalar fields first and the five arrays last. The arrays use flat
         * Arrays.equals because their element types are primitive.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof CarTelemetryData)) {
                return false;
            }
            CarTelemetryData other = (CarTelemetryData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getSpeed() != other.getSpeed()) {
                return false;
            }
            if (Float.compare(getThrottle(), other.getThrottle()) != 0) {
                return false;
            }
            if (Float.compare(getSteer(), other.getSteer()) != 0) {
                return false;
            }
            if (Float.compare(getBrake(), other.getBrake()) != 0) {
                return false;
            }
            if (getClutch() != other.getClutch()) {
                return false;
            }
            if (getGear() != other.getGear()) {
                return false;
            }
            if (getEngineRPM() != other.getEngineRPM()) {
                return false;
            }
            if (getDrs() != other.getDrs()) {
                return false;
            }
            if (getRevLightsPercent() != other.getRevLightsPercent()) {
                return false;
            }
            if (getEngineTemperature() != other.getEngineTemperature()) {
                return false;
            }
            // Arrays.equals on int[] requires equal length and equal elements at each index. Two
            // null arrays match, but a null array and an empty one do not.
            if (!Arrays.equals(getBrakesTemperature(), other.getBrakesTemperature())) {
                return false;
            }
            if (!Arrays.equals(getTyresSurfaceTemperature(), other.getTyresSurfaceTemperature())) {
                return false;
            }
            if (!Arrays.equals(getTyresInnerTemperature(), other.getTyresInnerTemperature())) {
                return false;
            }
            if (!Arrays.equals(getTyresPressure(), other.getTyresPressure())) {
                return false;
            }
            if (!Arrays.equals(getSurfaceType(), other.getSurfaceType())) {
                return false;
            }
            return true;
        }

        public int getClutch() {
            return clutch;
        }

        public F12020Message.CarTelemetryData setClutch(int clutch) {
            this.clutch = clutch;
            return this;
        }

        public int getDrs() {
            return drs;
        }

        /**
         * Arrays.hashCode gives 0 for a null array but 1 for an empty one. Null and empty arrays
         * therefore hash apart, which is consistent with equals telling them apart.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getSpeed();
            result = result * PRIME + Float.floatToIntBits(getThrottle());
            result = result * PRIME + Float.floatToIntBits(getSteer());
            result = result * PRIME + Float.floatToIntBits(getBrake());
            result = result * PRIME + getClutch();
            result = result * PRIME + getGear();
            result = result * PRIME + getEngineRPM();
            result = result * PRIME + getDrs();
            result = result * PRIME + getRevLightsPercent();
            result = result * PRIME + getEngineTemperature();
            result = result * PRIME + Arrays.hashCode(getBrakesTemperature());
            result = result * PRIME + Arrays.hashCode(getTyresSurfaceTemperature());
            result = result * PRIME + Arrays.hashCode(getTyresInnerTemperature());
            result = result * PRIME + Arrays.hashCode(getTyresPressure());
            result = result * PRIME + Arrays.hashCode(getSurfaceType());
            return result;
        }

        public F12020Message.CarTelemetryData setDrs(int drs) {
            this.drs = drs;
            return this;
        }

        public int getEngineRPM() {
            return engineRPM;
        }

        public F12020Message.CarTelemetryData setEngineRPM(int engineRPM) {
            this.engineRPM = engineRPM;
            return this;
        }

        public int getEngineTemperature() {
            return engineTemperature;
        }

        public F12020Message.CarTelemetryData setEngineTemperature(int engineTemperature) {
            this.engineTemperature = engineTemperature;
            return this;
        }

        public int getGear() {
            return gear;
        }

        public F12020Message.CarTelemetryData setGear(int gear) {
            this.gear = gear;
            return this;
        }

        public int getRevLightsPercent() {
            return revLightsPercent;
        }

        public F12020Message.CarTelemetryData setRevLightsPercent(int revLightsPercent) {
            this.revLightsPercent = revLightsPercent;
            return this;
        }

        public int getSpeed() {
            return speed;
        }

        public F12020Message.CarTelemetryData setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        public float getSteer() {
            return steer;
        }

        /**
         * Each array is printed through Arrays.toString, which shows a null array as the text null
         * and an empty one as [].
         */
        @Override
        public String toString() {
            return "F12020Message.CarTelemetryData(m_speed=" + getSpeed() + ", m_throttle=" + getThrottle()
                    + ", m_steer=" + getSteer() + ", m_brake=" + getBrake() + ", m_clutch=" + getClutch()
                    + ", m_gear=" + getGear() + ", m_engineRPM=" + getEngineRPM() + ", m_drs=" + getDrs()
                    + ", m_revLightsPercent=" + getRevLightsPercent() + ", m_brakesTemperature="
                    + Arrays.toString(getBrakesTemperature()) + ", m_tyresSurfaceTemperature="
                    + Arrays.toString(getTyresSurfaceTemperature()) + ", m_tyresInnerTemperature="
                    + Arrays.toString(getTyresInnerTemperature()) + ", m_engineTemperature="
                    + getEngineTemperature() + ", m_tyresPressure=" + Arrays.toString(getTyresPressure())
                    + ", m_surfaceType=" + Arrays.toString(getSurfaceType()) + ")";
        }

        public F12020Message.CarTelemetryData setSteer(float steer) {
            this.steer = steer;
            return this;
        }

        public F12020Message.CarTelemetryData setSurfaceType(int[] surfaceType) {
            this.surfaceType = surfaceType;
            return this;
        }

        public int[] getSurfaceType() {
            return surfaceType;
        }

        public float getThrottle() {
            return throttle;
        }

        public F12020Message.CarTelemetryData setThrottle(float throttle) {
            this.throttle = throttle;
            return this;
        }

        public F12020Message.CarTelemetryData setTyresInnerTemperature(int[] tyresInnerTemperature) {
            this.tyresInnerTemperature = tyresInnerTemperature;
            return this;
        }
    }

    /**
     * One car's status: twenty-eight scalar fields and two int arrays. equals and hashCode take
     * the scalars first and the two arrays last, while toString prints the arrays at their
     * declared positions.
     */
    public static class CarStatusData implements Serializable {
        int tractionControl;
        int antiLockBrakes;
        int fuelMix;
        int frontBrakeBias;
        int pitLimiterStatus;
        float fuelInTank;
        float fuelCapacity;
        float fuelRemainingLap;
        int maxRPM;
        int idleRPM;
        int maxGears;
        int drsAllowed;
        int drsActivationDistance;
        /**
         * Stored by reference through setTyresWear. It has no length rule, and a null array is
         * accepted.
         */
        int[] tyresWear;
        int tyreCompound;
        int tyreVisualCompound;
        int tyresAgeLaps;
        int[] tyresDamage;
        int frontLeftWingDamage;
        int frontRightWingDamage;
        int rearWingDamage;
        int drsFault;
        int engineDamage;
        int gearBoxDamage;
        int vehicleFiaFlags;
        float ersStoreEnergy;
        int ersDeployMode;
        float ersHarvestedThisLapMGUK;
        float ersHarvestedThisLapMGUH;
        float ersDeployedThisLap;

        public F12020Message.CarStatusData setFrontRightWingDamage(int frontRightWingDamage) {
            this.frontRightWingDamage = frontRightWingDamage;
            return this;
        }

        public float getFuelCapacity() {
            return fuelCapacity;
        }

        public F12020Message.CarStatusData setFuelCapacity(float fuelCapacity) {
            this.fuelCapacity = fuelCapacity;
            return this;
        }

        public float getFuelInTank() {
            return fuelInTank;
        }

        public F12020Message.CarStatusData setFuelInTank(float fuelInTank) {
            this.fuelInTank = fuelInTank;
            return this;
        }

        public int getFuelMix() {
            return fuelMix;
        }

        public F12020Message.CarStatusData setFuelMix(int fuelMix) {
            this.fuelMix = fuelMix;
            return this;
        }

        public float getFuelRemainingLap() {
            return fuelRemainingLap;
        }

        public F12020Message.CarStatusData setFuelRemainingLap(float fuelRemainingLap) {
            this.fuelRemainingLap = fuelRemainingLap;
            return this;
        }

        public int getGearBoxDamage() {
            return gearBoxDamage;
        }

        public F12020Message.CarStatusData setGearBoxDamage(int gearBoxDamage) {
            this.gearBoxDamage = gearBoxDamage;
            return this;
        }

        public int getIdleRPM() {
            return idleRPM;
        }

        public F12020Message.CarStatusData setIdleRPM(int idleRPM) {
            this.idleRPM = idleRPM;
            return this;
        }

        public int getMaxGears() {
            return maxGears;
        }

        public F12020Message.CarStatusData setMaxGears(int maxGears) {
            this.maxGears = maxGears;
            return this;
        }

        public int getMaxRPM() {
            return maxRPM;
        }

        public F12020Message.CarStatusData setMaxRPM(int maxRPM) {
            this.maxRPM = maxRPM;
            return this;
        }

        public int getPitLimiterStatus() {
            return pitLimiterStatus;
        }

        public F12020Message.CarStatusData setPitLimiterStatus(int pitLimiterStatus) {
            this.pitLimiterStatus = pitLimiterStatus;
            return this;
        }

        public int getRearWingDamage() {
            return rearWingDamage;
        }

        public F12020Message.CarStatusData setRearWingDamage(int rearWingDamage) {
            this.rearWingDamage = rearWingDamage;
            return this;
        }

        public int getTractionControl() {
            return tractionControl;
        }

        public F12020Message.CarStatusData setTractionControl(int tractionControl) {
            this.tractionControl = tractionControl;
            return this;
        }

        public int getTyreCompound() {
            return tyreCompound;
        }

        public F12020Message.CarStatusData setTyreCompound(int tyreCompound) {
            this.tyreCompound = tyreCompound;
            return this;
        }

        public int getTyreVisualCompound() {
            return tyreVisualCompound;
        }

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.CarStatusData;
        }

        public F12020Message.CarStatusData setTyreVisualCompound(int tyreVisualCompound) {
            this.tyreVisualCompound = tyreVisualCompound;
            return this;
        }

        public int getAntiLockBrakes() {
            return antiLockBrakes;
        }

        public int getTyresAgeLaps() {
            return tyresAgeLaps;
        }

        public F12020Message.CarStatusData setAntiLockBrakes(int antiLockBrakes) {
            this.antiLockBrakes = antiLockBrakes;
            return this;
        }

        public F12020Message.CarStatusData setTyresAgeLaps(int tyresAgeLaps) {
            this.tyresAgeLaps = tyresAgeLaps;
            return this;
        }

        public int getDrsActivationDistance() {
            return drsActivationDistance;
        }

        public F12020Message.CarStatusData setTyresDamage(int[] tyresDamage) {
            this.tyresDamage = tyresDamage;
            return this;
        }

        public F12020Message.CarStatusData setDrsActivationDistance(int drsActivationDistance) {
            this.drsActivationDistance = drsActivationDistance;
            return this;
        }

        public int[] getTyresDamage() {
            return tyresDamage;
        }

        /**
         * Every scalar is checked before either array, so the cheaper comparisons decide first.
         * Floats go through Float.compare, which makes NaN match NaN.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof CarStatusData)) {
                return false;
            }
            CarStatusData other = (CarStatusData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getTractionControl() != other.getTractionControl()) {
                return false;
            }
            if (getAntiLockBrakes() != other.getAntiLockBrakes()) {
                return false;
            }
            if (getFuelMix() != other.getFuelMix()) {
                return false;
            }
            if (getFrontBrakeBias() != other.getFrontBrakeBias()) {
                return false;
            }
            if (getPitLimiterStatus() != other.getPitLimiterStatus()) {
                return false;
            }
            if (Float.compare(getFuelInTank(), other.getFuelInTank()) != 0) {
                return false;
            }
            if (Float.compare(getFuelCapacity(), other.getFuelCapacity()) != 0) {
                return false;
            }
            if (Float.compare(getFuelRemainingLap(), other.getFuelRemainingLap()) != 0) {
                return false;
            }
            if (getMaxRPM() != other.getMaxRPM()) {
                return false;
            }
            if (getIdleRPM() != other.getIdleRPM()) {
                return false;
            }
            if (getMaxGears() != other.getMaxGears()) {
                return false;
            }
            if (getDrsAllowed() != other.getDrsAllowed()) {
                return false;
            }
            if (getDrsActivationDistance() != other.getDrsActivationDistance()) {
                return false;
            }
            if (getTyreCompound() != other.getTyreCompound()) {
                return false;
            }
            if (getTyreVisualCompound() != other.getTyreVisualCompound()) {
                return false;
            }
            if (getTyresAgeLaps() != other.getTyresAgeLaps()) {
                return false;
            }
            if (getFrontLeftWingDamage() != other.getFrontLeftWingDamage()) {
                return false;
            }
            if (getFrontRightWingDamage() != other.getFrontRightWingDamage()) {
                return false;
            }
            if (getRearWingDamage() != other.getRearWingDamage()) {
                return false;
            }
            if (getDrsFault() != other.getDrsFault()) {
                return false;
            }
            if (getEngineDamage() != other.getEngineDamage()) {
                return false;
            }
            if (getGearBoxDamage() != other.getGearBoxDamage()) {
                return false;
            }
            if (getVehicleFiaFlags() != other.getVehicleFiaFlags()) {
                return false;
            }
            if (Float.compare(getErsStoreEnergy(), other.getErsStoreEnergy()) != 0) {
                return false;
            }
            if (getErsDeployMode() != other.getErsDeployMode()) {
                return false;
            }
            if (Float.compare(getErsHarvestedThisLapMGUK(), other.getErsHarvestedThisLapMGUK()) != 0) {
                return false;
            }
            if (Float.compare(getErsHarvestedThisLapMGUH(), other.getErsHarvestedThisLapMGUH()) != 0) {
                return false;
            }
            if (Float.compare(getErsDeployedThisLap(), other.getErsDeployedThisLap()) != 0) {
                return false;
            }
            // Flat Arrays.equals on both int arrays: the lengths must agree and the elements must
            // match index by index.
            if (!Arrays.equals(getTyresWear(), other.getTyresWear())) {
                return false;
            }
            if (!Arrays.equals(getTyresDamage(), other.getTyresDamage())) {
                return false;
            }
            return true;
        }

        public int getDrsAllowed() {
            return drsAllowed;
        }

        public F12020Message.CarStatusData setTyresWear(int[] tyresWear) {
            this.tyresWear = tyresWear;
            return this;
        }

        public F12020Message.CarStatusData setDrsAllowed(int drsAllowed) {
            this.drsAllowed = drsAllowed;
            return this;
        }

        public int[] getTyresWear() {
            return tyresWear;
        }

        public int getDrsFault() {
            return drsFault;
        }

        public int getVehicleFiaFlags() {
            return vehicleFiaFlags;
        }

        /**
         * Follows equals' order exactly: the scalars, with floats turned into bit patterns, then
         * Arrays.hashCode of each array, where a null array adds 0.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getTractionControl();
            result = result * PRIME + getAntiLockBrakes();
            result = result * PRIME + getFuelMix();
            result = result * PRIME + getFrontBrakeBias();
            result = result * PRIME + getPitLimiterStatus();
            result = result * PRIME + Float.floatToIntBits(getFuelInTank());
            result = result * PRIME + Float.floatToIntBits(getFuelCapacity());
            result = result * PRIME + Float.floatToIntBits(getFuelRemainingLap());
            result = result * PRIME + getMaxRPM();
            result = result * PRIME + getIdleRPM();
            result = result * PRIME + getMaxGears();
            result = result * PRIME + getDrsAllowed();
            result = result * PRIME + getDrsActivationDistance();
            result = result * PRIME + getTyreCompound();
            result = result * PRIME + getTyreVisualCompound();
            result = result * PRIME + getTyresAgeLaps();
            result = result * PRIME + getFrontLeftWingDamage();
            result = result * PRIME + getFrontRightWingDamage();
            result = result * PRIME + getRearWingDamage();
            result = result * PRIME + getDrsFault();
            result = result * PRIME + getEngineDamage();
            result = result * PRIME + getGearBoxDamage();
            result = result * PRIME + getVehicleFiaFlags();
            result = result * PRIME + Float.floatToIntBits(getErsStoreEnergy());
            result = result * PRIME + getErsDeployMode();
            result = result * PRIME + Float.floatToIntBits(getErsHarvestedThisLapMGUK());
            result = result * PRIME + Float.floatToIntBits(getErsHarvestedThisLapMGUH());
            result = result * PRIME + Float.floatToIntBits(getErsDeployedThisLap());
            result = result * PRIME + Arrays.hashCode(getTyresWear());
            result = result * PRIME + Arrays.hashCode(getTyresDamage());
            return result;
        }

        public F12020Message.CarStatusData setDrsFault(int drsFault) {
            this.drsFault = drsFault;
            return this;
        }

        public F12020Message.CarStatusData setVehicleFiaFlags(int vehicleFiaFlags) {
            this.vehicleFiaFlags = vehicleFiaFlags;
            return this;
        }

        public int getEngineDamage() {
            return engineDamage;
        }

        public F12020Message.CarStatusData setEngineDamage(int engineDamage) {
            this.engineDamage = engineDamage;
            return this;
        }

        public int getErsDeployMode() {
            return ersDeployMode;
        }

        public F12020Message.CarStatusData setErsDeployMode(int ersDeployMode) {
            this.ersDeployMode = ersDeployMode;
            return this;
        }

        public float getErsDeployedThisLap() {
            return ersDeployedThisLap;
        }

        public F12020Message.CarStatusData setErsDeployedThisLap(float ersDeployedThisLap) {
            this.ersDeployedThisLap = ersDeployedThisLap;
            return this;
        }

        public float getErsHarvestedThisLapMGUH() {
            return ersHarvestedThisLapMGUH;
        }

        public F12020Message.CarStatusData setErsHarvestedThisLapMGUH(float ersHarvestedThisLapMGUH) {
            this.ersHarvestedThisLapMGUH = ersHarvestedThisLapMGUH;
            return this;
        }

        public float getErsHarvestedThisLapMGUK() {
            return ersHarvestedThisLapMGUK;
        }

        public F12020Message.CarStatusData setErsHarvestedThisLapMGUK(float ersHarvestedThisLapMGUK) {
            this.ersHarvestedThisLapMGUK = ersHarvestedThisLapMGUK;
            return this;
        }

        public float getErsStoreEnergy() {
            return ersStoreEnergy;
        }

        /**
         * Prints the arrays through Arrays.toString at their declared positions, so a null array
         * shows as the text null.
         */
        @Override
        public String toString() {
            return "F12020Message.CarStatusData(m_tractionControl=" + getTractionControl() + ", m_antiLockBrakes="
                    + getAntiLockBrakes() + ", m_fuelMix=" + getFuelMix() + ", m_frontBrakeBias="
                    + getFrontBrakeBias() + ", m_pitLimiterStatus=" + getPitLimiterStatus() + ", m_fuelInTank="
                    + getFuelInTank() + ", m_fuelCapacity=" + getFuelCapacity() + ", m_fuelRemainingLap="
                    + getFuelRemainingLap() + ", m_maxRPM=" + getMaxRPM() + ", m_idleRPM=" + getIdleRPM()
                    + ", m_maxGears=" + getMaxGears() + ", m_drsAllowed=" + getDrsAllowed()
                    + ", m_drsActivationDistance=" + getDrsActivationDistance() + ", m_tyresWear="
                    + Arrays.toString(getTyresWear()) + ", m_tyreCompound=" + getTyreCompound()
                    + ", m_tyreVisualCompound=" + getTyreVisualCompound() + ", m_tyresAgeLaps=" + getTyresAgeLaps()
                    + ", m_tyresDamage=" + Arrays.toString(getTyresDamage()) + ", m_frontLeftWingDamage="
                    + getFrontLeftWingDamage() + ", m_frontRightWingDamage=" + getFrontRightWingDamage()
                    + ", m_rearWingDamage=" + getRearWingDamage() + ", m_drsFault=" + getDrsFault()
                    + ", m_engineDamage=" + getEngineDamage() + ", m_gearBoxDamage=" + getGearBoxDamage()
                    + ", m_vehicleFiaFlags=" + getVehicleFiaFlags() + ", m_ersStoreEnergy=" + getErsStoreEnergy()
                    + ", m_ersDeployMode=" + getErsDeployMode() + ", m_ersHarvestedThisLapMGUK="
                    + getErsHarvestedThisLapMGUK() + ", m_ersHarvestedThisLapMGUH=" + getErsHarvestedThisLapMGUH()
                    + ", m_ersDeployedThisLap=" + getErsDeployedThisLap() + ")";
        }

        public F12020Message.CarStatusData setErsStoreEnergy(float ersStoreEnergy) {
            this.ersStoreEnergy = ersStoreEnergy;
            return this;
        }

        public int getFrontBrakeBias() {
            return frontBrakeBias;
        }

        public F12020Message.CarStatusData setFrontBrakeBias(int frontBrakeBias) {
            this.frontBrakeBias = frontBrakeBias;
            return this;
        }

        public int getFrontLeftWingDamage() {
            return frontLeftWingDamage;
        }

        public F12020Message.CarStatusData setFrontLeftWingDamage(int frontLeftWingDamage) {
            this.frontLeftWingDamage = frontLeftWingDamage;
            return this;
        }

        public int getFrontRightWingDamage() {
            return frontRightWingDamage;
        }
    }

    /**
     * One car's final result. totalRaceTime is the only double field and needs the double-specific
     * compare and hash steps. The two stint arrays sit apart from numTyreStints, and nothing here
     * checks their lengths against it.
     */
    public static class FinalClassificationData implements Serializable {
        int position;
        int numLaps;
        int gridPosition;
        int points;
        int numPitStops;
        int resultStatus;
        float bestLapTime;
        /**
         * The class's only double field. equals uses Double.compare on it and hashCode folds its
         * 64-bit pattern into an int.
         */
        double totalRaceTime;
        int penaltiesTime;
        int numPenalties;
        int numTyreStints;
        int[] tyreStintsActual;
        int[] tyreStintsVisual;

        public int[] getTyreStintsVisual() {
            return tyreStintsVisual;
        }

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.FinalClassificationData;
        }

        public float getBestLapTime() {
            return bestLapTime;
        }

        public F12020Message.FinalClassificationData setBestLapTime(float bestLapTime) {
            this.bestLapTime = bestLapTime;
            return this;
        }

        public int getGridPosition() {
            return gridPosition;
        }

        public F12020Message.FinalClassificationData setGridPosition(int gridPosition) {
            this.gridPosition = gridPosition;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof FinalClassificationData)) {
                return false;
            }
            FinalClassificationData other = (FinalClassificationData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getPosition() != other.getPosition()) {
                return false;
            }
            if (getNumLaps() != other.getNumLaps()) {
                return false;
            }
            if (getGridPosition() != other.getGridPosition()) {
                return false;
            }
            if (getPoints() != other.getPoints()) {
                return false;
            }
            if (getNumPitStops() != other.getNumPitStops()) {
                return false;
            }
            if (getResultStatus() != other.getResultStatus()) {
                return false;
            }
            if (Float.compare(getBestLapTime(), other.getBestLapTime()) != 0) {
                return false;
            }
            // Double.compare behaves like Float.compare: NaN equals NaN and 0.0 differs from -0.0.
            // This matches the doubleToLongBits step in hashCode.
            if (Double.compare(getTotalRaceTime(), other.getTotalRaceTime()) != 0) {
                return false;
            }
            if (getPenaltiesTime() != other.getPenaltiesTime()) {
                return false;
            }
            if (getNumPenalties() != other.getNumPenalties()) {
                return false;
            }
            if (getNumTyreStints() != other.getNumTyreStints()) {
                return false;
            }
            if (!Arrays.equals(getTyreStintsActual(), other.getTyreStintsActual())) {
                return false;
            }
            if (!Arrays.equals(getTyreStintsVisual(), other.getTyreStintsVisual())) {
                return false;
            }
            return true;
        }

        public int getNumLaps() {
            return numLaps;
        }

        public F12020Message.FinalClassificationData setNumLaps(int numLaps) {
            this.numLaps = numLaps;
            return this;
        }

        public int getNumPenalties() {
            return numPenalties;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getPosition();
            result = result * PRIME + getNumLaps();
            result = result * PRIME + getGridPosition();
            result = result * PRIME + getPoints();
            result = result * PRIME + getNumPitStops();
            result = result * PRIME + getResultStatus();
            result = result * PRIME + Float.floatToIntBits(getBestLapTime());
            // Takes the double's 64-bit pattern and then folds it like a long. For example, 1.0
            // has bits 0x3FF0000000000000, and its upper half 0x3FF00000 XOR its lower half 0
            // gives 0x3FF00000.
            long raceTimeBits = Double.doubleToLongBits(getTotalRaceTime());
            result = result * PRIME + (int) (raceTimeBits ^ (raceTimeBits >>> 32));
            result = result * PRIME + getPenaltiesTime();
            result = result * PRIME + getNumPenalties();
            result = result * PRIME + getNumTyreStints();
            result = result * PRIME + Arrays.hashCode(getTyreStintsActual());
            result = result * PRIME + Arrays.hashCode(getTyreStintsVisual());
            return result;
        }

        public F12020Message.FinalClassificationData setNumPenalties(int numPenalties) {
            this.numPenalties = numPenalties;
            return this;
        }

        public int getNumPitStops() {
            return numPitStops;
        }

        public F12020Message.FinalClassificationData setNumPitStops(int numPitStops) {
            this.numPitStops = numPitStops;
            return this;
        }

        public int getNumTyreStints() {
            return numTyreStints;
        }

        /**
         * Changes only the count. Neither stint array is resized or checked against the new value.
         */
        public F12020Message.FinalClassificationData setNumTyreStints(int numTyreStints) {
            this.numTyreStints = numTyreStints;
            return this;
        }

        public int getPenaltiesTime() {
            return penaltiesTime;
        }

        public F12020Message.FinalClassificationData setPenaltiesTime(int penaltiesTime) {
            this.penaltiesTime = penaltiesTime;
            return this;
        }

        public int getPoints() {
            return points;
        }

        public F12020Message.FinalClassificationData setPoints(int points) {
            this.points = points;
            return this;
        }

        public int getPosition() {
            return position;
        }

        public F12020Message.FinalClassificationData setPosition(int position) {
            this.position = position;
            return this;
        }

        public int getResultStatus() {
            return resultStatus;
        }

        /**
         * Prints totalRaceTime with Java's default double formatting and each stint array through
         * Arrays.toString.
         */
        @Override
        public String toString() {
            return "F12020Message.FinalClassificationData(m_position=" + getPosition() + ", m_numLaps="
                    + getNumLaps() + ", m_gridPosition=" + getGridPosition() + ", m_points=" + getPoints()
                    + ", m_numPitStops=" + getNumPitStops() + ", m_resultStatus=" + getResultStatus()
                    + ", m_bestLapTime=" + getBestLapTime() + ", m_totalRaceTime=" + getTotalRaceTime()
                    + ", m_penaltiesTime=" + getPenaltiesTime() + ", m_numPenalties=" + getNumPenalties()
                    + ", m_numTyreStints=" + getNumTyreStints() + ", m_tyreStintsActual="
                    + Arrays.toString(getTyreStintsActual()) + ", m_tyreStintsVisual="
                    + Arrays.toString(getTyreStintsVisual()) + ")";
        }

        public F12020Message.FinalClassificationData setResultStatus(int resultStatus) {
            this.resultStatus = resultStatus;
            return this;
        }

        public double getTotalRaceTime() {
            return totalRaceTime;
        }

        public F12020Message.FinalClassificationData setTotalRaceTime(double totalRaceTime) {
            this.totalRaceTime = totalRaceTime;
            return this;
        }

        public F12020Message.FinalClassificationData setTyreStintsActual(int[] tyreStintsActual) {
            this.tyreStintsActual = tyreStintsActual;
            return this;
        }

        public int[] getTyreStintsActual() {
            return tyreStintsActual;
        }

        public F12020Message.FinalClassificationData setTyreStintsVisual(int[] tyreStintsVisual) {
            this.tyreStintsVisual = tyreStintsVisual;
            return this;
        }
    }

    /**
     * One lobby player's entry: int ids and a status, a name string and one boolean. It is the
     * element type of PacketLobbyInfoData.lobbyPlayers.
     */
    public static class LobbyInfoData implements Serializable {
        int aiControlled;
        int teamId;
        int nationality;
        String name;
        int readyStatus;
        /**
         * The only field with no setter in this class. It defaults to false and can be changed
         * only through direct field access from package f1.telemetry.
         */
        boolean areNationalitiesInTeamDifferent;

        public boolean isAreNationalitiesInTeamDifferent() {
            return areNationalitiesInTeamDifferent;
        }

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.LobbyInfoData;
        }

        public int getAiControlled() {
            return aiControlled;
        }

        public F12020Message.LobbyInfoData setAiControlled(int aiControlled) {
            this.aiControlled = aiControlled;
            return this;
        }

        public F12020Message.LobbyInfoData setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof LobbyInfoData)) {
                return false;
            }
            LobbyInfoData other = (LobbyInfoData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getAiControlled() != other.getAiControlled()) {
                return false;
            }
            if (getTeamId() != other.getTeamId()) {
                return false;
            }
            if (getNationality() != other.getNationality()) {
                return false;
            }
            if (getReadyStatus() != other.getReadyStatus()) {
                return false;
            }
            // The boolean is compared directly with !=, so true and false are the only two states
            // that can differ.
            if (isAreNationalitiesInTeamDifferent() != other.isAreNationalitiesInTeamDifferent()) {
                return false;
            }
            String thisName = getName();
            String otherName = other.getName();
            if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
                return false;
            }
            return true;
        }

        public String getName() {
            return name;
        }

        public int getNationality() {
            return nationality;
        }

        public F12020Message.LobbyInfoData setNationality(int nationality) {
            this.nationality = nationality;
            return this;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getAiControlled();
            result = result * PRIME + getTeamId();
            result = result * PRIME + getNationality();
            result = result * PRIME + getReadyStatus();
            // The boolean contributes a fixed 79 when true and 97 when false, so the two states
            // shift the hash by different amounts.
            result = result * PRIME + (isAreNationalitiesInTeamDifferent() ? 79 : 97);
            String thisName = getName();
            result = result * PRIME + (thisName == null ? 43 : thisName.hashCode());
            return result;
        }

        public int getReadyStatus() {
            return readyStatus;
        }

        public F12020Message.LobbyInfoData setReadyStatus(int readyStatus) {
            this.readyStatus = readyStatus;
            return this;
        }

        public int getTeamId() {
            return teamId;
        }

        public F12020Message.LobbyInfoData setTeamId(int teamId) {
            this.teamId = teamId;
            return this;
        }

        /**
         * Prints the name as it is stored, so a null name shows as the text null.
         */
        @Override
        public String toString() {
            return "F12020Message.LobbyInfoData(m_aiControlled=" + getAiControlled() + ", m_teamId=" + getTeamId()
                    + ", m_nationality=" + getNationality() + ", m_name=" + getName() + ", m_readyStatus="
                    + getReadyStatus() + ", areNationalitiesInTeamDifferent=" + isAreNationalitiesInTeamDifferent()
                    + ")";
        }
    }

    /**
     * Participants packet: a header, an active-car count and an array of ParticipantData records.
     * Its equals and hashCode descend into the array element by element.
     */
    public static class PacketParticipantsData implements Serializable {
        PacketHeader header;
        /**
         * Has no setter in this class and is stored apart from the participants array. equals
         * compares the count and the array independently, so the two values are never reconciled
         * here.
         */
        int numActiveCars;
        ParticipantData[] participants;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.PacketParticipantsData;
        }

        public F12020Message.PacketHeader getHeader() {
            return header;
        }

        public int getNumActiveCars() {
            return numActiveCars;
        }

        /**
         * Keeps the caller's array without copying, and does not update numActiveCars.
         */
        public F12020Message.PacketParticipantsData setParticipants(F12020Message.ParticipantData[] participants) {
            this.participants = participants;
            return this;
        }

        public F12020Message.ParticipantData[] getParticipants() {
            return participants;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PacketParticipantsData)) {
                return false;
            }
            PacketParticipantsData other = (PacketParticipantsData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getNumActiveCars() != other.getNumActiveCars()) {
                return false;
            }
            PacketHeader thisHeader = getHeader();
            PacketHeader otherHeader = other.getHeader();
            if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
                return false;
            }
            // deepEquals calls ParticipantData.equals on each pair of elements, so the order of
            // participants in the array matters.
            if (!Arrays.deepEquals(getParticipants(), other.getParticipants())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getNumActiveCars();
            PacketHeader thisHeader = getHeader();
            result = result * PRIME + (thisHeader == null ? 43 : thisHeader.hashCode());
            // deepHashCode hashes each participant through its own hashCode and gives 0 for a null
            // array, which agrees with deepEquals.
            result = result * PRIME + Arrays.deepHashCode(getParticipants());
            return result;
        }

        @Override
        public String toString() {
            return "F12020Message.PacketParticipantsData(m_header=" + getHeader() + ", m_numActiveCars="
                    + getNumActiveCars() + ", m_participants=" + Arrays.deepToString(getParticipants()) + ")";
        }

        /**
         * Returns the same array object as getParticipants, not a copy, so writes through either
         * accessor are seen by both.
         */
        public ParticipantData[] getCars() {
            return participants;
        }
    }

    /**
     * Abstract with no members, so it serves only as a declared type, such as the return type of
     * PacketEventData.getEventDetails.
     */
    public abstract static class EventDetails implements Serializable {}

    /**
     * Event packet: a header and an int array holding the event code. It has no setters in this
     * class, so both fields are filled through direct field access from package f1.telemetry.
     */
    public static class PacketEventData implements Serializable {
        PacketHeader header;
        /**
         * Stored as ints rather than as a String. equals compares it with flat Arrays.equals, so
         * the length and every element must match.
         */
        int[] eventStringCode;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.PacketEventData;
        }

        // Event details are not decoded, so this is always null.
        public EventDetails getEventDetails() {
            return null;
        }

        public int[] getEventStringCode() {
            return eventStringCode;
        }

        public F12020Message.PacketHeader getHeader() {
            return header;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PacketEventData)) {
                return false;
            }
            PacketEventData other = (PacketEventData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            PacketHeader thisHeader = getHeader();
            PacketHeader otherHeader = other.getHeader();
            if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
                return false;
            }
            if (!Arrays.equals(getEventStringCode(), other.getEventStringCode())) {
                return false;
            }
            // Both sides are read through getEventDetails, so the comparison stays null-safe even
            // if a subclass overrides that method to return real values.
            EventDetails thisDetails = getEventDetails();
            EventDetails otherDetails = other.getEventDetails();
            if (thisDetails == null ? otherDetails != null : !thisDetails.equals(otherDetails)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            PacketHeader thisHeader = getHeader();
            result = result * PRIME + (thisHeader == null ? 43 : thisHeader.hashCode());
            result = result * PRIME + Arrays.hashCode(getEventStringCode());
            EventDetails thisDetails = getEventDetails();
            // The details term follows the usual rule: 43 for null, otherwise the object's own
            // hashCode.
            result = result * PRIME + (thisDetails == null ? 43 : thisDetails.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "F12020Message.PacketEventData(m_header=" + getHeader() + ", m_eventStringCode="
                    + Arrays.toString(getEventStringCode()) + ", m_eventDetails=" + getEventDetails() + ")";
        }

        /**
         * Returns the same int array object as getEventStringCode.
         */
        public int[] getCars() {
            return eventStringCode;
        }
    }

    /**
     * Lobby packet: a header, a player count and an array of LobbyInfoData records. It is compared
     * and hashed deeply, in the same way as the participants packet.
     */
    public static class PacketLobbyInfoData implements Serializable {
        PacketHeader header;
        /**
         * Has no setter in this class and is kept apart from lobbyPlayers. A count that differs
         * from the array length is stored and compared as it is.
         */
        int numPlayers;
        LobbyInfoData[] lobbyPlayers;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.PacketLobbyInfoData;
        }

        public F12020Message.PacketHeader getHeader() {
            return header;
        }

        /**
         * Keeps the caller's array as given and leaves numPlayers unchanged.
         */
        public F12020Message.PacketLobbyInfoData setLobbyPlayers(F12020Message.LobbyInfoData[] lobbyPlayers) {
            this.lobbyPlayers = lobbyPlayers;
            return this;
        }

        public F12020Message.LobbyInfoData[] getLobbyPlayers() {
            return lobbyPlayers;
        }

        public int getNumPlayers() {
            return numPlayers;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PacketLobbyInfoData)) {
                return false;
            }
            PacketLobbyInfoData other = (PacketLobbyInfoData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getNumPlayers() != other.getNumPlayers()) {
                return false;
            }
            PacketHeader thisHeader = getHeader();
            PacketHeader otherHeader = other.getHeader();
            if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
                return false;
            }
            // Each pair of lobby entries is compared by LobbyInfoData.equals at the same index,
            // and a null element matches only null.
            if (!Arrays.deepEquals(getLobbyPlayers(), other.getLobbyPlayers())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getNumPlayers();
            PacketHeader thisHeader = getHeader();
            result = result * PRIME + (thisHeader == null ? 43 : thisHeader.hashCode());
            result = result * PRIME + Arrays.deepHashCode(getLobbyPlayers());
            return result;
        }

        @Override
        public String toString() {
            return "F12020Message.PacketLobbyInfoData(m_header=" + getHeader() + ", m_numPlayers=" + getNumPlayers()
                    + ", m_lobbyPlayers=" + Arrays.deepToString(getLobbyPlayers()) + ")";
        }

        /**
         * Returns the same array object as getLobbyPlayers.
         */
        public LobbyInfoData[] getCars() {
            return lobbyPlayers;
        }
    }

    /**
     * Lap packet: a header and one LapData record per array slot. It is the type of both the
     * lapData and prevLapData slots on F12020Message.
     */
    public static class PacketLapData implements Serializable {
        PacketHeader header;
        LapData[] lapData;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.PacketLapData;
        }

        public F12020Message.PacketHeader getHeader() {
            return header;
        }

        /**
         * Stores the array reference. Sharing one array between two packets makes both packets see
         * each other's element changes.
         */
        public F12020Message.PacketLapData setLapData(LapData[] lapData) {
            this.lapData = lapData;
            return this;
        }

        public LapData[] getLapData() {
            return lapData;
        }

        /**
         * Compares the header first, then the LapData array element by element through deepEquals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PacketLapData)) {
                return false;
            }
            PacketLapData other = (PacketLapData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            PacketHeader thisHeader = getHeader();
            PacketHeader otherHeader = other.getHeader();
            if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
                return false;
            }
            if (!Arrays.deepEquals(getLapData(), other.getLapData())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            PacketHeader thisHeader = getHeader();
            result = result * PRIME + (thisHeader == null ? 43 : thisHeader.hashCode());
            // deepHashCode hashes each LapData through its own hashCode, so the hash follows the
            // element-wise equality above.
            result = result * PRIME + Arrays.deepHashCode(getLapData());
            return result;
        }

        @Override
        public String toString() {
            return "F12020Message.PacketLapData(m_header=" + getHeader() + ", m_lapData="
                    + Arrays.deepToString(getLapData()) + ")";
        }

        /**
         * Returns the same array object as getLapData, not a copy.
         */
        public LapData[] getCars() {
            return lapData;
        }
    }

    /**
     * Car setup packet: a header and an array of CarSetupData records, compared and hashed deeply.
     */
    public static class PacketCarSetupData implements Serializable {
        PacketHeader header;
        CarSetupData[] carSetups;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.PacketCarSetupData;
        }

        /**
         * Keeps the given array without copying; later writes to it change this packet.
         */
        public F12020Message.PacketCarSetupData setCarSetups(F12020Message.CarSetupData[] carSetups) {
            this.carSetups = carSetups;
            return this;
        }

        public F12020Message.CarSetupData[] getCarSetups() {
            return carSetups;
        }

        public F12020Message.PacketHeader getHeader() {
            return header;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PacketCarSetupData)) {
                return false;
            }
            PacketCarSetupData other = (PacketCarSetupData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            PacketHeader thisHeader = getHeader();
            PacketHeader otherHeader = other.getHeader();
            if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
                return false;
            }
            // Element-wise comparison through CarSetupData.equals, where index order matters and a
            // null element matches only null.
            if (!Arrays.deepEquals(getCarSetups(), other.getCarSetups())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            PacketHeader thisHeader = getHeader();
            result = result * PRIME + (thisHeader == null ? 43 : thisHeader.hashCode());
            result = result * PRIME + Arrays.deepHashCode(getCarSetups());
            return result;
        }

        @Override
        public String toString() {
            return "F12020Message.PacketCarSetupData(m_header=" + getHeader() + ", m_carSetups="
                    + Arrays.deepToString(getCarSetups()) + ")";
        }

        /**
         * Returns the same array object as getCarSetups.
         */
        public CarSetupData[] getCars() {
            return carSetups;
        }
    }

    /**
     * Telemetry packet: a header, an array of CarTelemetryData records and four packet-level ints.
     * equals and hashCode handle the four ints before the header and the array.
     */
    public static class PacketCarTelemetryData implements Serializable {
        PacketHeader header;
        CarTelemetryData[] carTelemetryData;
        /**
         * These four ints belong to the packet, not to any car. A difference in any one of them
         * alone makes two packets unequal.
         */
        int buttonStatus;
        int mfdPanelIndex;
        int mfdPanelIndexSecondaryPlayer;
        int suggestedGear;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.PacketCarTelemetryData;
        }

        public int getButtonStatus() {
            return buttonStatus;
        }

        public F12020Message.PacketCarTelemetryData setButtonStatus(int buttonStatus) {
            this.buttonStatus = buttonStatus;
            return this;
        }

        /**
         * Keeps the given array as it is; nothing checks its length.
         */
        public F12020Message.PacketCarTelemetryData setCarTelemetryData(F12020Message.CarTelemetryData[] carTelemetryData) {
            this.carTelemetryData = carTelemetryData;
            return this;
        }

        public F12020Message.CarTelemetryData[] getCarTelemetryData() {
            return carTelemetryData;
        }

        /**
         * The four scalars are checked first, then the header, then the car array through
         * deepEquals, which calls CarTelemetryData.equals on each pair of elements.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PacketCarTelemetryData)) {
                return false;
            }
            PacketCarTelemetryData other = (PacketCarTelemetryData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getButtonStatus() != other.getButtonStatus()) {
                return false;
            }
            if (getMfdPanelIndex() != other.getMfdPanelIndex()) {
                return false;
            }
            if (getMfdPanelIndexSecondaryPlayer() != other.getMfdPanelIndexSecondaryPlayer()) {
                return false;
            }
            if (getSuggestedGear() != other.getSuggestedGear()) {
                return false;
            }
            PacketHeader thisHeader = getHeader();
            PacketHeader otherHeader = other.getHeader();
            if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
                return false;
            }
            if (!Arrays.deepEquals(getCarTelemetryData(), other.getCarTelemetryData())) {
                return false;
            }
            return true;
        }

        public F12020Message.PacketHeader getHeader() {
            return header;
        }

        public int getMfdPanelIndex() {
            return mfdPanelIndex;
        }

        public F12020Message.PacketCarTelemetryData setMfdPanelIndex(int mfdPanelIndex) {
            this.mfdPanelIndex = mfdPanelIndex;
            return this;
        }

        /**
         * Follows equals' order: the four ints, the header (43 when null), then deepHashCode of
         * the car array (0 when null).
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getButtonStatus();
            result = result * PRIME + getMfdPanelIndex();
            result = result * PRIME + getMfdPanelIndexSecondaryPlayer();
            result = result * PRIME + getSuggestedGear();
            PacketHeader thisHeader = getHeader();
            result = result * PRIME + (thisHeader == null ? 43 : thisHeader.hashCode());
            result = result * PRIME + Arrays.deepHashCode(getCarTelemetryData());
            return result;
        }

        public int getMfdPanelIndexSecondaryPlayer() {
            return mfdPanelIndexSecondaryPlayer;
        }

        public F12020Message.PacketCarTelemetryData setMfdPanelIndexSecondaryPlayer(int mfdPanelIndexSecondaryPlayer) {
            this.mfdPanelIndexSecondaryPlayer = mfdPanelIndexSecondaryPlayer;
            return this;
        }

        public int getSuggestedGear() {
            return suggestedGear;
        }

        public F12020Message.PacketCarTelemetryData setSuggestedGear(int suggestedGear) {
            this.suggestedGear = suggestedGear;
            return this;
        }

        @Override
        public String toString() {
            return "F12020Message.PacketCarTelemetryData(m_header=" + getHeader() + ", m_carTelemetryData="
                    + Arrays.deepToString(getCarTelemetryData()) + ", m_buttonStatus=" + getButtonStatus()
                    + ", m_mfdPanelIndex=" + getMfdPanelIndex() + ", m_mfdPanelIndexSecondaryPlayer="
                    + getMfdPanelIndexSecondaryPlayer() + ", m_suggestedGear=" + getSuggestedGear() + ")";
        }

        /**
         * Returns the same array object as getCarTelemetryData.
         */
        public CarTelemetryData[] getCars() {
            return carTelemetryData;
        }
    }

    /**
     * Status packet: a header and an array of CarStatusData records, compared and hashed deeply.
     */
    public static class PacketCarStatusData implements Serializable {
        PacketHeader header;
        CarStatusData[] carStatusData;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.PacketCarStatusData;
        }

        /**
         * Stores the caller's array itself, so later writes to it show up in this packet.
         */
        public F12020Message.PacketCarStatusData setCarStatusData(F12020Message.CarStatusData[] carStatusData) {
            this.carStatusData = carStatusData;
            return this;
        }

        public F12020Message.CarStatusData[] getCarStatusData() {
            return carStatusData;
        }

        public F12020Message.PacketHeader getHeader() {
            return header;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PacketCarStatusData)) {
                return false;
            }
            PacketCarStatusData other = (PacketCarStatusData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            PacketHeader thisHeader = getHeader();
            PacketHeader otherHeader = other.getHeader();
            if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
                return false;
            }
            // Element-wise comparison through CarStatusData.equals; two arrays of different length
            // are never equal.
            if (!Arrays.deepEquals(getCarStatusData(), other.getCarStatusData())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            PacketHeader thisHeader = getHeader();
            result = result * PRIME + (thisHeader == null ? 43 : thisHeader.hashCode());
            result = result * PRIME + Arrays.deepHashCode(getCarStatusData());
            return result;
        }

        @Override
        public String toString() {
            return "F12020Message.PacketCarStatusData(m_header=" + getHeader() + ", m_carStatusData="
                    + Arrays.deepToString(getCarStatusData()) + ")";
        }

        /**
         * Returns the same array object as getCarStatusData.
         */
        public CarStatusData[] getCars() {
            return carStatusData;
        }
    }

    /**
     * Final classification packet: a header, a car count and an array of FinalClassificationData
     * records. The count and the array are compared separately.
     */
    public static class PacketFinalClassificationData implements Serializable {
        PacketHeader header;
        /**
         * Has no setter in this class and is not tied to the array length. equals checks it before
         * the header and the array.
         */
        int numCars;
        FinalClassificationData[] classificationData;

        protected boolean canEqual(Object other) {
            return other instanceof F12020Message.PacketFinalClassificationData;
        }

        /**
         * Keeps the given array as it is and does not change numCars.
         */
        public F12020Message.PacketFinalClassificationData setClassificationData(
                F12020Message.FinalClassificationData[] classificationData) {
            this.classificationData = classificationData;
            return this;
        }

        public F12020Message.FinalClassificationData[] getClassificationData() {
            return classificationData;
        }

        public F12020Message.PacketHeader getHeader() {
            return header;
        }

        public int getNumCars() {
            return numCars;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PacketFinalClassificationData)) {
                return false;
            }
            PacketFinalClassificationData other = (PacketFinalClassificationData) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getNumCars() != other.getNumCars()) {
                return false;
            }
            PacketHeader thisHeader = getHeader();
            PacketHeader otherHeader = other.getHeader();
            if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
                return false;
            }
            // Each pair of result records is compared by FinalClassificationData.equals at the
            // same index, so the order of the array matters.
            if (!Arrays.deepEquals(getClassificationData(), other.getClassificationData())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getNumCars();
            PacketHeader thisHeader = getHeader();
            result = result * PRIME + (thisHeader == null ? 43 : thisHeader.hashCode());
            result = result * PRIME + Arrays.deepHashCode(getClassificationData());
            return result;
        }

        @Override
        public String toString() {
            return "F12020Message.PacketFinalClassificationData(m_header=" + getHeader() + ", m_numCars="
                    + getNumCars() + ", m_classificationData=" + Arrays.deepToString(getClassificationData()) + ")";
        }

        /**
         * Returns the same array object as getClassificationData, not a copy.
         */
        public FinalClassificationData[] getCars() {
            return classificationData;
        }
    }
}
