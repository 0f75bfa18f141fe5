/*
 * Returns a new BitSet with 104 fixed indices between 0 and 379, the largest count among these
 * sets; each call builds it from scratch and keeps nothing.
 */
package app.flags;

import java.util.BitSet;

/**
 * Abstract, with only the static buildFlags, so instances are neither needed nor directly
 * creatable.
 */
public abstract class FlagSetO0 {
    
    public static BitSet buildFlags() {
        
        // 481 is a capacity hint rounded up to 512 bits; every index below fits in that space
        // without growth.
        BitSet flags = new BitSet(481);
        
        flags.set( 0);
        flags.set( 1);
        flags.set( 2);
        flags.set( 3);
        flags.set( 4);
        flags.set( 5);
        flags.set( 6);
        // 7 is set here, as only this set and FlagSetP0 do; 8 stays clear.
        flags.set( 7);
        flags.set( 9);
        flags.set(10);
        flags.set(11);
        flags.set(12);
        flags.set(13);
        flags.set(14);
        flags.set(15);
        flags.set(16);
        // Because 17 is set, 9 through 28 form one unbroken run of 20; 29 is the only gap before
        // 40.
        flags.set(17);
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
        flags.set(46);
        flags.set(48);
        flags.set(49);
        flags.set(50);
        flags.set(51);
        flags.set(52);
        flags.set(53);
        flags.set(57);
        flags.set(58);
        flags.set(59);
        flags.set(60);
        flags.set(61);
        flags.set(62);
        flags.set(66);
        flags.set(67);
        flags.set(68);
        flags.set(69);
        flags.set(70);
        flags.set(71);
        flags.set(72);
        flags.set(73);
        flags.set(74);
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
        // 157 through 161 run unbroken; 162 is skipped before 163 and 164.
        flags.set(158);
        flags.set(159);
        flags.set(160);
        flags.set(161);
        flags.set(163);
        flags.set(164);
        flags.set(171);
        flags.set(172);
        flags.set(173);
        flags.set(175);
        flags.set(176);
        flags.set(177);
        flags.set(178);
        flags.set(179);
        flags.set(189);
        // 200, 201 and 211 sit alone between the 189 entry and 282.
        flags.set(200);
        flags.set(201);
        flags.set(211);
        flags.set(282);
        flags.set(283);
        flags.set(284);
        flags.set(285);
        flags.set(286);
        flags.set(289);
        flags.set(290);
        flags.set(296);
        flags.set(297);
        flags.set(376);
        flags.set(378);
        // 104 bits are set; length() is 380, one past index 379.
        flags.set(379);
        
        return flags;
    }
    
}
