/*
 * Exchanges datagrams with a game server on a configured port and hands received bytes to
 * PacketParser. The socket binds to any free local port when the client is built, which is why the
 * constructor can throw SocketException; replies return to that same port. send fills in the
 * destination before transmitting. Each receive call sets its own timeout, and close releases the
 * socket.
 */
package dalnomex;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

public class TelemetryClient {
    /**
     * 9996 is only an initializer; the sole constructor overwrites it.
     */
    private int port = 9996;
    private DatagramSocket socket = new DatagramSocket();
    private PacketParser parser = new PacketParser();

    public TelemetryClient(int port) throws SocketException {
        this.port = port;
    }

    public void close() {
        final DatagramSocket currentSocket = socket;
        if(null != currentSocket) {
            currentSocket.close();
        }
    }

    public ACHandshakerResponse receiveHandshakeResponse(long timeout, TimeUnit timeoutUnit) throws IOException {
        // 408 matches the length parseHandshakeResponse checks; a longer reply is cut to 408 bytes
        // and still parses.
        byte[] buffer = new byte[408];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        // setSoTimeout takes milliseconds. Zero waits forever, and an expired wait makes receive
        // throw SocketTimeoutException.
        socket.setSoTimeout((int) timeoutUnit.toMillis(timeout));
        socket.receive(packet);

        return parser.parseHandshakeResponse(packet);
    }

    public ACMessage receiveTelemetry(long timeout, TimeUnit timeoutUnit) throws IOException {
        // 1000 bytes leave room beyond the 328-byte telemetry layout; any excess in a longer
        // datagram is dropped.
        byte[] buffer = new byte[1000];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        socket.setSoTimeout((int) timeoutUnit.toMillis(timeout));
        socket.receive(packet);

        return parser.parseTelemetry(packet);
    }

    /**
     * Sets the address and port on the caller's packet itself before sending.
     */
    public void send(InetAddress serverIp, DatagramPacket packet) throws IOException {
        packet.setAddress(serverIp);
        packet.setPort(port);
        socket.send(packet);
    }
}
