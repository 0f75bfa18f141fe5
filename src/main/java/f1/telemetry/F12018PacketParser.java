/*
 * Decodes 2018-format telemetry packets from a BufferReader into one F12018Message that is reused
 * across calls. load copies an already-read header into that message and picks a section reader by
 * packet id. It then calls fillDefaults, so every section and its array exist on return. The
 * section readers start at the reader's current position, so the header bytes must already be
 * consumed, as readHeader does. Most per-car readers decode every field only for the car at the
 * player index. For the other cars they keep a few fields and skip the rest, so each entry still
 * takes the same number of bytes. Static helpers test or stamp packet version 3, either on a
 * parsed header or at byte offset 2 of a raw packet.
 */
package f1.telemetry;

import app.bytes.BufferReader;
import app.util.ByteBufferUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class F12018PacketParser {
	/**
	 * Shared by all load calls, which mutate and return this same object, so a caller holding an
	 * earlier result sees it change on the next call.
	 */
	private F12018Message current = new F12018Message();
	
	// Reads a signed short normalised to the range -1..1
	private float readScaled(BufferReader br) {
		// For example, 16384 gives about 0.5, and -32768 gives about -1.00003, just below -1.
		return br.readSignedShort()/32767.0f;
	}

/**
 * False when the message or its header is null, so callers need no null checks of their own.
 */
public static  boolean isVersion3(F12018Message modelData) {
	return modelData!=null&&modelData.getPacketHeader()!=null&&modelData.getPacketHeader().getPacketVersion()==3;
}
public static boolean hasVersion3Header(byte[] data){
	// Reads absolute index 2 without moving any position, and arrays shorter than 3 bytes yield
	// false. Byte order has no effect on a single byte.
	return data!=null&&data.length>=3&&ByteBufferUtils.readUnsignedByte(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN), 2)==3;
}
public static void writeVersionHeader(byte[] data){
	// ByteBuffer.wrap writes through to the caller's array, so byte 2 of data itself becomes 3.
	// Null arrays and arrays shorter than 3 bytes are left alone.
	if(data!=null&&data.length>=3){	ByteBufferUtils.writeUnsignedByte(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN), 2, 3);}
}
	/**
	 * Returns the shared message after one section is decoded, or null if a read throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public F12018Message load(BufferReader br, String client, F12020Message.PacketHeader _packetHeader) {
		try {
			// The same F12018Message is updated in place on every call, so sections absent from this
			// packet keep their earlier values.
			F12018Message m = current;
			if (m == null)
				m = new F12018Message();
			m.setSourceIpAddress(client);
            if(m.getPacketHeader()==null)
            	m.setPacketHeader(new F12018Message.PacketHeader());
            // The format is always forced to 2018, whatever the incoming header says. The
            // remaining fields are copied so that the switch below dispatches on the incoming
            // packet id.
            m.getPacketHeader().setPacketFormat(2018);
            m.getPacketHeader().setPacketVersion(_packetHeader.getPacketVersion());
            m.getPacketHeader().setPacketId(_packetHeader.getPacketId());
            m.getPacketHeader().setSessionUID(_packetHeader.getSessionUID());
            m.getPacketHeader().setSessionTime(_packetHeader.getSessionTime());
            m.getPacketHeader().setFrameIdentifier(_packetHeader.getFrameIdentifier());
            m.getPacketHeader().setPlayerCarIndex(_packetHeader.getPlayerCarIndex());
		// Each threshold is the 21-byte header plus the section body. For example, lap data is 20
		// cars × 41 bytes = 820, plus 21 gives 841. A packet below its threshold leaves that
		// section unchanged, and unknown ids go straight to fillDefaults.
		switch (m.getPacketHeader().getPacketId()) {
		case 0:
			// 20 cars × 60 bytes = 1200, plus 30 trailing floats (120 bytes), gives 1320; adding
			// the 21-byte header gives 1341.
			if (br.getLimit() >= (1341))readMotion(m, br);
			break;
		case 1:
			// 19 bytes of session fields, 21 zones × 5 bytes, and 2 trailing bytes give 126;
			// adding the header gives 147.
			if (br.getLimit() >= (147))readVersion1Block(m, br);
			break;
		case 2:
			if (br.getLimit() >= (841))readLapData(m, br);
			break;
		case 3:
			// skipSection reads nothing, so event data only ever holds the empty object created by
			// fillDefaults.
			if (br.getLimit() >= (25))skipSection(m, br);
			break;
		case 4:
			// A 1-byte car count plus 20 × 53 bytes gives 1061, plus the header gives 1082.
			if (br.getLimit() >= (1082))readParticipants(m, br);
			break;
		case 5:
			if (br.getLimit() >= (841))readCarSetups(m, br);
			break;
		case 6:
			// 20 × 53 bytes plus a 4-byte button status gives 1064, plus the header gives 1085.
			if (br.getLimit() >= (1085))readCarTelemetry(m, br);
			break;
		case 7:
			// 20 × 52 bytes gives 1040, plus the header gives 1061.
			if (br.getLimit() >= (1061))readCarStatuses(m, br);
			break;
		default:
			break;
		}
		// Runs after every handled packet, so consumers find each section non-null even before
		// that packet type has arrived.
		fillDefaults(m);
		current = m;
		return m;
		} catch (ArrayIndexOutOfBoundsException e) {
		}
// Reached only after an ArrayIndexOutOfBoundsException. Fields written before the throw stay in
// the shared message.
return null;
	}
/**
 * Leaves h untouched when the limit is below 21. Otherwise it reads 19 bytes from the current
 * position: version 1, id 1, session UID 8, time 4, frame 4, player index 1. The game versions and
 * the secondary index are not read here, so they are set to 0 and to the player index.
 */
