/*
 * Decodes binary game telemetry packets into one long-lived F123Message that gathers state across
 * calls. readHeader can fill the F12020Message.PacketHeader that parsePacket expects. parsePacket
 * copies that header into the message, picks a reader by packet id once the packet is long enough,
 * and each reader walks the buffer field by field in wire order. Cars other than the player, the
 * secondary player and the spectated car are skipped or only partly read. Session-history packets
 * also recompute session-wide best lap and sector times across all cars, and event packets feed a
 * queue of recent events limited to ten seconds. ensureAllArrays then makes sure every container
 * exists before the message is returned.
 */
package f1.telemetry;

import app.bytes.BufferReader;
import app.util.ByteBufferUtils;
import app.util.DriverNamesGame75;
import app.util.GeometryUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * State is kept in an instance field, so data from different packet types only combine when the
 * same instance parses them.
 */
public class F123PacketParser
{
    /**
     * The message that every parsePacket call updates in place and returns. It starts empty and is
     * reassigned to the same object after each successful parse, so values from lap, status,
     * session and other packets build up side by side.
     */
    private F123Message cachedSession = new F123Message();

    /**
     * Reads one 54-byte lobby entry: four single bytes, a 48-byte name, then car number and ready
     * status. A null, blank or placeholder name is replaced by "" with hasName false, so callers
     * can test hasName instead of the text.
     */
    private F123Message.LobbyInfoData readLobbyPlayer(BufferReader r)
    {
        F123Message.LobbyInfoData e = new F123Message.LobbyInfoData();
        // The chain order is the wire order; moving any call would shift every later field in the
        // entry.
        e.setAiControlled(r.readUnsignedByte())
                .setTeamId(r.readUnsignedByte())
                .setNationality(r.readUnsignedByte())
                .setPlatform(r.readUnsignedByte())
                .setName(r.readString(48))
                .setCarNumber(r.readUnsignedByte())
                .setReadyStatus(r.readUnsignedByte());

        // Null is tested first so trim is never called on a null name.
        if (e.name == null) { e.name = ""; e.setHasName(false); }
        else if (e.name.trim().isEmpty() || DriverNamesGame75.isPlaceholderName(e.name)) { e.name = ""; e.setHasName(false); }
        else { e.setHasName(true); }

        return e;
    }

    /**
     * Reads the 1189-byte body: a player count clamped to 0..22, then always 22 entries whatever
     * the count says, so the reader ends in the same place for any count. Example: a count of 30
     * is stored as 22; a count of 3 still reads all 22 entries.
     */
    private void readLobbyInfo(F123Message session, BufferReader r)
    {
        // Containers are created on first use and the 22-slot array is then reused, so every slot
        // is overwritten on each lobby packet.
        if (session.getLobbyInfoData() == null) session.setLobbyInfoData(new F123Message.PacketLobbyInfoData());
        if (session.getLobbyInfoData().getEntries() == null) session.getLobbyInfoData().setEntries(new F123Message.LobbyInfoData[22]);

        F123Message.PacketLobbyInfoData lobbyInfo = session.getLobbyInfoData();

        int rawNum = r.readUnsignedByte();
        lobbyInfo.numPlayers = GeometryUtils.clampInt(rawNum, 0, 22);

        for (int i = 0; i < 22; i++)
        {
            F123Message.LobbyInfoData d = readLobbyPlayer(r);
            session.getLobbyInfoData().getEntries()[i] = d;
        }
    }

    /**
     * Used for cars that are not read in full, so their slot holds a blank CarDamageData and not
     * data from an earlier packet.
     */
    private F123Message.CarDamageData skipCarDamage(BufferReader r)
    {
        F123Message.CarDamageData d = new F123Message.CarDamageData();
        // 42 bytes is what readCarDamage consumes: 16 for tyre wear, 8 for the two four-byte
        // arrays and 18 single bytes. The returned entry is blank.
        r.skip(42);
        return d;
    }

    /**
     * Reads one 58-byte participant entry: seven single bytes, a 48-byte name and three more
     * bytes.
     */
    private F123Message.ParticipantData readParticipant(BufferReader r)
    {
        F123Message.ParticipantData e = new F123Message.ParticipantData();
        e
                .setAiControlled(r.readUnsignedByte())
                .setDriverId(r.readUnsignedByte())
                .setNetworkId(r.readUnsignedByte())
                .setTeamId(r.readUnsignedByte())
                .setMyTeam(r.readUnsignedByte())
                .setRaceNumber(r.readUnsignedByte())
                .setNationality(r.readUnsignedByte())
                .setName(r.readString(48))
                .setYourTelemetry(r.readUnsignedByte())
                .setShowOnlineNames(r.readUnsignedByte())
                .setPlatform(r.readUnsignedByte());

        // The same rule as readLobbyPlayer applies: the name ends up empty whenever nameValid is
        // false.
        if (e.name == null)
        {
            e.name = "";
            e.setHasName(false);
        }
        else if (e.name.trim().isEmpty() || DriverNamesGame75.isPlaceholderName(e.name))
        {
            e.name = "";
            e.setHasName(false);
        }
        else
        {
            e.setHasName(true);
        }
        return e;
    }

    /**
     * Stores the active-car count unclamped and then always reads 22 entries, 1 + 22 × 58 = 1277
     * bytes. With the 29 header bytes that gives the 1306-byte minimum checked in parsePacket.
     */
    private void readParticipantsData(F123Message session, BufferReader r)
    {
        if (session.getParticipantsData() == null) session.setParticipantsData(new F123Message.PacketParticipantsData());
        if (session.getParticipantsData().getEntries() == null) session.getParticipantsData().setEntries(new F123Message.ParticipantData[22]);

        session.getParticipantsData().numActiveCars = r.readUnsignedByte();

        for (int i = 0; i < 22; i++)
        {
            F123Message.ParticipantData d = readParticipant(r);
            session.getParticipantsData().getEntries()[i] = d;
        }
    }

    /**
     * Each event reader compares the length from getLimit, which these thresholds treat as the
     * whole packet size, with 29 header bytes + 4 code bytes + the event's own bytes. For a
     * one-byte car index that is 34. When the packet is too short the reader returns null and
     * readEventPacket queues nothing.
     */
    private F123Event readDriveThroughEvent(F123Message session, BufferReader r)
    {
        int remain = r.getLimit();
        if (remain >= 34)
        {
            F123Message.DriveThroughPenaltyEvent e = new F123Message.DriveThroughPenaltyEvent(session);
            e.setCarIndex(r.readUnsignedByte());
            return e;
        }
        return null;
    }

    /**
     * 38 = 33 bytes before the payload + 1 car index byte + a 4-byte float lap time.
     */
    private F123Event readFastestLapEvent(F123Message session, BufferReader r)
    {
        int remain = r.getLimit();
        if (remain >= 38)
        {
            F123Message.FastestLapEvent e = new F123Message.FastestLapEvent(session);
            e
                    .setCarIndex(r.readUnsignedByte())
                    .setLapTime(r.readFloat());
            return e;
        }
        return null;
    }

    /**
     * Returns an index holder instead of an event, because readEventPacket uses the lights count
     * to set session fields directly and queues nothing for it.
     */
    private F123Message.IndexHolder readStartLightsEvent(F123Message session, BufferReader r)
    {
        int remain = r.getLimit();
        if (remain >= 34)
        {
            F123Message.IndexHolder e = new F123Message.IndexHolder();
            e.setIndex(r.readUnsignedByte());
            return e;
        }
        return null;
    }

    private F123Event readPenaltyEvent(F123Message session, BufferReader r)
    {
        int remain = r.getLimit();
        // 40 = 33 + 7 single bytes: penalty type, infringement, car, other car, time, lap, places.
        if (remain >= 40)
        {
            F123Message.PenaltyEvent e = new F123Message.PenaltyEvent(session);
            e
                    .setPenaltyType(r.readUnsignedByte())
                    .setInfringementType(r.readUnsignedByte())
                    .setCarIndex(r.readUnsignedByte())
                    .setOtherCarIndex(r.readUnsignedByte())
                    .setTime(r.readUnsignedByte())
                    .setLapNumber(r.readUnsignedByte())
                    .setPlacesGained(r.readUnsignedByte());
            return e;
        }
        return null;
    }

    private F123Event readRaceWinnerEvent(F123Message session, BufferReader r)
    {
        int remain = r.getLimit();
        if (remain >= 34)
        {
            F123Message.RaceWinnerEvent e = new F123Message.RaceWinnerEvent(session);
            e.setCarIndex(r.readUnsignedByte());
            return e;
        }
        return null;
    }

