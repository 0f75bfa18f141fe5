/*
 * Holds one widget's placement within a dashboard design: the design id, off, the widget id, name,
 * x/y position, aspect ratio, a background flag and the layout element that supplies its data
 * mapping. The constructor fixes these values, and no method of this class changes them
 * afterwards. A second group of sizing and interaction constraints is filled in after construction
 * through setters. Until a caller sets them, those constraints keep the defaults the constructor
 * or Java gives them.
 */
package app.settings;

import de.brilevel.simdashboard.model.DashboardLayout;

public class WidgetPlacement {
    private long designId;
    private int off;
    private long id;
    private String name;
    private float x;
    private float y;
    private boolean isAnyBackground;
    private DashboardLayout.LayoutElement dataMapping;
    /**
     * The ratio is stored as passed in; nothing here derives it from the min/max ratio bounds
     * below or checks it against them.
     */
    private float aspectRatio;
    private String random;

    //Placement settings
    private boolean notTouchable;
    private boolean fixedRatio;
    private boolean extendedSize;
    private int minSize;
    private int maxSize;
    /**
     * These bounds are stored as given, with no check that a minimum is at most its maximum or
     * that a value is positive.
     */
    private int minratio1;
    private int maxratio1;
    private int minratio2;
    private int maxratio2;
    private boolean selectable;
    private boolean sizeWithWidth;
    private boolean specialType;
    private boolean skewable;
    private boolean rotatable;
    private boolean scalable;
    private boolean onlyOne;
    private boolean duplicatable;

    /**
     * The underscored parameters map onto fields one to one; _isanybg sets isAnyBackground and
     * _ldm sets dataMapping.
     */
    public WidgetPlacement(long _designid, int _off, long _id, String _name, float _x, float _y, float _aspectRatio,
                           boolean _isanybg, DashboardLayout.LayoutElement _ldm) {
        this.designId = _designid;
        this.off = _off;
        this.id = _id;
        this.name = _name;
        this.x = _x;
        this.y = _y;
        this.aspectRatio = _aspectRatio;
        this.isAnyBackground = _isanybg;
        this.dataMapping = _ldm;

        // Only these four placement flags get explicit values, and sizeWithWidth is the only one
        // that starts true. Every other flag starts false and every int bound starts at 0 until a
        // setter runs.
        this.notTouchable = false;
        this.sizeWithWidth = true;
        this.extendedSize = false;
        this.selectable = false;
    }

    public void setExtendedSize(boolean extendedSize) {
        this.extendedSize = extendedSize;
    }

    public void setFixedRatio(boolean fixedRatio) {
        this.fixedRatio = fixedRatio;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setMaxRatio1(int maxratio1) {
        this.maxratio1 = maxratio1;
    }

    public void setMaxRatio2(int maxratio2) {
        this.maxratio2 = maxratio2;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public void setMinRatio1(int minratio1) {
        this.minratio1 = minratio1;
    }

    public void setMinRatio2(int minratio2) {
        this.minratio2 = minratio2;
    }

    public void setNotTouchable(boolean notTouchable) {
        this.notTouchable = notTouchable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSizeWithWidth(boolean sizeWithWidth) {
        this.sizeWithWidth = sizeWithWidth;
    }

    public boolean isAnyBackground() {
        return isAnyBackground;
    }

    public boolean isExtendedSize() {
        return extendedSize;
    }

    public boolean isFixedRatio() {
        return fixedRatio;
    }

    public boolean isNotTouchable() {
        return notTouchable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isSizeWithWidth() {
        return sizeWithWidth;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public DashboardLayout.LayoutElement getDataMapping() {
        return dataMapping;
    }

    public long getDesignId() {
        return designId;
    }

    public long getId() {
        return id;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxratio1() {
        return maxratio1;
    }

    public int getMaxratio2() {
        return maxratio2;
    }

    public int getMinSize() {
        return minSize;
    }

    public int getMinratio1() {
        return minratio1;
    }

    public int getMinratio2() {
        return minratio2;
    }

    public String getName() {
        return name;
    }

    public int getOff() {
        return off;
    }

    /**
     * Computes a fresh value on each call: the current time in whole seconds since the epoch, as
     * text. Integer division drops the milliseconds, so 1700000000123 ms gives "1700000000", and
     * calls within the same second return the same string.
     */
    public String getRandom() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setSpecialType(boolean specialType) { this.specialType = specialType; }

    public void setSkewable(boolean skewable) { this.skewable = skewable; }

    public void setRotatable(boolean rotatable) { this.rotatable = rotatable; }

    public void setScalable(boolean scalable) { this.scalable = scalable; }

    public void setOnlyOne(boolean onlyOne) { this.onlyOne = onlyOne; }

    public void setDuplicatable(boolean duplicatable) { this.duplicatable = duplicatable; }
}
