/*
 * Serves map content from a single fixed archive under the external files root, whatever slug is
 * requested. It also turns request URIs into relative entry paths and picks an empty-tile fallback
 * from the tile name's prefix.
 */
package de.brilevel.simdashboard.util.contentprovider;

import app.util.MapFileUtils;

import app.zip.MapZipContentProvider;

import android.content.Context;
import android.net.Uri;

public class SCSFileContentProvider extends MapZipContentProvider {
    @Override
    public String resolveArchivePath(Context context, String slug) {
        return MapFileUtils.getExternalFilesRoot(context) + "/uhd.obb";
    }

    @Override
    protected String normalizePath(Uri uri) {
        if (uri == null) {
            return "";
        }

        String path = uri.getPath();
        if (path == null) {
            return "";
        }

        // Only one leading marker is stripped, so the returned path is relative: "/a/b.png"
        // becomes "a/b.png" and "./a.png" becomes "a.png".
        if (path.startsWith("/")) {
            path = path.substring(1);
        } else if (path.startsWith("./")) {
            path = path.substring(2);
        }

        return path;
    }

    @Override
    public String resolveEmptyTile(String tileName) {
        if (tileName == null || !tileName.endsWith(".png")) {
            return "";
        }

        // For example, "ets2_x.png" gets the ets2 empty tile. Names ending in ".png" but without
        // either prefix fall through to "".
        if (tileName.startsWith("ets2")) {
            return "ets2/tiles/empty.png";
        } else if (tileName.startsWith("ats")) {
            return "ats/tiles/empty.png";
        }

        return "";
    }
}
