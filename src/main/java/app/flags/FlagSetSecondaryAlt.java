/*
 * Returns a new BitSet of 41 fixed indices from 0 to 378: the indices of FlagSetSecondary plus 18,
 * 19 and 20.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetSecondaryAlt
{
    public static BitSet create()
    {
        // Sized for indices up to 480; 378 is the highest index set.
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
        bitSet.set(16);
        // 18 through 22 run without a gap here, five indices.
        bitSet.set(18);
        bitSet.set(19);
        bitSet.set(20);
        bitSet.set(21);
        bitSet.set(22);
        bitSet.set(27);
        bitSet.set(31);
        bitSet.set(32);
        bitSet.set(33);
        bitSet.set(34);
        bitSet.set(35);
        bitSet.set(37);
        bitSet.set(40);
        bitSet.set(46);
        bitSet.set(52);
        bitSet.set(54);
        bitSet.set(58);
        bitSet.set(59);
        bitSet.set(60);
        bitSet.set(61);
        bitSet.set(62);
        bitSet.set(68);
        bitSet.set(136);
        bitSet.set(194);
        bitSet.set(285);
        bitSet.set(289);
        bitSet.set(291);
        // 378 is the top index, so length() of the result is 379.
        bitSet.set(378);
        return bitSet;
    }
}
