package de.brilevel.simdashboard.widget;

import app.input.ItemAdjustable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model of the RPM shift lights: maps the RPM to the number of lit LEDs and gives the color
 * state of each LED.
 */
public class ShiftLightModel implements ItemAdjustable {

    /**
     * Color indexes returned by getLedState. STATE_NORMAL is given for every unlit LED, and the
     * other values pick the zone or blink color.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_LOW = 2;
    private static final int STATE_MID = 3;
    private static final int STATE_HIGH = 4;
    private static final int STATE_BLINK_ON = 5; // custom color blink mode

    /** Lit LED while flashing with the custom blink color. */
    private static final int STATE_BLINK_COLOR = 6;

    /**
     * Mode values accepted by setMode. Any value not listed there falls back to MODE_STANDARD.
     */
    private static final int MODE_STANDARD = 1;

    /** Standard mode in right-to-left direction. */
    private static final int MODE_RTL = 2;

    /** Symmetric mode that lights from both ends towards the center. */
    private static final int MODE_THREE_MIDSCALE = 3;

    /** Symmetric mode that lights from the center towards both ends. */
    private static final int MODE_THREE_SEGMENT = 4;

    /** Low LEDs as one block, the rest one by one. */
    private static final int MODE_LOW_BLOCK = 5;

    /**
     * Low LEDs light only by their flag bit. Middle and high LEDs light left to right by the LED
     * count.
     */
    private static final int MODE_LTR = 6;

    /**
     * The LED count moves in three steps: low, low plus middle, all. setMode and setFlags both
     * keep active false in this mode.
     */
    private static final int MODE_FLAGS = 7;

    /**
     * Has no branch of its own in ledStateFor or updateFromRpm. It is drawn right to left like
     * MODE_RTL and mapped like the standard mode.
     */
    private static final int MODE_PITLIMITER = 8;

    /**
     * Low and middle LEDs follow the RPM, then the count jumps straight to all LEDs.
     */
    private static final int MODE_FAST = 9;

    /**
     * Without dynamic range, all LEDs light from minRpm on and none light below it.
     */
    private static final int MODE_NOCHANGE = 10;

    /** Shows the LED mask set by setLedMask. */
    private static final int MODE_PREVIEW = 11;

    /**
     * totalLeds is the sum of the three zones, computed after clamping and evening. Preview mode
     * overwrites the zone sizes with 5 each after that sum is taken.
     */
    private int totalLeds = 0;
    private int lowLeds = 0;
    private int middleLeds = 0;
    private int highLeds = 0;

    /** The number of currently lit LEDs. */
    private int currentLeds = 0;

    /** Mask of lit LEDs for the preview mode. */
    private int ledMask = 0;

    /** Whether the LEDs flash at or above the max threshold. */
    private boolean flashing = false;

    /** RPM percentage from which the first LED turns on. */
    private float minRpm = 25f;

    /** Maximum RPM percentage where all LEDs should be lit. */
    private float maxRpm = 95f;

    /** Currently set shift light mode, e.g. MODE_STANDARD, MODE_RTL, etc. */
    private int mode = MODE_STANDARD;

    /** Per-LED count of lit LEDs from which the LED turns on, for the symmetric modes. */
    private int[] thresholds = new int[0];

    /** Per-LED color state for the symmetric and preview modes. */
    private int[] zones = new int[0];

    /** How often the same LED count was set in a row. */
    private int streak = 1;

    /** If true, the same LED count is set again until minStreak is reached. */
    private boolean active = false;

    /** Streak below which the same LED count is still set again. */
    private int minStreak = 0;

    /** If true, each zone is clamped to 0 - 8 LEDs. */
    private boolean useClamp = true;

    /** Per-LED flags that light low zone LEDs. */
    private int flagMask = 0;

    /** If true, we use manual minRpm and maxRpm value. */
    private boolean manualRange = false;

    /** If true, the RPM range is 0 - 100 and the LED count is rounded up. */
    private boolean dynamicRange = false;

    /** If true, we use use custom color when blinking. */
    private boolean blinkCustom = false;

