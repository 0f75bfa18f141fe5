/*
 * Builds flat lists of widget setting descriptors from Android XML preference resources without
 * creating real Android Preference views. inflateList creates a root WidgetPreferenceGroup
 * carrying the widget config and game id, then passes each resource id to inflateFromResource,
 * which opens a parser and hands it to inflateFromParser. inflateFromParser skips to the root
 * element, and inflateChildren walks the nested start tags, asking createPreference to map each
 * one to a descriptor. createPreference picks the subclass and the default value from the
 * element's key or tag name and its attributes, and returns null when the element has no key. The
 * root element and keyless elements never become descriptors, but their keyed descendants still
 * do.
 */
package app.settings;

import app.model2.AlphaMode;
import app.pacing.ProfileStore;
import app.prefs.DefaultPrefsSettings;
import app.util.ColorUtils;
import app.util.DashboardUtils;
import app.util.FlagSet;
import app.util.UnitConverter;
import de.brilevel.simdashboard.model.GradientStop;
import de.brilevel.simdashboard.model.IdPosition;
import de.brilevel.simdashboard.model.NamedId;
import de.brilevel.simdashboard.model.ProfileRef;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.WidgetLabels;
import de.brilevel.simdashboard.widget.WidgetValueHelper;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.InflateException;

import androidx.core.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Base descriptor holding a type code, texts, a key, an optional dependency key and a default
 * value. The runtime type of the default depends on the branch that created it: Boolean for
 * checkboxes; Integer for numbers and seekbars; String for text, colors, spinners and multiselect
 * lists; a List of ColorThreshold for gradients; null for unrecognised elements.
 */
public class WidgetPreference {
    /**
     * Type codes stored in prefType. ROOT marks the group built by WidgetPreferenceGroup, and
     * UNKNOWN marks any tag name createPreference does not recognise. Several tag names share one
     * code; for example, three different list kinds all use MULTISELECT.
     */
    public static final int SIMDB_PREF_TYPE_ROOT = 0;
    public static final int SIMDB_PREF_TYPE_UNKNOWN = 1;
    public static final int SIMDB_PREF_TYPE_CHECKBOX = 2;
    public static final int SIMDB_PREF_TYPE_COLORPICKER = 3;
    public static final int SIMDB_PREF_TYPE_TEXT = 4;
    public static final int SIMDB_PREF_TYPE_SPINNER = 5;
    public static final int SIMDB_PREF_TYPE_ASPECTRATIO = 6;
    public static final int SIMDB_PREF_TYPE_SEEKBAR = 7;
    public static final int SIMDB_PREF_TYPE_FONT = 8;
    public static final int SIMDB_PREF_TYPE_NEEDLE = 9;
    public static final int SIMDB_PREF_TYPE_INFO = 10;
    public static final int SIMDB_PREF_TYPE_MULTIWIDGET = 11;
    public static final int SIMDB_PREF_TYPE_USERIMAGE = 12;
    public static final int SIMDB_PREF_TYPE_MULTISELECT = 13;
    public static final int SIMDB_PREF_TYPE_IMAGESPINNER = 14;
    public static final int SIMDB_PREF_TYPE_NUMBER  = 15;
    public static final int SIMDB_PREF_TYPE_GRADIENT = 16;

    private int prefType;
    private String title;
    private String summary;
    private String key;
    private Object defaultValue;
    private Object value;
    /**
     * Key of another setting this one depends on. createPreference stores it through nullToEmpty,
     * so an absent attribute is not kept as null.
     */
    private String dependency;

    public WidgetPreference(int prefType, String title, String summary, String key) {
        this.prefType=prefType;
        this.title=title;
        this.summary=summary;
        this.key=key;
    }

    /**
     * Maps the start tag the parser is currently on to one descriptor. The two special keys take
     * priority over the tag name; otherwise the tag name, fully qualified or short, selects the
     * subclass. Returns null when the element has no key attribute, which makes inflateChildren
     * skip this element but still visit its descendants.
     */
    private WidgetPreference createPreference(Context context, String name, XmlPullParser parser, WidgetConfig wp, int siId) {

        WidgetPreference pref = null;

        name.indexOf('.');

        // Copies every attribute into a map so each branch can look values up by name; a missing
        // attribute yields null from get.
        Map<String, String> settings = new HashMap<>();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            settings.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }

