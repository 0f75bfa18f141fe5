package app.scan;

import mapping.IndexMap;
import state.ScanState;

/**
 * The settings a TokenScanner reads: row width, header handling and column selection.
 */
public interface ScanOptions {

   public ScanState createInitialState();

   public int getColumnCount();

   public boolean isSkipEmpty();

   public String getEmptyToken();

   public String[] getFixedNames();

   public IndexMap getIndexMapper();

   public boolean isSparse();

   public boolean isSaveNames();

}
