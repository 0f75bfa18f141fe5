package app.bytes;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one command to the PC companion in the frame DataServer reads: a type byte 0, the JSON
 * text {"type": command, "result": payload}, then a little-endian CRC32 of everything before it.
 * Run on its own thread; a failed send is dropped.
 */
public class UdpSendTask implements Runnable {
    private final String host;
    private final int port;
    private final String command;
    private final JSONObject payload;

    public UdpSendTask(String host, int port, String command) {
        this(host, port, command, new JSONObject());
    }

    public UdpSendTask(String host, int port, String command, JSONObject payload) {
        this.host = host;
        this.port = port;
        this.command = command;
        this.payload = payload;
    }

    /**
     * A payload of string entries given as key, value pairs, e.g. the device id sent with "hello?"
     * or the device id and name sent with "register".
     */
    public UdpSendTask(String host, int port, String command, String... keysAndValues) {
        this(host, port, command, new JSONObject());
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                payload.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException ignored) {
        }
    }

    static byte[] frame(String command, JSONObject payload) throws JSONException {
        JSONObject root = new JSONObject();
        root.put("type", command);
        root.put("result", payload);
        byte[] json = root.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer out = ByteBuffer.allocate(json.length + 5).order(ByteOrder.LITTLE_ENDIAN);
        out.put((byte) 0).put(json);
        CRC32 crc = new CRC32();
        crc.update(out.array(), 0, json.length + 1);
        out.putInt((int) crc.getValue());
        return out.array();
    }

    @Override
    public void run() {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            byte[] data = frame(command, payload);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
        } catch (Exception ignored) {
        }
    }
}
