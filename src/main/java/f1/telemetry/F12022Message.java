/*
 * Keeps the latest decoded telemetry packets of one source in a single mutable, serializable
 * F12022Message. Its nested classes mirror each packet kind and split per-car data into arrays of
 * entry objects. Callers fill the tree through chained setters, and the top-level equals, hashCode
 * and toString walk down into every packet and entry, so each data class keeps those three methods
 * over the same fields in the same order, with canEqual keeping equality symmetric. The event
 * classes extend F12022Event, whose constructor copies three header values from the message and
 * then calls load, so the header must be set before any event is built.
 */
package f1.telemetry;

import app.util.DriverNamesGame71;
import app.util.LapTimeFormatter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.BlockingDeque;

/**
 * Holds the most recent packet of each kind for one telemetry source, together with start-light
 * state and update counters. Every setter stores its argument as given and returns this, so calls
 * can be chained. No setter checks ranges or nulls, and any field that is never set keeps its Java
 * default of null, 0 or false.
 */
public class F12022Message implements Serializable {
    // True for result status codes 1 to 4
    public static boolean isValidResultStatus(int n) {
        // Code 0 and any code above 9 make both this check and the DNF check return false. The
        // ranges 1–4 and 5–9 share no value, so a status is never both valid and DNF.
        return (n == 1 || n == 2 || n == 3 || n == 4);
    }

    // True for result status codes 5 to 9
    public static boolean isDnfResultStatus(int n) {
        // Both bounds are inclusive: 5 and 9 return true, while 4 and 10 return false. Negative
        // codes fall outside the range as well.
        return (n >= 5 && n <= 9);
    }

    /**
     * The address is kept as the plain string given to the setter; nothing here parses or checks
     * it. equals compares it null-safely, so two instances with a null address can still be equal.
     */
    private String sourceIpAddress;
    /**
     * The counters are stored as given and take part in equals and hashCode. Bumping one makes an
     * otherwise identical instance unequal to an earlier copy.
     */
    private int updateCountPlayerSessionHistory;
    /**
     * Like the other counter, this holds whatever value was last passed in. The setter overwrites
     * rather than adds, so a caller that wants to count up reads the value, adds one and sets the
     * result.
     */
    private int updateCountWeatherForecast;
    /**
     * This is separate from PacketSessionData.spectatorCarIndex, and setting one never updates the
     * other.
     */
    private int spectatorCarIndex;
    /**
     * Every F12022Event constructor reads session time, frame identifier and session UID from this
     * header. It must therefore be set before an event is built from this message; while it is
     * null, that constructor throws NullPointerException.
     */
    private PacketHeader packetBase;
    /**
     * The motion packet object itself is kept, not copied, so later changes to its fields or
     * arrays show through this message and alter what its equals and hashCode return.
     */
    private PacketMotionData motionData;
    /**
     * The session packet, held by reference like the other packets. Its own spectatorCarIndex is a
     * separate value from the field of the same name on this class.
     */
    private PacketSessionData sessionData;
    /**
     * The latest lap packet. Replacing it through setLapData drops the only reference this message
     * holds to the old packet.
     */
    private PacketLapData lapData;
    /**
     * This is kept alongside lapData. setLapData never copies the old value into prevLapData, so
     * the caller moves it across before replacing lapData if the previous packet is wanted.
     */
    private PacketLapData prevLapData;
    /**
     * The participant packet. It stays null until setParticipantsData runs, and equals, hashCode
     * and toString all accept that null.
     */
    private PacketParticipantsData participantsData;
    /**
     * The car setup packet, whose entries are compared one by one when two messages are compared.
     */
    private PacketCarSetupData carSetupData;
    /**
     * The telemetry packet. Its three panel and gear ints are checked before its per-car array in
     * its equals.
     */
    private PacketCarTelemetryData carTelemetryData;
    /**
     * The car status packet. Like the other packet fields it defaults to null and adds the fixed
     * 43 to the hash while null.
     */
    private PacketCarStatusData carStatusData;
    /**
     * The final classification packet. Its numCars has no setter and may differ from the length of
     * its entry array.
     */
    private PacketFinalClassificationData finalClassificationData;
    /**
     * The lobby packet. Its numPlayers has no setter, so only code in package f1.telemetry assigns
     * it.
     */
    private PacketLobbyInfoData lobbyInfoData;
    /**
     * The damage packet. Each CarDamageData inside carries three per-wheel arrays, compared with
     * Arrays.equals.
     */
    private PacketCarDamageData carDamageData;
    /**
     * Per-car session history gathered into one object together with session-wide best times. It
     * is the last packet field compared before the event deque.
     */
    private PlayersSessionHistoryData playersSessionHistoryData;
    /**
     * The events of the session, as F12022Event entries. Java
     * serialization of a F12022Message writes this deque and every element in it, and a deque or element
     * that is not Serializable makes the write fail with NotSerializableException.
     */
    private BlockingDeque<F12022Event> eventsFifo;
    /**
     * The start-light fields below are independent plain values. Nothing in this class keeps the
     * light count and the two event times consistent with each other.
     */
    private long latestEventFrameIdentifier;
    /**
     * Held as given. Nothing here limits it to a real count of lights or relates it to the two
     * times below.
     */
    private int numberOfStartLightsOn;
    /**
     * A long time value. equals compares it exactly, and hashCode folds its two 32-bit halves
     * together before adding it.
     */
    private long lastStartLightsEventTime;
    /**
     * This reads 0 until setLightsOutEventTime runs, so reading this field alone cannot tell an
     * unset time from a stored 0.
     */
    private long lightsOutEventTime;
    /**
     * A raw int stored as given; no bit of it is interpreted anywhere in this class.
     */
    private int buttonStatus;
    /**
     * This flag is only stored here. Nothing in this class clears it between messages, so the code
     * that handles each message decides when to reset it.
     */
    private boolean gotStartLightsInfoThisMessage;

    /**
     * Setters here return this so several fields from one message can be filled in a single
     * chained expression. The value is stored without any check.
     */
    public F12022Message setLightsOutEventTime(long value) {
        lightsOutEventTime = value;
        return this;
    }

    public int getNumberOfStartLightsOn() {
        return numberOfStartLightsOn;
    }

    /**
     * Negative or very large counts are stored as they are, and the value feeds equals, hashCode
     * and toString unchanged.
     */
    public F12022Message setNumberOfStartLightsOn(int value) {
        numberOfStartLightsOn = value;
        return this;
    }

    public int getButtonStatus() {
        return buttonStatus;
    }

    /**
     * Overwrites the whole int at once, so a caller tracking individual bits must combine them
     * before calling.
     */
    public F12022Message setButtonStatus(int value) {
        buttonStatus = value;
        return this;
    }

    public PacketMotionData getMotionData() {
        return motionData;
    }

    /**
     * Stores the reference. Passing null clears the motion packet, and equals then matches only a
     * message whose motion packet is also null.
     */
    public F12022Message setMotionData(PacketMotionData value) {
        motionData = value;
        return this;
    }

    /**
     * Returns the live header object. Setting a field on it changes this message's equality and
     * hash, and what events built later copy from it.
     */
    public PacketHeader getPacketBase() {
        return packetBase;
    }

    /**
     * Replacing the header leaves events that were already built unchanged, since each F12022Event
     * copied its three header values when it was constructed.
     */
    public F12022Message setPacketBase(PacketHeader value) {
        packetBase = value;
        return this;
    }

    public PacketParticipantsData getParticipantsData() {
        return participantsData;
    }

    /**
     * Stores the packet as given, and the participant array inside it is shared by reference as
     * well.
     */
    public F12022Message setParticipantsData(PacketParticipantsData value) {
        participantsData = value;
        return this;
    }

    public PlayersSessionHistoryData getPlayersSessionHistoryData() {
        return playersSessionHistoryData;
    }

    /**
     * Replaces the whole history object. No entry of the old object is carried over into the new
     * one.
     */
    public F12022Message setPlayersSessionHistoryData(PlayersSessionHistoryData value) {
        playersSessionHistoryData = value;
        return this;
    }

    /**
     * Returns whatever was last passed to setPrevLapData. This can be the very object getLapData
     * returns if one packet was stored in both fields.
     */
    public PacketLapData getPrevLapData() {
        return prevLapData;
    }

    /**
     * Nothing ties this field to lapData. If the same object is stored in both, a change made
     * through one getter is visible through the other.
     */
    public F12022Message setPrevLapData(PacketLapData value) {
        prevLapData = value;
        return this;
    }

    public PacketSessionData getSessionData() {
        return sessionData;
    }

    /**
     * The session packet's marshal zone and forecast arrays come along by reference with it.
     */
    public F12022Message setSessionData(PacketSessionData value) {
        sessionData = value;
        return this;
    }


    /**
     * Any string is accepted, including null or text that is not an address. The value is only
     * stored, compared and printed.
     */
    public F12022Message setSourceIpAddress(String value) {
        sourceIpAddress = value;
        return this;
    }

    public String getSourceIpAddress() {
        return sourceIpAddress;
    }

    /**
     * Reads this message's own field, not the one inside the session packet, and the two can hold
     * different values.
     */
    public int getSpectatorCarIndex() {
        return spectatorCarIndex;
    }

    /**
     * No check against the number of cars is made, so an index past the end of any per-car array
     * is stored without complaint.
     */
    public F12022Message setSpectatorCarIndex(int value) {
        spectatorCarIndex = value;
        return this;
    }

    public int getUpdateCountPlayerSessionHistory() {
        return updateCountPlayerSessionHistory;
    }

    /**
     * Stores the given count as is. If a caller adds one to Integer.MAX_VALUE before calling, Java
     * int arithmetic gives Integer.MIN_VALUE, and this setter keeps that negative value.
     */
    public F12022Message setUpdateCountPlayerSessionHistory(int value) {
        updateCountPlayerSessionHistory = value;
        return this;
    }

    public int getUpdateCountWeatherForecast() {
        return updateCountWeatherForecast;
    }

    /**
     * Works like the other counter setter. The two counters are independent, and each takes part
     * separately in equals and hashCode.
     */
    public F12022Message setUpdateCountWeatherForecast(int value) {
        updateCountWeatherForecast = value;
        return this;
    }

    /**
     * This is one half of the equality contract. equals asks the other object whether it accepts
     * this one. A subclass that narrows canEqual to its own type makes equality with a base
     * F12022Message false in both directions, which keeps equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        // Returning true for any F12022Message, subclasses included, is what lets two plain
        // instances be compared field by field at all.
        return other instanceof F12022Message;
    }

    public PacketCarDamageData getCarDamageData() {
        return carDamageData;
    }

    /**
     * Stored by reference, so the damage entries and their per-wheel arrays stay shared with the
     * caller.
     */
    public F12022Message setCarDamageData(PacketCarDamageData value) {
        carDamageData = value;
        return this;
    }

    public PacketCarSetupData getCarSetupData() {
        return carSetupData;
    }

    /**
     * Stored by reference, with its array of setups still shared with the caller.
     */
    public F12022Message setCarSetupData(PacketCarSetupData value) {
        carSetupData = value;
        return this;
    }

    public PacketCarStatusData getCarStatusData() {
        return carStatusData;
    }

    /**
     * A null argument is allowed and makes getCarStatusData return null afterwards.
     */
    public F12022Message setCarStatusData(PacketCarStatusData value) {
        carStatusData = value;
        return this;
    }

    public PacketCarTelemetryData getCarTelemetryData() {
        return carTelemetryData;
    }

    /**
     * The packet is kept as given, and the tyre and brake arrays of its per-car entries are shared
     * with it.
     */
    public F12022Message setCarTelemetryData(PacketCarTelemetryData value) {
        carTelemetryData = value;
        return this;
    }

    /**
     * Returns the deque itself. Events added to it or taken from it change this message's
     * equality, hash and printed text.
     */
    public BlockingDeque<F12022Event> getEventsFifo() {
        return eventsFifo;
    }

    /**
     * Stores the deque reference as given. Null is accepted, and equals and hashCode then treat it
     * like any other null object field.
     */
    public F12022Message setEventsFifo(BlockingDeque<F12022Event> value) {
        eventsFifo = value;
        return this;
    }

    public PacketLapData getLapData() {
        return lapData;
    }

    public F12022Message setLapData(PacketLapData value) {
        lapData = value;
        return this;
    }

    public PacketFinalClassificationData getFinalClassificationData() {
        return finalClassificationData;
    }

    /**
     * Stored by reference, so the stint arrays of its entries stay shared with whoever built them.
     */
    public F12022Message setFinalClassificationData(PacketFinalClassificationData value) {
        finalClassificationData = value;
        return this;
    }

    public PacketLobbyInfoData getLobbyInfoData() {
        return lobbyInfoData;
    }

    /**
     * Stored as given. The player count inside the packet is not adjusted here.
     */
    public F12022Message setLobbyInfoData(PacketLobbyInfoData value) {
        lobbyInfoData = value;
        return this;
    }

    public long getLastStartLightsEventTime() {
        return lastStartLightsEventTime;
    }

    /**
     * Any long is stored, negative values included. Nothing compares it with lightsOutEventTime.
     */
    public F12022Message setLastStartLightsEventTime(long value) {
        lastStartLightsEventTime = value;
        return this;
    }

    public long getLatestEventFrameIdentifier() {
        return latestEventFrameIdentifier;
    }

    /**
     * Stored exactly. Nothing checks that it only moves forward or that it matches the header's
     * frame identifier.
     */
    public F12022Message setLatestEventFrameIdentifier(long value) {
        latestEventFrameIdentifier = value;
        return this;
    }

    public long getLightsOutEventTime() {
        return lightsOutEventTime;
    }

    /**
     * Reports the flag as last set, which is false on a new instance.
     */
    public boolean isGotStartLightsInfoThisMessage() {
        return gotStartLightsInfoThisMessage;
    }

    public F12022Message setGotStartLightsInfoThisMessage(boolean value) {
        gotStartLightsInfoThisMessage = value;
        return this;
    }

    /**
     * Compares every field, primitives first and then the packet objects, so most mismatches are
     * found before any nested packet is walked. Each packet compares its arrays element by
     * element, so a full match can visit every car entry of every packet.
     */
    public boolean equals(final Object o) {
        // Comparing an instance with itself returns true at once, without walking any packet.
        if (o == this) return true;
        // This also rejects null, since instanceof is false for a null reference.
        if (!(o instanceof F12022Message)) return false;
        final F12022Message other = (F12022Message) o;
        // The check runs from the other object's side, on purpose. If a subclass overrides
        // canEqual to demand its own type, it refuses a plain F12022Message here even though the
        // instanceof test above passed, so a.equals(b) and b.equals(a) stay in agreement.
        if (!other.canEqual((Object) this)) return false;
        // The plain int counters are compared first, so a change in either one makes two messages
        // unequal before any packet is visited.
        if (this.getUpdateCountPlayerSessionHistory() != other.getUpdateCountPlayerSessionHistory()) return false;
        if (this.getUpdateCountWeatherForecast() != other.getUpdateCountWeatherForecast()) return false;
        // This is the message's own spectator index. The session packet's copy is compared later,
        // inside PacketSessionData.equals.
        if (this.getSpectatorCarIndex() != other.getSpectatorCarIndex()) return false;
        // The long fields are compared exactly, so the frame identifier and both start-light times
        // must match to the unit.
        if (this.getLatestEventFrameIdentifier() != other.getLatestEventFrameIdentifier()) return false;
        if (this.getNumberOfStartLightsOn() != other.getNumberOfStartLightsOn()) return false;
        if (this.getLastStartLightsEventTime() != other.getLastStartLightsEventTime()) return false;
        if (this.getLightsOutEventTime() != other.getLightsOutEventTime()) return false;
        if (this.getButtonStatus() != other.getButtonStatus()) return false;
        if (this.isGotStartLightsInfoThisMessage() != other.isGotStartLightsInfoThisMessage()) return false;
        // Values are read through the getters rather than the fields, so a subclass that overrides
        // a getter changes what equals sees.
        final Object this$sourceIpAddress = this.getSourceIpAddress();
        final Object other$sourceIpAddress = other.getSourceIpAddress();
        // This check is null-safe. Two nulls are equal, and a null never equals a non-null,
        // without equals ever being called on null.
        if (this$sourceIpAddress == null ? other$sourceIpAddress != null : !this$sourceIpAddress.equals(other$sourceIpAddress))
            return false;
        // From here on, each packet is compared null-safely through its own equals, which in turn
        // walks that packet's arrays.
        final Object this$packetBase = this.getPacketBase();
        final Object other$packetBase = other.getPacketBase();
        if (this$packetBase == null ? other$packetBase != null : !this$packetBase.equals(other$packetBase))
            return false;
        final Object this$motionData = this.getMotionData();
        final Object other$motionData = other.getMotionData();
        if (this$motionData == null ? other$motionData != null : !this$motionData.equals(other$motionData))
            return false;
        final Object this$sessionData = this.getSessionData();
        final Object other$sessionData = other.getSessionData();
        if (this$sessionData == null ? other$sessionData != null : !this$sessionData.equals(other$sessionData))
            return false;
        final Object this$lapData = this.getLapData();
        final Object other$lapData = other.getLapData();
        if (this$lapData == null ? other$lapData != null : !this$lapData.equals(other$lapData)) return false;
        // The stored previous lap counts too, so two messages with the same current lap packet but
        // different previous ones are unequal.
        final Object this$prevLapData = this.getPrevLapData();
        final Object other$prevLapData = other.getPrevLapData();
        if (this$prevLapData == null ? other$prevLapData != null : !this$prevLapData.equals(other$prevLapData))
            return false;
        final Object this$participantsData = this.getParticipantsData();
        final Object other$participantsData = other.getParticipantsData();
        if (this$participantsData == null ? other$participantsData != null : !this$participantsData.equals(other$participantsData))
            return false;
        final Object this$carSetupData = this.getCarSetupData();
        final Object other$carSetupData = other.getCarSetupData();
        if (this$carSetupData == null ? other$carSetupData != null : !this$carSetupData.equals(other$carSetupData))
            return false;
        final Object this$carTelemetryData = this.getCarTelemetryData();
        final Object other$carTelemetryData = other.getCarTelemetryData();
        if (this$carTelemetryData == null ? other$carTelemetryData != null : !this$carTelemetryData.equals(other$carTelemetryData))
            return false;
        final Object this$carStatusData = this.getCarStatusData();
        final Object other$carStatusData = other.getCarStatusData();
        if (this$carStatusData == null ? other$carStatusData != null : !this$carStatusData.equals(other$carStatusData))
            return false;
        final Object this$finalClassificationData = this.getFinalClassificationData();
        final Object other$finalClassificationData = other.getFinalClassificationData();
        if (this$finalClassificationData == null ? other$finalClassificationData != null : !this$finalClassificationData.equals(other$finalClassificationData))
            return false;
        final Object this$lobbyInfoData = this.getLobbyInfoData();
        final Object other$lobbyInfoData = other.getLobbyInfoData();
        if (this$lobbyInfoData == null ? other$lobbyInfoData != null : !this$lobbyInfoData.equals(other$lobbyInfoData))
            return false;
        final Object this$carDamageData = this.getCarDamageData();
        final Object other$carDamageData = other.getCarDamageData();
        if (this$carDamageData == null ? other$carDamageData != null : !this$carDamageData.equals(other$carDamageData))
            return false;
        final Object this$playersSessionHistoryData = this.getPlayersSessionHistoryData();
        final Object other$playersSessionHistoryData = other.getPlayersSessionHistoryData();
        if (this$playersSessionHistoryData == null ? other$playersSessionHistoryData != null : !this$playersSessionHistoryData.equals(other$playersSessionHistoryData))
            return false;
        final Object this$eventsFifo = this.getEventsFifo();
        final Object other$eventsFifo = other.getEventsFifo();
        // The caller's choice of deque class decides what equality means here. A deque class that
        // keeps Object.equals compares by identity, so two F12022Message objects whose separate deques
        // hold the same events then compare unequal.
        if (this$eventsFifo == null ? other$eventsFifo != null : !this$eventsFifo.equals(other$eventsFifo))
            return false;
        // Reached only when every field has matched, the event deque included under its own
        // equals.
        return true;
    }

