/*
 * Describes one text column for TrackSource consumers: its label, gravity, tooltip and a width
 * that can change after creation. Items come from the nested Builder, directly or through the
 * static factories, because the constructor is private. The Builder has no width setter, so every
 * item starts at width 0. TextViews.bind then measures the tooltip and stores the result through
 * setWidth, so later binds reuse it. An id and flags are stored alongside.
 */
package widget;

import app.input.TrackSource;

public class TextItem implements TrackSource {
    private int id;
    private String label;
    private int gravity;
    private int width;
    private String tooltip;
    private int flags;

    public static TextItem createFull(String label, int gravity, int id, int flags, String tooltip) {
        return new Builder().withId(id).withLabel(label).withGravity(gravity).withFlags(flags).withTooltip(tooltip).build();
    }

    /**
     * Builds the same item as createFull from the same arguments.
     */
    public static TextItem createFullAlternate(String label, int gravity, int id, int flags, String tooltip) {
        return new Builder().withId(id).withLabel(label).withGravity(gravity).withFlags(flags).withTooltip(tooltip).build();
    }

    /**
     * Leaves gravity at 0 and tooltip null. TextViews.bind then passes gravity 0 to the view and,
     * with width also 0, leaves the layout width as the caller set it.
     */
    public static TextItem createShort(String label, int id, int flags) {
        return new Builder().withId(id).withLabel(label).withFlags(flags).build();
    }

    /**
     * Fixes the id at 0; the other fields are set as in createFull.
     */
    public static TextItem createWithDefaultId(String label, int gravity, int flags, String tooltip) {
        return new Builder().withId(0).withLabel(label).withGravity(gravity).withFlags(flags).withTooltip(tooltip).build();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getTooltip() {
        return tooltip;
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getWidth() {
        return width;
    }

    /**
     * The only field changed after building; TextViews.bind writes the measured width here.
     */
    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    public int getFlags() {
        return flags;
    }

    private TextItem(int id, String label, int gravity, int width, String tooltip, int flags) {
        this.id = id;
        this.label = label;
        this.gravity = gravity;
        this.width = width;
        this.tooltip = tooltip;
        this.flags = flags;
    }

    /**
     * Unset fields keep Java defaults: 0 for numbers and null for strings. No method sets width,
     * so built items have width 0 until setWidth is called.
     */
    public static class Builder {
        private int id;
        private String label;
        private int gravity;
        private int width;
        private String tooltip;
        private int flags;

        /**
         * Each call makes a new item, so one builder can produce several items with the same
         * settings.
         */
        public TextItem build() {
            return new TextItem(this.id, this.label, this.gravity, this.width, this.tooltip, flags);
        }

        public Builder withId(int id) {
            this.id = id;
            return this;
        }

        public Builder withFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder withTooltip(String tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Builder withLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder withGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }
    }
}