    private F123Event readRetirementEvent(F123Message session, BufferReader r)
    {
        int remain = r.getLimit();
        if (remain >= 34)
        {
            F123Message.CarRetiredEvent e = new F123Message.CarRetiredEvent(session);
            e.setCarIndex(r.readUnsignedByte());
            return e;
        }
        return null;
    }

    private F123Event readStopGoEvent(F123Message session, BufferReader r)
    {
        int remain = r.getLimit();
        if (remain >= 34)
        {
            F123Message.StopGoPenaltyEvent e = new F123Message.StopGoPenaltyEvent(session);
            e.setCarIndex(r.readUnsignedByte());
            return e;
        }
        return null;
    }

    private F123Event readTeamMateInPitsEvent(F123Message session, BufferReader r)
    {
        int remain = r.getLimit();
        if (remain >= 34)
        {
            F123Message.TeamMateInPitsEvent e = new F123Message.TeamMateInPitsEvent(session);
            e.setCarIndex(r.readUnsignedByte());
            return e;
        }
        return null;
    }

    /**
     * Reads a 4-character event code and then takes one of three paths. Start lights, lights out
     * and button codes update session fields. The other handled codes build an event that is
     * queued. The three listed ignored codes do nothing. A queued event is added to the FIFO only
     * after entries older than ten seconds of session time, or from another session, are dropped.
     */
    private void readEventPacket(F123Message session, BufferReader r)
    {
        if (session.getEventsFifo() == null) session.setEventsFifo(new LinkedBlockingDeque<>());

        F123Event section = null;
        // The code takes 4 bytes right after the 29-byte header, which is why parsePacket requires
        // at least 33 bytes before calling here.
        String code = r.readString(4);
        switch (code)
        {
            case "STLG":
                F123Message.IndexHolder startLights = this.readStartLightsEvent(session, r);
                if (startLights != null)
                {
                    // Start lights store the count and a wall-clock timestamp and clear the
                    // lights-out time. Lights out does the reverse, so after either event exactly
                    // one of the two timestamps is non-zero.
                    session.setNumberOfStartLightsOn(startLights.getIndex());
                    session.setLastStartLightsEventTime(System.currentTimeMillis());
                    session.setLightsOutEventTime(0L);
                    // parsePacket resets this flag to false at the start of every call, so it is
                    // true only for the message that carried a lights event.
                    session.setGotStartLightsInfoThisMessage(true);
                }
                break;
            case "LGOT":
                session.setNumberOfStartLightsOn(0);
                session.setLastStartLightsEventTime(0L);
                session.setLightsOutEventTime(System.currentTimeMillis());
                session.setGotStartLightsInfoThisMessage(true);
                break;
            case "SSTA":
                // A session start empties the queue before its own event is added, so no event
                // from before the start survives.
                session.getEventsFifo().clear();
                section = new F123Message.TextEvent(1, session, "Session started", "");
                break;
            case "SEND":
                section = new F123Message.TextEvent(2, session, "Session ended", "");
                break;
            case "DRSE":
                section = new F123Message.TextEvent(5, session, "RACE CONTROL: DRS ENABLED", "");
                break;
            case "DRSD":
                section = new F123Message.TextEvent(6, session, "RACE CONTROL: DRS DISABLED", "");
                break;
            case "CHQF":
                section = new F123Message.TextEvent(8, session, "Checkered Flag", "");
                break;
            case "TMPT":
                section = this.readTeamMateInPitsEvent(session, r);
                break;
            case "RCWN":
                section = this.readRaceWinnerEvent(session, r);
                break;
            case "RTMT":
                section = this.readRetirementEvent(session, r);
                break;
            case "DTSV":
                section = this.readDriveThroughEvent(session, r);
                break;
            case "SGSV":
                section = this.readStopGoEvent(session, r);
                break;
            case "FTLP":
                section = this.readFastestLapEvent(session, r);
                break;
            case "PENA":
                section = this.readPenaltyEvent(session, r);
                break;
            case "RDFL":
                section = new F123Message.TextEvent(17, session, "Red Flag", "");
                break;
            case "SPTP":
            case "FLBK":
            case "OVTK":
                break;
            case "BUTN":
                // 37 = 33 + a 4-byte value; a shorter packet leaves the previous button status
                // unchanged.
                if (r.getLimit() >= 37) session.setButtonStatus(r.readInt32());
                break;
            // Unknown codes return before the queue is touched, so they neither add events nor
            // prune old ones.
            default:
                return;
        }
        if (section != null)
        {
            section.load(session);

            long id = session.getPacketBase().getSessionUid();
            float sessionTime = session.getPacketBase().getSessionTime();
            // Example: at session time 25.0 the cutoff is 15.0, so queued events stamped before
            // 15.0 are removed. At 4.0 the cutoff is clamped to 0, so only events from another
            // session are removed.
            float cutoff = Math.max(0f, sessionTime - 10f);

            // drop events older than ten seconds or from another session
            Iterator<F123Event> it = session.getEventsFifo().iterator();
            // Removal goes through the iterator so entries can be dropped while walking the deque.
            while (it.hasNext())
            {
                F123Event s = it.next();
                if (s.getSessionTime() < cutoff || s.getSessionUid() != id)
                {
                    it.remove();
                }
            }

            session.getEventsFifo().offer(section);
            // This frame identifier changes only when an event is queued, never for lights, button
            // or ignored codes.
            session.setLatestEventFrameIdentifier(section.getFrameIdentifier());
        }
    }

    /**
     * Maps a signed 16-bit value to about -1..1 by dividing by 32767. For example, 32767 gives
     * 1.0, 16384 about 0.5, and -32768 slightly below -1 (about -1.00003).
     */
    private float readNormalizedFloat(BufferReader r)
    {
        return r.readSignedShort() / 32767.0f;
    }

    /**
     * Reads one 60-byte motion entry. It holds six floats of position and velocity (24 bytes), six
     * normalized shorts for the forward and right directions (12 bytes), then six floats for
     * g-forces and yaw, pitch and roll (24 bytes).
     */
    private F123Message.CarMotionData readCarMotion(BufferReader r)
    {
        F123Message.CarMotionData m = new F123Message.CarMotionData();
        m
                .setWorldPositionX(r.readFloat())
                .setWorldPositionY(r.readFloat())
                .setWorldPositionZ(r.readFloat())
                .setWorldVelocityX(r.readFloat())
                .setWorldVelocityY(r.readFloat())
                .setWorldVelocityZ(r.readFloat())
                .setWorldForwardDirX(this.readNormalizedFloat(r))
                .setWorldForwardDirY(this.readNormalizedFloat(r))
                .setWorldForwardDirZ(this.readNormalizedFloat(r))
                .setWorldRightDirX(this.readNormalizedFloat(r))
                .setWorldRightDirY(this.readNormalizedFloat(r))
                .setWorldRightDirZ(this.readNormalizedFloat(r))
                .setGForceLateral(r.readFloat())
                .setGForceLongitudinal(r.readFloat())
                .setGForceVertical(r.readFloat())
                .setYaw(r.readFloat())
                .setPitch(r.readFloat())
                .setRoll(r.readFloat());
        return m;
    }

    // Reads only the world position and skips the rest of the entry.
    private F123Message.CarMotionData readCarPosition(BufferReader r)
    {
        F123Message.CarMotionData m = new F123Message.CarMotionData();
        m
                .setWorldPositionX(r.readFloat())
                .setWorldPositionY(r.readFloat())
                .setWorldPositionZ(r.readFloat());
        // 12 bytes of position plus 48 skipped equals the 60 bytes readCarMotion consumes, so
        // the next car's entry starts in the right place.
        r.skip(48);
        return m;
    }

    /**
     * Writes the value 3 into byte index 3 of the buffer in place, the same byte and value
     * isValidPacket checks, so a patched buffer of at least 4 bytes passes that check. Null or
     * shorter buffers are left unchanged.
     */
    public static void patchHeader(byte[] buffer)
    {
        if (buffer != null && buffer.length >= 4)
        {
            ByteBuffer bb = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
            ByteBufferUtils.writeUnsignedByte(bb, 3, 3);
        }
    }

    /**
     * Reads 5 bytes per zone: a float start position and a signed flag byte.
     */
    private F123Message.MarshalZone readMarshalZone(BufferReader r)
    {
        F123Message.MarshalZone m = new F123Message.MarshalZone();
        m.setZoneStart(r.readFloat());
        m.setZoneFlag(r.readSignedByte());
        return m;
    }

