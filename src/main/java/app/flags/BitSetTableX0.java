/*
 * Builds a new java.util.BitSet of 43 indices between 0 and 378. It is the only table in this
 * group that sets bit 7 or bit 162.
 */
package app.flags;

import java.util.BitSet;

public abstract class BitSetTableX0 {
    public static BitSet createBitSet() {
        BitSet table = new BitSet(481);
        table.set(0);
        table.set(1);
        table.set(2);
        table.set(3);
        table.set(4);
        table.set(5);
        table.set(6);
        // Bit 7 is set here. Every other table sets 0 to 6 and then 9, leaving 7 and 8 clear, and
        // none of the tables sets 8.
        table.set(7);
        table.set(9);
        table.set(10);
        table.set(11);
        table.set(12);
        table.set(13);
        table.set(14);
        table.set(18);
        table.set(20);
        table.set(21);
        table.set(22);
        table.set(26);
        table.set(28);
        table.set(31);
        table.set(32);
        table.set(36);
        table.set(37);
        table.set(38);
        table.set(39);
        table.set(46);
        table.set(48);
        table.set(54);
        table.set(55);
        table.set(56);
        table.set(58);
        table.set(60);
        table.set(61);
        table.set(62);
        table.set(68);
        table.set(136);
        table.set(138);
        table.set(145);
        table.set(153);
        table.set(162);
        table.set(208);
        table.set(378);
        return table;
    }
}
