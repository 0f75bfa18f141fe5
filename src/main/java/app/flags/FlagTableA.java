/*
 * Builds a new BitSet with a hard-coded list of 92 indices switched on, spread from 0 up to 380,
 * and returns it to the caller; the table lives entirely in the set calls below, so changing it
 * means editing those calls.
 */
package app.flags;

import java.util.BitSet;

/**
 * Declared abstract and holding only a static factory, so callers use createFlags() without
 * creating an instance.
 */
public abstract class FlagTableA
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        // 481 is an initial bit count, not a limit: the constructor allocates (480 >> 6) + 1 = 8
        // longs, so size() reports 512, and a set at 512 or above would grow the array rather than
        // fail.
        BitSet bits = new BitSet(481);

        bits.set(0);
        bits.set(1);
        bits.set(2);
        bits.set(3);
        bits.set(4);
        bits.set(5);
        bits.set(9);
        bits.set(10);
        bits.set(11);
        bits.set(12);
        bits.set(13);
        bits.set(14);
        bits.set(26);
        bits.set(27);
        bits.set(28);
        bits.set(31);
        bits.set(32);
        bits.set(46);
        bits.set(52);
        bits.set(60);
        bits.set(61);
        bits.set(62);
        bits.set(75);
        // Indices 77 through 135 are all set, one unbroken run of 59 bits that makes up most of
        // this table.
        bits.set(77);
        bits.set(78);
        bits.set(79);
        bits.set(80);
        bits.set(81);
        bits.set(82);
        bits.set(83);
        bits.set(84);
        bits.set(85);
        bits.set(86);
        bits.set(87);
        bits.set(88);
        bits.set(89);
        bits.set(90);
        bits.set(91);
        bits.set(92);
        bits.set(93);
        bits.set(94);
        bits.set(95);
        bits.set(96);
        bits.set(97);
        bits.set(98);
        bits.set(99);
        bits.set(100);
        bits.set(101);
        bits.set(102);
        bits.set(103);
        bits.set(104);
        bits.set(105);
        bits.set(106);
        bits.set(107);
        bits.set(108);
        bits.set(109);
        bits.set(110);
        bits.set(111);
        bits.set(112);
        bits.set(113);
        bits.set(114);
        bits.set(115);
        bits.set(116);
        bits.set(117);
        bits.set(118);
        bits.set(119);
        bits.set(120);
        bits.set(121);
        bits.set(122);
        bits.set(123);
        bits.set(124);
        bits.set(125);
        bits.set(126);
        bits.set(127);
        bits.set(128);
        bits.set(129);
        bits.set(130);
        bits.set(131);
        bits.set(132);
        bits.set(133);
        bits.set(134);
        bits.set(135);
        bits.set(153);
        bits.set(166);
        bits.set(199);
        bits.set(203);
        bits.set(204);
        bits.set(205);
        bits.set(206);
        bits.set(207);
        bits.set(244);
        bits.set(380);

        // Each call returns a fresh BitSet, so a caller that changes its copy leaves later calls
        // unaffected; length() here is 381, one past the highest index 380.
        return bits;
    }

    //------------------------------------------------------------
}
