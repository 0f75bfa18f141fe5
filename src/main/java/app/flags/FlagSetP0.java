/*
 * Returns a new BitSet with 24 fixed indices between 0 and 153 on each call.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetP0 {
    
    public static BitSet buildFlags() {
        
        BitSet flags = new BitSet(481);
    
        flags.set( 0);
        flags.set( 1);
        flags.set( 2);
        flags.set( 3);
        flags.set( 4);
        flags.set( 5);
        flags.set( 6);
        // 7 is set here, as in FlagSetO0 and no other set; 8 stays clear.
        flags.set( 7);
        flags.set( 9);
        flags.set(10);
        flags.set(11);
        flags.set(12);
        flags.set(20);
        flags.set(28);
        flags.set(36);
        flags.set(37);
        flags.set(46);
        flags.set(54);
        flags.set(58);
        flags.set(59);
        flags.set(60);
        flags.set(61);
        flags.set(62);
        flags.set(153);
        
        // length() is 154 and cardinality() is 24.
        return flags;
    }
    
}
