/*
 * Decodes compact telemetry datagrams into one long-lived Pc2Message that accumulates state across
 * packets. decode reads a header of two int32 values and four bytes, then dispatches on packet
 * type to one section decoder. That decoder fills its section of the cached message in wire order,
 * and ensureSections then gives every section an object. Because the same message is reused,
 * sections written by earlier packets stay available, and the timings decoder merges the previous
 * timings with the latest timing stats to derive per-participant sector times. A datagram that
 * runs out of bytes makes decode return null.
 */
package app.net;

import app.bytes.BufferReader;

import java.net.DatagramPacket;
import java.nio.BufferUnderflowException;
import java.util.Arrays;

/** Decodes compact telemetry packets. */
public class PacketDecoder {
    /**
     * Shared message reused by every decode call; each packet updates only its own section of it.
     */
    private Pc2Message cachedPacket = new Pc2Message();

    /* 0 telemetry packet */
    private void decodeTelemetry(Pc2Message packet, BufferReader r) {
        // Each read below must follow the wire order exactly; inserting, removing or reordering
        // one read shifts every later field.
        if (packet.getTelemetryData() == null) {
            packet.setTelemetryData(new Pc2Message.TelemetryData());
        }
        packet.getTelemetryData().setViewedParticipantIndex(r.readRawByte());
        packet.getTelemetryData().setUnfilteredThrottle(r.readUnsignedByte())
            .setUnfilteredBrake(r.readUnsignedByte())
            .setUnfilteredSteering(r.readRawByte())
            .setUnfilteredClutch(r.readUnsignedByte());

        packet.getTelemetryData().setCarFlags(r.readUnsignedByte())
            .setOilTempCelsius(r.readSignedShort())
            .setOilPressureKpa(r.readUnsignedShort())
            .setWaterTempCelsius(r.readSignedShort())
            .setWaterPressureKpa(r.readUnsignedShort())
            .setFuelPressureKpa(r.readUnsignedShort())
            .setFuelCapacity(r.readUnsignedByte())
            .setBrake(r.readUnsignedByte())
            .setThrottle(r.readUnsignedByte())
            .setClutch(r.readUnsignedByte());

        packet.getTelemetryData().setFuelLevel(r.readFloat())
            .setSpeed(r.readFloat())
            .setRpm(r.readUnsignedShort())
            .setMaxRpm(r.readUnsignedShort())
            .setSteering(r.readRawByte())
            .setGearNumGears(r.readUnsignedByte())
            .setBoostAmount(r.readUnsignedByte())
            .setCrashState(r.readUnsignedByte());

        packet.getTelemetryData().setOdometerKm(r.readFloat());

        packet.getTelemetryData().setOrientation(r.readFloats(3))
            .setLocalVelocity(r.readFloats(3))
            .setWorldVelocity(r.readFloats(3))
            .setAngularVelocity(r.readFloats(3))
            .setLocalAcceleration(r.readFloats(3))
            .setWorldAcceleration(r.readFloats(3))
            .setExtentsCentre(r.readFloats(3));

        packet.getTelemetryData().setTyreFlags(r.readUnsignedBytes(4))
            .setTerrain(r.readUnsignedBytes(4))
            .setTyreY(r.readFloats(4))
            .setTyreRps(r.readFloats(4))
            .setTyreTemp(r.readUnsignedBytes(4))
            .setTyreHeightAboveGround(r.readFloats(4))
            .setTyreWear(r.readUnsignedBytes(4))
            .setBrakeDamage(r.readUnsignedBytes(4))
            .setSuspensionDamage(r.readUnsignedBytes(4))
            .setBrakeTempCelsius(r.readShorts(4))
            .setTyreTreadTemp(r.readUnsignedShorts(4))
            .setTyreLayerTemp(r.readUnsignedShorts(4))
            .setTyreCarcassTemp(r.readUnsignedShorts(4))
            .setTyreRimTemp(r.readUnsignedShorts(4))
            .setTyreInternalAirTemp(r.readUnsignedShorts(4))
            .setTyreTempLeft(r.readUnsignedShorts(4))
            .setTyreTempCenter(r.readUnsignedShorts(4))
            .setTyreTempRight(r.readUnsignedShorts(4))
            .setWheelLocalPositionY(r.readFloats(4))
            .setRideHeight(r.readFloats(4))
            .setSuspensionTravel(r.readFloats(4))
            .setSuspensionVelocity(r.readFloats(4))
            .setSuspensionRideHeight(r.readUnsignedShorts(4))
            .setAirPressure(r.readUnsignedShorts(4));

        // The joypad word and D-pad byte read here, together with the crash state read earlier,
        // are what ButtonState splits into its 24 button slots.
        packet.getTelemetryData().setEngineSpeed(r.readFloat())
            .setEngineTorque(r.readFloat())
            .setWings(r.readUnsignedBytes(2))
            .setHandBrake(r.readUnsignedByte())
            .setAeroDamage(r.readUnsignedByte())
            .setEngineDamage(r.readUnsignedByte())
            .setJoyPad0(r.readInt32())
            .setDPad(r.readUnsignedByte())
            .setTyreCompound(r.readStrings(40, 4))
            .setTurboBoostPressure(r.readFloat())
            .setFullPosition(r.readFloats(3))
            .setBrakeBias(r.readUnsignedByte());
    }

