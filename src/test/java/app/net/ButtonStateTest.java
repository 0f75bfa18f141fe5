/*
 * Feeds hand-built telemetry packets through a real PacketDecoder into the ButtonState singleton.
 * Its listener's reports are recorded as index:action:text strings. Each test loads assignments,
 * attaches the listener, then sends an all-released packet first to prime edge detection. Only a
 * change from released to pressed fires, so held and released buttons stay silent. ButtonState is
 * shared process-wide, so the listener is removed after each test so that later tests don't hear
 * it.
 */
package app.net;

import static org.junit.Assert.assertEquals;

import app.input.AssignmentListener;
import de.brilevel.simdashboard.data.ButtonAssignment;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/** Project CARS 2 wheel buttons: decoded telemetry goes to ButtonState, which tells the dashboard. */
public class ButtonStateTest {

    private final List<String> events = new ArrayList<>();
    /**
     * Keeps only the button index, the action and the text; the first two parameters are ignored.
     */
    private final AssignmentListener dashboard =
            (rc, state, index, action, text) -> events.add(index + ":" + action + ":" + text);
    private final PacketDecoder decoder = new PacketDecoder();

    @After
    public void detach() {
        ButtonState.getInstance().removeListener(dashboard);
    }

    /** A telemetry packet (type 0) with the joypad word at 373 and the d-pad byte at 377. */
    private Pc2Message telemetry(int joyPad, int dPad) {
        // The whole buffer starts zeroed, so every button not set below reads as released.
        ByteBuffer b = ByteBuffer.allocate(559).order(ByteOrder.LITTLE_ENDIAN);
        // Same twelve-byte header as in PacketDecoderTest, with type byte 0 for telemetry.
        b.putInt(1).putInt(1).put((byte) 1).put((byte) 1).put((byte) 0).put((byte) 1);
        b.position(373);
        // The joypad int is little-endian and takes four bytes, so the d-pad byte lands right
        // after it.
        b.putInt(joyPad).put((byte) dPad);
        return decoder.decode(new DatagramPacket(b.array(), b.capacity(), InetAddress.getLoopbackAddress(), 5606));
    }

    private static ButtonAssignment assign(int button, int action) {
        return new ButtonAssignment().setButtonIndex(button).setAction(action);
    }

    @Test
    public void pressingAnAssignedWheelButtonFiresItsActionOnce() {
        ButtonState buttons = ButtonState.getInstance();
        // Button 12 is given action 7 and button 17 action 3.
        buttons.updateValues(List.of(assign(12, 7), assign(17, 3)));
        buttons.addListener(dashboard);
        buttons.onPacket(telemetry(0, 0));

        // Bit 12 (0x1000) goes down and fires 12:7 once. The repeated packet only keeps it held,
        // and the release after it fires nothing.
        buttons.onPacket(telemetry(0x1000, 0));
        buttons.onPacket(telemetry(0x1000, 0));
        buttons.onPacket(telemetry(0, 0));
        // D-pad value 0x2 arrives as button 17, whose text has no name.
        buttons.onPacket(telemetry(0, 0x2));
        // Each text is the index, a dash and the button's name.
        assertEquals(List.of("12:7:12 - A(XBOX) X(PS)", "17:3:17 - Unnamed button"), events);
    }

    @Test
    public void unassignedButtonsAndBrokenPacketsAreHandled() {
        ButtonState buttons = ButtonState.getInstance();
        // Includes assignments for 30 and -1, which no packet below presses.
        buttons.updateValues(List.of(assign(4, 9), assign(30, 1), assign(-1, 1)));
        buttons.addListener(dashboard);
        buttons.onPacket(telemetry(0, 0));

        // Bit 5 (0x0020) has no assignment, yet it is reported as index 5 with action -1, so
        // unassigned presses still reach the listener.
        buttons.onPacket(telemetry(0x0020, 0));
        assertEquals(List.of("5:-1:5 - Back"), events);

        // A packet with no telemetry restarts the edge detection: the next packet only primes it.
        events.clear();
        buttons.onPacket(new Pc2Message());
        buttons.onPacket(telemetry(0x0010, 0));
        assertEquals(Collections.emptyList(), events);
        // A release, then the same press, forms a real edge, which fires button 4 with action 9.
        buttons.onPacket(telemetry(0, 0));
        buttons.onPacket(telemetry(0x0010, 0));
        assertEquals(List.of("4:9:4 - Start(XBOX) Option(PS)"), events);

        // A removed listener hears nothing.
        events.clear();
        buttons.removeListener(dashboard);
        buttons.onPacket(telemetry(0, 0));
        buttons.onPacket(telemetry(0x0010, 0));
        assertEquals(Collections.emptyList(), events);
    }
}
