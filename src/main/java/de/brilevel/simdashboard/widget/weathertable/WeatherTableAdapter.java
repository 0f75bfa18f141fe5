/*
 * Shows a table of weather forecast entries in a RecyclerView, where rows marked by name become
 * single-label section headers and the other rows become data rows with one cell per configured
 * column. The column's index picks the cell kind: 0 is a weather indicator, 2 and 4 are trend
 * triangles, and the rest are text cells. In layout mode 0, text columns 1, 3, 5 and 6 stack a
 * value over an uppercase label inside a ColumnGroup. In layout mode 1, a separate LinearLayout
 * container above the list holds the column titles instead. onCreateViewHolder adds one child per
 * column in column order, and bindRow relies on that order to find each cell by its column index.
 */
package de.brilevel.simdashboard.widget.weathertable;

import app.input.TrackSource;

import app.util.ViewGraphicsUtils;
import app.util.UnitConverter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.IndicatorView;
import app.ui.ItemDiffCallback;
import app.ui.SettingItem;

import de.brilevel.simdashboard.data.WeatherForecastInfo;
import de.brilevel.simdashboard.model.SourceRef;
import de.brilevel.simdashboard.widget.ColumnGroup;
import de.brilevel.simdashboard.widget.TextViewListLessFrequentUpdate;
import de.brilevel.simdashboard.widget.TriangleView;