    /**
     * history decides what is shown at or above maxRpm. blinkState overrides every mode in
     * ledStateFor while it is active.
     */
    private BlinkTimer history = new BlinkTimer();
    private PitLimiterState blinkState = new PitLimiterState();

    /**
     * Creates a new shift light processor model.
     *
     * @param lowLeds num LEDs for first zone
     * @param middleLeds num LEDs for second zone
     * @param highLeds num LEDs for third zone
     * @param useClamp if true, each zone is clamped to 0 - 8 LEDs
     */
    public ShiftLightModel(int lowLeds, int middleLeds, int highLeds, boolean useClamp) {
        // The history stays disabled here.
        this(lowLeds, middleLeds, highLeds, useClamp, false);
    }

    /**
     * Combines the indicator flags of a game into an LED state. If no flags are given, they
     * are read from the raw flag value of the supported games.
     *
     * @return 0 if off, 255 if fully on, else the ready bit (1) combined with the active bit (2)
     */
    public static int getIndicatorState(int gameId, int rawFlags, boolean hasFlags, boolean enabled,
                                        boolean ready, boolean active, boolean readyOn, boolean requireActive) {
        // readyOn decides whether "ready" alone yields bit 1 or 0.
        int readyState = readyOn ? 1 : 0;
        // Explicit flags that are disabled give 0 before any game-specific decoding.
        if (hasFlags && !enabled) {
            return 0;
        }

        // Without explicit flags the raw value decides. Games without a case here always give 0.
        if (!hasFlags) {
            switch (gameId) {
                case 39:
                    enabled = app.util.Game39Flags.isEnabled(rawFlags);
                    ready = false;
                    active = false;
                    break;
                case 45:
                    enabled = app.util.Game45Flags.isEnabled(rawFlags);
                    if (enabled) {
                        ready = app.util.Game45Flags.isReady(rawFlags);
                        active = app.util.Game45Flags.isActive(rawFlags);
                    } else {
                        ready = false;
                        active = false;
                    }
                    break;
                case 56:
                    enabled = app.util.Game56Flags.isEnabled(rawFlags);
                    if (enabled) {
                        ready = app.util.Game56Flags.isReady(rawFlags);
                        active = app.util.Game56Flags.isActive(rawFlags);
                    } else {
                        ready = false;
                        active = false;
                    }
                    break;
                default:
                    return 0;
            }
        }

        if (!enabled) {
            return 0;
        }

        // Ready and not requireActive gives readyState. Ready and active gives readyState | 2,
        // e.g. 3 when readyOn. Not ready and not requireActive gives 0. Every other combination
        // gives 255.
        if (ready) {
            if (!requireActive) {
                return readyState;
            }
            if (active) {
                return readyState | 2;
            }
        } else if (!requireActive) {
            return 0;
        }

        return 255;
    }

