/*
 * Turns UDP datagrams into a PcMessage by reading a little-endian buffer over the packet's bytes.
 * decode reads a 3-byte header, an unsigned 16-bit build number and a type byte, and reads a body
 * with readTelemetry or readStrings only when the type and the exact length agree. Every accepted
 * datagram writes into one PcMessage that is reused across calls, so each call returns the same
 * object, and the next decode changes it again. Each static reader advances the buffer's position,
 * so the order of the reader calls is the wire layout.
 */
package app.net;

import java.net.DatagramPacket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Decodes the first Project CARS telemetry datagram (packet type 0, 1367 bytes) and its
 * participant-names datagram (type 1, 1347 bytes) into one PcMessage that keeps both. Other
 * datagrams give null.
 */
public class LegacyPacketDecoder {
    /**
     * These lengths must match exactly. A datagram of any other length is rejected, even when its
     * type is right.
     */
    static final int TELEMETRY_SIZE = 1367;
    static final int STRINGS_SIZE = 1347;
    /**
     * This is the only message decode ever returns, and fields from earlier datagrams stay set
     * until overwritten.
     */
    private final PcMessage message = new PcMessage();

    /**
     * The mask keeps bytes 128..255 positive, so byte 0xC8 gives 200, not -56.
     */
    private static int u8(ByteBuffer b) {
        return b.get() & 0xFF;
    }

    private static int[] u8s(ByteBuffer b, int n) {
        int[] v = new int[n];
        for (int i = 0; i < n; i++) v[i] = u8(b);
        return v;
    }

    /**
     * These values are masked to 0..65535, while s16s below keeps the sign, so 0xFFFF is 65535
     * here and -1 there.
     */
    private static int[] u16s(ByteBuffer b, int n) {
        int[] v = new int[n];
        for (int i = 0; i < n; i++) v[i] = b.getShort() & 0xFFFF;
        return v;
    }

    private static int[] s16s(ByteBuffer b, int n) {
        int[] v = new int[n];
        for (int i = 0; i < n; i++) v[i] = b.getShort();
        return v;
    }

    private static float[] f32s(ByteBuffer b, int n) {
        float[] v = new float[n];
        for (int i = 0; i < n; i++) v[i] = b.getFloat();
        return v;
    }

    /**
     * This always consumes n bytes, so the next field starts at the right offset. It keeps only
     * the bytes before the first zero, then trims the result: 64 bytes holding "Ab" followed by
     * zeros give "Ab".
     */
    private static String text(ByteBuffer b, int n) {
        byte[] raw = new byte[n];
        b.get(raw);
        int end = 0;
        while (end < n && raw[end] != 0) end++;
        return new String(raw, 0, end, StandardCharsets.UTF_8).trim();
    }

    public PcMessage decode(DatagramPacket packet) {
        int length = packet.getLength();
        // The wrap puts the buffer's position at the packet's offset, so relative reads start at
        // the header even when the backing array holds other data.
        ByteBuffer b = ByteBuffer.wrap(packet.getData(), packet.getOffset(), length).order(ByteOrder.LITTLE_ENDIAN);
        if (length < 3) return null;
        int build = b.getShort() & 0xFFFF;
        // Only the low two bits count, so a type byte of 0x05 reads as type 1.
        int type = u8(b) & 0x03;
        if (type == 0 && length == TELEMETRY_SIZE) {
            message.setTelemetryData(readTelemetry(b));
        } else if (type == 1 && length == STRINGS_SIZE) {
            message.setParticipantInfoStrings(readStrings(b));
        } else {
            return null;
        }
        // The header fields are set only on success. After a rejected datagram, the shared message
        // keeps its earlier values.
        message.setSourceIpAddress(packet.getAddress() != null ? packet.getAddress().getHostAddress() : "");
        message.setBuildVersionNumber(build);
        message.setPacketType(type);
        return message;
    }

