/*
 * Adds up download progress across several files, keyed by file name, and passes the combined byte
 * totals to a ProgressListener. Files can be registered in advance with addFile or addUri, so
 * their sizes count toward the total before any progress arrives. Each onProgress call then
 * replaces that file's entry and sums every entry again.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Pair;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import app.input.DownloadListener;

public class DownloadProgressTracker implements DownloadListener {

    private ProgressListener listener;
    /**
     * Maps a file name to a pair of (bytes done, total bytes); reporting the same name again
     * overwrites the earlier entry.
     */
    private HashMap<String, Pair<Long, Long>> fileSizes = new HashMap<>();

    public DownloadProgressTracker(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(String fileName, long currentProgress, long total) {
        fileSizes.put(fileName, new Pair<>(currentProgress, total));
        long totalSize = 0;
        long totalCurrent = 0;
        Iterator<Pair<Long, Long>> iterator = fileSizes.values().iterator();
        while (iterator.hasNext()) {
            Pair<Long, Long> fileSize = iterator.next();
            totalSize += fileSize.second;
            totalCurrent += fileSize.first;
        }
        if(listener != null) {
            // The percentage covers only the file just reported, not the sum; for example 50 of
            // 200 gives 25, and a total of zero or less gives 0.
            int progress;
            if(total > 0) {
                progress = (int)(currentProgress * 100 / total);
            } else {
                progress = 0;
            }
            listener.onUpdate(totalCurrent, totalSize, progress, fileName, fileSizes.size());
        }
    }

    public void addFile(File file) {
        if(file != null) {
            // Starts the entry at zero progress, with the file's length on disk as its total.
            this.fileSizes.put(file.getName(), new Pair<>(0L, file.length()));
        }
    }

    public void addUri(Context context, String fileName, Uri uri) {
        long length = ContentUtils.getSize(context, uri);
        this.fileSizes.put(fileName, new Pair<>(0L, length));
    }

    public interface ProgressListener {

        void onUpdate(long totalDownload, long totalSize, int progress100, String latestDownload, int totalFiles);
    }
}
