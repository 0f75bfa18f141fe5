/*
 * Returns a new BitSet with 26 fixed indices set between 0 and 153.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetJ {
    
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
        flags.set(12);
        flags.set(13);
        flags.set(14);
        flags.set(20);
        flags.set(36);
        flags.set(37);
        flags.set(40);
        flags.set(46);
        // Index 54 is the only difference from FlagSetK, which sets 11 instead; both sets have 26
        // bits.
        flags.set(54);
        flags.set(58);
        flags.set(59);
        flags.set(60);
        flags.set(61);
        flags.set(62);
        flags.set(68);
        flags.set(136);
        flags.set(153);
    
        // length() is 154, since 153 is the highest bit set.
        return flags;
    }
    
}
