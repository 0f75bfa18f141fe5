/*
 * Decodes telemetry datagrams into one long-lived message object that each call updates in place.
 * parse reads a 10-byte header and picks a section reader by packet type. Each reader walks a
 * fixed byte layout, storing some fields and skipping the rest, so the read widths and skip counts
 * must match the sender's layout exactly. The message, a per-type toggle table and a sequence
 * counter persist across calls. ensureInitialized builds every nested object once, so readers
 * never meet nulls. Only a type 0 packet that is not ignored returns the message; other packets
 * just update it.
 */
package app.udp;

import app.bytes.AppContext;
import app.bytes.BufferReader;

import java.nio.BufferUnderflowException;

public class MessageParser {

    /**
     * Message reused across calls; null only until the first parse that finishes without an
     * exception. Callers receive this same object every time, and later parses keep overwriting
     * it.
     */
    private Wreckfest2Message lastMessage = null;
    /**
     * Counter passed to sendFrame; starts at 1 and grows only when a packet parses without an
     * exception.
     */
    private long sequence = 1;
    /**
     * One alternation flag for each packet type 0 to 7, with type 80 sharing slot 7; flipped only
     * while the speed gate in parse is active, and never reset.
     */
    private boolean[] toggles = new boolean[8];



    // Private methods

    private void readHeader(Wreckfest2Message.CarFull carFull, BufferReader reader) {
        // Consumes exactly 532 bytes: the fields read plus the skips, including four 72-byte tire
        // blocks. Changing any read width or skip shifts everything after it, including the
        // session block that readPayload reads next.
        carFull.setAssistFlags(reader.readUnsignedByte());
        carFull.setAssistGearbox(reader.readUnsignedByte());
        carFull.setAssistLevelAbs(reader.readUnsignedByte());
        carFull.setAssistLevelTcs(reader.readUnsignedByte());
        carFull.setAssistLevelEsc(reader.readUnsignedByte());

        reader.skip(3);

        reader.skip(36);
        reader.skip(16);

        carFull.setDrivelineType(reader.readUnsignedByte());
        carFull.setGear(reader.readUnsignedByte());
        carFull.setGearMax(reader.readUnsignedByte());
        carFull.setSpeedMs(reader.readFloat());

        reader.skip(17);

        carFull.setEngineFlags(reader.readUnsignedByte());
        carFull.setRpm(reader.readInt32Le());
        carFull.setRpmMax(reader.readInt32Le());
        carFull.setRpmRedline(reader.readInt32Le());
        carFull.setRpmIdle(reader.readInt32Le());
        carFull.setTorque(reader.readFloat());
        carFull.setPower(reader.readFloat());
        carFull.setTempBlock(reader.readFloat());
        carFull.setTempWater(reader.readFloat());
        carFull.setPressureManifold(reader.readFloat());
        carFull.setPressureOil(reader.readFloat());

        reader.skip(15);

        carFull.setThrottle(reader.readFloat());
        carFull.setBrake(reader.readFloat());
        carFull.setClutch(reader.readFloat());
        carFull.setHandbrake(reader.readFloat());
        carFull.setSteering(reader.readFloat());
        carFull.setPositionX(reader.readFloat());
        carFull.setPositionY(reader.readFloat());
        carFull.setPositionZ(reader.readFloat());

        reader.skip(46);

        carFull.setAccelerationLocalX(reader.readFloat());
        carFull.setAccelerationLocalY(reader.readFloat());
        carFull.setAccelerationLocalZ(reader.readFloat());

        // Relies on ensureInitialized having filled all four tire slots.
        for (int i = 0; i < 4; i++) {
            readItem(carFull.getTires()[i], reader);
        }

        reader.skip(14);
    }

    private void readInfo(Wreckfest2Message message, BufferReader reader) {
        // 14 matches the 4 marker bytes read in PacketDecoder plus the 10 read here; when the
        // packet is shorter, nothing is read and the header keeps its previous values.
        if (reader.getLimit() < 14) return;

        message.getPacketHeader().setPacketType(reader.readUnsignedByte());
        message.getPacketHeader().setStatusFlags(reader.readUnsignedByte());
        message.getPacketHeader().setSessionTimeMs(reader.readInt32Le());
        message.getPacketHeader().setRaceTimeMs(reader.readInt32Le());
    }

