/*
 * Builds and returns a new BitSet with 63 hard-coded indices from 0 up to 244, almost half of them
 * in one run near the top.
 */
package app.flags;

import java.util.BitSet;

/**
 * Abstract with a single static factory, so it is only used through createFlags().
 */
public abstract class FlagTableH0
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        // 481 bits round up to (480 >> 6) + 1 = 8 longs, 512 bits, far above the highest index
        // 244.
        BitSet bits = new BitSet(481);

        bits.set(0);
        bits.set(1);
        bits.set(2);
        bits.set(3);
        bits.set(4);
        bits.set(5);
        bits.set(6);
        bits.set(9);
        bits.set(10);
        bits.set(11);
        // 12 is left clear, so 9 through 11 and 13 through 14 are separate runs.
        bits.set(13);
        bits.set(14);
        bits.set(27);
        bits.set(28);
        bits.set(31);
        bits.set(32);
        bits.set(46);
        bits.set(52);
        bits.set(55);
        bits.set(88);
        bits.set(95);
        bits.set(97);
        bits.set(98);
        bits.set(101);
        bits.set(104);
        bits.set(108);
        bits.set(109);
        bits.set(110);
        bits.set(116);
        bits.set(153);
        bits.set(205);
        bits.set(207);
        bits.set(208);
        // 212 through 240 are all set, an unbroken run of 29 indices.
        bits.set(212);
        bits.set(213);
        bits.set(214);
        bits.set(215);
        bits.set(216);
        bits.set(217);
        bits.set(218);
        bits.set(219);
        bits.set(220);
        bits.set(221);
        bits.set(222);
        bits.set(223);
        bits.set(224);
        bits.set(225);
        bits.set(226);
        bits.set(227);
        bits.set(228);
        bits.set(229);
        bits.set(230);
        bits.set(231);
        bits.set(232);
        bits.set(233);
        bits.set(234);
        bits.set(235);
        bits.set(236);
        bits.set(237);
        bits.set(238);
        bits.set(239);
        bits.set(240);
        bits.set(244);

        // Each call builds its own BitSet; length() is 245, one past index 244.
        return bits;
    }

    //------------------------------------------------------------
}