public void readHeader(BufferReader br, F12020Message.PacketHeader h){
	if (br.getLimit() < 21)return;
    h.setPacketFormat(2018);
    h.setGameMajorVersion(0);
    h.setGameMinorVersion(0);
    h.setPacketVersion(br.readUnsignedByte());
    h.setPacketId(br.readUnsignedByte());
    h.setSessionUID(br.readLong());
    h.setSessionTime(br.readFloat());
    h.setFrameIdentifier(br.readInt32());
    h.setPlayerCarIndex(br.readUnsignedByte());
    h.setSecondaryPlayerCarIndex(h.getPlayerCarIndex());
}
	/**
	 * Always consumes 126 bytes, including unused marshal-zone slots, so later reads stay aligned.
	 */
	private void readVersion1Block(F12018Message m, BufferReader br) {
		ensureDefaultSlots(m);
		m.getSessionData()
		.setWeather(br.readUnsignedByte())
		.setTrackTemperature(br.readSignedByte())
		.setAirTemperature(br.readSignedByte())
		.setTotalLaps(br.readUnsignedByte())
		.setTrackLength(br.readUnsignedShort())
		.setSessionType(br.readUnsignedByte())
		.setTrackId(br.readSignedByte())
		.setEra(br.readUnsignedByte())
		.setSessionTimeLeft(br.readUnsignedShort())
		.setSessionDuration(br.readUnsignedShort())
		.setPitSpeedLimit(br.readUnsignedByte())
		.setGamePaused(br.readUnsignedByte())
		.setIsSpectating(br.readUnsignedByte())
		.setSpectatorCarIndex(br.readUnsignedByte())
		.setSliProNativeSupport(br.readUnsignedByte())
		.setNumMarshalZones(br.readUnsignedByte());
		// Each of the 21 slots consumes 5 bytes whether used or not, keeping the two trailing
		// bytes at a fixed offset. The count is clamped to 0..21. For example, a count of 5 reads
		// slots 0 to 4 and resets slots 5 to 20, while a count of 30 reads all 21.
		for (int z = 0; z < 21; z++)
			if (z < Math.min(21,Math.max(0,m.getSessionData().getNumMarshalZones())))
				m.getSessionData().getMarshalZones()[z]= readSlot(br);
			else {
				br.skip(0+4+1);
				m.getSessionData().getMarshalZones()[z]=newSlot();
			}
		m.getSessionData()
		.setSafetyCarStatus(br.readUnsignedByte())
		.setNetworkGame(br.readUnsignedByte());
	}
	/**
	 * Creates session data and 21 default zones only when they are missing. Existing zones are
	 * kept, so later packets overwrite them slot by slot.
	 */
	private void ensureDefaultSlots(F12018Message m) {
		if (m.getSessionData() == null)m.setSessionData(new F12018Message.PacketSessionData());
		if (m.getSessionData().getMarshalZones() == null) {
			m.getSessionData().setMarshalZones(new F12018Message.MarshalZone[21]);
			for (int i = 0; i < 21; i++)
				m.getSessionData().getMarshalZones()[i]=newSlot();
		}
	}
	/**
	 * The flag -1 with start 0 marks a slot that received no data, both initially and for zones
	 * beyond the packet's count.
	 */
	private F12018Message.MarshalZone newSlot() {
		F12018Message.MarshalZone slot = new F12018Message.MarshalZone();
		slot.setZoneStart(0.0f);
		slot.setZoneFlag(-1);
		return slot;
	}
	private F12018Message.MarshalZone readSlot(BufferReader br) {
		F12018Message.MarshalZone slot = new F12018Message.MarshalZone();
		slot.setZoneStart(br.readFloat());
		slot.setZoneFlag(		br.readSignedByte())
;
		return slot;
	}

	/**
	 * Only the player's entry is decoded. Other cars get an empty CarSetupData rather than null. A
	 * player index outside 0..19 sends every car down the skip path.
	 */
	private void readCarSetups(F12018Message m, BufferReader br) {
		if (m.getCarSetupData() == null)m.setCarSetupData(new F12018Message.PacketCarSetupData());
		if (m.getCarSetupData().getCarSetups() == null) {
			m.getCarSetupData().setCarSetups(new F12018Message.CarSetupData[20]);
		}
		for (int i = 0; i < 20; i++) {
			if (i == m.getPacketHeader().getPlayerCarIndex())
				m.getCarSetupData().getCarSetups()[i]=readPlayerCarSetup(br);
			else
				m.getCarSetupData().getCarSetups()[i]=skipCarSetup(br);
		}
	}

	private F12018Message.CarSetupData readPlayerCarSetup(BufferReader br) {
		F12018Message.CarSetupData setup = new F12018Message.CarSetupData();
		setup.setFrontWing(br.readUnsignedByte())
		.setRearWing(br.readUnsignedByte()).setOnThrottle(br.readUnsignedByte()).setOffThrottle(br.readUnsignedByte())
		.setFrontCamber(br.readFloat())
		.setRearCamber(br.readFloat()).setFrontToe(br.readFloat()).setRearToe(br.readFloat())
		.setFrontSuspension(br.readUnsignedByte())
		.setRearSuspension(br.readUnsignedByte()).setFrontAntiRollBar(br.readUnsignedByte())
		.setRearAntiRollBar(br.readUnsignedByte())
		.setFrontSuspensionHeight(br.readUnsignedByte()).setRearSuspensionHeight(br.readUnsignedByte())
		.setBrakePressure(br.readUnsignedByte()).setBrakeBias(br.readUnsignedByte())
		.setFrontTyrePressure(br.readFloat())
		.setRearTyrePressure(br.readFloat()).setBallast(br.readUnsignedByte()).setFuelLoad(br.readFloat())
			;
		return setup;
	}
    private F12018Message.CarSetupData skipCarSetup(BufferReader br) {
		F12018Message.CarSetupData setup = new F12018Message.CarSetupData();
		// 41 bytes, matching the layout read field by field in readPlayerCarSetup.
		br.skip((1+1+1+1+4+4+4+4+1+1+1+1+1+1+1+1+4+4+1+4));
		return setup;
    }
	private void readCarStatuses(F12018Message m, BufferReader br) {
		if (m.getCarStatusData() == null)
			m.setCarStatusData(new F12018Message.PacketCarStatusData());
		if (m.getCarStatusData().getCarStatusData() == null)
			m.getCarStatusData().setCarStatusData(new F12018Message.CarStatusData[20]);
		// Same split as the other per-car readers. A player index outside 0..19 means no car gets
		// the full 52-byte decode.
		for (int i = 0; i < 20; i++)

			if (i == m.getPacketHeader().getPlayerCarIndex())
				m.getCarStatusData().getCarStatusData()[i]=readPlayerCarStatus(br);
			else
				m.getCarStatusData().getCarStatusData()[i]=readOtherCarStatus(br);
	}

	/**
	 * Reads 52 bytes. tyresWear and tyresDamage are 4-byte arrays, one byte per wheel.
	 */
	private F12018Message.CarStatusData readPlayerCarStatus(BufferReader br) {
		F12018Message.CarStatusData status = new F12018Message.CarStatusData();
		status.setTractionControl(br.readUnsignedByte())
		.setAntiLockBrakes(br.readUnsignedByte())
		.setFuelMix(br.readUnsignedByte())
		.setFrontBrakeBias(br.readUnsignedByte())
		.setPitLimiterStatus(br.readUnsignedByte())
		.setFuelInTank(br.readFloat())
		.setFuelCapacity(br.readFloat())
		.setMaxRPM(br.readUnsignedShort())
		.setIdleRPM(br.readUnsignedShort())
		.setMaxGears(br.readUnsignedByte())
		.setDrsAllowed(br.readUnsignedByte())
		.setTyresWear(br.readUnsignedBytes(4))
		.setTyreCompound(br.readUnsignedByte())
		.setTyresDamage(br.readUnsignedBytes(4))
		.setFrontLeftWingDamage(br.readUnsignedByte())
		.setFrontRightWingDamage(br.readUnsignedByte())
		.setRearWingDamage(br.readUnsignedByte())
		.setEngineDamage(br.readUnsignedByte())
		.setGearBoxDamage(br.readUnsignedByte())
		.setExhaustDamage(br.readUnsignedByte())
		.setVehicleFiaFlags(br.readSignedByte())
		.setErsStoreEnergy(br.readFloat())
		.setErsDeployMode(br.readUnsignedByte()).setErsHarvestedThisLapMGUK(br.readFloat())
		.setErsHarvestedThisLapMGUH(br.readFloat()).setErsDeployedThisLap(br.readFloat());
		return status;
	}

	/**
	 * Keeps only the tyre compound. The first skip of 23 bytes brings the reader to the compound's
	 * offset, and the second skip of 28 bytes covers the rest, for 52 bytes in total, as in
	 * readPlayerCarStatus.
	 */
	private F12018Message.CarStatusData readOtherCarStatus(BufferReader br) {
		F12018Message.CarStatusData status = new F12018Message.CarStatusData();
		br.skip(
				   1+
				   1+
				   1+
				   1+
				   1+
				   4+
				   4+
				   2+
				   2+
				   1+
				   1+
				   4
				  );
		status.setTyreCompound(br.readUnsignedByte());
		br.skip(
				   4+
				   1+
				   1+
				   1+
				   1+
				   1+
				   1+
				   1+
				   4+
				   1+
				   4+
				   4+
				   4
				  );
		
		return status;
	}

	/**
	 * numCars is stored, but all 20 entries are still read, because the packet always carries 20
	 * fixed-size slots.
	 */
	private void readParticipants(F12018Message m, BufferReader br) {
		if (m.getParticipantsData() == null) {
			m.setParticipantsData(new F12018Message.PacketParticipantsData());
		}
		if (m.getParticipantsData().getParticipants() == null) {
			m.getParticipantsData().setParticipants(new F12018Message.ParticipantData[20]);
		}
		m.getParticipantsData().setNumCars(br.readUnsignedByte());
		for (int i = 0; i < 20; i++) {
			m.getParticipantsData().getParticipants()[i]=readParticipant(br);
		}
	}

	/**
	 * Reads 53 bytes: five single-byte ids followed by a 48-byte name field.
	 */
	private F12018Message.ParticipantData readParticipant(BufferReader br) {
		F12018Message.ParticipantData participant = new F12018Message.ParticipantData();
		participant.setAiControlled(br.readUnsignedByte())
		.setDriverId(br.readUnsignedByte())
		.setTeamId(br.readUnsignedByte())
		.setRaceNumber(br.readUnsignedByte())
		.setNationality(br.readUnsignedByte())
		.setName(br.readString(48))
			;
		return participant;
	}

	/**
	 * The earlier lap packet moves to prevLapData, and a fresh object replaces it, so the current
	 * and previous data never share an object.
	 */
	private void readLapData(F12018Message m, BufferReader br) {
			if (m.getLapData() != null) {
				m.setPrevLapData(m.getLapData());
				m.setLapData(new F12018Message.PacketLapData());
			}
			if (m.getLapData() == null)
				m.setLapData(new F12018Message.PacketLapData());
			if (m.getLapData().getLapData() == null)
				m.getLapData().setLapData(new F12018Message.LapData[20]);
			for (int i = 0; i < 20; i++) {
				m.getLapData().getLapData()[i]=readLap(br);
			}
	}
	/**
	 * Reads 41 bytes per car: eight floats (32 bytes) followed by nine single bytes.
	 */
	private F12018Message.LapData readLap(BufferReader br) {
		F12018Message.LapData lap = new F12018Message.LapData();
		lap.setLastLapTime(br.readFloat())
		.setCurrentLapTime(br.readFloat())
		.setBestLapTime(br.readFloat())
		.setSector1Time(br.readFloat())
		.setSector2Time(br.readFloat())
		.setLapDistance(br.readFloat())
		.setTotalDistance(br.readFloat())
		.setSafetyCarDelta(br.readFloat())
		.setCarPosition(br.readUnsignedByte())
		.setCurrentLapNum(br.readUnsignedByte())
		.setPitStatus(br.readUnsignedByte())
		.setSector(br.readUnsignedByte())
		.setCurrentLapInvalid(br.readUnsignedByte())
		.setPenalties(br.readUnsignedByte())
		.setGridPosition(br.readUnsignedByte())
		.setDriverStatus(br.readUnsignedByte())
		.setResultStatus(br.readUnsignedByte())
			;
		return lap;
	}
	/**
	 * Leaves the reader position unchanged. Event bodies are not decoded.
	 */
	private void skipSection(F12018Message m, BufferReader br) {
	}
	private void readCarTelemetry(F12018Message m, BufferReader br) {
		if (m.getCarTelemetryData() == null) {
			m.setCarTelemetryData(new F12018Message.PacketCarTelemetryData());
		}

		if (m.getCarTelemetryData().getCarTelemetryData() == null) {
			m.getCarTelemetryData().setCarTelemetryData(new F12018Message.CarTelemetryData[20]);
		}
		for (int i = 0; i < 20; i++) {
			if (i == m.getPacketHeader().getPlayerCarIndex())

				m.getCarTelemetryData().getCarTelemetryData()[i]=readPlayerCarTelemetry(br);
			else
				m.getCarTelemetryData().getCarTelemetryData()[i] =readOtherCarTelemetry(br);
		}

		// The button status follows all 20 car entries in the packet, so it has to be read after
		// the loop.
		m.getCarTelemetryData().setButtonStatus(br.readInt32());
	}

	private F12018Message.CarTelemetryData readPlayerCarTelemetry(BufferReader br) {
		F12018Message.CarTelemetryData some = new F12018Message.CarTelemetryData();
		some.setSpeed(br.readUnsignedShort())
		.setThrottle(br.readUnsignedByte())
		.setSteer(br.readSignedByte())
		.setBrake(br.readUnsignedByte())
		.setClutch(br.readUnsignedByte())
		.setGear(br.readSignedByte())
		.setEngineRPM(br.readUnsignedShort())
		.setDrs(br.readUnsignedByte())
		.setRevLightsPercent(br.readUnsignedByte())
		.setBrakesTemperature(br.readUnsignedShorts(4))
		.setTyresSurfaceTemperature(br.readUnsignedShorts(4))
		.setTyresInnerTemperature(br.readUnsignedShorts(4))
		.setEngineTemperature(br.readUnsignedShort())
		.setTyresPressure(br.readFloats(4))
			;
		return some;
	}

	/**
	 * Keeps only the speed. The 51 skipped bytes make the entry 53 bytes, the same as
	 * readPlayerCarTelemetry.
	 */
	private F12018Message.CarTelemetryData readOtherCarTelemetry(BufferReader br) {
		F12018Message.CarTelemetryData some = new F12018Message.CarTelemetryData();

		some.setSpeed(br.readUnsignedShort());
		br.skip(  1+1+1+1+1+2+1+1+ 2*4+ 2*4+ 2*4+2+ 4*4);
		return some;
	}

	private void readMotion(F12018Message m, BufferReader br) {
		if (m.getMotionData() == null)
			m.setMotionData(new F12018Message.PacketMotionData());
		if (m.getMotionData().getCarMotionData() == null) {
			m.getMotionData().setCarMotionData(new F12018Message.CarMotionData[20]);
		}

		// A player index outside 0..19 gives every car the position-only path.
		for (int i = 0; i < 20; i++)
			if (i == m.getPacketHeader().getPlayerCarIndex())
				m.getMotionData().getCarMotionData()[i]=readPlayerCarMotion(br);
			else
				m.getMotionData().getCarMotionData()[i]=readOtherCarMotion(br);
		// These 30 floats follow the 20 car entries and are read once per packet, not once per
		// car.
		m.getMotionData().setSuspensionPosition(br.readFloats(4));
		m.getMotionData().setSuspensionVelocity(br.readFloats(4));
		m.getMotionData().setSuspensionAcceleration(br.readFloats(4));
		m.getMotionData().setWheelSpeed(br.readFloats(4));
		m.getMotionData().setWheelSlip(br.readFloats(4));
		m.getMotionData().setLocalVelocityX(br.readFloat());
		m.getMotionData().setLocalVelocityY(br.readFloat());
		m.getMotionData().setLocalVelocityZ(br.readFloat());
		m.getMotionData().setAngularVelocityX(br.readFloat());
		m.getMotionData().setAngularVelocityY(br.readFloat());
		m.getMotionData().setAngularVelocityZ(br.readFloat());
		m.getMotionData().setAngularAccelerationX(br.readFloat());
		m.getMotionData().setAngularAccelerationY(br.readFloat());
		m.getMotionData().setAngularAccelerationZ(br.readFloat());
		m.getMotionData().setFrontWheelsAngle(br.readFloat());
	}

	private F12018Message.CarMotionData readOtherCarMotion(BufferReader br) {
		// Only the world position is kept for other cars
		F12018Message.CarMotionData some = new F12018Message.CarMotionData();
		some.setWorldPositionX(br.readFloat())
		.setWorldPositionY(br.readFloat())
		.setWorldPositionZ(br.readFloat());
		// The 48 bytes cover the world velocity (12), the six direction shorts (12), the g-forces
		// (12) and yaw, pitch and roll (12), making 60 bytes per car in all.
		br.skip(48);
		return some;
	}

	/**
	 * Reads 60 bytes. The direction vectors are stored as shorts and converted by readScaled,
	 * while everything else is a float.
	 */
	private F12018Message.CarMotionData readPlayerCarMotion(BufferReader br) {
		F12018Message.CarMotionData some = new F12018Message.CarMotionData();
		some.setWorldPositionX(br.readFloat())
		.setWorldPositionY(br.readFloat())
		.setWorldPositionZ(br.readFloat());
		some.setWorldVelocityX(br.readFloat())
		.setWorldVelocityY(br.readFloat())
		.setWorldVelocityZ(br.readFloat());
		some.setWorldForwardDirX(readScaled(br))
		.setWorldForwardDirY(readScaled(br))
		.setWorldForwardDirZ(readScaled(br));
		some.setWorldRightDirX(readScaled(br))
		.setWorldRightDirY(readScaled(br))
		.setWorldRightDirZ(readScaled(br));
	
		some.setGForceLateral(br.readFloat());
		some.setGForceLongitudinal(br.readFloat());
		some.setGForceVertical(br.readFloat());
	
		some.setYaw(br.readFloat());
		some.setPitch(br.readFloat());
		some.setRoll(br.readFloat());

		return some;
	}
	
	/**
	 * Creates only the pieces that are missing and never overwrites existing ones. New per-car
	 * arrays hold 20 null entries, while marshal zones get 21 default slots via
	 * ensureDefaultSlots.
	 */
	public void fillDefaults(F12018Message message) {
		if (message.getMotionData() == null)
			message.setMotionData(new F12018Message.PacketMotionData());
		if (message.getMotionData().getCarMotionData() == null) {
			message.getMotionData().setCarMotionData(new F12018Message.CarMotionData[20]);
		}
		if (message.getSessionData() == null)
			message.setSessionData(new F12018Message.PacketSessionData());
		ensureDefaultSlots(message);
		if (message.getLapData() == null)
			message.setLapData(new F12018Message.PacketLapData());
		if (message.getLapData().getLapData() == null)
			message.getLapData().setLapData(new F12018Message.LapData[20]);
		if (message.getEventData() == null) {
			message.setEventData(new F12018Message.PacketEventData());
		}
		if (message.getParticipantsData() == null)
			message.setParticipantsData(new F12018Message.PacketParticipantsData());

		if (message.getParticipantsData().getParticipants() == null) {
			message.getParticipantsData().setParticipants(new F12018Message.ParticipantData[20]);
		}
		if (message.getCarSetupData() == null)
			message.setCarSetupData(new F12018Message.PacketCarSetupData());
		if (message.getCarSetupData().getCarSetups() == null) {
			message.getCarSetupData().setCarSetups(new F12018Message.CarSetupData[20]);
		}
		if (message.getCarTelemetryData() == null)
			message.setCarTelemetryData(new F12018Message.PacketCarTelemetryData());
		if (message.getCarTelemetryData().getCarTelemetryData() == null) {
			message.getCarTelemetryData().setCarTelemetryData(new F12018Message.CarTelemetryData[20]);
		}
		if (message.getCarStatusData() == null)
			message.setCarStatusData(new F12018Message.PacketCarStatusData());
		if (message.getCarStatusData().getCarStatusData() == null) {
			message.getCarStatusData().setCarStatusData(new F12018Message.CarStatusData[20]);
		}
	}
}