import widget.TextViews;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class WeatherTableAdapter extends RecyclerView.Adapter {

    /**
     * Trend colours; trendColor maps a falling sign to DOWN_COLOR, a rising sign to UP_COLOR and
     * anything else to WARN_COLOR.
     */
    private static final int WARN_COLOR = Color.parseColor("#db6926");
    private static final int DOWN_COLOR = Color.parseColor("#db2626");
    private static final int UP_COLOR = Color.parseColor("#2690db");

    private final int rowType;
    /**
     * Header strip outside the list; it is cast to LinearLayout whenever layout mode 1 is active
     * or hasHiddenColumns runs.
     */
    private final View container;
    /**
     * Raw row objects, each cast to SourceRef; positions here are adapter positions, so section
     * headers count toward odd/even striping.
     */
    private List rows;
    /**
     * Column definitions; each one is read as a SettingItem for its index and label, and passed as
     * a TrackSource when text views are created.
     */
    private List columns;
    private TableStyle style;
    /**
     * Holds one bit per column index found in columns, refilled by rebuildTypeSet.
     */
    private final BitSet presentTypes = new BitSet();

    /**
     * Unit mode passed to UnitConverter for temperature cells; it changes only through
     * setUnitMode.
     */
    private int unitMode = 0;

    /**
     * Visual settings shared by the header strip and all rows; layoutMode 0 groups value and label
     * inside each row, and 1 moves the titles into the external header strip.
     */
    public static class TableStyle {
        Typeface typeface;
        int oddRowColor;
        int evenRowColor;
        int oddTextColor;
        int evenTextColor;
        int headerColor;
        int textColor;
        int layoutMode;
        float columnWidth;
        float smallTextSize;
        int paddingDp;
        int highlightColor;
        int accentColor;
        int headerTextColor;

        /**
         * The parameter order differs from the field order: smallTextSize comes before columnWidth
         * here, so callers must pass them in this order.
         */
        public TableStyle(Typeface typeface, int oddRowColor, int evenRowColor, int oddTextColor, int evenTextColor, int headerColor, int textColor, int layoutMode, float smallTextSize, float columnWidth, int paddingDp, int highlightColor, int accentColor, int headerTextColor) {
            this.typeface = typeface;
            this.oddRowColor = oddRowColor;
            this.evenRowColor = evenRowColor;
            this.oddTextColor = oddTextColor;
            this.evenTextColor = evenTextColor;
            this.headerColor = headerColor;
            this.textColor = textColor;
            this.layoutMode = layoutMode;
            this.columnWidth = columnWidth;
            this.smallTextSize = smallTextSize;
            this.paddingDp = paddingDp;
            this.highlightColor = highlightColor;
            this.accentColor = accentColor;
            this.headerTextColor = headerTextColor;
        }
    }

    /**
     * Collects the adapter's inputs in any order; build passes them unchanged to the private
     * constructor, so unset fields reach it as null or 0.
     */
    public static class WeatherTableBuilder {
        TableStyle style;
        View container;
        List columns;
        List rows;
        int rowType;

        public WeatherTableAdapter build() {
            return new WeatherTableAdapter(
                    container,
                    style,
                    columns,
                    rows,
                    rowType
            );
        }

        public WeatherTableBuilder setColumns(List columns) {
            this.columns = columns;
            return this;
        }

        public WeatherTableBuilder setRowType(int rowType) {
            this.rowType = rowType;
            return this;
        }

        public WeatherTableBuilder setStyle(TableStyle style) {
            this.style = style;
            return this;
        }

        public WeatherTableBuilder setContainer(View container) {
            this.container = container;
            return this;
        }

        /**
         * Copies the given list, so later changes to the caller's list do not affect the built
         * adapter; a null argument throws here.
         */
        public WeatherTableBuilder setRows(List rows) {
            this.rows = new ArrayList<>();
            this.rows.addAll(rows);
            return this;
        }
    }

    /**
     * columns and style must be set before rebuildTypeSet and updateHeader run, because both read
     * them during construction.
     */
    private WeatherTableAdapter(View container, TableStyle style, List columns, List rows, int rowType) {
        this.container = container;
        this.style = style;
        this.columns = columns;
        rebuildTypeSet();
        this.rows = rows;
        this.rowType = rowType;

        // Initialize header
        updateHeader();
    }

    static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class HeaderViewHolder extends BaseViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class RowViewHolder extends BaseViewHolder {
        RowViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Example: sign 0 gives red (DOWN_COLOR), 1 gives blue (UP_COLOR), and -1 or any other value
     * gives orange (WARN_COLOR).
     */
    private int trendColor(int sign) {
        switch (sign) {
            case 0:
                return DOWN_COLOR;
            case 1:
                return UP_COLOR;
            default:
                return WARN_COLOR;
        }
    }

    /**
     * Each sign gets its own rotation, matching trendColor: 0 points the triangle at 90 degrees, 1
     * at -90, and other values leave it at 0.
     */
    private float trendRotation(int sign) {
        switch (sign) {
            case 0:
                return 90f;
            case 1:
                return -90f;
            default:
                return 0f;
        }
    }

    /**
     * In layout mode 1, rebuilds every title view from scratch so the strip always matches
     * columns; in any other mode the strip is hidden with GONE.
     */
    private void updateHeader() {
        if (style.layoutMode == 1) {
            container.setVisibility(View.VISIBLE);
            LinearLayout parentView = (LinearLayout) container;
            parentView.removeAllViews();
            for (int i = 0; i < columns.size(); i++) {
                TextView textView = TextViews.create(parentView.getContext(), (TrackSource) columns.get(i), style.typeface, style.textColor, style.columnWidth, style.smallTextSize, style.paddingDp);
                textView.setGravity(Gravity.CENTER);
                parentView.addView(textView, i);
                // Adjust widths based on controlIndex
                switch (((SettingItem) columns.get(i)).getIndex()) {
                    case 0:
                        // IndicatorView: sized like the indicator cell including its margins
                        int indicatorMargin = Math.round(style.columnWidth * 0.25f);
                        int indicatorSpacing = Math.round(style.columnWidth) * 2;
                        // Example with columnWidth 10 and padding converting to 8px: margin is
                        // round(2.5) = 3, spacing is 20, so the width is round(20 + 8) - 6 + 20 =
                        // 42.
                        textView.setWidth(Math.round(indicatorSpacing + ViewGraphicsUtils.dpToPx(parentView.getContext(), style.paddingDp)) - indicatorMargin * 2 + indicatorSpacing);
                        break;
                    case 2:
                    case 4:
                        // TriangleView: Sized for trend indicator
                        textView.setWidth(Math.round(Math.round(style.columnWidth) * 2 + ViewGraphicsUtils.dpToPx(parentView.getContext(), style.paddingDp)));
                        break;
                }
            }
            container.setBackgroundColor(style.headerColor);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * These are the text-valued columns (temperatures, time offset and rain), the ones that get a
     * value-over-label group in layout mode 0.
     */
    private boolean isUnitRow(SettingItem settingItem) {
        switch (settingItem.getIndex()) {
            case 1:
            case 3:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    /**
     * Alternates by adapter position, so the position parity decides the colour: position 3 uses
     * oddRowColor and position 4 uses evenRowColor.
     */
    private void applyRowBackground(int position, ViewGroup layout) {
        if ((position % 2) != 0) {
            layout.setBackgroundColor(style.oddRowColor);
        } else {
            layout.setBackgroundColor(style.evenRowColor);
        }
    }

    /**
     * Null columns are skipped, and a null list leaves the set empty.
     */
    private void rebuildTypeSet() {
        presentTypes.clear();
        if (columns == null) return;
        for (SettingItem col : (List<SettingItem>) columns) {
            if (col != null) {
                presentTypes.set(col.getIndex());
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((BaseViewHolder) holder, position);
    }

    public TableStyle getStyle() {
        return style;
    }

    /**
     * Reports true only when a zero-width title follows at least one title with positive width;
     * zero-width titles before the first visible one are ignored. Widths are 0 until layout has
     * run, so results before that are false.
     */
    public boolean hasHiddenColumns() {
        boolean hiddenColumnsFound = false;
        boolean hasVisibleColumn = false;
        for (int i = 0; i < ((LinearLayout) container).getChildCount(); i++) {
            View child = ((LinearLayout) container).getChildAt(i);
            if (child.getWidth() > 0) {
                hasVisibleColumn = true;
            } else if (child.getWidth() == 0 && hasVisibleColumn) {
                hiddenColumnsFound = true;
            }
        }
        return hiddenColumnsFound;
    }

    /**
     * A holder is filled only when its type matches the row kind; a mismatched pair leaves the
     * holder as it is. The header path writes the row name into the header's first child.
     */
    public void bindRow(BaseViewHolder holder, int position) {
        ViewGroup rowContainer = (ViewGroup) holder.itemView;
        SourceRef rowObj = (SourceRef) rows.get(position);
        if (rowObj.isByName() && holder instanceof HeaderViewHolder) {
            View header = rowContainer.getChildAt(0);
            if (header instanceof TextViewListLessFrequentUpdate) {
                ((TextViewListLessFrequentUpdate) header).setTextIfChanged(rowObj.getName());
            }
        } else if (!rowObj.isByName() && holder instanceof RowViewHolder) {
            applyRowBackground(position, rowContainer);
            WeatherForecastInfo data = rowObj.getData();
            // Child ci belongs to column ci because onCreateViewHolder adds exactly one view or
            // group per column, in order.
            for (int ci = 0; ci < columns.size(); ci++) {
                SettingItem set = (SettingItem) columns.get(ci);
                View child = rowContainer.getChildAt(ci);
                View label = null;
                // For grouped cells, child 0 is the value view and child 1 is the label; a group
                // with fewer than two children gets no value update.
                if (style.layoutMode == 0 && child instanceof ColumnGroup) {
                    ColumnGroup columnGroup = (ColumnGroup) child;
                    if (columnGroup.getChildCount() >= 2) {
                        label = columnGroup.getChildAt(1);
                        child = columnGroup.getChildAt(0);
                    } else {
                        child = null;
                    }
                }
                if (child instanceof TextViewListLessFrequentUpdate) {
                    // Text colour follows the same position parity as the row background, so odd
                    // and even rows can use contrasting text.
                    int textColor = ((position % 2) != 0 ? style.oddTextColor : style.evenTextColor);
                    TextViewListLessFrequentUpdate textView = (TextViewListLessFrequentUpdate) child;

                    // With no forecast data the old text stays, but the colour is still reset
                    // below.
                    if (data != null) {
                        switch (set.getIndex()) {
                            case 1:
                                // Converted to whole numbers from unit mode 0 into the current
                                // unitMode, then the unit symbol is appended.
                                textView.setTextIfChanged(UnitConverter.convertInt(0, unitMode, data.getTrackTemperature()) + UnitConverter.getSymbol(unitMode));
                                break;
                            case 3:
                                textView.setTextIfChanged(UnitConverter.convertInt(0, unitMode, data.getAirTemperature()) + UnitConverter.getSymbol(unitMode));
                                break;
                            case 5:
                                textColor = style.accentColor;
                                // The time offset is shown as a positive offset, for example 15
                                // becomes "+15", in the accent colour.
                                textView.setTextIfChanged("+" + data.getTimeOffset());
                                break;
                            case 6:
                                textView.setTextIfChanged(data.getRainPercentage() + "%");
                                break;
                        }
                    }

                    textView.setTextColorIfChanged(textColor);
                } else if (data != null) {
                    switch (set.getIndex()) {
                        case 0:
                            if (child instanceof IndicatorView) {
                                ((IndicatorView) child).setColor(style.highlightColor);
                                ((IndicatorView) child).setData(data.getWeather());
                            }
                            break;
                        case 2: {
                            if (child instanceof TriangleView) {
                                float rotation = trendRotation(data.getTrackTemperatureChange());
                                TriangleView triangleView = (TriangleView) child;
                                // The colour is set only when setRotationIfChanged reports a
                                // change. Each rotation belongs to exactly one colour, so an
                                // unchanged rotation means the colour is already right. A new
                                // triangle starts at 0 degrees in WARN_COLOR, which is also the
                                // result for an unknown sign.
                                if (triangleView.setRotationIfChanged(rotation)) {
                                    triangleView.setTriangleColor(trendColor(data.getTrackTemperatureChange()));
                                }
                            }
                            break;
                        }
                        case 4: {
                            if (child instanceof TriangleView) {
                                float rotation = trendRotation(data.getAirTemperatureChange());
                                TriangleView triangleView = (TriangleView) child;
                                if (triangleView.setRotationIfChanged(rotation)) {
                                    triangleView.setTriangleColor(trendColor(data.getAirTemperatureChange()));
                                }
                            }
                            break;
                        }
                    }
                }

                if (label instanceof TextViewListLessFrequentUpdate) {
                    TextViewListLessFrequentUpdate textView = (TextViewListLessFrequentUpdate) label;
                    // Labels are rewritten on every bind, uppercased, and use the header text
                    // colour; the time offset label uses the accent colour to match its value.
                    textView.setTextIfChanged(set.getLabel().toUpperCase());
                    int headerColor = style.headerTextColor;
                    if (set.getIndex() == 5) {
                        headerColor = style.accentColor;
                    }
                    textView.setTextColorIfChanged(headerColor);
                }
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 comes from getItemViewType for rows marked by name; it gets a single
        // left-aligned text view that bindRow fills with the row name.
        if (viewType == 0) {
            // Header row
            LinearLayout rowContainer = new LinearLayout(parent.getContext());
            rowContainer.setOrientation(LinearLayout.HORIZONTAL);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            );
            rowContainer.setLayoutParams(params);
            rowContainer.setBackgroundColor(style.headerColor);
            TextView col = TextViews.create(parent.getContext(), null, style.typeface, style.textColor, style.columnWidth, style.smallTextSize, style.paddingDp);
            col.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            rowContainer.addView(col);
            return new HeaderViewHolder(rowContainer);
        }

        // Full data row
        final int indicatorSizeEm = Math.round(style.columnWidth);
        final int indicatorSizePx = indicatorSizeEm;
        final int horizontalMarginEm = Math.round(style.columnWidth * 0.25f);
        final int verticalMarginPx = Math.round(indicatorSizeEm * 2 + ViewGraphicsUtils.dpToPx(parent.getContext(), style.paddingDp));
        final int minRowHeight = verticalMarginPx;
        final int minChildHeight = verticalMarginPx / 2;

        LinearLayout rowContainer = new LinearLayout(parent.getContext());
        rowContainer.setOrientation(LinearLayout.HORIZONTAL);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                minRowHeight
        );
        rowContainer.setLayoutParams(params);
        RowViewHolder holder = new RowViewHolder(rowContainer);

        for (int ci = 0; ci < columns.size(); ci++) {
            SettingItem col = (SettingItem) columns.get(ci);
            // Only text columns in layout mode 0 get a group; the group takes the full row height,
            // and its two children split it in half.
            boolean isGroup = (style.layoutMode == 0) && isUnitRow(col);
            ViewGroup parentView = rowContainer;
            int childHeight = minRowHeight;
            if (isGroup) {
                // Column group
                ColumnGroup columnGroup = new ColumnGroup(parent.getContext());
                LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        minRowHeight
                );
                columnGroup.setLayoutParams(groupParams);
                rowContainer.addView(columnGroup);
                parentView = columnGroup;
                childHeight = minChildHeight;
            }
            // Cell view
            View child;
            switch (col.getIndex()) {
                case 2:
                case 4:
                    // Use TriangleView for 2 (Track trend) and 4 (Air trend)
                    TriangleView triangleView = new TriangleView(parentView.getContext());
                    triangleView.setColorAndRotation(WARN_COLOR, 0f);
                    // With a 28px row, the triangle is 14 / 2 = 7px square and has (28 - 7) / 2 =
                    // 10px margins on each side.
                    int triangleSizePx = minChildHeight / 2;
                    int margins = (minRowHeight - triangleSizePx) / 2;
                    if (isGroup) {
                        // Inside a ColumnGroup, plain MarginLayoutParams are used; directly in the
                        // row, LinearLayout params are needed so the LinearLayout keeps the
                        // margins.
                        ViewGroup.MarginLayoutParams triangleParams = new ViewGroup.MarginLayoutParams(triangleSizePx, triangleSizePx);
                        triangleParams.setMargins(margins, margins, margins, margins);
                        triangleView.setLayoutParams(triangleParams);
                    } else {
                        LinearLayout.LayoutParams triangleParams = new LinearLayout.LayoutParams(triangleSizePx, triangleSizePx);
                        triangleParams.setMargins(margins, margins, margins, margins);
                        triangleView.setLayoutParams(triangleParams);
                    }
                    child = triangleView;
                    break;
                case 0:
                    // Use IndicatorView
                    child = new IndicatorView(parentView.getContext());
                    if (isGroup) {
                        ViewGroup.MarginLayoutParams indicatorParams = new ViewGroup.MarginLayoutParams(
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                ViewGroup.MarginLayoutParams.MATCH_PARENT
                        );
                        // Margins use the column width on the left and right and the quarter width
                        // on the top and bottom.
                        indicatorParams.setMargins(indicatorSizePx, horizontalMarginEm, indicatorSizePx, horizontalMarginEm);
                        child.setLayoutParams(indicatorParams);
                    } else {
                        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                        );
                        indicatorParams.setMargins(indicatorSizePx, horizontalMarginEm, indicatorSizePx, horizontalMarginEm);
                        child.setLayoutParams(indicatorParams);
                    }
                    child.setOnClickListener(null);
                    child.setClickable(false);
                    break;
                default:
                    // Use TextView for other controls
                    AppCompatTextView textView = TextViews.createWithWidth(parentView.getContext(), (TrackSource) columns.get(ci), style.typeface, style.oddTextColor, style.columnWidth, 0.0f, style.paddingDp, childHeight);
                    if (isGroup) {
                        // Bottom gravity places the value against the label, which is aligned to
                        // the top of its half.
                        textView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                    }
                    child = textView;
                    child.setOnClickListener(null);
                    child.setClickable(false);
                    break;
            }
            parentView.addView(child);
            if (isGroup) {
                // Add label for grouped columns
                AppCompatTextView label = TextViews.createWithWidth(parentView.getContext(), (TrackSource) columns.get(ci), style.typeface, style.oddTextColor, style.columnWidth, 0f, style.paddingDp, childHeight);
                label.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                label.setOnClickListener(null);
                label.setClickable(false);
                parentView.addView(label);
            }
        }
        return holder;
    }

    /**
     * Only the header strip is rebuilt right away; row views pick up the new style when they are
     * bound again, and sizes already set on existing row views stay as they are.
     */
    public void setStyle(TableStyle newStyle) {
        this.style = newStyle;
        updateHeader();
    }

    /**
     * Modes outside UnitConverter category 0 are ignored without error; an accepted mode triggers
     * a full rebind so every temperature is converted again.
     */
    public void setUnitMode(int mode) {
        if (UnitConverter.getCategory(mode) == 0) {
            unitMode = mode;
            notifyDataSetChanged();
        }
    }

    /**
     * The diff must be computed against the old list before it is replaced. rows must hold the new
     * list before dispatch, because the dispatched notifications read getItemCount and bind
     * against it. The list is kept as given, not copied.
     */
    public void setRows(List newRawRows) {
        final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ItemDiffCallback(rows, newRawRows));
        rows = newRawRows;
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int pos) {
        Object rawRow = rows.get(pos);
        // Rows marked by name become section headers (type 0), and all other rows become data rows
        // (type 1).
        return ((SourceRef) rawRow).isByName() ? 0 : 1;
    }
}
