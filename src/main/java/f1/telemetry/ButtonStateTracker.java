/*
 * Turns the button bitfield carried by each telemetry message type into a 32-slot boolean array,
 * compares it with the previous array and, for each button that went from released to pressed,
 * notifies the registered AssignmentListeners with the button's index, label and stored action id.
 * A single shared instance holds that previous array, the per-button action ids written by
 * updateAxes and a weak listener map guarded by the instance's monitor. The compute methods only
 * decode. The apply methods decode, detect rising edges, notify and then store the new array. One
 * lastButtons array serves every message type, so a report of one type is compared against
 * whatever report came before it, whatever its type.
 */
package f1.telemetry;

import app.input.AssignmentListener;
import de.brilevel.simdashboard.data.ButtonAssignment;

import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class ButtonStateTracker {

    /**
     * Never locked on; it is only the placeholder value stored for each listener key, while the
     * synchronization uses this.
     */
    private final Object lock = new Object();
    /**
     * Weak keys let a listener be collected once nothing else references it; adding the same
     * listener twice keeps one entry.
     */
    private final WeakHashMap<AssignmentListener, Object> listeners =
            new WeakHashMap();
    /**
     * Action id per button index: all 0 until updateAxes first runs, then -1 for every slot
     * without an assignment.
     */
    private AtomicIntegerArray axisValues = new AtomicIntegerArray(32);
    /**
     * Starts as 32 false values, so buttons already down in the very first 32-slot report do
     * produce notifications. It is replaced after every apply call, and its length must match the
     * new array for edge detection to run.
     */
    private boolean[] lastButtons = new boolean[32];

    private ButtonStateTracker() {
    }


    /**
     * Returns the action id stored for a button, or -1 when the array is missing or the index is
     * negative.
     */
    private int readAxis(int buttonIndex) {
        if (axisValues == null) {
            return -1;
        } else if (buttonIndex < 0 || buttonIndex > axisValues.length()) {
            return -1;
        } else {
            return axisValues.get(buttonIndex);
        }
    }


    /**
     * Gives a fixed label for indices 0 to 31 and "Invalid button" for anything outside that
     * range; notifyButton sends this label with each event.
     */
    public static String buttonName(int singleButton) {
        if (singleButton < 0 || singleButton >= 32) {
            return "Invalid button";
        }
        switch (singleButton) {
            case 0:
                return "A(XBOX) X(PS)";
            case 1:
                return "Y(XBOX) ^(PS)";
            case 2:
                return "B(XBOX) O(PS)";
            case 3:
                return "X(XBOX) [](PS)";

            // Index i names bit i of the decoded status, so indices 4 to 7 come from bits 0x0010
            // to 0x0080 and indices 15 to 18 from bits 0x8000 to 0x40000.
            case 4:
                return "Digital Left";
            case 5:
                return "Digital Right";
            case 6:
                return "Digital Up";
            case 7:
                return "Digital Down";
            case 8:
                return  "Menu(XBOX) Options(PS)";
            case 9:
                return  "LB(XBOX) L1(PS)";
            case 10:
                return "RB(XBOX) R1(PS)";
            case 11:
                return "LT(XBOX) L2(PS)";
            case 12:
                return "RT(XBOX) R2(PS)";
            case 13:
                return "Left Stick Click";
            case 14:
                return "Right Stick Click";
            case 15:
                return "Right Stick Left";
            case 16:
                return "Right Stick Right";
            case 17:
                return "Right Stick Up";
            case 18:
                return "Right Stick Down";
            /* Special */
            case 19:
                return "Special";
            // Indices 15 to 31 can only be true in arrays from the compute methods that decode all
            // 32 bits.
            case 20:
                return "UDP Action 1";
            case 21:
                return "UDP Action 2";
            case 22:
                return "UDP Action 3";
            case 23:
                return "UDP Action 4";
            case 24:
                return "UDP Action 5";
            case 25:
                return "UDP Action 6";
            case 26:
                return "UDP Action 7";
            case 27:
                return "UDP Action 8";
            case 28:
                return "UDP Action 9";
            case 29:
                return "UDP Action 10";
            case 30:
                return "UDP Action 11";
            case 31:
                return "UDP Action 12";
            default:
                return (singleButton + " - " + "Unnamed button");
        }
    }


    /**
     * Every caller, including CodemastersReceiver's handlers, shares this one instance and so
     * shares one lastButtons array and one listener map.
     */
    public static ButtonStateTracker getInstance() {
        return ButtonStateHolder.INSTANCE;
    }

    /**
     * Register a listener for button event receiving
     *
     * @param listener The listener
     */
    public void addListener(AssignmentListener listener) {
        // Uses the same monitor as notifyButton and removeListener, so the map is not changed
        // while notifyButton copies it.
        synchronized (this) {
            listeners.put(listener, lock);
        }
    }

    /**
     * Notifies listeners about a pressed button
     *
     * @param marker             The source marker of the packet type
     * @param buttonIndex        The pressed button
     * @param controllerActionId The assigned action ID
     */
    protected synchronized void notifyButton(int marker,
                                             int buttonIndex,
                                             int controllerActionId) {
        // Iterate over a copy of the listener set
        HashSet<AssignmentListener> copiedListeners =
                new HashSet<>(listeners.keySet());
        // Because of the copy, a listener that calls addListener or removeListener from inside its
        // callback (the monitor is reentrant) does not disturb this loop.
        for (AssignmentListener listener : copiedListeners) {
            String buttonName = buttonName(buttonIndex);
            // Each listener gets the marker, the button index, its action id (-1 when unassigned,
            // or 0 before updateAxes) and the button's label.
            listener.onSessionChanged(39, marker, buttonIndex, controllerActionId, buttonName(buttonIndex));
        }
    }


    /**
     * Decodes bits 0 to 14 of the car telemetry button status into indices 0 to 14 and leaves 15
     * to 31 false. A null report or missing car telemetry gives an empty array, which the apply
     * methods treat as a reset.
     */
    public boolean[] computeRawButtons(F12018Message report,
                                       boolean enableDigitalTriggers) {
        if ((report == null) || (report.getCarTelemetryData() == null)) {
            return new boolean[0];
        }
        boolean[] typedButtons = new boolean[32];
        int buttons = report.getCarTelemetryData().getButtonStatus();
        // Example: buttons = 0x1801 sets indices 0, 11 and 12 and leaves the rest false.
        typedButtons[0] = (buttons & 0x0001) == 0x0001;
        typedButtons[1] = (buttons & 0x0002) == 0x0002;
        typedButtons[2] = (buttons & 0x0004) == 0x0004;
        typedButtons[3] = (buttons & 0x0008) == 0x0008;
        typedButtons[4] = (buttons & 0x0010) == 0x0010;
        typedButtons[5] = (buttons & 0x0020) == 0x0020;
        typedButtons[6] = (buttons & 0x0040) == 0x0040;
        typedButtons[7] = (buttons & 0x0080) == 0x0080;
        typedButtons[8] = (buttons & 0x0100) == 0x0100;
        typedButtons[9] = (buttons & 0x0200) == 0x0200;
        typedButtons[10] = (buttons & 0x0400) == 0x0400;

        typedButtons[11] = (buttons & 0x0800) == 0x0800;
        typedButtons[12] = (buttons & 0x1000) == 0x1000;

        typedButtons[13] = (buttons & 0x2000) == 0x2000;
        typedButtons[14] = (buttons & 0x4000) == 0x4000;
        if (enableDigitalTriggers && (typedButtons[11] || typedButtons[12])) {
            // Ignore the trigger buttons while the player's pedal values are pressed
            int playerIndex = report.getPacketHeader().getPlayerCarIndex();
            // The player index is checked against the cars array; when it is out of range, or
            // there is no array, both trigger flags stay as decoded.
            if ((playerIndex >= 0) &&
                    (report.getCarTelemetryData().getCars() != null) &&
                    (playerIndex < report.getCarTelemetryData().getCars().length)) {
                // Example: a brake of 0.20 with a throttle of 0.05 clears index 11 only; a value
                // of exactly 0.15 already counts as pressed.
                if (report.getCarTelemetryData().getCars()[playerIndex].getBrake() >=
                        0.15f) {
                    typedButtons[11] = false;
                }
                if (report.getCarTelemetryData().getCars()[playerIndex].getThrottle() >=
                        0.15f) {
                    typedButtons[12] = false;
                }
            }
        }
        return typedButtons;
    }


    /**
     * Same decoding and pedal filtering as computeRawButtons, for F1Message.
     */
    public boolean[] computeUsbButtons(F1Message report,
                                       boolean enableDigitalTriggers) {
        if ((report == null) || (report.getCarTelemetryData() == null)) {
            return new boolean[0];
        }
        boolean[] typedButtons = new boolean[32];
        int buttons = report.getCarTelemetryData().getButtonStatus();
        typedButtons[0] = (buttons & 0x0001) == 0x0001;
        typedButtons[1] = (buttons & 0x0002) == 0x0002;
        typedButtons[2] = (buttons & 0x0004) == 0x0004;
        typedButtons[3] = (buttons & 0x0008) == 0x0008;
        typedButtons[4] = (buttons & 0x0010) == 0x0010;
        typedButtons[5] = (buttons & 0x0020) == 0x0020;
        typedButtons[6] = (buttons & 0x0040) == 0x0040;
        typedButtons[7] = (buttons & 0x0080) == 0x0080;
        typedButtons[8] = (buttons & 0x0100) == 0x0100;
        typedButtons[9] = (buttons & 0x0200) == 0x0200;
        typedButtons[10] = (buttons & 0x0400) == 0x0400;

        typedButtons[11] = (buttons & 0x0800) == 0x0800;
        typedButtons[12] = (buttons & 0x1000) == 0x1000;

        typedButtons[13] = (buttons & 0x2000) == 0x2000;
        typedButtons[14] = (buttons & 0x4000) == 0x4000;
        if (enableDigitalTriggers && (typedButtons[11] || typedButtons[12])) {
            int playerIndex = report.getPacketHeader().getPlayerCarIndex();
            if ((playerIndex >= 0) &&
                    (report.getCarTelemetryData().getCars() != null) &&
                    (playerIndex < report.getCarTelemetryData().getCars().length)) {
                if (report.getCarTelemetryData().getCars()[playerIndex].getBrake() >=
                        0.15f) {
                    typedButtons[11] = false;
                }
                if (report.getCarTelemetryData().getCars()[playerIndex].getThrottle() >=
                        0.15f) {
                    typedButtons[12] = false;
                }
            }
        }
        return typedButtons;
    }


    /**
     * Same as computeRawButtons, except that the player index comes from getPacketBase.
     */
    public boolean[] computeTouchButtons(F12020Message report,
                                         boolean enableDigitalTriggers) {
        if ((report == null) || (report.getCarTelemetryData() == null)) {
            return new boolean[0];
        }
        boolean[] typedButtons = new boolean[32];
        int buttons = report.getCarTelemetryData().getButtonStatus();
        typedButtons[0] = (buttons & 0x0001) == 0x0001;
        typedButtons[1] = (buttons & 0x0002) == 0x0002;
        typedButtons[2] = (buttons & 0x0004) == 0x0004;
        typedButtons[3] = (buttons & 0x0008) == 0x0008;
        typedButtons[4] = (buttons & 0x0010) == 0x0010;
        typedButtons[5] = (buttons & 0x0020) == 0x0020;
        typedButtons[6] = (buttons & 0x0040) == 0x0040;
        typedButtons[7] = (buttons & 0x0080) == 0x0080;
        typedButtons[8] = (buttons & 0x0100) == 0x0100;
        typedButtons[9] = (buttons & 0x0200) == 0x0200;
        typedButtons[10] = (buttons & 0x0400) == 0x0400;

        typedButtons[11] = (buttons & 0x0800) == 0x0800;
        typedButtons[12] = (buttons & 0x1000) == 0x1000;

        typedButtons[13] = (buttons & 0x2000) == 0x2000;
        typedButtons[14] = (buttons & 0x4000) == 0x4000;
        if (enableDigitalTriggers && (typedButtons[11] || typedButtons[12])) {
            int playerIndex = report.getPacketBase().getPlayerCarIndex();
            if ((playerIndex >= 0) &&
                    (report.getCarTelemetryData().getCars() != null) &&
                    (playerIndex < report.getCarTelemetryData().getCars().length)) {
                if (report.getCarTelemetryData().getCars()[playerIndex].getBrake() >=
                        0.15f) {
                    typedButtons[11] = false;
                }
                if (report.getCarTelemetryData().getCars()[playerIndex].getThrottle() >=
                        0.15f) {
                    typedButtons[12] = false;
                }
            }
        }
        return typedButtons;
    }


    /**
     * Decodes only bits 0 to 14 of the message's own button status and does no pedal filtering;
     * only a null report gives an empty array.
     */
    public boolean[] computeBitmaskButtons(F12021Message report) {
        if (report == null) {
            return new boolean[0];
        }
        boolean[] typedButtons = new boolean[32];
        int buttons = report.getButtonStatus();
        typedButtons[0] = (buttons & 0x0001) == 0x0001;
        typedButtons[1] = (buttons & 0x0002) == 0x0002;
        typedButtons[2] = (buttons & 0x0004) == 0x0004;
        typedButtons[3] = (buttons & 0x0008) == 0x0008;
        typedButtons[4] = (buttons & 0x0010) == 0x0010;
        typedButtons[5] = (buttons & 0x0020) == 0x0020;
        typedButtons[6] = (buttons & 0x0040) == 0x0040;
        typedButtons[7] = (buttons & 0x0080) == 0x0080;
        typedButtons[8] = (buttons & 0x0100) == 0x0100;
        typedButtons[9] = (buttons & 0x0200) == 0x0200;
        typedButtons[10] = (buttons & 0x0400) == 0x0400;

        typedButtons[11] = (buttons & 0x0800) == 0x0800;
        typedButtons[12] = (buttons & 0x1000) == 0x1000;

        typedButtons[13] = (buttons & 0x2000) == 0x2000;
        typedButtons[14] = (buttons & 0x4000) == 0x4000;
        return typedButtons;
    }


    /**
     * Decodes all 32 bits, so indices 15 to 31 can be true as well; there is no pedal filtering.
     */
    public boolean[] computeSwitchButtons(F12022Message report) {
        if (report == null) {
            return new boolean[0];
        }
        boolean[] typedButtons = new boolean[32];
        int buttons = report.getButtonStatus();
        typedButtons[0] = (buttons & 0x0001) == 0x0001;
        typedButtons[1] = (buttons & 0x0002) == 0x0002;
        typedButtons[2] = (buttons & 0x0004) == 0x0004;
        typedButtons[3] = (buttons & 0x0008) == 0x0008;
        typedButtons[4] = (buttons & 0x0010) == 0x0010;
        typedButtons[5] = (buttons & 0x0020) == 0x0020;
        typedButtons[6] = (buttons & 0x0040) == 0x0040;
        typedButtons[7] = (buttons & 0x0080) == 0x0080;
        typedButtons[8] = (buttons & 0x0100) == 0x0100;
        typedButtons[9] = (buttons & 0x0200) == 0x0200;
        typedButtons[10] = (buttons & 0x0400) == 0x0400;

        typedButtons[11] = (buttons & 0x0800) == 0x0800;
        typedButtons[12] = (buttons & 0x1000) == 0x1000;

        typedButtons[13] = (buttons & 0x2000) == 0x2000;
        typedButtons[14] = (buttons & 0x4000) == 0x4000;
        typedButtons[15] = (buttons & 0x8000) == 0x8000;
        typedButtons[16] = (buttons & 0x10000) == 0x10000;
        typedButtons[17] = (buttons & 0x20000) == 0x20000;
        typedButtons[18] = (buttons & 0x40000) == 0x40000;
        typedButtons[19] = (buttons & 0x80000) == 0x80000;
        typedButtons[20] = (buttons & 0x100000) == 0x100000;
        typedButtons[21] = (buttons & 0x200000) == 0x200000;
        typedButtons[22] = (buttons & 0x400000) == 0x400000;
        typedButtons[23] = (buttons & 0x800000) == 0x800000;
        typedButtons[24] = (buttons & 0x1000000) == 0x1000000;
        typedButtons[25] = (buttons & 0x2000000) == 0x2000000;
        typedButtons[26] = (buttons & 0x4000000) == 0x4000000;
        typedButtons[27] = (buttons & 0x8000000) == 0x8000000;
        typedButtons[28] = (buttons & 0x10000000) == 0x10000000;
        typedButtons[29] = (buttons & 0x20000000) == 0x20000000;
        typedButtons[30] = (buttons & 0x40000000) == 0x40000000;
        // 0x80000000 is the int sign bit, so index 31 is true exactly when buttons is negative.
        typedButtons[31] = (buttons & 0x80000000) == 0x80000000;

        return typedButtons;
    }


    /**
     * Same decoding as computeSwitchButtons, for F123Message.
     */
    public boolean[] computePadButtons(F123Message report) {
        if (report == null) {
            return new boolean[0];
        }
        boolean[] typedButtons = new boolean[32];
        int buttons = report.getButtonStatus();
        typedButtons[0] = (buttons & 0x0001) == 0x0001;
        typedButtons[1] = (buttons & 0x0002) == 0x0002;
        typedButtons[2] = (buttons & 0x0004) == 0x0004;
        typedButtons[3] = (buttons & 0x0008) == 0x0008;
        typedButtons[4] = (buttons & 0x0010) == 0x0010;
        typedButtons[5] = (buttons & 0x0020) == 0x0020;
        typedButtons[6] = (buttons & 0x0040) == 0x0040;
        typedButtons[7] = (buttons & 0x0080) == 0x0080;
        typedButtons[8] = (buttons & 0x0100) == 0x0100;
        typedButtons[9] = (buttons & 0x0200) == 0x0200;
        typedButtons[10] = (buttons & 0x0400) == 0x0400;

        typedButtons[11] = (buttons & 0x0800) == 0x0800;
        typedButtons[12] = (buttons & 0x1000) == 0x1000;

        typedButtons[13] = (buttons & 0x2000) == 0x2000;
        typedButtons[14] = (buttons & 0x4000) == 0x4000;
        typedButtons[15] = (buttons & 0x8000) == 0x8000;
        typedButtons[16] = (buttons & 0x10000) == 0x10000;
        typedButtons[17] = (buttons & 0x20000) == 0x20000;
        typedButtons[18] = (buttons & 0x40000) == 0x40000;
        typedButtons[19] = (buttons & 0x80000) == 0x80000;
        typedButtons[20] = (buttons & 0x100000) == 0x100000;
        typedButtons[21] = (buttons & 0x200000) == 0x200000;
        typedButtons[22] = (buttons & 0x400000) == 0x400000;
        typedButtons[23] = (buttons & 0x800000) == 0x800000;
        typedButtons[24] = (buttons & 0x1000000) == 0x1000000;
        typedButtons[25] = (buttons & 0x2000000) == 0x2000000;
        typedButtons[26] = (buttons & 0x4000000) == 0x4000000;
        typedButtons[27] = (buttons & 0x8000000) == 0x8000000;
        typedButtons[28] = (buttons & 0x10000000) == 0x10000000;
        typedButtons[29] = (buttons & 0x20000000) == 0x20000000;
        typedButtons[30] = (buttons & 0x40000000) == 0x40000000;
        typedButtons[31] = (buttons & 0x80000000) == 0x80000000;

        return typedButtons;
    }


    /**
     * Same decoding as computeSwitchButtons, for F124Message.
     */
    public boolean[] computeHatButtons(F124Message report) {
        if (report == null) {
            return new boolean[0];
        }
        boolean[] typedButtons = new boolean[32];
        int buttons = report.getButtonStatus();
        typedButtons[0] = (buttons & 0x0001) == 0x0001;
        typedButtons[1] = (buttons & 0x0002) == 0x0002;
        typedButtons[2] = (buttons & 0x0004) == 0x0004;
        typedButtons[3] = (buttons & 0x0008) == 0x0008;
        typedButtons[4] = (buttons & 0x0010) == 0x0010;
        typedButtons[5] = (buttons & 0x0020) == 0x0020;
        typedButtons[6] = (buttons & 0x0040) == 0x0040;
        typedButtons[7] = (buttons & 0x0080) == 0x0080;
        typedButtons[8] = (buttons & 0x0100) == 0x0100;
        typedButtons[9] = (buttons & 0x0200) == 0x0200;
        typedButtons[10] = (buttons & 0x0400) == 0x0400;

        typedButtons[11] = (buttons & 0x0800) == 0x0800;
        typedButtons[12] = (buttons & 0x1000) == 0x1000;

        typedButtons[13] = (buttons & 0x2000) == 0x2000;
        typedButtons[14] = (buttons & 0x4000) == 0x4000;
        typedButtons[15] = (buttons & 0x8000) == 0x8000;
        typedButtons[16] = (buttons & 0x10000) == 0x10000;
        typedButtons[17] = (buttons & 0x20000) == 0x20000;
        typedButtons[18] = (buttons & 0x40000) == 0x40000;
        typedButtons[19] = (buttons & 0x80000) == 0x80000;
        typedButtons[20] = (buttons & 0x100000) == 0x100000;
        typedButtons[21] = (buttons & 0x200000) == 0x200000;
        typedButtons[22] = (buttons & 0x400000) == 0x400000;
        typedButtons[23] = (buttons & 0x800000) == 0x800000;
        typedButtons[24] = (buttons & 0x1000000) == 0x1000000;
        typedButtons[25] = (buttons & 0x2000000) == 0x2000000;
        typedButtons[26] = (buttons & 0x4000000) == 0x4000000;
        typedButtons[27] = (buttons & 0x8000000) == 0x8000000;
        typedButtons[28] = (buttons & 0x10000000) == 0x10000000;
        typedButtons[29] = (buttons & 0x20000000) == 0x20000000;
        typedButtons[30] = (buttons & 0x40000000) == 0x40000000;
        typedButtons[31] = (buttons & 0x80000000) == 0x80000000;

        return typedButtons;
    }


    /**
     * Same decoding as computeSwitchButtons, for F125Message.
     */
    public boolean[] computeExtraButtons(F125Message report) {
        if (report == null) {
            return new boolean[0];
        }
        boolean[] typedButtons = new boolean[32];
        int buttons = report.getButtonStatus();
        typedButtons[0] = (buttons & 0x0001) == 0x0001;
        typedButtons[1] = (buttons & 0x0002) == 0x0002;
        typedButtons[2] = (buttons & 0x0004) == 0x0004;
        typedButtons[3] = (buttons & 0x0008) == 0x0008;
        typedButtons[4] = (buttons & 0x0010) == 0x0010;
        typedButtons[5] = (buttons & 0x0020) == 0x0020;
        typedButtons[6] = (buttons & 0x0040) == 0x0040;
        typedButtons[7] = (buttons & 0x0080) == 0x0080;
        typedButtons[8] = (buttons & 0x0100) == 0x0100;
        typedButtons[9] = (buttons & 0x0200) == 0x0200;
        typedButtons[10] = (buttons & 0x0400) == 0x0400;

        typedButtons[11] = (buttons & 0x0800) == 0x0800;
        typedButtons[12] = (buttons & 0x1000) == 0x1000;

        typedButtons[13] = (buttons & 0x2000) == 0x2000;
        typedButtons[14] = (buttons & 0x4000) == 0x4000;
        typedButtons[15] = (buttons & 0x8000) == 0x8000;
        typedButtons[16] = (buttons & 0x10000) == 0x10000;
        typedButtons[17] = (buttons & 0x20000) == 0x20000;
        typedButtons[18] = (buttons & 0x40000) == 0x40000;
        typedButtons[19] = (buttons & 0x80000) == 0x80000;
        typedButtons[20] = (buttons & 0x100000) == 0x100000;
        typedButtons[21] = (buttons & 0x200000) == 0x200000;
        typedButtons[22] = (buttons & 0x400000) == 0x400000;
        typedButtons[23] = (buttons & 0x800000) == 0x800000;
        typedButtons[24] = (buttons & 0x1000000) == 0x1000000;
        typedButtons[25] = (buttons & 0x2000000) == 0x2000000;
        typedButtons[26] = (buttons & 0x4000000) == 0x4000000;
        typedButtons[27] = (buttons & 0x8000000) == 0x8000000;
        typedButtons[28] = (buttons & 0x10000000) == 0x10000000;
        typedButtons[29] = (buttons & 0x20000000) == 0x20000000;
        typedButtons[30] = (buttons & 0x40000000) == 0x40000000;
        typedButtons[31] = (buttons & 0x80000000) == 0x80000000;

        return typedButtons;
    }

    /**
     * Removes a registered listener
     *
     * @param listener The listener to remove
     */
    public void removeListener(AssignmentListener listener) {
        // Takes the same monitor as addListener; removing a listener that is not registered leaves
        // the map as it was.
        synchronized (this) {
            listeners.remove(listener);
        }
    }

    /**
     * Updates the axis stack with the given assignments
     *
     * @param currentAssignments The current assignments to consume
     */
    public void updateAxes(List<ButtonAssignment> currentAssignments) {
        // A null list leaves the earlier action ids untouched.
        if (currentAssignments == null) {
            return;
        }
        //First initialize our buffers
        for (int i = 0; i < 32; ++i) {
            // Clearing every slot to -1 first means a button missing from the new list loses any
            // earlier assignment.
            axisValues.set(i, -1);
        }
        //Then apply the stored assignments to our buffer
        for (ButtonAssignment assignment : currentAssignments) {
            // Out-of-range indices are skipped. When two assignments share an index the later one
            // wins, e.g. (2, 7) then (2, 9) leaves slot 2 at 9 and every other slot at -1.
            if ((assignment.getButtonIndex() >= 0) &&
                    (assignment.getButtonIndex() < axisValues.length())) {
                axisValues.set(assignment.getButtonIndex(),
                        assignment.getAction());
            }
        }
    }


    /**
     * Notifies only on a released-to-pressed change; a held button or a release sends nothing.
     * CodemastersReceiver's verbose flag arrives here as isDigital.
     */
    public void applyRawReport(F12018Message report, boolean isDigital) {
        boolean[] current = computeRawButtons(report, isDigital);
        // A length change only stores the new array. Example: a null report stores an empty array,
        // and the next full report with button 0 down is then stored without an event; button 0
        // fires again only after a report where it is released.
        if ((lastButtons == null) || (lastButtons.length != current.length)) {
            lastButtons = current;
            return;
        }
        int i = 0;
        while (i < current.length) {
            // Example: with lastButtons[3] false and current[3] true this calls notifyButton(39,
            // 3, readAxis(3)).
            if ((current[i] != lastButtons[i]) && current[i]) {
                notifyButton(39, i, readAxis(i));
            }
            ++i;
        }
        lastButtons = current;
    }


    /**
     * Same edge rule and ascending order as applyRawReport, with marker 45.
     */
    public void applyUsbReport(F1Message report, boolean isDigital) {
        boolean[] current = computeUsbButtons(report, isDigital);
        if ((lastButtons == null) || (lastButtons.length != current.length)) {
            lastButtons = current;
            return;
        }
        int i = 0;
        while (i < current.length) {
            if ((current[i] != lastButtons[i]) && current[i]) {
                notifyButton(45, i, readAxis(i));
            }
            ++i;
        }
        lastButtons = current;
    }


    /**
     * Same edge rule and ascending order as applyRawReport, with marker 56.
     */
    public void applyTouchReport(F12020Message report, boolean isDigital) {
        boolean[] current = computeTouchButtons(report, isDigital);
        if ((lastButtons == null) || (lastButtons.length != current.length)) {
            lastButtons = current;
            return;
        }
        int i = 0;
        while (i < current.length) {
            if ((current[i] != lastButtons[i]) && current[i]) {
                notifyButton(56, i, readAxis(i));
            }
            ++i;
        }
        lastButtons = current;
    }


    /**
     * Same edge rule and ascending order as applyRawReport, with marker 68 and no trigger option.
     */
    public void applyBitmaskReport(F12021Message report) {
        boolean[] current = computeBitmaskButtons(report);
        if ((lastButtons == null) || (lastButtons.length != current.length)) {
            lastButtons = current;
            return;
        }
        int i = 0;
        while (i < current.length) {
            if ((current[i] != lastButtons[i]) && current[i]) {
                notifyButton(68, i, readAxis(i));
            }
            ++i;
        }
        lastButtons = current;
    }


    public void applySwitchReport(F12022Message report) {
        boolean[] current = computeSwitchButtons(report);
        if ((lastButtons == null) || (lastButtons.length != current.length)) {
            lastButtons = current;
            return;
        }
        // Walks from index 31 down to 0, so when several buttons go down in one report the highest
        // index is notified first, unlike the ascending walk in the first four apply methods.
        int i = current.length - 1;
        while (i >= 0) {
            if ((current[i] != lastButtons[i]) && current[i]) {
                notifyButton(71, i, readAxis(i));
            }
            --i;
        }
        lastButtons = current;
    }


    /**
     * Same edge rule and descending order as applySwitchReport, with marker 75.
     */
    public void applyPadReport(F123Message report) {
        boolean[] current = computePadButtons(report);
        if ((lastButtons == null) || (lastButtons.length != current.length)) {
            lastButtons = current;
            return;
        }
        int i = current.length - 1;
        while (i >= 0) {
            if ((current[i] != lastButtons[i]) && current[i]) {
                notifyButton(75, i, readAxis(i));
            }
            --i;
        }
        lastButtons = current;
    }


    /**
     * Same edge rule and descending order as applySwitchReport, with marker 79.
     */
    public void applyHatReport(F124Message report) {
        boolean[] current = computeHatButtons(report);
        if ((lastButtons == null) || (lastButtons.length != current.length)) {
            lastButtons = current;
            return;
        }
        int i = current.length - 1;
        while (i >= 0) {
            if ((current[i] != lastButtons[i]) && current[i]) {
                notifyButton(79, i, readAxis(i));
            }
            --i;
        }
        lastButtons = current;
    }


    /**
     * Same edge rule and descending order as applySwitchReport, with marker 83.
     */
    public void applyExtraReport(F125Message report) {
        boolean[] current = computeExtraButtons(report);
        if ((lastButtons == null) || (lastButtons.length != current.length)) {
            lastButtons = current;
            return;
        }
        int i = current.length - 1;
        while (i >= 0) {
            if ((current[i] != lastButtons[i]) && current[i]) {
                notifyButton(83, i, readAxis(i));
            }
            --i;
        }
        lastButtons = current;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which happens on the first
     * getInstance call; the JVM runs that initialization once.
     */
    private static abstract class ButtonStateHolder {
        static final ButtonStateTracker INSTANCE =
                new ButtonStateTracker();
    }

}
