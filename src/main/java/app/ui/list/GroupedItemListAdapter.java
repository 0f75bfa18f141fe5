/*
 * Shows a mixed list of ParcelItem entries in a RecyclerView: items whose height is -99 are
 * headers, and all others are selectable rows with a drag handle. Single selection is tracked
 * through both a position and the selected row view. Clicks, removals and swaps keep these two in
 * step, and each selection change reports the item's timestamp, or -1 when cleared, to the pick
 * listener. A touch on a row's icon starts a drag through the drag listener. moveItem reports the
 * two swapped items' timestamps to the move listener before the list changes.
 */
package app.ui.list;

import app.input.DragListener;
import app.input.ItemMoveCallback;
import app.input.ItemPickListener;

import app.util.DashboardUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ParcelItem;

import app.res.DrawableUtils;

import java.util.Collections;
import java.util.List;

public class GroupedItemListAdapter extends RecyclerView.Adapter {

    private RecyclerView recyclerView;
    /**
     * The caller's list object itself, not a copy, so removeItem and moveItem change the caller's
     * list too.
     */
    private List items;
    private Context context;
    private View selectedView;
    /**
     * Holds RecyclerView.NO_POSITION when nothing is selected; selectedView is the bound row for
     * it, or null.
     */
    private int selectedPosition;
    private final DragListener dragListener;
    private final ItemMoveCallback moveListener;
    private final ItemPickListener selectionListener;

    public GroupedItemListAdapter(Context context, RecyclerView recyclerView, List items, int selectedPosition, DragListener listener, ItemMoveCallback moveListener, ItemPickListener selectionListener) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.context = context;
        this.dragListener = listener;
        this.moveListener = moveListener;
        this.selectionListener = selectionListener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a clickable row and type 1 a header; getItemViewType only returns these
        // two, and any other type gives null.
        switch (viewType) {
            case 0:
                // List Item View Holder
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);

                // the enabled state icon
                ImageView imageView = itemView.findViewById(R.id.layerEnabledState);
                imageView.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_visibility_24dp));

                // the listener for selection of views in list
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's own selected state decides the case, so clicking the selected
                        // row clears the selection instead of reselecting it.
                        if (!v.isSelected()) {
                            int position = recyclerView.getChildAdapterPosition(v);
                            // A view with no adapter position, for example during a removal
                            // animation, is ignored without changing selection.
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // deselect the current item and select the new item
                            if (selectedView != null) {
                                selectedView.setSelected(false);
                            }
                            selectedPosition = position;
                            selectedView = v;
                            if (selectionListener != null) {
                                // Reads the item at the new position, so the listener gets the
                                // timestamp of the row just clicked.
                                selectionListener.onItemPicked(((ParcelItem) items.get(selectedPosition)).getTimestamp());
                            }
                        }
                        else {
                            // unselect the current item
                            selectedPosition = RecyclerView.NO_POSITION;
                            selectedView = null;
                            if (selectionListener != null) {
                                selectionListener.onItemPicked(-1L);
                            }
                        }
                        // Flips the view's state last, after the bookkeeping above, which relied
                        // on the old state.
                        v.setSelected(!v.isSelected());
                    }
                });
                return new ItemViewHolder(itemView);
            case 1:
                // Header View Holder
                View headerView = LayoutInflater.from(context).inflate(R.layout.item_list_header, parent, false);
                return new HeaderViewHolder(headerView);
        }
        return null;
    }

    /**
     * Keeps the selection on the same item: removing the selected item clears it, and removing one
     * above moves it up. Example: selection 5, remove 2, selection becomes 4.
     */
    public void removeItem(int adapterPosition) {
        items.remove(adapterPosition);
        if (adapterPosition == selectedPosition) {
            selectedPosition = RecyclerView.NO_POSITION;
            selectedView = null;
        } else if (selectedPosition != RecyclerView.NO_POSITION && adapterPosition < selectedPosition) {
            selectedPosition--;
        }
        // Must follow the list removal, so RecyclerView sees a list that is already one item
        // shorter.
        notifyItemRemoved(adapterPosition);
    }

    /**
     * Swaps two entries rather than shifting the range between them. The move listener gets the
     * timestamps of the items at fromPos and toPos before the swap.
     */
    public void moveItem(int fromPos, int toPos) {
        if (this.moveListener != null) {
            // inform listener about the move
            this.moveListener.onItemMoved(((ParcelItem)items.get(fromPos)).getTimestamp(), ((ParcelItem)items.get(toPos)).getTimestamp());
        }

        Collections.swap(items, fromPos, toPos);
        // Selection follows its item through the swap: selected 3, moveItem(3, 4) gives 4;
        // moveItem(4, 3) with 3 selected also gives 4.
        if (selectedPosition == fromPos) {
            selectedPosition = toPos;
        } else if (selectedPosition == toPos) {
            selectedPosition = fromPos;
        }
        notifyItemMoved(fromPos, toPos);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A height of -99 is the sentinel that marks header entries.
        ParcelItem item = (ParcelItem) items.get(position);
        if (item.getHeight() == -99)
            // item is a header
            return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                // List Item View Holder
                ItemViewHolder ivh = (ItemViewHolder) holder;

                // mark the item selected if it is at the selected position
                if (position == selectedPosition) {
                    // Recycled views can hold a stale selection, so each bind sets the state from
                    // the position and refreshes selectedView to the view now showing it.
                    holder.itemView.setSelected(true);
                    selectedView = holder.itemView;
                }
                else  holder.itemView.setSelected(false);

                // set the UI elements of the view
                ivh.bind((ParcelItem) (items.get(position)));

                // listener for the drag handle icon
                ivh.iconView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent e) {
                        switch (e.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                // start dragging on the down event
                                dragListener.startDrag(holder);
                        }
                        // Returning false leaves the touch unconsumed, so other listeners on the
                        // icon still receive it after the drag starts.
                        return false;
                    }
                });
                break;

            case 1:
                HeaderViewHolder hvh = (HeaderViewHolder) holder;
                hvh.bind(((ParcelItem) items.get(position)).getLabel());
        }
    }

    /**
     * Inner, not static, so bind can read the adapter's context when tinting the icon.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;
        private boolean checked = false;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            titleView = itemView.findViewById(R.id.layerTitle);
            iconView = itemView.findViewById(R.id.layerEnabledState);
        }

        public void bind(ParcelItem item) {
            titleView.setText(item.getLabel());

            // show the icon, tinted in night mode
            iconView.setVisibility(View.VISIBLE);
            // Night mode tints the icon with the app's yellow; otherwise any tint left from an
            // earlier bind of this recycled holder is cleared.
            if (DashboardUtils.isNightMode(iconView.getContext())) {
                ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bpYellow)));
            } else {
                ImageViewCompat.setImageTintList(iconView, null);
            }
            // Stored from the item's visibility at bind time, for isChecked to report.
            checked = item.isVisible();
        }

        public boolean isChecked() {
            return checked;
        }
    }

    /**
     * Holds only a title text; bind shows the header entry's label.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            titleView = headerView.findViewById(2131297288);
        }

        public void bind(String s) {
            titleView.setText(s);
        }
    }
}
