/*
 * Checks that a datagram starts with a fixed 4-byte marker, then hands it to a parser that is
 * created on first use and kept, so parser state carries across datagrams. A null packet, a packet
 * under 4 bytes, a wrong marker or a truncated marker read gives null. In mode 3 the raw datagram
 * is also relayed after parsing, even when the parse returns null.
 */
package app.udp;

import app.bytes.BufferReader;
import app.bytes.TelemetryBroadcaster;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.BufferUnderflowException;

/**
 * Decodes UDP telemetry packets and relays them in mode 3.
 */
public class PacketDecoder {

    private MessageParser decoder;

    /**
     * Parses a telemetry packet; returns the parsed message or null.
     */
    public Object decode(DatagramSocket socket, DatagramPacket packet, int offset, int padding, int mode) {
        if (packet == null) {
            return null;
        }

        BufferReader buffer = new BufferReader(packet.getData(), offset, packet.getLength());
        if (buffer.getLimit() < 4) {
            return null;
        }

        try {
            if (buffer.readInt32Le() == 0x6F726B70) {

                if (decoder == null) decoder = new MessageParser();

                // Padding and relative mode are set only after the marker read, so the marker
                // itself is read with the reader's default settings.
                buffer.setPadding(padding);
                buffer.setRelativeMode(true);

                InetAddress address = packet.getAddress();
                Wreckfest2Message message = decoder.parse(buffer, (address != null) ? address.getHostAddress() : "", mode);

                // Relay the raw packet in mode 3
                if (mode == 3) {
                    TelemetryBroadcaster.getInstance().relayPacket(84, socket, packet);
                }

                return message;
            }
        } catch (BufferUnderflowException exception) {
            // Truncated packet
        }

        return null;
    }

}
