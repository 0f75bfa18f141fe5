/*
 * Runs a thread that blocks on a bound UDP socket, hands each datagram to PacketDecoder and
 * forwards the decoded Wreckfest2Message results through publish to the TelemetryHub. shutdown
 * clears the running flag and closes the socket, which also ends a pending receive, so the loop
 * stops.
 */
package app.udp;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.TelemetryHub;

import telemetry.Wreckfest2TelemetryMapper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * Receives Wreckfest 2 datagrams (game 84) on the configured port. PacketDecoder relays them in
 * mode 3, and each main packet is submitted to the TelemetryHub like the other UDP games.
 */
public class Wreckfest2Receiver extends Thread {
    private final DatagramSocket socket;
    private final PacketDecoder decoder = new PacketDecoder();
    private volatile boolean running;
    private int packetCount = 0;

    public Wreckfest2Receiver(int port) throws SocketException {
        super("WF2NetThread");
        // Created unbound because reuse-address has to be set before bind to take effect.
        socket = new DatagramSocket(null);
        if (App.isDebugBuild()) {
            socket.setReuseAddress(true);
        }
        socket.bind(new InetSocketAddress(port));
    }

    private void publish(Wreckfest2Message message) {
        // Restarts the counter at zero after int overflow has wrapped it negative.
        if (packetCount < 0) {
            packetCount = 0;
        }
        // Submits only while isTimedOut(3) is true; otherwise the message is dropped and the
        // counter does not advance.
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            TelemetryHub.getInstance().submitPacket(Wreckfest2TelemetryMapper.buildDataStore(packetCount++, message, 84), 3, (byte) 7);
        }
    }

    public void shutdown() {
        running = false;
        socket.close();
    }

    @Override
    public void run() {
        running = true;
        while (running && !socket.isClosed()) {
            try {
                // A new 1500-byte buffer on every pass; receive truncates any longer datagram to
                // this size.
                byte[] data = new byte[1500];
                DatagramPacket packet = new DatagramPacket(data, data.length);
                // The 2-second timeout makes receive throw now and then so the loop rechecks
                // running; that exception and any other IOException are ignored and the loop goes
                // on.
                socket.setSoTimeout(2000);
                socket.receive(packet);
                Object message = decoder.decode(socket, packet, 0, 0, 3);
                if (message instanceof Wreckfest2Message) {
                    publish((Wreckfest2Message) message);
                }
            } catch (IOException ignored) {
            }
        }
    }
}
