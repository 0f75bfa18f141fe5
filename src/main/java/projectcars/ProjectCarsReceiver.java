/*
 * Runs a named background thread that pulls decoded datagrams from UdpReceiver with a two-second
 * timeout and hands each to the dispatch method for its message type. Each dispatch maps the
 * message to a data store with a running sequence number and passes it to TelemetryHub. It then
 * forwards the message to ButtonState at most once per 20 ms window. shutdown clears the running
 * flag and closes the socket, which makes a pending receive throw so the loop can see the flag and
 * end.
 */
package projectcars;

import app.net.ButtonState;
import app.net.Pc2Message;
import app.net.PcMessage;
import app.net.UdpReceiver;

import telemetry.ProjectCarsDataStoreMapper;
import telemetry.ProjectCars2TelemetryMapper;

import de.brilevel.simdashboard.data.TelemetryHub;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** UDP receive thread for telemetry packets. */
public class ProjectCarsReceiver extends Thread {
    private UdpReceiver receiver;
    /**
     * Volatile because shutdown runs on another thread.
     */
    private volatile boolean running = true;

    /**
     * Running sequence number stamped on each data store; shared by both packet kinds.
     */
    private int sequence = 0;
    /**
     * End of the current button window; button updates resume once the clock passes it.
     */
    private long lastSendTime = 0;
    private List handlers = new CopyOnWriteArrayList();

    /** Creates the receive thread and binds its socket. */
    public ProjectCarsReceiver() throws SocketException {
        super("NetThread");
        this.receiver = new UdpReceiver();
    }

    /** Publishes a compact packet and forwards its button states. */
    private void dispatchPacket(Pc2Message packet) {
        // sequence++ wraps to a negative number after Integer.MAX_VALUE; resetting to -1 means the
        // next store carries -1 and numbering continues from 0.
        if (sequence < 0) {
            sequence = -1;
        }
        // The compact mapper also receives the hub's previous data store, unlike the extended
        // mapper below.
        TelemetryHub.getInstance()
        .processPacket(ProjectCars2TelemetryMapper.toDataStore(sequence++,
            TelemetryHub.getInstance().getPreviousData(), packet),
            (byte) 7);
        long currentTime = System.currentTimeMillis();
        // Buttons are checked only after the clock passes the window: a packet at t=100 sets the
        // window end to 120, and packets up to t=120 skip ButtonState.
        if (currentTime > lastSendTime) {
            ButtonState.getInstance().onPacket(packet);
            lastSendTime = currentTime + 20L;
        }
    }

    /** Publishes an extended packet and forwards its button states. */
    private void dispatchExtendedPacket(PcMessage packet) {
        if (sequence < 0) {
            sequence = -1;
        }
        TelemetryHub.getInstance().processPacket(
            ProjectCarsDataStoreMapper.buildDataStore(sequence++, packet),
            (byte) 7);
        long currentTime = System.currentTimeMillis();
        if (currentTime > lastSendTime) {
            ButtonState.getInstance().onExtendedPacket(packet);
            lastSendTime = currentTime + 20L;
        }
    }

    /** Called when no packet arrived within the receive timeout. */
    private void clearHandlers() {
        Iterator iter = handlers.iterator();
        if (iter.hasNext()) {
            iter.next();
            throw null;
        }
    }

    /** Signals the thread to stop and closes the socket. */
    public void shutdown() {
        if (running) {
            running = false;
            if (receiver != null) {
                receiver.close();
            }
        }
    }

    /** Main receive loop. */
    @Override
    public void run() {
        while (running) {
            try {
                Object packet = receiver.receive(2, TimeUnit.SECONDS);
                // Results that are null or neither message type are dropped without dispatch.
                if (packet != null) {
                    if (packet instanceof Pc2Message) {
                        dispatchPacket((Pc2Message)packet);
                    } else if (packet instanceof PcMessage) {
                        dispatchExtendedPacket((PcMessage)packet);
                    }
                }
            } catch (SocketTimeoutException e) {
                clearHandlers();
            } catch (IOException e) {
            }
        }
    }
}