    /**
     * Placeholder for zone slots beyond the reported count: start 0 and flag -1.
     */
    private F123Message.MarshalZone emptyMarshalZone()
    {
        F123Message.MarshalZone zone = new F123Message.MarshalZone();
        zone.zoneStart = 0f;
        zone.zoneFlag = -1;
        return zone;
    }

    /**
     * Slots are rebuilt on every packet, so a car's slot switches between full and position-only
     * data as the spectated car changes. The 1349 minimum checked in parsePacket is 29 + 22 × 60.
     */
    private void readMotion(F123Message session, BufferReader r)
    {
        if (session.getMotionData() == null) session.setMotionData(new F123Message.PacketMotionData());
        if (session.getMotionData().getEntries() == null) session.getMotionData().setEntries(new F123Message.CarMotionData[22]);

        // only the player, secondary player and spectated car are read in full
        for (int i = 0; i < 22; i++)
        {
            if (!(i == session.getPacketBase().getPlayerCarIndex() || i == session.getPacketBase().getSecondaryPlayerCarIndex() || i == session.getSpectatorCarIndex()))
            {
                F123Message.CarMotionData skipped = this.readCarPosition(r);
                session.getMotionData().getEntries()[i] = skipped;
                continue;
            }
            F123Message.CarMotionData d = this.readCarMotion(r);
            session.getMotionData().getEntries()[i] = d;
        }
    }

    /**
     * Reads one set of extended motion values, not a per-car list. Each four-element float array
     * and scalar float overwrites the previous packet's value on the same PacketMotionEx.
     */
    private void readMotionEx(F123Message session, BufferReader r)
    {
        if (session.getMotionEx() == null) session.setMotionEx(new F123Message.PacketMotionEx());

        session.getMotionEx().setSuspensionPosition(r.readFloats(4));
        session.getMotionEx().setSuspensionVelocity(r.readFloats(4));
        session.getMotionEx().setSuspensionAcceleration(r.readFloats(4));
        session.getMotionEx().setWheelSpeed(r.readFloats(4));
        session.getMotionEx().setWheelSlipRatio(r.readFloats(4));
        session.getMotionEx().setWheelSlipAngle(r.readFloats(4));
        session.getMotionEx().setWheelLatForce(r.readFloats(4));
        session.getMotionEx().setWheelLongForce(r.readFloats(4));
        session.getMotionEx().setHeightOfCogAboveGround(r.readFloat());
        session.getMotionEx().setLocalVelocityX(r.readFloat());
        session.getMotionEx().setLocalVelocityY(r.readFloat());
        session.getMotionEx().setLocalVelocityZ(r.readFloat());
        session.getMotionEx().setAngularVelocityX(r.readFloat());
        session.getMotionEx().setAngularVelocityY(r.readFloat());
        session.getMotionEx().setAngularVelocityZ(r.readFloat());
        session.getMotionEx().setAngularAccelerationX(r.readFloat());
        session.getMotionEx().setAngularAccelerationY(r.readFloat());
        session.getMotionEx().setAngularAccelerationZ(r.readFloat());
        session.getMotionEx().setFrontWheelsAngle(r.readFloat());
        session.getMotionEx().setWheelVertForce(r.readFloats(4));
    }

    /**
     * Placeholder for forecast slots beyond the reported count: every field is 0 except the two
     * change fields, which are set to 2.
     */
    private F123Message.WeatherForecastSample emptyWeatherForecastSample()
    {
        F123Message.WeatherForecastSample e = new F123Message.WeatherForecastSample();
        e.sessionType = 0;
        e.timeOffset = 0;
        e.weather = 0;
        e.trackTemperature = 0;
        e.trackTemperatureChange = 2;
        e.airTemperature = 0;
        e.airTemperatureChange = 2;
        e.rainPercentage = 0;
        return e;
    }

    /**
     * Marshal zones and forecast samples are allocated once and pre-filled with placeholders, so
     * every slot is non-null even before the first session packet. Later calls leave existing
     * arrays alone.
     */
    private void ensureMarshalZones(F123Message session)
    {
        if (session.getSessionData() == null) session.setSessionData(new F123Message.PacketSessionData());
        if (session.getSessionData().getMarshalZones() == null)
        {
            session.getSessionData().setMarshalZones(new F123Message.MarshalZone[21]);
            for (int i = 0; i < 21; i++) session.getSessionData().getMarshalZones()[i] = this.emptyMarshalZone();
        }
    }

    /**
     * Same allocate-once pattern as ensureMarshalZones, with 56 placeholder forecast samples.
     */
    private void ensureWeatherForecast(F123Message session)
    {
        if (session.getSessionData() == null) session.setSessionData(new F123Message.PacketSessionData());
        if (session.getSessionData().getWeatherForecastSamples() == null)
        {
            session.getSessionData().setWeatherForecastSamples(new F123Message.WeatherForecastSample[56]);
            for (int i = 0; i < 56; i++) session.getSessionData().getWeatherForecastSamples()[i] = this.emptyWeatherForecastSample();
        }
    }

    /**
     * Histories for all 22 cars are allocated once, with 100 lap slots and 8 stint slots each.
     * These sizes match the clamps in readSessionHistory.
     */
    private void ensureSessionHistories(F123Message session)
    {
        if (session.getPlayersSessionHistoryData() == null) session.setPlayersSessionHistoryData(new F123Message.PlayersSessionHistoryData());
        if (session.getPlayersSessionHistoryData().getPlayersSessionHistoryData() == null)
        {
            F123Message.PacketSessionHistoryData[] arr = new F123Message.PacketSessionHistoryData[22];
            for (int i = 0; i < 22; i++)
            {
                F123Message.PacketSessionHistoryData e = new F123Message.PacketSessionHistoryData();
                e.setLapHistoryData(new F123Message.LapHistoryData[100]);
                for (int l = 0; l < 100; l++) e.lapHistoryData[l] = this.emptyLapHistory();
                e.setTyreStintsHistoryData(new F123Message.TyreStintsHistoryData[8]);
                for (int t = 0; t < 8; t++) e.tyreStintsHistoryData[t] = this.emptyTyreStint();
                arr[i] = e;
            }
            session.getPlayersSessionHistoryData().setPlayersSessionHistoryData(arr);
        }
    }

    /**
     * Allocates once 22 tyre-set entries, each with 20 default TyreSetData objects, so any car and
     * set index can be read without a null check.
     */
    private void ensureTyreSets(F123Message session)
    {
        if (session.getPlayersTyreSetData() == null) session.setPlayersTyreSetData(new F123Message.PlayersTyreSetData());
        if (session.getPlayersTyreSetData().getEntries() == null)
        {
            F123Message.PacketTyreSets[] arr = new F123Message.PacketTyreSets[22];
            for (int i = 0; i < 22; i++)
            {
                F123Message.PacketTyreSets e = new F123Message.PacketTyreSets();
                F123Message.TyreSetData[] sets = new F123Message.TyreSetData[20];
                for (int s = 0; s < 20; s++) sets[s] = new F123Message.TyreSetData();
                e.tyreSetData = sets;
                arr[i] = e;
            }
            session.getPlayersTyreSetData().setEntries(arr);
        }
    }

    /**
     * Zeroed stint used to fill every stint slot when histories are first allocated.
     */
    private F123Message.TyreStintsHistoryData emptyTyreStint()
    {
        F123Message.TyreStintsHistoryData w = new F123Message.TyreStintsHistoryData();
        w.tyreActualCompound = 0;
        w.tyreVisualCompound = 0;
        w.endLap = 0;
        return w;
    }

    /**
     * Zeroed lap used to fill every lap slot when histories are first allocated.
     */
    private F123Message.LapHistoryData emptyLapHistory()
    {
        F123Message.LapHistoryData t = new F123Message.LapHistoryData();
        t.lapTimeInMs = 0L;
        t.sector1TimeInMs = 0;
        t.sector2TimeInMs = 0;
        t.sector3TimeInMs = 0;
        t.lapValidBitFlags = 0;
        return t;
    }

