/*
 * Builds a fresh BitSet with the same 124 fixed indices as FlagSetExtended, from 0 to 479. Most of
 * them fall in two runs: 300 through 372, which holds 73 indices, and 445 through 479, which holds
 * 35. Because the set is created inside each call, callers never share one instance and may modify
 * what they receive.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetExtendedAlt
{
    public static BitSet create()
    {
        // Storage is sized for indices 0 through 480, one past the top index 479 used here.
        final BitSet bitSet = new BitSet(481);
        bitSet.set(0);
        bitSet.set(1);
        bitSet.set(2);
        bitSet.set(3);
        // 4 is left clear, so the set opens with 0 through 3 and then 5.
        bitSet.set(5);
        bitSet.set(26);
        bitSet.set(27);
        bitSet.set(46);
        bitSet.set(55);
        bitSet.set(88);
        bitSet.set(95);
        bitSet.set(134);
        bitSet.set(153);
        bitSet.set(244);
        // Every index from 300 to 372 is set, 73 in all, without a gap.
        bitSet.set(300);
        bitSet.set(301);
        bitSet.set(302);
        bitSet.set(303);
        bitSet.set(304);
        bitSet.set(305);
        bitSet.set(306);
        bitSet.set(307);
        bitSet.set(308);
        bitSet.set(309);
        bitSet.set(310);
        bitSet.set(311);
        bitSet.set(312);
        bitSet.set(313);
        bitSet.set(314);
        bitSet.set(315);
        bitSet.set(316);
        bitSet.set(317);
        bitSet.set(318);
        bitSet.set(319);
        bitSet.set(320);
        bitSet.set(321);
        bitSet.set(322);
        bitSet.set(323);
        bitSet.set(324);
        bitSet.set(325);
        bitSet.set(326);
        bitSet.set(327);
        bitSet.set(328);
        bitSet.set(329);
        bitSet.set(330);
        bitSet.set(331);
        bitSet.set(332);
        bitSet.set(333);
        bitSet.set(334);
        bitSet.set(335);
        bitSet.set(336);
        bitSet.set(337);
        bitSet.set(338);
        bitSet.set(339);
        bitSet.set(340);
        bitSet.set(341);
        bitSet.set(342);
        bitSet.set(343);
        bitSet.set(344);
        bitSet.set(345);
        bitSet.set(346);
        bitSet.set(347);
        bitSet.set(348);
        bitSet.set(349);
        bitSet.set(350);
        bitSet.set(351);
        bitSet.set(352);
        bitSet.set(353);
        bitSet.set(354);
        bitSet.set(355);
        bitSet.set(356);
        bitSet.set(357);
        bitSet.set(358);
        bitSet.set(359);
        bitSet.set(360);
        bitSet.set(361);
        bitSet.set(362);
        bitSet.set(363);
        bitSet.set(364);
        bitSet.set(365);
        bitSet.set(366);
        bitSet.set(367);
        bitSet.set(368);
        bitSet.set(369);
        bitSet.set(370);
        bitSet.set(371);
        bitSet.set(372);
        // 375 follows the run after 373 and 374, which stay clear.
        bitSet.set(375);
        // 440 is isolated; nothing is set between 376 and 439, nor between 441 and 444.
        bitSet.set(440);
        // The final run covers 445 through 479, which is 35 consecutive indices.
        bitSet.set(445);
        bitSet.set(446);
        bitSet.set(447);
        bitSet.set(448);
        bitSet.set(449);
        bitSet.set(450);
        bitSet.set(451);
        bitSet.set(452);
        bitSet.set(453);
        bitSet.set(454);
        bitSet.set(455);
        bitSet.set(456);
        bitSet.set(457);
        bitSet.set(458);
        bitSet.set(459);
        bitSet.set(460);
        bitSet.set(461);
        bitSet.set(462);
        bitSet.set(463);
        bitSet.set(464);
        bitSet.set(465);
        bitSet.set(466);
        bitSet.set(467);
        bitSet.set(468);
        bitSet.set(469);
        bitSet.set(470);
        bitSet.set(471);
        bitSet.set(472);
        bitSet.set(473);
        bitSet.set(474);
        bitSet.set(475);
        bitSet.set(476);
        bitSet.set(477);
        bitSet.set(478);
        bitSet.set(479);
        // 479 is the highest index, so length() of the returned set is 480.
        return bitSet;
    }
}
