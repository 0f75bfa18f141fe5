/*
 * Returns a new BitSet of 39 fixed indices spread from 0 to 287, mostly in short groups. The
 * longest run is 0 through 6, followed by 95 through 99.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetSparse
{
    public static BitSet create()
    {
        // Room is reserved for indices up to 480; 287 is the top index set.
        final BitSet bitSet = new BitSet(481);
        bitSet.set(0);
        bitSet.set(1);
        bitSet.set(2);
        bitSet.set(3);
        bitSet.set(4);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(9);
        bitSet.set(10);
        bitSet.set(11);
        bitSet.set(12);
        bitSet.set(28);
        bitSet.set(31);
        bitSet.set(32);
        bitSet.set(46);
        bitSet.set(52);
        bitSet.set(55);
        bitSet.set(86);
        bitSet.set(95);
        bitSet.set(96);
        bitSet.set(97);
        bitSet.set(98);
        bitSet.set(99);
        bitSet.set(101);
        bitSet.set(104);
        bitSet.set(108);
        bitSet.set(109);
        bitSet.set(110);
        bitSet.set(121);
        bitSet.set(153);
        bitSet.set(205);
        bitSet.set(207);
        bitSet.set(208);
        bitSet.set(214);
        bitSet.set(216);
        bitSet.set(225);
        bitSet.set(230);
        bitSet.set(244);
        // 287 is the highest index, so length() of the result is 288.
        bitSet.set(287);
        return bitSet;
    }
}
