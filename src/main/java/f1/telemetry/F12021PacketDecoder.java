/*
 * Decodes binary telemetry packets, read through a BufferReader, into one F12021Message that is
 * reused and built up across calls. decodePacket copies an already parsed header into the message
 * and refreshes the spectated car index. It then dispatches on the packet id to one section
 * decoder, and each decoder runs only when the buffer limit reaches its minimum. The motion,
 * damage, setup, status and telemetry decoders fully decode only the player, secondary player and
 * spectated cars, and skip or partly read the other cars so the reader stays aligned. Events go
 * into a time-pruned FIFO, session history updates per-car and session-wide bests, and
 * ensureSessionData allocates any section still missing before the message is returned.
 */
package f1.telemetry;

import app.bytes.BufferReader;
import app.util.DriverNamesGame68;
import app.util.GeometryUtils;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * The result of a call depends on which sections earlier packets have filled, because every packet
 * writes into the same held message and never starts from a fresh one.
 */
public class F12021PacketDecoder {

    /**
     * This is the single message that each decodePacket call mutates and returns. Sections and
     * arrays allocated here survive from packet to packet, and only the parts a packet decodes get
     * overwritten.
     */
    private F12021Message session;

    /**
     * The decoder starts with an empty message, so the first packet of any type fills it in place.
     */
    public F12021PacketDecoder() {
        this.session = new F12021Message();
    }

    // ===== Packet ID = 9: LobbyInfo =====
    private void decodeLobbyInfo(F12021Message packetMessage, BufferReader bufferReader) {
        // The container and its 22-slot array are allocated only on the first lobby packet. Later
        // packets overwrite the slots of that same array.
        if (packetMessage.getLobbyInfoData() == null) {
            packetMessage.setLobbyInfoData(new F12021Message.PacketLobbyInfoData());
        }
        if (packetMessage.getLobbyInfoData().getLobbyPlayers() == null) {
            packetMessage.getLobbyInfoData().setLobbyPlayers(new F12021Message.LobbyInfoData[22]);
        }
        F12021Message.PacketLobbyInfoData lobbyInfoData = packetMessage.getLobbyInfoData();
        // The count is clamped to 0..22 before it is stored. For example, a byte of 30 becomes 22
        // and a byte of 5 stays 5. The clamp does not change how many entries are read below.
        int numPlayersByte = bufferReader.readUnsignedByte();
        lobbyInfoData.numPlayers = GeometryUtils.clampInt(numPlayersByte, 0, 22);
        // All 22 slots are decoded whatever numPlayers says, because the reader must consume every
        // fixed-size slot. Slots past numPlayers still receive fresh objects.
        for (int playerIndex = 0; playerIndex < 22; playerIndex++) {
            F12021Message.LobbyInfoData lobbyPlayer = decodeLobbyPlayer(bufferReader);
            packetMessage.getLobbyInfoData().lobbyPlayers[playerIndex] = lobbyPlayer;
        }
    }

    /**
     * The chained setters consume bytes in wire order, so reordering them or changing one read's
     * width shifts every field after it, in this entry and in the next.
     */
    private F12021Message.LobbyInfoData decodeLobbyPlayer(BufferReader bufferReader) {
        F12021Message.LobbyInfoData lobbyPlayer = new F12021Message.LobbyInfoData();

        lobbyPlayer
                .setAiControlled(bufferReader.readUnsignedByte())
                .setTeamId(bufferReader.readUnsignedByte())
                .setNationality(bufferReader.readUnsignedByte())
                .setName(bufferReader.readString(48))       // fixed 48-byte field
                .setCarNumber(bufferReader.readUnsignedByte())
                .setReadyStatus(bufferReader.readUnsignedByte());

        // Empty and placeholder names count as no name
        String name = lobbyPlayer.name;
        // trim() makes an all-space name count as blank. Blank or placeholder names are
        // overwritten with an empty string, so the received text is no longer kept once this
        // branch runs.
        if (name == null
                || name.trim().isEmpty()
                || DriverNamesGame68.isPlaceholderName(lobbyPlayer.name)) {
            lobbyPlayer.name = "";
            lobbyPlayer.setHasName(false);
        } else {
            lobbyPlayer.setHasName(true);
        }

        return lobbyPlayer;
    }

