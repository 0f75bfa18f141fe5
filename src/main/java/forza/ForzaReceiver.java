package forza;

import telemetry2.Forza7Message;
import telemetry2.TelemetryMessage;
import telemetry2.UdpReceiver;

import telemetry.Game38DataMapper;
import telemetry.Game76DataMapper;

import app.prefs.DefaultPrefsSettings;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * ForzaReceiver is responsible for receiving, parsing and distributing
 * the incoming UDP packets over the network.
 */
public class ForzaReceiver extends Thread {
    private List<Object> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile because shutdown runs on another thread. Closing the socket there makes a
     * blocked receive throw, the IOException catch swallows it, and the loop then sees the cleared
     * flag.
     */
    private volatile boolean running = true;
    /**
     * Shared by both publish paths, so sequence numbers run across basic and extended messages
     * alike.
     */
    private int packetCount = 0;

    private UdpReceiver receiver;

    /**
     * Creates a new thread receiving on the given port.
     */
    public ForzaReceiver(Context ctx, int port) throws SocketException {
        super("Forza7NetThread");
        this.receiver = new UdpReceiver(DefaultPrefsSettings.ensureValidForza7Port(ctx, port));
    }

    /**
     * Creates a game data store object and submits it to the TelemetryHub
     * if the hub reports game 3 as timed out.
     */
    private void publishExtended(TelemetryMessage p){
        // packetCount turns negative after Integer.MAX_VALUE increments; this restarts the
        // sequence at 0.
        if (packetCount < 0) {
            packetCount = 0;
        }

        if (TelemetryHub.getInstance().isTimedOut(3)) {
            // create the data object
            DataStore game = Game76DataMapper.createDataStore(packetCount++, p);
            // Notify the hub so it can forward it
            TelemetryHub.getInstance().submitPacket(game, 3, (byte) 7);
        }
    }

    private void publishBasic(Forza7Message p){
        if (packetCount < 0) {
            packetCount = 0;
        }

        if (TelemetryHub.getInstance().isTimedOut(3)) {
            // create the data object
            DataStore game = Game38DataMapper.createDataStore(packetCount++, p);
            // Notify the hub so it can forward it
            TelemetryHub.getInstance().submitPacket(game, 3, (byte) 7);
        }
    }

    private void notifyListeners() {
        // the list is never filled, so this does not throw in practice
        Iterator<Object> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw new NullPointerException();
        }
    }

    public int getPort() {
        return receiver != null ? receiver.getPort() : 0;
    }

    public void shutdown() {
        if (running) {
            running = false;
            if (receiver != null) {
                receiver.close();
            }
        }
    }

    @Override
    public void run() {
        while (running) {
            try {
                Object p = receiver.receivePacket(2, TimeUnit.SECONDS);
                // A null result, returned for 324-byte packets, matches neither branch and is
                // dropped.
                if (p instanceof TelemetryMessage) {
                    publishExtended((TelemetryMessage)p);

                } else if (p instanceof Forza7Message) {
                    publishBasic((Forza7Message)p);

                }
            } catch (SocketTimeoutException e) {
                notifyListeners();
            } catch (IOException ignored) {
            }
        }
    }
}
