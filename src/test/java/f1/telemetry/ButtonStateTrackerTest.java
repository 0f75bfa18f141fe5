/*
 * Checks that ButtonStateTracker turns F1 23 button packets into one assignment event for each
 * newly pressed button. buttons builds a raw packet, parses it with F123PacketParser and hands the
 * result to the tracker singleton. The listener records each event as one string, and detach
 * removes it after each test because the singleton outlives the test.
 */
package f1.telemetry;

import static org.junit.Assert.assertEquals;

import app.bytes.BufferReader;
import app.input.AssignmentListener;
import de.brilevel.simdashboard.data.ButtonAssignment;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/** F1 23 wheel buttons: a BUTN event read by F123PacketParser goes to ButtonStateTracker as PacketDispatcher passes it. */
public class ButtonStateTrackerTest {

    private final List<String> events = new ArrayList<>();
    private final AssignmentListener dashboard =
            (game, marker, index, action, name) -> events.add(game + "/" + marker + ":" + index + ":" + action + ":" + name);
    private final F123PacketParser parser = new F123PacketParser();

    @After
    public void detach() {
        ButtonStateTracker.getInstance().removeListener(dashboard);
    }

    private void buttons(int status) {
        // The 40 bytes hold a little-endian header, then the four ASCII bytes BUTN and a 32-bit
        // status mask; the events below show that bit 2 maps to index 2 and bit 0 to index 0.
        ByteBuffer b = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 2023).put((byte) 23).put((byte) 1).put((byte) 5).put((byte) 1).put((byte) 3);
        b.putLong(77L).putFloat(1f).putInt(1).putInt(1).put((byte) 0).put((byte) 255);
        b.put("BUTN".getBytes()).putInt(status);
        BufferReader reader = new BufferReader(b.array(), 0, b.capacity());
        // The first unsigned short is read off before readHeader, which then starts after it;
        // relative mode is set before parsePacket reads the event.
        reader.readUnsignedShort();
        F12020Message.PacketHeader header = new F12020Message.PacketHeader();
        parser.readHeader(reader, header);
        reader.setRelativeMode(true);
        ButtonStateTracker.getInstance().applyPadReport(parser.parsePacket(reader, "127.0.0.1", header));
    }

    @Test
    public void pressedWheelButtonFiresItsAssignedActionOnce() {
        ButtonStateTracker tracker = ButtonStateTracker.getInstance();
        tracker.updateAxes(List.of(new ButtonAssignment().setButtonIndex(2).setAction(11)));
        tracker.addListener(dashboard);
        // An all-zero report sets the baseline before any press.
        buttons(0);

        buttons(0x0004);
        buttons(0x0004);
        buttons(0x0005);
        buttons(0);
        // Tracing the reports: 0x0004 newly sets bit 2 and fires action 11; repeating it fires
        // nothing; 0x0005 newly sets bit 0, which has no assignment and so carries -1; going back
        // to 0 fires nothing.
        assertEquals(List.of("39/75:2:11:B(XBOX) O(PS)", "39/75:0:-1:A(XBOX) X(PS)"), events);

        // A missing report resets the baseline: the next report fires nothing.
        events.clear();
        tracker.applyPadReport(null);
        buttons(0x0004);
        assertEquals(List.of(), events);
    }
}
