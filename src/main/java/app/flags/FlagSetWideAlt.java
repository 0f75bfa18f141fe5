/*
 * Builds a fresh BitSet with the same 100 fixed indices as FlagSetWide, from 0 to 438. Two long
 * runs stand out: 245 through 269, which holds 25 indices, and 404 through 438, which holds 35.
 * The set is created inside each call, so no two callers share an instance.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetWideAlt
{
    public static BitSet create()
    {
        // Sized for indices 0 through 480; nothing here goes above 438.
        final BitSet bitSet = new BitSet(481);
        bitSet.set(0);
        bitSet.set(1);
        bitSet.set(2);
        bitSet.set(3);
        bitSet.set(4);
        bitSet.set(5);
        bitSet.set(6);
        // Nothing from 7 to 27 is set, so 28 starts the next group.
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
        // 241 and 242 are set, but 243 and 244 are not, so the long run begins at 245.
        bitSet.set(241);
        bitSet.set(242);
        // Every index from 245 to 269 is set, 25 in all.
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
        bitSet.set(269);
        // After 269, nothing is set until 404; the run from 404 to 438 holds 35 indices.
        bitSet.set(404);
        bitSet.set(405);
        bitSet.set(406);
        bitSet.set(407);
        bitSet.set(408);
        bitSet.set(409);
        bitSet.set(410);
        bitSet.set(411);
        bitSet.set(412);
        bitSet.set(413);
        bitSet.set(414);
        bitSet.set(415);
        bitSet.set(416);
        bitSet.set(417);
        bitSet.set(418);
        bitSet.set(419);
        bitSet.set(420);
        bitSet.set(421);
        bitSet.set(422);
        bitSet.set(423);
        bitSet.set(424);
        bitSet.set(425);
        bitSet.set(426);
        bitSet.set(427);
        bitSet.set(428);
        bitSet.set(429);
        bitSet.set(430);
        bitSet.set(431);
        bitSet.set(432);
        bitSet.set(433);
        bitSet.set(434);
        bitSet.set(435);
        bitSet.set(436);
        bitSet.set(437);
        bitSet.set(438);
        // 438 is the highest index, so length() of the returned set is 439.
        return bitSet;
    }
}
