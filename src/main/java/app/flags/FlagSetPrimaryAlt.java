/*
 * Builds a new BitSet with the same 35 fixed indices as FlagSetPrimary, ranging from 0 to 289.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetPrimaryAlt
{
    public static BitSet create()
    {
        // The 481-bit hint leaves room well past 289, the highest index set.
        final BitSet bitSet = new BitSet(481);
        bitSet.set(0);
        bitSet.set(1);
        bitSet.set(2);
        bitSet.set(3);
        bitSet.set(4);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(13);
        bitSet.set(14);
        bitSet.set(16);
        bitSet.set(18);
        bitSet.set(19);
        bitSet.set(20);
        bitSet.set(21);
        bitSet.set(22);
        // 26, 27 and 28 are set, but 29 stays clear before 30 through 35.
        bitSet.set(26);
        bitSet.set(27);
        bitSet.set(28);
        bitSet.set(30);
        bitSet.set(31);
        bitSet.set(32);
        bitSet.set(33);
        bitSet.set(34);
        bitSet.set(35);
        bitSet.set(46);
        bitSet.set(57);
        bitSet.set(58);
        bitSet.set(59);
        bitSet.set(60);
        bitSet.set(61);
        bitSet.set(62);
        bitSet.set(69);
        bitSet.set(70);
        bitSet.set(153);
        // 289 is the highest index set, which makes length() of the result 290.
        bitSet.set(289);
        return bitSet;
    }
}
