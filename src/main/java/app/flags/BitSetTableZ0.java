/*
 * Builds a new java.util.BitSet of 71 indices between 0 and 374. It is the only table in this
 * group that sets any of 19, 27, 51, 53, 71, 72, 160, 270, 285, 296, 297, 373 or 374.
 */
package app.flags;

import java.util.BitSet;

public abstract class BitSetTableZ0 {
    public static BitSet createBitSet() {
        BitSet table = new BitSet(481);
        table.set(0);
        table.set(1);
        table.set(2);
        table.set(3);
        table.set(4);
        table.set(5);
        table.set(6);
        table.set(9);
        table.set(10);
        table.set(11);
        table.set(12);
        table.set(13);
        table.set(14);
        table.set(16);
        table.set(18);
        table.set(19);
        table.set(20);
        table.set(21);
        table.set(22);
        table.set(23);
        table.set(24);
        table.set(27);
        table.set(28);
        table.set(36);
        table.set(37);
        table.set(38);
        table.set(39);
        table.set(40);
        table.set(46);
        table.set(51);
        table.set(53);
        table.set(54);
        table.set(58);
        table.set(59);
        table.set(60);
        table.set(61);
        table.set(62);
        table.set(67);
        table.set(68);
        // 71 and 72 are the highest indices below 136 set by any table in this group; the others
        // stop at 68 or lower.
        table.set(71);
        table.set(72);
        table.set(136);
        table.set(145);
        table.set(148);
        table.set(150);
        table.set(151);
        table.set(153);
        table.set(154);
        table.set(155);
        table.set(158);
        table.set(160);
        table.set(161);
        table.set(163);
        table.set(164);
        table.set(171);
        table.set(172);
        table.set(173);
        table.set(175);
        table.set(176);
        table.set(177);
        table.set(178);
        table.set(179);
        table.set(189);
        table.set(192);
        table.set(270);
        table.set(285);
        table.set(289);
        table.set(296);
        table.set(297);
        // 373 and 374 are the highest bits in this table, so length() of the result is 375 and
        // bits 375 to 480 read as false.
        table.set(373);
        table.set(374);
        return table;
    }
}
