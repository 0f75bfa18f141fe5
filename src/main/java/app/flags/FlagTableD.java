/*
 * Builds and returns a new BitSet with 32 fixed indices set, from 0 up to 297.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagTableD
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        // 481 bits round up to 8 longs, 512 bits, so index 297 fits without growth.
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
        bits.set(16);
        bits.set(17);
        bits.set(28);
        bits.set(31);
        bits.set(32);
        bits.set(46);
        bits.set(51);
        bits.set(55);
        bits.set(56);
        bits.set(71);
        bits.set(97);
        bits.set(136);
        bits.set(138);
        bits.set(153);
        bits.set(157);
        bits.set(162);
        bits.set(296);
        bits.set(297);

        // A fresh BitSet per call, length() 298; FlagTableE differs from it by adding 36 and 147
        // and leaving out 17.
        return bits;
    }

    //------------------------------------------------------------
}
