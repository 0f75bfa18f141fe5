/*
 * Returns a freshly built BitSet with 80 fixed indices set between 0 and 297; no two calls return
 * the same object, and nothing is kept between calls.
 */
package app.flags;

import java.util.BitSet;

/**
 * Abstract with a single static method, so it only holds buildFlags and cannot be instantiated
 * directly.
 */
public abstract class FlagSetI0 {
    
    public static BitSet buildFlags() {
        
        // Sized at 481 bits like the other flag sets; the hint only avoids regrowth and does not
        // cap the indices that may be set.
        BitSet flags = new BitSet(481);
    
        flags.set( 0);
        flags.set( 1);
        flags.set( 2);
        flags.set( 3);
        // Index 5 is skipped here, although 0 through 4 and 6 are set.
        flags.set( 4);
        flags.set( 6);
        flags.set( 9);
        flags.set(10);
        flags.set(11);
        flags.set(12);
        flags.set(13);
        flags.set(14);
        flags.set(15);
        flags.set(16);
        flags.set(18);
        flags.set(19);
        flags.set(20);
        flags.set(21);
        flags.set(22);
        flags.set(26);
        flags.set(28);
        flags.set(31);
        flags.set(32);
        flags.set(34);
        flags.set(35);
        flags.set(36);
        flags.set(37);
        flags.set(38);
        flags.set(39);
        flags.set(40);
        flags.set(46);
        flags.set(48);
        flags.set(51);
        flags.set(53);
        flags.set(54);
        flags.set(55);
        flags.set(56);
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
        flags.set(156);
        flags.set(157);
        flags.set(160);
        flags.set(161);
        flags.set(162);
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
        // 189, 296 and 297 lie outside the lower groups; 297 is the highest bit, so length() of
        // the result is 298.
        flags.set(189);
        flags.set(283);
        flags.set(284);
        flags.set(289);
        flags.set(296);
        flags.set(297);
        
        return flags;
    }
    
}
