/*
 * Shows a RecyclerView of layout entries for one game, with a header that counts them, and reports
 * the chosen layout id to a listener the caller supplies. The game id arrives through setArguments
 * or saved state, and the platform flags come from DefaultPrefsSettings. Both feed
 * AlertRegistry.buildItems, whose list the private LayoutAdapter displays. Each row's select
 * button passes the entry's getLeft() value to the listener, and its info button opens the entry's
 * getTag() value with DashboardUtils.openUrl. licenseFlags must be set before setupViews runs,
 * because the first build reads it.
 */
package app.fragments;

import app.input.AlertListener;

import app.util.AlertRegistry;
import app.util.DashboardUtils;

import app.prefs.DefaultPrefsSettings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.Box;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the layout entries for one game. While resumed it is registered with AlertRegistry, and
 * each onChanged() call rebuilds the list from the registry.
 */
public class LayoutListFragment extends Fragment implements AlertListener {

    private RecyclerView recyclerView;
    private TextView headerText;

    /**
     * Stays 0 until a bundle that contains ARG_GAMEID is read, whether from the arguments or from
     * saved state.
     */
    private int gameId;
    private LayoutSelectListener listener;
    private LayoutAdapter adapter;
    /**
     * The platform selection passed to every buildItems call; it is refreshed in onCreateView and
     * in onResume.
     */
    private boolean[] licenseFlags;

    public LayoutListFragment() {
        // Required empty public constructor
    }

    /**
     * Overwrites gameId only when the key is present, so a bundle without it leaves the earlier
     * value in place. It takes both the arguments and the saved-state bundle, because
     * onSaveInstanceState writes the same key.
     */
    private void readArguments(Bundle arguments) {
        if (arguments.containsKey("ARG_GAMEID")) {
            gameId = arguments.getInt("ARG_GAMEID");
        }
    }

    private void setupViews(ViewGroup rootView, @Nullable Bundle savedInstanceState) {
        rootView.setClipToPadding(false);

        // When the fragment is being recreated, saved state is preferred over the original
        // arguments.
        if (savedInstanceState != null) {
            readArguments(savedInstanceState);
        } else if (getArguments() != null) {
            readArguments(getArguments());
        }

        recyclerView = rootView.findViewById(R.id.recyclerList);
        headerText = rootView.findViewById(R.id.labelHeader);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The wrapper looks up the listener field at each selection instead of capturing it now,
        // so setListener may be called after the views exist. With no listener set, a selection
        // returns false.
        adapter = new LayoutAdapter(new LayoutSelectListener() {
            @Override
            public boolean onSelect(int layoutId) {
                if (listener != null) {
                    return listener.onSelect(layoutId);
                } else {
                    return false;
                }
            }
        });

        // buildItems gets the context, the game id read just above and the flags set in
        // onCreateView. Its result is bound before the adapter is attached, so the first layout
        // already has rows.
        List<Box> allLayouts = AlertRegistry.getInstance().buildItems(getContext(), gameId, licenseFlags);
        bindLayouts(allLayouts);
        recyclerView.setAdapter(adapter);
    }

    public static LayoutListFragment newInstance(Bundle args) {
        LayoutListFragment fragment = new LayoutListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindLayouts(List<Box> items) {
        // The header string is formatted with the item count, so an empty list shows 0 and the
        // header stays visible.
        headerText.setText(String.format(getString(R.string.label_header_presets), items.size()));
        adapter.setItems(items);
    }

// ------------------------------------------------------------------------------------------
// Override methods
// ------------------------------------------------------------------------------------------

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with addListener in onResume, so onChanged() only runs while the fragment is resumed
        // and its views exist.
        AlertRegistry.getInstance().removeListener(this);
    }

    @Override
    public void onChanged() {
        // Rebuilds the whole list from the stored gameId and the flags last read in onResume, then
        // rebinds both the header and the adapter.
        bindLayouts(AlertRegistry.getInstance().buildItems(getContext(), gameId, licenseFlags));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flags are re-read on every resume, so later onChanged() calls use the current selection.
        // The list itself is rebuilt only by onChanged() or on view creation.
        licenseFlags = DefaultPrefsSettings.getSelectedPlatformFlags(getContext());
        AlertRegistry.getInstance().addListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the ARG_GAMEID key so that readArguments can restore the id from this bundle in the
        // same way as from the arguments.
        outState.putInt("ARG_GAMEID", gameId);
    }

// ------------------------------------------------------------------------------------------
// Events
// ------------------------------------------------------------------------------------------

