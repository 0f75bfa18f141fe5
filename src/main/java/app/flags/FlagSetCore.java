/*
 * Returns a fresh BitSet holding 35 fixed indices from 0 to 374. FlagSetMinimalAlt sets these same
 * indices plus 60, 61, 62 and 68.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetCore
{
    public static BitSet create()
    {
        // Sized for indices up to 480; 374 is the highest index used.
        final BitSet bitSet = new BitSet(481);
        bitSet.set(0);
        bitSet.set(1);
        bitSet.set(2);
        bitSet.set(3);
        bitSet.set(4);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(7);
        bitSet.set(8);
        bitSet.set(9);
        bitSet.set(10);
        bitSet.set(11);
        bitSet.set(12);
        bitSet.set(13);
        bitSet.set(14);
        bitSet.set(16);
        bitSet.set(18);
        bitSet.set(20);
        bitSet.set(21);
        bitSet.set(22);
        bitSet.set(31);
        bitSet.set(40);
        bitSet.set(46);
        bitSet.set(54);
        bitSet.set(58);
        bitSet.set(136);
        bitSet.set(153);
        // 167 through 170 form a run of four consecutive indices.
        bitSet.set(167);
        bitSet.set(168);
        bitSet.set(169);
        bitSet.set(170);
        bitSet.set(194);
        bitSet.set(289);
        bitSet.set(373);
        bitSet.set(374);
        return bitSet;
    }
}
