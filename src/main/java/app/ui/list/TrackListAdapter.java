/*
 * Lists LabeledItem tracks in a RecyclerView, each row showing a title, a length scale and a
 * preview image rendered in the background. onCreateViewHolder records the parent width, and
 * bindTrack sizes the preview from it and starts a TrackImageTask. The task loads a cached PNG or
 * renders and saves a new one, then sets it on the row only if the row's image tag still names
 * that track. The select button reports the track at the holder's current adapter position to the
 * TrackSelectListener.
 */
package app.ui.list;

import app.input.TrackSelectListener;

import app.track.TrackFiles;
import app.track.TrackImageRenderer;

import app.util.AsyncExecutors;
import app.util.ImageCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.LabeledItem;
import de.brilevel.simdashboard.model.TrackMap;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

/**
 * Shows a list of all track configurations for user to select from
 */
public class TrackListAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's own list; setTracks empties and refills it in place.
     */
    private final List tracks;
    private final TrackSelectListener listener;
    private Context context;
    /**
     * Stays 0 until the first holder is created, and no preview is rendered while it is 0.
     */
    private int parentWidth = 0;

    public TrackListAdapter(Context context, final List tracks, final TrackSelectListener listener) {
        this.tracks = tracks;
        this.context = context;
        this.listener = listener;
    }

    public void bindTrack(TrackViewHolder holder, int position) {
        final LabeledItem item = (LabeledItem) tracks.get(position);
        holder.bind(item);

        //Renders image asynchronously
        if (parentWidth > 0) {
            // Example: a parent 1080 px wide gives a preview of 360 by 202 px, since 360 times
            // 0.5625 is 202.5, truncated.
            int width = parentWidth / 3;
            int height = (int) (width * 0.5625f);
            new TrackImageTask(context, holder.coverImage, holder.progressBar)
                    .executeOnExecutor(AsyncExecutors.executor, new TrackImageRequest(item, width, height));
        }
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView distanceText;
        public final ImageView coverImage;
        public final ImageButton actionButton;
        public final ProgressBar progressBar;
        public String trackId;

        public TrackViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.text_title);
            coverImage = itemView.findViewById(R.id.image_badge);
            progressBar = itemView.findViewById(R.id.image_progress);
            distanceText = itemView.findViewById(R.id.text_distance_scale);
            actionButton = itemView.findViewById(R.id.btn_select);

            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Checked because getAdapterPosition can return a negative value while the
                        // row has no position, and the list may have shrunk since the row was
                        // bound.
                        int pos = getAdapterPosition();
                        if (pos >= 0 && tracks.size() > pos) {
                            listener.onTrackSelected((LabeledItem) tracks.get(pos));
                        }

                    }
                }
            });
        }

        public void bind(LabeledItem item) {
            trackId = item.getName();
            TrackMap map = item.getItem();

            // The tag is set before any load starts; showBitmap compares it with the result's
            // track id to drop results meant for an earlier binding.
            coverImage.setTag(trackId);
            coverImage.setImageBitmap(null);
            progressBar.setVisibility(View.VISIBLE);

            if (map != null) {
                // The map's getHeight value serves as the number in the fallback title when the
                // track name is empty.
                int id = map.getHeight();

                if (!TextUtils.isEmpty(map.getTrackName())) {
                    titleText.setText(map.getTrackName());
                } else if (id > 0) {
                    titleText.setText(String.format(TrackListAdapter.this.context.getString(R.string.text_track_name_id), id));
                } else {
                    titleText.setText(TrackListAdapter.this.context.getString(R.string.text_track_name_custom));
                }

                // Locale.US with two decimals, so a scale of 1234.5 shows as "1234.50 m" whatever
                // the device locale.
                distanceText.setText(String.format(Locale.US, "%.2f m", map.getLengthScale()));
            } else {
                distanceText.setText("");
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTrack((TrackViewHolder)holder, position);
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_track_map, parent, false);
        parentWidth = parent.getWidth();
        return new TrackViewHolder(view);
    }

    public void setTracks(List<LabeledItem> tracks) {
        // Clears before copying, so passing the adapter's own list would leave it empty.
        this.tracks.clear();
        this.tracks.addAll(tracks);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public static class TrackImageRequest {
        private final LabeledItem track;
        private final int width;
        private final int height;

        public TrackImageRequest(LabeledItem track, int width, int height) {
            this.track = track;
            this.width = width;
            this.height = height;
        }
    }

    public static class TrackImageResult {
        private final String trackId;
        private final Bitmap bitmap;

        public TrackImageResult(String trackId, Bitmap bitmap) {
            this.trackId = trackId;
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getTrackId() {
            return trackId;
        }
    }

    public static class TrackImageTask extends AsyncTask<TrackImageRequest, Void, TrackImageResult> {
        /**
         * Weak references let a pending task run without keeping the context or the row views
         * alive.
         */
        private final WeakReference<Context> contextRef;
        private final WeakReference<ImageView> imageRef;
        private final WeakReference<ProgressBar> progressRef;

        public TrackImageTask(Context context, ImageView coverImage, ProgressBar progressBar) {
            this.contextRef = new WeakReference<>(context);
            this.imageRef = new WeakReference<>(coverImage);
            this.progressRef = new WeakReference<>(progressBar);
        }

        @Override
        protected TrackImageResult doInBackground(TrackImageRequest... params) {
            return loadBitmap(params);
        }

        @Override
        protected void onPostExecute(TrackImageResult bitmap) {
            showBitmap(bitmap);
        }

        protected TrackImageResult loadBitmap(TrackImageRequest... params) {
            TrackImageRequest request = params[0];
            LabeledItem trackMap = request.track;
            TrackMap map = trackMap.getItem();

            // A track without a name yields a null result, which showBitmap ignores.
            if (TextUtils.isEmpty(trackMap.getName())) return null;

            Bitmap bitmap = null;
            String filename = TrackFiles.imageFileName(trackMap.getName());

            Context context = contextRef.get();
            if (context != null) {
                try {
                    // Any exception from the cache lookup is treated as a miss and leads to
                    // rendering.
                    bitmap = new ImageCache(context)
                            .setFileName(filename)
                            .setCompressFormat(Bitmap.CompressFormat.PNG)
                            .setDirectoryName("track_images")
                            .getCachedBitmap();
                } catch (Exception e) {}

                if (bitmap == null) {
                    //Render track image
                    TrackImageRenderer renderer = new TrackImageRenderer();

                    // The render padding is 10% of the smaller side, so a 360 by 202 preview gets
                    // 20 px.
                    int minSize = Math.min(request.width, request.height);

                    bitmap = renderer.render(context, map, request.width,
                            request.height, (int) (minSize * 0.1f));

                    //Save bitmap
                    if (bitmap != null) {
                        // Only a successful render is saved, under the same file name, format and
                        // directory used for the lookup.
                        new ImageCache(context)
                                .setFileName(filename)
                                .setCompressFormat(Bitmap.CompressFormat.PNG)
                                .setDirectoryName("track_images")
                                .saveBitmap(bitmap);
                    }
                }
            }

            // If the context is gone, the result carries a null bitmap; showBitmap then still
            // clears the image and hides the progress bar when the tag matches.
            return new TrackImageResult(trackMap.getName(), bitmap);
        }

        protected void showBitmap(TrackImageResult result) {
            if (result == null) return;

            ImageView coverImage = imageRef.get();

            // The tag check skips results for a view that has since been rebound to another track.
            if (coverImage != null && coverImage.getTag().equals(result.getTrackId())) {
                ProgressBar progressBar = progressRef.get();
                if (progressBar != null) progressBar.setVisibility(View.INVISIBLE);

                coverImage.setImageBitmap(result.getBitmap());
            }
        }
    }
}