    private void readBlocks(Wreckfest2Message message, BufferReader reader, boolean lite, boolean light) {
        // Full form: 1 + 36 records of 213 bytes + 512 skipped = 8181 bytes, which with 14 header
        // bytes gives the 8195 check in parse. Lite form: 1 + 36 × 37 = 1333 bytes, giving 1347.
        message.getPacketInfo().setParticipantVisibility(reader.readUnsignedByte());

        for (int i = 0; i < 36; i++) {
            readRecord(message.getPacketInfo().getParticipantInfos()[i], reader, lite, light);
        }

        if (!lite) {
            reader.skip(512);
        }
    }

    private void readTable(Wreckfest2Message message, BufferReader reader) {
        // 1 + 36 entries of 32 bytes + 64 skipped = 1217 bytes; adding 14 header bytes gives the
        // 1231 check in parse. readGrid has the same size.
        message.getPacketLeaderboard().setParticipantVisibility(reader.readUnsignedByte());

        for (int i = 0; i < 36; i++) {
            readEntry(message.getPacketLeaderboard().getParticipantLeaderboard()[i], reader);
        }

        reader.skip(64);
    }

    private void readPayload(Wreckfest2Message message, BufferReader reader, boolean light) {
        // Sections must be read in this order because each starts where the previous one ended: 2
        // + 32 + 32 + 36 + 213 + 21 + 532 + 208 + 2 + 126 = 1204 bytes, plus 14 header bytes = the
        // 1218 check. light only skips the player and track name strings; numeric fields are still
        // updated.
        message.getPacketMain().setMarshalFlagsPlayer(reader.readUnsignedShort());

        readEntry(message.getPacketMain().getParticipantLeaderboard(), reader);
        readTile(message.getPacketMain().getParticipantTiming(), reader);
        readPoint(message.getPacketMain().getParticipantTimingSectors(), reader);
        // lite is false here, so the full 213-byte record layout applies to this single record.
        readRecord(message.getPacketMain().getParticipantInfo(), reader, false, light);
        readSpacer(message.getPacketMain().getParticipantDamage(), reader);
        readHeader(message.getPacketMain().getCarFull(), reader);
        readSummary(message.getPacketMain().getSession(), reader, light);

        message.getPacketMain().setPlayerStatusFlags(reader.readUnsignedShort());

        reader.skip(126);
    }

    private void readCells(Wreckfest2Message message, BufferReader reader) {
        // 1 + 36 slots of 38 bytes = 1369 bytes with no trailing skip; plus 14 header bytes gives
        // 1383.
        message.getPacketMotion().setParticipantVisibility(reader.readUnsignedByte());

        for (int i = 0; i < 36; i++) {
            readSlot(message.getPacketMotion().getParticipantMotions()[i], reader);
        }
    }

    private void readGrid(Wreckfest2Message message, BufferReader reader) {
        // Uses the same 32-byte readTile layout as readPayload.
        message.getPacketTiming().setParticipantVisibility(reader.readUnsignedByte());

        for (int i = 0; i < 36; i++) {
            readTile(message.getPacketTiming().getParticipantTiming()[i], reader);
        }

        reader.skip(64);
    }

    private void readMatrix(Wreckfest2Message message, BufferReader reader) {
        // 1 + 36 × 36 + 64 = 1361 bytes; plus 14 gives the 1375 check.
        message.getPacketTimingSectors().setParticipantVisibility(reader.readUnsignedByte());

        for (int i = 0; i < 36; i++) {
            readPoint(message.getPacketTimingSectors().getParticipantTimingSectors()[i], reader);
        }

        reader.skip(64);
    }

    /**
     * Keeps the reader aligned by consuming the whole block; the damage object passed in is left
     * unchanged.
     */
    private void readSpacer(Wreckfest2Message.ParticipantDamage damage, BufferReader reader) {
        // Damage data is not decoded
        reader.skip(21);
    }

    /**
     * lite drops the 160 id and name bytes and the 16 trailing bytes, so a record is 37 bytes
     * instead of 213. With lite, carId and carName are blanked because none are sent. In the full
     * form those 160 bytes are skipped, so the two fields are not touched.
     */
    private void readRecord(Wreckfest2Message.ParticipantInfo record, BufferReader reader, boolean lite, boolean light) {
        if (lite) {
            record.setCarId("");
            record.setCarName("");
        } else {
            reader.skip(64);
            reader.skip(96);
        }

        // light skips the 24-byte name but keeps the record size, leaving the previously stored
        // player name in place.
        if (light) {
            reader.skip(24);
        } else {
            record.setPlayerName(reader.readString(24));
        }

        record.setParticipantIndex(reader.readUnsignedByte());
        record.setLastNormalTrackStatusTime(reader.readInt32Le());
        record.setLastCollisionTime(reader.readInt32Le());
        record.setLastResetTime(reader.readInt32Le());

        if (!lite) {
            reader.skip(16);
        }
    }

