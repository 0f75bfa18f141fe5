/*
 * Callback that receives a scan context, an address array and a node.
 */
package app.scan;

public interface TokenHandler {

   public void handle(final ScanContext ctx, final Object[] addr, final Node node);

}
