/*
 * Streams a local file as an OkHttp request body in 2048-byte chunks and reports upload progress
 * to a DownloadListener on the main thread. contentLength and writeTo both read the file's current
 * length. Each chunk posts a FileProgressNotifier carrying the file name, the bytes sent so far
 * and that length.
 */
package app.net2;

import app.input.DownloadListener;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okio.BufferedSink;

public class FileRequestBody extends RequestBody {

    private MediaType contentType;
    private File file;
    private DownloadListener listener;

    public FileRequestBody(MediaType type, File file, DownloadListener listener) {
        this.contentType = type;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[2048];

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);

            int read;

            // A Handler on the main looper makes the listener run on the UI thread, whichever
            // thread OkHttp writes the body on.
            Handler handler = new Handler(Looper.getMainLooper());
            long uploaded = 0;

            // Progress is posted before the chunk is counted, so a 5000-byte file reports 0, 2048
            // and 4096 of 5000.
            while ((read = in.read(buffer)) != -1) {

                // update progress on UI thread
                handler.post(new FileRequestBody.FileProgressNotifier(file.getName(), uploaded, fileLength));

                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            // Closing runs even when reading or writing throws, and a failure to close is
            // swallowed so it cannot replace the exception already in flight.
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

    private class FileProgressNotifier implements Runnable {

        private String fileName;
        private long bytesRead;
        private long totalBytes;

        public FileProgressNotifier(String fileName, long bytesRead, long totalBytes) {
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
