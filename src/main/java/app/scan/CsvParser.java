package app.scan;

/**
 * The source that feeds a TokenScanner; finish() ends its input so the header row is consumed.
 */
public interface CsvParser {

   public void finish();

}