    private PcMessage.ParticipantInfoStrings readStrings(ByteBuffer b) {
        PcMessage.ParticipantInfoStrings s = new PcMessage.ParticipantInfoStrings();
        s.setCarName(text(b, 64));
        s.setCarClassName(text(b, 64));
        s.setTrackLocation(text(b, 64));
        s.setTrackVariation(text(b, 64));
        String[] names = new String[16];
        for (int i = 0; i < 16; i++) names[i] = text(b, 64);
        s.setName(names);
        return s;
    }

    private PcMessage.TelemetryData readTelemetry(ByteBuffer b) {
        PcMessage.TelemetryData t = new PcMessage.TelemetryData();
        int state = u8(b);
        // Bits 0-2 give the game state and bits 4 and up the session state. 0x32 gives 2 and 3.
        t.setGameSessionState(state & 0x07).setSessionState(state >> 4);
        // b.get() is signed, so bytes above 127 become negative here.
        t.setViewedParticipantIndex(b.get()).setNumParticipants(b.get());
        t.setUnfilteredThrottle(u8(b)).setUnfilteredBrake(u8(b)).setUnfilteredSteering(b.get()).setUnfilteredClutch(u8(b));
        int race = u8(b);
        // Bits 0-2 give the race state, and bits 3, 4 and 5 are flags. 0x1A gives state 2, lap
        // invalidated and anti-lock on, boost off.
        t.setRaceStateFlags(race & 0x07).setLapInvalidated((race & 0x08) != 0).setAntiLockActive((race & 0x10) != 0).setBoostActive((race & 0x20) != 0);
        t.setLapsInEvent(u8(b));
        t.setBestLapTime(b.getFloat());
        t.setLastLapTime(b.getFloat());
        t.setCurrentTime(b.getFloat());
        t.setSplitTimeAhead(b.getFloat());
        t.setSplitTimeBehind(b.getFloat());
        t.setSplitTime(b.getFloat());
        t.setEventTimeRemaining(b.getFloat());
        t.setPersonalFastestLapTime(b.getFloat());
        t.setWorldFastestLapTime(b.getFloat());
        t.setCurrentSector1Time(b.getFloat());
        t.setCurrentSector2Time(b.getFloat());
        t.setCurrentSector3Time(b.getFloat());
        t.setFastestSector1Time(b.getFloat());
        t.setFastestSector2Time(b.getFloat());
        t.setFastestSector3Time(b.getFloat());
        t.setPersonalFastestSector1Time(b.getFloat());
        t.setPersonalFastestSector2Time(b.getFloat());
        t.setPersonalFastestSector3Time(b.getFloat());
        t.setWorldFastestSector1Time(b.getFloat());
        t.setWorldFastestSector2Time(b.getFloat());
        t.setWorldFastestSector3Time(b.getFloat());
        t.setJoypad(b.getShort() & 0xFFFF);
        int flag = u8(b);
        // The low nibble is the flag and the high nibble the reason, so 0x23 gives 3 and 2.
        t.setHighestFlag(flag & 0x0F).setHighestFlagReason(flag >> 4);
        t.setPitModeSchedule(u8(b));
        // Temperatures are read signed and pressures unsigned.
        t.setOilTempCelsius(b.getShort()).setOilPressureKPa(b.getShort() & 0xFFFF).setWaterTempCelsius(b.getShort())
                .setWaterPressureKPa(b.getShort() & 0xFFFF).setFuelPressureKPa(b.getShort() & 0xFFFF);
        t.setCarFlags(u8(b)).setFuelCapacity(u8(b)).setBrake(u8(b)).setThrottle(u8(b)).setClutch(u8(b)).setSteering(b.get());
        t.setFuelLevel(b.getFloat()).setSpeed(b.getFloat()).setRpm(b.getShort() & 0xFFFF).setMaxRpm(b.getShort() & 0xFFFF);
        t.setGearNumGears(u8(b)).setBoostAmount(u8(b)).setEnforcedPitStopLap(b.get()).setCrashState(u8(b));
        t.setOdometerKM(b.getFloat());
        // Chained arguments are evaluated left to right, so moving one setter in the chain changes
        // which bytes it reads.
        t.setOrientation(f32s(b, 3)).setLocalVelocity(f32s(b, 3)).setWorldVelocity(f32s(b, 3)).setAngularVelocity(f32s(b, 3))
                .setLocalAcceleration(f32s(b, 3)).setWorldAcceleration(f32s(b, 3)).setExtentsCentre(f32s(b, 3));
        t.setTyreFlags(u8s(b, 4)).setTerrain(u8s(b, 4)).setTyreY(f32s(b, 4)).setTyreRPS(f32s(b, 4)).setTyreSlipSpeed(f32s(b, 4))
                .setTyreTemp(u8s(b, 4)).setTyreGrip(u8s(b, 4)).setTyreHeightAboveGround(f32s(b, 4)).setTyreLateralStiffness(f32s(b, 4))
                .setTyreWear(u8s(b, 4)).setBrakeDamage(u8s(b, 4)).setSuspensionDamage(u8s(b, 4)).setBrakeTempCelsius(s16s(b, 4))
                .setTyreTreadTemp(u16s(b, 4)).setTyreLayerTemp(u16s(b, 4)).setTyreCarcassTemp(u16s(b, 4)).setTyreRimTemp(u16s(b, 4))
                .setTyreInternalAirTemp(u16s(b, 4)).setWheelLocalPositionY(f32s(b, 4)).setRideHeight(f32s(b, 4))
                .setSuspensionTravel(f32s(b, 4)).setSuspensionVelocity(f32s(b, 4)).setAirPressure(u16s(b, 4));
        t.setEngineSpeed(b.getFloat()).setEngineTorque(b.getFloat());
        t.setAeroDamage(u8(b)).setEngineDamage(u8(b));
        t.setAmbientTemperature(b.get()).setTrackTemperature(b.get()).setRainDensity(u8(b)).setWindSpeed(b.get())
                .setWindDirectionX(b.get()).setWindDirectionY(b.get());
        // Exactly 56 slots are always read, whatever the participant count byte says.
        PcMessage.ParticipantInfo[] participants = new PcMessage.ParticipantInfo[56];
        for (int i = 0; i < participants.length; i++) {
            PcMessage.ParticipantInfo p = new PcMessage.ParticipantInfo();
            int[] position = s16s(b, 3);
            p.setCurrentLapDistance(b.getShort() & 0xFFFF);
            int racePosition = u8(b);
            int laps = u8(b);
            // The top bit is the active flag and the low seven bits the position, so 0x85 gives
            // position 5, active.
            p.setRacePosition(racePosition & 0x7F).setActive((racePosition & 0x80) != 0);
            p.setLapsCompleted(laps & 0x7F).setLapInvalidated((laps & 0x80) != 0);
            p.setCurrentLap(u8(b));
            int sector = u8(b);
            // Bits 0-2 give the sector and bit 3 the class flag. 0x3A gives sector 2, same class,
            // and adds 3/4 to x below.
            p.setSector(sector & 0x07).setClassSameAsPlayer((sector & 0x08) != 0);
            // The sector byte's top bits add the sub-metre part of x (bits 4-5) and z (bits 6-7).
            p.setWorldPosition(new float[]{position[0] + ((sector >> 4) & 0x03) / 4f, position[1],
                    position[2] + ((sector >> 6) & 0x03) / 4f});
            p.setLastSectorTime(b.getFloat());
            participants[i] = p;
        }
        t.setParticipantInfo(participants);
        t.setTrackLength(b.getFloat());
        t.setWings(u8s(b, 2));
        t.setDPad(u8(b));
        return t;
    }
}