    public void setListener(LayoutSelectListener listener) {
        this.listener = listener;
    }

// ------------------------------------------------------------------------------------------
// Overrides
// ------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        // Read before setupViews, because setupViews builds the first list with these flags.
        licenseFlags = DefaultPrefsSettings.getSelectedPlatformFlags(getContext());
        setupViews((ViewGroup)rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Reads the id at once, so gameId is set even before any view exists.
        readArguments(args);
    }

    /**
     * Implemented by the host to receive the layout id of a tapped entry. The boolean is passed
     * back to the internal wrapper, and the click handler ignores it.
     */
    public interface LayoutSelectListener {

        boolean onSelect(int layoutId);
    }

    private static class LayoutAdapter extends RecyclerView.Adapter {

        private final LayoutSelectListener itemListener;
        /**
         * setItems replaces this list; it is not copied. It starts empty, so getItemCount returns
         * 0 before the first bind.
         */
        private List items;

        public LayoutAdapter(LayoutSelectListener selectListener) {
            this.items = new ArrayList();
            this.itemListener = selectListener;
        }

        /**
         * Fills one row from a Box. getRight() is the title string resource, getIconId() the
         * subtitle resource, getBottom() the drawable resource and getPriority() the button text
         * resource. A zero resource id means none, and each view is then reset to empty text or no
         * image, because a recycled holder would otherwise keep the previous row's content.
         */
        public void bindItem(LayoutViewHolder holder, int index) {
            Box item = (Box)items.get(index);
            int name = item.getRight();
            int description = item.getIconId();
            int image = item.getBottom();
            int custom = item.getPriority();

            if (name != 0)
                holder.titleView.setText(name);
            else
                holder.titleView.setText("");
            // When there is no subtitle resource, getIconName() is shown instead, passed through
            // DashboardUtils.safeString.
            if (description != 0)
                holder.subtitleView.setText(description);
            else {
                final String descriptionText = item.getIconName();
                holder.subtitleView.setText(DashboardUtils.safeString(descriptionText));
            }

            // The vector drawable is tinted with the dark or the light foreground color, depending
            // on whether night mode is on for the thumbnail's context.
            boolean darkMode = DashboardUtils.isNightMode(holder.thumbnail.getContext());
            if (image != 0) {
                final Drawable imageDrawable = VectorDrawableCompat.create(holder.thumbnail.getResources(), image, null);
                holder.thumbnail.setImageDrawable(
                        DashboardUtils.tintDrawable(imageDrawable,
                                ContextCompat.getColor(holder.thumbnail.getContext(),
                                        darkMode ? R.color.colorForeground_Dark : R.color.colorForeground_Light)));
            } else
                holder.thumbnail.setImageDrawable(null);

            if (custom != 0)
                holder.selectButton.setText(custom);
            else
                holder.selectButton.setText("");

            // Button visibility comes from hasPriority() and hasTag(), not from whether a text
            // resource was set above.
            holder.selectButton.setVisibility(item.hasPriority() ? View.VISIBLE : View.GONE);
            holder.infoButton.setVisibility(item.hasTag() ? View.VISIBLE : View.GONE);
        }

        @Override
        public LayoutViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(container.getContext());
            final View rowView = inflater.inflate(R.layout.layout_list_item, container, false);
            return new LayoutViewHolder(rowView);
        }

        /**
         * Rebinds every row with notifyDataSetChanged, because the new list may differ in both
         * length and order.
         */
        public void setItems(List items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((LayoutViewHolder)holder, position);
        }

        class LayoutViewHolder extends RecyclerView.ViewHolder {

            private final ImageView thumbnail;
            private final TextView titleView;
            private final TextView subtitleView;
            private final Button selectButton;
            private final Button infoButton;

            LayoutViewHolder(View layoutView) {
                super(layoutView);
                thumbnail = layoutView.findViewById(R.id.thumbImage);
                titleView = layoutView.findViewById(R.id.titleText);
                subtitleView = layoutView.findViewById(R.id.subtitleText);
                selectButton = layoutView.findViewById(R.id.customButton);
                infoButton = layoutView.findViewById(R.id.tagBtn);
                selectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition() returns -1 while the row has no settled position,
                        // so the bounds check drops such clicks instead of indexing out of range.
                        final int position = getAdapterPosition();
                        if (itemListener != null && items.size() > position && position >= 0)
                            itemListener.onSelect(((Box)items.get(position)).getLeft());
                    }
                });
                infoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int position = getAdapterPosition();
                        // Uses the same bounds check as the select button, then passes the entry's
                        // getTag() value to DashboardUtils.openUrl with the button's context.
                        if (items.size() > position && position >= 0)
                            DashboardUtils.openUrl(v.getContext(), ((Box)items.get(position)).getTag());
                    }
                });
            }
        }
    }
}
