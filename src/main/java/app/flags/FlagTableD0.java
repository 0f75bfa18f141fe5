/*
 * Builds and returns a new BitSet with 43 hard-coded indices set, from 0 up to 378.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagTableD0
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        // 481 bits round up to (480 >> 6) + 1 = 8 longs, 512 bits, which covers every index set
        // here.
        BitSet bits = new BitSet(481);

        // 0 through 11 run unbroken; unlike several sibling tables, 12 through 17 are left clear.
        bits.set(0);
        bits.set(1);
        bits.set(2);
        bits.set(3);
        bits.set(4);
        bits.set(5);
        bits.set(6);
        bits.set(7);
        bits.set(8);
        bits.set(9);
        bits.set(10);
        bits.set(11);
        bits.set(18);
        bits.set(19);
        bits.set(20);
        bits.set(21);
        bits.set(22);
        bits.set(31);
        bits.set(32);
        bits.set(33);
        bits.set(34);
        bits.set(35);
        bits.set(36);
        bits.set(37);
        bits.set(38);
        bits.set(39);
        bits.set(40);
        bits.set(46);
        bits.set(48);
        bits.set(51);
        bits.set(52);
        bits.set(53);
        bits.set(54);
        bits.set(57);
        bits.set(58);
        bits.set(59);
        bits.set(66);
        bits.set(67);
        bits.set(71);
        bits.set(109);
        bits.set(110);
        bits.set(153);
        bits.set(378);

        // Each call returns a separate BitSet, so changes by one caller are not seen by another;
        // length() is 379.
        return bits;
    }

    //------------------------------------------------------------
}