    /**
     * Reads the 615-byte session body in wire order; with the 29 header bytes that is the 644-byte
     * minimum checked in parsePacket. The zone and forecast sections always occupy 21 × 5 and 56 ×
     * 8 bytes, whatever count is reported.
     */
    private void readSessionData(F123Message session, BufferReader r)
    {
        this.ensureMarshalZones(session);
        this.ensureWeatherForecast(session);

        session.getSessionData().setWeather(r.readUnsignedByte());
        session.getSessionData().setTrackTemperature(r.readSignedByte());
        session.getSessionData().setAirTemperature(r.readSignedByte());
        session.getSessionData().setTotalLaps(r.readUnsignedByte());
        session.getSessionData().setTrackLength(r.readUnsignedShort());
        session.getSessionData().setSessionType(r.readUnsignedByte());
        session.getSessionData().setTrackId(r.readSignedByte());
        session.getSessionData().setFormula(r.readUnsignedByte());
        session.getSessionData().setSessionTimeLeft(r.readUnsignedShort());
        session.getSessionData().setSessionDuration(r.readUnsignedShort());
        session.getSessionData().setPitSpeedLimit(r.readUnsignedByte());
        session.getSessionData().setGamePaused(r.readUnsignedByte());
        session.getSessionData().setIsSpectating(r.readUnsignedByte());
        session.getSessionData().setSpectatorCarIndex(r.readUnsignedByte());
        session.getSessionData().setSliProNativeSupport(r.readUnsignedByte());
        // The zone count is read here, but the zones come after the formula adjustment below,
        // which only rewrites a field already read and consumes no bytes.
        int numMarshalZones = r.readUnsignedByte();

        // A formula value of 7 is stored as 2; no other value is changed.
        if (session.getSessionData().getFormula() == 7)
        {
            session.getSessionData().setFormula(2);
        }

        // Example: a reported count of 25 becomes 21 and all 21 zones are read. A count of 3 reads
        // 3 zones and skips 18 × 5 = 90 bytes.
        int written = Math.min(21, Math.max(0, numMarshalZones));
        session.getSessionData().setNumMarshalZones(written);
        for (int i = 0; i < 21; i++)
        {
            if (i < written)
            {
                session.getSessionData().getMarshalZones()[i] = this.readMarshalZone(r);
            }
            else
            {
                // An unused zone slot still takes 5 bytes, a float and a byte as in readMarshalZone.
                // Skipping them keeps later fields aligned, and the slot gets a placeholder.
                r.skip(5);
                session.getSessionData().getMarshalZones()[i] = this.emptyMarshalZone();
            }
        }
        session.getSessionData().setSafetyCarStatus(r.readUnsignedByte());
        session.getSessionData().setNetworkGame(r.readUnsignedByte());
        // Same clamp for forecast samples. A count of 60 becomes 56, and a count of 10 reads 10
        // samples and skips 46 × 8 = 368 bytes.
        int forecastWritten = Math.min(56, Math.max(0, r.readUnsignedByte()));
        session.getSessionData().setNumWeatherForecastSamples(forecastWritten);
        for (int i = 0; i < 56; i++)
        {
            if (i < forecastWritten)
            {
                session.getSessionData().getWeatherForecastSamples()[i] = this.readWeatherForecastSample(r);
            }
            else
            {
                // 8 bytes is one readWeatherForecastSample, eight single bytes, so later fields
                // stay aligned.
                r.skip(8);
                session.getSessionData().getWeatherForecastSamples()[i] = this.emptyWeatherForecastSample();
            }
        }
        // Incremented on every session packet, even when the forecast content is the same, so it
        // counts refreshes rather than changes.
        session.setUpdateCountWeatherForecast(session.getUpdateCountWeatherForecast() + 1);
        session.getSessionData().setForecastAccuracy(r.readUnsignedByte());
        session.getSessionData().setAiDifficulty(r.readUnsignedByte());
        session.getSessionData().setSeasonLinkIdentifier(r.readInt32());
        session.getSessionData().setWeekendLinkIdentifier(r.readInt32());
        session.getSessionData().setSessionLinkIdentifier(r.readInt32());
        session.getSessionData().setPitStopWindowIdealLap(r.readUnsignedByte());
        session.getSessionData().setPitStopWindowLatestLap(r.readUnsignedByte());
        session.getSessionData().setPitStopRejoinPosition(r.readUnsignedByte());
        session.getSessionData().setSteeringAssist(r.readUnsignedByte());
        session.getSessionData().setBrakingAssist(r.readUnsignedByte());
        session.getSessionData().setGearboxAssist(r.readUnsignedByte());
        session.getSessionData().setPitAssist(r.readUnsignedByte());
        session.getSessionData().setPitReleaseAssist(r.readUnsignedByte());
        session.getSessionData().setErsAssist(r.readUnsignedByte());
        session.getSessionData().setDrsAssist(r.readUnsignedByte());
        session.getSessionData().setDynamicRacingLine(r.readUnsignedByte());
        session.getSessionData().setDynamicRacingLineType(r.readUnsignedByte());
        session.getSessionData().setGameMode(r.readUnsignedByte());
        session.getSessionData().setRuleSet(r.readUnsignedByte());
        session.getSessionData().setTimeOfDay(r.readInt32());
        session.getSessionData().setSessionLength(r.readUnsignedByte());
        session.getSessionData().setSpeedUnitsLeadPlayer(r.readUnsignedByte());
        session.getSessionData().setTemperatureUnitsLeadPlayer(r.readUnsignedByte());
        session.getSessionData().setNumSafetyCarPeriods(r.readUnsignedByte());
        session.getSessionData().setNumVirtualSafetyCarPeriods(r.readUnsignedByte());
        session.getSessionData().setNumRedFlagPeriods(r.readUnsignedByte());
        session.getSessionData().setEqualCarPerformance(r.readUnsignedByte());
        session.getSessionData().setRecoveryMode(r.readUnsignedByte());
    }

    /**
     * Reads one 8-byte sample: three unsigned bytes, four signed bytes for the temperatures and
     * their changes, and an unsigned rain percentage.
     */
    private F123Message.WeatherForecastSample readWeatherForecastSample(BufferReader r)
    {
        F123Message.WeatherForecastSample s = new F123Message.WeatherForecastSample();
        s
                .setSessionType(r.readUnsignedByte())
                .setTimeOffset(r.readUnsignedByte())
                .setWeather(r.readUnsignedByte())
                .setTrackTemperature(r.readSignedByte())
                .setTrackTemperatureChange(r.readSignedByte())
                .setAirTemperature(r.readSignedByte())
                .setAirTemperatureChange(r.readSignedByte())
                .setRainPercentage(r.readUnsignedByte());
        return s;
    }

    /**
     * Reads one 3-byte stint record in the order end lap, actual compound, visual compound.
     */
    private F123Message.TyreStintsHistoryData readTyreStint(BufferReader r)
    {
        F123Message.TyreStintsHistoryData set = new F123Message.TyreStintsHistoryData();
        set
                .setEndLap(r.readUnsignedByte())
                .setTyreActualCompound(r.readUnsignedByte())
                .setTyreVisualCompound(r.readUnsignedByte());
        return set;
    }

    /**
     * Reads one 14-byte lap slot. Each sector time is a two-byte millisecond part plus a minute
     * byte times 60000; for example, 25000 and 1 give 85000 ms.
     */
    private F123Message.LapHistoryData readLapHistory(BufferReader r)
    {
        F123Message.LapHistoryData lap = new F123Message.LapHistoryData();
        lap
                .setLapTimeInMs(r.readInt32())
                .setSector1TimeInMs(r.readUnsignedShort() + r.readUnsignedByte() * 60000)
                .setSector2TimeInMs(r.readUnsignedShort() + r.readUnsignedByte() * 60000)
                .setSector3TimeInMs(r.readUnsignedShort() + r.readUnsignedByte() * 60000)
                .setLapValidBitFlags(r.readUnsignedByte());
        return lap;
    }

