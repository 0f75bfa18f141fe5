package de.brilevel.simdashboard.data;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

import telemetry2.BasicPacketParser;
import telemetry2.Forza7Message;

/**
 * Forza 7 dash datagrams through BasicPacketParser, whose WheelTracker rewrites the suspension
 * travel: normalised around the rest position, and in metres above the lowest point seen.
 */
public class WheelTrackerTest {

    private static Forza7Message parse(BasicPacketParser parser, int raceOn, float normalized, float meters) {
        ByteBuffer b = ByteBuffer.allocate(311).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0, raceOn);
        for (int wheel = 0; wheel < 4; wheel++) {
            b.putFloat(68 + 4 * wheel, normalized);
            b.putFloat(196 + 4 * wheel, meters);
        }
        return parser.parse(new DatagramPacket(b.array(), 311, InetAddress.getLoopbackAddress(), 4843), 0, 0);
    }

    @Test
    public void suspensionIsCalibratedFromTheTravelSeenAndResetWhenTheRaceStops() {
        BasicPacketParser parser = new BasicPacketParser();
        // One sample is no range yet, so nothing is reported.
        Forza7Message first = parse(parser, 1, 0.2f, -0.02f);
        assertEquals(0f, first.getData().getNormalizedSuspensionTravelFrontLeft(), 0f);
        assertEquals(0f, first.getData().getSuspensionTravelMetersRearRight(), 0f);

        // 0.2..0.6 with -0.02..0.02 m puts the rest position at 0.4 and the lowest point 0.04 m
        // below it: 0.6 is a third of the way up and 0.06 m high, both smoothed by 0.18.
        Forza7Message second = parse(parser, 1, 0.6f, 0.02f);
        assertEquals(0.06f, second.getData().getNormalizedSuspensionTravelFrontLeft(), 1e-4f);
        assertEquals(0.06f, second.getData().getNormalizedSuspensionTravelRearRight(), 1e-4f);
        assertEquals(0.0108f, second.getData().getSuspensionTravelMetersFrontRight(), 1e-4f);
        assertEquals(0.0108f, second.getData().getSuspensionTravelMetersRearLeft(), 1e-4f);

        // Race off: the calibration starts over.
        Forza7Message stopped = parse(parser, 0, 0.6f, 0.02f);
        assertEquals(0f, stopped.getData().getNormalizedSuspensionTravelFrontLeft(), 0f);
        assertEquals(0f, stopped.getData().getSuspensionTravelMetersFrontLeft(), 0f);
    }
}