    private void readEntry(Wreckfest2Message.ParticipantLeaderboard entry, BufferReader reader) {
        // 32 bytes per entry: 5 bytes of fields, 15 skipped, a 4-byte delta, then 8 skipped.
        entry.setStatus(reader.readUnsignedByte());
        entry.setTrackStatus(reader.readUnsignedByte());
        entry.setLapCurrent(reader.readUnsignedShort());
        entry.setPosition(reader.readUnsignedByte());

        reader.skip(15);

        entry.setDeltaLeaderMs(reader.readInt32Le());

        reader.skip(8);
    }

    private void readSlot(Wreckfest2Message.ParticipantMotion slot, BufferReader reader) {
        // Only the 12 position bytes are kept; the other 26 bytes of the 38-byte slot are skipped.
        slot.setPositionX(reader.readFloat());
        slot.setPositionY(reader.readFloat());
        slot.setPositionZ(reader.readFloat());

        reader.skip(26);
    }

    private void readTile(Wreckfest2Message.ParticipantTiming tile, BufferReader reader) {
        // 32 bytes: four 32-bit lap times, a 1-byte best lap, two 32-bit deltas, a float progress
        // and 3 skipped bytes.
        tile.setLapTimeCurrent(reader.readUInt32());
        tile.setLapTimePenaltyCurrent(reader.readUInt32());
        tile.setLapTimeLast(reader.readUInt32());
        tile.setLapTimeBest(reader.readUInt32());

        tile.setLapBest(reader.readUnsignedByte());

        tile.setDeltaAhead(reader.readInt32Le());
        tile.setDeltaBehind(reader.readInt32Le());
        tile.setLapProgress(reader.readFloat());

        reader.skip(3);
    }

    private void readPoint(Wreckfest2Message.ParticipantTimingSectors point, BufferReader reader) {
        // Nine 32-bit values, 36 bytes, with nothing skipped.
        point.setSectorTimeCurrentLap1(reader.readUInt32());
        point.setSectorTimeCurrentLap2(reader.readUInt32());
        point.setSectorTimeLastLap1(reader.readUInt32());
        point.setSectorTimeLastLap2(reader.readUInt32());
        point.setSectorTimeBestLap1(reader.readUInt32());
        point.setSectorTimeBestLap2(reader.readUInt32());
        point.setSectorTimeBest1(reader.readUInt32());
        point.setSectorTimeBest2(reader.readUInt32());
        point.setSectorTimeBest3(reader.readUInt32());
    }

