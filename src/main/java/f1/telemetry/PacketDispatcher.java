/*
 * Routes a UDP datagram to the parser for the format code in its first two bytes, then filters it
 * before returning the parsed message. One shared header object is filled by the matching header
 * reader and then handed to the body parser. The frame id and packet id in that header drive the
 * duplicate check and the frame-advance check. Because the last frame ids, the last duplicate pair
 * and a counter for switching 2020 packets to 2022 all persist across calls, results depend on the
 * order in which packets arrive. Parser instances are created on first use and reused.
 */
package f1.telemetry;

import app.bytes.AppContext;
import app.bytes.BufferReader;
import app.bytes.TelemetryBroadcaster;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.BufferUnderflowException;

public class PacketDispatcher {
    /**
     * lastFrameId is the last frame accepted; previousFrameId changes only on packet id 6 and
     * anchors the two-frame gap rule.
     */
    private long lastFrameId = -1;
    private long previousFrameId = -1;

    /**
     * Created lazily by either switch and kept for later packets of the same format.
     */
    private F12018PacketParser f12018Parser;
    private F12019PacketParser f12019Parser;
    private F12020PacketParser f12020Parser;
    private F12021PacketDecoder f12021Decoder;
    private F12022PacketDecoder f12022Decoder;
    private F123PacketParser f123Parser;
    private F124PacketParser f124Parser;
    private F125PacketParser f125Parser;

    /**
     * Reused for every packet: each header read overwrites it and the body parsers read the same
     * instance, so it describes only the packet in hand.
     */
    private F12020Message.PacketHeader packetState;
    private long frameOffset = 0;
    /**
     * Frame id and packet id of the last packet seen by the duplicate check; only one pair is
     * kept.
     */
    private long lastDuplicateCheck = -1;
    private int lastDuplicatePacketId = -1;
    /**
     * Only packets with id 6 change this count, so other ids leave it as it is and the five
     * qualifying packets need not be adjacent in the stream.
     */
    private int consecutiveStatusCount = 0;

