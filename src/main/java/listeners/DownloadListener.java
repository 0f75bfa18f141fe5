package listeners;

/** Progress of a download (designs, map data). */
public interface DownloadListener {
    void onDownloadStarted();

    void onDownloadProgress(int progress);

    void onDownloadFailed(String title, String message, String linkUrl, String linkText);
}
