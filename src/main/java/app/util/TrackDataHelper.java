/*
 * Maps numeric track, driver and team ids, and timing values, to display strings and colors.
 * Static lookups turn ids into names, codes and localized labels. applyTrackInfo writes a track
 * location and variant into a DataStore, choosing a lookup per game id. Instance methods turn a
 * duration or percentage into a color by building range tables and handing them to
 * ColorUtils.gradientColor. The per-track color methods first call configureRanges, which caches
 * the current category and track and fills the ten sectorStart thresholds that those methods then
 * read into their tables.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.ExtendedDriverInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds mutable threshold state, so each instance keeps its own cached category, track and
 * thresholds. The static lookups need no instance.
 */
public class TrackDataHelper {

    /**
     * Fully transparent color passed to every gradientColor call alongside the background flag;
     * getGraphColor also returns it directly when only the background is requested.
     */
    private static final int colorTransparent = Color.argb(0, 0, 0, 0);

    /**
     * Base palette used by rangesSectorsA, getColorCat0, the category 0 sector color and the
     * default branch of getGraphColor.
     */
    private static final int colorTeal = Color.rgb(47, 189, 201);
    private static final int colorGreen = Color.rgb(85, 172, 76);
    private static final int colorYellow = Color.rgb(244, 241, 13);
    private static final int colorRed = Color.rgb(223, 55, 4);

    /**
     * Hex palette shared by the static tables, the per-track tables built from the sectorStart
     * fields, and getGraphColor.
     */
    private static final int colorRedHex = Color.parseColor("#d52d0f");
    private static final int colorTealHex = Color.parseColor("#30b9a5");
    private static final int colorGreenHex = Color.parseColor("#68a787");
    private static final int colorCyanHex = Color.parseColor("#35c8da");  // medium teal blue
    private static final int colorBlueHex = Color.parseColor("#20b7e2"); // cyan blue
    private static final int colorLimeHex = Color.parseColor("#5cdd55"); // pea green
    private static final int colorOliveHex = Color.parseColor("#e0d019"); // yellowish khaki
    private static final int colorYellowHex = Color.parseColor("#fbd50a"); // golden yellow
    private static final int colorOrangeHex = Color.parseColor("#e72906"); // orangish red

    private static final int colorGreenAltHex = Color.parseColor("#49be46");

    /**
     * Holds the same value as colorYellowHex. Vermilion, Aqua, Moss and Sky likewise repeat
     * colorOrangeHex, colorTealHex, colorGreenAltHex and colorBlueHex, so tables built from this
     * second set render the same colors as those built from the first.
     */
    private static final int colorGoldHex = Color.parseColor("#fbd50a"); // golden yellow
    private static final int colorVermilionHex = Color.parseColor("#e72906"); // orangish red
    private static final int colorAquaHex = Color.parseColor("#30b9a5");
    private static final int colorMossHex = Color.parseColor("#49be46");
    private static final int colorSkyHex = Color.parseColor("#20b7e2"); // cyan blue

    /**
     * -1 matches no track id a caller passes here, so the first configureRanges call with any
     * other track passes the change check. That includes the constructor's (0, 1), where the
     * category already matches.
     */
    private int currentTrack = -1;
    /**
     * Category of the thresholds currently held; it is compared together with currentTrack, so a
     * change in either one triggers a refill.
     */
    private int currentCategory = 0;

    /**
     * Primary thresholds A to E are read in order as band edges by getColorCat0 through
     * getColorCat6. A is passed as the lower bound and E as the upper bound. Every set assigned in
     * configureRanges rises from A to E, keeping the rows ascending like the static tables.
     */
    private int sectorStartA;
    private int sectorStartB;
    private int sectorStartC;
    private int sectorStartD;
    private int sectorStartE;
    /**
     * Thresholds F to J feed the getOffsetColorCat methods the same way. Only categories other
     * than 0 assign them. getOffsetColorForGame never configures category 0, so they are always
     * assigned before that path reads them.
     */
    private int sectorStartF;
    private int sectorStartG;
    private int sectorStartH;
    private int sectorStartI;
    private int sectorStartJ;

    /**
     * Table for getSectorColorWet, which serves category 1 in getSectorColorForIndex. Each row
     * pairs a start and end value with two colors, and the rows cover 250 to 1050 in four
     * contiguous bands.
     */
    private static int[][] rangesDefault =  new int[][] {
            {250, 350, colorCyanHex, colorGreenHex},
            {350, 750, colorGreenHex, colorLimeHex},
            {750, 850, colorLimeHex, colorOliveHex},
            {850, 1050, colorOliveHex, colorRedHex}
    };

    /**
     * Used by getSectorColorAlt for category 2 and spans 110 to 1060. Rows whose two colors match,
     * such as 330 to 735, give a flat band.
     */
    private static int[][] rangesWet =  new int[][] {
            {110, 220, colorBlueHex, colorTealHex},
            {220, 330, colorTealHex, colorGreenAltHex},
            {330, 735, colorGreenAltHex, colorGreenAltHex},
            {735, 828, colorGreenAltHex, colorYellowHex},
            {828, 890, colorYellowHex, colorYellowHex},
            {890, 1060, colorYellowHex, colorOrangeHex}
    };
    /**
     * Used by getSectorColorThird, the default branch of getSectorColorForIndex. It differs from
     * rangesSectorsC only in the middle edges: the flat moss band holds up to 800 and the rise to
     * gold is squeezed into 800 to 825.
     */
    private static int[][] rangesSectorsB = new int[][] {
            {0, 15, colorSkyHex, colorAquaHex},
            {15, 100, colorAquaHex, colorMossHex},
            {100, 800, colorMossHex, colorMossHex},
            {800, 825, colorMossHex, colorGoldHex},
            {825, 900, colorGoldHex, colorGoldHex},
            {900, 1060, colorGoldHex, colorVermilionHex}
    };

