/*
 * Decodes binary telemetry packets of the 2022 format into one F12022Message that builds up across
 * calls, since each packet type updates only its own section. parseHeader fills a header from the
 * start of the buffer. parsePacket copies that header into the shared message, picks a section
 * parser by packet id after checking a minimum length, and ends with ensureAllSections so every
 * section and array exists. Motion, damage, setup, status and telemetry give full records only to
 * the player, secondary player and spectated car; other cars get a few fields while the rest is
 * skipped by fixed byte counts, so each skip must match its full parser's length. Session-history
 * and event parsing also keep session-wide bests and a pruned event queue in the message.
 */
package f1.telemetry;

import app.bytes.BufferReader;
import app.util.GeometryUtils;
import app.util.DriverNamesGame71;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

public class F12022PacketDecoder {

    /**
     * The message returned by every successful parsePacket. Sections from other packet types
     * persist between calls because each packet overwrites only its own section. parsePacket
     * assigns the message back here only when parsing ends without an index exception.
     */
    private F12022Message state = new F12022Message();

    /**
     * The lobby body is one count byte plus 22 records of 53 bytes (1+1+1+48+1+1), 1167 bytes in
     * all; adding 24 gives the 1191 minimum checked in parsePacket.
     */
    private void parseLobbyInfo(F12022Message packet, BufferReader reader) {
        if (packet.getLobbyInfoData() == null) {
            packet.setLobbyInfoData(new F12022Message.PacketLobbyInfoData());
        }
        if (packet.getLobbyInfoData().getEntries() == null) {
            packet.getLobbyInfoData().setEntries(new F12022Message.LobbyInfoData[22]);
        }
        // The count is clamped to 0..22, so a raw 30 becomes 22. It does not bound the loop below:
        // all 22 records are always read so the reader stays aligned with the fixed layout.
        packet.getLobbyInfoData().numPlayers = GeometryUtils.clampInt(reader.readUnsignedByte(), 0, 22);

        for (int i = 0; i < 22; i++) {
            F12022Message.LobbyInfoData car = parseLobbyPlayer(reader);
            packet.getLobbyInfoData().getEntries()[i] = car;
        }
    }

    /**
     * Reads one 53-byte lobby record in wire order; each read advances the reader, so the order of
     * these calls is the layout.
     */
    private F12022Message.LobbyInfoData parseLobbyPlayer(BufferReader reader) {
        F12022Message.LobbyInfoData data = new F12022Message.LobbyInfoData();

        // Order: aiControlled, teamId, nationality, name(48), carNumber, readyStatus
        data.setAiControlled(reader.readUnsignedByte());
        data.setTeamId(reader.readUnsignedByte());
        data.setNationality(reader.readUnsignedByte());
        data.setName(reader.readString(48));
        data.setCarNumber(reader.readUnsignedByte());
        data.setReadyStatus(reader.readUnsignedByte());

        // Blank or placeholder names are cleared and marked invalid
        if (data.name == null) {
            data.name = "";
            data.setHasName(false);
        } else {
            String name = data.name.trim();
            if (name.isEmpty() || DriverNamesGame71.isPlaceholderName(data.name)) {
                data.name = "";
                data.setHasName(false);
            } else {
                data.setHasName(true);
            }
        }

        return data;
    }

    /**
     * Parse a single MarshalZone (5 bytes) from the reader:
     *   float zoneStart + signed byte zoneFlag
     */
    private F12022Message.MarshalZone parseMarshalZone(BufferReader reader) {
        F12022Message.MarshalZone zone = new F12022Message.MarshalZone();
        zone.setZoneStart(reader.readFloat());
        zone.setZoneFlag(reader.readSignedByte());
        return zone;
    }

    /**
     * The motion body is 22 car records of 60 bytes, then five four-float arrays and nine floats:
     * 1320 + 80 + 36 = 1436 bytes, which is the 1460 minimum less 24.
     */
    private void parseMotion(F12022Message msg, BufferReader reader) {
        if (msg.getMotionData() == null) {
            msg.setMotionData(new F12022Message.PacketMotionData());
        }
        if (msg.getMotionData().getCarMotionData() == null) {
            msg.getMotionData().setCarMotionData(new F12022Message.CarMotionData[22]);
        }
        
        for (int i = 0; i < 22; i++) {
            // Only the player, secondary player and spectated car get full records. Any index
            // outside 0..21, such as the 255 no-spectator value, matches no car, so other cars get
            // position only. Both paths consume 60 bytes.
            if (i == msg.getPacketBase().getPlayerCarIndex() || 
                i == msg.getPacketBase().getSecondaryPlayerCarIndex() || 
                i == msg.getSpectatorCarIndex()) {
                msg.getMotionData().getCarMotionData()[i] = parseCarMotion(reader);
            } else {
                msg.getMotionData().carMotionData[i] = parseCarPosition(reader);
            }
        }
        
        // The arrays and floats after the car table are single values rather than per-car values,
        // read once after all 22 records.
        msg.getMotionData().setSuspensionPosition(reader.readFloats(4));
        msg.getMotionData().setSuspensionVelocity(reader.readFloats(4));
        msg.getMotionData().setSuspensionAcceleration(reader.readFloats(4));
        msg.getMotionData().setWheelSpeed(reader.readFloats(4));
        msg.getMotionData().setWheelSlip(reader.readFloats(4));
        msg.getMotionData().setLocalVelocityX(reader.readFloat());
        msg.getMotionData().setLocalVelocityY(reader.readFloat());
        msg.getMotionData().setLocalVelocityZ(reader.readFloat());
        msg.getMotionData().setAngularVelocityX(reader.readFloat());
        msg.getMotionData().setAngularVelocityY(reader.readFloat());
        msg.getMotionData().setAngularVelocityZ(reader.readFloat());
        msg.getMotionData().setAngularAccelerationX(reader.readFloat());
        msg.getMotionData().setAngularAccelerationY(reader.readFloat());
        msg.getMotionData().setAngularAccelerationZ(reader.readFloat());
        
        // Front wheels angle is not read from the packet
        msg.getMotionData().setFrontWheelsAngle(0.0F);
    }

    /**
     * Each one-car event needs 29 bytes: the 28 that parsePacket requires before dispatching an
     * event (24 plus the four-character code) and one car index byte. Returning null means nothing
     * is queued.
     */
    private F12022Event parseDriveThroughEvent(F12022Message msg, BufferReader reader) {
        if (reader.getLimit() < 29) {
            return null;
        }
        F12022Message.DriveThroughPenaltyEvent parsed = new F12022Message.DriveThroughPenaltyEvent(msg);
        parsed.setCarIndex(reader.readUnsignedByte());
        return parsed;
    }

    /**
     * 33 = 28 + one car index byte + a four-byte lap time.
     */
    private F12022Event parseFastestLapEvent(F12022Message msg, BufferReader reader) {
        if (reader.getLimit() < 33) {
            return null;
        }
        F12022Message.FastestLapEvent parsed = new F12022Message.FastestLapEvent(msg);
        parsed.setCarIndex(reader.readUnsignedByte());
        parsed.setLapTime(reader.readFloat());
        return parsed;
    }

    /**
     * Returns a plain ValueHolder rather than an event, so parseEventCode copies the light count
     * into message fields and queues nothing.
     */
    private F12022Message.ValueHolder parseStartLightsEvent(F12022Message msg, BufferReader reader) {
        if (reader.getLimit() < 29) {
            return null;
        }
        F12022Message.ValueHolder parsed = new F12022Message.ValueHolder();
        parsed.setValue(reader.readUnsignedByte());
        return parsed;
    }

    /**
     * 35 = 28 + seven one-byte fields, read in this fixed order.
     */
    private F12022Event parsePenaltyEvent(F12022Message msg, BufferReader reader) {
        if (reader.getLimit() < 35) {
            return null;
        }
        F12022Message.PenaltyEvent parsed = new F12022Message.PenaltyEvent(msg);
        parsed.setPenaltyType(reader.readUnsignedByte());
        parsed.setInfringementType(reader.readUnsignedByte());
        parsed.setCarIndex(reader.readUnsignedByte());
        parsed.setSecondCarIndex(reader.readUnsignedByte());
        parsed.setPenaltyTime(reader.readUnsignedByte());
        parsed.setLapNumber(reader.readUnsignedByte());
        parsed.setPlacesGained(reader.readUnsignedByte());
        return parsed;
    }

