/*
 * Gathers static helpers used across a dashboard app: number and label formatting, resource
 * lookups that return a default instead of throwing, help and design address building,
 * installed-package checks, and launchers for intents, dialogs and share sheets. Most help
 * addresses go through buildHelpUrl, which joins a base address, the language code from the lang
 * string resource and a page path, while openHelpPage runs getHelpPageUrl and then openUrl, which
 * hands off to openUrlOrShowError. Shared state is the static Random behind randomBetween, the
 * replacement and package tables, and preference values read and written through AppSettings and
 * DefaultPrefsSettings. getScreenSize refreshes the stored screen size and grid before
 * getScreenSizeRatio reads the grid size. Several label formatters build on ceilIntToMultiple to
 * turn an offset into a halved count plus a suffix chosen by parity.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;

import app.input.LayoutItem;
import app.input.ViewTagVisitor;
import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;

import com.squareup.picasso.RequestCreator;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.widget.DiagonalBadgeImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is an util class.
 */
public abstract class DashboardUtils {
  /**
   * Pairs of search text and replacement, applied row by row by applyReplacements, so a later row
   * sees the output of earlier rows; toBadgeLabel runs them on its upper-cased result.
   */
  private static String[][] textReplacements = new String[][]{
          {new String(""), ""}, {new String(""), ""}, {new String(""), ""}
  };

  /**
   * Index-paired with namedPackageLabels; hasAnyCompanionApp decodes entry 0 and entry 1 of the
   * two arrays with XorDecoder.decodeXor and passes the results as the two substrings for the
   * non-localized label check.
   */
  private static final String[] namedPackagePrefixes = {"", ""};
  private static final String[] namedPackageLabels = {"", ""};

  /**
   * Index-paired with launcherPackageLabels; hasAnyCompanionApp decodes pair 1 as the package
   * prefix argument and pair 0 as the label argument, so the order of the pairs matters.
   */
  private static final String[] launcherPackagePrefixes = {
          "",
          ""};
  /**
   * Holds the second half of each launcherPackagePrefixes pair and must have the same length.
   */
  private static final String[] launcherPackageLabels = {
          "", ""};

  // each package name is decoded from the entry of packageNames and the entry of packageSuffixes at the same index
  private static final String[] packageNames = {
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "", ""};
  /**
   * Read with the index of packageNames, so it needs at least as many entries as packageNames; a
   * shorter array throws ArrayIndexOutOfBoundsException in the lookup loops.
   */
  private static final String[] packageSuffixes = {
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          ""};


  /**
   * Shared source for randomBetween; it is not final, so reassigning it, for example with a seeded
   * instance, changes every later randomBetween result.
   */
  protected static Random random = new Random();

  /**
   * Keeps at most one fraction digit and drops a trailing zero, using DecimalFormat's default
   * half-even rounding and the default locale's separator: 3.0f gives "3", 3.14f gives "3.1",
   * 2.25f gives "2.2".
   */
  public static String formatFloat(float value) {
    DecimalFormat decimalFormat = new DecimalFormat("0");
    decimalFormat.setMaximumFractionDigits(1);
    return decimalFormat.format(value);
  }

  /**
   * Linear scan of the varargs; with no targets the loop never runs and the result is false.
   */
  public static boolean containsInt(int test, int... targets) {
    for (int target : targets)
      if (test == target)
        return true;

    return false;
  }

  /**
   * Clamps to 0..100 before formatting, since a byte can hold -128..127: -5 gives "0%", 120 gives
   * "100%", 42 gives "42%".
   */
  public static String percentString(byte percentage) {
    if (percentage < 0)
      percentage = 0;
    else if (percentage > 100)
      percentage = 100;

    return String.valueOf(percentage) + "%";
  }

  /**
   * Returns on the first true element; an empty array yields false.
   */
  public static boolean anyTrue(boolean[] attributes) {
    for (boolean attribute : attributes)
      if (attribute)
        return true;

    return false;
  }