    /**
     * Reads one car's history, whose 1431-byte body plus the 29 header bytes gives the 1460-byte
     * minimum. Every lap is decoded for the player, the secondary player or a spectated car. For
     * other cars only laps holding a best lap or best sector are decoded, and lap slots not read
     * keep their earlier values. Then every car with data is scanned to recompute the session
     * bests, and the tyre stints are read last.
     */
    private void readSessionHistory(F123Message session, BufferReader r)
    {
        this.ensureSessionHistories(session);

        int carIdx = r.readUnsignedByte();
        // The spectator index is compared only when it is not 255, the value updateActiveCar sets
        // when no car is spectated.
        boolean isPlayerCar = carIdx == session.getPacketBase().getPlayerCarIndex()
                || carIdx == session.getPacketBase().getSecondaryPlayerCarIndex()
                || (carIdx == session.getSpectatorCarIndex() && session.getSpectatorCarIndex() != 255);

        // Checked after the index byte is consumed. An index of 22 or more stops here, leaving all
        // histories untouched.
        if (!(carIdx >= 0 && carIdx < 22)) return;

        F123Message.PacketSessionHistoryData e = session.getPlayersSessionHistoryData().playersSessionHistoryData[carIdx];
        if (e == null) return;

        // The lap count is clamped to the 100 slots allocated per car, so a count of 120 is stored
        // as 100.
        int num = GeometryUtils.clampInt(r.readUnsignedByte(), 0, 100);
        e
                .setCarIdx(carIdx)
                .setNumLaps(num)
                .setNumTyreStints(r.readUnsignedByte())
                .setBestLapTimeLapNum(r.readUnsignedByte())
                .setBestSector1LapNum(r.readUnsignedByte())
                .setBestSector2LapNum(r.readUnsignedByte())
                .setBestSector3LapNum(r.readUnsignedByte());
        // hasAnyData lets the session-wide scan below skip cars whose history has never arrived.
        e.hasAnyData = true;
        session.setUpdateCountPlayerSessionHistory(session.getUpdateCountPlayerSessionHistory() + 1);

        int bestLapNum = e.bestLapTimeLapNum;
        int bestS1Num = e.bestSector1LapNum;
        int bestS2Num = e.bestSector2LapNum;
        int bestS3Num = e.bestSector3LapNum;
        // The highest lap number holding any best time; for other cars, no lap after it needs
        // decoding. Example: a best lap on lap 12 and best sectors on laps 5, 12 and 20 give 20.
        int interestingUpTo = GeometryUtils.maxOfInts(bestLapNum, bestS1Num, bestS2Num, bestS3Num);

        boolean playerHasBest = false;
        int bestS1Send = 0;
        int bestS2Send = 0;
        int bestS3Send = 0;

        // other cars only need the laps holding their best times
        for (int i = 0; i < 100; i++)
        {
            int lapNumber = i + 1;
            if (i >= num)
            {
                // 1436 = 29 header bytes + 7 fixed bytes + 100 × 14 lap bytes, the offset where
                // the tyre stint records begin. Jumping there skips the unread lap slots in one
                // step, however many laps were read.
                r.seek(1436);
                break;
            }

            boolean isBestLap = lapNumber == bestLapNum;
            boolean isBestS1 = lapNumber == bestS1Num;
            boolean isBestS2 = lapNumber == bestS2Num;
            boolean isBestS3 = lapNumber == bestS3Num;
            boolean interesting = isBestLap || isBestS1 || isBestS2 || isBestS3;

            if (isPlayerCar || interesting)
            {
                F123Message.LapHistoryData td = this.readLapHistory(r);
                e.lapHistoryData[i] = td;

                if (interesting)
                {
                    if (isBestLap)
                    {
                        long lt = td.lapTimeInMs;
                        int s1 = td.sector1TimeInMs;
                        int s2 = td.sector2TimeInMs;
                        int s3 = td.sector3TimeInMs;
                        // A best lap is kept only when its lap time and all three sectors are
                        // positive. Otherwise hasBestTimeData ends false and the four best-lap
                        // fields are zeroed below.
                        if (lt > 0L && s1 > 0 && s2 > 0 && s3 > 0)
                        {
                            e.bestLapTime = lt;
                            e.bestLapSector1Time = s1;
                            e.bestLapSector2Time = s2;
                            e.bestLapSector3Time = s3;
                            playerHasBest = true;
                        }
                    }

                    if (isBestS1)
                    {
                        int s1 = td.sector1TimeInMs;
                        if (s1 > 0) bestS1Send = s1;
                    }
                    if (isBestS2)
                    {
                        int s2 = td.sector2TimeInMs;
                        if (s2 > 0) bestS2Send = s2;
                    }
                    if (isBestS3)
                    {
                        int s3 = td.sector3TimeInMs;
                        if (s3 > 0) bestS3Send = s3;
                    }
                }
            }
            else
            {
                // For other cars, a non-interesting lap at or past the last interesting lap ends
                // the loop with a jump to the stints. Example: with no bests set, interestingUpTo
                // is 0, so lap 1 already jumps.
                if (interestingUpTo <= lapNumber)
                {
                    r.seek(1436);
                    break;
                }
                // 14 bytes is one lap slot as readLapHistory consumes it: 4 + 3 × 3 + 1.
                r.skip(14);
            }
        }

        e.hasBestTimeData = playerHasBest;
        if (!playerHasBest)
        {
            e.bestLapTime = 0;
            e.bestLapSector1Time = 0;
            e.bestLapSector2Time = 0;
            e.bestLapSector3Time = 0;
        }
        e.bestSector1Time = bestS1Send;
        e.bestSector2Time = bestS2Send;
        e.bestSector3Time = bestS3Send;
        // isComplete is true only when every received lap was decoded, which happens only for the
        // player, secondary player or spectated car.
        e.isComplete = isPlayerCar;

        long fastestTime = 0L;
        int fastestS1 = 0;
        int fastestS2 = 0;
        int fastestS3 = 0;
        int bestSector1Overall = 0;
        int bestSector2Overall = 0;
        int bestSector3Overall = 0;

        // Recomputes session bests across all 22 cars each time any car's history arrives. The
        // fastest lap carries its own three sectors, while each best sector is the minimum across
        // cars and can come from different cars. Example: car A's best lap of 90000 and car B's
        // 89500 give 89500 with B's sectors. A tie keeps the lower-indexed car because the
        // comparison is strict.
        for (int h = 0; h < 22; h++)
        {
            F123Message.PacketSessionHistoryData sh = session.getPlayersSessionHistoryData().playersSessionHistoryData[h];
            if (sh == null || !sh.hasAnyData) continue;

            if (sh.hasBestTimeData)
            {
                if (fastestTime <= 0L || sh.bestLapTime < fastestTime)
                {
                    fastestTime = sh.bestLapTime;
                    fastestS1 = sh.bestLapSector1Time;
                    fastestS2 = sh.bestLapSector2Time;
                    fastestS3 = sh.bestLapSector3Time;
                }
            }

            if (sh.bestSector1Time > 0 && (bestSector1Overall <= 0 || sh.bestSector1Time < bestSector1Overall)) bestSector1Overall = sh.bestSector1Time;
            if (sh.bestSector2Time > 0 && (bestSector2Overall <= 0 || sh.bestSector2Time < bestSector2Overall)) bestSector2Overall = sh.bestSector2Time;
            if (sh.bestSector3Time > 0 && (bestSector3Overall <= 0 || sh.bestSector3Time < bestSector3Overall)) bestSector3Overall = sh.bestSector3Time;
        }

        session.getPlayersSessionHistoryData()
                .setSessionBestLapTime(fastestTime)
                .setSessionBestLapSector1Time(fastestS1)
                .setSessionBestLapSector2Time(fastestS2)
                .setSessionBestLapSector3Time(fastestS3)
                .setSessionBestSector1Time(bestSector1Overall)
                .setSessionBestSector2Time(bestSector2Overall)
                .setSessionBestSector3Time(bestSector3Overall);

        // Stint records follow the lap section. Only the reported count, clamped to 8, is read, so
        // slots past it keep their earlier values.
        int tyreCount = GeometryUtils.clampInt(e.numTyreStints, 0, 8);
        for (int i = 0; i < 8 && i < tyreCount; i++)
        {
            F123Message.TyreStintsHistoryData tw = this.readTyreStint(r);
            e.tyreStintsHistoryData[i] = tw;
        }
        // Set last so it names the car whose history was just merged; an out-of-range index
        // returned earlier and leaves it unchanged.
        session.getPlayersSessionHistoryData().lastReceivedCarIdx = carIdx;
    }

    /**
     * Reads 22 damage entries of 42 bytes, 924 bytes in all, which with the 29 header bytes is the
     * 953 minimum. Cars other than the player, secondary player and spectated car get a blank
     * entry.
     */
    private void readCarDamageList(F123Message session, BufferReader r)
    {
        if (session.getCarDamageData() == null) session.setCarDamageData(new F123Message.PacketCarDamageData());
        if (session.getCarDamageData().getEntries() == null) session.getCarDamageData().setEntries(new F123Message.CarDamageData[22]);

        for (int i = 0; i < 22; i++)
        {
            if (i == session.getPacketBase().getPlayerCarIndex() || i == session.getPacketBase().getSecondaryPlayerCarIndex() || i == session.getSpectatorCarIndex())
            {
                F123Message.CarDamageData d = this.readCarDamage(r);
                session.getCarDamageData().getEntries()[i] = d;
            }
            else
            {
                session.getCarDamageData().getEntries()[i] = this.skipCarDamage(r);
            }
        }
    }

