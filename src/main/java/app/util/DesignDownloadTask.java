/*
 * Downloads one layout design file into a local folder on a background thread and reports the
 * outcome to a weakly held listener on the UI thread. doInBackground returns the cached file if a
 * file with the layout's name already exists. Otherwise it streams the response body to disk,
 * publishing whole-percent progress, and wraps every outcome in a DownloadResult. onPostExecute
 * sends successes to onResult with the design id and failures to onTextEntered with the result's
 * title, message and help fields. activeCall is kept in a field so that onCancelled can cancel the
 * request.
 */
package app.util;

import android.os.AsyncTask;

import com.google.gson.Gson;

import de.brilevel.simdashboard.api.OpenAPIClient;
import de.brilevel.simdashboard.model.DataRepository;

import app.input.LayoutItem;
import app.net2.ApiError;
import app.net2.OpenApiClientFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Takes LayoutItem parameters, of which only the first is used, and reports progress as an Integer
 * percentage from 0 to 100.
 */
public final class DesignDownloadTask extends AsyncTask<LayoutItem, Integer , DesignDownloadTask.DownloadResult> {
    private final DataRepository.ChartSeries skusAndTokens;
    /**
     * The listener is held weakly so the task does not keep it reachable, and every callback
     * checks get() for null before calling it.
     */
    private final WeakReference<ActionListener> listenerRef;
    private final String downloadFolder;
    private final int appId;
    private final String appInstanceId;
    private final int designId;
    private final String userLocale;
    /**
     * Assigned on the background thread in doInBackground and read in onCancelled on the UI
     * thread. It is null until the request has been created.
     */
    private Call<ResponseBody> activeCall;

    /**
     * Immutable outcome. Successes carry the layout item and file name with empty texts, and
     * failures carry a null layout item, an empty file name and the texts for the listener.
     */
    public static final class DownloadResult {
        private final boolean success;
        private final String message;
        private final LayoutItem layoutItem;
        private final String fileName;
        private final String title;
        private final String helpUrl;
        private final String helpButtonText;

        private DownloadResult(boolean success, LayoutItem layoutItem, String fileName, String message, String title, String helpUrl, String helpButtonText) {
            this.success = success;
            this.layoutItem = layoutItem;
            this.fileName = fileName;
            this.message = message;
            this.title = title;
            this.helpUrl = helpUrl;
            this.helpButtonText = helpButtonText;
        }

        /**
         * success
         * @param layoutItem the downloaded layout
         * @param fileName name of the downloaded file
         */
        public DownloadResult(LayoutItem layoutItem, String fileName) {
            this(true, layoutItem, fileName, "", "", "", "");
        }
        /**
         * error with simple message
         */
        public DownloadResult(String error) {
            // The message is always prefixed, so new DownloadResult("") yields the message
            // "Download error: " with an empty title.
            this(false, null, "", "Download error: " + error, "", "", "");
        }
        /**
         * error with extended message
         */
        public DownloadResult(String title, String helpText, String helpUrl, String helpButtonText) {
            this(false, null, "", helpText, title, helpUrl, helpButtonText);
        }

        public final String getMessage() {
            return message;
        }

        public final String getFileName() {
            return fileName;
        }

        public final String getHelpButtonText() {
            return helpButtonText;
        }

        public final String getHelpUrl() {
            return helpUrl;
        }

        public final LayoutItem getLayoutItem() {
            return layoutItem;
        }

        public final boolean isSuccess() {
            return success;
        }

        public final String getTitle() {
            return title;
        }
    }

    /**
     * The single shared lookup, since the constructor is private and the class holds no state.
     */
    public static final CachedFileLookup lookup = new CachedFileLookup();
    public static final class CachedFileLookup {
        private CachedFileLookup() {}

        /**
         * Check if local cache exist (download already done), so no server call is required
         */
        public final String findCachedFile(String downloadFolder, LayoutItem layoutItem) {
            // Returns the bare file name, not a path. A miss returns "", which callers test with
            // length().
            final String filename = DesignUploader.layoutFileName(layoutItem);
            if(new File(downloadFolder, filename).exists())
                return filename;
            return "";
        }
    }


        /**
         * creates a new download task
         * @param downloadFolder the local folder to store the downloaded file
         * @param designId id to be returned with the result
         */
    public DesignDownloadTask(String downloadFolder, int appId, int designId, String appInstanceId, String userLocale, DataRepository.ChartSeries skusAndTokens, ActionListener designDownloadTaskListener) {
        this.downloadFolder = downloadFolder;
        this.appId = appId;
        this.designId = designId;
        this.appInstanceId = appInstanceId;
        this.userLocale = userLocale;
        this.skusAndTokens = skusAndTokens;
        listenerRef = new WeakReference<>(designDownloadTaskListener);
    }

