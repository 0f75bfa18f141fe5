/*
 * Turns raw controller bits from telemetry packets into per-button press events for registered
 * listeners. A packet goes through extractButtons or extractExtendedButtons into a 24-slot pressed
 * array. onPacket or onExtendedPacket then compares that array with the one kept from the previous
 * call, and each slot that goes from released to pressed triggers notifyListeners with the action
 * stored for that slot. The action table is filled by updateValues. Both packet paths share one
 * previous-state array, so a first packet, or one whose array length differs, only sets the
 * baseline.
 */
package app.net;

import app.input.AssignmentListener;

import de.brilevel.simdashboard.data.ButtonAssignment;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicIntegerArray;

/** Mirrors button states of the game and provides listener notifications. */
public class ButtonState {

    /**
     * Action per button slot, -1 when no assignment covers it; atomic so updateValues and the
     * packet paths can write and read slots from different threads without locking.
     */
    private AtomicIntegerArray buttonValues = new AtomicIntegerArray(NUM_BUTTONS);

    /**
     * Holder idiom: instance is created the first time getInstance touches this nested class, and
     * class initialization guarantees that creation happens once.
     */
    private static abstract class Holder {
        static final ButtonState instance = new ButtonState();
    }

    /**
     * Listeners are weak keys, so a listener that nothing else references can drop out without
     * removeListener; the lock object stored as value is only a placeholder.
     */
    private final WeakHashMap listeners = new WeakHashMap();
    /**
     * Pressed states from the last processed packet of either kind, used to spot rising edges.
     */
    private boolean[] lastButtons = new boolean[NUM_BUTTONS];
    private static final int NUM_BUTTONS = 24;
    private final Object lock = new Object();

    private ButtonState() {
    }

    /**
     * Looks up the assigned action for a slot; a negative index yields -1, the same value an
     * unassigned slot holds.
     */
    private int getButtonValue(int buttonNum) {
        if (buttonValues == null) {
            return -1;
        }
        if (buttonNum < 0 || buttonNum > buttonValues.length()) {
            return -1;
        }
        return buttonValues.get(buttonNum);
    }

    /** Returns a human-readable description of a button index. */
    public static String describeButton(int buttonIndex) {
        if (buttonIndex < 0 || buttonIndex >= NUM_BUTTONS) {
            return "Invalid button";
        } else {
            // Only indices 4, 5, 12 and 13 have names; every other valid index gets a generic
            // label, e.g. 7 gives "7 - Unnamed button".
            switch(buttonIndex) {
                case 4:
                    return "4 - Start(XBOX) Option(PS)";
                case 5:
                    return "5 - Back";
                case 12:
                    return "12 - A(XBOX) X(PS)";
                case 13:
                    return "13 - B(XBOX) O(PS)";
            }
            return buttonIndex + " - Unnamed button";
        }
    }

    /** Returns the singleton instance of {@code ButtonState}. */
    public static ButtonState getInstance() {
        return Holder.instance;
    }

    /** Registers a listener; duplicates are ignored. */
    public void addListener(AssignmentListener l) {
        // Putting a key that is already present only replaces its value, which is why registering
        // the same listener twice has no further effect.
        synchronized (this) {
            listeners.put(l, lock);
        }
    }

    protected synchronized void notifyListeners(int buttonIndex,
            int buttonValue) {
        // Iterates over a copy of the keys, so a listener that adds or removes listeners inside
        // its callback does not disturb the loop.
        Iterator iter = new HashSet(listeners.keySet()).iterator();
        while (iter.hasNext()) {
            AssignmentListener l = (AssignmentListener) iter.next();
            l.onSessionChanged(35, 35,
                    buttonIndex, buttonValue, describeButton(buttonIndex));
        }
    }

    /** Extracts the button bitmap from a compact packet (24 booleans). */
    public boolean[] extractButtons(Pc2Message packet) {
        if (packet == null || packet.getTelemetryData() == null) {
            return new boolean[0];
        }
        // Bits 0-15 of the joypad word map to slots 0-15, e.g. 0x1010 sets slots 4 and 12; any
        // higher bits are ignored.
        int a = packet.getTelemetryData().getJoyPad0();
        boolean[] bb = new boolean[24];
        bb[ 0] = (a & 0x0001) == 0x0001;
        bb[ 1] = (a & 0x0002) == 0x0002;
        bb[ 2] = (a & 0x0004) == 0x0004;
        bb[ 3] = (a & 0x0008) == 0x0008;
        bb[ 4] = (a & 0x0010) == 0x0010;
        bb[ 5] = (a & 0x0020) == 0x0020;
        bb[ 6] = (a & 0x0040) == 0x0040;
        bb[ 7] = (a & 0x0080) == 0x0080;
        bb[ 8] = (a & 0x0100) == 0x0100;
        bb[ 9] = (a & 0x0200) == 0x0200;
        bb[10] = (a & 0x0400) == 0x0400;
        bb[11] = (a & 0x0800) == 0x0800;
        bb[12] = (a & 0x1000) == 0x1000;
        bb[13] = (a & 0x2000) == 0x2000;
        bb[14] = (a & 0x4000) == 0x4000;
        bb[15] = (a & 0x8000) == 0x8000;

        // Low four bits of the D-pad byte fill slots 16-19; the remaining bits are ignored.
        int d = packet.getTelemetryData().getDPad();
        bb[16] = (d & 0x1) == 0x1;
        bb[17] = (d & 0x2) == 0x2;
        bb[18] = (d & 0x4) == 0x4;
        bb[19] = (d & 0x8) == 0x8;

        // Low four bits of the crash-state byte fill slots 20-23 the same way.
        d = packet.getTelemetryData().getCrashState();
        bb[20] = (d & 0x1) == 0x1;
        bb[21] = (d & 0x2) == 0x2;
        bb[22] = (d & 0x4) == 0x4;
        bb[23] = (d & 0x8) == 0x8;

        return bb;
    }

