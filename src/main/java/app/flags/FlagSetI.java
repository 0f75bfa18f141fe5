/*
 * Returns a new BitSet with 20 fixed indices set, the fewest of these sets, mostly low indices
 * plus 109, 110 and 153.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetI {
    
    public static BitSet buildFlags() {
        
        BitSet flags = new BitSet(481);
        
        flags.set( 0);
        flags.set( 1);
        flags.set( 2);
        flags.set( 3);
        flags.set( 4);
        flags.set( 5);
        flags.set( 6);
        flags.set( 9);
        flags.set(10);
        flags.set(11);
        flags.set(26);
        flags.set(28);
        flags.set(31);
        flags.set(32);
        flags.set(46);
        flags.set(52);
        flags.set(54);
        flags.set(109);
        flags.set(110);
        flags.set(153);
    
        // length() of the result is 154, one past index 153.
        return flags;
    }
    
}
