package de.brilevel.simdashboard.widget;

/**
 * Rows shown by LapDataAdapter and compared by StatusItemDiffCallback.
 */
public final class RowList {
    private RowList() {
    }

    /**
     * One data row: its id and name, whether data arrived and is in range, an info text, and the
     * key, priority, title and subtitle the diff compares.
     */
    public static class RowData {
        private final int id;
        private final int key;
        private final int priority;
        private final String name;
        private final String info;
        private final String title;
        private final String subtitle;
        private final boolean hasData;
        private final boolean outOfRange;

        public RowData(int id, int key, int priority, String name, String info, String title, String subtitle,
                       boolean hasData, boolean outOfRange) {
            this.id = id;
            this.key = key;
            this.priority = priority;
            this.name = name;
            this.info = info;
            this.title = title;
            this.subtitle = subtitle;
            this.hasData = hasData;
            this.outOfRange = outOfRange;
        }

        public int getId() { return id; }
        public int getKey() { return key; }
        public int getPriority() { return priority; }
        public String getName() { return name; }
        public String getInfo() { return info; }
        public String getTitle() { return title; }
        public String getSubtitle() { return subtitle; }
        public boolean hasData() { return hasData; }
        public boolean isOutOfRange() { return outOfRange; }
    }
}
