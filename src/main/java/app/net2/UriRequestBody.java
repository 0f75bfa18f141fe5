package app.net2;

import input.TimeFormatter;

import app.util.ContentUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import i3.B_2;
import i3.v_2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okio.d_2;

public class UriRequestBody extends B_2 {

    private WeakReference contextRef;
    private v_2 contentType;
    private Uri uri;
    private String fileName;
    private TimeFormatter listener;

    public UriRequestBody(Context context, v_2 type, Uri uri, String fileName, TimeFormatter listener) {
        this.contentType = type;
        this.contextRef = new WeakReference(context);

        this.uri = uri;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public long a() {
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
    public v_2 b() {
        return contentType;
    }

    @Override
    public void f(d_2 sink) throws IOException {
        byte[] buffer = new byte[2048];

        InputStream in = null;
        try {
            if(contextRef != null)
            {
                Context context = (Context) contextRef.get();
                if(context != null)
                {
                    in = new BufferedInputStream(context.getContentResolver().openInputStream(uri));
                    long available = in.available();

                    int read;

                    Handler handler = new Handler(Looper.getMainLooper());
                    long uploaded = 0;

                    while ((read = in.read(buffer)) != -1) {

                        // update progress on UI thread
                        handler.post(new UriRequestBody.UriProgressNotifier(fileName, uploaded, available));

                        uploaded += read;
                        sink.h(buffer, 0, read);
                    }
                }
            }
        } finally {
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
