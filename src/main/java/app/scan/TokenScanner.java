/*
 * Builds one row of string tokens at a time in a fixed-size buffer and hands it out through drain.
 * Each push, pushCurrent or appendToken writes at slot count, increments count and switches state
 * to states[count], the scan state for the next column. reset runs at construction when fixed
 * names exist, or otherwise on the first drain, and applies the index mapper. When save-names is
 * set, the row that triggers that first reset is swallowed and drain returns null for it.
 */
package app.scan;

import mapping.IndexMap;
import state.ScanState;
import state.ScanStates;

import java.util.Arrays;

public class TokenScanner {

   private boolean sparse;

   private String[] names;

   /**
    * Output position i takes buffer column indexMap[i]; -1 means no source column.
    */
   private int[] indexMap;

   /**
    * First row kept as the header, even when save-names is off.
    */
   String[] savedNames;

   /**
    * Number of tokens stored in the current row, which is also the next free slot.
    */
   protected int count = 0;

   public boolean verbose = false;

   private final CsvParser source;
   private final ScanState initialState;
   public ScanState state;
   protected final String[] buffer;
   /**
    * Holds one state per column plus a trailing slot, so states[count] stays in range after the
    * last column is written.
    */
   private final ScanState[] states;
   protected final ScanOptions options;
   private final boolean skipEmpty;
   private final String current;

   /**
    * Set by reset and cleared by clear; drain runs reset while it is false.
    */
   private boolean started;
   private long calls;

   public TokenScanner(final CsvParser source, final ScanOptions options) {
      super();
      this.source = source;
      this.initialState = options.createInitialState();
      this.state = this.initialState;
      this.buffer = new String[options.getColumnCount()];
      this.states = new ScanState[options.getColumnCount() + 1];
      Arrays.fill(states, state);
      this.options = options;
      this.skipEmpty = options.isSkipEmpty();
      this.current = options.getEmptyToken();
      this.started = false;
      this.calls = 0;

      final String[] f = options.getFixedNames();
      if (f != null) {
         this.reset();
      }
   }

   // Only columns selected by the index mapper keep a live state; all others are dead.
   private void applyMapping(final String[] header) {
      final IndexMap m = options.getIndexMapper();
      if (m != null) {
         final int[] map = this.indexMap = m.map(header);
         // A null map keeps every column live and leaves indexMap null.
         if (map == null) {
            return;
         }
         Arrays.fill(states, ScanStates.dead());

         for (int i = 0; i < this.indexMap.length; i++) {
            final int target = this.indexMap[i];
            if (target != -1) {
               this.states[target] = state;
            }
         }
         this.sparse = options.isSparse();
         // When not sparse, columns past the header stay live; for example, 3 names and 5 columns
         // revive states[3] through states[5].
         if (!sparse && header.length < states.length) {
            Arrays.fill(states, header.length, states.length, state);
         }
         this.state = states[0];
      }
   }

   public void pushCurrent() {
      // Writing beyond the column count throws ArrayIndexOutOfBoundsException.
      buffer[count++] = current;
      this.state = states[count];
   }

   public int size() {
      return this.count;
   }

   public long getCalls() {
      return this.calls;
   }

   public String[] getNames() {
      if (this.source != null) {
         this.source.finish();
      }
      return this.names;
   }

   public int[] getIndexMap() {
      return this.indexMap;
   }

   protected void reset() {
      this.started = true;
      this.sparse = false;
      this.indexMap = null;
      state = this.initialState;
      Arrays.fill(states, state);

      this.names = options.getFixedNames();
      if (this.names != null) {
         this.names = this.names.clone();
         applyMapping(names);
      } else if (this.count > 0) {
         // the first buffered row serves as the header
         this.applyMapping(Arrays.copyOf(this.buffer, this.count));
         this.savedNames = new String[this.count];
         System.arraycopy(this.buffer, 0, this.savedNames, 0, this.count);
         if (options.isSaveNames()) {
            this.names = this.savedNames.clone();
         }

      }
   }

   public boolean isSparse() {
      return this.sparse;
   }

   final void clear() {
      this.started = false;
      this.calls = 0;
      this.count = 0;
      this.names = null;
   }

   public String[] drain() {
      if (count > 0) {
         if (!started) {
            this.reset();
            if (options.isSaveNames()) {
               // The header row is cleared out of the buffer rather than returned.
               Arrays.fill(buffer, null);
               count = 0;
               state = this.states[0];
               return null;
            }
         }
         this.calls++;

         String[] res;
         if (!sparse) {
            res = new String[count];
            System.arraycopy(buffer, 0, res, 0, count);
         } else {
            // Example: indexMap {2,-1,0}, count 2 and buffer {"a","b"} give {empty, empty, "a"},
            // because 2 is not below count.
            res = new String[indexMap.length];
            for (int i = 0; i < indexMap.length; i++) {
               final int target = this.indexMap[i];
               if (target >= count || target == -1) {
                  res[i] = current;
               } else {
                  res[i] = buffer[target];
               }
            }
         }

         count = 0;
         state = this.states[0];
         return res;
      } else if (!this.skipEmpty) {
         if (!started) {
            this.reset();
         }
         this.calls++;
         // An empty row still counts as a call; sparse mode returns indexMap.length empty tokens,
         // and otherwise a zero-length array is returned.
         if (this.sparse) {
            final String[] res = new String[indexMap.length];
            Arrays.fill(res, this.current);
            return res;
         }
         return new String[0];
      } else {
         return null;
      }
   }

   public void appendToken() {
      if (verbose) {
         // In verbose mode the state is flushed before its text is read.
         state.flush();
      }
      buffer[count++] = state.getText();
      state = this.states[count];
   }

   public void push(final String token) {
      buffer[count++] = token;
      state = this.states[count];
   }

}