    @Override
    protected DownloadResult doInBackground(LayoutItem... layoutItems) {
        // An empty folder or a null first item ends in a generic failure before any file or
        // network work.
        if(downloadFolder.length() == 0) {
            return new DownloadResult("");
        }
        LayoutItem workingItem = layoutItems[0];
        if(workingItem == null)
            return new DownloadResult("");//missing param - blame the programmer


        //if the file is already there, stop right here (return file name)
        String existingName = lookup.findCachedFile(downloadFolder, workingItem);
        if(existingName.length() > 0)
            return new DownloadResult(workingItem, existingName);

        String filename = DesignUploader.layoutFileName(workingItem);
        File destFile = new File(downloadFolder, filename);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // If the factory returns null, the task fails without creating the destination file.
        OpenAPIClient defaultClient = OpenApiClientFactory.createOpenApiClient();
        if(defaultClient == null)
            return new DownloadResult("");//no client available

        try {
            // The SKU and token series is passed as two parallel parameters, its labels and its
            // values.
            activeCall = defaultClient.downloadDesign(workingItem.getLayoutId(), workingItem.getType(), 238, appId, appInstanceId, userLocale, skusAndTokens.getLabels(), skusAndTokens.getValues());
            // execute() blocks, which is acceptable on this background thread. A null call gives a
            // null response, which falls through to the extended-error result below.
            Response<ResponseBody> firstResponse = activeCall != null ? activeCall.execute() : null;
            if (firstResponse != null && firstResponse.isSuccessful()) {
                //try get the expected stream length, so keep track of the progress
                long expectedLength = 0;
                String contentRange = null;
                // The total length follows the slash in Content-Range, so "bytes 0-999/5000" gives
                // 5000. A non-numeric total such as "*" throws and leaves 0, which means the
                // length is unknown.
                if ((contentRange = firstResponse.headers().get("Content-Range")) != null) {
                    int splitPos = contentRange.indexOf('/');
                    if (splitPos > 0) {
                        try {
                            expectedLength = Long.parseLong(contentRange.substring(splitPos + 1));
                        } catch (NumberFormatException nfe) {
                            expectedLength = 0;
                        }
                    }
                }

                //all okay, start download
                ResponseBody fileStream = firstResponse.body();
                if (fileStream != null) {
                    byte[] fileReader = new byte[4096];

                    // contentLength() returns -1 when the length is unknown. Only a positive value
                    // overrides the header total.
                    long fileSize = fileStream.contentLength();
                    if (fileSize > 0) {
                        expectedLength = fileSize;
                    }
                    inputStream = fileStream.byteStream();
                    outputStream = new FileOutputStream(destFile);

                    int read;
                    long totalRead = 0;
                    int lastProcent = -1;
                    while((read = inputStream.read(fileReader)) != -1) {
                        // Cancellation is checked once per 4096-byte chunk. The partial file is
                        // deleted, and the output stream is still closed by the finally block.
                        if(isCancelled()) {
                            inputStream.close();
                            destFile.delete();
                            return new DownloadResult("");//silent finished (because the task was cancelled)
                        }
                        totalRead += read;
                        if(totalRead > 0 && expectedLength > 0) {
                            // For example, 2048 bytes read of 5000 expected gives 40. Progress is
                            // published only when the integer changes, and it is never published
                            // when the length is unknown.
                            int newProcent = (int) (totalRead * 100 / expectedLength);
                            if(newProcent != lastProcent) {
                                publishProgress(newProcent);
                                lastProcent = newProcent;
                            }
                        }
                        outputStream.write(fileReader, 0, read);
                    }
                    outputStream.flush();
                }

                return new DownloadResult(workingItem, filename);
            }
            if(firstResponse != null && firstResponse.errorBody() != null) {
                try {
                    new Gson().fromJson(firstResponse.errorBody().charStream(), ApiError.class);
                }catch (Exception jsonErr) {
                    // unreadable error body
                }
            }
            // Any unsuccessful or missing response ends in the four-argument failure with all
            // texts empty.
            return new DownloadResult("", "", "", "");
        }catch (IOException ex){
            // An IOException from the request or from either stream removes the partially written
            // file and reports the exception text after the "Download error: " prefix.
            destFile.delete();
            String message = ex.toString();
            return new DownloadResult(message);
        } finally {
            // Runs on every return path, including success and cancellation. Close failures are
            // swallowed so they cannot replace the result already chosen.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ex) {
                //nothing we can do about that
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ActionListener actionListener = listenerRef.get();
        if(actionListener != null) {
            actionListener.onDismissed();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Guards against an empty varargs call. A null element is passed on as 0.
        if(values.length == 0)
            return;
        ActionListener actionListener = listenerRef.get();
        if(actionListener != null) {
            actionListener.onIndexChanged(values[0] != null ? (int)values[0] : 0);
        }
    }

    @Override
    protected void onPostExecute(DownloadResult downloadResult) {
        ActionListener actionListener = listenerRef.get();
        // Success requires a non-null layout item. Otherwise the result's texts go to the listener
        // as an error.
        if (downloadResult.isSuccess() && downloadResult.layoutItem != null) {
            if (actionListener != null) {
                actionListener.onResult(designId, downloadResult.layoutItem, downloadResult.fileName);
            }
        }else {
            if (actionListener != null) {
                actionListener.onTextEntered(downloadResult.title, downloadResult.message, downloadResult.helpUrl, downloadResult.helpButtonText);
            }
        }
    }

    @Override
    protected void onCancelled() {
        // AsyncTask calls this on the UI thread after doInBackground returns, in place of
        // onPostExecute, so a cancelled task never reaches onResult or onTextEntered.
        super.onCancelled();
        // The field is copied to a local so that the null check and cancel() use the same
        // reference.
        Call<ResponseBody> localCall = activeCall;
        if(localCall != null)
            localCall.cancel();
    }
}
