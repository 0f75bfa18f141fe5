/*
 * Dialog preference holding an integer width:height ratio, persisted as a "w:h" string and shown
 * in the summary beside a label read from XML attributes. onSetInitialValue and setRatio both
 * parse that string into widthRatio and heightRatio. setRatio persists only if the change listener
 * accepts the new value. A static helper rewrites the ratio entry of a JSON string to the grid
 * ratio that yields the tallest height still below a given minimum for a given width.
 */
package de.brilevel.simdashboard.util.preference;

import app.resources2.FixedAspectRatioAttrs;
import app.util.FloatParser;
import app.util.JsonUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.util.Pair;
import androidx.preference.DialogPreference;

import org.json.JSONObject;

public class AspectRatioPreference extends DialogPreference {

    /**
     * Current ratio parts. Both start at 1 and are overwritten whenever a ratio string is parsed.
     */
    public int widthRatio = 1;
    public int heightRatio = 1;
    /**
     * Bounds and defaults from XML. readAttributes falls back to the same values these
     * initialisers use.
     */
    public int widthDefault = 0;
    public int heightDefault = 0;
    public int maxWidth = 40;
    public int minWidth = 1;
    public int maxHeight = 25;
    public int minHeight = 1;
    /**
     * Shown in parentheses in the summary. readAttributes sets it from a string resource, a
     * literal string or a fallback resource, in that order.
     */
    private String label = "";

    public AspectRatioPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioPreference(Context context, AttributeSet attrs, int defStyle) {
        // The fourth argument is DialogPreference's default style resource. readAttributes below
        // is called with defStyleRes 0, so its own lookup uses defStyle only.
        super(context, attrs, defStyle, 2131952017);

        setLayoutResource(2131493110);
        setPositiveButtonText(android.R.string.ok);
        setNegativeButtonText(android.R.string.cancel);

        // attributes from XML (global or resource)
        readAttributes(context, attrs, defStyle, 0);
    }

    public static String formatRatio(int widthRatio, int heightRatio) {
        // For example, (16, 9) gives "16:9", with no spaces, unlike the summary text built below.
        return widthRatio + ":" + heightRatio;
    }

    private String buildSummary() {
        // For example, 16, 9 and label "Wide" give "16 : 9 (Wide)".
        return String.format("%d : %d (%s)", widthRatio, heightRatio, label);
    }

    public static String fitAspectRatio(String source, int resWidth, int minimalResWidth, int minimalResHeight) {
        // Any empty source or non-positive size skips all work and returns the source unchanged.
        if (!TextUtils.isEmpty(source) && minimalResWidth > 0 && minimalResHeight > 0 && resWidth > 0) {
            try {
                JSONObject jsAspectRatio = JsonUtils.parseJsonObject(source);
                float widthRatio = FloatParser.parse(jsAspectRatio.optString(FloatParser.RATIO_KEY), -1);
                if (widthRatio > 0) {
                    // Work continues only if the height implied by the parsed value exceeds the
                    // minimum. For example, resWidth 1000 with a parsed value of 2 gives 500,
                    // which is above a minimum of 300.
                    int newHeight = Math.round(resWidth / widthRatio);
                    if (newHeight > minimalResHeight) {
                        int wRatioE = -1;
                        int hRatioE = -1;
                        int heightAccuracy = 100000;
                        // Searches every w in 1..40 and h in 1..25, the fixed bounds matching the
                        // field defaults. It keeps the pair whose rounded height is closest below
                        // minimalResHeight. With resWidth 1000 and minimum 300: 10:3 gives exactly
                        // 300 and is rejected, while 37:11 gives 297, a gap of 3, which no other
                        // pair beats.
                        for (int w = 1; w <= 40; w++) {
                            for (int h = 1; h <= 25; h++) {
                                int _height = Math.round(((float) resWidth / w) * h);
                                int _heightAccuracy = minimalResHeight - _height;
                                // The strict comparison keeps the first pair found on ties, so the
                                // smaller w wins.
                                if (_height < minimalResHeight && _heightAccuracy < heightAccuracy) {
                                    wRatioE = w;
                                    hRatioE = h;
                                    heightAccuracy = _heightAccuracy;
                                }
                            }
                        }
                        // Both values stay -1 only when no pair produced a height below the
                        // minimum, and then the source is left as it was.
                        if (isWidthInRange(wRatioE, 1, 40) && isHeightInRange(hRatioE, 1, 25)) {
                            jsAspectRatio.put(FloatParser.RATIO_KEY, "" + wRatioE + ":" + hRatioE);
                            source = jsAspectRatio.toString();
                        }
                    }
                }
            } catch (Exception e) {
                //we cannot work our magic, nevermind, return what we got
            }
        }
        // Parse or put failures are swallowed above, so callers always get a string back, possibly
        // the untouched input.
        return source;
    }

