/*
 * Builds and returns a new BitSet with 139 fixed indices, the most of any of these factories,
 * spread from 0 up to 480. Long consecutive runs make up much of it: 136 through 146, 171 through
 * 193 and 381 through 403. Each call allocates its own set, so changes a caller makes to the
 * result stay local to that object.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagSetDefault
{
    public static BitSet create()
    {
        // 481 is one more than the highest index set here, 480, so every index below fits without
        // the set growing.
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
        bitSet.set(15);
        bitSet.set(16);
        bitSet.set(18);
        bitSet.set(19);
        bitSet.set(20);
        bitSet.set(21);
        bitSet.set(22);
        bitSet.set(23);
        bitSet.set(24);
        bitSet.set(25);
        bitSet.set(28);
        bitSet.set(31);
        bitSet.set(32);
        bitSet.set(33);
        bitSet.set(34);
        bitSet.set(35);
        bitSet.set(36);
        bitSet.set(37);
        bitSet.set(38);
        bitSet.set(39);
        bitSet.set(40);
        bitSet.set(43);
        bitSet.set(46);
        bitSet.set(48);
        bitSet.set(49);
        bitSet.set(50);
        bitSet.set(55);
        bitSet.set(56);
        bitSet.set(57);
        bitSet.set(58);
        bitSet.set(59);
        bitSet.set(60);
        bitSet.set(61);
        bitSet.set(62);
        bitSet.set(63);
        bitSet.set(66);
        bitSet.set(67);
        // 136 through 146 are 11 consecutive indices; 147 stays clear before the next group, which
        // starts at 148.
        bitSet.set(136);
        bitSet.set(137);
        bitSet.set(138);
        bitSet.set(139);
        bitSet.set(140);
        bitSet.set(141);
        bitSet.set(142);
        bitSet.set(143);
        bitSet.set(144);
        bitSet.set(145);
        bitSet.set(146);
        bitSet.set(148);
        bitSet.set(149);
        bitSet.set(150);
        bitSet.set(151);
        bitSet.set(153);
        bitSet.set(154);
        bitSet.set(155);
        bitSet.set(157);
        bitSet.set(158);
        bitSet.set(159);
        bitSet.set(161);
        bitSet.set(163);
        bitSet.set(164);
        // 171 through 193 are set without a gap, 23 indices in a row.
        bitSet.set(171);
        bitSet.set(172);
        bitSet.set(173);
        bitSet.set(174);
        bitSet.set(175);
        bitSet.set(176);
        bitSet.set(177);
        bitSet.set(178);
        bitSet.set(179);
        bitSet.set(180);
        bitSet.set(181);
        bitSet.set(182);
        bitSet.set(183);
        bitSet.set(184);
        bitSet.set(185);
        bitSet.set(186);
        bitSet.set(187);
        bitSet.set(188);
        bitSet.set(189);
        bitSet.set(190);
        bitSet.set(191);
        bitSet.set(192);
        bitSet.set(193);
        bitSet.set(196);
        bitSet.set(197);
        bitSet.set(198);
        bitSet.set(208);
        bitSet.set(211);
        bitSet.set(284);
        bitSet.set(289);
        bitSet.set(290);
        bitSet.set(292);
        bitSet.set(294);
        bitSet.set(295);
        // 377 and 380 stay clear, so this group is 376, 378 and 379, followed by the run from 381.
        bitSet.set(376);
        bitSet.set(378);
        bitSet.set(379);
        // 381 through 403 form a second run of 23 indices.
        bitSet.set(381);
        bitSet.set(382);
        bitSet.set(383);
        bitSet.set(384);
        bitSet.set(385);
        bitSet.set(386);
        bitSet.set(387);
        bitSet.set(388);
        bitSet.set(389);
        bitSet.set(390);
        bitSet.set(391);
        bitSet.set(392);
        bitSet.set(393);
        bitSet.set(394);
        bitSet.set(395);
        bitSet.set(396);
        bitSet.set(397);
        bitSet.set(398);
        bitSet.set(399);
        bitSet.set(400);
        bitSet.set(401);
        bitSet.set(402);
        bitSet.set(403);
        // 441 through 444 are four consecutive indices, well apart from the 381 to 403 run.
        bitSet.set(441);
        bitSet.set(442);
        bitSet.set(443);
        bitSet.set(444);
        // 480 is the highest index set, so length() of the returned set is 481, equal to the size
        // hint.
        bitSet.set(480);
        return bitSet;
    }
}
