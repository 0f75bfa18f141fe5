/*
 * Decodes binary telemetry packets into a single F124Message that the parser keeps between calls,
 * so each packet type refreshes only its own section while the other sections keep their last
 * values. readHeaderInto fills a header from the first bytes. parsePacket then copies that header
 * into the message and picks a reader by packet id, but only once the buffer holds that packet's
 * full fixed-size layout. It ends with ensureAllArrays so every container exists. Motion, damage,
 * setup, status and telemetry read full per-car records only for followed cars and skip the others
 * by exact byte counts. Session history also folds each car's bests into session-wide best lap and
 * sector times.
 */
package f1.telemetry;

import app.bytes.BufferReader;
import app.util.ByteBufferUtils;
import app.util.DataHelper;
import app.util.GeometryUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Each instance owns its own accumulated message through the session field, so two independent
 * packet streams need two parser instances.
 */
public class F124PacketParser
{
	/**
	 * The message every parsePacket call writes into. parsePacket reuses this same object, so
	 * fields written before an ArrayIndexOutOfBoundsException stay in it even though that call
	 * returns null.
	 */
	private F124Message session = new F124Message();
	
	/**
	 * Reads one 14-byte lap record: a 4-byte lap time, then three sectors, each a 2-byte
	 * millisecond part plus a 1-byte count scaled by 60000, then one flags byte. Java evaluates
	 * the operands of + left to right, so the short is read before the byte. Example: 25000 and 1
	 * give 25000 + 60000 = 85000 ms.
	 */
	private F124Message.LapHistoryData readLapHistoryEntry (BufferReader reader) {
		F124Message.LapHistoryData lapHistoryData= new F124Message.LapHistoryData();
		lapHistoryData
			.setLapTimeInMS(reader.readInt32())
			.setSector1TimeInMS(reader.readUnsignedShort() + reader.readUnsignedByte() * 60000)
			.setSector2TimeInMS(reader.readUnsignedShort() + reader.readUnsignedByte() * 60000)
			.setSector3TimeInMS(reader.readUnsignedShort() + reader.readUnsignedByte() * 60000)
			.setLapValidBitFlags(reader.readUnsignedByte());
		
		return lapHistoryData;
	}

	/**
	 * The player count is clamped, but all 22 records of 58 bytes are read regardless, because the
	 * layout is fixed. 29 header bytes + 1 count byte + 22 × 58 = 1306 is the length parsePacket
	 * requires. Slots past numPlayers still hold whatever the packet carried there.
	 */
	private void readLobbyInfo (F124Message session, BufferReader reader )
	{		
		if (session.getLobbyInfoData() == null) {
			session.setLobbyInfoData(new F124Message.PacketLobbyInfoData());
		}
		if (session.getLobbyInfoData().getLobbyPlayers() == null) {
			session.getLobbyInfoData().setLobbyPlayers(new F124Message.LobbyInfoData [22]);
		}
		
		F124Message.PacketLobbyInfoData slof = session.getLobbyInfoData();
		// clampInt bounds the count to the array size. A byte of 30 becomes 22, and a byte of 0
		// stays 0.
		slof.numPlayers = GeometryUtils.clampInt(reader.readUnsignedByte(), 0, 22);
		for (int i = 0; i < 22; i++)
		{
			F124Message.LobbyInfoData ld = readLobbyPlayer(reader);
			session.getLobbyInfoData().lobbyPlayers[i] = ld;
		}
	}
	
	/**
	 * One lobby record is 58 bytes: four single bytes, a 48-byte name, three single bytes, a
	 * 2-byte tech level and a ready byte. The setter order is the wire order.
	 */
	private F124Message.LobbyInfoData readLobbyPlayer(BufferReader reader)
	{
		F124Message.LobbyInfoData ld = new F124Message.LobbyInfoData();
		ld.setAiControlled(reader.readUnsignedByte())
			.setTeamId(reader.readUnsignedByte())
			.setNationality(reader.readUnsignedByte())
			.setPlatform(reader.readUnsignedByte())
			.setName(reader.readString(48))
			.setCarNumber(reader.readUnsignedByte())
			.setYourTelemetry(reader.readUnsignedByte())
			.setShowOnlineNames(reader.readUnsignedByte())
			.setTechLevel(reader.readUnsignedShort())
			.setReadyStatus(reader.readUnsignedByte());
		
		// Null, blank and placeholder names all end up as an empty string with hasName false.
		// Consumers can therefore test hasName instead of inspecting the text.
		if (ld.name == null)
		{
			ld.name = "";
			ld.setHasName(false);
		}
		else if (ld.name.trim().isEmpty() || DataHelper.isPlaceholderName(ld.name))
		{
			ld.name = "";
			ld.setHasName(false);
		}
		else ld.setHasName(true);
		
		return ld;
	}