    private void ensureInitialized(Wreckfest2Message message) {
        // Creates only what is missing, so existing values survive. parse calls this only for a
        // fresh message.
        if (message.getPacketHeader() == null) {
            message.setPacketHeader(new Wreckfest2Message.PacketHeader());
        }

        if (message.getPacketMain() == null) {
            message.setPacketMain(new Wreckfest2Message.PacketMain());
        }

        if (message.getPacketMain().getParticipantLeaderboard() == null) {
            message.getPacketMain().setParticipantLeaderboard(new Wreckfest2Message.ParticipantLeaderboard());
        }

        if (message.getPacketMain().getParticipantTiming() == null) {
            message.getPacketMain().setParticipantTiming(new Wreckfest2Message.ParticipantTiming());
        }

        if (message.getPacketMain().getParticipantTimingSectors() == null) {
            message.getPacketMain().setParticipantTimingSectors(new Wreckfest2Message.ParticipantTimingSectors());
        }

        if (message.getPacketMain().getParticipantInfo() == null) {
            message.getPacketMain().setParticipantInfo(new Wreckfest2Message.ParticipantInfo());
        }

        if (message.getPacketMain().getParticipantDamage() == null) {
            message.getPacketMain().setParticipantDamage(new Wreckfest2Message.ParticipantDamage());
        }

        if (message.getPacketMain().getCarFull() == null) {
            Wreckfest2Message.CarFull full = new Wreckfest2Message.CarFull();
            // Four tires, matching the loop in readHeader.
            full.setTires(new Wreckfest2Message.Tire[4]);

            for (int i = 0; i < 4; i++) {
                full.getTires()[i] = new Wreckfest2Message.Tire();
            }

            message.getPacketMain().setCarFull(full);
        }

        if (message.getPacketMain().getSession() == null) {
            message.getPacketMain().setSession(new Wreckfest2Message.Session());
        }

        if (message.getPacketLeaderboard() == null) {
            message.setPacketLeaderboard(new Wreckfest2Message.PacketParticipantsLeaderboard());
        }

        if (message.getPacketLeaderboard().getParticipantLeaderboard() == null) {
            // Each per-participant array gets 36 prefilled entries because the section readers
            // index 0 to 35 and write into existing objects without allocating.
            Wreckfest2Message.ParticipantLeaderboard[] entries = new Wreckfest2Message.ParticipantLeaderboard[36];

            for (int i = 0; i < 36; i++) {
                entries[i] = new Wreckfest2Message.ParticipantLeaderboard();
            }

            message.getPacketLeaderboard().setParticipantLeaderboard(entries);
        }

        if (message.getPacketTiming() == null) {
            message.setPacketTiming(new Wreckfest2Message.PacketParticipantsTiming());
        }

        if (message.getPacketTiming().getParticipantTiming() == null) {
            Wreckfest2Message.ParticipantTiming[] points = new Wreckfest2Message.ParticipantTiming[36];

            for (int i = 0; i < 36; i++) {
                points[i] = new Wreckfest2Message.ParticipantTiming();
            }

            message.getPacketTiming().setParticipantTiming(points);
        }

        if (message.getPacketTimingSectors() == null) {
            message.setPacketTimingSectors(new Wreckfest2Message.PacketParticipantsTimingSectors());
        }

        if (message.getPacketTimingSectors().getParticipantTimingSectors() == null) {
            Wreckfest2Message.ParticipantTimingSectors[] points = new Wreckfest2Message.ParticipantTimingSectors[36];

            for (int i = 0; i < 36; i++) {
                points[i] = new Wreckfest2Message.ParticipantTimingSectors();
            }

            message.getPacketTimingSectors().setParticipantTimingSectors(points);
        }

        if (message.getPacketMotion() == null) {
            message.setPacketMotion(new Wreckfest2Message.PacketParticipantsMotion());
        }

        if (message.getPacketMotion().getParticipantMotions() == null) {
            Wreckfest2Message.ParticipantMotion[] slots = new Wreckfest2Message.ParticipantMotion[36];

            for (int i = 0; i < 36; i++) {
                slots[i] = new Wreckfest2Message.ParticipantMotion();
            }

            message.getPacketMotion().setParticipantMotions(slots);
        }

        if (message.getPacketInfo() == null) {
            message.setPacketInfo(new Wreckfest2Message.PacketParticipantsInfo());
        }

        if (message.getPacketInfo().getParticipantInfos() == null) {
            Wreckfest2Message.ParticipantInfo[] records = new Wreckfest2Message.ParticipantInfo[36];

            for (int i = 0; i < 36; i++) {
                records[i] = new Wreckfest2Message.ParticipantInfo();
                // Info records start with participant index 0xFF until a type 5 or 80 packet reads
                // into them.
                records[i].setParticipantIndex(0xFF);
            }

            message.getPacketInfo().setParticipantInfos(records);
        }

        if (message.getPacketDamage() == null) {
            message.setPacketDamage(new Wreckfest2Message.PacketParticipantsDamage());
        }

        if (message.getPacketDamage().getParticipantsDamage() == null) {
            Wreckfest2Message.ParticipantDamage[] spacers = new Wreckfest2Message.ParticipantDamage[36];

            for (int i = 0; i < 36; i++) {
                spacers[i] = new Wreckfest2Message.ParticipantDamage();
            }

            message.getPacketDamage().setParticipantsDamage(spacers);
        }
    }

    private void readSummary(Wreckfest2Message.Session summary, BufferReader reader, boolean light) {
        // 208 bytes either way: 160 bytes of track id and name, 22 bytes of fields and 26 skipped.
        // light skips the names and keeps the previously stored ones.
        if (light) {
            reader.skip(64);
            reader.skip(96);
        } else {
            summary.setTrackId(reader.readString(64));
            summary.setTrackName(reader.readString(96));
        }

        summary.setTrackLength(reader.readFloat());
        summary.setLaps(reader.readSignedShort());
        summary.setEventLength(reader.readSignedShort());
        summary.setGridSize(reader.readUnsignedByte());
        summary.setGridSizeRemaining(reader.readUnsignedByte());
        summary.setSectorCount(reader.readUnsignedByte());
        summary.setSectorFract1(reader.readFloat());
        summary.setSectorFract2(reader.readFloat());
        summary.setGameMode(reader.readUnsignedByte());
        summary.setDamageMode(reader.readUnsignedByte());
        summary.setStatus(reader.readUnsignedByte());

        reader.skip(26);
    }

