/*
 * Builds the rows of a package picker: each purchasable package, identified by an integer index,
 * becomes a PackageItem with a label, description, title, icon and two colors looked up from that
 * index, and plain header rows carry only a name. buildList drives the whole process. It derives
 * visibility and selection for every index from the selected-flags array, the
 * "pref_showonlysupportedgames" preference and the platform flags, then creates an item for each
 * visible index. Next it sorts the items so index 0 comes first, the current game's package second
 * and index 23 last. Finally it inserts two section headers at fixed positions. The static lookup
 * tables share the same index space, and several pairs of indices map to identical entries.
 */
package app.billing;

import app.util.DashboardUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import app.prefs.DefaultPrefsSettings;

import de.brilevel.simdashboard.model.ButtonCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Package items are built only by buildList, through the second constructor. Header rows come from
 * the one-argument constructor, which is also used only there.
 */
public class PackageItem {
  private String name;
  private String title;
  private String label;
  private String description;
  private String key;
  private String extra;
  /**
   * Whether the package counts as selected. It can be true even when its own flag is false,
   * because buildList lets some indices inherit selection from others.
   */
  private boolean selected;
  /**
   * Position in the selected-flags and package-key arrays. colorsFor, titleIconFor and the sort
   * comparator all key on this value.
   */
  private int index;
  private int primaryColor;
  private int secondaryColor;
  private int icon;
  /**
   * Category from GameFeatures.getCategory. It is stored for callers and is not used in this
   * class.
   */
  private int group;
  private boolean header = false;

