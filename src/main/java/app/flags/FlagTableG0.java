/*
 * Builds and returns a new BitSet with 38 fixed indices set, the highest being 378.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagTableG0
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        // 481 bits round up to 8 longs, 512 bits, which covers every index set here.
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
        bits.set(60);
        bits.set(61);
        bits.set(62);
        // 64 is set while 59 and 63 are clear, so this table breaks from the 58 to 62 run seen in
        // several siblings.
        bits.set(64);
        bits.set(68);
        bits.set(136);
        bits.set(137);
        bits.set(145);
        bits.set(146);
        bits.set(147);
        bits.set(153);
        bits.set(165);
        bits.set(378);

        // A new BitSet on each call; length() is 379, one past index 378.
        return bits;
    }

    //------------------------------------------------------------
}
