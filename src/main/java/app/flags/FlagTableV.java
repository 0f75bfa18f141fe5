/*
 * Builds and returns a new BitSet with 26 fixed indices set, the highest being 378.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagTableV
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        // 481 bits round up to 8 longs, 512 bits, so every index below fits without growth.
        BitSet bits = new BitSet(481);

        bits.set(0);
        bits.set(1);
        bits.set(2);
        bits.set(3);
        bits.set(4);
        bits.set(5);
        bits.set(6);
        bits.set(18);
        bits.set(20);
        bits.set(21);
        bits.set(22);
        bits.set(23);
        bits.set(24);
        bits.set(28);
        bits.set(38);
        bits.set(39);
        bits.set(40);
        bits.set(46);
        bits.set(53);
        bits.set(58);
        bits.set(67);
        bits.set(153);
        bits.set(163);
        bits.set(164);
        bits.set(197);
        bits.set(378);

        // A fresh BitSet per call, so callers may change it freely; length() is 379.
        return bits;
    }

    //------------------------------------------------------------
}
