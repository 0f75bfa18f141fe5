/*
 * Runs UdpSendTask synchronously against a loopback socket and takes the datagram apart. A leading
 * zero byte is followed by UTF-8 JSON, then a 4-byte little-endian CRC32 of everything before it.
 * For a 30-byte datagram, the CRC covers bytes 0 to 25 and the JSON is bytes 1 to 25, that is 30 -
 * 5 bytes.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hello a dashboard sends reaches the companion in the CRC-framed JSON that DataServer reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UdpSendTaskTest {

    @Test
    public void helloArrivesFramedWithItsCrc() throws Exception {
        try (DatagramSocket companion = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            companion.setSoTimeout(5000);
            // run() is called on the test thread, so the datagram has been sent before receive is
            // reached.
            new UdpSendTask("127.0.0.1", companion.getLocalPort(), "hello?", "deviceid", "Tablet").run();

            DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
            companion.receive(packet);
            int length = packet.getLength();
            byte[] data = packet.getData();
            CRC32 crc = new CRC32();
            crc.update(data, 0, length - 4);
            // The CRC value is a long; casting it to int keeps its low 32 bits, which is what
            // getInt reads back.
            assertEquals((int) crc.getValue(), ByteBuffer.wrap(data, length - 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
            assertEquals(0, data[0]);
            JSONObject json = new JSONObject(new String(data, 1, length - 5, StandardCharsets.UTF_8));
            assertEquals("hello?", json.getString("type"));
            // The fifth constructor argument, not the fourth, is what appears as result.deviceid.
            assertEquals("Tablet", json.getJSONObject("result").getString("deviceid"));
        }
    }
}