    /* 4 game state data */
    private void decodeInfo(Pc2Message packet, BufferReader r) {
        if (packet.getGameStateData() == null) {
            packet.setGameStateData(new Pc2Message.GameStateData());
        }
        packet.getGameStateData().setBuildVersionNumber(r.readUnsignedShort());
        // One byte carries two values: the low three bits are the game session state and the high
        // nibble the session state, e.g. 0x23 gives 3 and 2; bit 3 is dropped.
        int value = r.readUnsignedByte();
        packet.getGameStateData().setGameSessionState(value & 0x7);
        packet.getGameStateData().setSessionState(value >> 4);
        packet.getGameStateData().setAmbientTemperature(r.readRawByte())
            .setTrackTemperature(r.readRawByte())
            .setRainDensity(r.readUnsignedByte())
            .setSnowDensity(r.readUnsignedByte())
            .setWindSpeed(r.readRawByte())
            .setWindDirectionX(r.readRawByte())
            .setWindDirectionY(r.readRawByte());
        // Consumes the two bytes that follow the wind fields without storing them.
        r.skip(2);
    }

    /**
     * Reads one participant's timing entry; decodeWheels calls it once per slot and then fills the
     * sector fields, which are not on the wire.
     */
    private Pc2Message.ParticipantInfo decodeWheel(BufferReader r) {
        Pc2Message.ParticipantInfo info = new Pc2Message.ParticipantInfo();
        info.setWorldPosition(r.readShorts(3))
            .setOrientation(r.readShorts(3))
            .setCurrentLapDistance(r.readUnsignedShort())
            .setRacePosition(r.readUnsignedByte())
            .setSector(r.readUnsignedByte())
            .setHighestFlag(r.readUnsignedByte())
            .setPitModeSchedule(r.readUnsignedByte())
            .setCarIndex(r.readUnsignedShort())
            .setRaceState(r.readUnsignedByte())
            .setCurrentLap(r.readUnsignedByte())
            .setCurrentTime(r.readFloat())
            .setCurrentSectorTime(r.readFloat())
            .setMpParticipantIndex(r.readUnsignedShort());
        return info;
    }

    /**
     * Reads one participant's stats record and consumes the two unstored bytes after it, so 32
     * back-to-back calls stay in step with the data.
     */
    private Pc2Message.ParticipantStatsInfo decodeSlot(BufferReader r) {
        Pc2Message.ParticipantStatsInfo info = new Pc2Message.ParticipantStatsInfo();
        info.setFastestLapTime(r.readFloat())
            .setLastLapTime(r.readFloat())
            .setLastSectorTime(r.readFloat())
            .setFastestSector1Time(r.readFloat())
            .setFastestSector2Time(r.readFloat())
            .setFastestSector3Time(r.readFloat())
            .setParticipantOnlineRep(r.readInt32())
            .setMpParticipantIndex(r.readUnsignedShort());
        r.skip(2);
        return info;
    }

