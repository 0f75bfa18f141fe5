/*
 * Manages an ordered, user-edited list of weather entries in a RecyclerView that ends with an
 * extra "add" row. The list is loaded from a JSON string in the arguments or the saved state via
 * ProfileEntry.parseList, and onSaveInstanceState writes it back the same way. Adding and editing
 * open a picker built from ItemTypes for the current game id. WeatherSelectionCallback handles the
 * choice; it changes weatherData and refreshes the adapter directly. Rows are reordered by
 * dragging a handle, which calls startDrag so the ItemTouchHelper built in setupList takes over.
 */
package app.fragments;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.input.DragListener;
import app.ui.ItemTypes;
import app.util.FlagSet;
import app.util.ReorderTouchCallback;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ProfileEntry;
import app.res.DrawableUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class WeatherListFragment extends Fragment implements DragListener {
    /**
     * These three fields are package-visible because WeatherSelectionCallback reads and changes
     * them.
     */
    RecyclerView recyclerView;
    WeatherAdapter adapter;
    /**
     * The adapter holds this same list object, so edits made here appear after adapter.refresh.
     */
    List weatherData;

    private ItemTouchHelper touchHelper;
    private int gameId = 0;
    /**
     * Flag set for the current gameId. loadWeatherList builds a new one only when there is none
     * yet or the game id has changed.
     */
    private FlagSet weatherCache;

    public WeatherListFragment() {
        super();
    }

    /**
     * Only keys that are present are read, so a missing key leaves weatherData or gameId
     * unchanged.
     */
    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("ARG_WEATHERDATAVALUES")) {
            weatherData = ProfileEntry.parseList(savedInstanceState.getString("ARG_WEATHERDATAVALUES"), false);
        }
        if (savedInstanceState.containsKey("ARG_GAMEID")) {
            gameId = savedInstanceState.getInt("ARG_GAMEID");
        }
    }

    private List loadWeatherList() {
        if (weatherCache == null || weatherCache.getGameId() != gameId) {
            weatherCache = new FlagSet(gameId);
        }
        return ItemTypes.buildTypeList(getContext(), gameId, weatherCache);
    }

    /**
     * Saved state is preferred. The arguments are read again only if setArguments did not already
     * produce a list.
     */
    private void setupList(ViewGroup rootView, Bundle savedInstanceState) {
        rootView.setClipToPadding(false);
        if (savedInstanceState != null) {
            readArguments(savedInstanceState);
        } else if(getArguments() != null && weatherData == null) {
            readArguments(getArguments());
        }
        // With no data an empty list is used; parsed entries instead get their display names
        // applied before binding.
        if (weatherData == null) {
            weatherData = new ArrayList();
        }
        else {
            ItemTypes.applyNames(getContext(), weatherData);
        }
        recyclerView = rootView.findViewById(R.id.weatherlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WeatherAdapter(getContext(), weatherData, new WeatherActionListener() {
            @Override
            public void onAdd() {
                showWeatherPicker(null);
            }

            @Override
            public void onSelect(ProfileEntry item) {

            }

            @Override
            public void onEdit(ProfileEntry item) {
                showWeatherPicker(item);
            }

            @Override
            public void onDelete(ProfileEntry item) {
                // List.remove(Object) removes the first element equal to the entry, then the whole
                // list is rebound.
                weatherData.remove(item);
                adapter.refresh();
            }
        }, this);
        recyclerView.setAdapter(adapter);
        ReorderTouchCallback reorderTouchCallback = new ReorderTouchCallback(this.adapter);
        // The helper must be attached before any drag handle is touched, because startDrag relies
        // on it.
        touchHelper = new ItemTouchHelper(reorderTouchCallback);touchHelper.attachToRecyclerView(recyclerView);
    }

    public static WeatherListFragment newInstance(Bundle savedInstanceState) {
        WeatherListFragment newInst = new WeatherListFragment();
        newInst.setArguments(savedInstanceState);
        return newInst;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes the current order and names with the same false flag that readArguments passes to
        // parseList.
        outState.putString("ARG_WEATHERDATAVALUES", ProfileEntry.toJson(weatherData, false));
    }

    public void showWeatherPicker(ProfileEntry sourceItem) {
        // This local candidate list shadows the field. Inside the loop, this.weatherData is the
        // user's current list.
        List weatherData = loadWeatherList();
        ListIterator iterator = weatherData.listIterator();
        // Drop entries already in the list, except the one being edited
        while (iterator.hasNext()) {
            ProfileEntry item = (ProfileEntry) iterator.next();
            for (ProfileEntry selItem : (List<ProfileEntry>) this.weatherData) {
                if (selItem.getIndex() == item.getIndex()) {
                    // When editing, the edited entry's own type is kept so it can be chosen again.
                    // Example: the list holds indices 2 and 5 and entry 5 is being edited;
                    // candidate 2 is removed and 5 stays.
                    if(sourceItem != null && sourceItem.getIndex() == selItem.getIndex()) {
                        break;
                    }
                    iterator.remove();
                    break;
                }
            }

        }
        List<String> items = new ArrayList<>();
        for (ProfileEntry item : (List<ProfileEntry>) weatherData) {
            items.add(item.getPath());
        }
        // No candidates are left, either because all of them are already in the list or because
        // the game has none, so an info dialog is shown instead of the picker.
        if (weatherData.size() == 0) {
            app.util.DialogHelper.showOkDialog(getContext(), R.string.title_info, R.string.noneadded, null);
        } else {
            // The filtered list goes to the callback so that dialog positions map to the same
            // entries shown in the dialog.
            app.util.DialogHelper.showListDialog(getContext(), getString(R.string.selectweather), items, new WeatherSelectionCallback(this, weatherData, sourceItem));
        }
    }

    public List getWeatherData() {
        return this.weatherData;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_selectweatherlist, container, false);
        setupList((ViewGroup) rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        readArguments(args);
    }

    /**
     * Binds weatherData rows followed by one trailing add row, and forwards clicks to the
     * WeatherActionListener and handle touches to the DragListener.
     */
    public static class WeatherAdapter extends RecyclerView.Adapter {

        private List<ProfileEntry> items;
        private Context context;
        private final WeatherActionListener listener;
        private final DragListener dragListener;

        /**
         * Row types: data rows use 0 and the trailing add row uses 1. getItemViewType picks
         * between them by position.
         */
        private final int viewTypeItem = 0;
        private final int viewTypeAdd = 1;

        public WeatherAdapter(Context context, List<ProfileEntry> data, WeatherActionListener listener, DragListener dragListener) {
            this.items = data;
            this.context = context;
            this.listener = listener;
            this.dragListener = dragListener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only data rows need binding; the add row has no per-position content.
            switch (holder.getItemViewType()) {
                case viewTypeItem: ((DataViewHolder)holder).bind(items.get(position)); break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Any other view type yields a null holder; getItemViewType only returns the two types
            // handled here.
            switch (viewType) {
                case viewTypeItem: holder = new DataViewHolder(LayoutInflater.from(context).inflate(R.layout.listrow_weatherentry, parent, false));
                    break;
                case viewTypeAdd: holder = new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.listrow_addaction, parent, false));
                    break;
                default:
                    break;
            }
            return holder;
        }

        public class DataViewHolder extends RecyclerView.ViewHolder {
            private final ImageView dragHandle;
            public final TextView titleView;
            private final ImageButton editButton;
            private final ImageButton deleteButton;
            private ProfileEntry item;

            public DataViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.listtitle);
                deleteButton = itemView.findViewById(R.id.btn_delete);
                editButton = itemView.findViewById(R.id.btn_edit);
                dragHandle = itemView.findViewById(R.id.image_draghandl);
                dragHandle.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_drag_handle_white_24dp));
                if(editButton != null) {
                    editButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null) {
                                int pos = getAdapterPosition();
                                // getAdapterPosition can be negative while the layout is changing,
                                // and the list may have shrunk. The range check ignores such
                                // clicks.
                                if (pos >= 0 && items.size() > pos)
                                    listener.onEdit(items.get(pos));
                            }
                        }
                    });
                }
                if(deleteButton != null) {
                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null) {
                                int pos = getAdapterPosition();
                                if (pos >= 0 && items.size() > pos)
                                    listener.onDelete(items.get(pos));
                            }
                        }
                    });
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            int pos = getAdapterPosition();
                            if (pos >= 0 && items.size() > pos)
                                listener.onSelect(items.get(pos));
                        }
                    }
                });
            }


            /**
             * Shows the path and adds a name in brackets when the name is non-empty and differs
             * from the path. Example: path "Rain" with name "Wet" gives "Rain (Wet)". A name equal
             * to the path shows the path alone.
             */
            public void bind(ProfileEntry data) {
                item = data;
                String line2text = item.getPath();
                if(!TextUtils.isEmpty(item.getName()) && !TextUtils.equals(item.getName(), item.getPath())) {
                    // "D_F" marks an entry that uses the default group name. The group name is
                    // looked up from the index instead of being shown literally, and nothing is
                    // added if that lookup is empty.
                    if(item.getName().equals("D_F")) {
                        String txtName = ItemTypes.getGroupName(titleView.getContext(), item.getIndex());
                        if(!TextUtils.isEmpty(txtName)) {
                            line2text += String.format(" (%s)", txtName);
                        }

                    }
                    else
                        line2text += String.format(" (%s)", item.getName());
                }
                titleView.setText(line2text);
                // The listener is set again on every bind so it refers to this holder at its
                // current position.
                dragHandle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getActionMasked() == MotionEvent.ACTION_DOWN)
                            dragListener.startDrag(DataViewHolder.this);
                        // Returning false leaves the touch unconsumed, so the view still gets the
                        // rest of the gesture.
                        return false;
                    }
                });
            }
        }

        public class AddViewHolder extends RecyclerView.ViewHolder {
            public AddViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            listener.onAdd();
                        }
                    }
                });
            }
        }


        public void refresh() {
            this.notifyDataSetChanged();
        }

        /**
         * An index out of range, such as the add row's position (equal to items.size()), throws
         * before the list changes. That case is ignored, so the add row never moves.
         */
        public void swapItems(int from, int to) {
            try {
                Collections.swap(items, from, to);
                notifyItemMoved(from, to);
            } catch (IndexOutOfBoundsException ex) {
            }
        }

        @Override
        public int getItemCount() {
            // One more than the data size, for the add row. Example: 3 entries give 4 rows, and
            // position 3 is the add row. A null list still shows the add row.
            return items != null ? items.size()+1 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions below the data size are data rows; every other position is the add row.
            return items != null && position < items.size() ? viewTypeItem : viewTypeAdd;
        }
    }

    /**
     * Row actions the adapter forwards to its owner. onAdd comes from the add row; the others
     * carry the entry at the clicked row.
     */
    public interface WeatherActionListener {
        void onAdd();
        void onEdit(ProfileEntry item);

        void onDelete(ProfileEntry item);
        void onSelect(ProfileEntry item);
    }
}
