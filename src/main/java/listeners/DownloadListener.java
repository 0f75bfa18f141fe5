package listeners;

import app.util.ActionListener;

/** Progress of a design download: the callbacks that DesignDownloadTask makes on its listener. */
public interface DownloadListener extends ActionListener {
}
