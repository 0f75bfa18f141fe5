/*
 * Displays a list of LapInfo entries as a RecyclerView table, one horizontal LinearLayout row per
 * lap and one text cell per configured column, with a separate header row held in the container
 * view. LapTableBuilder collects colours, precision, columns and laps and hands them to the
 * private constructor, which derives the decimal count, records the column ids and builds the
 * header through rebuildRow. bindLapRow fills and colours every cell by its column id, while
 * bindPartialRow rewrites only the lap-time and sector cells when notifySectorTimeChanged sends
 * its payload. updateLastLap and resetLastLap change the last LapInfo in place, so the caller must
 * notify the adapter afterwards.
 */
package de.brilevel.simdashboard.widget.laptable;

import app.input.TrackSource;
import widget.TextItem;

import app.util.ViewGraphicsUtils;
import app.util.LapTimeFormatter;
import app.util.UnitConverter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.data.LapInfo;
import de.brilevel.simdashboard.widget.TextViewListLessFrequentUpdate;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Locale;

import widget.TextViews;

/**
 * Adapter for the lap table: one row per lap, one cell per configured column,
 * with an optional header row shown in the container view.
 */

public class LapTableAdapter extends RecyclerView.Adapter {

    /**
     * Inner, non-static holder, so its bind methods can use the adapter's formatValue and
     * emptyText directly.
     */
    class LapRowHolder extends RecyclerView.ViewHolder {

        /**
         * Direct references to the lap-time cell and the five sector cells,
         * set by onCreateViewHolder and used by the payload update path.
         */
        private TextViewListLessFrequentUpdate lapTimeCell, sector1Cell, sector2Cell,
                sector3Cell, sector4Cell, sector5Cell;

        /**
         * The cell references start null and are filled only by onCreateViewHolder, for columns
         * with ids 1 to 6.
         */
        LapRowHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sector index 1 to 5 maps to the matching cell; any other index, including the 0 that
         * resetLastLap stores, gives null, and bindSector then does nothing.
         */
        private TextViewListLessFrequentUpdate cellForSector(int sectorIndex) {
            switch (sectorIndex) {
                case 1:
                    return sector1Cell;
                case 2:
                    return sector2Cell;
                case 3:
                    return sector3Cell;
                case 4:
                    return sector4Cell;
                case 5:
                    return sector5Cell;
                default:
                    return null;
            }
        }

        /**
         * Writes the lap time into the lap-time cell, or the empty text when
         * there is no time yet. The text colour is left unchanged.
         */
        public void bindLapTime(int position, float lapTime, boolean current) {
            TextViewListLessFrequentUpdate cell = lapTimeCell;
            if (cell == null) {
                return;
            }
            // The 0.01 threshold is above formatValue's 0.001 cut-off, so a time that passes it
            // always produces non-empty text.
            if (lapTime > 0.01F) {
                cell.setTextAlways(formatValue(lapTime));
            } else {
                cell.setTextIfChanged(emptyText);
            }
        }

        /**
         * Writes a sector time into the matching sector cell, or the empty
         * text when there is no time yet. The text colour is left unchanged.
         */
        public void bindSector(int position, int sectorIndex, float sectorTime, boolean current) {
            // The index comes from LapInfo.getGear in bindPartialRow, so only a value of 1 to 5
            // selects a cell.
            TextViewListLessFrequentUpdate cell = cellForSector(sectorIndex);
            if (cell == null) {
                return;
            }
            if (sectorTime > 0.01F) {
                cell.setTextAlways(formatValue(sectorTime));
            } else {
                cell.setTextIfChanged(emptyText);
            }
        }
    }

    /**
     * Fields left unset keep Java defaults (null or 0), and the adapter uses them as they are.
     */
    public static class LapTableBuilder {
        View container;
        int precision;
        int purpleColor;
        int bestColor;
        int fallbackColor;
        int sectorCount;
        List columns;
        List laps;
        LapTableStyle style;
        String emptyText;

        /**
         * The fields are passed to the private constructor by position, in that constructor's
         * parameter order.
         */
        public LapTableAdapter build() {
            return new LapTableAdapter(container, style, columns, laps, purpleColor, bestColor, precision, emptyText, fallbackColor, sectorCount);
        }

        public LapTableBuilder setColumns(List columns) {
            this.columns = columns;
            return this;
        }

        public LapTableBuilder setSectorCount(int count) {
            this.sectorCount = count;
            return this;
        }