    /* 8 participant vehicle names */
    private void decodeFlags(Pc2Message packet, BufferReader r) {
        if (packet.getParticipantVehicleNamesData() == null) {
            packet.setParticipantVehicleNamesData(
                new Pc2Message.ParticipantVehicleNamesData());
        }
        if (packet.getParticipantVehicleNamesData().vehicles == null) {
            packet.getParticipantVehicleNamesData().setVehicles(
                new Pc2Message.VehicleInfo[32]);
        }
        // Each partial packet covers 16 of the 32 slots: partial index 1 fills slots 0-15 and
        // index 2 fills 16-31. Higher indices start past the array, so nothing is read, and index
        // 0 gives a negative slot whose exception makes decode return null.
        int i = (packet.getPacketBase().getPartialPacketIndex() - 1) * 16;
        int max = i + 16;
        for (int m = i; m < max
                && m < packet.getParticipantVehicleNamesData().vehicles.length;
                m++) {
            packet.getParticipantVehicleNamesData().vehicles[m] = decodeItem(r);
        }
    }

    /* 2 participant names */
    private void decodeNames(Pc2Message packet, BufferReader r) {
        if (packet.getParticipantsData() == null) {
            packet.setParticipantsData(new Pc2Message.ParticipantsData());
        }
        if (packet.getParticipantsData().names == null) {
            packet.getParticipantsData().names = new String[32];
        }
        if (packet.getParticipantsData().nationalities == null) {
            packet.getParticipantsData().nationalities = new int[32];
        }
        if (packet.getParticipantsData().indices == null) {
            packet.getParticipantsData().indices = new int[32];
        }
        int modulo = r.readInt32();
        packet.getParticipantsData().setParticipantsChangedTimestamp(modulo);
        // Same 16-slot window as decodeFlags; names, then nationalities, then indices are read as
        // three consecutive runs, not interleaved per participant.
        int i = (packet.getPacketBase().getPartialPacketIndex() - 1) * 16;
        int max = i + 16;
        for (int m = i; m < max
                && m < packet.getParticipantsData().names.length; m++) {
            packet.getParticipantsData().names[m] = r.readString(64);
        }
        for (int m = i; m < max
                && m < packet.getParticipantsData().getNationalities().length;
                m++) {
            packet.getParticipantsData().getNationalities()[m] = r.readInt32();
        }
        for (int m = i; m < max
                && m < packet.getParticipantsData().getNationalities().length;
                m++) {
            packet.getParticipantsData().getIndex()[m] = r.readUnsignedShort();
        }
    }

    /* 1 race data */
    private void decodeSetup(Pc2Message packet, BufferReader r) {
        if (packet.getRaceData() == null) {
            packet.setRaceData(new Pc2Message.RaceData());
        }
        packet.getRaceData().setWorldFastestLapTime(r.readFloat())
            .setPersonalFastestLapTime(r.readFloat())
            .setPersonalFastestSector1Time(r.readFloat())
            .setPersonalFastestSector2Time(r.readFloat())
            .setPersonalFastestSector3Time(r.readFloat())
            .setWorldFastestSector1Time(r.readFloat())
            .setWorldFastestSector2Time(r.readFloat())
            .setWorldFastestSector3Time(r.readFloat())
            .setTrackLength(r.readFloat());

        packet.getRaceData().setTrackLocation(r.readString(64))
            .setTrackVariation(r.readString(64))
            .setTranslatedTrackLocation(r.readString(64))
            .setTranslatedTrackVariation(r.readString(64));

        packet.getRaceData().setLapsTimeInEvent(r.readUnsignedShort())
            .setEnforcedPitStopLap(r.readUnsignedByte());
    }

    /* 7 timing stats */
    private void decodeLaps(Pc2Message packet, BufferReader r) {
        if (packet.getTimeStatsData() == null) {
            packet.setTimeStatsData(new Pc2Message.TimeStatsData());
        }
        // Local arrival time, compared in decodeWheels against each participant's sector-change
        // time to decide whether these stats are recent enough to apply.
        packet.getTimeStatsData().receivedTimestamp = System.currentTimeMillis();
        int modulo = r.readInt32();
        packet.getTimeStatsData().setParticipantsChangedTimestamp(modulo);
        // A fresh 32-slot array is built on each stats packet rather than updated in place.
        Pc2Message.ParticipantStatsInfo[] s =
            new Pc2Message.ParticipantStatsInfo[32];
        for (int i = 0; i < 32; i++) {
            s[i] = decodeSlot(r);
        }
        packet.getTimeStatsData().setStats(s);
    }

