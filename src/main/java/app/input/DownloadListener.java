/*
 * Single-method progress callback taking a file name, current progress and total.
 */
package app.input;

public interface DownloadListener {
    void onProgress(String fileName, long currentProgress, long total);
}
