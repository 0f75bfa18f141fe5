/*
 * Builds a new java.util.BitSet of 112 indices between 0 and 396. It equals BitSetTableW with 196,
 * 197, 198 and 294 added. BitSetTableY starts from this list but swaps 156 for 155, removes 293,
 * and adds 292, 295 and 386 to 393. No static field holds the result, so the set is rebuilt on
 * every call.
 */
package app.flags;

import java.util.BitSet;

public abstract class BitSetTableX {
    /**
     * Two calls return distinct objects with the same bits. BitSet.equals compares bits, so the
     * two results are equal while == between them is false.
     */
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
        table.set(15);
        table.set(16);
        table.set(18);
        table.set(20);
        table.set(21);
        table.set(22);
        table.set(23);
        table.set(24);
        table.set(25);
        table.set(28);
        table.set(31);
        table.set(32);
        table.set(33);
        table.set(34);
        table.set(35);
        table.set(36);
        table.set(37);
        table.set(38);
        table.set(39);
        table.set(40);
        table.set(43);
        table.set(46);
        table.set(48);
        table.set(49);
        table.set(50);
        table.set(55);
        table.set(56);
        table.set(57);
        table.set(58);
        table.set(59);
        table.set(60);
        table.set(61);
        table.set(62);
        table.set(63);
        table.set(66);
        table.set(67);
        table.set(136);
        table.set(137);
        table.set(138);
        table.set(139);
        table.set(140);
        table.set(141);
        table.set(142);
        table.set(143);
        table.set(144);
        table.set(145);
        table.set(146);
        table.set(148);
        table.set(149);
        table.set(150);
        table.set(151);
        table.set(152);
        table.set(153);
        table.set(154);
        // 156 is set and 155 is not, the reverse of BitSetTableY and BitSetTableZ.
        table.set(156);
        table.set(157);
        table.set(158);
        table.set(159);
        table.set(161);
        table.set(163);
        table.set(164);
        table.set(171);
        table.set(172);
        table.set(173);
        table.set(174);
        table.set(175);
        table.set(176);
        table.set(177);
        table.set(178);
        table.set(179);
        table.set(180);
        table.set(181);
        table.set(182);
        table.set(183);
        table.set(184);
        table.set(185);
        table.set(186);
        table.set(187);
        table.set(188);
        table.set(189);
        table.set(190);
        table.set(191);
        table.set(192);
        table.set(193);
        // Bits 196 to 198, together with 294, are the only additions over BitSetTableW.
        table.set(196);
        table.set(197);
        table.set(198);
        table.set(208);
        table.set(211);
        table.set(284);
        table.set(289);
        table.set(290);
        table.set(293);
        table.set(294);
        // The highest index here is 396, so length() reports 397 and get on 397 to 480 returns
        // false.
        table.set(376);
        table.set(378);
        table.set(379);
        table.set(395);
        table.set(396);
        return table;
    }
}
