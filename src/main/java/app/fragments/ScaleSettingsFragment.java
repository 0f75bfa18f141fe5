/*
 * Lets the user choose a size mode and previews it with ScalePreviewView, given an original ratio
 * and a destination ratio. The two ratios, the current mode and a how-to flag come from
 * setArguments or from saved state. setupViews shows a fixed preview of the original, a preview of
 * the destination in the chosen mode and a RecyclerView that lists seven modes. Tapping a row
 * updates sizeMode, the label, the destination preview and the row highlight, and the host reads
 * the result with getSizeMode().
 */
package app.fragments;

import app.util.WidgetRegistry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.widget.ScalePreviewView;

import java.util.ArrayList;
import java.util.List;

public class ScaleSettingsFragment extends Fragment {

    private ScalePreviewView originalPreview;
    private ScalePreviewView destPreview;
    private RecyclerView sizeList;
    private ScaleAdapter sizeAdapter;
    private TextView sizeLabel;
    private TextView howToLabel;

    private float originalRatio;
    private float destRatio;
    private int sizeMode;
    private boolean showHowTo;

    /**
     * Overwrites each field only when its key is present, so a missing key keeps the current
     * value. onSaveInstanceState writes the same keys, so this method reads both the arguments and
     * a saved-state bundle.
     */
    private void readArguments(Bundle arguments) {
        if (arguments.containsKey("ARG_DEST_RATIO")) {
            destRatio = arguments.getFloat("ARG_DEST_RATIO");
        }
        if (arguments.containsKey("ARG_ORIGINAL_RATIO")) {
            originalRatio = arguments.getFloat("ARG_ORIGINAL_RATIO");
        }
        if (arguments.containsKey("ARG_SIZE_MODE")) {
            sizeMode = arguments.getInt("ARG_SIZE_MODE");
        }
        if (arguments.containsKey("ARG_SHOW_HOWTO_OPEN")) {
            showHowTo = arguments.getBoolean("ARG_SHOW_HOWTO_OPEN");
        }
    }

