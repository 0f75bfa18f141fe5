/*
 * Writes a point series to an encrypted CSV file off the main thread. doInBackground passes the
 * request to saveTrack. saveTrack creates the folder and file under the app's files directory and
 * wraps the file stream in an AES cipher stream keyed from app settings. It then writes a header
 * row, whose fourth column carries the series scale, followed by the points. Any exception is
 * printed and swallowed, so the caller gets no result in either case.
 */
package app.track;

import com.univocity.parsers.csv.CsvWriter;
import com.univocity.parsers.csv.CsvWriterSettings;
import app.prefs.AppSettings;
import app.proxy.ProxyInvocationHandler;
import app.util.CipherHelper;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import de.brilevel.simdashboard.model.PointSeries;
import de.brilevel.simdashboard.model.TrackData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * Saves the track out to a file
 */

public class SaveTrackTask extends AsyncTask<SaveRequest, Void, Void> {
    private Context context;

    public SaveTrackTask(Context context) {
        this.context = context;
    }

    protected Void saveTrack(SaveRequest... params) {
        // Only the first request is used, and any further ones are ignored.
        SaveRequest request = params[0];
        if (request == null) {
            return null;
        }
        PointSeries PointSeries = request.getTrack();
        if (PointSeries == null) {
            return null;
        }
        String directory = request.getDirectory();
        String file = request.getFileName();
        List points = PointSeries.getPoints();
        // Nothing is written when the point list is null or when either the file or folder name is
        // empty.
        if (points != null && !TextUtils.isEmpty(file) && !TextUtils.isEmpty(directory)) {
            try {
                File myDir = new File(context.getFilesDir() + File.separator + directory);
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                File outFile = new File(myDir, file);

                if (!outFile.exists()) {
                    outFile.createNewFile();
                }

                FileOutputStream os = new FileOutputStream(outFile);

                CipherHelper cipherHelper = new CipherHelper(AppSettings.getOrCreateKey(context), "AES");
                OutputStream encrStream = cipherHelper.encryptStream(os);

                CsvWriterSettings settings = new CsvWriterSettings();
                settings.setRowWriterProcessor(new ProxyInvocationHandler<>(TrackData.class));
                // The fourth header cell holds the scale with two decimals in US format, so a
                // scale of 1.5 is written as "1.50". TrackFiles.loadTrack reads it back from the
                // first row.
                settings.setHeaders("dist", "pos_x", "pos_y", String.format(Locale.US, "%.2f", PointSeries.getScale()));

                CsvWriter writer = new CsvWriter(encrStream, settings);
                writer.writeHeaders();
                // Writes each point through the row processor, then closes the writer.
                writer.processRecordsAndClose(points);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected Void doInBackground(SaveRequest... params) {
        return saveTrack(params);
    }
}
