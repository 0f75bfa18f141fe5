package telemetry2;

import app.bytes.TelemetryBroadcaster;

import de.brilevel.simdashboard.App;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

public class UdpReceiver {

    private DatagramSocket socket;
    private int port;

    private BasicPacketParser basicParser;
    private ExtendedPacketParser extendedParser;

    public UdpReceiver(int port) throws SocketException {
        // Created unbound so that the reuse-address option can be set before bind, the only point
        // where it takes effect.
        socket = new DatagramSocket(null);
        if (App.isDebugBuild()) {
            socket.setReuseAddress(true);
        }
        socket.bind(new InetSocketAddress(port));
        this.port = port;
        basicParser = new BasicPacketParser();
        extendedParser = new ExtendedPacketParser();
    }

    public void close() {
        if (socket != null) {
            socket.close();
        }
    }

    public int getPort() {
        return port;
    }

    /**
     * Waits for a packet at the port for the given timeout and returns the parsed message,
     * or null for packets of length 324.
     */
    public Object receivePacket(long timeout, TimeUnit unit) throws IOException {
        // A fresh 1000-byte buffer on every call; a longer datagram is truncated to 1000 bytes.
        byte[] data = new byte[1000];
        DatagramPacket packet = new DatagramPacket(data, data.length);
        // For example, 2 seconds becomes 2000 ms. receive then throws SocketTimeoutException when
        // the time passes.
        socket.setSoTimeout((int) unit.toMillis(timeout));
        socket.receive(packet);

        // Dispatch is by exact length: 324 is dropped, 311 goes to the basic parser, and every
        // other length, shorter ones included, goes to the extended parser.
        if (packet.getLength() == 324) {
            return null;
        } else if (packet.getLength() == 311) {
            // relay packet as game 38
            TelemetryBroadcaster.getInstance().relayPacket(38, socket, packet);

            // Return class based message parsed with simple reader
            return basicParser.parse(packet, 0, 0);
        } else {
            // relay packet as game 76
            TelemetryBroadcaster.getInstance().relayPacket(76, socket, packet);

            // Return class based message parsed with extended reader
            return extendedParser.parse(packet, 0, 0);
        }
    }

}
