/*
 * A background thread blocks on a UDP socket bound to the given port. For each datagram it relays
 * it, decodes it and, while TelemetryHub.isTimedOut(3) returns true, submits a mapped DataStore.
 * The loop runs until shutdown clears running and closes the socket. packetCount is used only from
 * run, on this thread.
 */
package horizon;

import app.bytes.TelemetryBroadcaster;

import android.content.Context;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;

import telemetry.Game44DataMapper;
import telemetry3.ButtonDecoder;
import telemetry3.ForzaH4Message;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Receives Forza Horizon 4 datagrams on the configured port, relays them as game 44 and submits
 * each decoded message to the TelemetryHub, like the Forza 7 receiver.
 */
public class HorizonReceiver extends Thread {
    private final DatagramSocket socket;
    private final ButtonDecoder decoder = new ButtonDecoder();
    private volatile boolean running = true;
    private int packetCount = 0;

    public HorizonReceiver(Context ctx, int port) throws SocketException {
        super("HorizonNetThread");
        // The socket is created unbound because setReuseAddress only takes effect if it is called
        // before bind.
        socket = new DatagramSocket(null);
        if (App.isDebugBuild()) {
            socket.setReuseAddress(true);
        }
        socket.bind(new InetSocketAddress(port));
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    private void publish(ForzaH4Message message) {
        // After Integer.MAX_VALUE, packetCount++ wraps to Integer.MIN_VALUE, and this check resets
        // it so the sequence restarts at 0.
        if (packetCount < 0) {
            packetCount = 0;
        }
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            DataStore game = Game44DataMapper.createDataStore(packetCount++, message, 44);
            TelemetryHub.getInstance().submitPacket(game, 3, (byte) 7);
        }
    }

    public void shutdown() {
        // Acts only once. Closing the socket makes a blocked receive throw a SocketException,
        // which run swallows before it sees running is false.
        if (running) {
            running = false;
            socket.close();
        }
    }

    @Override
    public void run() {
        while (running) {
            try {
                // A datagram longer than 1000 bytes is cut to the buffer length by DatagramPacket.
                byte[] data = new byte[1000];
                DatagramPacket packet = new DatagramPacket(data, data.length);
                // Each receive waits at most 2000 ms. The SocketTimeoutException is ignored, so
                // the loop checks running again.
                socket.setSoTimeout(2000);
                socket.receive(packet);
                // The packet is relayed before decoding, so it is forwarded even when decode
                // returns null.
                TelemetryBroadcaster.getInstance().relayPacket(44, socket, packet);
                ForzaH4Message message = decoder.decode(packet, 0, 0);
                if (message != null) {
                    publish(message);
                }
            } catch (SocketTimeoutException ignored) {
            } catch (IOException ignored) {
            }
        }
    }
}