    /**
     * Race winner, retirement, stop-go, team-mate-in-pits and drive-through events all share this
     * 29-byte shape with a single car index.
     */
    private F12022Event parseRaceWinnerEvent(F12022Message msg, BufferReader reader) {
        if (reader.getLimit() < 29) {
            return null;
        }
        F12022Message.RaceWinnerEvent parsed = new F12022Message.RaceWinnerEvent(msg);
        parsed.setCarIndex(reader.readUnsignedByte());
        return parsed;
    }

    private F12022Event parseRetirementEvent(F12022Message msg, BufferReader reader) {
        if (reader.getLimit() < 29) {
            return null;
        }
        F12022Message.RetirementEvent parsed = new F12022Message.RetirementEvent(msg);
        parsed.setCarIndex(reader.readUnsignedByte());
        return parsed;
    }

    private F12022Event parseStopGoEvent(F12022Message msg, BufferReader reader) {
        if (reader.getLimit() < 29) {
            return null;
        }
        F12022Message.StopGoPenaltyEvent parsed = new F12022Message.StopGoPenaltyEvent(msg);
        parsed.setCarIndex(reader.readUnsignedByte());
        return parsed;
    }

    private F12022Event parseTeamMateInPitsEvent(F12022Message msg, BufferReader reader) {
        if (reader.getLimit() < 29) {
            return null;
        }
        F12022Message.TeamMatePitEvent parsed = new F12022Message.TeamMatePitEvent(msg);
        parsed.setCarIndex(reader.readUnsignedByte());
        return parsed;
    }

    /**
     * A 56-byte record: seven single bytes, a 48-byte name and one byte. 22 records plus the count
     * byte make 1233 bytes, which is the 1257 minimum less 24.
     */
    private F12022Message.ParticipantData parseParticipant(BufferReader reader) {
        F12022Message.ParticipantData entry = new F12022Message.ParticipantData();
        
        entry.setAiControlled(reader.readUnsignedByte())
             .setDriverId(reader.readUnsignedByte())
             .setNetworkId(reader.readUnsignedByte())
             .setTeamId(reader.readUnsignedByte())
             .setMyTeam(reader.readUnsignedByte())
             .setRaceNumber(reader.readUnsignedByte())
             .setNationality(reader.readUnsignedByte())
             .setName(reader.readString(48))
             .setYourTelemetry(reader.readUnsignedByte());
        
        // Blank or placeholder names are cleared and marked invalid
        if (entry.name == null) {
            entry.name = "";
            entry.setHasName(false);
        } else {
            String name = entry.name.trim();
            if (name.isEmpty() || DriverNamesGame71.isPlaceholderName(entry.name)) {
                entry.name = "";
                entry.setHasName(false);
            } else {
                entry.setHasName(true);
            }
        }
        
        return entry;
    }

    private void parseParticipants(F12022Message packet, BufferReader reader) {
        if (packet.getParticipantsData() == null) {
            packet.setParticipantsData(new F12022Message.PacketParticipantsData());
        }
        if (packet.getParticipantsData().getEntries() == null) {
            packet.getParticipantsData().setEntries(new F12022Message.ParticipantData[22]);
        }

        // numActiveCars is stored without clamping and does not bound the loop; all 22 records are
        // always read.
        packet.getParticipantsData().numActiveCars = reader.readUnsignedByte();

        for (int i = 0; i < 22; i++) {
            packet.getParticipantsData().getEntries()[i] = parseParticipant(reader);
        }
    }

    /**
     * Maps a signed 16-bit value onto roughly -1..1 by dividing by 32767. For example, 32767 gives
     * 1.0, 16384 gives about 0.50002, and -32768 gives about -1.00003.
     */
    private float parseNormalizedFloat(BufferReader reader) {
        return reader.readSignedShort() / 32767f;
    }

    /**
     * Allocates the 21 zone slots with defaults only when the array is missing. An existing array
     * is kept, so zones from earlier session packets stay until they are overwritten.
     */
    private void ensureMarshalZones(F12022Message packet) {
        if (packet.getSessionData() == null) {
            packet.setSessionData(new F12022Message.PacketSessionData());
        }
        if (packet.getSessionData().getMarshalZones() == null) {
            packet.getSessionData().setMarshalZones(new F12022Message.MarshalZone[21]);
            for (int i = 0; i < 21; i++) {
                packet.getSessionData().getMarshalZones()[i] = newMarshalZone();
            }
        }
    }

    /**
     * On first use, builds 22 car histories, each with 100 lap slots and 8 stint slots of zeroed
     * defaults. parseSessionHistory writes into these inner arrays without null checks, so they
     * must exist before it runs.
     */
    private void ensureSessionHistories(F12022Message packet) {
        if (packet.getPlayersSessionHistoryData() == null) {
            packet.setPlayersSessionHistoryData(new F12022Message.PlayersSessionHistoryData());
        }
        if (packet.getPlayersSessionHistoryData().getPlayersSessionHistoryData() == null) {
            F12022Message.PacketSessionHistoryData[] sessionHistories = new F12022Message.PacketSessionHistoryData[22];
            for (int car = 0; car < 22; car++) {
                sessionHistories[car] = new F12022Message.PacketSessionHistoryData();
                sessionHistories[car].setLapHistoryData(new F12022Message.LapHistoryData[100]);
                for (int lap = 0; lap < 100; lap++) {
                    sessionHistories[car].lapHistoryData[lap] = newLapHistory();
                }

                sessionHistories[car].setTyreStintsHistoryData(new F12022Message.TyreStintsHistoryData[8]);
                for (int stint = 0; stint < 8; stint++) {
                    sessionHistories[car].tyreStintsHistoryData[stint] = newTyreStint();
                }
            }
            packet.getPlayersSessionHistoryData().setPlayersSessionHistoryData(sessionHistories);
        }
    }

    /**
     * Creates the 56 forecast slots with default samples, only when the array is missing.
     */
    private void ensureWeatherForecast(F12022Message packet) {
        if (packet.getSessionData() == null) {
            packet.setSessionData(new F12022Message.PacketSessionData());
        }
        if (packet.getSessionData().getWeatherForecastSamples() == null) {
            packet.getSessionData().setWeatherForecastSamples(new F12022Message.WeatherForecastSample[56]);
            for (int i = 0; i < 56; i++) {
                packet.getSessionData().getWeatherForecastSamples()[i] = newWeatherForecastSample();
            }
        }
    }

