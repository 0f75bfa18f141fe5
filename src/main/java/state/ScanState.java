package state;

/**
 * Collects the text of one column; getText() returns what was collected.
 */
public interface ScanState {

   public void flush();

   public String getText();

}
