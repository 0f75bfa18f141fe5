/*
 * Row model for a settings list that exposes a label, icon, unit and mutable value through
 * CellData, plus an index. The constructor is private, so instances are made only by the builder.
 * The two factories set either a kind, or an icon and a unit; every other field keeps its Java
 * default.
 */
package app.ui;

import app.input.CellData;

public class SettingItem implements CellData {


    /*
    *   Private Members
     */

    private int kind;
    private String label;
    private int iconId;
    private int value;
    private String unit;
    private int index;


    /*
    *   Public Static Methods
     */
    public static SettingItem create(String label, int kind, int index){
        // The icon id stays 0, the unit stays null and the value starts at 0.
        return (new SettingItemBuilder())
                .setKind(kind)
                .setLabel(label)
                .setIndex(index)
                .build();
    }

    public static SettingItem createWithUnit(String label, int iconId, int index, String unit){
        // Kind is always 0 here, and the value starts at 0.
        return (new SettingItemBuilder())
                .setKind(0)
                .setLabel(label)
                .setIconId(iconId)
                .setIndex(index)
                .setUnit(unit)
                .build();
    }


    /*
   *   Implement CellData
    */
    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public void setValue(int value) {
        // This is the only setter on the item; value is the one field that can change after
        // construction.
        this.value = value;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public int getIconId() {
        return this.iconId;
    }

    @Override
    public String getUnit() {
        return this.unit;
    }


    /*
    *   Private Constructor
     */
    private SettingItem(int kind, String label, int iconId, int value, String unit, int index) {
        this.kind = kind;
        this.label = label;
        this.iconId = iconId;
        this.value = value;
        this.unit = unit;
        this.index = index;
    }


    /*
    *   Public Methods
     */
    public int getIndex() {
        // Returns the position given at creation, unchanged.
        return index;
    }

    /*
    *   Builder Pattern Class
     */
    public static class SettingItemBuilder{

        /**
         * These fields mirror those of SettingItem and stay at 0 or null when their setter is not
         * called.
         */
        private int kind;
        private String label;
        private int iconId;
        private int value;
        private String unit;
        private int index;

        /*
            Constructor
         */
        public SettingItemBuilder() {

        }

        /*
            Methods
         */
        public SettingItem.SettingItemBuilder setKind(int kind) {
            this.kind = kind;
            return this;
        }

        public SettingItem.SettingItemBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public SettingItem.SettingItemBuilder setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public SettingItem.SettingItemBuilder setIndex(int index) {
            this.index = index;
            return this;
        }

        public SettingItem.SettingItemBuilder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public SettingItem build() {
            // The builder has no setter for value, so every built item starts with value 0 until
            // setValue is called.
            return new SettingItem(kind, label, iconId, value, unit, index);
        }

    }


}