    /**
     * Used by getSectorColorSecond for categories 3 to 5. It starts at 0, so the lower bound
     * passed alongside it is also 0.
     */
    private static int[][] rangesSectorsC = new int[][] {
            {0, 15, colorSkyHex, colorAquaHex},
            {15, 100, colorAquaHex, colorMossHex},
            {100, 650, colorMossHex, colorMossHex},
            {650, 750, colorMossHex, colorGoldHex},
            {750, 900, colorGoldHex, colorGoldHex},
            {900, 1060, colorGoldHex, colorVermilionHex}
    };

    /**
     * Used by getSectorColorDefault for category 0. Unlike the other tables, the second row is not
     * flat: it repeats the teal-to-green pair over 350 to 800.
     */
    private static int[][] rangesSectorsA = new int[][] {
            {250, 350, colorTeal, colorGreen},
            {350, 800, colorTeal, colorGreen},
            {800, 900, colorGreen, colorYellow},
            {900, 1050, colorYellow, colorRed}
    };

    /**
     * Default constructor
     */
    public TrackDataHelper() {
        // With currentTrack at -1 this call passes the change check. Track 1 has no case of its
        // own in category 0, so A to E get the default values 65, 74, 120, 128 and 138.
        configureRanges(0, 1);
    }

    /**
     * Plain-text name for track ids 0 to 20; getLocalizedTrackName covers the same ids through
     * string resources, and any other id, including negatives, yields an empty string.
     */
    public static String getTrackName(int trackId) {
        switch (trackId) {
            case 0:
                return "Albert Park Circuit";
            case 1:
                return "Sepang International Circuit";
            case 2:
                return "Shanghai International Circuit";
            case 3:
                return "Bahrain International Circuit";
            case 4:
                return "Circuit de Barcelona-Catalunya";
            case 5:
                return "Circuit de Monaco";
            case 6:
                return "Circuit Gilles-Villeneuve";
            case 7:
                return "Silverstone Circuit";
            case 8:
                return "Hockenheimring";
            case 9:
                return "Hungaroring";
            case 10:
                return "Circuit de Spa-Francorchamps";
            case 11:
                return "Autodromo Nazionale Monza";
            case 12:
                return "Marina Bay Street Circuit";
            case 13:
                return "Suzuka International Racing Course";
            case 14:
                return "Yas Marina Circuit";
            case 15:
                return "Circuit of The Americas";
            case 16:
                return "Autódromo José Carlos Pace";
            case 17:
                return "Red Bull Ring";
            case 18:
                return "Sochi Autodrom";
            case 19:
                return "Autódromo Hermanos Rodríguez";
            case 20:
                return "Baku City Circuit";
        }
        return "";
    }

