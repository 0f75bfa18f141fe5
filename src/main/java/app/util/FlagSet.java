package app.util;

import app.flags.*;
import app.input.ListProvider;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * The features that one game code supports, as the bits of its table in app.flags. A bit is a data
 * id (the ids of DataCache and the chart datasets) or an indicator/widget feature, so a game's
 * table is the one whose bits match the DataStore fields its telemetry mapper fills: the F1 codes
 * take the BitSetTable U..Z chain and FlagSetDefault in the order of their years (2016/2017 UDP,
 * 2018, 2019, 2020, 2021 and 22, then 23 to 25), the Forza codes the FlagSetMinimal pair, ACC,
 * Wreckfest 2 and code 41 the tables their mappers fill, trucks, farming and flight games the
 * tables holding their own indicator bits. The other codes keep the tables in the order of their
 * names, which no caller confirms. A code without a table supports nothing.
 */
public class FlagSet {

    private final BitSet bits;
    private final int gameId;

    public FlagSet(int gameId) {
        this.gameId = gameId;
        bits = forGame(gameId);
    }

    /** The game code these flags were built for. */
    public int getGameId() {
        return gameId;
    }

    static BitSet forGame(int gameId) {
        switch (gameId) {
            case 0: return FlagTableA.createFlags();
            case 1: return FlagTableA0.createFlags();
            case 2: return FlagTableB.createFlags();
            case 3: return FlagTableB0.createFlags();
            case 4: return FlagTableC.createFlags();
            case 5: return FlagTableC0.createFlags();
            case 6: return FlagTableD.createFlags();
            case 7: return FlagTableD0.createFlags();
            case 8: return BitSetTableU.createBitSet();
            case 9: return FlagTableE0.createFlags();
            case 10: return FlagTableF.createFlags();
            case 11: return FlagTableF0.createFlags();
            case 12: return FlagTableG.createFlags();
            case 13: return FlagTableG0.createFlags();
            case 14: return FlagSetH.buildFlags();
            case 15: return FlagTableH0.createFlags();
            case 16: return FlagTableF.createFlags();
            case 17: return FlagSetI0.buildFlags();
            case 18: return FlagSetJ.buildFlags();
            case 19: return FlagSetJ0.buildFlags();
            case 20: return FlagSetK.buildFlags();
            case 21: return FlagSetK0.buildFlags();
            case 22: return FlagSetL.buildFlags();
            case 23: return FlagSetL0.buildFlags();
            case 24: return FlagSetM.buildFlags();
            case 25: return FlagSetM0.buildFlags();
            case 26: return FlagSetN.buildFlags();
            case 27: return FlagSetN0.buildFlags();
            case 28: return FlagSetO.buildFlags();
            case 29: return FlagTableA.createFlags();
            case 30: return FlagSetO.buildFlags();
            case 31: return FlagSetP0.buildFlags();
            case 32: return BitSetTableQ.createBitSet();
            case 33: return BitSetTableV.createBitSet();
            case 34: return BitSetTableR.createBitSet();
            case 35: return BitSetTableS.createBitSet();
            case 36: return BitSetTableS0.createBitSet();
            case 37: return BitSetTableT.createBitSet();
            case 38: return FlagSetMinimalAlt.create();
            case 39: return BitSetTableW.createBitSet();
            case 40: return BitSetTableU0.createBitSet();
            case 41: return FlagTableX.createFlags();
            case 42: return BitSetTableW.createBitSet();
            case 43: return BitSetTableW0.createBitSet();
            case 44: return FlagSetMinimalAlt.create();
            case 45: return BitSetTableX.createBitSet();
            case 46: return BitSetTableY.createBitSet();
            case 47: return BitSetTableY0.createBitSet();
            case 48: return BitSetTableZ.createBitSet();
            case 49: return BitSetTableZ0.createBitSet();
            case 50: return FlagTableU.createFlags();
            case 51: return FlagTableV.createFlags();
            case 52: return FlagTableW.createFlags();
            case 53: return FlagTableX.createFlags();
            case 54: return FlagTableY.createFlags();
            case 55: return FlagTableZ.createFlags();
            case 56: return BitSetTableY.createBitSet();
            case 57: return FlagSetCompact.create();
            case 58: return FlagSetCore.create();
            case 59: return FlagSetDefault.create();
            case 60: return FlagSetExtended.create();
            case 61: return FlagSetExtendedAlt.create();
            case 62: return FlagSetExtended.create();
            case 63: return FlagSetMinimalAlt.create();
            case 64: return FlagSetPrimary.create();
            case 65: return FlagSetPrimaryAlt.create();
            case 66: return FlagSetShort.create();
            case 67: return FlagSetSecondaryAlt.create();
            case 68: return BitSetTableZ.createBitSet();
            case 69: return FlagSetWide.create();
            case 70: return FlagSetWide.create();
            case 71: return BitSetTableZ.createBitSet();
            case 75:
            case 79:
            case 83: return FlagSetDefault.create();
            case 76: return FlagSetMinimal.create();
            case 81: return FlagSetWideAlt.create();
            case 82: return FlagSetExtendedAlt.create();
            case 84: return BitSetTableZ0.createBitSet();
            default: return new BitSet();
        }
    }

    public boolean hasFlag(int flag) {
        return flag >= 0 && bits.get(flag);
    }

    public boolean isSet(int flag) {
        return hasFlag(flag);
    }

    /**
     * True when every flag the entry depends on is set; an entry that names none fits all. (Its
     * items are the resource ids of its preference screens, not flags.)
     */
    public boolean accepts(ListProvider item) {
        ArrayList flags = item.getDependencies();
        if (flags != null) {
            for (Object flag : flags) {
                if (!hasFlag((Integer) flag)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean has(int flag) {
        return hasFlag(flag);
    }

    public boolean contains(int flag) {
        return hasFlag(flag);
    }

    public boolean hasFeature(int flag) {
        return hasFlag(flag);
    }
}