    /**
     * Reads the 608-byte session body in wire order: 19 leading bytes, 21 five-byte marshal zones,
     * 3 bytes, 56 eight-byte forecast samples, then 33 trailing bytes. 608 + 24 is the 632 minimum
     * checked by parsePacket.
     */
    private void parseSessionData(F12022Message packet, BufferReader reader) {
        ensureMarshalZones(packet);
        ensureWeatherForecast(packet);

        packet.getSessionData().setWeather(reader.readUnsignedByte());
        packet.getSessionData().setTrackTemperature(reader.readSignedByte());
        packet.getSessionData().setAirTemperature(reader.readSignedByte());
        packet.getSessionData().setTotalLaps(reader.readUnsignedByte());
        packet.getSessionData().setTrackLength(reader.readUnsignedShort());
        packet.getSessionData().setSessionType(reader.readUnsignedByte());
        packet.getSessionData().setTrackId(reader.readSignedByte());
        packet.getSessionData().setFormula(reader.readUnsignedByte());
        packet.getSessionData().setSessionTimeLeft(reader.readUnsignedShort());
        packet.getSessionData().setSessionDuration(reader.readUnsignedShort());
        packet.getSessionData().setPitSpeedLimit(reader.readUnsignedByte());
        packet.getSessionData().setGamePaused(reader.readUnsignedByte());
        packet.getSessionData().setIsSpectating(reader.readUnsignedByte());
        packet.getSessionData().setSpectatorCarIndex(reader.readUnsignedByte());
        packet.getSessionData().setSliProNativeSupport(reader.readUnsignedByte());
        int numMarshalZones = reader.readUnsignedByte();
        // A formula value of 7 is stored as 2; every other value is kept as read. This does not
        // touch numMarshalZones, which was already read.
        if (packet.getSessionData().getFormula() == 7) {
            packet.getSessionData().setFormula(2);
        }
        // Clamped to 0..21 so it never indexes past the array; a raw 255 becomes 21.
        numMarshalZones = Math.min(21, Math.max(0, numMarshalZones));
        packet.getSessionData().setNumMarshalZones(numMarshalZones);
        // The loop always consumes 21 × 5 bytes. Zones at or above the count are skipped and reset
        // to the newMarshalZone default. With a count of 18, zones 0..17 are parsed and 18..20
        // skip 5 bytes each.
        for (int i = 0; i < 21; i++) {
            if (i < numMarshalZones) {
                packet.getSessionData().getMarshalZones()[i] = parseMarshalZone(reader);
            } else {
                reader.skip(5);
                packet.getSessionData().getMarshalZones()[i] = newMarshalZone();
            }
        }

        packet.getSessionData().setSafetyCarStatus(reader.readUnsignedByte());
        packet.getSessionData().setNetworkGame(reader.readUnsignedByte());
        int numWeatherForecastSamples = reader.readUnsignedByte();
        // Same clamp-and-skip pattern as the zones: all 56 samples of 8 bytes are consumed. A
        // count of 10 parses samples 0..9 and resets 10..55.
        numWeatherForecastSamples = Math.min(56, Math.max(0, numWeatherForecastSamples));
        packet.getSessionData().setNumWeatherForecastSamples(numWeatherForecastSamples);
        for (int i = 0; i < 56; i++) {
            if (i < numWeatherForecastSamples) {
                packet.getSessionData().getWeatherForecastSamples()[i] = parseWeatherForecastSample(reader);
            } else {
                reader.skip(8);
                packet.getSessionData().getWeatherForecastSamples()[i] = newWeatherForecastSample();
            }
        }

        // Counts parsed session packets. It increments even when the sample count is zero.
        packet.setUpdateCountWeatherForecast(packet.getUpdateCountWeatherForecast() + 1);

        packet.getSessionData().setForecastAccuracy(reader.readUnsignedByte());
        packet.getSessionData().setAiDifficulty(reader.readUnsignedByte());
        packet.getSessionData().setSeasonLinkIdentifier(reader.readInt32());
        packet.getSessionData().setWeekendLinkIdentifier(reader.readInt32());
        packet.getSessionData().setSessionLinkIdentifier(reader.readInt32());
        packet.getSessionData().setPitStopWindowIdealLap(reader.readUnsignedByte());
        packet.getSessionData().setPitStopWindowLatestLap(reader.readUnsignedByte());
        packet.getSessionData().setPitStopRejoinPosition(reader.readUnsignedByte());
        packet.getSessionData().setSteeringAssist(reader.readUnsignedByte());
        packet.getSessionData().setBrakingAssist(reader.readUnsignedByte());
        packet.getSessionData().setGearboxAssist(reader.readUnsignedByte());
        packet.getSessionData().setPitAssist(reader.readUnsignedByte());
        packet.getSessionData().setPitReleaseAssist(reader.readUnsignedByte());
        packet.getSessionData().setErsAssist(reader.readUnsignedByte());
        packet.getSessionData().setDrsAssist(reader.readUnsignedByte());
        packet.getSessionData().setDynamicRacingLine(reader.readUnsignedByte());
        packet.getSessionData().setDynamicRacingLineType(reader.readUnsignedByte());
        packet.getSessionData().setGameMode(reader.readUnsignedByte());
        packet.getSessionData().setRuleSet(reader.readUnsignedByte());
        packet.getSessionData().setTimeOfDay(reader.readInt32());
        packet.getSessionData().setSessionLength(reader.readUnsignedByte());
    }

    /**
     * Each history packet carries one car, stored into that car's slot. The method then recomputes
     * session-wide bests over every slot filled so far, so the result depends on history packets
     * from earlier calls.
     */
    private void parseSessionHistory(F12022Message msg, BufferReader reader) {
        ensureSessionHistories(msg);

        // carIndex is read first because it selects the slot the rest of the body fills.
        int carIndex = reader.readUnsignedByte();
        // 255 is the no-spectator value from updateSpectatorCarIndex, so it never matches a car index.
        boolean isPlayerOrSpectated = carIndex == msg.getPacketBase().getPlayerCarIndex()
            || carIndex == msg.getPacketBase().getSecondaryPlayerCarIndex()
            || (carIndex == msg.getSpectatorCarIndex() && msg.getSpectatorCarIndex() != 255);

        // Checked after the first read, so an out-of-range index leaves the reader just past that
        // byte and changes nothing else.
        if (carIndex < 0 || carIndex >= 22) {
            return;
        }

        F12022Message.PacketSessionHistoryData data = msg.getPlayersSessionHistoryData().playersSessionHistoryData[carIndex];
        if (data == null) {
            return;
        }

        // numLaps is clamped to 0..100, the number of lap slots. numTyreStints is stored raw here
        // and clamped to 8 only when the stints are read.
        int numLaps = GeometryUtils.clampInt(reader.readUnsignedByte(), 0, 100);
        data.setCarIdx(carIndex)
            .setNumLaps(numLaps)
            .setBestLapTimeLapNum(reader.readUnsignedByte())
            .setBestSector1LapNum(reader.readUnsignedByte())
            .setBestSector2LapNum(reader.readUnsignedByte())
            .setBestSector3LapNum(reader.readUnsignedByte())
            .setNumTyreStints(reader.readUnsignedByte());

        // hasAnyData marks the slot for the session-wide pass below; slots never filled keep it
        // false and are ignored.
        data.hasAnyData = true;
        msg.setUpdateCountPlayerSessionHistory(msg.getUpdateCountPlayerSessionHistory() + 1);

        // The highest of the four best lap numbers tells the loop when a non-focus car needs no
        // more lap entries.
        int maxBestLapNum = GeometryUtils.maxOfInts(
            data.bestLapTimeLapNum,
            data.bestSector1LapNum,
            data.bestSector2LapNum,
            data.bestSector3LapNum);

        boolean hasFastestLap = false;
        int bestSector1Time = 0;
        int bestSector2Time = 0;
        int bestSector3Time = 0;

        // Focus cars get every lap up to numLaps parsed. Other cars get only laps holding the best
        // lap or a best sector; the other laps are skipped 11 bytes at a time until the last best
        // lap is passed. Example: numLaps 12, best lap 7, sector bests 3, 7 and 9. Laps 1-2 are
        // skipped, 3 is parsed, 4-6 skipped, 7 parsed, 8 skipped, 9 parsed, and at lap 10 the loop
        // seeks and stops.
        int lap = 0;
        // If all 100 laps are consumed, the loop ends without a seek, and the reader is already
        // past the whole lap table.
        while (lap < 100) {
            lap++;
            if (lap > numLaps) {
                // 1131 equals 24 + 7 + 100 × 11, the 1155 minimum less the 24 bytes of 8
                // three-byte stints. The stint reads below therefore start after the full lap
                // table however many laps were read.
                reader.seek(1131);
                break;
            }

            boolean isBestOverall = lap == data.bestLapTimeLapNum;
            boolean isBestSector1 = lap == data.bestSector1LapNum;
            boolean isBestSector2 = lap == data.bestSector2LapNum;
            boolean isBestSector3 = lap == data.bestSector3LapNum;

            // slow is true when this lap holds the best lap or any best sector.
            boolean slow = isBestOverall || isBestSector1 || isBestSector2 || isBestSector3;
            if (isPlayerOrSpectated || slow) {
                // A lap that is not parsed keeps what its slot held before: zeros from
                // newLapHistory at first, or values from an earlier packet.
                data.lapHistoryData[lap - 1] = parseLapHistory(reader);

                if (slow) {
                    if (isBestOverall) {
                        F12022Message.LapHistoryData lapDetails = data.lapHistoryData[lap - 1];
                        long best = lapDetails.lapTimeInMS;
                        int bestSector1 = lapDetails.sector1TimeInMS;
                        int bestSector2 = lapDetails.sector2TimeInMS;
                        int bestSector3 = lapDetails.sector3TimeInMS;
                        // Best-lap times count only when the lap time and all three sector times
                        // are positive. Otherwise hasFastestLap stays false and the best-lap
                        // fields are zeroed after the loop.
                        if (best > 0 && bestSector1 > 0 && bestSector2 > 0 && bestSector3 > 0) {
                            data.bestLapTime = best;
                            data.bestLapSector1Time = bestSector1;
                            data.bestLapSector2Time = bestSector2;
                            data.bestLapSector3Time = bestSector3;
                            hasFastestLap = true;
                        }
                    }

                    // Each best sector comes from the lap its own best number points to, which can
                    // differ from the best lap, and only when it is positive.
                    if (isBestSector1) {
                        int sector1Time = data.lapHistoryData[lap - 1].sector1TimeInMS;
                        if (sector1Time > 0) {
                            bestSector1Time = sector1Time;
                        }
                    }
                    if (isBestSector2) {
                        int sector2Time = data.lapHistoryData[lap - 1].sector2TimeInMS;
                        if (sector2Time > 0) {
                            bestSector2Time = sector2Time;
                        }
                    }
                    if (isBestSector3) {
                        int sector3Time = data.lapHistoryData[lap - 1].sector3TimeInMS;
                        if (sector3Time > 0) {
                            bestSector3Time = sector3Time;
                        }
                    }
                }
            } else {
                // maxBestLapNum > lap means a best lap still lies ahead, so this 11-byte entry is
                // skipped; once none lies ahead, the rest of the table is jumped over.
                if (maxBestLapNum > lap) {
                    reader.skip(11);  // LapHistoryData size: 4 + 2 + 2 + 2 + 1 = 11
                } else {
                    reader.seek(1131);
                    break;
                }
            }
        }

        data.hasBestTimeData = hasFastestLap;
        if (!hasFastestLap) {
            data.bestLapSector3Time = 0;
            data.bestLapSector2Time = 0;
            data.bestLapSector1Time = 0;
            data.bestLapTime = 0;
        }

        data.bestSector1Time = bestSector1Time;
        data.bestSector2Time = bestSector2Time;
        data.bestSector3Time = bestSector3Time;
        // isComplete records whether every lap up to numLaps was parsed for this car, which holds
        // only for focus cars.
        data.isComplete = isPlayerOrSpectated;

        // Session bests are the fastest best lap among cars with hasBestTimeData, with that car's
        // three sector times, plus the smallest positive best of each sector across all cars.
        // Example: car A has best 90000 and car B has best 89500 with sectors 29000/30500/30000,
        // so the session best is 89500 with those sectors. If A's own best sector 2 is 29800 and
        // B's is 30100, the sector-2 session best is 29800, but the best-lap sectors stay B's.
        long overallFastLap = 0;
        int sector1Best = 0;
        int sector2Best = 0;
        int sector3Best = 0;
        int sector1FastLap = 0;
        int sector2FastLap = 0;
        int sector3FastLap = 0;
        for (int car = 0; car < 22; car++) {
            F12022Message.PacketSessionHistoryData history = msg.getPlayersSessionHistoryData().playersSessionHistoryData[car];
            if (history != null && history.hasAnyData) {
                if (history.hasBestTimeData) {
                    // overallFastLap <= 0 takes the first candidate; later ones replace it only
                    // when strictly faster, so a tie keeps the lower car index.
                    if (overallFastLap <= 0 || history.bestLapTime < overallFastLap) {
                        overallFastLap = history.bestLapTime;
                        sector1FastLap = history.bestLapSector1Time;
                        sector2FastLap = history.bestLapSector2Time;
                        sector3FastLap = history.bestLapSector3Time;
                    }
                }
                if (history.bestSector1Time > 0 && (sector1Best <= 0 || history.bestSector1Time < sector1Best)) {
                    sector1Best = history.bestSector1Time;
                }
                if (history.bestSector2Time > 0 && (sector2Best <= 0 || history.bestSector2Time < sector2Best)) {
                    sector2Best = history.bestSector2Time;
                }
                if (history.bestSector3Time > 0 && (sector3Best <= 0 || history.bestSector3Time < sector3Best)) {
                    sector3Best = history.bestSector3Time;
                }
            }
        }

        msg.getPlayersSessionHistoryData().setSessionBestLapTime(overallFastLap)
            .setSessionBestLapSector1Time(sector1FastLap)
            .setSessionBestLapSector2Time(sector2FastLap)
            .setSessionBestLapSector3Time(sector3FastLap)
            .setSessionBestSector1Time(sector1Best)
            .setSessionBestSector2Time(sector2Best)
            .setSessionBestSector3Time(sector3Best);

        // Stints are read from where the seek left the reader, at most 8 × 3 = 24 bytes, within
        // the 1155 minimum. Only the first numTyreStints slots (clamped to 0..8) are replaced; the
        // rest keep earlier values.
        int numTyreStints = GeometryUtils.clampInt(data.numTyreStints, 0, 8);
        for (int stint = 0; stint < 8; stint++) {
            if (stint < numTyreStints) {
                data.tyreStintsHistoryData[stint] = parseTyreStintHistory(reader);
            }
        }

        // Set last, and only for an index that passed the range check.
        msg.getPlayersSessionHistoryData().lastReceivedCarIdx = carIndex;
    }

