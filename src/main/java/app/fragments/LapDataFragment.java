/*
 * Lets the user edit an ordered list of DashboardItem values by adding, renaming, deleting and
 * dragging rows. The list comes from arguments or saved state as JSON, is shown by LapDataAdapter
 * with an extra add row after the last lap, and is written back as JSON in onSaveInstanceState.
 * Add and edit both go through showEditDialog, which offers only values not yet in the list.
 * LapTypeChooser and LapNameInputListener then change laps directly and refresh the adapter. Drags
 * start from a row's handle through DragListener and the ItemTouchHelper.
 */
package app.fragments;

import app.input.DragListener;
import app.items.ItemFilters;
import app.res.DrawableUtils;
import app.util.DialogHelper;
import app.util.FlagSet;
import app.util.ItemTouchCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardItem;

public class LapDataFragment extends Fragment implements DragListener {
    RecyclerView recyclerView;
    /**
     * Package-private because LapTypeChooser and LapNameInputListener read it and add to it
     * directly; the adapter holds this same list.
     */
    List<DashboardItem> laps;
    LapDataAdapter adapter;
    /**
     * Cached and rebuilt only when the game id differs from the one it was made for.
     */
    private FlagSet lapSource;
    private ItemTouchHelper touchHelper;
    /**
     * Stays 0 until a bundle with ARG_GAMEID is read.
     */
    private int gameId = 0;

    public interface LapActionListener { // controller interface
        void onItemClicked(final DashboardItem lapItem);
        void onEditClicked(final DashboardItem lapItem);
        void onDeleteClicked(final DashboardItem lapItem);
        void onAddClicked();
    }

    /**
     * Only keys present in the bundle overwrite fields, so a bundle without ARG_LAPDATAVALUES
     * keeps the current laps.
     */
    private void readArguments(@NonNull Bundle arguments) {
        if (arguments.containsKey("ARG_LAPDATAVALUES")) {
            laps = DashboardItem.fromJson(arguments.getString("ARG_LAPDATAVALUES"), false);
        }

        if (arguments.containsKey("ARG_GAMEID")) {
            gameId = arguments.getInt("ARG_GAMEID");
        }
    }

    private List<DashboardItem> loadLaps() {
        if (lapSource == null || lapSource.getGameId() != gameId) {
            lapSource = new FlagSet(gameId);
        }
        return ItemFilters.filterItems(getContext(), gameId, lapSource);
    }


