package udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Stand-in receiver for game 41: no file gives this game's port or packet layout, so this thread
 * binds a UDP port and receives the datagrams, but does not decode them (the layout is unknown).
 */
public class UdpReceiver extends Thread {
    /** Assumed port: the game's real port is not known from the sources. */
    public static final int PORT = 20790;
    private final DatagramSocket socket;
    private volatile boolean running = true;

    public UdpReceiver() throws SocketException {
        super("UdpReceiver");
        socket = new DatagramSocket(PORT);
    }

    @Override
    public void run() {
        DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
        while (running) {
            try {
                socket.receive(packet);
            } catch (IOException e) {
                running = false;
            }
        }
        socket.close();
    }

    public void shutdown() {
        running = false;
        socket.close();
    }
}