    /**
     * The spectated car counts as a focus car only when the latest session data shows spectating
     * in a network game. Otherwise 255 is stored, which matches no index 0..21 in the focus-car
     * tests.
     */
    private void updateSpectatorCarIndex(F12022Message packet) {
        if (packet.getSessionData() != null && packet.getSessionData().isSpectating != 0 && packet.getSessionData().networkGame != 0) {
            packet.setSpectatorCarIndex(packet.getSessionData().spectatorCarIndex);
        } else {
            packet.setSpectatorCarIndex(255);
        }
    }

    /**
     * Three bytes per stint, matching the 24-byte stint block that follows the lap table.
     */
    private F12022Message.TyreStintsHistoryData parseTyreStintHistory(BufferReader reader) {
        F12022Message.TyreStintsHistoryData history = new F12022Message.TyreStintsHistoryData();
        history.setEndLap(reader.readUnsignedByte())
               .setTyreActualCompound(reader.readUnsignedByte())
               .setTyreVisualCompound(reader.readUnsignedByte());
        return history;
    }

    /**
     * Eight bytes per sample, matching skip(8) in parseSessionData; the temperatures and their
     * changes are signed bytes.
     */
    private F12022Message.WeatherForecastSample parseWeatherForecastSample(BufferReader reader) {
        F12022Message.WeatherForecastSample setInfo = new F12022Message.WeatherForecastSample();
        setInfo.setSessionType(reader.readUnsignedByte())
               .setTimeOffset(reader.readUnsignedByte())
               .setWeather(reader.readUnsignedByte())
               .setTrackTemperature(reader.readSignedByte())
               .setTrackTemperatureChange(reader.readSignedByte())
               .setAirTemperature(reader.readSignedByte())
               .setAirTemperatureChange(reader.readSignedByte())
               .setRainPercentage(reader.readUnsignedByte());
        return setInfo;
    }

    /**
     * 42 bytes per car for 22 cars is 924, the 948 minimum less 24. Non-focus cars get a fresh
     * empty record on each packet, so their earlier damage values are dropped.
     */
    private void parseCarDamageList(F12022Message packet, BufferReader reader) {
        if (packet.getCarDamageData() == null) {
            packet.setCarDamageData(new F12022Message.PacketCarDamageData());
        }
        if (packet.getCarDamageData().getEntries() == null) {
            packet.getCarDamageData().setEntries(new F12022Message.CarDamageData[22]);
        }

        for (int i = 0; i < 22; i++) {
            if (i == packet.getPacketBase().getPlayerCarIndex() || 
                i == packet.getPacketBase().getSecondaryPlayerCarIndex() || 
                i == packet.getSpectatorCarIndex()) {
                packet.getCarDamageData().getEntries()[i] = parseCarDamage(reader);
            } else {
                packet.getCarDamageData().getEntries()[i] = skipCarDamage(reader);
            }
        }
    }

