/*
 * Feeds a RecyclerView with one row per LayoutItem and, once showFooter has been called, one extra
 * footer row after them. getItemCount and getItemViewType together decide where the footer sits,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills item rows with name,
 * description, image, badge and count, or sets the footer text. Clicks go to the shared
 * DesignActionListener: an item click looks its item up again by the row's current adapter
 * position, and a footer click calls onFooterClick.
 */
package app.ui.list;

import app.input.DesignActionListener;
import app.input.LayoutItem;

import app.util.PicassoProvider;

import de.brilevel.simdashboard.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.widget.DiagonalBadgeImageView;

import java.util.List;

public class HeaderAdapter extends RecyclerView.Adapter {

    /**
     * Used only to resolve a clicked row's adapter position, so it must be the RecyclerView
     * showing this adapter; otherwise getChildAdapterPosition finds no position and the click is
     * dropped.
     */
    private RecyclerView recyclerView;

    /**
     * Holds the footer row, made clickable so the listener set in onBindViewHolder receives taps.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        private final TextView footerText;

        private FooterViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);

            footerText = (TextView) itemView.findViewById(R.id.footer_text);
        }
    }

    /**
     * Caches the four child views of an item row so rebinding a recycled row does not look them up
     * again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleText;

        private final TextView subtitleText;

        private final DiagonalBadgeImageView imageView;

        private final TextView countText;

        private ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);

            titleText = (TextView) itemView.findViewById(R.id.text_item);
            subtitleText = (TextView) itemView.findViewById(R.id.desc_text);
            imageView = (DiagonalBadgeImageView) itemView.findViewById(R.id.icon_item);
            countText = (TextView) itemView.findViewById(R.id.header_text);
        }
    }

    /**
     * Elements are cast to LayoutItem; the caller's list is held by reference, so its later
     * changes show only after this adapter is notified.
     */
    private List items;

    private Context context;

    private final DesignActionListener listener;

    /**
     * When true, the image badge stays hidden for every item regardless of its count.
     */
    private boolean badgesEnabled;

    private boolean hasFooter = false;

    /**
     * String resource for the footer label; 0 hides the label.
     */
    private int footerRes = 0;

    public HeaderAdapter(Context context, RecyclerView recyclerView, List items, boolean badgesEnabled, DesignActionListener listener) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.badgesEnabled = badgesEnabled;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The branch must agree with getItemViewType, since an item holder bound at position
        // items.size() would index past the list.
        if(holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            final LayoutItem item = (LayoutItem) items.get(position);
            String text = item.getName(context);
            itemHolder.titleText.setText(text);
            itemHolder.subtitleText.setText(item.getDescription(context));

            // Image source priority is resource id, then path string, then file; if none is set,
            // no load is started for this bind.
            if (item.getResId() != 0) {
                PicassoProvider.getPicasso(itemHolder.itemView.getContext())
                        .load(item.getResId())
                        .into(itemHolder.imageView);
            } else if (!TextUtils.isEmpty(item.getPath())) {
                PicassoProvider.getPicasso(itemHolder.itemView.getContext())
                        .load(item.getPath())
                        .into(itemHolder.imageView);
            } else if (item.getFile() != null) {
                PicassoProvider.getPicasso(itemHolder.itemView.getContext())
                        .load(item.getFile())
                        .into(itemHolder.imageView);
            }

            // The title becomes the transition name so a shared-element transition can pair this
            // image with a view of the same name.
            ViewCompat.setTransitionName(itemHolder.imageView, text);

            // The badge shows only when the count exceeds 3 and badgesEnabled is false; e.g. count
            // 5 with badgesEnabled false shows it, while count 5 with true, or count 3 either way,
            // hides it.
            boolean visible = item.getCount() > 3;
            if(badgesEnabled) {
                visible = false;
            }

            itemHolder.imageView.setBadgeVisibility(visible);
            itemHolder.countText.setText(String.format(context.getString(R.string.items_available), String.valueOf(item.getCount())));

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time rather than captured at bind, so rows
                        // moved after binding still map to the right item; -1 or an index beyond
                        // the list ignores the click.
                        int pos = HeaderAdapter.this.recyclerView.getChildAdapterPosition(v);
                        if (pos >= 0 && items.size() > pos) {
                            listener.onDesignClicked((LayoutItem) items.get(pos), itemHolder.imageView, null);
                        }
                    }
                }
            });
        } else if(holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            footerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onFooterClick();
                    }
                }
            });
            // Both branches set text and visibility so a recycled footer never keeps an old label.
            if(footerRes != 0) {
                footerHolder.footerText.setText(footerRes);
                footerHolder.footerText.setVisibility(View.VISIBLE);
            } else {
                footerHolder.footerText.setText("");
                footerHolder.footerText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 yields a footer; any other type, including the 0 used for items, inflates an
        // item row.
        if(viewType != 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_header, parent, false);
            return new ItemViewHolder(view);
        } else {
            View footerView = LayoutInflater.from(context).inflate(R.layout.list_item_footer, parent, false);
            return new FooterViewHolder(footerView);
        }
    }

    /**
     * Turns the footer on and rebinds every row; a second call only swaps the label resource.
     */
    public void showFooter(int footerRes) {
        hasFooter = true;
        this.footerRes = footerRes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 4 items with a footer give 5 rows, without one 4.
        return hasFooter ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 items and a footer, position 4 is type 1 and positions 0 to 3 are type 0.
        return hasFooter && position == items.size() ? 1 : 0;
    }
}