    /* 3 timings, combined with the last timing stats */
    private void decodeWheels(Pc2Message packet, BufferReader r) {
        if (packet.getTimingsData() == null) {
            packet.setTimingsData(new Pc2Message.TimingsData());
        }
        packet.getTimingsData().setNumParticipants(r.readUnsignedByte())
            .setParticipantsChangedTimestamp(r.readInt32())
            .setEventTimeRemaining(r.readFloat())
            .setSplitTimeAhead(r.readFloat())
            .setSplitTimeBehind(r.readFloat())
            .setSplitTime(r.readFloat());
        Pc2Message.ParticipantInfo[] info =
            new Pc2Message.ParticipantInfo[32];
        // Previous timings entries from the cached message; without a full set of 32 nothing is
        // carried over and the sector fields keep their defaults.
        boolean hasEntries = packet.getTimingsData().participants != null
            && packet.getTimingsData().participants.length >= 32;
        // Stats are used only if they exist, cover 32 slots and carry a participants-changed value
        // at least as large as the one just read for timings.
        boolean hasState = packet.getTimeStatsData() != null
            && packet.getTimeStatsData().stats != null
            && packet.getTimeStatsData().participantsChangedTimestamp
                >= packet.getTimingsData().participantsChangedTimestamp
            && packet.getTimeStatsData().stats.length >= 32;
        long now = System.currentTimeMillis();
        long tsState = hasState ? packet.getTimeStatsData().receivedTimestamp :
            0;
        for (int i = 0; i < 32; i++) {
            info[i] = decodeWheel(r);
            // Only the low three bits of the sector byte identify the sector; the upper bits are
            // ignored.
            int section = info[i].sector & 7;
            if (hasEntries) {
                boolean sectorChanged = section != (packet
                    .getTimingsData().participants[i].sector & 7);
                // The changed flag stays set once raised in an earlier packet and is ORed with a
                // change seen now; the change time is restamped only on an actual change.
                info[i].sectorHasChanged =
                    packet.getTimingsData().participants[i].sectorHasChanged
                        || sectorChanged;
                if (sectorChanged) {
                    info[i].sectorChangedTimestamp = now;
                } else {
                    info[i].sectorChangedTimestamp = packet.getTimingsData()
                        .participants[i].sectorChangedTimestamp;
                }
                // A lap distance of zero clears the sector 1 and 2 times, which otherwise carry
                // over; the sector 3 time always carries over.
                if (info[i].currentLapDistance > 0) {
                    info[i].sector1Time =
                        packet.getTimingsData().participants[i].sector1Time;
                    info[i].sector2Time =
                        packet.getTimingsData().participants[i].sector2Time;
                } else {
                    info[i].sector1Time = 0;
                    info[i].sector2Time = 0;
                }
                info[i].sector3Time =
                    packet.getTimingsData().participants[i].sector3Time;
            }
            // PROCESS TIMING STATS
            if (hasState && hasEntries
                    && packet.getTimingsData().participants[i]
                    .sectorHasChanged) {
                // Stats apply only if they arrived after the sector change: a change stamped at
                // 1000 ms with stats received at 1050 ms qualifies, stats received at 990 ms do
                // not.
                if (tsState > info[i].sectorChangedTimestamp) {
                    if (info[i].currentLapDistance > 0
                            && packet.getTimeStatsData().stats[i]
                            .lastSectorTime > 0) {
                        packet.getTimingsData().participants[i]
                                .sectorHasChanged = false;
                        // The sector just entered decides which time lastSectorTime completes: 0
                        // means sector 3 ended, 1 means sector 1 ended, and 2 means sector 2
                        // ended, which is stored only once a sector 1 time is known.
                        switch(section) {
                            case 0:
                                info[i].sector3Time = packet
                                    .getTimeStatsData().stats[i]
                                        .lastSectorTime;
                                break;
                            case 1:
                                info[i].sector1Time = packet.getTimeStatsData()
                                    .stats[i].lastSectorTime;
                                break;
                            case 2:
                                if (info[i].sector1Time > 0) {
                                    info[i].sector2Time = packet
                                        .getTimeStatsData().stats[i]
                                        .lastSectorTime;
                                }
                                break;
                        }
                    }
                }
            }
        }
        // The new array replaces the previous one, so the next timings packet compares against
        // these entries.
        packet.getTimingsData().setParticipants(info);
        // The local participant index follows the 32 entries on the wire, so it must be read after
        // the loop.
        packet.getTimingsData().setLocalParticipantIndex(r.readUnsignedShort());
    }