    /**
     * 42 bytes: 16 of tyre wear floats, 8 of per-wheel bytes and 18 single bytes. This matches
     * skip(42) in skipCarDamage.
     */
    private F12022Message.CarDamageData parseCarDamage(BufferReader reader) {
        F12022Message.CarDamageData data = new F12022Message.CarDamageData();
        data.setTyresWear(reader.readFloats(4))
            .setTyresDamage(reader.readUnsignedBytes(4))
            .setBrakesDamage(reader.readUnsignedBytes(4))
            .setFrontLeftWingDamage(reader.readUnsignedByte())
            .setFrontRightWingDamage(reader.readUnsignedByte())
            .setRearWingDamage(reader.readUnsignedByte())
            .setFloorDamage(reader.readUnsignedByte())
            .setDiffuserDamage(reader.readUnsignedByte())
            .setSidepodDamage(reader.readUnsignedByte())
            .setDrsFault(reader.readUnsignedByte())
            .setErsFault(reader.readUnsignedByte())
            .setGearBoxDamage(reader.readUnsignedByte())
            .setEngineDamage(reader.readUnsignedByte())
            .setEngineMGUHWear(reader.readUnsignedByte())
            .setEngineESWear(reader.readUnsignedByte())
            .setEngineCEWear(reader.readUnsignedByte())
            .setEngineICEWear(reader.readUnsignedByte())
            .setEngineMGUKWear(reader.readUnsignedByte())
            .setEngineTCWear(reader.readUnsignedByte())
            .setEngineBlown(reader.readUnsignedByte())
            .setEngineSeized(reader.readUnsignedByte());
        return data;
    }

    /**
     * Consumes the same 42 bytes as parseCarDamage but keeps no field, so the next car starts at
     * its own offset.
     */
    private F12022Message.CarDamageData skipCarDamage(BufferReader reader) {
        F12022Message.CarDamageData data = new F12022Message.CarDamageData();
        reader.skip(42);
        return data;
    }

    /**
     * Reads 60 bytes: six floats of position and velocity (24), six normalized shorts for the
     * forward and right vectors (12), and six floats of g-force and orientation (24).
     */
    private F12022Message.CarMotionData parseCarMotion(BufferReader reader) {
        F12022Message.CarMotionData motionData = new F12022Message.CarMotionData();
        motionData.setWorldPositionX(reader.readFloat())
                .setWorldPositionY(reader.readFloat())
                .setWorldPositionZ(reader.readFloat())
                .setWorldVelocityX(reader.readFloat())
                .setWorldVelocityY(reader.readFloat())
                .setWorldVelocityZ(reader.readFloat())
                .setWorldForwardDirX(parseNormalizedFloat(reader))
                .setWorldForwardDirY(parseNormalizedFloat(reader))
                .setWorldForwardDirZ(parseNormalizedFloat(reader))
                .setWorldRightDirX(parseNormalizedFloat(reader))
                .setWorldRightDirY(parseNormalizedFloat(reader))
                .setWorldRightDirZ(parseNormalizedFloat(reader))
                .setGForceLateral(reader.readFloat())
                .setGForceLongitudinal(reader.readFloat())
                .setGForceVertical(reader.readFloat())
                .setYaw(reader.readFloat())
                .setPitch(reader.readFloat())
                .setRoll(reader.readFloat());
        return motionData;
    }

    /**
     * 12 bytes of position plus 48 skipped equals the 60 bytes parseCarMotion reads, so the two
     * must change together.
     */
    private F12022Message.CarMotionData parseCarPosition(BufferReader reader) {
        F12022Message.CarMotionData carMotion = new F12022Message.CarMotionData();
        carMotion.setWorldPositionX(reader.readFloat())
                .setWorldPositionY(reader.readFloat())
                .setWorldPositionZ(reader.readFloat());
        reader.skip(48);
        return carMotion;
    }

    /**
     * 49 × 22 = 1078, the 1102 minimum less 24; only focus cars keep their setup values.
     */
    private void parseCarSetups(F12022Message packet, BufferReader reader) {
        if (packet.getCarSetupData() == null) {
            packet.setCarSetupData(new F12022Message.PacketCarSetupData());
        }
        if (packet.getCarSetupData().getEntries() == null) {
            packet.getCarSetupData().setEntries(new F12022Message.CarSetupData[22]);
        }

        for (int i = 0; i < 22; i++) {
            if (i == packet.getPacketBase().getPlayerCarIndex() || 
                i == packet.getPacketBase().getSecondaryPlayerCarIndex() || 
                i == packet.getSpectatorCarIndex()) {
                packet.getCarSetupData().getEntries()[i] = parseCarSetup(reader);
            } else {
                packet.getCarSetupData().getEntries()[i] = skipCarSetup(reader);
            }
        }
    }

    /**
     * 49 bytes per entry, matching the skip(49) in skipCarSetup.
     */
    private F12022Message.CarSetupData parseCarSetup(BufferReader reader) {
        F12022Message.CarSetupData setup = new F12022Message.CarSetupData();

        setup.setFrontWing(reader.readUnsignedByte())
             .setRearWing(reader.readUnsignedByte())
             .setOnThrottle(reader.readUnsignedByte())
             .setOffThrottle(reader.readUnsignedByte())
             .setFrontCamber(reader.readFloat())
             .setRearCamber(reader.readFloat())
             .setFrontToe(reader.readFloat())
             .setRearToe(reader.readFloat())
             .setFrontSuspension(reader.readUnsignedByte())
             .setRearSuspension(reader.readUnsignedByte())
             .setFrontAntiRollBar(reader.readUnsignedByte())
             .setRearAntiRollBar(reader.readUnsignedByte())
             .setFrontSuspensionHeight(reader.readUnsignedByte())
             .setRearSuspensionHeight(reader.readUnsignedByte())
             .setBrakePressure(reader.readUnsignedByte())
             .setBrakeBias(reader.readUnsignedByte())
             .setRearLeftTyrePressure(reader.readFloat())
             .setRearRightTyrePressure(reader.readFloat())
             .setFrontLeftTyrePressure(reader.readFloat())
             .setFrontRightTyrePressure(reader.readFloat())
             .setBallast(reader.readUnsignedByte())
             .setFuelLoad(reader.readFloat());

        return setup;
    }

    /**
     * Returns an empty record after consuming all 49 bytes, so the next car's setup starts at the
     * right offset.
     */
    private F12022Message.CarSetupData skipCarSetup(BufferReader reader) {
        F12022Message.CarSetupData carSetup = new F12022Message.CarSetupData();
        reader.skip(49);
        return carSetup;
    }

    /**
     * 47 × 22 = 1034, the 1058 minimum less 24. Non-focus cars keep only tyre compound and age,
     * through skipCarStatus.
     */
    private void parseCarStatuses(F12022Message packet, BufferReader reader) {
        if (packet.getCarStatusData() == null) {
            packet.setCarStatusData(new F12022Message.PacketCarStatusData());
        }
        if (packet.getCarStatusData().getEntries() == null) {
            packet.getCarStatusData().setEntries(new F12022Message.CarStatusData[22]);
        }

        for (int i = 0; i < 22; i++) {
            if (i == packet.getPacketBase().getPlayerCarIndex() || 
                i == packet.getPacketBase().getSecondaryPlayerCarIndex() || 
                i == packet.getSpectatorCarIndex()) {
                packet.getCarStatusData().getEntries()[i] = parseCarStatus(reader);
            } else {
                packet.getCarStatusData().getEntries()[i] = skipCarStatus(reader);
            }
        }
    }

    /**
     * 47 bytes per entry. This layout fixes the offsets skipCarStatus skips over.
     */
    private F12022Message.CarStatusData parseCarStatus(BufferReader reader) {
        F12022Message.CarStatusData carStatus = new F12022Message.CarStatusData();
        carStatus.setTractionControl(reader.readUnsignedByte())
                .setAntiLockBrakes(reader.readUnsignedByte())
                .setFuelMix(reader.readUnsignedByte())
                .setFrontBrakeBias(reader.readUnsignedByte())
                .setPitLimiterStatus(reader.readUnsignedByte())
                .setFuelInTank(reader.readFloat())
                .setFuelCapacity(reader.readFloat())
                .setFuelRemainingLap(reader.readFloat())
                .setMaxRPM(reader.readUnsignedShort())
                .setIdleRPM(reader.readUnsignedShort())
                .setMaxGears(reader.readUnsignedByte())
                .setDrsAllowed(reader.readUnsignedByte())
                .setDrsActivationDistance(reader.readUnsignedShort())
                .setTyreCompound(reader.readUnsignedByte())
                .setTyreVisualCompound(reader.readUnsignedByte())
                .setTyresAgeLaps(reader.readUnsignedByte())
                .setVehicleFiaFlags(reader.readSignedByte())
                .setErsStoreEnergy(reader.readFloat())
                .setErsDeployMode(reader.readUnsignedByte())
                .setErsHarvestedThisLapMGUK(reader.readFloat())
                .setErsHarvestedThisLapMGUH(reader.readFloat())
                .setErsDeployedThisLap(reader.readFloat())
                .setNetworkPaused(reader.readUnsignedByte());
        return carStatus;
    }

