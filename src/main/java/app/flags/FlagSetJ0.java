/*
 * Fills a new BitSet with 95 fixed indices between 0 and 379 and returns it; no state survives
 * between calls, so each caller owns its own result.
 */
package app.flags;

import java.util.BitSet;

/**
 * Abstract, with only static content, so the type cannot be constructed on its own; its one member
 * is the static buildFlags.
 */
public abstract class FlagSetJ0 {
    
    public static BitSet buildFlags() {
        
        // 481 is an initial capacity, which BitSet rounds up to 512 bits; an index above it would
        // enlarge the set, not throw.
        BitSet flags = new BitSet(481);
        
        flags.set( 0);
        flags.set( 1);
        flags.set( 2);
        flags.set( 3);
        flags.set( 4);
        flags.set( 5);
        flags.set( 6);
        flags.set( 9);
        flags.set(10);
        flags.set(11);
        flags.set(12);
        flags.set(13);
        flags.set(14);
        flags.set(15);
        flags.set(16);
        // From 18 to 40 every index is set without a gap, 23 bits in a row.
        flags.set(18);
        flags.set(19);
        flags.set(20);
        flags.set(21);
        flags.set(22);
        flags.set(23);
        flags.set(24);
        flags.set(25);
        flags.set(26);
        flags.set(27);
        flags.set(28);
        flags.set(29);
        flags.set(30);
        flags.set(31);
        flags.set(32);
        flags.set(33);
        flags.set(34);
        flags.set(35);
        flags.set(36);
        flags.set(37);
        flags.set(38);
        flags.set(39);
        flags.set(40);
        flags.set(43);
        flags.set(44);
        flags.set(45);
        flags.set(46);
        flags.set(47);
        flags.set(48);
        // 49 and 50 are left clear; 51 through 62 follow as an unbroken run of 12.
        flags.set(51);
        flags.set(52);
        flags.set(53);
        flags.set(54);
        flags.set(55);
        flags.set(56);
        flags.set(57);
        flags.set(58);
        flags.set(59);
        flags.set(60);
        flags.set(61);
        flags.set(62);
        flags.set(66);
        flags.set(67);
        flags.set(68);
        flags.set(136);
        flags.set(138);
        flags.set(145);
        flags.set(146);
        flags.set(147);
        flags.set(148);
        flags.set(149);
        flags.set(150);
        flags.set(151);
        flags.set(153);
        flags.set(154);
        flags.set(155);
        flags.set(157);
        flags.set(163);
        flags.set(164);
        flags.set(165);
        flags.set(171);
        flags.set(172);
        flags.set(173);
        flags.set(175);
        flags.set(176);
        flags.set(177);
        flags.set(178);
        flags.set(179);
        // 208 to 211 form a run of four; the order of these calls does not matter, since setting a
        // bit is idempotent.
        flags.set(208);
        flags.set(209);
        flags.set(210);
        flags.set(211);
        flags.set(284);
        flags.set(285);
        flags.set(286);
        flags.set(289);
        flags.set(290);
        flags.set(376);
        flags.set(378);
        flags.set(379);
    
        // 95 bits in total; length() is 380, one past the top index 379.
        return flags;
    }
    
}