    // Thresholds are only recomputed when category or track changed since the last call
    private void configureRanges(int gameCategory, int trackId) {
        // Each category branch repeats the same guard, so a repeated (category, track) pair costs
        // only a comparison. Categories 3, 4 and 5 share one table, but the exact category value
        // is stored, so moving between them refills with identical numbers.
        switch (gameCategory) {
            case 0: {
                // The pair is stored before the switch fills the fields, so the next call with the
                // same pair skips the switch entirely.
                if (currentCategory != gameCategory || currentTrack != trackId) {
                    currentTrack = trackId;
                    currentCategory = gameCategory;
                    // Category 0 assigns only A to E. Tracks 6 and 7 get their own edges, and
                    // every other id uses 65 to 138.
                    switch (trackId) {
                        case 6:
                            sectorStartA = 41;
                            sectorStartB = 50;
                            sectorStartC = 93;
                            sectorStartD = 100;
                            sectorStartE = 108;
                            break;
                        case 7:
                            sectorStartA = 35;
                            sectorStartB = 40;
                            sectorStartC = 93;
                            sectorStartD = 100;
                            sectorStartE = 108;
                            break;
                        default:
                            sectorStartA = 65;
                            sectorStartB = 74;
                            sectorStartC = 120;
                            sectorStartD = 128;
                            sectorStartE = 138;
                            break;
                    }
                }
                break;
            }
            case 1: {
                // Same guard as category 0. A category change alone, with the track unchanged,
                // also refills.
                if (currentCategory != gameCategory || currentTrack != trackId) {
                    currentTrack = trackId;
                    currentCategory = gameCategory;
                    // Worked example: category 1, track 6 gives primary edges 58, 65, 88, 90, 96
                    // and offset edges 47, 50, 106, 110, 121. Tracks 1, 2 and 9 share the same A
                    // to F and differ only in G to J.
                    switch (trackId) {
                        case 1:
                            sectorStartA = 81;
                            sectorStartB = 84;
                            sectorStartC = 102;
                            sectorStartD = 104;
                            sectorStartE = 108;
                            sectorStartF = 63;
                            sectorStartG = 70;
                            sectorStartH = 115;
                            sectorStartI = 120;
                            sectorStartJ = 138;
                            break;
                        case 2:
                            sectorStartA = 81;
                            sectorStartB = 84;
                            sectorStartC = 102;
                            sectorStartD = 104;
                            sectorStartE = 108;
                            sectorStartF = 63;
                            sectorStartG = 72;
                            sectorStartH = 124;
                            sectorStartI = 128;
                            sectorStartJ = 142;
                            break;
                        case 6:
                            sectorStartA = 58;
                            sectorStartB = 65;
                            sectorStartC = 88;
                            sectorStartD = 90;
                            sectorStartE = 96;
                            sectorStartF = 47;
                            sectorStartG = 50;
                            sectorStartH = 106;
                            sectorStartI = 110;
                            sectorStartJ = 121;
                            break;
                        case 7:
                            sectorStartA = 46;
                            sectorStartB = 54;
                            sectorStartC = 78;
                            sectorStartD = 80;
                            sectorStartE = 86;
                            sectorStartF = 37;
                            sectorStartG = 40;
                            sectorStartH = 90;
                            sectorStartI = 98;
                            sectorStartJ = 111;
                            break;
                        case 9:
                            sectorStartA = 81;
                            sectorStartB = 84;
                            sectorStartC = 102;
                            sectorStartD = 104;
                            sectorStartE = 108;
                            sectorStartF = 63;
                            sectorStartG = 70;
                            sectorStartH = 123;
                            sectorStartI = 127;
                            sectorStartJ = 140;
                            break;
                        default:
                            sectorStartA = 83;
                            sectorStartB = 86;
                            sectorStartC = 105;
                            sectorStartD = 107;
                            sectorStartE = 111;
                            sectorStartF = 65;
                            sectorStartG = 72;
                            sectorStartH = 123;
                            sectorStartI = 127;
                            sectorStartJ = 142;
                            break;
                    }
                }
                break;
            }
            case 2: {
                if (currentCategory != gameCategory || currentTrack != trackId) {
                    currentTrack = trackId;
                    currentCategory = gameCategory;
                    // Category 2 has no separate cases for tracks 1, 2, 6 or 9; they take the
                    // default set here.
                    switch (trackId) {
                        case 7:
                            sectorStartA = 52;
                            sectorStartB = 58;
                            sectorStartC = 90;
                            sectorStartD = 93;
                            sectorStartE = 99;
                            sectorStartF = 42;
                            sectorStartG = 51;
                            sectorStartH = 105;
                            sectorStartI = 111;
                            sectorStartJ = 123;
                            break;
                        case 8:
                            sectorStartA = 42;
                            sectorStartB = 49;
                            sectorStartC = 80;
                            sectorStartD = 83;
                            sectorStartE = 89;
                            sectorStartF = 32;
                            sectorStartG = 41;
                            sectorStartH = 95;
                            sectorStartI = 102;
                            sectorStartJ = 112;
                            break;
                        // Three track ids fall through to one shared set. In category 2 that set
                        // differs from the default only in A to E, since F to J are 60, 69, 125,
                        // 130 and 140 in both.
                        case 16:
                        case 17:
                        case 22:
                            sectorStartA = 76;
                            sectorStartB = 79;
                            sectorStartC = 103;
                            sectorStartD = 106;
                            sectorStartE = 111;
                            sectorStartF = 60;
                            sectorStartG = 69;
                            sectorStartH = 125;
                            sectorStartI = 130;
                            sectorStartJ = 140;
                            break;
                        default:
                            sectorStartA = 73;
                            sectorStartB = 77;
                            sectorStartC = 109;
                            sectorStartD = 113;
                            sectorStartE = 119;
                            sectorStartF = 60;
                            sectorStartG = 69;
                            sectorStartH = 125;
                            sectorStartI = 130;
                            sectorStartJ = 140;
                            break;
                    }
                }
                break;
            }
            case 3:
            case 4:
            case 5: {
                if (currentCategory != gameCategory || currentTrack != trackId) {
                    currentTrack = trackId;
                    currentCategory = gameCategory;
                    // Tracks 7 and 8 here hold exactly the same values as in the default category
                    // branch below. Editing one branch without the other makes categories 3 to 5
                    // diverge from the rest.
                    switch (trackId) {
                        case 7:
                            sectorStartA = 58;
                            sectorStartB = 64;
                            sectorStartC = 88;
                            sectorStartD = 93;
                            sectorStartE = 97;
                            sectorStartF = 40;
                            sectorStartG = 51;
                            sectorStartH = 105;
                            sectorStartI = 113;
                            sectorStartJ = 123;
                            break;
                        case 8:
                            sectorStartA = 49;
                            sectorStartB = 55;
                            sectorStartC = 79;
                            sectorStartD = 83;
                            sectorStartE = 87;
                            sectorStartF = 30;
                            sectorStartG = 41;
                            sectorStartH = 95;
                            sectorStartI = 103;
                            sectorStartJ = 112;
                            break;
                        // Tracks 16, 17, 22 and the default share A to E of 76, 79, 103, 106 and
                        // 111. Track 18 differs only by starting A at 75, so these sets vary
                        // mainly in F to J.
                        case 16:
                        case 17:
                        case 22:
                            sectorStartA = 76;
                            sectorStartB = 79;
                            sectorStartC = 103;
                            sectorStartD = 106;
                            sectorStartE = 111;
                            sectorStartF = 54;
                            sectorStartG = 66;
                            sectorStartH = 126;
                            sectorStartI = 135;
                            sectorStartJ = 146;
                            break;
                        case 18:
                            sectorStartA = 75;
                            sectorStartB = 79;
                            sectorStartC = 103;
                            sectorStartD = 106;
                            sectorStartE = 111;
                            sectorStartF = 56;
                            sectorStartG = 66;
                            sectorStartH = 130;
                            sectorStartI = 138;
                            sectorStartJ = 146;
                            break;
                        default:
                            sectorStartA = 76;
                            sectorStartB = 79;
                            sectorStartC = 103;
                            sectorStartD = 106;
                            sectorStartE = 111;
                            sectorStartF = 58;
                            sectorStartG = 68;
                            sectorStartH = 136;
                            sectorStartI = 141;
                            sectorStartJ = 146;
                            break;
                    }
                }
                break;
            }
            default: {
                // Reached by category 6 from getColorCat6 and getOffsetColorCat6, and by any other
                // category above 5 or below 0.
                if (currentCategory != gameCategory || currentTrack != trackId) {
                    currentTrack = trackId;
                    currentCategory = gameCategory;
                    // Only tracks 7 and 8 have their own sets here; every other track uses the
                    // default values.
                    switch (trackId) {
                        case 7:
                            sectorStartA = 58;
                            sectorStartB = 64;
                            sectorStartC = 88;
                            sectorStartD = 93;
                            sectorStartE = 97;
                            sectorStartF = 40;
                            sectorStartG = 51;
                            sectorStartH = 105;
                            sectorStartI = 113;
                            sectorStartJ = 123;
                            break;
                        case 8:
                            sectorStartA = 49;
                            sectorStartB = 55;
                            sectorStartC = 79;
                            sectorStartD = 83;
                            sectorStartE = 87;
                            sectorStartF = 30;
                            sectorStartG = 41;
                            sectorStartH = 95;
                            sectorStartI = 103;
                            sectorStartJ = 112;
                            break;
                        // For an unlisted track this yields offset bands 35 to 50, 50 to 129, 129
                        // to 132 and 132 to 135, so the last two bands are only 3 wide.
                        default:
                            sectorStartA = 65;
                            sectorStartB = 72;
                            sectorStartC = 112;
                            sectorStartD = 120;
                            sectorStartE = 130;
                            sectorStartF = 35;
                            sectorStartG = 50;
                            sectorStartH = 129;
                            sectorStartI = 132;
                            sectorStartJ = 135;
                            break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Static and independent of instance state. It returns without writing when either argument is
     * null or the game id is not one of the four listed. Otherwise the original game id selects
     * which lookup turns the track number into a location and a variant.
     */
    public static void applyTrackInfo(DataStore target, Context context) {
        if (target != null && context != null) {
            final int gameId = target.mGameId();
            final int originalGameId = target.mOriginalGameId();
            // The qualifying check uses mGameId, while the branch below picks a lookup by
            // mOriginalGameId, so a store can qualify on one id and be resolved by the other.
            final boolean isF1 = gameId == 7 || gameId == 8 || gameId == 32 || gameId == 33;
            if (isF1) {
                // Clearing both fields means a store reporting empty never keeps a previously
                // written location or variant.
                if (target.isEmpty()) {
                    target.mTrackLocation("");
                    target.mTrackVariant("");
                } else {
                    if (originalGameId == 83) {
                        // mTrack() is cast to int, so any fractional part is dropped before the
                        // lookup. The location lookup takes the Context while the variant lookup
                        // does not.
                        target.mTrackLocation(DriverNamesGame83.getTrackLocation(context, (int) target.mTrack()));
                        target.mTrackVariant(DriverNamesGame83.getTrackVariant((int) target.mTrack()));
                    } else if (originalGameId == 79) {
                        target.mTrackLocation(DataHelper.getTrackLocation(context, (int) target.mTrack()));
                        target.mTrackVariant(DataHelper.getTrackVariant((int) target.mTrack()));
                    } else if (originalGameId == 75) {
                        target.mTrackLocation(DriverNamesGame75.getTrackLocation(context, (int) target.mTrack()));
                        target.mTrackVariant(DriverNamesGame75.getTrackVariant((int) target.mTrack()));
                    } else if (originalGameId == 71) {
                        target.mTrackLocation(DriverNamesGame71.getTrackLocation(context, (int) target.mTrack()));
                        target.mTrackVariant(DriverNamesGame71.getTrackVariant((int) target.mTrack()));
                    } else if (originalGameId == 68) {
                        target.mTrackLocation(DriverNamesGame68.getTrackLocation(context, (int) target.mTrack()));
                        target.mTrackVariant(DriverNamesGame68.getTrackVariant((int) target.mTrack()));
                    } else if (originalGameId == 56) {
                        target.mTrackLocation(F1Data.getLabelText(context, (int) target.mTrack()));
                        target.mTrackVariant(F1Data.getTrackName((int) target.mTrack()));
                    } else if (originalGameId == 45) {
                        target.mTrackLocation(DriverUtil.getTitleString(context, (int) target.mTrack()));
                        target.mTrackVariant(DriverUtil.getCircuitName((int) target.mTrack()));
                    } else if (originalGameId == 39) {
                        target.mTrackLocation(DriverInfoHelper.getLocalizedLabel(context, (int) target.mTrack()));
                        target.mTrackVariant(DriverInfoHelper.getCircuitName((int) target.mTrack()));
                    } else {
                        // Fallback for any other original game id, using this class's own tables.
                        // These return empty strings for track ids outside 0 to 20.
                        target.mTrackLocation(TrackDataHelper.getLocalizedTrackName(context, gameId, (int) target.mTrack()));
                        target.mTrackVariant(TrackDataHelper.getTrackName((int) target.mTrack()));
                    }
                }
            }
        }
    }

    /**
     * Category 0 sector color: the value is handed to ColorUtils.gradientColor with
     * rangesSectorsA, 250 with colorTeal as the lower bound, and 1050 with colorRed as the upper
     * bound.
     */
    private int getSectorColorDefault(boolean backgroundVisible, float sectorPct) {
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, 1050, colorRed, 250, colorTeal, rangesSectorsA);
    }

    /**
     * Serves category 1 in getSectorColorForIndex and reads rangesDefault between 250
     * (colorCyanHex) and 1050 (colorRedHex).
     */
    private int getSectorColorWet(boolean backgroundVisible, float sectorPct) {
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, 1050, colorRedHex, 250, colorCyanHex, rangesDefault);
    }

    /**
     * Serves category 2, reading rangesWet between 110 (colorBlueHex) and 1060 (colorOrangeHex),
     * matching that table's first and last row ends.
     */
    private int getSectorColorAlt(boolean backgroundVisible, float sectorPct) {
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, 1060, colorOrangeHex, 110, colorBlueHex, rangesWet);
    }

    /**
     * Serves categories 3 to 5 with rangesSectorsC; the lower bound of 0 matches that table's
     * first row.
     */
    private int getSectorColorSecond(boolean backgroundVisible, float sectorPct) {
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, 1060, colorVermilionHex, 0, colorSkyHex, rangesSectorsC);
    }

    /**
     * Serves every category not handled above, including negatives, with rangesSectorsB over 0 to
     * 1060.
     */
    private int getSectorColorThird(boolean backgroundVisible, float sectorPct) {
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, 1060, colorVermilionHex, 0, colorSkyHex, rangesSectorsB);
    }

