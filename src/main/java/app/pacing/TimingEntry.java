/*
 * Describes one table column through the TrackSource getters and is built with a small fluent
 * builder. Only the width can change after construction, through setWidth.
 */
package app.pacing;

import app.input.TrackSource;

/**
 * A column of the drag table: the title is its label, the subtitle the sample text its width is
 * measured from, the count its gravity and the value its measured width.
 */
public class TimingEntry implements TrackSource {

    private int position;
    private String title;
    private String subtitle;
    private int value;
    private int count;
    private int index;

    /**
     * The value argument is stored as the index, not the width. The builder has no setter for
     * value, so an entry made here or by build starts with width 0 until setWidth is called, and
     * position is 0 here.
     */
    public static TimingEntry create(String title, int count, int value, String subtitle) {
        return new TimingEntryBuilder()
                .position(0)
                .title(title)
                .count(count)
                .index(value)
                .subtitle(subtitle).build();
    }

    @Override
    public String getLabel() {
        return title;
    }

    @Override
    public String getTooltip() {
        return subtitle;
    }

    @Override
    public int getGravity() {
        return count;
    }

    @Override
    public int getWidth() {
        return value;
    }

    @Override
    public void setWidth(int value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Private, so instances come only from create or the builder.
     */
    private TimingEntry(int position, String title, int count, int value, String subtitle, int index) {
        this.position = position;
        this.title = title;
        this.count = count;
        this.value = value;
        this.subtitle = subtitle;
        this.index = index;
    }

    /**
     * Each setter stores one field and returns the builder for chaining; fields left unset stay 0
     * or null in the built entry.
     */
    public static class TimingEntryBuilder {

        private int position;
        private String title;
        private int count;
        private int value;
        private String subtitle;
        private int index;

        public TimingEntry build() {
            return new TimingEntry(position, title, count, value, subtitle, index);
        }

        public TimingEntryBuilder position(int value) {
            this.position = value;
            return this;
        }

        public TimingEntryBuilder index(int value) {
            this.index = value;
            return this;
        }

        public TimingEntryBuilder subtitle(String value) {
            this.subtitle = value;
            return this;
        }

        public TimingEntryBuilder title(String value) {
            this.title = value;
            return this;
        }

        public TimingEntryBuilder count(int value) {
            this.count = value;
            return this;
        }
    }
}
