/*
 * Receives telemetry datagrams on UDP port 5606 and picks a decoder by datagram length. A datagram
 * of exactly 1367 bytes always goes to the legacy decoder and resets packetCounter. Other lengths
 * reach the compact decoder only once three of them have arrived since the last 1367-byte one.
 */
package app.net;

import de.brilevel.simdashboard.App;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

/** Manages UDP socket to receive telemetry data packets. */
public class UdpReceiver {

    private DatagramSocket socket;
    private LegacyPacketDecoder legacyDecoder;
    private PacketDecoder decoder;
    /**
     * Starts at 3 so that, before any 1367-byte datagram arrives, other lengths go straight to the
     * compact decoder; close restores this.
     */
    private int packetCounter = 3;

    /** Creates a UDP receiver. */
    public UdpReceiver() throws SocketException {
        // Created unbound so address reuse can be switched on first; that option only affects a
        // later bind.
        socket = new DatagramSocket(null);
        if (App.isDebugBuild()) {
            socket.setReuseAddress(true);
        }
        socket.bind(new InetSocketAddress(5606));
        legacyDecoder = new LegacyPacketDecoder();
        decoder = new PacketDecoder();
    }

    /** Closes the socket and resets state. */
    public void close() {
        packetCounter = 3;
        if (socket != null) {
            socket.close();
        }
    }

    /** Waits for a datagram and returns it decoded; throws on timeout. */
    public Object receive(long timeout, TimeUnit timeUnit) throws IOException {
        // Datagrams longer than 1500 bytes are truncated to fit the buffer.
        byte[] data = new byte[1500];
        DatagramPacket packet = new DatagramPacket(data, data.length);
        socket.setSoTimeout((int)timeUnit.toMillis(timeout));
        socket.receive(packet);
        if (packet.getLength() == 1367) {
            packetCounter = 0;
            return legacyDecoder.decode(packet);
        } else {
            // After a 1367-byte packet the counter is 0, so the next three other-length packets
            // still go to the legacy decoder (0→1→2→3) and the fourth reaches the compact one.
            if (packetCounter >= 3) {
                return decoder.decode(packet);
            } else {
                packetCounter++;
                return legacyDecoder.decode(packet);
            }
        }
    }
}
