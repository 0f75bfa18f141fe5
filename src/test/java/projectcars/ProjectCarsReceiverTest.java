/*
 * Sends Project CARS 2 timings and telemetry packets, then a Project CARS 1 packet, to UDP 5606,
 * and checks what the receiver puts into the hub's data store: game id, km/h, rpm, gear, lap and
 * wheel rotation. pc2 writes the 12-byte header with the packet type. assertStore waits for a
 * store that matches game, rpm and lap, so it sees the timings and telemetry merged.
 */
package projectcars;

import static org.junit.Assert.assertEquals;

import de.brilevel.simdashboard.data.DataStore;
import telemetry.HubProbe;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Project CARS 2 (typed datagrams) and Project CARS 1 (1367 bytes) on UDP 5606, the receiver MainActivity starts. */
@RunWith(RobolectricTestRunner.class)
public class ProjectCarsReceiverTest {

    private static ByteBuffer pc2(int type, int size) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(1).putInt(1).put((byte) 1).put((byte) 1).put((byte) type).put((byte) 1);
        return b;
    }

    private static void assertStore(int game, float kmh, int rpm, int gear, int lap) throws Exception {
        DataStore data = HubProbe.await(d -> d.mGameId() == game && d.mRpm() == rpm && d.mCurrentLap() == lap);
        assertEquals(game, data.mGameId());
        assertEquals(kmh, data.mSpeed(), 0.01f);
        assertEquals(rpm, data.mRpm(), 0f);
        assertEquals(gear, data.mGear());
        assertEquals(lap, data.mCurrentLap());
    }

    @Test
    public void bothGamesReachTheHub() throws Exception {
        ProjectCarsReceiver receiver = new ProjectCarsReceiver();
        receiver.start();
        try {
            HubProbe.reset();
            ByteBuffer timings = pc2(3, 1063); // car 0 (the viewed one) active in P1 on lap 6
            // Car 0's position byte and its lap 6, at offsets 14 and 21 past byte 33.
            timings.put(33 + 14, (byte) 0x81).put(33 + 21, (byte) 6);
            HubProbe.send(5606, timings.array());
            ByteBuffer telemetry = pc2(0, 559); // 50 m/s, 7300 of 8500 rpm, gear 4 of 6
            telemetry.putFloat(36, 50f).putShort(40, (short) 7300).putShort(42, (short) 8500).put(45, (byte) 0x64);
            telemetry.putFloat(160, 80f).putFloat(164, 81f).putFloat(168, 82f).putFloat(172, 83f); // tyre rps
            HubProbe.send(5606, telemetry.array());
            // 50 m/s × 3.6 = 180 km/h.
            assertStore(35, 180f, 7300, 4, 6);
            DataStore wheels = HubProbe.await(d -> d.mGameId() == 35);
            assertEquals(-80f, wheels.mWheelRotFrontLeft(), 0.01f); // the mapper inverts the sign
            assertEquals(-83f, wheels.mWheelRotRearRight(), 0.01f);

            HubProbe.reset();
            ByteBuffer pc1 = ByteBuffer.allocate(1367).order(ByteOrder.LITTLE_ENDIAN);
            pc1.putShort((short) 1122).put((byte) 0).put((byte) 0x12).put((byte) 0).put((byte) 1);
            // Speed 40 m/s, rpm 6900 of 8000, and a gear byte expected to yield gear 3.
            pc1.position(120).putFloat(40f).putShort((short) 6900).putShort((short) 8000).put((byte) 0x53);
            // 1360 − 56 × 16 + 8 = 472.
            pc1.position(1360 - 56 * 16 + 8).put((byte) 0x82).put((byte) 2).put((byte) 3); // car 0: P2, lap 3
            HubProbe.send(5606, pc1.array());
            // 40 m/s × 3.6 = 144 km/h.
            assertStore(4, 144f, 6900, 3, 3);
        } finally {
            receiver.shutdown();
        }
    }
}
