package state;

/**
 * Shared scan states.
 */
public final class ScanStates {

   private static final ScanState DEAD = new ScanState() {
      @Override
      public void flush() {
      }

      @Override
      public String getText() {
         return null;
      }
   };

   private ScanStates() {
   }

   /**
    * The state of a column that is not selected: it keeps no text.
    */
   public static ScanState dead() {
      return DEAD;
   }

}
