/*
 * Builds and returns a new BitSet with 34 fixed indices set, the highest being 378.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagTableA0
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        // The 481-bit request is rounded up to 8 longs, 512 bits, so every index below fits
        // without the set growing.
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
        bits.set(11);
        bits.set(12);
        bits.set(13);
        bits.set(14);
        bits.set(15);
        bits.set(18);
        bits.set(20);
        bits.set(21);
        bits.set(22);
        bits.set(36);
        bits.set(37);
        bits.set(38);
        bits.set(39);
        bits.set(40);
        bits.set(46);
        bits.set(58);
        bits.set(59);
        bits.set(60);
        bits.set(61);
        bits.set(62);
        bits.set(68);
        bits.set(136);
        bits.set(153);
        bits.set(284);
        bits.set(378);

        // A new BitSet on each call, with length() 379; FlagTableX, FlagTableY and FlagTableZ set
        // exactly the same indices, so their results compare equal with equals().
        return bits;
    }

    //------------------------------------------------------------
}
