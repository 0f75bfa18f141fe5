/*
 * Describes a widget type: an id, a size range with a default size, an instance count, a filtered
 * list of nonzero item ids, custom text and several state flags. It goes into a Parcel in one
 * fixed field order. Many accessors return fixed values such as empty lists, empty strings, zero
 * or false. The static helpers resolveCount and resolveAdjustment work out how many instances a
 * widget needs and ask a DialogCallback whether the extra ones may be added. buildPreferenceKeys
 * turns the item ids and a widget tag into the names of preference keys the widget needs.
 */
package de.brilevel.simdashboard.model;

import app.input.CustomizableWidget;
import app.input.DialogCallback;
import app.input.ListProvider;
import app.util.FlagSet;

import de.brilevel.simdashboard.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.view.Gravity;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WidgetConfig implements ListProvider, CustomizableWidget {

    private int id;
    private String title;
    private int minSize;
    private int maxSize;
    private int defaultSize;
    private String customText;
    private boolean enabledFlag;
    private boolean nullable;
    private boolean hidden;
    private boolean selectedFlag;
    private boolean locked;
    private boolean compact;
    private boolean hasItems;
    private ArrayList items;
    private boolean readOnly;
    private int count;

    /**
     * Builds a new array on each call, so changes a caller makes do not affect later calls.
     */
    public static int[] getRequiredIds() {
        return new int[] { 191,
                           190 };
    }

    /**
     * Falls back to 1 when the config is null or lookupCount throws. In this class lookupCount
     * ignores both the name and the default and returns count, so a config with count 3 yields 3.
     */
    public static int resolveCount(WidgetConfig widgetConfigParam, String countVarName, int defaultCount) {
        int widgetCount = 1;
        try {
            if (widgetConfigParam != null) {
                widgetCount = widgetConfigParam.lookupCount(countVarName, defaultCount);
            }
        } catch (Exception e) {
        }
        return widgetCount;
    }

    /**
     * Returns a raw Pair of a Boolean and an Integer. For example, with a resolved count of 3,
     * applyFlag true and currentCount 1, the difference is 2 and the callback is asked about it:
     * agreement gives (true, 3) and refusal gives (false, 1). With currentCount 5 the difference
     * is 0 and the result is (true, 3) without asking.
     */
    public static Pair resolveAdjustment(WidgetConfig widgetConfigParam, String countVarName,
                                         int defaultMaxCount, boolean applyFlag, int currentCount, DialogCallback widgetPropertyCallback){
        int countMax = Math.max(1, resolveCount(widgetConfigParam, countVarName, defaultMaxCount));
        // With applyFlag false the difference is the whole count, which is at least 1, so the
        // early return below happens only when applyFlag is true.
        int countDiff = applyFlag ? (currentCount < countMax ? countMax - currentCount : 0) : countMax;
        int resultCount = countMax;
        if (countDiff <= 0)
            return new Pair(Boolean.TRUE, countMax);
        if (widgetPropertyCallback != null) {
            boolean possible = widgetPropertyCallback.handleAction(countDiff, true);
            if (!possible)
                resultCount = currentCount;
            return new Pair(possible, resultCount);
        }
        // Without a callback the extra instances cannot be confirmed, so the current count is kept
        // and false is reported.
        return new Pair(Boolean.FALSE, currentCount);
    }

    /**
     * Shorthand for a single instance. The varargs item ids are copied into a new list before
     * filtering.
     */
    public WidgetConfig(int id, int minSize, int maxSize, int defaultSize, boolean compact, Integer... items) {
        this(id, minSize, maxSize, defaultSize, 1, compact, new ArrayList(Arrays.asList(items)));
    }

    public WidgetConfig(int id, int minSize, int maxSize, int defaultSize, int count, boolean compact, Integer... items) {
        this(id, minSize, maxSize, defaultSize, count, compact, new ArrayList(Arrays.asList(items)));
    }

    /**
     * title stays null. defaultSize must lie between minSize and maxSize inclusive, or
     * IllegalArgumentException is thrown after the fields are set; for example, min 1, max 4 and
     * default 5 throws. setItems removes null and zero ids and sets hasItems.
     */
    public WidgetConfig(int id, int minSize, int maxSize, int defaultSize, int count, boolean compact, ArrayList items) {
        this.id = id;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.defaultSize = defaultSize;
        this.customText = "";
        this.nullable = false;
        this.compact = compact;
        this.setItems(items);
        this.enabledFlag = true;
        this.count = count;
        this.selectedFlag = false;
        if (defaultSize < minSize || defaultSize > maxSize)
            throw new IllegalArgumentException("defaultSize is smaller than minSize or larger than maxSize");
    }

    /**
     * Reads fields in the same order writeToParcel writes them. The size check is not repeated,
     * and hasItems is read back as stored instead of being recomputed from items.
     */
    public WidgetConfig(Parcel in) {
        title = in.readString();
        minSize = in.readInt();
        maxSize = in.readInt();
        id = in.readInt();
        defaultSize = in.readInt();
        hasItems = in.readInt() == 1;
        customText = in.readString();
        nullable = in.readInt() == 1;
        compact = in.readInt() == 1;
        items = new ArrayList();
        in.readList(items, Integer.class.getClassLoader());
        enabledFlag = in.readInt() == 1;
        count = in.readInt();
        readOnly = in.readInt() == 1;
        selectedFlag = in.readInt() == 1;
        hidden = in.readInt() == 1;
        locked = in.readInt() == 1;
    }

    public static final Creator<WidgetConfig> CREATOR = new Creator<WidgetConfig>() {
        public WidgetConfig createFromParcel(Parcel in) {
            return new WidgetConfig(in);
        }
        public WidgetConfig[] newArray(int size) {
            return new WidgetConfig[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(minSize);
        dest.writeInt(maxSize);
        dest.writeInt(id);
        dest.writeInt(defaultSize);
        dest.writeInt(hasItems ? 1 : 0);
        dest.writeString(customText);
        dest.writeInt(nullable ? 1 : 0);
        dest.writeInt(compact ? 1 : 0);
        // The list holds only the Integer ids kept by setItems, which readList restores using the
        // Integer class loader.
        dest.writeList(items);
        dest.writeInt(enabledFlag ? 1  : 0);
        dest.writeInt(count);
        dest.writeInt(readOnly ? 1  : 0);
        dest.writeInt(selectedFlag ? 1  : 0);
        dest.writeInt(hidden ? 1  : 0);
        dest.writeInt(locked ? 1  : 0);
    }

    @Override
    public String getCustomData() { return this.customText; }

    @Override
    public void setCustomData(String value) { this.customText = value; }

    public ArrayList getOptionItems() { return new ArrayList(); }

    @Override
    public int getId() {
        return id;
    }

    public int getMinSize() {
        return minSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getDefaultSize() {
        return defaultSize;
    }

    public List getChildren() {
        return new ArrayList();
    }

    public String getTitle() {
        return title;
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

    public boolean isLockedFlag() {
        return this.locked;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isCompact() {
        return compact;
    }

    public boolean isScrollable() {
        return false;
    }

    /**
     * Always true when nullable is set. Otherwise the custom text must be non-null and non-empty,
     * so "" gives false.
     */
    public boolean hasValue() {
        if (nullable)
            return true;
        return this.customText != null && this.customText.length() > 0;
    }

    public boolean isEnabled() {
        return this.enabledFlag;
    }

    public void setEnabled(boolean enabled) {
        this.enabledFlag = enabled;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * True only for a count of 2 or more.
     */
    public boolean isMultiple() {
        return this.count > 1;
    }

    public String getDescription(Context mContext, int index) {
        return "";
    }

    public Pair getLabelPair(Context mContext, int index) {
        return new Pair("","");
    }

    public int getGravity() {
        return Gravity.NO_GRAVITY;
    }

    public int getSpacing() {
        return 0;
    }

    /**
     * Text colour of a scrollable entry in the widget lists; 0 lets the caller fall back to gray.
     */
    public int getRowSpan() {
        return 0;
    }

    /**
     * Ids the widget type accepts; null when the base type names none.
     */
    public ArrayList getAllowedIds() {
        return null;
    }

    public int getDefaultValue() {
        return 0;
    }

    /**
     * Opaque light gray, with the value 0xE8 in each color channel.
     */
    public int getBackgroundColor() {
        return Color.argb(0xFF,0xe8,0xe8,0xe8);
    }

    public boolean isOptional() {
        return false;
    }

    public boolean matches(ItemCollection component) {
        return false;
    }

    /**
     * compact picks the small popup padding dimension. getDimensionPixelSize converts it to whole
     * pixels for this context's display.
     */
    public int getPaddingSize(Context context) {
        return context.getResources().getDimensionPixelSize(compact ? R.dimen.popup_padding_small : R.dimen.popup_padding_normal);
    }

    public boolean isItemsSet() {
        return hasItems;
    }

    public ArrayList getItems() {
        return items;
    }

    /**
     * Copies the list, dropping null and zero entries; hasItems becomes true when any ids remain.
     * For example, [5, 0, null, 7] gives [5, 7] and true, while [0] gives [] and false. An element
     * that is not an Integer throws ClassCastException.
     */
    public void setItems(ArrayList items) {
        ArrayList result = new ArrayList();
        if (items != null) {
            for (Object o : items) {
                Integer i = (Integer) o;
                if (i != null && i != 0)
                    result.add(i);
            }
        }
        this.items = result;
        this.hasItems = result.size() > 0;
    }

    public void setItems(Integer... items) {
        setItems(new ArrayList<>(Arrays.asList(items)));
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public boolean isReadOnly() {
        return this.readOnly;
    }

    public ArrayList getDependencies() {
        return new ArrayList();
    }

    /**
     * Returns the count for the specified count variable.
     **/
    public int lookupCount(String countVar, int defaultValue) {
        return this.count;
    }

    /**
     * Returns specific icon resource id based on the given layout
     */
    public int getIconRes(int layoutSize) {
        return 0;
    }

    public List getOptions() {
        return new ArrayList();
    }

    public String getHint(Context mContext, int index) {
        return "";
    }

    public void onChanged(int result) {
    }

    /*
     * Build list of additional preference keys for the contained widgets
     */
    public ArrayList buildPreferenceKeys(int widgetTag) {
        ArrayList result = new ArrayList();
        if (this.items !=null) {
            boolean lcdOnOff = this.items.contains(2132148492) || this.items.contains(2132148322);
            boolean initLightUp = this.items.contains(2132148421);
            boolean omsiButton = this.items.contains(2132148426);
            boolean simConnectButton = this.items.contains(2132148467);
            boolean xPlaneButton = this.items.contains(2132148538);
            boolean pitLimiter = this.items.contains(2132148469) ||
                    this.items.contains(2132148415) ||
                    this.items.contains(2132148416) ||
                    this.items.contains(2132148417) ||
                    this.items.contains(2132148418) ||
                    this.items.contains(2132148420) ||
                    this.items.contains(2132148419) ||
                    this.items.contains(2132148251) ||
                    this.items.contains(2132148252);

            // A FlagSet is built from the tag only when one of these three groups matched. A
            // group's keys are skipped when its flag bit is set.
            if (lcdOnOff || initLightUp || pitLimiter) {
                FlagSet widgetFlags = new FlagSet(widgetTag);
                if (lcdOnOff && !widgetFlags.isSet(207)) {
                    result.add("widgetpref_lcdoffon");
                    result.add("widgetpref_lcdoffon_offcolor");
                }
                if (initLightUp && !widgetFlags.isSet(97)) {
                    result.add("widgetpref_initlightup");
                }
                if (pitLimiter && !widgetFlags.isSet(48)) {
                    result.add("widgetpref_pitlim");
                    result.add("widgetpref_pitlimcolor");
                    result.add("widgetpref_pitblinkinterval");
                }
            }

            // The button groups depend only on the tag: tag 50 skips the OMSI keys, tags that
            // ButtonCodes.isFlightCode accepts skip the SimConnect keys, and tag 66 skips the
            // X-Plane keys.
            if (omsiButton && (widgetTag != 50)) {
                result.add("widgetpref_omsibutton");
                result.add("widgetpref_omsibuttonname");
            }

            if (simConnectButton && !ButtonCodes.isFlightCode(widgetTag)) {
                result.add("widgetpref_simconnectbutton");
                result.add("widgetpref_simconnectname");
                result.add("widgetpref_simconnectparam");
            }

            if (xPlaneButton && (widgetTag != 66)) {
                result.add("widgetpref_xplanebutton");
                result.add("widgetpref_xplanecommand");
            }
        }
        return result;
    }

    public boolean isValid(String item) {
        return false;
    }

    public void setSelected(boolean selected) {
        this.selectedFlag = selected;
    }

    public boolean isSelected() {
        return this.selectedFlag;
    }

    /**
     * Changes the result of hasValue: while nullable is true, hasValue is true even with empty
     * custom text.
     */
    @Override
    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    /**
     * Returns the same flag as isItemsSet, which setItems or the Parcel constructor sets.
     */
    public boolean hasItems() {
        return this.hasItems;
    }

    /** Studio placement flags; subclasses override where a widget differs. Size counts along the width. */
    public boolean isWidthBased() { return true; }

    public boolean isFreeHeight() { return false; }

    public boolean isSkewable() { return false; }

    public boolean isRotatable() { return false; }

    public boolean isScalable() { return true; }

    public boolean isOnlyOne() { return false; }

    public boolean isDuplicatable() { return true; }
}
