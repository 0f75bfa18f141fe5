/*
 * Shows a dialog of tag chips that the user can select and deselect, and returns the resids of the
 * selected tags when the confirm button is pressed. loadTags fetches tags through the
 * OpenAPIClient and wraps the available list as unselected and the selected list as selected
 * TagSelection items. It hands them to ChipAdapter, which sorts selected chips first, then by
 * name, and animates the changes with DiffUtil through TagDiffCallback. Chip clicks and close
 * clicks go back through ChipSelectionListener to the dialog, which flips the flag, rebinds that
 * chip, re-sorts and refreshes the count label. The ChipsLayoutManager asks the adapter where the
 * selected block ends so it can break the row there.
 */
package app.dashboard.ui;

import app.util.ColorUtils;
import app.util.ViewGraphicsUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.robertlevonyan.views.chip.Chip;
import com.robertlevonyan.views.chip.OnChipClickListener;
import com.robertlevonyan.views.chip.OnCloseClickListener;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.api.OpenAPIClient;
import de.brilevel.simdashboard.api.objects.Tag;
import de.brilevel.simdashboard.api.objects.Tags;

import app.net2.OpenApiClientFactory;
import app.net2.TagSelection;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import app.collision.IndexPredicate;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class TagSelectDialog extends Dialog
{
    /**
     * Receives the resids of the selected tags, in the adapter's current order, when the confirm
     * button is pressed.
     */
    public interface OnTagsConfirmedListener
    {
        public void onTagsConfirmed(List<String> selectedTagResIds);
    }

    /**
     * The index is the chip's adapter position at click time, and ChipViewHolder only calls these
     * methods with positions of zero or more.
     */
    public interface ChipSelectionListener
    {
        public void onSelect(int index);
        public void onDeselect(int index);
    }

    private OpenAPIClient apiClient;
    private ProgressBar progressBar;
    private TextView selectedCountView;
    private RecyclerView recyclerView;
    private Button confirmButton;
    private ChipAdapter adapter;
    /**
     * May stay null, in which case confirming only hides the dialog.
     */
    private OnTagsConfirmedListener listener;
    private String query = "";
    /**
     * Holds the most recent getTags call; loadTags cancels it before starting a new one, and
     * cancelLoading cancels it without clearing the reference.
     */
    private Call pendingCall;

    public TagSelectDialog(Context context)
    {
        super(context);
        // Android requires window features to be requested before setContentView, which is called
        // further down.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // Sicherstellen, dass der Titelbalken nicht angezeigt wird
        apiClient = OpenApiClientFactory.createOpenApiClient();
        this.setTitle("");
        this.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tag_select, null);

        this.selectedCountView = view.findViewById(R.id.dialog_tag_select_selected_count_view);
        this.progressBar = view.findViewById(R.id.dialog_tag_select_progress);
        this.recyclerView = view.findViewById(R.id.dialog_tag_select_chips);
        this.recyclerView.setLayoutManager(buildLayoutManager());
        // The adapter starts with an empty mutable list, so later replaceItems calls take the diff
        // path and refill this same list object.
        this.adapter = new ChipAdapter(this.getContext(), new ArrayList<>(), new ChipSelectionListener()
        {
            @Override
            public void onSelect(int index)
            {
                // Both callbacks run the same steps in order: flip the flag, rebind only that chip
                // so its colors and close icon change, re-sort so it moves into or out of the
                // selected block, then refresh the count label. The explicit rebind is needed
                // because the diff in sortItems compares only resids and so reports no content
                // change.
                TagSelection ts = TagSelectDialog.this.adapter.getItem(index);
                if(ts != null) {
                    ts.setSelected(true);
                    TagSelectDialog.this.adapter.notifyItemChanged(index);
                }

                // Example: items [A selected, C, B]; clicking B at index 2 selects it, and sorting
                // yields [A, B, C] with firstUnselectedIndex 2.
                TagSelectDialog.this.adapter.sortItems();
                TagSelectDialog.this.updateCountVisibility();
            }

            @Override
            public void onDeselect(int index)
            {
                TagSelection ts = TagSelectDialog.this.adapter.getItem(index);
                if(ts != null) {
                    ts.setSelected(false);
                    TagSelectDialog.this.adapter.notifyItemChanged(index);
                }

                TagSelectDialog.this.adapter.sortItems();
                TagSelectDialog.this.updateCountVisibility();
            }
        });

        // The first dimension is the horizontal gap between chips and the second the vertical gap.
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(this.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.dialog_tag_chip_spacing),
                this.getContext().getResources().getDimensionPixelOffset(R.dimen.dialog_tag_chip_spacing_vertical)));
        this.recyclerView.setAdapter(this.adapter);

        this.confirmButton = view.findViewById(R.id.dialog_tag_select_confirm_btn);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is only hidden, so the adapter keeps its items and a later show()
                // skips reloading.
                TagSelectDialog.this.hide();
                if(TagSelectDialog.this.listener != null) {
                    TagSelectDialog.this.listener.onTagsConfirmed(TagSelectDialog.this.adapter.getSelectedResIds());
                }
            }
        });

        progressBar.setIndeterminate(true);
        this.setContentView(view);
        this.adjustWindowSize();
    }

    private RecyclerView.LayoutManager buildLayoutManager()
    {
        // The row breaker reads the adapter only when layout runs, which is after the constructor
        // has assigned the adapter field. Breaking after the last selected chip keeps the selected
        // chips on their own rows ahead of the unselected ones.
        return ChipsLayoutManager.newBuilder(this.getContext())
                .setChildGravity(48)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver()
                {
                    @Override
                    public int getItemGravity(int i)
                    {
                        // Every chip is centered in its row, whatever its position.
                        return Gravity.CENTER;
                    }
                })
                .setRowBreaker(new IndexPredicate() {
                    @Override
                    public boolean test(int i) {
                        return adapter.isLastSelected(i);
                    }
                })
                .setOrientation(1)
                .setRowStrategy(1)
                .withLastRow(true)
                .build();
    }

    /**
     * Retrofit gives a null body for unsuccessful responses, so an error response yields an empty
     * list here and the adapter ends up empty.
     */
    private List<Tag> extractAvailableTags(Response response)
    {
        Tags tags = (Tags) response.body();

        if(tags != null) {
            return tags.getAvailableTags();
        }

        return new ArrayList<>();
    }

    /**
     * Same null handling as extractAvailableTags, reading the selected list instead.
     */
    private List<Tag> extractSelectedTags(Response response)
    {
        Tags tags = (Tags) response.body();

        if(tags != null) {
            return tags.getSelectedTags();
        }

        return new ArrayList<>();
    }

    private void updateCountVisibility()
    {
        // Example: one selected tag sets GONE and two set VISIBLE; only the selection callbacks
        // call this.
        this.selectedCountView.setVisibility(this.adapter.countSelected() >= 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Null tags are dropped, and every wrapper gets the same selected flag.
     */
    private List<TagSelection> wrapTags(List<Tag> tags, boolean selected)
    {
        List<TagSelection> selections = new ArrayList<>();
        for (Tag tag : tags)
        {
            if(tag == null) {
                continue;
            }

            TagSelection selection = new TagSelection(tag);
            selection.setSelected(selected);
            selections.add(selection);
        }

        return selections;
    }

    private static class ChipAdapter extends RecyclerView.Adapter
    {
        private List<TagSelection> items;
        private Context context;
        /**
         * The Handler is bound to the looper of the thread that constructs the adapter, the
         * dialog's thread.
         */
        private Handler handler = new Handler();
        private final ChipSelectionListener selectionListener;
        /**
         * Stays -1 until the first replaceItems call.
         */
        private int firstUnselectedIndex = -1;

        public ChipAdapter(Context context, List<TagSelection> items, ChipSelectionListener selectionListener)
        {
            this.items = items;
            this.context = context;
            this.selectionListener = selectionListener;
        }

        // 0 for an empty list, -1 when every item is selected
        private void updateFirstUnselectedIndex()
        {
            // Counts the leading selected items, which equals the number of selected items only
            // while the list is sorted. Example: [sel, sel, unsel, sel] gives 2; after sorting,
            // [sel, sel, sel, unsel] gives 3.
            int index = 0;
            if(this.items != null && this.items.size() > 0)
            {
                Iterator<TagSelection> iterator = this.items.iterator();
                while(true)
                {
                    if(!iterator.hasNext())
                    {
                        index = -1;
                        break;
                    }
                    if(!iterator.next().isSelected())
                    {
                        break;
                    }
                    index++;
                }
            }
            this.firstUnselectedIndex = index;
        }

        class ChipViewHolder extends RecyclerView.ViewHolder
        {
            private ChipViewHolder(Chip chip)
            {
                super(chip);

                chip.setOnCloseClickListener(new OnCloseClickListener()
                {
                    @Override
                    public void onCloseClick(View view)
                    {
                        // getBindingAdapterPosition returns NO_POSITION (-1) while the holder is
                        // not bound, which the index check filters out.
                        int index = ChipViewHolder.this.getBindingAdapterPosition();
                        if(ChipAdapter.this.selectionListener != null && index >= 0)
                        {
                            ChipAdapter.this.selectionListener.onDeselect(index);
                        }
                    }
                });

                // Clicking a chip that is already selected still calls onSelect, which just sets
                // the flag to true again.
                chip.setOnChipClickListener(new OnChipClickListener() {
                    @Override
                    public void onChipClick(View view) {
                        int index = ChipViewHolder.this.getBindingAdapterPosition();
                        if(ChipAdapter.this.selectionListener != null && index >= 0)
                        {
                            ChipAdapter.this.selectionListener.onSelect(index);
                        }
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            if(holder instanceof ChipAdapter.ChipViewHolder)
            {
                ChipViewHolder chipHolder = (ChipViewHolder)holder;
                TagSelection s = this.items.get(position);
                if(s != null && s.getTag() != null)
                {
                    Chip chip = (Chip)chipHolder.itemView;
                    chip.setChipText(s.getTag().getName());
                    chip.setClosable(s.isSelected());
                    if(s.isSelected())
                    {
                        // Tag colors are expected as hex strings without a leading '#';
                        // Color.parseColor throws IllegalArgumentException if the combined string
                        // is not a valid color.
                        chip.changeBackgroundColor(Color.parseColor("#" + s.getTag().getBackground_color()));
                        chip.setTextColor(Color.parseColor("#" + s.getTag().getForeground_color()));
                    }
                    else
                    {
                        // Unselected chips use the same tag colors lightened by a factor of 0.3f.
                        chip.changeBackgroundColor(ViewGraphicsUtils.lightenColor(Color.parseColor("#" + s.getTag().getBackground_color()), 0.3f));
                        chip.setTextColor(ViewGraphicsUtils.lightenColor(Color.parseColor("#" + s.getTag().getForeground_color()), 0.3f));
                    }
                    // The close icon contrasts with the background, and the selected close color
                    // contrasts with the close color.
                    chip.setCloseColor(ColorUtils.contrastColor(chip.getBackgroundColor()));
                    chip.setSelectedCloseColor(ColorUtils.contrastColor(chip.getCloseColor()));
                    // The layout request is posted so it runs after the bind returns, letting the
                    // chip remeasure with its new text and close icon.
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            chip.requestLayout();
                        }
                    });
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Chips are built in code with no inflated layout, and getItemViewType reports a
            // single view type.
            return new ChipAdapter.ChipViewHolder(new Chip(this.context));
        }

        @Override
        public int getItemCount()
        {
            return this.items.size();
        }

        @Override
        public int getItemViewType(int pos)
        {
            return 0;
        }

        public boolean isLastSelected(int position)
        {
            // Example: with firstUnselectedIndex 3 only position 2 returns true. A value of 0
            // (empty list or nothing selected) or -1 (all selected) targets -1 or -2, which no
            // position matches, so no row is forced to break.
            return (position == (this.firstUnselectedIndex - 1));
        }

        public TagSelection getItem(int index)
        {
            // An out-of-range index returns null; the selection callbacks then skip the flag
            // change but still sort.
            if(index >= 0 && index < this.items.size())
            {
                return this.items.get(index);
            }
            return null;
        }

        public int countSelected()
        {
            int count = 0;
            if(this.items != null && this.items.size() != 0)
            {
                for(TagSelection tag : this.items)
                {
                    if(tag.isSelected())
                    {
                        count++;
                    }
                }
            }

            return count;
        }

        /**
         * Follows the current item order, which after sortItems means the selected tags in name
         * order.
         */
        public List<String> getSelectedResIds()
        {
            List<String> resIds = new ArrayList<>();
            if(this.items != null && this.items.size() > 0)
            {
                for(TagSelection tag : this.items)
                {
                    if(tag.isSelected() && tag.getTag() != null && !TextUtils.isEmpty(tag.getTag().getResid()))
                    {
                        resIds.add(tag.getTag().getResid());
                    }
                }
            }

            return resIds;
        }

        public void sortItems()
        {
            if(this.items != null) {
                // A copy is sorted so that replaceItems can diff the old order against the new
                // one.
                List<TagSelection> copyCurrent = new ArrayList(this.items); // Aktuelle Liste kopieren

                // Selected items come before unselected ones, then names are compared with
                // String.compareTo, which is case-sensitive ("Zeta" before "alpha"). A missing tag
                // or name compares as equal, and Collections.sort is stable, so those items keep
                // their relative order.
                Collections.sort(copyCurrent, new Comparator<TagSelection>() {
                    @Override
                    public int compare(TagSelection a, TagSelection b) {
                        if(a.isSelected() && !b.isSelected()) {
                            return -1;
                        }
                        else if(!a.isSelected() && b.isSelected()) {
                            return 1;
                        }

                        if(a.getTag() != null && b.getTag() != null && a.getTag().getName() != null && b.getTag().getName() != null) {
                            return a.getTag().getName().compareTo(b.getTag().getName());
                        }

                        return 0;
                    }
                });

                replaceItems(copyCurrent);
            }
        }

        public void replaceItems(List<TagSelection> newItems)
        {
            if(this.items != null && newItems != null) {
                // The diff must be computed before clearing, because the callback holds this.items
                // itself; reversing the order would diff the new contents against themselves.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TagDiffCallback(this.items, newItems));
                this.items.clear();
                this.items.addAll(newItems);
                // Updated before dispatching so the row breaker already sees the new boundary when
                // layout reacts to the changes.
                this.updateFirstUnselectedIndex();
                diffResult.dispatchUpdatesTo(this);
            }
            else {
                // When either list is null, newItems is stored as is and every chip is redrawn
                // without a diff.
                this.items = newItems;
                this.updateFirstUnselectedIndex();
                this.notifyDataSetChanged();
            }
        }
    }

    private static class TagDiffCallback extends DiffUtil.Callback
    {
        private final List<TagSelection> oldItems, newItems;

        public TagDiffCallback(List<TagSelection> oldItems, List<TagSelection> newItems)
        {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize()
        {
            return this.oldItems.size();
        }

        @Override
        public int getNewListSize()
        {
            return this.newItems.size();
        }

        /**
         * Identity comes from TagSelection.equals, and null against null counts as the same item.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
        {
            TagSelection oldIC = this.oldItems.get(oldItemPosition);
            TagSelection newItem = this.newItems.get(newItemPosition);

            // check if both objects are null
            if (oldIC == null && newItem == null) {
                return true;
            }

            // check if either object is null but not the other
            if (oldIC == null || newItem == null) {
                return false;
            }

            return oldIC.equals(newItem);
        }

        /**
         * Only resids are compared, not the selected flag, so a selection change alone is never
         * reported here; the selection callbacks rebind the chip themselves.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
        {
            TagSelection old = this.oldItems.get(oldItemPosition);
            TagSelection updated = this.newItems.get(newItemPosition);

            // check if either object is null
            if (old == null || updated == null || old.getTag() == null || updated.getTag() == null) {
                return false;
            }

            return TextUtils.equals(old.getTag().getResid(), updated.getTag().getResid());
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition)
        {
            // Keeps the base behaviour, so no partial-update payload is supplied.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }

    public void loadTags()
    {
        // The cancelled call's onFailure sees isCanceled and leaves the progress bar alone.
        if(!(this.pendingCall == null)) {
            this.pendingCall.cancel();
        }

        this.pendingCall = this.apiClient.getTags(this.query);
        // The spinner is shown only while the dialog is showing; show() calls this after
        // super.show(), so it appears on that path.
        if(this.isShowing() && this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }

        this.pendingCall.enqueue(new retrofit2.Callback()
        {
            @Override
            public void onFailure(Call call, Throwable throwable)
            {
                // A cancelled call skips this, so a newer call that is still loading keeps its
                // spinner visible.
                if(!call.isCanceled()) {
                    if (TagSelectDialog.this.isShowing() && TagSelectDialog.this.progressBar != null) {
                        TagSelectDialog.this.progressBar.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response)
            {
                List<Tag> availableTags = TagSelectDialog.this.extractAvailableTags(response);
                List<Tag> selectedTags = TagSelectDialog.this.extractSelectedTags(response);

                List<TagSelection> tagSelections = new ArrayList<>();
                // Example: available [Red, Blue] and selected [Green] give [Red, Blue, Green*],
                // which sortItems turns into [Green*, Blue, Red].
                tagSelections.addAll(TagSelectDialog.this.wrapTags(availableTags, false));
                tagSelections.addAll(TagSelectDialog.this.wrapTags(selectedTags, true));

                // This dispatches two diffs in a row: first the replacement, then the reordering.
                TagSelectDialog.this.adapter.replaceItems(tagSelections);
                TagSelectDialog.this.adapter.sortItems();

                if(TagSelectDialog.this.isShowing() && TagSelectDialog.this.progressBar != null)
                {
                    TagSelectDialog.this.progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void adjustWindowSize()
    {
        Window window = this.getWindow();
        if(window != null)
        {
            Point size = new Point();
            WindowManager wm = window.getWindowManager();
            if(wm != null)
            {
                Display display = wm.getDefaultDisplay();
                if(display != null)
                {
                    display.getSize(size);
                    // Example: a 1000 x 2000 px display gives 650 x 1900, each then capped by the
                    // pixel values dpToPxRounded returns for 700 and 600.
                    int width = (int)(size.x * 0.65);
                    int height = (int)(size.y * 0.95);
                    window.setLayout(Math.min(width, ViewGraphicsUtils.dpToPxRounded(this.getContext(), 700)),
                            Math.min(height, ViewGraphicsUtils.dpToPxRounded(this.getContext(), 600)));
                    window.setGravity(Gravity.CENTER);
                }
            }
        }
    }

    public void setQuery(String query)
    {
        // A null query is ignored and the previous one kept; a new query takes effect only on the
        // next loadTags call.
        if(query != null) {
            this.query = query;
        }
    }

    public void setListener(OnTagsConfirmedListener listener)
    {
        this.listener = listener;
    }

    public void cancelLoading()
    {
        // The reference is kept, so the next loadTags calls cancel on it again.
        if(this.pendingCall != null) {
            this.pendingCall.cancel();
        }
    }

    public void onDetachedFromWindow()
    {
        // Queued incremental adapter updates are replaced by a full data-set change before the
        // window detaches.
        if(this.recyclerView != null && this.recyclerView.hasPendingAdapterUpdates()) {
            if(this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
        super.onDetachedFromWindow();
    }

    public void show()
    {
        // super.show() runs first so that isShowing is already true when loadTags decides whether
        // to show the spinner.
        super.show();
        // Tags load only while the adapter is empty; after a confirm has hidden the dialog,
        // reopening keeps the earlier items and selections unless loadTags is called explicitly.
        if(this.adapter.getItemCount() == 0) {
            this.loadTags();
        }
        else {
            if(this.progressBar != null) {
                this.progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }
}