    /** Extracts the extended-format button bitmap. */
    public boolean[] extractExtendedButtons(PcMessage packet) {
        if (packet == null || packet.getTelemetryData() == null) {
            return new boolean[0];
        }
        // Same 24-slot layout as extractButtons, but the first 16 bits come from the joypad word.
        int a = packet.getTelemetryData().getJoypad();
        boolean[] bb = new boolean[24];
        bb[ 0] = (a & 0x0001) == 0x0001;
        bb[ 1] = (a & 0x0002) == 0x0002;
        bb[ 2] = (a & 0x0004) == 0x0004;
        bb[ 3] = (a & 0x0008) == 0x0008;
        bb[ 4] = (a & 0x0010) == 0x0010;
        bb[ 5] = (a & 0x0020) == 0x0020;
        bb[ 6] = (a & 0x0040) == 0x0040;
        bb[ 7] = (a & 0x0080) == 0x0080;
        bb[ 8] = (a & 0x0100) == 0x0100;
        bb[ 9] = (a & 0x0200) == 0x0200;
        bb[10] = (a & 0x0400) == 0x0400;
        bb[11] = (a & 0x0800) == 0x0800;
        bb[12] = (a & 0x1000) == 0x1000;
        bb[13] = (a & 0x2000) == 0x2000;
        bb[14] = (a & 0x4000) == 0x4000;
        bb[15] = (a & 0x8000) == 0x8000;

        int d = packet.getTelemetryData().getDPad();
        bb[16] = (d & 0x1) == 0x1;
        bb[17] = (d & 0x2) == 0x2;
        bb[18] = (d & 0x4) == 0x4;
        bb[19] = (d & 0x8) == 0x8;

        d = packet.getTelemetryData().getCrashState();
        bb[20] = (d & 0x1) == 0x1;
        bb[21] = (d & 0x2) == 0x2;
        bb[22] = (d & 0x4) == 0x4;
        bb[23] = (d & 0x8) == 0x8;

        return bb;
    }

    /** Removes a listener silently. */
    public void removeListener(AssignmentListener l) {
        synchronized (this) {
            listeners.remove(l);
        }
    }

    /** Updates internal values from assignments (-1 = unassigned). */
    public void updateValues(List assignments) {
        if (assignments == null) {
            return;
        }
        // Every slot is reset to -1 first, so a button missing from the new list loses its old
        // action.
        for (int i = 0; i < NUM_BUTTONS; i++) {
            buttonValues.set(i, -1);
        }
        Iterator iter = assignments.iterator();
        while (iter.hasNext()) {
            ButtonAssignment assignment = (ButtonAssignment) iter.next();
            // Out-of-range indices are skipped; if two assignments name the same index, the later
            // one in the list wins.
            if (assignment.getButtonIndex() >= 0
                    && assignment.getButtonIndex() < buttonValues.length()) {
                buttonValues.set(assignment.getButtonIndex(),
                    assignment.getAction());
            }
        }
    }

    /** Processes a compact packet and notifies listeners on press. */
    public void onPacket(Pc2Message packet) {
        boolean[] bb = extractButtons(packet);
        // A first call, or a null packet yielding an empty array, only stores the baseline; after
        // a null packet the next valid packet also just re-establishes the baseline and fires
        // nothing.
        if (lastButtons == null || lastButtons.length != bb.length) {
            lastButtons = bb;
            return;
        }
        for (int i = 0; i < bb.length; i++) {
            if (bb[i] != lastButtons[i]) {
                // Only a released-to-pressed change notifies; releases merely update the stored
                // state at the end.
                if (bb[i]) {
                    notifyListeners(i, getButtonValue(i));
                }
            }
        }
        lastButtons = bb;
    }

    /** Processes an extended packet and notifies listeners on press. */
    public void onExtendedPacket(PcMessage packet) {
        boolean[] bb = extractExtendedButtons(packet);
        // Same edge detection as onPacket and the same lastButtons, so when both packet kinds
        // arrive, each is compared against whichever came last.
        if (lastButtons == null || lastButtons.length != bb.length) {
            lastButtons = bb;
            return;
        }
        for (int i = 0; i < bb.length; i++) {
            if (bb[i] != lastButtons[i]) {
                if (bb[i]) {
                    notifyListeners(i, getButtonValue(i));
                }
            }
        }
        lastButtons = bb;
    }
}