    /**
     * Wire order: four tyre-wear floats, four tyre-damage and four brake-damage bytes, then 18
     * single bytes from front-left wing damage to engine seized.
     */
    private F123Message.CarDamageData readCarDamage(BufferReader r)
    {
        F123Message.CarDamageData d = new F123Message.CarDamageData();
        d
                .setTyresWear(r.readFloats(4))
                .setTyresDamage(r.readUnsignedBytes(4))
                .setBrakesDamage(r.readUnsignedBytes(4))
                .setFrontLeftWingDamage(r.readUnsignedByte())
                .setFrontRightWingDamage(r.readUnsignedByte())
                .setRearWingDamage(r.readUnsignedByte())
                .setFloorDamage(r.readUnsignedByte())
                .setDiffuserDamage(r.readUnsignedByte())
                .setSidepodDamage(r.readUnsignedByte())
                .setDrsFault(r.readUnsignedByte())
                .setErsFault(r.readUnsignedByte())
                .setGearboxDamage(r.readUnsignedByte())
                .setEngineDamage(r.readUnsignedByte())
                .setEngineMguhWear(r.readUnsignedByte())
                .setEngineEsWear(r.readUnsignedByte())
                .setEngineCeWear(r.readUnsignedByte())
                .setEngineIceWear(r.readUnsignedByte())
                .setEngineMgukWear(r.readUnsignedByte())
                .setEngineTcWear(r.readUnsignedByte())
                .setEngineBlown(r.readUnsignedByte())
                .setEngineSeized(r.readUnsignedByte());
        return d;
    }

    /**
     * Same 22-car pattern with 55-byte entries: 22 × 55 + 29 = 1239, the minimum checked in
     * parsePacket.
     */
    private void readCarStatuses(F123Message session, BufferReader r)
    {
        if (session.getCarStatusData() == null) session.setCarStatusData(new F123Message.PacketCarStatusData());
        if (session.getCarStatusData().getEntries() == null) session.getCarStatusData().setEntries(new F123Message.CarStatusData[22]);

        for (int i = 0; i < 22; i++)
        {
            if (i == session.getPacketBase().getPlayerCarIndex() || i == session.getPacketBase().getSecondaryPlayerCarIndex() || i == session.getSpectatorCarIndex())
            {
                session.getCarStatusData().getEntries()[i] = this.readCarStatusData(r);
            }
            else
            {
                session.getCarStatusData().getEntries()[i] = this.skipCarStatusData(r);
            }
        }
    }

    /**
     * Reads one 55-byte status entry. The tyre visual compound sits at offset 26 and the tyre age
     * at 27, the two bytes skipCarStatusData keeps.
     */
    private F123Message.CarStatusData readCarStatusData(BufferReader r)
    {
        F123Message.CarStatusData d = new F123Message.CarStatusData();
        d
                .setTractionControl(r.readUnsignedByte())
                .setAntiLockBrakes(r.readUnsignedByte())
                .setFuelMix(r.readUnsignedByte())
                .setFrontBrakeBias(r.readUnsignedByte())
                .setPitLimiterStatus(r.readUnsignedByte())
                .setFuelInTank(r.readFloat())
                .setFuelCapacity(r.readFloat())
                .setFuelRemainingLap(r.readFloat())
                .setMaxRpm(r.readUnsignedShort())
                .setIdleRpm(r.readUnsignedShort())
                .setMaxGears(r.readUnsignedByte())
                .setDrsAllowed(r.readUnsignedByte())
                .setDrsActivationDistance(r.readUnsignedShort())
                .setTyreCompound(r.readUnsignedByte())
                .setTyreVisualCompound(r.readUnsignedByte())
                .setTyresAgeLaps(r.readUnsignedByte())
                .setVehicleFiaFlags(r.readSignedByte())
                .setEnginePowerIce(r.readFloat())
                .setEnginePowerMguk(r.readFloat())
                .setErsStoreEnergy(r.readFloat())
                .setErsDeployMode(r.readUnsignedByte())
                .setErsHarvestedThisLapMguk(r.readFloat())
                .setErsHarvestedThisLapMguh(r.readFloat())
                .setErsDeployedThisLap(r.readFloat())
                .setNetworkPaused(r.readUnsignedByte());
        return d;
    }

    // Other cars only get their tyre compound and age.
    private F123Message.CarStatusData skipCarStatusData(BufferReader r)
    {
        // 26 skipped + 2 read + 27 skipped = 55, the same length readCarStatusData consumes, so
        // the next car starts aligned.
        F123Message.CarStatusData d = new F123Message.CarStatusData();
        r.skip(26);
        d
                .setTyreVisualCompound(r.readUnsignedByte())
                .setTyresAgeLaps(r.readUnsignedByte());
        r.skip(27);
        return d;
    }

    /**
     * 22 setup entries of 49 bytes: 1078 + 29 = 1107, the minimum checked in parsePacket.
     */
    private void readCarSetupList(F123Message session, BufferReader r)
    {
        if (session.getCarSetupData() == null) session.setCarSetupData(new F123Message.PacketCarSetupData());
        if (session.getCarSetupData().getEntries() == null) session.getCarSetupData().setEntries(new F123Message.CarSetupData[22]);

        for (int i = 0; i < 22; i++)
        {
            if (i == session.getPacketBase().getPlayerCarIndex() || i == session.getPacketBase().getSecondaryPlayerCarIndex() || i == session.getSpectatorCarIndex())
            {
                session.getCarSetupData().getEntries()[i] = this.readCarSetup(r);
            }
            else
            {
                session.getCarSetupData().getEntries()[i] = this.skipCarSetup(r);
            }
        }
    }

    private F123Message.CarSetupData readCarSetup(BufferReader r)
    {
        F123Message.CarSetupData cs = new F123Message.CarSetupData();
        cs
                .setFrontWing(r.readUnsignedByte())
                .setRearWing(r.readUnsignedByte())
                .setOnThrottle(r.readUnsignedByte())
                .setOffThrottle(r.readUnsignedByte())
                .setFrontCamber(r.readFloat())
                .setRearCamber(r.readFloat())
                .setFrontToe(r.readFloat())
                .setRearToe(r.readFloat())
                .setFrontSuspension(r.readUnsignedByte())
                .setRearSuspension(r.readUnsignedByte())
                .setFrontAntiRollBar(r.readUnsignedByte())
                .setRearAntiRollBar(r.readUnsignedByte())
                .setFrontSuspensionHeight(r.readUnsignedByte())
                .setRearSuspensionHeight(r.readUnsignedByte())
                .setBrakePressure(r.readUnsignedByte())
                .setBrakeBias(r.readUnsignedByte())
                .setRearLeftTyrePressure(r.readFloat())
                .setRearRightTyrePressure(r.readFloat())
                .setFrontLeftTyrePressure(r.readFloat())
                .setFrontRightTyrePressure(r.readFloat())
                .setBallast(r.readUnsignedByte())
                .setFuelLoad(r.readFloat());
        return cs;
    }

    /**
     * 49 bytes equals what readCarSetup reads: four bytes, four floats, eight bytes, four pressure
     * floats, a ballast byte and a fuel float. Other cars get a blank setup.
     */
    private F123Message.CarSetupData skipCarSetup(BufferReader r)
    {
        F123Message.CarSetupData d = new F123Message.CarSetupData();
        r.skip(49);
        return d;
    }

    /**
     * Keeps the previous packet's lap data as prevLapData and fills a new object, so two
     * consecutive lap packets can be compared. The body is 22 × 50 bytes plus two trailing car
     * indices, 1102 bytes, which with the header gives the 1131 minimum. Unlike the other car
     * lists, every car is read in full.
     */
    private void readLapDataList(F123Message session, BufferReader r)
    {
        if (session.getLapData() != null) session.setPrevLapData(session.getLapData());
        session.setLapData(new F123Message.PacketLapData());
        if (session.getLapData().getEntries() == null) session.getLapData().setEntries(new F123Message.LapData[22]);

        for (int i = 0; i < 22; i++)
        {
            F123Message.LapData d = this.readLapEntry(r);
            session.getLapData().getEntries()[i] = d;
        }

        session.getLapData().setTimeTrialPbCarIdx(r.readUnsignedByte());
        session.getLapData().setTimeTrialRivalCarIdx(r.readUnsignedByte());
    }

