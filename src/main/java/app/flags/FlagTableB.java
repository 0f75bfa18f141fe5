/*
 * Builds and returns a new BitSet holding 96 hard-coded indices from 0 up to 378, mostly grouped
 * in runs below 300.
 */
package app.flags;

import java.util.BitSet;

/**
 * Abstract with only a static factory, so it is used through createFlags() and never instantiated
 * directly.
 */
public abstract class FlagTableB
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        // 481 bits round up to (480 >> 6) + 1 = 8 longs, 512 bits, so the highest index here, 378,
        // fits without growth.
        BitSet bits = new BitSet(481);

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
        bits.set(12);
        bits.set(13);
        bits.set(14);
        bits.set(15);
        bits.set(16);
        // Index 17 is skipped: the leading run covers 0 through 16 and resumes here at 18 through
        // 24.
        bits.set(18);
        bits.set(19);
        bits.set(20);
        bits.set(21);
        bits.set(22);
        bits.set(23);
        bits.set(24);
        bits.set(28);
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
        bits.set(55);
        bits.set(56);
        bits.set(57);
        bits.set(58);
        bits.set(60);
        bits.set(61);
        bits.set(62);
        bits.set(66);
        bits.set(67);
        bits.set(68);
        bits.set(71);
        bits.set(97);
        bits.set(109);
        bits.set(110);
        bits.set(136);
        bits.set(138);
        // 145 through 153 form a continuous run of nine indices, separate from the run 160 through
        // 165 that follows.
        bits.set(145);
        bits.set(146);
        bits.set(147);
        bits.set(148);
        bits.set(149);
        bits.set(150);
        bits.set(151);
        bits.set(152);
        bits.set(153);
        bits.set(157);
        bits.set(160);
        bits.set(161);
        bits.set(162);
        bits.set(163);
        bits.set(164);
        bits.set(165);
        bits.set(171);
        bits.set(172);
        bits.set(173);
        bits.set(175);
        bits.set(179);
        bits.set(200);
        bits.set(201);
        bits.set(202);
        bits.set(208);
        bits.set(211);
        bits.set(270);
        bits.set(280);
        bits.set(282);
        bits.set(283);
        bits.set(284);
        bits.set(285);
        bits.set(286);
        bits.set(289);
        bits.set(290);
        bits.set(296);
        bits.set(297);
        bits.set(298);
        bits.set(299);
        bits.set(376);
        bits.set(378);

        // Each call builds a separate BitSet, so callers may change the result freely; length() is
        // 379.
        return bits;
    }

    //------------------------------------------------------------
}
