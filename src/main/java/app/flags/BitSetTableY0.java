/*
 * Builds a new java.util.BitSet of 24 indices between 0 and 153. It sets 15 but leaves 13 and 14
 * clear, whereas BitSetTableQ sets all three.
 */
package app.flags;

import java.util.BitSet;

public abstract class BitSetTableY0 {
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
        table.set(15);
        table.set(20);
        table.set(36);
        table.set(37);
        table.set(40);
        table.set(46);
        table.set(54);
        table.set(60);
        table.set(61);
        table.set(62);
        table.set(68);
        table.set(136);
        table.set(153);
        return table;
    }
}
