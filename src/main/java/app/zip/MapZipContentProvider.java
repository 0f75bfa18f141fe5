package app.zip;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A zip provider for map archives. A tile that the archive lacks is served as the empty tile that
 * resolveEmptyTile names. requestRelease and sendAction ask the map providers to release the archive
 * they hold open: "release_memory" any archive, "release_single_file" the archive at the given
 * path, so that the file can be replaced or deleted.
 */
public abstract class MapZipContentProvider extends ZipContentProvider {
    private static final String[] AUTHORITIES = {
            "de.brilevel.simdashboard.mapfile", "de.brilevel.simdashboard.scsfile"};

    public static void requestRelease(Context context, String action, String path) {
        sendAction(context, action, path);
    }

    public static void sendAction(Context context, String action, String path) {
        for (String authority : AUTHORITIES) {
            try {
                context.getContentResolver().call(Uri.parse("content://" + authority), action, path, null);
            } catch (Exception ignore) {
                // provider not registered
            }
        }
    }

    public abstract String resolveEmptyTile(String tileName);

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("release_memory".equals(method)) {
            releaseArchive(null);
        } else if ("release_single_file".equals(method) && arg != null) {
            releaseArchive(arg);
        }
        return null;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ParcelFileDescriptor pfd = super.openFile(uri, mode);
        String entry = normalizePath(uri);
        String emptyTile = resolveEmptyTile(entry);
        if (emptyTile.isEmpty() || emptyTile.equals(entry) || entryExists(uri)) {
            return pfd;
        }
        try {
            pfd.close();
        } catch (IOException ignore) {
        }
        String path = uri.getPath();
        String prefix = path.substring(0, path.length() - entry.length());
        return super.openFile(uri.buildUpon().path(prefix + emptyTile).build(), mode);
    }

    private boolean entryExists(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{"_exists"}, null, null, null)) {
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        }
    }
}