        public LapTableBuilder setPrecision(int precision) {
            this.precision = precision;
            return this;
        }

        /**
         * Copies the entries into a new ArrayList, so later adds or removes on the caller's list
         * do not change the adapter's list. The LapInfo objects themselves are shared.
         */
        public LapTableBuilder setLaps(List laps) {
            this.laps = new ArrayList();
            this.laps.addAll(laps);
            return this;
        }

        public LapTableBuilder setStyle(LapTableStyle style) {
            this.style = style;
            return this;
        }

        public LapTableBuilder setBestColor(int bestColor) {
            this.bestColor = bestColor;
            return this;
        }

        public LapTableBuilder setPurpleColor(int purpleColor) {
            this.purpleColor = purpleColor;
            return this;
        }

        public LapTableBuilder setFallbackColor(int color) {
            this.fallbackColor = color;
            return this;
        }

        public LapTableBuilder setContainer(View container) {
            this.container = container;
            return this;
        }

        public LapTableBuilder setEmptyText(String emptyText) {
            this.emptyText = emptyText;
            return this;
        }
    }

    /**
     * Each entry is cast to TextItem and to TrackSource, so every column object must be both.
     * getFlags gives the column id that selects how a cell is filled.
     */
    private List columns;
    /**
     * Stored only; the constructor turns it into decimals right away.
     */
    private int timeBase;
    private LapTableStyle style;

    private int bestColor;
    private int greenColor;
    /**
     * Text colours for the signed columns (ids 7 to 12): positive for values above zero, negative
     * for values below it.
     */
    private int positiveColor;
    private int negativeColor;
    private String emptyText;
    private View container;

    // Decimal places for time values, derived from timeBase.
    private int decimals;
    /**
     * Starts at 3, the unit that formatTwoDecimals converts from, so the two-decimal columns are
     * converted from 3 to 3 until setUnit changes this.
     */
    private int unit = 3;
    private List laps;
    // Ids of the configured columns, passed to the diff callback.
    private BitSet highlighted = new BitSet();
    // Passed to the diff callback; cleared when the header is rebuilt.
    private boolean dirty = false;