    /**
     * Ids are sparse, and unlisted ids return an empty string, which getDriverDisplayName still
     * passes through DashboardUtils.removeSentenceSeparator.
     */
    public static String getClassicDriverName(int driverId) {
        // Classic ids form a different set from getDriverCode's, for example 4, 8, 24, 32 and 68
        // appear only here, so the two lookups are not interchangeable.
        switch (driverId) {
            case 0:
                return "K. Michalski";
            case 1:
                return "M. Giles";
            case 2:
                return "I. Correia";
            case 3:
                return "S. Levasseur";
            case 4:
                return "A. Forest";
            case 5:
                return "S. Moreno";
            case 6:
                return "E. Saari";
            case 7:
                return "P. Belousov";
            case 8:
                return "L. Kaufmann";
            case 9:
                return "Y. Atiyeh";
            case 10:
                return "H. Clarke";
            case 14:
                return "M. Laursen";
            case 15:
                return "B. Coppens";
            case 16:
                return "A. Murray";
            case 18:
                return "C. Calabresi";
            case 20:
                return "J. Letourneau";
            case 22:
                return "N. Izum";
            case 23:
                return "A. Barnes";
            case 24:
                return "J. Schiffer";
            case 31:
                return "F. Nieves";
            case 32:
                return "N. Visser";
            case 33:
                return "G. Waldmuller";
            case 34:
                return "J. Quesada";
            case 68:
                return "L. Roth";
        }

        return "";
    }