    /**
     * This hashes exactly the fields that equals compares, so equal instances always get equal
     * hashes. Every field has a public setter, so changing any of them after the instance has been
     * used as a key in a hash-based set or map changes its hash, and the entry can no longer be
     * found.
     */
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the next field's hash. int
        // overflow wraps silently, which is harmless for a hash. With a single int field v, the
        // result would be 1 * 59 + v, so v = 3 gives 62.
        final int PRIME = 59;
        // Starting at 1 rather than 0 keeps leading zero fields from vanishing. With the first
        // three ints all 0, the running value is 59 * 59 * 59 = 205379 rather than 0.
        int result = 1;
        result = result * PRIME + this.getUpdateCountPlayerSessionHistory();
        result = result * PRIME + this.getUpdateCountWeatherForecast();
        result = result * PRIME + this.getSpectatorCarIndex();
        final long $latestEventFrameIdentifier = this.getLatestEventFrameIdentifier();
        // Folds the 64-bit value into 32 bits by XORing its high half onto its low half. The >>>
        // shift binds tighter than ^, so this is (x >>> 32) ^ x. For example, 4294967297 (2^32 +
        // 1) gives 1 ^ 4294967297 = 4294967296, whose low 32 bits are 0, so that frame identifier
        // hashes the same as 0.
        result = result * PRIME + (int) ($latestEventFrameIdentifier >>> 32 ^ $latestEventFrameIdentifier);
        result = result * PRIME + this.getNumberOfStartLightsOn();
        final long $lastStartLightsEventTime = this.getLastStartLightsEventTime();
        // Uses the same fold as the frame identifier. For example, -1L has two all-ones halves
        // that XOR to a low half of 0, so a time of -1 hashes like 0.
        result = result * PRIME + (int) ($lastStartLightsEventTime >>> 32 ^ $lastStartLightsEventTime);
        final long $lightsOutEventTime = this.getLightsOutEventTime();
        result = result * PRIME + (int) ($lightsOutEventTime >>> 32 ^ $lightsOutEventTime);
        result = result * PRIME + this.getButtonStatus();
        // A boolean adds 79 when true and 97 when false. These are two different primes, so
        // flipping the flag always changes this step's contribution.
        result = result * PRIME + (this.isGotStartLightsInfoThisMessage() ? 79 : 97);
        final Object $sourceIpAddress = this.getSourceIpAddress();
        // A null field adds the fixed value 43 rather than calling hashCode on null, so an
        // instance whose object fields are all null still hashes without throwing.
        result = result * PRIME + ($sourceIpAddress == null ? 43 : $sourceIpAddress.hashCode());
        final Object $packetBase = this.getPacketBase();
        // Each packet's hashCode recurses through its per-car arrays, so the cost of this method
        // grows with the number of cars in every packet present.
        result = result * PRIME + ($packetBase == null ? 43 : $packetBase.hashCode());
        final Object $motionData = this.getMotionData();
        result = result * PRIME + ($motionData == null ? 43 : $motionData.hashCode());
        final Object $sessionData = this.getSessionData();
        result = result * PRIME + ($sessionData == null ? 43 : $sessionData.hashCode());
        final Object $lapData = this.getLapData();
        result = result * PRIME + ($lapData == null ? 43 : $lapData.hashCode());
        final Object $prevLapData = this.getPrevLapData();
        // Hashed separately from lapData. If both fields hold one object, that object's hash is
        // added twice, in two different positions.
        result = result * PRIME + ($prevLapData == null ? 43 : $prevLapData.hashCode());
        final Object $participantsData = this.getParticipantsData();
        result = result * PRIME + ($participantsData == null ? 43 : $participantsData.hashCode());
        final Object $carSetupData = this.getCarSetupData();
        result = result * PRIME + ($carSetupData == null ? 43 : $carSetupData.hashCode());
        final Object $carTelemetryData = this.getCarTelemetryData();
        result = result * PRIME + ($carTelemetryData == null ? 43 : $carTelemetryData.hashCode());
        final Object $carStatusData = this.getCarStatusData();
        result = result * PRIME + ($carStatusData == null ? 43 : $carStatusData.hashCode());
        final Object $finalClassificationData = this.getFinalClassificationData();
        result = result * PRIME + ($finalClassificationData == null ? 43 : $finalClassificationData.hashCode());
        final Object $lobbyInfoData = this.getLobbyInfoData();
        result = result * PRIME + ($lobbyInfoData == null ? 43 : $lobbyInfoData.hashCode());
        final Object $carDamageData = this.getCarDamageData();
        result = result * PRIME + ($carDamageData == null ? 43 : $carDamageData.hashCode());
        final Object $playersSessionHistoryData = this.getPlayersSessionHistoryData();
        result = result * PRIME + ($playersSessionHistoryData == null ? 43 : $playersSessionHistoryData.hashCode());
        final Object $eventsFifo = this.getEventsFifo();
        // The deque's own hashCode is used, so its class decides whether contents or identity
        // drive this step, matching whatever its equals does above.
        result = result * PRIME + ($eventsFifo == null ? 43 : $eventsFifo.hashCode());
        // The value can be any int, negative included, because the multiplications wrap freely.
        return result;
    }

    /**
     * Builds one long string by concatenation. A nested packet that is null appears as the word
     * null, because string concatenation prints null references that way.
     */
    public String toString() {
        // The labels in this text are literal strings and do not follow the Java field names, so
        // renaming a field leaves them unchanged. Each packet prints through its own toString,
        // including whole per-car arrays and the deque contents, so the output grows with the
        // number of cars and queued events.
        return "F12022Message(sourceIpAddress=" + this.getSourceIpAddress() + ", updateCountPlayerSessionHistory=" + this.getUpdateCountPlayerSessionHistory() + ", updateCountWeatherForecast=" + this.getUpdateCountWeatherForecast() + ", spectatorCarIndex=" + this.getSpectatorCarIndex() + ", packetBase=" + this.getPacketBase() + ", motionData=" + this.getMotionData() + ", sessionData=" + this.getSessionData() + ", lapData=" + this.getLapData() + ", prevLapData=" + this.getPrevLapData() + ", participantsData=" + this.getParticipantsData() + ", carSetupData=" + this.getCarSetupData() + ", carTelemetryData=" + this.getCarTelemetryData() + ", carStatusData=" + this.getCarStatusData() + ", finalClassificationData=" + this.getFinalClassificationData() + ", lobbyInfoData=" + this.getLobbyInfoData() + ", carDamageData=" + this.getCarDamageData() + ", playersSessionHistoryData=" + this.getPlayersSessionHistoryData() + ", eventsFifo=" + this.getEventsFifo() + ", mLatestEventFrameIdentifier=" + this.getLatestEventFrameIdentifier() + ", mNumberOfStartLightsOn=" + this.getNumberOfStartLightsOn() + ", mLastStartLightsEventTime=" + this.getLastStartLightsEventTime() + ", mLightsOutEventTime=" + this.getLightsOutEventTime() + ", m_buttonStatus=" + this.getButtonStatus() + ", gotStartLightsInfoThisMessage=" + this.isGotStartLightsInfoThisMessage() + ")";
    }

    /**
     * The header values shared by every packet kind. Each value is stored exactly as set, and
     * nothing here checks the player car indexes against the length of any car array.
     */
    public static class PacketHeader implements Serializable {

        /**
         * Format and version values are stored as received. Nothing in this class rejects a packet
         * of another format.
         */
        private int packetFormat;
        private int gameMajorVersion;
        private int gameMinorVersion;
        private int packetVersion;
        /**
         * Only stored and compared here. This class does not use it to choose which packet field a
         * message fills.
         */
        private int packetId;
        /**
         * A signed long, so a UID with its top bit set is stored and printed as a negative number.
         */
        private long sessionUID;
        /**
         * Copied by every event into its own sessionTime when the event is constructed.
         */
        private float sessionTime;
        /**
         * Also copied into each event at construction, and compared exactly in equals.
         */
        private long frameIdentifier;
        private int playerCarIndex;
        /**
         * Defaults to 0 like every other header int until its setter runs, so an unset secondary
         * index reads the same as car 0.
         */
        private int secondaryPlayerCarIndex;

        /**
         * This plays the same role as F12022Message.canEqual: it lets a subclass refuse equality so that
         * equals stays symmetric.
         */
        protected boolean canEqual(final Object other) {
            // Accepts any PacketHeader, including subclasses, which keeps two plain headers
            // comparable.
            return other instanceof PacketHeader;
        }

        public int getPacketFormat() {
            return packetFormat;
        }

        /**
         * Stores the format number as given and returns this header so further setters can be
         * chained.
         */
        public PacketHeader setPacketFormat(int value) {
            packetFormat = value;
            return this;
        }

        public long getFrameIdentifier() {
            return frameIdentifier;
        }

        /**
         * Changing this after events were built leaves their frame identifiers as they were,
         * because each event copied the value.
         */
        public PacketHeader setFrameIdentifier(long value) {
            frameIdentifier = value;
            return this;
        }

        /**
         * Compares all ten header fields. Two headers that differ only in frame identifier or
         * session time are unequal.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof PacketHeader)) return false;
            final PacketHeader other = (PacketHeader) o;
            // The acceptance check is asked of the other header, mirroring the message-level
            // check.
            if (!other.canEqual(this)) return false;
            if (this.getPacketFormat() != other.getPacketFormat()) return false;
            if (this.getGameMajorVersion() != other.getGameMajorVersion()) return false;
            if (this.getGameMinorVersion() != other.getGameMinorVersion()) return false;
            if (this.getPacketVersion() != other.getPacketVersion()) return false;
            if (this.getPacketId() != other.getPacketId()) return false;
            // Compared as a whole signed long, so headers with different UIDs are unequal even
            // when their folded hashes collide.
            if (this.getSessionUID() != other.getSessionUID()) return false;
            // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f.
            // This matches the bit-based hash, which gives those cases the same and different
            // hashes respectively.
            if (Float.compare(this.getSessionTime(), other.getSessionTime()) != 0) return false;
            if (this.getFrameIdentifier() != other.getFrameIdentifier()) return false;
            if (this.getPlayerCarIndex() != other.getPlayerCarIndex()) return false;
            if (this.getSecondaryPlayerCarIndex() != other.getSecondaryPlayerCarIndex()) return false;
            return true;
        }

        public int getGameMajorVersion() {
            return gameMajorVersion;
        }

        public PacketHeader setGameMajorVersion(int value) {
            gameMajorVersion = value;
            return this;
        }

        public int getGameMinorVersion() {
            return gameMinorVersion;
        }

        /**
         * Uses the same scheme as the other classes: a running value starting at 1, multiplied by
         * 59 before each field is added, over exactly the fields equals checks.
         */
        public int hashCode() {
            // The running value starts at 1, and each of the ten fields is added after a
            // multiplication by 59.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getPacketFormat();
            result = result * PRIME + this.getGameMajorVersion();
            result = result * PRIME + this.getGameMinorVersion();
            result = result * PRIME + this.getPacketVersion();
            result = result * PRIME + this.getPacketId();
            final long $sessionUID = this.getSessionUID();
            // The session UID is folded as its high half XOR its low half. For example,
            // 0x0000000500000005 has equal halves and folds to 0, the same as a UID of 0.
            result = result * PRIME + (int) ($sessionUID >>> 32 ^ $sessionUID);
            // floatToIntBits maps every NaN to one bit pattern, so NaN session times hash alike,
            // as equals treats them alike. 0.0f and -0.0f get different bits.
            result = result * PRIME + Float.floatToIntBits(this.getSessionTime());
            // Folded like the UID. A frame identifier below 2^31 has a zero high half, so it
            // contributes itself; frames 5 and 6 add 5 and 6.
            final long $frameIdentifier = this.getFrameIdentifier();
            result = result * PRIME + (int) ($frameIdentifier >>> 32 ^ $frameIdentifier);
            result = result * PRIME + this.getPlayerCarIndex();
            result = result * PRIME + this.getSecondaryPlayerCarIndex();
            return result;
        }

        public PacketHeader setGameMinorVersion(int value) {
            gameMinorVersion = value;
            return this;
        }

        public int getPacketId() {
            return packetId;
        }

        /**
         * Stores the packet kind number without checking that it names a known kind.
         */
        public PacketHeader setPacketId(int value) {
            packetId = value;
            return this;
        }

        public int getPacketVersion() {
            return packetVersion;
        }

        public PacketHeader setPacketVersion(int value) {
            packetVersion = value;
            return this;
        }

        public int getPlayerCarIndex() {
            return playerCarIndex;
        }

        /**
         * Not checked against any array length, so any int, negative values included, is kept.
         */
        public PacketHeader setPlayerCarIndex(int value) {
            playerCarIndex = value;
            return this;
        }

        public int getSecondaryPlayerCarIndex() {
            return secondaryPlayerCarIndex;
        }

        public PacketHeader setSecondaryPlayerCarIndex(int value) {
            secondaryPlayerCarIndex = value;
            return this;
        }

        public float getSessionTime() {
            return sessionTime;
        }

        /**
         * Any float is kept, including NaN, and equals then treats two NaN session times as equal.
         */
        public PacketHeader setSessionTime(float value) {
            sessionTime = value;
            return this;
        }

        public long getSessionUID() {
            return sessionUID;
        }

        /**
         * Prints all ten header fields. The session UID and frame identifier are printed as signed
         * longs.
         */
        public String toString() {
            // The session time prints through Java's float-to-string conversion, so 1.0f appears
            // as 1.0.
            return "F12022Message.PacketHeader(mPacketFormat=" + this.getPacketFormat() + ", m_gameMajorVersion=" + this.getGameMajorVersion() + ", m_gameMinorVersion=" + this.getGameMinorVersion() + ", m_packetVersion=" + this.getPacketVersion() + ", m_packetId=" + this.getPacketId() + ", m_sessionUID=" + this.getSessionUID() + ", m_sessionTime=" + this.getSessionTime() + ", m_frameIdentifier=" + this.getFrameIdentifier() + ", m_playerCarIndex=" + this.getPlayerCarIndex() + ", m_secondaryPlayerCarIndex=" + this.getSecondaryPlayerCarIndex() + ")";
        }

        /**
         * Accepts any long. The value goes into equals exactly and into hashCode folded.
         */
        public PacketHeader setSessionUID(long value) {
            sessionUID = value;
            return this;
        }
    }

    /**
     * Holds motion data for every car plus extra per-wheel arrays and body motion values. The
     * arrays are stored by reference: setters keep the caller's array and getters hand back that
     * same array. Writing into a returned array therefore changes this object, its equality and
     * its hash.
     */
    public static class PacketMotionData implements Serializable {
        /**
         * This field is package-private, unlike the private fields below, so code in f1.telemetry
         * can assign it without going through setCarMotionData.
         */
        CarMotionData[] carMotionData;
        /**
         * The per-wheel arrays have no enforced length, so an array of any length, or null, is
         * accepted.
         */
        private float[] suspensionPosition;
        private float[] suspensionVelocity;
        private float[] suspensionAcceleration;
        private float[] wheelSpeed;
        private float[] wheelSlip;
        /**
         * Body velocity and acceleration components. Each is compared with Float.compare in equals
         * and hashed through floatToIntBits.
         */
        private float localVelocityX;
        private float localVelocityY;
        private float localVelocityZ;
        private float angularVelocityX;
        private float angularVelocityY;
        private float angularVelocityZ;
        private float angularAccelerationX;
        private float angularAccelerationY;
        private float angularAccelerationZ;
        /**
         * Compared and hashed like the other scalar floats, so NaN equals NaN here.
         */
        private float frontWheelsAngle;

        /**
         * Returns the stored array itself, so writing into it changes this packet without any
         * setter being called.
         */
        public float[] getSuspensionAcceleration() {
            return suspensionAcceleration;
        }

        /**
         * No copy is made here. If this instance is kept, the caller must not refill the same
         * array for a later packet, or the kept instance changes too.
         */
        public PacketMotionData setSuspensionPosition(float[] value) {
            suspensionPosition = value;
            return this;
        }

        public float[] getSuspensionPosition() {
            return suspensionPosition;
        }

        /**
         * Keeps the caller's array, the same way setSuspensionPosition does.
         */
        public PacketMotionData setSuspensionVelocity(float[] value) {
            suspensionVelocity = value;
            return this;
        }

        public float[] getSuspensionVelocity() {
            return suspensionVelocity;
        }

        /**
         * Keeps the caller's array, so the wheel speeds seen later are whatever that array holds
         * then.
         */
        public PacketMotionData setWheelSpeed(float[] value) {
            wheelSpeed = value;
            return this;
        }

        public float[] getWheelSpeed() {
            return wheelSpeed;
        }

        /**
         * Accepts any PacketMotionData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof PacketMotionData;
        }

        /**
         * Stored by reference and compared last in equals.
         */
        public PacketMotionData setWheelSlip(float[] value) {
            wheelSlip = value;
            return this;
        }

        public float[] getWheelSlip() {
            return wheelSlip;
        }

        public float getAngularAccelerationX() {
            return angularAccelerationX;
        }

        /**
         * Stores the float as given and returns this packet for chaining.
         */
        public PacketMotionData setAngularAccelerationX(float value) {
            angularAccelerationX = value;
            return this;
        }

        public float getAngularAccelerationY() {
            return angularAccelerationY;
        }

        public PacketMotionData setAngularAccelerationY(float value) {
            angularAccelerationY = value;
            return this;
        }

        public float getAngularAccelerationZ() {
            return angularAccelerationZ;
        }

        public PacketMotionData setAngularAccelerationZ(float value) {
            angularAccelerationZ = value;
            return this;
        }

        public float getAngularVelocityX() {
            return angularVelocityX;
        }

        public PacketMotionData setAngularVelocityX(float value) {
            angularVelocityX = value;
            return this;
        }

        public float getAngularVelocityY() {
            return angularVelocityY;
        }

        public PacketMotionData setAngularVelocityY(float value) {
            angularVelocityY = value;
            return this;
        }

        public float getAngularVelocityZ() {
            return angularVelocityZ;
        }

        public PacketMotionData setAngularVelocityZ(float value) {
            angularVelocityZ = value;
            return this;
        }

        /**
         * The array is stored as is. Null entries are allowed by deepEquals and deepHashCode,
         * which treat a null entry as equal only to another null.
         */
        public PacketMotionData setCarMotionData(CarMotionData[] value) {
            // Nothing checks the array length against a car count, so an array of any length is
            // kept.
            carMotionData = value;
            return this;
        }

        /**
         * Returns the stored array, which is also reachable directly through the package-private
         * field.
         */
        public CarMotionData[] getCarMotionData() {
            return carMotionData;
        }

        public float getFrontWheelsAngle() {
            return frontWheelsAngle;
        }

        /**
         * NaN and infinite values are stored without complaint.
         */
        public PacketMotionData setFrontWheelsAngle(float value) {
            frontWheelsAngle = value;
            return this;
        }

        public float getLocalVelocityX() {
            return localVelocityX;
        }

        /**
         * Stores the body velocity component as given.
         */
        public PacketMotionData setLocalVelocityX(float value) {
            localVelocityX = value;
            return this;
        }

        public float getLocalVelocityY() {
            return localVelocityY;
        }

        public PacketMotionData setLocalVelocityY(float value) {
            localVelocityY = value;
            return this;
        }

        public float getLocalVelocityZ() {
            return localVelocityZ;
        }

        public PacketMotionData setLocalVelocityZ(float value) {
            localVelocityZ = value;
            return this;
        }

        /**
         * Stored by reference, like the other per-wheel arrays.
         */
        public PacketMotionData setSuspensionAcceleration(float[] value) {
            suspensionAcceleration = value;
            return this;
        }

        /**
         * Compares the ten scalar floats with Float.compare, then the car array with deepEquals,
         * then the five float arrays with Arrays.equals.
         */
        public boolean equals(final Object o) {
            // Identity short-cut: a packet equals itself without any field being read.
            if (o == this) return true;
            if (!(o instanceof PacketMotionData)) return false;
            final PacketMotionData other = (PacketMotionData) o;
            // Asked of the other packet, so a subclass that narrows canEqual refuses a plain
            // packet in both directions.
            if (!other.canEqual((Object) this)) return false;
            // Scalar floats come first, so a difference in body motion is found before any array
            // is walked.
            if (Float.compare(this.getLocalVelocityX(), other.getLocalVelocityX()) != 0) return false;
            if (Float.compare(this.getLocalVelocityY(), other.getLocalVelocityY()) != 0) return false;
            if (Float.compare(this.getLocalVelocityZ(), other.getLocalVelocityZ()) != 0) return false;
            if (Float.compare(this.getAngularVelocityX(), other.getAngularVelocityX()) != 0) return false;
            if (Float.compare(this.getAngularVelocityY(), other.getAngularVelocityY()) != 0) return false;
            if (Float.compare(this.getAngularVelocityZ(), other.getAngularVelocityZ()) != 0) return false;
            if (Float.compare(this.getAngularAccelerationX(), other.getAngularAccelerationX()) != 0) return false;
            if (Float.compare(this.getAngularAccelerationY(), other.getAngularAccelerationY()) != 0) return false;
            if (Float.compare(this.getAngularAccelerationZ(), other.getAngularAccelerationZ()) != 0) return false;
            if (Float.compare(this.getFrontWheelsAngle(), other.getFrontWheelsAngle()) != 0) return false;
            // deepEquals walks the car array and calls CarMotionData.equals on each entry. Two
            // null arrays are equal, a null array never equals an empty one, and arrays of
            // different length never match.
            if (!Arrays.deepEquals(this.getCarMotionData(), other.getCarMotionData())) return false;
            // Arrays.equals on a float[] matches elements the way Float.compare does: NaN entries
            // equal NaN, while 0.0f and -0.0f differ.
            if (!Arrays.equals(this.getSuspensionPosition(), other.getSuspensionPosition())) return false;
            if (!Arrays.equals(this.getSuspensionVelocity(), other.getSuspensionVelocity())) return false;
            if (!Arrays.equals(this.getSuspensionAcceleration(), other.getSuspensionAcceleration())) return false;
            if (!Arrays.equals(this.getWheelSpeed(), other.getWheelSpeed())) return false;
            // The wheel slip array is the last field checked. Reaching true means all sixteen
            // values matched.
            if (!Arrays.equals(this.getWheelSlip(), other.getWheelSlip())) return false;
            return true;
        }

        /**
         * Hashes the same sixteen values equals compares, in the same order. The floats go through
         * floatToIntBits, the car array through deepHashCode and the float arrays through
         * Arrays.hashCode.
         */
        public int hashCode() {
            // 59 multiplies the running value before each of the sixteen fields is added.
            final int PRIME = 59;
            int result = 1;
            // floatToIntBits returns 0 for 0.0f and Integer.MIN_VALUE for -0.0f, so these two
            // zeros, which Float.compare tells apart, also hash differently.
            result = result * PRIME + Float.floatToIntBits(this.getLocalVelocityX());
            result = result * PRIME + Float.floatToIntBits(this.getLocalVelocityY());
            result = result * PRIME + Float.floatToIntBits(this.getLocalVelocityZ());
            result = result * PRIME + Float.floatToIntBits(this.getAngularVelocityX());
            result = result * PRIME + Float.floatToIntBits(this.getAngularVelocityY());
            result = result * PRIME + Float.floatToIntBits(this.getAngularVelocityZ());
            result = result * PRIME + Float.floatToIntBits(this.getAngularAccelerationX());
            result = result * PRIME + Float.floatToIntBits(this.getAngularAccelerationY());
            result = result * PRIME + Float.floatToIntBits(this.getAngularAccelerationZ());
            result = result * PRIME + Float.floatToIntBits(this.getFrontWheelsAngle());
            // deepHashCode returns 0 for a null array and 1 for an empty one, so null and empty
            // differ here just as they do in equals.
            result = result * PRIME + Arrays.deepHashCode(this.getCarMotionData());
            // Arrays.hashCode on a float[] uses each element's floatToIntBits, matching how
            // Arrays.equals compares the elements.
            result = result * PRIME + Arrays.hashCode(this.getSuspensionPosition());
            result = result * PRIME + Arrays.hashCode(this.getSuspensionVelocity());
            result = result * PRIME + Arrays.hashCode(this.getSuspensionAcceleration());
            result = result * PRIME + Arrays.hashCode(this.getWheelSpeed());
            result = result * PRIME + Arrays.hashCode(this.getWheelSlip());
            // Equal packets always reach this line with the same value, because every term comes
            // from a field that equals also checks.
            return result;
        }

        /**
         * The car array prints every car's eighteen floats in turn, so this string is long for a
         * full grid.
         */
        public String toString() {
            // Arrays.toString and deepToString print a null array as "null" and an empty one as
            // "[]", so the two cases are distinguishable in the output.
            return "F12022Message.PacketMotionData(m_carMotionData=" + Arrays.deepToString(this.getCarMotionData()) + ", m_suspensionPosition=" + Arrays.toString(this.getSuspensionPosition()) + ", m_suspensionVelocity=" + Arrays.toString(this.getSuspensionVelocity()) + ", m_suspensionAcceleration=" + Arrays.toString(this.getSuspensionAcceleration()) + ", m_wheelSpeed=" + Arrays.toString(this.getWheelSpeed()) + ", m_WheelSlip=" + Arrays.toString(this.getWheelSlip()) + ", m_localVelocityX=" + this.getLocalVelocityX() + ", m_localVelocityY=" + this.getLocalVelocityY() + ", m_localVelocityZ=" + this.getLocalVelocityZ() + ", m_angularVelocityX=" + this.getAngularVelocityX() + ", m_angularVelocityY=" + this.getAngularVelocityY() + ", m_angularVelocityZ=" + this.getAngularVelocityZ() + ", m_angularAccelerationX=" + this.getAngularAccelerationX() + ", m_angularAccelerationY=" + this.getAngularAccelerationY() + ", m_angularAccelerationZ=" + this.getAngularAccelerationZ() + ", m_frontWheelsAngle=" + this.getFrontWheelsAngle() + ")";
        }
    }

    /**
     * Session-wide values plus two variable-length arrays. The scalar fields are package-private
     * with setters, and the two arrays are private with a setter and getter each.
     */
    public static class PacketSessionData implements Serializable {
        /**
         * Package-private, so code in f1.telemetry can write it directly as well as through the
         * setter. Both ways store the same raw int.
         */
        int weather;
        /**
         * An int with no range check, so negative temperatures are kept.
         */
        int trackTemperature;
        int airTemperature;
        /**
         * Stored as given. Nothing compares it with any lap number elsewhere in the packet.
         */
        int totalLaps;
        int trackLength;
        int sessionType;
        int trackId;
        int formula;
        /**
         * A plain int that the caller keeps current. Nothing here counts it down.
         */
        int sessionTimeLeft;
        int sessionDuration;
        int pitSpeedLimit;
        /**
         * Stored as an int, not a boolean, so equals treats any two different values as unequal.
         */
        int gamePaused;
        int isSpectating;
        /**
         * Independent of F12022Message.spectatorCarIndex. Each is set through its own class's
         * setter.
         */
        int spectatorCarIndex;
        int sliProNativeSupport;
        /**
         * This count is set separately from marshalZones. A count that differs from the array
         * length is stored without complaint, and equals compares the count and the array
         * independently.
         */
        int numMarshalZones;
        private MarshalZone[] marshalZones;
        /**
         * A raw code stored as given and compared as a plain int.
         */
        int safetyCarStatus;
        int networkGame;
        /**
         * Like numMarshalZones, this count is not tied to the length of weatherForecastSamples.
         */
        int numWeatherForecastSamples;
        private WeatherForecastSample[] weatherForecastSamples;
        /**
         * Stored without a range check, like the other session ints.
         */
        int forecastAccuracy;
        int aiDifficulty;
        /**
         * The three link identifiers are longs. Each is folded high XOR low into the hash, and a
         * value that changes only in its high half can therefore still change the hash.
         */
        long seasonLinkIdentifier;
        long weekendLinkIdentifier;
        long sessionLinkIdentifier;
        /**
         * The three pit stop window values are plain ints with no ordering enforced between them.
         */
        int pitStopWindowIdealLap;
        int pitStopWindowLatestLap;
        int pitStopRejoinPosition;
        /**
         * Each assist setting is its own int, and equals checks them one by one in declaration
         * order.
         */
        int steeringAssist;
        int brakingAssist;
        int gearboxAssist;
        int pitAssist;
        int pitReleaseAssist;
        int ersAssist;
        int drsAssist;
        int dynamicRacingLine;
        int dynamicRacingLineType;
        /**
         * Stored as received and compared as a whole int.
         */
        int gameMode;
        int ruleSet;
        long timeOfDay;
        /**
         * The last scalar field, hashed just before the two arrays.
         */
        int sessionLength;

        /**
         * Stores the raw int, so values other than 0 and 1 are kept too.
         */
        public PacketSessionData setIsSpectating(int value) {
            isSpectating = value;
            return this;
        }

        /**
         * Negative values are stored unchanged.
         */
        public PacketSessionData setTrackTemperature(int value) {
            trackTemperature = value;
            return this;
        }

        /**
         * The array is stored by reference. Later writes into it show up in this object's equals,
         * hashCode and toString.
         */
        public PacketSessionData setMarshalZones(MarshalZone[] value) {
            marshalZones = value;
            return this;
        }

        public int getWeather() {
            return weather;
        }

        /**
         * Returns the stored array, so setting an entry through the result changes this packet
         * directly.
         */
        public MarshalZone[] getMarshalZones() {
            return marshalZones;
        }

        /**
         * Stores the weather code as given and returns this packet for chaining.
         */
        public PacketSessionData setWeather(int value) {
            weather = value;
            return this;
        }

        public int getNetworkGame() {
            return networkGame;
        }

        /**
         * Stored by reference, like marshalZones.
         */
        public PacketSessionData setWeatherForecastSamples(WeatherForecastSample[] value) {
            weatherForecastSamples = value;
            return this;
        }

        public PacketSessionData setNetworkGame(int value) {
            networkGame = value;
            return this;
        }

        public WeatherForecastSample[] getWeatherForecastSamples() {
            return weatherForecastSamples;
        }

        public int getNumMarshalZones() {
            return numMarshalZones;
        }

        public long getWeekendLinkIdentifier() {
            return weekendLinkIdentifier;
        }

        /**
         * Any int is accepted, including a count larger than marshalZones.length. No array is
         * created or resized.
         */
        public PacketSessionData setNumMarshalZones(int value) {
            numMarshalZones = value;
            return this;
        }

        public PacketSessionData setWeekendLinkIdentifier(long value) {
            weekendLinkIdentifier = value;
            return this;
        }

        public int getNumWeatherForecastSamples() {
            return numWeatherForecastSamples;
        }

        /**
         * Leaves weatherForecastSamples untouched, so the count and the array length can differ
         * after this call.
         */
        public PacketSessionData setNumWeatherForecastSamples(int value) {
            numWeatherForecastSamples = value;
            return this;
        }

        public int getPitAssist() {
            return pitAssist;
        }

        public PacketSessionData setPitAssist(int value) {
            pitAssist = value;
            return this;
        }

        public int getPitReleaseAssist() {
            return pitReleaseAssist;
        }

        public PacketSessionData setPitReleaseAssist(int value) {
            pitReleaseAssist = value;
            return this;
        }

        public int getPitSpeedLimit() {
            return pitSpeedLimit;
        }

        public PacketSessionData setPitSpeedLimit(int value) {
            pitSpeedLimit = value;
            return this;
        }

        public int getPitStopRejoinPosition() {
            return pitStopRejoinPosition;
        }

        public PacketSessionData setPitStopRejoinPosition(int value) {
            pitStopRejoinPosition = value;
            return this;
        }

        public int getPitStopWindowIdealLap() {
            return pitStopWindowIdealLap;
        }

        public PacketSessionData setPitStopWindowIdealLap(int value) {
            pitStopWindowIdealLap = value;
            return this;
        }

        public int getPitStopWindowLatestLap() {
            return pitStopWindowLatestLap;
        }

        public PacketSessionData setPitStopWindowLatestLap(int value) {
            pitStopWindowLatestLap = value;
            return this;
        }

        public int getRuleSet() {
            return ruleSet;
        }

        public PacketSessionData setRuleSet(int value) {
            ruleSet = value;
            return this;
        }

        public int getSafetyCarStatus() {
            return safetyCarStatus;
        }

        public PacketSessionData setSafetyCarStatus(int value) {
            safetyCarStatus = value;
            return this;
        }

        public long getSeasonLinkIdentifier() {
            return seasonLinkIdentifier;
        }

        /**
         * Accepts any PacketSessionData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof PacketSessionData;
        }

        public PacketSessionData setSeasonLinkIdentifier(long value) {
            seasonLinkIdentifier = value;
            return this;
        }

        public int getDrsAssist() {
            return drsAssist;
        }

        public int getSessionDuration() {
            return sessionDuration;
        }

        public PacketSessionData setDrsAssist(int value) {
            drsAssist = value;
            return this;
        }

        public PacketSessionData setSessionDuration(int value) {
            sessionDuration = value;
            return this;
        }

        public int getErsAssist() {
            return ersAssist;
        }

        public int getSessionLength() {
            return sessionLength;
        }

        public PacketSessionData setErsAssist(int value) {
            ersAssist = value;
            return this;
        }

        public PacketSessionData setSessionLength(int value) {
            sessionLength = value;
            return this;
        }

        public int getAiDifficulty() {
            return aiDifficulty;
        }

        public long getSessionLinkIdentifier() {
            return sessionLinkIdentifier;
        }

        public PacketSessionData setAiDifficulty(int value) {
            aiDifficulty = value;
            return this;
        }

        public PacketSessionData setSessionLinkIdentifier(long value) {
            sessionLinkIdentifier = value;
            return this;
        }

        public int getAirTemperature() {
            return airTemperature;
        }

        public int getSessionTimeLeft() {
            return sessionTimeLeft;
        }

        public PacketSessionData setAirTemperature(int value) {
            airTemperature = value;
            return this;
        }

        public PacketSessionData setSessionTimeLeft(int value) {
            sessionTimeLeft = value;
            return this;
        }

        public int getBrakingAssist() {
            return brakingAssist;
        }

        public int getSessionType() {
            return sessionType;
        }

        public PacketSessionData setBrakingAssist(int value) {
            brakingAssist = value;
            return this;
        }

        public PacketSessionData setSessionType(int value) {
            sessionType = value;
            return this;
        }

        public int getDynamicRacingLine() {
            return dynamicRacingLine;
        }

        public int getSliProNativeSupport() {
            return sliProNativeSupport;
        }

        public PacketSessionData setDynamicRacingLine(int value) {
            dynamicRacingLine = value;
            return this;
        }

        public PacketSessionData setSliProNativeSupport(int value) {
            sliProNativeSupport = value;
            return this;
        }

        public int getDynamicRacingLineType() {
            return dynamicRacingLineType;
        }

        public int getSpectatorCarIndex() {
            return spectatorCarIndex;
        }

        public PacketSessionData setDynamicRacingLineType(int value) {
            dynamicRacingLineType = value;
            return this;
        }

        public PacketSessionData setSpectatorCarIndex(int value) {
            spectatorCarIndex = value;
            return this;
        }

        public int getForecastAccuracy() {
            return forecastAccuracy;
        }

        public int getSteeringAssist() {
            return steeringAssist;
        }

        public PacketSessionData setForecastAccuracy(int value) {
            forecastAccuracy = value;
            return this;
        }

        public PacketSessionData setSteeringAssist(int value) {
            steeringAssist = value;
            return this;
        }

        public int getFormula() {
            return formula;
        }

        public long getTimeOfDay() {
            return timeOfDay;
        }

        public PacketSessionData setFormula(int value) {
            formula = value;
            return this;
        }

        public PacketSessionData setTimeOfDay(long value) {
            timeOfDay = value;
            return this;
        }

        public int getGameMode() {
            return gameMode;
        }

        public int getTotalLaps() {
            return totalLaps;
        }

        public PacketSessionData setGameMode(int value) {
            gameMode = value;
            return this;
        }

        public PacketSessionData setTotalLaps(int value) {
            totalLaps = value;
            return this;
        }

        public int getGamePaused() {
            return gamePaused;
        }

        public int getTrackId() {
            return trackId;
        }

        public PacketSessionData setGamePaused(int value) {
            gamePaused = value;
            return this;
        }

        public PacketSessionData setTrackId(int value) {
            trackId = value;
            return this;
        }

        public int getGearboxAssist() {
            return gearboxAssist;
        }

        public int getTrackLength() {
            return trackLength;
        }


        public PacketSessionData setGearboxAssist(int value) {
            gearboxAssist = value;
            return this;
        }

        public PacketSessionData setTrackLength(int value) {
            trackLength = value;
            return this;
        }

        public int getIsSpectating() {
            return isSpectating;
        }

        public int getTrackTemperature() {
            return trackTemperature;
        }

        /**
         * Compares every scalar field in declaration order first, then both arrays element by
         * element. The two counts are compared as plain ints, independent of the array lengths.
         */
        public boolean equals(final Object o) {
            // Identity short-cut before the more than forty comparisons below.
            if (o == this) return true;
            if (!(o instanceof PacketSessionData)) return false;
            final PacketSessionData other = (PacketSessionData) o;
            // The acceptance check is asked of the other packet, as in the message-level equals.
            if (!other.canEqual((Object) this)) return false;
            if (this.getWeather() != other.getWeather()) return false;
            if (this.getTrackTemperature() != other.getTrackTemperature()) return false;
            if (this.getAirTemperature() != other.getAirTemperature()) return false;
            if (this.getTotalLaps() != other.getTotalLaps()) return false;
            if (this.getTrackLength() != other.getTrackLength()) return false;
            if (this.getSessionType() != other.getSessionType()) return false;
            if (this.getTrackId() != other.getTrackId()) return false;
            if (this.getFormula() != other.getFormula()) return false;
            if (this.getSessionTimeLeft() != other.getSessionTimeLeft()) return false;
            if (this.getSessionDuration() != other.getSessionDuration()) return false;
            if (this.getPitSpeedLimit() != other.getPitSpeedLimit()) return false;
            if (this.getGamePaused() != other.getGamePaused()) return false;
            if (this.getIsSpectating() != other.getIsSpectating()) return false;
            if (this.getSpectatorCarIndex() != other.getSpectatorCarIndex()) return false;
            if (this.getSliProNativeSupport() != other.getSliProNativeSupport()) return false;
            // The count is compared here as a plain int, long before the array it describes is
            // compared at the end.
            if (this.getNumMarshalZones() != other.getNumMarshalZones()) return false;
            if (this.getSafetyCarStatus() != other.getSafetyCarStatus()) return false;
            if (this.getNetworkGame() != other.getNetworkGame()) return false;
            if (this.getNumWeatherForecastSamples() != other.getNumWeatherForecastSamples()) return false;
            if (this.getForecastAccuracy() != other.getForecastAccuracy()) return false;
            if (this.getAiDifficulty() != other.getAiDifficulty()) return false;
            // Link identifiers are compared as whole longs, so a difference only in the high half
            // still makes two packets unequal.
            if (this.getSeasonLinkIdentifier() != other.getSeasonLinkIdentifier()) return false;
            if (this.getWeekendLinkIdentifier() != other.getWeekendLinkIdentifier()) return false;
            if (this.getSessionLinkIdentifier() != other.getSessionLinkIdentifier()) return false;
            if (this.getPitStopWindowIdealLap() != other.getPitStopWindowIdealLap()) return false;
            if (this.getPitStopWindowLatestLap() != other.getPitStopWindowLatestLap()) return false;
            if (this.getPitStopRejoinPosition() != other.getPitStopRejoinPosition()) return false;
            if (this.getSteeringAssist() != other.getSteeringAssist()) return false;
            if (this.getBrakingAssist() != other.getBrakingAssist()) return false;
            if (this.getGearboxAssist() != other.getGearboxAssist()) return false;
            if (this.getPitAssist() != other.getPitAssist()) return false;
            if (this.getPitReleaseAssist() != other.getPitReleaseAssist()) return false;
            if (this.getErsAssist() != other.getErsAssist()) return false;
            if (this.getDrsAssist() != other.getDrsAssist()) return false;
            if (this.getDynamicRacingLine() != other.getDynamicRacingLine()) return false;
            if (this.getDynamicRacingLineType() != other.getDynamicRacingLineType()) return false;
            if (this.getGameMode() != other.getGameMode()) return false;
            if (this.getRuleSet() != other.getRuleSet()) return false;
            if (this.getTimeOfDay() != other.getTimeOfDay()) return false;
            // Last scalar check. Only the two arrays remain after it.
            if (this.getSessionLength() != other.getSessionLength()) return false;
            // deepEquals calls MarshalZone.equals on each entry, so equal contents in different
            // array objects still match. A null array matches only another null.
            if (!Arrays.deepEquals(this.getMarshalZones(), other.getMarshalZones())) return false;
            if (!Arrays.deepEquals(this.getWeatherForecastSamples(), other.getWeatherForecastSamples())) return false;
            return true;
        }

        /**
         * Hashes the same fields as equals, with the three link identifiers and timeOfDay folded
         * from long to int and the two arrays hashed through each element's hashCode.
         */
        public int hashCode() {
            // Same 59-based scheme as the other classes, run over the same fields in the same
            // order as equals.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getWeather();
            result = result * PRIME + this.getTrackTemperature();
            result = result * PRIME + this.getAirTemperature();
            result = result * PRIME + this.getTotalLaps();
            result = result * PRIME + this.getTrackLength();
            result = result * PRIME + this.getSessionType();
            result = result * PRIME + this.getTrackId();
            result = result * PRIME + this.getFormula();
            result = result * PRIME + this.getSessionTimeLeft();
            result = result * PRIME + this.getSessionDuration();
            result = result * PRIME + this.getPitSpeedLimit();
            result = result * PRIME + this.getGamePaused();
            result = result * PRIME + this.getIsSpectating();
            result = result * PRIME + this.getSpectatorCarIndex();
            result = result * PRIME + this.getSliProNativeSupport();
            // The count is hashed as its own int, separate from the array's hash below.
            result = result * PRIME + this.getNumMarshalZones();
            result = result * PRIME + this.getSafetyCarStatus();
            result = result * PRIME + this.getNetworkGame();
            result = result * PRIME + this.getNumWeatherForecastSamples();
            result = result * PRIME + this.getForecastAccuracy();
            result = result * PRIME + this.getAiDifficulty();
            final long $seasonLinkIdentifier = this.getSeasonLinkIdentifier();
            // A link identifier below 2^31 contributes itself unchanged, so 12345 adds 12345 after
            // the multiply.
            result = result * PRIME + (int) ($seasonLinkIdentifier >>> 32 ^ $seasonLinkIdentifier);
            final long $weekendLinkIdentifier = this.getWeekendLinkIdentifier();
            result = result * PRIME + (int) ($weekendLinkIdentifier >>> 32 ^ $weekendLinkIdentifier);
            final long $sessionLinkIdentifier = this.getSessionLinkIdentifier();
            result = result * PRIME + (int) ($sessionLinkIdentifier >>> 32 ^ $sessionLinkIdentifier);
            result = result * PRIME + this.getPitStopWindowIdealLap();
            result = result * PRIME + this.getPitStopWindowLatestLap();
            result = result * PRIME + this.getPitStopRejoinPosition();
            result = result * PRIME + this.getSteeringAssist();
            result = result * PRIME + this.getBrakingAssist();
            result = result * PRIME + this.getGearboxAssist();
            result = result * PRIME + this.getPitAssist();
            result = result * PRIME + this.getPitReleaseAssist();
            result = result * PRIME + this.getErsAssist();
            result = result * PRIME + this.getDrsAssist();
            result = result * PRIME + this.getDynamicRacingLine();
            result = result * PRIME + this.getDynamicRacingLineType();
            result = result * PRIME + this.getGameMode();
            result = result * PRIME + this.getRuleSet();
            final long $timeOfDay = this.getTimeOfDay();
            // timeOfDay is folded like the other longs, so values below 2^31 contribute themselves
            // unchanged.
            result = result * PRIME + (int) ($timeOfDay >>> 32 ^ $timeOfDay);
            result = result * PRIME + this.getSessionLength();
            // Arrays.deepHashCode calls MarshalZone.hashCode on each entry and uses 0 for a null
            // entry.
            result = result * PRIME + Arrays.deepHashCode(this.getMarshalZones());
            result = result * PRIME + Arrays.deepHashCode(this.getWeatherForecastSamples());
            return result;
        }

        /**
         * deepToString prints each MarshalZone and WeatherForecastSample through its own toString,
         * and prints a null array as "null".
         */
        public String toString() {
            // The long identifiers print as signed decimal numbers, and both arrays print entry by
            // entry.
            return "F12022Message.PacketSessionData(m_weather=" + this.getWeather() + ", m_trackTemperature=" + this.getTrackTemperature() + ", m_airTemperature=" + this.getAirTemperature() + ", m_totalLaps=" + this.getTotalLaps() + ", m_trackLength=" + this.getTrackLength() + ", m_sessionType=" + this.getSessionType() + ", m_trackId=" + this.getTrackId() + ", m_formula=" + this.getFormula() + ", m_sessionTimeLeft=" + this.getSessionTimeLeft() + ", m_sessionDuration=" + this.getSessionDuration() + ", m_pitSpeedLimit=" + this.getPitSpeedLimit() + ", m_gamePaused=" + this.getGamePaused() + ", m_isSpectating=" + this.getIsSpectating() + ", m_spectatorCarIndex=" + this.getSpectatorCarIndex() + ", m_sliProNativeSupport=" + this.getSliProNativeSupport() + ", m_numMarshalZones=" + this.getNumMarshalZones() + ", m_marshalZones=" + Arrays.deepToString(this.getMarshalZones()) + ", m_safetyCarStatus=" + this.getSafetyCarStatus() + ", m_networkGame=" + this.getNetworkGame() + ", m_numWeatherForecastSamples=" + this.getNumWeatherForecastSamples() + ", m_weatherForecastSamples=" + Arrays.deepToString(this.getWeatherForecastSamples()) + ", m_forecastAccuracy=" + this.getForecastAccuracy() + ", m_aiDifficulty=" + this.getAiDifficulty() + ", m_seasonLinkIdentifier=" + this.getSeasonLinkIdentifier() + ", m_weekendLinkIdentifier=" + this.getWeekendLinkIdentifier() + ", m_sessionLinkIdentifier=" + this.getSessionLinkIdentifier() + ", m_pitStopWindowIdealLap=" + this.getPitStopWindowIdealLap() + ", m_pitStopWindowLatestLap=" + this.getPitStopWindowLatestLap() + ", m_pitStopRejoinPosition=" + this.getPitStopRejoinPosition() + ", m_steeringAssist=" + this.getSteeringAssist() + ", m_brakingAssist=" + this.getBrakingAssist() + ", m_gearboxAssist=" + this.getGearboxAssist() + ", m_pitAssist=" + this.getPitAssist() + ", m_pitReleaseAssist=" + this.getPitReleaseAssist() + ", m_ERSAssist=" + this.getErsAssist() + ", m_DRSAssist=" + this.getDrsAssist() + ", m_dynamicRacingLine=" + this.getDynamicRacingLine() + ", m_dynamicRacingLineType=" + this.getDynamicRacingLineType() + ", m_gameMode=" + this.getGameMode() + ", m_ruleSet=" + this.getRuleSet() + ", m_timeOfDay=" + this.getTimeOfDay() + ", m_sessionLength=" + this.getSessionLength() + ")";
        }
    }

    /**
     * Lap data for every car, plus two time-trial car indexes. The fields are package-private, and
     * lapData is stored by reference.
     */
    public static class PacketLapData implements Serializable {
        /**
         * Package-private and shared by reference, so package code and the array's other holders
         * can change entries without this class knowing.
         */
        LapData[] lapData;
        /**
         * Stored as given, with no check that it indexes into lapData.
         */
        int timeTrialPBCarIdx;
        int timeTrialRivalCarIdx;

        protected boolean canEqual(final Object other) {
            return other instanceof PacketLapData;
        }

        /**
         * The caller's array is kept, not copied.
         */
        public PacketLapData setLapData(LapData[] value) {
            // setEntries writes this same field, so whichever of the two runs last decides the
            // stored array.
            lapData = value;
            return this;
        }

        /**
         * Returns the same array that getEntries and getCars return, since all three read one
         * field.
         */
        public LapData[] getLapData() {
            return lapData;
        }

        public int getTimeTrialPBCarIdx() {
            return timeTrialPBCarIdx;
        }

        public PacketLapData setTimeTrialPBCarIdx(int value) {
            timeTrialPBCarIdx = value;
            return this;
        }

        public int getTimeTrialRivalCarIdx() {
            return timeTrialRivalCarIdx;
        }

        public PacketLapData setTimeTrialRivalCarIdx(int value) {
            timeTrialRivalCarIdx = value;
            return this;
        }

        /**
         * Compares the two time-trial indexes first, then every LapData entry through
         * LapData.equals.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof PacketLapData)) return false;
            final PacketLapData other = (PacketLapData) o;
            if (!other.canEqual((Object) this)) return false;
            // The two index ints are checked before the array, so differing indexes end the
            // comparison early.
            if (this.getTimeTrialPBCarIdx() != other.getTimeTrialPBCarIdx()) return false;
            if (this.getTimeTrialRivalCarIdx() != other.getTimeTrialRivalCarIdx()) return false;
            // Compares entries with LapData.equals, which checks all 24 per-car fields.
            if (!Arrays.deepEquals(this.getLapData(), other.getLapData())) return false;
            return true;
        }

        /**
         * With both index fields 0 and lapData null, the result is ((1 * 59 + 0) * 59 + 0) * 59 +
         * 0 = 205379, because deepHashCode of a null array is 0.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getTimeTrialPBCarIdx();
            result = result * PRIME + this.getTimeTrialRivalCarIdx();
            result = result * PRIME + Arrays.deepHashCode(this.getLapData());
            return result;
        }

        /**
         * A null lapData prints as null, and an empty one prints as [].
         */
        public String toString() {
            return "F12022Message.PacketLapData(m_lapData=" + Arrays.deepToString(this.getLapData()) + ", m_timeTrialPBCarIdx=" + this.getTimeTrialPBCarIdx() + ", m_timeTrialRivalCarIdx=" + this.getTimeTrialRivalCarIdx() + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public LapData[] getEntries() {
            return lapData;
        }

        /**
         * Writes the same field as setLapData and returns this packet for chaining.
         */
        public PacketLapData setEntries(LapData[] entries) {
            this.lapData = entries;
            return this;
        }

        /**
         * A third name for the same array, not a copy.
         */
        public LapData[] getCars() {
            return lapData;
        }
    }

    /**
     * Participant entries plus an active-car count.
     */
    public static class PacketParticipantsData implements Serializable {
        /**
         * This field has no setter, so only code in package f1.telemetry can assign it. It is
         * stored apart from participants and can differ from participants.length.
         */
        int numActiveCars;
        /**
         * Package-private and kept by reference. Its length need not match numActiveCars.
         */
        ParticipantData[] participants;

        protected boolean canEqual(final Object other) {
            return other instanceof PacketParticipantsData;
        }

        /**
         * Returns the package-assigned count, which is 0 until that code runs.
         */
        public int getNumActiveCars() {
            return numActiveCars;
        }

        /**
         * Does not update numActiveCars. The count stays whatever package code last assigned.
         */
        public PacketParticipantsData setParticipants(ParticipantData[] value) {
            participants = value;
            return this;
        }

        public ParticipantData[] getParticipants() {
            return participants;
        }

        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof PacketParticipantsData)) return false;
            final PacketParticipantsData other = (PacketParticipantsData) o;
            if (!other.canEqual((Object) this)) return false;
            // The count is compared first. Only when it matches are the participant entries
            // walked.
            if (this.getNumActiveCars() != other.getNumActiveCars()) return false;
            // deepEquals compares entries with ParticipantData.equals, which includes the name
            // string.
            if (!Arrays.deepEquals(this.getParticipants(), other.getParticipants())) return false;
            return true;
        }

        /**
         * Hashes the count first, then each participant, so two packets with the same participants
         * but different counts hash differently.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // With numActiveCars 2 and a null participant array, the result is (1 * 59 + 2) * 59 +
            // 0 = 3599.
            result = result * PRIME + this.getNumActiveCars();
            result = result * PRIME + Arrays.deepHashCode(this.getParticipants());
            return result;
        }

        public String toString() {
            // Each participant prints its name string, or null when no name was set.
            return "F12022Message.PacketParticipantsData(m_numActiveCars=" + this.getNumActiveCars() + ", m_participants=" + Arrays.deepToString(this.getParticipants()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public ParticipantData[] getEntries() {
            return participants;
        }

        /**
         * Writes the participants field, exactly as setParticipants does.
         */
        public PacketParticipantsData setEntries(ParticipantData[] entries) {
            this.participants = entries;
            return this;
        }

        /**
         * Returns the live array, so entries changed through it show in this packet's equality and
         * hash.
         */
        public ParticipantData[] getCars() {
            return participants;
        }
    }

    /**
     * Setup entries for each car, held as one array stored by reference.
     */
    public static class PacketCarSetupData implements Serializable {
        /**
         * Package-private and shared by reference, with no length rule.
         */
        CarSetupData[] carSetups;

        protected boolean canEqual(final Object other) {
            return other instanceof PacketCarSetupData;
        }

        /**
         * Keeps the caller's array, so later writes into it change this packet.
         */
        public PacketCarSetupData setCarSetups(CarSetupData[] value) {
            carSetups = value;
            return this;
        }

        public CarSetupData[] getCarSetups() {
            return carSetups;
        }

        /**
         * Compares only the setup array, so two packets are equal exactly when their entries match
         * one by one.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof PacketCarSetupData)) return false;
            final PacketCarSetupData other = (PacketCarSetupData) o;
            if (!other.canEqual((Object) this)) return false;
            // Two null arrays match here, and arrays of different length never do.
            if (!Arrays.deepEquals(this.getCarSetups(), other.getCarSetups())) return false;
            return true;
        }

        /**
         * With a single array field, the result is 59 + deepHashCode(carSetups). A null array
         * therefore gives 59, and an empty array gives 60.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + Arrays.deepHashCode(this.getCarSetups());
            return result;
        }

        /**
         * Every setup entry prints all 22 of its fields.
         */
        public String toString() {
            return "F12022Message.PacketCarSetupData(m_carSetups=" + Arrays.deepToString(this.getCarSetups()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public CarSetupData[] getEntries() {
            return carSetups;
        }

        /**
         * Writes the same field as setCarSetups.
         */
        public PacketCarSetupData setEntries(CarSetupData[] entries) {
            this.carSetups = entries;
            return this;
        }

        public CarSetupData[] getCars() {
            return carSetups;
        }
    }

    /**
     * Telemetry entries for each car plus three ints stored beside the array.
     */
    public static class PacketCarTelemetryData implements Serializable {
        /**
         * Package-private per-car array, shared by reference.
         */
        CarTelemetryData[] carTelemetryData;
        int mfdPanelIndex;
        int mfdPanelIndexSecondaryPlayer;
        /**
         * An int stored as given, with no gear range check.
         */
        int suggestedGear;

        protected boolean canEqual(final Object other) {
            return other instanceof PacketCarTelemetryData;
        }

        /**
         * Keeps the caller's array. The three ints of this packet are left unchanged.
         */
        public PacketCarTelemetryData setCarTelemetryData(CarTelemetryData[] value) {
            carTelemetryData = value;
            return this;
        }

        public CarTelemetryData[] getCarTelemetryData() {
            return carTelemetryData;
        }

        public int getMfdPanelIndex() {
            return mfdPanelIndex;
        }

        /**
         * Stores the panel index as given and returns this packet for chaining.
         */
        public PacketCarTelemetryData setMfdPanelIndex(int value) {
            mfdPanelIndex = value;
            return this;
        }

        public int getMfdPanelIndexSecondaryPlayer() {
            return mfdPanelIndexSecondaryPlayer;
        }

        public PacketCarTelemetryData setMfdPanelIndexSecondaryPlayer(int value) {
            mfdPanelIndexSecondaryPlayer = value;
            return this;
        }


        public int getSuggestedGear() {
            return suggestedGear;
        }

        /**
         * Any int is accepted, negative values included.
         */
        public PacketCarTelemetryData setSuggestedGear(int value) {
            suggestedGear = value;
            return this;
        }

        /**
         * Compares the three ints first and then each CarTelemetryData, which in turn compares its
         * five arrays.
         */
        public boolean equals(final Object o) {
            // Identity short-cut before the per-car comparison.
            if (o == this) return true;
            if (!(o instanceof PacketCarTelemetryData)) return false;
            final PacketCarTelemetryData other = (PacketCarTelemetryData) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getMfdPanelIndex() != other.getMfdPanelIndex()) return false;
            if (this.getMfdPanelIndexSecondaryPlayer() != other.getMfdPanelIndexSecondaryPlayer()) return false;
            if (this.getSuggestedGear() != other.getSuggestedGear()) return false;
            // deepEquals calls CarTelemetryData.equals on each pair of entries, comparing their
            // arrays element by element.
            if (!Arrays.deepEquals(this.getCarTelemetryData(), other.getCarTelemetryData())) return false;
            return true;
        }

        /**
         * With all three ints 0 and a null array, the result is 59 * 59 * 59 * 59 = 12117361,
         * because deepHashCode of a null array is 0.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getMfdPanelIndex();
            result = result * PRIME + this.getMfdPanelIndexSecondaryPlayer();
            result = result * PRIME + this.getSuggestedGear();
            result = result * PRIME + Arrays.deepHashCode(this.getCarTelemetryData());
            return result;
        }

        /**
         * Per-car entries print first, then the three ints.
         */
        public String toString() {
            return "F12022Message.PacketCarTelemetryData(m_carTelemetryData=" + Arrays.deepToString(this.getCarTelemetryData()) + ", m_mfdPanelIndex=" + this.getMfdPanelIndex() + ", m_mfdPanelIndexSecondaryPlayer=" + this.getMfdPanelIndexSecondaryPlayer() + ", m_suggestedGear=" + this.getSuggestedGear() + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public CarTelemetryData[] getEntries() {
            return carTelemetryData;
        }

        /**
         * Writes the same field as setCarTelemetryData.
         */
        public PacketCarTelemetryData setEntries(CarTelemetryData[] entries) {
            this.carTelemetryData = entries;
            return this;
        }

        public CarTelemetryData[] getCars() {
            return carTelemetryData;
        }
    }

    /**
     * Status entries for each car, held as one array stored by reference.
     */
    public static class PacketCarStatusData implements Serializable {
        /**
         * Package-private per-car array, shared by reference.
         */
        CarStatusData[] carStatusData;

        protected boolean canEqual(final Object other) {
            return other instanceof PacketCarStatusData;
        }

        /**
         * Keeps the caller's array without copying it.
         */
        public PacketCarStatusData setCarStatusData(CarStatusData[] value) {
            carStatusData = value;
            return this;
        }

        public CarStatusData[] getCarStatusData() {
            return carStatusData;
        }

        /**
         * Only the status array is compared, entry by entry through CarStatusData.equals.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof PacketCarStatusData)) return false;
            final PacketCarStatusData other = (PacketCarStatusData) o;
            if (!other.canEqual((Object) this)) return false;
            if (!Arrays.deepEquals(this.getCarStatusData(), other.getCarStatusData())) return false;
            return true;
        }

        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // A null array gives 59 and an empty array gives 60, the same as the other
            // single-array packets.
            result = result * PRIME + Arrays.deepHashCode(this.getCarStatusData());
            return result;
        }

        /**
         * Every status entry prints all 23 of its fields.
         */
        public String toString() {
            return "F12022Message.PacketCarStatusData(m_carStatusData=" + Arrays.deepToString(this.getCarStatusData()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public CarStatusData[] getEntries() {
            return carStatusData;
        }

        /**
         * Writes the same field as setCarStatusData.
         */
        public PacketCarStatusData setEntries(CarStatusData[] entries) {
            this.carStatusData = entries;
            return this;
        }

        public CarStatusData[] getCars() {
            return carStatusData;
        }
    }

    /**
     * Final classification entries plus a car count.
     */
    public static class PacketFinalClassificationData implements Serializable {
        /**
         * This field has no setter and can be assigned only from within package f1.telemetry. It
         * is independent of classificationData.length.
         */
        int numCars;
        /**
         * Package-private and shared by reference. Its length may differ from numCars.
         */
        FinalClassificationData[] classificationData;

        protected boolean canEqual(final Object other) {
            return other instanceof PacketFinalClassificationData;
        }

        /**
         * Leaves numCars unchanged, so this setter cannot bring the count and the array back into
         * line.
         */
        public PacketFinalClassificationData setClassificationData(FinalClassificationData[] value) {
            classificationData = value;
            return this;
        }

        public FinalClassificationData[] getClassificationData() {
            return classificationData;
        }

        public int getNumCars() {
            return numCars;
        }

        /**
         * The count is checked before the entries.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof PacketFinalClassificationData)) return false;
            final PacketFinalClassificationData other = (PacketFinalClassificationData) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getNumCars() != other.getNumCars()) return false;
            if (!Arrays.deepEquals(this.getClassificationData(), other.getClassificationData())) return false;
            return true;
        }

        /**
         * With numCars 20 and a null array, the result is (1 * 59 + 20) * 59 + 0 = 4661.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getNumCars();
            result = result * PRIME + Arrays.deepHashCode(this.getClassificationData());
            return result;
        }

        /**
         * Each entry prints its three stint arrays, with null arrays printed as null.
         */
        public String toString() {
            return "F12022Message.PacketFinalClassificationData(m_numCars=" + this.getNumCars() + ", m_classificationData=" + Arrays.deepToString(this.getClassificationData()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public FinalClassificationData[] getEntries() {
            return classificationData;
        }

        /**
         * Writes the classificationData field, the same one setClassificationData writes.
         */
        public PacketFinalClassificationData setEntries(FinalClassificationData[] entries) {
            this.classificationData = entries;
            return this;
        }

        public FinalClassificationData[] getCars() {
            return classificationData;
        }
    }

    /**
     * Lobby entries plus a player count.
     */
    public static class PacketLobbyInfoData implements Serializable {
        /**
         * Only code in package f1.telemetry can assign this count, and it is not tied to
         * lobbyPlayers.length.
         */
        int numPlayers;
        /**
         * Package-private and shared by reference, with no tie to numPlayers.
         */
        LobbyInfoData[] lobbyPlayers;

        protected boolean canEqual(final Object other) {
            return other instanceof PacketLobbyInfoData;
        }

        /**
         * Does not touch numPlayers.
         */
        public PacketLobbyInfoData setLobbyPlayers(LobbyInfoData[] value) {
            lobbyPlayers = value;
            return this;
        }

        public LobbyInfoData[] getLobbyPlayers() {
            return lobbyPlayers;
        }

        public int getNumPlayers() {
            return numPlayers;
        }

        /**
         * The count is compared first, then each lobby entry, name strings included.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof PacketLobbyInfoData)) return false;
            final PacketLobbyInfoData other = (PacketLobbyInfoData) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getNumPlayers() != other.getNumPlayers()) return false;
            if (!Arrays.deepEquals(this.getLobbyPlayers(), other.getLobbyPlayers())) return false;
            return true;
        }

        /**
         * With numPlayers 1 and an empty array, the result is (1 * 59 + 1) * 59 + 1 = 3541,
         * because deepHashCode of an empty array is 1.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getNumPlayers();
            result = result * PRIME + Arrays.deepHashCode(this.getLobbyPlayers());
            return result;
        }

        /**
         * Each lobby entry prints its name, or null when none was set.
         */
        public String toString() {
            return "F12022Message.PacketLobbyInfoData(m_numPlayers=" + this.getNumPlayers() + ", m_lobbyPlayers=" + Arrays.deepToString(this.getLobbyPlayers()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public LobbyInfoData[] getEntries() {
            return lobbyPlayers;
        }

        /**
         * Writes the same field as setLobbyPlayers.
         */
        public PacketLobbyInfoData setEntries(LobbyInfoData[] entries) {
            this.lobbyPlayers = entries;
            return this;
        }

        public LobbyInfoData[] getCars() {
            return lobbyPlayers;
        }
    }

    /**
     * Damage entries for each car, held as one array stored by reference.
     */
    public static class PacketCarDamageData implements Serializable {
        /**
         * Package-private per-car array, shared by reference.
         */
        CarDamageData[] carDamageData;

        protected boolean canEqual(final Object other) {
            return other instanceof PacketCarDamageData;
        }

        /**
         * Keeps the caller's array, so damage entries changed later show through this packet.
         */
        public PacketCarDamageData setCarDamageData(CarDamageData[] value) {
            carDamageData = value;
            return this;
        }

        public CarDamageData[] getCarDamageData() {
            return carDamageData;
        }

        /**
         * Compares only the damage array, entry by entry through CarDamageData.equals.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof PacketCarDamageData)) return false;
            final PacketCarDamageData other = (PacketCarDamageData) o;
            if (!other.canEqual((Object) this)) return false;
            if (!Arrays.deepEquals(this.getCarDamageData(), other.getCarDamageData())) return false;
            return true;
        }

        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // A null array gives 59 and an empty array gives 60.
            result = result * PRIME + Arrays.deepHashCode(this.getCarDamageData());
            return result;
        }

        /**
         * Each entry prints its three per-wheel arrays and eighteen ints.
         */
        public String toString() {
            return "F12022Message.PacketCarDamageData(m_carDamageData=" + Arrays.deepToString(this.getCarDamageData()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public CarDamageData[] getEntries() {
            return carDamageData;
        }

        /**
         * Writes the same field as setCarDamageData.
         */
        public PacketCarDamageData setEntries(CarDamageData[] entries) {
            this.carDamageData = entries;
            return this;
        }

        public CarDamageData[] getCars() {
            return carDamageData;
        }
    }

    /**
     * Session-best lap and sector times across players, plus one history entry per car in an
     * array.
     */
    public static class PlayersSessionHistoryData implements Serializable {
        /**
         * This field has no setter, so only package code can assign it, and it reads 0 until then.
         */
        int lastReceivedCarIdx;
        /**
         * The best lap time is a long while the sector times are ints. The long is folded into the
         * hash, so changing its type changes every hash of this class.
         */
        long sessionBestLapTime;
        /**
         * The sector times are ints, stored as given and not checked against the lap time.
         */
        int sessionBestLapSector1Time;
        int sessionBestLapSector2Time;
        int sessionBestLapSector3Time;
        int sessionBestSector1Time;
        int sessionBestSector2Time;
        int sessionBestSector3Time;
        /**
         * One history entry per car slot. Entries may be null, which deepEquals and deepHashCode
         * accept.
         */
        PacketSessionHistoryData[] playersSessionHistoryData;

        /**
         * Accepts any PlayersSessionHistoryData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof PlayersSessionHistoryData;
        }

        public int getSessionBestLapSector1Time() {
            return sessionBestLapSector1Time;
        }

        /**
         * Stores the time as given and returns this object for chaining.
         */
        public PlayersSessionHistoryData setSessionBestLapSector1Time(int value) {
            sessionBestLapSector1Time = value;
            return this;
        }

        public int getSessionBestLapSector2Time() {
            return sessionBestLapSector2Time;
        }

        public PlayersSessionHistoryData setSessionBestLapSector2Time(int value) {
            sessionBestLapSector2Time = value;
            return this;
        }

        public int getSessionBestLapSector3Time() {
            return sessionBestLapSector3Time;
        }

        public PlayersSessionHistoryData setSessionBestLapSector3Time(int value) {
            sessionBestLapSector3Time = value;
            return this;
        }

        public long getSessionBestLapTime() {
            return sessionBestLapTime;
        }

        /**
         * Takes a long while the sector setters take ints. The value is not checked against the
         * sector times.
         */
        public PlayersSessionHistoryData setSessionBestLapTime(long value) {
            sessionBestLapTime = value;
            return this;
        }

        public int getSessionBestSector1Time() {
            return sessionBestSector1Time;
        }

        /**
         * Any int is accepted. Nothing compares it with the other best-sector values.
         */
        public PlayersSessionHistoryData setSessionBestSector1Time(int value) {
            sessionBestSector1Time = value;
            return this;
        }

        public int getSessionBestSector2Time() {
            return sessionBestSector2Time;
        }

        public PlayersSessionHistoryData setSessionBestSector2Time(int value) {
            sessionBestSector2Time = value;
            return this;
        }

        public int getSessionBestSector3Time() {
            return sessionBestSector3Time;
        }

        public PlayersSessionHistoryData setSessionBestSector3Time(int value) {
            sessionBestSector3Time = value;
            return this;
        }

        /**
         * Returns the package-assigned index, or 0 if package code never set it.
         */
        public int getLastReceivedCarIdx() {
            return lastReceivedCarIdx;
        }

        /**
         * The array is stored by reference. Each entry's equality includes its own lap and stint
         * arrays.
         */
        public PlayersSessionHistoryData setPlayersSessionHistoryData(PacketSessionHistoryData[] value) {
            // Neither lastReceivedCarIdx nor any best time changes when the array is replaced.
            playersSessionHistoryData = value;
            return this;
        }

        public PacketSessionHistoryData[] getPlayersSessionHistoryData() {
            return playersSessionHistoryData;
        }

        /**
         * Compares the eight scalar fields first, then each PacketSessionHistoryData through its
         * own equals.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof PlayersSessionHistoryData)) return false;
            final PlayersSessionHistoryData other = (PlayersSessionHistoryData) o;
            if (!other.canEqual((Object) this)) return false;
            // The package-assigned index takes part in equality, so two objects that differ only
            // in the last car received are unequal.
            if (this.getLastReceivedCarIdx() != other.getLastReceivedCarIdx()) return false;
            if (this.getSessionBestLapTime() != other.getSessionBestLapTime()) return false;
            if (this.getSessionBestLapSector1Time() != other.getSessionBestLapSector1Time()) return false;
            if (this.getSessionBestLapSector2Time() != other.getSessionBestLapSector2Time()) return false;
            if (this.getSessionBestLapSector3Time() != other.getSessionBestLapSector3Time()) return false;
            if (this.getSessionBestSector1Time() != other.getSessionBestSector1Time()) return false;
            if (this.getSessionBestSector2Time() != other.getSessionBestSector2Time()) return false;
            if (this.getSessionBestSector3Time() != other.getSessionBestSector3Time()) return false;
            // Compared last, entry by entry through PacketSessionHistoryData.equals.
            if (!Arrays.deepEquals(this.getPlayersSessionHistoryData(), other.getPlayersSessionHistoryData())) return false;
            return true;
        }

        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // The first field added, so the running value after this step is 59 plus the index.
            result = result * PRIME + this.getLastReceivedCarIdx();
            final long $sessionBestLapTime = this.getSessionBestLapTime();
            // The long best lap time is folded high XOR low. A time below 2^31 contributes itself.
            result = result * PRIME + (int) ($sessionBestLapTime >>> 32 ^ $sessionBestLapTime);
            result = result * PRIME + this.getSessionBestLapSector1Time();
            result = result * PRIME + this.getSessionBestLapSector2Time();
            result = result * PRIME + this.getSessionBestLapSector3Time();
            result = result * PRIME + this.getSessionBestSector1Time();
            result = result * PRIME + this.getSessionBestSector2Time();
            result = result * PRIME + this.getSessionBestSector3Time();
            // deepHashCode calls each history entry's hashCode, and that in turn hashes the
            // entry's lap and stint arrays.
            result = result * PRIME + Arrays.deepHashCode(this.getPlayersSessionHistoryData());
            return result;
        }

        public String toString() {
            // Each history entry prints its whole lap and stint list, so the text grows with laps
            // driven.
            return "F12022Message.PlayersSessionHistoryData(m_lastReceivedCarIdx=" + this.getLastReceivedCarIdx() + ", mSessionBestLapTime=" + this.getSessionBestLapTime() + ", mSessionBestLapSector1Time=" + this.getSessionBestLapSector1Time() + ", mSessionBestLapSector2Time=" + this.getSessionBestLapSector2Time() + ", mSessionBestLapSector3Time=" + this.getSessionBestLapSector3Time() + ", mSessionBestSector1Time=" + this.getSessionBestSector1Time() + ", mSessionBestSector2Time=" + this.getSessionBestSector2Time() + ", mSessionBestSector3Time=" + this.getSessionBestSector3Time() + ", m_playersSessionHistoryData=" + Arrays.deepToString(this.getPlayersSessionHistoryData()) + ")";
        }

        /** The per-car array under the names the parser (entries) and the mappers (cars) use. */
        public PacketSessionHistoryData[] getEntries() {
            return playersSessionHistoryData;
        }

        /**
         * Writes the same field as setPlayersSessionHistoryData.
         */
        public PlayersSessionHistoryData setEntries(PacketSessionHistoryData[] entries) {
            this.playersSessionHistoryData = entries;
            return this;
        }

        public PacketSessionHistoryData[] getCars() {
            return playersSessionHistoryData;
        }
    }

    /**
     * An event whose texts are fixed when it is created. The id and texts come straight from the
     * constructor arguments.
     */
    public static class PlainEvent extends F12022Event implements Serializable {
        /**
         * The kind number comes straight from the caller's id, unlike the other events, which pass
         * a fixed value.
         */
        public PlainEvent(int id, F12022Message lapInfo, String text, String subtitle) {
            // Java requires the F12022Event constructor to run first. name and title are
            // assigned only after it returns, so that constructor sees their earlier values.
            super(id, lapInfo);
            // Overwrites the empty strings the F12022Event constructor set, so a null text or
            // subtitle is stored as null.
            name = text;
            title = subtitle;
        }

        /**
         * This does nothing. The name and title given at construction stay unchanged no matter
         * which F12022Message is passed.
         */
        @Override
        public void load(F12022Message lapInfo) {
        }
    }

    /**
     * The event shown when a stop-go penalty has been served. Its text depends on carIndex and the
     * F12022Message given to load.
     */
    public static class StopGoPenaltyEvent extends F12022Event implements Serializable {
        /**
         * Defaults to 0. The first load runs inside the F12022Event constructor, before any setter
         * can be called on this object.
         */
        private int carIndex;

        /**
         * Passes kind 0x0f. The F12022Event constructor then calls load, so name and title are
         * already filled when this returns.
         */
        public StopGoPenaltyEvent(F12022Message lapInfo) {
            super(0x0f, lapInfo);
        }

        /**
         * Runs once from the F12022Event constructor and again whenever a caller invokes it, and
         * each run replaces both texts.
         */
        @Override
        public void load(F12022Message lapInfo) {
            // The text is built in load rather than in the constructor. The car description
            // therefore comes from the F12022Message passed to load, which need not be the one given to
            // the constructor.
            name = "Stop Go Penalty served";
            // carIndex keeps its default of 0 unless setCarIndex ran before load, so an event
            // loaded without an index describes car 0.
            title = DriverNamesGame71.getDriverLabel(lapInfo, carIndex);
        }

        /**
         * Updates only the index that the next load will use. The current title stays as it is
         * until load runs again.
         */
        public StopGoPenaltyEvent setCarIndex(int value) {
            carIndex = value;
            return this;
        }
    }

    /**
     * The event shown when a drive-through penalty has been served. It is built the same way as
     * StopGoPenaltyEvent, with a different fixed id and message.
     */
    public static class DriveThroughPenaltyEvent extends F12022Event implements Serializable {
        /**
         * Defaults to 0 and is read only by load.
         */
        private int carIndex;

        /**
         * Passes kind 0x0e. The base constructor calls load before this constructor returns.
         */
        public DriveThroughPenaltyEvent(F12022Message lapInfo) {
            super(0x0e, lapInfo);
        }

        /**
         * Each call rebuilds both texts from the current carIndex and the message passed in.
         */
        @Override
        public void load(F12022Message lapInfo) {
            name = "Drive Through Penalty served";
            // As in StopGoPenaltyEvent, carIndex is 0 unless setCarIndex was called before load,
            // and the F12022Message argument to load is the one used for the lookup.
            title = DriverNamesGame71.getDriverLabel(lapInfo, carIndex);
        }

        /**
         * Chainable. It takes effect on the title only at the next load.
         */
        public DriveThroughPenaltyEvent setCarIndex(int value) {
            carIndex = value;
            return this;
        }

    }

    /**
     * A mutable, serializable int box that starts at 0. setValue returns this for chaining. It has
     * no equals or hashCode of its own, so two holders with the same value are still different set
     * members and map keys.
     */
    public static class ValueHolder implements Serializable {
        /**
         * Starts at 0, the int default, since there is no constructor or initializer.
         */
        private int value;

        public int getValue() {
            return value;
        }

        /**
         * Any int is accepted, and this holder is returned so calls can be chained.
         */
        public ValueHolder setValue(int newValue) {
            value = newValue;
            return this;
        }
    }

    /**
     * A penalty event carrying several stored values. load turns some of them into the name and
     * title.
     */
    public static class PenaltyEvent extends F12022Event implements Serializable {
        /**
         * Read by load together with lapNumber and penaltyTime to build name.
         */
        private int penaltyType;
        private int lapNumber;
        private int carIndex;
        private int secondCarIndex;
        private int infringementType;
        private int penaltyTime;
        private int placesGained;

        /**
         * Passes kind 0x0a. During that constructor's call to load, every penalty field still
         * holds 0.
         */
        public PenaltyEvent(F12022Message lapInfo) {
            super(0x0a, lapInfo);
        }

        /**
         * Rebuilds name and title from the fields as they stand, so calling it after the setters
         * makes the texts reflect them.
         */
        @Override
        public void load(F12022Message lapInfo) {
            // The name is built only from penaltyType, lapNumber and penaltyTime, which are read
            // at load time. Their setters must therefore run before load for the text to reflect
            // them.
            name = DriverNamesGame71.describePenalty(penaltyType, lapNumber, penaltyTime);
            // Both car indexes default to 0, so an event with only setCarIndex called still passes
            // 0 as the second car.
            title = DriverNamesGame71.getDriverPairLabel(lapInfo, carIndex, secondCarIndex);
        }

        /**
         * Read by the next load when it builds name. The current name is not rebuilt here.
         */
        public PenaltyEvent setLapNumber(int value) {
            lapNumber = value;
            return this;
        }

        /**
         * Stored as given and passed unchanged to describePenalty on the next load.
         */
        public PenaltyEvent setPenaltyTime(int value) {
            penaltyTime = value;
            return this;
        }

        /**
         * Feeds the second index of the pair label on the next load.
         */
        public PenaltyEvent setSecondCarIndex(int value) {
            secondCarIndex = value;
            return this;
        }

        /**
         * Changes the penalty kind the next load describes.
         */
        public PenaltyEvent setPenaltyType(int value) {
            penaltyType = value;
            return this;
        }

        public PenaltyEvent setPlacesGained(int value) {
            placesGained = value;
            return this;
        }

        public PenaltyEvent setInfringementType(int value) {
            infringementType = value;
            return this;
        }

        /**
         * Feeds the first index of the pair label on the next load.
         */
        public PenaltyEvent setCarIndex(int value) {
            carIndex = value;
            return this;
        }
    }

    /**
     * The event naming the race winner. Only name is filled in, and only when the car is found.
     */
    public static class RaceWinnerEvent extends F12022Event implements Serializable {
        /**
         * Defaults to 0, so the constructor-time load looks up car 0.
         */
        private int carIndex;

        /**
         * Passes kind 9.
         */
        public RaceWinnerEvent(F12022Message lapInfo) {
            super(9, lapInfo);
        }

        /**
         * Touches only name. title keeps the empty string the F12022Event constructor set.
         */
        @Override
        public void load(F12022Message lapInfo) {
            // The result is checked for null below, and name changes only for a non-null result.
            DriverNamesGame71.DriverResult participantInfo = DriverNamesGame71.findDriver(lapInfo, carIndex);
            // When no participant is found, name keeps whatever value it already had, and this
            // method never sets title in either case.
            if (participantInfo != null) {
                // For a participant named Driver with car number 7, this produces "Racewinner:
                // Driver (Car 7)".
                name = "Racewinner: " + participantInfo.getName() + " (Car " + participantInfo.getCarNumber() + ")";
            }
        }

        /**
         * Chainable. The new index is used at the next load.
         */
        public RaceWinnerEvent setCarIndex(int value) {
            carIndex = value;
            return this;
        }
    }

    /**
     * The event shown when the player's team mate enters the pits. The text is fixed and the car
     * description comes from carIndex.
     */
    public static class TeamMatePitEvent extends F12022Event implements Serializable {
        /**
         * Defaults to 0 and is used by load for the car description.
         */
        private int carIndex;

        /**
         * Passes kind 7.
         */
        public TeamMatePitEvent(F12022Message lapInfo) {
            super(7, lapInfo);
        }

        /**
         * Each call sets the same fixed name and recomputes title.
         */
        @Override
        public void load(F12022Message lapInfo) {
            name = "Your Team Mate has entered the pits";
            // The message text is fixed. Only the car description depends on carIndex and on the
            // F12022Message given to load.
            title = DriverNamesGame71.getDriverLabel(lapInfo, carIndex);
        }

        /**
         * Takes effect on title only when load runs again.
         */
        public TeamMatePitEvent setCarIndex(int value) {
            carIndex = value;
            return this;
        }
    }

    /**
     * The event announcing a retirement. Only name is filled in, and only when the car is found.
     */
    public static class RetirementEvent extends F12022Event implements Serializable {
        /**
         * Defaults to 0, so the load run during construction looks up car 0.
         */
        private int carIndex;

        /**
         * Passes kind 4.
         */
        public RetirementEvent(F12022Message lapInfo) {
            super(4, lapInfo);
        }

        /**
         * Touches only name. title keeps the empty string it received in the F12022Event
         * constructor.
         */
        @Override
        public void load(F12022Message lapInfo) {
            // The lookup uses the F12022Message passed to load. carIndex is 0 if it was never set, so
            // the lookup then targets car 0.
            DriverNamesGame71.DriverResult participantInfo = DriverNamesGame71.findDriver(lapInfo, carIndex);
            // When no participant is found, name is left as it was and title is never assigned
            // here.
            if (participantInfo != null) {
                // For car number 7 named Driver, this produces "Car 7 (Driver) has retired".
                name = "Car " + participantInfo.getCarNumber() + " (" + participantInfo.getName() + ") has retired";
            }
        }

        /**
         * Chainable. It changes only the index used by the next load.
         */
        public RetirementEvent setCarIndex(int value) {
            carIndex = value;
            return this;
        }
    }

    /**
     * The event for a new fastest lap. It combines the formatted lap time with the car
     * description.
     */
    public static class FastestLapEvent extends F12022Event implements Serializable {
        /**
         * Defaults to 0 until setCarIndex runs.
         */
        private int carIndex;
        /**
         * 0.0f until setLapTime runs, so the name built during construction formats 0.0f.
         */
        private float lapTime;

        /**
         * Passes kind 3.
         */
        public FastestLapEvent(F12022Message lapInfo) {
            super(3, lapInfo);
        }

        /**
         * Reads the format option, lapTime and carIndex afresh on every call, so calling load
         * after the setters produces the updated texts.
         */
        @Override
        public void load(F12022Message lapInfo) {
            // The format option is read again on every load, so a changed option takes effect the
            // next time this event is loaded.
            int format = LapTimeFormatter.getFormatOption(71);
            // lapTime is passed as the float stored by setLapTime, with no rounding or range check
            // here. It is 0.0f if setLapTime was never called.
            name = "New Fastest Lap Time: " + LapTimeFormatter.formatTime(lapTime, 3, true, format);
            // carIndex defaults to 0 when setCarIndex has not run before load.
            title = DriverNamesGame71.getDriverLabel(lapInfo, carIndex);
        }

        /**
         * Any float is accepted, NaN and negative values included. The name changes only at the
         * next load.
         */
        public FastestLapEvent setLapTime(float value) {
            lapTime = value;
            return this;
        }

        /**
         * Chainable. The title changes only at the next load.
         */
        public FastestLapEvent setCarIndex(int value) {
            carIndex = value;
            return this;
        }
    }

    /**
     * One car's lap and tyre-stint history, plus best times and three status flags.
     */
    public static class PacketSessionHistoryData implements Serializable {
        /**
         * Stored as given, with no check that it indexes an existing car.
         */
        int carIdx;
        int numLaps;
        int numTyreStints;
        int bestLapTimeLapNum;
        int bestSector1LapNum;
        int bestSector2LapNum;
        int bestSector3LapNum;
        /**
         * Both history arrays are package-private and shared by reference, with lengths
         * independent of numLaps and numTyreStints.
         */
        LapHistoryData[] lapHistoryData;
        TyreStintsHistoryData[] tyreStintsHistoryData;

        /**
         * These three flags and the best-time fields below have getters but no setters. Only code
         * in package f1.telemetry can assign them, and until then they read false or 0.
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

        /**
         * Does not resize or check tyreStintsHistoryData.
         */
        public PacketSessionHistoryData setNumTyreStints(int value) {
            numTyreStints = value;
            return this;
        }

        /**
         * Keeps the caller's array. numTyreStints is left unchanged.
         */
        public PacketSessionHistoryData setTyreStintsHistoryData(TyreStintsHistoryData[] value) {
            tyreStintsHistoryData = value;
            return this;
        }

        public TyreStintsHistoryData[] getTyreStintsHistoryData() {
            return tyreStintsHistoryData;
        }

        /**
         * Accepts any PacketSessionHistoryData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof PacketSessionHistoryData;
        }

        /**
         * Returns the package-assigned flag, which is false on a new instance.
         */
        public boolean hasAnyData() {
            return hasAnyData;
        }

        public boolean hasBestTimeData() {
            return hasBestTimeData;
        }

        public boolean isComplete() {
            return isComplete;
        }

        /**
         * Returns the package-assigned time, which is 0 until set.
         */
        public int getBestLapSector1Time() {
            return bestLapSector1Time;
        }

        public int getBestLapSector2Time() {
            return bestLapSector2Time;
        }

        public int getBestLapSector3Time() {
            return bestLapSector3Time;
        }

        /**
         * A long, unlike the sector times, which are ints.
         */
        public long getBestLapTime() {
            return bestLapTime;
        }

        public int getBestSector1Time() {
            return bestSector1Time;
        }

        public int getBestSector2Time() {
            return bestSector2Time;
        }

        public int getBestSector3Time() {
            return bestSector3Time;
        }

        public int getBestLapTimeLapNum() {
            return bestLapTimeLapNum;
        }

        /**
         * Stores the lap number as given, with no check against numLaps.
         */
        public PacketSessionHistoryData setBestLapTimeLapNum(int value) {
            bestLapTimeLapNum = value;
            return this;
        }

        public int getBestSector1LapNum() {
            return bestSector1LapNum;
        }

        public PacketSessionHistoryData setBestSector1LapNum(int value) {
            bestSector1LapNum = value;
            return this;
        }

        public int getBestSector2LapNum() {
            return bestSector2LapNum;
        }

        public PacketSessionHistoryData setBestSector2LapNum(int value) {
            bestSector2LapNum = value;
            return this;
        }

        public int getBestSector3LapNum() {
            return bestSector3LapNum;
        }

        public PacketSessionHistoryData setBestSector3LapNum(int value) {
            bestSector3LapNum = value;
            return this;
        }


        public int getCarIdx() {
            return carIdx;
        }

        /**
         * Any int is accepted, negative values included.
         */
        public PacketSessionHistoryData setCarIdx(int value) {
            carIdx = value;
            return this;
        }

        /**
         * Keeps the caller's array, so later writes into it change this entry's equality and hash.
         */
        public PacketSessionHistoryData setLapHistoryData(LapHistoryData[] value) {
            lapHistoryData = value;
            return this;
        }

        public LapHistoryData[] getLapHistoryData() {
            return lapHistoryData;
        }

        public int getNumLaps() {
            return numLaps;
        }

        /**
         * Leaves lapHistoryData untouched, so the count and the array length may differ.
         */
        public PacketSessionHistoryData setNumLaps(int value) {
            numLaps = value;
            return this;
        }

        public int getNumTyreStints() {
            return numTyreStints;
        }

        /**
         * The three flags and the best times take part in equality, so two histories with the same
         * laps but different flags are unequal.
         */
        public boolean equals(final Object o) {
            // Identity short-cut before the nineteen field checks and two array walks.
            if (o == this) return true;
            if (!(o instanceof PacketSessionHistoryData)) return false;
            final PacketSessionHistoryData other = (PacketSessionHistoryData) o;
            if (!other.canEqual((Object) this)) return false;
            // The car index is compared first, so entries for different cars fail fast.
            if (this.getCarIdx() != other.getCarIdx()) return false;
            if (this.getNumLaps() != other.getNumLaps()) return false;
            if (this.getNumTyreStints() != other.getNumTyreStints()) return false;
            if (this.getBestLapTimeLapNum() != other.getBestLapTimeLapNum()) return false;
            if (this.getBestSector1LapNum() != other.getBestSector1LapNum()) return false;
            if (this.getBestSector2LapNum() != other.getBestSector2LapNum()) return false;
            if (this.getBestSector3LapNum() != other.getBestSector3LapNum()) return false;
            // The three package-assigned flags are compared as booleans.
            if (this.hasAnyData() != other.hasAnyData()) return false;
            if (this.isComplete() != other.isComplete()) return false;
            if (this.hasBestTimeData() != other.hasBestTimeData()) return false;
            // The best lap time is compared as a whole long.
            if (this.getBestLapTime() != other.getBestLapTime()) return false;
            if (this.getBestLapSector1Time() != other.getBestLapSector1Time()) return false;
            if (this.getBestLapSector2Time() != other.getBestLapSector2Time()) return false;
            if (this.getBestLapSector3Time() != other.getBestLapSector3Time()) return false;
            if (this.getBestSector1Time() != other.getBestSector1Time()) return false;
            if (this.getBestSector2Time() != other.getBestSector2Time()) return false;
            if (this.getBestSector3Time() != other.getBestSector3Time()) return false;
            // deepEquals compares each LapHistoryData and TyreStintsHistoryData through their own
            // equals.
            if (!Arrays.deepEquals(this.getLapHistoryData(), other.getLapHistoryData())) return false;
            // Reaching the line below means every field and both arrays matched.
            if (!Arrays.deepEquals(this.getTyreStintsHistoryData(), other.getTyreStintsHistoryData())) return false;
            return true;
        }

        /**
         * The three flags add 79 or 97 each, and bestLapTime is folded from long to int.
         */
        public int hashCode() {
            // Same 59-based scheme, run over the same fields in the same order as equals.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getCarIdx();
            result = result * PRIME + this.getNumLaps();
            result = result * PRIME + this.getNumTyreStints();
            result = result * PRIME + this.getBestLapTimeLapNum();
            result = result * PRIME + this.getBestSector1LapNum();
            result = result * PRIME + this.getBestSector2LapNum();
            result = result * PRIME + this.getBestSector3LapNum();
            // Each flag adds 79 when true and 97 when false, so flipping one changes the hash.
            result = result * PRIME + (this.hasAnyData() ? 79 : 97);
            result = result * PRIME + (this.isComplete() ? 79 : 97);
            result = result * PRIME + (this.hasBestTimeData() ? 79 : 97);
            final long $bestLapTime = this.getBestLapTime();
            // A best lap time below 2^31 contributes itself unchanged.
            result = result * PRIME + (int) ($bestLapTime >>> 32 ^ $bestLapTime);
            result = result * PRIME + this.getBestLapSector1Time();
            result = result * PRIME + this.getBestLapSector2Time();
            result = result * PRIME + this.getBestLapSector3Time();
            result = result * PRIME + this.getBestSector1Time();
            result = result * PRIME + this.getBestSector2Time();
            result = result * PRIME + this.getBestSector3Time();
            // deepHashCode gives 0 for a null lap array and 1 for an empty one.
            result = result * PRIME + Arrays.deepHashCode(this.getLapHistoryData());
            result = result * PRIME + Arrays.deepHashCode(this.getTyreStintsHistoryData());
            return result;
        }

        public String toString() {
            // Both history arrays print entry by entry, followed by the flags and best times.
            return "F12022Message.PacketSessionHistoryData(m_carIdx=" + this.getCarIdx() + ", m_numLaps=" + this.getNumLaps() + ", m_numTyreStints=" + this.getNumTyreStints() + ", m_bestLapTimeLapNum=" + this.getBestLapTimeLapNum() + ", m_bestSector1LapNum=" + this.getBestSector1LapNum() + ", m_bestSector2LapNum=" + this.getBestSector2LapNum() + ", m_bestSector3LapNum=" + this.getBestSector3LapNum() + ", m_lapHistoryData=" + Arrays.deepToString(this.getLapHistoryData()) + ", m_tyreStintsHistoryData=" + Arrays.deepToString(this.getTyreStintsHistoryData()) + ", hasAnyData=" + this.hasAnyData() + ", isComplete=" + this.isComplete() + ", hasBestTimeData=" + this.hasBestTimeData() + ", mBestLapTime=" + this.getBestLapTime() + ", mBestLapSector1Time=" + this.getBestLapSector1Time() + ", mBestLapSector2Time=" + this.getBestLapSector2Time() + ", mBestLapSector3Time=" + this.getBestLapSector3Time() + ", mBestSector1Time=" + this.getBestSector1Time() + ", mBestSector2Time=" + this.getBestSector2Time() + ", mBestSector3Time=" + this.getBestSector3Time() + ")";
        }
    }


    /**
     * One tyre stint: the lap it ended on and two compound codes, stored as plain ints without any
     * range check.
     */
    public static class TyreStintsHistoryData implements Serializable {
        /**
         * The three stint values are package-private ints with no range check.
         */
        int endLap;
        int tyreActualCompound;
        int tyreVisualCompound;

        protected boolean canEqual(final Object other) {
            return other instanceof TyreStintsHistoryData;
        }

        public int getEndLap() {
            return endLap;
        }

        /**
         * Stores the lap as given and returns this stint for chaining.
         */
        public TyreStintsHistoryData setEndLap(int value) {
            endLap = value;
            return this;
        }

        public int getTyreActualCompound() {
            return tyreActualCompound;
        }

        public TyreStintsHistoryData setTyreActualCompound(int value) {
            tyreActualCompound = value;
            return this;
        }

        public int getTyreVisualCompound() {
            return tyreVisualCompound;
        }

        public TyreStintsHistoryData setTyreVisualCompound(int value) {
            tyreVisualCompound = value;
            return this;
        }

        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof TyreStintsHistoryData)) return false;
            final TyreStintsHistoryData other = (TyreStintsHistoryData) o;
            if (!other.canEqual((Object) this)) return false;
            // Plain int comparisons only, in the same order hashCode adds the fields.
            if (this.getEndLap() != other.getEndLap()) return false;
            if (this.getTyreActualCompound() != other.getTyreActualCompound()) return false;
            if (this.getTyreVisualCompound() != other.getTyreVisualCompound()) return false;
            return true;
        }

        /**
         * For endLap 10, actual compound 2 and visual compound 3: ((1 * 59 + 10) * 59 + 2) * 59 +
         * 3 = (69 * 59 + 2) * 59 + 3 = 4073 * 59 + 3 = 240310.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getEndLap();
            result = result * PRIME + this.getTyreActualCompound();
            result = result * PRIME + this.getTyreVisualCompound();
            return result;
        }

        public String toString() {
            return "F12022Message.TyreStintsHistoryData(m_endLap=" + this.getEndLap() + ", m_tyreActualCompound=" + this.getTyreActualCompound() + ", m_tyreVisualCompound=" + this.getTyreVisualCompound() + ")";
        }
    }

    /**
     * One lap's total and sector times plus a raw flags value. The flags are stored and compared
     * as a whole int, without any bit being interpreted here.
     */
    public static class LapHistoryData implements Serializable {
        /**
         * A long, while the three sector times are ints.
         */
        long lapTimeInMS;
        int sector1TimeInMS;
        int sector2TimeInMS;
        int sector3TimeInMS;
        /**
         * Compared and hashed as one int, so any differing bit makes two laps unequal.
         */
        int lapValidBitFlags;

        protected boolean canEqual(final Object other) {
            return other instanceof LapHistoryData;
        }

        public long getLapTimeInMS() {
            return lapTimeInMS;
        }

        /**
         * Any long is accepted, negative values included.
         */
        public LapHistoryData setLapTimeInMS(long value) {
            lapTimeInMS = value;
            return this;
        }

        public int getLapValidBitFlags() {
            return lapValidBitFlags;
        }

        /**
         * Replaces the whole flags value at once.
         */
        public LapHistoryData setLapValidBitFlags(int value) {
            lapValidBitFlags = value;
            return this;
        }

        public int getSector1TimeInMS() {
            return sector1TimeInMS;
        }

        public LapHistoryData setSector1TimeInMS(int value) {
            sector1TimeInMS = value;
            return this;
        }

        public int getSector2TimeInMS() {
            return sector2TimeInMS;
        }

        public LapHistoryData setSector2TimeInMS(int value) {
            sector2TimeInMS = value;
            return this;
        }

        public int getSector3TimeInMS() {
            return sector3TimeInMS;
        }

        public LapHistoryData setSector3TimeInMS(int value) {
            sector3TimeInMS = value;
            return this;
        }

        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof LapHistoryData)) return false;
            final LapHistoryData other = (LapHistoryData) o;
            if (!other.canEqual((Object) this)) return false;
            // The long lap time is compared first, then the three sectors and the flags.
            if (this.getLapTimeInMS() != other.getLapTimeInMS()) return false;
            if (this.getSector1TimeInMS() != other.getSector1TimeInMS()) return false;
            if (this.getSector2TimeInMS() != other.getSector2TimeInMS()) return false;
            if (this.getSector3TimeInMS() != other.getSector3TimeInMS()) return false;
            if (this.getLapValidBitFlags() != other.getLapValidBitFlags()) return false;
            return true;
        }

        /**
         * Same 59-based scheme over the five fields.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final long $lapTimeInMS = this.getLapTimeInMS();
            // When lapTimeInMS is below 2^31, its high half is 0 and the fold leaves it unchanged;
            // for example, 90000 contributes 90000.
            result = result * PRIME + (int) ($lapTimeInMS >>> 32 ^ $lapTimeInMS);
            result = result * PRIME + this.getSector1TimeInMS();
            result = result * PRIME + this.getSector2TimeInMS();
            result = result * PRIME + this.getSector3TimeInMS();
            result = result * PRIME + this.getLapValidBitFlags();
            return result;
        }

        /**
         * The flags print as a decimal int, not as bits.
         */
        public String toString() {
            return "F12022Message.LapHistoryData(m_lapTimeInMS=" + this.getLapTimeInMS() + ", m_sector1TimeInMS=" + this.getSector1TimeInMS() + ", m_sector2TimeInMS=" + this.getSector2TimeInMS() + ", m_sector3TimeInMS=" + this.getSector3TimeInMS() + ", m_lapValidBitFlags=" + this.getLapValidBitFlags() + ")";
        }
    }

    /**
     * Damage and wear values for one car. There are three per-wheel arrays, stored by reference,
     * and ints for everything else.
     */
    public static class CarDamageData implements Serializable {
        /**
         * Per-wheel wear as floats, stored by reference with no length check.
         */
        float[] tyresWear;
        /**
         * Per-wheel damage as ints, stored by reference and compared element by element.
         */
        int[] tyresDamage;
        int[] brakesDamage;
        /**
         * Every component damage value is a plain int stored as given.
         */
        int frontLeftWingDamage;
        int frontRightWingDamage;
        int rearWingDamage;
        int floorDamage;
        int diffuserDamage;
        int sidepodDamage;
        int drsFault;
        int ersFault;
        int gearBoxDamage;
        int engineDamage;
        int engineMGUHWear;
        int engineESWear;
        int engineCEWear;
        int engineICEWear;
        int engineMGUKWear;
        int engineTCWear;
        /**
         * Stored as an int, not a boolean, so equals tells apart any two different values.
         */
        int engineBlown;
        int engineSeized;

        /**
         * Stores the raw fault value and returns this entry for chaining.
         */
        public CarDamageData setErsFault(int value) {
            ersFault = value;
            return this;
        }

        public int getFloorDamage() {
            return floorDamage;
        }

        public CarDamageData setFloorDamage(int value) {
            floorDamage = value;
            return this;
        }

        public int getFrontLeftWingDamage() {
            return frontLeftWingDamage;
        }

        public CarDamageData setFrontLeftWingDamage(int value) {
            frontLeftWingDamage = value;
            return this;
        }

        public int getFrontRightWingDamage() {
            return frontRightWingDamage;
        }

        public CarDamageData setFrontRightWingDamage(int value) {
            frontRightWingDamage = value;
            return this;
        }

        public int getGearBoxDamage() {
            return gearBoxDamage;
        }

        public CarDamageData setGearBoxDamage(int value) {
            gearBoxDamage = value;
            return this;
        }

        public int getRearWingDamage() {
            return rearWingDamage;
        }

        public CarDamageData setRearWingDamage(int value) {
            rearWingDamage = value;
            return this;
        }

        public int getSidepodDamage() {
            return sidepodDamage;
        }

        public CarDamageData setSidepodDamage(int value) {
            sidepodDamage = value;
            return this;
        }

        /**
         * Keeps the caller's array, so later writes into it change this entry.
         */
        public CarDamageData setTyresDamage(int[] value) {
            tyresDamage = value;
            return this;
        }

        public int[] getTyresDamage() {
            return tyresDamage;
        }

        /**
         * Keeps the caller's float array. NaN entries then compare equal to NaN in equals.
         */
        public CarDamageData setTyresWear(float[] value) {
            tyresWear = value;
            return this;
        }

        public float[] getTyresWear() {
            return tyresWear;
        }

        /**
         * Keeps the caller's array without copying it.
         */
        public CarDamageData setBrakesDamage(int[] value) {
            brakesDamage = value;
            return this;
        }

        public int[] getBrakesDamage() {
            return brakesDamage;
        }

        /**
         * Accepts any CarDamageData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof CarDamageData;
        }

        public int getDiffuserDamage() {
            return diffuserDamage;
        }

        public CarDamageData setDiffuserDamage(int value) {
            diffuserDamage = value;
            return this;
        }

        public int getDrsFault() {
            return drsFault;
        }

        public CarDamageData setDrsFault(int value) {
            drsFault = value;
            return this;
        }

        public int getEngineBlown() {
            return engineBlown;
        }

        public CarDamageData setEngineBlown(int value) {
            engineBlown = value;
            return this;
        }

        public int getEngineCEWear() {
            return engineCEWear;
        }

        public CarDamageData setEngineCEWear(int value) {
            engineCEWear = value;
            return this;
        }

        public int getEngineDamage() {
            return engineDamage;
        }

        public CarDamageData setEngineDamage(int value) {
            engineDamage = value;
            return this;
        }

        public int getEngineESWear() {
            return engineESWear;
        }

        public CarDamageData setEngineESWear(int value) {
            engineESWear = value;
            return this;
        }

        public int getEngineICEWear() {
            return engineICEWear;
        }

        public CarDamageData setEngineICEWear(int value) {
            engineICEWear = value;
            return this;
        }

        public int getEngineMGUHWear() {
            return engineMGUHWear;
        }

        public CarDamageData setEngineMGUHWear(int value) {
            engineMGUHWear = value;
            return this;
        }

        public int getEngineMGUKWear() {
            return engineMGUKWear;
        }

        public CarDamageData setEngineMGUKWear(int value) {
            engineMGUKWear = value;
            return this;
        }

        public int getEngineSeized() {
            return engineSeized;
        }

        public CarDamageData setEngineSeized(int value) {
            engineSeized = value;
            return this;
        }

        public int getEngineTCWear() {
            return engineTCWear;
        }

        public CarDamageData setEngineTCWear(int value) {
            engineTCWear = value;
            return this;
        }

        public int getErsFault() {
            return ersFault;
        }

        /**
         * Identity short-cut, then eighteen int checks before the three arrays.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof CarDamageData)) return false;
            final CarDamageData other = (CarDamageData) o;
            if (!other.canEqual((Object) this)) return false;
            // Wing damage values come first, in declaration order.
            if (this.getFrontLeftWingDamage() != other.getFrontLeftWingDamage()) return false;
            if (this.getFrontRightWingDamage() != other.getFrontRightWingDamage()) return false;
            if (this.getRearWingDamage() != other.getRearWingDamage()) return false;
            if (this.getFloorDamage() != other.getFloorDamage()) return false;
            if (this.getDiffuserDamage() != other.getDiffuserDamage()) return false;
            if (this.getSidepodDamage() != other.getSidepodDamage()) return false;
            if (this.getDrsFault() != other.getDrsFault()) return false;
            if (this.getErsFault() != other.getErsFault()) return false;
            if (this.getGearBoxDamage() != other.getGearBoxDamage()) return false;
            if (this.getEngineDamage() != other.getEngineDamage()) return false;
            if (this.getEngineMGUHWear() != other.getEngineMGUHWear()) return false;
            if (this.getEngineESWear() != other.getEngineESWear()) return false;
            if (this.getEngineCEWear() != other.getEngineCEWear()) return false;
            if (this.getEngineICEWear() != other.getEngineICEWear()) return false;
            if (this.getEngineMGUKWear() != other.getEngineMGUKWear()) return false;
            if (this.getEngineTCWear() != other.getEngineTCWear()) return false;
            if (this.getEngineBlown() != other.getEngineBlown()) return false;
            if (this.getEngineSeized() != other.getEngineSeized()) return false;
            // Arrays.equals on the float array matches NaN with NaN and tells 0.0f from -0.0f. The
            // int arrays compare element by element, and a null array matches only another null.
            if (!Arrays.equals(this.getTyresWear(), other.getTyresWear())) return false;
            if (!Arrays.equals(this.getTyresDamage(), other.getTyresDamage())) return false;
            if (!Arrays.equals(this.getBrakesDamage(), other.getBrakesDamage())) return false;
            return true;
        }

        /**
         * Same 59-based scheme over the eighteen ints and three arrays.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getFrontLeftWingDamage();
            result = result * PRIME + this.getFrontRightWingDamage();
            result = result * PRIME + this.getRearWingDamage();
            result = result * PRIME + this.getFloorDamage();
            result = result * PRIME + this.getDiffuserDamage();
            result = result * PRIME + this.getSidepodDamage();
            result = result * PRIME + this.getDrsFault();
            result = result * PRIME + this.getErsFault();
            result = result * PRIME + this.getGearBoxDamage();
            result = result * PRIME + this.getEngineDamage();
            result = result * PRIME + this.getEngineMGUHWear();
            result = result * PRIME + this.getEngineESWear();
            result = result * PRIME + this.getEngineCEWear();
            result = result * PRIME + this.getEngineICEWear();
            result = result * PRIME + this.getEngineMGUKWear();
            result = result * PRIME + this.getEngineTCWear();
            result = result * PRIME + this.getEngineBlown();
            result = result * PRIME + this.getEngineSeized();
            // Arrays.hashCode gives 0 for a null array and 1 for an empty one, so null and empty
            // arrays differ here as they do in equals.
            result = result * PRIME + Arrays.hashCode(this.getTyresWear());
            result = result * PRIME + Arrays.hashCode(this.getTyresDamage());
            result = result * PRIME + Arrays.hashCode(this.getBrakesDamage());
            return result;
        }

        /**
         * The arrays print before the ints, in a different order from the one equals uses.
         */
        public String toString() {
            return "F12022Message.CarDamageData(m_tyresWear=" + Arrays.toString(this.getTyresWear()) + ", m_tyresDamage=" + Arrays.toString(this.getTyresDamage()) + ", m_brakesDamage=" + Arrays.toString(this.getBrakesDamage()) + ", m_frontLeftWingDamage=" + this.getFrontLeftWingDamage() + ", m_frontRightWingDamage=" + this.getFrontRightWingDamage() + ", m_rearWingDamage=" + this.getRearWingDamage() + ", m_floorDamage=" + this.getFloorDamage() + ", m_diffuserDamage=" + this.getDiffuserDamage() + ", m_sidepodDamage=" + this.getSidepodDamage() + ", m_drsFault=" + this.getDrsFault() + ", m_ersFault=" + this.getErsFault() + ", m_gearBoxDamage=" + this.getGearBoxDamage() + ", m_engineDamage=" + this.getEngineDamage() + ", m_engineMGUHWear=" + this.getEngineMGUHWear() + ", m_engineESWear=" + this.getEngineESWear() + ", m_engineCEWear=" + this.getEngineCEWear() + ", m_engineICEWear=" + this.getEngineICEWear() + ", m_engineMGUKWear=" + this.getEngineMGUKWear() + ", m_engineTCWear=" + this.getEngineTCWear() + ", m_engineBlown=" + this.getEngineBlown() + ", m_engineSeized=" + this.getEngineSeized() + ")";
        }
    }

    /**
     * Motion for one car as eighteen floats with no arrays. equals and hashCode cover every field.
     */
    public static class CarMotionData implements Serializable {
        /**
         * Eighteen private floats with chained setters. Each is compared with Float.compare and
         * hashed through floatToIntBits.
         */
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
        /**
         * Yaw, pitch and roll are stored as given, with no normalisation of angles.
         */
        private float yaw;
        private float pitch;
        private float roll;

        /**
         * Stores the coordinate as given and returns this entry for chaining.
         */
        public CarMotionData setWorldPositionX(float value) {
            worldPositionX = value;
            return this;
        }

        public float getWorldPositionX() {
            return worldPositionX;
        }

        public float getWorldPositionY() {
            return worldPositionY;
        }

        public CarMotionData setWorldPositionY(float value) {
            worldPositionY = value;
            return this;
        }

        public float getWorldPositionZ() {
            return worldPositionZ;
        }

        public CarMotionData setWorldPositionZ(float value) {
            worldPositionZ = value;
            return this;
        }

        public float getWorldVelocityX() {
            return worldVelocityX;
        }

        public CarMotionData setWorldVelocityX(float value) {
            worldVelocityX = value;
            return this;
        }

        public float getWorldVelocityY() {
            return worldVelocityY;
        }

        public CarMotionData setWorldVelocityY(float value) {
            worldVelocityY = value;
            return this;
        }

        public float getWorldVelocityZ() {
            return worldVelocityZ;
        }

        public CarMotionData setWorldVelocityZ(float value) {
            worldVelocityZ = value;
            return this;
        }

        public float getWorldForwardDirX() {
            return worldForwardDirX;
        }

        public CarMotionData setWorldForwardDirX(float value) {
            worldForwardDirX = value;
            return this;
        }

        public float getWorldForwardDirY() {
            return worldForwardDirY;
        }

        public CarMotionData setWorldForwardDirY(float value) {
            worldForwardDirY = value;
            return this;
        }

        public float getWorldForwardDirZ() {
            return worldForwardDirZ;
        }

        public CarMotionData setWorldForwardDirZ(float value) {
            worldForwardDirZ = value;
            return this;
        }

        public float getWorldRightDirX() {
            return worldRightDirX;
        }

        public CarMotionData setWorldRightDirX(float value) {
            worldRightDirX = value;
            return this;
        }

        public float getWorldRightDirY() {
            return worldRightDirY;
        }

        public CarMotionData setWorldRightDirY(float value) {
            worldRightDirY = value;
            return this;
        }

        public float getWorldRightDirZ() {
            return worldRightDirZ;
        }

        public CarMotionData setWorldRightDirZ(float value) {
            worldRightDirZ = value;
            return this;
        }

        public float getGForceLateral() {
            return gForceLateral;
        }

        public CarMotionData setGForceLateral(float value) {
            gForceLateral = value;
            return this;
        }

        public float getGForceLongitudinal() {
            return gForceLongitudinal;
        }

        public CarMotionData setGForceLongitudinal(float value) {
            gForceLongitudinal = value;
            return this;
        }

        public float getGForceVertical() {
            return gForceVertical;
        }

        public CarMotionData setGForceVertical(float value) {
            gForceVertical = value;
            return this;
        }

        public float getYaw() {
            return yaw;
        }

        public CarMotionData setYaw(float value) {
            yaw = value;
            return this;
        }

        public float getPitch() {
            return pitch;
        }

        public CarMotionData setPitch(float value) {
            pitch = value;
            return this;
        }

        public float getRoll() {
            return roll;
        }

        public CarMotionData setRoll(float value) {
            roll = value;
            return this;
        }

        /**
         * Accepts any CarMotionData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof CarMotionData;
        }

        /**
         * Identity short-cut before the eighteen float comparisons.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof CarMotionData)) return false;
            final CarMotionData other = (CarMotionData) o;
            if (!other.canEqual((Object) this)) return false;
            // Every float uses Float.compare, which pairs with floatToIntBits in hashCode, so NaN
            // values and signed zeros are handled the same way in both.
            if (Float.compare(this.getWorldPositionX(), other.getWorldPositionX()) != 0) return false;
            if (Float.compare(this.getWorldPositionY(), other.getWorldPositionY()) != 0) return false;
            if (Float.compare(this.getWorldPositionZ(), other.getWorldPositionZ()) != 0) return false;
            if (Float.compare(this.getWorldVelocityX(), other.getWorldVelocityX()) != 0) return false;
            if (Float.compare(this.getWorldVelocityY(), other.getWorldVelocityY()) != 0) return false;
            if (Float.compare(this.getWorldVelocityZ(), other.getWorldVelocityZ()) != 0) return false;
            if (Float.compare(this.getWorldForwardDirX(), other.getWorldForwardDirX()) != 0) return false;
            if (Float.compare(this.getWorldForwardDirY(), other.getWorldForwardDirY()) != 0) return false;
            if (Float.compare(this.getWorldForwardDirZ(), other.getWorldForwardDirZ()) != 0) return false;
            if (Float.compare(this.getWorldRightDirX(), other.getWorldRightDirX()) != 0) return false;
            if (Float.compare(this.getWorldRightDirY(), other.getWorldRightDirY()) != 0) return false;
            if (Float.compare(this.getWorldRightDirZ(), other.getWorldRightDirZ()) != 0) return false;
            if (Float.compare(this.getGForceLateral(), other.getGForceLateral()) != 0) return false;
            if (Float.compare(this.getGForceLongitudinal(), other.getGForceLongitudinal()) != 0) return false;
            if (Float.compare(this.getGForceVertical(), other.getGForceVertical()) != 0) return false;
            if (Float.compare(this.getYaw(), other.getYaw()) != 0) return false;
            if (Float.compare(this.getPitch(), other.getPitch()) != 0) return false;
            if (Float.compare(this.getRoll(), other.getRoll()) != 0) return false;
            return true;
        }

        /**
         * The running value starts at 1 and is multiplied by 59 before each float's bits are
         * added.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + Float.floatToIntBits(this.getWorldPositionX());
            result = result * PRIME + Float.floatToIntBits(this.getWorldPositionY());
            result = result * PRIME + Float.floatToIntBits(this.getWorldPositionZ());
            result = result * PRIME + Float.floatToIntBits(this.getWorldVelocityX());
            result = result * PRIME + Float.floatToIntBits(this.getWorldVelocityY());
            result = result * PRIME + Float.floatToIntBits(this.getWorldVelocityZ());
            result = result * PRIME + Float.floatToIntBits(this.getWorldForwardDirX());
            result = result * PRIME + Float.floatToIntBits(this.getWorldForwardDirY());
            result = result * PRIME + Float.floatToIntBits(this.getWorldForwardDirZ());
            result = result * PRIME + Float.floatToIntBits(this.getWorldRightDirX());
            result = result * PRIME + Float.floatToIntBits(this.getWorldRightDirY());
            result = result * PRIME + Float.floatToIntBits(this.getWorldRightDirZ());
            result = result * PRIME + Float.floatToIntBits(this.getGForceLateral());
            result = result * PRIME + Float.floatToIntBits(this.getGForceLongitudinal());
            result = result * PRIME + Float.floatToIntBits(this.getGForceVertical());
            result = result * PRIME + Float.floatToIntBits(this.getYaw());
            result = result * PRIME + Float.floatToIntBits(this.getPitch());
            result = result * PRIME + Float.floatToIntBits(this.getRoll());
            return result;
        }

        /**
         * Floats print through Java's float-to-string conversion, so NaN appears as NaN.
         */
        public String toString() {
            return "F12022Message.CarMotionData(m_worldPositionX=" + this.getWorldPositionX() + ", m_worldPositionY=" + this.getWorldPositionY() + ", m_worldPositionZ=" + this.getWorldPositionZ() + ", m_worldVelocityX=" + this.getWorldVelocityX() + ", m_worldVelocityY=" + this.getWorldVelocityY() + ", m_worldVelocityZ=" + this.getWorldVelocityZ() + ", m_worldForwardDirX=" + this.getWorldForwardDirX() + ", m_worldForwardDirY=" + this.getWorldForwardDirY() + ", m_worldForwardDirZ=" + this.getWorldForwardDirZ() + ", m_worldRightDirX=" + this.getWorldRightDirX() + ", m_worldRightDirY=" + this.getWorldRightDirY() + ", m_worldRightDirZ=" + this.getWorldRightDirZ() + ", m_gForceLateral=" + this.getGForceLateral() + ", m_gForceLongitudinal=" + this.getGForceLongitudinal() + ", m_gForceVertical=" + this.getGForceVertical() + ", m_yaw=" + this.getYaw() + ", m_pitch=" + this.getPitch() + ", m_roll=" + this.getRoll() + ")";
        }
    }

    /**
     * Setup values for one car, mixing ints and floats. The float fields compare with
     * Float.compare, and the int fields compare with ==.
     */
    public static class CarSetupData implements Serializable {
        /**
         * Package-private setup values. Ints and floats are interleaved in the order equals and
         * hashCode follow.
         */
        int frontWing;
        int rearWing;
        int onThrottle;
        int offThrottle;
        /**
         * Camber and toe are floats compared with Float.compare.
         */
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
        float rearLeftTyrePressure;
        float rearRightTyrePressure;
        float frontLeftTyrePressure;
        float frontRightTyrePressure;
        /**
         * An int stored as given.
         */
        int ballast;
        /**
         * The last field in equals and hashCode order.
         */
        float fuelLoad;

        /**
         * Stores the value as given and returns this entry for chaining.
         */
        public CarSetupData setOffThrottle(int value) {
            offThrottle = value;
            return this;
        }

        public CarSetupData setOnThrottle(int value) {
            onThrottle = value;
            return this;
        }

        public CarSetupData setRearAntiRollBar(int value) {
            rearAntiRollBar = value;
            return this;
        }

        /**
         * Any float is accepted, NaN included.
         */
        public CarSetupData setRearCamber(float value) {
            rearCamber = value;
            return this;
        }

        public CarSetupData setRearLeftTyrePressure(float value) {
            rearLeftTyrePressure = value;
            return this;
        }

        public CarSetupData setRearRightTyrePressure(float value) {
            rearRightTyrePressure = value;
            return this;
        }

        public CarSetupData setRearSuspension(int value) {
            rearSuspension = value;
            return this;
        }

        public CarSetupData setRearSuspensionHeight(int value) {
            rearSuspensionHeight = value;
            return this;
        }

        public CarSetupData setRearToe(float value) {
            rearToe = value;
            return this;
        }

        public CarSetupData setRearWing(int value) {
            rearWing = value;
            return this;
        }

        public CarSetupData setBallast(int value) {
            ballast = value;
            return this;
        }

        public CarSetupData setBrakeBias(int value) {
            brakeBias = value;
            return this;
        }

        public CarSetupData setBrakePressure(int value) {
            brakePressure = value;
            return this;
        }

        public CarSetupData setFrontAntiRollBar(int value) {
            frontAntiRollBar = value;
            return this;
        }

        public CarSetupData setFrontCamber(float value) {
            frontCamber = value;
            return this;
        }

        public CarSetupData setFrontLeftTyrePressure(float value) {
            frontLeftTyrePressure = value;
            return this;
        }

        public CarSetupData setFrontRightTyrePressure(float value) {
            frontRightTyrePressure = value;
            return this;
        }

        public CarSetupData setFrontSuspension(int value) {
            frontSuspension = value;
            return this;
        }

        public CarSetupData setFrontSuspensionHeight(int value) {
            frontSuspensionHeight = value;
            return this;
        }

        public CarSetupData setFrontToe(float value) {
            frontToe = value;
            return this;
        }

        public CarSetupData setFrontWing(int value) {
            frontWing = value;
            return this;
        }

        public CarSetupData setFuelLoad(float value) {
            fuelLoad = value;
            return this;
        }

        /**
         * Accepts any CarSetupData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof CarSetupData;
        }

        public int getFrontWing() {
            return frontWing;
        }

        public int getRearWing() {
            return rearWing;
        }

        public int getOnThrottle() {
            return onThrottle;
        }

        public int getOffThrottle() {
            return offThrottle;
        }

        public float getFrontCamber() {
            return frontCamber;
        }

        public float getRearCamber() {
            return rearCamber;
        }

        public float getFrontToe() {
            return frontToe;
        }

        public float getRearToe() {
            return rearToe;
        }

        public int getFrontSuspension() {
            return frontSuspension;
        }

        public int getRearSuspension() {
            return rearSuspension;
        }

        public int getFrontAntiRollBar() {
            return frontAntiRollBar;
        }

        public int getRearAntiRollBar() {
            return rearAntiRollBar;
        }

        public int getFrontSuspensionHeight() {
            return frontSuspensionHeight;
        }

        public int getRearSuspensionHeight() {
            return rearSuspensionHeight;
        }

        public int getBrakePressure() {
            return brakePressure;
        }

        public int getBrakeBias() {
            return brakeBias;
        }

        public float getRearLeftTyrePressure() {
            return rearLeftTyrePressure;
        }

        public float getRearRightTyrePressure() {
            return rearRightTyrePressure;
        }

        public float getFrontLeftTyrePressure() {
            return frontLeftTyrePressure;
        }

        public float getFrontRightTyrePressure() {
            return frontRightTyrePressure;
        }

        public int getBallast() {
            return ballast;
        }

        public float getFuelLoad() {
            return fuelLoad;
        }

        /**
         * Compares all 22 fields in declaration order, using Float.compare for the eight float
         * fields.
         */
        public boolean equals(final Object o) {
            // Identity short-cut before the 22 comparisons.
            if (o == this) return true;
            if (!(o instanceof CarSetupData)) return false;
            final CarSetupData other = (CarSetupData) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getFrontWing() != other.getFrontWing()) return false;
            if (this.getRearWing() != other.getRearWing()) return false;
            if (this.getOnThrottle() != other.getOnThrottle()) return false;
            if (this.getOffThrottle() != other.getOffThrottle()) return false;
            if (Float.compare(this.getFrontCamber(), other.getFrontCamber()) != 0) return false;
            if (Float.compare(this.getRearCamber(), other.getRearCamber()) != 0) return false;
            if (Float.compare(this.getFrontToe(), other.getFrontToe()) != 0) return false;
            if (Float.compare(this.getRearToe(), other.getRearToe()) != 0) return false;
            if (this.getFrontSuspension() != other.getFrontSuspension()) return false;
            if (this.getRearSuspension() != other.getRearSuspension()) return false;
            if (this.getFrontAntiRollBar() != other.getFrontAntiRollBar()) return false;
            if (this.getRearAntiRollBar() != other.getRearAntiRollBar()) return false;
            if (this.getFrontSuspensionHeight() != other.getFrontSuspensionHeight()) return false;
            if (this.getRearSuspensionHeight() != other.getRearSuspensionHeight()) return false;
            if (this.getBrakePressure() != other.getBrakePressure()) return false;
            if (this.getBrakeBias() != other.getBrakeBias()) return false;
            if (Float.compare(this.getRearLeftTyrePressure(), other.getRearLeftTyrePressure()) != 0) return false;
            if (Float.compare(this.getRearRightTyrePressure(), other.getRearRightTyrePressure()) != 0) return false;
            if (Float.compare(this.getFrontLeftTyrePressure(), other.getFrontLeftTyrePressure()) != 0) return false;
            if (Float.compare(this.getFrontRightTyrePressure(), other.getFrontRightTyrePressure()) != 0) return false;
            if (this.getBallast() != other.getBallast()) return false;
            if (Float.compare(this.getFuelLoad(), other.getFuelLoad()) != 0) return false;
            return true;
        }

        /**
         * Float fields add their floatToIntBits, and int fields add themselves.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getFrontWing();
            result = result * PRIME + this.getRearWing();
            result = result * PRIME + this.getOnThrottle();
            result = result * PRIME + this.getOffThrottle();
            result = result * PRIME + Float.floatToIntBits(this.getFrontCamber());
            result = result * PRIME + Float.floatToIntBits(this.getRearCamber());
            result = result * PRIME + Float.floatToIntBits(this.getFrontToe());
            result = result * PRIME + Float.floatToIntBits(this.getRearToe());
            result = result * PRIME + this.getFrontSuspension();
            result = result * PRIME + this.getRearSuspension();
            result = result * PRIME + this.getFrontAntiRollBar();
            result = result * PRIME + this.getRearAntiRollBar();
            result = result * PRIME + this.getFrontSuspensionHeight();
            result = result * PRIME + this.getRearSuspensionHeight();
            result = result * PRIME + this.getBrakePressure();
            result = result * PRIME + this.getBrakeBias();
            result = result * PRIME + Float.floatToIntBits(this.getRearLeftTyrePressure());
            result = result * PRIME + Float.floatToIntBits(this.getRearRightTyrePressure());
            result = result * PRIME + Float.floatToIntBits(this.getFrontLeftTyrePressure());
            result = result * PRIME + Float.floatToIntBits(this.getFrontRightTyrePressure());
            result = result * PRIME + this.getBallast();
            result = result * PRIME + Float.floatToIntBits(this.getFuelLoad());
            return result;
        }

        public String toString() {
            // All 22 values print in declaration order.
            return "F12022Message.CarSetupData(m_frontWing=" + this.getFrontWing() + ", m_rearWing=" + this.getRearWing() + ", m_onThrottle=" + this.getOnThrottle() + ", m_offThrottle=" + this.getOffThrottle() + ", m_frontCamber=" + this.getFrontCamber() + ", m_rearCamber=" + this.getRearCamber() + ", m_frontToe=" + this.getFrontToe() + ", m_rearToe=" + this.getRearToe() + ", m_frontSuspension=" + this.getFrontSuspension() + ", m_rearSuspension=" + this.getRearSuspension() + ", m_frontAntiRollBar=" + this.getFrontAntiRollBar() + ", m_rearAntiRollBar=" + this.getRearAntiRollBar() + ", m_frontSuspensionHeight=" + this.getFrontSuspensionHeight() + ", m_rearSuspensionHeight=" + this.getRearSuspensionHeight() + ", m_brakePressure=" + this.getBrakePressure() + ", m_brakeBias=" + this.getBrakeBias() + ", m_rearLeftTyrePressure=" + this.getRearLeftTyrePressure() + ", m_rearRightTyrePressure=" + this.getRearRightTyrePressure() + ", m_frontLeftTyrePressure=" + this.getFrontLeftTyrePressure() + ", m_frontRightTyrePressure=" + this.getFrontRightTyrePressure() + ", m_ballast=" + this.getBallast() + ", m_fuelLoad=" + this.getFuelLoad() + ")";
        }
    }

    /**
     * Status values for one car, with fuel and energy values as floats and every other value as an
     * int.
     */
    public static class CarStatusData implements Serializable {
        /**
         * Package-private status values, each stored as given by its setter.
         */
        int tractionControl;
        int antiLockBrakes;
        int fuelMix;
        int frontBrakeBias;
        int pitLimiterStatus;
        /**
         * Fuel values are floats, compared with Float.compare.
         */
        float fuelInTank;
        float fuelCapacity;
        float fuelRemainingLap;
        int maxRPM;
        int idleRPM;
        int maxGears;
        int drsAllowed;
        int drsActivationDistance;
        int tyreCompound;
        int tyreVisualCompound;
        int tyresAgeLaps;
        int vehicleFiaFlags;
        float ersStoreEnergy;
        int ersDeployMode;
        float ersHarvestedThisLapMGUK;
        float ersHarvestedThisLapMGUH;
        float ersDeployedThisLap;
        /**
         * The last status field, an int stored as given.
         */
        int networkPaused;

        /**
         * Stores the raw setting and returns this entry for chaining.
         */
        public CarStatusData setTractionControl(int value) {
            tractionControl = value;
            return this;
        }

        public CarStatusData setAntiLockBrakes(int value) {
            antiLockBrakes = value;
            return this;
        }

        public CarStatusData setFuelMix(int value) {
            fuelMix = value;
            return this;
        }

        public CarStatusData setFrontBrakeBias(int value) {
            frontBrakeBias = value;
            return this;
        }

        public CarStatusData setPitLimiterStatus(int value) {
            pitLimiterStatus = value;
            return this;
        }

        /**
         * Any float is accepted, negative values included.
         */
        public CarStatusData setFuelInTank(float value) {
            fuelInTank = value;
            return this;
        }

        public CarStatusData setFuelCapacity(float value) {
            fuelCapacity = value;
            return this;
        }

        public CarStatusData setFuelRemainingLap(float value) {
            fuelRemainingLap = value;
            return this;
        }

        public CarStatusData setMaxRPM(int value) {
            maxRPM = value;
            return this;
        }

        public CarStatusData setIdleRPM(int value) {
            idleRPM = value;
            return this;
        }

        public CarStatusData setMaxGears(int value) {
            maxGears = value;
            return this;
        }

        public CarStatusData setDrsAllowed(int value) {
            drsAllowed = value;
            return this;
        }

        public CarStatusData setDrsActivationDistance(int value) {
            drsActivationDistance = value;
            return this;
        }

        public CarStatusData setTyreCompound(int value) {
            tyreCompound = value;
            return this;
        }

        public CarStatusData setTyreVisualCompound(int value) {
            tyreVisualCompound = value;
            return this;
        }

        public CarStatusData setTyresAgeLaps(int value) {
            tyresAgeLaps = value;
            return this;
        }

        public CarStatusData setVehicleFiaFlags(int value) {
            vehicleFiaFlags = value;
            return this;
        }

        public CarStatusData setErsStoreEnergy(float value) {
            ersStoreEnergy = value;
            return this;
        }

        public CarStatusData setErsDeployMode(int value) {
            ersDeployMode = value;
            return this;
        }

        public CarStatusData setErsHarvestedThisLapMGUK(float value) {
            ersHarvestedThisLapMGUK = value;
            return this;
        }

        public CarStatusData setErsHarvestedThisLapMGUH(float value) {
            ersHarvestedThisLapMGUH = value;
            return this;
        }

        public CarStatusData setErsDeployedThisLap(float value) {
            ersDeployedThisLap = value;
            return this;
        }

        public CarStatusData setNetworkPaused(int value) {
            networkPaused = value;
            return this;
        }

        /**
         * Accepts any CarStatusData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof CarStatusData;
        }

        public int getTractionControl() {
            return tractionControl;
        }

        public int getAntiLockBrakes() {
            return antiLockBrakes;
        }

        public int getFuelMix() {
            return fuelMix;
        }

        public int getFrontBrakeBias() {
            return frontBrakeBias;
        }

        public int getPitLimiterStatus() {
            return pitLimiterStatus;
        }

        public float getFuelInTank() {
            return fuelInTank;
        }

        public float getFuelCapacity() {
            return fuelCapacity;
        }

        public float getFuelRemainingLap() {
            return fuelRemainingLap;
        }

        public int getMaxRPM() {
            return maxRPM;
        }

        public int getIdleRPM() {
            return idleRPM;
        }

        public int getMaxGears() {
            return maxGears;
        }

        public int getDrsAllowed() {
            return drsAllowed;
        }

        public int getDrsActivationDistance() {
            return drsActivationDistance;
        }

        public int getTyreCompound() {
            return tyreCompound;
        }

        public int getTyreVisualCompound() {
            return tyreVisualCompound;
        }

        public int getTyresAgeLaps() {
            return tyresAgeLaps;
        }

        public int getVehicleFiaFlags() {
            return vehicleFiaFlags;
        }

        public float getErsStoreEnergy() {
            return ersStoreEnergy;
        }

        public int getErsDeployMode() {
            return ersDeployMode;
        }

        public float getErsHarvestedThisLapMGUK() {
            return ersHarvestedThisLapMGUK;
        }

        public float getErsHarvestedThisLapMGUH() {
            return ersHarvestedThisLapMGUH;
        }

        public float getErsDeployedThisLap() {
            return ersDeployedThisLap;
        }

        public int getNetworkPaused() {
            return networkPaused;
        }

        /**
         * Float fields use Float.compare and int fields use ==. All 23 fields are checked.
         */
        public boolean equals(final Object o) {
            // Identity short-cut before the 23 comparisons.
            if (o == this) return true;
            if (!(o instanceof CarStatusData)) return false;
            final CarStatusData other = (CarStatusData) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getTractionControl() != other.getTractionControl()) return false;
            if (this.getAntiLockBrakes() != other.getAntiLockBrakes()) return false;
            if (this.getFuelMix() != other.getFuelMix()) return false;
            if (this.getFrontBrakeBias() != other.getFrontBrakeBias()) return false;
            if (this.getPitLimiterStatus() != other.getPitLimiterStatus()) return false;
            if (Float.compare(this.getFuelInTank(), other.getFuelInTank()) != 0) return false;
            if (Float.compare(this.getFuelCapacity(), other.getFuelCapacity()) != 0) return false;
            if (Float.compare(this.getFuelRemainingLap(), other.getFuelRemainingLap()) != 0) return false;
            if (this.getMaxRPM() != other.getMaxRPM()) return false;
            if (this.getIdleRPM() != other.getIdleRPM()) return false;
            if (this.getMaxGears() != other.getMaxGears()) return false;
            if (this.getDrsAllowed() != other.getDrsAllowed()) return false;
            if (this.getDrsActivationDistance() != other.getDrsActivationDistance()) return false;
            if (this.getTyreCompound() != other.getTyreCompound()) return false;
            if (this.getTyreVisualCompound() != other.getTyreVisualCompound()) return false;
            if (this.getTyresAgeLaps() != other.getTyresAgeLaps()) return false;
            if (this.getVehicleFiaFlags() != other.getVehicleFiaFlags()) return false;
            if (Float.compare(this.getErsStoreEnergy(), other.getErsStoreEnergy()) != 0) return false;
            if (this.getErsDeployMode() != other.getErsDeployMode()) return false;
            if (Float.compare(this.getErsHarvestedThisLapMGUK(), other.getErsHarvestedThisLapMGUK()) != 0) return false;
            if (Float.compare(this.getErsHarvestedThisLapMGUH(), other.getErsHarvestedThisLapMGUH()) != 0) return false;
            if (Float.compare(this.getErsDeployedThisLap(), other.getErsDeployedThisLap()) != 0) return false;
            if (this.getNetworkPaused() != other.getNetworkPaused()) return false;
            return true;
        }

        /**
         * Float fields add their floatToIntBits, and int fields add themselves, in equals order.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getTractionControl();
            result = result * PRIME + this.getAntiLockBrakes();
            result = result * PRIME + this.getFuelMix();
            result = result * PRIME + this.getFrontBrakeBias();
            result = result * PRIME + this.getPitLimiterStatus();
            result = result * PRIME + Float.floatToIntBits(this.getFuelInTank());
            result = result * PRIME + Float.floatToIntBits(this.getFuelCapacity());
            result = result * PRIME + Float.floatToIntBits(this.getFuelRemainingLap());
            result = result * PRIME + this.getMaxRPM();
            result = result * PRIME + this.getIdleRPM();
            result = result * PRIME + this.getMaxGears();
            result = result * PRIME + this.getDrsAllowed();
            result = result * PRIME + this.getDrsActivationDistance();
            result = result * PRIME + this.getTyreCompound();
            result = result * PRIME + this.getTyreVisualCompound();
            result = result * PRIME + this.getTyresAgeLaps();
            result = result * PRIME + this.getVehicleFiaFlags();
            result = result * PRIME + Float.floatToIntBits(this.getErsStoreEnergy());
            result = result * PRIME + this.getErsDeployMode();
            result = result * PRIME + Float.floatToIntBits(this.getErsHarvestedThisLapMGUK());
            result = result * PRIME + Float.floatToIntBits(this.getErsHarvestedThisLapMGUH());
            result = result * PRIME + Float.floatToIntBits(this.getErsDeployedThisLap());
            result = result * PRIME + this.getNetworkPaused();
            return result;
        }

        public String toString() {
            // All 23 values print in declaration order.
            return "F12022Message.CarStatusData(m_tractionControl=" + this.getTractionControl() + ", m_antiLockBrakes=" + this.getAntiLockBrakes() + ", m_fuelMix=" + this.getFuelMix() + ", m_frontBrakeBias=" + this.getFrontBrakeBias() + ", m_pitLimiterStatus=" + this.getPitLimiterStatus() + ", m_fuelInTank=" + this.getFuelInTank() + ", m_fuelCapacity=" + this.getFuelCapacity() + ", m_fuelRemainingLap=" + this.getFuelRemainingLap() + ", m_maxRPM=" + this.getMaxRPM() + ", m_idleRPM=" + this.getIdleRPM() + ", m_maxGears=" + this.getMaxGears() + ", m_drsAllowed=" + this.getDrsAllowed() + ", m_drsActivationDistance=" + this.getDrsActivationDistance() + ", m_tyreCompound=" + this.getTyreCompound() + ", m_tyreVisualCompound=" + this.getTyreVisualCompound() + ", m_tyresAgeLaps=" + this.getTyresAgeLaps() + ", m_vehicleFiaFlags=" + this.getVehicleFiaFlags() + ", m_ersStoreEnergy=" + this.getErsStoreEnergy() + ", m_ersDeployMode=" + this.getErsDeployMode() + ", m_ersHarvestedThisLapMGUK=" + this.getErsHarvestedThisLapMGUK() + ", m_ersHarvestedThisLapMGUH=" + this.getErsHarvestedThisLapMGUH() + ", m_ersDeployedThisLap=" + this.getErsDeployedThisLap() + ", m_networkPaused=" + this.getNetworkPaused() + ")";
        }
    }

    /**
     * Telemetry for one car, with five per-wheel arrays. The arrays are stored by reference and
     * compared element by element.
     */
    public static class CarTelemetryData implements Serializable {
        /**
         * Package-private per-car telemetry, stored as given.
         */
        int speed;
        /**
         * The three pedal and steering values are floats compared with Float.compare.
         */
        float throttle;
        float steer;
        float brake;
        int clutch;
        int gear;
        int engineRPM;
        int drs;
        int revLightsPercent;
        int revLightsBitValue;
        /**
         * Per-wheel int arrays, stored by reference and compared element by element.
         */
        int[] brakesTemperature;
        int[] tyresSurfaceTemperature;
        int[] tyresInnerTemperature;
        int engineTemperature;
        /**
         * A float array, so equals matches NaN entries and separates 0.0f from -0.0f.
         */
        float[] tyresPressure;
        /**
         * Stored by reference with no length check, like the other per-wheel arrays.
         */
        int[] surfaceType;

        /**
         * Stores the speed as given and returns this entry for chaining.
         */
        public CarTelemetryData setSpeed(int value) {
            speed = value;
            return this;
        }

        public CarTelemetryData setSteer(float value) {
            steer = value;
            return this;
        }

        public CarTelemetryData setBrake(float value) {
            brake = value;
            return this;
        }

        public CarTelemetryData setClutch(int value) {
            clutch = value;
            return this;
        }

        public CarTelemetryData setGear(int value) {
            gear = value;
            return this;
        }

        public CarTelemetryData setEngineRPM(int value) {
            engineRPM = value;
            return this;
        }

        public CarTelemetryData setDrs(int value) {
            drs = value;
            return this;
        }

        public CarTelemetryData setRevLightsPercent(int value) {
            revLightsPercent = value;
            return this;
        }

        public CarTelemetryData setRevLightsBitValue(int value) {
            revLightsBitValue = value;
            return this;
        }

        /**
         * Keeps the caller's array, so later writes into it change this entry.
         */
        public CarTelemetryData setBrakesTemperature(int[] value) {
            brakesTemperature = value;
            return this;
        }

        public CarTelemetryData setEngineTemperature(int value) {
            engineTemperature = value;
            return this;
        }

        public CarTelemetryData setTyresInnerTemperature(int[] value) {
            tyresInnerTemperature = value;
            return this;
        }

        public CarTelemetryData setTyresSurfaceTemperature(int[] value) {
            tyresSurfaceTemperature = value;
            return this;
        }

        /**
         * Keeps the caller's float array without copying it.
         */
        public CarTelemetryData setTyresPressure(float[] value) {
            tyresPressure = value;
            return this;
        }

        public CarTelemetryData setSurfaceType(int[] value) {
            surfaceType = value;
            return this;
        }

        public CarTelemetryData setThrottle(float value) {
            throttle = value;
            return this;
        }

        /**
         * Accepts any CarTelemetryData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof CarTelemetryData;
        }

        public int getSpeed() {
            return speed;
        }

        public float getThrottle() {
            return throttle;
        }

        public float getSteer() {
            return steer;
        }

        public float getBrake() {
            return brake;
        }

        public int getClutch() {
            return clutch;
        }

        public int getGear() {
            return gear;
        }

        public int getEngineRPM() {
            return engineRPM;
        }

        public int getDrs() {
            return drs;
        }

        public int getRevLightsPercent() {
            return revLightsPercent;
        }

        public int getRevLightsBitValue() {
            return revLightsBitValue;
        }

        /**
         * Returns the stored array itself, not a copy.
         */
        public int[] getBrakesTemperature() {
            return brakesTemperature;
        }

        public int[] getTyresSurfaceTemperature() {
            return tyresSurfaceTemperature;
        }

        public int[] getTyresInnerTemperature() {
            return tyresInnerTemperature;
        }

        public int getEngineTemperature() {
            return engineTemperature;
        }

        public float[] getTyresPressure() {
            return tyresPressure;
        }

        public int[] getSurfaceType() {
            return surfaceType;
        }

        /**
         * Identity short-cut, then eleven scalar checks before the five arrays.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof CarTelemetryData)) return false;
            final CarTelemetryData other = (CarTelemetryData) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getSpeed() != other.getSpeed()) return false;
            if (Float.compare(this.getThrottle(), other.getThrottle()) != 0) return false;
            if (Float.compare(this.getSteer(), other.getSteer()) != 0) return false;
            if (Float.compare(this.getBrake(), other.getBrake()) != 0) return false;
            if (this.getClutch() != other.getClutch()) return false;
            if (this.getGear() != other.getGear()) return false;
            if (this.getEngineRPM() != other.getEngineRPM()) return false;
            if (this.getDrs() != other.getDrs()) return false;
            if (this.getRevLightsPercent() != other.getRevLightsPercent()) return false;
            if (this.getRevLightsBitValue() != other.getRevLightsBitValue()) return false;
            if (this.getEngineTemperature() != other.getEngineTemperature()) return false;
            // Arrays.equals returns false for arrays of different length, and a null array matches
            // only another null.
            if (!Arrays.equals(this.getBrakesTemperature(), other.getBrakesTemperature())) return false;
            if (!Arrays.equals(this.getTyresSurfaceTemperature(), other.getTyresSurfaceTemperature())) return false;
            if (!Arrays.equals(this.getTyresInnerTemperature(), other.getTyresInnerTemperature())) return false;
            if (!Arrays.equals(this.getTyresPressure(), other.getTyresPressure())) return false;
            if (!Arrays.equals(this.getSurfaceType(), other.getSurfaceType())) return false;
            return true;
        }

        /**
         * Scalars are added first and the five array hashes last, matching the order in equals.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getSpeed();
            result = result * PRIME + Float.floatToIntBits(this.getThrottle());
            result = result * PRIME + Float.floatToIntBits(this.getSteer());
            result = result * PRIME + Float.floatToIntBits(this.getBrake());
            result = result * PRIME + this.getClutch();
            result = result * PRIME + this.getGear();
            result = result * PRIME + this.getEngineRPM();
            result = result * PRIME + this.getDrs();
            result = result * PRIME + this.getRevLightsPercent();
            result = result * PRIME + this.getRevLightsBitValue();
            result = result * PRIME + this.getEngineTemperature();
            // Arrays.hashCode of an int[] starts at 1 and adds each element after multiplying by
            // 31, so an empty array gives 1 and a null one gives 0.
            result = result * PRIME + Arrays.hashCode(this.getBrakesTemperature());
            result = result * PRIME + Arrays.hashCode(this.getTyresSurfaceTemperature());
            result = result * PRIME + Arrays.hashCode(this.getTyresInnerTemperature());
            result = result * PRIME + Arrays.hashCode(this.getTyresPressure());
            result = result * PRIME + Arrays.hashCode(this.getSurfaceType());
            return result;
        }

        public String toString() {
            // Arrays print with Arrays.toString, so null and empty arrays are distinguishable.
            return "F12022Message.CarTelemetryData(m_speed=" + this.getSpeed() + ", m_throttle=" + this.getThrottle() + ", m_steer=" + this.getSteer() + ", m_brake=" + this.getBrake() + ", m_clutch=" + this.getClutch() + ", m_gear=" + this.getGear() + ", m_engineRPM=" + this.getEngineRPM() + ", m_drs=" + this.getDrs() + ", m_revLightsPercent=" + this.getRevLightsPercent() + ", m_revLightsBitValue=" + this.getRevLightsBitValue() + ", m_brakesTemperature=" + Arrays.toString(this.getBrakesTemperature()) + ", m_tyresSurfaceTemperature=" + Arrays.toString(this.getTyresSurfaceTemperature()) + ", m_tyresInnerTemperature=" + Arrays.toString(this.getTyresInnerTemperature()) + ", m_engineTemperature=" + this.getEngineTemperature() + ", m_tyresPressure=" + Arrays.toString(this.getTyresPressure()) + ", m_surfaceType=" + Arrays.toString(this.getSurfaceType()) + ")";
        }
    }

    /**
     * One participant entry. It carries a name string and a separate hasName flag.
     */
    public static class ParticipantData implements Serializable {
        /**
         * The raw AI flag. isAiControlled treats only 1 as true.
         */
        int aiControlled;
        /**
         * Compared with 255 in isNetworkAiWithoutDriverId and otherwise stored as given.
         */
        int driverId;
        /**
         * Compared with 255 in isNetworkAiWithoutDriverId and otherwise stored as given.
         */
        int networkId;
        int teamId;
        int myTeam;
        int raceNumber;
        int nationality;
        /**
         * May be null. equals and hashCode handle a null name without throwing.
         */
        String name;
        int yourTelemetry;
        /**
         * This flag is stored apart from name. Both take part in equals, so a matching name with a
         * different flag still compares unequal.
         */
        boolean hasName;

        /**
         * Accepts any ParticipantData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof ParticipantData;
        }

        /**
         * Changes only the flag. The name string is left as it is.
         */
        public ParticipantData setHasName(boolean value) {
            hasName = value;
            return this;
        }

        /**
         * Returns the stored flag, which is false on a new instance.
         */
        public boolean hasName() {
            return hasName;
        }

        /**
         * Derived from the raw int on each call, so it tracks setAiControlled at once.
         */
        public boolean isAiControlled() {
            // Only the exact value 1 counts as AI-controlled. A value of 0, 2 or anything else
            // returns false.
            return aiControlled == 1;
        }

        // AI-controlled car with driver id 255 and a network id other than 255
        public boolean isNetworkAiWithoutDriverId() {
            // All three conditions must hold. A car with aiControlled 0 never matches, and
            // driverId 255 together with networkId 255 does not match either.
            return aiControlled == 1 && driverId == 255 && networkId != 255;
        }

        /**
         * Returns the raw int, so values other than 0 and 1 come back unchanged.
         */
        public int getAiControlled() {
            return aiControlled;
        }

        public ParticipantData setAiControlled(int value) {
            aiControlled = value;
            return this;
        }

        public int getDriverId() {
            return driverId;
        }

        public ParticipantData setDriverId(int value) {
            driverId = value;
            return this;
        }

        public int getMyTeam() {
            return myTeam;
        }

        public ParticipantData setMyTeam(int value) {
            myTeam = value;
            return this;
        }

        /**
         * Leaves hasName untouched, so the flag and the string can disagree unless both setters
         * are called.
         */
        public ParticipantData setName(String value) {
            name = value;
            return this;
        }

        public String getName() {
            return name;
        }

        public int getNationality() {
            return nationality;
        }

        public ParticipantData setNationality(int value) {
            nationality = value;
            return this;
        }

        public int getNetworkId() {
            return networkId;
        }

        public ParticipantData setNetworkId(int value) {
            networkId = value;
            return this;
        }

        public int getRaceNumber() {
            return raceNumber;
        }

        public ParticipantData setRaceNumber(int value) {
            raceNumber = value;
            return this;
        }

        public int getTeamId() {
            return teamId;
        }

        public ParticipantData setTeamId(int value) {
            teamId = value;
            return this;
        }

        public int getYourTelemetry() {
            return yourTelemetry;
        }

        public ParticipantData setYourTelemetry(int value) {
            yourTelemetry = value;
            return this;
        }

        /**
         * The name is compared null-safely, after all the int fields and the hasName flag.
         */
        public boolean equals(final Object o) {
            // Identity short-cut before the int, flag and name checks.
            if (o == this) return true;
            if (!(o instanceof ParticipantData)) return false;
            final ParticipantData other = (ParticipantData) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getAiControlled() != other.getAiControlled()) return false;
            if (this.getDriverId() != other.getDriverId()) return false;
            if (this.getNetworkId() != other.getNetworkId()) return false;
            if (this.getTeamId() != other.getTeamId()) return false;
            if (this.getMyTeam() != other.getMyTeam()) return false;
            if (this.getRaceNumber() != other.getRaceNumber()) return false;
            if (this.getNationality() != other.getNationality()) return false;
            if (this.getYourTelemetry() != other.getYourTelemetry()) return false;
            if (this.hasName() != other.hasName()) return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            // Two null names are equal, and a null never equals a non-null name.
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            return true;
        }

        /**
         * Same 59-based scheme. The flag adds 79 or 97, and a null name adds 43.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getAiControlled();
            result = result * PRIME + this.getDriverId();
            result = result * PRIME + this.getNetworkId();
            result = result * PRIME + this.getTeamId();
            result = result * PRIME + this.getMyTeam();
            result = result * PRIME + this.getRaceNumber();
            result = result * PRIME + this.getNationality();
            result = result * PRIME + this.getYourTelemetry();
            result = result * PRIME + (this.hasName() ? 79 : 97);
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            return result;
        }

        public String toString() {
            // A null name prints as the word null.
            return "F12022Message.ParticipantData(m_aiControlled=" + this.getAiControlled() + ", m_driverId=" + this.getDriverId() + ", m_networkId=" + this.getNetworkId() + ", m_teamId=" + this.getTeamId() + ", m_myTeam=" + this.getMyTeam() + ", m_raceNumber=" + this.getRaceNumber() + ", m_nationality=" + this.getNationality() + ", m_name=" + this.getName() + ", m_yourTelemetry=" + this.getYourTelemetry() + ", hasName=" + this.hasName() + ")";
        }
    }

    /**
     * Lap state for one car. The two lap times are longs, and the sector and pit timers are ints.
     */
    public static class LapData implements Serializable {
        /**
         * Lap times are longs, compared exactly and folded in hashCode.
         */
        long lastLapTime;
        long currentLapTime;
        /**
         * Sector times are ints stored as given.
         */
        int sector1TimeInMS;
        int sector2TimeInMS;
        /**
         * The three floats in this class are compared with Float.compare.
         */
        float lapDistance;
        float totalDistance;
        float safetyCarDelta;
        /**
         * Stored as given, with no check against the number of cars.
         */
        int carPosition;
        int currentLapNum;
        int pitStatus;
        int numPitStops;
        int sector;
        int currentLapInvalid;
        int penalties;
        int warnings;
        int numUnservedDriveThroughPens;
        int numUnservedStopGoPens;
        int gridPosition;
        int driverStatus;
        /**
         * The raw code that isValidResultStatus and isDnfResultStatus classify; this class only
         * stores it.
         */
        int resultStatus;
        int pitLaneTimerActive;
        int pitLaneTimeInLaneInMS;
        int pitStopTimerInMS;
        int pitStopShouldServePen;

        /**
         * Accepts any LapData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof LapData;
        }

        public long getLastLapTime() {
            return lastLapTime;
        }

        /**
         * Any long is accepted, negative values included.
         */
        public LapData setLastLapTime(long value) {
            lastLapTime = value;
            return this;
        }

        public long getCurrentLapTime() {
            return currentLapTime;
        }

        public LapData setCurrentLapTime(long value) {
            currentLapTime = value;
            return this;
        }

        public int getSector1TimeInMS() {
            return sector1TimeInMS;
        }

        public LapData setSector1TimeInMS(int value) {
            sector1TimeInMS = value;
            return this;
        }

        public int getSector2TimeInMS() {
            return sector2TimeInMS;
        }

        public LapData setSector2TimeInMS(int value) {
            sector2TimeInMS = value;
            return this;
        }

        public float getLapDistance() {
            return lapDistance;
        }

        public LapData setLapDistance(float value) {
            lapDistance = value;
            return this;
        }

        public float getTotalDistance() {
            return totalDistance;
        }

        public LapData setTotalDistance(float value) {
            totalDistance = value;
            return this;
        }

        public float getSafetyCarDelta() {
            return safetyCarDelta;
        }

        public LapData setSafetyCarDelta(float value) {
            safetyCarDelta = value;
            return this;
        }

        public int getCarPosition() {
            return carPosition;
        }

        public LapData setCarPosition(int value) {
            carPosition = value;
            return this;
        }

        public int getCurrentLapNum() {
            return currentLapNum;
        }

        public LapData setCurrentLapNum(int value) {
            currentLapNum = value;
            return this;
        }

        public int getPitStatus() {
            return pitStatus;
        }

        public LapData setPitStatus(int value) {
            pitStatus = value;
            return this;
        }

        public int getNumPitStops() {
            return numPitStops;
        }

        public LapData setNumPitStops(int value) {
            numPitStops = value;
            return this;
        }

        public int getSector() {
            return sector;
        }

        public LapData setSector(int value) {
            sector = value;
            return this;
        }

        public int getCurrentLapInvalid() {
            return currentLapInvalid;
        }

        public LapData setCurrentLapInvalid(int value) {
            currentLapInvalid = value;
            return this;
        }

        public int getPenalties() {
            return penalties;
        }

        public LapData setPenalties(int value) {
            penalties = value;
            return this;
        }

        public int getWarnings() {
            return warnings;
        }

        public LapData setWarnings(int value) {
            warnings = value;
            return this;
        }

        public int getNumUnservedDriveThroughPens() {
            return numUnservedDriveThroughPens;
        }

        public LapData setNumUnservedDriveThroughPens(int value) {
            numUnservedDriveThroughPens = value;
            return this;
        }

        public int getNumUnservedStopGoPens() {
            return numUnservedStopGoPens;
        }

        public LapData setNumUnservedStopGoPens(int value) {
            numUnservedStopGoPens = value;
            return this;
        }

        public int getGridPosition() {
            return gridPosition;
        }

        public LapData setGridPosition(int value) {
            gridPosition = value;
            return this;
        }

        public int getDriverStatus() {
            return driverStatus;
        }

        public LapData setDriverStatus(int value) {
            driverStatus = value;
            return this;
        }

        public int getResultStatus() {
            return resultStatus;
        }

        /**
         * Stores the raw code. A code outside both ranges is kept like any other.
         */
        public LapData setResultStatus(int value) {
            resultStatus = value;
            return this;
        }

        public int getPitLaneTimerActive() {
            return pitLaneTimerActive;
        }

        public LapData setPitLaneTimerActive(int value) {
            pitLaneTimerActive = value;
            return this;
        }

        public int getPitLaneTimeInLaneInMS() {
            return pitLaneTimeInLaneInMS;
        }

        public LapData setPitLaneTimeInLaneInMS(int value) {
            pitLaneTimeInLaneInMS = value;
            return this;
        }

        public int getPitStopTimerInMS() {
            return pitStopTimerInMS;
        }

        public LapData setPitStopTimerInMS(int value) {
            pitStopTimerInMS = value;
            return this;
        }

        public int getPitStopShouldServePen() {
            return pitStopShouldServePen;
        }

        public LapData setPitStopShouldServePen(int value) {
            pitStopShouldServePen = value;
            return this;
        }

        /**
         * Compares all 24 fields. The three distance and delta floats use Float.compare and the
         * rest use ==.
         */
        public boolean equals(final Object o) {
            // Identity short-cut before the 24 comparisons.
            if (o == this) return true;
            if (!(o instanceof LapData)) return false;
            final LapData other = (LapData) o;
            if (!other.canEqual((Object) this)) return false;
            // The two long lap times are compared first.
            if (this.getLastLapTime() != other.getLastLapTime()) return false;
            if (this.getCurrentLapTime() != other.getCurrentLapTime()) return false;
            if (this.getSector1TimeInMS() != other.getSector1TimeInMS()) return false;
            if (this.getSector2TimeInMS() != other.getSector2TimeInMS()) return false;
            if (Float.compare(this.getLapDistance(), other.getLapDistance()) != 0) return false;
            if (Float.compare(this.getTotalDistance(), other.getTotalDistance()) != 0) return false;
            if (Float.compare(this.getSafetyCarDelta(), other.getSafetyCarDelta()) != 0) return false;
            if (this.getCarPosition() != other.getCarPosition()) return false;
            if (this.getCurrentLapNum() != other.getCurrentLapNum()) return false;
            if (this.getPitStatus() != other.getPitStatus()) return false;
            if (this.getNumPitStops() != other.getNumPitStops()) return false;
            if (this.getSector() != other.getSector()) return false;
            if (this.getCurrentLapInvalid() != other.getCurrentLapInvalid()) return false;
            if (this.getPenalties() != other.getPenalties()) return false;
            if (this.getWarnings() != other.getWarnings()) return false;
            if (this.getNumUnservedDriveThroughPens() != other.getNumUnservedDriveThroughPens()) return false;
            if (this.getNumUnservedStopGoPens() != other.getNumUnservedStopGoPens()) return false;
            if (this.getGridPosition() != other.getGridPosition()) return false;
            if (this.getDriverStatus() != other.getDriverStatus()) return false;
            if (this.getResultStatus() != other.getResultStatus()) return false;
            if (this.getPitLaneTimerActive() != other.getPitLaneTimerActive()) return false;
            if (this.getPitLaneTimeInLaneInMS() != other.getPitLaneTimeInLaneInMS()) return false;
            if (this.getPitStopTimerInMS() != other.getPitStopTimerInMS()) return false;
            if (this.getPitStopShouldServePen() != other.getPitStopShouldServePen()) return false;
            return true;
        }

        /**
         * Longs are folded high XOR low, floats go through floatToIntBits and ints are added as
         * they are.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // A lap time below 2^31 contributes itself. For example, 90000 adds 90000 after the
            // multiply.
            final long $lastLapTime = this.getLastLapTime();
            result = result * PRIME + (int) ($lastLapTime >>> 32 ^ $lastLapTime);
            final long $currentLapTime = this.getCurrentLapTime();
            result = result * PRIME + (int) ($currentLapTime >>> 32 ^ $currentLapTime);
            result = result * PRIME + this.getSector1TimeInMS();
            result = result * PRIME + this.getSector2TimeInMS();
            result = result * PRIME + Float.floatToIntBits(this.getLapDistance());
            result = result * PRIME + Float.floatToIntBits(this.getTotalDistance());
            result = result * PRIME + Float.floatToIntBits(this.getSafetyCarDelta());
            result = result * PRIME + this.getCarPosition();
            result = result * PRIME + this.getCurrentLapNum();
            result = result * PRIME + this.getPitStatus();
            result = result * PRIME + this.getNumPitStops();
            result = result * PRIME + this.getSector();
            result = result * PRIME + this.getCurrentLapInvalid();
            result = result * PRIME + this.getPenalties();
            result = result * PRIME + this.getWarnings();
            result = result * PRIME + this.getNumUnservedDriveThroughPens();
            result = result * PRIME + this.getNumUnservedStopGoPens();
            result = result * PRIME + this.getGridPosition();
            result = result * PRIME + this.getDriverStatus();
            result = result * PRIME + this.getResultStatus();
            result = result * PRIME + this.getPitLaneTimerActive();
            result = result * PRIME + this.getPitLaneTimeInLaneInMS();
            result = result * PRIME + this.getPitStopTimerInMS();
            result = result * PRIME + this.getPitStopShouldServePen();
            return result;
        }

        public String toString() {
            // All 24 values print in declaration order.
            return "F12022Message.LapData(m_lastLapTime=" + this.getLastLapTime() + ", m_currentLapTime=" + this.getCurrentLapTime() + ", m_sector1TimeInMS=" + this.getSector1TimeInMS() + ", m_sector2TimeInMS=" + this.getSector2TimeInMS() + ", m_lapDistance=" + this.getLapDistance() + ", m_totalDistance=" + this.getTotalDistance() + ", m_safetyCarDelta=" + this.getSafetyCarDelta() + ", m_carPosition=" + this.getCarPosition() + ", m_currentLapNum=" + this.getCurrentLapNum() + ", m_pitStatus=" + this.getPitStatus() + ", m_numPitStops=" + this.getNumPitStops() + ", m_sector=" + this.getSector() + ", m_currentLapInvalid=" + this.getCurrentLapInvalid() + ", m_penalties=" + this.getPenalties() + ", m_warnings=" + this.getWarnings() + ", m_numUnservedDriveThroughPens=" + this.getNumUnservedDriveThroughPens() + ", m_numUnservedStopGoPens=" + this.getNumUnservedStopGoPens() + ", m_gridPosition=" + this.getGridPosition() + ", m_driverStatus=" + this.getDriverStatus() + ", m_resultStatus=" + this.getResultStatus() + ", m_pitLaneTimerActive=" + this.getPitLaneTimerActive() + ", m_pitLaneTimeInLaneInMS=" + this.getPitLaneTimeInLaneInMS() + ", m_pitStopTimerInMS=" + this.getPitStopTimerInMS() + ", m_pitStopShouldServePen=" + this.getPitStopShouldServePen() + ")";
        }
    }

    /**
     * One lobby entry. As in ParticipantData, it carries a name string and a separate hasName
     * flag.
     */
    public static class LobbyInfoData implements Serializable {
        /**
         * Package-private lobby values, each stored as given.
         */
        int aiControlled;
        int teamId;
        int nationality;
        String name;
        int carNumber;
        int readyStatus;
        /**
         * Stored apart from name and compared separately from it.
         */
        boolean hasName;

        protected boolean canEqual(final Object other) {
            return other instanceof LobbyInfoData;
        }

        public LobbyInfoData setHasName(boolean value) {
            hasName = value;
            return this;
        }

        public boolean hasName() {
            return hasName;
        }

        public int getAiControlled() {
            return aiControlled;
        }

        public LobbyInfoData setAiControlled(int value) {
            aiControlled = value;
            return this;
        }

        public LobbyInfoData setNationality(int value) {
            nationality = value;
            return this;
        }

        /**
         * Leaves hasName unchanged, so the flag and the string are set independently.
         */
        public LobbyInfoData setName(String value) {
            name = value;
            return this;
        }

        public LobbyInfoData setCarNumber(int value) {
            carNumber = value;
            return this;
        }

        public LobbyInfoData setReadyStatus(int value) {
            readyStatus = value;
            return this;
        }

        public LobbyInfoData setTeamId(int value) {
            teamId = value;
            return this;
        }

        public int getTeamId() {
            return teamId;
        }

        public int getNationality() {
            return nationality;
        }

        public String getName() {
            return name;
        }

        public int getCarNumber() {
            return carNumber;
        }

        public int getReadyStatus() {
            return readyStatus;
        }

        /**
         * Identity short-cut, then five ints, the flag and a null-safe name check.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof LobbyInfoData)) return false;
            final LobbyInfoData other = (LobbyInfoData) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getAiControlled() != other.getAiControlled()) return false;
            if (this.getTeamId() != other.getTeamId()) return false;
            if (this.getNationality() != other.getNationality()) return false;
            if (this.getCarNumber() != other.getCarNumber()) return false;
            if (this.getReadyStatus() != other.getReadyStatus()) return false;
            if (this.hasName() != other.hasName()) return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            return true;
        }

        /**
         * Same 59-based scheme. The flag adds 79 or 97, and a null name adds 43.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getAiControlled();
            result = result * PRIME + this.getTeamId();
            result = result * PRIME + this.getNationality();
            result = result * PRIME + this.getCarNumber();
            result = result * PRIME + this.getReadyStatus();
            result = result * PRIME + (this.hasName() ? 79 : 97);
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            return result;
        }

        public String toString() {
            return "F12022Message.LobbyInfoData(m_aiControlled=" + this.getAiControlled() + ", m_teamId=" + this.getTeamId() + ", m_nationality=" + this.getNationality() + ", m_name=" + this.getName() + ", m_carNumber=" + this.getCarNumber() + ", m_readyStatus=" + this.getReadyStatus() + ", hasName=" + this.hasName() + ")";
        }
    }

    /**
     * One car's final classification. It has three tyre-stint arrays and a count of stints stored
     * beside them.
     */
    public static class FinalClassificationData implements Serializable {
        /**
         * Package-private classification values, each stored as given.
         */
        int position;
        int numLaps;
        int gridPosition;
        int points;
        int numPitStops;
        int resultStatus;
        /**
         * A long, compared exactly and folded high XOR low in hashCode.
         */
        long bestLapTime;
        /**
         * The only double among these classes, compared with Double.compare.
         */
        double totalRaceTime;
        int penaltiesTime;
        int numPenalties;
        /**
         * This count is set independently of the three stint arrays, and a mismatch with their
         * lengths is not rejected here.
         */
        int numTyreStints;
        /**
         * Stint arrays are shared by reference, with lengths not tied to numTyreStints.
         */
        int[] tyreStintsActual;
        int[] tyreStintsVisual;
        /**
         * This array has no setter, so only code in package f1.telemetry can assign it. Until then
         * it is null, and equals treats two null arrays as equal.
         */
        int[] tyreStintsEndLaps;

        /**
         * Stores the position as given and returns this entry for chaining.
         */
        public FinalClassificationData setPosition(int value) {
            position = value;
            return this;
        }

        public FinalClassificationData setNumLaps(int value) {
            numLaps = value;
            return this;
        }

        public FinalClassificationData setGridPosition(int value) {
            gridPosition = value;
            return this;
        }

        public FinalClassificationData setPoints(int value) {
            points = value;
            return this;
        }

        public FinalClassificationData setNumPitStops(int value) {
            numPitStops = value;
            return this;
        }

        public FinalClassificationData setResultStatus(int value) {
            resultStatus = value;
            return this;
        }

        public FinalClassificationData setBestLapTime(long value) {
            bestLapTime = value;
            return this;
        }

        /**
         * Any double is accepted, NaN and negative values included.
         */
        public FinalClassificationData setTotalRaceTime(double value) {
            totalRaceTime = value;
            return this;
        }

        public FinalClassificationData setPenaltiesTime(int value) {
            penaltiesTime = value;
            return this;
        }

        public FinalClassificationData setNumPenalties(int value) {
            numPenalties = value;
            return this;
        }

        /**
         * Changes only the count. None of the three stint arrays is resized.
         */
        public FinalClassificationData setNumTyreStints(int value) {
            numTyreStints = value;
            return this;
        }

        public FinalClassificationData setTyreStintsActual(int[] value) {
            tyreStintsActual = value;
            return this;
        }

        public FinalClassificationData setTyreStintsVisual(int[] value) {
            tyreStintsVisual = value;
            return this;
        }

        /**
         * Accepts any FinalClassificationData, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof FinalClassificationData;
        }

        public int getPosition() {
            return position;
        }

        public int getNumLaps() {
            return numLaps;
        }

        public int getGridPosition() {
            return gridPosition;
        }

        public int getPoints() {
            return points;
        }

        public int getNumPitStops() {
            return numPitStops;
        }

        public int getResultStatus() {
            return resultStatus;
        }

        public long getBestLapTime() {
            return bestLapTime;
        }

        public double getTotalRaceTime() {
            return totalRaceTime;
        }

        public int getPenaltiesTime() {
            return penaltiesTime;
        }

        public int getNumPenalties() {
            return numPenalties;
        }

        public int getNumTyreStints() {
            return numTyreStints;
        }

        public int[] getTyreStintsActual() {
            return tyreStintsActual;
        }

        public int[] getTyreStintsVisual() {
            return tyreStintsVisual;
        }

        public int[] getTyreStintsEndLaps() {
            return tyreStintsEndLaps;
        }

        /**
         * Identity short-cut before the eleven scalar checks and three arrays.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof FinalClassificationData)) return false;
            final FinalClassificationData other = (FinalClassificationData) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getPosition() != other.getPosition()) return false;
            if (this.getNumLaps() != other.getNumLaps()) return false;
            if (this.getGridPosition() != other.getGridPosition()) return false;
            if (this.getPoints() != other.getPoints()) return false;
            if (this.getNumPitStops() != other.getNumPitStops()) return false;
            if (this.getResultStatus() != other.getResultStatus()) return false;
            if (this.getBestLapTime() != other.getBestLapTime()) return false;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, consistent
            // with the bit-based hash below.
            if (Double.compare(this.getTotalRaceTime(), other.getTotalRaceTime()) != 0) return false;
            if (this.getPenaltiesTime() != other.getPenaltiesTime()) return false;
            if (this.getNumPenalties() != other.getNumPenalties()) return false;
            if (this.getNumTyreStints() != other.getNumTyreStints()) return false;
            // Arrays.equals treats two null arrays as equal and arrays of different length as
            // unequal.
            if (!Arrays.equals(this.getTyreStintsActual(), other.getTyreStintsActual())) return false;
            if (!Arrays.equals(this.getTyreStintsVisual(), other.getTyreStintsVisual())) return false;
            if (!Arrays.equals(this.getTyreStintsEndLaps(), other.getTyreStintsEndLaps())) return false;
            return true;
        }

        /**
         * Same 59-based scheme, with the long and the double both folded to int.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getPosition();
            result = result * PRIME + this.getNumLaps();
            result = result * PRIME + this.getGridPosition();
            result = result * PRIME + this.getPoints();
            result = result * PRIME + this.getNumPitStops();
            result = result * PRIME + this.getResultStatus();
            final long $bestLapTime = this.getBestLapTime();
            result = result * PRIME + (int) ($bestLapTime >>> 32 ^ $bestLapTime);
            // The double is first turned into its 64-bit pattern and then folded high XOR low, the
            // same way the long fields are. Double.compare in equals and doubleToLongBits here
            // agree on NaN and on -0.0.
            final long $totalRaceTime = Double.doubleToLongBits(this.getTotalRaceTime());
            result = result * PRIME + (int) ($totalRaceTime >>> 32 ^ $totalRaceTime);
            result = result * PRIME + this.getPenaltiesTime();
            result = result * PRIME + this.getNumPenalties();
            result = result * PRIME + this.getNumTyreStints();
            result = result * PRIME + Arrays.hashCode(this.getTyreStintsActual());
            result = result * PRIME + Arrays.hashCode(this.getTyreStintsVisual());
            result = result * PRIME + Arrays.hashCode(this.getTyreStintsEndLaps());
            return result;
        }

        public String toString() {
            // The three stint arrays print through Arrays.toString.
            return "F12022Message.FinalClassificationData(m_position=" + this.getPosition() + ", m_numLaps=" + this.getNumLaps() + ", m_gridPosition=" + this.getGridPosition() + ", m_points=" + this.getPoints() + ", m_numPitStops=" + this.getNumPitStops() + ", m_resultStatus=" + this.getResultStatus() + ", m_bestLapTime=" + this.getBestLapTime() + ", m_totalRaceTime=" + this.getTotalRaceTime() + ", m_penaltiesTime=" + this.getPenaltiesTime() + ", m_numPenalties=" + this.getNumPenalties() + ", m_numTyreStints=" + this.getNumTyreStints() + ", m_tyreStintsActual=" + Arrays.toString(this.getTyreStintsActual()) + ", m_tyreStintsVisual=" + Arrays.toString(this.getTyreStintsVisual()) + ", m_tyreStintsEndLaps=" + Arrays.toString(this.getTyreStintsEndLaps()) + ")";
        }
    }

    /**
     * One marshal zone: a float start position and an int flag code, stored as given.
     */
    public static class MarshalZone implements Serializable {

        /**
         * Compared with Float.compare and hashed through floatToIntBits.
         */
        float zoneStart;
        /**
         * A raw flag code stored as given.
         */
        int zoneFlag;

        protected boolean canEqual(final Object other) {
            return other instanceof MarshalZone;
        }

        public int getZoneFlag() {
            return zoneFlag;
        }

        /**
         * Any int is accepted, and this zone is returned for chaining.
         */
        public MarshalZone setZoneFlag(int value) {
            zoneFlag = value;
            return this;
        }

        public float getZoneStart() {
            return zoneStart;
        }

        /**
         * Any float is accepted, NaN included.
         */
        public MarshalZone setZoneStart(float value) {
            zoneStart = value;
            return this;
        }

        /**
         * Identity short-cut, then the start position and the flag.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof MarshalZone)) return false;
            final MarshalZone other = (MarshalZone) o;
            if (!other.canEqual((Object) this)) return false;
            // Float.compare makes NaN match NaN and tells 0.0f from -0.0f.
            if (Float.compare(this.getZoneStart(), other.getZoneStart()) != 0) return false;
            if (this.getZoneFlag() != other.getZoneFlag()) return false;
            return true;
        }

        /**
         * With zoneStart 0.0f, whose bits are 0, and zoneFlag 1, the result is (1 * 59 + 0) * 59 +
         * 1 = 3482. A zoneStart of -0.0f has different bits, so it hashes differently and is
         * unequal.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + Float.floatToIntBits(this.getZoneStart());
            result = result * PRIME + this.getZoneFlag();
            return result;
        }

        public String toString() {
            return "F12022Message.MarshalZone(m_zoneStart=" + this.getZoneStart() + ", m_zoneFlag=" + this.getZoneFlag() + ")";
        }
    }

    /**
     * One forecast sample held as plain ints, all stored as given. Negative values, including the
     * temperature changes, are kept without any check.
     */
    public static class WeatherForecastSample implements Serializable {
        /**
         * Package-private forecast values, each stored as given.
         */
        int sessionType;
        int timeOffset;
        int weather;
        int trackTemperature;
        /**
         * A change value can be negative and is kept as such.
         */
        int trackTemperatureChange;
        int airTemperature;
        int airTemperatureChange;
        int rainPercentage;

        /**
         * Stores the temperature as given and returns this sample for chaining.
         */
        public WeatherForecastSample setAirTemperature(int value) {
            airTemperature = value;
            return this;
        }

        public WeatherForecastSample setAirTemperatureChange(int value) {
            airTemperatureChange = value;
            return this;
        }

        public WeatherForecastSample setRainPercentage(int value) {
            rainPercentage = value;
            return this;
        }

        public WeatherForecastSample setSessionType(int value) {
            sessionType = value;
            return this;
        }

        public WeatherForecastSample setTimeOffset(int value) {
            timeOffset = value;
            return this;
        }

        public WeatherForecastSample setTrackTemperature(int value) {
            trackTemperature = value;
            return this;
        }

        public WeatherForecastSample setTrackTemperatureChange(int value) {
            trackTemperatureChange = value;
            return this;
        }

        public WeatherForecastSample setWeather(int value) {
            weather = value;
            return this;
        }

        public int getSessionType() {
            return sessionType;
        }

        public int getTimeOffset() {
            return timeOffset;
        }

        public int getWeather() {
            return weather;
        }

        public int getTrackTemperature() {
            return trackTemperature;
        }

        public int getTrackTemperatureChange() {
            return trackTemperatureChange;
        }

        public int getAirTemperature() {
            return airTemperature;
        }

        public int getAirTemperatureChange() {
            return airTemperatureChange;
        }

        public int getRainPercentage() {
            return rainPercentage;
        }

        /**
         * All eight ints print in declaration order.
         */
        public String toString() {
            return "F12022Message.WeatherForecastSample(m_sessionType=" + this.getSessionType() + ", m_timeOffset=" + this.getTimeOffset() + ", m_weather=" + this.getWeather() + ", m_trackTemperature=" + this.getTrackTemperature() + ", m_trackTemperatureChange=" + this.getTrackTemperatureChange() + ", m_airTemperature=" + this.getAirTemperature() + ", m_airTemperatureChange=" + this.getAirTemperatureChange() + ", m_rainPercentage=" + this.getRainPercentage() + ")";
        }

        /**
         * Compares all eight ints, in the same order that hashCode adds them.
         */
        public boolean equals(final Object o) {
            // Identity short-cut before the eight int comparisons.
            if (o == this) return true;
            if (!(o instanceof WeatherForecastSample)) return false;
            final WeatherForecastSample other = (WeatherForecastSample) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getSessionType() != other.getSessionType()) return false;
            if (this.getTimeOffset() != other.getTimeOffset()) return false;
            if (this.getWeather() != other.getWeather()) return false;
            if (this.getTrackTemperature() != other.getTrackTemperature()) return false;
            if (this.getTrackTemperatureChange() != other.getTrackTemperatureChange()) return false;
            if (this.getAirTemperature() != other.getAirTemperature()) return false;
            if (this.getAirTemperatureChange() != other.getAirTemperatureChange()) return false;
            if (this.getRainPercentage() != other.getRainPercentage()) return false;
            return true;
        }

        /**
         * Accepts any WeatherForecastSample, subclasses included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof WeatherForecastSample;
        }

        /**
         * Same 59-based scheme over the eight ints. With only rainPercentage nonzero, the sample
         * still hashes apart from an all-zero one, since that field is added last.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getSessionType();
            result = result * PRIME + this.getTimeOffset();
            result = result * PRIME + this.getWeather();
            result = result * PRIME + this.getTrackTemperature();
            result = result * PRIME + this.getTrackTemperatureChange();
            result = result * PRIME + this.getAirTemperature();
            result = result * PRIME + this.getAirTemperatureChange();
            result = result * PRIME + this.getRainPercentage();
            return result;
        }
    }
}