    /** Gets the LED state index for the specific LED number. */
    private int ledStateFor(int led) {
        // Blinking takes precedence over the mode. The off phase shows every LED unlit, and the on
        // phase ignores currentLeds.
        if (blinkState.isActive()) {
            // simplified custom color blinking mode
            if (blinkState.getState()) {
                // we blink on -> set custom color mode
                if (blinkState.hasCustomColor())
                    return STATE_BLINK_ON;

                // use current color state
                switch (mode) {
                    case MODE_THREE_MIDSCALE:
                    case MODE_THREE_SEGMENT:
                        // LEDs beyond the zones array blink in STATE_BLINK_ON.
                        return (zones.length > led) ? zones[led] : STATE_BLINK_ON;

                    default:
                        boolean ltr = (mode == MODE_STANDARD || mode == MODE_LOW_BLOCK || mode == MODE_LTR
                                || mode == MODE_FLAGS || mode == MODE_FAST);
                        // Mirrors the index for right-to-left modes, e.g. 10 LEDs: LED 0 is index
                        // 9, in the high zone.
                        int ledIndex = ltr ? led : getTotalLeds() - led - 1;
                        if (ledIndex < lowLeds) {
                            return STATE_LOW;
                        } else if (ledIndex < lowLeds + middleLeds) {
                            return STATE_MID;
                        } else {
                            return STATE_HIGH;
                        }
                }
            } else {
                return STATE_NORMAL;
            }
        }

        switch (mode) {
            // symmetric modes with per-LED thresholds
            case MODE_THREE_MIDSCALE:
            case MODE_THREE_SEGMENT:
                // Any set flag bit lights every low-zone LED in the symmetric modes, regardless of
                // the count.
                if (thresholds.length > led && zones.length > led) {
                    final boolean lowFlag = (zones[led] == STATE_LOW && flagMask > 0);
                    if (!lowFlag && currentLeds < thresholds[led]) {
                        return STATE_NORMAL;
                    } else {
                        return (!lowFlag) ? zones[led] : STATE_LOW;
                    }
                }

                return STATE_NORMAL;

            // low LEDs only light by their flag
            case MODE_LOW_BLOCK:
            case MODE_LTR:
                // Low LEDs here follow only their own flag bit, never the count.
                if (led < lowLeds) {
                    return ((flagMask & (1 << led)) != 0) ? STATE_LOW : STATE_NORMAL;
                } else if (led < lowLeds + middleLeds) {
                    return (currentLeds > led) ? STATE_MID : STATE_NORMAL;
                } else {
                    return (currentLeds > led) ? STATE_HIGH : STATE_NORMAL;
                }

            default: {
                boolean ltr = (mode == MODE_STANDARD || mode == MODE_FLAGS || mode == MODE_FAST); // RTL is default
                // The flag bit and the zone are taken from the logical index, not the physical LED
                // number.
                int ledIndex = ltr ? led : getTotalLeds() - led - 1;
                if (ledIndex < lowLeds) {
                    if ((flagMask & (1 << (ledIndex))) != 0) {
                        return STATE_LOW;
                    } else {
                        return (currentLeds > ledIndex) ? STATE_LOW : STATE_NORMAL;
                    }
                } else if (ledIndex < lowLeds + middleLeds) {
                    return (currentLeds > ledIndex) ? STATE_MID : STATE_NORMAL;
                } else {
                    return (currentLeds > ledIndex) ? STATE_HIGH : STATE_NORMAL;
                }
            }
        }
    }

    private int makeEven(int numEntries) {
        // Rounds odd counts up, e.g. 3 to 4. Zero and even counts stay as they are.
        return (numEntries > 0 && numEntries % 2 != 0) ? numEntries + 1 : numEntries;
    }

    @Override
    public int computeAdjustment(int delta) {
        // Moves the maxRpm threshold, the same setting as the key from getWidgetPrefKey, within 1
        // to 100. The returned value is truncated.
        maxRpm = app.util.GeometryUtils.clamp(maxRpm + delta, 1.0F, 100.0F);
        return (int) maxRpm;
    }

