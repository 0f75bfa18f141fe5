/*
 * Lets the user edit a list of GradientStop entries, each a position and a colour, shown both in a
 * GradientView and in a RecyclerView whose last row adds a new entry. The list is parsed from a
 * JSON string under "ARG_MAPPING" in the arguments or the saved state, kept sorted by position,
 * and written back under the same key in onSaveInstanceState. Adding or editing opens a
 * ChromaDialog. Its positive button reaches onFirstChanged, which asks for a position in an
 * integer dialog and then inserts or replaces the stop; its negative button reaches
 * onSecondChanged, which clears the pending state. After each change the same list instance is
 * handed to the GradientView and the adapter is refreshed.
 */
package app.fragments;

import elrinia.IntValueListener;

import app.util.DialogHelper;
import app.util.GeometryUtils;

import com.kunzisoft.androidclearchroma.ChromaDialog;
import com.kunzisoft.androidclearchroma.ChromaUtil;
import com.kunzisoft.androidclearchroma.ColorMode;
import com.kunzisoft.androidclearchroma.IndicatorMode;
import com.kunzisoft.androidclearchroma.listener.OnColorSelectedListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.GradientStop;
import de.brilevel.simdashboard.widget.GradientView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColorMappingFragment extends Fragment implements IntValueListener {

    /**
     * The setArguments override below parses the mappings at once, so getMappings has a list even
     * before the view is created.
     */
    public static ColorMappingFragment newInstance(Bundle args) {
        ColorMappingFragment fragment = new ColorMappingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ColorMappingFragment() {

    }

    private RecyclerView recyclerView;
    private MappingAdapter adapter;
    /**
     * One list instance shared by reference with the adapter's items and passed to gradientView,
     * so additions and removals here show up in the adapter without reassigning it.
     */
    private List mappings;
    private GradientView gradientView;

    /**
     * Cached dialog; both colour callbacks set it back to null, so the next add or edit builds a
     * fresh dialog with the right starting colour.
     */
    private ChromaDialog chromaDialog;
    /**
     * resetPending marks an add in progress and editPending an edit of editingMapping.
     * onFirstChanged acts only when one of them is set, and both are cleared once a position is
     * entered or the dialog is cancelled.
     */
    private boolean resetPending = false, editPending = false;
    private GradientStop editingMapping = null;

    /**
     * Replaces mappings only when the key is present; a bundle without "ARG_MAPPING" leaves the
     * current list, possibly null, as it was.
     */
    private void loadMappings(Bundle args) {
        if(args.containsKey("ARG_MAPPING")) {
            mappings = GradientStop.parseList(args.getString("ARG_MAPPING"));
            Collections.sort(mappings, new GradientStop.PositionComparator());
        }
    }

    private void setupViews(ViewGroup rootView, Bundle savedState) {
        rootView.setClipToPadding(false);

        // Saved state wins over arguments, and arguments are read here only if setArguments has
        // not already filled the list. After a rotation, for example, the saved JSON carries the
        // edits made since creation instead of the initial arguments.
        if(savedState != null) {
            loadMappings(savedState);
        } else if(mappings == null && getArguments() != null) {
            loadMappings(getArguments());
        }

        // Fallback so that the gradient view and the adapter never receive a null list.
        if(mappings == null)
            mappings = new ArrayList();

        gradientView = (GradientView)rootView.findViewById(R.id.gradient_view);
        gradientView.setColorMappings(mappings);

        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MappingAdapter(getContext(), mappings, new MappingListener() {
            @Override
            public void onAddClicked() {
                showColorPicker();
            }

            @Override
            public void onDeleteClicked(GradientStop mapping) {
                // Removes the stop taken from items at the clicked row, then passes the same list
                // to the gradient view again.
                mappings.remove(mapping);
                gradientView.setColorMappings(mappings);
                adapter.refresh();
            }

            @Override
            public void onEditClicked(GradientStop mapping) {
                // Edit mode: editingMapping is the stop that gets removed once a new position is
                // entered.
                editPending = true;
                editingMapping = mapping;

                // Builds the dialog with the stop's current colour only when no dialog is cached.
                if (chromaDialog == null) {
                    chromaDialog = newColorDialog(mapping.getColor());
                }

                chromaDialog.show(getChildFragmentManager(), "ChromaDialog");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Serialises the current list so that setupViews can restore it through
        // loadMappings(savedState).
        outState.putString("ARG_MAPPING", GradientStop.toJson(mappings));
    }

    public void showColorPicker() {
        // Add mode: clears any unfinished edit so that onFirstChanged inserts a stop rather than
        // replacing one. A new dialog starts from green.
        resetPending = true;
        editPending = false;
        editingMapping = null;

        if (chromaDialog == null) {
            chromaDialog = newColorDialog(Color.GREEN);
        }

        chromaDialog.show(getChildFragmentManager(), "ChromaDialog");
    }

    /** An ARGB colour dialog with hex values that reports to this fragment's IntValueListener methods. */
    private ChromaDialog newColorDialog(int color) {
        ChromaDialog dialog = ChromaDialog.newInstance("ChromaDialog", color, ColorMode.ARGB, IndicatorMode.HEX, true);
        dialog.setOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onPositiveButtonClick(int selected) {
                // The chosen colour goes to onFirstChanged, which continues with the position
                // prompt.
                onFirstChanged(selected);
            }

            @Override
            public void onNegativeButtonClick(int initial) {
                // Cancelling goes to onSecondChanged with the initial colour, which only clears
                // the pending state.
                onSecondChanged(initial);
            }
        });
        return dialog;
    }

    public List getMappings() { return mappings; }

    @Override
    public void onFirstChanged(final int color) {
        // The dialog is finished either way; dropping it forces newColorDialog on the next add or
        // edit.
        chromaDialog = null;

        if(resetPending || editPending) {
            // Default position text for a new stop; an edit pre-fills the stop's current position
            // instead.
            String startPercentage = "0";

            if(editPending && editingMapping != null)
                startPercentage = String.valueOf(editingMapping.getPosition());

            DialogHelper.showIntInputDialog(getContext(), getString(R.string.xep_title), getString(R.string.xep_summary), startPercentage, new DialogHelper.IntEnteredListener() {
                @Override
                public void onIntEntered(int value) {
                    // The entered value passes through clampInt with bounds 0 and 100 before it
                    // becomes the stop's position.
                    int perc = GeometryUtils.clampInt(value, 0, 100);

                    // An edit is a remove-then-add: the old stop is dropped, a new GradientStop
                    // with the entered position and chosen colour is added, and the sort puts it
                    // in order. For example, with stops at 0, 50 and 100, editing 50 to 80 gives
                    // 0, 80, 100.
                    if(editPending && editingMapping != null) {
                        mappings.remove(editingMapping);
                        editingMapping = null;
                    }

                    mappings.add(new GradientStop(perc, color));
                    Collections.sort(mappings, new GradientStop.PositionComparator());

                    resetPending = false;
                    editPending = false;

                    gradientView.setColorMappings(mappings);
                    adapter.refresh();
                }
            });
        }
    }

    @Override
    public void onSecondChanged(int color) {
        chromaDialog = null;
        // Cancel clears whichever mode was pending, so a later positive result without a new add
        // or edit does nothing.
        if(resetPending)
            resetPending = false;
        if(editPending)
            editPending = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492994, container, false);
        setupViews((ViewGroup) rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void setArguments(Bundle args) {
        // Parses the mappings as soon as the arguments are set, before any view exists.
        super.setArguments(args);
        loadMappings(args);
    }

    /**
     * Shows one row per stop followed by a single add row. items is the fragment's list by
     * reference, so refresh only needs to rebind.
     */
    public class MappingAdapter extends RecyclerView.Adapter {

        private List items;
        private Context context;
        private final MappingListener listener;

        private final int TYPE_MAPPING = 0;
        private final int TYPE_ADD = 1;

        public MappingAdapter(Context context, List items, MappingListener listener) {
            this.items = items;
            this.context = context;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder = null;
            LayoutInflater inflater = LayoutInflater.from(context);

            switch (viewType) {
                case TYPE_MAPPING:
                    View v1 = inflater.inflate(R.layout.lv_pixelbuffer, parent, false);
                    viewHolder = new MappingViewHolder(v1);
                    break;
                case TYPE_ADD:
                    View v3 = inflater.inflate(R.layout.lv_dialog_action, parent, false);
                    viewHolder = new AddViewHolder(v3);
                    break;
                default:
                    break;
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The add row needs no binding; its click handler is set in AddViewHolder.
            switch (holder.getItemViewType()) {
                case TYPE_MAPPING:
                    final MappingViewHolder mappingViewHolder = (MappingViewHolder)holder;
                    mappingViewHolder.bind((GradientStop) items.get(position));
                    break;
                case TYPE_ADD:
                    final AddViewHolder addViewHolder = (AddViewHolder)holder;
                    break;
                default:
                    break;
            }
        }

        // The mappings plus the trailing add row
        @Override
        public int getItemCount() {
            return (items != null) ? (items.size() + 1) : 1;
        }

        @Override
        public int getItemViewType(int position) {
            // With three stops, for example, positions 0 to 2 are mapping rows and position 3 is
            // the add row; a null list gives only the add row.
            if(items == null || position >= items.size())
                return TYPE_ADD;
            else
                return TYPE_MAPPING;
        }

        /**
         * A full rebind, because inserts, removals and re-sorting can move any row.
         */
        public void refresh() {
            notifyDataSetChanged();
        }

        public class MappingViewHolder extends RecyclerView.ViewHolder {

            public final TextView hexText, valueText;
            public final ImageButton deleteButton;
            public final AppCompatImageView previewImage;
            public final AppCompatImageView tintIcon;

            private int color;

            public MappingViewHolder(View itemView) {
                super(itemView);

                hexText = (TextView)itemView.findViewById(R.id.mapping_hex);
                previewImage = (AppCompatImageView)itemView.findViewById(R.id.mapping_preview);
                tintIcon = (AppCompatImageView)itemView.findViewById(R.id.tint_icon);
                valueText = (TextView)itemView.findViewById(R.id.mapping_value);
                deleteButton = (ImageButton)itemView.findViewById(R.id.menu_delete_button);
                if(deleteButton != null)
                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null) {
                                // getAdapterPosition can be negative while a row is being removed,
                                // and the size check keeps the add row's index from being read as
                                // a stop.
                                final int pos = getAdapterPosition();
                                if(pos >= 0 && items.size() > pos)
                                    listener.onDeleteClicked((GradientStop)items.get(pos));
                            }
                        }
                    });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            final int pos = getAdapterPosition();
                            if(pos >= 0 && items.size() > pos)
                                listener.onEditClicked((GradientStop)items.get(pos));
                        }
                    }
                });
            }

            /**
             * Draws a filled rounded rectangle of width by height, then draws the source with
             * SRC_ATOP so that only pixels inside that shape keep the source. The source is
             * centred by offsetting it by half the size difference: a 200 by 200 source in a 100
             * by 100 output is drawn at -50, -50.
             */
            private Bitmap roundBitmap(Bitmap bitmap, int width, int height, float rounding) {
                final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(output);

                final Paint paint = new Paint();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                final Rect rect = new Rect(0, 0, width, height);
                final RectF rectF = new RectF(rect);

                canvas.drawRoundRect(rectF, rounding, rounding, paint);

                final Paint bitmapPaint = new Paint();
                bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

                canvas.drawBitmap(bitmap, -(bitmap.getWidth() - width) / 2, -(bitmap.getHeight() - height) / 2, bitmapPaint);

                return output;
            }

            /**
             * Tints tintIcon's drawable with the row colour using MULTIPLY. It also sets
             * previewImage to the miniature resource clipped by roundBitmap at listItemImageSize,
             * with a corner radius of half that size. mutate() keeps the filter from spreading to
             * other drawables loaded from the same resource. Nothing happens when tintIcon is
             * absent, and any exception is only logged, leaving the row's previous images.
             */
            private synchronized void updatePreview() {
                try {
                    final Context context = ColorMappingFragment.this.getContext();

                    if (tintIcon != null) {
                        int size = context.getResources().getDimensionPixelSize(R.dimen.listItemImageSize);
                        // Integer division: a 48 px size gives a radius of 24, which rounds the
                        // square into a circle.
                        float rounding = size / 2;

                        Drawable drawable = tintIcon.getDrawable().mutate();
                        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
                        drawable.setColorFilter(filter);

                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.miniature);
                        bitmap = roundBitmap(bitmap, size, size, rounding);

                        previewImage.setImageBitmap(bitmap);

                        tintIcon.invalidate();
                        previewImage.invalidate();
                    }

                } catch (Exception ex) {
                    Log.e(getClass().getSimpleName(), "Cannot update preview: " + ex.toString());
                }
            }

            public void bind(GradientStop mapping) {

                // color must be set before updatePreview, which reads this field for the tint.
                color = mapping.getColor();
                updatePreview();
                valueText.setText(String.valueOf(mapping.getPosition()));
                hexText.setText(ChromaUtil.getFormattedColorString(color, true));

            }

        }

        /**
         * Clicks on the add row go to listener.onAddClicked, which the fragment routes to
         * showColorPicker.
         */
        public class AddViewHolder extends RecyclerView.ViewHolder {

            public AddViewHolder(View itemView) {
                super(itemView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null)
                            listener.onAddClicked();
                    }
                });

            }

        }
    }

    /**
     * Row callbacks to the fragment, implemented in setupViews.
     */
    public interface MappingListener {
        void onAddClicked();
        void onDeleteClicked(GradientStop mapping);
        void onEditClicked(GradientStop mapping);
    }

}