    /**
     * Same 47 bytes as parseCarStatus, but only tyreVisualCompound and tyresAgeLaps are kept. Offset 26 is 5 bytes
     * + 12 (three floats) + 4 (two shorts) + 2 + 2 (short) + 1.
     */
    private F12022Message.CarStatusData skipCarStatus(BufferReader reader) {
        F12022Message.CarStatusData carStatus = new F12022Message.CarStatusData();
        reader.skip(26);
        carStatus.setTyreVisualCompound(reader.readUnsignedByte());
        carStatus.setTyresAgeLaps(reader.readUnsignedByte());
        // 19 = 47 - 26 - 2: the bytes after tyresAgeLaps, up to the end of the record.
        reader.skip(19);
        return carStatus;
    }

    /**
     * 22 records of 60 bytes plus three trailing bytes make 1323, the 1347 minimum less 24. The
     * three trailing values are single fields rather than per-car fields, read only after the
     * whole table.
     */
    private void parseCarTelemetry(F12022Message packet, BufferReader reader) {
        if (packet.getCarTelemetryData() == null) {
            packet.setCarTelemetryData(new F12022Message.PacketCarTelemetryData());
        }
        if (packet.getCarTelemetryData().getEntries() == null) {
            packet.getCarTelemetryData().setEntries(new F12022Message.CarTelemetryData[22]);
        }

        for (int i = 0; i < 22; i++) {
            if (i == packet.getPacketBase().getPlayerCarIndex() || 
                i == packet.getPacketBase().getSecondaryPlayerCarIndex() || 
                i == packet.getSpectatorCarIndex()) {
                packet.getCarTelemetryData().getEntries()[i] = parseCarTelemetryEntry(reader);
            } else {
                packet.getCarTelemetryData().getEntries()[i] = skipCarTelemetryEntry(reader);
            }
        }

        packet.getCarTelemetryData().setMfdPanelIndex(reader.readUnsignedByte());
        packet.getCarTelemetryData().setMfdPanelIndexSecondaryPlayer(reader.readUnsignedByte());
        packet.getCarTelemetryData().setSuggestedGear(reader.readSignedByte());
    }

    private F12022Message.CarTelemetryData parseCarTelemetryEntry(BufferReader reader) {
        F12022Message.CarTelemetryData value = new F12022Message.CarTelemetryData();
        // Layout:
        // speed(UInt16) + throttle(Single) + steer(Single) + brake(Single) + 
        // clutch(Byte) + gear(SByte) + engineRPM(UInt16) + drs(Byte) + 
        // revLightsPercent(Byte) + revLightsBitmask(UInt16) + 
        // brakeTemperature(4 x UInt16) + tyreSurfaceTemperature(4 x Byte) + 
        // tyreInnerTemperature(4 x Byte) + engineTemperature(UInt16) + 
        // tyrePressure(4 x Single) + surfaceType(4 x Byte)
        // Total: 2 + 4 + 4 + 4 + 1 + 1 + 2 + 1 + 1 + 2 + 8 + 4 + 4 + 2 + 16 + 4 = 60 bytes
        value.setSpeed(reader.readUnsignedShort())           // UInt16
              .setThrottle(reader.readFloat())               // Single
              .setSteer(reader.readFloat())                   // Single
              .setBrake(reader.readFloat())                   // Single
              .setClutch(reader.readUnsignedByte())           // Byte
              .setGear(reader.readSignedByte())               // SByte
              .setEngineRPM(reader.readUnsignedShort())       // UInt16
              .setDrs(reader.readUnsignedByte())              // Byte
              .setRevLightsPercent(reader.readUnsignedByte()) // Byte
              .setRevLightsBitValue(reader.readUnsignedShort())// UInt16
              .setBrakesTemperature(reader.readUnsignedShorts(4))     // 4 x UInt16
              .setTyresSurfaceTemperature(reader.readUnsignedBytes(4)) // 4 x Byte
              .setTyresInnerTemperature(reader.readUnsignedBytes(4))   // 4 x Byte
              .setEngineTemperature(reader.readUnsignedShort())         // UInt16
              .setTyresPressure(reader.readFloats(4))                  // 4 x Single
              .setSurfaceType(reader.readUnsignedBytes(4));             // 4 x Byte
        return value;
    }

    private F12022Message.CarTelemetryData skipCarTelemetryEntry(BufferReader reader) {
        // Non-focus cars keep only speed; every other field stays at its default.
        F12022Message.CarTelemetryData carTelemetry = new F12022Message.CarTelemetryData();
        // Reads same number of bytes as parseCarTelemetryEntry (60 bytes total)
        carTelemetry.setSpeed(reader.readUnsignedShort());
        reader.skip(58);  // Skip remaining 58 bytes (total should be 60 including speed)
        return carTelemetry;
    }

    /**
     * Reads 11 bytes (4 + 2 + 2 + 2 + 1), the same size skipped per lap in parseSessionHistory and
     * counted in its 1131 seek target.
     */
    private F12022Message.LapHistoryData parseLapHistory(BufferReader reader) {
        F12022Message.LapHistoryData data = new F12022Message.LapHistoryData();
        data.setLapTimeInMS(reader.readInt32())
            .setSector1TimeInMS(reader.readUnsignedShort())
            .setSector2TimeInMS(reader.readUnsignedShort())
            .setSector3TimeInMS(reader.readUnsignedShort())
            .setLapValidBitFlags(reader.readUnsignedByte());
        return data;
    }

    /**
     * Each entry is 43 bytes: 24 bytes of times and distances, 14 single bytes, two shorts and one
     * byte. 22 × 43 + 2 = 948, the 972 minimum less 24.
     */
    private void parseLapData(F12022Message packet, BufferReader reader) {
        // Remember the current lap data object as the previous one
        if (packet.getLapData() != null) {
            // The current section moves to prevLapData and a new object replaces it. prevLapData
            // then holds the previous lap packet, and that old object is not written again. On the
            // first lap packet there is nothing to move.
            packet.setPrevLapData(packet.getLapData());
            packet.setLapData(new F12022Message.PacketLapData());
        }

        if (packet.getLapData() == null) {
            packet.setLapData(new F12022Message.PacketLapData());
        }
        if (packet.getLapData().getEntries() == null) {
            packet.getLapData().setEntries(new F12022Message.LapData[22]);
        }

        // All 22 entries are read in full, unlike the sections that skip non-focus cars.
        for (int i = 0; i < 22; i++) {
            F12022Message.LapData value = parseLapDataEntry(reader);
            packet.getLapData().getEntries()[i] = value;
        }

        packet.getLapData().setTimeTrialPBCarIdx(reader.readUnsignedByte());
        packet.getLapData().setTimeTrialRivalCarIdx(reader.readUnsignedByte());

    }

    /**
     * Parse one LapData entry.
     */
    private F12022Message.LapData parseLapDataEntry(BufferReader reader) {
        F12022Message.LapData value = new F12022Message.LapData();
        
        value.setLastLapTime(reader.readUInt32())
             .setCurrentLapTime(reader.readUInt32())
             .setSector1TimeInMS(reader.readUnsignedShort())
             .setSector2TimeInMS(reader.readUnsignedShort())
             .setLapDistance(reader.readFloat())
             .setTotalDistance(reader.readFloat())
             .setSafetyCarDelta(reader.readFloat())
             .setCarPosition(reader.readUnsignedByte())
             .setCurrentLapNum(reader.readUnsignedByte())
             .setPitStatus(reader.readUnsignedByte())
             .setNumPitStops(reader.readUnsignedByte())
             .setSector(reader.readUnsignedByte())
             .setCurrentLapInvalid(reader.readUnsignedByte())
             .setPenalties(reader.readUnsignedByte())
             .setWarnings(reader.readUnsignedByte())
             .setNumUnservedDriveThroughPens(reader.readUnsignedByte())
             .setNumUnservedStopGoPens(reader.readUnsignedByte())
             .setGridPosition(reader.readUnsignedByte())
             .setDriverStatus(reader.readUnsignedByte())
             .setResultStatus(reader.readUnsignedByte())
             .setPitLaneTimerActive(reader.readUnsignedByte())
             .setPitLaneTimeInLaneInMS(reader.readUnsignedShort())
             .setPitStopTimerInMS(reader.readUnsignedShort())
             .setPitStopShouldServePen(reader.readUnsignedByte());

        // When the penalty seconds are below five per penalty unit, add that amount
        if (value.getNumUnservedStopGoPens() > 0) {
            // Example: 2 unserved stop-go penalties and 3 s read give 10 as the threshold; 3 < 10,
            // so penalties becomes 3 + 10 = 13. With 12 s read, nothing changes.
            int calculated = value.getNumUnservedStopGoPens() * 5;
            if (value.getPenalties() < calculated) {
                value.setPenalties(value.getPenalties() + calculated);
            }
        }
        return value;
    }

