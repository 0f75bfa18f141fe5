package forward;

import app.bytes.TelemetryBroadcaster;
import app.telemetry.GtMessage;
import app.telemetry.GtPacketDecoder;

import android.text.TextUtils;

import de.brilevel.simdashboard.data.TelemetryHub;

import telemetry.GtDataMapper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Gran Turismo receiver (games 72 and 74): the console streams only to an address that keeps
 * sending it a heartbeat, so this thread sends one to the configured console IP on UDP 33739 now
 * and then, receives the encrypted datagrams on 33740 and submits each decoded one.
 */
public class ForwardReceiver extends Thread {
    static final int SEND_PORT = 33739;
    static final int RECEIVE_PORT = 33740;
    /** The console stops after about 100 datagrams without a heartbeat. */
    private static final int HEARTBEAT_EVERY = 50;

    private final DatagramSocket socket;
    private final int game;
    private final GtPacketDecoder decoder = new GtPacketDecoder();
    private final GtDataMapper mapper = new GtDataMapper();
    private volatile String host;
    private volatile boolean running = true;
    private volatile boolean paused;
    private int sequence = 0;

    public ForwardReceiver(String host, int game) throws SocketException {
        super("GTNetThread");
        this.host = host;
        this.game = game;
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(RECEIVE_PORT));
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void pause() {
        paused = true;
    }

    public void resumeReceiving() {
        paused = false;
    }

    public void shutdown() {
        if (running) {
            running = false;
            socket.close();
        }
    }

    /** 'A' asks for the basic 296-byte datagram, 'B' for the 316-byte one with the motion values. */
    private void sendHeartbeat() {
        String target = host;
        if (paused || TextUtils.isEmpty(target)) {
            return;
        }
        try {
            byte[] beat = {(byte) (game == 74 ? 'B' : 'A')};
            socket.send(new DatagramPacket(beat, 1, InetAddress.getByName(target), SEND_PORT));
        } catch (IOException ignored) {
        }
    }

    private void publish(int game, GtMessage message) {
        if (sequence < 0) {
            sequence = 0;
        }
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            TelemetryHub.getInstance().submitPacket(mapper.createDataStore(sequence++, game, message), 3, (byte) 7);
        }
    }

    @Override
    public void run() {
        int received = 0;
        sendHeartbeat();
        while (running) {
            try {
                byte[] data = new byte[1500];
                DatagramPacket packet = new DatagramPacket(data, data.length);
                // The selected game's receiver may get no datagram at all (see below), so it sends
                // its heartbeat on each timeout, well within the console's 100 datagrams.
                socket.setSoTimeout(1000);
                socket.receive(packet);
                if (++received % HEARTBEAT_EVERY == 0) {
                    sendHeartbeat();
                }
                // Both receivers bind 33740 and the system hands every datagram to one of them, the
                // paused one too: the datagram's size tells which game's heartbeat asked for it.
                int game = packet.getLength() == 296 ? 72 : 74;
                TelemetryBroadcaster.getInstance().relayPacket(game, socket, packet);
                GtMessage message = decoder.decode(packet);
                if (message != null) {
                    publish(game, message);
                }
            } catch (SocketTimeoutException e) {
                sendHeartbeat();
            } catch (IOException ignored) {
            }
        }
    }
}