    /**
     * Reads one 50-byte lap entry: two 4-byte times, two 3-byte sectors, two 2-byte deltas, three
     * floats, 15 single bytes, two 2-byte pit timers and a final byte.
     */
    private F123Message.LapData readLapEntry(BufferReader r)
    {
        F123Message.LapData d = new F123Message.LapData();
        // Sector times use the same split as readLapHistory: the two-byte millisecond part is read
        // first, then the minute byte times 60000.
        d
                .setLastLapTime(r.readUInt32())
                .setCurrentLapTime(r.readUInt32())
                .setSector1TimeInMs(r.readUnsignedShort() + r.readUnsignedByte() * 60000)
                .setSector2TimeInMs(r.readUnsignedShort() + r.readUnsignedByte() * 60000)
                .setDeltaToCarInFrontInMs(r.readUnsignedShort())
                .setDeltaToRaceLeaderInMs(r.readUnsignedShort())
                .setLapDistance(r.readFloat())
                .setTotalDistance(r.readFloat())
                .setSafetyCarDelta(r.readFloat())
                .setCarPosition(r.readUnsignedByte())
                .setCurrentLapNum(r.readUnsignedByte())
                .setPitStatus(r.readUnsignedByte())
                .setNumPitStops(r.readUnsignedByte())
                .setSector(r.readUnsignedByte())
                .setCurrentLapInvalid(r.readUnsignedByte())
                .setPenalties(r.readUnsignedByte())
                .setTotalWarnings(r.readUnsignedByte())
                .setCornerCuttingWarnings(r.readUnsignedByte())
                .setNumUnservedDriveThroughPens(r.readUnsignedByte())
                .setNumUnservedStopGoPens(r.readUnsignedByte())
                .setGridPosition(r.readUnsignedByte())
                .setDriverStatus(r.readUnsignedByte())
                .setResultStatus(r.readUnsignedByte())
                .setPitLaneTimerActive(r.readUnsignedByte())
                .setPitLaneTimeInLaneInMs(r.readUnsignedShort())
                .setPitStopTimerInMs(r.readUnsignedShort())
                .setPitStopShouldServePen(r.readUnsignedByte());

        // count five seconds for each unserved penalty
        int serve = d.getNumUnservedDriveThroughPens();
        if (serve > 0)
        {
            // Example: 2 unserved drive-throughs give min 10. Penalties of 3 are below it and
            // become 13, while penalties of 12 stay 12.
            int min = serve * 5;
            if (d.getPenalties() < min) d.setPenalties(d.getPenalties() + min);
        }
        return d;
    }

    /**
     * numCars is stored unclamped and 22 entries of 45 bytes are always read: 1 + 990 + 29 = 1020,
     * the minimum checked in parsePacket.
     */
    private void readFinalClassifications(F123Message session, BufferReader r)
    {
        if (session.getFinalClassificationData() == null) session.setFinalClassificationData(new F123Message.PacketFinalClassificationData());
        if (session.getFinalClassificationData().getEntries() == null) session.getFinalClassificationData().setEntries(new F123Message.FinalClassificationData[22]);

        session.getFinalClassificationData().numCars = r.readUnsignedByte();

        for (int i = 0; i < 22; i++)
        {
            F123Message.FinalClassificationData f = this.readFinalClassification(r);
            session.getFinalClassificationData().getEntries()[i] = f;
        }
    }

    /**
     * Wire order: six single bytes, a 4-byte best lap, an 8-byte total race time, three single
     * bytes, then 8 actual and 8 visual stint compounds.
     */
    private F123Message.FinalClassificationData readFinalClassification(BufferReader r)
    {
        F123Message.FinalClassificationData f = new F123Message.FinalClassificationData();
        f
                .setPosition(r.readUnsignedByte())
                .setNumLaps(r.readUnsignedByte())
                .setGridPosition(r.readUnsignedByte())
                .setPoints(r.readUnsignedByte())
                .setNumPitStops(r.readUnsignedByte())
                .setResultStatus(r.readUnsignedByte())
                .setBestLapTime(r.readUInt32())
                .setTotalRaceTime(r.readDouble())
                .setPenaltiesTime(r.readUnsignedByte())
                .setNumPenalties(r.readUnsignedByte())
                .setNumTyreStints(r.readUnsignedByte())
                .setTyreStintsActual(r.readUnsignedBytes(8))
                .setTyreStintsVisual(r.readUnsignedBytes(8));
        // The 8 stint end-lap bytes complete the 45-byte entry.
        r.skip(8);
        return f;
    }

    /**
     * Reads 27 bytes from the reader's current position after checking that the length from
     * getLimit is at least 29. The packet format is always set to 2023 rather than read. When the
     * length is shorter, the header is left unchanged and nothing is consumed.
     */
    public void readHeader(BufferReader reader, F12020Message.PacketHeader packetBase)
    {
        int remain = reader.getLimit();
        if (remain < 29) return;
        
        packetBase.setPacketFormat(2023);
        packetBase.setGameYear(reader.readUnsignedByte());
        packetBase.setGameMajorVersion(reader.readUnsignedByte());
        packetBase.setGameMinorVersion(reader.readUnsignedByte());
        packetBase.setPacketVersion(reader.readUnsignedByte());
        packetBase.setPacketId(reader.readUnsignedByte());
        packetBase.setSessionUID(reader.readLong());
        packetBase.setSessionTime(reader.readFloat());
        packetBase.setFrameIdentifier(reader.readInt32());
        packetBase.setOverallFrameIdentifier(reader.readInt32());
        packetBase.setPlayerCarIndex(reader.readUnsignedByte());
        packetBase.setSecondaryPlayerCarIndex(reader.readUnsignedByte());
    }

    /**
     * Called after every parse, so the returned message always has these containers and 22-slot
     * arrays, even for packet types never received. Marshal zones, forecasts, histories and tyre
     * sets are filled with placeholder objects, while the other arrays keep null slots until their
     * packets arrive.
     */
    public void ensureAllArrays(F123Message session)
    {
        if (session.getMotionData() == null) session.setMotionData(new F123Message.PacketMotionData());
        if (session.getMotionData().getEntries() == null) session.getMotionData().setEntries(new F123Message.CarMotionData[22]);
        if (session.getSessionData() == null) session.setSessionData(new F123Message.PacketSessionData());
        this.ensureMarshalZones(session);
        this.ensureWeatherForecast(session);
        this.ensureSessionHistories(session);
        this.ensureTyreSets(session);
        if (session.getLapData() == null) session.setLapData(new F123Message.PacketLapData());
        if (session.getLapData().getEntries() == null) session.getLapData().setEntries(new F123Message.LapData[22]);
        if (session.getParticipantsData() == null) session.setParticipantsData(new F123Message.PacketParticipantsData());
        if (session.getParticipantsData().getEntries() == null) session.getParticipantsData().setEntries(new F123Message.ParticipantData[22]);
        if (session.getCarSetupData() == null) session.setCarSetupData(new F123Message.PacketCarSetupData());
        if (session.getCarSetupData().getEntries() == null) session.getCarSetupData().setEntries(new F123Message.CarSetupData[22]);
        if (session.getCarTelemetryData() == null) session.setCarTelemetryData(new F123Message.PacketCarTelemetryData());
        if (session.getCarTelemetryData().getEntries() == null) session.getCarTelemetryData().setEntries(new F123Message.CarTelemetryData[22]);
        if (session.getCarStatusData() == null) session.setCarStatusData(new F123Message.PacketCarStatusData());
        if (session.getCarStatusData().getEntries() == null) session.getCarStatusData().setEntries(new F123Message.CarStatusData[22]);
        if (session.getFinalClassificationData() == null) session.setFinalClassificationData(new F123Message.PacketFinalClassificationData());
        if (session.getFinalClassificationData().getEntries() == null) session.getFinalClassificationData().setEntries(new F123Message.FinalClassificationData[22]);
        if (session.getLobbyInfoData() == null) session.setLobbyInfoData(new F123Message.PacketLobbyInfoData());
        if (session.getLobbyInfoData().getEntries() == null) session.getLobbyInfoData().setEntries(new F123Message.LobbyInfoData[22]);
        if (session.getCarDamageData() == null) session.setCarDamageData(new F123Message.PacketCarDamageData());
        if (session.getCarDamageData().getEntries() == null) session.getCarDamageData().setEntries(new F123Message.CarDamageData[22]);
        if (session.getEventsFifo() == null) session.setEventsFifo(new LinkedBlockingDeque<>());
        if (session.getMotionEx() == null) session.setMotionEx(new F123Message.PacketMotionEx());
    }

