/*
 * Static helpers for track files kept in the "final_maps" (official) and "tmp_maps" folders of the
 * files directory, and for PNG images kept in "track_images". A file name encodes three integers
 * as a_b_c.track: buildFileName produces it and parseFileName decodes it. listTrackEntries uses
 * that decoding to list a game's tracks, preferring official files. loadTrack decrypts and parses
 * the CSV that SaveTrackTask writes, while readTrackAsset parses plain CSV assets that have a real
 * header. saveTrackAsync queues a SaveTrackTask on a shared executor.
 */
package app.track;

import com.univocity.parsers.csv.CsvParser;
import com.univocity.parsers.csv.CsvParserSettings;
import app.prefs.AppSettings;
import com.univocity.parsers.common.TextParsingException;
import app.util.AsyncExecutors;
import app.util.CipherHelper;
import app.util.DashboardUtils;
import app.util.GeometryUtils;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.model.Bounds;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.FitViewport;
import de.brilevel.simdashboard.model.Indicator;
import de.brilevel.simdashboard.model.LabeledItem;
import de.brilevel.simdashboard.model.PointSeries;
import de.brilevel.simdashboard.model.TrackMap;
import de.brilevel.simdashboard.model.TrackSegments;
import de.brilevel.simdashboard.model.TrackData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class TrackFiles {
    /**
     * After dropLastSegment trims the name, the rest must split on underscores into exactly three
     * integers, and the last is divided by 100. For example, "3_2_4250" gives index 3, count 2 and
     * value 42.5. An empty name, a part count other than three, or any non-integer part yields a
     * default Indicator instead of an exception.
     */
    public static Indicator parseFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return new Indicator();
        }
        String noExt = DashboardUtils.dropLastSegment(fileName);
        String[] parts = noExt.split("_");
        if (parts.length != 3) {
            return new Indicator();
        }

        try {
            int index = Integer.parseInt(parts[0]);
            int count = Integer.parseInt(parts[1]);
            int value = Integer.parseInt(parts[2]);
            return new Indicator(true, index, count, value / 100.0f);
        } catch (NumberFormatException n) {
            return new Indicator();
        }
    }

    /**
     * Takes the fraction of the way from minX across the data width, scales it to the viewport's
     * scaled width and shifts it by offsetX. With minX 0, width 200, scaledWidth 400 and offsetX
     * 10, x = 50 maps to 0.25 × 400 + 10 = 110.
     */
    public static float toScreenX(float x, FitViewport viewport) {
        return viewport.offsetX + ((x - viewport.minX) / viewport.width) * viewport.scaledWidth;
    }

    /**
     * Works like toScreenX, but the fraction is flipped by taking one minus it, because screen y
     * grows downward. So y equal to minY lands at offsetY plus scaledHeight.
     */
    public static float toScreenY(float y, FitViewport viewport) {
        return viewport.offsetY + (1f - ((y - viewport.minY) / viewport.height)) * viewport.scaledHeight;
    }

    /**
     * Reads a plain CSV asset whose first row is a header and grows the bounds with each kept
     * point. The distance column is a decimal stored as hundredths, so 2.5 becomes 250. Text and
     * IO errors end reading but keep the earlier points.
     */
    public static TrackSegments readTrackAsset(Context context, String assetName) {
        if (TextUtils.isEmpty(assetName) || context == null) {
            return new TrackSegments();
        }
        List points = new ArrayList();
        Bounds bounds = new Bounds();
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(assetName);

            CsvParserSettings settings = new CsvParserSettings();
            settings.setHeaderExtractionEnabled(true);
            settings.setSkipEmptyLines(true);
            settings.setIgnoreLeadingWhitespaces(true);
            settings.setIgnoreTrailingWhitespaces(true);

            CsvParser parser = new CsvParser(settings);
            parser.beginParsing(inputStream);
            String[] row;
            // read the rows until the end
            while ((row = parser.parseNext()) != null) {
                // Rows with fewer than three cells are skipped instead of failing on a missing
                // column.
                if (row.length < 3) {
                    continue;
                }

                float dist = Float.parseFloat(row[0]);
                float x = Float.parseFloat(row[1]);
                float y = Float.parseFloat(row[2]);

                TrackData pair = new TrackData((int) (dist * 100), x, y);
                bounds.includeX(x);
                bounds.includeY(y);
                points.add(pair);
            }
            parser.stopParsing();
        } catch (TextParsingException q) {
            // keep the points read so far
        } catch (IOException e) {
            // keep the points read so far
        } finally {
            // Closing happens in finally, so the asset stream is released after both normal and
            // caught endings. A failure to close is ignored.
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // Returns whatever was collected. If nothing was parsed, this is an empty list with fresh
        // Bounds.
        return new TrackSegments(points, bounds);
    }

    /**
     * Header extraction is off, so the header row that SaveTrackTask writes arrives as the first
     * data row, and its fourth cell supplies the scale. Later rows need an integer distance. Text
     * and IO errors, including a missing file, keep the points read so far. Any other exception
     * clears them. The scale stays 0 if it was never read.
     */
    public static PointSeries loadTrack(Context context, String name, boolean isOfficialTrack) {
        if (TextUtils.isEmpty(name)) {
            return new PointSeries();
        }
        ArrayList points = new ArrayList();
        Bounds bounds = new Bounds();
        float scale = 0.0f;
        InputStream inputStream = null;
        try {
            File directory = new File(context.getFilesDir(), isOfficialTrack ? "final_maps" : "tmp_maps");
            FileInputStream fileInputStream = new FileInputStream(new File(directory, name));
            CipherHelper cipherHelper = new CipherHelper(AppSettings.getOrCreateKey(context), "AES");
            inputStream = cipherHelper.decryptStream(fileInputStream);

            CsvParserSettings settings = new CsvParserSettings();
            // declare the header names in advance
            // the first row does not hold the header
            settings.setHeaders("dist", "pos_x", "pos_y");
            // The header row must stay in the data stream so that its scale cell can be read
            // below.
            settings.setHeaderExtractionEnabled(false);
            settings.setMaxCharsPerColumn(1000);
            settings.setKeepQuotes(false);
            settings.setSkipEmptyLines(true);
            settings.setIgnoreLeadingWhitespaces(true);
            settings.setIgnoreTrailingWhitespaces(true);

            CsvParser parser = new CsvParser(settings);
            parser.beginParsing(inputStream);
            String[] row;
            boolean firstRow = true;
            // read the rows until the end
            while ((row = parser.parseNext()) != null) {
                // This check runs before the first-row handling, so the scale row is only
                // recognized if it has at least three cells.
                if (row.length < 3) {
                    continue;
                }
                // the first row holds the scale
                if (firstRow) {
                    firstRow = false;
                    // because it is saved by the writer there is always a column 4
                    if (row.length >= 4) {
                        // A written "1.50" reads back as 1.5.
                        scale = Float.parseFloat(row[3]);
                    }
                    continue;
                }
                // This is a valid line, parse out the 3 values:
                int dist = Integer.parseInt(row[0]);
                float x = Float.parseFloat(row[1]);
                float y = Float.parseFloat(row[2]);

                // skip points without a positive distance or with invalid coordinates
                if (dist > 0 && !GeometryUtils.isNaNValue(x) && !GeometryUtils.isNaNValue(y)) {
                    TrackData pair = new TrackData(dist, x, y);
                    bounds.includeX(x);
                    bounds.includeY(y);
                    points.add(pair);
                }
            }
            parser.stopParsing();
        } catch (TextParsingException q) {
            // keep the points read so far
        } catch (IOException e) {
            // keep the points read so far
        } catch (Exception i) {
            // Any other failure, such as a non-numeric cell, discards all points. The bounds keep
            // whatever had already been included.
            points.clear();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (Exception e) {
                // ignored
            }
        }

        return new PointSeries(points, bounds, scale);
    }

    /**
     * A null list gives Bounds built from four 1.0 values instead of empty bounds. Null entries
     * inside the list are skipped.
     */
    public static Bounds computeBounds(List points) {
        if (points == null) {
            return new Bounds(1.0f, 1.0f, 1.0f, 1.0f);
        }

        Iterator pointIter = points.iterator();
        Bounds bounds = new Bounds();
        TrackData current;
        while (pointIter.hasNext()) {
            current = (TrackData) pointIter.next();
            if (current != null) {
                bounds.includeX(current.getPosx());
                bounds.includeY(current.getPosy());
            }
        }

        return bounds;
    }

    /**
     * Returns false for a null context, an empty name, or a file that does not exist. Otherwise it
     * returns the result of File.delete.
     */
    private static boolean deleteFile(Context context, String path, String filename) {
        if (context == null || TextUtils.isEmpty(path) || TextUtils.isEmpty(filename)) {
            return false;
        }

        File directory = new File(context.getFilesDir(), path);
        File existing = new File(directory, filename);
        if (existing.exists()) {
            return existing.delete();
        }

        return false;
    }

    public static boolean deleteTrackFile(Context context, String filename, boolean isOfficialTrack) {
        String path = isOfficialTrack ? "final_maps" : "tmp_maps";
        return deleteFile(context, path, filename);
    }

    /**
     * Both deletions always run, so a name that exists in both folders is removed from both. True
     * means at least one file was deleted.
     */
    public static boolean deleteTrackEntry(Context context, LabeledItem trackEntry) {
        if (trackEntry == null) {
            return false;
        }
        boolean deletedOfficial = deleteTrackFile(context, trackEntry.getName(), true);
        boolean deletedTemp = deleteTrackFile(context, trackEntry.getName(), false);

        return deletedOfficial || deletedTemp;
    }

    public static boolean deleteTrackImage(Context context, LabeledItem trackEntry) {
        if (trackEntry == null) {
            return false;
        }
        String trackEntryName = trackEntry.getName();
        return deleteImage(context, trackEntryName);
    }
    
    /**
     * The image name comes from imageFileName. The file is looked up in the private "track_images"
     * directory that Context.getDir returns, and getDir creates that directory if it is missing.
     */
    public static boolean deleteImage(Context context, String name) {
        if (TextUtils.isEmpty(name) || context == null) {
            return false;
        }

        String fileName = imageFileName(name);
        File directory = context.getDir("track_images", Context.MODE_PRIVATE);
        File file = new File(directory, fileName);
        if (file.exists()) {
            return file.delete();
        }

        return false;
    }

    public static boolean hasFinalMap(Context context, TrackMap track) {
        return mapExists(context, track, true);
    }

    public static boolean hasTmpMap(Context context, TrackMap track) {
        return mapExists(context, track, false);
    }


    /**
     * Builds the expected name from the track's width, height and length scale, then checks
     * whether that file exists in the chosen folder.
     */
    private static boolean mapExists(Context context, TrackMap track, boolean isOfficial) {
        if (context == null || track == null) {
            return false;
        }

        String expectedName = buildFileName(track.getWidth(), track.getHeight(), track.getLengthScale());
        File directory = new File(context.getFilesDir(), isOfficial ? "final_maps" : "tmp_maps");
        File file = new File(directory, expectedName);
        return file.exists();
    }

    /**
     * lengthHint is multiplied by 100, and both floats are then truncated to int. For example, (3,
     * 2.9f, 42.5f) gives "3_2_4250.track", which parseFileName turns back into 3, 2 and 42.5.
     */
    public static String buildFileName(int count, float width, float lengthHint) {
        return String.format(Locale.US, "%d_%d_%d.track", count, (int) width, (int) (lengthHint * 100));
    }

    public static boolean isLongTrack(TrackMap track) {
        if (track == null) {
            return false;
        }

        // Both conditions must hold: the width must equal exactly 2 and the length scale must
        // exceed 3500.
        return track.getWidth() == 2 && track.getLengthScale() > 3500.0f;
    }

    public static String imageFileName(String dataFileName) {
        // The image gets the same base name as its data file, with a .png suffix.
        return DashboardUtils.dropLastSegment(dataFileName) + ".png";
    }

    /**
     * The game must lie in [1, ButtonCodes.getMaxCode()), or else the list is empty. Names that
     * parseFileName rejects, or for which TrackFactory builds no track, are skipped. Each result
     * is a LabeledItem pairing the file name with its track.
     */
    public static ArrayList listTrackEntries(Context context, int game) {
        if (context == null || game < 1 || game >= ButtonCodes.getMaxCode()) {
            return new ArrayList();
        }

        ArrayList result = new ArrayList();

        File filesPath = context.getFilesDir();
        File mapDirectory = new File(filesPath, "final_maps");
        File tmpDirectory = new File(filesPath, "tmp_maps");

        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The suffix test ignores case, so "A.TRACK" is also accepted.
                return name.toLowerCase().endsWith(".track");
            }
        };
        // listFiles returns null when the folder does not exist, which is why both arrays are
        // checked for null below.
        File[] maps = mapDirectory.listFiles(filter);
        File[] tmpMaps = tmpDirectory.listFiles(filter);

        ArrayList foundFiles = new ArrayList();
        // order matters, we prio official maps over our maps
        if (maps != null) {
            for (int i = 0; i < maps.length; i++) {
                // The underscore in the prefix keeps game 1 from matching files such as "12_...".
                if (maps[i].getName().startsWith(game + "_")) {
                    foundFiles.add(maps[i].getName());
                }
            }
        }
        // maps already found in the official directory are not added again
        if (tmpMaps != null) {
            for (int i = 0; i < tmpMaps.length; i++) {
                // A temp file is added only if no official file with the same name was found
                // first, so each name appears once and the official file wins.
                if (tmpMaps[i].getName().startsWith(game + "_") && !foundFiles.contains(tmpMaps[i].getName())) {
                    foundFiles.add(tmpMaps[i].getName());
                }
            }
        }

        Iterator nameIter = foundFiles.iterator();
        while (nameIter.hasNext()) {
            String name = (String) nameIter.next();
            Indicator metaInfo = parseFileName(name);
            if (!metaInfo.isActive()) {
                continue;
            }

            TrackMap track = TrackFactory.buildTrack(metaInfo.getIndex(), metaInfo.getCount(), metaInfo.getValue());
            if (track == null) {
                continue;
            }

            result.add(new LabeledItem(name, track));
        }

        return result;
    }

    /**
     * The index must be positive and the width must be strictly above 10, so a width of exactly
     * 10.0 is rejected.
     */
    public static boolean isValidTrack(int trackIndex, float width) {
        if (trackIndex <= 0) {
            return false;
        }

        if (width <= 10.0f) {
            return false;
        }

        return true;
    }

    /**
     * Deletes every .track file in the folder and then tries to delete the folder itself.
     * File.delete fails on a non-empty directory, so the folder survives if it holds other files.
     */
    private static void clearDirectory(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }

        File filesPath = context.getFilesDir();
        File mapDirectory = new File(filesPath, path);
        if (mapDirectory.exists()) {
            File trackFilter = mapDirectory;
            File[] files = trackFilter.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.toLowerCase().endsWith(".track");
                }
            });
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    new File(mapDirectory, files[i].getName()).delete();
                }
            }

            mapDirectory.delete();
        }
    }

    public static void clearTrackDirectory(Context context, boolean isOfficialTrack) {
        String path = isOfficialTrack ? "final_maps" : "tmp_maps";
        clearDirectory(context, path);
    }

    public static void saveTrackAsync(Context context, PointSeries trackData, String directory, boolean override) {
        SaveTrackTask save = new SaveTrackTask(context);
        // The argument named directory becomes the request's file name, while override picks the
        // folder: final_maps when true, tmp_maps otherwise.
        save.executeOnExecutor(AsyncExecutors.executor, new SaveRequest(trackData, override ? "final_maps" : "tmp_maps", directory));
    }
}