    /**
     * Default for unused zone slots: start 0 and flag -1, which keeps it distinct from a zone read
     * with flag 0.
     */
    private F12022Message.MarshalZone newMarshalZone() {
        F12022Message.MarshalZone sample = new F12022Message.MarshalZone();
        sample.zoneStart = 0.0F;
        sample.zoneFlag = -1;
        return sample;
    }

    private F12022Message.LapHistoryData newLapHistory() {
        F12022Message.LapHistoryData entry = new F12022Message.LapHistoryData();
        entry.lapTimeInMS = 0L;
        entry.sector1TimeInMS = 0;
        entry.sector2TimeInMS = 0;
        entry.sector3TimeInMS = 0;
        entry.lapValidBitFlags = 0;
        return entry;
    }

    private F12022Message.TyreStintsHistoryData newTyreStint() {
        F12022Message.TyreStintsHistoryData stint = new F12022Message.TyreStintsHistoryData();
        stint.endLap = 0;
        stint.tyreVisualCompound = 0;
        stint.tyreActualCompound = 0;
        return stint;
    }

    /**
     * Default sample with both change fields set to 2 rather than 0; every other field is zero.
     */
    private F12022Message.WeatherForecastSample newWeatherForecastSample() {
        F12022Message.WeatherForecastSample sample = new F12022Message.WeatherForecastSample();
        sample.sessionType = 0;
        sample.timeOffset = 0;
        sample.weather = 0;
        sample.trackTemperature = 0;
        sample.trackTemperatureChange = 2;
        sample.airTemperature = 0;
        sample.airTemperatureChange = 2;
        sample.rainPercentage = 0;
        return sample;
    }

    /**
     * The four-character code after the header picks the handler. BUTN, LGOT and STLG only change
     * message fields. FLBK and SPTP do nothing, and any unlisted code also leaves parsed null.
     * Every other listed code builds an event to queue.
     */
    private void parseEventCode(F12022Message packet, BufferReader reader) {
        if (packet.getEventsFifo() == null) {
            packet.setEventsFifo(new LinkedBlockingDeque<>());
        }
        F12022Event parsed = null;
        String code = reader.readString(4);
        switch (code) {
            case "BUTN":
                // 32 = 28 + four bytes of button status; a shorter packet leaves the stored status
                // unchanged.
                if (reader.getLimit() >= 32) {
                    packet.setButtonStatus(reader.readInt32());
                }
                break;
            case "CHQF":
                parsed = new F12022Message.PlainEvent(8, packet, "Checkered Flag", "");
                break;
            case "DRSD":
                parsed = new F12022Message.PlainEvent(6, packet, "RACE CONTROL: DRS DISABLED", "");
                break;
            case "DRSE":
                parsed = new F12022Message.PlainEvent(5, packet, "RACE CONTROL: DRS ENABLED", "");
                break;
            case "DTSV":
                parsed = parseDriveThroughEvent(packet, reader);
                break;
            case "FLBK":
                parsed = null;
                break;
            case "FTLP":
                parsed = parseFastestLapEvent(packet, reader);
                break;
            case "LGOT":
                // Lights out clears the light count and the last start-light time, and records the
                // wall-clock time of lights out.
                packet.setNumberOfStartLightsOn(0);
                packet.setLastStartLightsEventTime(0L);
                packet.setLightsOutEventTime(System.currentTimeMillis());
                packet.setGotStartLightsInfoThisMessage(true);
                break;
            case "PENA":
                parsed = parsePenaltyEvent(packet, reader);
                break;
            case "RCWN":
                parsed = parseRaceWinnerEvent(packet, reader);
                break;
            case "RTMT":
                parsed = parseRetirementEvent(packet, reader);
                break;
            case "SEND":
                parsed = new F12022Message.PlainEvent(2, packet, "Session ended", "");
                break;
            case "SGSV":
                parsed = parseStopGoEvent(packet, reader);
                break;
            case "SPTP":
                parsed = null;
                break;
            case "SSTA":
                // Session start empties the queue before the start event is added, so no earlier
                // event remains.
                packet.getEventsFifo().clear();
                parsed = new F12022Message.PlainEvent(1, packet, "Session started", "");
                break;
            case "STLG":
                // A packet too short for the count yields null, which leaves every start-light
                // field as it was.
                F12022Message.ValueHolder intEvent = parseStartLightsEvent(packet, reader);
                if (intEvent != null) {
                    packet.setNumberOfStartLightsOn(intEvent.getValue());
                    packet.setLastStartLightsEventTime(System.currentTimeMillis());
                    packet.setLightsOutEventTime(0L);
                    packet.setGotStartLightsInfoThisMessage(true);
                }
                break;
            case "TMPT":
                parsed = parseTeamMateInPitsEvent(packet, reader);
                break;
        }
        if (parsed != null) {
            parsed.load(packet);
            long sessionUid = packet.getPacketBase().getSessionUID();
            // Drop events older than ten seconds or from another session
            float cutoffTime = Math.max(0.0F, packet.getPacketBase().getSessionTime() - 10.0F);
            Iterator<F12022Event> iterator = packet.getEventsFifo().iterator();
            while (iterator.hasNext()) {
                F12022Event existing = iterator.next();
                // An entry is kept only if getSessionTime() is at or above the cutoff and getSessionUid()
                // equals the current session UID.
                if (!(existing.getSessionTime() < cutoffTime) && existing.getSessionUid() == sessionUid) {
                    continue;
                }
                iterator.remove();
            }
            // Pruning runs only when a new event is queued; latestEventFrameIdentifier follows the
            // event just added.
            packet.getEventsFifo().offer(parsed);
            packet.setLatestEventFrameIdentifier(parsed.getFrameIdentifier());
        }
    }

    /**
     * 45 × 22 + 1 = 991, the 1015 minimum less 24. numCars is stored without clamping, and all 22
     * entries are always read.
     */
    private void parseFinalClassification(F12022Message packet, BufferReader reader) {
        if (packet.getFinalClassificationData() == null) {
            packet.setFinalClassificationData(new F12022Message.PacketFinalClassificationData());
        }
        if (packet.getFinalClassificationData().getEntries() == null) {
            packet.getFinalClassificationData().setEntries(new F12022Message.FinalClassificationData[22]);
        }

        packet.getFinalClassificationData().numCars = reader.readUnsignedByte();

        for (int i = 0; i < 22; i++) {
            packet.getFinalClassificationData().getEntries()[i] = parseFinalClassificationEntry(reader);
        }
    }

    /**
     * 45 bytes per entry. The last 8 bytes are not kept.
     */
    private F12022Message.FinalClassificationData parseFinalClassificationEntry(BufferReader reader) {
        F12022Message.FinalClassificationData final_result = new F12022Message.FinalClassificationData();
        // Reads 37 bytes: six single bytes, a four-byte time, an eight-byte double, three bytes
        // and two eight-byte stint arrays.
        final_result.setPosition(reader.readUnsignedByte())
                .setNumLaps(reader.readUnsignedByte())
                .setGridPosition(reader.readUnsignedByte())
                .setPoints(reader.readUnsignedByte())
                .setNumPitStops(reader.readUnsignedByte())
                .setResultStatus(reader.readUnsignedByte())
                .setBestLapTime(reader.readUInt32())
                .setTotalRaceTime(reader.readDouble())
                .setPenaltiesTime(reader.readUnsignedByte())
                .setNumPenalties(reader.readUnsignedByte())
                .setNumTyreStints(reader.readUnsignedByte())
                .setTyreStintsActual(reader.readUnsignedBytes(8))
                .setTyreStintsVisual(reader.readUnsignedBytes(8));
        reader.skip(8);
        return final_result;
    }

