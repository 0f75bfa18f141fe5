/*
 * Keeps a dashboard's grid settings and a map of placed elements keyed by long uuid in insertion
 * order, and moves both through Android Parcels. Edits go through uuid-based methods: adding a new
 * uuid, removing or clearing calls a weakly held ItemTapListener with the current entry count,
 * while changing an existing element in place notifies nobody. equals and hashCode look only at
 * the entries, not at the grid settings. getCellCount and hasDisplayableEntry ask ModelRegistry
 * which widget configuration each element's view type and custom data resolve to.
 */
package de.brilevel.simdashboard.model;

import app.input.ItemTapListener;
import app.util.DashboardUtils;
import app.util.DisplayGrid;
import app.util.ModelRegistry;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DashboardLayout implements Parcelable {
    private long id;
    private int columns;
    private int rows;
    private float scale;
    private int offsetX;
    private int offsetY;
    private int padding;
    private int mode;
    /**
     * LinkedHashMap from Long uuid to LayoutElement; insertion order is kept, so iteration and
     * parceling follow the order in which uuids were first put.
     */
    private LinkedHashMap entries;
    /**
     * Held weakly so a registered listener can be collected while the layout still lives;
     * notifyListener then gets null and skips the call.
     */
    private WeakReference listenerRef;

    public DashboardLayout(){
        // A new layout starts with mode 238; the copy and Parcel constructors take mode from their
        // source instead.
        this.mode = 238;
        this.entries = new LinkedHashMap();
    }

    /**
     * Copies every setting and gives each entry its own LayoutElement, so editing an element of
     * the copy leaves the source unchanged; the listener is not carried over.
     */
    public DashboardLayout(DashboardLayout parcel) {
        this.id = parcel.id;
        this.columns = parcel.columns;
        this.rows = parcel.rows;
        this.scale = parcel.scale;
        this.offsetX = parcel.offsetX;
        this.offsetY = parcel.offsetY;
        this.padding = parcel.padding;
        this.mode = parcel.mode;
        this.entries = new LinkedHashMap();
        for (Iterator it = parcel.entries.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Long,LayoutElement> pairs = (Map.Entry<Long,LayoutElement>) it.next();
            this.entries.put(pairs.getKey(), new LayoutElement(pairs.getValue()));
        }
    }

    public void clear() {
        // Notifies even when the map was already empty.
        entries.clear();
        notifyListener();
    }

    public void removeEntry(long uuid) {
        // The uuid is boxed to a Long key; removing an absent uuid changes nothing but the
        // listener is still called.
        entries.remove(uuid);
        notifyListener();
    }

    public void deleteEntry(long uuid) {
        removeEntry(uuid);
    }

    /**
     * Gathers keys first and removes them afterwards, because removing from the map while its
     * entry set is being iterated would throw ConcurrentModificationException. Only elements
     * flagged both background and additional background are collected.
     */
    public void removeAdditionalBackgroundEntries() {
        List forRemove = new ArrayList();
        // With n entries the whole scan runs n times, so a matching key is added to forRemove n
        // times.
        for (int y = 0; y < entries.entrySet().size(); y++) {
            for (Iterator it = entries.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Long,LayoutElement> pairs = (Map.Entry<Long,LayoutElement>) it.next();                if (pairs.getValue().getIsBackground() && pairs.getValue().getIsAdditionalBackground()) {
                    forRemove.add(pairs.getKey());
                }
            }
        }
        for (Iterator it = forRemove.iterator(); it.hasNext(); ) {
            long uuid = ((Long)it.next());
            // Each collected key goes through removeEntry separately; a repeated key finds nothing
            // left to remove but still calls the listener.
            removeEntry(uuid);
        }
    }

    /**
     * Counterpart for main backgrounds: collects elements flagged background but not additional
     * background, then removes them in the same two steps and with the same repeated scan.
     */
    public void removeBackgroundEntries() {
        List forRemove = new ArrayList();
        for (int y = 0; y < entries.entrySet().size(); y++) {
            for (Iterator it = entries.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Long,LayoutElement> pairs = (Map.Entry<Long,LayoutElement>) it.next();
                if (pairs.getValue().getIsBackground() && !pairs.getValue().getIsAdditionalBackground()) {
                    forRemove.add(pairs.getKey());
                }
            }
        }
        for (Iterator it = forRemove.iterator(); it.hasNext(); ) {
            long uuid = ((Long)it.next());
            removeEntry(uuid);
        }
    }

    /**
     * Does nothing when the uuid is absent. The element is changed in place, so the put stores the
     * same object again and keeps its position; no listener is called.
     */
    public void setEntryCustomData(long uuid, String customData) {
        DashboardLayout.LayoutElement layoutElement = (DashboardLayout.LayoutElement) entries.get(uuid);
        if (layoutElement != null) {
            layoutElement.setCustomData(customData);
            entries.put(uuid, layoutElement);
        }
    }

    /**
     * Goes through the int setters, so the element's offsets become whole numbers and any
     * fractional part it had is dropped.
     */
    public void setEntryOffset(long uuid, int x, int y) {
        DashboardLayout.LayoutElement layoutElement = (DashboardLayout.LayoutElement) entries.get(uuid);
        if (layoutElement != null) {
            layoutElement.setXOffset(x);
            layoutElement.setYOffset(y);
            entries.put(uuid, layoutElement);
        }
    }

    public void setEntryRotation(long uuid, int rotationMode) {
        DashboardLayout.LayoutElement layoutElement = (DashboardLayout.LayoutElement) entries.get(uuid);
        if (layoutElement != null) {
            layoutElement.setRotation(rotationMode);
            entries.put(uuid, layoutElement);
        }
    }

    public void setEntrySize(long uuid, int size) {
        DashboardLayout.LayoutElement layoutElement = (DashboardLayout.LayoutElement) entries.get(uuid);
        if (layoutElement != null) {
            layoutElement.setSize(size);
            entries.put(uuid, layoutElement);
        }
    }

    public void setMode(int mode) {

        this.mode = mode;
    }

    /**
     * Returns the map's live entry-set view: changes made through it reach the layout directly and
     * skip the listener.
     */
    public Set getEntries() {
        return entries.entrySet();
    }

    /**
     * Fills rows and scale from the screen only when either is unset (rows 0 or scale under 0.01)
     * and a context is given; otherwise the stored values stay. Both are overwritten together even
     * when only one was unset.
     */
    public void updateDimensions(Context ctx) {
        if ((this.rows == 0 || this.scale < 0.01f) && ctx != null) {
            Pair<Integer, Integer> size = DashboardUtils.getScreenSize(ctx);
            // rows takes the column count of the DisplayGrid built from the screen size.
            this.rows = new DisplayGrid(size).getColumns();
            this.scale = DisplayGrid.aspectRatio(size);
        }
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRows() {
        return this.rows;
    }

    public float getScale() {
        return this.scale;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public boolean containsEntry(long uuid) {
        return entries.containsKey(uuid);
    }

    /**
     * Returns true on the first element whose view type matches; the outer loop only repeats the
     * same scan, and an empty map returns false at once.
     */
    public boolean containsViewType(int viewType) {
        for (int y = 0; y < entries.entrySet().size(); y++) {
            for (Iterator it = entries.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Long,LayoutElement> pairs = (Map.Entry<Long,LayoutElement>) it.next();
                if (pairs.getValue().getViewType() == viewType) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Passes the entry count, or 0 when the map is null, to the listener; with no listener set, or
     * one already collected, nothing happens.
     */
    private void notifyListener() {
        if (listenerRef != null) {
            ItemTapListener listener = (ItemTapListener) listenerRef.get();
            if (listener != null) {
                listener.onItemTap((entries != null)?entries.size():0);
            }
        }
    }

    /**
     * Presence is checked before the put so only a new uuid notifies; replacing the element of an
     * existing uuid is silent. Example: putEntry(5, a) on an empty layout notifies with 1, then
     * putEntry(5, b) replaces a without a call.
     */
    public void putEntry(long uuid, LayoutElement element) {
        boolean existed = containsEntry(uuid);
        entries.put(uuid, element);

        if (!existed) notifyListener();
    }

    /**
     * A null listener is ignored and leaves any earlier one in place.
     */
    public void setListener(ItemTapListener listener) {
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
    }

    /**
     * Looks in the registry instance picked by modelRegistryInstanceId and returns true on the
     * first element it has an entry for, matched by view type and custom data.
     */
    public boolean hasDisplayableEntry(int modelRegistryInstanceId) {
        ModelRegistry registry = ModelRegistry.getInstance(modelRegistryInstanceId);
        for (int y = 0; y < entries.entrySet().size(); y++) {
            for (Iterator it = entries.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Long,LayoutElement> pairs = (Map.Entry<Long,LayoutElement>) it.next();
                if (registry.hasEntry(pairs.getValue().getViewType(), pairs.getValue().getCustomData())) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getEntryCount() {
        return entries.size();
    }

    /**
     * Sums grid cells over all elements: the registry's config for the view type, or failing that
     * SimDataSource.resolveViewType, gives a count from the custom data, and every element counts
     * at least 1. Example: elements whose configs give 4 and 0, plus one with no config, total 4 +
     * 1 + 1 = 6.
     */
    public int getCellCount() {
        if (this.entries == null || entries.size() == 0) return 0;

        int cellCount = 0;
        // Uses the default registry instance, unlike hasDisplayableEntry, which takes an instance
        // id.
        ModelRegistry registry = ModelRegistry.getInstance();
        for (Iterator it = this.entries.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Long,LayoutElement> pairs = (Map.Entry<Long,LayoutElement>) it.next();

            LayoutElement element = pairs.getValue();

            WidgetConfig config = registry.findById(element.getViewType());
            if (config == null) {
                config = SimDataSource.resolveViewType(element.getViewType(), registry);
            }

            if (config == null) {
                //fallback
                cellCount+=1;
            } else {
                // lookupCount falls back to 0, and Math.max raises 0 or a negative count to 1.
                cellCount += Math.max(1, config.lookupCount(element.getCustomData(), 0));
            }
        }
        return cellCount;
    }

    /**
     * Two layouts are equal when DashboardUtils.entriesEqual accepts their entry maps; id, grid
     * size, scale, offsets, padding and mode are ignored, and subclass instances pass the
     * isAssignableFrom check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!DashboardLayout.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        final DashboardLayout other = (DashboardLayout)obj;

        boolean entriesEquals = false;
        if (this.entries == null) {
            entriesEquals = other.entries == null;
        } else {
            if (DashboardUtils.entriesEqual(this.entries,other.entries)) {
                entriesEquals = true;
            }
        }
        return entriesEquals;
    }

    /**
     * A null argument gives false; otherwise the comparison is left to
     * DashboardUtils.isEntryPrefix with this layout's entries first.
     */
    public boolean sameEntriesAs(DashboardLayout other) {
        if (other == null) return false;
        return DashboardUtils.isEntryPrefix(this.entries,other.entries);
    }

    /**
     * Built from the entries alone, like equals; 159 is only the starting value.
     */
    @Override
    public int hashCode() {
        int result = 159;
        if (this.entries != null)
            result += this.entries.hashCode();

        return result;
    }

    public static final Creator<DashboardLayout> CREATOR = new Creator<DashboardLayout>() {
        @Override
        public DashboardLayout createFromParcel(Parcel in) {
            return new DashboardLayout(in);
        }

        @Override
        public DashboardLayout[] newArray(int size) {
            return new DashboardLayout[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must equal the order read in DashboardLayout(Parcel); the listener is not
     * written, so a layout read back has none until setListener is called.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(columns);
        dest.writeInt(rows);
        dest.writeFloat(scale);
        dest.writeInt(offsetX);
        dest.writeInt(offsetY);
        dest.writeInt(padding);
        dest.writeInt(mode);
        DashboardUtils.writeParcelableLongMap(dest, flags, entries);
    }

    public DashboardLayout(Parcel in) {
        this.id = in.readLong();
        this.columns = in.readInt();
        this.rows = in.readInt();
        this.scale = in.readFloat();
        this.offsetX = in.readInt();
        this.offsetY = in.readInt();
        this.padding = in.readInt();
        this.mode = in.readInt();
        // Entries are read back as LayoutElement values, matching the map written by
        // writeParcelableLongMap.
        this.entries = DashboardUtils.readParcelableLongMap(in, LayoutElement.class);
    }

    /**
     * One placed element: layer, view type, size, x and y offsets kept as floats, a custom data
     * string, two background flags and a rotation.
     */
    public static class LayoutElement implements Parcelable {
        int layer;
        int viewType;
        int size;
        float xOffset;
        float yOffset;
        String customData;
        boolean isBackground;
        boolean isAdditionalBackground;
        int rotation;

        /**
         * The shorter constructors pass false for additionalBg and 0 for rotation.
         */
        public LayoutElement(int layer, int viewType, int size, float xOffset, float yOffset, String customData, boolean isBackground) {
            this(layer, viewType, size, xOffset, yOffset, customData, isBackground, false);
        }
        public LayoutElement(int layer, int viewType, int size, float xOffset, float yOffset, String customData, boolean isBackground, boolean additionalBg) {
            this(layer, viewType, size, xOffset, yOffset, customData, isBackground, additionalBg, 0);
        }
        public LayoutElement(int layer, int viewType, int size, float xOffset, float yOffset, String customData, boolean isBackground, boolean additionalBg, int rotation) {
            this.layer = layer;
            this.viewType = viewType;
            this.size = size;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            this.customData = customData;
            this.isBackground = isBackground;
            this.isAdditionalBackground = additionalBg;
            this.rotation = rotation;
        }

        /**
         * Field-by-field copy; the custom data string is shared, which is enough because strings
         * are immutable.
         */
        public LayoutElement(LayoutElement parcel) {
            this.layer = parcel.layer;
            this.viewType = parcel.viewType;
            this.size = parcel.size;
            this.xOffset = parcel.xOffset;
            this.yOffset = parcel.yOffset;
            this.customData = parcel.customData;
            this.isBackground = parcel.isBackground;
            this.isAdditionalBackground = parcel.isAdditionalBackground;
            this.rotation = parcel.rotation;
        }

        public int getLayer() {
            return layer;
        }

        public int getViewType() {
            return viewType;
        }

        public int getSize() {
            return size;
        }

        public float getXOffsetAcurate() {
            return xOffset;
        }

        /**
         * The cast truncates toward zero: 2.7 gives 2 and -1.5 gives -1; the Acurate getters keep
         * the fraction.
         */
        public int getXoffset() {
            return (int) xOffset;
        }

        public float getYOffsetAcurate() {
            return yOffset;
        }

        public int getYoffset() {
            return (int)yOffset;
        }

        public String getCustomData() {
            return customData;
        }

        public boolean getIsBackground() {
            return isBackground;
        }

        public boolean getIsAdditionalBackground() {
            return isAdditionalBackground;
        }

        public int getRotation() {
            return rotation;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setXOffset(int xOffset) {
            this.xOffset = xOffset;
        }

        public void setXOffsetAccurate(float xOffset) {
            this.xOffset = xOffset;
        }

        public void setIsBackground(boolean isBackground) {
            this.isBackground = isBackground;
        }

        public void setCustomData(String customData) {
            this.customData = customData;
        }

        public void setYOffset(int yOffset) {
            this.yOffset = yOffset;
        }

        public void setYOffsetAccurate(float yOffset) {
            this.yOffset = yOffset;
        }

        /**
         * Offsets count as equal when they differ by no more than 0.001; every other field must
         * match exactly. customData is dereferenced here and in hashCode, so it must not be null.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }

            LayoutElement that = (LayoutElement)obj;
            if (this.viewType != that.viewType) {
                return false;
            }
            if (this.size != that.size) {
                return false;
            }
            if (this.layer != that.layer) {
                return false;
            }
            if (Math.abs(this.xOffset - that.xOffset) > 0.001f) {
                return false;
            }
            if (Math.abs(this.yOffset - that.yOffset) > 0.001f) {
                return false;
            }
            if (!this.customData.equals(that.customData)) {
                return false;
            }
            if (this.isBackground != that.isBackground) {
                return false;
            }
            if (this.isAdditionalBackground != that.isAdditionalBackground) {
                return false;
            }
            if (this.rotation != that.rotation) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + layer;
            result = prime * result + viewType;
            result = prime * result + size;
            result = prime * result + Float.floatToIntBits(xOffset);
            result = prime * result + Float.floatToIntBits(yOffset);
            result = prime * result + customData.hashCode();
            result = prime * result + ((isBackground) ? 1231 : 1237);
            result = prime * result + ((isAdditionalBackground) ? 1232 : 1238);
            result = prime * result + rotation;
            result = prime * result + result;
            return result;
        }

        public static final Creator<LayoutElement> CREATOR = new Creator<LayoutElement>() {
            @Override
            public LayoutElement createFromParcel(Parcel in) {
                return new LayoutElement(in);
            }

            @Override
            public LayoutElement[] newArray(int size) {
                return new LayoutElement[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * size is written before viewType; the Parcel constructor reads them in that same order,
         * so the two must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(layer);
            dest.writeInt(size);
            dest.writeInt(viewType);
            dest.writeFloat(xOffset);
            dest.writeFloat(yOffset);
            dest.writeString(customData);
            // Booleans travel as 1 or 0, and the reader treats only 1 as true.
            dest.writeInt(isBackground?1:0);
            dest.writeInt(isAdditionalBackground?1:0);
            dest.writeInt(rotation);
        }

        public LayoutElement(Parcel in) {
            this.layer = in.readInt();
            this.size = in.readInt();
            this.viewType = in.readInt();
            this.xOffset = in.readFloat();
            this.yOffset = in.readFloat();
            this.customData = in.readString();
            this.isBackground = (in.readInt()) == 1;
            this.isAdditionalBackground = (in.readInt()) == 1;
            this.rotation = in.readInt();
        }
    }
}
