/*
 * Runs a background thread that pulls decoded game telemetry messages from a UdpReceiver, routes
 * each one by its runtime type to a handler, converts it into a DataStore through the matching
 * mapper and hands it to the TelemetryHub singleton. All handlers share one sequence counter that
 * tags each converted packet. For F12018Message, F1Message and F12020Message, a successful submit
 * of a packet with id 6 also passes the message to ButtonStateTracker, with the verbose flag from
 * setTargets as its trigger option. The loop runs until shutdown clears running, and setForwarding
 * and setTargets change flags that later packets read.
 */
package codemasters;

import f1.telemetry.ButtonStateTracker;
import f1.telemetry.F12018Message;
import f1.telemetry.F12020Message;
import f1.telemetry.F12021Message;
import f1.telemetry.F12022Message;
import f1.telemetry.F123Message;
import f1.telemetry.F125Message;
import f1.telemetry.F1Message;
import f1.telemetry.F124Message;
import f1.telemetry.TelemetryMessage;
import f1.telemetry.UdpReceiver;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;
import telemetry.DataStoreBuilder;
import telemetry.DataStoreFactory;
import telemetry.PacketConverter;
import telemetry.F12022PacketConverter;
import telemetry.SessionDataMapper;
import telemetry.TelemetryMapper;
import telemetry.F12021TelemetryMapper;
import telemetry.F125TelemetryMapper;
import telemetry.UdpDataMapper;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class CodemastersReceiver extends Thread {


    /**
     * Volatile because shutdown may be called from a thread other than the one running the loop,
     * and run must see the cleared flag.
     */
    private volatile boolean running = true;
    /**
     * Stamped on each DataStore and post-incremented by every handler; after 2147483647 is used
     * the field wraps to Integer.MIN_VALUE, and the negative check at the top of the next handler
     * turns it back into 0.
     */
    private int sequence = 0;
    private UdpReceiver queue;
    /**
     * Wall-clock time of the last TelemetryMessage whose mapped max rpm was 12000 or more; starts
     * at 0.
     */
    private long lastRpmTime = 0;
    /**
     * Previous TelemetryMessage, handed to UdpDataMapper together with the new one; null until the
     * first sample arrives.
     */
    private TelemetryMessage lastData = null;
    private List pending = new CopyOnWriteArrayList();
    /**
     * Given to every converter except UdpDataMapper; changed through setForwarding.
     */
    private boolean enabled = true;
    /**
     * Given to ButtonStateTracker, where it arrives as the digital-trigger option; changed through
     * setTargets.
     */
    private boolean verbose = false;

    /**
     * A SocketException from the UdpReceiver constructor propagates, so no receiver object is
     * created.
     */
    public CodemastersReceiver()
            throws SocketException {
        super("CMNetThread");
        queue = new UdpReceiver();
    }


    /**
     * Converts a received {@link F12018Message} and submits it.
     *
     */
    private void handleRawReport(F12018Message rawData) {
        if (sequence < 0) {
            sequence = 0;
        }
        // The packet is converted and submitted only while TelemetryHub reports isTimedOut(3);
        // otherwise it is dropped without advancing sequence.
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            // The trailing 39 is the same value applyRawReport uses as the listener marker.
            DataStore ds = TelemetryMapper.buildStore(sequence++, rawData,
                    39);
            /*submit converted data package*/
            if (TelemetryHub.getInstance().
                    submitPacket(ds, 3,
                            (byte) 7) && (rawData.getPacketHeader().getPacketId() == 6)) {
                // Button edges are tracked only for packet id 6 and only after submitPacket
                // returned true; the && short-circuits, so the id is not read when the submit
                // fails.
                ButtonStateTracker.getInstance().applyRawReport(rawData, verbose);

            }
        }
    }

    /**
     * Converts a received {@link F1Message} and submits it.
     *
     */

    private void handleUsbReport(F1Message rawData) {
        if (sequence < 0) {
            sequence = 0;
        }
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            // Same gate and button path as handleRawReport; 45 matches the marker used by
            // applyUsbReport.
            DataStore ds = DataStoreBuilder.buildDataStore(sequence++, rawData,
                    enabled, 45);
            if (TelemetryHub.getInstance().
                    submitPacket(ds, 3,
                            (byte) 7) && (rawData.getPacketHeader().getPacketId() == 6)) {
                ButtonStateTracker.getInstance().applyUsbReport(rawData, verbose);
            }
        }
    }

    /**
     * Converts a received {@link F12020Message} and submits it.
     *
     */

    private void handleTouchReport(F12020Message rawData) {
        if (sequence < 0) {
            sequence = 0;
        }
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            DataStore ds = PacketConverter.buildDataStore(sequence++, rawData,
                    enabled, 56);
            // The header comes from getPacketBase here rather than getPacketHeader; 56 matches
            // applyTouchReport's marker.
            if (TelemetryHub.getInstance().
                    submitPacket(ds, 3,
                            (byte) 7) && (rawData.getPacketBase().getPacketId() == 6)) {
                ButtonStateTracker.getInstance().applyTouchReport(rawData, verbose);
            }
        }
    }

    /**
     * Converts a received {@link F12021Message} and submits it.
     *
     */

    private void handleBitmaskReport(F12021Message rawData) {
        if (sequence < 0) {
            sequence = 0;
        }
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            DataStore ds = F12021TelemetryMapper.toDataStore(sequence++, rawData,
                    enabled, 68);
            // The submit result is not checked and no ButtonStateTracker call follows, the same as
            // in the four handlers below.
            TelemetryHub.getInstance().
                    submitPacket(ds, 3,
                            (byte) 7);
        }
    }

    /**
     * Converts a received {@link F12022Message} and submits it.
     *
     */
    private void handleSwitchReport(F12022Message rawData) {
        if (sequence < 0) {
            sequence = 0;
        }
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            DataStore ds = F12022PacketConverter.buildDataStore(sequence++, rawData,
                    enabled, 71);
            TelemetryHub.getInstance().
                    submitPacket(ds, 3,
                            (byte) 7);
        }
    }


    /**
     * Converts a received {@link F123Message} and submits it.
     *
     */

    private void handlePadReport(F123Message rawData) {
        if (sequence < 0) {
            sequence = 0;
        }
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            DataStore ds = DataStoreFactory.buildStore(sequence++, rawData,
                    enabled, 75);
            TelemetryHub.getInstance().
                    submitPacket(ds, 3,
                            (byte) 7);
        }
    }

    /**
     * Converts a received {@link F124Message} and submits it.
     *
     */

    private void handleHatReport(F124Message rawData) {
        if (sequence < 0) {
            sequence = 0;
        }
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            DataStore ds = SessionDataMapper.buildStore(sequence++, rawData,
                    enabled, 79);
            TelemetryHub.getInstance().
                    submitPacket(ds, 3,
                            (byte) 7);
        }
    }

    /**
     * Converts a received {@link F125Message} and submits it.
     *
     */

    private void handleExtraReport(F125Message rawData) {
        if (sequence < 0) {
            sequence = 0;
        }
        if (TelemetryHub.getInstance().isTimedOut(3)) {
            DataStore ds = F125TelemetryMapper.createDataStore(sequence++, rawData,
                    enabled, 83);
            TelemetryHub.getInstance().
                    submitPacket(ds, 3,
                            (byte) 7);
        }
    }

    /**
     * Unlike the other handlers, this one has no isTimedOut gate and hands its DataStore to
     * processPacket instead of submitPacket.
     */
    private void handleRpmSample(TelemetryMessage rpmMsg) {
        if (sequence < 0) {
            sequence = 0;
        }
        DataStore ds = UdpDataMapper.buildDataStore(sequence++, rpmMsg,
                lastData);
        // lastData is updated before the drop check, so a dropped sample still becomes the
        // previous sample for the next one.
        lastData = rpmMsg;
        boolean maxRpm = ds.mMaxRpm() < 12000;
        long now = System.currentTimeMillis();
        if (maxRpm) {
            long timediff = now - lastRpmTime;
            // Example: with lastRpmTime still 0 at startup, a below-12000 sample whose game value
            // is under 2017 has a timediff far above 30000 and is dropped. Such samples pass again
            // for 30000 ms after one sample reaches 12000 and sets lastRpmTime.
            if (rpmMsg.getF1Game() < 2017) {
                // Drop low-rpm samples of older games once they last longer than 30 seconds
                if (timediff > 30000) {
                    return;
                }
            }
        } else {
            lastRpmTime = now;
        }
        TelemetryHub.getInstance().processPacket(ds, (byte) 7);
    }


    private void handleTimeout() {
        // The pending list is never filled; any entry ends here
        Iterator iterator = pending.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    // Passed on to the packet converters
    public void setForwarding(boolean flag) {
        enabled = flag;
    }

    public void setTargets(boolean enabled) {
        this.verbose = enabled;
    }

    public void shutdown() {
        // Also acts before the thread starts, so run() then ends at once. Repeated calls close it
        // only once.
        if (running) {
            running = false;
            if (queue != null)
                queue.close();
        }
    }

    @Override
    public void run() {
        // The loop ends only at the running check, so a shutdown is seen after the current receive
        // returns or times out.
        do {
            if (!running) {
                break;
            }
            try {
                Object obj = queue.receive(2L, TimeUnit.SECONDS);
                // Types are tested in a fixed order and the first match wins; if one message type
                // extends another, the subtype's check must stay above its supertype's.
                if (obj instanceof F125Message) {
                    handleExtraReport((F125Message) obj);
                    continue;
                }
                if (obj instanceof F124Message) {
                    handleHatReport((F124Message) obj);
                    continue;
                }
                if (obj instanceof F123Message) {
                    handlePadReport((F123Message) obj);
                    continue;
                }
                if (obj instanceof F12022Message) {
                    handleSwitchReport((F12022Message) obj);
                    continue;
                }
                if (obj instanceof F12021Message) {
                    handleBitmaskReport((F12021Message) obj);
                    continue;
                }
                if (obj instanceof F12020Message) {
                    handleTouchReport((F12020Message) obj);
                    continue;
                }
                if (obj instanceof F1Message) {
                    handleUsbReport((F1Message) obj);
                    continue;
                }
                if (obj instanceof F12018Message) {
                    handleRawReport((F12018Message) obj);
                    continue;
                }
                // Any other TelemetryMessage goes to handleRpmSample; other objects, including
                // null, match no check and are ignored.
                if (obj instanceof TelemetryMessage) {
                    final TelemetryMessage rpm = (TelemetryMessage) obj;
                    handleRpmSample(rpm);
                }
            } catch (SocketTimeoutException e) {
                handleTimeout();
            } catch (IOException e) {
            }
        } while (true);
    }


}
