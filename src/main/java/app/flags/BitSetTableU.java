/*
 * Builds a new java.util.BitSet of 77 indices between 0 and 379. Up to 67 it matches BitSetTableT
 * apart from the extra bits 16, 23, 24, 25, 28 and 43. Above that it adds runs such as 136 to 146
 * and 148 to 155. BitSetTableV repeats this list with 153 and 155 removed and 156 added.
 */
package app.flags;

import java.util.BitSet;

public abstract class BitSetTableU {
    /**
     * The highest index set is 379, which lies inside the 481-bit presize, so the backing storage
     * does not need to grow while the bits are filled.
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
        table.set(57);
        table.set(58);
        table.set(59);
        table.set(60);
        table.set(61);
        table.set(62);
        table.set(63);
        table.set(66);
        table.set(67);
        // Bits 136 through 146 form an unbroken run of eleven. Within 136 to 159, only 147 and 156
        // are clear.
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
        table.set(155);
        table.set(157);
        table.set(158);
        table.set(159);
        table.set(163);
        table.set(164);
        table.set(211);
        table.set(289);
        table.set(290);
        table.set(376);
        table.set(378);
        table.set(379);
        return table;
    }
}
