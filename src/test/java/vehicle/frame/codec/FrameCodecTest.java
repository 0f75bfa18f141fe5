/*
 * Encodes an F12018Message with FrameCodec and parses the bytes back with CarTelemetryParser,
 * checking the unit and index conversions between the two layouts. race() builds 20 cars whose
 * position, lap, team and x coordinate follow their index, sets telemetry, lap time and status
 * only on car 2, and picks the player car by index. The first test reads the full 1289-byte frame
 * and the 280-byte compact frame, which is the full frame's first 280 bytes. The second shows that
 * a player index outside the 20 cars still encodes but carries no marker until writeMarker adds
 * one.
 */
package vehicle.frame.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import f1.telemetry.CarTelemetryParser;
import f1.telemetry.F12018Message;
import f1.telemetry.TelemetryMessage;
import java.net.DatagramPacket;
import java.net.InetAddress;
import org.junit.Test;

/** F1 2018 telemetry forwarded as a legacy Codemasters frame, read back by the app's own legacy parser. */
public class FrameCodecTest {

    /**
     * Every array has 20 entries, so the player index passed in (2 in the first test, 20 in the
     * second) either picks car 2 or lies one past the last car.
     */
    private static F12018Message race(int playerIndex) {
        F12018Message.CarTelemetryData[] telemetry = new F12018Message.CarTelemetryData[20];
        F12018Message.CarMotionData[] motion = new F12018Message.CarMotionData[20];
        F12018Message.LapData[] laps = new F12018Message.LapData[20];
        F12018Message.CarStatusData[] status = new F12018Message.CarStatusData[20];
        F12018Message.CarSetupData[] setups = new F12018Message.CarSetupData[20];
        F12018Message.ParticipantData[] drivers = new F12018Message.ParticipantData[20];
        for (int i = 0; i < 20; i++) {
            telemetry[i] = new F12018Message.CarTelemetryData();
            // World x is i*10, so car 19 sits at 190. Car position is i+1, and every car is on lap
            // 3.
            motion[i] = new F12018Message.CarMotionData().setWorldPositionX(i * 10f);
            laps[i] = new F12018Message.LapData().setCarPosition(i + 1).setCurrentLapNum(3);
            status[i] = new F12018Message.CarStatusData();
            setups[i] = new F12018Message.CarSetupData();
            drivers[i] = new F12018Message.ParticipantData().setTeamId(i % 10);
        }
        // Only car 2 carries telemetry: speed 288, throttle 75, steer 40, gear 3 and 11000 rpm.
        telemetry[2].setSpeed(288).setThrottle(75).setSteer(40).setGear(3).setEngineRPM(11000);
        laps[2].setCurrentLapTime(61.25f);
        status[2].setMaxRPM(12000).setIdleRPM(4000).setMaxGears(8);
        return new F12018Message()
                .setPacketHeader(new F12018Message.PacketHeader().setSessionTime(512.5f).setPlayerCarIndex(playerIndex))
                .setCarTelemetryData(new F12018Message.PacketCarTelemetryData().setCarTelemetryData(telemetry))
                .setMotionData(new F12018Message.PacketMotionData().setCarMotionData(motion)
                        .setWheelSpeed(new float[]{1, 2, 3, 4}))
                .setLapData(new F12018Message.PacketLapData().setLapData(laps))
                .setCarStatusData(new F12018Message.PacketCarStatusData().setCarStatusData(status))
                .setCarSetupData(new F12018Message.PacketCarSetupData().setCarSetups(setups))
                .setParticipantsData(new F12018Message.PacketParticipantsData().setParticipants(drivers).setNumCars(20))
                .setSessionData(new F12018Message.PacketSessionData().setTotalLaps(50).setTrackLength(5793));
    }

    /**
     * Wraps the bytes as a loopback datagram on port 20777 for the legacy parser.
     */
    private static TelemetryMessage receive(byte[] frame) {
        return new CarTelemetryParser().parse(
                new DatagramPacket(frame, frame.length, InetAddress.getLoopbackAddress(), 20777));
    }

    @Test
    public void forwardedFrameIsReadByTheLegacyReceiver() {
        byte[] frame = FrameCodec.encodeF12018Frame(race(2), false);
        // 1289 bytes is the full frame's length. The compact flag below cuts it to 280.
        assertEquals(1289, frame.length);
        assertTrue(FrameCodec.hasValidMarker(frame));

        TelemetryMessage received = receive(frame);
        // The parser reports version 18 for the full frame, and 10 for the compact one further
        // down.
        assertEquals(18, received.getVersion());
        TelemetryMessage.TelemetryData data = received.getTelemetryData();
        assertEquals(512.5f, data.getTime(), 0f);
        assertEquals(61.25f, data.getLapTime(), 0f);
        // 288 divided by 3.6 gives 80.
        assertEquals(80f, data.getSpeed(), 0.001f);
        // Throttle 75 is divided by 100. Steer 40 is divided by 100 as well, and its sign flips to
        // give -0.4.
        assertEquals(0.75f, data.getThrottle(), 0f);
        assertEquals(-0.4f, data.getSteer(), 0f);
        // Gear 3 comes out as 4 and lap 3 as 2: one is added to the gear and taken from the lap.
        assertEquals(4f, data.getGear(), 0f);
        assertEquals(2f, data.getLap(), 0f);
        assertEquals(11000f, data.getEngineRate(), 0f);
        // Car 2's position from race() is 2+1 = 3.
        assertEquals(3f, data.getCarPosition(), 0f);
        // The front-right wheel speed is the last of the four wheel speeds {1, 2, 3, 4}.
        assertEquals(4f, data.getWheelSpeedFr(), 0f);
        assertEquals(50f, data.getTotalLaps(), 0f);
        assertEquals(12000f, data.getMaxRpm(), 0f);
        // The idle rpm is cast to int before the comparison, so only its whole part has to be
        // 4000.
        assertEquals(4000f, (int) data.getIdleRpm(), 0f);
        assertEquals(8f, data.getMaxGears(), 0f);
        assertEquals(20, data.getNumCars());
        assertEquals(2, data.getPlayerCarIndex());
        // Car 19, the last of the 20, keeps its own x (19*10) and position (19+1).
        assertEquals(190f, data.getCarData()[19].getWorldPositionX(), 0f);
        assertEquals(20, data.getCarData()[19].getCarPosition());

        byte[] compact = FrameCodec.encodeF12018Frame(race(2), true);
        assertEquals(280, compact.length);
        assertTrue(FrameCodec.hasValidMarker(compact));
        // The compact frame matches the start of the full frame byte for byte.
        assertArrayEquals(java.util.Arrays.copyOf(frame, 280), compact);
        assertEquals(10, receive(compact).getVersion());
    }

    @Test
    public void framesWithoutThePlayerCarCarryNoMarkerUntilOneIsWritten() {
        // Player index 20 is one past the last car, yet the frame still encodes and its session
        // time can be read.
        byte[] frame = FrameCodec.encodeF12018Frame(race(20), false);
        assertEquals(512.5f, receive(frame).getTelemetryData().getTime(), 0f);
        assertFalse(FrameCodec.hasValidMarker(frame));
        // writeMarker writes into the array it is given, after which the check passes.
        FrameCodec.writeMarker(frame);
        assertTrue(FrameCodec.hasValidMarker(frame));

        // A zeroed array one byte shorter than the compact frame has no marker, and neither does a
        // compact frame encoded from a null message.
        assertFalse(FrameCodec.hasValidMarker(new byte[279]));
        assertFalse(FrameCodec.hasValidMarker(FrameCodec.encodeF12018Frame(null, true)));
    }
}
