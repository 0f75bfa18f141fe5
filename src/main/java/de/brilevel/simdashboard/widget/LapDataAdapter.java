/*
 * Feeds a RecyclerView with status rows, each shown as a horizontal strip of five text cells: ID,
 * name, data flag, range flag and info text. submitRows diffs each new list against the current
 * rows, so only changed items go through onBindViewHolder and bindRow again. The container passed
 * to the constructor is reset to hold one empty header cell, whose text setHeaderText replaces.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewGraphicsUtils;

public class LapDataAdapter extends RecyclerView.Adapter {
    /**
     * Cast to LinearLayout by initPlaceholder and setHeaderText, so it has to be one.
     */
    private View container;
    private List<RowList.RowData> rows;
    public LapDataAdapter(View container) {
        this.container = container;
        rows = new ArrayList<>();
        initPlaceholder();
    }

    /**
     * Builds both header and row cells: white 12sp single-line text cut with an end ellipsis, at
     * least 120dp wide and stretched to the row height, so a five-cell row needs at least 600dp.
     */
    private TextViewListLessFrequentUpdate createCell(Context context, String text) {
        TextViewListLessFrequentUpdate c = new TextViewListLessFrequentUpdate(context);
        c.setLayoutParams(new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        c.setTextColor(0xFFFFFFFF);
        c.setEllipsize(TextUtils.TruncateAt.END);
        c.setSingleLine();
        c.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        c.setText(text);
        c.setMinWidth(ViewGraphicsUtils.dpToPxRounded(context, 120));
        c.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return c;
    }

    /**
     * Runs from the constructor: makes the container visible and replaces all its children with
     * one empty cell, which setHeaderText later reaches as child 0.
     */
    private void initPlaceholder() {
        container.setVisibility(View.VISIBLE);
        LinearLayout root = (LinearLayout) container;
        root.removeAllViews();
        TextViewListLessFrequentUpdate cell = createCell(root.getContext(), "");
        root.addView(cell);
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View v) {
            super(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RowHolder rh = (RowHolder) holder;
        bindRow(rh, position);
    }

    /**
     * Depends on the five cells built in onCreateViewHolder; the child index picks the field, e.g.
     * column 2 shows "NO DATA!" when hasData is false.
     */
    public void bindRow(RowHolder holder, int position) {
        LinearLayout root = (LinearLayout) holder.itemView;
        RowList.RowData data = rows.get(position);
            for(int column = 0; column < 5; column++){
                TextViewListLessFrequentUpdate cell = (TextViewListLessFrequentUpdate) root.getChildAt(column);
                switch (column) {
                    case 4:
                        cell.setTextIfChanged(data.getInfo());
                        break;
                    case 0:
                        cell.setTextIfChanged("ID " + String.valueOf(data.getId()));
                        break;
                    case 1:
                        cell.setTextIfChanged(data.getName());
                        break;
                    case 2:
                        cell.setTextIfChanged(data.hasData() ?  "GOT DATA" : "NO DATA!");
                        break;
                    case 3:
                        cell.setTextIfChanged(data.isOutOfRange() ?  "OUT OF RANGE!" : "RANGE OK");
                        break;
                }
            }
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setLayoutParams(new RecyclerView.LayoutParams( RecyclerView.LayoutParams.MATCH_PARENT, ViewGraphicsUtils.dpToPxRounded(parent.getContext(), 20)));

        for(int col = 0; col < 5; col++){
            TextViewListLessFrequentUpdate cell = createCell(parent.getContext(), "");
            root.addView(cell, col);
        }

        return new RowHolder(root);
    }

    /**
     * The diff is calculated while rows still holds the old contents; rows is then refilled in
     * place, and dispatchUpdatesTo sends the item-level changes to the RecyclerView.
     */
    public void submitRows(List<RowList.RowData> newRows) {
        StatusItemDiffCallback diffCallback = new StatusItemDiffCallback(rows, newRows);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        rows.clear();
        rows.addAll(newRows);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Does nothing when the container has no children.
     */
    public void setHeaderText(String text) {
        LinearLayout root = (LinearLayout) container;
        if(root.getChildCount() > 0) {
            TextView tv = (TextView) root.getChildAt(0);
            tv.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