	/**
	 * Overwrites the byte at index 3 with the value 3, in place. Null arrays and arrays shorter
	 * than 4 are left untouched. hasRaceSessionHeader tests this same byte for 3, so any
	 * normalized array of length 4 or more passes that check. Byte order does not matter for a
	 * single byte.
	 */
	public static void normalizeHeader(byte[] data)
	{
		if (data != null)
		{
			if (data.length >= 4)
			{
				ByteBufferUtils.writeUnsignedByte(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN), 3, 3);
			}
		}
	}

	/**
	 * A marshal zone is 5 bytes, a float followed by a signed byte. readSessionData skips exactly
	 * 5 bytes for each unused zone, so the two sizes must stay equal.
	 */
	private F124Message.MarshalZone readMarshalZone(BufferReader reader)
	{
		F124Message.MarshalZone mz = new F124Message.MarshalZone();
		mz.setZoneStart(reader.readFloat());
		mz.setZoneFlag(reader.readSignedByte());
		return mz;
	}

	/**
	 * Each car entry is 60 bytes, and 29 + 22 * 60 = 1349, the length checked before the call.
	 * Only the player, secondary player and spectator cars are read in full. The others go through
	 * readCarPosition, which must consume the same 60 bytes or every later car is read from the
	 * wrong offset.
	 */
	private void readMotion(F124Message session, BufferReader reader)
	{
		// The containers are created on first use. Later packets overwrite the slots of the same
		// 22-element array.
		if (session.getMotionData() == null)
		{
			session.setMotionData(new F124Message.PacketMotionData());
		}
		if (session.getMotionData().getCarMotionData() == null)
		{
			session.getMotionData().setCarMotionData(new F124Message.CarMotionData [22]);
		}
		for (int i = 0; i < 22; i++)
		{
			// The spectator index is 255 when nobody is spectated, and i never exceeds 21, so in
			// that case only the player and secondary player cars are read in full.
			if ((i == session.getPacketBase().getPlayerCarIndex())
					|| (i == session.getPacketBase().getSecondaryPlayerCarIndex())
					|| (i == session.getSpectatorCarIndex()))
			{
				session.getMotionData().getCarMotionData() [i] = readCarMotion
						(reader);
			}
			else
			{
				session.getMotionData().carMotionData[i] = readCarPosition(reader);
			}
		}
	}

	/**
	 * Reads one block of values in wire order: eight 4-float arrays (128 bytes), eleven floats
	 * (44), another 4-float array (16) and five floats (20). That is 208 bytes, and 29 + 208 = 237
	 * is the length parsePacket checks. Moving any setter call shifts every field after it.
	 */
	private void readMotionEx(F124Message session, BufferReader reader)
	{
		if (session.getMotionEx() == null)
		{
			session.setMotionEx(new F124Message.PacketMotionEx());
		}
		session.getMotionEx().setSuspensionPosition(reader.readFloats(4));
		session.getMotionEx().setSuspensionVelocity(reader.readFloats(4));
		session.getMotionEx().setSuspensionAcceleration(reader.readFloats(4));
		session.getMotionEx().setWheelSpeed(reader.readFloats(4));
		session.getMotionEx().setWheelSlipRatio(reader.readFloats(4));
		session.getMotionEx().setWheelSlipAngle(reader.readFloats(4));
		session.getMotionEx().setWheelLatForce(reader.readFloats(4));
		session.getMotionEx().setWheelLongForce(reader.readFloats(4));
		session.getMotionEx().setHeightOfCogAboveGround(reader.readFloat());
		session.getMotionEx().setLocalVelocityX(reader.readFloat());
		session.getMotionEx().setLocalVelocityY(reader.readFloat());
		session.getMotionEx().setLocalVelocityZ(reader.readFloat());
		session.getMotionEx().setAngularVelocityX(reader.readFloat());
		session.getMotionEx().setAngularVelocityY(reader.readFloat());
		session.getMotionEx().setAngularVelocityZ(reader.readFloat());
		session.getMotionEx().setAngularAccelerationX(reader.readFloat());
		session.getMotionEx().setAngularAccelerationY(reader.readFloat());
		session.getMotionEx().setAngularAccelerationZ(reader.readFloat());
		session.getMotionEx().setFrontWheelsAngle(reader.readFloat());
		session.getMotionEx().setWheelVertForce(reader.readFloats(4));
		session.getMotionEx().setFrontAeroHeight(reader.readFloat());
		session.getMotionEx().setRearAeroHeight(reader.readFloat());
		session.getMotionEx().setFrontRollAngle(reader.readFloat());
		session.getMotionEx().setRearRollAngle(reader.readFloat());
		session.getMotionEx().setChassisYaw(reader.readFloat());
	}

	/**
	 * The event code ends at byte 33, so 35 leaves room for the two car-index bytes. A shorter
	 * buffer returns null, and readEventPacket then queues nothing.
	 */
	private F124Event readCollisionEvent(F124Message session, BufferReader reader) {
		F124Event vp = null;
		if (reader.getLimit() >= 35)
		{
			F124Message.CollisionEvent cep = new F124Message.CollisionEvent(session);
			cep.setCarIndex1(reader.readUnsignedByte())
				.setCarIndex2(reader.readUnsignedByte());
			vp = cep;
		}
		return vp;
	}

	/**
	 * 34 is the 33 bytes of header and code plus one car-index byte.
	 */
	private F124Event readDriveThroughEvent(F124Message session,
			BufferReader reader)
	{
		F124Event vp = null;
		if (reader.getLimit() >= 34)
		{
			F124Message.DriveThroughPenaltyEvent dtpe = new F124Message.DriveThroughPenaltyEvent(session);
			dtpe.setCarIndex(reader.readUnsignedByte());
			vp = dtpe;
		}
		return vp;
	}

	/**
	 * 38 is 33 + 1 car-index byte + a 4-byte float lap time.
	 */
	private F124Event readFastestLapEvent(F124Message session, BufferReader reader)
	{
		F124Event vp = null;
		if (reader.getLimit() >= 38)
		{
			F124Message.FastestLapEvent fle = new F124Message.FastestLapEvent(session);
			fle.setCarIndex(reader.readUnsignedByte())
				.setLapTime(reader.readFloat());
			vp = fle;
		}
		return vp;
	}

	/**
	 * Returns a plain IntValue instead of an event, so STLG updates session fields directly rather
	 * than adding anything to the event queue. 34 is 33 + 1 count byte.
	 */
	private F124Message.IntValue readStartLightsEvent(F124Message session, BufferReader reader)
	{
		F124Message.IntValue vp = null;
		if (reader.getLimit() >= 34)
		{
			F124Message.IntValue startLights =
					new F124Message.IntValue();
			startLights.setValue(reader.readUnsignedByte());
			vp = startLights;
		}
		return vp;
	}

	/**
	 * Seven single-byte fields follow the code, and 33 + 7 = 40.
	 */
	private F124Event readPenaltyEvent(F124Message session, BufferReader reader)
	{
		F124Event vp = null;
		if (reader.getLimit() >= 40)
		{
			F124Message.PenaltyEvent pe = new F124Message.PenaltyEvent(session);
			pe.setPenaltyType(reader.readUnsignedByte())
				.setInfringementType(reader.readUnsignedByte())
				.setCarIndex(reader.readUnsignedByte())
				.setOtherCarIndex(reader.readUnsignedByte())
				.setPenaltyTime(reader.readUnsignedByte())
				.setLapNumber(reader.readUnsignedByte())
				.setPlacesGained(reader.readUnsignedByte());
			vp = pe;
		}
		return vp;
	}

	/**
	 * 34 is 33 + 1 car-index byte.
	 */
	private F124Event readRaceWinnerEvent(F124Message session, BufferReader reader)
	{
		F124Event vp = null;
		if (reader.getLimit() >= 34)
		{
			F124Message.RaceWinnerEvent rwe = new F124Message.RaceWinnerEvent(session);
			rwe.setCarIndex(reader.readUnsignedByte());
			vp = rwe;
		}
		return vp;
	}

	/**
	 * 34 is 33 + 1 car-index byte.
	 */
	private F124Event readRetirementEvent(F124Message session, BufferReader reader)
	{
		F124Event vp = null;
		if (reader.getLimit() >= 34)
		{
			F124Message.RetirementEvent rte = new F124Message.RetirementEvent(session);
			rte.setCarIndex(reader.readUnsignedByte());
			vp = rte;
		}
		return vp;
	}

	/**
	 * Two bytes follow the code, the safety car type and the event type, so the minimum is 35.
	 */
	private F124Event readSafetyCarEvent(F124Message session, BufferReader reader)
	{
		F124Event vp = null;
		if (reader.getLimit() >= 35)
		{
			F124Message.SafetyCarEvent sce = new F124Message.SafetyCarEvent(session);
			sce.setSafetyCarType(reader.readUnsignedByte())
				.setEventType(reader.readUnsignedByte());
			vp = sce;
		}
		return vp;
	}

	/**
	 * 34 is 33 + 1 car-index byte.
	 */
	private F124Event readStopGoEvent(F124Message session, BufferReader reader)
	{
		F124Event vp = null;
		if (reader.getLimit() >= 34)
		{
			F124Message.StopGoPenaltyEvent spe =
					new F124Message.StopGoPenaltyEvent(session);
			spe.setCarIndex(reader.readUnsignedByte());
			vp = spe;
		}
		return vp;
	}

	/**
	 * 34 is 33 + 1 car-index byte.
	 */
	private F124Event readTeamMateInPitsEvent(F124Message session,
			BufferReader reader) {
		F124Event vp = null;
		if (reader.getLimit() >= 34) {
			F124Message.TeamMateInPitsEvent tmipe =
					new F124Message.TeamMateInPitsEvent(session);
			tmipe.setCarIndex(reader.readUnsignedByte());
			vp = tmipe;
		}
		return vp;
	}

	/**
	 * One participant record is 60 bytes: seven single bytes, a 48-byte name, two single bytes, a
	 * 2-byte tech level and a platform byte. Names are normalized the same way as lobby names.
	 */
	private F124Message.ParticipantData readParticipant(BufferReader reader) {
		F124Message.ParticipantData pd =
				new F124Message.ParticipantData();
		pd
			.setAiControlled(reader.readUnsignedByte())
			.setDriverId(reader.readUnsignedByte())
			.setNetworkId(reader.readUnsignedByte())
			.setTeamId(reader.readUnsignedByte())
			.setMyTeam(reader.readUnsignedByte())
			.setRaceNumber(reader.readUnsignedByte())
			.setNationality(reader.readUnsignedByte())
			.setName(reader.readString(48))
			.setYourTelemetry(reader.readUnsignedByte())
			.setShowOnlineNames(reader.readUnsignedByte())
			.setTechLevel(reader.readUnsignedShort())
			.setPlatform(reader.readUnsignedByte());

		if (pd.name == null)
		{
			pd.name = "";
			pd.setHasName(false);
		}
		else if (pd.name.trim().isEmpty() || DataHelper.isPlaceholderName(pd.name))
		{
			pd.name = "";
			pd.setHasName(false);
		}
		else pd.setHasName(true);

		return pd;
	}

	/**
	 * numActiveCars is stored as read, unlike the clamped lobby player count. All 22 records are
	 * always decoded, and 29 + 1 + 22 × 60 = 1350 is the length parsePacket requires.
	 */
	private void readParticipants(F124Message session, BufferReader reader)
	{
		if (session.getParticipantsData() == null)
		{
			session.setParticipantsData(new F124Message.PacketParticipantsData());
		}
		if (session.getParticipantsData().getParticipants() == null)
		{
			session.getParticipantsData().setParticipants(new F124Message.ParticipantData [22]);
		}
		
		session.getParticipantsData().numActiveCars = reader.readUnsignedByte();
		for (int i = 0; i < 22; i++)
		{
			F124Message.ParticipantData pd = readParticipant(reader);
			session.getParticipantsData().participants[i] = pd;
		}
	}

	/**
	 * Maps a signed 16-bit value onto roughly -1 to 1. For example, 16384 gives about 0.50002 and
	 * 32767 gives 1.0. The lowest raw value, -32768, gives slightly below -1.
	 */
	private float readNormalizedShort(BufferReader reader)
	{
		return reader.readSignedShort() / 32767f;
	}

	/**
	 * Allocates 21 placeholder zones only when the array is missing. readSessionData writes all 21
	 * indices on every session packet, so the array size and its loop bound must match.
	 */
	private void ensureMarshalZones(F124Message session)
	{
		if (session.getSessionData() == null)
		{
			session.setSessionData(new F124Message.PacketSessionData());
		}
		if (session.getSessionData().getMarshalZones() == null)
		{
			session.getSessionData().setMarshalZones(new F124Message.MarshalZone [21]);
			int i;
			for (i = 0; i < 21; i++)
			{
				session.getSessionData().getMarshalZones()[i] = createEmptyMarshalZone();
			}
		}
	}
	
	/**
	 * Built once: 22 cars, each with 100 lap slots and 8 stint slots, all non-null. readSessionHistory
	 * writes into them by index without checks, so these sizes must match its clamps.
	 */
	private void ensureSessionHistories(F124Message session)
	{
		// Each level is created only when it is null. The histories, once built, are reused across
		// packets so that laps skipped for untracked cars keep their earlier values.
		if (session.getPlayersSessionHistoryData() == null) {
			session.setPlayersSessionHistoryData(new F124Message.PlayersSessionHistoryData());
		}
		if (session.getPlayersSessionHistoryData().getPlayersSessionHistoryData() == null) {
			F124Message.PacketSessionHistoryData [] playersSessionHistoryData =
					new F124Message.PacketSessionHistoryData[22];
			for (int i = 0; i < 22; ++i) {
				F124Message.PacketSessionHistoryData sessionHistoryData =
						new F124Message.PacketSessionHistoryData();

				playersSessionHistoryData[i] = sessionHistoryData;
				F124Message.LapHistoryData[] lapHistoryDataSet =
						new F124Message.LapHistoryData[100];
				sessionHistoryData.setLapHistoryData(lapHistoryDataSet);
				for (int j = 0; j < lapHistoryDataSet.length; j++) {
					lapHistoryDataSet[j] = createEmptyLapHistory();
				}

				F124Message.TyreStintsHistoryData[] tyreStintsHistoryData =
						new F124Message.TyreStintsHistoryData[8];
				sessionHistoryData.setTyreStintsHistoryData(tyreStintsHistoryData);
				for (int j = 0; j < tyreStintsHistoryData.length; j++) {
					tyreStintsHistoryData[j] = createEmptyTyreStint();
				}
			}
			session.getPlayersSessionHistoryData().setPlayersSessionHistoryData(playersSessionHistoryData);
		}
	}
	
	/**
	 * Builds 22 tyre-set holders, each with 20 non-null TyreSetData entries. This happens once,
	 * when the container is first found empty.
	 */
	private void ensureTyreSets(F124Message session)
	{
		if (session.getPlayersTyreSetData() == null) {
			session.setPlayersTyreSetData(new F124Message.PlayersTyreSetData());
		}
		if (session.getPlayersTyreSetData().getPlayersTyreSetData() == null) {
			F124Message.PacketTyreSets [] playerTyreSets = new F124Message.PacketTyreSets[22];
			for (int i = 0; i < 22; ++i) {
				F124Message.PacketTyreSets tyreSets = new F124Message.PacketTyreSets();
				F124Message.TyreSetData [] tyreSetDataSets = new F124Message.TyreSetData[20];
				for (int j = 0; j < 20; j++) {
					tyreSetDataSets[j] = new F124Message.TyreSetData();
				}
				tyreSets.tyreSetData = tyreSetDataSets;
				playerTyreSets[i] = tyreSets;
			}
			session.getPlayersTyreSetData().setPlayersTyreSetData(playerTyreSets);
		}
	}

	/**
	 * Allocates 64 placeholder forecast samples when the array is missing. This matches the 64
	 * slots that readSessionData always walks.
	 */
	private void ensureWeatherForecast(F124Message session)
	{
		if (session.getSessionData() == null)
		{
			session.setSessionData(new F124Message.PacketSessionData());
		}
		if (session.getSessionData().getWeatherForecastSamples() == null)
		{
			session.getSessionData().setWeatherForecastSamples(new F124Message.WeatherForecastSample [64]);
			for (int i = 0; i < 64; i++)
			{
				session.getSessionData().getWeatherForecastSamples()[i] = createEmptyWeatherForecastSample();
			}
		}
	}

	/**
	 * Damage records are 42 bytes per car, and 29 + 22 × 42 = 953 is the length checked before
	 * this call. Unfollowed cars get an empty record, so no slot is left null.
	 */
	private void readCarDamageList(F124Message session, BufferReader reader)
	{
		if (session.getCarDamageData() == null)
		{
			session.setCarDamageData(new F124Message.PacketCarDamageData());
		}
		if (session.getCarDamageData().getCarDamageData() == null)
		{
			session.getCarDamageData().setCarDamageData(new F124Message.CarDamageData [22]);
		}
		for (int i = 0; i < 22; i++)
		{
			if ((i == session.getPacketBase().getPlayerCarIndex())
					|| (i == session.getPacketBase().getSecondaryPlayerCarIndex())
					|| (i == session.getSpectatorCarIndex()))
			{
				session.getCarDamageData().carDamageData[i] = readCarDamage(reader);
			}
			else
			{
				session.getCarDamageData().carDamageData[i] = skipCarDamage(reader);
			}
		}
	}

	/**
	 * The arrays are ensured first because the loops below write by index into 21 zone slots and
	 * 64 forecast slots without null checks.
	 */
	private void readSessionData(F124Message session, BufferReader reader)
	{
		ensureMarshalZones(session);
		ensureWeatherForecast(session);

		session.getSessionData().setWeather(reader.readUnsignedByte())
			.setTrackTemperature(reader.readSignedByte())
			.setAirTemperature(reader.readSignedByte())
			.setTotalLaps(reader.readUnsignedByte())
			.setTrackLength(reader.readUnsignedShort())
			.setSessionType(reader.readUnsignedByte())
			.setTrackId(reader.readSignedByte())
			.setFormula(reader.readUnsignedByte())
			.setSessionTimeLeft(reader.readUnsignedShort())
			.setSessionDuration(reader.readUnsignedShort())
			.setPitSpeedLimit(reader.readUnsignedByte())
			.setGamePaused(reader.readUnsignedByte())
			.setSpectating(reader.readUnsignedByte())
			.setSpectatorCarIndex(reader.readUnsignedByte())
			.setSliProNativeSupport(reader.readUnsignedByte());
		// A count byte above 21, such as 40, is capped at 21 so the loop never writes past the
		// array.
		int nz = Math.min(21, Math.max(0, reader.readUnsignedByte()));
		session.getSessionData().setNumMarshalZones(nz);
		int i;
		// All 21 wire slots are consumed whatever the count. Example: with 18 zones, slots 18 to
		// 20 skip 3 × 5 = 15 bytes and are reset to placeholders, so zones from an earlier packet
		// do not linger.
		for (i = 0; i < 21; i++)
		{
			if (i < nz)
			{
				session.getSessionData().getMarshalZones()[i] = readMarshalZone(reader);
			}
			else
			{
				reader.skip(5);
				session.getSessionData().getMarshalZones()[i] = createEmptyMarshalZone();
			}
		}
		session.getSessionData().setSafetyCarStatus(reader.readUnsignedByte())
			.setNetworkGame(reader.readUnsignedByte());
		// The same variable is reused for the forecast sample count, capped at 64.
		nz = Math.min(64, Math.max(0, reader.readUnsignedByte()));
		session.getSessionData().setNumWeatherForecastSamples(nz);
		// Each unused sample skips 8 bytes, the size of readWeatherForecastSample. Example: 10
		// samples leave 54 slots, so 432 bytes are skipped.
		for (i = 0; i < 64; i++)
		{
			if (i < nz)
			{
				session.getSessionData().getWeatherForecastSamples()[i] = readWeatherForecastSample(reader);
			}
			else
			{
				reader.skip(8);
				session.getSessionData().getWeatherForecastSamples()[i] = createEmptyWeatherForecastSample();
			}
		}
		// The counter goes up once per session packet whatever the sample count, which lets a
		// consumer tell that the forecast was rewritten.
		session.setUpdateCountWeatherForecast(session.getUpdateCountWeatherForecast() + 1);
		// The remaining settings follow in fixed wire order: single bytes, three 4-byte link
		// identifiers, a 4-byte time of day, a 12-byte weekend structure and two trailing floats
		// for the sector start distances.
		session.getSessionData().setForecastAccuracy(reader.readUnsignedByte())
			.setAiDifficulty(reader.readUnsignedByte())
			.setSeasonLinkIdentifier(reader.readInt32())
			.setWeekendLinkIdentifier(reader.readInt32())
			.setSessionLinkIdentifier(reader.readInt32())
			.setPitStopWindowIdealLap(reader.readUnsignedByte())
			.setPitStopWindowLatestLap(reader.readUnsignedByte())
			.setPitStopRejoinPosition(reader.readUnsignedByte())
			.setSteeringAssist(reader.readUnsignedByte())
			.setBrakingAssist(reader.readUnsignedByte())
			.setGearboxAssist(reader.readUnsignedByte())
			.setPitAssist(reader.readUnsignedByte())
			.setPitReleaseAssist(reader.readUnsignedByte())
			.setErsAssist(reader.readUnsignedByte())
			.setDrsAssist(reader.readUnsignedByte())
			.setDynamicRacingLine(reader.readUnsignedByte())
			.setDynamicRacingLineType(reader.readUnsignedByte())
			.setGameMode(reader.readUnsignedByte())
			.setRuleSet(reader.readUnsignedByte())
			.setTimeOfDay(reader.readInt32())
			.setSessionLength(reader.readUnsignedByte())
			.setSpeedUnitsLeadPlayer(reader.readUnsignedByte())
			.setTemperatureUnitsLeadPlayer(reader.readUnsignedByte())
			.setSpeedUnitsSecondaryPlayer(reader.readUnsignedByte())
			.setTemperatureUnitsSecondaryPlayer(reader.readUnsignedByte())
			.setNumSafetyCarPeriods(reader.readUnsignedByte())
			.setNumVirtualSafetyCarPeriods(reader.readUnsignedByte())
			.setNumRedFlagPeriods(reader.readUnsignedByte())
			.setEqualCarPerformance(reader.readUnsignedByte())
			.setRecoveryMode(reader.readUnsignedByte())
			.setFlashbackLimit(reader.readUnsignedByte())
			.setSurfaceType(reader.readUnsignedByte())
			.setLowFuelMode(reader.readUnsignedByte())
			.setRaceStarts(reader.readUnsignedByte())
			.setTyreTemperature(reader.readUnsignedByte())
			.setPitLaneTyreSim(reader.readUnsignedByte())
			.setCarDamage(reader.readUnsignedByte())
			.setCarDamageRate(reader.readUnsignedByte())
			.setCollisions(reader.readUnsignedByte())
			.setCollisionsOffForFirstLapOnly(reader.readUnsignedByte())
			.setMpUnsafePitRelease(reader.readUnsignedByte())
			.setMpOffForGriefing(reader.readUnsignedByte())
			.setCornerCuttingStringency(reader.readUnsignedByte())
			.setParcFermeRules(reader.readUnsignedByte())
			.setPitStopExperience(reader.readUnsignedByte())
			.setSafetyCar(reader.readUnsignedByte())
			.setSafetyCarExperience(reader.readUnsignedByte())
			.setFormationLap(reader.readUnsignedByte())
			.setFormationLapExperience(reader.readUnsignedByte())
			.setRedFlags(reader.readUnsignedByte())
			.setAffectsLicenceLevelSolo(reader.readUnsignedByte())
			.setAffectsLicenceLevelMP(reader.readUnsignedByte())
			.setNumSessionsInWeekend(reader.readUnsignedByte())
			.setWeekendStructure(reader.readUnsignedBytes(12))
			.setSector2LapDistanceStart(reader.readFloat())
			.setSector3LapDistanceStart(reader.readFloat());
	}

	/**
	 * 42 bytes per car: 4 floats of tyre wear (16), 4 tyre damage bytes, 4 brake damage bytes and
	 * 18 single-byte damage, fault and wear fields.
	 */
	private F124Message.CarDamageData readCarDamage(BufferReader reader)
	{
		F124Message.CarDamageData ctd = new F124Message.CarDamageData();
		ctd
			.setTyresWear(reader.readFloats(4))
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
		return ctd;
	}

	/**
	 * Returns a fresh, empty record rather than null, so every slot is non-null. The 42-byte skip
	 * must stay equal to the size of readCarDamage.
	 */
	private F124Message.CarDamageData skipCarDamage(BufferReader reader)
	{
		F124Message.CarDamageData ctd = new F124Message.CarDamageData();
		reader.skip(42);
		return ctd;
	}

	/**
	 * The session's spectator index is used only when both spectating and networkGame are nonzero.
	 * In every other case 255 is stored, a value no car index from 0 to 21 can equal, so the
	 * per-car readers then follow only the player and secondary player.
	 */
	private void updateActiveCarIndex(F124Message session)
	{
		if ((session.getSessionData() != null)
				&& (session.getSessionData().spectating != 0)
				&& (session.getSessionData().networkGame != 0))
		{
			session.setSpectatorCarIndex(session.getSessionData().spectatorCarIndex);
		}
		else
		{
			session.setSpectatorCarIndex(255);
		}
	}

	/**
	 * 60 bytes: six floats of position and velocity, six normalized shorts for the forward and
	 * right direction vectors, and six floats of g-force and orientation.
	 */
	private F124Message.CarMotionData readCarMotion(BufferReader reader)
	{
		F124Message.CarMotionData cmd = new F124Message.CarMotionData();
		cmd.setWorldPositionX(reader.readFloat())
			.setWorldPositionY(reader.readFloat())
			.setWorldPositionZ(reader.readFloat())
			.setWorldVelocityX(reader.readFloat())
			.setWorldVelocityY(reader.readFloat())
			.setWorldVelocityZ(reader.readFloat())
			.setWorldForwardDirX(readNormalizedShort(reader))
			.setWorldForwardDirY(readNormalizedShort(reader))
			.setWorldForwardDirZ(readNormalizedShort(reader))
			.setWorldRightDirX(readNormalizedShort(reader))
			.setWorldRightDirY(readNormalizedShort(reader))
			.setWorldRightDirZ(readNormalizedShort(reader))
			.setGForceLateral(reader.readFloat())
			.setGForceLongitudinal(reader.readFloat())
			.setGForceVertical(reader.readFloat())
			.setYaw(reader.readFloat())
			.setPitch(reader.readFloat())
			.setRoll(reader.readFloat());
		return cmd;
	}

	// Only the world position is kept for cars that are not followed
	private F124Message.CarMotionData readCarPosition(BufferReader reader)
	{
		F124Message.CarMotionData cmd = new F124Message.CarMotionData();
		cmd.setWorldPositionX(reader.readFloat())
			.setWorldPositionY(reader.readFloat())
			.setWorldPositionZ(reader.readFloat());
		// 12 bytes of position plus 48 skipped bytes match the 60 bytes of readCarMotion (6
		// floats, 6 shorts, 6 floats).
		reader.skip(48);
		return cmd;
	}

	/**
	 * Three 24-byte data sets follow the header in a fixed order: player session best, personal
	 * best, rival. 29 + 3 × 24 = 101 is the length checked before the call.
	 */
	private void readTimeTrial(F124Message session, BufferReader reader)
	{
		if (session.getTimeTrial() == null) {
			session.setTimeTrial(new F124Message.PacketTimeTrial());
		}
		if (session.getTimeTrial().getPlayerSessionBestDataSet() == null)
		{
			session.getTimeTrial().setPlayerSessionBestDataSet(new F124Message.PacketTimeTrialDataSet());
		}
		if (session.getTimeTrial().getPersonalBestDataSet() == null)
		{
			session.getTimeTrial().setPersonalBestDataSet(new F124Message.PacketTimeTrialDataSet());
		}
		if (session.getTimeTrial().getRivalDataSet() == null) {
			session.getTimeTrial().setRivalDataSet(new F124Message.PacketTimeTrialDataSet());
		}

		readTimeTrialDataSet(session.getTimeTrial().getPlayerSessionBestDataSet(), reader);
		readTimeTrialDataSet(session.getTimeTrial().getPersonalBestDataSet(), reader);
		readTimeTrialDataSet(session.getTimeTrial().getRivalDataSet(), reader);
	}

	/**
	 * 24 bytes: two single bytes, four unsigned 32-bit times (16 bytes) and six single-byte flags.
	 */
	private void readTimeTrialDataSet(F124Message.PacketTimeTrialDataSet cts, BufferReader reader)
	{
		cts
			.setCarIdx(reader.readUnsignedByte())
			.setTeamId(reader.readUnsignedByte())
			.setLapTimeInMS(reader.readUInt32())
			.setSector1TimeInMS(reader.readUInt32())
			.setSector2TimeInMS(reader.readUInt32())
			.setSector3TimeInMS(reader.readUInt32())
			.setTractionControl(reader.readUnsignedByte())
			.setGearboxAssist(reader.readUnsignedByte())
			.setAntiLockBrakes(reader.readUnsignedByte())
			.setEqualCarPerformance(reader.readUnsignedByte())
			.setCustomSetup(reader.readUnsignedByte())
			.setValid(reader.readUnsignedByte());
	}

	/**
	 * Setups are 50 bytes per car, followed by one trailing float that is read after all 22 cars.
	 * 29 + 22 × 50 + 4 = 1133 is the required length.
	 */
	private void readCarSetups(F124Message session, BufferReader reader)
	{
		if (session.getCarSetupData() == null)
		{
			session.setCarSetupData(new F124Message.PacketCarSetupData());
		}
		if (session.getCarSetupData().getCarSetups() == null)
		{
			session.getCarSetupData().setCarSetups(new F124Message.CarSetupData [22]);
		}
		for (int i = 0; i < 22; i++)
		{
			if ((i == session.getPacketBase().getPlayerCarIndex())
					|| (i == session.getPacketBase().getSecondaryPlayerCarIndex())
					|| (i == session.getSpectatorCarIndex()))
			{
				session.getCarSetupData().carSetups[i] = readCarSetup(reader);
			}
			else
			{
				session.getCarSetupData().carSetups[i] = skipCarSetup(reader);
			}
		}
		session.getCarSetupData().setNextFrontWingValue(reader.readFloat());
	}

	/**
	 * A stint is 3 bytes. The 8 stint slots begin at offset 1436, and 1436 + 8 × 3 = 1460 is the
	 * length parsePacket requires for session history.
	 */
	private F124Message.TyreStintsHistoryData readTyreStint(BufferReader reader) {
		F124Message.TyreStintsHistoryData cts = new F124Message.TyreStintsHistoryData();
		cts
			.setEndLap(reader.readUnsignedByte())
			.setTyreActualCompound(reader.readUnsignedByte())
			.setTyreVisualCompound(reader.readUnsignedByte());
		return cts;
	}

	/**
	 * 50 bytes: 4 single bytes, 4 floats (16), 9 single bytes, 4 tyre-pressure floats (16), a
	 * ballast byte and a fuel-load float (4).
	 */
	private F124Message.CarSetupData readCarSetup(BufferReader reader)
	{
		F124Message.CarSetupData cst = new F124Message.CarSetupData();
		cst.setFrontWing(reader.readUnsignedByte())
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
			.setEngineBraking(reader.readUnsignedByte())
			.setRearLeftTyrePressure(reader.readFloat())
			.setRearRightTyrePressure(reader.readFloat())
			.setFrontLeftTyrePressure(reader.readFloat())
			.setFrontRightTyrePressure(reader.readFloat())
			.setBallast(reader.readUnsignedByte())
			.setFuelLoad(reader.readFloat());
		return cst;
	}

	/**
	 * Eight single-byte fields, 8 bytes in all. The temperature fields and their change fields are
	 * read signed.
	 */
	private F124Message.WeatherForecastSample readWeatherForecastSample(BufferReader reader)
	{
		F124Message.WeatherForecastSample sli = new F124Message.WeatherForecastSample();
		sli.setSessionType(reader.readUnsignedByte())
			.setTimeOffset(reader.readUnsignedByte())
			.setWeather(reader.readUnsignedByte())
			.setTrackTemperature(reader.readSignedByte())
			.setTrackTemperatureChange(reader.readSignedByte())
			.setAirTemperature(reader.readSignedByte())
			.setAirTemperatureChange(reader.readSignedByte())
			.setRainPercentage(reader.readUnsignedByte());
		return sli;
	}

	/**
	 * Consumes the same 50 bytes as readCarSetup, but leaves the record at its defaults.
	 */
	private F124Message.CarSetupData skipCarSetup(BufferReader reader) {
		F124Message.CarSetupData cst = new F124Message.CarSetupData();
		reader.skip(50);
		return cst;
	}

	/**
	 * Status records are 55 bytes per car, and 29 + 22 × 55 = 1239 is the length checked before
	 * the call.
	 */
	private void readCarStatuses(F124Message session, BufferReader reader) {
		if (session.getCarStatusData() == null)
		{
			session.setCarStatusData(new F124Message.PacketCarStatusData());
		}
		if (session.getCarStatusData().getCarStatusData() == null)
		{
			session.getCarStatusData().setCarStatusData(new F124Message.CarStatusData [22]);
		}
		for (int i = 0; i < 22; i++)
		{
			if ((i == session.getPacketBase().getPlayerCarIndex())
					|| (i == session.getPacketBase().getSecondaryPlayerCarIndex())
					|| (i == session.getSpectatorCarIndex()))
			{
				session.getCarStatusData().carStatusData[i] = readCarStatusData(reader);
			}
			else
			{
				session.getCarStatusData().carStatusData[i] = skipCarStatusData(reader);
			}
		}
	}

	/**
	 * 55 bytes in total. The visual compound and the tyre age sit at offsets 26 and 27, which
	 * skipCarStatusData depends on.
	 */
	private F124Message.CarStatusData readCarStatusData(BufferReader reader) {
		F124Message.CarStatusData csd = new F124Message.CarStatusData();
		csd
			.setTractionControl(reader.readUnsignedByte())
			.setAntiLockBrakes(reader.readUnsignedByte())
			.setFuelMix(reader.readUnsignedByte())
			.setFrontBrakeBias(reader.readUnsignedByte())
			.setPitLimiterStatus(reader.readUnsignedByte())
			.setFuelInTank(reader.readFloat())
			.setFuelCapacity(reader.readFloat())
			.setFuelRemainingLap(reader.readFloat())
			.setMaxRpm(reader.readUnsignedShort())
			.setIdleRpm(reader.readUnsignedShort())
			.setMaxGears(reader.readUnsignedByte())
			.setDrsAllowed(reader.readUnsignedByte())
			.setDrsActivationDistance(reader.readUnsignedShort())
			.setTyreCompound(reader.readUnsignedByte())
			.setTyreVisualCompound(reader.readUnsignedByte())
			.setTyresAgeLaps(reader.readUnsignedByte())
			.setVehicleFiaFlags(reader.readSignedByte())
			.setEnginePowerIce(reader.readFloat())
			.setEnginePowerMguk(reader.readFloat())
			.setErsStoreEnergy(reader.readFloat())
			.setErsDeployMode(reader.readUnsignedByte())
			.setErsHarvestedThisLapMguk(reader.readFloat())
			.setErsHarvestedThisLapMguh(reader.readFloat())
			.setErsDeployedThisLap(reader.readFloat())
			.setNetworkPaused(reader.readUnsignedByte());
		return csd;
	}

	// Only the tyre compound and age are kept for cars that are not followed
	private F124Message.CarStatusData skipCarStatusData(BufferReader reader) {
		F124Message.CarStatusData csd = new F124Message.CarStatusData();
		// The first 26 bytes are 5 single bytes, 12 bytes of fuel floats, 4 bytes of rpm, 2 single
		// bytes, a 2-byte DRS distance and the actual-compound byte. 26 + 2 + 27 = 55 keeps the
		// reader aligned for the next car.
		reader.skip(26);
		csd.setTyreVisualCompound(reader.readUnsignedByte())
			.setTyresAgeLaps(reader.readUnsignedByte());
		reader.skip(27);
		return csd;
	}

	/**
	 * Telemetry is 60 bytes per car, then three single bytes that are read after the loop. 29 + 22
	 * × 60 + 3 = 1352 is the required length.
	 */
	private void readCarTelemetry(F124Message session, BufferReader reader) {
		if (session.getCarTelemetryData() == null)
		{
			session.setCarTelemetryData(new F124Message.PacketCarTelemetryData());
		}
		if (session.getCarTelemetryData().getCarTelemetryData() == null)
		{
			session.getCarTelemetryData().setCarTelemetryData(new F124Message.CarTelemetryData [22]);
		}
		for (int i = 0; i < 22; i++)
		{
			if ((i == session.getPacketBase().getPlayerCarIndex())
					|| (i == session.getPacketBase().getSecondaryPlayerCarIndex())
					|| (i == session.getSpectatorCarIndex()))
			{
				session.getCarTelemetryData().carTelemetryData[i] = readCarTelemetryEntry(reader);
			}
			else
			{
				session.getCarTelemetryData().carTelemetryData[i] = skipCarTelemetryEntry(reader);
			}
		}
		session.getCarTelemetryData().setMfdPanelIndex(reader.readUnsignedByte())
			.setMfdPanelIndexSecondaryPlayer(reader.readUnsignedByte())
			.setSuggestedGear(reader.readSignedByte());
	}

	/**
	 * 60 bytes: a 2-byte speed, three floats (12), two bytes, a 2-byte rpm, two bytes, a 2-byte
	 * bitfield, four 2-byte brake temperatures (8), two 4-byte tyre temperature arrays, a 2-byte
	 * engine temperature, four pressure floats (16) and four surface bytes.
	 */
	private F124Message.CarTelemetryData readCarTelemetryEntry(BufferReader reader) {
		F124Message.CarTelemetryData ctd = new F124Message.CarTelemetryData();
		ctd.setSpeed(reader.readUnsignedShort())
			.setThrottle(reader.readFloat())
			.setSteer(reader.readFloat())
			.setBrake(reader.readFloat())
			.setClutch(reader.readUnsignedByte())
			.setGear(reader.readSignedByte())
			.setEngineRpm(reader.readUnsignedShort())
			.setDrs(reader.readUnsignedByte())
			.setRevLightsPercent(reader.readUnsignedByte())
			.setRevLightsBitValue(reader.readUnsignedShort())
			.setBrakesTemperature(reader.readUnsignedShorts(4))
			.setTyresSurfaceTemperature(reader.readUnsignedBytes(4))
			.setTyresInnerTemperature(reader.readUnsignedBytes(4))
			.setEngineTemperature(reader.readUnsignedShort())
			.setTyresPressure(reader.readFloats(4))
			.setSurfaceType(reader.readUnsignedBytes(4));
		return ctd;
	}

	private F124Message.CarTelemetryData skipCarTelemetryEntry(BufferReader reader) {
		F124Message.CarTelemetryData ctd = new F124Message.CarTelemetryData();
		// Speed is kept for every car, even for cars whose other telemetry is skipped.
		ctd.setSpeed(reader.readUnsignedShort());
		// 2 bytes of speed plus 58 skipped bytes match the 60-byte readCarTelemetryEntry entry.
		reader.skip(58);		
		return ctd;
	}

	/**
	 * Gives every lap slot a non-null record with all times zero. readSessionHistory overwrites a
	 * slot only when it actually reads that lap.
	 */
	private F124Message.LapHistoryData createEmptyLapHistory() {
		F124Message.LapHistoryData cts = new F124Message.LapHistoryData();
		cts.lapTimeInMS = 0;
		cts.sector1TimeInMS = 0;
		cts.sector2TimeInMS = 0;
		cts.sector3TimeInMS = 0;
		cts.lapValidBitFlags = 0;
		return cts;
	}

	/**
	 * The same -1 flag is used both at allocation and for zones beyond the received count.
	 * Consumers therefore see one value for every slot that carries no packet data.
	 */
	private F124Message.MarshalZone createEmptyMarshalZone() {
		F124Message.MarshalZone cts = new F124Message.MarshalZone();
		cts.zoneStart = 0;
		cts.zoneFlag = -1;
		return cts;
	}

	private F124Message.TyreStintsHistoryData createEmptyTyreStint() {
		F124Message.TyreStintsHistoryData cts = new F124Message.TyreStintsHistoryData();
		cts.endLap = 0;
		cts.tyreVisualCompound = 0;
		cts.tyreActualCompound = 0;
		return cts;
	}

	/**
	 * The defaults are zero except for the two change fields, which are set to 2.
	 */
	private F124Message.WeatherForecastSample createEmptyWeatherForecastSample() {
		F124Message.WeatherForecastSample cts = new F124Message.WeatherForecastSample();
		cts.sessionType = 0;
		cts.timeOffset = 0;
		cts.weather = 0;
		cts.trackTemperature = 0;
		cts.trackTemperatureChange = 2;
		cts.airTemperature = 0;
		cts.airTemperatureChange = 2;
		cts.rainPercentage = 0;
		return cts;
	}

	/**
	 * The 4-character code sits right after the header. Each case either updates session fields
	 * directly or builds an event for the queue; unknown or ignored codes leave vp null.
	 */
	private void readEventPacket(F124Message session, BufferReader reader) {
		if (session.getEventsFifo() == null) {
			session.setEventsFifo(new LinkedBlockingDeque<>());
		}

		String eventCode = reader.readString(4);
		F124Event vp = null;
		switch (eventCode)
		{
		case "BUTN":
			// The sum is 37, which is 33 bytes of header and code plus the 4-byte button status.
			// Button status updates a field and queues no event.
			if (reader.getLimit() >= 5 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4)
			{
				session.setButtonStatus(reader.readInt32());
			}
			break;

		case "CHQF":
			vp = new F124Message.CustomEvent(8, session, "Checkered Flag", "");
			break;

		case "COLL":
			vp = readCollisionEvent(session, reader);
			break;

		case "DRSD":
			vp = new F124Message.CustomEvent(6, session, "RACE CONTROL: DRS DISABLED", "");
			break;

		case "DRSE":
			vp = new F124Message.CustomEvent(5, session, "RACE CONTROL: DRS ENABLED", "");
			break;

		case "DTSV":
			vp = readDriveThroughEvent(session, reader);
			break;

		case "FLBK":
			break;

		case "FTLP":
			vp = readFastestLapEvent(session, reader);
			break;

		// Lights out clears the light count and start-lights timestamp, and records the wall-clock
		// time at which it was received.
		case "LGOT":
		{
			session.setNumberOfStartLightsOn(0);
			session.setLastStartLightsEventTime(0);
			session.setLightsOutEventTime(System.currentTimeMillis());
			// parsePacket resets this flag on every call, so it reads true only for the packet
			// that carried a lights event.
			session.setGotStartLightsInfoThisMessage(true);
			break;
		}

		case "OVTK":
			break;

		case "PENA":
			vp = readPenaltyEvent(session, reader);
			break;

		case "RCWN":
			vp = readRaceWinnerEvent(session, reader);
			break;

		case "RDFL":
			vp = new F124Message.CustomEvent(17, session, "Red Flag", "");
			break;

		case "RTMT":
			vp = readRetirementEvent(session, reader);
			break;

		case "SCAR":
			vp = readSafetyCarEvent(session, reader);
			break;

		case "SEND":
			vp = new F124Message.CustomEvent(2, session, "Session ended", "");
			break;

		case "SGSV":
			vp = readStopGoEvent(session, reader);
			break;

		case "SPTP":
			break;

		case "SSTA":
			// The queue is emptied before the start event is added, so events from an earlier
			// session cannot outlive a new start.
			session.getEventsFifo().clear();
			vp = new F124Message.CustomEvent(1, session, "Session started", "");
			break;

		case "STLG":
			// A null result means the buffer was too short, and then no start-lights fields
			// change.
			F124Message.IntValue startLights = readStartLightsEvent(session, reader);
			if (startLights != null)
			{
				session.setNumberOfStartLightsOn(startLights.getValue());
				session.setLastStartLightsEventTime(System.currentTimeMillis());
				// A fresh light count zeroes the lights-out time, so only one of the two
				// timestamps is nonzero at a time.
				session.setLightsOutEventTime(0);
				session.setGotStartLightsInfoThisMessage(true);
			}
			break;

		case "TMPT":
			vp = readTeamMateInPitsEvent(session, reader);
			break;

		default:
			break;
		}

		if (vp != null) {
			// load runs before the event is queued, and the frame identifier recorded as latest is
			// read from the event after load has run.
			vp.load(session);
			
			// Drop events older than 10 seconds or from another session
			long sessionUID = session.getPacketBase().getSessionUid();
			// Example: at session time 25.5 the cutoff is 15.5. At 4.0 it would be -6, which is
			// raised to 0.
			float minTime = Math.max(0, session.getPacketBase().getSessionTime() - 10);
			Iterator<F124Event> iter = session.getEventsFifo().iterator();
			while (iter.hasNext())
			{
				F124Event vs = iter.next();
				// A changed session UID empties the queue of every earlier event, even recent
				// ones.
				if ((vs.getSessionTime() < minTime) || (vs.getSessionUid() != sessionUID))
				{
					iter.remove();
				}
			}
			// A LinkedBlockingDeque built with no capacity has Integer.MAX_VALUE capacity, so
			// offer appends at the tail in practice. The pruning above bounds the queue by time.
			session.getEventsFifo().offer(vp);
			session.setLatestEventFrameIdentifier(vp.getFrameIdentifier());
		}
	}

	/**
	 * numCars is stored unclamped, and all 22 records of 45 bytes are read. 29 + 1 + 990 = 1020 is
	 * the required length.
	 */
	private void readFinalClassifications(F124Message session, BufferReader reader) {
		if (session.getFinalClassificationData() == null)
		{
			session.setFinalClassificationData(new F124Message.PacketFinalClassificationData());
		}
		if (session.getFinalClassificationData().getClassificationData() == null)
		{
			session.getFinalClassificationData().setClassificationData(new F124Message.FinalClassificationData [22]);
		}
		session.getFinalClassificationData().numCars = reader.readUnsignedByte();
		for (int i = 0; i < 22; i++)
		{
			session.getFinalClassificationData().classificationData[i] = readFinalClassification(reader);
		}
	}

	/**
	 * 37 bytes are decoded: 6 single bytes, a 4-byte best lap, an 8-byte double race time, 3
	 * single bytes and two 8-byte stint arrays.
	 */
	private F124Message.FinalClassificationData readFinalClassification(BufferReader reader) {
		F124Message.FinalClassificationData sd = new F124Message.FinalClassificationData();
		sd.setPosition(reader.readUnsignedByte())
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
		// The last 8 bytes of the 45-byte entry are not kept
		reader.skip(8);
		return sd;
	}

	private void readSessionHistory(F124Message session, BufferReader reader)
	{
		ensureSessionHistories(session);
		// Each packet carries one car's history, selected by this byte, so filling all 22 cars
		// takes 22 packets.
		int carIndex = reader.readUnsignedByte();
		// Every lap is kept for followed cars, only the best laps for the others
		boolean trackedCar = (carIndex == session.getPacketBase().getPlayerCarIndex())
				|| (carIndex == session.getPacketBase().getSecondaryPlayerCarIndex())
				|| (carIndex == session.getSpectatorCarIndex() && session.getSpectatorCarIndex() != 255);
		// A car index of 22 or more returns before any history field or counter changes, and the
		// rest of the packet is not read.
		if (carIndex < 0 || carIndex >= 22)
		{
			return;
		}
		F124Message.PacketSessionHistoryData history =
				session.getPlayersSessionHistoryData().playersSessionHistoryData[carIndex];
		if (history == null)
		{
			return;
		}
		// Caps the lap count at the 100 available slots. A byte of 120 becomes 100.
		int numLaps = GeometryUtils.clampInt(reader.readUnsignedByte(), 0, 100);
		history.setCarIdx(carIndex)
			.setNumLaps(numLaps)
			.setNumTyreStints(reader.readUnsignedByte())
			.setBestLapTimeLapNum(reader.readUnsignedByte())
			.setBestSector1LapNum(reader.readUnsignedByte())
			.setBestSector2LapNum(reader.readUnsignedByte())
			.setBestSector3LapNum(reader.readUnsignedByte());
		// Marks this car as having data, which makes it eligible for the overall-best scan below.
		history.hasData = true;
		session.setUpdateCountSessionHistory(session.getUpdateCountSessionHistory() + 1);

		// The highest lap number any best refers to. Untracked cars stop reading once they pass
		// it, because no later lap can hold a best.
		int lastBestLapNum = GeometryUtils.maxOfInts(history.bestLapTimeLapNum, history.bestSector1LapNum,
				history.bestSector2LapNum, history.bestSector3LapNum);
		boolean hasBestLap = false;
		int bestSector1 = 0;
		int bestSector2 = 0;
		int bestSector3 = 0;
		// Example for an untracked car with numLaps 5, best lap 3 and best sectors on laps 2, 3
		// and 3: lap 1 is skipped, laps 2 and 3 are read, and at lap 4 the best lap number 3 is
		// not greater than 4, so the loop seeks to 1436.
		for (int lap = 0; lap < 100; lap++)
		{
			if (lap >= numLaps)
			{
				// The tyre stints start at a fixed offset in the packet
				reader.seek(1436);
				break;
			}
			int lapNum = lap + 1;
			boolean isBestLap = lapNum == history.bestLapTimeLapNum;
			boolean isBestSector1 = lapNum == history.bestSector1LapNum;
			boolean isBestSector2 = lapNum == history.bestSector2LapNum;
			boolean isBestSector3 = lapNum == history.bestSector3LapNum;
			boolean isAnyBest = isBestLap || isBestSector1 || isBestSector2 || isBestSector3;
			if (!trackedCar && !isAnyBest)
			{
				if (lastBestLapNum <= lapNum)
				{
					reader.seek(1436);
					break;
				}
				// 14 bytes is the size of one readLapHistoryEntry record. A skipped lap keeps whatever
				// an earlier packet stored in that slot.
				reader.skip(14);
			}
			else
			{
				// Tracked cars replace every lap up to numLaps. Untracked cars replace only the
				// laps that hold a best.
				history.lapHistoryData[lap] = readLapHistoryEntry(reader);
				if (isBestLap)
				{
					F124Message.LapHistoryData lapData = history.lapHistoryData[lap];
					long lapTime = lapData.lapTimeInMS;
					int sector1 = lapData.sector1TimeInMS;
					int sector2 = lapData.sector2TimeInMS;
					int sector3 = lapData.sector3TimeInMS;
					// A best lap counts only if its lap time and all three sectors are positive. A
					// record with any zero leaves hasBestLap false.
					if (lapTime > 0L && sector1 > 0 && sector2 > 0 && sector3 > 0)
					{
						history.bestLapTimeInMS = lapTime;
						history.bestLapSector1TimeInMS = sector1;
						history.bestLapSector2TimeInMS = sector2;
						history.bestLapSector3TimeInMS = sector3;
						hasBestLap = true;
					}
				}
				if (isBestSector1)
				{
					// A sector time counts only if it is positive, so a zero sector on the flagged
					// lap leaves that best at 0.
					int sector1 = history.lapHistoryData[lap].sector1TimeInMS;
					if (sector1 > 0)
					{
						bestSector1 = sector1;
					}
				}
				if (isBestSector2)
				{
					int sector2 = history.lapHistoryData[lap].sector2TimeInMS;
					if (sector2 > 0)
					{
						bestSector2 = sector2;
					}
				}
				if (isBestSector3)
				{
					int sector3 = history.lapHistoryData[lap].sector3TimeInMS;
					if (sector3 > 0)
					{
						bestSector3 = sector3;
					}
				}
			}
		}
		history.hasBestLap = hasBestLap;
		// With no valid best lap, the stored best-lap fields are zeroed, so values from an earlier
		// packet do not linger.
		if (!hasBestLap)
		{
			history.bestLapSector3TimeInMS = 0;
			history.bestLapSector2TimeInMS = 0;
			history.bestLapSector1TimeInMS = 0;
			history.bestLapTimeInMS = 0;
		}
		// Each best sector is rewritten on every packet; one that is missing or zero becomes 0.
		history.bestSector1TimeInMS = bestSector1;
		history.bestSector2TimeInMS = bestSector2;
		history.bestSector3TimeInMS = bestSector3;
		history.tracked = trackedCar;

		// Overall best lap and best sectors over all cars
		long overallBestLap = 0L;
		int overallBestLapSector1 = 0;
		int overallBestLapSector2 = 0;
		int overallBestLapSector3 = 0;
		int overallBestSector1 = 0;
		int overallBestSector2 = 0;
		int overallBestSector3 = 0;
		// Takes the smallest positive value over all cars that have received data, using each
		// car's last stored bests. The three best-lap sectors always come from the same car as the
		// overall best lap.
		for (int i = 0; i < 22; i++)
		{
			F124Message.PacketSessionHistoryData other =
					session.getPlayersSessionHistoryData().playersSessionHistoryData[i];
			if (other != null && other.hasData)
			{
				// Example: cars with best laps of 92000 and 91500 give 91500 together with that
				// car's sectors. A car without a valid best lap is ignored.
				if (other.hasBestLap && (overallBestLap <= 0L || other.bestLapTimeInMS < overallBestLap))
				{
					overallBestLap = other.bestLapTimeInMS;
					overallBestLapSector1 = other.bestLapSector1TimeInMS;
					overallBestLapSector2 = other.bestLapSector2TimeInMS;
					overallBestLapSector3 = other.bestLapSector3TimeInMS;
				}
				if (other.bestSector1TimeInMS > 0
						&& (overallBestSector1 <= 0 || other.bestSector1TimeInMS < overallBestSector1))
				{
					overallBestSector1 = other.bestSector1TimeInMS;
				}
				if (other.bestSector2TimeInMS > 0
						&& (overallBestSector2 <= 0 || other.bestSector2TimeInMS < overallBestSector2))
				{
					overallBestSector2 = other.bestSector2TimeInMS;
				}
				if (other.bestSector3TimeInMS > 0
						&& (overallBestSector3 <= 0 || other.bestSector3TimeInMS < overallBestSector3))
				{
					overallBestSector3 = other.bestSector3TimeInMS;
				}
			}
		}
		session.getPlayersSessionHistoryData().setBestLapTimeInMS(overallBestLap)
			.setBestLapSector1TimeInMS(overallBestLapSector1)
			.setBestLapSector2TimeInMS(overallBestLapSector2)
			.setBestLapSector3TimeInMS(overallBestLapSector3)
			.setBestSector1TimeInMS(overallBestSector1)
			.setBestSector2TimeInMS(overallBestSector2)
			.setBestSector3TimeInMS(overallBestSector3);

		// The stint count is clamped to the 8 slots. The reader is already at offset 1436, so
		// stints are read from their fixed position whatever happened in the lap loop.
		int numStints = GeometryUtils.clampInt(history.numTyreStints, 0, 8);
		for (int i = 0; i < 8 && i < numStints; i++)
		{
			history.tyreStintsHistoryData[i] = readTyreStint(reader);
		}
		// Records which car this packet updated, so a consumer can find the most recently changed
		// history.
		session.getPlayersSessionHistoryData().lastCarIdx = carIndex;
	}

	/**
	 * Expects pb to have been filled by readHeaderInto from the same buffer, with reader
	 * positioned just after the header. The packet id in pb selects the decoder.
	 */
	public F124Message parsePacket(BufferReader reader, String ip, F12020Message.PacketHeader pb)
	{
		try
		{
			// Reuses the stored message, so each packet type overwrites only its own section.
			F124Message session = this.session != null ? this.session : new F124Message();
			session.setSourceIpAddress(ip);
			if (session.getPacketBase() == null)
			{
				session.setPacketBase(new F124Message.PacketHeader());
			}
			session.getPacketBase().setGameYear(pb.getGameYear());
			// The packet format is always set to 2024, whatever the header carried.
			session.getPacketBase().setPacketFormat(2024);
			session.getPacketBase().setGameMajorVersion(pb.getGameMajorVersion());
			session.getPacketBase().setGameMinorVersion(pb.getGameMinorVersion());
			session.getPacketBase().setPacketVersion(pb.getPacketVersion());
			session.getPacketBase().setPacketId(pb.getPacketId());
			session.getPacketBase().setSessionUid(pb.getSessionUID());
			session.getPacketBase().setSessionTime(pb.getSessionTime());
			session.getPacketBase().setFrameIdentifier(pb.getFrameIdentifier());
			session.getPacketBase().setOverallFrameIdentifier(pb.getOverallFrameIdentifier());
			session.getPacketBase().setPlayerCarIndex(pb.getPlayerCarIndex());
			session.getPacketBase().setSecondaryPlayerCarIndex(pb.getSecondaryPlayerCarIndex());
			// This first update uses session data from an earlier session packet, if there was
			// one. The spectator selection therefore holds before the per-car readers run.
			updateActiveCarIndex(session);

			// Reset on every call, so only a lights event in this packet can set it to true.
			session.setGotStartLightsInfoThisMessage(false);
			// A packet shorter than its layout is ignored. The header is still copied and
			// ensureAllArrays still runs, so a non-null message is returned.
			switch (session.getPacketBase().getPacketId())
			{
			// 33 covers the header plus the 4-byte event code.
			case 3:
				if (reader.getLimit() >= 33)
				{
					readEventPacket(session, reader);
				}
				break;
			case 0: // Motion data - various details for player car and
					// other cars
				if (reader.getLimit() >= 1349)
				{
					readMotion(session, reader);
				}
				break;
			case 1: // Session data - weather and track specific details
				if (reader.getLimit() >= 753)
				{
					readSessionData(session, reader);
					// References to the local player's index (this could
					// change in a network race)
					updateActiveCarIndex(session);
					// Outside a network game, the lobby player count is zeroed while the lobby
					// records are kept.
					if (session.getSessionData().networkGame != 1)
					{
						// We are not in a network game, so the other players
						// data doesn't apply
						if (session.getLobbyInfoData() != null)
						{
							session.getLobbyInfoData().numPlayers = 0;
						}
					}
				}
				break;
			// The minimum is 29 + 22 × 57 + 2 = 1285: 57-byte records plus two trailing car-index
			// bytes.
			case 2: // Lap data - timing times for the player car and other
					// cars
				if (reader.getLimit() >= 1285)
				{
					readLapData(session, reader);
				}
				break;
			// 29 + 1 + 22 × 60 = 1350.
			case 4:
				if (reader.getLimit() >= 1350)
				{
					readParticipants(session, reader);
				}
				break;
			// 29 + 22 × 50 + 4 = 1133.
			case 5:
				if (reader.getLimit() >= 1133)
				{
					readCarSetups(session, reader);
				}
				break;
			// 29 + 22 × 60 + 3 = 1352.
			case 6:
				if (reader.getLimit() >= 1352)
				{
					readCarTelemetry(session, reader);
				}
				break;
			// 29 + 22 × 55 = 1239.
			case 7:
				if (reader.getLimit() >= 1239)
				{
					readCarStatuses(session, reader);
				}
				break;
			// 29 + 1 + 22 × 45 = 1020.
			case 8:
				if (reader.getLimit() >= 1020)
				{
					readFinalClassifications(session, reader);
				}
				break;
			// 29 + 1 + 22 × 58 = 1306.
			case 9:
				if (reader.getLimit() >= 1306)
				{
					readLobbyInfo(session, reader);
				}
				break;
			// 29 + 22 × 42 = 953.
			case 10:
				if (reader.getLimit() >= 953)
				{
					readCarDamageList(session, reader);
				}
				break;
			// 1436 + 8 × 3 = 1460.
			case 11:
				if (reader.getLimit() >= 1460)
				{
					readSessionHistory(session, reader);
				}
				break;
			// 29 + 208 = 237.
			case 13:
				if (reader.getLimit() >= 237)
				{
					readMotionEx(session, reader);
				}
				break;
			// 29 + 3 × 24 = 101.
			case 14:
				if (reader.getLimit() >= 101)
				{
					readTimeTrial(session, reader);
				}
				break;
			default:
				break;
			}

			// Runs after every decoded packet, so consumers always find non-null containers, even
			// for packet types that have not arrived yet.
			ensureAllArrays(session);

			this.session = session;

			return session;
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
		}

		// Reached only when a read indexed past the buffer. The stored session field is not
		// reassigned in that case.
		return null;
	}

	/**
	 * True only for a non-null message with a header whose game major version is 3.
	 */
	public static boolean isRaceSession(F124Message session) {
		boolean raceSession = false;
		if ((session != null)
				&& (session.getPacketBase() != null)
				&& (session.getPacketBase().getGameMajorVersion() == 3))
		{
			raceSession = true;
		}
		return (raceSession);
	}
	
	/**
	 * Tests whether the byte at index 3 is 3. This is the same byte normalizeHeader writes. Null
	 * input or input shorter than 4 bytes gives false.
	 */
	public static boolean hasRaceSessionHeader(byte [] data) {
		boolean raceSession = false;
		if (data != null)
		{
			if (data.length >= 4)
			{
				raceSession = (ByteBufferUtils.readUnsignedByte(
						ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN), 3) == 3);
			}
		}
		return (raceSession);
	}
	
	/**
	 * The previous lap packet is kept in prevLapData and a fresh container replaces it. The old
	 * and new arrays are therefore separate objects that consumers can compare.
	 */
	private void readLapData(F124Message session, BufferReader reader)
	{
		if (session.getLapData() != null)
		{
			session.setPrevLapData(session.getLapData());
			session.setLapData(new F124Message.PacketLapData());
		}
		if (session.getLapData() == null)
		{
			session.setLapData(new F124Message.PacketLapData());
		}
		if (session.getLapData().getLapData() == null)
		{
			session.getLapData().setLapData(new F124Message.LapData [22]);
		}
		// All 22 records are read for every car. The two trailing car-index bytes follow them.
		for (int i = 0; i < 22; i++)
		{
			session.getLapData().lapData[i] = readLapDataEntry(reader);
		}
		session.getLapData().setTimeTrialPBCarIdx(reader.readUnsignedByte());
		session.getLapData().setTimeTrialRivalCarIdx(reader.readUnsignedByte());
	}
	
	/**
	 * A lap record is 57 bytes. Sector and delta times use the same millisecond-plus-60000
	 * encoding as lap history, read short first.
	 */
	private F124Message.LapData readLapDataEntry(BufferReader reader)
	{
		F124Message.LapData ld = new F124Message.LapData();
		ld
			.setLastLapTime(reader.readUInt32())
			.setCurrentLapTime(reader.readUInt32())
			.setSector1TimeInMS(reader.readUnsignedShort() + (reader.readUnsignedByte() * 60000))
			.setSector2TimeInMS(reader.readUnsignedShort() + (reader.readUnsignedByte() * 60000))
			.setDeltaToCarInFrontInMS(reader.readUnsignedShort() + (reader.readUnsignedByte() * 60000))
			.setDeltaToRaceLeaderInMS(reader.readUnsignedShort() + (reader.readUnsignedByte() * 60000))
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
			.setTotalWarnings(reader.readUnsignedByte())
			.setCornerCuttingWarnings(reader.readUnsignedByte())
			.setNumUnservedDriveThroughPens(reader.readUnsignedByte())
			.setNumUnservedStopGoPens(reader.readUnsignedByte())
			.setGridPosition(reader.readUnsignedByte())
			.setDriverStatus(reader.readUnsignedByte())
			.setResultStatus(reader.readUnsignedByte())
			.setPitLaneTimerActive(reader.readUnsignedByte())
			.setPitLaneTimeInLaneInMS(reader.readUnsignedShort())
			.setPitStopTimerInMS(reader.readUnsignedShort())
			.setPitStopShouldServePen(reader.readUnsignedByte())
			.setSpeedTrapFastestSpeed(reader.readFloat())
			.setSpeedTrapFastestLap(reader.readUnsignedByte());
		// Example: 2 unserved stop-go penalties require 10. Penalties of 3 are below that, so they
		// become 3 + 10 = 13, while penalties of 12 stay 12.
		if (ld.getNumUnservedStopGoPens() > 0)
		{
			int requiredPen = ld.getNumUnservedStopGoPens() * 5;
			if (ld.getPenalties() < requiredPen)
			{
				ld.setPenalties(ld.getPenalties() + requiredPen);
			}
		}
		return ld;
	}

	/**
	 * Buffers shorter than 29 bytes return with the header untouched. Fields are read in fixed
	 * wire order, so reordering these calls would shift every later value.
	 */
	public void readHeaderInto(BufferReader reader, F12020Message.PacketHeader header) {
		if (reader.getLimit() < 29) {
			return;
		}

		// Header
		header.setPacketFormat(2024);
		header.setGameYear(reader.readUnsignedByte());
		header.setGameMajorVersion(reader.readUnsignedByte());
		header.setGameMinorVersion(reader.readUnsignedByte());
		header.setPacketVersion(reader.readUnsignedByte());
		header.setPacketId(reader.readUnsignedByte());
		header.setSessionUID(reader.readLong()); // Unique identifier for the session
		header.setSessionTime(reader.readFloat()); // Session timestamp
		header.setFrameIdentifier(reader.readInt32());
		header.setOverallFrameIdentifier(reader.readInt32());
		header.setPlayerCarIndex(reader.readUnsignedByte()); // Index of player's car in the array
		header.setSecondaryPlayerCarIndex(reader.readUnsignedByte()); // Index of secondary player's car in the array
	}

	/**
	 * Creates each container only when it is null, leaving existing data alone. The 22-element
	 * per-car arrays may still contain null entries until their packet type has been decoded.
	 */
	public void ensureAllArrays(F124Message session) {
		if (session.getMotionData() == null)
		{
			session.setMotionData(new F124Message.PacketMotionData());
		}
		if (session.getMotionData().getCarMotionData() == null)
		{
			session.getMotionData().setCarMotionData(new F124Message.CarMotionData [22]);
		}
		if (session.getSessionData() == null)
		{
			session.setSessionData(new F124Message.PacketSessionData());
		}

		// The marshal zone and forecast arrays, session histories and tyre sets are built with
		// non-null entries, unlike the bare per-car arrays around them.
		ensureMarshalZones(session);
		ensureWeatherForecast(session);
		ensureSessionHistories(session);
		ensureTyreSets(session);

		if (session.getLapData() == null) {
			session.setLapData(new F124Message.PacketLapData());
		}
		if (session.getLapData().getLapData() == null) {
			session.getLapData().setLapData(new F124Message.LapData[22]);
		}

		if (session.getParticipantsData() == null) {
			session.setParticipantsData(new F124Message.PacketParticipantsData());
		}
		if (session.getParticipantsData().getParticipants() == null) {
			session.getParticipantsData().setParticipants(new F124Message.ParticipantData[22]);
		}

		if (session.getCarSetupData() == null) {
			session.setCarSetupData(new F124Message.PacketCarSetupData());
		}
		if (session.getCarSetupData().getCarSetups() == null) {
			session.getCarSetupData().setCarSetups(new F124Message.CarSetupData [22]);
		}

		if (session.getCarTelemetryData() == null)
		{
			session.setCarTelemetryData(new F124Message.PacketCarTelemetryData());
		}
		if (session.getCarTelemetryData().getCarTelemetryData() == null)
		{
			session.getCarTelemetryData().setCarTelemetryData(new F124Message.CarTelemetryData [22]);
		}

		if (session.getCarStatusData() == null) {
			session.setCarStatusData(new F124Message.PacketCarStatusData());
		}
		if (session.getCarStatusData().getCarStatusData() == null) {
			session.getCarStatusData().setCarStatusData(new F124Message.CarStatusData [22]);
		}

		if (session.getFinalClassificationData() == null)
		{
			session.setFinalClassificationData(new F124Message.PacketFinalClassificationData());
		}
		if (session.getFinalClassificationData().getClassificationData() == null) {
			session.getFinalClassificationData().setClassificationData(new F124Message.FinalClassificationData [22]);
		}

		if (session.getLobbyInfoData() == null)
		{
			session.setLobbyInfoData(new F124Message.PacketLobbyInfoData());
		}
		if (session.getLobbyInfoData().getLobbyPlayers() == null) {
			session.getLobbyInfoData().setLobbyPlayers(new F124Message.LobbyInfoData [22]);
		}

		if (session.getCarDamageData() == null) {
			session.setCarDamageData(new F124Message.PacketCarDamageData());
		}
		if (session.getCarDamageData().getCarDamageData() == null) {
			session.getCarDamageData().setCarDamageData(new F124Message.CarDamageData [22]);
		}

		if (session.getEventsFifo() == null) {
			session.setEventsFifo(new LinkedBlockingDeque<>());
		}
		if (session.getMotionEx() == null) {
			session.setMotionEx(new F124Message.PacketMotionEx());
		}
		if (session.getTimeTrial() == null) {
			session.setTimeTrial(new F124Message.PacketTimeTrial());
		}
	}
}