    /** Gets the desired color index based on the LED state.
     *
     * @see #getMode()
     *
     * @param index Linear position of the LED. For beads, the index starts with 0 at one side.
     */
    public int getLedState(int index) {
        if (mode == MODE_PREVIEW) {
            // Bit n of ledMask lights LED n in its preview zone color. LEDs beyond the 15 preview
            // entries stay unlit.
            return zones.length > index && ((ledMask >> index) & 1) == 1 ? zones[index] : STATE_NORMAL;
        }

        int ledState = ledStateFor(index);

        // don't mess with normal or blink state on
        if (blinkCustom && flashing && ledState != STATE_NORMAL && ledState != STATE_BLINK_ON)
            return STATE_BLINK_COLOR;

        return ledState;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Gets the total LEDs to display.
     *
     * @see #getMode()
     */
    public int getTotalLeds() {
        return totalLeds;
    }

    /** Gets the LED mode. */
    public int getMode() {
        return mode;
    }

    @Override
    public String getWidgetPrefKey() {
        // Also read into maxRpm by loadPreferences.
        return "widgetpref_rpmmaxthreshold";
    }

    /** Gets how often the same LED count was set in a row. */
    public int getStreak() {
        return streak;
    }

    /**
     * Loads model settings from the JSON string.
     * Falls back to the right-to-left flag if no LED mode is set.
     *
     * @return True if the total LED count changed.
     */
    public boolean loadPreferences(String json) {
        if (json == null)
            return false;

        // Taken before mode or counts change, so the caller learns when the layout needs the new
        // LED count.
        int oldTotal = getTotalLeds();
        try {
            JSONObject jsonObj = app.util.JsonUtils.parseJsonObject(json);
            if (jsonObj.has("widgetpref_ledmode")) {
                // The mode must be set before setLedCounts, since evening, thresholds and zones
                // depend on it.
                setMode(jsonObj.getInt("widgetpref_ledmode"));
            } else if (jsonObj.has("widgetpref_righttoleftdirection")) {
                boolean rtl = jsonObj.getBoolean("widgetpref_righttoleftdirection");
                // Assigned directly without setMode. currentLeds is kept, and the zones are
                // rebuilt by the setLedCounts call below.
                mode = rtl ? MODE_RTL : MODE_STANDARD;
            }

            final int prevLow = lowLeds;
            final int prevMid = middleLeds;
            final int prevHigh = highLeds;

            // Just apply old values if the fields are not set.
            setLedCounts(jsonObj.has("widgetpref_lowledcount") ? jsonObj.getInt("widgetpref_lowledcount") : prevLow,
                         jsonObj.has("widgetpref_middleledcount") ? jsonObj.getInt("widgetpref_middleledcount") : prevMid,
                         jsonObj.has("widgetpref_highledcount") ? jsonObj.getInt("widgetpref_highledcount") : prevHigh);

            // A range from setRpmRange is never replaced by stored values. Stored values are read
            // as whole percentages.
            if (!manualRange) {
                if (jsonObj.has("widgetpref_rpmthreshold")) {
                    minRpm = jsonObj.getInt("widgetpref_rpmthreshold");
                }

                if (jsonObj.has("widgetpref_rpmmaxthreshold")) {
                    maxRpm = jsonObj.getInt("widgetpref_rpmmaxthreshold");
                }
            }

            // A missing key resets the value to false instead of keeping the earlier one.
            if (jsonObj.has("widgetpref_blinkcustomcolor")) {
                blinkCustom = jsonObj.getBoolean("widgetpref_blinkcustomcolor");
            } else {
                blinkCustom = false;
            }

            // If a key above fails to parse, these settings and all later keys keep their earlier
            // values.
            history.applySettings(json);
            blinkState.applySettings(json);
        } catch (JSONException ex) {
            // nothing to do here
        }

        // Runs even after a parse failure, so maxRpm always ends above minRpm.
        if (!manualRange) {
            clampRpmRange(minRpm, maxRpm);
        }

        return oldTotal != getTotalLeds();
    }

    /**
     * Updates the lit LEDs from the RPM as a percentage of the car's maximum RPM.
     *
     * @param rpm The RPM value that is currently streamed.
     * @param maxRpm The maximum RPM val for the car.
     * @return True if the LED state changed.
     */
    public boolean updateFromRpm(float rpm, float maxRpm) {
        int leds = 0;
        boolean isOverCutOff;
        // Avoids dividing by zero. An unknown car maximum shows no LEDs and no flash.
        if (maxRpm < 0.01f) { // triple zeros
            isOverCutOff = false;
        } else {
            // Truncated percentage, e.g. 4990 of 6000 gives 83.
            int perc = (int) ((rpm / maxRpm) * 100f);
            if (perc < minRpm) {
                isOverCutOff = false;
                history.reset();
            } else if (perc >= this.maxRpm) {
                isOverCutOff = true;
                // keep current LEDs or update to highest level for current mode, when first hitting this
                if (history.update(getTotalLeds(), currentLeds)) {
                    leds = history.getValue();
                } else {
                    leds = getTotalLeds();
                    isOverCutOff = false; // keep values and turn off
                }
            } else {
                history.reset();
                if (dynamicRange) {
                    if (mode == MODE_LOW_BLOCK) {
                        // ceil lights the first LED as soon as the RPM is above minRpm. The low
                        // block is always lit.
                        int rawLeds = (int) Math.ceil(app.util.GeometryUtils.mapRange(perc, minRpm, this.maxRpm, 0f, totalLeds));
                        leds = Math.max(Math.max(lowLeds, 0), rawLeds);
                    } else if (mode == MODE_LTR) {
                        // additionally jump to end if above last LED range
                        int rawLeds = (int) Math.ceil(app.util.GeometryUtils.mapRange(perc, minRpm, this.maxRpm, 0f, totalLeds));
                        int lowCount = Math.max(lowLeds, 0);
                        if (rawLeds > Math.max(middleLeds, 0) + lowCount) {
                            leds = totalLeds;
                        } else {
                            leds = Math.max(lowCount, rawLeds);
                        }
                    } else if (mode == MODE_FLAGS) {
                        // maps to three steps: low, low + middle, all
                        int rawLeds = (int) Math.ceil(app.util.GeometryUtils.mapRange(perc, minRpm, this.maxRpm, 0f, 3f));
                        if (rawLeds == 1) {
                            leds = lowLeds;
                        } else if (rawLeds == 2) {
                            leds = lowLeds + middleLeds;
                        } else if (rawLeds == 3) {
                            leds = getTotalLeds();
                        } else {
                            leds = 0;
                        }
                    } else if (mode == MODE_FAST) {
                        leds = (int) Math.ceil(app.util.GeometryUtils.mapRange(perc, minRpm, this.maxRpm, 0f, totalLeds));
                        if (leds > Math.max(lowLeds, 0) + Math.max(middleLeds, 0)) {
                            leds = totalLeds;
                        }
                    } else if (mode == MODE_NOCHANGE) {
                        if (perc >= this.maxRpm) {
                            leds = totalLeds;
                        }
                    } else {
                        leds = (int) Math.ceil(app.util.GeometryUtils.mapRange(perc, minRpm, this.maxRpm, 0f, totalLeds));
                    }
                } else {
                    if (mode == MODE_LOW_BLOCK) {
                        // low LEDs at once, the others spread linearly
                        int spreadLeds = middleLeds + highLeds;
                        // The low block is lit from minRpm on, and only middle and high LEDs are
                        // spread over the range.
                        leds = Math.max(lowLeds, 0) + (int) app.util.GeometryUtils.mapRange(perc, minRpm, this.maxRpm, 0f, spreadLeds);
                    } else if (mode == MODE_LTR) {
                        // The extra step is reserved for jumping to all LEDs. Reaching middleLeds
                        // + 1 lights totalLeds.
                        int maxLeds = middleLeds + 1;
                        int rawLeds = (int) app.util.GeometryUtils.mapRange(perc, minRpm, this.maxRpm, 0f, maxLeds);
                        if (rawLeds >= maxLeds) {
                            // last range ends at last LED if first two are not enough
                            leds = totalLeds;
                        } else {
                            leds = rawLeds + Math.max(lowLeds, 0);
                        }
                    } else if (mode == MODE_FLAGS) {
                        // maps to three steps: low, low + middle, all
                        leds = (int) app.util.GeometryUtils.mapRange(perc, minRpm, this.maxRpm, 0f, 3f);
                        if (leds == 1) {
                            leds = lowLeds;
                        } else if (leds == 2) {
                            leds = lowLeds + middleLeds;
                        } else if (leds == 3) {
                            leds = getTotalLeds();
                        }
                    } else if (mode == MODE_FAST) {
                        // The extra step after low plus middle switches on all LEDs.
                        int maxLeds = Math.max(lowLeds, 0) + Math.max(middleLeds, 0) + 1;
                        leds = (int) app.util.GeometryUtils.mapRange(perc, minRpm, this.maxRpm, 0f, maxLeds);
                        if (leds >= maxLeds) {
                            leds = totalLeds;
                        }
                    } else if (mode == MODE_NOCHANGE) {
                        if (perc >= minRpm) {
                            leds = totalLeds;
                        }
                    } else {
                        // standard linear mapping
                        leds = (int) app.util.GeometryUtils.mapRange(perc, minRpm, this.maxRpm, 0f, totalLeds);
                    }
                }
                // Inside the range the LEDs never flash.
                isOverCutOff = false;
            }
        }

        return updateState(leds, isOverCutOff);
    }

    /** Sets the LED state mask to use for an example preview.
     * The actual RPM values and LED count are then not used for the display.
     * @return True if the state changed.
     * */
    public boolean setLedMask(int mask) {
        // set example state for layout and design
        setMode(MODE_PREVIEW);

        // setMode returns early once in preview, so only a mask change is reported.
        boolean changed = ledMask != mask;
        ledMask = mask;

        return changed;
    }

    /** Sets the RPM range manually.
     *  It is then not redefined by loaded preferences.
     */
    public void setRpmRange(float minimum, float maximum) {
        // Later loadPreferences calls neither read nor clamp these values, so they are kept as
        // given.
        manualRange = true;
        this.minRpm = minimum;
        this.maxRpm = maximum;
    }

    /** Sets whether or not we enable dynamic range for the set mode. */
    public void setDynamicRange(boolean value) {
        this.dynamicRange = value;
        if (value) {
            // Takes the full 0 to 100 range until loadPreferences reads stored thresholds again.
            clampRpmRange(0f, 100f);
        }
    }

    /**
     * Setup the zones and count of LEDs
     *
     * @param lowLeds    num LEDs of the low zone
     * @param middleLeds num LEDs of the middle zone
     * @param highLeds   num LEDs of the high zone
     */
    public void setLedCounts(int lowLeds, int middleLeds, int highLeds) {
        // Without clamping, negative counts pass through, which is why the RPM mappings wrap zone
        // sizes in Math.max(..., 0).
        if (useClamp) {
            this.lowLeds = Math.min(8, Math.max(lowLeds, 0));
            this.middleLeds = Math.min(8, Math.max(middleLeds, 0));
            this.highLeds = Math.min(8, Math.max(highLeds, 0));
        } else {
            this.lowLeds = lowLeds;
            this.middleLeds = middleLeds;
            this.highLeds = highLeds;
        }

        // Keeps at least one LED so totalLeds is never 0.
        if (this.lowLeds == 0 && this.middleLeds == 0 && this.highLeds == 0) {
            // don't allow only zeros
            this.lowLeds = 0;
            this.middleLeds = 0;
            this.highLeds = 1;
        }

        // the symmetric modes need even zone sizes
        if (mode == MODE_THREE_SEGMENT) {
            // Evening runs after the zero check, so 0/0/1 becomes 0/0/2 in this mode. Counts stay
            // evened after switching to another mode.
            this.highLeds = makeEven(this.highLeds);
        }

        if (mode == MODE_THREE_SEGMENT || mode == MODE_THREE_MIDSCALE) {
            this.middleLeds = makeEven(this.middleLeds);
        }

        if (mode == MODE_THREE_MIDSCALE) {
            this.lowLeds = makeEven(this.lowLeds);
        }

        totalLeds = this.lowLeds + this.middleLeds + this.highLeds;

        if (mode == MODE_THREE_SEGMENT) {
            // thresholds fall from both ends towards the center
            thresholds = new int[totalLeds];
            // Example: 6 LEDs give [6,4,2,2,4,6] and 5 LEDs give [5,3,1,3,5], so the center lights
            // first.
            int midEntries = totalLeds;
            for (int i = 0; i < totalLeds; i++) {
                thresholds[(totalLeds - i) - 1] = midEntries;
                thresholds[i] = midEntries;
                midEntries -= 2;
                // stop at the center
                if ((totalLeds % 2 != 0 && i >= ((totalLeds - i) - 1)) ||
                    (totalLeds % 2 == 0 && (i + 1) >= ((totalLeds - i) - 1))) {
                    break;
                }
            }
        } else if (mode == MODE_THREE_MIDSCALE) {
            // thresholds rise from both ends towards the center
            thresholds = new int[totalLeds];
            // Example: 6 LEDs give [2,4,6,6,4,2] and 5 LEDs give [2,4,5,4,2]. The single step
            // keeps the last threshold at totalLeds.
            int midEntries = 2;
            for (int i = 0; i < totalLeds; i++) {
                thresholds[(totalLeds - i) - 1] = midEntries;
                thresholds[i] = midEntries;
                if (midEntries + 2 > totalLeds) {
                    midEntries++;
                } else {
                    midEntries += 2;
                }

                if (midEntries > totalLeds) {
                    break;
                }
            }
        } else {
            // use none
            thresholds = new int[0];
        }

        if (mode == MODE_THREE_SEGMENT) {
            // zones from both ends: high, middle, low
            zones = new int[totalLeds];
            // Each pair uses two spots from both ends. High and middle are even, so only an odd
            // low zone shares the center, e.g. 2/2/3 gives [H,M,L,L,L,M,H].
            int highSpots = this.highLeds;
            int midSpots = this.middleLeds;
            for (int i = 0; i < totalLeds; i++) {
                if (highSpots > 0) {
                    zones[(totalLeds - i) - 1] = STATE_HIGH;
                    zones[i] = STATE_HIGH;
                    highSpots -= 2;
                } else if (midSpots > 0) {
                    zones[(totalLeds - i) - 1] = STATE_MID;
                    zones[i] = STATE_MID;
                    midSpots -= 2;
                } else {
                    zones[(totalLeds - i) - 1] = STATE_LOW;
                    zones[i] = STATE_LOW;
                }

                // stop at the center
                if (i >= ((totalLeds - i) - 1)) {
                    break;
                }
            }
        } else if (mode == MODE_THREE_MIDSCALE) {
            // zones from both ends: low, middle, high
            zones = new int[totalLeds];
            // Low and middle are even, so an odd high zone takes the center LED.
            int lowSpots = this.lowLeds;
            int midSpots = this.middleLeds;
            for (int i = 0; i < totalLeds; i++) {
                if (lowSpots > 0) {
                    zones[(totalLeds - i) - 1] = STATE_LOW;
                    zones[i] = STATE_LOW;
                    lowSpots -= 2;
                } else if (midSpots > 0) {
                    zones[(totalLeds - i) - 1] = STATE_MID;
                    zones[i] = STATE_MID;
                    midSpots -= 2;
                } else {
                    zones[(totalLeds - i) - 1] = STATE_HIGH;
                    zones[i] = STATE_HIGH;
                }

                // stop at the center
                if (i >= ((totalLeds - i) - 1)) {
                    break;
                }
            }
        } else {
            // use none
            zones = new int[0];
        }

        if (mode == MODE_PREVIEW) {
            // LED mask test, set to some of each state
            this.lowLeds = 5;
            this.middleLeds = 5;
            this.highLeds = 5;

            zones = new int[15];
            for (int i = 0; i < this.lowLeds; i++)
                zones[i] = STATE_LOW;
            for (int i = this.lowLeds; i < this.lowLeds + this.middleLeds; i++)
                zones[i] = STATE_MID;
            for (int i = this.lowLeds + this.middleLeds; i < this.lowLeds + this.middleLeds + this.highLeds; i++)
                zones[i] = STATE_HIGH;
        }
    }

    /**
     * Change the current shift light mode to the defined mode (MODE_* constants), i.e.
     * MODE_THREE_SEGMENT, MODE_STANDARD (default), etc.
     *
     * @param mode The new mode to switch to.
     */
    public void setMode(int mode) {
        // Switching to the current mode keeps currentLeds and the zones unchanged.
        if (this.mode == mode)
            return;

        switch (mode) {
            case MODE_RTL:
                this.mode = MODE_RTL;
                break;
            case MODE_THREE_MIDSCALE:
                this.mode = MODE_THREE_MIDSCALE;
                break;
            case MODE_THREE_SEGMENT:
                this.mode = MODE_THREE_SEGMENT;
                break;
            case MODE_LOW_BLOCK:
                this.mode = MODE_LOW_BLOCK;
                break;
            case MODE_LTR:
                this.mode = MODE_LTR;
                break;
            case MODE_FLAGS:
                this.mode = MODE_FLAGS;
                // Streak-based repeats are not used in this mode.
                active = false;
                break;
            case MODE_PITLIMITER:
                this.mode = MODE_PITLIMITER;
                break;
            case MODE_FAST:
                this.mode = MODE_FAST;
                break;
            case MODE_NOCHANGE:
                this.mode = MODE_NOCHANGE;
                break;
            case MODE_PREVIEW:
                this.mode = MODE_PREVIEW;
                break;
            case MODE_STANDARD:
            default:
                this.mode = MODE_STANDARD;
                break;
        }

        // Reset the lit LEDs and rebuild the zones for the new mode
        currentLeds = 0;
        // Counts evened for a symmetric mode are passed back in, so they stay even in the new
        // mode.
        setLedCounts(lowLeds, middleLeds, highLeds);
    }

    /** Clamps the current RPM range to force lower values under higher values. */
    public void clampRpmRange(final float minValue, final float maxValue) {
        // Examples: 50/50 gives 50/51, 60/40 gives 60/61, and 100/100 or 120/110 give 99/100.
        this.minRpm = minValue;
        this.maxRpm = maxValue;

        // no equal values allowed
        if (maxRpm <= minRpm) {
            if (minRpm >= 100f) {
                minRpm = 99f;
                maxRpm = 100f;
            } else {
                maxRpm = minRpm + 1f;
            }
        }
    }

    /**
     * Updates internal LED state.
     * @param leds target LEDs
     * @param flashing if we should flash. @see #getStreak
     * @return True if the LED state changed, false otherwise.
     */
    public boolean updateState(int leds, boolean flashing) {
        // With active set, the same count is reported again as a change until streak reaches
        // minStreak, unless flashing.
        if (currentLeds == leds && this.flashing == flashing && (flashing || !active || streak >= minStreak)) {
            return false;
        } else {
            // repeated values add to the streak, a rise restarts it
            if (leds >= currentLeds) {
                if (leds == currentLeds) {
                    streak++;
                } else {
                    streak = 1; // lowest possible value
                }
            }

            // only set final output value
            currentLeds = leds;
            this.flashing = flashing;

            return true;
        }
    }

    /**
     * Updates the internal flag mask state.
     * @param newMask Flags, one for each LED.
     * @return True if values were updated or false otherwise.
     */
    public boolean setFlagMask(final int newMask) {
        if (flagMask != newMask) {
            flagMask = newMask;
            return true;
        } else {
            return false;
        }
    }

    /**
     * (Re)sets blink state state.
     * @param active If true, blinking is enabled.
     */
    public void setBlinkEnabled(final boolean active) {
        if (blinkState != null)
            blinkState.setEnabled(active);
    }

    /**
     * Updates the blink state.
     * @param value Current action value.
     * @return True if flash state changed, false otherwise.
     */
    public boolean checkBlink(final boolean value) {
        // A disabled blink never reports a change, and the value is ignored.
        if (!blinkState.isEnabled()) {
            return false;
        }

        if (value) {
            return blinkState.update();
        } else {
            return blinkState.reset();
        }
    }

    /**
     * Updates the active flag and min streak count.
     * @param active If true, the same LED count is set again until the min streak is reached.
     * @param minimumStreak Min. streak count.
     */
    public void setFlags(boolean active, int minimumStreak) {
        this.active = active;
        // The flags mode always keeps active false, whatever the caller asks.
        if (mode == MODE_FLAGS) {
            this.active = false;
        }

        // Ignored while active is false.
        this.minStreak = minimumStreak;
    }

    /**
     * Creates a new shift light processor model.
     *
     * @param lowLeds num LEDs for first zone
     * @param middleLeds num LEDs for second zone
     * @param highLeds num LEDs for third zone
     * @param useClamp if true, each zone is clamped to 0 - 8 LEDs
     * @param enableHistory enables the history used at or above the max threshold
     */
    public ShiftLightModel(int lowLeds, int middleLeds, int highLeds, boolean useClamp, boolean enableHistory) {
        // useClamp must be set before setLedCounts, because it decides whether the counts are
        // clamped.
        this.history.setEnabled(enableHistory);
        this.useClamp = useClamp;
        setLedCounts(lowLeds, middleLeds, highLeds);
    }
}