    public static boolean isPlayerValid(F12022Message packet) {
        // True only when the message and its header exist and the major version equals 3; it reads
        // the header that parsePacket copied in.
        return packet != null && packet.getPacketBase() != null && packet.getPacketBase().getGameMajorVersion() == 3;
    }

    public void parseHeader(BufferReader reader, F12020Message.PacketHeader header) {
        // Below a limit of 24 the caller's header is left untouched. Otherwise 22 bytes are read
        // in order, and packetFormat is set to 2022 whatever the buffer holds.
        if (reader.getLimit() < 24) {
            return;
        }

        header.setPacketFormat(2022);
        header.setGameMajorVersion(reader.readUnsignedByte());
        header.setGameMinorVersion(reader.readUnsignedByte());
        header.setPacketVersion(reader.readUnsignedByte());
        header.setPacketId(reader.readUnsignedByte());
        // sessionUID and sessionTime, once copied by parsePacket, drive the event-queue pruning in
        // parseEventCode.
        header.setSessionUID(reader.readLong());
        header.setSessionTime(reader.readFloat());
        header.setFrameIdentifier(reader.readInt32());
        header.setPlayerCarIndex(reader.readUnsignedByte());
        header.setSecondaryPlayerCarIndex(reader.readUnsignedByte());
    }

    /**
     * Makes sure every data section and its array exist.
     */
    public void ensureAllSections(F12022Message message) {
        // Only missing sections and arrays are created, so parsed data is never replaced. The
        // per-car arrays created here hold nulls until a packet of that type fills them, while
        // marshal zones, forecasts and histories get default entries.
        if (message.getMotionData() == null) {
            message.setMotionData(new F12022Message.PacketMotionData());
        }
        if (message.getMotionData().getCarMotionData() == null) {
            message.getMotionData().setCarMotionData(new F12022Message.CarMotionData[22]);
        }

        if (message.getSessionData() == null) {
            message.setSessionData(new F12022Message.PacketSessionData());
        }
        ensureMarshalZones(message);
        ensureWeatherForecast(message);

        ensureSessionHistories(message);

        if (message.getLapData() == null) {
            message.setLapData(new F12022Message.PacketLapData());
        }
        if (message.getLapData().getEntries() == null) {
            message.getLapData().setEntries(new F12022Message.LapData[22]);
        }

        if (message.getParticipantsData() == null) {
            message.setParticipantsData(new F12022Message.PacketParticipantsData());
        }
        if (message.getParticipantsData().getEntries() == null) {
            message.getParticipantsData().setEntries(new F12022Message.ParticipantData[22]);
        }

        if (message.getCarSetupData() == null) {
            message.setCarSetupData(new F12022Message.PacketCarSetupData());
        }
        if (message.getCarSetupData().getEntries() == null) {
            message.getCarSetupData().setEntries(new F12022Message.CarSetupData[22]);
        }

        if (message.getCarStatusData() == null) {
            message.setCarStatusData(new F12022Message.PacketCarStatusData());
        }
        if (message.getCarStatusData().getEntries() == null) {
            message.getCarStatusData().setEntries(new F12022Message.CarStatusData[22]);
        }

        if (message.getCarTelemetryData() == null) {
            message.setCarTelemetryData(new F12022Message.PacketCarTelemetryData());
        }
        if (message.getCarTelemetryData().getEntries() == null) {
            message.getCarTelemetryData().setEntries(new F12022Message.CarTelemetryData[22]);
        }

        if (message.getFinalClassificationData() == null) {
            message.setFinalClassificationData(new F12022Message.PacketFinalClassificationData());
        }
        if (message.getFinalClassificationData().getEntries() == null) {
            message.getFinalClassificationData().setEntries(new F12022Message.FinalClassificationData[22]);
        }

        if (message.getLobbyInfoData() == null) {
            message.setLobbyInfoData(new F12022Message.PacketLobbyInfoData());
        }
        if (message.getLobbyInfoData().getEntries() == null) {
            message.getLobbyInfoData().setEntries(new F12022Message.LobbyInfoData[22]);
        }

        if (message.getCarDamageData() == null) {
            message.setCarDamageData(new F12022Message.PacketCarDamageData());
        }
        if (message.getCarDamageData().getEntries() == null) {
            message.getCarDamageData().setEntries(new F12022Message.CarDamageData[22]);
        }

        // The queue is created here too, so the returned message has one even before any event
        // packet.
        if (message.getEventsFifo() == null) {
            message.setEventsFifo(new LinkedBlockingDeque<>());
        }
    }

    /**
     * Parses a packet body into the shared F12022Message, using the header that was already read.
     * Returns null when the packet is too short for its content.
     */
    public F12022Message parsePacket(BufferReader reader, String sourceIpAddress, F12020Message.PacketHeader header) {
        try {
            // Get current state message
            F12022Message message = (this.state != null) ? this.state : new F12022Message();
            
            // Set source IP
            message.setSourceIpAddress(sourceIpAddress);
            
            // Ensure packetBase exists
            if (message.getPacketBase() == null) {
                message.setPacketBase(new F12022Message.PacketHeader());
            }

            // Copy header fields
            message.getPacketBase().setPacketFormat(2022);
            message.getPacketBase().setGameMajorVersion(header.getGameMajorVersion());
            message.getPacketBase().setGameMinorVersion(header.getGameMinorVersion());
            message.getPacketBase().setPacketVersion(header.getPacketVersion());
            message.getPacketBase().setPacketId(header.getPacketId());
            message.getPacketBase().setSessionUID(header.getSessionUID());
            message.getPacketBase().setSessionTime(header.getSessionTime());
            message.getPacketBase().setFrameIdentifier(header.getFrameIdentifier());
            message.getPacketBase().setPlayerCarIndex(header.getPlayerCarIndex());
            message.getPacketBase().setSecondaryPlayerCarIndex(header.getSecondaryPlayerCarIndex());

            // Called before dispatch with session data from earlier packets, so this packet's
            // focus-car tests use the last known spectator index. A session packet refreshes it
            // again after parsing.
            updateSpectatorCarIndex(message);
            // Reset on each packet, so the flag is true only when this packet's event set
            // start-light info.
            message.setGotStartLightsInfoThisMessage(false);

            // Dispatch packet parsing based on packetId
            switch (message.getPacketBase().getPacketId()) {
                case 0: // Motion
                    if (reader.getLimit() >= 1460) {
                        parseMotion(message, reader);
                    }
                    break;

                case 1: // Session
                    if (reader.getLimit() >= 632) {
                        parseSessionData(message, reader);
                        updateSpectatorCarIndex(message);
                        // When networkGame is not 1, the lobby player count drops to 0, but the
                        // lobby entries are left in place.
                        if (message.getSessionData().networkGame != 1 && message.getLobbyInfoData() != null) {
                            message.getLobbyInfoData().numPlayers = 0;
                        }
                    }
                    break;

                case 2: // Lap data
                    if (reader.getLimit() >= 972) {
                        parseLapData(message, reader);
                    }
                    break;

                case 3: // Event
                    if (reader.getLimit() >= 28) {
                        parseEventCode(message, reader);
                    }
                    break;

                case 4: // Participants
                    if (reader.getLimit() >= 1257) {
                        parseParticipants(message, reader);
                    }
                    break;

                case 5: // Car setups
                    if (reader.getLimit() >= 1102) {
                        parseCarSetups(message, reader);
                    }
                    break;

                case 6: // Car telemetry
                    if (reader.getLimit() >= 1347) {
                        parseCarTelemetry(message, reader);
                    }
                    break;

                case 7: // Car status
                    if (reader.getLimit() >= 1058) {
                        parseCarStatuses(message, reader);
                    }
                    break;

                case 8: // Final classification
                    if (reader.getLimit() >= 1015) {
                        parseFinalClassification(message, reader);
                    }
                    break;

                case 9: // Lobby info
                    if (reader.getLimit() >= 1191) {
                        parseLobbyInfo(message, reader);
                    }
                    break;

                case 10: // Car damage
                    if (reader.getLimit() >= 948) {
                        parseCarDamageList(message, reader);
                    }
                    break;

                case 11: // Session history
                    if (reader.getLimit() >= 1155) {
                        parseSessionHistory(message, reader);
                    }
                    break;

                default:
                    break;
            }

            // Ensure all sections are ready
            ensureAllSections(message);
            this.state = message;
            return message;
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }
}
