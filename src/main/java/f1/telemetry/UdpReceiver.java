/*
 * Listens for telemetry datagrams on UDP port 20777 and turns each one into a parsed message,
 * sending the four single-structure lengths to CarTelemetryParser and everything else through
 * PacketDispatcher.
 */
package f1.telemetry;

import app.bytes.TelemetryBroadcaster;
import de.brilevel.simdashboard.App;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

public class UdpReceiver {

   private DatagramSocket socket;
   private CarTelemetryParser parser;
   private PacketDispatcher dispatcher;

   public UdpReceiver() throws SocketException {
      // The socket is created unbound so that the reuse-address option, enabled on debug builds,
      // is set before bind.
      socket = new DatagramSocket(null);
      if (App.isDebugBuild())
         socket.setReuseAddress(true);
      socket.bind(new InetSocketAddress(20777));
      this.parser = new CarTelemetryParser();
      this.dispatcher = new PacketDispatcher();
   }

   public void close() {
      if (socket != null) {
         socket.close();
      }
   }

   public Object receive(long timeout, TimeUnit unit) throws IOException {
      // A fresh 1500-byte buffer is used for each call; the socket truncates longer datagrams to
      // fit it.
      byte[] buff = new byte[1500]; //server buffer to hold a packet
      DatagramPacket  recv_datagram = new DatagramPacket(buff, buff.length); // DataGram packet.
      // A timeout of 0 waits forever; otherwise receive throws SocketTimeoutException when the
      // time runs out.
      socket.setSoTimeout((int)unit.toMillis(timeout));
      socket.receive(recv_datagram);
      if (recv_datagram.getLength() == 1289 || recv_datagram.getLength() == 280 || recv_datagram.getLength() == 1237 || recv_datagram.getLength() == 1210) {
         TelemetryMessage message = parser.parse(recv_datagram);
         // After parsing, 280-byte packets are relayed with group 8 and the extended lengths with
         // group 33.
         if (recv_datagram.getLength() == 280) {
            TelemetryBroadcaster.getInstance().relayPacket(8, socket, recv_datagram);
         }
         else {
            TelemetryBroadcaster.getInstance().relayPacket(33, socket, recv_datagram);
         }
         return message;
      }
      // Padding 0 and source format 3, so the dispatcher relays and broadcasts what it decodes.
      return dispatcher.dispatch(socket, recv_datagram, recv_datagram.getOffset(), 0, 3);
   }
}