    /**
     * Sets the target unit for the two-decimal columns if it belongs to
     * category 1, then rebinds all rows.
     */
    public void setUnit(int unit) {
        // A unit from any other category is ignored and the current unit is kept, with no rebind.
        if (UnitConverter.getCategory(unit) != 1) {
            return;
        }
        this.unit = unit;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Requires a non-null laps list.
        return laps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only LapRowHolder instances.
        bindLapRow((LapRowHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // RecyclerView calls this overload for every bind, with an empty payload list when a full
        // bind is wanted.
        bindPartialRow((LapRowHolder) holder, position, payloads);
    }

    /**
     * Without payloads the row gets a full bind. Otherwise each lap/sector
     * time payload rewrites only the lap-time and sector cells of the row.
     */
    public void bindPartialRow(LapRowHolder holder, int position, List payloads) {
        // The base RecyclerView implementation forwards to the two-argument onBindViewHolder,
        // which runs bindLapRow for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Guards against a position that no longer fits the current list, for example after
        // setLaps shrank it before the queued payload bind ran.
        if (laps == null || position < 0 || position >= laps.size()) {
            return;
        }
        for (Object payload : payloads) {
            // The string must equal the one sent by notifySectorTimeChanged. Other payloads are
            // ignored, and RecyclerView may deliver several payloads in one list.
            if ("payload_laptime_sectortime".equals(payload)) {
                LapInfo lap = (LapInfo) laps.get(position);
                if (lap == null) continue;
                // getThrottle is read as the running lap time, getGear as the sector index and
                // getClutch as that sector's time, which are the values updateLastLap writes.
                holder.bindLapTime(position, lap.getThrottle(), lap.isInPits());
                holder.bindSector(position, lap.getGear(), lap.getClutch(), lap.isInPits());
            }
        }
    }

    /**
     * Builds one row whose child order matches the column order. bindLapRow depends on this,
     * because it reads child i for column i.
     */
    @Override
    public LapRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row height is twice the text size plus the padding.
        int textPx = Math.round(style.textSize);
        Math.round(style.textSize * 0.75F);
        Math.round(style.textSize * 0.4F);
        // For example, a text size of 18 and padding that spToPx turns into 10 px give 18 × 2 + 10
        // = 46 px.
        int capHeight = Math.round(textPx * 2 + ViewGraphicsUtils.spToPx(parent.getContext(), style.padding));
        View newView = null;

        LinearLayout widget = new LinearLayout(parent.getContext());
        widget.setOrientation(LinearLayout.HORIZONTAL);
        // -1 is MATCH_PARENT, so the row fills the list width and has the fixed height computed
        // above.
        widget.setLayoutParams(new RecyclerView.LayoutParams(-1, capHeight));
        LapRowHolder holder = new LapRowHolder(widget);

        for (int i = 0; i < columns.size(); i++) {
            TextItem col = (TextItem) columns.get(i);

            switch (col.getFlags()) {
                case 0:
                case 7:
                case 13:
                case 14:
                case 15:
                case 16:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    // Row cells start with zero width and the odd text colour. bindLapRow sets the
                    // real colour on every bind.
                    newView = TextViews.createWithWidth(widget.getContext(), (TrackSource) columns.get(i), style.typeface, style.oddTextColor,
                            style.textSize,
                            0F,
                            style.padding,
                            capHeight);
                    // Rows do not react to clicks.
                    newView.setOnClickListener(null);
                    newView.setClickable(false);
                    // Keep the lap-time and sector cells for payload updates.
                    if (newView instanceof TextViewListLessFrequentUpdate) {
                        TextViewListLessFrequentUpdate tv = (TextViewListLessFrequentUpdate) newView;
                        switch (col.getFlags()) {
                            case 1:
                                holder.lapTimeCell = tv;
                                break;
                            case 2:
                                holder.sector1Cell = tv;
                                break;
                            case 3:
                                holder.sector2Cell = tv;
                                break;
                            case 4:
                                holder.sector3Cell = tv;
                                break;
                            case 5:
                                holder.sector4Cell = tv;
                                break;
                            case 6:
                                holder.sector5Cell = tv;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
            if (newView != null) {
                // Inserting at index i keeps child positions equal to column positions.
                widget.addView(newView, i);
            }
        }
        return holder;
    }

    /**
     * Replaces the laps and dispatches the computed diff to this adapter.
     */
    public void setLaps(List laps) {
        // DiffUtil compares the old and new lists on the calling thread, using the dirty flag and
        // the column-id set as extra input.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new LapDiffCallback(this.laps, laps, dirty, this.highlighted));
        // The new list is stored before dispatching, because the notify calls can lead to binds
        // that read this.laps.
        this.laps = laps;
        result.dispatchUpdatesTo(this);
    }

    /**
     * Only the header is rebuilt. Rows already created keep their old sizes and fonts until
     * RecyclerView creates new ones.
     */
    public void setStyle(LapTableStyle style) {
        this.style = style;
        rebuildRow();
    }

    /**
     * Parity sets the colour: position 0 gets evenRowColor, position 1 gets oddRowColor, and so
     * on.
     */
    private void applyRowColor(int row, LinearLayout widget) {
        if (row % 2 != 0) {
            widget.setBackgroundColor(style.oddRowColor);
        } else {
            widget.setBackgroundColor(style.evenRowColor);
        }
    }

    /**
     * Rebuilds the header cells in the container, or hides the container
     * when the style says so.
     */
    private void rebuildRow() {
        // Hiding returns early, so dirty keeps its value and the header cells stay as they are.
        if (!style.visible) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        LinearLayout w = ((LinearLayout) container);
        // The container must be a LinearLayout. Its old cells are removed so that calling this
        // more than once does not add a second set.
        w.removeAllViews();
        dirty = false;
        for (int pos = 0; pos < columns.size(); pos++) {
            Context context = w.getContext();
            TrackSource item = (TrackSource) columns.get(pos);
            View tableItem = TextViews.create(context, item, style.typeface,
                    style.headerColor,
                    style.textSize,
                    style.density, style.padding);
            w.addView(tableItem, pos);
            TextItem column = (TextItem) columns.get(pos);
        }
        // The container background comes from style.gap, not from the header colour.
        container.setBackgroundColor(style.gap);
    }

    /**
     * Collects the ids of the configured columns.
     */
    private void rebuildSelection() {
        // Runs only from the constructor, so the set reflects the columns given at build time.
        highlighted.clear();
        if (columns == null) {
            return;
        }
        for (Object o : columns) {
            TextItem spec = (TextItem) o;
            if (spec != null) {
                // A column id sets its bit. Duplicate ids set the same bit, and null entries are
                // skipped.
                highlighted.set(spec.getFlags());
            }
        }
    }

    // For positive values: bestColor when both flags are set, greenColor when
    // only the second is; a zero colour falls through to the next choice.
    private int pickColor(float value, boolean slot, boolean speedView, int fallback) {
        // For example, a value of 83.5 with slot true and speedView false returns the fallback
        // even if bestColor is set, because both colour choices need speedView.
        if (value > 0) {
            return slot && speedView && bestColor != 0 ? bestColor
                    : speedView && greenColor != 0 ? greenColor : fallback;
        }
        return fallback;
    }

    private String formatValue(float value) {
        // Zero, negative and tiny values give an empty string rather than a formatted zero time.
        if (value < 0.001f) {
            return "";
        }
        return LapTimeFormatter.formatTime(value, 3, true, decimals);
    }

    /**
     * Formats the absolute value; the caller adds the sign.
     */
    private String formatAbs(float value) {
        return LapTimeFormatter.formatTime(Math.abs(value), 3, true, decimals);
    }

    /**
     * Converts the value from unit 3 into the current unit and formats it
     * with two decimals.
     */
    private String formatTwoDecimals(float raw) {
        // UnitConverter converts from unit 3 to the unit chosen by setUnit.
        float display = UnitConverter.convert(3, unit, raw);
        // Locale.US keeps the decimal point as '.' whatever the device locale is, so a converted
        // 123.456 prints as 123.46.
        return String.format(Locale.US, "%.2f", display);
    }

    /**
     * Maps column ids 2..6 and 8..12 to the sector index 1..5; any other id
     * gives 0.
     */
    private int sectorIndex(int columnId) {
        // bindLapRow uses this both for the ids 2 to 6 (tyre temperature slots) and for the ids 8
        // to 12 (tyre pressure slots).
        switch (columnId) {
            case 2:
            case 8:
                return 1;
            case 3:
            case 9:
                return 2;
            case 4:
            case 10:
                return 3;
            case 5:
            case 11:
                return 4;
            case 6:
            case 12:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * A plain holder of style values that the adapter reads directly. Changes made after setStyle
     * take effect only at the next header rebuild or row creation.
     */
    public static class LapTableStyle {
        boolean visible;
        float textSize;
        int padding;
        Typeface typeface;
        int evenRowColor;
        int evenTextColor;
        int gap;
        int headerColor;
        int oddRowColor;
        int oddTextColor;
        float density;
        int highlightColor;
        int bestTextColor;

        public LapTableStyle(Typeface typeface, int oddColor, int evenColor, int headerColor, int headerTextColor, int oddTextColor, int textSize, boolean visible, float density, float height, int padding, int purpleFallback, int bestColor) {

            // Each field takes the argument named on its right-hand side below, not the parameter
            // with the same name. For example, the row text size comes from height, headerColor
            // from textSize and gap from oddTextColor.
            this.typeface = typeface;
            this.oddRowColor = oddColor;
            this.evenRowColor = evenColor;
            this.oddTextColor = headerColor;
            this.evenTextColor = headerTextColor;
            this.headerColor = textSize;
            this.gap = oddTextColor;
            this.visible = visible;
            this.textSize = height;
            this.padding = padding;
            this.density = density;
            this.highlightColor = purpleFallback;
            this.bestTextColor = bestColor;
        }
    }

    /**
     * Reached only through LapTableBuilder.build, so every instance is configured through the
     * builder.
     */
    private LapTableAdapter(View container,
                            LapTableStyle style,
                            List columns,
                            List laps,
                            int bestColor,
                            int greenColor,
                            int timeBase, String emptyText,
                            int purpleColor,
                            int pinkColor) {

        // The decimal count is fixed here; formatValue and formatAbs use it for every time cell.
        decimals = LapTimeFormatter.decimalsFor(timeBase);
        this.container = container;
        this.style = style;
        this.columns = columns;
        // Must come after columns is assigned, because it reads that list.
        rebuildSelection();
        this.laps = laps;
        this.bestColor = bestColor;
        this.greenColor = greenColor;
        this.timeBase = timeBase;
        this.emptyText = emptyText;
        this.positiveColor = purpleColor;
        this.negativeColor = pinkColor;

        // Runs last because it needs container, style and columns, and it creates or hides the
        // header when the adapter is constructed.
        rebuildRow();
    }

    /**
     * Full bind: sets the row background, then the text and colour of every cell. Cell i must be
     * the view made for column i.
     */
    public void bindLapRow(LapRowHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        applyRowColor(position, row);
        LapInfo car = (LapInfo) laps.get(position);

        // A lap in the pits gets the highlight background, but only if that colour is not fully
        // transparent; with alpha 0 the alternating row colour stays.
        if (car.isInPits() && Color.alpha(style.highlightColor) > 0) {
            row.setBackgroundColor(style.highlightColor);
        }

        for (int index = 0; index < columns.size(); index++) {
            TextItem column = (TextItem) columns.get(index);
            View view = row.getChildAt(index);
            if (!(view instanceof TextViewListLessFrequentUpdate)) {
                continue;
            }
            TextViewListLessFrequentUpdate widget = (TextViewListLessFrequentUpdate) view;

            int textColor;
            boolean current;
            // Base text colour follows the same parity as the row background.
            if (position % 2 != 0) {
                textColor = style.oddTextColor;
            } else {
                textColor = style.evenTextColor;
            }

            // In-pit laps take bestTextColor. current = true then stops the value-based colour
            // choices below from replacing it.
            if (car.isInPits()) {
                textColor = style.bestTextColor;
                current = true;
            } else {
                current = false;
            }

            // Column ids 0 to 16 are handled; any other id leaves the text as it is and only the
            // colour is applied.
            switch (column.getFlags()) {
                case 0:
                    // The displayed position is shown only when it is positive; otherwise the cell
                    // is blank.
                    if (car.getDisplayPosition() > 0) {
                        widget.setTextIfChanged(String.valueOf(car.getDisplayPosition()));
                    } else {
                        widget.setTextIfChanged("");
                    }
                    break;
                case 1:
                    // A finished lap time above 0.01 wins. Otherwise, for the current lap, the
                    // running value from getThrottle is shown without a colour change. Failing
                    // both, emptyText appears.
                    if (car.getSpeed() > 0.01f) {
                        widget.setTextIfChanged(formatValue(car.getSpeed()));
                        if (!current) {
                            textColor = pickColor(car.getSpeed(), car.isRecordingMoving(), car.isSessionMoving(), textColor);
                        }
                    } else if (car.isCurrent() && car.getThrottle() > 0.01f) {
                        widget.setTextIfChanged(formatValue(car.getThrottle()));
                    } else {
                        widget.setTextIfChanged(emptyText);
                    }
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Maps ids 2 to 6 to slots 1 to 5. For the current lap, a blank slot equal to
                    // getGear shows the running value from getClutch.
                    int slot = sectorIndex(column.getFlags());
                    float dt = car.getTyreTemp(slot);
                    if (dt > 0.01f) {
                        widget.setTextIfChanged(formatValue(dt));
                        if (!current) {
                            textColor = pickColor(dt, car.isTyreValid(slot), car.isSectorValid(slot), textColor);
                        }
                    } else if (car.isCurrent() && slot == car.getGear() && car.getClutch() > 0.01f) {
                        widget.setTextIfChanged(formatValue(car.getClutch()));
                    } else {
                        widget.setTextIfChanged(emptyText);
                    }
                    break;
                case 7:
                    // A nonzero value gets an explicit sign. For example, -0.25 gives signum -1
                    // and "-" plus formatAbs(0.25), coloured with negativeColor. Zero, -0.0 and
                    // NaN fail the check and leave the cell blank.
                    float delta = car.getFuel();
                    if (Math.abs(delta) > 0.0f) {
                        int sign = (int) Math.signum(delta);
                        widget.setTextIfChanged(String.format(Locale.US, sign != -1 ? "+%s" : "-%s", formatAbs(delta)));
                        if (!current) {
                            textColor = sign == -1 ? negativeColor : positiveColor;
                        }
                    } else {
                        widget.setTextIfChanged("");
                    }
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    // Same sign and colour rule as id 7, but the value is read per slot 1 to 5
                    // from getTyrePressure.
                    float wd = car.getTyrePressure(sectorIndex(column.getFlags()));
                    if (Math.abs(wd) > 0.0f) {
                        int sign = (int) Math.signum(wd);
                        widget.setTextIfChanged(String.format(Locale.US, sign != -1 ? "+%s" : "-%s", formatAbs(wd)));
                        if (!current) {
                            textColor = sign != -1 ? positiveColor : negativeColor;
                        }
                    } else {
                        widget.setTextIfChanged("");
                    }
                    break;
                // Ids 13 to 15 use the unit conversion and two decimals, and show nothing unless
                // the value is positive.
                case 13:
                    if (car.getPower() > 0.0f) {
                        widget.setTextIfChanged(formatTwoDecimals(car.getPower()));
                    } else {
                        widget.setTextIfChanged("");
                    }
                    break;
                case 14:
                    if (car.getTorque() > 0.0f) {
                        widget.setTextIfChanged(formatTwoDecimals(car.getTorque()));
                    } else {
                        widget.setTextIfChanged("");
                    }
                    break;
                case 15:
                    if (car.getDeltaRate() > 0.0f) {
                        widget.setTextIfChanged(formatTwoDecimals(car.getDeltaRate()));
                    } else {
                        widget.setTextIfChanged("");
                    }
                    break;
                // The integer maximum is printed as it is, with no formatting or conversion.
                case 16:
                    if (car.getMaxRpm() > 0) {
                        widget.setTextIfChanged(String.valueOf(car.getMaxRpm()));
                    } else {
                        widget.setTextIfChanged("");
                    }
                    break;
                default:
                    break;
            }
            // Applied for every cell, so a recycled row never keeps the colour of the lap it
            // showed before.
            widget.setTextColorIfChanged(textColor);
        }
    }

    /**
     * Updates the last lap entry if it is the current lap and matches the
     * given position. Returns its index, or -1 if nothing was updated.
     */
    public int updateLastLap(int position, float maxSpeed, float maxRpm, int fuel) {
        // An empty or null list gives -1, so the caller has no row to notify.
        if (laps == null || laps.size() <= 0) {
            return -1;
        }
        int lastIndex = laps.size() - 1;
        LapInfo car = (LapInfo) laps.get(lastIndex);
        // Only the last entry is changed, and only when it is the current lap and its position
        // matches. Otherwise -1 is returned and nothing changes.
        if (car == null || car.getPosition() != position || !car.isCurrent()) {
            return -1;
        }
        // Stores the running values that bindPartialRow and bindLapRow read back. No notify
        // happens here; for example, with 12 laps this returns 11, which can be passed to
        // notifySectorTimeChanged.
        car.setThrottle(maxSpeed);
        car.setGearAndClutch(fuel, maxRpm);
        return lastIndex;
    }

    /**
     * Clears the last lap entry if it is the current lap. Returns its index,
     * or -1 if nothing was cleared.
     */
    public int resetLastLap() {
        if (laps == null || laps.size() <= 0) {
            return -1;
        }
        int lastIndex = laps.size() - 1;
        LapInfo car = (LapInfo) laps.get(lastIndex);
        if (car == null || !car.isCurrent()) {
            return -1;
        }
        // Zeroing makes the lap-time cell show emptyText. The 0 index matches no sector, so
        // bindSector writes nothing and the full bind shows no running sector value.
        car.setThrottle(0f);
        car.setGearAndClutch(0, 0f);
        return lastIndex;
    }

    /**
     * Returns the live style object, not a copy.
     */
    public LapTableStyle getStyle() {
        return style;
    }

    /**
     * True if a header cell with zero width follows a header cell with a
     * positive width.
     */
    public boolean hasTrailingEmptyCell() {
        // Widths are known only after layout, so before the first layout every width is 0 and the
        // result is false.
        boolean seenReal = false;
        int drawn = 0;
        for (int i = 0; i < ((LinearLayout) container).getChildCount(); i++) {
            View v = ((LinearLayout) container).getChildAt(i);
            // For example, widths 40, 0, 30 give true, while 0, 40 gives false because no positive
            // width comes before the zero.
            if (v.getWidth() > 0) {
                seenReal = true;
            } else if (v.getWidth() == 0 && seenReal) {
                drawn = 1;
            }
        }
        return drawn == 1;
    }

    /**
     * Requests a partial rebind of the lap-time and sector cells of a row.
     */
    public void notifySectorTimeChanged(int position) {
        // The payload makes RecyclerView call bindPartialRow for that row. If the row needs a full
        // bind anyway, RecyclerView may pass empty payloads, and bindLapRow runs instead.
        notifyItemChanged(position, "payload_laptime_sectortime");
    }
}
