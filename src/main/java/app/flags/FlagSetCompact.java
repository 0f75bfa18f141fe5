/*
 * Returns a newly built BitSet of 64 fixed indices between 0 and 269, ending in a continuous run
 * from 245 to 269. Its indices match those of FlagSetWide, except that index 6 and the run from
 * 404 to 438 are absent.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetCompact
{
    public static BitSet create()
    {
        // The 481-bit hint leaves room far beyond 269, the top index used here.
        final BitSet bitSet = new BitSet(481);
        bitSet.set(0);
        bitSet.set(1);
        bitSet.set(2);
        bitSet.set(3);
        bitSet.set(4);
        bitSet.set(5);
        // Indices 6 through 27 stay clear, so the first block ends at 5.
        bitSet.set(28);
        bitSet.set(31);
        bitSet.set(32);
        bitSet.set(34);
        bitSet.set(46);
        bitSet.set(52);
        bitSet.set(60);
        bitSet.set(61);
        bitSet.set(75);
        bitSet.set(76);
        bitSet.set(80);
        bitSet.set(89);
        bitSet.set(95);
        bitSet.set(96);
        bitSet.set(97);
        bitSet.set(98);
        bitSet.set(102);
        bitSet.set(105);
        bitSet.set(106);
        bitSet.set(107);
        bitSet.set(108);
        bitSet.set(109);
        bitSet.set(110);
        bitSet.set(121);
        bitSet.set(127);
        bitSet.set(131);
        bitSet.set(134);
        bitSet.set(153);
        bitSet.set(205);
        bitSet.set(207);
        bitSet.set(208);
        bitSet.set(241);
        bitSet.set(242);
        // 243 and 244 stay clear before this run of 25 consecutive indices, 245 through 269.
        bitSet.set(245);
        bitSet.set(246);
        bitSet.set(247);
        bitSet.set(248);
        bitSet.set(249);
        bitSet.set(250);
        bitSet.set(251);
        bitSet.set(252);
        bitSet.set(253);
        bitSet.set(254);
        bitSet.set(255);
        bitSet.set(256);
        bitSet.set(257);
        bitSet.set(258);
        bitSet.set(259);
        bitSet.set(260);
        bitSet.set(261);
        bitSet.set(262);
        bitSet.set(263);
        bitSet.set(264);
        bitSet.set(265);
        bitSet.set(266);
        bitSet.set(267);
        bitSet.set(268);
        // 269 is the highest index, so length() of the result is 270.
        bitSet.set(269);
        return bitSet;
    }
}
