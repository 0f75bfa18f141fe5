/*
 * Builds a new BitSet with 92 fixed indices between 0 and 380 and returns it; its shape differs
 * from the other sets, with a long run from 77 through 135 and no bits between 136 and 152.
 */
package app.flags;

import java.util.BitSet;

/**
 * Abstract with a single static method, so it acts only as a holder and cannot be constructed
 * directly.
 */
public abstract class FlagSetO {    
    
    public static BitSet buildFlags() {
    
        // The 481 hint covers every index used here, up to 380, so the set does not need to grow
        // while it is filled.
        BitSet flags = new BitSet(481);
        
        flags.set( 0);
        flags.set( 1);
        flags.set( 2);
        flags.set( 3);
        flags.set( 4);
        // 6 is left clear here, although 0 through 5 are set.
        flags.set( 5);
        flags.set( 9);
        flags.set(10);
        flags.set(11);
        flags.set(12);
        flags.set(13);
        flags.set(14);
        flags.set(26);
        flags.set(27);
        flags.set(28);
        flags.set(31);
        flags.set(32);
        flags.set(46);
        flags.set(52);
        flags.set(60);
        flags.set(61);
        flags.set(62);
        flags.set(75);
        // From 77 to 135 every index is set, 59 bits in a row; 76 is the only gap after 75.
        flags.set(77);
        flags.set(78);
        flags.set(79);
        flags.set(80);
        flags.set(81);
        flags.set(82);
        flags.set(83);
        flags.set(84);
        flags.set(85);
        flags.set(86);
        flags.set(87);
        flags.set(88);
        flags.set(89);
        flags.set(90);
        flags.set(91);
        flags.set(92);
        flags.set(93);
        flags.set(94);
        flags.set(95);
        flags.set(96);
        flags.set(97);
        flags.set(98);
        flags.set(99);
        flags.set(100);
        flags.set(101);
        flags.set(102);
        flags.set(103);
        flags.set(104);
        flags.set(105);
        flags.set(106);
        flags.set(107);
        flags.set(108);
        flags.set(109);
        flags.set(110);
        flags.set(111);
        flags.set(112);
        flags.set(113);
        flags.set(114);
        flags.set(115);
        flags.set(116);
        flags.set(117);
        flags.set(118);
        flags.set(119);
        flags.set(120);
        flags.set(121);
        flags.set(122);
        flags.set(123);
        flags.set(124);
        flags.set(125);
        flags.set(126);
        flags.set(127);
        flags.set(128);
        flags.set(129);
        flags.set(130);
        flags.set(131);
        flags.set(132);
        flags.set(133);
        flags.set(134);
        flags.set(135);
        flags.set(153);
        flags.set(166);
        flags.set(199);
        flags.set(203);
        flags.set(204);
        flags.set(205);
        flags.set(206);
        flags.set(207);
        flags.set(244);
        // 380 is the highest index set in any of these sets, so length() is 381 here.
        flags.set(380);
        
        // cardinality() of the result is 92.
        return flags;
    }
    
}
