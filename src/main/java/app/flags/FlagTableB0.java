/*
 * Builds and returns a new BitSet with 26 fixed indices set, the highest being 289.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagTableB0
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        // 481 bits round up to 8 longs, 512 bits, so index 289 fits without the set growing.
        BitSet bits = new BitSet(481);

        bits.set(0);
        bits.set(1);
        bits.set(2);
        bits.set(3);
        bits.set(4);
        bits.set(5);
        bits.set(6);
        bits.set(9);
        bits.set(10);
        bits.set(12);
        bits.set(13);
        bits.set(14);
        bits.set(18);
        bits.set(19);
        bits.set(20);
        bits.set(21);
        bits.set(22);
        bits.set(36);
        bits.set(40);
        bits.set(46);
        bits.set(58);
        bits.set(59);
        bits.set(145);
        bits.set(146);
        bits.set(153);
        bits.set(289);

        // A new BitSet on each call; length() is 290, one past the highest set index.
        return bits;
    }

    //------------------------------------------------------------
}
