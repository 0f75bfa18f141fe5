package mapping;

/**
 * Maps a header row to the buffered column of each output position (-1 for none).
 */
public interface IndexMap {

   public int[] map(String[] header);

}
