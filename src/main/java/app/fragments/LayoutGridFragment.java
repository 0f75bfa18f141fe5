/*
 * Shows one game's layout pages as a three-column grid of previews and lets the user open,
 * reorder, add and delete them. setupView reads the game id, taking saved state before arguments,
 * and loads the pages from SimDataSource. It then wires a LayoutAdapter through a listener wrapper
 * that forwards to the listener set with setActionListener and reloads after adds and removes. A
 * star toggle switches the adapter into favourite mode, which shows remove buttons, appends an add
 * tile and allows long-press dragging. Every reload goes through updateTitleAndItems, which posts
 * the title count and the diffed item update to the UI thread.
 */
package app.fragments;

import app.input.DesignListListener;
import app.input.DragListener;
import app.input.LayoutItemModel;
import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.DisplayGrid;
import app.util.DragTouchCallback;
import app.util.ImageCache;
import app.util.PicassoProvider;
import app.util.ToastUtils;
import app.widget.render.WidgetImageProvider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.LayoutInfo;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.widget.AspectRatioConstraintLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LayoutGridFragment extends Fragment implements DragListener,
        DesignListListener {

    /**
     * This may stay null. The wrapper in setupView then ignores clicks and adds, but still reloads
     * the grid after a remove.
     */
    private LayoutActionListener actionListener;
    private LayoutAdapter adapter;
    private TextView titleView;
    private ImageView favoriteButton;
    /**
     * This is created in setupView, so startDrag only works after onCreateView has run.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * The game whose pages are listed. setArguments sets it, setupView sets it again from saved
     * state or arguments, and onSaveInstanceState writes it back.
     */
    private int gameId;

    public interface LayoutActionListener {
        boolean onAddLayout(int gameId);
        void onSaved();
        void onRemoveItem(int position, LayoutInfo layout);
        void onItemClick(LayoutInfo layout);
    }

    /**
     * Model of the trailing add tile. It is never an item and reports id -1, which keeps it apart
     * from the pages in the diff and in the stable ids.
     */
    public static class AddLayoutItem implements LayoutItemModel {

        @Override
        public boolean isSelected() {
            return false;
        }

        @Override
        public boolean isItem() {
            return false;
        }

        @Override
        public long getLayoutId() {
            return -1L;
        }
    }

    /**
     * Wraps one LayoutInfo. setItems sets the selected flag equal to the favourite mode, and the
     * diff compares that flag as part of the content.
     */
    public static class LayoutItem implements LayoutItemModel {

        private final LayoutInfo item;
        private boolean selected;

        public LayoutItem(LayoutInfo item) {
            this.item = item;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public boolean isItem() {
            return true;
        }

        public LayoutInfo getItem() {
            return item;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public long getLayoutId() {
            return item.getLayoutId();
        }
    }

    /**
     * Matches entries by layout id and treats them as changed when the item kind or selected flag
     * differs. Toggling favourite mode therefore rebinds every page that stays in the list.
     */
    public static class LayoutDiffCallback extends DiffUtil.Callback {

        private final List oldItems;
        private final List newItems;

        public LayoutDiffCallback(List oldItems, List newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            LayoutItemModel oldItem = (LayoutItemModel) oldItems.get(oldItemPosition);
            LayoutItemModel newItem = (LayoutItemModel) newItems.get(newItemPosition);
            return oldItem.isItem() == newItem.isItem() && oldItem.isSelected() == newItem.isSelected();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            LayoutItemModel oldItem = (LayoutItemModel) oldItems.get(oldItemPosition);
            LayoutItemModel newItem = (LayoutItemModel) newItems.get(newItemPosition);
            return oldItem.getLayoutId() == newItem.getLayoutId();
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // Returning the default payload means changed rows are rebound in full.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }

    /**
     * Holds a mixed list of LayoutItem and AddLayoutItem models. setItems replaces the list and
     * moveItem reorders it. favoriteMode decides whether the add tile, the remove buttons and
     * dragging are active.
     */
    public static class LayoutAdapter extends RecyclerView.Adapter {

        private final int gameId;
        private final float aspectRatio;
        private final List items;
        private boolean favoriteMode;
        private final LayoutActionListener actionListener;
        private final LayoutSaveCallback saveCallback;
        private final DragListener dragger;

        public LayoutAdapter(int gameId, float aspectRatio, LayoutActionListener actionListener, DragListener dragger, LayoutSaveCallback saveCallback) {
            this.gameId = gameId;
            this.aspectRatio = aspectRatio;
            this.items = new ArrayList();
            this.favoriteMode = false;
            this.actionListener = actionListener;
            this.saveCallback = saveCallback;
            this.dragger = dragger;

            // Stable ids come from getItemId, which returns the layout id, so each page needs a
            // distinct id.
            setHasStableIds(true);
        }

        /**
         * Returns the LayoutInfo of every LayoutItem in the current list order, leaving out only
         * the add tile. saveItems and setFavoriteMode both depend on that order.
         */
        private List getSelectedItems() {
            if (items != null) {
                List result = new ArrayList();
                for (Object itemModel : items) {
                    if (itemModel instanceof LayoutItem) {
                        result.add(((LayoutItem) itemModel).getItem());
                    }
                }
                return result;
            }
            return new ArrayList();
        }

        @Override
        public int getItemViewType(int position) {
            // An out-of-range position falls back to type 1, the add tile. Pages are type 0, which
            // makes onCreateViewHolder inflate list_item_layout.
            if (position >= 0 && position < items.size()) {
                LayoutItemModel item = (LayoutItemModel) items.get(position);
                return (item.isItem() ? 0 : 1);
            }
            return 1;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_layout, parent, false);
                return new LayoutViewHolder(view);
            }

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_addlayout, parent, false);
            return new AddLayoutViewHolder(view);
        }

        @Override
        public long getItemId(int position) {
            if (position >= 0 && position < items.size()) {
                LayoutItemModel layoutEntry = (LayoutItemModel) items.get(position);
                return layoutEntry.getLayoutId();
            }
            return RecyclerView.NO_ID;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only page holders are bound, because the add tile needs no per-position data.
            if(position < 0 || position >= items.size() || !(holder instanceof LayoutViewHolder)) {
                return;
            }

            LayoutViewHolder normalHolder = (LayoutViewHolder) holder;

            LayoutItemModel item = (LayoutItemModel)items.get(position);
            Context context = normalHolder.image.getContext();

            if (item.isItem() && context != null) {
                // The preview file name is built from the layout id: id 42 reads layout_42.png
                // from the layout_images directory.
                File file = ImageCache.getDirFile(context, false, "layout_images", String.format(Locale.US, "layout_%s.png", item.getLayoutId()));
                PicassoProvider.getPicasso(context)
                        .load(file)
                        .fit()
                        .centerInside()
                        .into(normalHolder.image, new com.squareup.picasso.Callback() {
                            // Success and error both apply a transparent tint, so whichever
                            // drawable ends up in the view is shown unshaded.
                            @Override
                            public void onSuccess() {
                                setTintColor(normalHolder.image, Color.TRANSPARENT);
                            }

                            @Override
                            public void onError(Exception e) {
                                setTintColor(normalHolder.image, Color.TRANSPARENT);
                            }
                        });
            }
            // Remove buttons appear only in favourite mode, and every rebind after a mode change
            // updates them.
            normalHolder.removeButton.setVisibility(favoriteMode ? View.VISIBLE : View.GONE);
        }

        /**
         * Resets the shading that a long press puts on a page image. A non-page holder is ignored.
         */
        public void clearTint(RecyclerView.ViewHolder holder) {
            if (holder instanceof LayoutViewHolder) {
                LayoutViewHolder viewHolder = (LayoutViewHolder) holder;
                setTintColor(viewHolder.image, Color.TRANSPARENT);
            }
        }

        /**
         * Page tiles can be dragged in all four directions, but only in favourite mode. Outside
         * that mode, and for the add tile, 0 means no drag.
         */
        public int getDragFlags(RecyclerView.ViewHolder holder) {
            if(!favoriteMode || !(holder instanceof LayoutViewHolder)) {
                return 0;
            }

            return ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }

        /**
         * Reorders in place by shifting every entry between the two positions one step toward
         * fromPosition, then putting the moved page at toPosition. For example, [A,B,C] moved 0 to
         * 2 becomes [B,C,A], and 2 to 0 becomes [C,A,B]. It returns false for an empty list,
         * out-of-range or equal positions, or a move that touches the add tile. It only notifies
         * the view; saveItems stores the order.
         */
        public boolean moveItem(int fromPosition, int toPosition) {
            if (items == null || items.size() == 0) {
                return false;
            }

            if (fromPosition < 0 || fromPosition >= items.size() ||
                toPosition < 0 || toPosition >= items.size()) {
                return false;
            }

            if (fromPosition == toPosition) {
                return false;
            }

            LayoutItemModel fromLayout = (LayoutItemModel)items.get(fromPosition);
            if (!fromLayout.isItem()) {
                return false;
            }

            LayoutItemModel toLayout = (LayoutItemModel)items.get(toPosition);
            if (!toLayout.isItem()) {
                return false;
            }

            // Shift the layout pages in-between
            if (fromPosition > toPosition) {
                for (int i = fromPosition; i > toPosition; --i) {
                    items.set(i, items.get(i - 1));
                }
            } else {
                for (int i = fromPosition; i < toPosition; ++i) {
                    items.set(i, items.get(i + 1));
                }
            }

            // Move the moved element to the correct position
            items.set(toPosition, fromLayout);

            // Inform the adapter about the move.
            notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        /**
         * Passes the current page order to the save callback, whose setupView version renumbers
         * pages in SimDataSource, and only then calls onSaved. Listeners are therefore told after
         * the order has been handed over.
         */
        public void saveItems() {
            if (saveCallback != null) {
                List update = getSelectedItems();
                saveCallback.save(update);
            }
            if (actionListener != null) {
                actionListener.onSaved();
            }
        }

        /**
         * Rebuilds the list from the current pages, so setItems adds or drops the add tile and
         * sets every page's selected flag for the new mode.
         */
        public void setFavoriteMode(boolean enabled) {
            favoriteMode = enabled;
            List layouts = getSelectedItems();
            setItems(layouts);
        }

        /**
         * A null list leaves the grid unchanged. With favourite mode on, two layouts give three
         * entries: two selected pages and the add tile. The diff must be computed before items is
         * cleared; clearing first would lose the old contents the diff compares against.
         */
        public void setItems(List layouts) {
            if(layouts == null) {
                return;
            }

            int count = layouts.size() + (favoriteMode ? 1 : 0);
            List newItems = new ArrayList(count);

            for(Object model : layouts) {
                LayoutItem layoutItem = new LayoutItem((LayoutInfo)model);
                layoutItem.setSelected(favoriteMode);
                newItems.add(layoutItem);
            }

            if (favoriteMode) {
                newItems.add(new AddLayoutItem());
            }

            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LayoutDiffCallback(items, newItems));

            items.clear();
            items.addAll(newItems);
            diffResult.dispatchUpdatesTo(this);
        }

        /**
         * Holder for one page tile. Its listeners look up the item by adapter position when the
         * event fires, so they stay correct after moves and diffs.
         */
        public class LayoutViewHolder extends RecyclerView.ViewHolder {
            private final ImageView image;
            private final ImageView removeButton;

            LayoutViewHolder(View view) {
                super(view);

                // The inflated root must be an AspectRatioConstraintLayout, or this cast throws.
                // Each tile takes the aspect ratio computed in setupView.
                AspectRatioConstraintLayout container = (AspectRatioConstraintLayout) view;
                container.setAspectRatio(aspectRatio);

                this.image = view.findViewById(R.id.image);
                this.removeButton = view.findViewById(R.id.removeButton);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps open a page only outside favourite mode. A stale position, such as
                        // -1 or one past the end, is ignored.
                        if (actionListener != null && !favoriteMode) {
                            int position = getAdapterPosition();
                            if (position >= 0 && items.size() > position) {
                                LayoutItemModel item = (LayoutItemModel) items.get(position);
                                if (item instanceof LayoutItem) {
                                    actionListener.onItemClick(((LayoutItem) item).getItem());
                                }
                            }
                        }
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (favoriteMode) {
                            boolean nightMode = DashboardUtils.isNightMode(image.getContext());
                            // Semi-transparent white in night mode and semi-transparent black
                            // otherwise, shading the lifted tile against either theme.
                            int tintColor = nightMode ? 0x77FFFFFF : 0x77000000;
                            setTintColor(image, tintColor);

                            // dragger is the fragment, which hands the holder to its
                            // ItemTouchHelper.
                            dragger.startDrag(LayoutViewHolder.this);
                        } else {
                            ToastUtils.make(v.getContext(), R.string.msg_use_favorite_mode_label, 0).show();
                        }
                        // Returning true consumes the long press in both modes, so no click
                        // follows it.
                        return true;
                    }
                });
                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            // The position is read when the button is tapped and passed unchanged
                            // after the dialog confirms. onRemoveItem receives the index as it was
                            // when the dialog opened.
                            int position = getAdapterPosition();
                            if (position >= 0 && items.size() > position) {
                                LayoutItemModel item = (LayoutItemModel) items.get(position);
                                if (item instanceof LayoutItem) {
                                    DialogHelper.showYesNoDialog(removeButton.getContext(), R.string.msg_delete_layout_title,  R.string.msg_delete_layout_label, new DialogHelper.ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            actionListener.onRemoveItem(position, ((LayoutItem) item).getItem());
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        }

        /**
         * Holder for the add tile. A tap asks the listener to create a layout for the adapter's
         * game, and the setupView wrapper then reloads the grid.
         */
        public class AddLayoutViewHolder extends RecyclerView.ViewHolder {
            AddLayoutViewHolder(View view) {
                super(view);

                AspectRatioConstraintLayout container = (AspectRatioConstraintLayout) view;
                container.setAspectRatio(aspectRatio);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onAddLayout(gameId);
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives the pages in display order when the adapter saves.
     */
    public interface LayoutSaveCallback {
        void save(List selected);
    }

    /**
     * Overwrites gameId only when the bundle contains ARG_GAMEID, so a bundle without it keeps the
     * earlier value.
     */
    private void readArguments(Bundle savedInstanceState)
    {
        if (savedInstanceState.containsKey(ARG_GAMEID)) {
            gameId = savedInstanceState.getInt(ARG_GAMEID);
        }
    }

    /**
     * This must run before any method that touches the views, because it creates titleView,
     * adapter and itemTouchHelper.
     */
    private void setupView(ViewGroup view, Bundle savedInstanceState){
        view.setClipToPadding(false);

        // Retrieve fragment arguments
        if (savedInstanceState != null) {
            // Saved state takes precedence, so a recreated fragment uses the id stored by
            // onSaveInstanceState.
            readArguments(savedInstanceState);
        } else if (getArguments() != null) {
            readArguments(getArguments());
        }

        RecyclerView recyclerView = view.findViewById(R.id.layoutList);

        // Fix item change animation
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // With change animations off, the rebinds caused by selected-flag changes redraw in place
        // instead of cross-fading.
        if (animator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // List title
        titleView = view.findViewById(R.id.titleLabel);

        favoriteButton = view.findViewById(R.id.favfortbutton);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment keeps its own favoriteMode and pushes it into the adapter below, so
                // both copies must change together.
                favoriteMode = !favoriteMode;

                if (favoriteMode) {
                    favoriteButton.setImageDrawable(DashboardUtils.tintDrawable(
                            VectorDrawableCompat.create(getResources(), R.drawable.ic_star, null),
                            ContextCompat.getColor(v.getContext(), R.color.colorFavoriteTintDark)));
                } else {
                    favoriteButton.setImageDrawable(DashboardUtils.tintDrawable(
                            VectorDrawableCompat.create(getResources(),R.drawable.ic_star_border, null),
                            ContextCompat.getColor(v.getContext(), R.color.colorFavoriteTintDark)));
                }

                adapter.setFavoriteMode(favoriteMode);
                if (favoriteMode) {
                    ToastUtils.make(getContext(), R.string.msg_layout_highlight_addremove_help, 0).show();
                }
            }
        });

        // Loaded here but applied only through updateTitleAndItems once the adapter exists,
        // because that method uses the adapter.
        List layouts = SimDataSource.getInstance(getContext()).getLayoutPageItems(gameId);

        // main layout manager
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Tiles take the screen's aspect ratio, so previews keep the display's shape.
        float aspectRatio = DisplayGrid.aspectRatio(DashboardUtils.getScreenSize(getContext()));
        // This wrapper forwards each action to actionListener. After an add or remove, it reloads
        // the pages with the fragment's gameId so the grid reflects the database change.
        adapter = new LayoutAdapter(gameId, aspectRatio, new LayoutActionListener() {
            @Override
            public boolean onAddLayout(int gameId) {
                if (actionListener != null) {
                    boolean res = actionListener.onAddLayout(gameId);
                    // Reloads with the fragment's own gameId rather than the parameter; the
                    // adapter passes the same value.
                    List layouts = SimDataSource.getInstance(getContext()).getLayoutPageItems(LayoutGridFragment.this.gameId);
                    updateTitleAndItems(layouts);
                    return res;
                }
                return false;
            }

            @Override
            public void onSaved() {
                if (actionListener != null) {
                    actionListener.onSaved();
                }
            }

            @Override
            public void onRemoveItem(int position, LayoutInfo layout) {
                if (actionListener != null) {
                    actionListener.onRemoveItem(position, layout);
                }

                // The reload runs even when no listener is attached.
                List layouts = SimDataSource.getInstance(getContext()).getLayoutPageItems(LayoutGridFragment.this.gameId);
                updateTitleAndItems(layouts);
            }

            @Override
            public void onItemClick(LayoutInfo layout) {
                if (actionListener != null) {
                    actionListener.onItemClick(layout);
                }
            }
        }, LayoutGridFragment.this, new LayoutSaveCallback() {
            @Override
            public void save(List selected) {
                SimDataSource db = SimDataSource.getInstance(getContext());
                // Hands the displayed order to SimDataSource.renumberLayoutPages.
                db.renumberLayoutPages(selected);
            }
        });
        // The first fill is posted, so it takes effect after setAdapter below.
        updateTitleAndItems(layouts);
        recyclerView.setAdapter(adapter);

        // Setup cell drag support
        DragTouchCallback callback = new DragTouchCallback(adapter);
        // DragTouchCallback wraps the adapter, and startDrag uses this helper.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public static LayoutGridFragment newInstance(Bundle args) {
        LayoutGridFragment fragment = new LayoutGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies the colour with SRC_ATOP to the image drawable, or to the background when there is
     * no drawable. A transparent colour leaves the pixels unchanged. A null view, or a view with
     * neither drawable nor background, is ignored.
     */
    private static void setTintColor(ImageView image, int tintColor) {
        if (image == null) {
            return;
        }

        Drawable sourceImage = image.getDrawable();
        if (sourceImage == null) {
            sourceImage = image.getBackground();
        }

        if (sourceImage != null) {
            sourceImage.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Posts to titleView so the count and the adapter update run together on the UI thread,
     * whichever thread calls this. A null list is dropped. For five pages, the title template is
     * formatted with 5.
     */
    private void updateTitleAndItems(List layouts) {
        if (layouts == null) {
            return;
        }

        titleView.post(new Runnable() {
            @Override
            public void run() {
                titleView.setText(String.format(getString(R.string.title_layout_size), layouts.size()));
                adapter.setItems(layouts);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layoutlist, container, false);

        setupView((ViewGroup) view, savedInstanceState);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removes the size-listener registration made in onResume.
        WidgetImageProvider.getInstance().removeSizeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration is paired with the removal in onPause, so the fragment is listed only while
        // resumed.
        WidgetImageProvider.getInstance().addSizeListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // setupView reads this back first when the fragment is recreated.
        outState.putInt(ARG_GAMEID, gameId);
    }

    public void setActionListener(LayoutActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * itemTouchHelper must already exist, which means setupView has run.
     */
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onRowChanged(int gameId, int typeId) {
        // Ignores events for other games and for any type other than 1. Matching events reload the
        // pages from SimDataSource.
        if (gameId != this.gameId || typeId != 1) {
            return;
        }

        List layouts = SimDataSource.getInstance(getContext()).getLayoutPageItems(gameId);
        updateTitleAndItems(layouts);
    }

    @Override
    public void setArguments(Bundle args) {
        // Reads gameId immediately, so it is set even before the view exists.
        super.setArguments(args);
        readArguments(args);
    }

    /**
     * The fragment-side copy of favourite mode, flipped by the star button and pushed into the
     * adapter.
     */
    private boolean favoriteMode = false;
    private static final String ARG_GAMEID = "ARG_GAMEID";
}
