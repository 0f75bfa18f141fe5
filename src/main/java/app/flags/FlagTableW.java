/*
 * Builds and returns a new BitSet with 26 fixed indices set, the highest being 153.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagTableW
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        // 481 bits round up to 8 longs, 512 bits, well above the highest index 153.
        BitSet bits = new BitSet(481);

        bits.set(0);
        bits.set(1);
        bits.set(4);
        bits.set(5);
        bits.set(6);
        bits.set(9);
        bits.set(10);
        bits.set(12);
        bits.set(13);
        bits.set(14);
        bits.set(20);
        bits.set(21);
        bits.set(22);
        bits.set(36);
        bits.set(37);
        bits.set(40);
        bits.set(46);
        bits.set(54);
        bits.set(58);
        bits.set(59);
        bits.set(60);
        bits.set(61);
        bits.set(62);
        bits.set(68);
        bits.set(136);
        bits.set(153);

        // A new BitSet on each call; length() is 154, one past index 153.
        return bits;
    }

    //------------------------------------------------------------
}