        // Title and summary may be resource references, so they are resolved once here before any
        // branch uses them.
        String title = DashboardUtils.resolveStringReference(context, settings.get("title"));
        String summary = DashboardUtils.resolveStringReference(context, settings.get("summary"));
        String key = settings.get("key");
        String defaultValue = settings.get("defaultValue");
        String dependency = settings.get("dependency");

        if (key != null) {
            // Info preference showing the widget description, hint and an optional link
            if ("widgetpref_infotext".equals(key)) {

                // For the info key, the widget's description replaces the XML title, while the XML
                // summary is kept.
                String text = wp.getDescription(context, siId);
                pref = new LinkInfoSetting(SIMDB_PREF_TYPE_INFO, DashboardUtils.nullToEmpty(text), DashboardUtils.nullToEmpty(summary), key);

                LinkInfoSetting lips = (LinkInfoSetting)pref;
                lips.setInfoText(wp.getHint(context, siId));

                // A link is set only when both the address and its label are non-empty; if only
                // one is filled, the info setting gets no link at all.
                Pair<String, String> linkset = wp.getLabelPair(context, siId);
                String link = linkset.first;
                String linkname = linkset.second;
                if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(linkname)) {
                    lips.setLink(link);
                    lips.setLinkText(linkname);
                }

            } else if ("widgetpref_multiwidget".equals(key)) {
                //Special case for multiwidget
                pref = new CountSetting(SIMDB_PREF_TYPE_MULTIWIDGET, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);

            } else {
                // Tag names are matched exactly as written, including any package prefix, so a
                // name written differently falls through to the UNKNOWN default.
                switch (name) {
                    case "de.brilevel.simdashboard.util.preference.AspectRatioPreference":
                        pref = new MinMaxSetting(SIMDB_PREF_TYPE_ASPECTRATIO, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        MinMaxSetting mmpref = (MinMaxSetting)pref;
                        // The third argument of each call is the fallback bound: 1 and 40 for the
                        // first part, 1 and 25 for the second.
                        mmpref.setMin1(MinMaxSetting.parseIntOrDefault(settings, "asp_min1", 1));
                        mmpref.setMax1(MinMaxSetting.parseIntOrDefault(settings,"asp_max1", 40));
                        mmpref.setMin2(MinMaxSetting.parseIntOrDefault(settings,"asp_min2", 1));
                        mmpref.setMax2(MinMaxSetting.parseIntOrDefault(settings,"asp_max2", 25));

                        String defres = DashboardUtils.safeString(defaultValue);
                        // The default starts as 1:1 and is replaced only by a value of at least
                        // three characters that splits on ':' into exactly two parts. "16:9" is
                        // kept. "16:" splits into one part, because String.split drops trailing
                        // empty strings, so the default stays 1:1. "1:2:3" splits into three parts
                        // and also stays 1:1.
                        mmpref.setDefaultValue("1:1");
                        if (defres.length() >= 3 && defres.contains(":") && defres.split(":").length == 2) {
                            mmpref.setDefaultValue(defres);
                        }
                        break;

                    case "CheckBoxPreference":
                        pref = new WidgetPreference(SIMDB_PREF_TYPE_CHECKBOX, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        // Boolean.valueOf returns true only for "true", ignoring case, and false
                        // for null or any other text, so a missing defaultValue gives false.
                        String defboolstr = defaultValue;
                        try {
                            Boolean defbool = Boolean.valueOf(defboolstr);
                            pref.setDefaultValue(defbool);
                        } catch (Exception ex) {
                            pref.setDefaultValue(false);
                        }
                        break;

                    case "com.kunzisoft.androidclearchroma.ChromaPreferenceCompat":
                        pref = new SimpleSetting(SIMDB_PREF_TYPE_COLORPICKER, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        // The color mode attribute is compared as text with the numeric value of
                        // AlphaMode.ARGB; only in that mode is an alpha channel kept.
                        String chromaColorMode = settings.get("chromaColorMode");
                        String chromaColorVal = settings.get("chromaInitialColor");
                        boolean enableAlpha = String.valueOf(AlphaMode.ARGB.getValue()).equals(chromaColorMode);
                        // A resource reference beginning with @ is resolved to a color int, with
                        // Color.BLACK passed as the fallback, and then written out as hex with or
                        // without alpha.
                        if (chromaColorVal != null && chromaColorVal.startsWith("@")) {
                            chromaColorVal = ColorUtils.toHexString(DashboardUtils.resolveColor(context, chromaColorVal, Color.BLACK), enableAlpha);
                        }
                        // In ARGB mode "#0" becomes #00000000; in any other mode it becomes
                        // #000000. In ARGB mode a six-digit value gets alpha 00 prepended, so
                        // #112233 becomes #00112233.
                        if ("#0".equals(chromaColorVal)) {
                            chromaColorVal = enableAlpha ? "#00000000" : "#000000";
                        } else if (enableAlpha && chromaColorVal != null && chromaColorVal.length() == 7) {
                            chromaColorVal = "#00" + chromaColorVal.substring(1);
                        }

                        // In RGB mode a nine-character #AARRGGBB value drops its alpha:
                        // substring(3, 9) of #FF112233 is 112233, giving #112233. Any other value,
                        // null included, is stored as it stands.
                        pref.setDefaultValue(String.valueOf(AlphaMode.RGB.getValue()).equals(chromaColorMode) && chromaColorVal != null && chromaColorVal.length() == 9 ? "#" + chromaColorVal.substring(3, 9) : chromaColorVal);
                        break;

                    case "de.brilevel.simdashboard.util.preference.FontPreference":
                        // Font, image, needle and simple spinners share this shape: a string
                        // default, plus labels and stored values loaded from the string-array
                        // resources named by the entries and entryValues attributes.
                        pref = new WidgetListPreference(SIMDB_PREF_TYPE_FONT, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        pref.setDefaultValue(DashboardUtils.safeString(defaultValue));
                        String entries = settings.get("entries");
                        String entryValues = settings.get("entryValues");
                        String[] entries_arr = DashboardUtils.getStringArrayByName(context, entries);
                        String[] entryValues_arr = DashboardUtils.getStringArrayByName(context, entryValues);
                        ((WidgetListPreference)pref).setEntries(entries_arr);
                        ((WidgetListPreference)pref).setValues(entryValues_arr);
                        break;

                    case "de.brilevel.simdashboard.util.preference.ImageSpinnerPreference":
                        pref = new WidgetListPreference(SIMDB_PREF_TYPE_IMAGESPINNER, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        pref.setDefaultValue(DashboardUtils.safeString(defaultValue));
                        String ientries = settings.get("entries");
                        String iientryValues = settings.get("entryValues");
                        String[] ientries_arr = DashboardUtils.getStringArrayByName(context, ientries);
                        String[] iientryValues_arr = DashboardUtils.getStringArrayByName(context, iientryValues);
                        ((WidgetListPreference)pref).setEntries(ientries_arr);
                        ((WidgetListPreference)pref).setValues(iientryValues_arr);
                        break;

                    case "de.brilevel.simdashboard.util.preference.NumberPreference":
                        pref = new WidgetPreference(SIMDB_PREF_TYPE_NUMBER, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        // Any default that Integer.parseInt rejects, such as "1.5" or non-numeric
                        // text, is replaced by 0.
                        String defnumstr = DashboardUtils.safeString(defaultValue);
                        try {
                            int defnum = Integer.parseInt(defnumstr);
                            pref.setDefaultValue(defnum);
                        } catch (Exception ex) {
                            pref.setDefaultValue(0);
                        }
                        break;

                    case "EditTextPreference":
                        pref = new WidgetPreference(SIMDB_PREF_TYPE_TEXT, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        // The local defaultValue is reassigned here. A value beginning with @ is
                        // resolved as a string resource; anything else is kept literally.
                        defaultValue = DashboardUtils.safeString(defaultValue);
                        defaultValue = defaultValue.toString().startsWith("@") ? DashboardUtils.resolveStringReference(context, defaultValue.toString()) : defaultValue;
                        pref.setDefaultValue(defaultValue);
                        break;

                    case "de.brilevel.simdashboard.util.preference.DataValuesPopupPreference":
                        pref = new ListSetting(SIMDB_PREF_TYPE_MULTISELECT, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        List<String> valentries_lst = new ArrayList<>();
                        List<String> valentryValues_lst = new ArrayList<>();
                        Set valdefvalues = new HashSet();

                        // Entries come from the labels available for this game id. The default
                        // joins every id with commas, so ids 3 and 7 give "3,7", which lists every
                        // offered value.
                        List<IdPosition> listEntries = WidgetLabels.listAvailable(context, siId, new FlagSet(siId));
                        for (IdPosition gkv : listEntries) {
                            valentries_lst.add(gkv.getValue());
                            valentryValues_lst.add(String.valueOf(gkv.getId()));
                            valdefvalues.add(String.valueOf(gkv.getId()));
                        }
                        pref.setDefaultValue(TextUtils.join(",", valentryValues_lst));

                        ((ListSetting)pref).setEntries(valentries_lst.toArray(new String[0]));
                        ((ListSetting)pref).setValues(valentryValues_lst.toArray(new String[0]));
                        break;

                    case "de.brilevel.simdashboard.util.preference.StatusValuesPreference":
                        pref = new ListSetting(SIMDB_PREF_TYPE_MULTISELECT, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        List<String> stentries_lst = new ArrayList<>();
                        List<String> stentryValues_lst = new ArrayList<>();

                        List<NamedId> available = WidgetValueHelper.buildVisibleEntries(context, siId, new FlagSet(siId));
                        for (NamedId gkv : available) {
                            stentries_lst.add(gkv.getName());
                            stentryValues_lst.add(String.valueOf(gkv.getId()));
                        }
                        // Unlike the data values list, the default here is the empty string, which
                        // lists none of the offered values.
                        pref.setDefaultValue("");

                        ((ListSetting)pref).setEntries(stentries_lst.toArray(new String[0]));
                        ((ListSetting)pref).setValues(stentryValues_lst.toArray(new String[0]));
                        break;

                    case "de.brilevel.simdashboard.util.preference.NeedleSpinnerPreference":
                        pref = new WidgetListPreference(SIMDB_PREF_TYPE_NEEDLE, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        pref.setDefaultValue(DashboardUtils.safeString(defaultValue));
                        String needleentries = settings.get("entries");
                        String needleentryValues = settings.get("entryValues");
                        String[] needleentries_arr = DashboardUtils.getStringArrayByName(context, needleentries);
                        String[] needleentryValues_arr = DashboardUtils.getStringArrayByName(context, needleentryValues);
                        ((WidgetListPreference)pref).setEntries(needleentries_arr);
                        ((WidgetListPreference)pref).setValues(needleentryValues_arr);
                        break;

                    case "de.brilevel.simdashboard.util.preference.DragDistPreference":
                        pref = new ListSetting(SIMDB_PREF_TYPE_MULTISELECT, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        List<String> denentries_lst = new ArrayList<>();
                        List<String> denentryValues_lst = new ArrayList<>();
                        Set dendefvalues = new HashSet();

                        FlagSet dencflags = new FlagSet(siId);
                        // Options are the profiles returned by ProfileStore rather than anything
                        // looked up by siId. As with the data values list, the default lists every
                        // profile id, joined with commas.
                        List<ProfileRef> dendecProfiles = ProfileStore.getProfiles();
                        for (ProfileRef profile : dendecProfiles) {
                            denentries_lst.add(profile.getName());
                            denentryValues_lst.add(String.valueOf(profile.getId()));
                            dendefvalues.add(String.valueOf(profile.getId()));
                        }
                        pref.setDefaultValue(TextUtils.join(",", denentryValues_lst));

                        ((ListSetting)pref).setEntries(denentries_lst.toArray(new String[0]));
                        ((ListSetting)pref).setValues(denentryValues_lst.toArray(new String[0]));
                        break;

                    case "de.brilevel.simdashboard.util.preference.SimpleSpinnerPreference":
                        pref = new WidgetListPreference(SIMDB_PREF_TYPE_SPINNER, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        pref.setDefaultValue(DashboardUtils.safeString(defaultValue));
                        String sentries = settings.get("entries");
                        String sentryValues = settings.get("entryValues");
                        String[] s_entries_arr = DashboardUtils.getStringArrayByName(context, sentries);
                        String[] s_entryValues_arr = DashboardUtils.getStringArrayByName(context, sentryValues);
                        ((WidgetListPreference)pref).setEntries(s_entries_arr);
                        ((WidgetListPreference)pref).setValues(s_entryValues_arr);
                        break;

                    case "de.brilevel.simdashboard.util.preference.SeekBarPreference":
                        pref = new WidgetSeekBarPreference(SIMDB_PREF_TYPE_SEEKBAR, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        // A missing max attribute hands parseInt a null, which throws
                        // NumberFormatException just like non-numeric text, so both cases fall
                        // back to 100.
                        try {
                            ((WidgetSeekBarPreference) pref).setMax(Integer.parseInt(settings.get("max")));
                        } catch (NumberFormatException ex) {
                            ((WidgetSeekBarPreference) pref).setMax(100);
                        }
                        // Each optional attribute gets its fallback whether it is absent or
                        // unparsable: min 0, divider 1 and display precision 2.
                        if (settings.containsKey("asp_min")) {
                            try {
                                ((WidgetSeekBarPreference) pref).setMin(Integer.parseInt(settings.get("asp_min")));
                            } catch (NumberFormatException ex) {
                                ((WidgetSeekBarPreference) pref).setMin(0);
                            }
                        } else {
                            ((WidgetSeekBarPreference) pref).setMin(0);
                        }
                        if (settings.containsKey("asp_divider")) {
                            try {
                                ((WidgetSeekBarPreference) pref).setDivider(Float.parseFloat(settings.get("asp_divider")));
                            } catch (NumberFormatException ex) {
                                ((WidgetSeekBarPreference) pref).setDivider(1);
                            }
                        } else {
                            ((WidgetSeekBarPreference) pref).setDivider(1);
                        }
                        if (settings.containsKey("asp_dispprecision")) {
                            try {
                                ((WidgetSeekBarPreference) pref).setDispprecision(Integer.parseInt(settings.get("asp_dispprecision")));
                            } catch (NumberFormatException ex) {
                                ((WidgetSeekBarPreference) pref).setDispprecision(2);
                            }
                        } else {
                            ((WidgetSeekBarPreference) pref).setDispprecision(2);
                        }

                        String unitname = "";
                        int unitcat = -1;
                        if (settings.containsKey("asp_unit")) {
                            try {
                                unitname = settings.get("asp_unit");
                            } catch (NumberFormatException ex) {
                                unitname = "";
                            }
                        }
                        if (settings.containsKey("asp_unittype")) {
                            try {
                                unitcat = Integer.parseInt(settings.get("asp_unittype"));
                            } catch (NumberFormatException ex) {
                                unitcat = -1;
                            }
                        }
                        // A unit name turns on conversion. The category comes from asp_unittype,
                        // or from the unit name when that attribute is absent or invalid, and the
                        // setting's base unit is then converted into the unit DefaultPrefsSettings
                        // returns for that category. Without a unit name, the symbol becomes the
                        // empty string and dispconfactor keeps its initial 1.0.
                        if (!TextUtils.isEmpty(unitname)) {
                            if (unitcat == -1) {
                                unitcat = UnitConverter.getCategoryByName(unitname);
                            }
                            int unitbase = UnitConverter.parseUnitName(unitname, unitcat);
                            // The stored symbol is that of the target unit, not the unit named in
                            // the XML, and the factor is the converted value of 1.0 base unit.
                            int isun = DefaultPrefsSettings.getUnitForIndex(context, unitcat);
                            ((WidgetSeekBarPreference) pref).setUnit(UnitConverter.getSymbol(isun));
                            ((WidgetSeekBarPreference) pref).setDispconfactor(UnitConverter.convert(unitbase, isun, 1.0f));
                            // A forward formula (base to target) and a reverse formula (target to
                            // base) are fetched. Both set calls are guarded by the same non-empty
                            // check on dcf.
                            String dcf = UnitConverter.getFormula(unitbase, isun);
                            if (!TextUtils.isEmpty(dcf)) {
                                ((WidgetSeekBarPreference) pref).setDispconformula(dcf);
                            }
                            String isuvf = UnitConverter.getFormula(isun, unitbase);
                            if (!TextUtils.isEmpty(dcf)) {
                                ((WidgetSeekBarPreference) pref).setDispconrevformula(isuvf);
                            }
                        } else {
                            ((WidgetSeekBarPreference) pref).setUnit("");
                        }
                        // The display unit is taken as written, and is the empty string when
                        // absent.
                        if (settings.containsKey("asp_dispunit")) {
                            try {
                                ((WidgetSeekBarPreference) pref).setDispunit(settings.get("asp_dispunit"));
                            } catch (NumberFormatException ex) {
                                ((WidgetSeekBarPreference) pref).setDispunit("");
                            }
                        } else {
                            ((WidgetSeekBarPreference) pref).setDispunit("");
                        }

                        // The default is stored as an int slider position; text that parseInt
                        // rejects gives 0. The value is not clamped to min and max.
                        String res = DashboardUtils.safeString(defaultValue);
                        try {
                            pref.setDefaultValue(Integer.parseInt(res));
                        } catch (NumberFormatException ex) {
                            pref.setDefaultValue(0);
                        }
                        break;

                    case "de.brilevel.simdashboard.util.preference.GradientPreferenceCompat":
                        // The default is resolved as a string reference unconditionally, then
                        // parsed into gradient stops, each wrapped in a ColorThreshold. The stored
                        // default is that list, empty when no stops are parsed.
                        pref = new BasicSetting(SIMDB_PREF_TYPE_GRADIENT, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        List<ColorThreshold> gradients = new ArrayList<>();
                        defaultValue = DashboardUtils.safeString(defaultValue);
                        defaultValue = DashboardUtils.resolveStringReference(context, defaultValue.toString());
                        List<GradientStop> resultList = GradientStop.parseList(defaultValue.toString());
                        for(GradientStop gs : resultList) {
                            gradients.add(new ColorThreshold(gs));
                        }
                        pref.setDefaultValue(gradients);
                        break;

                    case "de.brilevel.simdashboard.util.preference.UserImagePreference":
                        // User image settings start with an empty string as their default.
                        pref = new WidgetPreference(SIMDB_PREF_TYPE_USERIMAGE, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        pref.setDefaultValue("");
                        break;

                    default:
                        // Unrecognised tag names still produce a descriptor, typed UNKNOWN with no
                        // default value, so they take a place in the list.
                        pref = new WidgetPreference(WidgetPreference.SIMDB_PREF_TYPE_UNKNOWN, DashboardUtils.nullToEmpty(title), DashboardUtils.nullToEmpty(summary), key);
                        break;
                }
            }

            // Every branch above assigns pref, so it is non-null here; the dependency goes through
            // nullToEmpty before it is stored.
            pref.setDependency(DashboardUtils.nullToEmpty(dependency));

            return pref;
        }
        return null;
    }

    /**
     * Collects descriptors from several XML resources, in the order of prefs, into one root group
     * whose widget config and game id every createPreference call reads. It returns the group's
     * own list rather than a copy. The same instance is added only once, but two descriptors with
     * equal keys from different resources both appear.
     */
    public static List<WidgetPreference> inflateList(Context context, ArrayList<Integer> prefs, WidgetConfig wp, int siId)  {
        WidgetPreference prefGroup = new WidgetPreferenceGroup();
        ((WidgetPreferenceGroup)prefGroup).setWidgetItem(wp);
        ((WidgetPreferenceGroup)prefGroup).setGameId(siId);

        for(Integer pref : prefs) {
            prefGroup.inflateFromResource(context, pref, ((WidgetPreferenceGroup)prefGroup));
        }

        return ((WidgetPreferenceGroup)prefGroup).getPreferences();
    }

    /**
     * Reads tags until the end tag at the starting depth, so it consumes exactly the subtree of
     * the element the parser was on. Keyed elements are added to parent and then read recursively
     * with themselves as parent, which requires them to be WidgetPreferenceGroup instances if they
     * have keyed children. Keyless elements get no recursive call, so their keyed children are
     * added to parent at this level.
     */
    private void inflateChildren(Context context, XmlPullParser parser, WidgetPreference parent, WidgetConfig wp, int siId) {

        try{
            final int depth = parser.getDepth();
            int type;
            // The loop stops at the matching end tag or at the end of the document. Text, comments
            // and deeper end tags fall through to the START_TAG check and are skipped.
            while (((type = parser.next()) != XmlPullParser.END_TAG ||
                    parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {

                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                WidgetPreference item;
                item = createPreference(context, parser.getName(), parser, wp, siId);
                if (item != null) {
                    ((WidgetPreferenceGroup)parent).addPreference(item);
                    inflateChildren(context, parser, item, wp, siId);
                }
            }
        }catch (Throwable t){
            // Any throwable, checked ones included, is rethrown unchanged. inflateFromParser can
            // therefore still catch XmlPullParserException and IOException and wrap them.
            throw sneakyThrow(t);
        }
    }

    /**
     * Inflates an XML resource into the given group.
     *
     * @param context The context of the package of the resource.
     * @param xmlRes The XML resource identifier to inflate.
     * @param parent The group that will adopt the new items.
     * @return The given group.
     */
    public WidgetPreference inflateFromResource(Context context, int xmlRes, WidgetPreferenceGroup parent) {
        // The parser is closed in finally, both on success and when an InflateException escapes.
        final XmlResourceParser parser = context.getResources().getXml(xmlRes);
        try {
            return inflateFromParser(context, parser, parent);
        } finally {
            parser.close();
        }
    }

    /**
     * Inflates the content of a parser into the given group.
     *
     * @param context The context of the package of the parser.
     * @param parser The parser to inflate.
     * @param parent The group that will adopt the new items.
     * @return The given group.
     */
    public WidgetPreference inflateFromParser(Context context, XmlPullParser parser,
                                        WidgetPreferenceGroup parent) {
        try {
            // Look for the root node.
            int type;
            // Skips everything before the root start tag. The root element itself becomes no
            // descriptor; only its content does.
            while ((type = parser.next()) != XmlPullParser.START_TAG &&
                    type != XmlPullParser.END_DOCUMENT) {
                // Empty loop
            }

            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription()
                        + ": No start tag found!");
            }

            // The group's widget config and game id are handed to every nested createPreference
            // call, so they must be set on the group before inflating.
            inflateChildren(context, parser, parent, parent.getWidgetItem(), parent.getGameId());

        } catch (InflateException e){
            // An InflateException is rethrown as it is so it is not wrapped twice. XML and I/O
            // errors become an InflateException with the original as its cause, and the I/O
            // message is prefixed with the parser position.
            throw e;
        } catch (XmlPullParserException e) {
            InflateException ex = new InflateException(e.getMessage());
            ex.initCause(e);
            throw ex;
        } catch (IOException e) {
            InflateException ex = new InflateException(parser.getPositionDescription()
                    + ": " + e.getMessage());
            ex.initCause(e);
            throw ex;
        }

        // Returns the same group that was passed in, now holding the new descriptors.
        return parent;
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause. The method
     * always throws and never returns, so callers write throw sneakyThrow(t) only to end their
     * control flow.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{
        throw (T)t;
    }

    /**
     * Sets the default value for this preference.
     *
     * @param defaultValue The default value for this preference.
     */
    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDependency(String dependency) {
        this.dependency = dependency;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public String getDependency() {
        return dependency;
    }

    public String getKey() {
        return key;
    }

    public int getPrefType() {
        return prefType;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setValue(Object value) {
        this.value = value;
    }


}
