/*
 * Feeds a RecyclerView with a paged list of Design entries. Each entry shows as a text card with a
 * badge image, as a colored image card, or as a trailing loading placeholder. getItemViewType
 * picks the row kind from the entry's type_entry value and the showLoadingFooter flag,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder routes to the two bind
 * methods. Clicks build a DashboardWidget from the design and pass it to the DesignActionListener.
 * The paging methods share the item list, the footer flag and pageSize: addDesigns records the
 * page size that saveState uses to cap what goes into the Bundle, and restoreState refills the
 * list from that Bundle.
 */
package app.ui.list;

import app.image.LoadListener;
import app.input.DesignActionListener;
import app.input.PaginatedAdapter;

import app.util.DashboardUtils;
import app.util.PicassoProvider;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.api.objects.Design;
import de.brilevel.simdashboard.model.DashboardWidget;
import de.brilevel.simdashboard.model.ShareConfig;
import de.brilevel.simdashboard.widget.DiagonalBadgeImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DesignAdapter extends RecyclerView.Adapter implements PaginatedAdapter {

    /**
     * May be null; both click handlers check it before calling, so clicks then do nothing.
     */
    private final DesignActionListener listener;

    /**
     * View type codes returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM_DESIGN = 0;
    private static final int ITEM_LOADING = 1;
    private static final int ITEM_IMAGE_DESIGN = 2;

    private Context context;

    /**
     * Holds only Design objects, including the empty Design that stands as the loading
     * placeholder; the screen order equals the list order.
     */
    private ArrayList items;
    /**
     * Cleared by every addDesign call and set through setLoading; exposed to the paging side
     * through isLoading.
     */
    private boolean loading;
    private boolean showLoadingFooter;
    /**
     * When true, approved designs never get the primary badge, whatever their widget count.
     */
    private boolean limitBadges;

    /**
     * Size of the last non-empty page passed to addDesigns, or 40 after an empty page; saveState
     * doubles it to get its cap.
     */
    private int pageSize = 40;

    public DesignAdapter(Context context, boolean limitBadges, DesignActionListener listener) {
        loading = false;
        showLoadingFooter = false;
        this.context = context;
        this.limitBadges = limitBadges;

        items = new ArrayList<>();
        this.listener = listener;
    }

    private RecyclerView.ViewHolder createDesignHolder(ViewGroup parent,
                                               LayoutInflater inflater) {

        View v1 = inflater.inflate(R.layout.row_design, parent, false);
        return new DesignHolder(v1);

    }

    private RecyclerView.ViewHolder createImageHolder(ViewGroup parent,
                                              LayoutInflater inflater) {

        View view = inflater.inflate(R.layout.row_design_image, parent, false);
        return new DesignImageHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every position holds a Design, including the footer placeholder, so this cast holds for
        // the loading row too; that row binds nothing.
        final Design design = (Design) items.get(position);

        switch (getItemViewType(position)) {
            case ITEM_DESIGN:
                onBindDesign((DesignHolder) holder, design);
                break;
            case ITEM_LOADING:
                break;
            case ITEM_IMAGE_DESIGN:
                onBindImageDesign((DesignImageHolder) holder, design);
                break;
        }
    }

    private void onBindDesign(final DesignHolder holder, final Design design) {
        // The badge is hidden first because the holder may be recycled from a row that showed one;
        // the image-load callbacks set the final badge.
        holder.badgeImage.setBadgeVisibility(false);

        holder.titleText.setText(design.getName());
        // A count of zero or below gets empty text, so a recycled row does not keep the previous
        // row's count.
        if (design.getWidgetcount() > 0) {
            holder.widgetCountText.setText(String.format(this.context.getString(R.string.text_container_count), String.valueOf(design.getWidgetcount())));
        } else {
            holder.widgetCountText.setText("");
        }

        holder.authorText.setText(design.getAuthor());

        final boolean approved = design.getApproved();
        // Unapproved designs show their badge image in grayscale; approved ones clear any
        // grayscale left from a recycled row.
        if (approved) {
            DashboardUtils.clearGrayscale(holder.badgeImage);
        } else {
            DashboardUtils.setGrayscale(holder.badgeImage);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The preview URL is built from id and version code with Locale.US, so the
                    // numbers are formatted with ASCII digits; it matches the URL loaded into the
                    // badge below.
                    String bigurl = String.format(Locale.US, "https://www.designs.example/simdashboard/designs/web/simdb/v2/preview/%1$d/%2$d", design.getId(), design.getVersioncode());

                    // The builder slots take design values under unrelated names: subtitle gets
                    // the preview URL, priority the user id, maxRows the version code, hint the
                    // changelog and locked the approval flag. Keep this mapping the same as in the
                    // image-card click handler.
                    DashboardWidget widget = new DashboardWidget.Builder(1, design.getId(), design.getName(),
                            design.getWidgetcount())
                            .setSubtitle(bigurl)
                            .setLabel(design.getAuthor())
                            .setPriority(design.getUserid())
                            .setBackgroundAllowed(true)
                            .setLocked(approved)
                            .setDescription(design.getDescription())
                            .setMaxRows(design.getVersioncode())
                            .setHint(design.getChangelog())
                            .build();

                    // The third argument is null because text cards carry no ShareConfig.
                    listener.onDesignClicked(widget, holder.badgeImage, null);
                }
            }
        });

        String url = String.format(Locale.US, "https://www.designs.example/simdashboard/designs/web/simdb/v2/preview/%1$d/%2$d", design.getId(), design.getVersioncode());

        // Both callbacks apply the same badge rule and then hide the progress bar, so the badge
        // state does not depend on whether the image loaded.
        PicassoProvider.getPicasso(context).load(url)
                .into(holder.badgeImage, new LoadListener() {
                    @Override
                    public void onError(Exception e) {
                        // Example: approved with limitBadges false and widgetcount 5 gets the
                        // primary badge; widgetcount 3, or limitBadges true, hides the badge; an
                        // unapproved design gets the secondary badge at any count.
                        if (approved) {
                            if (!limitBadges && design.getWidgetcount() > 3) {
                                DashboardUtils.applyPrimaryBadge(context, holder.badgeImage);
                            } else {
                                holder.badgeImage.setBadgeVisibility(false);
                            }
                        } else {
                            DashboardUtils.applySecondaryBadge(context, holder.badgeImage);
                        }

                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        if (approved) {
                            if (!limitBadges && design.getWidgetcount() > 3) {
                                DashboardUtils.applyPrimaryBadge(context, holder.badgeImage);
                            } else {
                                holder.badgeImage.setBadgeVisibility(false);
                            }
                        } else {
                            DashboardUtils.applySecondaryBadge(context, holder.badgeImage);
                        }

                        holder.progressBar.setVisibility(View.GONE);
                    }
                });


    }

    private void onBindImageDesign(final DesignImageHolder holder, final Design design) {
        // Defaults are white background and black text. If bgcolor fails to parse, txtcolor is
        // never tried and both defaults remain. If only txtcolor fails, the parsed background
        // stays and the text stays black.
        int bg = Color.WHITE;
        int txt = Color.BLACK;
        boolean dayset = false;

        try {
            bg = Color.parseColor(design.getBgcolor());
            txt = Color.parseColor(design.getTxtcolor());
        } catch (IllegalArgumentException ignored) {
        }

        // Night colors apply only in night mode and only when both night strings are non-empty.
        // dayset becomes true only if both parse, and it later chooses the night image.
        if (DashboardUtils.isNightMode(context) && !TextUtils.isEmpty(design.getBgcolor_d())
                && !TextUtils.isEmpty(design.getTxtcolor_d())) {
            try {
                bg = Color.parseColor(design.getBgcolor_d());
                txt = Color.parseColor(design.getTxtcolor_d());
                dayset = true;
            } catch (IllegalArgumentException ignored) {
            }
        }

        holder.cardView.setCardBackgroundColor(bg);
        holder.titleText.setText(design.getName());
        holder.titleText.setTextColor(txt);

        // Horizontal code 0, 1 or 2 gives center, left or right, and vertical 0, 1 or 2 gives
        // center, top or bottom; unknown codes fall back to center. The two are OR-ed, so
        // horizontal 1 with vertical 2 gives LEFT|BOTTOM.
        int gravity = Gravity.CENTER_HORIZONTAL;
        switch (design.getTextalign_hor()) {
            case 0:
            default:
                gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case 1:
                gravity = Gravity.LEFT;
                break;
            case 2:
                gravity = Gravity.RIGHT;
                break;
        }

        switch (design.getTextalign_ver()) {
            case 0:
            default:
                gravity |= Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity |= Gravity.TOP;
                break;
            case 2:
                gravity |= Gravity.BOTTOM;
                break;
        }

        holder.titleText.setGravity(gravity);

        // Action type 3 disables the card: it is made non-clickable and no click listener is
        // attached.
        boolean clickable = (design.getActiontype() != 3);
        holder.itemView.setClickable(clickable);
        if (clickable) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Unlike the text card, the subtitle slot gets bigimageurl, locked is
                        // always true and enabled is false.
                        DashboardWidget widget = new DashboardWidget.Builder(1, design.getId(), design.getName(),
                                design.getWidgetcount())
                                .setSubtitle(design.getBigimageurl())
                                .setLabel(design.getAuthor())
                                .setPriority(design.getUserid())
                                .setBackgroundAllowed(true)
                                .setLocked(true)
                                .setDescription(design.getDescription())
                                .setMaxRows(design.getVersioncode())
                                .setHint(design.getChangelog())
                                .setEnabled(false)
                                .build();

                        // Action 1 passes actionparam with button type 1. Actions 2 and 5 pass
                        // their own code with an empty param. Action 4 opens actionparam as a URL
                        // and skips the listener. Any other value gives button type 0.
                        int type = design.getActiontype();
                        String param = "";
                        int buttontype = 0;
                        switch (type) {
                            case 1:
                                param = design.getActionparam();
                                buttontype = 1;
                                break;
                            case 2:
                                buttontype = 2;
                                break;
                            case 3:
                                //DISABLED
                                return;
                            case 4:
                                //Redirect to URL
                                if (v != null) DashboardUtils.openUrl(v.getContext(), design.getActionparam());
                                return;
                            case 5:
                                buttontype = 5;
                                break;
                            default:
                                break;
                        }



                        // The ShareConfig carries the button text, type and param to the listener
                        // along with the widget; image cards hand over the cover image view.
                        ShareConfig shareConfig = new ShareConfig(true, true, true, design.getButtontext(), buttontype, param);
                        listener.onDesignClicked(widget, holder.coverImage, shareConfig);
                    }
                }
            });
        }

        String url = design.getImageurl();

        // The night image is used only when the night colors took effect and imageurl_d is
        // non-empty; otherwise the day imageurl is loaded.
        if (dayset && !TextUtils.isEmpty(design.getImageurl_d())) {
            //Use image specifically for night mode
            url = design.getImageurl_d();
        }

        // The progress bar is hidden whether the cover loads or fails.
        PicassoProvider.getPicasso(context).load(url)
                .into(holder.coverImage, new LoadListener() {
                    @Override
                    public void onError(Exception e) {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType other than the three codes returns a null holder.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM_DESIGN:
                viewHolder = createDesignHolder(parent, inflater);
                break;
            case ITEM_LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingHolder(v2);
                break;
            case ITEM_IMAGE_DESIGN:
                viewHolder = createImageHolder(parent, inflater);
                break;
        }
        return viewHolder;
    }

    public void addDesign(Design content) {
        loading = false;
        items.add(content);
        // The new item is always appended, so the insert is reported at the new last index.
        notifyItemInserted(items.size() - 1);
    }

    public void addDesigns(List designs) {
        // Example: a page of 3 gives pageSize 3, and saveState's cap becomes max(10, 6) = 10.
        if (designs.isEmpty()) pageSize = 40;
        else pageSize = designs.size();

        loading = false;

        for (Object design : designs) {
            addDesign((Design) design);
        }

        if (designs.size() == 0) {
            // With an empty page no insert fires, so this zero-length range change is the only
            // notification sent.
            notifyItemRangeChanged(0,0);
        }

    }

    public void addLoadingFooter() {
        showLoadingFooter = true;
        // Appends a blank Design; while showLoadingFooter is true, getItemViewType reports the
        // last position as ITEM_LOADING. Call removeLoadingFooter before adding the next page,
        // because new items go after the placeholder and the newest would then be taken for the
        // footer.
        addDesign(new Design());
    }

    public void clear() {
        showLoadingFooter = false;

        // Removes from the front one at a time, so each item gets its own removal notification;
        // indexOf on item 0 always yields position 0.
        while (getItemCount() > 0) {
            removeDesign(getItem(0));
        }
    }

    public Design getItem(int position) {
        return (Design) items.get(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void restoreState(Bundle savedState) {
        // The same key saveState writes under.
        if (savedState.containsKey("PaginationAdapter.KEY_ADAPTER_STATE")) {
            ArrayList data = savedState.getParcelableArrayList("PaginationAdapter.KEY_ADAPTER_STATE");
            // Cleared without notification; addDesigns then notifies each insert and sets pageSize
            // to the restored count, so restoring 79 items makes the next save cap 158.
            this.items.clear();
            this.addDesigns(data);
        }
    }

    /**
     * Stores at most max - 1 items, where max = max(10, 2 * pageSize). With pageSize 40, lists
     * over 80 save their first 79 entries. Shorter lists put all items except a shown loading
     * footer.
     */
    public void saveState(Bundle outState) {
        int max = Math.max(10, pageSize * 2);

        // When no footer is shown, saved is the live item list itself; with a footer it is a copy
        // without the last entry.
        ArrayList saved = items;
        if (showLoadingFooter && !items.isEmpty()) {
            saved = new ArrayList<>(items.subList(0, items.size() - 1));
        }

        if (saved.size() > max) {
            //Backup first dataset
            ArrayList arr = new ArrayList<>(saved.subList(0, max -1));
            outState.putParcelableArrayList("PaginationAdapter.KEY_ADAPTER_STATE", arr);
        } else {
            //Backup all designs
            outState.putParcelableArrayList("PaginationAdapter.KEY_ADAPTER_STATE", saved);
        }
    }

    public void removeDesign(Design r) {
        // indexOf finds the first entry equal under Design.equals; an item not in the list is
        // ignored and nothing is notified.
        int position = items.indexOf(r);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeLoadingFooter() {
        showLoadingFooter = false;

        // Removes the last entry whether or not it is the placeholder. The list must not be empty,
        // since getItem(-1) throws, and it should end with the footer, or a real design is
        // dropped.
        int position = items.size() - 1;
        Design item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Only turning loading off sends a notification, the same zero-length range change used
        // for empty pages.
        if (!loading)
            notifyItemRangeChanged(0,0);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        // Positions outside the list get the same footer test, which otherwise yields ITEM_DESIGN
        // without reading items.
        if (position < 0 || position >= items.size()) {
            //last is always loading, if any is shown
            viewType = position == items.size() -1 && showLoadingFooter ?
                    ITEM_LOADING : ITEM_DESIGN;
        } else {
            //last is always loading, if any is shown
            if (position == items.size() - 1 && showLoadingFooter) {
                viewType = ITEM_LOADING;
            } else {
                // type_entry 1 selects the image card; any other value selects the text card.
                if (((Design) items.get(position)).getType_entry() == 1) {
                    viewType = ITEM_IMAGE_DESIGN;
                } else {
                    viewType = ITEM_DESIGN;
                }
            }
        }
        return viewType;
    }

    /**
     * Looks up the text-card views once per inflated row_design layout.
     */
    protected class DesignHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView authorText;
        private TextView widgetCountText;

        private ProgressBar progressBar;
        private DiagonalBadgeImageView badgeImage;


        public DesignHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.text_title);
            authorText = itemView.findViewById(R.id.text_author);
            widgetCountText = itemView.findViewById(R.id.text_container_count);

            badgeImage = itemView.findViewById(R.id.image_badge);
            progressBar = itemView.findViewById(R.id.progress_design);
        }

    }

    /**
     * The cover image is found under the same image_badge id that the text card uses for its
     * badge.
     */
    protected class DesignImageHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private CardView cardView;

        private ProgressBar progressBar;
        private ImageView coverImage;


        public DesignImageHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view);
            titleText = itemView.findViewById(R.id.text_title);

            coverImage = itemView.findViewById(R.id.image_badge);
            progressBar = itemView.findViewById(R.id.progress_design);
        }

    }

    /**
     * Has no views to bind; it only wraps the inflated progress layout.
     */
    protected class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }
}
