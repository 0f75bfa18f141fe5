package app.net2;

import input.TimeFormatter;

import android.os.Handler;
import android.os.Looper;

import i3.B_2;
import i3.v_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okio.d_2;

public class FileRequestBody extends B_2 {

    private v_2 contentType;
    private File file;
    private TimeFormatter listener;

    public FileRequestBody(v_2 type, File file, TimeFormatter listener) {
        this.contentType = type;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long a() {
        return file.length();
    }

    @Override
    public v_2 b() {
        return contentType;
    }

    @Override
    public void f(d_2 sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[2048];

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);

            int read;

            Handler handler = new Handler(Looper.getMainLooper());
            long uploaded = 0;

            while ((read = in.read(buffer)) != -1) {

                // update progress on UI thread
                handler.post(new FileRequestBody.FileProgressNotifier(file.getName(), uploaded, fileLength));

                uploaded += read;
                sink.h(buffer, 0, read);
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
