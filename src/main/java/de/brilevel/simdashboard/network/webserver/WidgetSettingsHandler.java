/*
 * Turns a widget type's preference definitions into JSON for the dashboard editor. getVisiblePrefs
 * inflates a WidgetConfig's preference items for a game and drops those whose keys the config
 * excludes, and getRangeSettings and getDefaultSettingsJson read that filtered list for ratio
 * limits and default values. getWidgetSettingsJson repeats the same filtering with header entries
 * added, fills each preference from the widget's stored custom-data JSON and serializes the list
 * with Gson. The GET route parses widget_id and returns that JSON; a bad id gives 404 with "{}",
 * and POST always does.
 */
package de.brilevel.simdashboard.network.webserver;

import app.display.FlagProvider;
import app.display.Labelled;

import app.bytes.LoginSession;

import app.settings.ColorThreshold;
import app.settings.CountSetting;
import app.settings.MinMaxSetting;
import app.settings.WidgetPreference;
import app.settings.RatioLimits;

import app.util.DashboardUtils;
import app.util.FloatParser;
import app.util.ModelRegistry;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout.LayoutElement;
import de.brilevel.simdashboard.model.GradientStop;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.util.preference.FontPreference;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetSettingsHandler extends RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler
{
    /**
     * Returns the count the config reports for this custom data, or 1 when there is no config or
     * the lookup throws; the result is not clamped, so a lookup returning 0 is passed through.
     */
    public static int readIntSetting(WidgetConfig viewType, String customData, int gameId)
    {
        int count = 1;
        try
        {
            if (viewType != null)
            {
                count = viewType.lookupCount(customData, gameId);
            }
        } catch (Exception ignored)
        {
        }
        return count;
    }

    /**
     * Shared fallback body for a missing context, configs without items and JSON failures.
     */
    private static String emptyJson()
    {
        return "{}";
    }

    private static NanoHTTPD.Response notFoundResponse(String mimeType)
    {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, mimeType, emptyJson());
    }

    /**
     * Starts from the RatioLimits defaults and overrides them only from the first visible
     * preference of type 6 keyed FloatParser.RANGE_KEY. That preference is cast to MinMaxSetting,
     * and its two min/max pairs become the two ratio ranges with a non-fixed ratio. Without a
     * context, config, items or matching preference the defaults come back unchanged.
     */
    public static RatioLimits getRangeSettings(int gameId, WidgetConfig item)
    {
        RatioLimits result = new RatioLimits();

        Context ctx = App.getAppContext();
        if (ctx == null) return result;

        if (item == null)
            return result;

        if (item.isItemsSet())
        {
            final List prefs = getVisiblePrefs(ctx, gameId, item);
            Iterator it = prefs.iterator();
            while (it.hasNext())
            {
                WidgetPreference pref = (WidgetPreference) it.next();
                String key = pref.getKey();
                if (pref.getPrefType() == 6
                        && FloatParser.RANGE_KEY.equals(key))
                {
                    result.setFixedRatio(false);
                    result.setMinRatio1(((MinMaxSetting) pref).getMin1());
                    result.setMaxRatio1(((MinMaxSetting) pref).getMax1());

                    result.setMinRatio2(((MinMaxSetting) pref).getMin2());
                    result.setMaxRatio2(((MinMaxSetting) pref).getMax2());

                    // Only the first matching range preference is used.
                    break;
                }
            }
        }

        return result;
    }

    /**
     * inflateList receives a copy of the config's item list rather than the list itself.
     */
    private static List getVisiblePrefs(Context ctx, int gameId, WidgetConfig item)
    {
        if (item == null) return new ArrayList();
        final ArrayList prefs = item.getItems();
        final ArrayList prefsChanged = new ArrayList(prefs);

        ArrayList exclusionKeysList = item.buildPreferenceKeys(gameId);
        if (exclusionKeysList == null)
            exclusionKeysList = new ArrayList();
        else if (exclusionKeysList.size() > 0)
        {
            // Remove empty strings
            ListIterator it = exclusionKeysList.listIterator();
            while (it.hasNext())
            {
                String key = (String) it.next();
                // Blank exclusion keys are dropped so they cannot match, and hide, a preference
                // whose key is empty.
                if (TextUtils.isEmpty(key))
                {
                    it.remove();
                }
            }
        }

        final List visiblePrefs = WidgetPreference.inflateList(ctx, prefsChanged, item, gameId);
        ListIterator it = visiblePrefs.listIterator();
        while (it.hasNext())
        {
            WidgetPreference pref = (WidgetPreference) it.next();
            String key = pref.getKey();
            // Preferences without a key are always kept, and any key listed by buildPreferenceKeys
            // is removed; for example, exclusions ["unit", ""] leave only "unit" to hide.
            if (key != null && exclusionKeysList.contains(key))
            {
                it.remove();
            }
        }
        return visiblePrefs;
    }

    /**
     * Builds a JSON object of default values for a widget type of the given game. Returns "{}"
     * without a context, when the config has no items or when JSON building fails, but null when
     * the registry knows no config with this view id.
     */
    public static String getDefaultSettingsJson(int gameId, int viewId)
    {
        Context ctx = App.getAppContext();
        if (ctx == null) return emptyJson();

        WidgetConfig item = ModelRegistry.getInstance(gameId).findById(viewId);

        if (item == null)
            return null;

        if (item.isItemsSet())
        {
            List prefs = getVisiblePrefs(ctx, gameId, item);

            try
            {
                JSONObject result = new JSONObject();
                Iterator it = prefs.iterator();
                while (it.hasNext())
                {
                    WidgetPreference pref = (WidgetPreference) it.next();
                    String key = pref.getKey();

                    // Only these preference types contribute; a preference of any other type is
                    // left out of the defaults object.
                    switch (pref.getPrefType())
                    {
                        case 2:
                        {
                            boolean value = (Boolean) pref.getDefaultValue();
                            // A false boolean default is omitted, so only true flags appear in the
                            // JSON.
                            if (value)
                                result.put(key, value);
                            break;
                        }
                        case 5:
                        case 9:
                        case 6:
                        {
                            String strValue = (String) pref.getDefaultValue();
                            result.put(key, strValue);
                            break;
                        }
                        case 14:
                        {
                            String strValue = (String) pref.getDefaultValue();
                            // An empty or null default of type 14 is written as "0", giving
                            // {"key":"0"}.
                            if (TextUtils.isEmpty(strValue))
                            {
                                strValue = "0";
                            }
                            result.put(key, strValue);
                            break;
                        }
                    }
                }
                return result.toString();
            } catch (JSONException e)
            {
            }
        }

        return emptyJson();
    }

    /**
     * Builds the editor's settings list for one placed widget. Returns "{}" without a context or
     * when the config has no items, and null when the widget or its config cannot be found. The
     * config is looked up in the registry for game 0, while the game id taken from the widget's
     * layout drives visibility, descriptions and counts.
     */
    public static String getWidgetSettingsJson(long widgetId)
    {
        final Context ctx = App.getAppContext();
        if (ctx == null) return emptyJson();

        LayoutElement element = SimDataSource.getInstance(ctx).getLayoutWidgetData(widgetId);

        if (element == null)
            return null;

        WidgetConfig item = ModelRegistry.getInstance(0).findById(element.getViewType());
        if (item == null)
            return null;

        final int layoutId = SimDataSource.getInstance(ctx).getWidgetLayoutId(widgetId);
        final int gameId = SimDataSource.getInstance(ctx).getLayoutGameId(layoutId);

        // This first count is replaced further down whenever the config has items.
        int multiCount = readIntSetting(item, element.getCustomData(), gameId);

        if (item.isItemsSet())
        {
            // Configs that provide flags or labels reload them here, before their preferences are
            // inflated below.
            if (item instanceof FlagProvider)
            {
                ((FlagProvider)item).loadFlags();
            }

            if (item instanceof Labelled)
            {
                ((Labelled)item).refreshLabels();
            }

            final String customData = element.getCustomData();
            JSONObject customObj = null;
            // Custom data that is missing or not valid JSON leaves customObj null, so every
            // preference keeps its inflated default value.
            if (customData != null && !TextUtils.isEmpty(customData))
            {
                try
                {
                    customObj = new JSONObject(customData);
                }
                catch (JSONException e)
                {}
            }

            final ArrayList prefs = item.getItems();
            final ArrayList prefsChanged = new ArrayList(prefs);

            boolean multipleSetting = item.isMultiple();
            final String itemDesc = item.getDescription(ctx, gameId);
            final String itemHint = item.getHint(ctx,gameId);
            // Headers are inserted as string resource ids at index 0, so the multi header ends up
            // first: items [a, b] on a multiple config with a description become [multi header,
            // view header, a, b].
            if (!TextUtils.isEmpty(itemDesc) || !TextUtils.isEmpty(itemHint))
            {
                prefsChanged.add(0, R.string.prefs_category_view_header);
            }
            if (multipleSetting)
            {
                prefsChanged.add(0, R.string.prefs_category_multi_header);
            }

            ArrayList exclusionKeysList = item.buildPreferenceKeys(gameId);
            if (exclusionKeysList == null)
                exclusionKeysList = new ArrayList();
            else if (exclusionKeysList.size() > 0)
            {
                // Remove empty strings
                ListIterator it = exclusionKeysList.listIterator();
                while (it.hasNext())
                {
                    String key = (String) it.next();
                    if (TextUtils.isEmpty(key))
                    {
                        it.remove();
                    }
                }
            }

            // Same exclusion filtering as getVisiblePrefs, applied here to the list that includes
            // the headers.
            final List visiblePrefs = WidgetPreference.inflateList(ctx, prefsChanged, item, gameId);
            ListIterator it = visiblePrefs.listIterator();
            while (it.hasNext())
            {
                WidgetPreference pref = (WidgetPreference) it.next();
                String key = pref.getKey();
                if (key != null && exclusionKeysList.contains(key))
                {
                    it.remove();
                }
            }

            // Count taken directly from the custom data, at least 1
            multiCount = Math.max(1, item.lookupCount(customData, gameId));

            it = visiblePrefs.listIterator();
            while (it.hasNext())
            {
                WidgetPreference pref = (WidgetPreference) it.next();
                String key = pref.getKey();
                // Keys starting with "info" are skipped entirely and get neither a count nor a
                // stored value.
                if (key != null && key.startsWith("info"))
                    continue;

                // Count preferences get a localized label, with "Count" as fallback text, and the
                // clamped count, so a lookup of 0 shows 1.
                if (pref instanceof CountSetting)
                {
                    CountSetting countPref = (CountSetting) pref;
                    countPref.setCountLabel(DashboardUtils.getStringSafe(ctx, R.string.count_sett_label, "Count"));
                    countPref.setCount(multiCount);
                }

                // Only keys present in the stored object override a preference. For most types, a
                // value that cannot be read as the expected JSON type is caught and the default is
                // kept.
                if (customObj != null && customObj.has(key))
                {
                    switch (pref.getPrefType())
                    {
                        case 2:
                        {
                            try
                            {
                                boolean value = customObj.getBoolean(key);
                                pref.setValue(value);
                            } catch (JSONException e)
                            {
                            }
                            break;
                        }
                        case 3:
                        {
                            try
                            {
                                // The stored color is an int. When the default string is shorter
                                // than 9 characters the alpha byte is dropped: 0x80FF0000 with
                                // default "#FF0000" becomes "#FF0000", and with a longer default
                                // it is written as "#80FF0000".
                                int colorValue = customObj.getInt(key);
                                final Object defaultValue = pref.getDefaultValue();
                                if (defaultValue instanceof String && ((String)defaultValue).length() < 9)
                                {
                                    // no alpha
                                    final int imask = 0xFFFFFF;
                                    colorValue = (colorValue & imask);
                                    pref.setValue(String.format("#%06X", colorValue));
                                }
                                else
                                {
                                    pref.setValue(String.format("#%08X", colorValue));
                                }
                            } catch (JSONException e)
                            {
                            }
                            break;
                        }
                        case 4:
                        {
                            try
                            {
                                String strValue = customObj.getString(key);
                                pref.setValue(strValue);
                            } catch (JSONException e)
                            {
                            }
                            break;
                        }
                        case 8:
                        {
                            try
                            {
                                String strValue = customObj.getString(key);
                                // Stored values that start with FontPreference.FONT_PREFIX are
                                // replaced by the default font file.
                                if (strValue != null && strValue.startsWith(FontPreference.FONT_PREFIX))
                                    strValue = FontPreference.DEFAULT_FONT_FILE;
                                pref.setValue(strValue);
                            } catch (JSONException e)
                            {
                            }
                            break;
                        }
                        case 5:
                        case 9:
                        case 14:
                        {
                            try
                            {
                                String strValue = customObj.getString(key);
                                pref.setValue(strValue);
                            } catch (JSONException e)
                            {
                            }
                            break;
                        }
                        case 7:
                        {
                            try
                            {
                                String jsonValue = customObj.getString(key);
                                pref.setValue(jsonValue);
                            } catch (JSONException e)
                            {
                            }
                            break;
                        }
                        case 12:
                        {
                            String strValue = "";
                            try
                            {
                                strValue = customObj.getString(key);
                            } catch (JSONException e)
                            {
                            }
                            // For type 12 only presence matters: any non-empty stored string sets
                            // true, and an empty or unreadable one sets false.
                            pref.setValue(!TextUtils.isEmpty(strValue));
                            break;
                        }
                        case 13:
                        {
                            String strValue = "";
                            try
                            {
                                strValue = customObj.getString(key);
                            } catch (JSONException e)
                            {
                            }
                            // A type 13 value that cannot be read as a string is set to "" instead
                            // of being skipped.
                            pref.setValue(strValue);
                            break;
                        }
                        case 15:
                        {
                            try
                            {
                                String strValue = customObj.getString(key);
                                try
                                {
                                    // Type 15 values are stored as strings, and text that is not
                                    // an integer leaves the default in place.
                                    pref.setValue(Integer.parseInt(strValue));
                                } catch (NumberFormatException e)
                                {
                                }
                            } catch (JSONException e)
                            {
                            }
                            break;
                        }
                        case 6:
                        {
                            try
                            {
                                String strValue = customObj.getString(key);
                                pref.setValue(strValue);
                            } catch (JSONException e)
                            {
                            }
                            break;
                        }
                        case 16:
                        {
                            try
                            {
                                // The stored string is parsed into gradient stops, wrapped as
                                // ColorThreshold items and sorted by ascending stop, so stops 70,
                                // 20, 45 become 20, 45, 70. Any exception before setValue leaves
                                // the preference unchanged.
                                List<GradientStop> colors = GradientStop.parseList(customObj.getString(key));
                                final ArrayList<ColorThreshold> items = new ArrayList<>();
                                for (GradientStop stop : colors)
                                {
                                    items.add(new ColorThreshold(stop));
                                }

                                Collections.sort(items, new Comparator()
                                {
                                    public int compareByStop(ColorThreshold c1, ColorThreshold c2)
                                    {
                                        return c1.getColorStop() - c2.getColorStop();
                                    }

                                    @Override
                                    public int compare(Object o1, Object o2)
                                    {
                                        return compareByStop((ColorThreshold) o1, (ColorThreshold) o2);
                                    }
                                });

                                pref.setValue(items);

                            } catch (Exception e)
                            {
                            }
                            break;
                        }
                    }
                }
            }

            // Gson serializes the inflated preference objects as they are, so the JSON fields
            // follow those classes' own fields.
            return new Gson().toJson(visiblePrefs);
        }

        return emptyJson();
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map rdata, NanoHTTPD.IHTTPSession request)
    {
        // A missing or non-numeric widget id gives 404 with "{}" rather than an empty settings
        // list.
        String widgetId = (String)rdata.get("widget_id");
        if (TextUtils.isEmpty(widgetId))
            return notFoundResponse(getMimeType());

        long widgetIdlong = -1;

        try
        {
            widgetIdlong = Long.parseLong(widgetId);
        }
        catch (NumberFormatException e)
        {
            return notFoundResponse(getMimeType());
        }

        String json = getWidgetSettingsJson(widgetIdlong);

        // The settings JSON is returned with status 200, exactly as getWidgetSettingsJson built
        // it.
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), json);
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource session, Map rdata, NanoHTTPD.IHTTPSession request)
    {
        return notFoundResponse(getMimeType());
    }

    @Override
    public String getMimeType()
    {
        return "application/json";
    }

    @Override
    public NanoHTTPD.Response.IStatus getStatus()
    {
        return NanoHTTPD.Response.Status.OK;
    }

    @Override
    public String getText()
    {
        return "";
    }
}