  /**
   * Sets only the name and the header flag. All other fields keep Java defaults (null strings,
   * zero ints, false), so a header reports index 0. buildList adds headers after sorting, so the
   * comparator never sees them.
   */
  public PackageItem(String name){
    this.header = true;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public int getSecondaryColor() {
    return secondaryColor;
  }

  public int getIcon() {
    return icon;
  }

  public int getIndex() {
    return index;
  }

  public int getGroup() {
    return group;
  }

  public boolean isSelected() {
    return selected;
  }

  public String getKey() {
    return key;
  }

  public String getExtra() {
    return extra;
  }

  public String getLabel() {
    return label;
  }

  public String getDescription() {
    return description;
  }

  /**
   * True only when extra is non-empty and differs from key. For example, key "a" with extra "a"
   * gives false, and key "a" with extra "" also gives false.
   */
  public boolean hasExtra() {
    return !TextUtils.isEmpty(extra) && !TextUtils.equals(key, extra);
  }

  public boolean isHeader() {
    return header;
  }

  /**
   * Colors are resolved to actual color values here through ContextCompat, so the Context must be
   * usable at construction time. Title and icon come from the index, not from the name passed in.
   */
  public PackageItem(Context context, int index, String name, String label, String description, String key, String extra,
                     int group, boolean selected, boolean[] selectedPlatform) {
    this.header = false;
    this.name = name;
    this.label = label;
    this.description = description;
    this.key = key;
    this.selected = selected;
    this.index = index;
    this.extra = extra;
    // colorsFor returns a raw Pair, so the resource ids must be cast back to Integer before
    // resolving them.
    Pair cols = colorsFor(index);
    primaryColor = ContextCompat.getColor(context, (Integer) cols.first);
    secondaryColor = ContextCompat.getColor(context, (Integer) cols.second);
    // The selectedPlatform array only affects index 25, where the title changes with
    // ButtonCodes.isEitherEnabled.
    Pair titleIcon = titleIconFor(index, selectedPlatform);
    this.title = (String) titleIcon.first;
    this.icon = (Integer) titleIcon.second;
    this.group = group;
  }

  /**
   * A null or empty id list yields "". A single id is formatted into one template string. Two or
   * more ids are joined by joinWithAmpersand and formatted into a second template, so the one-id
   * and many-id cases can read differently.
   */
  private static String joinResources(Context context, int... ids) {
    if (ids == null || ids.length == 0) {
      return "";
    }
    if (ids.length == 1) {
      return String.format(DashboardUtils.getString(context, 2131890371), DashboardUtils.getString(context, ids[0]));
    }
    return String.format(DashboardUtils.getString(context, 2131890372), joinWithAmpersand(context, ids));
  }

  /**
   * Treats prices[0] as the price of the index-0 package and compares it with the sum from
   * sumRelevant. For example, core 600 and total 1000 gives ((1000 - 600) / 1000) * 100 = 40,
   * which returns "- 40%". The int cast truncates, so 39.9 becomes 39. A zero or negative total,
   * or a core price at or above the total, returns "".
   */
  private static String formatPercentBehind(long[] prices) {
    if (prices == null || prices.length == 0) {
      return "";
    }
    long core = prices[0];
    long total = sumRelevant(prices);
    if (total <= 0L) {
      return "";
    }
    int pct = (int) (((double) (total - core) / total) * 100.0);
    return pct > 0 ? String.format("- %d%%", pct) : "";
  }

  /**
   * Starts at 1, so prices[0] is never part of the sum. The listed indices are skipped. Among
   * them, 27, 44, 46, 49, 54, 58, 61 and 63 are the second member of index pairs that share a
   * title and colors in the tables below, so each such pair is counted only once.
   */
  private static long sumRelevant(long[] prices) {
    long total = 0L;
    for (int i = 1; i < prices.length; i++) {
      switch (i) {
        case 1:
        case 6:
        case 18:
        case 20:
        case 27:
        case 44:
        case 46:
        case 61:
        case 49:
        case 54:
        case 58:
        case 63:
          continue;
        default:
          total += prices[i];
      }
    }
    return total;
  }

  /**
   * Adds prices[i] for each i from 1 upward that appears in idx, so index 0 is never counted even
   * if passed. With idx {4, 5}, the result is prices[4] + prices[5], formatted by
   * GameFeatures.formatPrice in the given currency.
   */
  private static String formatSelectedSize(long[] prices, String currency, int... idx) {
    long total = 0L;
    for (int i = 1; i < prices.length; i++) {
      if (DashboardUtils.containsIntArray(idx, i)) {
        total += prices[i];
      }
    }
    return GameFeatures.formatPrice(total, currency);
  }

  /**
   * Returns "" for any index outside the array rather than throwing. Upgrade rows rely on this
   * when packageKeys is shorter than expected.
   */
  private static String stringAt(String[] keys, int index) {
    return index >= 0 && index < keys.length ? keys[index] : "";
  }

  /**
   * Puts ", " after every item except the last two, and " & " between the last two. Three ids give
   * "A, B & C", two give "A & B", and one gives just "A".
   */
  private static String joinWithAmpersand(Context context, int... ids) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < ids.length; i++) {
      b.append(DashboardUtils.getString(context, ids[i]));
      if (i < ids.length - 2) {
        b.append(", ");
      } else if (i == ids.length - 2) {
        b.append(" & ");
      }
    }
    return b.toString();
  }

  /**
   * Maps each package index from 0 to 65 to a description string. Some cases vary with the
   * platform flags. Indices outside the cases return "". Any exception is swallowed, leaving desc
   * at whatever it held before the failing statement.
   */
  private static String buildDescription(Context context, int id, boolean[] platformFlags) {
    String desc = "";
    try {
      switch (id) {
        case 0:
          desc = DashboardUtils.getString(context, 2131890398);
          break;
        case 1:
          // Uses one string when ButtonCodes.isEnabledFor is false for both 47 and 52, and the
          // other string if either is enabled. labelFor uses the same condition for index 1.
          desc = !ButtonCodes.isEnabledFor(47, platformFlags)
                  && !ButtonCodes.isEnabledFor(52, platformFlags)
                  ? String.format(DashboardUtils.getString(context, 2131890372), DashboardUtils.getString(context, 2131890365))
                  : String.format(DashboardUtils.getString(context, 2131890372), DashboardUtils.getString(context, 2131890364));
          break;
        case 2:
          desc = joinResources(context, 2131886823, 2131886931, 2131887158);
          break;
        case 3:
          desc = joinResources(context, 2131890438, 2131890440,
                  2131887164, 2131887163, 2131887162);
          break;
        case 4:
          // Lists two resources when platform code 47 is enabled and only the first otherwise.
          // labelFor chooses between two label ids on the same test.
          desc = ButtonCodes.isEnabledFor(47, platformFlags)
                  ? joinResources(context, 2131886251, 2131886250)
                  : joinResources(context, 2131886251);
          break;
        case 5:
          desc = String.format(DashboardUtils.getString(context, 2131890372), DashboardUtils.getString(context, 2131890418));
          // The length check keeps an empty platform array from throwing. The extra text is
          // appended only when the first platform flag is set.
          if (platformFlags.length > 0 && platformFlags[0]) {
            desc += DashboardUtils.getString(context, 2131890361);
          }
          break;
        case 6:
          desc = joinResources(context, 2131886931);
          break;
        case 7:
          desc = joinResources(context, 2131890465, 2131890466);
          break;
        case 8:
          desc = joinResources(context, 2131886819, 2131886818);
          break;
        case 9:
          desc = joinResources(context, 2131886264);
          break;
        case 10:
          desc = joinResources(context, 2131887273);
          break;
        case 11:
          desc = joinResources(context, 2131887357);
          break;
        case 12:
          desc = joinResources(context, 2131886290, 2131890469);
          break;
        case 13:
          desc = String.format(DashboardUtils.getString(context, 2131890372), DashboardUtils.getString(context, 2131886971));
          break;
        case 14:
          desc = joinResources(context, 2131887156, 2131887153);
          break;
        case 15:
          desc = joinResources(context, 2131886822);
          break;
        case 16:
          desc = String.format(DashboardUtils.getString(context, 2131890372), DashboardUtils.getString(context, 2131890376));
          break;
        case 17:
          desc = joinResources(context, 2131890447);
          break;
        case 18:
          desc = joinResources(context, 2131886936);
          break;
        case 19:
          desc = joinResources(context, 2131887061, 2131887079);
          break;
        case 20:
          desc = joinResources(context, 2131886940);
          break;
        case 21:
          desc = joinResources(context, 2131891670, 2131891671);
          break;
        case 22:
          desc = joinResources(context, 2131890118);
          break;
        case 23:
          desc = DashboardUtils.getString(context, 2131890369);
          break;
        case 24:
          desc = joinResources(context, 2131886824);
          break;
        case 25:
          // Same isEitherEnabled test that labelFor and titleIconFor use for index 25, so label,
          // title and description stay consistent.
          desc = ButtonCodes.isEitherEnabled(platformFlags)
                  ? joinResources(context, 2131887090, 2131887088)
                  : joinResources(context, 2131887090);
          break;
        case 26:
        case 27:
          // Paired indices such as 26/27, 43/44 and so on share one description. The same pairing
          // appears in labelFor, colorsFor and titleIconFor.
          desc = DashboardUtils.getString(context, 2131890381);
          break;
        case 28:
          desc = joinResources(context, 2131887281);
          break;
        case 29:
          desc = joinResources(context, 2131887157);
          break;
        case 30:
          desc = joinResources(context, 2131890263);
          break;
        case 31:
          desc = joinResources(context, 2131887093);
          break;
        case 32:
          // The description is the joined resource with a second string appended directly, with no
          // separator added here.
          desc = joinResources(context, 2131886265) + DashboardUtils.getString(context, 2131890362);
          break;
        case 33:
          desc = joinResources(context, 2131887151);
          break;
        case 34:
          desc = joinResources(context, 2131887024, 2131891665);
          break;
        case 35:
          desc = joinResources(context, 2131887282);
          break;
        case 36:
          desc = joinResources(context, 2131887149);
          break;
        case 37:
          desc = joinResources(context, 2131890193);
          break;
        case 38:
          desc = joinResources(context, 2131892314);
          break;
        case 39:
          desc = joinResources(context, 2131887102, 2131887101);
          break;
        case 40:
          desc = joinResources(context, 2131887106);
          break;
        case 41:
          desc = joinResources(context, 2131892315);
          break;
        case 42:
          desc = joinResources(context, 2131891596);
          break;
        case 43:
        case 44:
          desc = DashboardUtils.getString(context, 2131890383);
          break;
        case 45:
        case 46:
          desc = joinResources(context, 2131887104);
          break;
        case 47:
          desc = joinResources(context, 2131887159);
          break;
        case 48:
        case 49:
          desc = DashboardUtils.getString(context, 2131890385);
          break;
        case 50:
          desc = joinResources(context, 2131887127);
          break;
        case 51:
          desc = joinResources(context, 2131887134);
          break;
        case 52:
          desc = joinResources(context, 2131887128);
          break;
        case 53:
        case 54:
          desc = DashboardUtils.getString(context, 2131890387);
          break;
        case 55:
          desc = joinResources(context, 2131887133);
          break;
        case 56:
          desc = joinResources(context, 2131887129);
          break;
        case 57:
        case 58:
          desc = DashboardUtils.getString(context, 2131890389);
          break;
        case 59:
          desc = joinResources(context, 2131887132);
          break;
        case 60:
        case 61:
          desc = joinResources(context, 2131887105);
          break;
        case 62:
        case 63:
          desc = DashboardUtils.getString(context, 2131890391);
          break;
        case 64:
          desc = joinResources(context, 2131892311);
          break;
        case 65:
          desc = joinResources(context, 2131890322);
          break;
      }
    } catch (Exception ignored) {
    }
    return desc;
  }

  /**
   * Chooses a string resource id per index and resolves it once at the end. Cases 1, 4 and 25
   * depend on the platform flags exactly as buildDescription does. Indices without a case leave
   * resId at 0.
   */
  private static String labelFor(Context context, int id, boolean[] platformFlags) {
    int resId = 0;
    switch (id) {
      case 0:
        resId = 2131890397;
        break;
      case 1:
        resId = !ButtonCodes.isEnabledFor(47, platformFlags)
                && !ButtonCodes.isEnabledFor(52, platformFlags)
                ? 2131890365 : 2131890364;
        break;
      case 2:
        resId = 2131890370;
        break;
      case 3:
        resId = 2131890406;
        break;
      case 4:
        resId = ButtonCodes.isEnabledFor(47, platformFlags)
                ? 2131890363 : 2131886251;
        break;
      case 5:
        resId = 2131890405;
        break;
      case 6:
        resId = 2131890377;
        break;
      case 7:
        resId = 2131890408;
        break;
      case 8:
        resId = 2131890374;
        break;
      case 9:
        resId = 2131890366;
        break;
      case 10:
        resId = 2131890402;
        break;
      case 11:
        resId = 2131890403;
        break;
      case 12:
        resId = 2131890367;
        break;
      case 13:
        resId = 2131890392;
        break;
      case 14:
        resId = 2131890401;
        break;
      case 15:
        resId = 2131890373;
        break;
      case 16:
        resId = 2131890376;
        break;
      case 17:
        resId = 2131890407;
        break;
      case 18:
        resId = 2131890378;
        break;
      case 19:
        resId = 2131890396;
        break;
      case 20:
        resId = 2131890379;
        break;
      case 21:
        resId = 2131890409;
        break;
      case 22:
        resId = 2131890404;
        break;
      case 23:
        resId = 2131890368;
        break;
      case 24:
        resId = 2131890375;
        break;
      case 25:
        resId = ButtonCodes.isEitherEnabled(platformFlags) ? 2131890394 : 2131890395;
        break;
      case 26:
      case 27:
        resId = 2131890380;
        break;
      case 28:
        resId = 2131887281;
        break;
      case 29:
        resId = 2131887157;
        break;
      case 30:
        resId = 2131890263;
        break;
      case 31:
        resId = 2131887093;
        break;
      case 32:
        resId = 2131886265;
        break;
      case 33:
        resId = 2131887151;
        break;
      case 34:
        resId = 2131891655;
        break;
      case 35:
        resId = 2131887282;
        break;
      case 36:
        resId = 2131887149;
        break;
      case 37:
        resId = 2131890193;
        break;
      case 38:
        resId = 2131892314;
        break;
      case 39:
        resId = 2131887103;
        break;
      case 40:
        resId = 2131887106;
        break;
      case 41:
        resId = 2131892315;
        break;
      case 42:
        resId = 2131891596;
        break;
      case 43:
      case 44:
        resId = 2131890382;
        break;
      case 45:
      case 46:
        resId = 2131887104;
        break;
      case 47:
        resId = 2131887159;
        break;
      case 48:
      case 49:
        resId = 2131890384;
        break;
      case 50:
        resId = 2131887127;
        break;
      case 51:
        resId = 2131887134;
        break;
      case 52:
        resId = 2131887128;
        break;
      case 53:
      case 54:
        resId = 2131890386;
        break;
      case 55:
        resId = 2131887133;
        break;
      case 56:
        resId = 2131887129;
        break;
      case 57:
      case 58:
        resId = 2131890388;
        break;
      case 59:
        resId = 2131887132;
        break;
      case 60:
      case 61:
        resId = 2131887105;
        break;
      case 62:
      case 63:
        resId = 2131890390;
        break;
      case 64:
        resId = 2131892311;
        break;
      case 65:
        resId = 2131890322;
        break;
    }
    return DashboardUtils.getString(context, resId);
  }

  /**
   * Returns primary and secondary color resource ids as a raw Pair, which the constructor unboxes.
   * Paired indices return identical colors, and any index outside 0–65 falls back to the default
   * pair.
   */
  public static Pair colorsFor(int id) {
    switch (id) {
      case 0:
        return new Pair(2131099910, 2131099969);
      case 1:
        return new Pair(2131099865, 2131099924);
      case 2:
        return new Pair(2131099870, 2131099929);
      case 3:
        return new Pair(2131099911, 2131099970);
      case 4:
        return new Pair(2131099864, 2131099923);
      case 5:
        return new Pair(2131099908, 2131099967);
      case 6:
        return new Pair(2131099875, 2131099934);
      case 7:
        return new Pair(2131099913, 2131099972);
      case 8:
        return new Pair(2131099872, 2131099931);
      case 9:
        return new Pair(2131099866, 2131099925);
      case 10:
        return new Pair(2131099900, 2131099959);
      case 11:
        return new Pair(2131099904, 2131099963);
      case 12:
        return new Pair(2131099868, 2131099927);
      case 13:
        return new Pair(2131099884, 2131099943);
      case 14:
        return new Pair(2131099896, 2131099955);
      case 15:
        return new Pair(2131099871, 2131099930);
      case 16:
        return new Pair(2131099874, 2131099933);
      case 17:
        return new Pair(2131099912, 2131099971);
      case 18:
        return new Pair(2131099876, 2131099935);
      case 19:
        return new Pair(2131099885, 2131099944);
      case 20:
        return new Pair(2131099877, 2131099936);
      case 21:
        return new Pair(2131099917, 2131099976);
      case 22:
        return new Pair(2131099905, 2131099964);
      case 23:
        return new Pair(2131099869, 2131099928);
      case 24:
        return new Pair(2131099873, 2131099932);
      case 25:
        return new Pair(2131099886, 2131099945);
      case 26:
        return new Pair(2131099878, 2131099937);
      case 27:
        return new Pair(2131099878, 2131099937);
      case 28:
        return new Pair(2131099901, 2131099960);
      case 29:
        return new Pair(2131099895, 2131099954);
      case 30:
        return new Pair(2131099907, 2131099966);
      case 31:
        return new Pair(2131099887, 2131099946);
      case 32:
        return new Pair(2131099867, 2131099926);
      case 33:
        return new Pair(2131099894, 2131099953);
      case 34:
        return new Pair(2131099916, 2131099975);
      case 35:
        return new Pair(2131099902, 2131099961);
      case 36:
        return new Pair(2131099893, 2131099952);
      case 37:
        return new Pair(2131099906, 2131099965);
      case 38:
        return new Pair(2131099921, 2131099980);
      case 39:
        return new Pair(2131099888, 2131099947);
      case 40:
        return new Pair(2131099891, 2131099950);
      case 41:
        return new Pair(2131099922, 2131099981);
      case 42:
        return new Pair(2131099915, 2131099974);
      case 43:
      case 44:
        return new Pair(2131099879, 2131099938);
      case 45:
      case 46:
        return new Pair(2131099889, 2131099948);
      case 47:
        return new Pair(2131099897, 2131099956);
      case 48:
      case 49:
        return new Pair(2131099880, 2131099939);
      case 50:
        return new Pair(2131099898, 2131099957);
      case 51:
        return new Pair(2131099919, 2131099978);
      case 52:
        return new Pair(2131099899, 2131099958);
      case 53:
      case 54:
        return new Pair(2131099881, 2131099940);
      case 55:
        return new Pair(2131099918, 2131099977);
      case 56:
        return new Pair(2131099903, 2131099962);
      case 57:
      case 58:
        return new Pair(2131099882, 2131099941);
      case 59:
        return new Pair(2131099914, 2131099973);
      case 60:
      case 61:
        return new Pair(2131099890, 2131099949);
      case 62:
      case 63:
        return new Pair(2131099883, 2131099942);
      case 64:
        return new Pair(2131099920, 2131099979);
      case 65:
        return new Pair(2131099909, 2131099968);
      default:
        return new Pair(2131099892, 2131099951);
    }
  }

  /**
   * Returns the display title and a drawable id as a raw Pair. Several indices share one icon id.
   * Any index outside 0–65 gives an empty title with the default icon.
   */
  public static Pair titleIconFor(int id, boolean[] platformFlags) {
    switch (id) {
      case 0:
        return new Pair("PRO", 2131231557);
      case 1:
        return new Pair("AC & pCars", 2131231484);
      case 2:
        return new Pair("Codies 1", 2131231421);
      case 3:
        return new Pair("R3E", 2131230858);
      case 4:
        return new Pair("Assetto Corsa", 2131230853);
      case 5:
        return new Pair("pCars", 2131231418);
      case 6:
        return new Pair("F1 2016", 2131231063);
      case 7:
        return new Pair("rFactor 1+2", 2131230859);
      case 8:
        return new Pair("DiRT Classics", 2131231420);
      case 9:
        return new Pair("Automobilista", 2131231457);
      case 10:
        return new Pair("iRacing", 2131231457);
      case 11:
        return new Pair("LFS", 2131231063);
      case 12:
        return new Pair("BeamNG.drive", 2131230949);
      case 13:
        return new Pair("F1 Classics", 2131231063);
      case 14:
        return new Pair("GRID Classics", 2131231420);
      case 15:
        return new Pair("DiRT 4", 2131230854);
      case 16:
        return new Pair("ETS2 + ATS", 2131231520);
      case 17:
        return new Pair("RBR", 2131231457);
      case 18:
        return new Pair("F1 2017", 2131231063);
      case 19:
        return new Pair("Motorsport", 2131230855);
      case 20:
        return new Pair("F1 2018", 2131231063);
      case 21:
        return new Pair("Trackmania", 2131230860);
      case 22:
        return new Pair("SybeLia 18", 2131231457);
      case 23:
        return new Pair("ButtonBox", 2131231253);
      case 24:
        return new Pair("DiRT Rally 2.0", 2131231417);
      case 25:
        // Only index 25 reads the platform flags here. The title widens when
        // ButtonCodes.isEitherEnabled is true.
        if (ButtonCodes.isEitherEnabled(platformFlags)) {
          return new Pair("Horizon 4 & 5", 2131230855);
        }
        return new Pair("Horizon 5", 2131230855);
      case 26:
      case 27:
        return new Pair("F1 2020/19", 2131231063);
      case 28:
        return new Pair("KartKraft", 2131231457);
      case 29:
        return new Pair("GRID (2019)", 2131231063);
      case 30:
        return new Pair("OMSI 2", 2131230929);
      case 31:
        return new Pair("FS 19", 2131231553);
      case 32:
        return new Pair("Automobilista 2", 2131231418);
      case 33:
        return new Pair("GP4", 2131231063);
      case 34:
        return new Pair("FBS", 2131230929);
      case 35:
        return new Pair("KRP", 2131231457);
      case 36:
        return new Pair("GPB", 2131231457);
      case 37:
        return new Pair("MXB", 2131231457);
      case 38:
        return new Pair("WRS", 2131231457);
      case 39:
        return new Pair("MSFS", 2131230846);
      case 40:
        return new Pair("FSX", 2131230846);
      case 41:
        return new Pair("X-Plane 11", 2131230846);
      case 42:
        return new Pair("The Bus", 2131230929);
      case 43:
      case 44:
        return new Pair("F1 2021", 2131231063);
      case 45:
      case 46:
        return new Pair("FS 22", 2131231553);
      case 47:
        return new Pair("GRID Legends", 2131231457);
      case 48:
      case 49:
        return new Pair("F1 22", 2131231063);
      case 50:
        return new Pair("GT", 2131231415);
      case 51:
        return new Pair("WRC Gen", 2131230861);
      case 52:
        return new Pair("GTS", 2131230856);
      case 53:
      case 54:
        return new Pair("F1 23", 2131231063);
      case 55:
        return new Pair("WRC", 2131230861);
      case 56:
        return new Pair("LM", 2131230857);
      case 57:
      case 58:
        return new Pair("F1 24", 2131231063);
      case 59:
        return new Pair("TDUSC", 2131230860);
      case 60:
      case 61:
        return new Pair("FS 25", 2131231553);
      case 62:
      case 63:
        return new Pair("F1 25", 2131231063);
      case 64:
        return new Pair("WF2", 2131230861);
      case 65:
        return new Pair("PMR", 2131231457);
      default:
        return new Pair("", 2131231063);
    }
  }

  /**
   * Produces the sorted picker list with headers. selectedFlags and packageKeys are indexed in
   * parallel and must be at least equally long. selectedFlags must have more than 32 entries,
   * since indices 1, 5 and 32 are read directly. gameIndex selects the package to promote in the
   * sort. mainPackageIndex is not read.
   */
  public static List buildList(Context context, int gameIndex, boolean[] selectedFlags, String[] packageKeys, long[] packagePrices, String currency, int mainPackageIndex) {
    List list = new ArrayList();
    // Each of these booleans is true when one package flag is set, another is not, and flag 0 is
    // not set, all checked through the game index map. For example, f12019 is true when flag 39 is
    // set and neither 45 nor 0 is. Each boolean then shows one member of a row pair and hides the
    // other in the switch below.
    boolean f12019 = GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 39) && !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 45) && !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 0);
    boolean fs22 = !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 68) && !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 0) && GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 45);
    boolean f12021 = !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 71) && !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 0) && GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 68);
    boolean f12022 = !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 75) && !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 0) && GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 71);
    boolean f12023 = !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 79) && !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 0) && GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 75);
    boolean f12024 = !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 83) && !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 0) && GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 79);
    boolean fs25 = GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 51) && !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 69) && !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 0);
    boolean f12025 = GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 69) && !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 81) && !GameFeatures.checkFlag(selectedFlags, GameFeatures.buildGameIndexMap(), 0);
    int[] gameFlags = GameFeatures.buildGameIndexMap();
    // The preference defaults to false, which means every index is visible unless a case in the
    // switch overrides it.
    boolean showOnlySupported = DefaultPrefsSettings.getBooleanPref(context, "pref_showonlysupportedgames", false);
    boolean[] platformFlags = DefaultPrefsSettings.getSelectedPlatformFlags(context);

    ArrayList<Integer> indices = new ArrayList();
    HashSet<Integer> supportedGameFlags = new HashSet();
    // Index 0 is always treated as supported, so it passes the supported filter regardless of
    // platform.
    supportedGameFlags.add(0);

    // Walks every code from 1 up to, but excluding, ButtonCodes.getMaxCode. A code is kept if it
    // is the current game, if filtering is off, or if it is enabled for the platform. For each
    // kept code, its mapped package index is added, plus the mapCodeToFlag result when that is not
    // negative. Codes beyond the map's length add nothing.
    for (int gi = 1; gi < ButtonCodes.getMaxCode(); gi++) {
      if (gi == gameIndex || !showOnlySupported || ButtonCodes.isEnabledFor(gi, platformFlags)) {
        indices.add(gi);
        if (gameFlags.length > gi) {
          supportedGameFlags.add(gameFlags[gi]);
          int pg = GameFeatures.mapCodeToFlag(gi);
          if (pg >= 0) supportedGameFlags.add(pg);
        }
      }
    }

    // Index 1 becomes supported only when both 4 and 5 are supported. This mirrors how index 1
    // carries selection into 4 and 5 below.
    if (supportedGameFlags.contains(5) && supportedGameFlags.contains(4)) {
      supportedGameFlags.add(1);
    }

    // Stops at the first true flag. The result decides whether the index-0 row shows its
    // percentage extra.
    boolean anyGameSelected = false;
    for (boolean b : selectedFlags) {
      if (b) {
        anyGameSelected = true;
        break;
      }
    }

    // Label and description are resolved for every index, even ones that turn out hidden. The
    // title string returned by GameFeatures.getGameName, not the index, drives the per-row switch
    // below.
    for (int i = 0; i < selectedFlags.length; i++) {
      String name = labelFor(context, i, platformFlags);
      String description = buildDescription(context, i, platformFlags);
      String key = packageKeys[i];
      String displayTitle = GameFeatures.getGameName(i);
      int groupId = GameFeatures.getCategory(i);
      boolean selected = selectedFlags[i];

      // Indices 4, 5 and 32 display as selected whenever index 1 is selected. Indices 5 and 32
      // also mirror each other. These rules change only the item's selected state, not the
      // selectedFlags array.
      switch (i) {
        case 5:
        case 4:
        case 32:
          if (selectedFlags[1]) {
            selected = true;
          }
          break;
      }
      if (i == 5 && selectedFlags[32]) {
        selected = true;
      }
      if (i == 32 && selectedFlags[5]) {
        selected = true;
      }

      // Selected rows are always visible, and with filtering off every row is visible. The switch
      // below can still override this for specific titles.
      boolean visible = selected || !showOnlySupported || supportedGameFlags.contains(i);

      String label = "";
      String extra = "";
      switch (displayTitle) {
        case "pro":
          // The percentage extra is shown only while nothing is selected. After any purchase the
          // index-0 row has an empty extra, so hasExtra is false for it.
          if (!anyGameSelected) {
            extra = formatPercentBehind(packagePrices);
          }
          label = DashboardUtils.getString(context, 2131890399);
          break;
        case "codemasters1":
        case "dirt_classics":
        case "grid_classics":
        case "f1_classics":
          // These rows reuse their description as the label.
          label = description;
          break;
        case "f123upgrade":
          label = DashboardUtils.getString(context, 2131891698);
          // Upgrade rows point extra at another package's key through stringAt, so hasExtra
          // becomes true for them unless that key is empty or equal to their own. Their visibility
          // is set directly from one of the booleans computed above.
          extra = stringAt(packageKeys, 53);
          visible = f12022;
          break;
        case "f12019":
          // Paired with "f12019upgrade" below: when f12019 is true the upgrade row shows and this
          // one hides, and the reverse when it is false. The same complementary pattern links each
          // upgrade case with its base case.
          visible = !f12019;
          break;
        case "f12021":
          visible = !fs22;
          break;
        case "f12019upgrade":
          label = DashboardUtils.getString(context, 2131891695);
          extra = stringAt(packageKeys, 26);
          visible = f12019;
          break;
        case "assetto_pcars":
          // Extra holds the formatted sum of prices[4] and prices[5] through formatSelectedSize.
          extra = formatSelectedSize(packagePrices, currency, 4, 5);
          label = DashboardUtils.getString(context, 2131886319);
          break;
        case "f122":
          visible = !f12021;
          break;
        case "f123":
          visible = !f12022;
          break;
        case "f124":
          visible = !f12023;
          break;
        case "f125":
          visible = !f12024;
          break;
        case "fs22":
          visible = !fs25;
          break;
        case "fs25":
          visible = !f12025;
          break;
        case "f124upgrade":
          label = DashboardUtils.getString(context, 2131891699);
          extra = stringAt(packageKeys, 57);
          visible = f12023;
          break;
        case "f12021upgrade":
          label = DashboardUtils.getString(context, 2131891696);
          extra = stringAt(packageKeys, 43);
          visible = fs22;
          break;
        case "fs22upgrade":
          label = DashboardUtils.getString(context, 2131891701);
          extra = stringAt(packageKeys, 45);
          visible = fs25;
          break;
        case "f122upgrade":
          label = DashboardUtils.getString(context, 2131891697);
          extra = stringAt(packageKeys, 48);
          visible = f12021;
          break;
        case "fs25upgrade":
          label = DashboardUtils.getString(context, 2131891702);
          extra = stringAt(packageKeys, 60);
          visible = f12025;
          break;
        case "f125upgrade":
          label = DashboardUtils.getString(context, 2131891700);
          extra = stringAt(packageKeys, 62);
          visible = f12024;
          break;
      }

      // Only visible indices produce items, so the list can be much shorter than selectedFlags.
      if (visible) {
        list.add(new PackageItem(context, i, name, label, description, key, extra, groupId, selected, platformFlags));
      }
    }

    // Package of the current game, sorted near the top unless it is already selected
    int selectedGameIndex = 0;
    // Maps the current game code to its package index. That index is then redirected to the paired
    // upgrade index when the matching boolean holds. For example, a mapped 26 with f12019 true
    // becomes 27.
    if (gameIndex >= 1 && gameIndex < gameFlags.length) {
      selectedGameIndex = gameFlags[gameIndex];
      if (selectedGameIndex == 26 && f12019) selectedGameIndex = 27;
      if (selectedGameIndex == 43 && fs22) selectedGameIndex = 44;
      if (selectedGameIndex == 48 && f12021) selectedGameIndex = 49;
      if (selectedGameIndex == 53 && f12022) selectedGameIndex = 54;
      if (selectedGameIndex == 57 && f12023) selectedGameIndex = 58;
      if (selectedGameIndex == 62 && f12024) selectedGameIndex = 63;
      if (selectedGameIndex == 45 && fs25) selectedGameIndex = 46;
      if (selectedGameIndex == 60 && f12025) selectedGameIndex = 61;

      // If the chosen package is already selected, promotion is cancelled by resetting to 0. The
      // comparator and header code treat 0 as "no promoted game".
      if (selectedGameIndex >= 0 && selectedGameIndex < selectedFlags.length && selectedFlags[selectedGameIndex]) {
        selectedGameIndex = 0;
      }
    }
    // Copied into a final local so the anonymous comparator can capture it.
    final int sortGameIndex = selectedGameIndex;

    // Orders items as follows: index 0 first, then the promoted package, then all others by name,
    // with index 23 last. With sortGameIndex 27, items 23, 27, 0 and 5 sort to 0, 27, 5, 23.
    Collections.sort(list, new Comparator<PackageItem>() {
      @Override
      public int compare(PackageItem a, PackageItem b) {
        if (b.getIndex() == 0)
          return 1;
        if (a.getIndex() == 0)
          return -1;

        if (sortGameIndex > 0 && b.getIndex() == sortGameIndex)
          return 1;

        if (sortGameIndex > 0 && a.getIndex() == sortGameIndex)
          return -1;

        if (b.getIndex() == 23) return -1;
        if (a.getIndex() == 23) return 1;

        // String.compareTo is case-sensitive, so uppercase names sort before lowercase ones. An
        // item with a null name compares equal to anything that reaches this point.
        if (a.getName() != null && b.getName() != null)
          return a.getName().compareTo(b.getName());

        return 0;
      }
    });

    // Section headers
    boolean firstItemIsGame = selectedFlags.length > 0 && !selectedFlags[0];
    // Headers are inserted after sorting at fixed positions, assuming the index-0 item sits at
    // position 0. If index 0 is unselected and a game is promoted, the list becomes [H1, P0, G,
    // H2, rest]. With no game promoted, it becomes [H1, P0, H2, rest].
    if (firstItemIsGame || sortGameIndex > 0) {
      // When index 0 is already selected, the first header goes below it at position 1, giving
      // [P0, H1, G, H2, rest].
      int hiGame = firstItemIsGame ? 0 : 1;
      list.add(hiGame, new PackageItem(DashboardUtils.getString(context, 2131890258)));

      // If the string lookup fails, getStringSafe supplies the fallback text.
      list.add(sortGameIndex > 0 ? 3 : 2, new PackageItem(DashboardUtils.getStringSafe(context, 2131890359, "Packages for specific Games")));
    } else {
      // Index 0 is selected and no game is promoted, so only the second header is added, directly
      // below the index-0 row.
      list.add(1, new PackageItem(DashboardUtils.getStringSafe(context, 2131890359, "Packages for specific Games")));
    }
    // The returned list is raw-typed and mixes header items (isHeader true) with package items, in
    // display order.
    return list;
  }
}