    /**
     * Read attributes from XML
     *
     * @param context      the context to read attributes from
     * @param attrs        the xml attributes
     * @param defStyleAttr the element style
     * @param defStyleRes  an optional default style resource that is used if defStyleAttr == 0
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, FixedAspectRatioAttrs.AspectRatioPreference, defStyleAttr, defStyleRes);
        maxWidth = attributes.getInt(1, 40);
        minWidth = attributes.getInt(3, 1);
        widthDefault = attributes.getInt(5, 0);
        maxHeight = attributes.getInt(2, 25);
        minHeight = attributes.getInt(4, 1);
        heightDefault = attributes.getInt(6, 0);

        // getResourceId returns the default 0 when attribute 0 is a plain string rather than a
        // reference, so getString supplies it in that case.
        int labelRes = attributes.getResourceId(0, 0);
        String labelStr = attributes.getString(0);
        if (labelRes > 0) {
            label = context.getString(labelRes);
        } else if (labelStr != null) {
            label = labelStr;
        } else {
            label = context.getString(2131886247);
        }

        // The TypedArray must be recycled after its last read, and nothing reads it afterwards.
        attributes.recycle();
    }

    public static boolean isWidthInRange(int widthRatio, int minWidth, int maxWidth) {
        return (widthRatio >= minWidth && widthRatio <= maxWidth);
    }

    public static boolean isHeightInRange(int heightRatio, int minHeight, int maxHeight) {
        return (heightRatio >= minHeight && heightRatio <= maxHeight);
    }

    /**
     * The displayed summary always comes from the current fields, whatever was last passed to
     * setSummary.
     */
    @Override
    public CharSequence getSummary() {
        return buildSummary();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray typedArray, int index) {
        // The XML default is kept as the raw string, for example "16:9".
        return typedArray.getString(index);
    }

    public String getRatio() {
        return formatRatio(widthRatio, heightRatio);
    }

    public void setRatio(String data) {
        // The pair's first and second are cast to Integer, so the parsed string must yield integer
        // parts.
        Pair ratio = FloatParser.parseIntPair(data);
        widthRatio = (Integer) ratio.first;
        heightRatio = (Integer) ratio.second;

        // Persisting, notifying and refreshing the summary happen only if the listener accepts the
        // string.
        if (callChangeListener(data)) {
            persistString(data);
            notifyChanged();
            setSummary(buildSummary());
        }
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        String initialData;
        // On restore, the persisted string is read with "1:1" as fallback when no default was
        // declared. On the other path, the declared default must be non-null because toString is
        // called on it.
        if (restore) {
            // Restore existing state
            String def = defaultValue == null ? "1:1" : defaultValue.toString();
            initialData = this.getPersistedString(def);
        } else {
            // called when adding this Preference so initialize persistence
            initialData = defaultValue.toString();
        }
        Pair ratio = FloatParser.parseIntPair(initialData);
        widthRatio = (Integer) ratio.first;
        heightRatio = (Integer) ratio.second;
        setSummary(buildSummary());
    }
}
