/*
 * Builds and returns a new BitSet with only four indices set, 0, 1, 46 and 153, so length() is
 * 154.
 */
package app.flags;

import java.util.BitSet;

public abstract class FlagTableU
{
    //------------------------------------------------------------

    public static BitSet createFlags()
    {
        BitSet bits = new BitSet(481);

        bits.set(0);
        bits.set(1);
        bits.set(46);
        bits.set(153);

        return bits;
    }

    //------------------------------------------------------------
}
