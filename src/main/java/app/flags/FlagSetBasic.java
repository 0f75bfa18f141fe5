/*
 * Builds a new BitSet with 40 fixed indices set, from 0 up to 378, and returns it. Each call
 * allocates its own set, so a caller that changes its result leaves later results unchanged.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetBasic
{
    public static BitSet create()
    {
        // The 481 hint sizes storage for indices 0 through 480, so none of the indices below makes
        // the set grow.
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
        bitSet.set(13);
        bitSet.set(14);
        bitSet.set(18);
        bitSet.set(20);
        bitSet.set(21);
        bitSet.set(22);
        bitSet.set(26);
        bitSet.set(28);
        bitSet.set(31);
        bitSet.set(32);
        bitSet.set(36);
        bitSet.set(37);
        bitSet.set(38);
        bitSet.set(39);
        bitSet.set(46);
        bitSet.set(48);
        bitSet.set(55);
        bitSet.set(56);
        bitSet.set(58);
        bitSet.set(60);
        bitSet.set(61);
        bitSet.set(62);
        bitSet.set(64);
        bitSet.set(68);
        bitSet.set(136);
        bitSet.set(145);
        bitSet.set(153);
        bitSet.set(208);
        // As the highest index set, 378 makes length() of the returned set 379.
        bitSet.set(378);
        return bitSet;
    }
}