    private void setupViews(ViewGroup rootView, @Nullable Bundle savedInstanceState) {
        rootView.setClipToPadding(false);

        // Saved state is preferred over the arguments, so a mode picked before recreation comes
        // back instead of the initial one.
        if (savedInstanceState != null) {
            readArguments(savedInstanceState);
        } else if (getArguments() != null) {
            readArguments(getArguments());
        }

        sizeLabel = rootView.findViewById(R.id.sizeLabel);
        // For a mode without a description resource (id 0), the label keeps the text it was
        // inflated with.
        int footerTitleId = WidgetRegistry.getDescriptionRes(sizeMode);
        if (footerTitleId != 0) {
            sizeLabel.setText(footerTitleId);
            // A TextView runs a marquee only while it is selected, so the label is marked selected
            // here.
            sizeLabel.setSelected(true);
        }

        howToLabel = rootView.findViewById(R.id.howToOpen);
        howToLabel.setVisibility(showHowTo ? View.VISIBLE : View.GONE);

        originalPreview = rootView.findViewById(R.id.previewBig);
        destPreview = rootView.findViewById(R.id.previewSmall);
        // The big preview always shows the original ratio with mode 0. The small one applies the
        // current mode to the destination ratio.
        originalPreview.setValue(originalRatio, originalRatio, 0);
        destPreview.setValue(originalRatio, destRatio, sizeMode);

        sizeList = rootView.findViewById(R.id.sizeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        sizeList.setLayoutManager(layoutManager);

        // Modes are listed in the order 0, 6, 3, 4, 5, 1, 2, not in numeric order. The three lists
        // stay aligned by index, with labels from getDescriptionRes and details from getTitleRes
        // for the same mode.
        List<Integer> sizes = new ArrayList<>();
        List<Integer> labels = new ArrayList<>();
        List<Integer> details = new ArrayList<>();
        sizes.add(0);
        sizes.add(6);
        sizes.add(3);
        sizes.add(4);
        sizes.add(5);
        sizes.add(1);
        sizes.add(2);

        for (int i=0; i<sizes.size(); i++) {
            labels.add(WidgetRegistry.getDescriptionRes(sizes.get(i)));
            details.add(WidgetRegistry.getTitleRes(sizes.get(i)));
        }
        sizeAdapter = new ScaleAdapter(getContext(), sizes, labels, details, originalRatio, destRatio, new ScaleAdapter.OnSizeSelectedListener() {
            @Override
            public void onSelected(int size) {
                // Storing the mode here means getSizeMode and onSaveInstanceState report the
                // latest choice.
                sizeMode = size;
                int footerTitleId = WidgetRegistry.getDescriptionRes(size);
                // Unlike the initial setup, a mode without a description clears the label instead
                // of keeping the old text.
                String viewLabel = footerTitleId != 0 ? getString(footerTitleId) : "";
                sizeLabel.setText(viewLabel);
                sizeLabel.setSelected(true);

                destPreview.setValue(originalRatio, destRatio, size);
                sizeAdapter.setSelectedSize(size);
            }
        });
        // Sets the highlight before the adapter is attached, so the first bind already colors the
        // current mode's row.
        sizeAdapter.setSelectedSize(sizeMode);
        sizeList.setAdapter(sizeAdapter);
    }

    public ScaleSettingsFragment() {
        // Required empty public constructor
    }

    public static ScaleSettingsFragment newInstance(Bundle args) {
        ScaleSettingsFragment fragment = new ScaleSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("ARG_DEST_RATIO", destRatio);
        outState.putFloat("ARG_ORIGINAL_RATIO", originalRatio);
        outState.putInt("ARG_SIZE_MODE", sizeMode);
        outState.putBoolean("ARG_SHOW_HOWTO_OPEN", showHowTo);
    }

    /**
     * Returns the mode last tapped, or, if the user has not tapped a row, the one restored from
     * the arguments or from saved state.
     */
    public int getSizeMode() {
        return sizeMode;
    }

// ------------------------------------------------------------------------------------------
// Overrides
// ------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_scale_settings, container, false);
        setupViews((ViewGroup)rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Parsing here fills the fields before onCreateView, even when the fragment is first
        // created.
        readArguments(args);
    }

    // ------------------------------------------------------------------------------------------
// Implementation class
// ------------------------------------------------------------------------------------------

    private static class ScaleAdapter extends RecyclerView.Adapter {

        private List sizes;
        private List labelIds;
        private List descriptionIds;
        private final OnSizeSelectedListener listener;
        private float adapterOriginalRatio;
        private float adapterDestRatio;
        /**
         * Row background colors: the accent for the selected mode and its translucent variant for
         * every other row.
         */
        private int defaultColor;
        private int selectedColor;
        /**
         * Holds a size mode value, not a list position. The value -1 matches no mode until
         * setSelectedSize runs.
         */
        private int selectedIndex = -1;

        public ScaleAdapter(Context context, List modes, List labels, List descriptions,
                            float originalRatio, float destRatio, OnSizeSelectedListener itemListener) {
            this.sizes = modes;
            this.labelIds = labels;
            this.descriptionIds = descriptions;
            this.adapterDestRatio = destRatio;
            this.adapterOriginalRatio = originalRatio;
            this.listener = itemListener;
            selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
            defaultColor = ContextCompat.getColor(context, R.color.colorAccent_translucent);
        }

        /**
         * Binds by position. The mode at that index drives the preview, and the label and
         * description lists are read at the same index, with a bounds check and 0 treated as no
         * text.
         */
        public void bindItem(ScaleViewHolder holder, int index) {
            int mode = (int)sizes.get(index);
            holder.preview.setValue(adapterOriginalRatio, adapterDestRatio, mode);

            if (labelIds.size() > index && ((int)labelIds.get(index)) != 0)
                holder.label.setText((int)labelIds.get(index));
            else
                holder.label.setText("");
            if (descriptionIds.size() > index && ((int)descriptionIds.get(index)) != 0)
                holder.description.setText((int)descriptionIds.get(index));
            else
                holder.description.setText("");

            // Compares the row's mode with the selection, not the row's position.
            if (mode == selectedIndex)
                holder.itemView.setBackgroundColor(selectedColor);
            else
                holder.itemView.setBackgroundColor(defaultColor);
        }

        @Override
        public ScaleViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(container.getContext());
            final View rowView = inflater.inflate(R.layout.view_item_list_scalerow, container, false);
            final ScaleViewHolder holder = new ScaleViewHolder(rowView);
            // The click listener is set once per holder and looks up the holder's current position
            // at click time, so a recycled holder reports the row it now shows.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onSelected((int)sizes.get(holder.getAdapterPosition()));
                }
            });
            return holder;
        }

        @Override
        public int getItemCount() {
            return sizes.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ScaleViewHolder)holder, position);
        }

        /**
         * Refreshes only the rows whose mode equals the old or the new selection. For example,
         * with modes [0, 6, 3, 4, 5, 1, 2], a change from 0 to 3 calls notifyItemChanged(0) and
         * notifyItemChanged(2). Choosing the same mode again refreshes just that one row.
         */
        public void setSelectedSize(int selection) {
            final int oldSelection = selectedIndex;
            selectedIndex = selection;
            if (sizes != null) {
                int index = 0;
                for (int size : (Iterable<Integer>)sizes) {
                    if (size == oldSelection || size == selectedIndex)
                        notifyItemChanged(index);
                    index++;
                }
            }
        }

        public interface OnSizeSelectedListener {

            void onSelected(int selectedSize);
        }

        class ScaleViewHolder extends RecyclerView.ViewHolder {

            private final ScalePreviewView preview;
            private final TextView label;
            private final TextView description;

            ScaleViewHolder(View layoutView) {
                super(layoutView);
                preview = layoutView.findViewById(R.id.referenceView);
                label = layoutView.findViewById(R.id.label);
                description = layoutView.findViewById(R.id.description);
            }
        }
    }
}