    private void readItem(Wreckfest2Message.Tire item, BufferReader reader) {
        // 72 bytes per tire: 4 + 28 skipped + 24 + 1 + 15 skipped; readHeader reads four tires in
        // a row.
        item.setRps(reader.readFloat());

        reader.skip(28);

        item.setTemperatureInner(reader.readFloat());
        item.setTemperatureTread(reader.readFloat());
        item.setSuspensionVelocity(reader.readFloat());
        item.setSuspensionDisplacement(reader.readFloat());
        item.setSuspensionDispNorm(reader.readFloat());
        item.setPositionVertical(reader.readFloat());
        item.setSurfaceType(reader.readUnsignedByte());

        reader.skip(15);
    }

    /**
     * Parses a message.
     */
    public Wreckfest2Message parse(BufferReader buffer, String ip, int mode) {
        // Stays null unless a type 0 packet is parsed without being ignored and without an
        // exception.
        Wreckfest2Message output = null;
        boolean ignore = false;

        try {
            // Reusing the previous message means each packet type refreshes only its own section,
            // while the other sections keep their last values.
            Wreckfest2Message message = lastMessage;
            if (message == null) {
                message = new Wreckfest2Message();
                ensureInitialized(message);
            }

            message.setSourceIpAddress(ip);
            readInfo(message, buffer);

            // In this speed range every second packet of each type is ignored
            double speed = AppContext.getInstance().getSpeed();
            // The gate is exclusive at both ends, so at exactly 0.1 or 28 nothing is skipped.
            // Example: at speed 10, three type 2 packets in a row are read, ignored, then read.
            if (speed > 0.1 && speed < 28) {
                int index = message.getPacketHeader().getPacketType();

                // Type 80 shares toggle slot 7 with type 7, so the two types alternate together.
                if (index == 80) {
                    index = 7;
                }

                if (index >= 0 && index < 8) {
                    if (!toggles[index]) {
                        toggles[index] = true;
                    } else {
                        toggles[index] = false;
                        ignore = true;
                    }
                } else {
                    // Inside the speed range, any type other than 0 to 7 and 80 is always ignored.
                    ignore = true;
                }
            }

            // Types 0, 5 and 80 are read even when ignored, with light set so that only name
            // strings are skipped. Each size check equals 14 header bytes plus what the reader
            // consumes, so a short packet is left unread rather than partly read.
            switch (message.getPacketHeader().getPacketType()) {
                case 0 -> {
                    if (buffer.getLimit() >= 1218) {
                        readPayload(message, buffer, ignore);
                    }
                }
                case 5 -> {
                    if (buffer.getLimit() >= 8195) {
                        readBlocks(message, buffer, false, ignore);
                    }
                }
                case 80 -> {
                    if (buffer.getLimit() >= 1347) {
                        readBlocks(message, buffer, true, ignore);
                    }
                }
            }

            // Types 1 to 4 are not read at all when the packet is ignored.
            if (!ignore) {
                switch (message.getPacketHeader().getPacketType()) {
                    case 1 -> {
                        if (buffer.getLimit() >= 1231) {
                            readTable(message, buffer);
                        }
                    }
                    case 2 -> {
                        if (buffer.getLimit() >= 1231) {
                            readGrid(message, buffer);
                        }
                    }
                    case 3 -> {
                        if (buffer.getLimit() >= 1375) {
                            readMatrix(message, buffer);
                        }
                    }
                    case 4 -> {
                        if (buffer.getLimit() >= 1383) {
                            readCells(message, buffer);
                        }
                    }
                }
            }

            // Runs for every packet that gets this far, ignored or not, with the sequence value
            // from before the increment, so the first call gets 1.
            AppContext.getInstance().sendFrame(84, false, ignore, sequence, mode);

            sequence += 1;
            // Stored even for ignored packets, so the next call keeps updating the same object.
            lastMessage = message;

            if (ignore) {
                // An ignored type 0 packet also returns null, even though its numeric fields were
                // updated.
                return null;
            } else if (message.getPacketHeader().getPacketType() == 0) {
                output = message;
            }
        } catch (ArrayIndexOutOfBoundsException | BufferUnderflowException exception) {
            // Malformed or truncated packet
        }

        // After an exception, sequence and lastMessage stay as they were. If a previous message
        // existed, the fields written before the failure remain in it, because it is the same
        // object.
        return output;
    }

}
