/*
 * Shows one damage reading from DataStore as rounded text, colored by how much of the part
 * remains. The widget type sets the default color scheme, how far widgetpref_damageindex may go
 * and which color rule applies. Types 68, 71, 75, 79 and 83 allow indices up to 13 and a longer
 * list for overall damage. setData updates only when the value or the data's emptiness changes,
 * and applyPreferences recolors from the cached lastEmpty and lastValue.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

public class DamageWidget extends BaseWidgetView implements PreferenceReceiver  {
    private int colorScheme;
    private boolean lastEmpty;
    private int damageIndex;
    private float lastValue;
    private final app.util.ColorCalculator colorCalculator;
    private boolean coloringDisabled;
    private int widgetType;

    /**
     * widgetType must be stored before getWearColorScheme is called, because that method switches
     * on it.
     */
    public DamageWidget(Context context, int widgetType) {
        super(context);

        this.damageIndex = -1;
        this.lastValue = -1f;
        this.lastEmpty = true;
        this.colorScheme = 2;
        this.coloringDisabled = false;
        this.widgetType = 0;
        this.colorCalculator = new app.util.ColorCalculator();
        this.widgetType = widgetType;
        this.colorScheme = getWearColorScheme();
        init();
    }

    /**
     * Gives the default scheme per widget type, used here and whenever widgetpref_colorscheme is
     * absent. Unlisted types get scheme 2.
     */
    private int getWearColorScheme() {
        switch (widgetType) {
            case 32:
            case 33:
                return 1;
            case 39:
            case 45:
            case 56:
                return 3;
            case 68:
                return 4;
            case 71:
                return 5;
            case 75:
                return 6;
            case 79:
            case 83:
                return 7;
        }
        return 2;
    }

    private void init() {

    }

    /**
     * Indices 0..13 each read one part, -1 takes the largest value among the parts this widget
     * type knows, and any other index gives 0. Byte values are widened to float.
     */
    public float getDamageValue(final DataStore data, int valueIdx) {

        byte v;

        switch (valueIdx) {
            case 0:
                v = data.mFrontLeftWingDamage();
                break;
            case 1:
                v = data.mFrontRightWingDamage();
                break;
            case 2:
                v = data.mRearWingDamage();
                break;
            case 3:
                v = data.mGearBoxDamage();
                break;
            case 4:
                v = data.mEngineDamage();
                break;
            case 5:
                v = data.mEngineMguHDmg();
                break;
            case 6:
                v = data.mEngineMguKDmg();
                break;
            case 7:
                v = data.mEngineEsDmg();
                break;
            case 8:
                v = data.mEngineTcDmg();
                break;
            case 9:
                v = data.mEngineIceDmg();
                break;
            case 10:
                v = data.mEngineCeDmg();
                break;
            case 11:
                v = data.mDiffusorDamage();
                break;
            case 12:
                v = data.mSidePodDamage();
                break;
            case 13:
                v = data.mFloorDamage();
                break;
            // The extended list adds the engine sub-values, diffusor, side pod and floor to the
            // basic six. Both lists include exhaust damage, which has no index of its own.
            case -1: {
                // overall damage: the highest of all parts this widget type knows
                switch (widgetType) {
                    case 68:
                    case 71:
                    case 75:
                    case 79:
                    case 83:
                        v = (byte) app.util.GeometryUtils.maxOfInts(
                                data.mFrontLeftWingDamage(),
                                data.mFrontRightWingDamage(),
                                data.mRearWingDamage(),
                                data.mExhaustDamage(),
                                data.mGearBoxDamage(),
                                data.mEngineDamage(),
                                data.mEngineMguHDmg(),
                                data.mEngineMguKDmg(),
                                data.mEngineEsDmg(),
                                data.mEngineTcDmg(),
                                data.mEngineIceDmg(),
                                data.mEngineCeDmg(),
                                data.mDiffusorDamage(),
                                data.mSidePodDamage(),
                                data.mFloorDamage()
                        );
                        break;
                    default:
                        v = (byte) app.util.GeometryUtils.maxOfInts(
                                data.mFrontLeftWingDamage(),
                                data.mFrontRightWingDamage(),
                                data.mRearWingDamage(),
                                data.mExhaustDamage(),
                                data.mGearBoxDamage(),
                                data.mEngineDamage()
                        );
                        break;
                }
            }
            break;
            default:
                v = 0;
                break;
        }

        return v;
    }

    @Override
    public boolean applyPreferences(String jsonSettings) {

        if (jsonSettings == null)
            return false;

        boolean needsReLayout = super.applyPreferences(jsonSettings);

        try {
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(jsonSettings);

            // The index is clamped to -1..13 for the extended types and to -1..4 for the rest. It
            // returns to -1, the overall value, when the key is absent.
            if (prefs.has("widgetpref_damageindex")) {
                switch (widgetType) {
                    case 68:
                    case 71:
                    case 75:
                    case 79:
                    case 83:
                        damageIndex = Math.min(13, Math.max(-1, prefs.getInt("widgetpref_damageindex")));
                        break;
                    default:
                        damageIndex = Math.min(4, Math.max(-1, prefs.getInt("widgetpref_damageindex")));
                        break;
                }
            } else
                damageIndex = -1;

            if (prefs.has("widgetpref_disablecoloring"))
                coloringDisabled = prefs.getBoolean("widgetpref_disablecoloring");
            else
                coloringDisabled = false;

            // The scheme is clamped to 1..7.
            if (prefs.has("widgetpref_colorscheme"))
                colorScheme = Math.min(7, Math.max(1, prefs.getInt("widgetpref_colorscheme")));
            else
                colorScheme = getWearColorScheme();

            // Recoloring uses the cached value, so a new index or scheme shows before the next
            // setData arrives.
            if (coloringDisabled)
                setColor(getDefaultColor());
            else
                updateColor(lastEmpty, damageIndex, lastValue);

        } catch (JSONException ignored) {
        }

        invalidate();

        return needsReLayout;
    }

    public void setData(DataStore data) {
        float v = getDamageValue(data, damageIndex);

        // The text and color change only when the value moves by more than 0.5 or emptiness flips;
        // going from 40 to 40.4 changes nothing.
        if (lastEmpty != data.isEmpty() || Math.abs(lastValue - v) > 0.5) {

            lastEmpty = data.isEmpty();

            boolean newColorApplied = updateColor(lastEmpty, damageIndex, v);

            boolean newTextApplied = setText(String.valueOf(Math.round(v)));

            // A redraw is requested here only when the color changed while setText reported no
            // change.
            if (newColorApplied && !newTextApplied)
                invalidate();

            lastValue = v;
        }
    }

    /**
     * Colors by the remaining share, 100 - value, so damage 30 gives 70. For the extended types,
     * indices 3 and 5..10 use getColorForRange and ignore the scheme; every other case uses
     * getColorForScheme. A result of 0 is replaced by the default color. Returns false when
     * coloring is disabled.
     */
    private boolean updateColor(boolean isEmpty, int damageIndex, float value) {
        if (!coloringDisabled && colorCalculator != null) {
            int color;

            switch (widgetType) {
                case 68:
                case 71:
                case 75:
                case 79:
                case 83:
                    switch (damageIndex) {
                        case 3:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            color = colorCalculator.getColorForRange(isEmpty, 100 - value);
                            break;
                        default:
                            color = colorCalculator.getColorForScheme(isEmpty, 100 - value, colorScheme);
                            break;
                    }
                    break;
                default:
                    color = colorCalculator.getColorForScheme(isEmpty, 100 - value, colorScheme);
                    break;
            }

            return setColor(color == 0 ? getDefaultColor() : color);
        }

        return false;
    }
}
