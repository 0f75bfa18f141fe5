/*
 * Shows an editable, reorderable list of dashboard values for one game, where the user can add,
 * relabel, delete and drag entries. The fragment owns the items list, and DataValueAdapter holds
 * the same list object, so changes made by the fragment, ItemPickCallback and NameInputCallback
 * appear after adapter.refresh(). Adding or editing runs showItemPicker, which opens a list
 * dialog. Its ItemPickCallback may then open a label dialog that NameInputCallback handles. Items
 * arrive as a string under ARG_DATAVALUES and are written back under that key on save.
 */
package app.fragments;

import app.input.DragListener;
import app.res.DrawableUtils;
import app.util.DialogHelper;
import app.util.FlagSet;
import app.util.MoveTouchCallback;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.WidgetItem;
import de.brilevel.simdashboard.widget.WidgetLabelHelper;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class DataValueListFragment extends Fragment implements DragListener {

    RecyclerView recyclerView;
    /**
     * Raw list of WidgetItem shared with the adapter and changed directly by ItemPickCallback and
     * NameInputCallback; null until arguments or setupViews fill it.
     */
    List items;
    DataValueAdapter adapter;

    private FlagSet valueSource;
    /**
     * Stays 0 until an ARG_GAMEID value is read; onSaveInstanceState does not write it.
     */
    private int gameId = 0;

    private ItemTouchHelper touchHelper;

    /**
     * Reads only the keys that are present and leaves the rest untouched, so a saved-state bundle
     * without ARG_GAMEID keeps the gameId the arguments gave.
     */
    private void readArguments(Bundle bundle) {
        if (bundle.containsKey("ARG_DATAVALUES")) {
            // The same false flag is passed to toJson in onSaveInstanceState.
            items = WidgetItem.parseList(bundle.getString("ARG_DATAVALUES"), false);
        }
        if (bundle.containsKey("ARG_GAMEID")) {
            gameId = bundle.getInt("ARG_GAMEID");
        }
    }

    /**
     * Keeps one FlagSet and replaces it only when gameId has changed since it was made.
     */
    private List loadItems() {
        if (valueSource == null || valueSource.getGameId() != gameId) {
            valueSource = new FlagSet(gameId);
        }
        // showItemPicker filters the returned list in place.
        return WidgetLabelHelper.buildAvailableItems(getContext(), gameId, valueSource);
    }

    private void setupViews(ViewGroup parent, Bundle savedInstanceState) {
        parent.setClipToPadding(false);
        // Saved state takes precedence. The arguments path runs only while items is still null,
        // because setArguments has usually parsed them already and a second parse would replace
        // the list.
        if (savedInstanceState != null) {
            readArguments(savedInstanceState);
        } else if (getArguments() != null && items == null){
            readArguments(getArguments());
        }

        // A missing list becomes empty so the adapter gets a list either way; a loaded list gets
        // its labels filled in.
        if (items == null) {
            items = new ArrayList();
        } else {
            WidgetLabelHelper.applyItemLabels(getContext(), items);
        }

        recyclerView = (RecyclerView) parent.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter receives the same list object, so the listener below and the dialog
        // callbacks change what it shows directly.
        adapter = new DataValueAdapter(getContext(), items, new ItemActionListener() {
            @Override
            public void onAddClicked() {
                showItemPicker(null);
            }

            @Override
            public void onDeleteClicked(WidgetItem item) {
                // Removes the first entry equal to item from the shared list, then refresh()
                // redraws every row.
                items.remove(item);
                adapter.refresh();
            }

            @Override
            public void onItemClicked(WidgetItem item) {
            }

            @Override
            public void onEditClicked(WidgetItem item) {
                showItemPicker(item);
            }
        }, this);
        recyclerView.setAdapter(adapter); //Setting the adapter to the recyclerView
        // Attach callback to item touch events
        MoveTouchCallback moveTouchCallback = new MoveTouchCallback(adapter);
        // touchHelper must exist before any drag-handle touch, since startDrag forwards to it.
        touchHelper = new ItemTouchHelper(moveTouchCallback);
        touchHelper.attachToRecyclerView(recyclerView);
    }


    /**
     * Goes through the setArguments override, so items and gameId are parsed at once, before any
     * view exists.
     */
    public static DataValueListFragment newInstance(Bundle args) {
        DataValueListFragment fragment = new DataValueListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ARG_DATAVALUES", WidgetItem.toJson(items, false));
    }

    @Override
    public void setArguments(Bundle args) {
        // Parsing here makes items available through getItems() even before onCreateView.
        super.setArguments(args);
        readArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_data_value_list, container, false);
        setupViews((ViewGroup) view, savedInstanceState);
        return view;
    }

    public interface ItemActionListener {
        void onAddClicked();

        void onDeleteClicked(WidgetItem item);

        void onItemClicked(WidgetItem item);

        void onEditClicked(WidgetItem item);
    }

    /**
     * Offers every item the game provides except kinds already in the list. When editing (item not
     * null), the edited entry's own kind stays offered; when adding (item null), every listed kind
     * is dropped. Example: the list holds kinds A and B and the B entry is edited, so A is
     * removed, B stays, and any kind C not yet listed stays.
     */
    public void showItemPicker(WidgetItem item) {
        List data = loadItems();

        ListIterator<WidgetItem> iterator = data.listIterator();
        while (iterator.hasNext()) {
            WidgetItem next = iterator.next();
            // The inner loop stops at the first entry of the same kind, so each offered item is
            // checked against at most one match.
            for (WidgetItem widgetItem : (List<WidgetItem>) items) {
                if (widgetItem.getKind() == next.getKind()) {
                    // Kind already added to list
                    if (item != null && item.getKind() == widgetItem.getKind()) {
                        break;
                    }
                    // Are we adding a new value, so remove from the add dialog
                    iterator.remove();
                    break;
                }
            }
        }

        // Dialog labels are the ids in the same order as data, so the position ItemPickCallback
        // receives indexes data directly.
        List strings = new ArrayList();
        for (WidgetItem wi : (List<WidgetItem>) data) {
            strings.add(wi.getId());
        }

        // Empty only when every offered kind is already listed and none of them is the edited
        // entry's kind.
        if (data.size() == 0) {
            DialogHelper.showOkDialog(getContext(), R.string.title_dashboard_configuration, R.string.hint_values_already_added, null);
        } else {
            DialogHelper.showListDialog(getContext(), getString(R.string.title_select), strings, new ItemPickCallback(this, data, item));
        }
    }

    public List getItems() {
        return items;
    }

    // Start a vertical drag when the handle is pressed
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Called from a row's drag-handle touch; touchHelper is set in setupViews, so this relies
        // on the view having been created.
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Shows one row per item plus a trailing add row: positions 0 to size-1 are items, and
     * position size is the add row. The item list is the fragment's own list object.
     */
    public static class DataValueAdapter extends RecyclerView.Adapter {

        private final ItemActionListener listener;
        private final DragListener dragStartListener;
        private Context context;
        private List items;

        public DataValueAdapter(Context context, List items,
                                ItemActionListener listener,
                                DragListener dragStartListener) {
            this.items = items;
            this.context = context;
            this.listener = listener;
            this.dragStartListener = dragStartListener;
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = holder.getItemViewType();
            switch (type) {
                case TYPE_ITEM:
                    DataValueViewHolder itemHolder = (DataValueViewHolder) holder;

                    itemHolder.bind((WidgetItem) items.get(position));

                    break;
                case TYPE_ADD:
                    AddItemViewHolder addHolder = (AddItemViewHolder) holder;

                    break;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_ITEM:
                    View view = LayoutInflater.from(context).inflate(R.layout.activity_data_value_listitem, viewGroup, false);
                    holder = new DataValueViewHolder(view);
                    break;
                case TYPE_ADD:
                    view = LayoutInflater.from(context).inflate(R.layout.add_item_in_list, viewGroup, false);
                    holder = new AddItemViewHolder(view);
                    break;
            }
            return holder;
        }

        public void refresh() {
            // Redraws every row; used after deletions and edits, where the changed position isn't
            // tracked.
            notifyDataSetChanged();
        }

        /**
         * Swaps two entries in the shared list and animates the move. An index outside the list,
         * such as the add row at position size, makes Collections.swap throw, and the swap is
         * skipped.
         */
        public void swapItems(int fromPosition, int toPosition) {
            try {
                Collections.swap(items, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
            } catch (IndexOutOfBoundsException ee) {
            }
        }

        @Override
        public int getItemCount() {
            // One extra slot for the add row, so an empty list still shows it: 3 items give 4
            // rows, with the add row at position 3.
            return items == null ? 1 : items.size() + 1;
        }

        private final int TYPE_ITEM = 0;
        private final int TYPE_ADD = 1;

        @Override
        public int getItemViewType(int position) {
            // Every position at or past the end of the list is the add row, as is the only row
            // when items is null.
            return items == null || position >= items.size() ? TYPE_ADD : TYPE_ITEM;
        }


        /**
         * Row for one WidgetItem. Click listeners are set once in the constructor and look the
         * item up by current adapter position, while bind updates the text and drag handle each
         * time the holder is reused.
         */
        public class DataValueViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleText;
            private final ImageButton editButton;
            private final ImageView dragHandle;
            private final ImageButton deleteButton;
            private WidgetItem item;


            public DataValueViewHolder(View view) {
                super(view);
                titleText = (TextView) view.findViewById(R.id.title);
                deleteButton = (ImageButton) view.findViewById(R.id.button_delete);
                editButton = (ImageButton) view.findViewById(R.id.button_edit);
                dragHandle = (ImageView) view.findViewById(R.id.drag_handle);
                dragHandle.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_list_drag_indicator_black_24dp));

                // The edit and delete buttons are wired only if the inflated layout contains them.
                if (editButton != null) {
                    editButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // getAdapterPosition returns -1 (NO_POSITION) when the row has no
                                // current position, and the list may have shrunk since binding;
                                // this check ignores the click in either case.
                                int pos = getAdapterPosition();
                                if (pos >= 0 && items.size() > pos) {
                                    listener.onEditClicked((WidgetItem) items.get(pos));
                                }
                            }
                        }
                    });
                }

                if (deleteButton != null) {
                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // Same position guard as the edit button.
                                int pos = getAdapterPosition();
                                if (pos >= 0 && items.size() > pos) {
                                    listener.onDeleteClicked((WidgetItem) items.get(pos));
                                }
                            }
                        }
                    });
                }


                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            int pos = getAdapterPosition();
                            if (pos >= 0 && items.size() > pos) {
                                listener.onItemClicked((WidgetItem) items.get(pos));
                            }
                        }
                    }
                });
            }

            /**
             * The title is the id, followed by the item title in brackets when that title is set
             * and differs from the id. The D_F marker, which NameInputCallback stores when the
             * user keeps the proposed label, is shown as the kind's category label instead, and
             * nothing is appended if that label is empty. Example: id speed with title D_F and
             * category label Car gives speed (Car).
             */
            public void bind(WidgetItem item) {
                this.item = item;
                String title = item.getId();
                if (!TextUtils.isEmpty(this.item.getTitle())
                        && !TextUtils.equals(this.item.getTitle(), this.item.getId())) {
                    if (this.item.getTitle().equals("D_F")) {
                        String label = WidgetLabelHelper.getCategoryLabel(titleText.getContext(), this.item.getKind());
                        if (!TextUtils.isEmpty(label))
                            title += String.format(" (%s)", label);
                    } else {
                        title += String.format(" (%s)", this.item.getTitle());
                    }
                }
                titleText.setText(title);

                // Start a drag whenever the handle view it touched
                dragHandle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The drag starts on the first touch-down rather than after a long press;
                        // returning false leaves the event unconsumed for other handlers.
                        if (event.getActionMasked() ==
                                MotionEvent.ACTION_DOWN) {
                            dragStartListener.startDrag(DataValueViewHolder.this);
                        }
                        return false;
                    }
                });
            }
        }

        /**
         * Trailing row that only forwards taps to onAddClicked, which opens the picker in add
         * mode.
         */
        public class AddItemViewHolder extends RecyclerView.ViewHolder {

            public AddItemViewHolder(View view) {
                super(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAddClicked();
                        }
                    }
                });
            }

        }
    }

}
