package telemetry;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.function.Predicate;

/** Sends datagrams to the app's receivers on 127.0.0.1 and waits for the DataStore that reaches TelemetryHub. */
public final class HubProbe {

    /** The hub outlives tests and keeps a game for 5 s after its last packet: let the next test's game in at once. */
    public static void reset() throws Exception {
        for (String name : new String[]{"expiryTime", "lastRequestTwo", "lastRequestThree"}) {
            Field field = TelemetryHub.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setLong(TelemetryHub.getInstance(), 0L);
        }
        // and the last accepted packet, whose message id would make the next game's first packets look older
        Field previous = TelemetryHub.class.getDeclaredField("previousData");
        previous.setAccessible(true);
        previous.set(TelemetryHub.getInstance(), DataStore.createHighestLevelDataStore(-1));
    }

    public static void send(int port, byte[] data) throws Exception {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
        }
        Thread.sleep(5); // keeps the order the game sends in
    }

    /** The hub's current DataStore once it matches, or the last one seen after 5 s. */
    public static DataStore await(Predicate<DataStore> match) throws InterruptedException {
        DataStore data = TelemetryHub.getInstance().getPreviousData();
        for (int i = 0; i < 250 && !match.test(data); i++) {
            Thread.sleep(20);
            data = TelemetryHub.getInstance().getPreviousData();
        }
        return data;
    }
}
