/*
 * Builds and returns a new BitSet with 106 hard-coded indices from 0 up to 439, the only table in
 * this group reaching past 380.
 */
package app.flags;

import java.util.BitSet;

/**
 * Abstract with only a static factory, so it is used through createFlags() and never instantiated
 * directly.
 */
public abstract class FlagTableG
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        // 481 bits round up to (480 >> 6) + 1 = 8 longs, 512 bits, so even the top index 439 fits
        // without growth.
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
        // 17 is the only index left clear below 41: 0 through 16 and 18 through 40 are set.
        bits.set(18);
        bits.set(19);
        bits.set(20);
        bits.set(21);
        bits.set(22);
        bits.set(23);
        bits.set(24);
        bits.set(25);
        bits.set(26);
        bits.set(27);
        bits.set(28);
        bits.set(29);
        bits.set(30);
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
        bits.set(43);
        bits.set(44);
        bits.set(45);
        bits.set(46);
        bits.set(47);
        bits.set(48);
        bits.set(49);
        bits.set(50);
        bits.set(51);
        bits.set(52);
        bits.set(53);
        bits.set(54);
        bits.set(55);
        bits.set(56);
        bits.set(57);
        bits.set(58);
        bits.set(59);
        bits.set(60);
        bits.set(61);
        bits.set(62);
        bits.set(66);
        bits.set(67);
        bits.set(68);
        bits.set(69);
        bits.set(70);
        bits.set(136);
        bits.set(138);
        bits.set(145);
        bits.set(146);
        bits.set(147);
        bits.set(148);
        bits.set(149);
        bits.set(150);
        bits.set(151);
        bits.set(153);
        bits.set(154);
        bits.set(155);
        bits.set(157);
        bits.set(160);
        bits.set(161);
        bits.set(163);
        bits.set(164);
        bits.set(165);
        bits.set(171);
        bits.set(172);
        bits.set(173);
        bits.set(175);
        bits.set(176);
        bits.set(177);
        bits.set(178);
        bits.set(179);
        bits.set(187);
        bits.set(208);
        bits.set(209);
        bits.set(210);
        bits.set(211);
        bits.set(284);
        bits.set(285);
        bits.set(286);
        bits.set(289);
        // 293 is set before 290; BitSet.set does not depend on call order, so the resulting set is
        // the same either way.
        bits.set(293);
        bits.set(290);
        bits.set(376);
        bits.set(378);
        bits.set(379);
        // 439 is the highest index here, so length() of the result is 440 while size() stays 512.
        bits.set(439);

        // Each call returns a separate BitSet, so changes made by one caller do not reach another.
        return bits;
    }

    //------------------------------------------------------------
}