    // ===== Packet ID = 1: Session marshal zone entry =====
private F12021Message.MarshalZone decodeMarshalZone(BufferReader bufferReader) {
	// The zone is read as a float start followed by a signed flag byte. decodeSessionData skips an
	// unused slot with skip(5), so any change here has to be made there as well.
	F12021Message.MarshalZone zone = new F12021Message.MarshalZone();

	zone.setZoneStart(bufferReader.readFloat())
		.setZoneFlag(bufferReader.readSignedByte());

	return zone;
}

// ===== Packet ID = 0: Motion =====
private void decodeMotion(F12021Message packetMessage, BufferReader bufferReader) {
	// The section and its 22-entry array are created lazily and then reused. Each packet replaces
	// every slot with a new entry object.
	if (packetMessage.getMotionData() == null) {
		packetMessage.setMotionData(new F12021Message.PacketMotionData());
	}
	if (packetMessage.getMotionData().getCarMotionData() == null) {
		packetMessage.getMotionData().setCarMotionData(new F12021Message.CarMotionData[22]);
	}
	// When no car is spectated the spectator index is 255, which never equals 0..21. In that case
	// only the player and secondary player entries are fully decoded.
	for (int carIndex = 0; carIndex < 22; carIndex++) {
// Decode the full entry for the player, secondary player or spectated car
		if (carIndex == packetMessage.getPacketBase().getPlayerCarIndex()
			|| carIndex == packetMessage.getPacketBase().getSecondaryPlayerCarIndex()
			|| carIndex == packetMessage.getSpectatorCarIndex()) {
			// A full entry fills position, velocity, direction vectors, g-forces and orientation.
			// Other cars get an object holding only their world position.
			packetMessage.getMotionData().getCarMotionData()[carIndex] = decodeMotionEntry(bufferReader);
		} else {
// For other cars: decode only world position, skip rest
			packetMessage.getMotionData().carMotionData[carIndex] = skipMotionEntry(bufferReader);
		}
	}
// Global wheel and vehicle stats
	packetMessage.getMotionData().setSuspensionPosition(bufferReader.readFloats(4));
	packetMessage.getMotionData().setSuspensionVelocity(bufferReader.readFloats(4));
	packetMessage.getMotionData().setSuspensionAcceleration(bufferReader.readFloats(4));
	packetMessage.getMotionData().setWheelSpeed(bufferReader.readFloats(4));
	packetMessage.getMotionData().setWheelSlip(bufferReader.readFloats(4));
	// These trailing values come after the 22 per-car entries. They land on the right bytes only
	// if each full or skipped entry consumed exactly one entry's width.
	packetMessage.getMotionData().setLocalVelocityX(bufferReader.readFloat());
	packetMessage.getMotionData().setLocalVelocityY(bufferReader.readFloat());
	packetMessage.getMotionData().setLocalVelocityZ(bufferReader.readFloat());
	packetMessage.getMotionData().setAngularVelocityX(bufferReader.readFloat());
	packetMessage.getMotionData().setAngularVelocityY(bufferReader.readFloat());
	packetMessage.getMotionData().setAngularVelocityZ(bufferReader.readFloat());
	packetMessage.getMotionData().setAngularAccelerationX(bufferReader.readFloat());
	packetMessage.getMotionData().setAngularAccelerationY(bufferReader.readFloat());
	packetMessage.getMotionData().setAngularAccelerationZ(bufferReader.readFloat());
	// The front wheels angle is set to zero and no bytes are read for it, so it keeps that value
	// after every motion packet.
	packetMessage.getMotionData().setFrontWheelsAngle(0f);
}

// ===== Packet ID = 3: Event (DTSV) =====
private F12021Event decodeDriveThroughEvent(F12021Message packetMessage, BufferReader bufferReader) {
	// The car index is read only if the buffer limit is at least 29. With a limit of 28 this
	// returns null, and decodeEvent then stores nothing.
	if (bufferReader.getLimit() >= 29) {
		F12021Message.DriveThroughPenaltyEvent event = new F12021Message.DriveThroughPenaltyEvent(packetMessage);

		// The body of this event is a single unsigned byte for the car index.
		event.setCarIndex(bufferReader.readUnsignedByte());

		return event;
	} else {
		return null;
	}
}

// ===== Packet ID = 3: Event (FTLP) =====
private F12021Event decodeFastestLapEvent(F12021Message packetMessage, BufferReader bufferReader) {
	// A fastest-lap body needs a limit of at least 33. It is read as a car index byte followed by
	// a float lap time, in that order.
	if (bufferReader.getLimit() >= 33) {
		F12021Message.FastestLapEvent event = new F12021Message.FastestLapEvent(packetMessage);

		event
			.setCarIndex(bufferReader.readUnsignedByte())
			.setLapTime(bufferReader.readFloat());

		return event;
	} else {
		return null;
	}
}

// ===== Packet ID = 3: Event (STLG) =====
private F12021Message.IntHolder decodeStartLightsEvent(F12021Message packetMessage, BufferReader bufferReader) {
	// A holder is returned here instead of an event. decodeEvent copies its value into the
	// start-lights fields of the message and queues nothing for this code.
	if (bufferReader.getLimit() >= 29) {
		F12021Message.IntHolder intHolder = new F12021Message.IntHolder();

		intHolder.setValue(bufferReader.readUnsignedByte());

		return intHolder;
	} else {
		return null;
	}
}

// ===== Packet ID = 3: Event (PENA) =====
private F12021Event decodePenaltyEvent(F12021Message packetMessage, BufferReader bufferReader) {
	// A penalty needs a limit of at least 35. Its seven unsigned bytes are read in the order of
	// the setters below, each filling one field.
	if (bufferReader.getLimit() >= 35) {
		F12021Message.PenaltyEvent event = new F12021Message.PenaltyEvent(packetMessage);

		event
			.setPenaltyType(bufferReader.readUnsignedByte())
			.setInfringementType(bufferReader.readUnsignedByte())
			.setCarIndex(bufferReader.readUnsignedByte())
			.setOtherCarIndex(bufferReader.readUnsignedByte())
			.setDuration(bufferReader.readUnsignedByte())
			.setLapNumber(bufferReader.readUnsignedByte())
			.setPlacesGained(bufferReader.readUnsignedByte());

		return event;
	} else {
		return null;
	}
}

// ===== Packet ID = 3: Event (RCWN) =====
private F12021Event decodeRaceWinnerEvent(F12021Message packetMessage, BufferReader bufferReader) {
	// A race-winner body is a single car index byte, read only when the limit is at least 29.
	if (bufferReader.getLimit() >= 29) {
		F12021Message.RaceWinnerEvent event = new F12021Message.RaceWinnerEvent(packetMessage);

		event.setCarIndex(bufferReader.readUnsignedByte());

		return event;
	} else {
		return null;
	}
}

// ===== Packet ID = 3: Event (RTMT) =====
private F12021Event decodeRetirementEvent(F12021Message packetMessage, BufferReader bufferReader) {
	// A retirement body is a single car index byte, with the same limit of 29 as the other
	// one-byte event bodies.
	if (bufferReader.getLimit() >= 29) {
		F12021Message.CarRetiredEvent event = new F12021Message.CarRetiredEvent(packetMessage);

		event.setCarIndex(bufferReader.readUnsignedByte());

		return event;
	} else {
		return null;
	}
}

// ===== Packet ID = 3: Event (SGSV) =====
private F12021Event decodeStopGoEvent(F12021Message packetMessage, BufferReader bufferReader) {
	// A stop-go body is a single car index byte. Below a limit of 29 this returns null and no
	// event is queued.
	if (bufferReader.getLimit() >= 29) {
		F12021Message.StopGoPenaltyEvent event = new F12021Message.StopGoPenaltyEvent(packetMessage);

		event.setCarIndex(bufferReader.readUnsignedByte());

		return event;
	} else {
		return null;
	}
}

// ===== Packet ID = 3: Event (TMPT) =====
private F12021Event decodeTeamMateInPitsEvent(F12021Message packetMessage, BufferReader bufferReader) {
	// A team-mate-in-pits body is also a single car index byte, guarded by the same limit of 29.
	if (bufferReader.getLimit() >= 29) {
		F12021Message.TeamMateInPitsEvent event = new F12021Message.TeamMateInPitsEvent(packetMessage);

		event.setCarIndex(bufferReader.readUnsignedByte());

		return event;
	} else {
		return null;
	}
}

// ===== Packet ID = 4: ParticipantsData =====
private F12021Message.ParticipantData decodeParticipant(BufferReader bufferReader) {
	// The seven leading bytes, the 48-byte name and the trailing telemetry flag are read in this
	// order. A change to any width shifts every later participant.
	F12021Message.ParticipantData participantData = new F12021Message.ParticipantData();

	participantData
			.setAiControlled(bufferReader.readUnsignedByte())
			.setDriverId(bufferReader.readUnsignedByte())
			.setNetworkId(bufferReader.readUnsignedByte())
			.setTeamId(bufferReader.readUnsignedByte())
			.setMyTeam(bufferReader.readUnsignedByte())
			.setRaceNumber(bufferReader.readUnsignedByte())
			.setNationality(bufferReader.readUnsignedByte())
			.setName(bufferReader.readString(48))       // fixed 48-byte field
			.setYourTelemetry(bufferReader.readUnsignedByte());

	// Empty and placeholder names count as no name
	String name = participantData.name;
	// Participant names get the same rule as lobby names: blank or placeholder text is replaced by
	// an empty string and hasName is cleared.
	if (name == null
			|| name.trim().isEmpty()
			|| DriverNamesGame68.isPlaceholderName(participantData.name)) {
		participantData.name = "";
		participantData.setHasName(false);
	} else {
		participantData.setHasName(true);
	}

	return participantData;
}

private void decodeParticipants(F12021Message packetMessage, BufferReader bufferReader) {
	// The participants section and its array are allocated once and then reused for later packets.
	if (packetMessage.getParticipantsData() == null) {
		packetMessage.setParticipantsData(new F12021Message.PacketParticipantsData());
	}
	if (packetMessage.getParticipantsData().getParticipants() == null) {
		packetMessage.getParticipantsData().setParticipants(new F12021Message.ParticipantData[22]);
	}

	// numActiveCars is stored without a clamp, and it does not limit the loop. All 22 entries are
	// always decoded.
	packetMessage.getParticipantsData().numActiveCars = bufferReader.readUnsignedByte();

	for (int participantIndex = 0; participantIndex < 22; participantIndex++) {
		F12021Message.ParticipantData participantData = decodeParticipant(bufferReader);

		packetMessage.getParticipantsData().participants[participantIndex] = participantData;
	}
}

/**
 * Divides a signed 16-bit value by 32767. For example, 32767 gives 1.0, -16384 gives about -0.5,
 * and -32768 gives about -1.00003.
 */
private float readNormalizedFloat(BufferReader bufferReader) {
	return bufferReader.readSignedShort() / 32767.0f;
}

/**
 * The history array is built only while it is null. It then holds 22 cars, each with 100 empty
 * laps and 8 empty stints, so decodeSessionHistory can index any slot without null checks.
 */
private void initSessionHistory(F12021Message packetMessage) {
	if (packetMessage.getPlayersSessionHistoryData() == null) {
		packetMessage.setPlayersSessionHistoryData(new F12021Message.PlayersSessionHistoryData());
	}
	if (packetMessage.getPlayersSessionHistoryData().getPlayersSessionHistoryData() == null) {
		F12021Message.PacketSessionHistoryData[] arr =
			new F12021Message.PacketSessionHistoryData[22];
		for (int i = 0; i < 22; i++) {
			arr[i] = new F12021Message.PacketSessionHistoryData();
			arr[i].setLapHistoryData(new F12021Message.LapHistoryData[100]);
			for (int j = 0; j < 100; j++) {
				arr[i].lapHistoryData[j] = createEmptyLapHistory();
			}
			arr[i].setTyreStintsHistoryData(new F12021Message.TyreStintsHistoryData[8]);
			for (int j = 0; j < 8; j++) {
				arr[i].tyreStintsHistoryData[j] = createEmptyTyreStint();
			}
		}
		packetMessage.getPlayersSessionHistoryData().setPlayersSessionHistoryData(arr);
	}
}

/**
 * Creates the session section if it is missing and fills all 21 zones with empty entries. The
 * session decoder then writes into the slots and never has to allocate them.
 */
private void initMarshalZones(F12021Message packetMessage) {
	if (packetMessage.getSessionData() == null) {
		packetMessage.setSessionData(new F12021Message.PacketSessionData());
	}
	if (packetMessage.getSessionData().getMarshalZones() == null) {
		packetMessage.getSessionData().setMarshalZones(new F12021Message.MarshalZone[21]);
		for (int i = 0; i < 21; i++) {
			packetMessage.getSessionData().getMarshalZones()[i] = createEmptyMarshalZone();
		}
	}
}

/**
 * Allocates 56 empty forecast samples once. Each later session packet rewrites every slot, with
 * either a decoded sample or an empty one.
 */
private void initWeatherForecast(F12021Message packetMessage) {
	if (packetMessage.getSessionData() == null) {
		packetMessage.setSessionData(new F12021Message.PacketSessionData());
	}
	if (packetMessage.getSessionData().getWeatherForecastSamples() == null) {
		packetMessage.getSessionData().setWeatherForecastSamples(new F12021Message.WeatherForecastSample[56]);
		for (int i = 0; i < 56; i++) {
			packetMessage.getSessionData().getWeatherForecastSamples()[i] = createEmptyWeatherForecastSample();
		}
	}
}

private void decodeSessionData(F12021Message packetMessage, BufferReader bufferReader) {
	// Ensure all arrays for this section are non-null
	initMarshalZones(packetMessage);
	initWeatherForecast(packetMessage);
	// The setters read the session header fields in wire order. Track and air temperature and the
	// track id are read as signed bytes, and the remaining fields as unsigned values.
	packetMessage.getSessionData()
		.setWeather(bufferReader.readUnsignedByte())
		.setTrackTemperature(bufferReader.readSignedByte())
		.setAirTemperature(bufferReader.readSignedByte())
		.setTotalLaps(bufferReader.readUnsignedByte())
		.setTrackLength(bufferReader.readUnsignedShort())
		.setSessionType(bufferReader.readUnsignedByte())
		.setTrackId(bufferReader.readSignedByte())
		.setFormula(bufferReader.readUnsignedByte())
		.setSessionTimeLeft(bufferReader.readUnsignedShort())
		.setSessionDuration(bufferReader.readUnsignedShort())
		.setPitSpeedLimit(bufferReader.readUnsignedByte())
		.setGamePaused(bufferReader.readUnsignedByte())
		.setSpectating(bufferReader.readUnsignedByte())
		.setSpectatorCarIndex(bufferReader.readUnsignedByte())
		.setSliProNativeSupport(bufferReader.readUnsignedByte());
	// The zone count is read before the formula check below, because it is the byte that follows
	// the fixed session fields.
	int numZones_SessionData = bufferReader.readUnsignedByte();
	// Treat formula 7 as formula 2
	if (packetMessage.getSessionData().getFormula() == 7) {
		packetMessage.getSessionData().setFormula(2);
	}

	// The count is bounded to 0..21. For example, a byte of 25 gives 21 zones and a byte of 3
	// gives 3.
	int lengthZones_SessionData = Math.min(21, Math.max(0, numZones_SessionData));

	packetMessage.getSessionData().setNumMarshalZones(lengthZones_SessionData);

	// The loop always runs 21 times so the reader passes the whole zone block. With a count of 3,
	// slots 0 to 2 are decoded and slots 3 to 20 are skipped and reset to empty zones, which
	// clears zones left from an earlier packet.
	for (int i = 0; i < 21; ++i) {
		if (i < lengthZones_SessionData) {
// read zone
			F12021Message.MarshalZone marshalZone = decodeMarshalZone(bufferReader);
			packetMessage.getSessionData().getMarshalZones()[i] = marshalZone;
		} else {
// skip padding
			bufferReader.skip(5);
			packetMessage.getSessionData().getMarshalZones()[i] = createEmptyMarshalZone();      // empty zone
		}
	}

	// These two fields follow the full zone block. networkGame is later read by
	// updateSpectatorCarIndex and by the lobby reset in decodePacket.
	packetMessage.getSessionData()
		.setSafetyCarStatus(bufferReader.readUnsignedByte())
		.setNetworkGame(bufferReader.readUnsignedByte());

	// The sample count is bounded to 0..56 the same way the zone count is, and the bounded value
	// is the one stored.
	int numWeatherForecastSamples = bufferReader.readUnsignedByte();
	int lengthWeather_SessionData = Math.min(56,
		Math.max(0, numWeatherForecastSamples));
	packetMessage.getSessionData().setNumWeatherForecastSamples(lengthWeather_SessionData);

	// Decode weather forecast samples
	for (int i = 0; i < 56; ++i) {
		// Slots past the count skip 8 bytes and are reset to empty samples, so the reader ends
		// after all 56 slots whatever the count was.
		if (i < lengthWeather_SessionData) {
			F12021Message.WeatherForecastSample weatherForecastSample = decodeWeatherForecastSample(bufferReader);

			packetMessage.getSessionData().getWeatherForecastSamples()[i] = weatherForecastSample;
		} else {
			bufferReader.skip(8);
			packetMessage.getSessionData().getWeatherForecastSamples()[i] = createEmptyWeatherForecastSample();
		}
	}
// Count received weather forecast updates
	packetMessage.setUpdateCountWeatherForecast(packetMessage.getUpdateCountWeatherForecast() + 1);

	// The trailing fields follow the forecast block. The three link identifiers are read as signed
	// 32-bit values and the assist settings as single bytes.
	packetMessage.getSessionData()
		.setForecastAccuracy(bufferReader.readUnsignedByte())
		.setAiDifficulty(bufferReader.readUnsignedByte())
		.setSeasonLinkIdentifier(bufferReader.readInt32())
		.setWeekendLinkIdentifier(bufferReader.readInt32())
		.setSessionLinkIdentifier(bufferReader.readInt32())
		.setPitStopWindowIdealLap(bufferReader.readUnsignedByte())
		.setPitStopWindowLatestLap(bufferReader.readUnsignedByte())
		.setPitStopRejoinPosition(bufferReader.readUnsignedByte())
		.setSteeringAssist(bufferReader.readUnsignedByte())
		.setBrakingAssist(bufferReader.readUnsignedByte())
		.setGearboxAssist(bufferReader.readUnsignedByte())
		.setPitAssist(bufferReader.readUnsignedByte())
		.setPitReleaseAssist(bufferReader.readUnsignedByte())
		.setErsAssist(bufferReader.readUnsignedByte())
		.setDrsAssist(bufferReader.readUnsignedByte())
		.setDynamicRacingLine(bufferReader.readUnsignedByte())
		.setDynamicRacingLineType(bufferReader.readUnsignedByte());
}

/**
 * Fills one car's history slot from the packet and decodes laps selectively. It then recomputes
 * session-wide bests from all stored cars and reads the tyre stints. Lap and stint slots this
 * packet does not touch keep their earlier contents.
 */
private void decodeSessionHistory(F12021Message packetMessage, BufferReader bufferReader) {
	initSessionHistory(packetMessage);
	// The car index is read first. In the relevance test below, && binds tighter than ||, so the
	// != 255 check applies only to the spectator comparison.
	int carIdx = bufferReader.readUnsignedByte();

	// Determine relevance of this car (player, secondary player, or spectated)
	boolean isRelevantCar = carIdx == packetMessage.getPacketBase().getPlayerCarIndex()
		|| carIdx == packetMessage.getPacketBase().getSecondaryPlayerCarIndex()
		|| carIdx == packetMessage.getSpectatorCarIndex()
		&& packetMessage.getSpectatorCarIndex() != 255;

	// An index outside 0..21 returns after consuming only this byte. Nothing else is written and
	// neither update counter is incremented.
	if (carIdx < 0 || carIdx >= 22) {
		return;
	}
	F12021Message.PacketSessionHistoryData carHistory = packetMessage.getPlayersSessionHistoryData().playersSessionHistoryData[carIdx];
	// A null slot returns in the same way, with only the index byte consumed.
	if (carHistory == null) {
		return;
	}
	// The lap count is clamped to 0..100, so a byte of 120 becomes 100. That limits the loop to
	// the size of the lap array.
	int numLaps = GeometryUtils.clampInt(bufferReader.readUnsignedByte(), 0, 100);
	// numTyreStints is stored as received. It is clamped to 8 only where the stint loop uses it.
	carHistory
		.setCarIdx(carIdx)
		.setNumLaps(numLaps)
		.setNumTyreStints(bufferReader.readUnsignedByte())
		.setBestLapTimeLapNum(bufferReader.readUnsignedByte())
		.setBestSector1LapNum(bufferReader.readUnsignedByte())
		.setBestSector2LapNum(bufferReader.readUnsignedByte())
		.setBestSector3LapNum(bufferReader.readUnsignedByte());
	// hasAnyData marks this car for the session-best scan below. Cars that have never sent history
	// are skipped in that scan.
	carHistory.hasAnyData = true;
// Count received session history updates
	packetMessage.setUpdateCountPlayerSessionHistory(packetMessage.getUpdateCountPlayerSessionHistory() + 1);
	// Best sector times found in this packet
	int bestSector1Time = 0, bestSector2Time = 0, bestSector3Time = 0;
	boolean hasBestLap = false;
	// bestLap is the highest lap number that any best refers to. For example, with best lap 3 and
	// best sectors on laps 2, 3 and 5, bestLap is 5 and a non-relevant car stops reading after lap
	// 5.
	int bestLap = GeometryUtils.maxOfInts(carHistory.bestLapTimeLapNum,
		carHistory.bestSector1LapNum,
		carHistory.bestSector2LapNum,
		carHistory.bestSector3LapNum);
	// Iterate all lap entries
	for (int i = 0; i < 100; i++) {
		// Once the reported laps run out, the reader is moved to position 1131 and the loop ends,
		// so the stint reads further down start there however many lap entries were consumed.
		if (i >= numLaps) {
			bufferReader.seek(1131);
			break;
		}
		// lapNum is 1-based and compared with the stored lap numbers, while i indexes the 0-based
		// array.
		final int lapNum = i + 1;
		boolean b1 = lapNum == carHistory.bestLapTimeLapNum;
		boolean b2 = lapNum == carHistory.bestSector1LapNum;
		boolean b3 = lapNum == carHistory.bestSector2LapNum;
		boolean b4 = lapNum == carHistory.bestSector3LapNum;
		// A lap counts as a best if it matches the best lap or any of the three best-sector lap
		// numbers.
		final boolean isOverallBestLap = b1 || b2 || b3 || b4;
		// Relevant cars decode every lap. Other cars decode only their best laps and leave the
		// other slots holding whatever they held before.
		if (isRelevantCar || isOverallBestLap) {
			carHistory.lapHistoryData[i] = decodeLapHistoryEntry(bufferReader);
			if (isOverallBestLap) {
				// The lap time and its three sectors are copied together only if all four are
				// positive. A best lap with any zero part leaves hasBestLap false for this packet.
				if (b1) {
					final long t = carHistory.lapHistoryData[i].lapTimeInMS;
					final int s1 = carHistory.lapHistoryData[i].sector1TimeInMS;
					final int s2 = carHistory.lapHistoryData[i].sector2TimeInMS;
					final int s3 = carHistory.lapHistoryData[i].sector3TimeInMS;
					// Only overwrite when the lap time and all sectors are set
					if (t > 0 && s1 > 0 && s2 > 0 && s3 > 0) {
						carHistory.bestLapTime = t;
						carHistory.bestLapSector1Time = s1;
						carHistory.bestLapSector2Time = s2;
						carHistory.bestLapSector3Time = s3;
						hasBestLap = true;
					}
				}
				// Each sector best comes from its own lap, independent of the best lap. With
				// sector 1 best on lap 2 and best lap on lap 4, bestSector1Time comes from lap 2.
				if (b2) {
					final int s1 = carHistory.lapHistoryData[i].sector1TimeInMS;
					if (s1 > 0) {
						bestSector1Time = s1;
					}
				}
				if (b3) {
					final int s2 = carHistory.lapHistoryData[i].sector2TimeInMS;
					if (s2 > 0) {
						bestSector2Time = s2;
					}
				}
				if (b4) {
					final int s3 = carHistory.lapHistoryData[i].sector3TimeInMS;
					if (s3 > 0) {
						bestSector3Time = s3;
					}
				}
			}
		} else {
			// This branch runs only for a lap that is not a best. If bestLap is at or below it, no
			// later lap is needed, so the reader seeks and the loop stops. When every best lap
			// number is 0, bestLap is 0 and a non-relevant car reads no laps at all.
			if (bestLap <= lapNum) {
				bufferReader.seek(1131);
				break;
			} else {
				// skip(11) has to match the width that decodeLapHistoryData reads for one lap.
				// Otherwise every later lap and stint is misread.
				bufferReader.skip(11);
			}
		}
	}
	// When no complete best lap was found, the car's best-lap fields are zeroed so values from an
	// earlier packet do not remain.
	carHistory.hasBestTimeData = hasBestLap;
	if (!hasBestLap) {
		carHistory.bestLapTime = 0;
		carHistory.bestLapSector1Time = 0;
		carHistory.bestLapSector2Time = 0;
		carHistory.bestLapSector3Time = 0;
	}
	// The sector bests are replaced on every packet. A sector whose lap was not decoded or was
	// zero leaves 0 here.
	carHistory.bestSector1Time = bestSector1Time;
	carHistory.bestSector2Time = bestSector2Time;
	carHistory.bestSector3Time = bestSector3Time;
	// complete is true only for the player, secondary player or spectated car, whose laps were all
	// decoded in this packet.
	carHistory.complete = isRelevantCar;
	// Compute session-best laps/sectors across all cars
	long sessionBestLapTime = 0L;
	int sessionBestLapSector1Time = 0;
	int sessionBestLapSector2Time = 0;
	int sessionBestLapSector3Time = 0;
	int sessionBestSector1Time = 0;
	int sessionBestSector2Time = 0;
	int sessionBestSector3Time = 0;
	// The scan covers all 22 stored cars on every packet, so other cars contribute the values from
	// their most recent history packet.
	for (int car = 0; car < 22; car++) {
		F12021Message.PacketSessionHistoryData data = packetMessage.getPlayersSessionHistoryData().playersSessionHistoryData[car];
		if (data == null || !data.hasAnyData) continue;
		// Best lap across cars
		if (data.hasBestTimeData) {
			// A car wins if no best lap is held yet or its time is strictly lower. Its three
			// sectors are copied with it, and on a tie the lower car index keeps the slot.
			if (sessionBestLapTime <= 0L || data.bestLapTime < sessionBestLapTime) {
				sessionBestLapTime = data.bestLapTime;
				sessionBestLapSector1Time = data.bestLapSector1Time;
				sessionBestLapSector2Time = data.bestLapSector2Time;
				sessionBestLapSector3Time = data.bestLapSector3Time;
			}
		}
		// Best sectors across cars (when valid)
		if (sessionBestSector1Time <= 0 || (data.bestSector1Time > 0 && data.bestSector1Time < sessionBestSector1Time)) {
			// An empty slot takes the car's value even when that value is 0. After that, only a
			// positive, strictly lower value replaces it. For example, cars with 30100 and 29950
			// leave 29950.
			sessionBestSector1Time = data.bestSector1Time;
		}
		if (sessionBestSector2Time <= 0 || (data.bestSector2Time > 0 && data.bestSector2Time < sessionBestSector2Time)) {
			sessionBestSector2Time = data.bestSector2Time;
		}
		if (sessionBestSector3Time <= 0 || (data.bestSector3Time > 0 && data.bestSector3Time < sessionBestSector3Time)) {
			sessionBestSector3Time = data.bestSector3Time;
		}
	}
	// The session-wide bests are written on every history packet, whichever car the packet was
	// for.
	packetMessage.getPlayersSessionHistoryData()
		.setSessionBestLapTime(sessionBestLapTime)
		.setSessionBestLapSector1Time(sessionBestLapSector1Time)
		.setSessionBestLapSector2Time(sessionBestLapSector2Time)
		.setSessionBestLapSector3Time(sessionBestLapSector3Time)
		.setSessionBestSector1Time(sessionBestSector1Time)
		.setSessionBestSector2Time(sessionBestSector2Time)
		.setSessionBestSector3Time(sessionBestSector3Time);
	// Decode tyre stints
	int stints = GeometryUtils.clampInt(carHistory.numTyreStints, 0, 8);
	// Only the first min(numTyreStints, 8) stint slots are overwritten. For example, 3 stints
	// rewrite slots 0 to 2 and leave slots 3 to 7 as they were.
	for (int idx = 0; idx < 8 && idx < stints; idx++) {
		carHistory.tyreStintsHistoryData[idx] = decodeTyreStint(bufferReader);
	}
	// lastReceivedCarIdx is set only when a packet gets past both early returns.
	packetMessage.getPlayersSessionHistoryData().lastReceivedCarIdx = carIdx;
}

/**
 * The spectated car is used only when spectating and networkGame are both non-zero. Otherwise 255
 * is stored, which matches no car index, so the per-car loops fall back to the player cars.
 */
private void updateSpectatorCarIndex(F12021Message packetMessage) {
	if (packetMessage.getSessionData() != null && packetMessage.getSessionData().spectating != 0
		&& packetMessage.getSessionData().networkGame != 0) {
		packetMessage.setSpectatorCarIndex(packetMessage.getSessionData().spectatorCarIndex);
	} else {
		packetMessage.setSpectatorCarIndex(255);
	}
}

/**
 * The three bytes are end lap, actual compound and visual compound, in that order.
 */
private F12021Message.TyreStintsHistoryData decodeTyreStint(BufferReader bufferReader) {
	F12021Message.TyreStintsHistoryData tyreStintsHistoryData = new F12021Message.TyreStintsHistoryData();

	tyreStintsHistoryData
			.setEndLap(bufferReader.readUnsignedByte())
			.setTyreActualCompound(bufferReader.readUnsignedByte())
			.setTyreVisualCompound(bufferReader.readUnsignedByte());

	return tyreStintsHistoryData;
}

/**
 * The temperatures and their changes are read as signed bytes. The other five fields are unsigned.
 */
private F12021Message.WeatherForecastSample decodeWeatherForecastSample(BufferReader bufferReader) {
	F12021Message.WeatherForecastSample weatherForecastSample = new F12021Message.WeatherForecastSample();

	weatherForecastSample
			.setSessionType(bufferReader.readUnsignedByte())
			.setTimeOffset(bufferReader.readUnsignedByte())
			.setWeather(bufferReader.readUnsignedByte())
			.setTrackTemperature(bufferReader.readSignedByte())
			.setTrackTemperatureChange(bufferReader.readSignedByte())
			.setAirTemperature(bufferReader.readSignedByte())
			.setAirTemperatureChange(bufferReader.readSignedByte())
			.setRainPercentage(bufferReader.readUnsignedByte());

	return weatherForecastSample;
}

/**
 * The damage array is reused, but every slot is replaced on each packet.
 */
private void decodeCarDamageData(F12021Message packetMessage, BufferReader bufferReader) {
	if (packetMessage.getCarDamageData() == null) {
		packetMessage.setCarDamageData(new F12021Message.PacketCarDamageData());
	}
	if (packetMessage.getCarDamageData().getCarDamageData() == null) {
		packetMessage.getCarDamageData().setCarDamageData(new F12021Message.CarDamageData[22]);
	}
	for (int carIndex = 0; carIndex < 22; carIndex++) {
		if (carIndex == packetMessage.getPacketBase().getPlayerCarIndex()
			|| carIndex == packetMessage.getPacketBase().getSecondaryPlayerCarIndex()
			|| carIndex == packetMessage.getSpectatorCarIndex()) {
			// A car that is not fully decoded gets a fresh object from skipCarDamageEntry with
			// only default fields. Damage decoded for it in an earlier packet is therefore not
			// kept.
			packetMessage.getCarDamageData().carDamageData[carIndex] = decodeCarDamageEntry(bufferReader);
		} else {
			packetMessage.getCarDamageData().carDamageData[carIndex] = skipCarDamageEntry(bufferReader);
		}
	}
}

/**
 * Tyre wear is read as four floats, tyre and brake damage as four bytes each, and the single-byte
 * wing, body and engine wear fields follow in order.
 */
private F12021Message.CarDamageData decodeCarDamageEntry(BufferReader bufferReader) {
	F12021Message.CarDamageData carDamageData = new F12021Message.CarDamageData();

	carDamageData
			.setTyresWear(bufferReader.readFloats(4))
			.setTyresDamage(bufferReader.readUnsignedBytes(4))
			.setBrakesDamage(bufferReader.readUnsignedBytes(4))
			.setFrontLeftWingDamage(bufferReader.readUnsignedByte())
			.setFrontRightWingDamage(bufferReader.readUnsignedByte())
			.setRearWingDamage(bufferReader.readUnsignedByte())
			.setFloorDamage(bufferReader.readUnsignedByte())
			.setDiffuserDamage(bufferReader.readUnsignedByte())
			.setSidepodDamage(bufferReader.readUnsignedByte())
			.setDrsFault(bufferReader.readUnsignedByte())
			.setGearBoxDamage(bufferReader.readUnsignedByte())
			.setEngineDamage(bufferReader.readUnsignedByte())
			.setEngineMGUHWear(bufferReader.readUnsignedByte())
			.setEngineESWear(bufferReader.readUnsignedByte())
			.setEngineICEWear(bufferReader.readUnsignedByte())
			.setEngineCEWear(bufferReader.readUnsignedByte())
			.setEngineMGUKWear(bufferReader.readUnsignedByte())
			.setEngineTCWear(bufferReader.readUnsignedByte());

	return carDamageData;
}

private F12021Message.CarDamageData skipCarDamageEntry(BufferReader bufferReader) {
	F12021Message.CarDamageData carDamageData = new F12021Message.CarDamageData();

	// The 39 skipped bytes must equal what decodeCarDamageEntry consumes for one car, so that each
	// following entry starts at its own offset.
	bufferReader.skip(39);

	return carDamageData;
}

/**
 * The direction vectors go through readNormalizedFloat. Positions, velocities, g-forces and angles
 * are read as plain floats.
 */
private F12021Message.CarMotionData decodeMotionEntry(BufferReader bufferReader) {
	F12021Message.CarMotionData carMotionData = new F12021Message.CarMotionData();

	carMotionData
			.setWorldPositionX(bufferReader.readFloat())
			.setWorldPositionY(bufferReader.readFloat())
			.setWorldPositionZ(bufferReader.readFloat())
			.setWorldVelocityX(bufferReader.readFloat())
			.setWorldVelocityY(bufferReader.readFloat())
			.setWorldVelocityZ(bufferReader.readFloat())
			.setWorldForwardDirX(readNormalizedFloat(bufferReader))
			.setWorldForwardDirY(readNormalizedFloat(bufferReader))
			.setWorldForwardDirZ(readNormalizedFloat(bufferReader))
			.setWorldRightDirX(readNormalizedFloat(bufferReader))
			.setWorldRightDirY(readNormalizedFloat(bufferReader))
			.setWorldRightDirZ(readNormalizedFloat(bufferReader))
			.setGForceLateral(bufferReader.readFloat())
			.setGForceLongitudinal(bufferReader.readFloat())
			.setGForceVertical(bufferReader.readFloat())
			.setYaw(bufferReader.readFloat())
			.setPitch(bufferReader.readFloat())
			.setRoll(bufferReader.readFloat());

	return carMotionData;
}

private F12021Message.CarMotionData skipMotionEntry(BufferReader bufferReader) {
	F12021Message.CarMotionData carMotionData = new F12021Message.CarMotionData();

	// World position is kept for every car. The rest of the entry is skipped, and the two amounts
	// together must equal one full entry.
	carMotionData
			.setWorldPositionX(bufferReader.readFloat())
			.setWorldPositionY(bufferReader.readFloat())
			.setWorldPositionZ(bufferReader.readFloat());

	bufferReader.skip(48);

	return carMotionData;
}

private void decodeCarSetupData(F12021Message packetMessage, BufferReader bufferReader) {
	if (packetMessage.getCarSetupData() == null) {
		packetMessage.setCarSetupData(new F12021Message.PacketCarSetupData());
	}
	if (packetMessage.getCarSetupData().getCarSetups() == null) {
		// The setup array is allocated once. Each setup packet then replaces all 22 slots.
		packetMessage.getCarSetupData().setCarSetups(new F12021Message.CarSetupData[22]);
	}
	for (int carIndex = 0; carIndex < 22; carIndex++) {
		if (carIndex == packetMessage.getPacketBase().getPlayerCarIndex()
			|| carIndex == packetMessage.getPacketBase().getSecondaryPlayerCarIndex()
			|| carIndex == packetMessage.getSpectatorCarIndex()) {
			packetMessage.getCarSetupData().carSetups[carIndex] = decodeCarSetupEntry(bufferReader);
		} else {
			packetMessage.getCarSetupData().carSetups[carIndex] = skipCarSetupEntry(bufferReader);
		}
	}
}

private F12021Message.CarSetupData decodeCarSetupEntry(BufferReader bufferReader) {
	F12021Message.CarSetupData carSetupData = new F12021Message.CarSetupData();

	// The tyre pressures are read rear-left, rear-right, front-left, front-right, which is the
	// order the setters list. Camber, toe and fuel load are floats, and the other fields are
	// bytes.
	carSetupData
			.setFrontWing(bufferReader.readUnsignedByte())
			.setRearWing(bufferReader.readUnsignedByte())
			.setOnThrottle(bufferReader.readUnsignedByte())
			.setOffThrottle(bufferReader.readUnsignedByte())
			.setFrontCamber(bufferReader.readFloat())
			.setRearCamber(bufferReader.readFloat())
			.setFrontToe(bufferReader.readFloat())
			.setRearToe(bufferReader.readFloat())
			.setFrontSuspension(bufferReader.readUnsignedByte())
			.setRearSuspension(bufferReader.readUnsignedByte())
			.setFrontAntiRollBar(bufferReader.readUnsignedByte())
			.setRearAntiRollBar(bufferReader.readUnsignedByte())
			.setFrontSuspensionHeight(bufferReader.readUnsignedByte())
			.setRearSuspensionHeight(bufferReader.readUnsignedByte())
			.setBrakePressure(bufferReader.readUnsignedByte())
			.setBrakeBias(bufferReader.readUnsignedByte())
			.setRearLeftTyrePressure(bufferReader.readFloat())
			.setRearRightTyrePressure(bufferReader.readFloat())
			.setFrontLeftTyrePressure(bufferReader.readFloat())
			.setFrontRightTyrePressure(bufferReader.readFloat())
			.setBallast(bufferReader.readUnsignedByte())
			.setFuelLoad(bufferReader.readFloat());

	return carSetupData;
}

private F12021Message.CarSetupData skipCarSetupEntry(BufferReader bufferReader) {
	F12021Message.CarSetupData carSetupData = new F12021Message.CarSetupData();

	// Skipped cars get an empty setup. The 49 bytes must match the width of decodeCarSetupEntry.
	bufferReader.skip(49);

	return carSetupData;
}

private void decodeCarStatusData(F12021Message packetMessage, BufferReader bufferReader) {
	if (packetMessage.getCarStatusData() == null) {
		packetMessage.setCarStatusData(new F12021Message.PacketCarStatusData());
	}
	if (packetMessage.getCarStatusData().getCarStatusData() == null) {
		// The status array is allocated once, and every slot is rewritten on each status packet.
		packetMessage.getCarStatusData().setCarStatusData(new F12021Message.CarStatusData[22]);
	}
	for (int carIndex = 0; carIndex < 22; carIndex++) {
		if (carIndex == packetMessage.getPacketBase().getPlayerCarIndex()
			|| carIndex == packetMessage.getPacketBase().getSecondaryPlayerCarIndex()
			|| carIndex == packetMessage.getSpectatorCarIndex()) {
			packetMessage.getCarStatusData().carStatusData[carIndex] = decodeCarStatusEntry(bufferReader);
		} else {
			packetMessage.getCarStatusData().carStatusData[carIndex] = skipCarStatusEntry(bufferReader);
		}
	}
}

private F12021Message.CarStatusData decodeCarStatusEntry(BufferReader bufferReader) {
	F12021Message.CarStatusData carStatusData = new F12021Message.CarStatusData();

	// The RPM values and the DRS activation distance are unsigned shorts, the FIA flags are a
	// signed byte, and the ERS and fuel figures are floats.
	carStatusData
			.setNetworkPaused(bufferReader.readUnsignedByte())
			.setTractionControl(bufferReader.readUnsignedByte())
			.setFuelMix(bufferReader.readUnsignedByte())
			.setFrontBrakeBias(bufferReader.readUnsignedByte())
			.setPitLimiterStatus(bufferReader.readUnsignedByte())
			.setFuelInTank(bufferReader.readFloat())
			.setFuelCapacity(bufferReader.readFloat())
			.setFuelRemainingLap(bufferReader.readFloat())
			.setMaxRPM(bufferReader.readUnsignedShort())
			.setIdleRPM(bufferReader.readUnsignedShort())
			.setMaxGears(bufferReader.readUnsignedByte())
			.setDrsAllowed(bufferReader.readUnsignedByte())
			.setDrsActivationDistance(bufferReader.readUnsignedShort())
			.setTyreCompound(bufferReader.readUnsignedByte())
			.setTyreVisualCompound(bufferReader.readUnsignedByte())
			.setTyresAgeLaps(bufferReader.readUnsignedByte())
			.setVehicleFiaFlags(bufferReader.readSignedByte())
			.setErsStoreEnergy(bufferReader.readFloat())
			.setErsDeployMode(bufferReader.readUnsignedByte())
			.setErsHarvestedThisLapMGUK(bufferReader.readFloat())
			.setErsHarvestedThisLapMGUH(bufferReader.readFloat())
			.setErsDeployedThisLap(bufferReader.readFloat())
			.setAntiLockBrakes(bufferReader.readUnsignedByte());

	return carStatusData;
}

private F12021Message.CarStatusData skipCarStatusEntry(BufferReader bufferReader) {
	F12021Message.CarStatusData carStatusData = new F12021Message.CarStatusData();

	// Both skips surround the two fields kept for every car, tyre visual compound and tyre age. A
	// change to any status field before them alters the first skip, and a change to any field
	// after them alters the second.
	bufferReader.skip(26);

	carStatusData
			.setTyreVisualCompound(bufferReader.readUnsignedByte())
			.setTyresAgeLaps(bufferReader.readUnsignedByte());

	bufferReader.skip(19);

	return carStatusData;
}

private void decodeCarTelemetry(F12021Message packetMessage, BufferReader bufferReader) {
	if (packetMessage.getCarTelemetryData() == null) {
		packetMessage.setCarTelemetryData(new F12021Message.PacketCarTelemetryData());
	}
	if (packetMessage.getCarTelemetryData().getCarTelemetryData() == null) {
		// The telemetry array is allocated once, and all 22 slots are rewritten per packet.
		packetMessage.getCarTelemetryData().setCarTelemetryData(new F12021Message.CarTelemetryData[22]);
	}
	for (int carIndex = 0; carIndex < 22; carIndex++) {
		if (carIndex == packetMessage.getPacketBase().getPlayerCarIndex()
			|| carIndex == packetMessage.getPacketBase().getSecondaryPlayerCarIndex()
			|| carIndex == packetMessage.getSpectatorCarIndex()) {
			packetMessage.getCarTelemetryData().carTelemetryData[carIndex] = decodeCarTelemetryEntry(bufferReader);
		} else {
			packetMessage.getCarTelemetryData().carTelemetryData[carIndex] = skipCarTelemetryEntry(bufferReader);
		}
	}

	// The three panel and gear fields come after the 22 entries, so they depend on every entry
	// consuming its exact width. The suggested gear is read signed.
	packetMessage.getCarTelemetryData()
			.setMfdPanelIndex(bufferReader.readUnsignedByte())
			.setMfdPanelIndexSecondaryPlayer(bufferReader.readUnsignedByte())
			.setSuggestedGear(bufferReader.readSignedByte());
}

private F12021Message.CarTelemetryData decodeCarTelemetryEntry(BufferReader bufferReader) {
	F12021Message.CarTelemetryData carTelemetryData = new F12021Message.CarTelemetryData();

	// Speed, RPM and engine temperature are unsigned shorts and gear is a signed byte. The
	// four-element arrays are brake temperatures, tyre temperatures, tyre pressures and surface
	// types.
	carTelemetryData
			.setSpeed(bufferReader.readUnsignedShort())
			.setThrottle(bufferReader.readFloat())
			.setSteer(bufferReader.readFloat())
			.setBrake(bufferReader.readFloat())
			.setClutch(bufferReader.readUnsignedByte())
			.setGear(bufferReader.readSignedByte())
			.setEngineRPM(bufferReader.readUnsignedShort())
			.setDrs(bufferReader.readUnsignedByte())
			.setRevLightsPercent(bufferReader.readUnsignedByte())
			.setRevLightsBitValue(bufferReader.readUnsignedShort())
			.setBrakesTemperature(bufferReader.readUnsignedShorts(4))
			.setTyresSurfaceTemperature(bufferReader.readUnsignedBytes(4))
			.setTyresInnerTemperature(bufferReader.readUnsignedBytes(4))
			.setEngineTemperature(bufferReader.readUnsignedShort())
			.setTyresPressure(bufferReader.readFloats(4))
			.setSurfaceType(bufferReader.readUnsignedBytes(4));

	return carTelemetryData;
}

private F12021Message.CarTelemetryData skipCarTelemetryEntry(BufferReader bufferReader) {
	F12021Message.CarTelemetryData carTelemetryData = new F12021Message.CarTelemetryData();

	// Speed is kept for every car, and the rest of the entry is skipped as 58 bytes.
	carTelemetryData
			.setSpeed(bufferReader.readUnsignedShort());

	bufferReader.skip(58);

	return carTelemetryData;
}

private F12021Message.LapHistoryData createEmptyLapHistory() {
	// The zero times here count as no data, because the best-lap checks in decodeSessionHistory
	// accept only positive values.
	F12021Message.LapHistoryData empty = new F12021Message.LapHistoryData();
	empty.lapTimeInMS = 0L;
	empty.sector1TimeInMS = 0;
	empty.sector2TimeInMS = 0;
	empty.sector3TimeInMS = 0;
	empty.lapValidBitFlags = 0;
	return empty;
}

private F12021Message.MarshalZone createEmptyMarshalZone() {
	// An empty zone has a start of 0 and a flag of -1.
	F12021Message.MarshalZone z = new F12021Message.MarshalZone();
	z.zoneStart = 0f;
	z.zoneFlag = -1;
	return z;
}

private F12021Message.TyreStintsHistoryData createEmptyTyreStint() {
	F12021Message.TyreStintsHistoryData s = new F12021Message.TyreStintsHistoryData();
	s.endLap = 0;
	s.tyreVisualCompound = 0;
	s.tyreActualCompound = 0;
	return s;
}

private F12021Message.WeatherForecastSample createEmptyWeatherForecastSample() {
	// Both temperature change fields default to 2, not 0. Every other field is 0.
	F12021Message.WeatherForecastSample e = new F12021Message.WeatherForecastSample();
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
 * Reads a four-character code and either updates start-light or button fields on the message or
 * builds one event. A built event is queued after stale entries are pruned, and codes not listed
 * return without any change.
 */
private void decodeEvent(F12021Message packetMessage, BufferReader bufferReader) {
	if (packetMessage.getEventsFifo() == null) {
		packetMessage.setEventsFifo(new LinkedBlockingDeque<>());
	}
	// Every code is four characters. The event body, if there is one, follows directly after it.
	String eventStringCode = bufferReader.readString(4);

	F12021Event event = null;
	// Decode individual events by type code
	switch (eventStringCode) {
		case "BUTN": {
			// The button status is read only when the limit reaches 32. It is stored on the
			// message and does not produce a queued event.
			if (bufferReader.getLimit() >= 32) {
				packetMessage.setButtonStatus(bufferReader.readInt32());
			}
			break;
		}
		case "CHQF": {
			// Fixed-text events read no body bytes, so they have no size check.
			event = new F12021Message.TextEvent(
				8,
				packetMessage,
				"Checkered Flag",
				""
			);
			break;
		}
		case "DRSD": {
			event = new F12021Message.TextEvent(
				6,
				packetMessage,
				"RACE CONTROL: DRS DISABLED",
				""
			);
			break;
		}
		case "DRSE": {
			event = new F12021Message.TextEvent(
				5,
				packetMessage,
				"RACE CONTROL: DRS ENABLED",
				""
			);
			break;
		}
		case "DTSV": {
			event = decodeDriveThroughEvent(packetMessage, bufferReader);
			break;
		}
		case "FLBK":
		case "SPTP": {
			// These events do not produce an event object
			break;
		}
		case "FTLP": {
			event = decodeFastestLapEvent(packetMessage, bufferReader);
			break;
		}
		case "LGOT": {
			// Lights-Out detected – clear the counter and set timers
			packetMessage.setNumberOfStartLightsOn(0);
			packetMessage.setLastStartLightsEventTime(0L);
			packetMessage.setLightsOutEventTime(System.currentTimeMillis());
			packetMessage.setGotStartLightsInfoThisMessage(true);
			break; // no event to store
		}
		case "PENA": {
			event = decodePenaltyEvent(packetMessage, bufferReader);
			break;
		}
		case "RCWN": {
			event = decodeRaceWinnerEvent(packetMessage, bufferReader);
			break;
		}
		case "RTMT": {
			event = decodeRetirementEvent(packetMessage, bufferReader);
			break;
		}
		case "SEND": {
			event = new F12021Message.TextEvent(
				2, packetMessage, "Session ended", ""
			);
			break;
		}
		case "SGSV": {
			event = decodeStopGoEvent(packetMessage, bufferReader);
			break;
		}
		case "SSTA": {
			// The queue is cleared before the session-start event is added, so after this packet
			// that event is the only entry.
			packetMessage.getEventsFifo().clear();
			event = new F12021Message.TextEvent(
				1, packetMessage, "Session started", ""
			);
			break;
		}
		case "STLG": {
			// Start lights event updates the start light fields
			F12021Message.IntHolder intHolder = decodeStartLightsEvent(packetMessage, bufferReader);
			// A null holder means the limit was below 29. In that case the start-light fields stay
			// unchanged and the got-info flag stays false.
			if (intHolder != null) {
				packetMessage.setNumberOfStartLightsOn(intHolder.getValue());
				// The last start-light time is wall-clock time, like the lights-out time set by
				// LGOT.
				packetMessage.setLastStartLightsEventTime(System.currentTimeMillis());
				// Clear the “all lights out” indicator
				packetMessage.setLightsOutEventTime(0L);
				packetMessage.setGotStartLightsInfoThisMessage(true);
			}
			break; // no event to store
		}
		case "TMPT": {
			event = decodeTeamMateInPitsEvent(packetMessage, bufferReader);
			break;
		}
		default: {
			// An unknown code returns at once, so nothing is queued and the frame identifier is
			// not updated.
			return;
		}
	}
	// Store the decoded event after pruning old entries
	if (event != null) {
		// load is called before pruning, so the new event is filled from the current message
		// before it goes into the queue.
		event.load(packetMessage);
		long sessionUid = packetMessage.getPacketBase().getSessionUID();
		// prune entries older than (currentSessionTime - 10) or from another session
		float cutoffTime = Math.max(0,
			packetMessage.getPacketBase().getSessionTime() - 10);
		// With a session time of 125.0 the cutoff is 115.0, so an event at 114.9 is dropped. At
		// 4.0 the cutoff is 0 and only events from other sessions go. Removal through the iterator
		// is supported by LinkedBlockingDeque.
		Iterator<F12021Event> iterator = packetMessage.getEventsFifo().iterator();

		while (iterator.hasNext()) {
			F12021Event existing = iterator.next();
			// Removes entries whose getSessionTime() is below the cutoff or whose getSessionUid() is not
			// the current session UID.
			if (existing.getSessionTime() < cutoffTime || existing.getSessionUid() != sessionUid) {
				iterator.remove();
			}
		}

		// The new event goes at the tail, after pruning. Its getFrameIdentifier() becomes the latest event
		// frame identifier.
		packetMessage.getEventsFifo().offer(event);
		// The frame identifier is recorded only when an event was queued.
		packetMessage.setLatestEventFrameIdentifier(event.getFrameIdentifier());
	}
}

// =======================================================
// Packet ID = 8: FinalClassificationData
// =======================================================
private void decodeFinalClassification(F12021Message packetMessage, BufferReader bufferReader)
{
	if (packetMessage.getFinalClassificationData() == null) {
		packetMessage.setFinalClassificationData(new F12021Message.PacketFinalClassificationData());
	}
	if (packetMessage.getFinalClassificationData().getClassificationData() == null) {
		// The classification array is allocated once and fully rewritten per packet.
		packetMessage.getFinalClassificationData().setClassificationData(new F12021Message.FinalClassificationData[22]);
	}
	// numCars is stored unclamped, and all 22 entries are decoded whatever its value.
	packetMessage.getFinalClassificationData().numCars = bufferReader.readUnsignedByte();

	for (int participantIndex = 0; participantIndex < 22; participantIndex++) {
		F12021Message.FinalClassificationData participantData =
			decodeFinalClassEntry(bufferReader);
		packetMessage.getFinalClassificationData().classificationData[participantIndex] = participantData;
	}
}

private F12021Message.FinalClassificationData decodeFinalClassEntry(BufferReader bufferReader) {
	F12021Message.FinalClassificationData classification = new F12021Message.FinalClassificationData();

	// The best lap time is read as an unsigned 32-bit value and the total race time as a double.
	// Each stint history is 8 bytes.
	classification
			.setPosition(bufferReader.readUnsignedByte())
			.setNumLaps(bufferReader.readUnsignedByte())
			.setGridPosition(bufferReader.readUnsignedByte())
			.setPoints(bufferReader.readUnsignedByte())
			.setNumPitStops(bufferReader.readUnsignedByte())
			.setResultStatus(bufferReader.readUnsignedByte())
			.setBestLapTime(bufferReader.readUInt32())
			.setTotalRaceTime(bufferReader.readDouble())
			.setPenaltiesTime(bufferReader.readUnsignedByte())
			.setNumPenalties(bufferReader.readUnsignedByte())
			.setNumTyreStints(bufferReader.readUnsignedByte())
			.setTyreStintsActual(bufferReader.readUnsignedBytes(8))
			.setTyreStintsVisual(bufferReader.readUnsignedBytes(8));

	return classification;
}

/**
 * Returns true only when the header's major version equals 3. A null message or a null header
 * gives false.
 */
public static boolean isRaceSession(F12021Message packetMessage) {
	if (packetMessage == null || packetMessage.getPacketBase() == null) {
		return false;
	}
    int major = packetMessage.getPacketBase().getGameMajorVersion();
	return major == 3;
}

// =======================================================
// Packet ID = 2: LapData
// =======================================================
private void decodeLapData(F12021Message packetMessage, BufferReader bufferReader)
{
	// The previous lap section is moved to prevLapData and a new one is allocated, so the old
	// object keeps the earlier values while this packet fills the new one.
	if (packetMessage.getLapData() != null) {
		packetMessage.setPrevLapData(packetMessage.getLapData());
		packetMessage.setLapData(new F12021Message.PacketLapData());
	}
	// This runs only on the first lap packet, when there was nothing to move aside.
	if (packetMessage.getLapData() == null) {
		packetMessage.setLapData(new F12021Message.PacketLapData());
	}
	if (packetMessage.getLapData().getLapData() == null) {
		packetMessage.getLapData().setLapData(new F12021Message.LapData[22]);
	}
	// All 22 cars are fully decoded here, with no player or spectator selection.
	for (int carIndex = 0; carIndex < 22; carIndex++) {
		packetMessage.getLapData().lapData[carIndex] = decodeLapDataEntry(bufferReader);
	}
}

private F12021Message.LapData decodeLapDataEntry(BufferReader bufferReader) {
	F12021Message.LapData lapData = new F12021Message.LapData();

	// The lap times are unsigned 32-bit values, the sector and pit timers are unsigned shorts, and
	// the distances and safety car delta are floats.
	lapData
			.setLastLapTime(bufferReader.readUInt32())
			.setCurrentLapTime(bufferReader.readUInt32())
			.setSector1TimeInMS(bufferReader.readUnsignedShort())
			.setSector2TimeInMS(bufferReader.readUnsignedShort())
			.setLapDistance(bufferReader.readFloat())
			.setTotalDistance(bufferReader.readFloat())
			.setSafetyCarDelta(bufferReader.readFloat())
			.setCarPosition(bufferReader.readUnsignedByte())
			.setCurrentLapNum(bufferReader.readUnsignedByte())
			.setPitStatus(bufferReader.readUnsignedByte())
			.setNumPitStops(bufferReader.readUnsignedByte())
			.setSector(bufferReader.readUnsignedByte())
			.setCurrentLapInvalid(bufferReader.readUnsignedByte())
			.setPenalties(bufferReader.readUnsignedByte())
			.setWarnings(bufferReader.readUnsignedByte())
			.setNumUnservedDriveThroughPens(bufferReader.readUnsignedByte())
			.setNumUnservedStopGoPens(bufferReader.readUnsignedByte())
			.setGridPosition(bufferReader.readUnsignedByte())
			.setDriverStatus(bufferReader.readUnsignedByte())
			.setResultStatus(bufferReader.readUnsignedByte())
			.setPitLaneTimerActive(bufferReader.readUnsignedByte())
			.setPitLaneTimeInLaneInMS(bufferReader.readUnsignedShort())
			.setPitStopTimerInMS(bufferReader.readUnsignedShort())
			.setPitStopShouldServePen(bufferReader.readUnsignedByte());

	// Add five seconds per unserved stop-go penalty when the penalty total is below that
	if (lapData.getNumUnservedStopGoPens() > 0) {
		// For example, 2 unserved stop-go penalties with penalties of 3 give a minimum of 10.
		// Since 3 < 10, penalties becomes 13.
		int minPenSeconds = lapData.getNumUnservedStopGoPens() * 5;
		if (lapData.getPenalties() < minPenSeconds) {
			lapData.setPenalties(lapData.getPenalties() + minPenSeconds);
		}
	}

	return lapData;
}

private F12021Message.LapHistoryData decodeLapHistoryData(BufferReader bufferReader) {
	F12021Message.LapHistoryData lapHistoryData = new F12021Message.LapHistoryData();

	// The lap time is read as a signed 32-bit value, the three sectors as unsigned shorts, and the
	// valid flags as one byte.
	lapHistoryData
		.setLapTimeInMS(bufferReader.readInt32())
		.setSector1TimeInMS(bufferReader.readUnsignedShort())
		.setSector2TimeInMS(bufferReader.readUnsignedShort())
		.setSector3TimeInMS(bufferReader.readUnsignedShort())
		.setLapValidBitFlags(bufferReader.readUnsignedByte());

	return lapHistoryData;
}

private F12021Message.LapHistoryData decodeLapHistoryEntry(BufferReader bufferReader) {
	// decodeSessionHistory calls this wrapper for each lap entry it keeps.
	return decodeLapHistoryData( bufferReader);
}

// =======================================================
// Packet Header
// =======================================================
public void decodeHeader(BufferReader bufferReader, F12020Message.PacketHeader packetHeader) {
	// With a limit below 24 nothing is read and packetHeader keeps the values it already held.
	if (bufferReader.getLimit() < 24) {
		return;  // Not enough data for a valid header
	}
	// The packet format is fixed at 2021 and not read from the buffer. The first byte read is the
	// major version.
	packetHeader.setPacketFormat(2021);
	packetHeader.setGameMajorVersion(bufferReader.readUnsignedByte());
	packetHeader.setGameMinorVersion(bufferReader.readUnsignedByte());
	packetHeader.setPacketVersion(bufferReader.readUnsignedByte());
	packetHeader.setPacketId(bufferReader.readUnsignedByte());
	// The session UID is read as a long and the frame identifier as a signed 32-bit value. The two
	// car indices follow as bytes.
	packetHeader.setSessionUID(bufferReader.readLong());
	packetHeader.setSessionTime(bufferReader.readFloat());
	packetHeader.setFrameIdentifier(bufferReader.readInt32());
	packetHeader.setPlayerCarIndex(bufferReader.readUnsignedByte());
	packetHeader.setSecondaryPlayerCarIndex(bufferReader.readUnsignedByte());
}

/**
 * Allocates every section and array still missing, so callers can dereference them after any
 * packet. Most per-car arrays hold null elements until their packet arrives, while marshal zones,
 * forecasts and history come filled with empty entries.
 */
public void ensureSessionData(F12021Message packetMessage) {
	// Allocate every section and array that is still missing
	if (packetMessage.getMotionData() == null) {
		packetMessage.setMotionData(new F12021Message.PacketMotionData());
	}
	if (packetMessage.getMotionData().getCarMotionData() == null) {
		packetMessage.getMotionData().setCarMotionData(new F12021Message.CarMotionData[22]);
	}
	if (packetMessage.getSessionData() == null) {
		packetMessage.setSessionData(new F12021Message.PacketSessionData());
	}
	initMarshalZones(packetMessage);
	initWeatherForecast(packetMessage);
	initSessionHistory(packetMessage);

	if (packetMessage.getLapData() == null) {
		packetMessage.setLapData(new F12021Message.PacketLapData());
	}
	if (packetMessage.getLapData().getLapData() == null) {
		packetMessage.getLapData().setLapData(new F12021Message.LapData[22]);
	}
	if (packetMessage.getParticipantsData() == null) {
		packetMessage.setParticipantsData(new F12021Message.PacketParticipantsData());
	}
	if (packetMessage.getParticipantsData().getParticipants() == null) {
		packetMessage.getParticipantsData().setParticipants(new F12021Message.ParticipantData[22]);
	}
	if (packetMessage.getCarSetupData() == null) {
		packetMessage.setCarSetupData(new F12021Message.PacketCarSetupData());
	}
	if (packetMessage.getCarSetupData().getCarSetups() == null) {
		packetMessage.getCarSetupData().setCarSetups(new F12021Message.CarSetupData[22]);
	}
	if (packetMessage.getCarTelemetryData() == null) {
		packetMessage.setCarTelemetryData(new F12021Message.PacketCarTelemetryData());
	}
	if (packetMessage.getCarTelemetryData().getCarTelemetryData() == null) {
		packetMessage.getCarTelemetryData().setCarTelemetryData(new F12021Message.CarTelemetryData[22]);
	}
	if (packetMessage.getCarStatusData() == null) {
		packetMessage.setCarStatusData(new F12021Message.PacketCarStatusData());
	}
	if (packetMessage.getCarStatusData().getCarStatusData() == null) {
		packetMessage.getCarStatusData().setCarStatusData(new F12021Message.CarStatusData[22]);
	}
	if (packetMessage.getFinalClassificationData() == null) {
		packetMessage.setFinalClassificationData(new F12021Message.PacketFinalClassificationData());
	}
	if (packetMessage.getFinalClassificationData().getClassificationData() == null) {
		packetMessage.getFinalClassificationData().setClassificationData(new F12021Message.FinalClassificationData[22]);
	}
	if (packetMessage.getLobbyInfoData() == null) {
		packetMessage.setLobbyInfoData(new F12021Message.PacketLobbyInfoData());
	}
	if (packetMessage.getLobbyInfoData().getLobbyPlayers() == null) {
		packetMessage.getLobbyInfoData().setLobbyPlayers(new F12021Message.LobbyInfoData[22]);
	}
	if (packetMessage.getCarDamageData() == null) {
		packetMessage.setCarDamageData(new F12021Message.PacketCarDamageData());
	}
	if (packetMessage.getCarDamageData().getCarDamageData() == null) {
		packetMessage.getCarDamageData().setCarDamageData(new F12021Message.CarDamageData[22]);
	}
	if (packetMessage.getEventsFifo() == null) {
		packetMessage.setEventsFifo(new LinkedBlockingDeque<>());
	}
}

/**
 * Decode one packet into the reused message and return it (null when the buffer is too short).
 */
public F12021Message decodePacket(BufferReader bufferReader, String sourceIpAddress, F12020Message.PacketHeader packetHeader) {
	try {
		// The held message is reused, so a packet of one type leaves the sections filled by other
		// packet types unchanged.
		F12021Message packetMessage = (this.session != null) ? this.session : new F12021Message();
		packetMessage.setSourceIpAddress(sourceIpAddress);

		//  HEADER
		if (packetMessage.getPacketBase() == null) {
			// The header container is created once and its fields are overwritten on every packet.
			packetMessage.setPacketBase(new F12021Message.PacketHeader());
		}

		// The header values are copied from the parsed packetHeader argument, not read from
		// bufferReader here, so this method's reads start at the body.
		packetMessage.getPacketBase().setPacketFormat(2021);
		packetMessage.getPacketBase().setGameMajorVersion(packetHeader.getGameMajorVersion());
		packetMessage.getPacketBase().setGameMinorVersion(packetHeader.getGameMinorVersion());
		packetMessage.getPacketBase().setPacketVersion(packetHeader.getPacketVersion());
		packetMessage.getPacketBase().setPacketId(packetHeader.getPacketId());
		packetMessage.getPacketBase().setSessionUID(packetHeader.getSessionUID());
		packetMessage.getPacketBase().setSessionTime(packetHeader.getSessionTime());
		packetMessage.getPacketBase().setFrameIdentifier(packetHeader.getFrameIdentifier());
		packetMessage.getPacketBase().setPlayerCarIndex(packetHeader.getPlayerCarIndex());
		packetMessage.getPacketBase().setSecondaryPlayerCarIndex(packetHeader.getSecondaryPlayerCarIndex());

		// Refresh the spectator flag every packet
		updateSpectatorCarIndex(packetMessage);
		// updateSpectatorCarIndex above runs before the body, so the per-car loops pick their fully decoded
		// cars using the spectator state from the last session packet. The start-lights flag is
		// reset here and set again only by an STLG or LGOT event in this packet.
		packetMessage.setGotStartLightsInfoThisMessage(false);

		//  BODY

		switch (packetMessage.getPacketBase().getPacketId()) {
			case 0x00:    // Motion
				// Each packet type is decoded only when the buffer limit reaches its minimum. A
				// shorter buffer skips the body but still goes through ensureSessionData and is
				// returned.
				if (bufferReader.getLimit() >= 1460) {
					decodeMotion(packetMessage, bufferReader);
				}
				break;

			case 0x01:    // Session
				if (bufferReader.getLimit() >= 625) {
					decodeSessionData(packetMessage, bufferReader);
					// The spectator index is refreshed again right after session decoding, so
					// later packets select cars from the newly read spectating state.
					updateSpectatorCarIndex(packetMessage);
					// Outside a network game, clear the lobby player count
					if (packetMessage.getSessionData().networkGame != 1) {
						if (packetMessage.getLobbyInfoData() != null) {
							packetMessage.getLobbyInfoData().numPlayers = 0;
						}
					}
				}
				break;

			case 0x02:    // Lap data
				if (bufferReader.getLimit() >= 970) {
					decodeLapData(packetMessage, bufferReader);
				}
				break;

			case 0x03:    // Events
				// A limit of 28 is enough to read the code. Each event body then checks its own
				// larger limit.
				if (bufferReader.getLimit() >= 28) {
					decodeEvent(packetMessage, bufferReader);
				}
				break;

			case 0x04:    // Participants
				if (bufferReader.getLimit() >= 1257) {
					decodeParticipants(packetMessage, bufferReader);
				}
				break;

			case 0x05:    // Car Setups
				if (bufferReader.getLimit() >= 1102) {
					decodeCarSetupData(packetMessage, bufferReader);
				}
				break;

			case 0x06:    // Car Telemetry
				if (bufferReader.getLimit() >= 1347) {
					decodeCarTelemetry(packetMessage, bufferReader);
				}
				break;

			case 0x07:    // Car Status
				if (bufferReader.getLimit() >= 1058) {
					decodeCarStatusData(packetMessage, bufferReader);
				}
				break;

			case 0x08:    // Final classification
				if (bufferReader.getLimit() >= 839) {
					decodeFinalClassification(packetMessage, bufferReader);
				}
				break;

			case 0x09:    // Lobby
				if (bufferReader.getLimit() >= 1191) {
					decodeLobbyInfo(packetMessage, bufferReader);
				}
				break;

			case 0x0A:    // Car Damage
				if (bufferReader.getLimit() >= 882) {
					decodeCarDamageData(packetMessage, bufferReader);
				}
				break;

			case 0x0B:    // Session History
				if (bufferReader.getLimit() >= 1155) {
					decodeSessionHistory(packetMessage, bufferReader);
				}
				break;

			default:
				// unknown packet type – ignore
				break;
		}
		// ensureSessionData runs after every decoded packet, so the returned message never has a
		// missing section or array.
		ensureSessionData(packetMessage);
		// Storing the message keeps it for the next call. It is the same object as before unless
		// it was created just now.
		this.session = packetMessage;
		return packetMessage;

	} catch (ArrayIndexOutOfBoundsException e) {
		// A read past the buffer returns null. Writes made before the exception stay in the held
		// message, because it is the same object.
		return null;
	}
}
}
