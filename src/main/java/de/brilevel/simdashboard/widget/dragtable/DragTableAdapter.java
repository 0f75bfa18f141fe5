/*
 * Drives a RecyclerView table of two columns, a label and an elapsed time taken from each
 * PaceEntry row, plus a header row drawn into a separate LinearLayout. Callers build it only
 * through Builder, which hands the header view, Style, columns, rows and mode to the private
 * constructor; the constructor copies the rows and builds the header cells at once. setRows diffs
 * the old and new lists with DiffUtil before swapping the contents, so RecyclerView animates only
 * the changed rows. The header's second cell also serves as the status line: setStatusText writes
 * it, and setStyle writes it again after rebuilding the header.
 */
package de.brilevel.simdashboard.widget.dragtable;

import app.input.TrackSource;

import app.pacing.EntryDiffCallback;
import app.pacing.PaceEntry;
import app.pacing.TimingEntry;

import app.util.LapTimeFormatter;
import app.util.ViewGraphicsUtils;

import widget.TextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DragTableAdapter extends RecyclerView.Adapter<DragTableAdapter.RowHolder> {

    private View headerView;
    /**
     * Each element is cast both to TrackSource and to TimingEntry, so every column object must be
     * both.
     */
    private List columns;
    /**
     * Owned copy of the rows that is never null after construction; setRows clears and refills
     * this same list instead of replacing it.
     */
    private List rowData;
    private Style style;
    private int mode = 0;
    /**
     * Last text that was actually written into the header. updateStatusText uses it to skip
     * repeated writes, and setStyle uses it to restore the status after rebuilding the header.
     */
    private String statusText = "";

    /**
     * A null entry gives an empty string and a non-positive elapsed value gives "-". Otherwise
     * milliseconds become seconds with one decimal, using Locale.US so the decimal mark is a dot:
     * 4237 gives "4.2 s".
     */
    private String formatTime(PaceEntry entry) {
        if (entry == null)
            return "";
        return entry.getElapsed() <= 0 ? "-" : String.format(Locale.US, "%.1f s", entry.getElapsed() / 1000F);
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Mutable holder whose fields are package-visible, so DragTableView edits them in place and
     * passes the same object back through setStyle. The constructor takes headerPadding before
     * padding and fontSize last, which is not the order the fields are declared in.
     */
    public static class Style {
        Typeface typeface;
        int oddBackColor;
        int evenBackColor;
        int fontColor;
        int altFontColor;
        int fontSize;
        float padding;
        float headerPadding;

        int headerBackColor;
        int headerFontColor;
        boolean headerVisible;

        public Style(Typeface typeface, int oddBackColor, int evenBackColor, int fontColor, int altFontColor, int headerBackColor, int headerFontColor, boolean headerVisible, float headerPadding, float padding, int fontSize) {
            this.typeface = typeface;
            this.oddBackColor = oddBackColor;
            this.evenBackColor = evenBackColor;
            this.fontColor = fontColor;
            this.altFontColor = altFontColor;
            this.fontSize = fontSize;
            this.headerBackColor = headerBackColor;
            this.headerFontColor = headerFontColor;
            this.headerVisible = headerVisible;
            this.padding = padding;
            this.headerPadding = headerPadding;
        }
    }

    private DragTableAdapter(View headerView,
                             Style style,
                             List columns,
                             List rows,
                             int mode) {
        new ArrayList();
        this.headerView = headerView;
        this.style = style;
        this.columns = columns;
        // Copying keeps later changes to the caller's list out of the adapter and lets setRows
        // clear and refill this list; a null list becomes empty below.
        this.rowData = rows != null ? new ArrayList(rows) : null;
        this.mode = LapTimeFormatter.normalizeMode(mode);
        if (this.rowData == null)
            this.rowData = new ArrayList();

        // The header is built during construction, so the container must be set, and must be a
        // LinearLayout whenever headerVisible is true.
        updateHeader();
    }

    /**
     * Removes all header children and adds one TextView per column in column order, so child index
     * equals column index; setStatusText relies on this when it writes child 1. When the header is
     * hidden it is set to GONE and its children are left as they are.
     */
    private void updateHeader() {
        if (style.headerVisible) {
            headerView.setVisibility(View.VISIBLE);
            LinearLayout headerLayout = (LinearLayout)headerView;
            headerLayout.removeAllViews();
            int i = 0;
            for(;i < columns.size();i++) {
                Context context = headerLayout.getContext();
                TrackSource cell = (TrackSource) columns.get(i);
                // Header cells get both style.padding and style.headerPadding, while body cells
                // pass 0 for the second padding.
                TextView tv = TextViews.create(context, cell, style.typeface, style.headerFontColor, style.padding, style.headerPadding, style.fontSize);
                headerLayout.addView(tv, i);
            }
            headerView.setBackgroundColor(style.headerBackColor);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int left = Math.round(style.padding);
        int right = Math.round(style.padding * 0.75f);
        int width = Math.round(style.padding * 0.4f);
        // Row height is twice the rounded padding plus the font size in pixels. For example,
        // padding 8 and spToPx returning 30 gives 16 + 30 = 46 px.
        int height = Math.round(left * 2 + ViewGraphicsUtils.spToPx(parent.getContext(), style.fontSize));

        AppCompatTextView txtPart = null;

        LinearLayout rowContainer = new LinearLayout(parent.getContext());
        rowContainer.setOrientation(LinearLayout.HORIZONTAL);
        rowContainer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height));

        // Each column gets a child at its own index: a TextView for column index 0 or 1, a Space
        // for any other index. bindRow's instanceof check then skips the Space cells.
        for (int i = 0; i < columns.size(); i++) {
            TimingEntry c = (TimingEntry) columns.get(i);
            txtPart = null;

            switch (c.getIndex()) {
                case 0:
                case 1:
                    TrackSource cell = (TrackSource) columns.get(i);
                    txtPart = TextViews.create(rowContainer.getContext(), cell, style.typeface, style.fontColor, style.padding, 0, style.fontSize);
                    break;
            }
            if (txtPart != null)
                rowContainer.addView(txtPart, i);
            else
                rowContainer.addView(new Space(rowContainer.getContext()), i);
        }

        return new RowHolder(rowContainer);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int pos) {
        bindRow(holder, pos);
    }

    /**
     * Position 0 and other even positions get evenBackColor, and odd positions get oddBackColor.
     * The color is set on every bind, so a recycled row never keeps its old color.
     */
    private void applyRowBackground(int pos, LinearLayout rowContainer) {
        if (pos % 2 != 0) {
            rowContainer.setBackgroundColor(style.oddBackColor);
        } else {
            rowContainer.setBackgroundColor(style.evenBackColor);
        }
    }

    @Override
    public int getItemCount() {
        return rowData.size();
    }

    public Style getStyle() {
        return style;
    }

    /**
     * Fills column index 0 with the row label and column index 1 with the formatted time. The text
     * color is reset to style.fontColor on each bind.
     */
    public void bindRow(RowHolder holder, int pos) {
        LinearLayout rowContainer = (LinearLayout) holder.itemView;
        applyRowBackground(pos, rowContainer);

        PaceEntry row = null;

        if (pos >= 0 && rowData.size() > pos) {
            row = (PaceEntry) rowData.get(pos);
        }

        for (int i = 0; i < columns.size(); i++) {
            TimingEntry c = (TimingEntry) columns.get(i);
            View childView = rowContainer.getChildAt(i);

            if (childView instanceof TextView) {
                TextView childTextView = (TextView) childView;
                int fontColor = style.fontColor;

                switch (c.getIndex()) {
                    case 0:
                        childTextView.setText(row.getLabel());
                        break;
                    case 1:
                        childTextView.setText(formatTime(row));
                        break;
                }

                childTextView.setTextColor(fontColor);
            }
        }
    }

    /**
     * build passes the fields on unchanged; style and container must be set before build, and so
     * must columns when the header is visible, because the constructor reads them right away.
     */
    public static class Builder {
        View container;
        Style builderStyle;
        List builderColumns;
        List builderRows;
        int builderMode;

        public DragTableAdapter build() {
            return new DragTableAdapter(this.container,
                    this.builderStyle,
                    this.builderColumns,
                    this.builderRows,
                    this.builderMode);
        }

        public Builder columns(List value) {
            this.builderColumns = value;
            return this;
        }

        public Builder mode(int value) {
            this.builderMode = value;
            return this;
        }

        public Builder style(Style value) {
            this.builderStyle = value;
            return this;
        }

        public Builder rows(List value) {
            this.builderRows = value;
            return this;
        }

        public Builder container(View value) {
            this.container = value;
            return this;
        }
    }

    /**
     * Rebuilding the header replaces the status cell with a fresh TextView, so the last status
     * text is written again afterwards. Rows already bound are not rebound here.
     */
    public void setStyle(Style style) {
        this.style = style;
        updateHeader();
        setStatusText(this.statusText);
    }

    public void setRows(List newRows) {
        List newList = newRows != null ? newRows : new ArrayList();
        // The diff must be computed before rowData is cleared; otherwise it would compare against
        // the already replaced contents. A null list counts as empty, so every row is removed.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new EntryDiffCallback(this.rowData, newList));

        this.rowData.clear();
        this.rowData.addAll(newList);

        diff.dispatchUpdatesTo(this);
    }

    public void setStatusText(String statusText) {
        // Writes only when the header has at least two children and the second is a TextView. If
        // it can't write, statusText stays unchanged, so a later updateStatusText call with the
        // same text still tries again.
        if (headerView != null && headerView instanceof LinearLayout && ((LinearLayout)headerView).getChildCount() >= 2) {
            View child = ((LinearLayout)headerView).getChildAt(1);
            if (child instanceof TextView) {
                ((TextView) child).setText(statusText);
                this.statusText = statusText;
            }
        }
    }

    public void updateStatusText(String statusText) {
        // TextUtils.equals treats two nulls as equal, so a null status written repeatedly is also
        // skipped.
        if (!TextUtils.equals(this.statusText, statusText)) {
            setStatusText(statusText);
        }
    }
}