    private void setupViews(ViewGroup fragmentView, Bundle savedState) {

        // UI
        fragmentView.setClipToPadding(false);

        // Saved state takes priority, so edits made before re-creation come back; the arguments
        // are read here only when no list exists yet.
        if (savedState != null) {
            readArguments(savedState);
        }
        else if(laps == null && getArguments() != null) {
            readArguments(getArguments());
        }

        // A missing list becomes an empty one, so the adapter shows only the add row; only a
        // loaded list is normalized.
        if (laps == null) laps = new ArrayList<>();
        else {
            ItemFilters.normalizeLaps(getContext(), laps);
        }

        recyclerView = fragmentView.findViewById(R.id.lapdata_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list object, so edits made through the listener show up after
        // refresh.
        adapter = new LapDataAdapter(getContext(), laps, new LapDataFragment.LapActionListener() {

            @Override
            public void onItemClicked(@NonNull DashboardItem lapItem) {
                // nothing to do on item click
            }

            @Override
            public void onAddClicked() {
                showEditDialog(null);
            }

            @Override
            public void onEditClicked(@NonNull final DashboardItem lapItem) {
                showEditDialog(lapItem);
            }

            @Override
            public void onDeleteClicked(@NonNull final DashboardItem lapItem) {
                // Removes the clicked object from the shared list, then redraws all rows.
                laps.remove(lapItem);
                adapter.refresh();
            }

        }, this);
        recyclerView.setAdapter(adapter);

        // Drag & drop
        ItemTouchCallback touchCallback = new ItemTouchCallback(adapter);
        touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    public static LapDataFragment newInstance(Bundle args) {
        LapDataFragment fragment = new LapDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public LapDataFragment() {
        // Required empty public constructor
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that readArguments reads, so setupViews restores the current order and
        // names after re-creation.
        outState.putString("ARG_LAPDATAVALUES", DashboardItem.toJsonFormatted(laps, false));
    }

    /**
     * Offers every value ItemFilters allows for this game, minus those already in laps; when
     * editing, the edited item's own value stays. Example: allowed indexes 1, 2 and 3, laps
     * holding 1 and 2, editing 2: 1 is removed, 2 is kept, so the choices are 2 and 3.
     */
    public void showEditDialog(@Nullable final DashboardItem itemToModify) {
        List<DashboardItem> validlaps = loadLaps();
        ListIterator<DashboardItem> validLapIter = validlaps.listIterator();
        while (validLapIter.hasNext()) {
            DashboardItem itemEffect = validLapIter.next();
            for (DashboardItem item : laps) {
                if (item.getIndex() == itemEffect.getIndex()) {
                    if (itemToModify != null && itemToModify.getIndex() == item.getIndex()) continue; // ok for modify, still showing in list
                    validLapIter.remove();
                    break;
                }
            }
        }

        // Kept in the same order as validlaps, so the position picked in the dialog indexes
        // straight into validlaps in LapTypeChooser.
        List<String> names = new ArrayList<String>();
        for (DashboardItem item : validlaps) {
            names.add(item.getValue());
        }

        // If every value is already in the list, a warning replaces the chooser.
        if (validlaps.size() == 0) {
            // show "not available" instead of the chooser, if all values are added already
            DialogHelper.showOkDialog(getContext(), R.string.title_warning, R.string.listchooser_notadded, null);
        }
        else {
            DialogHelper.showListDialog(getContext(), getString(R.string.value_addvalue), names, new LapTypeChooser(this, validlaps, itemToModify));
        }
    }

    @NonNull
    public List<DashboardItem> getLaps() {
        return laps;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // touchHelper is created in setupViews, so this works only after the view exists.
        touchHelper.startDrag(viewHolder);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_lapdata, container, false);
        setupViews(layout, savedInstanceState);
        return layout;
    }

    /**
     * Reads the bundle at once, so laps and gameId are set before any view is created.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        readArguments(args);
    }

    /**
     * Positions 0 to size-1 show laps; position size shows the add row.
     */
    public static class LapDataAdapter extends RecyclerView.Adapter {
        private final int TYPE_LAP = 0;
        private final int TYPE_ADD = 1;

        /**
         * The fragment's own list, so moves and edits change the fragment's data directly.
         */
        private List<DashboardItem> items;
        private Context context;
        private final LapDataFragment.LapActionListener listener; // controller interface
        private final DragListener dragStarter;

        // constructor
        public LapDataAdapter(Context ctx, List<DashboardItem> _items,
                               LapDataFragment.LapActionListener listener, DragListener dragStarter) {
            items = _items;
            context = ctx;
            this.listener = listener;
            this.dragStarter = dragStarter;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // this method fetches the current pos from the data source
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case TYPE_LAP:
                    LapItemViewHolder actionHolder = (LapItemViewHolder) holder;
                    actionHolder.bind(items.get(position));
                    break;

                case TYPE_ADD:
                    AddItemViewHolder addHolder = (AddItemViewHolder) holder;
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype_pos) {
            // creates a new view and its viewholder
            View view;
            switch (viewtype_pos) {
                case TYPE_LAP:
                    view = LayoutInflater.from(context).inflate(R.layout.item_lapdata, parent, false);
                    return new LapItemViewHolder(view);

                case TYPE_ADD:
                    view = LayoutInflater.from(context).inflate(R.layout.item_addvalue, parent, false);
                    return new AddItemViewHolder(view);

                default:
                    return null;
            }
        }

        public void refresh() {
            notifyDataSetChanged();
        }

        /**
         * Swaps two entries; for neighbouring positions a swap gives the same order as a move.
         * Dragging onto the add row asks for index items.size(), which throws; that is ignored, so
         * the add row stays last.
         */
        public void moveItem(final int fromPosition, final int toPosition) {
            try {
                Collections.swap(items, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
            }
            catch (IndexOutOfBoundsException ex) {
                // ignore
            }
        }

        public class LapItemViewHolder extends RecyclerView.ViewHolder {
            public final TextView label;

            private final ImageButton deleteButton;
            private final ImageButton editButton;
            private final ImageView dragHandle;
            private DashboardItem lap;

            public LapItemViewHolder(View itemView) {
                super(itemView);

                label = itemView.findViewById(R.id.label);

                deleteButton = itemView.findViewById(R.id.delete_button);
                editButton = itemView.findViewById(R.id.edit_button);
                dragHandle = itemView.findViewById(R.id.draghandle);
                DrawableUtils au = null;
                dragHandle.setImageDrawable(au.getDrawable(context, R.drawable.ic_action_dragdrop));

                if (editButton != null) {
                    editButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // getAdapterPosition returns -1 while the layout is being updated;
                                // the bounds check skips such clicks and stale positions.
                                int pos = getAdapterPosition();
                                if (pos >= 0 && items.size() > pos) {
                                    listener.onEditClicked(items.get(pos));
                                }
                            }
                        }
                    });
                }

                if (deleteButton != null) {
                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                int pos = getAdapterPosition();
                                if (pos >= 0 && items.size() > pos) {
                                    listener.onDeleteClicked(items.get(pos));
                                }
                            }
                        }
                    });
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            int pos = getAdapterPosition();
                            if (pos >= 0 && items.size() > pos) {
                                listener.onItemClicked(items.get(pos));
                            }
                        }
                    }
                });
            }

            /**
             * The value is shown alone when the name is empty or equals the value. The name "D_F"
             * appends the display name from ItemFilters, and any other name is appended as typed,
             * so value A with name B shows "A (B)".
             */
            public void bind(DashboardItem item) {
                lap = item;

                String displayName = lap.getValue();
                if (!TextUtils.isEmpty(lap.getName()) && !TextUtils.equals(lap.getName(), lap.getValue())) {
                    if (lap.getName().equals("D_F")) {
                        String name = ItemFilters.getDisplayName(label.getContext(), lap.getIndex());
                        if (!TextUtils.isEmpty(name)) {
                            displayName += String.format(" (%s)", name); // using the display name
                        }
                    }
                    else {
                        displayName += String.format(" (%s)", lap.getName());
                    }
                }

                label.setText(displayName);

                // Set again on every bind, so a drag started from the handle always refers to the
                // row currently shown.
                dragHandle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            dragStarter.startDrag(LapItemViewHolder.this);
                        }
                        // Returning false lets the touch continue to the view's other handlers.
                        return false; // pass through
                    }
                });
            }
        }

        public class AddItemViewHolder extends RecyclerView.ViewHolder {

            public AddItemViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClicked();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Any position at or past the end of the list, or every position when items is null,
            // is the add row.
            if (items == null || position >= items.size()) return TYPE_ADD; else return TYPE_LAP;
        }

        @Override
        public int getItemCount() {
            // One extra row for the add row, so an empty or null list still shows it.
            return items != null ? items.size() + 1 : 1; // +1 for the "add" row
        }
    }
}
