/*
 * Socket factory that gives every socket the SO_SNDBUF size passed at construction. Each
 * createSocket overload builds a plain java.net.Socket with the same arguments and passes it
 * through applySendBufferSize.
 */
package app.net2;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.SocketFactory;

public class SendBufferSocketFactory extends SocketFactory {

    private static final String TAG = "";
    private int sendBufferSize;

    public SendBufferSocketFactory(int sendBufferSize) {
        this.sendBufferSize = sendBufferSize;
        // A spare unconnected socket is created only to log the platform's default send buffer
        // next to the requested size. If that lookup fails, the log line is skipped.
        try {
            Socket socket = new Socket();
            Log.w(TAG, String.format("Changing SO_SNDBUF on new sockets from %d to %d.",
                    socket.getSendBufferSize(), sendBufferSize));
        } catch (SocketException e) {
            // Ignore.
        }
    }

    /**
     * Applies the size to a socket that already exists. For the overloads whose Socket constructor
     * connects, the size is therefore set after the connection is made, and a SocketException from
     * the setter propagates to the caller.
     */
    private Socket applySendBufferSize(Socket socket) throws SocketException {
        socket.setSendBufferSize(sendBufferSize);
        return socket;
    }

    @Override
    public Socket createSocket() throws SocketException {
        return applySendBufferSize(new Socket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return applySendBufferSize(new Socket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return applySendBufferSize(new Socket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return applySendBufferSize(new Socket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return applySendBufferSize(new Socket(address, port, localAddress, localPort));
    }
}
