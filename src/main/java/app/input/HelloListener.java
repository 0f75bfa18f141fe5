/*
 * Reports a hello outcome: whether it succeeded, whether UDP is ready, and a message.
 */
package app.input;

public interface HelloListener {
  void onHello(boolean success, boolean isUdpReady, String message);
}