    /**
     * Classic drivers are checked first and win even when a name override is present. Because &&
     * binds tighter than ||, the stored name is used either for a player with an overridden name
     * or whenever mRealPlayerName is set, regardless of player status. Everything else falls back
     * to the three-letter code, which is empty for unlisted ids.
     */
    public static String getDriverDisplayName(ExtendedDriverInfo driverInfo) {
        if (driverInfo == null) {
            return "";
        }

        if (driverInfo.getIsClassic()) {
            return DashboardUtils.removeSentenceSeparator(getClassicDriverName(driverInfo.mDriverId));
        } else if (driverInfo.getIsPlayer() && driverInfo.mIsNameOverriden() ||
                driverInfo.mRealPlayerName) {
            // The name comes from the driver record rather than an id table. It has its sentence
            // separators removed before being turned into a badge label.
            return DashboardUtils.toBadgeLabel(DashboardUtils.removeSentenceSeparator(driverInfo.mDriverName));
        } else {
            return getDriverCode(driverInfo.mDriverId);
        }
    }

    /**
     * Three-letter code per driver id. The listed ids are the same twenty that getDriverFullName,
     * getTeamIndex and getDriverColorMap use; anything else returns an empty string.
     */
    public static String getDriverCode(int driverId) {
        switch (driverId) {
         case 0:
             return "VET";
         case 1:
             return "KVY";
         case 2:
             return "ALO";
         case 3:
             return "MAS";
         case 5:
             return "PER";
         case 6:
             return "RAI";
         case 7:
             return "GRO";
         case 9:
             return "HAM";
         case 10:
             return "HUL";
         case 14:
             return "MAG";
         case 15:
             return "BOT";
         case 16:
             return "RIC";
         case 18:
             return "ERI";
         case 20:
             return "PAL";
         case 22:
             return "VER";
         case 23:
             return "SAI";
         case 31:
             return "WEH";
         case 33:
             return "OCO";
         case 34:
             return "VAN";
         case 35:
             return "STR";
        }
        return "";
    }