  /**
   * From API 24 the two-argument call is required, and FROM_HTML_MODE_LEGACY keeps the line
   * breaking of the older one-argument call used below that level.
   */
  public static Spanned fromHtml(String source) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    } else {
      return Html.fromHtml(source);
    }
  }


  /**
   * A null context counts as no handler, so callers can use the result to guard startActivity
   * without a separate null check.
   */
  public static boolean hasActivityFor(Context context, Intent intent) {
    if (context == null)
      return false;

    PackageManager packageManager = context.getPackageManager();
    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the ones an
    // implicit startActivity can pick.
    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

    return activities.size() > 0;
  }

  /**
   * Arrays of references come back as the same instance, cast rather than copied; primitive arrays
   * are boxed one element at a time, so new int[]{1, 2} gives an Object[] holding Integer 1 and
   * Integer 2.
   */
  public static Object[] toObjectArray(Object array) {
    if (array instanceof Object[]) {
      return (Object[]) array;
    } else {
      // Array.getLength throws IllegalArgumentException when the argument is not an array.
      int length = Array.getLength(array);

      Object[] outputArray = new Object[length];

      for (int i = 0; i < length; ++i)
        outputArray[i] = Array.get(array, i);

      return outputArray;
    }
  }

  /**
   * Checks two fixed package names, a demo and a full variant, and stops at the first one found.
   */
  public static boolean isCrewChiefInstalled(Context context) {
    final String[] crewChiefPackages = {"com.britton_it_ltd.crewchief.demo", "com.britton_it_ltd.crewchief.full"};

    for (String crewChiefPackage : crewChiefPackages)
      if (isPackageInstalled(context, crewChiefPackage))
        return true;

    return false;
  }


  /**
   * Cuts at the last dot: "a.b.c" gives "a.b", "abc." gives "abc", and a name without a dot comes
   * back unchanged.
   */
  public static String dropLastSegment(String packageName) {
    final int dotIndex = packageName.lastIndexOf('.');
    if (dotIndex == -1)
      return packageName;

    return packageName.substring(0, dotIndex);
  }

  /**
   * Runs three checks in order and stops at the first hit: exact package names from the paired
   * tables, then a package prefix whose loaded label matches, then a non-localized label
   * containing two substrings; strings are decoded on every call.
   */
  public static boolean hasAnyCompanionApp(Context context) {
    for (int i = 0; i < packageNames.length; ++i)
      if (isPackageInstalled(context, XorDecoder.decodeXor(packageNames[i], packageSuffixes[i])))
        return true;

    // Argument order follows the method signature, prefix then label, which is why pair 1 is
    // decoded first.
    if (hasInstalledPackageWithLabel(context,
        XorDecoder.decodeXor(launcherPackagePrefixes[1], launcherPackageLabels[1]),
        XorDecoder.decodeXor(launcherPackagePrefixes[0], launcherPackageLabels[0])))
      return true;

    return hasInstalledPackageWithNonLocalizedLabel(context,
        XorDecoder.decodeXor(namedPackagePrefixes[0], namedPackageLabels[0]),
        XorDecoder.decodeXor(namedPackagePrefixes[1], namedPackageLabels[1]));
  }

  /**
   * Returns the absolute path of the app's private "community" directory.
   *
   * @param context The current Context or Activity that this method is called from.
   * @return The absolute file path as string value.
   */
  public static String getCommunityDir(Context context) {
    // getDir creates the directory when it does not exist yet, so the null check only covers a
    // null return.
    File community = context.getDir("community", Context.MODE_PRIVATE);
    return (community != null ? community.getAbsolutePath() : "");
  }

  /**
   * Any package the manager can look up gives true; NameNotFoundException, thrown for packages it
   * cannot see, gives false.
   */
  private static boolean isPackageInstalled(Context context, String packageName) {
    final PackageManager pm = context.getPackageManager();

    try {
      String name = pm.getPackageInfo(packageName, 0).versionName;
      return !name.equals(null);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * The resource id is read with context.getString, so an unknown id throws
   * Resources.NotFoundException, unlike getStringSafe.
   */
  public static String getHelpUrlForResource(Context context, int sectionId) {
    if (context == null)
      return "";

    return buildHelpUrl(context, context.getString(sectionId));
  }


  /**
   * Walks every installed package, tests the package name for the prefix, skips entries without a
   * versionName and compares the label loaded for the current locale exactly with the given label.
   */
  private static boolean hasInstalledPackageWithLabel(Context context, String packagePrefix, String label) {
    try {
      final PackageManager pm = context.getPackageManager();
      final List<PackageInfo> appInfos = pm.getInstalledPackages(0);

      for (int i = 0; i < appInfos.size(); ++i) {
        final PackageInfo appInfo = appInfos.get(i);
        // The cheap prefix test comes before loadLabel, so labels are loaded only for candidate
        // packages.
        if (appInfo.packageName.startsWith(packagePrefix)) {
          if (appInfo.versionName != null) {
            final String appLabel = appInfo.applicationInfo.loadLabel(pm).toString();

            if (TextUtils.equals(appLabel, label))
              return true;
          }
        }
      }
    } catch (Exception ex) {
      // Any failure while listing or loading labels is reported as not installed.
      return false;
    }

    return false;
  }

  /**
   * Joins the help base address, the lang string resource (empty when missing) and the page; for
   * lang "de" and page "X" the address ends in "/de/X"; a null context gives "".
   */
  public static String buildHelpUrl(Context context, String page) {
    if (context == null)
      return "";

    return "https://www.vendor.example/dashboard/help/" + getStringSafe(context, R.string.lang, "") + "/" + page;
  }

  /**
   * nonLocalizedLabel is only set when an app's label is a literal string rather than a resource,
   * so apps with resource labels never match; both pack and label are searched inside that label,
   * not in the package name.
   */
  private static boolean hasInstalledPackageWithNonLocalizedLabel(Context context, String pack, String label) {
    try {
      final PackageManager pm = context.getPackageManager();
      final List<PackageInfo> appInfos = pm.getInstalledPackages(0);

      for (int i = 0; i < appInfos.size(); ++i) {
        final PackageInfo appInfo = appInfos.get(i);
        // A null label skips the package instead of failing the whole scan.
        final CharSequence appLabel = appInfo.applicationInfo.nonLocalizedLabel;
        if (appLabel != null)
          if (appInfo.applicationInfo.nonLocalizedLabel.toString().contains(pack))
            if (appInfo.applicationInfo.nonLocalizedLabel.toString().contains(label))
              return true;
      }
    } catch (Exception ex) {
      return false;
    }

    return false;
  }

  /**
   * Fixed page path under the design editor help section; a null context yields "" through
   * buildHelpUrl.
   */
  public static String getAttitudeIndicatorHelpUrl(Context context) {
    return buildHelpUrl(context, "SIM_Dashboard_App/Design_Editor/How_to_create_a_custom_Attitude_Indicator");
  }


  /**
   * Same order and decoding as the first stage of hasAnyCompanionApp, but returns the index of the
   * first hit as decimal text, for example "3", or "" when none is installed; the label-based
   * checks are not consulted.
   */
  public static String findInstalledPackageIndex(Context context) {
    for (int i = 0; i < packageNames.length; ++i)
      if (isPackageInstalled(context, XorDecoder.decodeXor(packageNames[i], packageSuffixes[i])))
        return String.valueOf(i);

    return "";
  }


  public static String getCustomGaugeHelpUrl(Context context) {
    return buildHelpUrl(context, "SIM_Dashboard_App/Design_Editor/How_to_create_a_custom_gauge");
  }

  /**
   * Reads the uiMode of the context's current configuration, so it reports what this context's
   * resources use rather than the stored design preference.
   */
  public static boolean isNightMode(Context context) {
    if (context == null)
      return false;

    return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
  }

  public static String getAnalogGaugeHelpUrl(Context context) {
    return buildHelpUrl(context, "SIM_Dashboard_App/Design_Editor/How_to_generate_an_analog_gauge");
  }

  /**
   * True when every entry of smaller, in insertion order, equals the entry at the same position in
   * larger: {a=1, b=2} against {a=1, b=2, c=3} gives true, {b=2} against {a=1, b=2} gives false,
   * and an empty smaller map always gives true.
   */
  public static boolean isEntryPrefix(LinkedHashMap smaller, LinkedHashMap larger) {
    if (larger.size() < smaller.size())
      return false;

    Iterator<Map.Entry> smallerIter = smaller.entrySet().iterator();
    Iterator<Map.Entry> largerIter = larger.entrySet().iterator();

    // Entries are compared with Map.Entry.equals, so both key and value must match at each
    // position.
    while (smallerIter.hasNext() && largerIter.hasNext())
      if (!smallerIter.next().equals(largerIter.next()))
        return false;

    // Reaching the end of smaller means every one of its entries matched.
    return !smallerIter.hasNext();
  }

  public static String getFilterDataHelpUrl(Context context) {
    return buildHelpUrl(context, "SIM_Dashboard_App/Design_Editor/Filter_data");
  }

  /**
   * Visits children from the last index to the first; a visitor returning true ends the walk of
   * the current parent only, and the next parent is still visited.
   */
  public static void iterateChildrenReverse(ViewTagVisitor visitor, ViewGroup... parentViews) {
    if (parentViews == null)
      return;

    for (ViewGroup parentLayout : parentViews) {
      if (parentLayout != null) {
        // Counting down means views added later, which are drawn on top, are seen first.
        for (int id = parentLayout.getChildCount() - 1; id >= 0; --id) {
          View view = parentLayout.getChildAt(id);

          // Null parents and null children are skipped rather than passed to the visitor.
          if (view != null)
            if (visitor.visit(view))
              break;
        }
      }
    }
  }

  public static String getTurnCoordinatorHelpUrl(Context context) {
    return buildHelpUrl(context, "SIM_Dashboard_App/Design_Editor/How_to_create_a_custom_Turn_Coordinator");
  }


  /**
   * Unlike Map.equals this is order-sensitive: {a=1, b=2} against {b=2, a=1} gives false.
   */
  public static boolean entriesEqual(LinkedHashMap lhs, LinkedHashMap rhs) {
    Iterator<Map.Entry> iterLhs = lhs.entrySet().iterator();
    Iterator<Map.Entry> iterRhs = rhs.entrySet().iterator();

    while (iterLhs.hasNext() && iterRhs.hasNext())
      if (!iterLhs.next().equals(iterRhs.next()))
        return false;

    // Both iterators must be exhausted together, so a map that extends the other gives false.
    return iterLhs.hasNext() == iterRhs.hasNext();
  }

  /**
   * Values 1 to 9 become their digit; -1 and every other value map to fixed texts.
   */
  public static String signString(byte value) {
    if (value >= 1 && value <= 9)
      return String.valueOf(value);

    if (value == -1)
      return "";

    return "";
  }

  public static void openUrl(Context context, String url) {
    openUrlOrShowError(context, url, R.string.msg_cannot_open_browser);
  }

  /**
   * Values 1 to 9 become their digit, -1 gets its own fixed text, and everything else, for example
   * 0 or 12, gives "-".
   */
  public static String signSymbol(byte value) {
    if (value >= 1 && value <= 9)
      return String.valueOf(value);

    if (value == -1)
      return "";

    return "-";
  }

  /**
   * Opens a specified website using the standard browser of the mobile device or emulator.
   *
   * @param context   The current Context or Activity that this method is called from.
   * @param url       The web site URL to open.
   * @param messageId The message shown when no activity can open the URL.
   */
  public static void openUrlOrShowError(Context context, String url, int messageId) {
    // A null context or an empty URL does nothing; before API 22 an https address is downgraded to
    // http; a missing handler shows an OK dialog titled with the app name and the given message,
    // and any other exception is dropped without a trace.
    try {
      if (context != null) {
        if (!TextUtils.isEmpty(url)) {
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 && url.startsWith("https://")) {
            url = url.replace("https", "http");
          }

          Uri uri = Uri.parse(url);
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          context.startActivity(intent);
        }
      }
    } catch (ActivityNotFoundException ex) {
      // no activities to handle this intent
      DialogHelper.showOkDialog(context, R.string.app_name, messageId, null);
    } catch (Exception ex) {
    }
  }


  /**
   * Returns the grid column count and width divided by height: a 1920 by 1080 screen gives about
   * 1.778, and a stored height of zero gives 0 instead of dividing.
   */
  public static Pair getScreenSizeRatio(Context context) {
    final Pair screenSize = getScreenSize(context);
    final int gridSize = AppSettings.getGridSize(context);

    // The grid size is read after getScreenSize, which may store a new grid size first, so this
    // order keeps the two values consistent.
    final float screenRatio = (((Integer) screenSize.second) > 0 ?
        (float) ((Integer) screenSize.first) / ((Integer) screenSize.second) : 0);

    return new Pair(gridSize, screenRatio);
  }

  /**
   * nextDouble lies in [0, 1), so the result lies in [min, max): min 2, max 4 and a draw of 0.25
   * give 2.5.
   */
  public static double randomBetween(double min, double max)
  {
    return min + (max - min)*random.nextDouble();
  }


  /**
   * Builds a relative help path from the lang string resource, a slash and a page fragment chosen
   * by code; codes not listed use the game configuration section root, and a fragment that is
   * empty is replaced by Getting_Started.
   */
  public static String getHelpPageUrl(Context context, int helpPage) {
    if (context == null)
      return "";

    // Only the first platform flag is consulted, so the returned array must have at least one
    // element.
    final boolean[] selectedPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(context);
    String answer = "" + getStringSafe(context, R.string.lang, "") + "/";
    // Several codes pick between two fragments with this flag, so the same code can lead to
    // different pages depending on the selected platform.
    final boolean firstPlatformSelected = selectedPlatforms[0];

    String help;
    switch (helpPage) {
      case 1:
        help = "";
        break;
      case 2:
        help = "";
        break;
      case 3:
        help = "";
        break;
      case 4:
        help = "";
        break;
      case 7:
        help = "";
        break;
      case 8:
        help = "";
        break;
      case 9:
        help = "";
        break;
      case 10:
        help = "";
        break;
      case 11:
        help = "";
        break;
      case 12:
        help = "";
        break;
      case 13:
        help = "";
        break;
      case 14:
        help = "";
        break;
      case 15:
        help = "";
        break;
      case 16:
        help = "";
        break;
      case 18:
        help = "";
        break;
      case 19:
        help = "";
        break;
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
        help = "";
        break;
      case 27:
        help = "";
        break;
      case 29:
        help = "";
        break;
      case 30:
        help = "";
        break;
      case 31:
        help = "";
        break;
      case 32:
        help = "";
        break;
      case 33:
        help = "";
        break;
      case 34:
        help = "";
        break;
      case 35:
        help = "";
        break;
      case 38:
        help = (firstPlatformSelected ? "" : "");
        break;
      case 39:
        help = (firstPlatformSelected ? "" : "");
        break;
      case 41:
        help = "";
        break;
      case 43:
        help = "";
        break;
      case 44:
        help = (firstPlatformSelected ? "" : "");
        break;
      case 45:
        help = (firstPlatformSelected ? "" : "");
        break;
      case 46:
        help = "";
        break;
      case 47:
        help = "";
        break;
      case 48:
        help = "";
        break;
      case 50:
        help = "";
        break;
      case 51:
        help = "";
        break;
      case 52:
        help = "";
        break;
      case 53:
        help = "";
        break;
      case 54:
        help = "";
        break;
      case 55:
        help = "";
        break;
      case 56:
        help = (firstPlatformSelected ? "" : "");
        break;
      case 61:
        help = "";
        break;
      case 62:
        help = "";
        break;
      case 63:
        help = "";
        break;
      case 64:
        help = "";
        break;
      case 65:
        help = "";
        break;
      case 66:
        help = "";
        break;
      case 67:
        help = "";
        break;
      case 68:
        help = (firstPlatformSelected ? "" : "");
        break;
      case 69:
        help = "";
        break;
      case 70:
        help = "";
        break;
      case 71:
        help = (firstPlatformSelected ? "" : "");
        break;
      case 72:
        help = "";
        break;
      case 73:
        help = "";
        break;
      case 74:
        help = "";
        break;
      case 75:
        help = (firstPlatformSelected ? "" : "");
        break;
      case 76:
        help = (firstPlatformSelected ? "" : "");
        break;
      case 77:
        help = "";
        break;
      case 78:
        help = "";
        break;
      case 79:
        help = (firstPlatformSelected ? "" : "");
        break;
      case 80:
        help = "";
        break;
      case 81:
        help = "";
        break;
      case 82:
        help = "";
        break;
      case 83:
        help = (firstPlatformSelected ? "" : "");
        break;
      case 84:
        help = "";
        break;
      case 85:
        help = "";
        break;
      case 86:
        help = "";
        break;
      case 87:
        help = "";
        break;
      case 255:
        help = (firstPlatformSelected ? "" : "");
        break;
      default:
        // Codes without a case, for example 5, 6 or 17, land here.
        help = "For_PC_Gamers/Game_Configuration/";
    }

    // TextUtils.isEmpty also covers null, so any branch without a fragment ends on the
    // getting-started page.
    if (!TextUtils.isEmpty(help))
      answer += help;
    else
      answer += "Getting_Started";

    return answer;
  }

  /**
   * Reads the layout written by writeParcelableLongMap: an int count, then that many pairs of a
   * long key and a parcelable value; a value of another class throws ClassCastException from
   * cls.cast.
   */
  public static LinkedHashMap readParcelableLongMap(Parcel in, Class cls) {
    final int size = in.readInt();
    LinkedHashMap readMap = new LinkedHashMap(size);
    // The class loader of cls is passed so the value class can be found when unmarshalling; keys
    // are boxed to Long.
    for (int i = 0; i < size; ++i)
      readMap.put(in.readLong(), (Parcelable) cls.cast(in.readParcelable(cls.getClassLoader())));

    return readMap;
  }

  /**
   * Returns the first matching index or -1; elements may be null, but search must not be, because
   * equals is called on it.
   */
  public static int indexOfString(String[] array, String search) {
    for (int i = 0; i < array.length; ++i)
      if (search.equals(array[i]))
        return i;

    return -1;
  }

  /**
   * Removes entries whose referent is the given object, compared by identity, and also entries
   * whose referent was already collected; every element must be a WeakReference and the list must
   * support Iterator.remove.
   */
  public static void removeWeakReference(List weakReferenceList, Object reference) {
    if (weakReferenceList == null)
      return;

    Iterator it = weakReferenceList.iterator();
    while (it.hasNext()) {
      Object target = ((WeakReference) it.next()).get();
      // Cleared references read as null, so they are pruned during the same pass.
      if (target == reference || target == null)
        it.remove();
    }
  }

  /**
   * When the text contains ". ", every occurrence is removed and then the first character is
   * dropped if more than one remains: "1. Start" gives "1Start" and then "Start"; text without ".
   * " comes back unchanged and null gives "".
   */
  public static String removeSentenceSeparator(String text) {
    if (text == null)
      text = "";

    if (text.contains(". ")) {
      text = text.replace(". ", "");
      if (text.length() > 1)
        text = text.substring(1);
    }

    return text;
  }

  /**
   * Puts a value to a JSON-formatted String as a "key-value" pair.
   *
   * @param json  The JSON-formatted String to add the "key-value" pair to.
   * @param key   The "key" name to add to the JSON-formatted String.
   * @param value The "value" to add to the JSON-formatted String.
   * @return The JSON-formatted String including the added "key-value" pair.
   */
  public static String putJsonValue(String json, String key, Object value) {
    JSONObject jsonObject;

    // Null or empty input starts a new object; text that is not a JSON object is returned
    // unchanged rather than overwritten.
    if (json != null && !TextUtils.isEmpty(json)) {
      try {
        jsonObject = new JSONObject(json);
      } catch (JSONException ex) {
        // not a JSON-formatted value, return original parameter
        return json;
      }
    } else
      jsonObject = new JSONObject();

    // With org.json a null value removes the key, and NaN or infinite numbers throw JSONException,
    // which returns the original text: adding key "b" with 2 to {"a":1} gives {"a":1,"b":2}.
    try {
      jsonObject.put(key, value);
    } catch (JSONException ex) {
      return json;
    }

    return jsonObject.toString();
  }

  /**
   * Without a context the English getting-started page is returned; otherwise the language code
   * comes from the lang resource and may be empty.
   */
  public static String getGettingStartedUrl(Context context) {
    if (context == null)
      return "https://www.vendor.example/dashboard/help/en/Getting_Started";

    return "https://www.vendor.example/dashboard/help/" + getStringSafe(context, R.string.lang, "") + "/Getting_Started";
  }

  /**
   * Each row replaces all occurrences of its first string with its second; source must not be
   * null.
   */
  public static String applyReplacements(String source) {
    for (int i = 0; i < textReplacements.length; ++i) {
      String[] replacement = textReplacements[i];
      source = source.replace(replacement[0], replacement[1]);
    }

    return source;
  }

  /**
   * Ties keep the earlier string, so ("ab", "cd") gives "ab"; no arguments give "", and a null
   * element throws.
   */
  public static String longestString(String... array) {
    if (array.length <= 0)
      return "";
    else if (array.length == 1)
      return array[0];

    int maxLength = array[0].length();
    int maxIndex = 0;

    // Starts at index 1 because index 0 seeds the maximum.
    for (int i = 1; i < array.length; ++i) {
      if (array[i].length() > maxLength) {
        maxLength = array[i].length();
        maxIndex = i;
      }
    }

    return array[maxIndex];
  }

  /**
   * Activity.runOnUiThread runs the task at once when called on the UI thread and posts it
   * otherwise; null arguments do nothing.
   */
  public static void runOnUiThread(Activity activity, Runnable runnable) {
    if (activity == null || runnable == null)
      return;

    activity.runOnUiThread(runnable);
  }

  /**
   * Extracts the navigation button of the toolbar via reflection.
   *
   * @param toolbar The toolbar.
   * @return The navigation button, or null if it could not be accessed.
   */
  public static ImageButton getToolbarNavigationButton(Toolbar toolbar) {
    // The field is private, so setAccessible is required before reading; a missing field or denied
    // access prints the stack trace and falls through to null, while other exceptions such as a
    // failed cast propagate.
    try {
      Field f = Toolbar.class.getDeclaredField("");
      f.setAccessible(true);
      return (ImageButton) f.get(toolbar);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Opens a chooser to send a feedback e-mail.
   *
   * @param context The current Context or Activity that this method is called from.
   */
  public static void sendFeedbackEmail(Context context) {
    // A null context does nothing, because the builder needs it to start the chooser.
    if (context == null)
      return;

    // The message/rfc822 type limits the chooser to apps that handle e-mail messages; subject and
    // recipient are fixed.
    new ShareCompat.IntentBuilder(context)
        .setType("message/rfc822")
        .addEmailTo("")
        .setSubject("SIM Dashboard Feedback")
        .setChooserTitle(R.string.msg_send_feedback_via)
        .startChooser();
  }

  /**
   * Looks up an array resource named "mdcolor_" plus the palette at runtime and returns a random
   * entry; a missing array or null context gives black.
   */
  public static int getMaterialColor(Context context, String colorPalette) {
    if (context != null) {
      final String package_name = context.getPackageName();
      final Resources res = context.getResources();

      // getIdentifier returns 0 when no resource has that name, for example when a palette is
      // misspelled.
      int colorArrayId = res.getIdentifier("mdcolor_" + colorPalette, "array", package_name);
      if (colorArrayId != 0) {
        TypedArray colors = context.getResources().obtainTypedArray(colorArrayId);
        // Math.random times the length, truncated, gives an index in range: ten colors and a draw
        // of 0.42 give index 4.
        int returnColor = colors.getColor((int) (Math.random() * colors.length()), Color.BLACK);
        // TypedArray must be recycled after use, so the color is read before this call.
        colors.recycle();
        return returnColor;
      }
    }
    return Color.BLACK;
  }

  /**
   * Maps the design preference onto AppCompat's night mode, which applies to the whole process;
   * unknown or missing values fall back to the light theme.
   */
  public static void applyThemePreference(Context context) {
    if (context == null)
      return;

    // "bright" is the default when the preference was never set.
    final String pref = DefaultPrefsSettings.getStringPref(context, "pref_design", "bright");

    switch (pref) {
      case "system":
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        break;
      case "dark":
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        break;
      case "bright":
      default:
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        break;
    }
  }

  /**
   * Resolves a color value from string definition.
   * <p><p>
   * <b>Note:</b> The string format requires an <code>@</code>-prefix followed by
   * a valid Android color resource Id.
   *
   * @param context      The current Context or Activity that this method is called from.
   * @param string       The string to resolve as color value.
   * @param defaultColor The color returned when the string can't be resolved.
   * @return An integer color value depending on successful string resolement or <code>defaultColor</code>
   * on failed resolution.
   */
  public static int resolveColor(Context context, String string, int defaultColor) {
    // Only "@" followed by a decimal color resource id is resolved, for example "@2131034112"; hex
    // strings such as "#FF0000", null, malformed ids and unknown ids all give defaultColor.
    if (string == null)
      return defaultColor;

    // The context is only used in this branch, where ContextCompat.getColor also applies the
    // current theme on newer versions.
    if (string.startsWith("@")) {
      string = string.substring(1); // remove prefix
      try {
        return ContextCompat.getColor(context, Integer.parseInt(string));
      } catch (NumberFormatException | Resources.NotFoundException ex) {
        return defaultColor;
      }
    }

    return defaultColor;
  }

  /**
   * Initialize screen orientation for the context Activity.
   *
   * @param activity The current activity.
   */
  public static void applyOrientationPreference(Activity activity) {
    // Maps the orientation preference onto a requested orientation; a null activity does nothing.
    if (activity == null)
      return;

    // Sensor landscape is both the default and the fallback, so the screen can turn between the
    // two landscape directions unless a fixed one is chosen.
    String pref = DefaultPrefsSettings.getStringPref(activity, "pref_orientation", "sensorlandscape");
    switch (pref) {
      case "landscape":
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        break;
      case "revlandscape":
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        break;
      case "sensorlandscape":
      default:
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        break;
    }
  }

  /**
   * Resolves a string value from string definition.
   * <p><p>
   * <b>Note:</b> The format of <code>value</code> should use the <code>@</code>
   * prefix followed by an Android string resource Id.
   *
   * @param context The current Context or Activity that this method is called from.
   * @param value   The string to resolve in <code>@</code>-prefixed format.
   * @return A resolved string depending on successful string resolement or the parameter
   * <code>value</code>.
   */
  public static String resolveStringReference(Context context, String value) {
    // Text without the prefix comes back unchanged, null stays null, and a malformed or unknown id
    // gives "".
    if (value == null)
      return null;

    if (value.startsWith("@")) {
      value = value.substring(1); // remove prefix
      try {
        // getStringSafe handles a zero or unknown id, so only the parse needs its own catch.
        return getStringSafe(context, Integer.parseInt(value), "");
      } catch (NumberFormatException ex) {
        // malformed value
        return "";
      }
    }

    return value;
  }

  /**
   * Enables or disables the keep screen on flag.
   *
   * @param activity   The current Activity instance.
   * @param keepScreen Enable (true) / disable (false) the keep screen on flag.
   */
  public static void setKeepScreenOn(Activity activity, boolean keepScreen) {
    // The flag lives on the activity's window, so it only holds while that window is shown and
    // must be cleared through the same activity.
    if (activity == null)
      return;

    if (keepScreen)
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    else
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  public static String nullToEmpty(String value) {
    return (value == null ? "" : value);
  }

  /**
   * Zero saturation removes all color, and alpha 128 draws the image at about half opacity;
   * clearGrayscale undoes both.
   */
  public static void setGrayscale(ImageView imageView) {
    if (imageView != null) {
      ColorMatrix matrix = new ColorMatrix();
      matrix.setSaturation(0);

      ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
      imageView.setColorFilter(filter);
      // The alpha applies to the image content, not to the view's background.
      imageView.setImageAlpha(128);
    }
  }

  /**
   * Java's remainder keeps the sign of the dividend, so the result is shifted back into 0..359:
   * -90 gives 270, 725 gives 5, -360 gives 0.
   */
  public static int normalizeAngle(int angle) {
    int x = angle % 360;

    return (x < 0 ? x + 360 : x);
  }

  /**
   * Gets the screen size of the current mobile device or emulator from technically required shared preferences.
   *
   * @param context Specifies the context that this method is called from.
   * @return A pair with the screen width and height.
   */
  public static Pair getScreenSize(Context context) {
    // Returns the stored width and height in pixels, measuring the real display and storing it
    // together with a new grid size when nothing valid is stored yet or the display is now wider.
    if (context == null)
      return new Pair(0, 0);

    // Width, height and grid size are read from preferences first, so the display is only measured
    // when needed.
    int screenWidth = AppSettings.getScreenWidth(context);
    int screenHeight = AppSettings.getScreenHeight(context);
    int gridWidth = AppSettings.getGridSize(context);

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Point size = new Point();
    display.getRealSize(size);

    int newWidth = size.x;
    int newHeight = size.y;

    // A zero in any stored value, or a real width above the stored one, triggers a refresh: stored
    // 1280 by 720 with a real 1920 by 1080 is replaced, while a narrower real width, for example
    // after turning to portrait, keeps the stored values.
    if (screenWidth == 0 || screenHeight == 0 || gridWidth == 0 || newWidth > screenWidth) {
      screenWidth = newWidth;
      screenHeight = newHeight;

      AppSettings.setScreenWidth(context, screenWidth);
      AppSettings.setScreenHeight(context, screenHeight);

      // The grid column count is derived from the new size and stored with it so
      // getScreenSizeRatio reads matching values.
      DisplayGrid displayGrid = new DisplayGrid(screenWidth, screenHeight);
      AppSettings.setGridSize(context, displayGrid.getColumns());
    }

    return new Pair(screenWidth, screenHeight);
  }

  /**
   * Fills the badge with the primary color and its dark shade, white text and the pro label; a
   * null view or context does nothing.
   */
  public static void applyPrimaryBadge(Context context, DiagonalBadgeImageView badgeImageView) {
    if ((badgeImageView != null) && (context != null)) {
      badgeImageView.setColors(ContextCompat.getColor(context, R.color.materialPrimaryLab3),
          ContextCompat.getColor(context, R.color.materialPrimaryDarkLab3), Color.WHITE);
      badgeImageView.setBadgeVisibility(true);
      badgeImageView.setBadgeText(context.getString(R.string.pro_label));
    }
  }

  /**
   * Delegates to isNullOrBlank, so whitespace-only text counts as blank.
   */
  public static boolean isBlank(CharSequence source) {
    return ((source == null) || isNullOrBlank(source.toString()));
  }

  /**
   * After the regex replacement the label is cut to three characters; if the third is an opening
   * parenthesis only two remain, then the text is upper-cased and the replacement table applied:
   * "ab(cd" gives "ab(", then "ab", then "AB".
   */
  public static String toBadgeLabel(String source) {
    if (source == null)
      source = "";

    source = source.replaceAll("", "");

    if (source.length() > 3) {
      source = source.substring(0, 3);
      if (source.endsWith("("))
        source = source.substring(0, 2);
    }

    // toUpperCase uses the default locale's case rules.
    return applyReplacements(source.toUpperCase());
  }

  /**
   * Same layout as applyPrimaryBadge but with the accent colors and the premium label.
   */
  public static void applySecondaryBadge(Context context, DiagonalBadgeImageView badgeImageView) {
    if ((badgeImageView != null) && (context != null)) {
      badgeImageView.setColors(ContextCompat.getColor(context, R.color.materialAccentLab3),
          ContextCompat.getColor(context, R.color.materialAccentDarkLab3), Color.WHITE);
      badgeImageView.setBadgeVisibility(true);
      badgeImageView.setBadgeText(context.getString(R.string.premium_label));
    }
  }

  /**
   * trim removes characters up to U+0020, so a string of spaces and tabs counts as blank.
   */
  public static boolean isNullOrBlank(String source) {
    return ((source == null) || (source.trim().length() == 0));
  }

  /**
   * Unknown or zero ids and a null context give "" instead of throwing.
   */
  public static String getStringOrEmpty(Context context, int stringResId) {
    return getStringSafe(context, stringResId, "");
  }

  public static String getString(Context context, int stringResId) {
    return getStringOrEmpty(context, stringResId);
  }

  public static void clearGrayscale(ImageView imageView) {
    if (imageView != null) {
      imageView.setColorFilter(null);
      imageView.setImageAlpha(255);
    }
  }

  /**
   * Math.round rounds halves toward positive infinity: 1249 with 500 gives 1000 and 1250 gives
   * 1500; a multiple of zero yields 0.
   */
  public static int roundToNearest(float number, int multiple) {
    return (int) (Math.round(number / ((double) multiple)) * ((double) multiple));
  }

  /**
   * A null context or a zero id return the default at once; NotFoundException and
   * NullPointerException from the lookup also give the default.
   */
  public static String getStringSafe(Context context, int stringId, String defaultValue) {
    if ((context == null) || (stringId == 0))
      return defaultValue;

    try {
      return context.getString(stringId);
    } catch (NullPointerException | Resources.NotFoundException ex) {
      return defaultValue;
    }
  }

  /**
   * The visibility is a View constant such as View.GONE; null views in the list are skipped.
   */
  public static void setViewsVisibility(int visibility, View... views) {
    if (views == null)
      return;

    for (View view : views) {
      if (view != null)
        view.setVisibility(visibility);
    }
  }

  /**
   * Same rounding as roundToNearest: -1250 with 500 gives -1000, because Math.round(-2.5) is -2.
   */
  public static int roundIntToMultiple(int number, int multiple) {
    return (int) (Math.round(number / ((double) multiple)) * ((double) multiple));
  }

  /**
   * A zero id, a null context or an unknown array give a new empty array, never null.
   */
  public static String[] getStringArraySafe(Context context, int stringArrayId) {
    if ((stringArrayId == 0) || (context == null))
      return new String[0];

    Resources resources = context.getResources();

    try {
      return resources.getStringArray(stringArrayId);
    } catch (Resources.NotFoundException ignored) {
      return new String[0];
    }
  }

  /**
   * Builds a labeled 500-pixel QR image for the design address, saves it to the device's image
   * collection and offers it with the text through a share chooser; nothing happens without a
   * context or image.
   */
  private static void shareBitmap(Context context, Bitmap qrCodeBitmap, String subject, String text, String designUrl) {
    if (context == null)
      return;

    // The social hashtags passed as subject by shareDesign become the label drawn with the code.
    Bitmap shareBitmap = LayoutCodec.createLabeledQrBitmap(context, designUrl, 500, Color.BLACK, Color.WHITE, subject, null, qrCodeBitmap);

    if (shareBitmap != null) {
      try {
        // insertImage returns null when saving fails; Uri.parse then throws NullPointerException,
        // which the catch turns into silently not sharing.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), shareBitmap, "SIM Dashboard Design", null);
        Uri imageUri = Uri.parse(path);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.putExtra(Intent.EXTRA_TEXT, text);
        // Grants the receiving app read access to the saved image's URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, context.getString(R.string.title_share)));
      } catch (NullPointerException ignored) {
      }
    }
  }

  /**
   * The result is narrowed from double to int, which clamps to the int range for very large
   * values.
   */
  public static int roundLongToMultiple(long number, int multiple) {
    return (int) (Math.round(number / ((double) multiple)) * ((double) multiple));
  }

  /**
   * Only "@" followed by a numeric array id is resolved; any other text, a malformed id, null
   * input or a null context give an empty array.
   */
  public static String[] getStringArrayByName(Context context, String stringArrayRef) {
    if ((stringArrayRef == null) || (context == null))
      return new String[0];

    if (stringArrayRef.startsWith("@")) {
      stringArrayRef = stringArrayRef.substring(1);
      try {
        return getStringArraySafe(context, Integer.parseInt(stringArrayRef));
      } catch (NumberFormatException ignored) {
        return new String[0];
      }
    }

    return new String[0];
  }

  /**
   * The context must not be null here: the strings are read before shareBitmap's own null check.
   */
  public static void shareDesign(Context context, long designId, Bitmap logoBitmap, boolean shareSocial) {
    String designUrl = getDesignUrl(designId);
    // The chosen message is a format pattern that receives the design address; Locale.US keeps
    // formatting independent of the device language.
    String shareText = String.format(Locale.US, (shareSocial ? context.getString(R.string.msg_share_design_on_social_network) :
        context.getString(R.string.msg_share_custom_design)), designUrl);

    shareBitmap(context, logoBitmap, context.getString(R.string.social_media_hashtags), shareText, designUrl);
  }

  /**
   * 1249 gives 1000 and 1250 gives 1500.
   */
  public static int roundTo500(int number) {
    return roundIntToMultiple(number, 500);
  }

  /**
   * A null context gives "" instead of reaching getLocalizedString.
   */
  public static String getStringForLocale(Context context, int stringResId, String languageOrNull) {
    return ((context != null) ? getLocalizedString(context, stringResId, languageOrNull) : "");
  }

  /**
   * Tries to open the developer options screen and shows an OK dialog when no activity can handle
   * it or starting is refused.
   */
  public static void openDeveloperSettings(Context context) {
    if (context == null)
      return;

    boolean showDialog = true;

    try {
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
      // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it.
      intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

      if (intent.resolveActivity(context.getPackageManager()) != null) {
        showDialog = false;
        context.startActivity(intent);
      }
    } catch (ActivityNotFoundException | SecurityException ignored) {
    }

    // Still true when resolution returned null or an exception was caught before startActivity.
    if (showDialog) {
      // Inform the user that the settings could not be opened
      DialogHelper.showOkDialog(context, R.string.app_name, R.string.msg_developer_settings_cant_be_opened, null);
    }
  }

  /**
   * 1001 with 500 gives 1500, an exact multiple stays unchanged, and -750 gives -500 because ceil
   * moves toward positive infinity.
   */
  public static int ceilToMultiple(float number, int multiple) {
    return (int) (Math.ceil(number / ((double) multiple)) * multiple);
  }

  /**
   * Reads one string as it would appear in the given language without changing the caller's
   * context; an unknown id throws Resources.NotFoundException.
   */
  private static String getLocalizedString(Context context, int stringResId, String languageOrNull) {
    // The configuration is copied so setLocale does not change the configuration the context
    // itself uses.
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.setLocale(new Locale(languageOrNull));
    Context localizedContext = context.createConfigurationContext(configuration);
    return localizedContext.getResources().getString(stringResId);
  }

  /**
   * getHelpPageUrl returns "" for a null context, so that case opens nothing.
   */
  public static void openHelpPage(Context context, int helpPage) {
    String url = getHelpPageUrl(context, helpPage);

    if (!TextUtils.isEmpty(url))
      openUrl(context, url);
  }

  /**
   * Integer version of ceilToMultiple: 7 with 2 gives 8, and 8 stays 8; the label formatters use
   * it to round an offset up to the next even number.
   */
  public static int ceilIntToMultiple(int number, int multiple) {
    return (int) (Math.ceil(number / ((double) multiple)) * multiple);
  }

  /**
   * Finds a string resource by name at runtime; an unknown name or a null context return the name
   * itself.
   */
  public static String getStringByName(Context context, String resourceName) {
    if (context == null)
      return resourceName;

    String packageName = context.getPackageName();
    int stringResourceId = context.getResources().getIdentifier(resourceName, "string", packageName);

    if (stringResourceId == 0)
      return resourceName;

    return context.getString(stringResourceId);
  }

  /**
   * Returns a wrapped copy tinted with the color; callers must use the returned drawable, not
   * source, and null gives null.
   */
  public static Drawable tintDrawable(Drawable source, int tintColor) {
    if (source == null)
      return null;

    Drawable wrapped = DrawableCompat.wrap(source);
    // mutate gives the drawable its own state so the tint does not spread to other drawables
    // loaded from the same resource.
    wrapped.mutate();
    DrawableCompat.setTint(wrapped, tintColor);
    // SRC_IN keeps the drawable's alpha shape and replaces its color with the tint.
    DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN);

    return wrapped;
  }

  public static int ceilTo500(int number) {
    return ceilIntToMultiple(number, 500);
  }

  /**
   * Code 44 gets a fixed page through buildHelpUrl, which yields a full address; every other code
   * goes through getHelpPageUrl.
   */
  public static String getHelpPageForCode(Context context, int helpPage) {
    if (helpPage == 44)
      return buildHelpUrl(context, "For_PS4_and_XBox_One_Gamers/Game_Configuration/Forza_Horizon_4");

    return getHelpPageUrl(context, helpPage);
  }

  public static String safeString(String source) {
    return (source == null ? "" : source);
  }

  /**
   * Subtracts the remainder, so positive numbers move down and negatives move toward zero: 1234
   * with 500 gives 1000, -1234 gives -1000; a multiple of zero throws ArithmeticException.
   */
  public static int floorToMultiple(int number, int multiple) {
    return number - (number % multiple);
  }

  /**
   * Only page 44 has its own title; every other page uses the general help title.
   */
  public static int getPageTitleRes(int page) {
    int pageTitleRes;

    switch (page) {
      case 44:
        pageTitleRes = R.string.title_help_ThermoCouple_issue_Official_Forza_Horizon_4_app;
        break;
      default:
        pageTitleRes = R.string.title_help;
        break;
    }

    return pageTitleRes;
  }

  /**
   * The cast truncates toward zero: 2.7 gives "2", -2.7 gives "-2".
   */
  public static String floatToIntString(float value) {
    return ("" + (int) value);
  }

  /**
   * Maps Arabic-Indic digits U+0660..U+0669 and extended Arabic-Indic digits U+06F0..U+06F9 to
   * ASCII '0'..'9' and leaves other characters unchanged, so the length stays the same; null
   * throws.
   */
  public static String normalizeArabicDigits(String source) {
    char[] normalized = new char[source.length()];
    for (int i = 0; i < source.length(); ++i) {
      int digitValue = (int) source.charAt(i);
      // Subtracting 0x630 moves U+0665 to U+0035, which is '5'; the second range uses 0x6C0 for
      // the same reason.
      if (digitValue >= 0x660 && digitValue <= 0x669)
        normalized[i] = (char) (digitValue - 0x630);
      else if (digitValue >= 0x6F0 && digitValue <= 0x6F9)
        normalized[i] = (char) (digitValue - 0x6C0);
      else
        normalized[i] = (char) digitValue;
    }

    return new String(normalized);
  }

  public static int getPageLabelRes(int page) {
    int pageLabelRes = R.string.text_help;

    switch (page) {
      case 44:
        pageLabelRes = R.string.text_help_ThermoCouple_issue_Official_Forza_Horizon_4_app;
        break;
      default:
        break;
    }

    return pageLabelRes;
  }

  /**
   * Truncates to an integer, then replaces every zero digit with the letter O: 105.9 gives "1O5".
   */
  public static String formatNumberWithLetterO(float value) {
    return ("" + (int) value).replace('0', 'O');
  }

  /**
   * An empty array yields true, because no element can fail the test.
   */
  public static boolean allTrue(boolean[] attributes) {
    for (boolean attribute : attributes)
      if (!attribute)
        return false;

    return true;
  }


  /**
   * Looks up each backend value in the English array and collects the entry at the same index of
   * the localized array; values not found are skipped and every element must be a String.
   */
  public static Set mapToLocalizedSet(Context context, int localArrayId, int englishArrayId, Set backendValues) {
    if (context == null)
      return null;

    String[] english = context.getResources().getStringArray(englishArrayId);
    String[] local = context.getResources().getStringArray(localArrayId);
    Set mapped = new TreeSet();

    for (Object backend : backendValues) {
      String backendString = (String) backend;
      int idx = indexOfString(english, backendString);

      // The bound check guards against a localized array shorter than the English one.
      if (idx >= 0 && idx < local.length)
        mapped.add(local[idx]);
    }

    return mapped;
  }

  /**
   * Truncates, then replaces every digit 1 with the letter I: 110.2 gives "II0".
   */
  public static String formatNumberWithLetterI(float value) {
    return ("" + (int) value).replace('1', 'I');
  }

  /**
   * Copies first and then second into a new array of their combined length; neither input may be
   * null.
   */
  public static char[] concatChars(char[] first, char[] second) {
    char[] result = new char[first.length + second.length];
    System.arraycopy(first, 0, result, 0, first.length);
    System.arraycopy(second, 0, result, first.length, second.length);
    return result;
  }

  /**
   * Returns the fallback when either id is zero or the context is null; otherwise it compares
   * strings read for the empty language with those of the current configuration to decide whether
   * to return the current localized text.
   */
  public static CharSequence pickLocalizedLabel(Context context, int localizedResId, CharSequence fallback, int englishResId) {
    if (localizedResId == 0 || englishResId == 0 || context == null)
      return fallback;

    // When the English string reads the same both ways, the localized string of the current
    // configuration is returned at once.
    if (TextUtils.equals(getStringForLocale(context, englishResId, ""), context.getString(englishResId))) {
      return context.getString(localizedResId);
    } else {
      String localized = getStringForLocale(context, localizedResId, "");
      String current = context.getString(localizedResId);

      if (!TextUtils.equals(localized, current))
        return current;
    }

    return fallback;
  }


  /**
   * Yes forwards to the positive listener and cancel, set as the neutral button, to the other;
   * null listeners are tolerated and the dialog still closes after either click.
   */
  public static void showConfirmDialog(Context context, final DialogInterface.OnClickListener neutralBtnListener,
                                       final DialogInterface.OnClickListener positiveBtnListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(R.string.msg_do_you_want_the_same_ratings_for_other_designs);
    builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        if (positiveBtnListener != null)
          positiveBtnListener.onClick(dialogInterface, i);
      }
    });
    builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        if (neutralBtnListener != null)
          neutralBtnListener.onClick(dialogInterface, i);
      }
    });
    builder.show();
  }

  /**
   * Returns to divided by from only when they differ and both exceed 1: from 1080 to 720 gives
   * about 0.667; otherwise 1.0.
   */
  public static float aspectRatioScale(int from, int to) {
    if (to != from && from > 1 && to > 1) {
      return (((float) to) / from);
    } else {
      return 1.0f;
    }
  }

  /**
   * Positive values give their digits and 0 a fixed text; a negative value gives a fixed prefix
   * followed by its magnitude, so -5 ends in "5".
   */
  public static String formatSignedInt(int value) {
    if (value >= 1)
      return String.valueOf(value);
    else if (value == 0)
      return "";

    return "" + String.valueOf(value * -1);
  }

  /**
   * Writes the count, then each key as a long and each value as a parcelable, in insertion order;
   * keys must be Long and values Parcelable, otherwise the casts throw.
   */
  public static void writeParcelableLongMap(Parcel out, int flags, LinkedHashMap writeMap) {
    out.writeInt(writeMap.size());
    for (Object entry : writeMap.entrySet()) {
      Map.Entry mapEntry = (Map.Entry) entry;
      out.writeLong((Long) mapEntry.getKey());
      out.writeParcelable((Parcelable) mapEntry.getValue(), flags);
    }
  }

  /**
   * Same resolution test as openDeveloperSettings, without starting anything; a SecurityException
   * leaves the result false.
   */
  public static boolean isDeveloperSettingsAvailable(Context context) {
    if (context == null)
      return false;

    boolean developerSettingsAvailable = false;

    try {
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
      intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

      if (intent.resolveActivity(context.getPackageManager()) != null) {
        developerSettingsAvailable = true;
      }
    } catch (SecurityException ignored) {
    }

    return developerSettingsAvailable;
  }

  /**
   * -2, -1 and 0 map to fixed texts, positive offsets give their digits, and other negatives a
   * fixed text.
   */
  public static String getSignedLabel(int offset) {
    switch (offset) {
      case -2:
        return "";
      case -1:
        return "";
      case 0:
        return "";
      default:
        return ((offset >= 1) ? String.valueOf(offset) : "");
    }
  }

  /**
   * Reads FLAG_DEBUGGABLE from the app's own ApplicationInfo; the context must not be null.
   */
  public static boolean isDebuggable(Context context) {
    return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }

  /**
   * Only offsets 2 to 5 produce a number, one lower than the offset; all other offsets map to
   * fixed texts.
   */
  public static String getNumberedLabel(int offset) {
    switch (offset) {
      case -2:
        return "";
      case -1:
        return "";
      case 0:
        return "";
      case 1:
        return "";
      case 2:
      case 3:
      case 4:
      case 5:
        // 2 gives "1" and 5 gives "4".
        return String.valueOf(offset - 1);
      case 6:
        return "";
      case 7:
        return "";
      case 8:
        return "";
      case 9:
        return "";
      case 10:
        return "";
      case 11:
        return "";
      case 12:
        return "";
      case 13:
        return "";
      default:
        return "";
    }
  }

  /**
   * Null or empty arrays give false before the scan.
   */
  public static boolean containsIntArray(int[] array, int value) {
    if (array == null || array.length == 0)
      return false;

    for (int i = 0; i < array.length; ++i)
      if (array[i] == value)
        return true;

    return false;
  }

  /**
   * Zero and 1 have fixed results; larger positives give half the offset rounded up, minus one,
   * plus a suffix chosen by parity; negatives use the magnitude without the minus one.
   */
  public static String toFractionString(int offset) {
    if (offset == 0)
      return "";
    else if (offset >= 1) {
      switch (offset) {
        case 1:
          return "LL";
        case 2:
          return "";
        default:
          // An int plus a String concatenates here: offset 5 rounds up to 6, halves to 3 and
          // becomes 2 with the odd suffix, while 4 gives 1 with the even suffix.
          return (((ceilIntToMultiple(offset, 2) / 2) - 1) + (((offset % 2) == 0) ? "" : ""));
      }
    }

    // Flipping the sign first lets the same rounding work on the magnitude: -5 gives 3 with the
    // odd suffix after the prefix.
    offset *= -1;
    return ("" + ((ceilIntToMultiple(offset, 2) / 2)) + (((offset % 2) == 0) ? "" : ""));
  }

  /**
   * Uses the display metrics, so both density and the user's font scale apply, and the cast
   * truncates: 14 sp at density 2.0 and scale 1.0 gives 28.
   */
  public static int spToPx(float sp, Context context) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
  }

  /**
   * -2, -1 and 0 have fixed texts; other values give half the magnitude rounded up plus a parity
   * suffix: 3 gives 2 with the odd suffix, 4 gives 2 with the even suffix.
   */
  public static String formatHalf(int value) {
    switch (value) {
      case -2:
        return "";
      case -1:
        return "";
      case 0:
        return "";
      default:
        // The assignment inside the expression flips value before the later parity test reads it,
        // so -3 is treated as 3.
        return ((value >= 1) ? ((ceilIntToMultiple(value, 2) / 2) + ((value % 2) == 0 ? "" : "")) :
            ("" + ((ceilIntToMultiple(value *= -1, 2) / 2) + ((value % 2) == 0 ? "" : ""))));
    }
  }

  /**
   * Formats the design view address together with the design id in base 36.
   *
   * @param designId The design id.
   * @return The formatted string.
   */
  public static String getDesignUrl(long designId) {
    // The id is written in base 36 with lower-case letters, so 1000 becomes "rs", and the format
    // pattern joins it with the design view address.
    return String.format(Locale.US, "", "https://www.vendor.example/dashboard/designs/view", Long.toString(designId, Character.MAX_RADIX));
  }

  /**
   * 1 and 2 have fixed texts like -2..0; from 3 the result is half the value rounded up, minus
   * one, plus a parity suffix: 3 and 4 both give 1 with different suffixes, and 5 gives 2.
   */
  public static String formatIndexLabel(int value) {
    switch (value) {
      case -2:
        return "";
      case -1:
        return "";
      case 0:
        return "";
      case 1:
        return "";
      case 2:
        return "";
      default:
        // Negative values below -2 use the magnitude without the minus one, so -3 gives 2.
        return ((value >= 3) ? ((ceilIntToMultiple(value, 2) / 2) - 1 + (value % 2 == 0 ? "" : "")) :
            ("" + ((ceilIntToMultiple(value *= -1, 2) / 2) + ((value % 2) == 0 ? "" : ""))));
    }
  }

  /**
   * Chooses the image source by priority: resource id, then file path, then Uri; returns null when
   * none is set or an argument is null, so callers must check before chaining.
   */
  public static RequestCreator loadImage(Context context, LayoutItem layoutItem) {
    RequestCreator requestCreator = null;

    if ((layoutItem != null) && (context != null)) {
      if (layoutItem.getResId() != 0)
        requestCreator = PicassoProvider.getPicasso(context).load(layoutItem.getResId());
      else if (!TextUtils.isEmpty(layoutItem.getPath()))
        requestCreator = PicassoProvider.getPicasso(context).load(layoutItem.getPath());
      else if (layoutItem.getUri() != null)
        requestCreator = PicassoProvider.getPicasso(context).load(layoutItem.getUri());
    }

    return requestCreator;
  }

  /**
   * Positive values give half rounded up plus a parity suffix, so 1 and 2 both give 1; values
   * below -1 give their magnitude, so -4 gives "4".
   */
  public static String formatInt(int value) {
    switch (value) {
      case -1:
        return "";
      case 0:
        return "";
      default:
        return ((value >= 1) ? ((ceilIntToMultiple(value, 2) / 2) + ((value % 2) == 0 ? "" : "")) :
            ("" + (value *= -1)));
    }
  }

  /**
   * Scales each channel by 0.7 and truncates: 255 becomes 178, 128 becomes 89 and 64 becomes 44.
   */
  public static int darkenColor(int color) {
    final double factor = 0.7;

    int red = (int) (Color.red(color) * factor);
    int green = (int) (Color.green(color) * factor);
    int blue = (int) (Color.blue(color) * factor);

    // Color.rgb always builds an opaque color, so any alpha in the input is lost.
    return Color.rgb(red, green, blue);
  }

  /**
   * 1 and 2 map to fixed texts, larger offsets count from 3: 3 gives "1" and 10 gives "8"; 0 has a
   * fixed text and negatives give a prefix with the magnitude.
   */
  public static String formatOffsetLabel(int offset) {
    if (offset >= 1) {
      switch (offset) {
        case 1:
          return "";
        case 2:
          return "";
        default:
          return String.valueOf(offset - 2);
      }
    } else
      return (offset == 0 ? "" : "" + String.valueOf(offset * -1));
  }

  /**
   * Shows the changelog resource as HTML in a WebView inside an OK dialog; a null context does
   * nothing.
   */
  public static void showChangelog(Context context) {
    if (context == null)
      return;

    AlertDialog.Builder changeLogDialogBuilder = new AlertDialog.Builder(context);
    WebView webView = new WebView(context);

    // A transparent page background lets the dialog's own background show through.
    webView.setBackgroundColor(Color.TRANSPARENT);

    // The changelog text is rewritten so its item markers open list items with a small top margin.
    String changeLog = getStringOrEmpty(context, R.string.text_changelog)
        .replace("", "<li style=\"margin-top:.5em\">");
    String data;

    data = ""
        + getStringSafe(context, R.string.pref_title_change_log, "Changelog")
        + "" + changeLog + "</body></html>";

    if (isNightMode(context)) {
      // JavaScript is enabled only in night mode, where the script below lightens the text color
      // to keep it readable on a dark background.
      webView.getSettings().setJavaScriptEnabled(true);
      webView.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
          // Runs after loading finishes so the document body exists when its color is set.
          webView.evaluateJavascript("document.body.style.color=\"#ECEAEA\";", null);
          super.onPageFinished(view, url);
        }
      });
    }
    // The UTF-8 encoding keeps non-ASCII characters in translated changelogs intact.
    webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

    changeLogDialogBuilder.setView(webView);
    changeLogDialogBuilder.setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
      }
    });
    changeLogDialogBuilder.show();
  }

  /**
   * Same mapping as formatHalf: fixed texts for -2..0, otherwise half the magnitude rounded up
   * plus a parity suffix.
   */
  public static String formatHalfLabel(int offset) {
    switch (offset) {
      case -2:
        return "";
      case -1:
        return "";
      case 0:
        return "";
      default:
        return ((offset >= 1) ? ((ceilIntToMultiple(offset, 2) / 2) + ((offset % 2) == 0 ? "" : "")) :
            ("" + ((ceilIntToMultiple(offset *= -1, 2) / 2) + ((offset % 2) == 0 ? "" : ""))));
    }
  }

  /**
   * The LinkedHashSet drops duplicates while keeping first occurrences in order: [b, a, b] gives
   * [b, a]; null elements are kept once.
   */
  public static List uniqueList(List originalList) {
    return new ArrayList(new LinkedHashSet(originalList));
  }

  /**
   * -4 to 2 map to fixed texts; from 3 the result equals formatIndexLabel's, and below -4 the
   * magnitude is halved and rounded up with a prefix, so -5 gives 3.
   */
  public static String formatSpecialLabel(int offset) {
    switch (offset) {
      case -4:
        return "";
      case -3:
        return "";
      case -2:
        return "";
      case -1:
        return "";
      case 0:
        return "";
      case 1:
        return "";
      case 2:
        return "";
      default:
        return ((offset >= 3) ? ((ceilIntToMultiple(offset, 2) / 2) - 1 + (offset % 2 == 0 ? "" : "")) :
            ("" + ((ceilIntToMultiple(offset *= -1, 2) / 2) + ((offset % 2) == 0 ? "" : ""))));
    }
  }

  /**
   * Only text already held as a SpannableString is changed, in place; each URLSpan is swapped for
   * a SafeUrlSpan with the same address and range.
   */
  public static void replaceUrlSpans(TextView textView) {
    if (textView == null)
      return;

    if (textView.getText() instanceof SpannableString) {
      SpannableString linkText = (SpannableString) textView.getText();
      URLSpan[] urls = linkText.getSpans(0, linkText.length(), URLSpan.class);

      for (URLSpan urlSpan : urls) {
        // Start and end are read before removeSpan, because a removed span no longer has a
        // position.
        int start = linkText.getSpanStart(urlSpan);
        int end = linkText.getSpanEnd(urlSpan);

        linkText.removeSpan(urlSpan);
        SafeUrlSpan safeUrlSpan = new SafeUrlSpan(urlSpan.getURL());
        linkText.setSpan(safeUrlSpan, start, end, 0);
      }
    }
  }

  /**
   * Returns the default locale list as comma-separated language tags, for example "de-DE,en-US";
   * any exception gives "".
   */
  public static String getDeviceIdSafe() {
    try {
      androidx.core.os.LocaleListCompat instance = androidx.core.os.LocaleListCompat.getDefault();
      if (instance != null)
        return instance.toLanguageTags();
    } catch (Exception ignored) {
    }

    return "";
  }

  /**
   * Decomposes accented letters and keeps only ASCII characters: "Café" gives "Cafe", while
   * letters without an ASCII base, such as "ß", vanish; null gives "".
   */
  public static String stripNonAscii(String source) {
    if (source == null)
      return "";

    char[] newAscii = new char[source.length()];
    // NFD splits a letter such as é into e and a combining accent, so the base letter survives the
    // filter.
    String asciiReduced = Normalizer.normalize(source, Normalizer.Form.NFD);
    int index = 0;

    for (int i = 0; i < asciiReduced.length(); ++i) {
      char asciiChar = asciiReduced.charAt(i);
      if (asciiChar <= '\u007f')
        newAscii[index++] = asciiChar;
    }

    // Only the first index characters are filled, so the string is built from that prefix of the
    // buffer.
    return new String(newAscii, 0, index);
  }

  /**
   * A stored value of 1 means the developer option that destroys each activity as soon as the user
   * leaves it is on; a missing value reads as 0.
   */
  public static boolean isAlwaysFinishActivitiesEnabled(Context context) {
    if (context == null)
      return false;

    int flag = Settings.System.getInt(context.getApplicationContext().getContentResolver(),
        Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);

    return (flag == 1);
  }
  /** Billing and the store pages need the Play Store app; without it both are unavailable. */
  public static boolean isBillingUnavailable(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.android.vending", 0);
      return false;
    } catch (PackageManager.NameNotFoundException e) {
      return true;
    }
  }

  public static String getBillingUnavailableReason(Context context) {
    // The same text is returned for any context.
    return "Google Play Store not installed";
  }

  /**
   * Rating is offered only when the user has not opted out and rating is marked as available.
   */
  public static boolean canRate(Context context) {
    return !AppSettings.isDontShowRating(context) && AppSettings.isRatingAvailable(context);
  }

  public static void openStore(Context context) {
    try {
      // The market scheme is handled by a store app; without one the exception is dropped and
      // nothing opens.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    } catch (ActivityNotFoundException e) {
      // no store app available to open the link
    }
  }

  /** True only for the first edit result ever returned; later calls return false. */
  public static boolean isFirstEditResult(Context context) {
    // The flag lives in default preferences, so after the first call returns true it stays false
    // across restarts until app data is cleared.
    boolean first = DefaultPrefsSettings.getBooleanPref(context, "first_edit_result", true);
    if (first) {
      DefaultPrefsSettings.putBooleanPref(context, "first_edit_result", false);
    }
    return first;
  }

  /**
   * Shows the versionName of the app's own package; a lookup failure leaves the view empty.
   */
  public static void applyVersionText(TextView textView) {
    try {
      Context context = textView.getContext();
      textView.setText(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException e) {
      textView.setText("");
    }
  }

  public static String getCommunityUrl(Context context) {
    // The same address is returned for any context or language.
    return "https://www.vendor.example/simdashboard/designs";
  }

  /** The text, then the string linkRes underlined as a link below it. */
  public static CharSequence appendLink(Context context, int linkRes, CharSequence text, int textRes) {
    // The link text is only underlined, with no click handling; a null text is replaced by the
    // string from textRes, and a blank line separates the two parts.
    SpannableString link = new SpannableString(context.getString(linkRes));
    link.setSpan(new UnderlineSpan(), 0, link.length(), 0);
    return TextUtils.concat(text == null ? context.getString(textRes) : text, "\n\n", link);
  }

  /** Asks whether to show the changelog of a new version: yes and no go to the two listeners. */
  public static void showChangelog(Context context, DialogInterface.OnClickListener yes, DialogInterface.OnClickListener no) {
    if (context == null)
      return;
    // Only a title and two buttons are set, with no message; listeners may be null, in which case
    // the button just closes the dialog.
    new AlertDialog.Builder(context)
        .setTitle(getStringSafe(context, R.string.pref_title_change_log, "Changelog"))
        .setPositiveButton(context.getString(android.R.string.ok), yes)
        .setNegativeButton(context.getString(android.R.string.cancel), no)
        .show();
  }
}
