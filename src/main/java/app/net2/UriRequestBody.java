/*
 * Uploads the content behind an Android Uri as an OkHttp request body, reading it through the
 * ContentResolver in 2048-byte chunks and posting progress to a DownloadListener on the main
 * thread. The Context is held only through a WeakReference, and once it has been collected
 * contentLength reports 0 and writeTo sends no bytes. The size reported to OkHttp comes from
 * ContentUtils.getSize, while the total shown in progress comes from the stream's available()
 * count at open time.
 */
package app.net2;

import app.input.DownloadListener;

import app.util.ContentUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okio.BufferedSink;

public class UriRequestBody extends RequestBody {

    /**
     * Held weakly so a pending upload does not keep the Context from being garbage collected.
     */
    private WeakReference contextRef;
    private MediaType contentType;
    private Uri uri;
    private String fileName;
    private DownloadListener listener;

    public UriRequestBody(Context context, MediaType type, Uri uri, String fileName, DownloadListener listener) {
        this.contentType = type;
        this.contextRef = new WeakReference(context);

        this.uri = uri;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        // Any exception from the size lookup is logged, and the method falls through to 0.
        try {
            if(contextRef != null)
            {
                Context context = (Context) contextRef.get();
                if(context != null)
                {
                    return ContentUtils.getSize(context, uri);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] buffer = new byte[2048];

        InputStream in = null;
        try {
            if(contextRef != null)
            {
                Context context = (Context) contextRef.get();
                if(context != null)
                {
                    in = new BufferedInputStream(context.getContentResolver().openInputStream(uri));
                    // Read once right after opening and used as the progress total for the whole
                    // upload.
                    long available = in.available();

                    int read;

                    Handler handler = new Handler(Looper.getMainLooper());
                    long uploaded = 0;

                    // As in the file body, progress is posted before each chunk is counted, so
                    // listeners see the bytes sent before that chunk.
                    while ((read = in.read(buffer)) != -1) {

                        // update progress on UI thread
                        handler.post(new UriRequestBody.UriProgressNotifier(fileName, uploaded, available));

                        uploaded += read;
                        sink.write(buffer, 0, read);
                    }
                }
            }
        } finally {
            // The stream is closed even if reading or writing throws, and close failures are
            // ignored.
            if(in != null)
            {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    private class UriProgressNotifier implements Runnable {

        private String fileName;
        private long bytesRead;
        private long totalBytes;

        public UriProgressNotifier(String fileName, long bytesRead, long totalBytes) {
            this.fileName = fileName;
            this.bytesRead = bytesRead;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            listener.onProgress(fileName, bytesRead, totalBytes);
        }
    }
}