    /**
     * Same 22-car pattern with 60-byte entries, followed by three trailing bytes: 22 × 60 + 3 + 29
     * = 1352, the minimum checked in parsePacket.
     */
    private void readCarTelemetryData(F123Message session, BufferReader r)
    {
        if (session.getCarTelemetryData() == null) session.setCarTelemetryData(new F123Message.PacketCarTelemetryData());
        if (session.getCarTelemetryData().getEntries() == null) session.getCarTelemetryData().setEntries(new F123Message.CarTelemetryData[22]);

        for (int i = 0; i < 22; i++)
        {
            if (i == session.getPacketBase().getPlayerCarIndex() || i == session.getPacketBase().getSecondaryPlayerCarIndex() || i == session.getSpectatorCarIndex())
            {
                session.getCarTelemetryData().getEntries()[i] = this.readCarTelemetryEntry(r);
            }
            else
            {
                session.getCarTelemetryData().getEntries()[i] = this.skipCarTelemetryEntry(r);
            }
        }

        session.getCarTelemetryData()
                .setMfdPanelIndex(r.readUnsignedByte())
                .setMfdPanelIndexSecondaryPlayer(r.readUnsignedByte())
                .setSuggestedGear(r.readSignedByte());
    }

    /**
     * Reads one 60-byte telemetry entry. Each four-element array is read with its own element
     * size: two bytes for brake temperatures, one for tyre temperatures and surface types, four
     * for pressures.
     */
    private F123Message.CarTelemetryData readCarTelemetryEntry(BufferReader r)
    {
        F123Message.CarTelemetryData td = new F123Message.CarTelemetryData();
        td
                .setSpeed(r.readUnsignedShort())
                .setThrottle(r.readFloat())
                .setSteer(r.readFloat())
                .setBrake(r.readFloat())
                .setClutch(r.readUnsignedByte())
                .setGear(r.readSignedByte())
                .setEngineRpm(r.readUnsignedShort())
                .setDrs(r.readUnsignedByte())
                .setRevLightsPercent(r.readUnsignedByte())
                .setRevLightsBitValue(r.readUnsignedShort())
                .setBrakesTemperature(r.readUnsignedShorts(4))
                .setTyresSurfaceTemperature(r.readUnsignedBytes(4))
                .setTyresInnerTemperature(r.readUnsignedBytes(4))
                .setEngineTemperature(r.readUnsignedShort())
                .setTyresPressure(r.readFloats(4))
                .setSurfaceType(r.readUnsignedBytes(4));
        return td;
    }

    // Other cars only get their speed.
    private F123Message.CarTelemetryData skipCarTelemetryEntry(BufferReader r)
    {
        // 2 + 58 = 60, the length of a full entry, so the next car starts aligned.
        F123Message.CarTelemetryData td = new F123Message.CarTelemetryData();
        td.setSpeed(r.readUnsignedShort());
        r.skip(58);
        return td;
    }

    /**
     * The spectated index is taken from session data only when spectating a network game;
     * otherwise it is 255, which no loop index 0..21 matches, so only the two player indices get
     * full reads.
     */
    private void updateActiveCar(F123Message session)
    {
        if (session.getSessionData() != null && session.getSessionData().isSpectating != 0 && session.getSessionData().networkGame != 0)
        {
            session.setSpectatorCarIndex(session.getSessionData().spectatorCarIndex);
        }
        else
        {
            session.setSpectatorCarIndex(255);
        }
    }

    /**
     * Uses the cached message, copies every header field from packetBase into it, refreshes the
     * spectated car index and dispatches on packet id. Too-short packets and unknown ids only
     * update the header. The result is the same object as the previous call's result. An
     * ArrayIndexOutOfBoundsException from a read returns null, but fields already written stay in
     * the cached message, because current is that object.
     */
    public F123Message parsePacket(BufferReader reader, String sourceIp, F12020Message.PacketHeader packetBase)
    {
        try
        {
            F123Message current = cachedSession != null ? cachedSession : new F123Message();

            current.setSourceIpAddress(sourceIp);
            if (current.getPacketBase() == null) current.setPacketBase(new F123Message.PacketHeader());

            current.getPacketBase().setPacketFormat(2023);
            current.getPacketBase().setGameYear(packetBase.getGameYear());
            current.getPacketBase().setGameMajorVersion(packetBase.getGameMajorVersion());
            current.getPacketBase().setGameMinorVersion(packetBase.getGameMinorVersion());
            current.getPacketBase().setPacketVersion(packetBase.getPacketVersion());
            current.getPacketBase().setPacketId(packetBase.getPacketId());
            current.getPacketBase().setSessionUid(packetBase.getSessionUID());
            current.getPacketBase().setSessionTime(packetBase.getSessionTime());
            current.getPacketBase().setFrameIdentifier(packetBase.getFrameIdentifier());
            current.getPacketBase().setOverallFrameIdentifier(packetBase.getOverallFrameIdentifier());
            current.getPacketBase().setPlayerCarIndex(packetBase.getPlayerCarIndex());
            current.getPacketBase().setSecondaryPlayerCarIndex(packetBase.getSecondaryPlayerCarIndex());
            // Runs before the dispatch, so readers use the spectated index from the last session
            // packet received.
            this.updateActiveCar(current);
            // Cleared on every packet, so only an event packet carrying start lights or lights out
            // sets it for this message.
            current.setGotStartLightsInfoThisMessage(false);

            // Each case compares the packet length with the size its reader consumes, as derived
            // at each reader; a shorter packet skips the reader and leaves earlier data untouched.
            switch (current.getPacketBase().getPacketId())
            {
                case 6:
                    if (reader.getLimit() >= 1352) readCarTelemetryData(current, reader);
                    break;
                case 2:
                    if (reader.getLimit() >= 1131) readLapDataList(current, reader);
                    break;
                case 3:
                    if (reader.getLimit() >= 33) readEventPacket(current, reader);
                    break;
                case 4:
                    if (reader.getLimit() >= 1306) readParticipantsData(current, reader);
                    break;
                case 1:
                    if (reader.getLimit() >= 644)
                    {
                        readSessionData(current, reader);
                        // Repeated after a session packet, so new spectating and network flags
                        // take effect at once rather than on the next packet.
                        this.updateActiveCar(current);
                        // Outside network games the lobby player count is forced to 0, though the
                        // lobby entries themselves are kept.
                        if (current.getSessionData().networkGame != 1 && current.getLobbyInfoData() != null) current.getLobbyInfoData().numPlayers = 0;
                    }
                    break;
                case 0:
                    if (reader.getLimit() >= 1349) readMotion(current, reader);
                    break;
                case 9:
                    if (reader.getLimit() >= 1218) readLobbyInfo(current, reader);
                    break;
                case 10:
                    if (reader.getLimit() >= 953) readCarDamageList(current, reader);
                    break;
                case 5:
                    if (reader.getLimit() >= 1107) readCarSetupList(current, reader);
                    break;
                case 13:
                    // 217 = 29 + the 188 bytes readMotionEx consumes.
                    if (reader.getLimit() >= 217) readMotionEx(current, reader);
                    break;
                case 7:
                    if (reader.getLimit() >= 1239) readCarStatuses(current, reader);
                    break;
                case 8:
                    if (reader.getLimit() >= 1020) readFinalClassifications(current, reader);
                    break;
                case 11:
                    if (reader.getLimit() >= 1460) readSessionHistory(current, reader);
                    break;
                default:
                    break;
            }

            this.ensureAllArrays(current);
            // Keeps the instance field pointing at the object just returned, so the next call
            // continues from it.
            cachedSession = current;
            return current;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            return null;
        }
    }

    /**
     * Accepts only buffers of at least 4 bytes whose byte at index 3 is 3; byte order does not
     * matter for a single byte.
     */
    public static boolean isValidPacket(byte[] data)
    {
        if (data != null && data.length >= 4)
        {
            ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            int format = ByteBufferUtils.readUnsignedByte(bb, 3);
            return format == 3;
        }
        return false;
    }

    /**
     * True only when the header's major version field is 3; a null message or null header gives
     * false.
     */
    public static boolean isRaceSession(F123Message session)
    {
        if (session != null && session.getPacketBase() != null)
        {
            return session.getPacketBase().getGameMajorVersion() == 3;
        }
        return false;
    }
}
