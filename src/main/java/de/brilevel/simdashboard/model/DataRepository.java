/*
 * Keeps one process-wide cache of dataset entries, filled lazily from SimDataSource on the first
 * load and written back to it whenever entries are appended or replaced. Every public instance
 * method is synchronized on the single instance, so cache changes and saves happen in one order
 * across threads. buildSeries reads through load and turns the entries into parallel label and
 * value lists for a chart.
 */
package de.brilevel.simdashboard.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DataRepository {
    /**
     * The cached entries, null until a load finds stored data or an append or replace sets them.
     */
    private List entries;

    /**
     * Holder is initialised on its first use, so the instance is created once, when getInstance is
     * first called.
     */
    public static DataRepository getInstance() {
        return DataRepository.Holder.instance;
    }

    /**
     * Appends entries to the already present ones and saves them.
     * Will do nothing if the entries list is null or empty (size == 0).
     *
     * @param newEntries New entries.
     */
    public synchronized void appendAndSave(Context context, List newEntries) {
        if (newEntries == null || newEntries.size() == 0) {
            return;
        }

        // When nothing is stored yet, the first append keeps the caller's list object itself, so
        // later appends also add to that caller-owned list.
        load(context);
        if (this.entries == null) {
            this.entries = newEntries;
        } else {
            this.entries.addAll(newEntries);
        }

        SimDataSource dataSource = SimDataSource.getInstance(context);
        if (dataSource != null) {
            // Saves the whole combined list, not just the appended entries.
            dataSource.updateUpgrades(entries);
        }
    }

    public synchronized ChartSeries buildSeries(Context context) {
        List<DatasetEntry> entries = load(context);
        return ChartSeries.fromEntries(entries);
    }

    /**
     * Returns the cache once it is set. With no cache and a null context, it hands back a fresh
     * empty list without caching it, so a later call with a context still tries the data source.
     */
    public synchronized List load(Context context) {
        if (this.entries == null) {
            if (context == null) {
                return new ArrayList();
            }

            SimDataSource dataSource = SimDataSource.getInstance(context);
            if (dataSource != null) {
                List upgrades = dataSource.getUpgrades();
                if (upgrades != null) {
                    this.entries = upgrades;

                    return upgrades;
                }
            }
        }
        // Reached when the source returned nothing. The empty list returned here is not cached.
        return this.entries != null ? this.entries : new ArrayList();
    }

    /**
     * Replaces all entries with those provided and saves them.
     *
     * @param newEntries New entries.
     */
    public synchronized void replaceAndSave(Context context, List newEntries) {
        // The cache is replaced even when no data source is available, and in that case the change
        // lives only in memory.
        this.entries = newEntries;

        SimDataSource dataSource = SimDataSource.getInstance(context);
        if (dataSource != null) {
            dataSource.updateUpgrades(newEntries);
        }
    }


    private abstract static class Holder {
        static final DataRepository instance = new DataRepository();
    }

    private DataRepository() {
    }


    /**
     * Labels and values are kept as two lists that are matched by index.
     */
    public static class ChartSeries {
        private final ArrayList labels;
        private final ArrayList values;

        public ChartSeries(ArrayList labels, ArrayList values) {
            this.labels = labels;
            this.values = values;
        }

        /**
         * Skips null entries and entries that lack a label or a value, so both lists grow together
         * and stay the same length. For example, the entries ("Speed", "120"), ("", "5") and null
         * give labels [Speed] and values [120].
         */
        public static ChartSeries fromEntries(List<DatasetEntry> entries) {
            ArrayList<Object> labels = new ArrayList<>();
            ArrayList<Object> values = new ArrayList<>();

            if (DatasetEntry.isNullOrEmpty(entries)) {
                return new ChartSeries(labels, values);
            }

            for (DatasetEntry entry : entries) {
                if (entry == null || !entry.hasLabelAndValue()) {
                    continue;
                }

                labels.add(entry.getLabel());
                values.add(entry.getValue());
            }
            return new ChartSeries(labels, values);
        }

        public ArrayList getLabels() {
            return labels;
        }

        public ArrayList getValues() {
            return values;
        }

        /**
         * True when either list is missing or empty, or when the two lengths differ.
         */
        public boolean isInvalid() {
            return this.labels == null
                    || this.labels.size() == 0
                    || this.values == null
                    || this.values.size() == 0
                    || this.labels.size() != this.values.size();
        }
    }
}
