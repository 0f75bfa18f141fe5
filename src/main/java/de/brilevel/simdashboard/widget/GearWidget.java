/*
 * Shows the current gear as text, with optional per-gear colours and a prefix. The bus, simple and
 * truck entry points turn an integer gear into a label and pass it to showGear. showGear may swap
 * in "P", "N" or "r", picks a colour, tracks whether the engine counts as running and decides
 * whether to redraw. applyPreferences loads the substitution flags, the truck gearbox format and
 * the colours, and clears lastGear so the next showGear recolours. onDraw paints the background
 * and the prefix plus value text, switching to the LCD colour for that draw when it applies.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import app.util.JsonUtils;
import app.util.DashboardUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GearWidget extends BaseWidgetView implements PreferenceReceiver {

    private boolean engineRunning = false;
    /**
     * When true, the prefix is dropped while the engine is not running.
     */
    private boolean preForward = true;
    private boolean neutralAsN = false;
    private boolean reverseSmallR = false;
    private boolean inPitsAsP = true;
    /**
     * Shadows the base class prefix: showGear copies the base value here on every call, and onDraw
     * draws this copy.
     */
    private String prefix = "";
    /**
     * The last gear a colour was chosen for; showGear recolours only when the gear differs, so an
     * empty string forces the next call to recolour.
     */
    private String lastGear = "";
    private int vehicleType = 0;
    private boolean coloredGears = false;
    /**
     * Defaults only: applyPreferences replaces a colour just when its key is present, so a removed
     * key keeps the last loaded colour rather than returning to these.
     */
    private int gearColorR = Color.parseColor("#f57f17");
    private int gearColorP = Color.parseColor("#d50000");
    private int gearColorN = Color.parseColor("#bdbdbd");
    private int gearColor1 = Color.parseColor("#ffe100");
    private int gearColor2 = Color.parseColor("#aeea00");
    private int gearColor3 = Color.parseColor("#00c853");
    private int gearColor4 = Color.parseColor("#00bfa5");
    private int gearColor5 = Color.parseColor("#26c6da");
    private int gearColor6 = Color.parseColor("#1976d2");
    private int gearColor7 = Color.parseColor("#651fff");
    private int gearColor8 = Color.parseColor("#d32f2f");
    private int gearColor9 = Color.parseColor("#d500f9");
    /**
     * Selects the label format in setTruckGear and stays 0 unless vehicleType is 29 or 30.
     */
    private int gearboxType = 0;

    public GearWidget(Context context, int vehType) {
        super(context);
        vehicleType = vehType;
        init(8f, 3f);
    }

    @Override
    public boolean applyPreferences(String jsonPrefs) {
        boolean useHaloBack = super.applyPreferences(jsonPrefs);
        if (jsonPrefs == null) return useHaloBack;
        try {
            JSONObject prefs = JsonUtils.parseJsonObject(jsonPrefs);

            if (prefs.has("widgetpref_preforward")) {
                preForward = prefs.getBoolean("widgetpref_preforward");
            } else {
                preForward = true;
            }
            // The gearbox setting is read only for vehicle types 29 and 30, and values outside 0
            // to 10 fall back to 0, so setTruckGear's default branch is reached only for 0.
            if ((vehicleType == 29 || vehicleType == 30) &&
                    prefs.has("widgetpref_gearboxtype")) {
                gearboxType = prefs.getInt("widgetpref_gearboxtype");
                if (gearboxType < 0 || gearboxType > 10) gearboxType = 0;
            } else {
                gearboxType = 0;
            }
            if (prefs.has("widgetpref_neutralasn")) {
                neutralAsN = prefs.getBoolean("widgetpref_neutralasn");
            } else {
                neutralAsN = false;
            }

            if (prefs.has("widgetpref_inpitsasp")) {
                inPitsAsP = prefs.getBoolean("widgetpref_inpitsasp");
            } else {
                inPitsAsP = true;
            }

            if (prefs.has("widgetpref_reversesmallr")) {
                reverseSmallR = prefs.getBoolean("widgetpref_reversesmallr");
            } else {
                reverseSmallR = false;
            }

            if (prefs.has("widgetpref_coloredgears")) {
                coloredGears = prefs.getBoolean("widgetpref_coloredgears");
            } else {
                coloredGears = false;
            }

            if (prefs.has("widgetpref_gearcolor_r")) {
                gearColorR = prefs.getInt("widgetpref_gearcolor_r");
            }
            if (prefs.has("widgetpref_gearcolor_n")) {
                gearColorN = prefs.getInt("widgetpref_gearcolor_n");
            }
            if (prefs.has("widgetpref_gearcolor_p")) {
                gearColorP = prefs.getInt("widgetpref_gearcolor_p");
            }
            if (prefs.has("widgetpref_gearcolor_1")) {
                gearColor1 = prefs.getInt("widgetpref_gearcolor_1");
            }
            if (prefs.has("widgetpref_gearcolor_2")) {
                gearColor2 = prefs.getInt("widgetpref_gearcolor_2");
            }
            if (prefs.has("widgetpref_gearcolor_3")) {
                gearColor3 = prefs.getInt("widgetpref_gearcolor_3");
            }
            if (prefs.has("widgetpref_gearcolor_4")) {
                gearColor4 = prefs.getInt("widgetpref_gearcolor_4");
            }
            if (prefs.has("widgetpref_gearcolor_5")) {
                gearColor5 = prefs.getInt("widgetpref_gearcolor_5");
            }
            if (prefs.has("widgetpref_gearcolor_6")) {
                gearColor6 = prefs.getInt("widgetpref_gearcolor_6");
            }
            if (prefs.has("widgetpref_gearcolor_7")) {
                gearColor7 = prefs.getInt("widgetpref_gearcolor_7");
            }
            if (prefs.has("widgetpref_gearcolor_8")) {
                gearColor8 = prefs.getInt("widgetpref_gearcolor_8");
            }
            if (prefs.has("widgetpref_gearcolor_9")) {
                gearColor9 = prefs.getInt("widgetpref_gearcolor_9");
            }

            // Cleared so the next showGear call sees a different gear and applies the new colours
            // even when the gear itself did not change.
            lastGear = "";
            // Turning colouring off reverts any colour that a previous gear set.
            if (!coloredGears) {
                setColor(defaultColor);
            }
        } catch (JSONException ignored) {
        }
        invalidate();
        return useHaloBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean restoreFlash = false;
        // The LCD colour replaces the text colour only while lcdOn is set and the text is in its
        // default colour or brightness is near zero; a per-gear colour at normal brightness is
        // drawn as is.
        if (lcdOn && (color == defaultColor || brightness < 0.01f)) {
            textPaint.setColor(lcdColor);
            restoreFlash = true;
        }

        canvas.drawColor(backColor);
        canvas.drawText(prefix + valueText, textPosition.x, textPosition.y, textPaint);

        // Restores the paint so later draws use color again.
        if (restoreFlash) {
            textPaint.setColor(color);
        }
    }

    /**
     * A noPrefix value of true turns off both the P, N and r substitutions and the per-gear
     * colouring, but the running state and prefix handling below still apply.
     */
    public void showGear(String gear, boolean isRunning, boolean noPrefix, boolean isInPits) {
        boolean gearChanged = false;
        if (!noPrefix) {
            // Being in the pits overrides everything else when inPitsAsP is set, even with the
            // engine running. Otherwise substitutions apply only when the engine is not running;
            // for example, "-" with neutralAsN becomes "N".
            if (isInPits && inPitsAsP) {
                gear = "P";
            } else if (!isRunning) {
                if (neutralAsN && gear.equals("-")) {
                    gear = "N";
                } else if (reverseSmallR && gear.equals("R")) {
                    gear = "r";
                }
            }
        }

        if (coloredGears && !noPrefix) {
            // Gears with no case, such as "D" or an empty string, keep the previous colour but
            // still count as a change.
            if (!TextUtils.equals(lastGear, gear)) {
                switch (gear) {
                    case "P":
                        setColor(gearColorP);
                        break;
                    case "N":
                    case "-":
                        setColor(gearColorN);
                        break;
                    case "R":
                    case "r":
                        setColor(gearColorR);
                        break;
                    case "1":
                        setColor(gearColor1);
                        break;
                    case "2":
                        setColor(gearColor2);
                        break;
                    case "3":
                        setColor(gearColor3);
                        break;
                    case "4":
                        setColor(gearColor4);
                        break;
                    case "5":
                        setColor(gearColor5);
                        break;
                    case "6":
                        setColor(gearColor6);
                        break;
                    case "7":
                        setColor(gearColor7);
                        break;
                    case "8":
                        setColor(gearColor8);
                        break;
                    case "9":
                        setColor(gearColor9);
                        break;
                }
                gearChanged = true;
            }
            lastGear = gear;
        }

        // A flip in the running state also counts as a change, since the prefix below depends on
        // it.
        if (engineRunning != isRunning) {
            engineRunning = isRunning;
            gearChanged = true;
        }
        // Re-read from the base class on every call, then cleared when preForward is set and the
        // engine is not running, so the prefix comes back as soon as the engine runs again.
        prefix = super.prefix;
        if (preForward && !engineRunning) {
            prefix = "";
        }
        // Invalidates only when setText returns false and either the colour was re-evaluated or
        // the running state changed.
        boolean changed = !setText(gear) && gearChanged;
        if (changed) {
            invalidate();
        }
    }

    /**
     * Maps bus gear codes to labels: 4 to "4", 3 to "D", 2 to "2", 1 to "1", 0 to "N" and -1 to
     * "R", with any other code shown as an empty string. Only positive codes count as running, so
     * N and R count as engine off, which lets R become "r" and drops the prefix when preForward is
     * set.
     */
    public void setBusGear(int gear) {
        String gearString = "";
        switch (gear) {
            case 4:
                gearString = "4";
                break;
            case 3:
                gearString = "D";
                break;
            case 2:
                gearString = "2";
                break;
            case 1:
                gearString = "1";
                break;
            case 0:
                gearString = "N";
                break;
            case -1:
                gearString = "R";
                break;
        }
        showGear(gearString, gear > 0, false, false);
    }

    public void setSimpleGear(int gear) {
        // noPrefix is true here, so the signed number shows without substitutions or gear colours,
        // and the engine counts as running only above gear 0.
        showGear(DashboardUtils.formatSignedInt(gear), gear > 0, true, false);
    }

    public void setTruckGear(int tgear) {
        // Formats by gearboxType: 9 and 10 share one format, and 0 uses the same signed format as
        // setSimpleGear. noPrefix is true on every branch, so no substitutions or gear colours
        // apply.
        switch (gearboxType) {
            case 1:
                showGear(DashboardUtils.toFractionString(tgear), tgear > 0, true, false);
                break;
            case 2:
                showGear(DashboardUtils.getNumberedLabel(tgear), tgear > 0, true, false);
                break;
            case 3:
                showGear(DashboardUtils.getSignedLabel(tgear), tgear > 0, true, false);
                break;
            case 4:
                showGear(DashboardUtils.formatOffsetLabel(tgear), tgear > 0, true, false);
                break;
            case 5:
                showGear(DashboardUtils.formatIndexLabel(tgear), tgear > 0, true, false);
                break;
            case 6:
                showGear(DashboardUtils.formatHalf(tgear), tgear > 0, true, false);
                break;
            case 7:
                showGear(DashboardUtils.formatSpecialLabel(tgear), tgear > 0, true, false);
                break;
            case 8:
                showGear(DashboardUtils.formatHalfLabel(tgear), tgear > 0, true, false);
                break;
            case 9:
            case 10:
                showGear(DashboardUtils.formatInt(tgear), tgear > 0, true, false);
                break;
            case 0:
            default:
                showGear(DashboardUtils.formatSignedInt(tgear), tgear > 0, true, false);
                break;
        }
    }

}
