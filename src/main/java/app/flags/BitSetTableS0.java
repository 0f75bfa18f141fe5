/*
 * Builds a new java.util.BitSet of 20 indices. BitSetTableQ also sets every one of them, so this
 * set is a strict subset of that table.
 */
package app.flags;

import java.util.BitSet;

public abstract class BitSetTableS0 {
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
        // No index from 16 to 45 is set.
        table.set(46);
        table.set(60);
        table.set(61);
        table.set(62);
        table.set(136);
        table.set(153);
        return table;
    }
}
