/*
 * Returns a new BitSet with 35 fixed indices between 0 and 289, built anew on each call.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetQ0 {
    
    public static BitSet buildFlags() {
        
        BitSet flags = new BitSet(481);
    
        flags.set( 0);
        flags.set( 1);
        flags.set( 2);
        flags.set( 3);
        flags.set( 4);
        flags.set( 5);
        flags.set( 6);
        // Indices 7 through 12 are all left clear here, although 9 and 10 are set in every other
        // set.
        flags.set(13);
        flags.set(14);
        flags.set(16);
        flags.set(18);
        flags.set(19);
        flags.set(20);
        flags.set(21);
        flags.set(22);
        flags.set(26);
        flags.set(27);
        flags.set(28);
        flags.set(30);
        flags.set(31);
        flags.set(32);
        flags.set(33);
        flags.set(34);
        flags.set(35);
        flags.set(46);
        flags.set(57);
        flags.set(58);
        flags.set(59);
        flags.set(60);
        flags.set(61);
        flags.set(62);
        flags.set(69);
        flags.set(70);
        flags.set(153);
        // 289 is the only index above 153, so length() is 290.
        flags.set(289);
        
        return flags;
    }
    
}
