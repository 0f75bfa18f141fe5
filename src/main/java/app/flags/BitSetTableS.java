/*
 * Builds a new java.util.BitSet of 45 indices between 0 and 153. Compared with BitSetTableR, it
 * leaves out 68 and adds 63, 145 and 146.
 */
package app.flags;

import java.util.BitSet;

public abstract class BitSetTableS {
    /**
     * Each call allocates a new instance, so callers may modify the result without affecting later
     * calls.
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
        table.set(18);
        table.set(20);
        table.set(21);
        table.set(22);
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
        // Only 136, 145, 146 and 153 are set above 67. BitSetTableT is this same set without 153.
        table.set(136);
        table.set(145);
        table.set(146);
        table.set(153);
        return table;
    }
}