    /**
     * Reads one vehicle record of index, class and 64-wide name, then consumes two bytes that are
     * not stored.
     */
    private Pc2Message.VehicleInfo decodeItem(BufferReader r) {
        Pc2Message.VehicleInfo info = new Pc2Message.VehicleInfo();
        info.setIndex(r.readUnsignedShort())
            .setVehicleClass(r.readInt32())
            .setName(r.readString(64));
        r.skip(2);
        return info;
    }

    /** Decodes a compact PC2 packet from raw data. */
    public Pc2Message decode(DatagramPacket data) {
        try {
            // Only the datagram's own bytes are read: reading past them throws a
            // BufferUnderflowException, which is handled below.
            BufferReader r = new BufferReader(Arrays.copyOfRange(data.getData(), data.getOffset(),
                data.getOffset() + data.getLength()), 0);

            // The cached message is reused, keeping sections filled by earlier packet types.
            Pc2Message packet = cachedPacket != null ? cachedPacket :
                new Pc2Message();

            // The sender address is recorded on every packet, whatever its type.
            packet.setSourceIpAddress(data.getAddress().getHostAddress());

            if (packet.getPacketBase() == null) {
                packet.setPacketBase(new Pc2Message.PacketBase());
            }
            packet.getPacketBase().setPacketNumber(r.readInt32());
            packet.getPacketBase().setCategoryPacketNumber(r.readInt32());
            packet.getPacketBase().setPartialPacketIndex(r.readUnsignedByte());
            packet.getPacketBase().setPartialPacketNumber(r.readUnsignedByte());
            packet.getPacketBase().setPacketType(r.readUnsignedByte());
            packet.getPacketBase().setPacketVersion(r.readUnsignedByte());

            // Types 5 and 6 and any unknown type match no case, so only the header and sender
            // address change.
            switch (packet.getPacketBase().getPacketType()) {
                case 0:
                    decodeTelemetry(packet, r);
                    break;
                case 1:
                    decodeSetup(packet, r);
                    break;
                case 2:
                    decodeNames(packet, r);
                    break;
                case 3:
                    decodeWheels(packet, r);
                    break;
                case 4:
                    decodeInfo(packet, r);
                    break;
                case 7:
                    decodeLaps(packet, r);
                    break;
                case 8:
                    decodeFlags(packet, r);
                    break;
            }
            // Creates empty objects for sections no packet has filled yet, so each section checked
            // there exists on the returned message.
            ensureSections(packet);
            cachedPacket = packet;
            return packet;
        } catch (ArrayIndexOutOfBoundsException | BufferUnderflowException e) {
            return null;
        }
    }

    /** Ensures all {@code Pc2Message} sections are non-null. */
    public void ensureSections(Pc2Message packet) {
        if (packet.getTimingsData() == null) {
            packet.setTimingsData(new Pc2Message.TimingsData());
        }
        if (packet.getRaceData() == null) {
            packet.setRaceData(new Pc2Message.RaceData());
        }
        if (packet.getTelemetryData() == null) {
            packet.setTelemetryData(new Pc2Message.TelemetryData());
        }
        if (packet.getGameStateData() == null) {
            packet.setGameStateData(new Pc2Message.GameStateData());
        }
        if (packet.getParticipantsData() == null) {
            packet.setParticipantsData(new Pc2Message.ParticipantsData());
        }
        if (packet.getParticipantVehicleNamesData() == null) {
            packet.setParticipantVehicleNamesData(
                new Pc2Message.ParticipantVehicleNamesData());
        }
        if (packet.getTimeStatsData() == null) {
            packet.setTimeStatsData(new Pc2Message.TimeStatsData());
        }
    }
}
