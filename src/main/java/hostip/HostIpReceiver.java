package hostip;

import dalnomex.ACHandshaker;
import dalnomex.ACMessage;
import dalnomex.TelemetryClient;

import de.brilevel.simdashboard.data.TelemetryHub;

import telemetry.DataStoreMapper;

import android.text.TextUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

/**
 * Assetto Corsa client (game 16): the game only sends to a client that has handshaken with it, so
 * this thread sends the handshake to the host's UDP port 9996, subscribes to car updates and
 * submits each update to the TelemetryHub. Without a host, or while paused, it waits.
 */
public class HostIpReceiver extends Thread {
    private final TelemetryClient client;
    private volatile String host;
    private volatile boolean running = true;
    private volatile boolean paused;
    private boolean subscribed;
    private int sequence = 0;
    private int maxRpm = 0;

    public HostIpReceiver(String host) throws SocketException {
        super("ACNetThread");
        this.host = host;
        this.client = new TelemetryClient(9996);
    }

    public void setHost(String host) {
        this.host = host;
        subscribed = false;
    }

    public void pause() {
        paused = true;
    }

    public void resumeReceiving() {
        paused = false;
        synchronized (this) {
            notifyAll();
        }
    }

    public void shutdown() {
        if (running) {
            running = false;
            resumeReceiving();
            client.close();
        }
    }

    private void send(InetAddress address, ACHandshaker operation) throws IOException {
        byte[] bytes = operation.toBytes();
        client.send(address, new DatagramPacket(bytes, bytes.length));
    }

    private void publish(ACMessage message) {
        if (sequence < 0) {
            sequence = 0;
        }
        if (message.getTelemetryData() == null) {
            return;
        }
        // The update carries no rev limit, so the highest rpm seen so far stands in for it.
        maxRpm = Math.max(maxRpm, (int) message.getTelemetryData().getEngineRPM());
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            TelemetryHub.getInstance().submitPacket(DataStoreMapper.buildDataStore(sequence++, message, maxRpm), 3, (byte) 7);
        }
    }

    @Override
    public void run() {
        while (running) {
            try {
                if (paused || TextUtils.isEmpty(host)) {
                    synchronized (this) {
                        wait(2000);
                    }
                    continue;
                }
                InetAddress address = InetAddress.getByName(host);
                if (!subscribed) {
                    ACHandshaker handshake = new ACHandshaker();
                    handshake.setIdleState();
                    send(address, handshake);
                    client.receiveHandshakeResponse(2, TimeUnit.SECONDS);
                    ACHandshaker subscribe = new ACHandshaker();
                    subscribe.setActiveState();
                    send(address, subscribe);
                    subscribed = true;
                }
                publish(client.receiveTelemetry(2, TimeUnit.SECONDS));
            } catch (SocketTimeoutException e) {
                // The game stopped sending (or never answered): handshake again.
                subscribed = false;
            } catch (IOException | InterruptedException ignored) {
            }
        }
        try {
            String last = host;
            if (!TextUtils.isEmpty(last)) {
                ACHandshaker dismiss = new ACHandshaker();
                dismiss.setInitialState();
                send(InetAddress.getByName(last), dismiss);
            }
        } catch (IOException ignored) {
        }
    }
}