    /**
     * Rebuilds the band table from A to E after configureRanges, so it always reflects the track
     * passed in. For the category 0 default track the bands are 65 to 74 teal to green, 74 to 120
     * flat green, 120 to 128 green to yellow, and 128 to 138 yellow to red.
     */
    private int getColorCat0(boolean backgroundVisible, float sectorPct, int trackId) {
        configureRanges(0, trackId);

        int[][] ranges = new int[][] {
                {sectorStartA, sectorStartB, colorTeal, colorGreen},
                {sectorStartB, sectorStartC, colorGreen, colorGreen},
                {sectorStartC, sectorStartD, colorGreen, colorYellow},
                {sectorStartD, sectorStartE, colorYellow, colorRed}

        };
        // The outer bounds are the first and last row ends, so the table and the bounds stay
        // consistent for any track.
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, sectorStartE, colorRed, sectorStartA, colorTeal, ranges);
    }

    /**
     * Same shape as getColorCat0 with the cyan, lime, olive and red hex palette. For category 1
     * track 7, the outer bounds are 46 and 86.
     */
    private int getColorCat1(boolean backgroundVisible, float sectorPct, int trackId) {
        configureRanges(1, trackId);

        int[][] ranges = new int[][] {
                {sectorStartA, sectorStartB, colorCyanHex, colorLimeHex},
                {sectorStartB, sectorStartC, colorLimeHex, colorLimeHex},
                {sectorStartC, sectorStartD, colorLimeHex, colorOliveHex},
                {sectorStartD, sectorStartE, colorOliveHex, colorRedHex}

        };
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, sectorStartE, colorRedHex, sectorStartA, colorCyanHex, ranges);
    }

    /**
     * Receives trackIdAlt from getColorForGame. For category 2 track 8 the edges are 42, 49, 80,
     * 83 and 89.
     */
    private int getColorCat2(boolean backgroundVisible, float sectorPct, int trackId) {
        configureRanges(2, trackId);

        int[][] ranges = new int[][] {
                {sectorStartA, sectorStartB, colorBlueHex, colorGreenAltHex},
                {sectorStartB, sectorStartC, colorGreenAltHex, colorGreenAltHex},
                {sectorStartC, sectorStartD, colorGreenAltHex, colorYellowHex},
                {sectorStartD, sectorStartE, colorYellowHex, colorOrangeHex}

        };
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, sectorStartE, colorOrangeHex, sectorStartA, colorBlueHex, ranges);
    }

    /**
     * Always configures category 3, so categories 4 and 5 routed here use the same thresholds. Its
     * sky, moss, gold and vermilion palette matches getColorCat6.
     */
    private int getColorCat3(boolean backgroundVisible, float sectorPct, int trackId) {
        configureRanges(3, trackId);

        int[][] ranges = new int[][] {
                {sectorStartA, sectorStartB, colorSkyHex, colorMossHex},
                {sectorStartB, sectorStartC, colorMossHex, colorMossHex},
                {sectorStartC, sectorStartD, colorMossHex, colorGoldHex},
                {sectorStartD, sectorStartE, colorGoldHex, colorVermilionHex}

        };
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, sectorStartE, colorVermilionHex, sectorStartA, colorSkyHex, ranges);
    }

    /**
     * Passing 6 sends configureRanges to its default branch. For an unlisted track this gives
     * edges 65, 72, 112, 120 and 130.
     */
    private int getColorCat6(boolean backgroundVisible, float sectorPct, int trackId) {
        configureRanges(6, trackId);

        int[][] ranges = new int[][] {
                {sectorStartA, sectorStartB, colorSkyHex, colorMossHex},
                {sectorStartB, sectorStartC, colorMossHex, colorMossHex},
                {sectorStartC, sectorStartD, colorMossHex, colorGoldHex},
                {sectorStartD, sectorStartE, colorGoldHex, colorVermilionHex}

        };
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, sectorStartE, colorVermilionHex, sectorStartA, colorSkyHex, ranges);
    }

    /**
     * Offset variant that reads F to J instead of A to E. For category 1 with an unlisted track
     * the edges are 65, 72, 123, 127 and 142, with 65 and 142 as the outer bounds.
     */
    private int getOffsetColorCat1(boolean backgroundVisible, float sectorPct, int trackId) {
        configureRanges(1, trackId);

        int[][] ranges = new int[][] {
                {sectorStartF, sectorStartG, colorCyanHex, colorLimeHex},
                {sectorStartG, sectorStartH, colorLimeHex, colorLimeHex},
                {sectorStartH, sectorStartI, colorLimeHex, colorOliveHex},
                {sectorStartI, sectorStartJ, colorOliveHex, colorRedHex}

        };
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, sectorStartJ, colorRedHex, sectorStartF, colorCyanHex, ranges);
    }

    /**
     * For category 2 tracks 16, 17 and 22 the offset edges are 60, 69, 125, 130 and 140, identical
     * to the category 2 default.
     */
    private int getOffsetColorCat2(boolean backgroundVisible, float sectorPct, int trackId) {
        configureRanges(2, trackId);

        int[][] ranges = new int[][] {
                {sectorStartF, sectorStartG, colorBlueHex, colorGreenAltHex},
                {sectorStartG, sectorStartH, colorGreenAltHex, colorGreenAltHex},
                {sectorStartH, sectorStartI, colorGreenAltHex, colorYellowHex},
                {sectorStartI, sectorStartJ, colorYellowHex, colorOrangeHex}

        };
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, sectorStartJ, colorOrangeHex, sectorStartF, colorBlueHex, ranges);
    }

    /**
     * Shares category 3 thresholds with getColorCat3. Calling both for the same track leaves
     * configureRanges nothing to refill on the second call.
     */
    private int getOffsetColorCat3(boolean backgroundVisible, float sectorPct, int trackId) {
        configureRanges(3, trackId);

        int[][] ranges = new int[][] {
                {sectorStartF, sectorStartG, colorSkyHex, colorMossHex},
                {sectorStartG, sectorStartH, colorMossHex, colorMossHex},
                {sectorStartH, sectorStartI, colorMossHex, colorGoldHex},
                {sectorStartI, sectorStartJ, colorGoldHex, colorVermilionHex}

        };
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, sectorStartJ, colorVermilionHex, sectorStartF, colorSkyHex, ranges);
    }

    /**
     * Also reached for category 0, since getOffsetColorForGame has no case 0 and routes it here.
     */
    private int getOffsetColorCat6(boolean backgroundVisible, float sectorPct, int trackId) {
        configureRanges(6, trackId);

        int[][] ranges = new int[][] {
                {sectorStartF, sectorStartG, colorSkyHex, colorMossHex},
                {sectorStartG, sectorStartH, colorMossHex, colorMossHex},
                {sectorStartH, sectorStartI, colorMossHex, colorGoldHex},
                {sectorStartI, sectorStartJ, colorGoldHex, colorVermilionHex}

        };
        return ColorUtils.gradientColor(backgroundVisible, colorTransparent, sectorPct, sectorStartJ, colorVermilionHex, sectorStartF, colorSkyHex, ranges);
    }

    /**
     * Resolves track ids 0 to 20 to Android string resources through Context.getString. Other ids
     * return an empty string without touching the Context, while a null Context throws for ids 0
     * to 20.
     */
    public static String getLocalizedTrackName(Context context, int gameId, int trackId) {
        switch (trackId) {
            case 0:
                return context.getString(2131890092);
            case 1:
                return context.getString(2131890537);
            case 2:
                return context.getString(2131891329);
            case 3:
                return context.getString(2131890480);
            case 4:
                return context.getString(2131886283);
            case 5:
                return context.getString(2131890114);
            case 6:
                return context.getString(2131890115);
            case 7:
                return context.getString(2131891348);
            case 8:
                return context.getString(2131887180);
            case 9:
                return context.getString(2131886318);
            case 10:
                return context.getString(2131891383);
            case 11:
                return context.getString(2131890116);
            case 12:
                return context.getString(2131891352);
            case 13:
                return context.getString(2131891578);
            case 14:
                return context.getString(2131886115);
            case 15:
                return context.getString(2131886261);
            case 16:
                return context.getString(2131890482);
            case 17:
                return context.getString(2131891388);
            case 18:
                return context.getString(2131891381);
            case 19:
                return context.getString(2131890093);
            case 20:
                return context.getString(2131886281);
        }
        return "";
    }

    /**
     * Builds a fresh raw HashMap from Integer driver id to team color. Every listed id has a team
     * index, and every index returned has a color, so no entry falls back to gray. For example, id
     * 7 maps to team 11 and so to rgb(108, 0, 0), and id 3 to team 7, white.
     */
    public HashMap getDriverColorMap() {
        HashMap outMap = new HashMap();
        List<Integer> drivers = new ArrayList<>();
        drivers.add(0);
        drivers.add(6);
        drivers.add(9);
        drivers.add(15);
        drivers.add(22);
        drivers.add(16);
        drivers.add(33);
        drivers.add(5);
        drivers.add(7);
        drivers.add(14);
        drivers.add(10);
        drivers.add(20);
        drivers.add(3);
        drivers.add(35);
        drivers.add(2);
        drivers.add(34);
        drivers.add(31);
        drivers.add(18);
        drivers.add(23);
        drivers.add(1);

        int drivesCount = drivers.size();
        for (int i = 0; i < drivesCount ; i++) {
            // Colors are keyed by team index, so drivers sharing an index, such as 0 and 6, get
            // the same color.
            outMap.put(drivers.get(i), getTeamColor(getTeamIndex(drivers.get(i))));
        }

        return outMap;
    }

    /**
     * Fixed-scale sector color that ignores the track: the category alone picks one of the five
     * static-table methods, and onlyBackground is forwarded as their backgroundVisible flag.
     */
    public int getSectorColorForIndex(boolean onlyBackground, float sectorDurationPct, int gameCategory) {
        switch (gameCategory) {
            case 0: {
                return getSectorColorDefault(onlyBackground, sectorDurationPct);
            }
            case 1:
                return getSectorColorWet(onlyBackground, sectorDurationPct);
            case 2:
                return getSectorColorAlt(onlyBackground, sectorDurationPct);
            case 3:
            case 4:
            case 5:
                return getSectorColorSecond(onlyBackground, sectorDurationPct);
            default:
                return getSectorColorThird(onlyBackground, sectorDurationPct);
        }
    }

    /**
     * Returns transparent before the switch when only the background is wanted, so the
     * gradientColor calls below always receive false for that flag.
     */
    public int getGraphColor(int gameCategory, boolean onlyBackground, float currentDurationRace) {
        if (onlyBackground)
            return colorTransparent;

        switch (gameCategory) {
            case 2: {
                // Category 2 uses five rows from 60 to 150, with a flat green band over 80 to 122
                // and a flat yellow band over 128 to 132.
                int [][] rangesMain = new int [][] {
                        {60, 80, colorBlueHex, colorGreenAltHex},
                        {80, 122, colorGreenAltHex, colorGreenAltHex},
                        {122, 128, colorGreenAltHex, colorYellowHex},
                        {128, 132, colorYellowHex, colorYellowHex},
                        {132, 150, colorYellowHex, colorOrangeHex}
                };
                return ColorUtils.gradientColor(onlyBackground, colorTransparent, currentDurationRace, 150, colorOrangeHex, 80, colorBlueHex, rangesMain);
            }
            case 6:

            {
                // Category 6 extends the top to 160 and keeps green flat from 106 to 135.
                int [][] rangesMain = new int [][] {
                        {84, 97, colorSkyHex, colorAquaHex},
                        {97, 106, colorAquaHex, colorMossHex},
                        {106, 135, colorMossHex, colorMossHex},
                        {135, 141, colorMossHex, colorGoldHex},
                        {141, 146, colorGoldHex, colorGoldHex},
                        {146, 160, colorGoldHex, colorVermilionHex}
                };
                return ColorUtils.gradientColor(onlyBackground, colorTransparent, currentDurationRace, 160, colorVermilionHex, 80, colorSkyHex, rangesMain);
            }
            case 3:
            case 4:
            case 5: {
                // Categories 3 to 5 share one table ending at 150; it holds green flat from 106 to
                // 110 and then rises to gold over 110 to 128.
                int [][] rangesMain = new int [][] {
                        {84, 97, colorSkyHex, colorAquaHex},
                        {97, 106, colorAquaHex, colorMossHex},
                        {106, 110, colorMossHex, colorMossHex},
                        {110, 128, colorMossHex, colorGoldHex},
                        {128, 132, colorGoldHex, colorGoldHex},
                        {132, 150, colorGoldHex, colorVermilionHex}
                };
                return ColorUtils.gradientColor(onlyBackground, colorTransparent, currentDurationRace, 150, colorVermilionHex, 80, colorSkyHex, rangesMain);
            }
            // Any other category, including 0 and 1, gets a two-color step with no gradient: 150
            // itself still gives green, and anything above, such as 150.5, gives yellow.
            default:
                if (currentDurationRace <= 150) {
                    return colorGreen;
                } else {
                    return colorYellow;
                }
        }

    }

    /**
     * Display name for the same twenty ids as getDriverCode, with accented letters written as
     * Unicode escapes; an unlisted id returns an empty string.
     */
    public String getDriverFullName(int driverId) {
        switch (driverId) {
            case 0:
                return "S. Vettel";
            case 1:
                return "D. Kvyat";
            case 2:
                return "F. Alonso";
            case 3:
                return "F. Massa";
            case 5:
                return "S. P\u00e9rez";
            case 6:
                return "K. R\u00e4ikk\u00f6nen";
            case 7:
                return "R. Grosjean";
            case 9:
                return "L. Hamilton";
            case 10:
                return "N. H\u00fclkenberg";
            case 14:
                return "K. Magnussen";
            case 15:
                return "V. Bottas";
            case 16:
                return "D. Ricciardo";
            case 18:
                return "M. Erricson";
            case 20:
                return "J. Palmer";
            case 22:
                return "M. Verstappen";
            case 23:
                return "C. Sainz jr.";
            case 31:
                return "P. Wehrlein";
            case 33:
                return "E. Ocon";
            case 34:
                return "S. Vandoorne";
            case 35:
                return "L. Stroll";
            default:
                return "";
        }
    }

    /**
     * Team colors for indices 0 to 8 and 11. Any other index, including the -1 that getTeamIndex
     * returns for unknown drivers, gives Color.GRAY.
     */
    public int getTeamColor(int teamIndex) {
        switch (teamIndex) {
            case 0:
                return Color.rgb(0, 0, 125);
            case 1:
                return Color.rgb(195, 0, 0);
            case 2:
                return Color.rgb(255, 123, 8);
            case 3:
                return Color.rgb(255, 216, 0);
            case 4:
                return Color.rgb(0, 207, 186);
            case 5:
                return Color.rgb(0, 110, 255);
            case 6:
                return Color.rgb(255, 128, 199);
            case 7:
                return Color.rgb(255, 255, 255);
            case 8:
                return Color.rgb(0, 0, 255);
            case 11:
                return Color.rgb(108, 0, 0);

        }
        return Color.GRAY;
    }

    /**
     * Several drivers share an index; for example, 0 and 6 both give 1, and 16 and 22 both give 0.
     * Unknown ids return -1, which getTeamColor turns into gray.
     */
    public int getTeamIndex(int driverId) {
        switch (driverId) {
            case 0:
                return 1;
            case 1:
                return 8;
            case 2:
                return 2;
            case 3:
                return 7;
            case 5:
                return 6;
            case 6:
                return 1;
            case 7:
                return 11;
            case 9:
                return 4;
            case 10:
                return 3;
            case 14:
                return 11;
            case 15:
                return 4;
            case 16:
                return 0;
            case 18:
                return 5;
            case 20:
                return 3;
            case 22:
                return 0;
            case 23:
                return 8;
            case 31:
                return 5;
            case 33:
                return 6;
            case 34:
                return 2;
            case 35:
                return 7;
        }
        return -1;
    }

    /**
     * Categories 0 and 1 look thresholds up by trackId, while every other category uses
     * trackIdAlt, so callers must supply both ids. Each branch reconfigures the cached thresholds
     * before building its table.
     */
    public int getColorForGame(boolean onlyBackground, float sectorPct, int trackId, int trackIdAlt, int gameCategory) {
        switch (gameCategory) {
            case 0:
                return getColorCat0(onlyBackground, sectorPct, trackId);
            case 1:
                return getColorCat1(onlyBackground, sectorPct, trackId);
            case 2:
                return getColorCat2(onlyBackground, sectorPct, trackIdAlt);
            case 3:
            case 4:
            case 5:
                return getColorCat3(onlyBackground, sectorPct, trackIdAlt);
            default:
                return getColorCat6(onlyBackground, sectorPct, trackIdAlt);
        }
    }

    /**
     * There is no case 0: category 0 falls to the default branch and gets category 6 offset
     * thresholds for trackIdAlt. Category 1 again uses trackId, and the rest use trackIdAlt.
     */
    public int getOffsetColorForGame(boolean onlyBackground, float sectorPct, int trackId, int trackIdAlt, int gameCategory) {
        switch (gameCategory) {
            case 1:
                return getOffsetColorCat1(onlyBackground, sectorPct, trackId);
            case 2:
                return getOffsetColorCat2(onlyBackground, sectorPct, trackIdAlt);
            case 3:
            case 4:
            case 5:
                return getOffsetColorCat3(onlyBackground, sectorPct, trackIdAlt);
            default:
                return getOffsetColorCat6(onlyBackground, sectorPct, trackIdAlt);
        }
    }
}