    /**
     * Decodes an incoming UDP datagram according to the packet format read from its header.
     * While the time scale lies between 0.1 and 28, frames flagged as duplicates are dropped.
     * When sourceFormat is 3 the raw packet is relayed and the parsed message broadcast.
     * Returns the parsed message, or null if the packet is too short, truncated, a duplicate,
     * not a newer frame, or of an unknown format.
     */
    public Object dispatch(DatagramSocket replySocket, DatagramPacket incomingPacket, int readerIndex, int readerPadding, int sourceFormat) {
        if (incomingPacket == null) {
            // nothing to process
            return null;
        }
        // The check below drops anything with a limit under 2, since it cannot hold the
        // unsigned-short format code read first.
        BufferReader byteReader = new BufferReader(incomingPacket.getData(), readerIndex, incomingPacket.getLength());

        // validate packet
        if (byteReader.getLimit() < 2) {
            return null;
        }

        // Only BufferUnderflowException is caught, which turns a truncated packet into null at the
        // end; other exceptions reach the caller.
        try {
            if (packetState == null) {
                packetState = new F12020Message.PacketHeader();
            }

            // packet format
            int packetClassCode = byteReader.readUnsignedShort();
            int telemetryGroup = -1;

            // Each case reads the header into packetState before any check, because the duplicate
            // and frame checks below need its frame id and packet id. telemetryGroup goes to
            // recordPacket and equals the group number the later branch relays with.
            switch (packetClassCode) {
                case 2018:
                    telemetryGroup = 39;
                    if (f12018Parser == null) {
                        f12018Parser = new F12018PacketParser();
                    }
                    f12018Parser.readHeader(byteReader, packetState);
                    break;
                case 2019:
                    telemetryGroup = 45;
                    if (this.f12019Parser == null) {
                        this.f12019Parser = new F12019PacketParser();
                    }
                    f12019Parser.readHeader(byteReader, packetState);
                    break;
                case 2020:  // after five consecutive packet-id-6 frames with a limit of 1347,
                              // packets are read as format 2022 until one with a limit of 1307 arrives
                    if (consecutiveStatusCount >= 5) {
                        packetClassCode = 2022;
                        telemetryGroup = 71;
                        if (f12022Decoder == null) {
                            f12022Decoder = new F12022PacketDecoder();
                        }
                        f12022Decoder.parseHeader(byteReader, packetState);
                        // A packet with id 6 and a limit of 1307 ends 2022 mode: the counter
                        // resets and the packet is marked and parsed as 2020, while group 71 is
                        // kept for recordPacket.
                        if (!(packetState.getPacketId() == 6 && byteReader.getLimit() == 1307)) {
                            break;
                        }
                        consecutiveStatusCount = 0;
                        packetState.setPacketFormat(2020);
                        packetClassCode = 2020;
                        telemetryGroup = 71;
                    } else {
                        telemetryGroup = 56;
                        if (this.f12020Parser == null) {
                            f12020Parser = new F12020PacketParser();
                        }
                        f12020Parser.readHeaderInfo(byteReader, packetState);
                        if (this.packetState.getPacketId() != 6) {
                            break;
                        }
                        // Example: four earlier 1347-byte id-6 packets leave the count at 4; a
                        // fifth makes it 5, so the next 2020 packet takes the 2022 branch above.
                        if (byteReader.getLimit() == 1347) {
                            int n = consecutiveStatusCount + 1;
                            consecutiveStatusCount = n;
                            if (n < 0) {
                                consecutiveStatusCount = 5;
                            }
                        } else {
                            consecutiveStatusCount = 0;
                        }
                    }
                    break;
                case 2021:
                    telemetryGroup = 68;
                    if (this.f12021Decoder == null) {
                        this.f12021Decoder = new F12021PacketDecoder();
                    }
                    f12021Decoder.decodeHeader(byteReader, packetState);
                    break;
                case 2022:
                    telemetryGroup = 71;
                    if (this.f12022Decoder == null) {
                        this.f12022Decoder = new F12022PacketDecoder();
                    }
                    this.f12022Decoder.parseHeader(byteReader, this.packetState);
                    break;
                case 2023:
                    telemetryGroup = 75;
                    if (this.f123Parser == null) {
                        this.f123Parser = new F123PacketParser();
                    }
                    f123Parser.readHeader(byteReader, packetState);
                    break;
                case 2024:
                    telemetryGroup = 79;
                    if (f124Parser == null) {
                        f124Parser = new F124PacketParser();
                    }
                    f124Parser.readHeaderInto(byteReader, packetState);
                    break;
                case 2025:
                    telemetryGroup = 83;
                    if (f125Parser == null) {
                        f125Parser = new F125PacketParser();
                    }
                    f125Parser.readSessionHeader(byteReader, packetState);
                    break;
                default:  // Unknown / unsupported packet format
                    return null;
            }

            // Duplicate Check
            long frameId = packetState.getFrameIdentifier();
            boolean duplicate = false;
            double timeScale = AppContext.getInstance().getTimeScale();
            if (timeScale > 0.1 && timeScale < 28) {
                // The packets of one frame share its frame id, so a repeat has the same packet id too.
                if (lastDuplicateCheck == frameId && lastDuplicatePacketId == packetState.getPacketId()) {
                    duplicate = true;
                } else {
                    lastDuplicateCheck = frameId;
                    lastDuplicatePacketId = packetState.getPacketId();
                }
            }
            // Recorded before the drop, so duplicates are still counted, with their flag set.
            AppContext.getInstance().recordPacket(telemetryGroup, false, duplicate, frameId, sourceFormat);
            if (duplicate) {
                return null;  // duplicate detected; drop this packet
            }

            // Update last packet id state: if we're advancing, we allow parsing this packet
            boolean passed = false;
            // Example: packet id 6 at frame 100 sets both ids to 100. Frame 101 then fails, being
            // within 1 of previousFrameId; frame 102 passes and sets lastFrameId to 102; another
            // packet at 102 fails because it equals lastFrameId. previousFrameId stays 100 until
            // the next id-6 packet.
            if (packetState.getPacketId() == 6) {
                passed = true;
                lastFrameId = previousFrameId = frameId;
            } else if (frameId != lastFrameId && Math.abs(previousFrameId - frameId) >= 2L) {
                passed = true;
                lastFrameId = frameId;
            }

            // Picks the body parser by the format code, which the 2020/2022 logic above may have
            // changed; the default is unreachable for codes that passed the first switch.
            switch (packetClassCode) {
                default: {
                    return null;
                }
                case 2025: {
                    if (this.f125Parser == null) {
                        this.f125Parser = new F125PacketParser();
                    }

                    // Padding and relative mode are set after the header read, so they apply only
                    // to the body; a sender with no address becomes an empty string.
                    byteReader.setPadding(readerPadding);
                    byteReader.setRelativeMode(true);
                    InetAddress inetAddress = incomingPacket.getAddress();
                    final F125Message message = f125Parser.parse(byteReader, inetAddress != null ? inetAddress.getHostAddress() : "", packetState);
                    // Relay and broadcast run before the frame filter, so packets that are not
                    // returned are still forwarded, and the broadcast can receive a null message.
                    if (sourceFormat == 3) {
                        TelemetryBroadcaster.getInstance().relayPacket(83, replySocket, incomingPacket);
                        TelemetryBroadcaster.getInstance().broadcastGroup83(this.packetState.getPacketId(), message);
                    }

                    if (message != null) {
                        // The button tracker gets every non-null message whether or not it passes,
                        // and a message carrying start-lights info is returned even when the frame
                        // check failed.
                        ButtonStateTracker.getInstance().applyExtraReport(message);
                        if (message.isGotStartLightsInfoThisMessage()) {
                            passed = true;
                        }
                    }
                    if (passed) {
                        return message;
                    }
                    return null;
                }
                // Same flow as 2025, with this format's parser, group number and tracker method.
                case 2024: {
                    if (f124Parser == null) {
                        f124Parser = new F124PacketParser();
                    }

                    byteReader.setPadding(readerPadding);
                    byteReader.setRelativeMode(true);
                    InetAddress inetAddress = incomingPacket.getAddress();
                    final F124Message message = f124Parser.parsePacket(byteReader, inetAddress != null ? inetAddress.getHostAddress() : "", packetState);
                    if (sourceFormat == 3) {
                        TelemetryBroadcaster.getInstance().relayPacket(79, replySocket, incomingPacket);
                        TelemetryBroadcaster.getInstance().broadcastGroup79(this.packetState.getPacketId(), message);
                    }

                    if (message != null) {
                        ButtonStateTracker.getInstance().applyHatReport(message);
                        if (message.isGotStartLightsInfoThisMessage()) {
                            passed = true;
                        }
                    }
                    if (passed) {
                        return message;
                    }
                    return null;
                }
                case 2023: {
                    if (this.f123Parser == null) {
                        this.f123Parser = new F123PacketParser();
                    }

                    byteReader.setPadding(readerPadding);
                    byteReader.setRelativeMode(true);
                    InetAddress inetAddress = incomingPacket.getAddress();
                    final F123Message message = f123Parser.parsePacket(byteReader, inetAddress != null ? inetAddress.getHostAddress() : "", packetState);
                    if (sourceFormat == 3) {
                        TelemetryBroadcaster.getInstance().relayPacket(75, replySocket, incomingPacket);
                        TelemetryBroadcaster.getInstance().broadcastGroup75(this.packetState.getPacketId(), message);
                    }

                    if (message != null) {
                        ButtonStateTracker.getInstance().applyPadReport(message);
                        if (message.isGotStartLightsInfoThisMessage()) {
                            passed = true;
                        }
                    }
                    if (passed) {
                        return message;
                    }
                    return null;
                }
                // Also reached by 2020-format packets read in 2022 mode.
                case 2022: {
                    if (this.f12022Decoder == null) {
                        this.f12022Decoder = new F12022PacketDecoder();
                    }

                    byteReader.setPadding(readerPadding);
                    byteReader.setRelativeMode(true);
                    InetAddress inetAddress = incomingPacket.getAddress();
                    final F12022Message message = f12022Decoder.parsePacket(byteReader, inetAddress != null ? inetAddress.getHostAddress() : "", packetState);
                    if (sourceFormat == 3) {
                        TelemetryBroadcaster.getInstance().relayPacket(71, replySocket, incomingPacket);
                        TelemetryBroadcaster.getInstance().broadcastGroup71(this.packetState.getPacketId(), message);
                    }

                    if (message != null) {
                        ButtonStateTracker.getInstance().applySwitchReport(message);
                        if (message.isGotStartLightsInfoThisMessage()) {
                            passed = true;
                        }
                    }
                    if (passed) {
                        return message;
                    }
                    return null;
                }
                case 2021: {
                    if (this.f12021Decoder == null) {
                        this.f12021Decoder = new F12021PacketDecoder();
                    }

                    byteReader.setPadding(readerPadding);
                    byteReader.setRelativeMode(true);
                    InetAddress inetAddress = incomingPacket.getAddress();
                    final F12021Message message = f12021Decoder.decodePacket(byteReader, inetAddress != null ? inetAddress.getHostAddress() : "", packetState);
                    if (sourceFormat == 3) {
                        TelemetryBroadcaster.getInstance().relayPacket(68, replySocket, incomingPacket);
                        TelemetryBroadcaster.getInstance().broadcastGroup68(this.packetState.getPacketId(), message);
                    }

                    if (message != null) {
                        ButtonStateTracker.getInstance().applyBitmaskReport(message);
                        if (message.isGotStartLightsInfoThisMessage()) {
                            passed = true;
                        }
                    }
                    if (passed) {
                        return message;
                    }
                    return null;
                }
                // From here down the branches have no start-lights override and no tracker call,
                // so only the frame check decides the result.
                case 2020: {
                    if (this.f12020Parser == null) {
                        this.f12020Parser = new F12020PacketParser();
                    }

                    byteReader.setPadding(readerPadding);
                    byteReader.setRelativeMode(true);
                    InetAddress inetAddress = incomingPacket.getAddress();
                    final F12020Message message = f12020Parser.parsePacket(byteReader, inetAddress != null ? inetAddress.getHostAddress() : "", packetState);
                    if (sourceFormat == 3) {
                        TelemetryBroadcaster.getInstance().relayPacket(56, replySocket, incomingPacket);
                        TelemetryBroadcaster.getInstance().broadcastGroup56(this.packetState.getPacketId(), message);
                    }

                    if (passed) {
                        return message;
                    }
                    return null;
                }
                case 2019: {
                    if (this.f12019Parser == null) {
                        this.f12019Parser = new F12019PacketParser();
                    }

                    byteReader.setPadding(readerPadding);
                    byteReader.setRelativeMode(true);
                    InetAddress inetAddress = incomingPacket.getAddress();
                    final F1Message message = f12019Parser.parse(byteReader, inetAddress != null ? inetAddress.getHostAddress() : "", packetState);
                    if (sourceFormat == 3) {
                        TelemetryBroadcaster.getInstance().relayPacket(45, replySocket, incomingPacket);
                        TelemetryBroadcaster.getInstance().broadcastGroup45(this.packetState.getPacketId(), message);
                    }

                    if (passed) {
                        return message;
                    }
                    return null;
                }
                // Format 2018 sets neither padding nor relative mode before loading.
                case 2018: {
                    if (this.f12018Parser == null) {
                        this.f12018Parser = new F12018PacketParser();
                    }

                    InetAddress inetAddress = incomingPacket.getAddress();
                    final F12018Message message = f12018Parser.load(byteReader, inetAddress != null ? inetAddress.getHostAddress() : "", packetState);
                    if (sourceFormat == 3) {
                        TelemetryBroadcaster.getInstance().relayPacket(39, replySocket, incomingPacket);
                        TelemetryBroadcaster.getInstance().broadcastGroup39(this.packetState.getPacketId(), message);
                    }

                    if (passed) {
                        return message;
                    }
                    return null;
                }
            }
        } catch (BufferUnderflowException ignore) {
        }
        // Reached only after a BufferUnderflowException.
        return null;
    }
}
